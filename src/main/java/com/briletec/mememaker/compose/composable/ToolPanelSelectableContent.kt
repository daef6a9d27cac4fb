/*
 * Draws one tool panel entry: an icon with an optional caption, plus a thin bar that is colored
 * only while the entry is selected. The captured state supplies the icon, the caption and the
 * selection flag. A click anywhere in the column hands that same state to the optional handler.
 * The column and the bar are emitted side by side rather than nested, so how they are placed
 * relative to each other depends on the layout that invokes this.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.utils.LocalMemeColors

class ToolPanelSelectableContent(
    private val modifier: Modifier,
    private val onClick: ((ToolPanelSelectableState) -> Unit)?,
    private val state: ToolPanelSelectableState
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // The horizontal padding comes before clickable, so it lies outside the touch target. The
        // vertical padding comes after clickable, so it lies inside the clickable area.
        Column(
            modifier = modifier
                .padding(horizontal = 4.dp)
                .clickable { onClick?.invoke(state) }
                .padding(vertical = 5.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painter = painterResource(id = state.resourceId),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 10.dp, vertical = 5.dp)
            )
            // The caption is optional; with a null text id only the icon is shown.
            state.textId?.let {
                Text(
                    text = stringResource(id = it),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = LocalMemeColors.current.textColor,
                    style = TextStyles.inter
                )
            }
        }

        // A transparent color keeps the bar taking its 3 dp of height when the entry is
        // unselected, so selecting an entry does not shift the layout.
        val selectionColor = if (state.isSelect) {
            LocalMemeColors.current.selectColor
        } else {
            Color.Transparent
        }

        Box(
            modifier = Modifier
                .padding(start = 5.dp, top = 2.dp, end = 5.dp)
                .height(3.dp)
                .then(ParentDataConstrainsModifier())
                .fillMaxWidth()
                .background(
                    color = selectionColor,
                    shape = RoundedCornerShape(1.dp)
                )
        )
    }
}
