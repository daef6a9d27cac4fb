package com.briletec.mememaker.models

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.utils.AppUtils
import com.briletec.utils.Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
class FontsModelTest {

    @Test
    fun fontFromStorageIsCopiedIntoTheFontsFolderAndListedByName() = runBlocking {
        Utils.context = ApplicationProvider.getApplicationContext()
        val picked = File(Utils.context.cacheDir, "Picked Font.ttf").apply { writeBytes(byteArrayOf(0, 1, 0, 0, 7)) }

        val saved = AppUtils.saveFontToFile(Utils.context, Utils.uriFromFile(picked))!!
        val fonts = FontsModel.buildFonts(Utils.context)

        assertEquals(File(Utils.context.filesDir, "fonts/Picked Font.ttf"), saved)
        assertArrayEquals(picked.readBytes(), saved.readBytes())
        val custom = fonts.filterIsInstance<CustomFontModel>().single()
        assertEquals("Picked Font" to saved.path, custom.fontName to custom.fontFilePath)
        assertEquals(fonts.sortedBy { it.fontName }, fonts)
    }
}
