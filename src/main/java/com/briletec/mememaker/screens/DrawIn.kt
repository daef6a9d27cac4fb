/*
 * Immutable value holding a Uri, a Long tag and an Int width and height.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import java.io.Serializable

data class DrawIn(val uri: Uri, val tag: Long, val width: Int, val height: Int) : Serializable
