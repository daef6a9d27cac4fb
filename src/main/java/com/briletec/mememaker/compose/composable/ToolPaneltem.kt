/*
 * Draws one tool panel entry as an icon over a label from a ToolPanelItem state, which supplies
 * resource ids, outer padding and a selection flag. The column is clickable and passes that same
 * state back through onClick, and a selected entry gets a rounded highlight behind its icon. The
 * two previews show the unselected and selected looks.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.briletec.mememaker.R
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.utils.LocalMemeColors

@Composable
fun ToolPanelItem(state: ToolPanelItem, modifier: Modifier = Modifier, onClick: ((ToolPanelItem)-> Unit)? = null) {
    // Modifier order matters here. The state padding comes before clickable, so it stays outside
    // the touch area and ripple. The fixed 4dp/5dp padding comes after clickable, so it is inside
    // the touch area and enlarges what can be tapped.
    Column(
        modifier
            .padding(
                start = state.paddingStart,
                top = state.paddingTop,
                end = state.paddingEnd,
                bottom = state.paddingBottom
            )
            .clickable {
                // clickable is applied even when onClick is null, so the entry still reacts to
                // touches but does nothing.
                onClick?.invoke(state)
            }.padding(start = 4.dp, top = 5.dp, end = 4.dp, bottom = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The background is added before the image padding, so the highlight spans the icon plus
        // 10dp on each side and 5dp above and below.
        val backgroundModifier = if (state.isSelect) Modifier.background(
            LocalMemeColors.current.rippleColor,
            shape = RoundedCornerShape(10.dp)
        ) else Modifier
        Image(
            painter = painterResource(state.resourceId),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .then(backgroundModifier)
                .padding(horizontal= 10.dp, vertical = 5.dp)
        )
        Text(
            text = stringResource(state.textId),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = LocalMemeColors.current.textColor,
            style = TextStyles.toolPanelStyle
        )
    }
}

@Preview
@Composable
fun ToolPanelItemPreview() = ToolPanelItem(
    ToolPanelItem(
        resourceId = R.drawable.ic_palette,
        textId = R.string.color
    )
)

@Composable
@Preview
fun ToolPanelItemPreview2() = ToolPanelItem(
    ToolPanelItem(
        resourceId = R.drawable.ic_palette,
        textId = R.string.color,
        isSelect = true
    )
)
