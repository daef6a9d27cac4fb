/*
 * Test support shared by the app tests: a JUnit run listener that starts MemeServer once per run
 * and publishes its base URL as the mememaker.host system property, plus helpers that launch the
 * app, write test images and drive the main looper. waitUntil advances the Robolectric main looper
 * in small steps while real time also passes, so code paced by either clock makes progress.
 * outwaitSingleTap runs it for exactly 60 rounds, 600 ms on the looper and at least as much real
 * time.
 */
package com.briletec.mememaker

import java.io.File
import com.briletec.utils.Utils
import android.graphics.Color
import android.graphics.Bitmap
import android.os.Looper
import androidx.core.content.FileProvider
import java.time.Duration
import com.briletec.mememaker.stubserver.MemeServer
import com.briletec.mememaker.screens.MainActivity
import com.briletec.mememaker.screens.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

// Test support: run listener (app/pom.xml) that starts the stand-in server of stubs/server before any
// test reads BuildConfig, and points BuildConfig.HOST at it.
class StandIn : RunListener() {
    override fun testRunStarted(description: Description?) {
        // Runs once before the first test, so every test in the run sees the same server address.
        System.setProperty("mememaker.host", MemeServer.start().baseUrl)
    }

    companion object {
        /** Starts the app as Android does (ApplicationEx, then the launcher SplashActivity) up to MainActivity. */
        fun startApp(): MainActivity {
            // frames at a display's pace: the splash keeps redrawing until it finishes
            ShadowChoreographer.setPostFrameCallbackDelay(16)
            // as in a new process: FileProvider keeps the roots it read in a static map, while each test has its own data folder
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
            // setup takes the splash through create, start and resume, and waitUntil then lets its
            // posted work run until it finishes.
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            waitUntil { splash.isFinishing }
            // The intent the splash started is checked to target MainActivity and then reused, so
            // MainActivity is built with the same extras Android would deliver.
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component?.className)
            return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        }

        /** A picture of the given size, filled with the colour, written to the app's cache folder. */
        fun pngInCache(name: String, width: Int, height: Int, color: Int = Color.TRANSPARENT) = File(Utils.context.cacheDir, name).apply {
            // PNG is lossless, so the quality argument has no effect. The file is overwritten if
            // it already exists, and apply returns the File itself.
            outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /** Runs the main looper until the condition holds (the app's coroutines post to it). */
        fun waitUntil(condition: () -> Boolean) {
            // Up to 1000 rounds, each advancing the looper by 10 ms and sleeping 10 ms of real
            // time, so a condition gets about ten seconds on both clocks before the test fails.
            // The condition is first checked after the first advance.
            repeat(1000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                if (condition()) return
                Thread.sleep(10)
            }
            fail("condition not reached")
        }

        /** Taps within 500 ms of the last are dropped as one (by the wall clock and the looper's). */
        fun outwaitSingleTap() { var steps = 0; waitUntil { ++steps == 60 } }
    }
}
