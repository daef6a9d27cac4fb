/*
 * Checks that a FontHolder rebound from a chosen font to an unchosen one shows the new name and
 * hides the highlight, so no state from the earlier binding carries over.
 */
package com.briletec.mememaker.adapters.holders

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.R
import com.briletec.mememaker.models.FontModel
import com.briletec.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FontHolderTest {

    @Test
    fun recycledHolderShowsTheFontItIsBoundToNext() {
        // The theme wrapper lets the holder's views resolve AppTheme attributes; the trailing
        // lambda does nothing here.
        val holder = FontHolder(FrameLayout(ContextThemeWrapper(Utils.context, R.style.AppTheme))) {}

        holder.update(FontModel(R.font.lobster, "Lobster", isChosen = true))
        holder.update(FontModel(R.font.pacifico, "Pacifico"))

        // INVISIBLE rather than GONE is expected, so the highlight keeps its space in the layout.
        assertEquals("Pacifico", holder.binding.tvFont.text.toString())
        assertEquals(View.INVISIBLE, holder.binding.highlight.visibility)
    }
}
