package com.briletec.mememaker.transformations

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Application: ApplicationEx is not in the build yet.
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawTransformationsTest {

    @Test
    fun drawnRectangleChangesThePixelsItCovers() = runBlocking {
        val source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val paint = Paint().apply { color = Color.RED; style = Paint.Style.STROKE; strokeWidth = 6f }
        val rectangle = RectangleTransformDrawData(PointF(50f, 50f), PointF(20f, 30f), 0f, paint)

        val result = DrawTransformations(100, 100, listOf(rectangle)).transform(source)

        assertEquals(Color.RED, result.getPixel(20, 50))
        assertEquals(Color.WHITE, result.getPixel(50, 50))
        assertEquals(Color.WHITE, result.getPixel(5, 5))
    }
}
