/*
 * Builds the drawing screen. The stateful DrawScreen collects the view model's state and snackbar
 * flows, turns model methods into stable callbacks, hands over the finished result and guards
 * system back with a confirmation dialog. The stateless DrawScreen lays out a transparent Scaffold
 * with a close button in the top bar, the snackbar as its snackbar host and DrawScreenContent2 as
 * its body, and works out whether the shape tool panel is expanded. DrawToolPanelSelectableItem
 * maps each panel item type to its composable.
 */
package com.briletec.mememaker.compose.screen.draw

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.base.Identifiable
import com.briletec.mememaker.compose.composable.ColorItem
import com.briletec.mememaker.compose.composable.SnackbarEx
import com.briletec.mememaker.compose.composable.ColorItemState
import com.briletec.mememaker.compose.composable.SliderItem
import com.briletec.mememaker.compose.composable.SliderItemState
import com.briletec.mememaker.compose.composable.ToolPanelItem
import com.briletec.mememaker.compose.composable.ToolPanelSelectableItem
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState
import com.briletec.mememaker.compose.theme.TextStyles
import com.briletec.mememaker.compose.utils.LocalMemeColors
import com.briletec.ui.utils.cString

/**
 * Size of the box that centres the close button in the top bar.
 */
val stateLayerSize = 40.dp

/**
 * A confirmation dialog with empty title and text and only apply and cancel buttons; dismissing it
 * from outside counts as cancel.
 */
@Composable
fun DialogDraw(
    onApplyClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    val shape = RoundedCornerShape(10.dp)
    AlertDialog(
        onDismissRequest = onCancelClick,
        confirmButton = {
            ApplyButton {
                onApplyClick()
            }
        },
        dismissButton = {
            CancelButton {
                onCancelClick()
            }
        },
        title = { Unit },
        text = { Unit },
        shape = shape,
        backgroundColor = LocalMemeColors.current.backgroundDialogColor
    )
}

/**
 * Top-bar title in the app's title style and the theme's text colour.
 */
@Composable
fun DrawAppbarTitle() {
    Text(
        text = LocalContext.current.cString(R.string.painting),
        style = TextStyles.appBarTitle,
        color = LocalMemeColors.current.textColor
    )
}

/**
 * Screen entry point: hiltViewModel supplies the model by default, and setResult receives the
 * result Uri.
 */
@Composable
internal fun DrawScreen(
    model: DrawViewModel = hiltViewModel(),
    setResult: (Uri) -> Unit
) {
    // collectAsState without an initial value works only on a StateFlow, so both values are always
    // current and each emission recomposes this screen.
    val snackbarEvent by model.snackbarEventFlow.collectAsState()
    val state by model.state.collectAsState()
    // hasDraws is recomputed on every recomposition and decides whether the close button exists.
    val hasDraws = state.drawImageState.draws.isNotEmpty()
    // Keyed on hasDraws so the close button and its callback exist only while there is something
    // to revert. A null onBack hides the navigation icon entirely.
    val revert = remember(hasDraws) {
        if (hasDraws) model::revertPath else null
    }
    // Bound references are remembered so the lambdas keep their identity across recompositions and
    // children can skip recomposing.
    val onToolPanelItemClick = remember { model::clickToolPanelItem }
    val applyClick = remember { model::onApplyClick }
    val onSelectableClick = remember { model::onSelectableClick }

    // A null imageUri means no result yet. Uri.EMPTY means leave without a result, so it pops the
    // back stack instead of calling setResult. This runs in an effect, once for each imageUri
    // value.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    LaunchedEffect(state.imageUri) {
        state.imageUri?.let { imageUri ->
            if (imageUri != Uri.EMPTY) {
                setResult(imageUri)
            } else {
                // Without a dispatcher owner in composition, the Uri.EMPTY case does nothing.
                backDispatcher?.onBackPressed()
            }
        }
    }


    // Dialog visibility is local UI state and survives recomposition but not process death. Both
    // buttons reset it before acting, so the dialog never stays open after a choice.
    val openDialog = remember { mutableStateOf(false) }
    if (openDialog.value) {
        // Apply leaves the decision to model.onGoBack; cancel only closes the dialog and keeps the
        // draws.
        DialogDraw(
            onApplyClick = {
                openDialog.value = false
                model.onGoBack()
            },
            onCancelClick = {
                openDialog.value = false
            }
        )
    }

    // The snackbar goes in as content and becomes the Scaffold's snackbar host; the model itself
    // is passed down as the ChangeDrawData for DrawScreenContent2.
    DrawScreen(
        content = { SnackbarEx(event = snackbarEvent, onSnackbarDismiss = model::clearSnackbarEvent) },
        onBack = revert,
        onToolPanelItemClick = onToolPanelItemClick,
        onApplyClick = applyClick,
        onSelectableClick = onSelectableClick,
        state = state,
        data = model
    )

    // System back is intercepted only while draws exist, and asks for confirmation through the
    // dialog. With no draws it falls through to the normal back dispatch.
    BackHandler(enabled = state.drawImageState.draws.isNotEmpty()) {
        // The dialog then decides; this back press does nothing else.
        openDialog.value = true
    }

}

