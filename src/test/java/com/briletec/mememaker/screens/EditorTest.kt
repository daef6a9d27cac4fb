/*
 * Walks the editor from the main screen: the first template is tapped, and EditorActivity is built
 * from the intent main started. The tests check the template's layers, adding and reverting text,
 * the saved picture, the layer list feeding the draw, change and font tools, adding images from
 * three sources, the text dialog opened by a double tap, and the new meme style. Screens started
 * from the editor are not run; their intents are read from the shadow, and their answers are
 * handed back with receiveResult.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.StandIn.Companion.pngInCache
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import com.briletec.mememaker.R
import com.briletec.mememaker.StandIn.Companion.startApp
import com.briletec.mememaker.StandIn.Companion.outwaitSingleTap
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.controls.layer.LayerImageView
import com.briletec.mememaker.controls.layer.LayerTextView
import com.briletec.mememaker.controls.layer.LayerView
import com.briletec.mememaker.adapters.holders.ImageStructureHolder
import com.briletec.mememaker.adapters.holders.TextStructureHolder
import com.briletec.mememaker.dialogs.ActionsDialog
import com.briletec.mememaker.fragments.MemesFragment
import com.briletec.mememaker.dialogs.TextDialog
import com.briletec.mememaker.models.Settings
import java.time.Duration
import com.briletec.ui.dialogs.AlertFragment
import com.briletec.ui.controls.ProgressDrawable
import com.briletec.utils.CacheManager
import com.briletec.utils.Utils
import com.canhub.cropper.CropImage
import com.briletec.mememaker.dialogs.MemeStructuresDialog
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Only the saved-picture test asks for native graphics, since it compares real pixels.
 */
@RunWith(RobolectricTestRunner::class)
class EditorTest {

