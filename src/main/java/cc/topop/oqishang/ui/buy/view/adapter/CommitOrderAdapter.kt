/*
 * Binds each shipping-order item's cover, title and paw count into item_commit_order; the paw
 * count comes from the type set through setType.
 */
package cc.topop.oqishang.ui.buy.view.adapter

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean.ProductsBean
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.ui.widget.GachaCatPawImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** The items of a shipping order; on the commit screen ("TYPE_COMMIT_ORDE") with their paws. */
class CommitOrderAdapter : BaseQuickAdapter<ProductsBean, BaseViewHolder>(R.layout.item_commit_order) {
    private var type = ""

    /**
     * The type is read at each convert call, so rows already bound keep their old paw count until
     * the adapter redraws them.
     */
    fun setType(type: String) {
        this.type = type
    }

    override fun convert(helper: BaseViewHolder, item: ProductsBean) {
        LoadImageUtils.loadImage(helper.getView(R.id.iv_cover), item.image)
        helper.setText(R.id.tv_name, item.title)
        // Only the exact string "TYPE_COMMIT_ORDE" passes free_shipping_quantity to the paw view;
        // any other type, including the default empty one, passes 0.
        helper.getView<GachaCatPawImageView>(R.id.gacha_cat_paw_view).setDataRaw(if (type == "TYPE_COMMIT_ORDE") item.free_shipping_quantity else 0)
    }
}
