/*
 * Shows a full-screen tips dialog with a title, a message body, and confirm and cancel buttons.
 * onCreate binds the layout named by getImplLayoutId and fills the body from centerView,
 * centerMsgBuilder or centerMsg, in that order of preference. It wires each button to run its
 * optional callback and then dismiss. A null or blank cancelText turns the dialog into a single
 * orange confirm button.
 */
package cc.topop.oqishang.ui.pop

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import cc.topop.oqishang.R
import cc.topop.oqishang.bean.local.enumtype.OqsCommonBtnType
import cc.topop.oqishang.common.ext.viewExt.gone
import cc.topop.oqishang.common.ext.viewExt.setLeftMarginCon
import cc.topop.oqishang.databinding.LayoutTipsPopBinding
import com.lxj.xpopup.impl.FullScreenPopupView

class TipsPop(
    context: Context,
    val title: String? = "提示",
    val centerMsg: String,
    val centerMsgBuilder: SpannableStringBuilder? = null,
    val centerView: View? = null,
    val dismissTouchOut: Boolean = true,
    val isCenterText: Boolean = false,
    val confirmText: String = "确认",
    val cancelText: String? = "取消",
    val confirmLis: (() -> Unit)? = null,
    val cancelLis: (() -> Unit)? = null
) : FullScreenPopupView(context) {

    /**
     * Set in onCreate, so reading it before onCreate throws.
     */
    private lateinit var binding: LayoutTipsPopBinding

    override fun getImplLayoutId(): Int {
        return R.layout.layout_tips_pop
    }

    override fun onCreate() {
        super.onCreate()

        binding = LayoutTipsPopBinding.bind(popupImplView)
        // Tapping outside the content closes the popup only when dismissTouchOut is true.
        binding.root.setOnClickListener {
            if (dismissTouchOut) {
                dismiss()
            }
        }

        // Consume clicks on the content so they don't reach the root's dismiss handler
        binding.conInnerContent.setOnClickListener {
        }

        binding.tvTipTitle.text = title

        // The first non-null source wins. When centerView and centerMsgBuilder are both given,
        // only centerView is used and centerMsg is ignored.
        if (centerView != null) {
            binding.tipsCenterLayout.removeAllViews()
            binding.tipsCenterLayout.addView(centerView)
        } else if (centerMsgBuilder != null) {
            binding.tvCenterMsg.text = centerMsgBuilder
        } else {
            binding.tvCenterMsg.text = centerMsg
        }

        if (isCenterText) {
            binding.tvCenterMsg.gravity = Gravity.CENTER
        }

        binding.confirmBtnView.text = confirmText
        // The callback runs before dismiss, while the popup is still showing.
        binding.confirmBtnView.setOnClickListener {
            confirmLis?.invoke()
            dismiss()
        }

        if (!cancelText.isNullOrBlank()) {
            binding.cancelBtnView.text = cancelText
            binding.cancelBtnView.setOnClickListener {
                cancelLis?.invoke()
                dismiss()
            }
        } else {
            // For a cancelText such as "" or "  ", the cancel button is hidden and confirm loses
            // its left margin, so it stands alone.
            binding.cancelBtnView.gone()
            binding.confirmBtnView.setLeftMarginCon(0)
            binding.confirmBtnView.setCommonBtnType(
                commonBtnType = OqsCommonBtnType.TYPE_ORANGE
            )
        }
    }
}
