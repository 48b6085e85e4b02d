// TEMPORARY placeholder until the Net stand-in (scopeNetLife, written by helper stubs-ui in
// stubs/java/androidx/lifecycle) comes into the build.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetCoroutineScope internal constructor() {
    private var onCatch: (NetCoroutineScope.(Throwable) -> Unit)? = null
    private var onFinally: (NetCoroutineScope.(Throwable?) -> Unit)? = null

    internal fun start(scope: CoroutineScope, dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit) {
        scope.launch(dispatcher + CoroutineExceptionHandler { _, e -> onCatch?.invoke(this, e) }, block = block)
            .invokeOnCompletion { onFinally?.invoke(this, it) }
    }

    fun catch(block: NetCoroutineScope.(e: Throwable) -> Unit) = apply { onCatch = block }

    fun finally(block: NetCoroutineScope.(e: Throwable?) -> Unit) = apply { onFinally = block }
}

fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope = NetCoroutineScope().apply { start(viewModelScope, dispatcher, block) }
