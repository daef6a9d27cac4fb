package com.briletec.requests

/**
 * Shared success and error contract for responses, plus the status codes used across requests.
 */
interface Response {

    val errorString: String?
    val isSuccess: Boolean

    companion object {

        const val CODE_CACHE = 87435

        const val NO_CACHE_AVAILABLE = -1
        const val SUCCESS = 0
        const val ERROR = 1

        const val CONNECTION_ERROR = 100
        const val CANCEL_ERROR = 101
    }
}
