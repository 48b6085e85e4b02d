/*
 * Binds the main cabinet card: after the shared base binding it hides the checkbox and shows the
 * lock. It then writes the state label on tv_time, sets the trade badge and mask, and last sets
 * the price visibility. Because updatePriceVisibility runs last, tv_price's final visibility
 * depends only on the item's state and overrides what the base chose from the level badge and
 * source type. Every countdown branch reads TimeUtils.getGapTime on item.expires and shows the
 * already_time_out string when the result is empty.
 */
package cc.topop.oqishang.ui.eggcabinet.view.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.CabinetLevels
import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean.ProductsBean
import cc.topop.oqishang.common.utils.Constants.EGG_CABINET_STATE
import cc.topop.oqishang.common.utils.TimeUtils
import cc.topop.oqishang.common.utils.drawable.SimpleDrawable

class EggCabinetViewHolder2(view: View) : BaseCabinetViewHolder(view) {

    override fun bindItem(
        context: Context,
        item: ProductsBean,
        cabinetLevels: CabinetLevels?
    ) {
        super.bindItem(context, item, cabinetLevels)
        updateSelectCheck(item, false)
        updateLockIcon(item, true)
        updateTimeLabel(item)
        updateTradeLabel(item)
        updatePriceVisibility(item)
    }

    //更新交易标签
    fun updateTradeLabel(item: ProductsBean) {
        // Consignment and swapping both show the trade badge with a Chinese and an English label
        // over a drawable with a translucent black fill and a white dp_2 stroke, and show the mask
        // with its text cleared. Every other state hides the badge and the mask, which also resets
        // views reused from a trade item.
        val clTrade = getView<ConstraintLayout>(R.id.cl_trade)
        val tvTradeSellChina = getView<TextView>(R.id.tv_trade_sell_china)
        val tvTradeSellEnglish = getView<TextView>(R.id.tv_trade_sell_english)
        when (item.state) {
            EGG_CABINET_STATE.GACHA_CONSIGNMENT -> {
                clTrade.visibility = View.VISIBLE
                tvTradeSellChina?.text = "寄售中"
                tvTradeSellEnglish?.text = "RESELL"
                getView<View>(R.id.iv_trade_label_bg)?.apply {
                    background = SimpleDrawable().setShap(1)
                        .setSolid(context.resources.getColor(R.color.black_transprant_precent_128))
                        .setStroke(
                            context.resources.getDimension(R.dimen.dp_2).toInt(),
                            context.resources.getColor(R.color.oqs_color_white)
                        )
                        .build()
                }
                setGone(R.id.tv_msg_mask, true)
                setText(R.id.tv_msg_mask, "")
            }

            EGG_CABINET_STATE.GACHA_SWAPPING -> {
                clTrade.visibility = View.VISIBLE
                tvTradeSellChina?.text = "交换中"
                tvTradeSellEnglish?.text = "EXCH"
                getView<View>(R.id.iv_trade_label_bg)?.apply {
                    background = SimpleDrawable().setShap(1)
                        .setSolid(context.resources.getColor(R.color.black_transprant_precent_128))
                        .setStroke(
                            context.resources.getDimension(R.dimen.dp_2).toInt(),
                            context.resources.getColor(R.color.oqs_color_white)
                        )
                        .build()
                }
                setGone(R.id.tv_msg_mask, true)
                setText(R.id.tv_msg_mask, "")
            }

            else -> {
                clTrade.setVisibility(View.GONE)
                setGone(R.id.tv_msg_mask, false)
            }
        }
    }

    //更新是否显示价格（补款不显示）
    fun updatePriceVisibility(item: ProductsBean) {
        // Shown for every state but GACHA_WAIT_PAY, matching choosePriceView, which shows
        // tv_filling_pay_go in that state instead.
        setGone(R.id.tv_price, EGG_CABINET_STATE.GACHA_WAIT_PAY != item.state)
    }

    fun updateTimeLabel(item: ProductsBean) {
        val tvTime = getView<TextView>(R.id.tv_time)
        // The background is reset on every bind because the red branches below change it; without
        // this, a reused view would keep the red from an earlier item.
        tvTime.setBackgroundColor(tvTime.context.resources.getColor(R.color.transparency_black5))
        isSourceTypeFour(item)
        when (item.state) {
            // Reserve and preorder items show fixed labels instead of a countdown.
            EGG_CABINET_STATE.GACHA_RESERVE -> {
                setText(R.id.tv_time, "欧气赏预售")
            }

            EGG_CABINET_STATE.GACHA_PREORDER -> {
                setText(R.id.tv_time, "待补款")
            }

            EGG_CABINET_STATE.GACHA_WAIT_PAY -> {
                // Wait-pay items with isBeGo10Day show the countdown to expires, on red when
                // isBeGoingPastDue is set; otherwise the label turns red and reads 可付尾款 with no
                // countdown.
                if (item.isBeGo10Day) {
                    if (item.isBeGoingPastDue) {
                        tvTime.setBackgroundColor(
                            tvTime.context.resources.getColor(
                                R.color.oqs_color_red80
                            )
                        )
                        val gapTime = TimeUtils.getGapTime(item.expires)
                        setText(
                            R.id.tv_time,
                            if (gapTime!!.isEmpty()) itemView.context.getString(R.string.already_time_out) else gapTime.toString()
                        )
                    } else {
                        val gapTime = TimeUtils.getGapTime(item.expires)
                        setText(
                            R.id.tv_time,
                            if (gapTime!!.isEmpty()) itemView.context.getString(R.string.already_time_out) else gapTime
                        )
                    }
                } else {
                    tvTime.setBackgroundColor(tvTime.context.resources.getColor(R.color.oqs_color_red80))
                    setText(R.id.tv_time, "可付尾款")
                }
            }

            EGG_CABINET_STATE.GACHA_CONSIGNMENT, EGG_CABINET_STATE.GACHA_SWAPPING -> {
                // Items in consignment or swapping keep the presale label when their original
                // state was reserve; all others show the countdown.
                if (item.origion_state == EGG_CABINET_STATE.GACHA_RESERVE) {
                    setText(R.id.tv_time, "欧气赏预售")
                } else {
                    val gapTime = TimeUtils.getGapTime(item.expires)
                    setText(
                        R.id.tv_time,
                        if (gapTime!!.isEmpty()) itemView.context.getString(R.string.already_time_out) else gapTime
                    )
                }
            }

            else -> {
                // All remaining states show the countdown, with the red background only when
                // isBeGoingPastDue is set.
                if (item.isBeGoingPastDue) {
                    tvTime.setBackgroundColor(
                        tvTime.context.resources.getColor(
                            R.color.oqs_color_red80
                        )
                    )
                    val gapTime = TimeUtils.getGapTime(item.expires)
                    setText(
                        R.id.tv_time,
                        if (gapTime!!.isEmpty()) itemView.context.getString(R.string.already_time_out) else gapTime.toString()
                    )
                } else {
                    val gapTime = TimeUtils.getGapTime(item.expires)
                    setText(
                        R.id.tv_time,
                        if (gapTime!!.isEmpty()) itemView.context.getString(R.string.already_time_out) else gapTime
                    )
                }
            }
        }
    }
}
