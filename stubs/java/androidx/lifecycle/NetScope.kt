// Stand-in for Net's scopeNetLife (com.github.liangjingkanji:Net, served only by JitPack, not by
// Maven Central). The block runs on the given dispatcher in the ViewModel's scope, so it is
// cancelled when the ViewModel is cleared; an uncaught error is logged instead of crashing.
package androidx.lifecycle

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(
    dispatcher + CoroutineExceptionHandler { _, e -> Log.e("scopeNetLife", "request failed", e) },
    block = block
)
