/*
 * Binds the parts of an egg cabinet product card that every holder here shares: the image, the
 * free-shipping paw count, the level badge and whether the price view shows. It also offers
 * helpers for the price text, the price view, the checkbox and the lock. Each subclass calls
 * bindItem through super first and then sets its own visibility and text, so a view the subclass
 * sets again, such as tv_price, ends up with the subclass's choice.
 */
package cc.topop.oqishang.ui.eggcabinet.view.holder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cc.topop.oqishang.OQiApplication
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.responsebean.CabinetLevels
import cc.topop.oqishang.bean.responsebean.EggCabinetResponseBean.ProductsBean
import cc.topop.oqishang.common.ext.viewExt.visibleOrGone
import cc.topop.oqishang.common.utils.Constants.EGG_CABINET_SOURCE_TYPE
import cc.topop.oqishang.common.utils.Constants.EGG_CABINET_STATE
import cc.topop.oqishang.common.utils.ConvertUtil
import cc.topop.oqishang.common.utils.LoadImageUtils
import cc.topop.oqishang.ui.widget.GachaCatPawImageView
import cc.topop.oqishang.ui.widget.RewardTextView
import cc.topop.oqishang.ui.widget.SelectCheckView
import com.chad.library.adapter.base.BaseViewHolder

open class BaseCabinetViewHolder(view: View) : BaseViewHolder(view) {

    open fun bindItem(
        context: Context,
        item: ProductsBean,
        cabinetLevels: CabinetLevels?
    ) {
        LoadImageUtils.loadImage(getView<ImageView>(R.id.iv_content), item.image)
        getView<GachaCatPawImageView>(R.id.gacha_cat_paw_view)
            .setDataRaw(item.free_shipping_quantity)
        val levelA = item.level_name
        val levelColor = item.level_color
        // A level badge needs both a name and a color; with both present, tv_price is hidden and
        // the badge text is drawn with the level's transparency rate as a float.
        if (!levelA.isNullOrBlank() && !levelColor.isNullOrBlank()) {
            setGone(R.id.tv_price, false)
            // 等级奖励
            getView<RewardTextView>(R.id.levelTitle)
                .setRewardText(
                    levelA,
                    levelColor,
                    item.level_transparency_rate.toFloat(),
                    false
                )
        } else {
            // Without a full badge, the price view is shown unless the item's source type is
            // PAGE_YIFAN, which hides it.
            setGone(
                R.id.tv_price,
                !isSourceTypeFour(item)
            )
        }
        // The badge is shown whenever a name exists, even when the color is blank; in that case
        // setRewardText is not called for this item.
        setGone(R.id.levelTitle, !(levelA.isNullOrBlank()))
    }

    fun isSourceTypeFour(
        item: ProductsBean
    ): Boolean {
        return item.source_type == EGG_CABINET_SOURCE_TYPE.PAGE_YIFAN
    }

    /**
     * Picks the wording by state: preorder shows the cost after 订金, wait-pay shows the amount
     * still due after 点击补款, and every other state shows the plain cost; each amount comes from
     * ConvertUtil.convertPrice after the gacha_money_label string.
     */
    fun buildPriceText(
        context: Context,
        item: ProductsBean
    ): SpannableStringBuilder {
        return when (item.state) {
            EGG_CABINET_STATE.GACHA_PREORDER -> {
                val text =
                    "订金" + context.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(
                        item.payment.cost
                    )
                SpannableStringBuilder(text)
            }

            EGG_CABINET_STATE.GACHA_WAIT_PAY -> {
                val text =
                    context.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(
                        item.payment.payment_due
                    )
                val lastText =
                    "点击补款$text"
                val ssb = SpannableStringBuilder(lastText)
                // Example: with an amount text of length 6 after the four-character prefix 点击补款,
                // index is 4 and endIndex 10, so only the amount is shrunk to 90% and colored red.
                val index = lastText.indexOf(text)
                val endIndex = index + text.length
                val relativeSizeSpan = RelativeSizeSpan(0.9f)
                ssb.setSpan(relativeSizeSpan, index, endIndex, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val colorSpan =
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.oqs_color_red))
                ssb.setSpan(colorSpan, index, endIndex, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb
            }

            else -> {
                // This branch reads the label through the application's resources instead of the
                // passed context.
                val text =
                    OQiApplication.getApp()?.resources?.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(
                        item.payment.cost
                    )
                SpannableStringBuilder(text)
            }
        }
    }

    /**
     * Shows exactly one of the two price views and returns it: tv_filling_pay_go for wait-pay
     * items and tv_price for every other state, so text set on the result lands on the visible
     * view.
     */
    fun choosePriceView(item: ProductsBean): TextView {
        val tvFillingPayGo = getView<TextView>(R.id.tv_filling_pay_go)
        val tvPrice = getView<TextView>(R.id.tv_price)
        when (item.state) {
            EGG_CABINET_STATE.GACHA_RESERVE, EGG_CABINET_STATE.GACHA_PREORDER -> {
                tvFillingPayGo.isVisible = false
                tvPrice.isVisible = true
                return tvPrice
            }

            EGG_CABINET_STATE.GACHA_WAIT_PAY -> {
                tvFillingPayGo.isVisible = true
                tvPrice.isVisible = false
                return tvFillingPayGo
            }

            else -> {
                tvFillingPayGo.isVisible = false
                tvPrice.isVisible = true
                return tvPrice
            }
        }
    }

    fun updateSelectCheck(item: ProductsBean, isShow: Boolean) {
        val selectCheck = getView<SelectCheckView>(R.id.select_check_view)
        selectCheck.visibleOrGone(isShow)
        selectCheck.setChecked(item.isChecked)
        // The energy icon appears only for sellable items whose sell_off_luck is above zero.
        setGone(R.id.energyImg, item.sell_off_luck > 0 && item.isSellable)
    }

    fun updateLockIcon(item: ProductsBean, isShow: Boolean) {
        val ivLock = getView<ImageView>(R.id.iv_lock)
        ivLock.visibleOrGone(isShow)
        // The lock's selected state mirrors isProtect even when the icon is hidden.
        ivLock.isSelected = item.isProtect
    }

}
