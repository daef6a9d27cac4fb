/*
 * Builds the view binding that hosts the cropper view and links its crop-complete event to a save
 * callback, with the signature a view-binding factory expects.
 */
package com.briletec.mememaker.compose.screen.crop

import android.view.LayoutInflater
import android.view.ViewGroup
import com.canhub.cropper.CropImageView
import com.briletec.mememaker.databinding.LayoutCropperBinding

class CropperBindingInflater(private val onSave: (CropImageView.CropResult) -> Unit) :
    (LayoutInflater, ViewGroup, Boolean) -> LayoutCropperBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attach: Boolean
    ): LayoutCropperBinding {
        val binding = LayoutCropperBinding.inflate(inflater, parent, attach)
        binding.cropImageView.apply {
            // The listener is set before the binding is returned, so every crop result the view
            // reports goes to onSave, and the view argument is ignored.
            setOnCropImageCompleteListener { _, result ->
                onSave(result)
            }
        }
        return binding
    }
}
