/*
 * Starts a cached copy and the original request in parallel on the IO dispatcher, then returns
 * both running loads as a SmartPair.
 */
@file:JvmName("SmartPairKt")

package com.briletec.requests

import com.briletec.requests.callbacks.RequestCallback
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

inline fun <reified T> CoroutineScope.smart(request: Request, callback: RequestCallback?): SmartPair<T> {

    val loadRequest = request.smartCopy()
    // When smartCopy returns null there is no cache load, and awaitCache then yields null.
    val cachedData = if (loadRequest == null) null else async(Dispatchers.IO) {
        loadRequest.call<T>(callback)
    }

    val serverData = async(Dispatchers.IO) {
        request.call<T>(callback)
    }

    return SmartPair(cachedData, serverData)
}

/**
 * Works like the reified version but takes the data type at runtime, for callers that cannot use
 * reified generics.
 */
fun <T> CoroutineScope.smart(request: Request, dataType: Type?, callback: RequestCallback?): SmartPair<T> {

    val requestCopy = request.smartCopy()
    val cachedData = if (requestCopy == null) null else async(Dispatchers.IO) {
        requestCopy.call<T>(callback, dataType)
    }

    val serverData = async(Dispatchers.IO) {
        request.call<T>(callback, dataType)
    }

    return SmartPair(cachedData, serverData)
}
