/*
 * Serializable value holding one Uri, so it can go into a Bundle or Intent.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import java.io.Serializable

data class EditorOut(val uri: Uri) : Serializable
