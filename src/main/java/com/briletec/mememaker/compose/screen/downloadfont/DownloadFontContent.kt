/*
 * Renders the font download screen as a scrollable column driven by a LoadFontState and
 * caller-supplied callbacks. The state supplies the info message, the preview text and font
 * family, and the models for the font, weight and checkbox rows. The only state kept here is the
 * scroll position. Edits and toggles go out through onTextChanged and onCheckChange. Taps on the
 * font and weight rows call openSetupFont with the matching SetupFontDestination, and the apply
 * button calls onTextButtonClick.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.CheckableItem
import com.briletec.mememaker.compose.composable.EditTextField
import com.briletec.mememaker.compose.composable.editTextDownloadFontColors
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.theme.azureRadiance
import com.briletec.mememaker.compose.utils.LocalMemeColors
import com.briletec.ui.utils.cString

@Composable
fun DownloadFontContent(
    state: LoadFontState,
    modifier: Modifier = Modifier,
    onCheckChange: (Boolean) -> Unit,
    onTextChanged: (String) -> Unit,
    onTextButtonClick: () -> Unit,
    openSetupFont: (SetupFontDestination) -> Unit
) {
    val context = LocalContext.current
    // Keyed on the resource id, so the message is looked up again only when the state points to a
    // different info string.
    val info = remember(state.infoTextId) { context.cString(state.infoTextId) }
    // Remembered with no key, so the label is looked up once and reused on every recomposition.
    val applyText = remember { context.cString(R.string.apply_font) }
    // Built once. The padding comes before the background, so the blue rounded fill is drawn
    // inside the 20 dp side inset rather than under it.
    val buttonModifier = remember {
        Modifier
            .padding(horizontal = 20.dp)
            .height(50.dp)
            .fillMaxWidth()
            .background(azureRadiance, RoundedCornerShape(4.dp))
    }
    val colors = LocalMemeColors.current
    // Keyed on the font family, so the preview style is rebuilt, and the sample re-rendered,
    // whenever a different font is chosen.
    val exampleTextStyle = remember(state.fontFamily) {
        TextStyle(
            color = colors.editTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = state.fontFamily,
            textAlign = TextAlign.Center,
        )
    }
    // Cursor brush for the preview field, created once with the accent color.
    val colorPrimary = remember {
        SolidColor(azureRadiance)
    }
    val scrollState = rememberScrollState()
    // verticalScroll comes before imePadding and navigationBarsPadding. The keyboard and
    // navigation bar heights are therefore added as padding inside the scrolled content, letting
    // the lowest rows and the button scroll above them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp)
            .verticalScroll(scrollState)
            .imePadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = info,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyles.hintTextStyle()
        )

        // The sample text is shown in the chosen font. The value comes from state and each edit
        // goes to onTextChanged, so the field changes only after the caller updates exampleText.
        // maxLines = 2 limits its height.
        BasicTextField(
            value = state.exampleText,
            onValueChange = onTextChanged,
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth(),
            textStyle = exampleTextStyle,
            maxLines = 2,
            cursorBrush = colorPrimary
        )
        Spacer(modifier = Modifier.height(15.dp))
        // Tapping the font name row opens font setup instead of editing the text in place.
        EditTextField(
            model = state.fontNameModel,
            modifier = Modifier.clickable(onClick = { openSetupFont(SetupFontDestination.Font) }),
            colors = editTextDownloadFontColors()
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Same pattern for weight, routed to SetupFontDestination.Weight.
        EditTextField(
            model = state.weightModel,
            modifier = Modifier.clickable(onClick = { openSetupFont(SetupFontDestination.Weight) }),
            colors = editTextDownloadFontColors()
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The checked value comes from checkedModel, and toggles are only reported through
        // onCheckChange.
        CheckableItem(
            state = state.checkedModel,
            modifier = Modifier.padding(start = 5.dp),
            onCheckChange = onCheckChange
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The remembered modifier gives the apply button its height, width and blue rounded
        // background, and a tap calls onTextButtonClick.
        TextButton(
            onClick = onTextButtonClick,
            modifier = buttonModifier,
        ) {
            Text(
                text = applyText,
                textAlign = TextAlign.Center,
                style = TextStyles.textButtonStyle
            )
        }
    }
}
