/*
 * Warning-level logging behind an interface: AndroidLogger passes tag and message unchanged to
 * android.util.Log.w, and the tag may be null.
 */
package com.briletec.utils

import android.util.Log

interface Logger {
    fun warning(tag: String?, message: String)
}

class AndroidLogger : Logger {
    override fun warning(tag: String?, message: String) {
        Log.w(tag, message)
    }
}
