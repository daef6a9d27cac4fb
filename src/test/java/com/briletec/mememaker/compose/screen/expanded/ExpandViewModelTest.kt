package com.briletec.mememaker.compose.screen.expanded

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.graphics.toArgb
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.di.ServiceModuleProvider
import com.briletec.utils.Utils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlin.math.abs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExpandViewModelTest {

    @Test
    fun savedPictureGrowsByTheBordersInTheChosenColour() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        Utils.context = context
        val file = File(context.cacheDir, "source.png")
        file.outputStream().use {
            Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val model = ExpandViewModel(Uri.fromFile(file), ServiceModuleProvider.providesAnalyticsAdapter())
        val red = model.colors.first { it.id == "Red_2" }
        model.selectColor(red)

        model.savePicture(0.1f, 0.2f, 0.3f, 0.4f)
        val until = System.currentTimeMillis() + 10_000
        while (model.expandedStateFlow.value.returnUri == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val saved = BitmapFactory.decodeFile(model.expandedStateFlow.value.returnUri!!.path)
        assertEquals(100 + 10 + 30, saved.width)
        assertEquals(50 + 10 + 20, saved.height)
        // The cache keeps a JPEG, so colours are compared per channel with a tolerance.
        assertColour(red.background.toArgb(), saved.getPixel(2, 2))
        assertColour(Color.BLACK, saved.getPixel(50, 30))
    }

    private fun assertColour(expected: Int, actual: Int) {
        listOf(Color::red, Color::green, Color::blue).forEach {
            assertTrue("${Integer.toHexString(actual)} is not ${Integer.toHexString(expected)}", abs(it(expected) - it(actual)) <= 12)
        }
    }
}
