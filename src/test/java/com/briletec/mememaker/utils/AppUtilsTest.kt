package com.briletec.mememaker.utils

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.utils.CacheManager
import com.briletec.utils.Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppUtilsTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        Utils.context = context
    }

    // The editor's save: the rendered meme cached under the preview key, the file the preview shows.
    private fun renderedMeme(): File = runBlocking {
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.saveToCache("CACHE-KAY-PREVIEW")
        CacheManager.getFile("CACHE-KAY-PREVIEW")!!
    }

    @Test
    fun savedMemeLandsInTheGallery() = runBlocking {
        val meme = renderedMeme()
        val resolver = shadowOf(context.contentResolver)
        val entry = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
        val gallery = ByteArrayOutputStream()
        resolver.registerOutputStream(entry, gallery)

        assertEquals(entry, AppUtils.saveToGallery(context, meme))
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements.single().uri)
        assertArrayEquals(meme.readBytes(), gallery.toByteArray())
    }

    @Test
    fun shareOffersTheRenderedMemeThroughTheFileProvider() {
        val meme = renderedMeme()

        AppUtils.share(context, "", "Share", meme)

        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.briletec.mememaker.provider", stream.authority)
        assertArrayEquals(meme.readBytes(), context.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
    }
}
