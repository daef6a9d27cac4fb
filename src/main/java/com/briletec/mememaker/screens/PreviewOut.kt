/*
 * Result of the preview screen, holding the URI of the returned image.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class PreviewOut(val uri: Uri) : Serializable
