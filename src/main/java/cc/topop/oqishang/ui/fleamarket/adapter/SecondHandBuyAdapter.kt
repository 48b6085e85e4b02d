/*
 * Binds each flea-market deal user into item_second_hand_buy and registers the buy button, avatar
 * and nickname as child clicks, which the owning screen handles through the adapter's item-child
 * click listener.
 */
package cc.topop.oqishang.ui.fleamarket.adapter

import android.widget.ImageView
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.FleaMarketDealUser
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.common.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** The sellers of a flea-market product: who, at what price, until when, and a buy button. */
class SecondHandBuyAdapter : BaseQuickAdapter<FleaMarketDealUser, BaseViewHolder>(R.layout.item_second_hand_buy) {
    override fun convert(helper: BaseViewHolder, item: FleaMarketDealUser) {
        // A missing user shows an empty name. expire_time is multiplied by 1000L, taking it as
        // seconds and making the product a Long, so 3600 becomes 3600000 milliseconds for
        // TimeUtils.
        helper.setText(R.id.tv_user_name, item.user?.nickname ?: "")
            .setText(R.id.tv_price, "￥${ConvertUtil.convertPrice(item.price)}")
            .setText(R.id.tv_expire, "${TimeUtils.getTime(item.expire_time * 1000L)}下架")
            .addOnClickListener(R.id.oqs_common_btn_go_buy)
            .addOnClickListener(R.id.iv_avatar)
            .addOnClickListener(R.id.tv_user_name)
        // A missing user passes null as the avatar image.
        LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_avatar), item.user?.image)
    }
}
