/*
 * Wraps a status code and a payload, taking success and error text from the payload when it is
 * itself a Response, and otherwise from the code.
 */
package com.briletec.requests

import com.briletec.utils.Utils
import kotlin.reflect.full.safeCast

class ResponseInfo<out T>(val code: Int, val obj: Any? = null, val contentType: String? = null, var headers: Map<String, List<String>>? = null) : Response {

    val data: T?
        get() = if (obj == null) null else obj as T

    /**
     * Returns null instead of throwing when data is not a D.
     */
    inline fun <reified D : Any> castData(): D? = D::class.safeCast(data)

    override val errorString: String?
        get() = when {
            obj is Response -> obj.errorString
            code == Response.ERROR -> Utils.context.getString(R.string.error_common)
            code == Response.CONNECTION_ERROR -> Utils.context.getString(R.string.error_connection)
            else -> null
        }

    val isFromCache: Boolean
        get() = ResponseInfo.isFromCache(code)

    override val isSuccess: Boolean
        get() = when {
            obj is Response -> obj.isSuccess
            else -> code in (200..299) || isFromCache
        }

    companion object {
        fun <T> fromObject(obj: T?): ResponseInfo<T> {
            // A non-null object gets 200 and so counts as success, while null gets 100, which does
            // not.
            return ResponseInfo(if (obj != null) 200 else 100, obj)
        }

        fun isFromCache(code: Int): Boolean = code == Response.CODE_CACHE
    }
}
