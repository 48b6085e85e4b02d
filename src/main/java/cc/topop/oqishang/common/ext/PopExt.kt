package cc.topop.oqishang.common.ext

import android.content.Context
import android.view.WindowManager
import cc.topop.oqishang.ui.pop.TipsPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * Shows this popup over its activity. isFullScreen hides the status bar while it shows;
 * dismissCallback runs once it is dismissed. The app's popups fill the screen and handle taps
 * outside their content themselves, so outSideDismiss changes nothing for them.
 */
fun BasePopupView.showOqsPop(
    popupAnimation: PopupAnimation? = null,
    isFullScreen: Boolean = false,
    outSideDismiss: Boolean = true,
    dismissCallback: (() -> Unit)? = null
): BasePopupView {
    val window = if (isFullScreen) activity?.window else null
    window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    return XPopup.Builder(context)
        .popupAnimation(popupAnimation)
        .setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                dismissCallback?.invoke()
            }
        })
        .asCustom(this)
        .show()
}

fun showOqsPop(popupView: BasePopupView): BasePopupView = popupView.showOqsPop()

/** A tip with the default title and a single confirm button. */
fun Context.showTipsPop(msg: String) {
    TipsPop(this, centerMsg = msg, cancelText = "").showOqsPop()
}

@JvmName("showTipsPopIn")
fun showTipsPop(context: Context, msg: String) = context.showTipsPop(msg)
