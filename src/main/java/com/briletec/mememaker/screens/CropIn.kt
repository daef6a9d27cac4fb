/*
 * Carries the image uri, caller tag and requested crop width and height.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import java.io.Serializable

data class CropIn(val uri: Uri?, val tag: Long, val width: Int, val height: Int) : Serializable
