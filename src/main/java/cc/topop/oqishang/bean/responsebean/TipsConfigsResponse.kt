/*
 * Turns the tip texts held in the optional TipsConfig into styled SpannableStringBuilder values
 * for the buy, reserve, recharge and redeem screens. Each tip builder maps a null tips or a null
 * field to an empty string. It then passes the text through removeBeginWord and removeEndWord with
 * a newline and wraps it in GachaSpannableStringBuilder. Next it chains span calls that color
 * marker phrases and attach click handlers opening RouterUtils routes, and finishes with build().
 * The private color and text getters are shared by these builders.
 */
package cc.topop.oqishang.bean.responsebean

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import cc.topop.oqishang.common.ext.getPostageRule
import cc.topop.oqishang.common.ext.getRechargeCardTip2
import cc.topop.oqishang.common.ext.getUserPolicy
import cc.topop.oqishang.common.ext.getXiaoFeiRule
import cc.topop.oqishang.common.ext.removeBeginWord
import cc.topop.oqishang.common.ext.removeEndWord
import cc.topop.oqishang.common.utils.GachaSpannableStringBuilder
import cc.topop.oqishang.common.utils.LabelClickableSpan
import cc.topop.oqishang.common.utils.RouterUtils

data class TipsConfigsResponse(
    val tips: TipsConfig?
) {
    fun getGachaBuyTip(): SpannableStringBuilder {
        val before_buy_text = tips?.gacha_before_buy ?: ""
        // The segment search below runs on this trimmed text, the same text the builder receives.
        val nearlyStr = removeEndWord(removeBeginWord(before_buy_text, "\n"), "\n")
        var unBoxYouShiStr = ""
        if (!nearlyStr.isNullOrBlank()) {
            // The segment is taken only when both markers are present. It runs from the first 【
            // through the first 谨慎】, and the +3 covers the three characters of 谨慎】. For example,
            // in "ab【x谨慎】c" the start is 2 and the end is 4+3=7, giving "【x谨慎】", which is later
            // colored red.
            if (nearlyStr.contains("【") && nearlyStr.contains("谨慎】")) {
                unBoxYouShiStr = nearlyStr.substring(
                    nearlyStr.indexOf("【"),
                    nearlyStr.indexOf("谨慎】") + 3
                )

            }
        }
        // 《包邮规则》 gets both a click handler opening getPostageRule() and the blue color. The
        // minor-spending guide phrase is likewise made clickable, opening getXiaoFeiRule(), and
        // colored blue.
        return GachaSpannableStringBuilder(nearlyStr)
            .setSpan(LabelClickableSpan { view: View ->
                RouterUtils.startActivity(view.context, getPostageRule())
            }, "《包邮规则》")
            .setSpan(ForegroundColorSpan(blueColor), "《包邮规则》")
            .setSpan(ForegroundColorSpan(redColor), "部分预售商品分批到货请您确认后购买")
            .setSpan(ForegroundColorSpan(redColor), unBoxYouShiStr)
            .setSpanAllIndexForImageSpanCatPaw("[<铃铛>]")
            .setSpanAllIndexForClickSpan(clickString = xiaofeiText) { view ->
                RouterUtils.startActivity(view.context, getXiaoFeiRule())
            }
            .setSpanAllIndexForColorSpan(blueColor, xiaofeiText)
            .build()
    }

    /**
     * This uses the same chain as getGachaBuyTip but reads shop_before_buy and has no red 【…谨慎】
     * segment.
     */
    fun getShopBuyTip(): SpannableStringBuilder {
        val before_buy_text = tips?.shop_before_buy ?: ""
        val nearlyStr = removeEndWord(removeBeginWord(before_buy_text, "\n"), "\n")

        return GachaSpannableStringBuilder(nearlyStr)
            .setSpan(LabelClickableSpan { view: View ->
                RouterUtils.startActivity(view.context, getPostageRule())
            }, "《包邮规则》")
            .setSpan(ForegroundColorSpan(blueColor), "《包邮规则》")
            .setSpan(ForegroundColorSpan(redColor), "部分预售商品分批到货请您确认后购买")
            .setSpanAllIndexForImageSpanCatPaw("[<铃铛>]")
            .setSpanAllIndexForClickSpan(clickString = xiaofeiText) { view ->
                RouterUtils.startActivity(view.context, getXiaoFeiRule())
            }
            .setSpanAllIndexForColorSpan(blueColor, xiaofeiText)
            .build()
    }

    /**
     * This is identical to getShopBuyTip except that the source is shop_before_reserve.
     */
    fun getShopBuyReserveTip(): SpannableStringBuilder {
        val before_reserve_text = tips?.shop_before_reserve ?: ""
        val nearlyStr = removeEndWord(removeBeginWord(before_reserve_text, "\n"), "\n")
        return GachaSpannableStringBuilder(nearlyStr)
            .setSpan(LabelClickableSpan { view: View ->
                RouterUtils.startActivity(view.context, getPostageRule())
            }, "《包邮规则》")
            .setSpan(ForegroundColorSpan(blueColor), "《包邮规则》")
            .setSpan(ForegroundColorSpan(redColor), "部分预售商品分批到货请您确认后购买")
            .setSpanAllIndexForImageSpanCatPaw("[<铃铛>]")
            .setSpanAllIndexForClickSpan(clickString = xiaofeiText) { view ->
                RouterUtils.startActivity(view.context, getXiaoFeiRule())
            }
            .setSpanAllIndexForColorSpan(blueColor, xiaofeiText)
            .build()
    }

    /**
     * The 【…谨慎】 segment is cut from the untrimmed text here. Only its characters are passed to
     * setSpan, not its indices, so trimming afterwards does not change it. In this chain the image
     * span is applied before the blue color.
     */
    fun getYiFanBuyTip(): SpannableStringBuilder {

        val before_buy_text = tips?.ichiban_before_buy ?: ""
        var unBoxYouShiStr = ""
        if (!before_buy_text.isNullOrBlank()) {
            if (before_buy_text.contains("【") && before_buy_text.contains("谨慎】")) {
                unBoxYouShiStr = before_buy_text.substring(
                    before_buy_text.indexOf("【"),
                    before_buy_text.indexOf("谨慎】") + 3
                )
            }
        }
        val nearlyStr = removeEndWord(removeBeginWord(before_buy_text, "\n"), "\n")
        return GachaSpannableStringBuilder(nearlyStr)
            .setSpan(LabelClickableSpan { view: View ->
                RouterUtils.startActivity(view.context, getPostageRule())
            }, "《包邮规则》")
            .setSpanAllIndexForImageSpanCatPaw("[<铃铛>]")
            .setSpan(ForegroundColorSpan(blueColor), "《包邮规则》")
            .setSpan(ForegroundColorSpan(redColor), "部分预售商品分批到货请您确认后购买")
            .setSpan(ForegroundColorSpan(redColor), unBoxYouShiStr)
            .setSpanAllIndexForClickSpan(clickString = xiaofeiText) { view ->
                RouterUtils.startActivity(view.context, getXiaoFeiRule())
            }
            .setSpanAllIndexForColorSpan(blueColor, xiaofeiText)
            .build()
    }

    /**
     * The built-in notice is used only when tips or circle is null; an empty configured string is
     * returned as is.
     */
    fun getCircleText(): String {
        return tips?.circle
            ?: "注：请勿发布虚假、暴力、不利于社会和谐、违法及不合规相关内容，感谢您的支持与配合。"
    }

    /**
     * Three phrases are made clickable and blue: 《购卡章程》 opens getRechargeCardTip2(), 《用户协议》 opens
     * getUserPolicy(), and the minor-spending guide opens getXiaoFeiRule().
     */
    fun getRechargeTip(): SpannableStringBuilder {
        val rechargeTip = tips?.deposit ?: ""
        val nearlyStr = removeEndWord(removeBeginWord(rechargeTip, "\n"), "\n")
        
        return GachaSpannableStringBuilder(nearlyStr)
            .setSpanAllIndexForClickSpan(clickString = "《购卡章程》") { view ->
                RouterUtils.startActivity(view.context, getRechargeCardTip2())
            }
            .setSpan(ForegroundColorSpan(blueColor), "《购卡章程》")
            .setSpanAllIndexForClickSpan(clickString = "《用户协议》") { view ->
                RouterUtils.startActivity(view.context, getUserPolicy())
            }
            .setSpanAllIndexForColorSpan(blueColor, "《用户协议》")
            .setSpanAllIndexForClickSpan(clickString = xiaofeiText) { view ->
                RouterUtils.startActivity(view.context, getXiaoFeiRule())
            }
            .setSpanAllIndexForColorSpan(blueColor, xiaofeiText)
            .build()
    }

    /**
     * The text is fixed locally and ignores tips. The two quoted locations open the coupon and
     * cabinet routes with no underline and are colored orange.
     */
    fun getRedeemTip(): SpannableStringBuilder {
        val redeemTip = "兑换说明：\n" +
                "1. 参与欧气赏运营活动有机会获得礼包兑换码。\n" +
                "2. 兑换成功后，注意优惠券的使用时间和商品暂存时间；\n" +
                "    详情可至“我的-优惠券”或“玩具柜”中查看。\n" +
                "3. 提示：输入兑换码时请使用英文输入法。"
        
        return GachaSpannableStringBuilder(redeemTip)
            .setSpan(LabelClickableSpan { view: View ->
                RouterUtils.startActivity(view.context, RouterUtils.ROUTER_COUPON)
            }.setShowUnderLine(false), "“我的-优惠券”")
            .setSpan(LabelClickableSpan { view: View ->
                RouterUtils.startActivity(view.context, RouterUtils.ROUTER_CABINET)
            }.setShowUnderLine(false), "“玩具柜”")
            .setSpan(ForegroundColorSpan(orangeColor), "“我的-优惠券”")
            .setSpan(ForegroundColorSpan(orangeColor), "“玩具柜”")
            .build()
    }


    /**
     * These getters recompute on every access, and Color.parseColor returns an opaque ARGB int for
     * a six-digit hex string.
     */
    private val xiaofeiText: String
        get() = "《未成年人消费问题指引》"
    private val blueColor: Int
        get() = Color.parseColor("#63B8FF")
    private val redColor: Int
        get() = Color.parseColor("#FF5A5A")
    private val orangeColor: Int
        get() = Color.parseColor("#FCA043")
}
