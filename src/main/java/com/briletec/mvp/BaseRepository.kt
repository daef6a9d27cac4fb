/*
 * Turns a Request into a cold Flow of ResponseInfo whose call runs on the IO dispatcher; smartFlow
 * can emit twice, the cached response and then the fresh one, so collectors must handle one or two
 * emissions.
 */
package com.briletec.mvp

import com.briletec.requests.Request
import com.briletec.requests.ResponseInfo
import com.briletec.requests.callbacks.RequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

abstract class BaseRepository {

    inline fun <reified T> Request.flow(
        callback: RequestCallback? = null
    ): Flow<ResponseInfo<T>> = flow {
        val result = call<T>(callback = callback)
        emit(result)
    }.flowOn(Dispatchers.IO)


    // Emits the cached response first (when available), then the fresh one.
    inline fun <reified T> Request.smartFlow(
        callback: RequestCallback? = null
    ): Flow<ResponseInfo<T>> = flow {
        // A null smartCopy skips the cached emission, leaving only the fresh result.
        val cached = smartCopy()?.call<T>(callback = callback)
        if (cached != null) {
            emit(cached)
        }
        val result = call<T>(callback = callback)
        emit(result)
    }.flowOn(Dispatchers.IO)
}
