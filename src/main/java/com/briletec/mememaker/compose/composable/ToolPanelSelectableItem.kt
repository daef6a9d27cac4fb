/*
 * Shows one selectable tool-panel entry, with three previews of it. The item builds a lambda with
 * ToolPanelSelectableContent from the modifier, the click function and the state, then runs it
 * inside a SimpleColumnLayout. The previews change only isSelect and textId, and each passes no
 * click function.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.controls.SimpleColumnLayout

/**
 * Wraps the item content in a SimpleColumnLayout. When function is null, the item has no click
 * handler, which is how every preview here renders it.
 */
@Composable
fun ToolPanelSelectableItem(
    state: ToolPanelSelectableState,
    modifier: Modifier = Modifier,
    function: ((ToolPanelSelectableState) -> Unit)? = null
) {
    SimpleColumnLayout {
        // ToolPanelSelectableContent returns a composable lambda, which is invoked at once so that
        // it emits inside the column.
        ToolPanelSelectableContent(modifier, function, state)()
    }
}

@Preview
@Composable
fun ToolPanelSelectableItemPreview() {
    // Icon and label, with isSelect left at the state's default.
    ToolPanelSelectableItem(
        state = ToolPanelSelectableState(
            resourceId = R.drawable.ic_palette,
            textId = R.string.color
        ),
        function = null
    )
}

@Preview
@Composable
fun ToolPanelSelectableItemPreview2() {
    // Same item as the first preview with isSelect set, so the selected look can be compared side
    // by side.
    ToolPanelSelectableItem(
        state = ToolPanelSelectableState(
            resourceId = R.drawable.ic_palette,
            textId = R.string.color,
            isSelect = true
        ),
        function = null
    )
}

@Preview
@Composable
fun ToolPanelSelectableItemPreview3() {
    // Covers a null textId, showing the item with an icon and no label.
    ToolPanelSelectableItem(
        state = ToolPanelSelectableState(
            resourceId = R.drawable.ic_palette,
            textId = null,
            isSelect = true
        ),
        function = null
    )
}
