package cc.topop.oqishang.ui.mine.address.view

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData observer; equality follows the wrapped function.
 */
class FunctionObserver(private val function: Function1<Any?,Unit>): Observer<Any?> ,FunctionAdapter{
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same function compare equal, and hashCode uses the same delegate
        // so the two stay consistent.
        return (other is Observer<*> && other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
