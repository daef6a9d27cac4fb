/*
 * Result handed back from the search screen: a URI and a meme.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import com.briletec.mememaker.models.MemeModel
import java.io.Serializable

data class SearchOut(val uri: Uri, val memeModel: MemeModel) : Serializable
