/*
 * Immutable value pairing a Uri with a Long tag, compared by value.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import java.io.Serializable

data class DrawOut(val uri: Uri, val tag: Long) : Serializable
