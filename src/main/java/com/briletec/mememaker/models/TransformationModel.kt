/*
 * Pairs an image transformation with a string resource name and a mutable chosen flag that starts
 * false.
 */
package com.briletec.mememaker.models

import androidx.annotation.StringRes
import com.briletec.ui.controls.ImageTransformation
import java.io.Serializable

data class TransformationModel(val transformation: ImageTransformation, @StringRes val nameId: Int, var isChosen: Boolean = false) : Serializable
