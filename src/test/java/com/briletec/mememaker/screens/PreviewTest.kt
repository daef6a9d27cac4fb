/*
 * Follows a template from the main list through the editor's save into the preview screen, then
 * tests what the preview does with the saved meme: showing, sharing, saving to the gallery,
 * rating, expanding, going home, and handing it back to an app that asked for a picture. savedFrom
 * builds each activity from the intent its predecessor started, and shared reads back the bytes a
 * share would send. The saved meme is read from the cache under the key the tests use.
 */
package com.briletec.mememaker.screens

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import com.briletec.mememaker.R
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.briletec.mememaker.StandIn.Companion.startApp
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.models.result
import com.briletec.utils.CacheManager
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewTest {

    // Main -> tap the first template -> editor -> save: the preview the editor starts.
    private fun savedFrom(main: MainActivity): Pair<EditorActivity, PreviewActivity> {
        // The safe call counts a missing list as empty, so the wait also covers the list not
        // existing yet.
        waitUntil { (main.findViewById<RecyclerView>(R.id.rv_memes)?.childCount ?: 0) > 0 }
        main.findViewById<RecyclerView>(R.id.rv_memes)!!.getChildAt(0).performClick()
        val editor = Robolectric.buildActivity(EditorActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // laid out at the next frame
        waitUntil { editor.findViewById<View>(R.id.layer_view)!!.width > 0 }
        editor.findViewById<View>(R.id.btn_save)!!.performClick()
        // peekNextStartedActivity only looks, so the start stays queued for the
        // nextStartedActivity read below.
        waitUntil { shadowOf(editor).peekNextStartedActivity() != null }
        val next = shadowOf(editor).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, next.component?.className)
        return editor to Robolectric.buildActivity(PreviewActivity::class.java, next).setup().get()
    }

    // Taps share: the bytes that the chooser's ACTION_SEND stream opens to.
    private fun shared(preview: PreviewActivity): ByteArray {
        preview.findViewById<View>(R.id.btn_share)!!.performClick()
        // The share button starts a chooser, and the real send Intent travels inside it as
        // EXTRA_INTENT.
        val send = shadowOf(preview).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return preview.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.use { it.readBytes() }
    }

    @Test
    fun savedMemeIsSharedSavedToTheGalleryRatedOnceAndExpanded() {
        val (editor, preview) = savedFrom(startApp())
        val meme = CacheManager.getFile("CACHE-KAY-PREVIEW")!!.readBytes()
        val template = editor.editorIn.memeModel
        val repository = preview.presenterProvider.get().repository
        // Each call runs a fresh query for the template, blocking until the flow's first emission,
        // and takes the single meme's rating from it.
        val rating = { runBlocking { repository.getMemes(ids = listOf(template.id)).first().result()!!.single().rating } }

        val shown = preview.findViewById<SubsamplingScaleImageView>(R.id.iv_meme)!!
        // the view reads its picture in the background and sets it up as it draws
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        waitUntil { shown.draw(frame); shown.isReady }
        // sWidth is the source width the view decoded, which must match the saved meme's width.
        assertEquals(BitmapFactory.decodeByteArray(meme, 0, meme.size).width, shown.sWidth)
        assertArrayEquals(meme, shared(preview))

        val resolver = shadowOf(preview.contentResolver)
        val gallery = ByteArrayOutputStream()
        // Robolectric's resolver numbers inserts from 1, so this Uri is the row the first insert
        // returns, and this stream collects the bytes written to it.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery)
        preview.findViewById<View>(R.id.btn_save_to_gallery)!!.performClick()
        // Waiting for a full meme's byte count means the whole file reached the gallery stream.
        waitUntil { gallery.size() == meme.size }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements.single().uri)
        val texts = { (preview.window.decorView as ViewGroup).descendants.filterIsInstance<TextView>().map { it.text.toString() }.toList() }
        waitUntil { texts().containsAll(listOf(preview.getString(R.string.meme_was_saved), preview.getString(R.string.open))) }
        // After both a share and a save, the rating ends exactly one above the template's.
        waitUntil { rating() == template.rating + 1 }

        // the expanded picture comes back and is what the preview shows and shares
        preview.findViewById<View>(R.id.btn_expand)!!.performClick()
        waitUntil { shadowOf(preview).peekNextStartedActivity() != null }
        val expand = shadowOf(preview).nextStartedActivity
        assertEquals(ExpandActivity::class.java.name to Uri.fromFile(CacheManager.getFile("CACHE-KAY-PREVIEW")!!), expand.component?.className to expand.data)
        // meme + 0 appends one zero byte, so the file is one byte longer than the meme and the
        // share check can tell the expanded picture from the old one.
        val expanded = File(preview.cacheDir, "expanded.png").apply { writeBytes(meme + 0) }
        // The result goes to the exact intent the expand button started.
        shadowOf(preview).receiveResult(expand, Activity.RESULT_OK, Intent().setData(Uri.fromFile(expanded)))
        assertArrayEquals(expanded.readBytes(), shared(preview))

        preview.findViewById<Toolbar>(R.id.toolbar_activity)!!.menu.performIdentifierAction(R.id.action_go_home, 0)
        val home = shadowOf(preview).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // assertEquals on the whole flags value means no other flag may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, home.flags)
    }

    @Test
    fun insertModeHandsTheMemeBackToTheCallingApp() {
        // Starting main with ACTION_GET_CONTENT for images puts it in the mode where the preview's
        // send button hands the meme back.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_GET_CONTENT).setType("image/*")).setup()
        val (_, preview) = savedFrom(main.get())

        preview.findViewById<View>(R.id.btn_send)!!.performClick()
        waitUntil { preview.isFinishing }
        // The intent the preview started is handed to the same main activity through newIntent,
        // after which main's result is checked.
        main.newIntent(shadowOf(preview).nextStartedActivity)

        val result = shadowOf(main.get()).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(main.get()).resultCode)
        // Only the read-grant bit is checked, so other flags on the result may vary.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, result.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertArrayEquals(CacheManager.getFile("CACHE-KAY-PREVIEW")!!.readBytes(), main.get().contentResolver.openInputStream(result.data!!)!!.use { it.readBytes() })
    }
}
