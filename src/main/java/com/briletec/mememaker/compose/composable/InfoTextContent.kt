/*
 * Renders the model's info text as a padded caption in the model's infoTextColor, inside an
 * animated-visibility scope. A click looks up the first string annotation that covers the tapped
 * character offset and branches on its tag.
 */
package com.briletec.mememaker.compose.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.briletec.mememaker.compose.screen.downloadfont.StringAnnotations
import com.briletec.mememaker.compose.theme.TextStyles

@Composable
fun AnimatedVisibilityScope.InfoTextContent(
    infoText: MutableState<AnnotatedString>,
    model: EditTextViewModel) {
    // Reading infoText.value here redraws the text whenever the state is replaced. A tap on an
    // unannotated character finds no range, so firstOrNull gives null and the when is skipped.
    ClickableText(
        text = infoText.value,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 3.dp),
        style = TextStyles.caption.copy(color = model.infoTextColor),
        onClick = {offset ->
            // Annotation tags are matched, but no action is taken for any of them
            infoText.value
                .getStringAnnotations(offset, offset)
                .firstOrNull()
                ?.let { range ->
                    when (range.tag) {
                        StringAnnotations.PHONE.annotation -> {}
                        StringAnnotations.URL.annotation -> {}
                        else -> {}
                    }
                }
        }
    )
}
