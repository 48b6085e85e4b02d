/*
 * Lets a single Deferred result be consumed as a one-value Flow.
 */
package cc.topop.oqishang.data.http

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.Dispatchers

/**
 * 将 Deferred 包装为 Flow，在 Dispatchers.IO 上等待结果并发射
 */
inline fun <reified T> Deferred<T>.asFlow(): Flow<T> {
    // flowOn moves only the upstream await onto IO; collectors still receive the value in their
    // own context.
    return flowOf(this).transform { deferred ->
        emit(deferred.await())
    }.flowOn(Dispatchers.IO)
}
