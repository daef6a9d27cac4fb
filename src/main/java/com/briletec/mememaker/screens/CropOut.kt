/*
 * Pairs the cropper's result with the tag the caller sent in.
 */
package com.briletec.mememaker.screens

import com.canhub.cropper.CropImageView
import java.io.Serializable

data class CropOut(val result: CropImageView.CropResult, val tag: Long) : Serializable
