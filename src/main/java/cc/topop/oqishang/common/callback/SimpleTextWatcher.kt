/*
 * Base TextWatcher with empty bodies for all three callbacks, so subclasses override only the ones
 * they need; unlike DelayTextWatcher, its parameters are nullable.
 */
package cc.topop.oqishang.common.callback

import android.text.Editable
import android.text.TextWatcher

/**
 * 简单的文本框监听
 */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //空实现
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //空实现
    }

    override fun afterTextChanged(s: Editable?) {
        //空实现
    }
}
