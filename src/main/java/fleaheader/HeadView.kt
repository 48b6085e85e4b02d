/*
 * Fills the header of a flea-market product page from a FleaMarketDetailInfo and relays two taps.
 * setData stores the product and writes its fields into the inflated binding. A tap on the like
 * area reports the stored product's current is_favorite to the favorite listener. A tap on the
 * image passes the product to the click listener. Before setData the like tap is ignored and the
 * image tap passes null.
 */
package fleaheader

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.FleaMarketDetailInfo
import cc.topop.oqishang.bean.responsebean.FleaMarketMachineProduct
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.databinding.ItemFleaMarketBuyHead2Binding

/**
 * The head of a flea-market product page: image, name, lowest price on sale, worth, postage,
 * source and favorites. The favorite mark tells the listener the current state; the image tells
 * the click listener the product.
 */
class HeadView(context: Context) : FrameLayout(context) {
    interface OnFavoriteListener {
        /**
         * Receives the state from before the tap. The view does not flip the mark itself.
         */
        fun onFavoriteChanged(isFavorite: Boolean)
    }

    interface OnContentClickListener {
        fun onContentClick(data: FleaMarketMachineProduct?)
    }

    /**
     * attachToRoot true puts the layout directly under this FrameLayout.
     */
    private val binding = ItemFleaMarketBuyHead2Binding.inflate(LayoutInflater.from(context), this, true)
    private var mListener: OnFavoriteListener? = null
    var mClickListener: OnContentClickListener? = null
    /**
     * Null until setData runs.
     */
    private var product: FleaMarketMachineProduct? = null

    init {
        binding.likeLayout.root.setOnClickListener { product?.let { mListener?.onFavoriteChanged(it.is_favorite) } }
        binding.ivContent.setOnClickListener { mClickListener?.onContentClick(product) }
    }

    fun setMListener(listener: OnFavoriteListener) {
        mListener = listener
    }

    fun setData(info: FleaMarketDetailInfo) {
        val p = info.product
        product = p
        LoadImageUtils.loadImage(binding.ivContent, p.image)
        binding.tvHeadTitle.text = p.product_name
        // When nothing is on sale, 暂无在售 replaces the price. Otherwise the selling price is shown
        // as a starting price (起).
        binding.tvProductPrice.text = if (p.on_sales > 0) "￥${ConvertUtil.convertPrice(p.selling_price)}起" else "暂无在售"
        // Shown only when the product may not be sold.
        binding.fleanoBianMai.visibleOrGone(!p.allow_sell)
        binding.likeLayout.ivLike.setImageResource(
            if (p.is_favorite) R.mipmap.oqs_icon_gacha_collect_selected else R.mipmap.oqs_icon_gacha_collect_normal
        )
        binding.likeLayout.tvLikeCount.text = p.favorite.toString()
        binding.tvRule.text = "商品价值￥${ConvertUtil.convertPrice(p.cost)}"
        // A null free-shipping quantity shows as 0.
        binding.tvPostageDesc.text = "满${p.free_shipping_quantity ?: 0}件包邮"
        binding.tvStampCountLabel.text = "在售"
        binding.tvStampCount.text = "${p.on_sales}件"
        // A null source shows an empty name after 来自：.
        binding.tvMsg.text = "来自：${p.source_name ?: ""}"
    }
}