    // Main -> tap the first template: the editor it starts.
    private fun openTemplate(): EditorActivity {
        val main = startApp()
        waitUntil { (main.findViewById<RecyclerView>(R.id.rv_memes)?.childCount ?: 0) > 0 }
        main.findViewById<RecyclerView>(R.id.rv_memes)!!.getChildAt(0).performClick()
        // The editor is built from the very intent main started, so it gets the tapped template as
        // its input.
        val editor = Robolectric.buildActivity(EditorActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // A laid-out layer view is needed before the layers are looked at or touched.
        waitUntil { editor.findViewById<View>(R.id.layer_view)!!.width > 0 }
        return editor
    }

    @Test
    fun templateOpensWithItsTextBoxesAndAnAddedTextIsUndoneBeforeLeaving() {
        val editor = openTemplate()
        val layers = editor.findViewById<LayerView>(R.id.layer_view)!!
        // Read again on each call, as the layers change during the test.
        val texts = { layers.children.filterIsInstance<LayerTextView>().map { it.binding.tvText.text.toString() }.toList() }

        val template = editor.editorIn.memeModel
        assertEquals(1, layers.children.filterIsInstance<LayerImageView>().count())
        // Each text box shows its coordinate's text, with a missing text shown as empty; both
        // sides are sorted so the order of the children does not matter.
        assertEquals(template.textCoordinates!!.map { it.text.orEmpty() }.sorted(), texts().sorted())

        editor.findViewById<View>(R.id.btn_add_text)!!.performClick()
        assertEquals(template.textCoordinates!!.size + 1, texts().size)
        // The new box shows the double-tap prompt text, and only one box does.
        assertEquals(1, texts().count { it == editor.getString(R.string.to_double_tap_for_change_text) })
        // back deselects the new text, then asks before leaving unsaved changes
        repeat(2) { editor.onBackPressedDispatcher.onBackPressed() }
        waitUntil { editor.supportFragmentManager.findFragmentByTag("exitFromEditor") is AlertFragment }
        // Revert from the toolbar menu removes the added text.
        editor.findViewById<Toolbar>(R.id.toolbar_activity)!!.menu.performIdentifierAction(R.id.action_revert, 0)
        assertEquals(template.textCoordinates!!.size, texts().size)
        // With the change reverted, back now finishes the editor without asking.
        editor.onBackPressedDispatcher.onBackPressed()
        assertTrue(editor.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewTextLeftWithItsTipIsLeftOutOfTheSavedPicture() {
        val editor = openTemplate()
        // Saves, takes the screen the save starts off the queue so the next save waits for its
        // own, and decodes the picture cached under the preview key.
        fun saved(): Bitmap {
            editor.findViewById<View>(R.id.btn_save)!!.performClick()
            waitUntil { shadowOf(editor).peekNextStartedActivity() != null }
            shadowOf(editor).nextStartedActivity
            outwaitSingleTap()
            return BitmapFactory.decodeFile(CacheManager.getFile("CACHE-KAY-PREVIEW")!!.path)
        }
        // the template's picture has loaded
        val image = editor.findViewById<LayerView>(R.id.layer_view)!!.children.filterIsInstance<LayerImageView>().single()
        // The image is ready once its drawable is set and is no longer a ProgressDrawable.
        waitUntil { image.binding.ivImage.drawable.let { it != null && it !is ProgressDrawable } }
        outwaitSingleTap()
        val before = saved()
        editor.findViewById<View>(R.id.btn_add_text)!!.performClick()
        outwaitSingleTap()
        // The two pictures must match pixel for pixel, so the new text with its prompt adds
        // nothing to the save.
        assertTrue(before.sameAs(saved()))
    }

    // Opens the layer list and picks the first layer its holder kind shows.
    private fun pickLayer(editor: EditorActivity, holder: Class<*>) {
        editor.findViewById<Toolbar>(R.id.toolbar_activity)!!.menu.performIdentifierAction(R.id.action_structure, 0)
        waitUntil { editor.supportFragmentManager.fragments.any { it is MemeStructuresDialog } }
        // The dialog's list is filled after the dialog shows, so its rows are waited for.
        val list = editor.supportFragmentManager.fragments.filterIsInstance<MemeStructuresDialog>().single().binding.rvActions
        waitUntil { list.childCount > 0 }
        // Rows are told apart by the class of their view holder.
        list.children.first { holder.isInstance(list.getChildViewHolder(it)) }.performClick()
    }

    private fun clickTool(editor: EditorActivity, name: Int) {
        val tools = editor.findViewById<RecyclerView>(R.id.rv_tools)!!
        // The tool is looked up again on each poll, by its label, since the list can rebind its
        // rows.
        val tool = { tools.children.firstOrNull { it.findViewById<TextView>(R.id.tv_tool)?.text == editor.getString(name) } }
        // the edit panel has slid in
        waitUntil { tool()?.isShown == true && editor.findViewById<MotionLayout>(R.id.motionLayout)!!.currentState == R.id.edit_set }
        tool()!!.performClick()
    }

    @Test
    fun imagePickedInTheLayerListGoesToDrawAndTakesItsResult() {
        val editor = openTemplate()
        val layers = editor.findViewById<LayerView>(R.id.layer_view)!!
        val image = layers.children.filterIsInstance<LayerImageView>().single()

        pickLayer(editor, ImageStructureHolder::class.java)
        // Picking a row in the layer list makes that layer the checked one.
        waitUntil { layers.checkedView == image }

        clickTool(editor, R.string.draw)
        val draw = shadowOf(editor).nextStartedActivity
        assertEquals(DrawActivity::class.java.name, draw.component?.className)
        // The draw screen gets the image's uri as data and the layer's tag as the "tag" extra.
        assertEquals(image.imageUri, draw.data.toString())
        assertEquals(image.tag, draw.getLongExtra("tag", -1))

        val drawn = pngInCache("drawn.png", 40, 20)
        // The answer carries the layer's tag back with the drawn file's uri.
        shadowOf(editor).receiveResult(draw, Activity.RESULT_OK, Intent().setData(Uri.fromFile(drawn)).putExtra("tag", image.tag as Long))
        waitUntil { image.imageUri == Uri.fromFile(drawn).toString() }
    }

    @Test
    fun changeToolSendsTheImageLayerToCropActivityAndTakesItsSquare() {
        val editor = openTemplate()
        val image = editor.findViewById<LayerView>(R.id.layer_view)!!.children.filterIsInstance<LayerImageView>().single()
        pickLayer(editor, ImageStructureHolder::class.java)
        clickTool(editor, R.string.change)
        val started = shadowOf(editor).nextStartedActivity
        // CropActivity is started with the picked layer's tag as its "tag" extra.
        assertEquals(CropActivity::class.java.name to image.tag, started.component?.className to started.getLongExtra("tag", -1))

        // the result as CropActivity sets it (its compose screen never idles beside the editor)
        val square = Uri.fromFile(pngInCache("cropped.png", 30, 30))
        // The cropper's result holds the original uri, the cropped 30 × 30 file, no error, the
        // crop points, a 30 × 30 crop rectangle, no rotation, a 40 × 30 whole image, and sample
        // size 1.
        val result = CropImage.ActivityResult(Uri.parse(image.imageUri), square, null, FloatArray(8), Rect(0, 0, 30, 30), 0, Rect(0, 0, 40, 30), 1)
        // putExtras(started) copies the start intent's extras, the tag among them, into the
        // answer.
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, Intent().putExtras(started).putExtra("CROP_IMAGE_EXTRA_RESULT", result))
        waitUntil { image.imageUri == square.toString() }
        // The layer is reshaped to the square's 1:1 proportions.
        assertEquals(image.layoutParams.width, image.layoutParams.height)
    }

    @Test
    fun imagesFromTheGalleryAllTemplatesAndFavouritesAreAddedAsLayers() {
        val editor = openTemplate()
        val layers = editor.findViewById<LayerView>(R.id.layer_view)!!
        val template = editor.editorIn.memeModel
        // each source through the add-image actions: the screen it starts, the answer it gives
        val sources = listOf(
            R.string.take_from_gallery to { _: Intent -> Intent().setData(Utils.uriFromFile(pngInCache("picked.png", 40, 20))) },
            R.string.search_all_memes to { search: Intent ->
                assertEquals(SearchActivity::class.java.name to SearchIn(false, false), search.component?.className to SearchIn.fromBundle(search.extras!!))
                // The answer is a meme model under "model" with an empty data uri; the editor's
                // own template is reused for it.
                Intent().setData(Uri.EMPTY).putExtra("model", template)
            },
            R.string.add_from_favorites to { favourites: Intent ->
                assertEquals(FavouriteActivity::class.java.name, favourites.component?.className)
                Intent().setData(Uri.EMPTY).putExtra("model", template)
            },
        )
        sources.forEachIndexed { i, (name, answer) ->
            // the button takes one tap in 400 ms
            Thread.sleep(400)
            editor.findViewById<View>(R.id.btn_add_image)!!.performClick()
            waitUntil { editor.supportFragmentManager.fragments.any { it is ActionsDialog } }
            val actions = editor.supportFragmentManager.fragments.filterIsInstance<ActionsDialog>().single().binding.rvActions
            waitUntil { actions.childCount > 0 }
            // The action is chosen by its label, not by its position in the list.
            actions.children.first { it.findViewById<TextView>(R.id.tv_action)?.text == editor.getString(name) }.performClick()
            val started = shadowOf(editor).nextStartedActivity
            shadowOf(editor).receiveResult(started, Activity.RESULT_OK, answer(started))
            // Round i ends with i + 2 image layers, the template's own image plus i + 1 added
            // ones. It also ends with the actions dialog closed, so the next round opens a fresh
            // one.
            waitUntil { layers.children.filterIsInstance<LayerImageView>().count() == i + 2 && editor.supportFragmentManager.fragments.none { it is ActionsDialog } }
        }
    }

    @Test
    fun theFavouritesScreenKeepsOneListWhenRecreated() {
        val favourites = Robolectric.buildActivity(FavouriteActivity::class.java).setup().recreate().get()
        // After recreate, the restored fragment must not be joined by a second list.
        assertEquals(1, favourites.supportFragmentManager.fragments.count { it is MemesFragment })
    }

    @Test
    fun fontFromStorageIsCopiedIntoTheFontsFolderAndApplied() {
        val editor = openTemplate()
        pickLayer(editor, TextStructureHolder::class.java)
        val text = editor.findViewById<LayerView>(R.id.layer_view)!!.checkedView as LayerTextView
        clickTool(editor, R.string.font)
        val pager = editor.findViewById<ViewGroup>(R.id.viewpager)!!
        // The item clicked is the parent of the download-font button, looked up again each time as
        // the pager fills in.
        val addFont = { pager.descendants.firstOrNull { it.id == R.id.btn_download_font }?.parent as View? }
        // MotionLayout moves its transition on at each drawn frame
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        waitUntil { editor.window.decorView.draw(frame); addFont()?.isShown == true }
        addFont()!!.performClick()
        waitUntil { shadowOf(editor).peekNextStartedActivity() != null }
        val getContent = shadowOf(editor).nextStartedActivity
        // Adding a font asks for a file with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.action)

        // A real font's bytes, taken from the lobster resource, are written under a name with a
        // space.
        val picked = File(editor.cacheDir, "Picked Font.ttf").apply { writeBytes(editor.resources.openRawResource(R.font.lobster).readBytes()) }
        shadowOf(editor).receiveResult(getContent, Activity.RESULT_OK, Intent().setData(Utils.uriFromFile(picked)))
        // The copy keeps the picked file's name inside a fonts folder under filesDir.
        val saved = File(editor.filesDir, "fonts/Picked Font.ttf")
        waitUntil { text.binding.tvText.fontFilePath == saved.path }
        // The copy is byte for byte the picked file.
        assertArrayEquals(picked.readBytes(), saved.readBytes())
    }

    @Test
    fun doubleTapOnATextOpensItsDialogWhoseTextReplacesIt() {
        val editor = openTemplate()
        val layers = editor.findViewById<LayerView>(R.id.layer_view)!!
        pickLayer(editor, TextStructureHolder::class.java)
        val text = layers.checkedView as LayerTextView
        val old = text.binding.tvText.text.toString()

        // The centre of the text layer, in the layer view's coordinates.
        val (x, y) = text.x + text.width / 2f to text.y + text.height / 2f
        val start = SystemClock.uptimeMillis()
        // Two taps: down at 0 ms, up at 50, down at 150 and up at 200, all measured from start.
        listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP).forEach { (t, action) ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t + start - SystemClock.uptimeMillis()))
            layers.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, x, y, 0))
        }
        waitUntil { editor.supportFragmentManager.fragments.any { it is TextDialog } }
        val dialog = editor.supportFragmentManager.fragments.filterIsInstance<TextDialog>().single()
        // The dialog opens with the layer's current text.
        assertEquals(old, dialog.binding.etText.text.toString())
        dialog.binding.etText.setText("NEW TEXT")
        dialog.binding.btnOk.performClick()
        waitUntil { text.binding.tvText.text.toString() == "NEW TEXT" }
    }

    @Test
    fun newMemeStyleLeavesATextStripAboveTheTemplate() {
        // Settings is shared by every test, so the flag is set back in finally even if an
        // assertion fails.
        Settings.isNewMemeStyle = true
        try {
            val editor = openTemplate()
            val layers = editor.findViewById<LayerView>(R.id.layer_view)!!
            val image = layers.children.filterIsInstance<LayerImageView>().single()
            val texts = layers.children.filterIsInstance<LayerTextView>().toList()
            // The new style adds one text box beyond the template's own.
            assertEquals(editor.editorIn.memeModel.textCoordinates!!.size + 1, texts.size)
            // At least one text ends at or above the image's top edge.
            assertTrue(texts.any { it.y + it.height <= image.y })
        } finally {
            Settings.isNewMemeStyle = false
        }
    }
}
