/*
 * Opens DrawActivity on a white 100 × 100 image and works its view model directly where the shapes
 * and the canvas give no labels to click. The first test adds a stroked rectangle, applies, and
 * checks dark and light pixels in the saved file. The second checks which shape is selected after
 * moving from the shapes panel to the brush and back.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.StandIn.Companion.pngInCache
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.IntSize
import androidx.test.core.app.ApplicationProvider
import com.briletec.mememaker.R
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun drawnRectangleChangesThePixelsItCovers() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = pngInCache("draw_source.png", 100, 100, Color.WHITE)
        val contract = DrawActivityContract()
        val activity = Robolectric.buildActivity(DrawActivity::class.java, contract.createIntent(context, DrawIn(Uri.fromFile(file), 7L, 100, 100))).setup().get()
        val model = activity.drawViewModel
        waitUntil { compose.waitForIdle(); model.state.value.drawImageState.image != null }
        // the shapes and the canvas carry no label: the rectangle goes to the activity's view model as the canvas gesture gives it
        model.onSelectableClick(ToolPanelSelectableState(R.drawable.ic_rectangle, null, false))
        val state = model.state.value.drawImageState
        // The paint takes the colour and stroke width the state currently holds, drawn as an
        // outline.
        val paint = Paint().apply { color = state.color; strokeWidth = state.strokeWidth; style = PaintingStyle.Stroke }
        // The gesture starts at (50, 50) and moves to (90, 90); the canvas size given is the
        // image's own 100 × 100.
        model.addDrawData(state.drawState.createDrawData(paint).apply { moveTo(50f, 50f); addPoint(90f, 90f, 50f, 50f) }, IntSize(100, 100))
        compose.onNodeWithContentDescription("apply").performClick()
        waitUntil { compose.waitForIdle(); activity.isFinishing }

        val out = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)!!
        // The tag given in DrawIn comes back in the result.
        assertEquals(7L, out.tag)
        val saved = BitmapFactory.decodeFile(out.uri.path)
        assertEquals(100, saved.width)
        // (15, 50) turns dark although it lies left of the start point, so the rectangle reaches x
        // = 15 on that row. The centre (50, 50) and the corner (3, 3) stay light, so the shape is
        // stroked rather than filled and nothing spills into the corner.
        assertDark(saved.getPixel(15, 50), true)
        assertDark(saved.getPixel(50, 50), false)
        assertDark(saved.getPixel(3, 3), false)
    }

    @Test
    fun backToTheShapesAfterTheBrushOnlyTheLineIsSelected() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = pngInCache("draw_source.png", 100, 100, Color.WHITE)
        val activity = Robolectric.buildActivity(DrawActivity::class.java, DrawActivityContract().createIntent(context, DrawIn(Uri.fromFile(file), 7L, 100, 100))).setup().get()
        val model = activity.drawViewModel
        waitUntil { compose.waitForIdle(); model.state.value.drawImageState.image != null }
        // the shapes panel opens over the tools: they are pressed through their click action
        fun tool(name: Int) = compose.onNodeWithText(activity.getString(name)).performSemanticsAction(SemanticsActions.OnClick)
        tool(R.string.shape)
        model.onSelectableClick(ToolPanelSelectableState(R.drawable.ic_rectangle, null, false))
        tool(R.string.draw)
        tool(R.string.shape)
        // Picking the brush and returning to the shapes resets the selection to the line, dropping
        // the rectangle picked before.
        assertEquals(listOf(R.drawable.ic_line), model.state.value.shapeToolPanelState.shapes.filter { it.isSelect }.map { it.resourceId })
        // the shapes panel is closed and its animations ended, as the next test's rule waits for any recomposer at work
        tool(R.string.draw)
        compose.waitForIdle()
    }

    /**
     * Only the red channel is tested: below 60 counts as dark against the white source, and the
     * pixel's hex value is the failure message.
     */
    private fun assertDark(pixel: Int, dark: Boolean) =
        assertTrue(Integer.toHexString(pixel), (Color.red(pixel) < 60) == dark)
}
