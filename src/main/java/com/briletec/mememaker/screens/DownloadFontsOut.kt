/*
 * Result of the font screen: the path of a font file, possibly null.
 */
package com.briletec.mememaker.screens

import java.io.Serializable

data class DownloadFontsOut(val path: String?) : Serializable
