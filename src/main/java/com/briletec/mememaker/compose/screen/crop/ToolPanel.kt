/*
 * Adapts the shared tool panel composable to the crop screen. It keeps a remembered flag for
 * whether the ratio row is expanded, and builds a panel state from three fixed tools plus one
 * expanded row of ratio items. Tapping the ratio tool toggles that flag locally before the click
 * is forwarded. Ratio selection and apply go straight to the caller's callbacks.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.ExpandedRowPanel
import com.briletec.mememaker.compose.composable.ToolPanelItem
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState
import com.briletec.mememaker.compose.composable.ToolPanelState
import com.briletec.mememaker.models.CropRatio

@Composable
fun ToolPanel(
    ratioItems: List<ToolPanelSelectableState>,
    toolPanelClick: (ToolPanelItem) -> Unit,
    toolPanelSelectableItemClick: (ToolPanelSelectableState) -> Unit,
    applyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This expansion flag is local UI state, kept across recompositions but not stored in the view
    // model.
    var isRatioShow by remember {
        mutableStateOf(false)
    }
    // Rebuilt on every recomposition from the current flag and ratioItems.
    val toolPanelState = ToolPanelState(
        toolPanelItems = toolPanelItems(isRatioShow),
        expandedPanels = listOf(ExpandedRowPanel(ratioItems)),
        showToolPanelExpand = isRatioShow,
    )
    // Fully qualified because this function has the same name in this package.
    com.briletec.mememaker.compose.composable.ToolPanel(
        state = toolPanelState,
        modifier = modifier,
        toolContent = { ToolPanelSelectableItemRenderer(toolPanelSelectableItemClick)(it) },
        onItemClick = { item: ToolPanelItem ->
            if (item.resourceId == R.drawable.ic_ratio) {
                // The toggle happens before forwarding. toolPanelClick still receives the ratio
                // item, although CropViewModel has no branch for it.
                isRatioShow = !isRatioShow
            }
            toolPanelClick(item)
        },
        onApplyClick = applyClick,
    )
}

/**
 * The ratio tool is shown selected exactly while the ratio row is expanded.
 */
fun toolPanelItems(isShow: Boolean) = listOf(
    ToolPanelItem(
        resourceId = R.drawable.ic_rotate,
        textId = R.string.rotate,
    ),
    ToolPanelItem(
        resourceId = R.drawable.ic_reflection,
        textId = R.string.reflect,
    ),
    ToolPanelItem(
        resourceId = R.drawable.ic_ratio,
        textId = R.string.ratio,
        isSelect = isShow,
    ),
)

@Preview
@Composable
fun ToolPanelPreview() {
    // Builds the list the same way CropViewModel's init does, with the first ratio selected.
    val ratios = CropRatio.entries
    val cropRatios = ArrayList<ToolPanelSelectableState>(ratios.size).also {
        ratios.forEachIndexed { index, ratio ->
            it += ToolPanelSelectableState(ratio.icon, ratio.title, index == 0)
        }
    }
    ToolPanel(cropRatios, {}, {}, {})
}
