/*
 * Draws a row driven by a CheckedItemState, with a label that fills the free width and a checkbox
 * after it. The checkbox only shows state.isChecked, so the caller owns the checked state and must
 * update it from onCheckChange. Two previews show the checked and unchecked look, and
 * memesCheckboxColors maps theme colors onto the checkbox.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.utils.LocalMemeColors
import com.briletec.ui.utils.cString

@Composable
fun CheckableItem(
    state: CheckedItemState,
    modifier: Modifier = Modifier,
    onCheckChange: (Boolean) -> Unit
) {
    val color = LocalMemeColors.current
    val style = remember { TextStyles.body }
    // remember without keys keeps the first style and text color, so a later theme color change
    // does not reach the label while this item stays in composition.
    val textColor = remember { color.editTextColor }
    val context = LocalContext.current
    // Строка из ресурса имеет приоритет над явно заданным текстом
    val text = remember(state.textId, state.textString) {
        // Example: textId set with textString "Bold" gives the resource text, and both null gives
        // an empty label.
        state.textId?.let { context.cString(it) } ?: state.textString ?: ""
    }
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, modifier = modifier) {
        // weight(1f) lets the label take all width left after the checkbox, which pushes the box
        // to the row's end.
        Text(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            text = text,
            color = textColor,
            style = style
        )
        Checkbox(
            colors = memesCheckboxColors(),
            checked = state.isChecked,
            onCheckedChange = onCheckChange
        )
    }
}


@Composable
@Preview
fun CheckableItemPreview() {
    CheckableItem(
        state = CheckedItemState(
            id = "1",
            textId = R.string.italic,
            isChecked = true
        ),
        modifier = Modifier.padding(start = 5.dp), onCheckChange = {}
    )
}

@Composable
@Preview
fun CheckableItemPreview2() {
    CheckableItem(
        state = CheckedItemState(
            id = "1",
            textId = R.string.italic,
            isChecked = false
        ),
        modifier = Modifier.padding(start = 5.dp),
        onCheckChange = {}
    )
}

/**
 * Reads both colors from the current LocalMemeColors, so the checkbox follows the theme where it
 * is called.
 */
@Composable
fun memesCheckboxColors(): CheckboxColors = CheckboxDefaults.colors(
    checkedColor = LocalMemeColors.current.checkedColor,
    uncheckedColor = LocalMemeColors.current.uncheckedColor
)
