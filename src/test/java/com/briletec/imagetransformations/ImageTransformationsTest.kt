/*
 * Runs each image transformation on a small two-colour bitmap and checks pixels whose result is
 * predictable: at the colour edge, far from it, and in the corners. Native graphics mode makes
 * Robolectric draw with real pixel data, so getPixel returns computed colours.
 */
package com.briletec.imagetransformations

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.imagetransformations.core.BlurTransformation
import com.briletec.imagetransformations.core.ColorFilterTransformation
import com.briletec.imagetransformations.core.GrayscaleTransformation
import com.briletec.imagetransformations.core.RoundedCornersTransformation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Application: ApplicationEx is not in the build yet. The transformations are those TransformationsModel lists.
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageTransformationsTest {

    // Left half red, right half blue.
    private fun source() = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply {
        // Columns 0 to 9 are red and 10 to 19 blue, so the edge lies between x 9 and x 10.
        for (x in 0 until 20) for (y in 0 until 20) setPixel(x, y, if (x < 10) Color.RED else Color.BLUE)
    }

    @Test
    fun blurMixesColoursAcrossTheEdgeOnly() = runBlocking {
        // Pixel (9, 10) touches the blue half, so after blurring it must hold some red and some
        // blue; (0, 10), nine columns further left, must stay pure red.
        val result = BlurTransformation(ApplicationProvider.getApplicationContext(), 3).transform(source())
        val edge = result.getPixel(9, 10)
        assertTrue(Color.red(edge) in 1..254 && Color.blue(edge) in 1..254)
        assertEquals(Color.RED, result.getPixel(0, 10))
    }

    @Test
    fun grayscaleEqualisesChannels() = runBlocking {
        // (3, 3) lies in the red half; all three channels must match and stay above zero, so the
        // pixel is not black.
        val pixel = GrayscaleTransformation().transform(source()).getPixel(3, 3)
        assertTrue(Color.red(pixel) > 0)
        assertEquals(Color.red(pixel), Color.green(pixel))
        assertEquals(Color.green(pixel), Color.blue(pixel))
    }

    @Test
    fun colorFilterPaintsOpaquePixelsInItsColour() = runBlocking {
        // Every source pixel is opaque, so both halves come out exactly green.
        val result = ColorFilterTransformation(Color.GREEN).transform(source())
        assertEquals(Color.GREEN, result.getPixel(2, 2))
        assertEquals(Color.GREEN, result.getPixel(17, 17))
    }

    @Test
    fun roundedCornersClearTheCornersOnly() = runBlocking {
        // The outermost corner pixels must become fully transparent, while pixels at mid height
        // two columns in from each side keep their colours.
        val result = RoundedCornersTransformation(8).transform(source())
        assertEquals(0, Color.alpha(result.getPixel(0, 0)))
        assertEquals(0, Color.alpha(result.getPixel(19, 19)))
        assertEquals(Color.RED, result.getPixel(2, 10))
        assertEquals(Color.BLUE, result.getPixel(17, 10))
    }
}
