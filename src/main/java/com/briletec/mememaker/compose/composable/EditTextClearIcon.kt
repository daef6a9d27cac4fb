/*
 * Shows a clickable clear icon in an edit text only when the model allows it, the text is
 * non-empty and the field has focus. Tapping the icon passes an empty string to the change
 * callback.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.briletec.mememaker.compose.utils.LocalMemeColors

@Composable
fun EditTextClearIcon(
    model: EditTextViewModel,
    focused: State<Boolean>,
    onChangeText: (EditTextViewModel, String) -> Unit) {
    // Reading focused.value during composition makes the icon appear or vanish as focus changes.
    if (model.hasClearIcon && model.text.isNotEmpty() && focused.value) {
        Icon(imageVector = Icons.Filled.Clear,
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .clickable { onChangeText(model, "") },
            tint = LocalMemeColors.current.editTextColor
        )
    }
}
