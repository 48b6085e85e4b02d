/*
 * Shows short-lived toast messages, either from a given context or from the current activity.
 */
package cc.topop.oqishang.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

import java.lang.ref.WeakReference

object ToastUtils {
    private var mToastCache: WeakReference<Toast>? = null
    private val sHandler = Handler(Looper.getMainLooper())
    private val MAIN_THREAD_ID = Looper.getMainLooper().thread.id

    /**
     * Cancels the toast held in the weak cache, if it has not been collected yet, and clears the
     * cache so a second call does nothing.
     */
    fun dismiss() {
        mToastCache?.run {
            val toast = get()
            toast?.cancel()
            mToastCache = null
        }
    }

    fun show(context: Context, resId: Int) {
        show(context, context.getString(resId))
    }

    /**
     * Centres the toast with zero offsets; isShort picks LENGTH_SHORT, otherwise LENGTH_LONG.
     */
    fun showCenter(context: Context, msg: String, isShort: Boolean = true) {
        val toast = Toast.makeText(context, msg, if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Empty text returns early, and nothing is shown when there is no current activity;
     * runOnUiThread lets callers on any thread use this method.
     */
    fun showShortToast(text: CharSequence) {
        if (text.isEmpty()) return
        AppActivityManager.currentActivity()?.let {
            it.runOnUiThread {
                Toast.makeText(
                    it,
                    text,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }


    fun show(context: Context, cs: CharSequence) {
        Toast.makeText(context, cs, Toast.LENGTH_SHORT)
            .show()
    }
}
