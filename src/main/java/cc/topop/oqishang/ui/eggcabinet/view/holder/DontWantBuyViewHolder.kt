/*
 * Binds a card for the sell-off selection list, where the checkbox shows and the lock and
 * free-shipping paw are hidden. The title fills the time slot, and the price view shows the item's
 * worth after "¥ ", overriding the base binding's price choice. A mask then tells why an item
 * cannot be sold.
 */
package cc.topop.oqishang.ui.eggcabinet.view.holder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.CabinetLevels
import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean.ProductsBean
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.ext.viewExt.visible
import cc.topop.oqishang.common.utils.Constants.EGG_CABINET_STATE
import cc.topop.oqishang.common.utils.ConvertUtil
import com.freddy.silhouette.widget.button.SleTextButton

class DontWantBuyViewHolder(view: View) : BaseCabinetViewHolder(view) {
    override fun bindItem(
        context: Context,
        item: ProductsBean,
        cabinetLevels: CabinetLevels?
    ) {
        super.bindItem(context, item, cabinetLevels)
        updateSelectCheck(item, true)
        updateLockIcon(item, false)

        setGone(R.id.gacha_cat_paw_view, false)
        setGone(R.id.tv_price, true)
        setText(R.id.tv_time, item.title)
        getView<SleTextButton>(R.id.tv_price).apply {
            setText("¥ " + (ConvertUtil.convertPrice(item.payment.worth)))
            setColor(Color.parseColor("#C7FF5A5A"))
        }
        // Protection is checked first, so a protected item shows the protected message even when
        // it is also unsellable; the final else hides the mask again because views are reused
        // between items.
        if (item.isProtect) {
            getView<TextView>(R.id.tv_msg_mask).text = itemView.context.resources.getString(R.string.already_protected_cannot_sale)
            getView<View>(R.id.tv_msg_mask).visible()
        } else if (!item.isSellable) {
            getView<TextView>(R.id.tv_msg_mask).text = "不可变卖"
            getView<View>(R.id.tv_msg_mask).visible()
            // Unsellable items in consignment or swapping replace the generic 不可变卖 text with their
            // state.
            if (item.state == EGG_CABINET_STATE.GACHA_CONSIGNMENT) {
                getView<TextView>(R.id.tv_msg_mask).text = "寄售中"
            } else if (item.state == EGG_CABINET_STATE.GACHA_SWAPPING) {
                getView<TextView>(R.id.tv_msg_mask).text = "交换中"
            }
        } else {
            getView<View>(R.id.tv_msg_mask).gone()
        }
    }

}
