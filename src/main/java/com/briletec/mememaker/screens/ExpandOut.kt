/*
 * Serializable result of ExpandActivityContract holding the Uri sent back.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import java.io.Serializable

data class ExpandOut(val uri: Uri) : Serializable
