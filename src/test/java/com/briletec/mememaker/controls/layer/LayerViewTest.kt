/*
 * Exercises the undo history of LayerView: each edit to a text or image layer must be reverted in
 * reverse order, and a deleted layer must come back with its attached texts. Views are built on a
 * themed context and inspected through their bindings and properties, and texts() collects the
 * LayerTextView children currently attached.
 */
package com.briletec.mememaker.controls.layer

import android.app.Application
import android.graphics.Color
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briletec.mememaker.R
import com.briletec.mememaker.models.Alignment
import com.briletec.mememaker.models.AlignmentModel
import com.briletec.mememaker.models.ColorModel
import com.briletec.mememaker.models.FontModel
import com.briletec.mememaker.models.MemeModel
import com.briletec.mememaker.models.TextCoordinate
import com.briletec.mememaker.models.TextCoordinates
import com.briletec.mememaker.models.TextSettingsType
import com.briletec.mememaker.models.TextSizeModel
import com.briletec.mememaker.viewmodels.MemeViewModel
import com.briletec.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

// Application: ApplicationEx is not in the build yet; Utils.context is set as its start would.
// The layer views inflate through DataBindingUtil and the app's data-binding mapper.
@RunWith(AndroidJUnit4::class)
class LayerViewTest {

    private lateinit var layerView: LayerView

    @Before
    fun setUp() {
        layerView = LayerView(ContextThemeWrapper(Utils.context, R.style.AppTheme), null)
    }

    private fun texts() = layerView.children.filterIsInstance<LayerTextView>().toList()

    @Test
    fun revertUndoesEachTextChangeInTurn() {
        val text = layerView.addText(0f, 0f)
        // The edits below act on the checked view, so the new text is checked first.
        layerView.check(text.id)
        val tv = text.binding.tvText
        // Six properties are captured, one more than the check after the edits covers; gravity is
        // compared only during the reverts.
        val before = listOf(tv.text, tv.fontId, tv.textSize, tv.strokeWidth, tv.textColor, tv.gravity)

        layerView.changeText("NEW")
        layerView.changeTextFont(FontModel(R.font.lobster, "Lobster"))
        layerView.changeTextSize(TextSizeModel(currentSize = 40, currentStroke = 3))
        layerView.changeTextColor(ColorModel(Color.BLUE), TextSettingsType.TEXT)
        layerView.changeTextAlignment(AlignmentModel(Alignment.RIGHT, 0))
        assertEquals(listOf("NEW", R.font.lobster, 40f, 3, Color.BLUE), listOf(tv.text, tv.fontId, tv.textSize, tv.strokeWidth, tv.textColor))

        // Each revert takes back one change, newest first, down to the added text itself.
        val current = { listOf(tv.text, tv.fontId, tv.textSize, tv.strokeWidth, tv.textColor, tv.gravity) }
        // The size edit changes two properties. The compared tail therefore grows from gravity
        // alone to colour and gravity, then jumps by two to take in size and stroke, then adds the
        // font, and finally all six match.
        for (unchanged in listOf(5, 4, 2, 1, 0)) {
            layerView.revert()
            assertEquals(before.drop(unchanged), current().drop(unchanged))
        }
        // The text is still checked, so this removes it. The next two reverts first restore it and
        // then undo its addition, which leaves no history.
        layerView.removeCheckedView()
        assertEquals(0, texts().size)
        layerView.revert()
        assertEquals(1, texts().size)
        layerView.revert()
        assertEquals(0, texts().size)
        assertFalse(layerView.hasActions())
    }

    @Test
    fun revertRestoresAnImageEffectAndADeletedImageWithItsTexts() {
        val coordinates = TextCoordinates().apply { add(TextCoordinate(text = "CAPTION")) }
        // The meme carries one text coordinate, the caption that must reappear with the image
        // after it is restored.
        val image = layerView.addImage(0f, 0f, MemeViewModel(MemeModel(imageUri = "file:///a.png", width = 10, height = 10, textCoordinates = coordinates)))
        layerView.check(image.id)

        layerView.applyImageTransformation(2)
        assertEquals(2, image.transformationPosition)
        layerView.revert()
        // Reverting the effect sets the position to -1 rather than leaving it at 2.
        assertEquals(-1, image.transformationPosition)

        // The tag is read before removal so that the restored view can be found by it afterwards.
        val tag = image.tag
        layerView.removeCheckedView()
        assertNull(layerView.findViewWithTag(tag))
        layerView.revert()
        val restored = layerView.findViewWithTag<LayerImageView>(tag)
        assertEquals("file:///a.png", restored.imageUri)
        // Exactly one text view exists after the restore, the caption, and the image lists its id
        // as attached.
        assertEquals(listOf("CAPTION"), texts().map { it.binding.tvText.text })
        assertEquals(setOf(texts()[0].id), restored.attachedViewIds)
    }
}