/**
 * Every input except state has a default, so this can render from a DrawScreenState alone, with no
 * callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DrawScreen(
    state: DrawScreenState,
    content: @Composable () -> Unit = {},
    data: ChangeDrawData? = null,
    onBack: (() -> Unit)? = null,
    onToolPanelItemClick: ((ToolPanelItem) -> Unit)? = null,
    onApplyClick: (() -> Unit)? = null,
    onSelectableClick: (Identifiable) -> Unit = {}
) {
    // Seeded once from the state. Later changes arrive only through the effect below, not by
    // re-reading the parameter.
    var showToolPanelExpandState by remember { mutableStateOf(state.shapeToolPanelState.showToolPanelExpand) }
    // Plain holder, not state: updating it must not trigger recomposition, only record the last
    // slider value.
    class SliderValueHolder {
        /**
         * Starts from the slider value at first composition, so the effect's first run sees no
         * change and takes the second branch.
         */
        var sliderValue = state.shapeToolPanelState.sliderState.value
    }
    val sliderHolder = remember { SliderValueHolder() }
    // A slider value change collapses the expanded tool panel. Otherwise, once the general panel
    // is collapsed, the expand state reverts to the shape panel's own flag. The holder remembers
    // the last seen slider value so the two cases can be told apart.
    LaunchedEffect(
        key1 = state.shapeToolPanelState.sliderState.value,
        key2 = state.toolPanelState.showToolPanelExpand,
        key3 = state.shapeToolPanelState.showToolPanelExpand
    ) {
        // Example: the slider moves from 5 to 6, the holder becomes 6 and the panel collapses; if
        // later only the general panel collapses with the slider still at 6, the shape panel's own
        // flag is copied.
        if (sliderHolder.sliderValue != state.shapeToolPanelState.sliderState.value) {
            sliderHolder.sliderValue = state.shapeToolPanelState.sliderState.value
            showToolPanelExpandState = false
        } else if (!state.toolPanelState.showToolPanelExpand) {
            // While the general panel is still expanded and the slider is unchanged, neither
            // branch runs and the local state keeps its value.
            showToolPanelExpandState = state.shapeToolPanelState.showToolPanelExpand
        }
    }

    // With a transparent scaffold and top bar, the content behind shows through; zero content
    // insets mean the Scaffold adds no inset padding to the body.
    Scaffold(modifier = Modifier.background(Color.Transparent), topBar = {
        TopAppBar(
            title = { DrawAppbarTitle() },
            navigationIcon = {
                if (onBack != null) {
                    // The fixed 40dp box sets the size of the slot around the icon button.
                    Box(
                        modifier = Modifier
                            .size(stateLayerSize),
                        contentAlignment = Alignment.Center
                    ) {
                        IconButton(onClick = onBack) {
                            Icon(
                                tint = LocalMemeColors.current.textColor,
                                imageVector = Icons.Rounded.Close,
                                contentDescription = LocalContext.current.cString(R.string.close)
                            )
                        }
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent
            ),
            windowInsets = WindowInsets(0, 0, 0, 0)
        )
    }, snackbarHost = content,
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        // DrawScreenContent2 returns a lambda that is invoked with the Scaffold's padding values;
        // it receives the worked-out local expand state, not the state's own flag.
        DrawScreenContent2(
            state,
            data,
            onSelectableClick,
            onToolPanelItemClick,
            onApplyClick,
            showToolPanelExpandState
        )(it)
    }
}

/**
 * Chooses a composable by the item's runtime type, so colour, stroke width, selectable and slider
 * items can share one call.
 */
@Composable
fun DrawToolPanelSelectableItem(
    item: Any,
    onSelectableClick: (Identifiable) -> Unit
) {
    // Every item except the slider gets a trailing 15dp gap. Any other type renders nothing.
    when (item) {
        is ColorItemState -> {
            ColorItem(state = item, onSelectableClick)
            Spacer(modifier = Modifier.width(15.dp))
        }
        is ItemStrokeWidthState -> {
            ItemStrokeWidth(state = item, selectHandler = onSelectableClick)
            Spacer(modifier = Modifier.width(15.dp))
        }
        is ToolPanelSelectableState -> {
            ToolPanelSelectableItem(state = item, function = onSelectableClick)
            Spacer(modifier = Modifier.width(15.dp))
        }
        is SliderItemState -> {
            // The slider reports value changes through the same onSelectableClick handler as the
            // other items.
            SliderItem(state = item, onValueChange = onSelectableClick)
        }
    }
}
