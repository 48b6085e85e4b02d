package cc.topop.oqishang.ui.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.PayItemBean
import cc.topop.oqishang.bean.local.enumtype.PayType
import cc.topop.oqishang.bean.responsebean.FleaMarketBuyInfo
import cc.topop.oqishang.bean.responsebean.FleaMarketPreCheckRes
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.common.utils.TimeUtils
import cc.topop.oqishang.ui.widget.GachaCatPawImageView
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * Confirms buying a flea-market deal: the product, its price, pre-sale state, time left and
 * free-shipping count, the cookie fee when the pre-check asks for one, then the pay options;
 * tapping one pays with it. A tap outside closes it.
 */
class FleaBuyPop(
    context: Context,
    private val info: FleaMarketBuyInfo,
    private val check: FleaMarketPreCheckRes,
    private val items: ArrayList<PayItemBean>,
    private val onPay: (PayType) -> Unit
) : FullScreenPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_flea_buy

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.flea_buy_root).setOnClickListener { dismiss() }
        val list = findViewById<LinearLayout>(R.id.ll_flea_buy)
        list.setOnClickListener { }
        LoadImageUtils.loadImage(findViewById<ImageView>(R.id.iv_cover), info.image)
        findViewById<TextView>(R.id.tv_name).text = info.product_name
        findViewById<TextView>(R.id.tv_source).text = info.source_name
        findViewById<TextView>(R.id.tv_price).text = "￥${ConvertUtil.convertPrice(info.price)}"
        // The seller row's state is the item's origin state; the cabinet calls a pre-sale one 欧气赏预售.
        findViewById<TextView>(R.id.tv_state).apply {
            visibleOrGone(info.state == 2)
            text = "欧气赏预售"
        }
        val gapTime = TimeUtils.getGapTime(info.expire_time)
        findViewById<TextView>(R.id.tv_time).text = if (gapTime!!.isEmpty()) context.getString(R.string.already_time_out) else gapTime
        findViewById<GachaCatPawImageView>(R.id.gacha_cat_paw_view).setDataRaw(info.free_shipping_quantity)
        findViewById<TextView>(R.id.tv_fee).apply {
            visibleOrGone(check.is_need)
            text = "本次购买需额外扣除${check.points}个小饼干"
        }
        addPayItems(list, items, onPay)
    }
}
