/*
 * Wraps a server reply as a status code, message and payload, where code 0 means success and the
 * payload is withheld otherwise.
 */
package com.briletec.mememaker.models

import androidx.annotation.Keep

import com.briletec.requests.Response

@Keep
open class ApiResult<T>(
    var code: Int = 0,
    var msg: String = "",
    private val data: T? = null
) : Response {
    override val errorString: String? = null

    companion object {
        const val RECORD_NOT_FOUND = 3
        const val RECORD_ALREADY_EXISTS = 4
        const val INVALID_INPUT_DATA = 2
        const val NEED_TO_LOGIN = 5
    }

    // Data is only exposed for successful responses
    fun getData(): T? = if (isSuccess) data else null

    /**
     * Unlike getData, this ignores the status, so an error reply's payload still shows here, and a
     * null payload gives an empty string.
     */
    val dataString: String
        get() = data?.toString() ?: ""

    override val isSuccess: Boolean
        get() = code == 0
}
