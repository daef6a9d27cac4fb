/*
 * Hosts a view-based cropper inside Compose and pushes to it only the changes it has not applied
 * yet. On each recomposition, the current bitmap, selected ratio, reflect, rotate and apply values
 * are compared with those kept in a remembered CropImageWrapper, and the new ones are stored. One
 * flag per kind of change then goes to CropViewUpdater, which AndroidViewBinding runs as its
 * update step. The view also gets side padding that keeps it out of the edge gesture zones.
 */
package com.briletec.mememaker.compose.screen.crop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemGestures
import androidx.compose.foundation.layout.tappableElement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.canhub.cropper.CropImageView
import java.lang.ref.WeakReference

@Composable
fun CropImage(
    cropScreenState: CropScreenState,
    onSave: (CropImageView.CropResult) -> Unit,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val tappableThreeButton = WindowInsets.tappableElement.getBottom(density) == 0
    var gesturesLeftOffset = 0
    var gesturesRightOffset = 0
    // Without a tappable bottom bar, keep the crop area away from the edge gesture zones (90px if none reported)
    if (tappableThreeButton) {
        // Insets come in pixels, and dividing by density gives dp. For example, 48 px at density
        // 2.0 gives 24 dp, and the 90 px fallback at 2.0 gives 45 dp.
        WindowInsets.systemGestures.getLeft(density, layoutDirection).also { leftGesture ->
            gesturesLeftOffset = if (leftGesture > 0) {
                (leftGesture / density.density).toInt()
            } else {
                (90 / density.density).toInt()
            }
        }
        WindowInsets.systemGestures.getRight(density, layoutDirection).also { rightGesture ->
            gesturesRightOffset = if (rightGesture > 0) {
                (rightGesture / density.density).toInt()
            } else {
                (90 / density.density).toInt()
            }
        }
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = gesturesLeftOffset.dp,
                top = 0.dp,
                end = gesturesRightOffset.dp,
                bottom = 5.dp
            ),
        contentAlignment = Alignment.Center,
    ) {
        // This is null when no ratio item is selected, and null is compared and stored like any
        // other ratio.
        val selectedRatio = cropScreenState.cropRations.firstOrNull { item ->
            item.isSelect
        }
        // Keyed on onSave, so a different callback instance yields a new inflater, while the same
        // instance keeps the existing one.
        val inflater = remember(onSave) {
            CropperBindingInflater(onSave)
        }
        // Remembers the last applied values so the view is only updated for what changed
        val cropImageWrapper = remember { CropImageWrapper() }
        // The bitmap is held through a WeakReference. If it has been collected, get() returns
        // null, so any non-null current bitmap counts as new.
        val newImage = cropImageWrapper.image?.get() != cropScreenState.imageBitmap
        if (newImage) {
            cropImageWrapper.image = WeakReference(cropScreenState.imageBitmap)
        }
        val newRatio = cropImageWrapper.cropRatio != selectedRatio
        if (newRatio) {
            cropImageWrapper.cropRatio = selectedRatio
        }
        val newReflect = cropImageWrapper.reflect != cropScreenState.reflect
        if (newReflect) {
            cropImageWrapper.reflect = cropScreenState.reflect
        }
        val newRotate = cropImageWrapper.rotate != cropScreenState.rotate
        if (newRotate) {
            cropImageWrapper.rotate = cropScreenState.rotate
        }
        // Apply acts as an edge trigger. A false state resets the stored flag, so needToSave is
        // true only on the recomposition where applyImage turns from false to true, and it stays
        // false while applyImage remains true.
        if (!cropScreenState.applyImage) {
            cropImageWrapper.applyImage = false
        }
        val newApplyImage = cropImageWrapper.applyImage != cropScreenState.applyImage
        if (newApplyImage) {
            cropImageWrapper.applyImage = true
        }
        // A new CropViewUpdater carrying this pass's change flags is built on every recomposition.
        AndroidViewBinding(
            factory = inflater,
            modifier = Modifier.fillMaxSize(),
            update = CropViewUpdater(
                cropScreenState = cropScreenState,
                cropRatio = selectedRatio,
                needToUpdateImage = newImage,
                needToRatio = newRatio,
                needToUpdateReflect = newReflect,
                needToUpdateRotate = newRotate,
                needToSave = newApplyImage
            )
        )
    }
}
