/*
 * Launches CropActivity for an image and turns its result into a CropOut. The cropper library's
 * own contract builds the options bundle, which is copied into an explicit intent along with the
 * tag and target size. Parsing delegates to the same library contract and recovers the tag.
 */
package com.briletec.mememaker.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.BundleCompat
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.briletec.mememaker.R
import com.briletec.ui.utils.color

class CropActivityContract : ActivityResultContract<CropIn, CropOut>() {

    override fun createIntent(context: Context, input: CropIn): Intent {
        // Shows guidelines, tints corners blue and starts the crop window at the image edges.
        val options = CropImageOptions()
            .apply {
                guidelines = CropImageView.Guidelines.ON
                borderCornerColor = color(R.color.blue_1)
                initialCropWindowPaddingRatio = 0f
            }
        val contractOptions = CropImageContractOptions(input.uri, options)
        // Only the options bundle is taken from the library's intent; its target is dropped so
        // CropActivity launches instead. Missing extras send a null bundle.
        val bundle = CropImageContract().createIntent(context, contractOptions).extras?.let {
            BundleCompat.getParcelable(it, "CROP_IMAGE_EXTRA_BUNDLE", Bundle::class.java)
        }
        return Intent(context, CropActivity::class.java).apply {
            putExtra("tag", input.tag)
            putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
            putExtra("keyWidth", input.width)
            putExtra("keyHeight", input.height)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CropOut {
        val cropResult = CropImageContract().parseResult(resultCode, intent)
        // A missing intent or tag yields -1.
        return CropOut(cropResult, intent?.getLongExtra("tag", -1) ?: -1)
    }
}
