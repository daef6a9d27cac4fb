/*
 * Builds a framed, padded modifier whose border insets are held in four per-side states that both
 * pointer-input handlers receive. The modifier chain tiles the optional resource bitmap behind
 * everything, then draws the border, frame background and seine inside the outer padding. The
 * content sits inside the inner padding. ImageBorderDrawer reads the same states when drawing, and
 * saveImageBorder is handed to it together with needSave.
 */
package com.briletec.mememaker.compose.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.compose.utils.bitmapFromResources

internal class GridBorderModifier(
    private val backgroundId: Int?,
    private val padding: Dp,
    private val color: Color,
    private val strokeWidth: Dp,
    private val frameBackgroundColor: Color,
    private val needSave: Boolean,
    private val saveImageBorder: (startBorderPadding: Float, topBorderPadding: Float, endBorderPadding: Float, bottomBorderPadding: Float) -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The four side states start at zero and are remembered across recompositions, so any
        // changes to them persist until the composable leaves composition.
        val startBorderPadding = remember { mutableStateOf(0.dp) }
        val topBorderPadding = remember { mutableStateOf(0.dp) }
        val endBorderPadding = remember { mutableStateOf(0.dp) }
        val bottomBorderPadding = remember { mutableStateOf(0.dp) }
        val touchHelper = remember { TouchHelper() }
        val bitmap = bitmapFromResources(backgroundId)
        // Both pointerInput blocks are keyed on padding, so their gesture handlers restart
        // whenever padding changes.
        val frameModifier = Modifier
            .pointerInput(padding, { ZoomGestureDetector(touchHelper, padding, startBorderPadding, endBorderPadding, topBorderPadding, bottomBorderPadding) })
            .pointerInput(padding, { paddingDragGesture(padding, touchHelper, startBorderPadding, topBorderPadding, endBorderPadding, bottomBorderPadding) })
            .drawRepeatBackground(bitmap)
            .padding(padding - startBorderPadding.value, padding - topBorderPadding.value, padding - endBorderPadding.value, padding - bottomBorderPadding.value)
            .borderWithTappable(color, strokeWidth.value)
            .background(frameBackgroundColor)
            .seine(strokeWidth.value * 2, color)
            .padding(startBorderPadding.value, topBorderPadding.value, endBorderPadding.value, bottomBorderPadding.value)

        // The drawer is rebuilt only when needSave or saveImageBorder changes. The state objects
        // it receives are the same remembered instances.
        val imageBorderDrawer = remember(needSave, saveImageBorder) {
            ImageBorderDrawer(
                needSave,
                saveImageBorder,
                startBorderPadding,
                topBorderPadding,
                endBorderPadding,
                bottomBorderPadding
            )
        }

        // drawWithContent is the last element of frameModifier, so the drawer works on the area
        // inside both paddings.
        return modifier.then(frameModifier.drawWithContent(imageBorderDrawer))
    }
}
