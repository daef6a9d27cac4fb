package com.briletec.mememaker.compose.screen.draw

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.unit.IntSize
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState
import com.briletec.mememaker.di.ServiceModuleProvider
import com.briletec.utils.Utils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawViewModelTest {

    @Test
    fun appliedRectangleChangesThePixelsItCovers() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        Utils.context = context
        val file = File(context.cacheDir, "draw_source.png")
        file.outputStream().use {
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val analytics = ServiceModuleProvider.providesAnalyticsAdapter()
        ServiceModuleProvider.providesGlobalServicesAdapter(analytics).init(context)
        val model = DrawViewModel(file.path, analytics, 100, 100)
        waitFor { model.state.value.drawImageState.image != null }

        model.onSelectableClick(ToolPanelSelectableState(R.drawable.ic_rectangle, null, false))
        val state = model.state.value.drawImageState
        val paint = Paint().apply { color = state.color; strokeWidth = state.strokeWidth; style = PaintingStyle.Stroke }
        // As the canvas gesture does: press at the centre, drag to a corner.
        val rectangle = state.drawState.createDrawData(paint).apply {
            moveTo(50f, 50f)
            addPoint(90f, 90f, 50f, 50f)
        }
        model.addDrawData(rectangle, IntSize(100, 100))
        model.onApplyClick()
        waitFor { model.state.value.imageUri != null }

        val saved = BitmapFactory.decodeFile(model.state.value.imageUri!!.path)
        assertEquals(100, saved.width)
        assertDark(saved.getPixel(15, 50), true)
        assertDark(saved.getPixel(50, 50), false)
        assertDark(saved.getPixel(3, 3), false)
    }

    private fun assertDark(pixel: Int, dark: Boolean) =
        assertTrue(Integer.toHexString(pixel), (Color.red(pixel) < 60) == dark)

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
