package cc.topop.oqishang.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import cc.topop.oqishang.R

interface ProtectButtonListener {
    /** The user asks to lock (true) or unlock the item. */
    fun onProtectSuccess(isProtect: Boolean)
}

/** The protect lock of a cabinet item: shows the lock state and asks to flip it when tapped. */
class ProtectButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var listener: ProtectButtonListener? = null

    init {
        setImageResource(R.drawable.selector_cabinet_lock)
        setOnClickListener { listener?.onProtectSuccess(!isSelected) }
    }

    fun setMOnProtectListener(listener: ProtectButtonListener) {
        this.listener = listener
    }

    fun setLockState(locked: Boolean) {
        isSelected = locked
    }
}
