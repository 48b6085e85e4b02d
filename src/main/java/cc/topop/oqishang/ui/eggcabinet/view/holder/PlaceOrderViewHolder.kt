/*
 * Binds a card for the order-placing list, with the checkbox shown, the lock hidden and the title
 * in the time slot. A mask with a state-specific message covers items in states that cannot be
 * ordered. Every other state hides the mask.
 */
package cc.topop.oqishang.ui.eggcabinet.view.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.CabinetLevels
import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean.ProductsBean
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.ext.viewExt.visible
import cc.topop.oqishang.common.utils.Constants.EGG_CABINET_STATE

class PlaceOrderViewHolder(view: View) : BaseCabinetViewHolder(view) {
    override fun bindItem(
        context: Context,
        item: ProductsBean,
        cabinetLevels: CabinetLevels?
    ) {
        super.bindItem(context, item, cabinetLevels)

        updateSelectCheck(item, true)
        updateLockIcon(item, false)

        setText(R.id.tv_time, item.title)

        // 设置不可售罩和状态码
        when (item.state) {
            // Reserve and preorder share the egg_not_arrval message, while wait-pay gets
            // not_filling_pay, consignment can_not_order and swapping the swapping string.
            EGG_CABINET_STATE.GACHA_RESERVE -> {
                getView<TextView>(R.id.tv_msg_mask).text = itemView.context.getString(R.string.egg_not_arrval)
                getView<View>(R.id.tv_msg_mask).visible()
            }

            EGG_CABINET_STATE.GACHA_PREORDER -> {
                getView<TextView>(R.id.tv_msg_mask).text =  itemView.context.getString(R.string.egg_not_arrval)
                getView<View>(R.id.tv_msg_mask).visible()
            }

            EGG_CABINET_STATE.GACHA_WAIT_PAY -> {
                getView<TextView>(R.id.tv_msg_mask).text =  itemView.context.getString(R.string.not_filling_pay)
                getView<View>(R.id.tv_msg_mask).visible()
            }

            EGG_CABINET_STATE.GACHA_CONSIGNMENT -> {
                getView<TextView>(R.id.tv_msg_mask).text =  itemView.context.getString(R.string.can_not_order)
                getView<View>(R.id.tv_msg_mask).visible()
            }

            EGG_CABINET_STATE.GACHA_SWAPPING -> {
                getView<TextView>(R.id.tv_msg_mask).text =  itemView.context.getString(R.string.swapping)
                getView<View>(R.id.tv_msg_mask).visible()
            }

            else -> {
                // Hiding the mask here matters because holders are reused: an orderable item bound
                // after a blocked one would otherwise keep that item's mask and message.
                getView<View>(R.id.tv_msg_mask).gone()
            }
        }
    }

}
