/*
 * Starts the app and waits until the main screen's first list has items fully faded in. It then
 * draws the whole window into a bitmap and writes it out as a PNG.
 */
package com.briletec.mememaker.screens

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.briletec.mememaker.R
import com.briletec.mememaker.StandIn.Companion.startApp
import com.briletec.mememaker.StandIn.Companion.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// Also the README's start command: the picture of the screen the app reaches lands in app/target/start.png.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun splashShowsMainWithTemplates() {
        val main = startApp()
        // the first tab's templates arrive from the stand-in server and fade in
        var list: RecyclerView? = null
        // Alpha 1 on the first child marks its fade-in as finished. The list is kept in list so
        // its animation can be cleared below.
        waitUntil { list = main.findViewById(R.id.rv_memes); list.let { it != null && it.childCount > 0 && it.getChildAt(0).alpha == 1f } }
        // Robolectric's window draws no frame: the list's layout animation would stay at its first one in the picture
        list!!.layoutAnimation = null
        assertEquals(false, main.isFinishing)
        val view = main.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the test's working directory, and quality 100 is ignored by PNG,
        // which is lossless.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
