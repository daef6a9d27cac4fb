/*
 * Hosts a Compose cropping screen and hands its outcome back to the launching screen. Launch-time
 * values are produced lazily by provider objects, and the view model comes from an injected
 * factory. When cropping ends, onCropImageComplete picks a result code from the error. It also
 * builds an intent with a cropper ActivityResult and the caller's tag, then finishes the activity.
 */
package com.briletec.mememaker.screens

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.briletec.mememaker.compose.screen.crop.CropViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CropActivity : Hilt_CropActivity() {

    @Inject
    lateinit var factory: CropViewModel.CropViewModelFactory
    val bundle by lazy(CropIntentBundleProvider(this))
    val uri by lazy(CropSourceUriProvider(this))
    val options: CropImageOptions by lazy(CropOptionsProvider(this))
    val width by lazy(CropWidthProvider(this))
    val height by lazy(CropHeightProvider(this))

    val cropViewModel: CropViewModel by viewModels(factoryProducer = CropViewModelFactoryProvider(this))

    private fun getResultIntent(
        uri: Uri?,
        error: Exception?,
        cropPoints: FloatArray?,
        cropRect: Rect?,
        rotation: Int,
        wholeImageRect: Rect?,
        sampleSize: Int): Intent {
        // The launch uri goes first as the original image and the cropped output uri second, so
        // the caller receives both.
        val result = CropImage.ActivityResult(
            this@CropActivity.uri,
            uri,
            error,
            cropPoints,
            cropRect,
            rotation,
            wholeImageRect,
            sampleSize
        )
        return Intent().apply {
            // Copies every launch extra back, so the caller sees its own options and size keys
            // next to the result.
            putExtras(intent)
            putExtra("CROP_IMAGE_EXTRA_RESULT", result)
            // The tag is written out again explicitly; when the launch intent carried none, the
            // caller gets -1.
            val tag = intent.getLongExtra("tag", -1L)
            putExtra("tag", tag)
        }
    }

    /**
     * Passes each field of the cropper's result through unchanged.
     */
    fun onCropImageComplete(result: CropImageView.CropResult) {
        setResult(
            result.uriContent,
            result.error,
            result.cropPoints,
            result.cropRect,
            result.rotation,
            result.wholeImageRect,
            result.sampleSize
        )
    }

    private fun setResult(
        uri: Uri?,
        error: Exception?,
        cropPoints: FloatArray?,
        cropRect: Rect?,
        rotation: Int,
        wholeImageRect: Rect?,
        sampleSize: Int
    ) {

        // For example, a crop that failed with an exception gets 204, and a successful one gets
        // RESULT_OK. The result intent is built in both cases.
        val resultCode: Int = when {
            error == null -> RESULT_OK
            // cropper's error result code
            else -> 204
        }
        setResult(
            resultCode,
            getResultIntent(uri, error, cropPoints, cropRect, rotation, wholeImageRect, sampleSize)
        )
        // Finishing right after setting the result returns control to the launcher, so each launch
        // runs exactly one crop.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // CropThemeComposable yields a composable function, which is invoked at once to supply
            // the content.
            CropThemeComposable(this)()
        }
    }
}
