/*
 * Holds two loads of the same data, an optional cached one and a network one, which are awaited
 * separately.
 */
package com.briletec.requests

import kotlinx.coroutines.Deferred

class SmartPair<out T>(val cached: Deferred<ResponseInfo<T>>?, val requested: Deferred<ResponseInfo<T>>) {

    suspend inline fun awaitCache(): T? {
        return cached?.await()?.data
    }

    suspend inline fun awaitRequest(): T? {
        return requested.await().data
    }

}
