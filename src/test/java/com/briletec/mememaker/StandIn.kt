package com.briletec.mememaker

import android.os.Looper
import com.briletec.mememaker.stubserver.MemeServer
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

// Test support: the stand-in server of stubs/server, started once and set as BuildConfig.HOST;
// touch it before anything reads BuildConfig.
object StandIn {
    val server: MemeServer = MemeServer.start().also { System.setProperty("mememaker.host", it.baseUrl) }

    /** Runs the main looper until the condition holds (the app's coroutines post to it). */
    fun waitUntil(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }
}
