/*
 * Binds Wallet records to item_wallet rows in a BaseQuickAdapter list. For each row it sets the
 * amount colour, the formatted amount, the cover image, the time and a description.
 */
package cc.topop.oqishang.ui.mine.wallet

import android.widget.ImageView

import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.Wallet
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WalletAdapter : BaseQuickAdapter<Wallet, BaseViewHolder>(R.layout.item_wallet) {
    override fun convert(helper: BaseViewHolder?, item: Wallet?) {
        // A null item makes this comparison false and takes the else branch. For example, type 0
        // uses gacha_color_font_alert, while type 1 or any other value uses bg_recharge.
        if (item?.type == 0) {
            helper?.setTextColor(
                R.id.tv_money_value, mContext.resources.getColor(
                    R.color.gacha_color_font_alert
                )
            )
        } else {
            helper?.setTextColor(
                R.id.tv_money_value, mContext.resources.getColor(
                    R.color.bg_recharge
                )
            )

        }
        item?.amount?.let { helper?.setText(R.id.tv_money_value, ConvertUtil.convertPrice(it)) }
        val imageView = helper?.getView<ImageView>(R.id.iv_cover)
        imageView?.let { LoadImageUtils.loadImage(it, item?.image) }
        // create_at is multiplied by 1000 before formatting; when it is null, the time text is not
        // set.
        item?.create_at?.let { helper?.setText(R.id.tv_time, TimeUtils.getTime(it * 1000)) }
        //先展示title 如果title为null 再展示action
        item?.title?.let { helper?.setText(R.id.tv_cost_type_desc, it) } ?: item?.action?.let {
            helper?.setText(
                R.id.tv_cost_type_desc, "${it.getText()}"

            )
        }
    }
}
