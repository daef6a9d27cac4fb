/*
 * Helpers that turn Ktor responses into ResponseInfo; the call wrappers and the flow builder route
 * thrown errors through catchHandler, so a failure comes back as a status code instead of an
 * exception.
 */
package com.briletec.requests.ktor

import com.briletec.requests.ResponseInfo
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.toMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend inline fun <reified T> HttpResponse.asResponseInfo(): ResponseInfo<T> {
    val code = status.value
    val body = if (status.isSuccess()) call.body<T>() else null
    val contentType = contentType()?.contentType
    val headers = headers.toMap()

    return ResponseInfo(code, body, contentType, headers)
}

suspend fun <T> HttpClient.call(block: suspend HttpClient.() -> ResponseInfo<T>): ResponseInfo<T> = try {
    block()
} catch (t: Throwable) {
    catchHandler(t)
}

fun caller(block: suspend () -> HttpResponse) = Caller(block)

/**
 * Maps a throwable to a code: 101 for interruption or cancellation, 1 for ResponseException or
 * NoClassDefFoundError, 100 otherwise.
 */
fun <T> catchHandler(t: Throwable): ResponseInfo<T> = when (t) {
    is InterruptedException,
    is CancellationException -> ResponseInfo(101)
    is ResponseException,
    is NoClassDefFoundError -> ResponseInfo(1)
    else -> ResponseInfo(100)
}

/**
 * Builds a cold flow from block; an upstream exception emits one catchHandler result and ends the
 * flow.
 */
fun <T> call(block: suspend FlowCollector<ResponseInfo<T>>.() -> Unit): Flow<ResponseInfo<T>> = flow(block).catch {
    emit(catchHandler(it))
}
