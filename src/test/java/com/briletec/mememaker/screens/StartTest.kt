package com.briletec.mememaker.screens

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.briletec.mememaker.R
import com.briletec.mememaker.StandIn.Companion.startApp
import com.briletec.mememaker.StandIn.Companion.waitUntil
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// Also the README's start command: the picture of the screen the app reaches lands in app/target/start.png.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun splashShowsMainWithTemplates() {
        val main = startApp()
        // the first tab's templates arrive from the stand-in server
        waitUntil { (main.findViewById<RecyclerView>(R.id.rv_memes)?.childCount ?: 0) > 0 }
        assertEquals(false, main.isFinishing)
        val view = main.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // the list's layout animation starts at the first draw
        view.draw(Canvas(bitmap))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
