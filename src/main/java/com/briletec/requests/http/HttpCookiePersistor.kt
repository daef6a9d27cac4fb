/*
 * Migrates cookies from the older "CookieStore" preferences into SharedPrefsCookiePersistor
 * storage as soon as an instance is created. upgrade decodes each hex-encoded HttpCookieParcelable
 * and drops any that are expired or unreadable. It converts the rest to OkHttp cookies with
 * convert and saves them.
 */
package com.briletec.requests.http

import android.content.Context
import android.content.Context.MODE_PRIVATE
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import java.util.concurrent.TimeUnit

class HttpCookiePersistor(context: Context): SharedPrefsCookiePersistor(context) {

    companion object {
        private fun convert(cookie: HttpCookieParcelable): Cookie? {
            return try {
                val builder = Cookie.Builder().apply {
                    name(cookie.cookie.name)
                    value(cookie.cookie.value)
                    // Absolute expiry is the creation time plus maxAge converted to milliseconds,
                    // e.g. created at 1,000,000 ms with maxAge 60 gives 1,060,000.
                    expiresAt(cookie.whenCreated + TimeUnit.SECONDS.toMillis(cookie.cookie.maxAge))
                    domain(cookie.cookie.domain)
                    path(cookie.cookie.path)
                    if (cookie.cookie.secure) secure()
                }
                builder.build()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    init { upgrade(context) }

    private fun upgrade(context: Context) {
        val prefs = context.getSharedPreferences("CookieStore", MODE_PRIVATE)
        val cookies = prefs.all
        if (cookies.isEmpty()) return

        val new = cookies.keys.mapNotNull {
            val value = cookies[it]
            if (value != null && value is String && it.contains("|")) {
                val cookie = HttpCookieParcelable.decode(value)
                if (cookie?.hasExpired() == false) cookie else null
            } else null
        }.mapNotNull { convert(it) }

        // Old preferences are cleared only when at least one cookie converted, so a store with
        // nothing usable is left untouched.
        if (new.isNotEmpty()) {
            saveAll(new)

            // Clearing old data and cookies
            prefs.edit().clear().apply()
        }
    }
}
