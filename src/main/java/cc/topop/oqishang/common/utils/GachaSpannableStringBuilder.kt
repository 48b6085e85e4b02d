/*
 * Wraps one fixed string in a SpannableStringBuilder and attaches styling, click, size and image
 * spans to substrings that are found by searching that string. Each styling call locates its
 * target text in the original `text`, records offsets, and sets spans on the wrapped builder,
 * returning `this` so calls chain. Spans go on in call order, and build hands back the wrapped
 * builder itself, so later chained calls still change it. The companion object assembles preset
 * texts from placeholder tokens, replacing them with drawables and colouring or linking parts.
 */
package cc.topop.oqishang.common.utils

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import cc.topop.oqishang.OQiApplication
import cc.topop.oqishang.R
import cc.topop.oqishang.common.ext.getPostageRule
import cc.topop.oqishang.ui.widget.CenterImageSpan

class GachaSpannableStringBuilder(val text: String) {
    /**
     * Always holds exactly the characters of `text`, because only spans are added. Offsets found
     * in `text` therefore stay valid here.
     */
    private var mSpannableStringBuilder: SpannableStringBuilder

    // Collects the start/end offsets of every occurrence of spanText within showText
    private fun getIndexList(showText: String, spanText: String): ArrayList<Pair<Int, Int>> {
        // Shrinks after each match, so each search starts just past the previous match and matches
        // never overlap: searching "aa" in "aaa" yields only (0,2).
        var tmpShowText = showText
        val list = ArrayList<Pair<Int, Int>>()
        var startIndex = 0
        var endIndex: Int
        var currentLength = 0
        // When the last search fails, startIndex is negative and the loop ends. The length check
        // also ends it once the remaining text is shorter than spanText.
        while (tmpShowText.length >= spanText.length && startIndex >= 0) {
            startIndex = tmpShowText.indexOf(spanText)
            // The continue goes back to the loop condition, which exits because startIndex is now
            // negative.
            if (startIndex < 0) {
                TLog.d("span_text", "should break")
                continue
            }
            endIndex = startIndex + spanText.length
            // Offsets are relative to the shrunk string, so currentLength adds back the consumed
            // prefix. For "abab" and "ab": (0,2), then currentLength becomes 2 and the rest "ab"
            // gives 0..2, stored as (2,4).
            list.add(Pair(startIndex + currentLength, endIndex + currentLength))
            currentLength += endIndex
            TLog.d("span_text", "startIndex = $startIndex,endIndex = $endIndex")
            tmpShowText = tmpShowText.substring(endIndex)
        }
        return list
    }

