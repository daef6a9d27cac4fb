// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (not served by any registry here),
// written from its callers (HttpCookiePersistor, ChangeDomainCookiesPersistor): keeps OkHttp cookies
// in SharedPreferences, one entry per cookie, in Set-Cookie form.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.HttpUrl

open class SharedPrefsCookiePersistor(private val prefs: SharedPreferences) {

    constructor(context: Context) : this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE))

    private fun keyOf(cookie: Cookie) =
        "${if (cookie.secure) "https" else "http"}://${cookie.domain}${cookie.path}|${cookie.name}"

    private fun urlOf(key: String) =
        HttpUrl.Builder().scheme(key.substringBefore("://")).host(key.substringAfter("://").substringBefore('/'))
            .encodedPath("/" + key.substringAfter("://").substringAfter('/').substringBeforeLast('|')).build()

    fun loadAll(): List<Cookie> = prefs.all.mapNotNull { (key, value) ->
        try {
            (value as? String)?.let { Cookie.parse(urlOf(key), it) }
        } catch (e: Exception) {
            null
        }
    }

    fun saveAll(cookies: Collection<Cookie>) {
        // The library stores each cookie Java-serialized and Base64-encoded, while this stub
        // stores its Set-Cookie text instead.
        prefs.edit().apply { cookies.forEach { putString(keyOf(it), it.toString()) } }.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        prefs.edit().apply { cookies.forEach { remove(keyOf(it)) } }.apply()
    }
}
