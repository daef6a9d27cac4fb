package com.briletec.mememaker.screens

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.briletec.mememaker.R
import com.briletec.mememaker.StandIn.Companion.startApp
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.controls.layer.LayerImageView
import com.briletec.mememaker.controls.layer.LayerTextView
import com.briletec.mememaker.controls.layer.LayerView
import com.briletec.mememaker.adapters.holders.ImageStructureHolder
import com.briletec.mememaker.dialogs.MemeStructuresDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorTest {

    // Main -> tap the first template: the editor it starts.
    private fun openTemplate(): EditorActivity {
        val main = startApp()
        waitUntil { (main.findViewById<RecyclerView>(R.id.rv_memes)?.childCount ?: 0) > 0 }
        main.findViewById<RecyclerView>(R.id.rv_memes)!!.getChildAt(0).performClick()
        val editor = Robolectric.buildActivity(EditorActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { editor.findViewById<View>(R.id.layer_view)!!.width > 0 }
        return editor
    }

    @Test
    fun templateOpensWithItsTextBoxesAndAnAddedTextIsUndone() {
        val editor = openTemplate()
        val layers = editor.findViewById<LayerView>(R.id.layer_view)!!
        val texts = { layers.children.filterIsInstance<LayerTextView>().map { it.binding.tvText.text.toString() }.toList() }

        val template = editor.editorIn.memeModel
        assertEquals(1, layers.children.filterIsInstance<LayerImageView>().count())
        assertEquals(template.textCoordinates!!.map { it.text.orEmpty() }.sorted(), texts().sorted())

        editor.findViewById<View>(R.id.btn_add_text)!!.performClick()
        assertEquals(template.textCoordinates!!.size + 1, texts().size)
        editor.findViewById<Toolbar>(R.id.toolbar_activity)!!.menu.performIdentifierAction(R.id.action_revert, 0)
        assertEquals(template.textCoordinates!!.size, texts().size)
    }

    @Test
    fun imagePickedInTheLayerListGoesToDrawAndTakesItsResult() {
        val editor = openTemplate()
        val layers = editor.findViewById<LayerView>(R.id.layer_view)!!
        val image = layers.children.filterIsInstance<LayerImageView>().single()

        editor.findViewById<Toolbar>(R.id.toolbar_activity)!!.menu.performIdentifierAction(R.id.action_structure, 0)
        waitUntil { editor.supportFragmentManager.fragments.any { it is MemeStructuresDialog } }
        val list = editor.supportFragmentManager.fragments.filterIsInstance<MemeStructuresDialog>().single().binding.rvActions
        waitUntil { list.childCount > 0 }
        list.children.first { list.getChildViewHolder(it) is ImageStructureHolder }.performClick()
        waitUntil { layers.checkedView == image }

        val tools = editor.findViewById<RecyclerView>(R.id.rv_tools)!!
        waitUntil { tools.children.any { it.findViewById<TextView>(R.id.tv_tool)?.text == editor.getString(R.string.draw) } }
        tools.children.first { it.findViewById<TextView>(R.id.tv_tool)?.text == editor.getString(R.string.draw) }.performClick()
        val draw = shadowOf(editor).nextStartedActivity
        assertEquals(DrawActivity::class.java.name, draw.component?.className)
        assertEquals(image.imageUri, draw.data.toString())
        assertEquals(image.tag, draw.getLongExtra("tag", -1))

        val drawn = File(editor.cacheDir, "drawn.png")
        drawn.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(editor).receiveResult(draw, Activity.RESULT_OK, Intent().setData(Uri.fromFile(drawn)).putExtra("tag", image.tag as Long))
        waitUntil { image.imageUri == Uri.fromFile(drawn).toString() }
    }
}
