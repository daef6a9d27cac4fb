/*
 * Renders one selectable stroke-width option as a clickable column holding a 40dp canvas preview
 * and a label, followed by a thin selection bar. A click passes this item's state to onClick. The
 * bar is coloured according to state.isSelect. The click handler and the draw lambda are wrapped
 * in remember, so each is rebuilt only when its own inputs change.
 */
package com.briletec.mememaker.compose.screen.draw

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.compose.composable.ParentDataConstrainsModifier
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.utils.LocalMemeColors

@Composable
fun ItemStrokeWidthContent2(
    modifier: Modifier,
    onClick: (ItemStrokeWidthState) -> Unit,
    state: ItemStrokeWidthState,
    brush: SolidColor,
    radius: Float,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .clickable(
                onClick = remember(onClick, state) { StrokeWidthClickAction(onClick, state) }
            )
            .padding(vertical = 5.dp),
        verticalArrangement = Arrangement.Top
    ) {

        Canvas(
            modifier = Modifier.size(40.dp),
            onDraw = remember(brush, radius) { CircleBrushDraw(brush, radius) }
        )
        Text(
            text = state.textResId?.let { stringResource(it) } ?: state.text ?: "",
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            color = LocalMemeColors.current.textColor,
            style = TextStyles.inter
        )
    }
    // Emitted after the Column as its sibling, so it is laid out by the caller's parent rather
    // than inside the clickable area.
    Box(
        modifier = Modifier
            .padding(start = 5.dp, top = 2.dp, end = 5.dp, bottom = 0.dp)
            .height(3.dp)
            .then(ParentDataConstrainsModifier())
            .fillMaxWidth()
            .background(
                if (state.isSelect) LocalMemeColors.current.selectColor else Color.Transparent,
                RoundedCornerShape(1.dp)
            )
    )
}
