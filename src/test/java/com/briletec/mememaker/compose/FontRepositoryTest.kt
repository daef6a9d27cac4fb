package com.briletec.mememaker.compose

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.text.font.FontFamily
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.R
import com.briletec.mememaker.stubfonts.StubFonts
import com.briletec.utils.Utils
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
class FontRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var repository: FontRepository

    @Before
    fun setUp() {
        Utils.context = context
        StubFonts.install(context)
        repository = FontRepository(context, CoroutineScope(Dispatchers.Unconfined), RetainedLifecycleImpl())
    }

    private fun load(name: String, weight: String = "", italic: Boolean = false): Any? {
        var result: Any? = null
        repository.loadFont(name, weight, italic, { result = it }, { result = it })
        val until = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun knownFontFromTheProviderGivesATypeface() {
        assertTrue(load("Comic Neue", "700", italic = true) is FontFamily)
    }

    @Test
    fun unknownNameIsReportedNotFound() {
        assertEquals(context.getString(R.string.could_not_find_font, "name = Nonexistent Sans"), load("Nonexistent Sans"))
    }
}
