package com.briletec.mememaker

import android.os.Looper
import com.briletec.mememaker.stubserver.MemeServer
import org.junit.Assert.fail
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import org.robolectric.Shadows.shadowOf

// Test support: run listener (app/pom.xml) that starts the stand-in server of stubs/server before any
// test reads BuildConfig, and points BuildConfig.HOST at it.
class StandIn : RunListener() {
    override fun testRunStarted(description: Description?) {
        System.setProperty("mememaker.host", MemeServer.start().baseUrl)
    }

    companion object {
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
}
