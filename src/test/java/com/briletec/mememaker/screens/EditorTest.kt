package com.briletec.mememaker.screens

import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.briletec.mememaker.R
import com.briletec.mememaker.StandIn.Companion.startApp
import com.briletec.mememaker.StandIn.Companion.waitUntil
import com.briletec.mememaker.controls.layer.LayerImageView
import com.briletec.mememaker.controls.layer.LayerTextView
import com.briletec.mememaker.controls.layer.LayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorTest {

    @Test
    fun templateOpensWithItsTextBoxesAndAnAddedTextIsUndone() {
        val main = startApp()
        waitUntil { (main.findViewById<RecyclerView>(R.id.rv_memes)?.childCount ?: 0) > 0 }
        main.findViewById<RecyclerView>(R.id.rv_memes)!!.getChildAt(0).performClick()
        val next = shadowOf(main).nextStartedActivity
        val editor = Robolectric.buildActivity(EditorActivity::class.java, next).setup().get()
        val layers = editor.findViewById<LayerView>(R.id.layer_view)!!
        val texts = { layers.children.filterIsInstance<LayerTextView>().map { it.binding.tvText.text.toString() }.toList() }

        val template = editor.editorIn.memeModel
        assertEquals(1, layers.children.filterIsInstance<LayerImageView>().count())
        assertEquals(template.textCoordinates!!.map { it.text.orEmpty() }.sorted(), texts().sorted())

        editor.findViewById<android.view.View>(R.id.btn_add_text)!!.performClick()
        assertEquals(template.textCoordinates!!.size + 1, texts().size)
        editor.findViewById<Toolbar>(R.id.toolbar_activity)!!.menu.performIdentifierAction(R.id.action_revert, 0)
        assertEquals(template.textCoordinates!!.size, texts().size)
    }
}
