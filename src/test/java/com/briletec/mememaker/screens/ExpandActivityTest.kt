/*
 * Opens the expand screen through its activity contract on a black source picture, picks a colour
 * swatch, drags the picture's left border outward, applies, and checks the picture the contract
 * hands back. The Compose rule launches nothing: Robolectric builds the activity, and the rule
 * only finds its composition. The result is read from the file at the returned Uri's path and
 * checked by its size and edge pixels.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.StandIn.Companion.pngInCache
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.briletec.mememaker.R
import com.briletec.mememaker.StandIn.Companion.waitUntil
import kotlin.math.abs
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
class ExpandActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun draggedBorderGrowsThePictureInTheChosenColour() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val file = pngInCache("source.png", 100, 50, Color.BLACK)
        val contract = ExpandActivityContract()
        // setup() takes the activity through create, start, resume and visible, so its composition
        // exists before the first node lookup.
        val activity = Robolectric.buildActivity(ExpandActivity::class.java, contract.createIntent(context, ExpandIn(Uri.fromFile(file)))).setup().get()
        // the swatches carry no label: they are the colour panel's buttons, in the view model's order
        val red = activity.expandViewModel.colors.first { it.id == "Red_2" }
        compose.onNodeWithText(context.getString(R.string.color)).performClick()
        compose.onAllNodes(hasClickAction() and hasParent(hasScrollAction()))[activity.expandViewModel.colors.indexOf(red)].performClick()
        // drag the left border outward
        compose.onNodeWithContentDescription("bitmap").performTouchInput {
            down(Offset(5f, centerY))
            // The touch starts 5 px inside the left edge and moves ten times by -10 px, 100 px to
            // the left in all, so any added border is on the left, where pixel (2, 25) is sampled
            // below.
            repeat(10) { moveBy(Offset(-10f, 0f)) }
            up()
        }
        compose.onNodeWithContentDescription("apply").performClick()
        compose.waitForIdle()
        // the frame hands its borders over when it draws
        val view = activity.window.decorView
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        waitUntil { compose.waitForIdle(); activity.isFinishing }

        val out = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)!!
        val saved = BitmapFactory.decodeFile(out.uri.path)
        // Height stays 50 because only a side border was dragged. A width over 100 shows border
        // was added. The pixel two columns from the left is the new red border, while the one two
        // columns from the right is still the black source.
        assertEquals(50, saved.height)
        assertTrue(saved.width > 100)
        assertColour(red.background.toArgb(), saved.getPixel(2, 25))
        assertColour(Color.BLACK, saved.getPixel(saved.width - 2, 25))
    }

    // the cache keeps a JPEG: colours are compared per channel with a tolerance
    private fun assertColour(expected: Int, actual: Int) {
        // Only red, green and blue are compared, each allowed to differ by up to 12, and alpha is
        // ignored.
        listOf(Color::red, Color::green, Color::blue).forEach {
            assertTrue("${Integer.toHexString(actual)} is not ${Integer.toHexString(expected)}", abs(it(expected) - it(actual)) <= 12)
        }
    }
}
