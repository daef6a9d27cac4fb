/*
 * Fits a loaded picture inside a framed area that keeps clear of the system gesture and navigation
 * insets. Side paddings come from the gesture insets and the bottom offset from the navigation
 * bar. Inside the constrained box, the picture's aspect ratio picks between fill-height and
 * fill-width scaling. setPaddings then writes two remembered paddings that shrink the image so the
 * grid frame, whose width is radius, fits around it. The Image reads those paddings during the
 * same composition.
 */
package com.briletec.mememaker.compose.screen.expanded

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemGestures
import androidx.compose.foundation.layout.tappableElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.briletec.mememaker.compose.controls.LoaderPainter
import com.briletec.mememaker.compose.controls.grid
import com.briletec.mememaker.compose.utils.getRelativeHeight
import com.briletec.mememaker.compose.utils.getRelativeWidth

import kotlin.math.min

@Composable
fun TransformImage(state: ExpandScreenState, needSave: Boolean, savePicture: (Float, Float, Float, Float) -> Unit) {
    // A zero bottom tappable inset is taken to mean gesture navigation. Only then are the side
    // gesture insets applied as padding.
    val hasGestureBar = WindowInsets.tappableElement.getBottom(LocalDensity.current) == 0
    var startPadding = 0.dp
    var endPadding = 0.dp
    if (hasGestureBar) {
        startPadding = WindowInsets.systemGestures.asPaddingValues().calculateLeftPadding(LocalLayoutDirection.current)
        endPadding = WindowInsets.systemGestures.asPaddingValues().calculateRightPadding(LocalLayoutDirection.current)
        // Fall back to a fixed inset when the system reports no gesture area
        if (startPadding == 0.dp) {
            startPadding = 30.dp
        }
        if (endPadding == 0.dp) {
            endPadding = 30.dp
        }
    }

    val defaultPadding = 70.dp
    // getBottom returns pixels, so wrapping it as dp and dividing by density converts it. For
    // example, 126 px at density 3 gives 42.dp.
    val bottomPadding = WindowInsets.navigationBars.getBottom(LocalDensity.current).dp / LocalDensity.current.density
    val bottomGestureOffset = bottomPadding + defaultPadding

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = startPadding, top = 0.dp, end = endPadding, bottom = bottomGestureOffset)
    ) {
        state.imageUri?.let { uri ->
            val density = LocalDensity.current.density
            val painter = remember(uri) {
                LoaderPainter(
                    uri = uri,
                    preliminarySize = state.preliminarySize
                )
            }

            val intrinsicSize = painter.intrinsicSize
            // Before the painter knows its size, intrinsicSize is Unspecified and the image is
            // treated as square.
            val aspectRatio =
                if (intrinsicSize != Size.Unspecified) intrinsicSize.height / intrinsicSize.width else 1f
            // Compares the image's height-to-width ratio with the box's. For example, a 1000x2000
            // image (ratio 2) in a 1080x1800 box (ratio 1.67) is vertical, so it uses FillHeight.
            val isVertical = aspectRatio > constraints.maxHeight.toFloat() / constraints.maxWidth
            val fillType = if (isVertical) ContentScale.FillHeight else ContentScale.FillWidth

            val initialCornerToSide = 0.2f
            val scale = 2
            // The frame allowance is 40% of the smaller box side, in pixels. For a 1080x1800 box
            // that is min(432, 720) = 432.
            val difference = min(
                (constraints.maxWidth * initialCornerToSide * scale).toInt(),
                (constraints.maxHeight * initialCornerToSide * scale).toInt()
            )
            // Integer halving happens before the division by density, so 432 at density 3 gives
            // 72.dp. The value is remembered per difference and density, so it resets when either
            // changes.
            val radius = remember(difference, density) { mutableStateOf((difference / 2 / density).dp) }
            val verticalPadding = remember { mutableStateOf(0.dp) }
            val horizontalPadding = remember { mutableStateOf(0.dp) }
            // This runs on every composition and overwrites both paddings from the current
            // constraints and the current intrinsic size.
            setPaddings(constraints, intrinsicSize, difference, density, verticalPadding, horizontalPadding)

            Image(
                painter = painter,
                contentDescription = "bitmap",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = horizontalPadding.value, vertical = verticalPadding.value)
                    .grid(
                        padding = radius.value,
                        frameBackgroundColor = state.selectColor,
                        needSave = needSave,
                        backgroundId = state.background,
                        saveImageBorder = savePicture
                    ),
                contentScale = fillType
            )
        }
    }
}

// Centers the image by padding it either vertically or horizontally, depending on which side limits it
private fun setPaddings(
    constraints: Constraints,
    size: Size,
    difference: Int,
    density: Float,
    paddingVertical: MutableState<Dp>,
    paddingHorizontal: MutableState<Dp>
) {
    // The box is reduced by the frame allowance on both axes before the image is fitted.
    val adjustedHeight = constraints.maxHeight - difference
    val adjustedWidth = (constraints.maxWidth - difference).toFloat()
    val relativeHeight = size.getRelativeHeight(adjustedWidth)
    // Fitted to the reduced width the image is shorter than the reduced height, so width is the
    // limit and only vertical padding is kept; otherwise height limits and only horizontal padding
    // is kept. The other axis is reset to zero.
    if (relativeHeight < adjustedHeight) {
        paddingHorizontal.value = 0.dp
        // The frame allowance is added back, and the leftover height is split evenly above and
        // below, converted to dp. For example, if getRelativeHeight returns 324 for a width of
        // 648, the global height is 756 and the padding is (1800 - 756) / 6 = 174.dp.
        val newGlobalHeight = size.getRelativeHeight(adjustedWidth).toInt() + difference
        paddingVertical.value = ((constraints.maxHeight - newGlobalHeight).toFloat() / (2 * density)).dp
    } else {
        paddingVertical.value = 0.dp
        // This is the mirror case: width is fitted to the reduced height, then the leftover
        // horizontal space is halved into dp.
        val newGlobalWidth = size.getRelativeWidth(adjustedHeight.toFloat()).toInt() + difference
        paddingHorizontal.value = ((constraints.maxWidth - newGlobalWidth) / (2 * density)).dp
    }
}
