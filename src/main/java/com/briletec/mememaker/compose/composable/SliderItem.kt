/*
 * Draws a horizontal slider over the range 1 to 51 in theme colours, in two forms. The state form
 * turns each drag into a copy of its SliderItemState and hands the float work to the float form.
 * The float form keeps its own float state and reports each new value after storing it.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.theme.MemeTheme
import com.briletec.mememaker.compose.utils.LocalMemeColors

@Composable
fun SliderItem(
    value: Float,
    onValueChange: ((Float) -> Unit)? = null
) {

    // Seeded from value only on first composition; later value arguments don't reset it, so the
    // thumb follows this local state.
    val state = remember {
        mutableFloatStateOf(value)
    }
    val currentValue = state.floatValue
    // Stores before notifying so the thumb moves even with no callback; rebuilt only when the
    // callback changes.
    val changeHandler: (Float) -> Unit = remember(onValueChange) {
        { newValue ->
            state.floatValue = newValue
            onValueChange?.invoke(newValue)
        }
    }
    Slider(
        value = currentValue,
        onValueChange = changeHandler,
        modifier = Modifier.padding(horizontal = 16.dp),
        valueRange = 1f..51f,
        steps = 0,
        colors = SliderDefaults.colors(
            thumbColor = LocalMemeColors.current.thumbColor,
            activeTrackColor = LocalMemeColors.current.activeTrackColor,
        ),
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, locale = "ru")
@Composable
fun SliderItemPreview() {
    MemeTheme(darkTheme = false) {
        SliderItem(15f) {}
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF000000, locale = "ru")
@Composable
fun SliderItemPreviewDark() {
    MemeTheme(darkTheme = true) {
        SliderItem(15f) {}
    }
}

@Composable
fun SliderItem(
    state: SliderItemState,
    onValueChange: ((Identifiable) -> Unit)? = null
) {
    val value = state.value
    // The copy keeps the id, so its serial matches the incoming state's.
    val changeHandler: (Float) -> Unit = remember(onValueChange, state) {
        { newValue ->
            onValueChange?.invoke(state.copy(value = newValue))
        }
    }
    SliderItem(value, changeHandler)
}
