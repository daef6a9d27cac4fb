package com.briletec.requests.http

import android.content.Context
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie

/** Converts cookies to use a new domain.
 * @param  domainsOldToNew  Array that matches a part of the old domain by first value and changes it to the second value. */
class ChangeDomainCookiesPersistor(context: Context, val domainsOldToNew: Array<Pair<String, String>>): SharedPrefsCookiePersistor(context) {

    /**
     * Runs on construction so cookies are migrated before the persistor is first used.
     */
    init { convertToNewDomain() }

    private fun convertToNewDomain() {
        // Loading all stored cookies
        val cookies = loadAll()
        if (cookies.isEmpty()) return

        val newCookies = mutableListOf<Cookie>()
        val oldCookies = mutableListOf<Cookie>()
        cookies.forEach {
            // Only the first matching pair applies; matching is by substring, so a pair can also
            // hit a longer domain that contains it.
            domainsOldToNew.find { pair -> it.domain.contains(pair.first) }?.let { pair ->
                oldCookies.add(it)
                // A cookie that fails to rebuild is still removed below, so it is dropped rather
                // than kept under the old domain.
                createCookieWithNewDomain(it, pair.second)?.let { newCookie -> newCookies.add(newCookie) }
            }
        }

        // Replace the matched cookies with the converted ones
        if (newCookies.isNotEmpty()) {
            // Old entries are removed before saving so the new set replaces them; nothing changes
            // when no cookie could be converted.
            removeAll(oldCookies)
            saveAll(newCookies)
        }
    }

    // Copies the cookie with the domain replaced; returns null if it cannot be built.
    private fun createCookieWithNewDomain(cookie: Cookie, newDomain: String): Cookie? {
        return try {
            val builder = Cookie.Builder().apply {
                name(cookie.name)
                value(cookie.value)
                expiresAt(cookie.expiresAt)
                domain(newDomain)
                path(cookie.path)
                if (cookie.secure) secure()
                if (cookie.httpOnly) httpOnly()
                // Host-only status has to be set again, since domain() alone makes the cookie
                // apply to subdomains too.
                if (cookie.hostOnly) hostOnlyDomain(newDomain)
            }
            builder.build()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
