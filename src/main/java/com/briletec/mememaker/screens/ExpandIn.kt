/*
 * Serializable input for ExpandActivityContract holding the Uri to open.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import java.io.Serializable

data class ExpandIn(val uri: Uri) : Serializable