    /**
     * Null, empty and whitespace-only targets add nothing. This also keeps getIndexList from
     * searching for an empty string.
     */
    private fun setSpans(
        spanText: String?,
        what: () -> Any
    ) {
        if (spanText.isNullOrBlank()) {
            return
        }
        // The factory runs once per match, so every range gets its own span object. Passing one
        // shared object to setSpan again would move it instead of adding a second span.
        getIndexList(text, spanText).map {
            SpanLabel(what.invoke(), it.first, it.second)
        }.forEach {
            mSpannableStringBuilder.setSpan(
                it.what,
                it.startIndex,
                it.endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    init {
        mSpannableStringBuilder = SpannableStringBuilder(text)
    }

    fun build(): SpannableStringBuilder {
        return mSpannableStringBuilder
    }

    /**
     * Styles a single occurrence: the first when isFromStart is true, otherwise the last.
     */
    fun setSpan(
        what: CharacterStyle?,
        spanText: String,
        isFromStart: Boolean = true
    ): GachaSpannableStringBuilder {
        // A missing spanText gives index -1, and the exception setSpan then throws is swallowed
        // here. The builder comes back unchanged.
        runCatching {
            val startIndex =
                if (isFromStart) text.indexOf(spanText) else text.lastIndexOf(spanText)
            val endIndex = startIndex + spanText.length
            mSpannableStringBuilder.setSpan(
                what, startIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return this
    }


    fun setSpanAllIndexForBoldSpan(spanText: String): GachaSpannableStringBuilder {
        setSpans(spanText) {
            StyleSpan(Typeface.BOLD)
        }
        return this
    }


    /**
     * Attaches a new LabelClickableSpan, built from the same listener, to every match. Underlining
     * is requested by default.
     */
    fun setSpanAllIndexForClickSpan(
        viewOnClickListener: View.OnClickListener,
        spanText: String,
        showUnderLine: Boolean = true
    ): GachaSpannableStringBuilder {
        setSpans(spanText) {
            LabelClickableSpan(
                viewOnClickListener
            ).apply {
                setShowUnderLine(
                    showUnderLine
                )
            }
        }
        return this
    }

    /**
     * The Kotlin lambda is wrapped as a View.OnClickListener. Note the argument order is the
     * reverse of the other overload, and showUnderLine keeps its default.
     */
    fun setSpanAllIndexForClickSpan(clickString: String, listener: (View) -> Unit) =
        setSpanAllIndexForClickSpan(View.OnClickListener(listener), clickString)

    fun setSpanAllIndexForColorSpan(
        color: Int,
        spanText: String
    ): GachaSpannableStringBuilder {
        setSpans(spanText) { ForegroundColorSpan(color) }
        return this
    }

    /**
     * Every CenterImageSpan made here shares the one Drawable `d`.
     */
    fun setSpanAllIndexForImageSpan(
        d: Drawable,
        spanText: String
    ): GachaSpannableStringBuilder {
        setSpans(spanText) { CenterImageSpan(d) }
        return this
    }

    fun setSpanAllIndexForImageSpanCatPaw(spanText: String): GachaSpannableStringBuilder {
        setSpanAllIndexForImageSpan(getPawImageDrawable(), spanText)
        return this
    }

    fun setSpanAllIndexForSizeSpan(
        size: Int,
        spanText: String
    ): GachaSpannableStringBuilder {
        setSpans(spanText) { AbsoluteSizeSpan(size) }
        return this
    }

    fun setSpanAllIndexForUnderLineSpan(spanText: String): GachaSpannableStringBuilder {
        setSpans(spanText) { UnderlineSpan() }
        return this
    }

    companion object {
        /**
         * Loads oqs_icon_bell through the application context and gives it explicit bounds of
         * dp_13 wide by dp_12 high. The float dimensions are truncated to whole pixels. The `!!`
         * throws if no application context is available.
         */
        fun getPawImageDrawable(): Drawable {
            val context = OQiApplication.context()!!
            val resource = context.resources
            val drawable = resource.getDrawable(R.mipmap.oqs_icon_bell)
            drawable.setBounds(
                0,
                0,
                OQiApplication.context()!!.resources.getDimension(R.dimen.dp_13)
                    .toInt(),
                OQiApplication.context()!!.resources.getDimension(R.dimen.dp_12)
                    .toInt()
            )
            return drawable
        }

        fun getPawPostageDesc(
            totalCount: Int,
            countColor: Int? = null
        ): SpannableStringBuilder {
            val context = OQiApplication.context()!!
            val resource = context.resources
            AppActivityManager.currentActivity()
            // The bracketed token stands in for the paw image. The trailing rule text becomes a
            // blue link.
            val desc =
                "单笔订单集满${totalCount} [<猫爪>] 即可包邮   包邮规则>"
            val ruleDesc = "包邮规则>"
            val imageDesc = "[<猫爪>]"
            // For totalCount 5, "5" sits at index 6, so the colour span covers (6,7). Any other
            // occurrence of those digits in desc would be coloured too. countColor is passed to
            // getColor, so it is a colour resource id, not a colour value.
            return GachaSpannableStringBuilder(
                desc
            )
                .setSpan(
                    LabelClickableSpan {
                        // Uses the clicked view's context to route to the address from
                        // getPostageRule().
                        RouterUtils.startActivity(it.context, getPostageRule())
                    },
                    ruleDesc
                )
                .setSpan(
                    ForegroundColorSpan(resource.getColor(R.color.oqs_color_blue)),
                    ruleDesc
                )
                .setSpanAllIndexForImageSpanCatPaw(imageDesc)
                .setSpanAllIndexForColorSpan(
                    resource.getColor(countColor ?: R.color.oqs_color_gray),
                    totalCount.toString()
                )
                .build()
        }

        fun getPawPostageDescForMachineBuyDialog(
            totalCount: Int,
            countColor: Int? = null
        ): SpannableStringBuilder {
            val context = OQiApplication.context()!!
            val resource = context.resources
            AppActivityManager.currentActivity()
            val desc =
                "单笔集满${totalCount} [<猫爪>] 即可包邮   包邮规则>"
            val ruleDesc = "包邮规则>"
            val imageDesc = "[<猫爪>]"
            return GachaSpannableStringBuilder(
                desc
            )
                .setSpan(
                    LabelClickableSpan {
                        RouterUtils.startActivity(it.context, getPostageRule())
                    },
                    ruleDesc
                )
                .setSpan(
                    ForegroundColorSpan(resource.getColor(R.color.oqs_color_blue)),
                    ruleDesc
                )
                .setSpanAllIndexForImageSpanCatPaw(imageDesc)
                .setSpanAllIndexForColorSpan(
                    resource.getColor(countColor ?: R.color.oqs_color_gray),
                    totalCount.toString()
                )
                .build()
        }

        /**
         * Unlike the other paw texts, this one has no rule link. It uses a larger dp_20 by dp_18
         * icon and always colours the count white.
         */
        fun getPawPostageDescForSecondBuy(
            totalCount: Int
        ): SpannableStringBuilder {
            val context = OQiApplication.context()!!
            val resource = context.resources
            val desc =
                "单笔订单集满${totalCount} [<猫爪>] 即可包邮"
            val imageDesc = "[<猫爪>]"
            val drawable = resource.getDrawable(R.mipmap.oqs_icon_bell)
            drawable.setBounds(
                0,
                0,
                resource.getDimension(R.dimen.dp_20)
                    .toInt(),
                resource.getDimension(R.dimen.dp_18)
                    .toInt()
            )
            return GachaSpannableStringBuilder(
                desc
            ).setSpanAllIndexForImageSpan(drawable, imageDesc)
                .setSpanAllIndexForColorSpan(
                    resource.getColor(R.color.oqs_color_white),
                    totalCount.toString()
                )
                .build()
        }

        fun getOqiDetailPrice(energyPrice: Int, cookiePrice: Int): SpannableStringBuilder {
            // Resources come from the foreground activity, and the `!!` throws when there is none.
            val context = AppActivityManager.currentActivity()!!

            val resource = context.resources
            val energyDrawable = resource.getDrawable(R.mipmap.oqs_icon_energy)
            energyDrawable.setBounds(
                0,
                0,
                resource.getDimension(R.dimen.dp_20)
                    .toInt(),
                resource.getDimension(R.dimen.dp_20)
                    .toInt()
            )
            val cookieDrawable = resource.getDrawable(R.mipmap.oqs_icon_cookie)
            cookieDrawable.setBounds(
                0,
                0,
                resource.getDimension(R.dimen.dp_20)
                    .toInt(),
                resource.getDimension(R.dimen.dp_20)
                    .toInt()
            )
            // A zero amount drops that part. When both are zero, the first branch wins and the
            // result is "[小饼干]0". Only when both are nonzero are the two joined by "+".
            val priceStr = if (energyPrice == 0) {
                "[小饼干]${cookiePrice}"
            } else if (cookiePrice == 0) {
                "[能量值]${energyPrice}"
            } else {
                "[能量值]${energyPrice}+[小饼干]${cookiePrice}"
            }
            val energyStr = "[能量值]"
            val cookieStr = "[小饼干]"
            // Each token is swapped for its own 20 by 20 icon.
            return GachaSpannableStringBuilder(
                priceStr
            )
                .setSpanAllIndexForImageSpan(energyDrawable, energyStr)
                .setSpanAllIndexForImageSpan(cookieDrawable, cookieStr)
                .build()
        }

        fun getOuCardVipDesc(clickUrl: String, isVip: Boolean): SpannableStringBuilder {
            // The activity captured here is also the context the link later starts from.
            val context = AppActivityManager.currentActivity()!!

            val resource = context.resources
            // isVip selects oqs_icon_coupon_level_lock, otherwise oqs_icon_coupon_level_unlock,
            // and the icon is sized 14 by 14.
            val lockDrawable =
                resource.getDrawable(if (isVip) R.mipmap.oqs_icon_coupon_level_lock else R.mipmap.oqs_icon_coupon_level_unlock)
            lockDrawable.setBounds(
                0,
                0,
                context.resources.getDimension(R.dimen.dp_14)
                    .toInt(),
                context.resources.getDimension(R.dimen.dp_14)
                    .toInt()
            )
            // For VIPs the action text is empty, so indexOf returns 0. Both setSpan calls on it
            // then target the zero-length range (0,0).
            val unLockStr = if (isVip) "" else "立即开通"
            val lockStr = "[解锁]"
            val desc = "$lockStr 欧神专属  $unLockStr"
            // A non-VIP gets "[解锁] 欧神专属  立即开通". The final words are clickable and pink, and they
            // open clickUrl.
            return GachaSpannableStringBuilder(
                desc
            ).setSpan(LabelClickableSpan {
                RouterUtils.startActivity(context, clickUrl)
            }, unLockStr
            ).setSpanAllIndexForImageSpan(lockDrawable, lockStr)
                .setSpan(
                    ForegroundColorSpan(
                        context.resources.getColor(R.color.oqs_color_home_progress_pink)
                    ),
                    unLockStr
                )
                .build()
        }
    }
}
