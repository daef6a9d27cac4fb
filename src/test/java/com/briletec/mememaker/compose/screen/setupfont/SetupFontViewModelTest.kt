/*
 * Drives SetupFontViewModel over a FontRepository with stub fonts installed. It checks which
 * weight gets committed and which error text appears for bad input. setUp builds a fresh model for
 * each test, and its repository runs coroutines on Dispatchers.Unconfined. errorAfter runs an
 * action, then idles the main looper until the model sets errorMessage or ten seconds pass, and
 * reads the info text shown under the font name.
 */
package com.briletec.mememaker.compose.screen.setupfont

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.R
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.compose.FontRepository
import com.briletec.mememaker.stubfonts.StubFonts
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SetupFontViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var model: SetupFontViewModel

    @Before
    fun setUp() {
        StubFonts.install(context)
        model = SetupFontViewModel(
            FontRepository(context, CoroutineScope(Dispatchers.Unconfined), RetainedLifecycleImpl()),
            SavedStateHandle()
        )
    }

    private fun errorAfter(action: () -> Unit): String? {
        action()
        val until = System.currentTimeMillis() + 10_000
        // The loop stops as soon as errorMessage is set or the deadline passes. It waits on
        // errorMessage but returns infoText, so on a timeout the result may be null and the
        // equality check fails instead of the test hanging.
        while (model.errorMessage == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return model.setupFontFlow.value.fontWeightModel.fontNameModel.infoText?.text
    }

    @Test
    fun aFontCommittedWithoutWeightKeepsNoEarlierWeight() {
        // Applies a change, waits until the model holds a different currentFontFamily object
        // (compared by identity), and only then commits with onDoneClick. This way each commit
        // sees the font that the change loaded.
        val loaded = { change: () -> Unit ->
            val before = model.currentFontFamily
            change()
            waitUntil { model.currentFontFamily !== before }
            model.onDoneClick()
        }
        loaded { model.onNameChange("Comic Neue"); model.onWeightChanged("700") }
        assertEquals("700", model.fontRepository.currentWeight)
        // Only the weight is cleared, so the commit must store an empty weight rather than keep
        // 700, while the name stays Comic Neue.
        loaded { model.onWeightChanged("") }
        assertEquals("Comic Neue", model.fontRepository.currentName)
        assertEquals("", model.fontRepository.currentWeight)
    }

    @Test
    fun emptyNameMustBeFilled() {
        assertEquals(context.getString(R.string.name_must_be_filled), errorAfter { model.onWeightChanged("400") })
    }

    @Test
    fun weightAboveThousandIsOutOfRange() {
        model.onNameChange("Comic Neue")
        assertEquals(context.getString(R.string.out_of_range), errorAfter { model.onWeightChanged("1200") })
    }

    @Test
    fun unknownNameIsNotFound() {
        model.onNameChange("Nonexistent Sans")
        // The expected message takes the typed name and the weight 400 as its single formatted
        // argument.
        assertEquals(
            context.getString(R.string.could_not_find_font, "name = Nonexistent Sans; weight = 400"),
            errorAfter { model.onWeightChanged("400") }
        )
    }
}
