/*
 * Holds a suspending request; call() runs it, packs status, headers and content type into a
 * ResponseInfo, and maps any thrown error through catchHandler.
 */
package com.briletec.requests.ktor

import com.briletec.requests.ResponseInfo
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.toMap

class Caller(val block: suspend () -> HttpResponse) {
    suspend inline fun <reified T> call(): ResponseInfo<T> = try {
        val response = block()
        val code = response.status.value
        // Only 2xx statuses decode a body; other statuses leave it null.
        val body = if (response.status.isSuccess()) response.call.body<T>() else null
        val contentType = response.contentType()?.contentType
        val headers = response.headers.toMap()

        ResponseInfo(code, body, contentType, headers)
    } catch (t: Throwable) {
        catchHandler(t)
    }
}
