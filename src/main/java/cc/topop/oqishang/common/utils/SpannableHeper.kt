/*
 * Turns text that contains #...# topics into a SpannableStringBuilder, giving each topic a click
 * handler and a green foreground color, and then shows it on a TextView. Callers chain calls:
 * setClickSpan or setClickSpan2 stores the result in builder and returns this, and buildTextView
 * then reads builder, so the build call must come after a span call. getMatchList scans the text
 * once to find the ranges that both span methods decorate. setClickSpan2 can also give the start
 * of the text a rounded background.
 */
package cc.topop.oqishang.common.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cc.topop.oqishang.R
import span.RoundBackgroundSpan

class SpannableHeper {
    /**
     * Set only by setOnLabelClickListener. The click handlers in the span methods call their own
     * listener argument, not this field.
     */
    var mOnSapannableClickListener: OnSapannableClickListener? = null

    /**
     * Each span call with non-null text replaces it with a new builder. Null text leaves the
     * earlier value, which may be null.
     */
    var builder:SpannableStringBuilder? = null
    /**
     * Delegates with underlines shown. The full overload leaves them off by default.
     */
    fun setClickSpan(text_json:String?, context: Context,listener:OnSapannableClickListener?):SpannableHeper{
        return setClickSpan(text_json,context,true,listener)
    }
    /**
     * If no span call has built any text, the view's text is set to null. LinkMovementMethod is
     * the standard way a TextView passes taps on to clickable spans in its text, so without it
     * tapping a label does nothing.
     */
    fun buildTextView(textView: TextView):SpannableStringBuilder?{
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
        return builder
    }
    /**
     * Delegates with underlines shown and passes label on for the leading background.
     */
    fun setClickSpan2(text_json:String?, context: Context,listener: OnSapannableClickListener?,label: LabelRange? = null):SpannableHeper{
        return setClickSpan2(text_json,context,true,listener,label)
    }
    fun setClickSpan(
        text_json:String?,
        context: Context,
        isshowUnderLine:Boolean = false,
        listener:OnSapannableClickListener?
    ):SpannableHeper{
        // Null text skips everything and only returns this.
        text_json?.let {
            try {
                builder = SpannableStringBuilder(it)
                // Text without any # skips the scan and stays plain.
                if(it.contains("#")){
                    val labelRangeList = getMatchList(it)
                    if(labelRangeList.size > 0){
                        for (labelRange:LabelRange in labelRangeList){
                            // Ranges outside the text are skipped so setSpan cannot throw for them.
                            if(labelRange.end <= it.length && labelRange.start >= 0){
                                // Each handler captures its own labelRange, so a tap reports that
                                // label's text with both # marks included.
                                builder?.setSpan(
                                    LabelClickableSpan(object :View.OnClickListener{
                                        override fun onClick(view: View) {
                                            listener?.OnItemSpanClick(labelRange.text)
                                        }

                                    }).setShowUnderLine(isshowUnderLine),
                                    labelRange.start,
                                    labelRange.end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // 设置标签文字颜色
                                builder?.setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.gacha_color_font_green)),
                                    labelRange.start,
                                    labelRange.end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception keeps the spans already set on builder and is only logged.
                TLog.e("error", e.toString() + "")
            }
        }
        return this
    }

    // 提取文本中 #...# 包裹的标签区间
    fun getMatchList(text_json:String):ArrayList<LabelRange>{
        // Each range runs from the opening # to one past the closing #, so its text holds both
        // marks. For example, "a#b#c" gives start 1, end 4 and text "#b#".
        val labelRangeList = ArrayList<LabelRange>()
        // Collects the characters from the open # up to the current one.
        var temp_text = ""
        var index_first = -1
        var text_item = ""
        for(i in text_json.indices){
            text_item = text_json[i].toString()
            //是否在#中
            if(text_item == "#"){
                //第一个#
                if(index_first == -1){
                    // Opens a label. The append at the bottom of the loop then starts temp_text
                    // with this #.
                    index_first = i;
                }else if(temp_text == "#"){
                    // Two # in a row restart the label at the second one. For "##x#" the result is
                    // start 1, end 4, "#x#". The continue skips the append, so temp_text stays
                    // "#".
                    index_first = i
                    continue
                }else{
                    // Closing mark: the text is finished, and end is exclusive.
                    temp_text += text_item
                    val labelRange = LabelRange(
                        index_first,
                        i+1,
                        temp_text
                    )
                    TLog.d("text_label",labelRange.toString())
                    labelRangeList.add(labelRange)
                    // After the reset, the check at the bottom sees -1, so the closing # does not
                    // also open a new label.
                    index_first = -1;
                    temp_text = "";
                }
            }
            // A # still open at the end of the text, as in "#abc", adds no range.
            if(index_first != -1){
                temp_text += text_item
            }
        }
        return labelRangeList
    }

    /**
     * Works like setClickSpan, then optionally paints a background from the start of the text.
     */
    fun setClickSpan2(
        text_json:String?,
        context: Context,
        isshowUnderLine:Boolean = false,
        listener: OnSapannableClickListener?,
        label: LabelRange? = null
    ):SpannableHeper{
        text_json?.let {
            try {
                builder = SpannableStringBuilder(it)
                if(it.contains("#")){
                    val labelRangeList = getMatchList(it)
                    if(labelRangeList.size > 0){
                        for (labelRange:LabelRange in labelRangeList){
                            if(labelRange.end <= it.length && labelRange.start >= 0){
                                builder?.setSpan(
                                    LabelClickableSpan(object :View.OnClickListener{
                                        override fun onClick(view: View) {
                                            listener?.OnItemSpanClick(labelRange.text)
                                        }

                                    }).setShowUnderLine(isshowUnderLine),
                                    labelRange.start,
                                    labelRange.end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // 设置标签文字颜色
                                builder?.setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.gacha_color_font_green)),
                                    labelRange.start,
                                    labelRange.end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }

                // Only label.text.length is used. The background covers that many characters from
                // position 0, with SPAN_INCLUSIVE_EXCLUSIVE. A length beyond the text
                // throws and ends up in the catch below.
                if(label != null){
                    builder?.setSpan(
                        RoundBackgroundSpan(
                            11,
                            8,
                            10,
                            Color.WHITE,
                            Color.parseColor("#FCA043"),
                            0
                        ),
                        0,
                        label.text.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
                // Any exception keeps the label spans already applied and is only logged.
                TLog.e("error", e.toString() + "")
            }
        }
        return this
    }
    /**
     * Receives the tapped label's text, # marks included.
     */
    interface OnSapannableClickListener{
        fun OnItemSpanClick(topic:String)
    }

    /**
     * Only stores the listener. Taps go to the listener passed to a span method.
     */
    fun setOnLabelClickListener(listener: OnSapannableClickListener):SpannableHeper{
        this.mOnSapannableClickListener = listener
        return this
    }

}
