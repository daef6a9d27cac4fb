/*
 * Starts CropActivity through its contract with a 300 × 120 source, picks the 1:1 ratio, applies,
 * and reads the result back through the same contract. The test waits for the loaded bitmap before
 * clicking. It keeps drawing the window until the activity finishes.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.StandIn.Companion.pngInCache
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.briletec.mememaker.R
import com.briletec.mememaker.StandIn.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun ratioOneToOneGivesASquare() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = pngInCache("crop_source.png", 300, 120, Color.BLUE)
        val contract = CropActivityContract()
        // The tag 7 and the source size travel in CropIn; the tag must come back unchanged in the
        // result.
        val activity = Robolectric.buildActivity(CropActivity::class.java, contract.createIntent(context, CropIn(Uri.fromFile(file), 7L, 300, 120))).setup().get()
        waitUntil { compose.waitForIdle(); activity.cropViewModel.cropStateFlow.value.imageBitmap != null }
        compose.onNodeWithText(context.getString(R.string.ratio)).performClick()
        compose.onNodeWithText(context.getString(R.string.ratio_1_1)).performClick()
        compose.onNodeWithContentDescription("apply").performClick()
        val view = activity.window.decorView
        // the cropper's view crops as it draws
        waitUntil {
            compose.waitForIdle()
            // A fresh bitmap of the window's size is drawn on each poll.
            view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
            activity.isFinishing
        }

        // parseResult takes the result code and intent that Robolectric recorded for the finished
        // activity.
        val out = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertEquals(7L, out.tag)
        val cropped = context.contentResolver.openInputStream(out.result.uriContent!!).use(BitmapFactory::decodeStream)
        // From a 300 × 120 source, the 1:1 ratio must give equal sides.
        assertEquals(cropped.width, cropped.height)
    }
}
