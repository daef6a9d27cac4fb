/*
 * Opens DownloadFontsActivity with the preview text "Hello" and checks that applying with no name
 * shows the name_must_be_filled error. It then types a name and a weight, waits for the preview to
 * change font, and applies. The result, read through the contract, must point at a non-empty file
 * named from the name and weight.
 */
package com.briletec.mememaker.screens

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.test.core.app.ApplicationProvider
import com.briletec.mememaker.compose.theme.appFontFamily
import com.briletec.mememaker.R
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.stubfonts.StubFonts
import java.io.File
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
class DownloadFontsActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun afterAnEmptyNameAKnownFontIsSavedAndReturned() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Runs before the activity is built, so it is in place when the font is requested later.
        StubFonts.install(context)
        val contract = DownloadFontsActivityContract()
        val activity = Robolectric.buildActivity(DownloadFontsActivity::class.java, contract.createIntent(context, DownloadFontsIn("Hello" as CharSequence))).setup().get()
        // The name is still empty here, so apply must show the error instead of finishing.
        compose.onNodeWithText(context.getString(R.string.apply_font)).performClick()
        waitUntil { compose.waitForIdle(); compose.onAllNodesWithText(context.getString(R.string.name_must_be_filled)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(R.string.font_name)).performClick()
        // Matching the label together with a set-text action picks the editable field rather than
        // other nodes showing the same text.
        compose.onNode(hasSetTextAction() and hasText(context.getString(R.string.font_name))).performTextInput("Comic Neue")
        compose.onNodeWithText(context.getString(R.string.next)).performClick()
        compose.onNode(hasSetTextAction() and hasText(context.getString(R.string.font_weight))).performTextInput("700")
        // the preview takes the font once the provider has answered
        waitUntil { compose.waitForIdle(); previewFont() != appFontFamily }
        compose.onNodeWithText(context.getString(R.string.done)).performClick()
        compose.onNodeWithText(context.getString(R.string.apply_font)).performClick()
        waitUntil { compose.waitForIdle(); activity.isFinishing }

        val out = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)!!
        // The file name is the typed name, a space, the weight and a trailing space, with no
        // extension.
        assertEquals("Comic Neue 700 ", File(out.path!!).name)
        assertTrue(File(out.path!!).length() > 0)
    }

    /**
     * Asks the "Hello" preview for its text layout and returns the font family of its style, which
     * the test compares with appFontFamily to see the picked font arrive.
     */
    private fun previewFont(): FontFamily? {
        val results = mutableListOf<TextLayoutResult>()
        compose.onNodeWithText("Hello").fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results.first().layoutInput.style.fontFamily
    }
}
