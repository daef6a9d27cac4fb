/*
 * Applies one batch of changes to the cropper view inside a layout binding, with boolean flags
 * choosing which steps run. The steps run in a fixed order: set the bitmap, set the aspect ratio,
 * flip, rotate 90 degrees, then start an asynchronous crop with the output options from the screen
 * state.
 */
package com.briletec.mememaker.compose.screen.crop

import com.canhub.cropper.CropImageView
import com.briletec.mememaker.R
import com.briletec.mememaker.compose.composable.ToolPanelSelectableState
import com.briletec.mememaker.databinding.LayoutCropperBinding

class CropViewUpdater(
    val cropScreenState: CropScreenState,
    val cropRatio: ToolPanelSelectableState?,
    val needToUpdateImage: Boolean,
    val needToRatio: Boolean,
    val needToUpdateReflect: Boolean,
    val needToUpdateRotate: Boolean,
    val needToSave: Boolean,
) : (LayoutCropperBinding) -> Unit {

    override fun invoke(binding: LayoutCropperBinding) {
        // Nothing runs unless there is both a bitmap and a selected ratio, even for flags that
        // have nothing to do with the ratio.
        if (cropScreenState.imageBitmap != null && cropRatio != null) {
            if (needToUpdateImage) {
                binding.cropImageView.setImageBitmap(cropScreenState.imageBitmap)
            }

            if (needToRatio) {
                // A textId not listed here leaves the current ratio unchanged.
                when (cropRatio.textId) {
                    R.string.ratio_free -> binding.cropImageView.clearAspectRatio()
                    R.string.ratio_original -> {
                        // Reads the view's whole-image rect after any new bitmap set above. For a
                        // 1200x800 image this sets 1200:800, and a null rect falls back to 1:1.
                        val rect = binding.cropImageView.wholeImageRect
                        binding.cropImageView.setAspectRatio(
                            rect?.width() ?: 1,
                            rect?.height() ?: 1
                        )
                    }
                    R.string.ratio_4_3 -> binding.cropImageView.setAspectRatio(4, 3)
                    R.string.ratio_1_1 -> binding.cropImageView.setAspectRatio(1, 1)
                    R.string.ratio_16_9 -> binding.cropImageView.setAspectRatio(16, 9)
                    R.string.ratio_3_4 -> binding.cropImageView.setAspectRatio(3, 4)
                    R.string.ratio_9_16 -> binding.cropImageView.setAspectRatio(9, 16)
                }
            }

            // Flips and rotations act on the view's current state, so each call with these flags
            // adds one more flip or one more 90-degree turn.
            if (needToUpdateReflect) {
                binding.cropImageView.flipImageHorizontally()
            }

            if (needToUpdateRotate) {
                binding.cropImageView.rotateImage(90)
            }

            if (needToSave) {
                binding.cropImageView.croppedImageAsync(
                    cropScreenState.options.outputCompressFormat,
                    cropScreenState.options.outputCompressQuality,
                    cropScreenState.options.outputRequestWidth,
                    cropScreenState.options.outputRequestHeight,
                    cropScreenState.options.outputRequestSizeOptions
                )
            }
        }
    }
}
