/*
 * Draws one selectable color swatch: a rounded 60 by 40 dp box filled with the state's background
 * and outlined with its stroke color, with a thin bar below that shows only when the state is
 * selected. Clicking the box passes the whole state back through onItemClick.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ColorItem(
    state: ColorItemState,
    onItemClick: (ColorItemState) -> Unit,
) {
    val shape = remember { RoundedCornerShape(13.dp) }
    val strokeColor = remember { mutableStateOf(SolidColor(state.strokeColor)) }
    // Keep the remembered brush in sync with the current stroke color
    when (strokeColor.value) {
        // SolidColor compares by its color, so when the stroke color is unchanged nothing is
        // written and the state is left as it is.
        SolidColor(state.strokeColor) -> {}
        else -> strokeColor.value = SolidColor(state.strokeColor)
    }
    // An unselected item still lays out the bar, only transparent, so selected and unselected
    // items keep the same height.
    val isSelectedColor = if(state.isSelected) state.isSelectedColor else Color.Transparent

// Rebuilt only when state or onItemClick changes; because the state is a data class, an equal copy
// reuses the same lambda.
val onColorClick = remember(state, onItemClick) { { onItemClick(state) } }

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Clipping comes before background and clickable, so both the fill and the click feedback
        // stay inside the rounded corners.
        Box(
            modifier = Modifier
                .width(60.dp)
                .height(40.dp)
                .clip(shape)
                .background(color = state.background)
                .clickable(
                    onClick = onColorClick
                )
                .border(2.dp, strokeColor.value, shape = shape)

        )
        Spacer(modifier = Modifier.height(5.dp))
        Box(
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .height(3.dp)
                .width(40.dp)
                .background(color = isSelectedColor, shape = RoundedCornerShape(13.dp))

        )

    }

}

@Preview
@Composable
fun ColorItemPreview() {
    ColorItem(
        state = ColorItemState(
            id = "1",
            background = Color.White,
            isSelected = false,
            strokeColor =  Color.Gray
        ),
        onItemClick = {}
    )
}

/**
 * Leaves strokeColor and isSelectedColor at their defaults, so the border is transparent and the
 * bar is black.
 */
@Preview
@Composable
fun ColorItemPreview2() {
    ColorItem(
        state = ColorItemState(
            id = "1",
            background = Color.Yellow,
            isSelected = true,
        ),
        onItemClick = {}
    )
}
