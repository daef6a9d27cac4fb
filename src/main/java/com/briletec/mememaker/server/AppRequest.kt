/*
 * Builds HTTP requests against the configured host, adding the device language and an API key
 * header to each newly created request.
 */
package com.briletec.mememaker.server

import com.briletec.requests.http.HttpRequest
import java.util.Locale

class AppRequest : HttpRequest {

    constructor(action: String) : super(URL_BASE + action) {
        val language = Locale.getDefault().language
        headers["Accept-Language"] = language
        headers["X-API-Key"] = X_API_KEY
    }

    /**
     * copy() uses this constructor so that copies keep the AppRequest type.
     */
    constructor(request: AppRequest) : super(request)

    override fun copy(): AppRequest {
        return AppRequest(this)
    }

    companion object {
        private val URL_BASE = com.briletec.mememaker.BuildConfig.HOST
        private const val X_API_KEY = "YOUR_API_KEY"
    }
}
