/*
 * Renders the expanded image screen through two overloads. The stateful one collects the view
 * model's screen state and snackbar event as Compose state. Once the state holds a return Uri, it
 * passes that Uri to setResult and draws nothing else; until then it forwards color selection and
 * saving to the view model. The stateless overload places everything in a transparent Scaffold,
 * and the preview drives it with fixed state and no-op callbacks.
 */
package com.briletec.mememaker.compose.screen.expanded

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.ColorItemState
import com.briletec.mememaker.compose.composable.SnackbarEx

@Composable
fun ExpandScreen(
    model: ExpandViewModel = hiltViewModel(),
    setResult : (Uri) -> Unit
) {
    // Collecting both flows makes this function recompose whenever a new state or snackbar event
    // is emitted.
    val state by model.expandedStateFlow.collectAsState()
    val snackbarEvent by model.snackbarEventFlow.collectAsState()
    val returnUri = state.returnUri
    // This check runs again on every recomposition, so setResult can be called more than once
    // while the state keeps the same Uri.
    if (returnUri != null) {
        setResult(returnUri)
    } else {
        // The snackbar is passed as a lambda so the stateless layout decides where it appears;
        // dismissing it clears the event in the view model.
        ExpandScreen(
            state,
            { SnackbarEx(event = snackbarEvent, onSnackbarDismiss = model::clearSnackbarEvent) },
            model::selectColor,
            model::savePicture
        )
    }
}

@Preview
@Composable
fun ExpandScreenPreview() {
    val bitmap = BitmapFactory.decodeResource(LocalContext.current.resources, R.drawable.empty_recommendations_hoder)
    val bitmapDrawable = BitmapDrawable(LocalContext.current.resources, bitmap)
    ExpandScreen(
        state = ExpandScreenState(
            "",
            emptyList(),
            Color.Unspecified,
            R.drawable.layer_background_grid_cell
        ),
        snackbarContent = {},
        selectColor = {},
        savePicture = {_,_,_,_ ->}
    )
}

@Composable
fun ExpandScreen(
    state: ExpandScreenState,
    snackbarContent: (@Composable () -> Unit)? = {},
    selectColor: (ColorItemState) -> Unit,
    savePicture : (ratioX : Float, ratioY : Float, imageWidthFactor : Float, imageHeightFactor : Float) -> Unit
) {
    // Zero content insets and a transparent container let the content fill the window and show
    // what lies beneath. A null snackbarContent leaves the snackbar host empty, and the lambda
    // built by ExpandedContentLambda is called at once with the Scaffold's padding.
    Scaffold(
        modifier = Modifier
            .background(Color.Transparent),
        topBar = {},
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        snackbarHost = { snackbarContent?.invoke() },
        containerColor = Color.Transparent,
        content = { ExpandedContentLambda(state, selectColor, savePicture)(it) }
    )
}
