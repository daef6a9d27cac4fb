/*
 * Serializable result pairing the returned Uri with the chosen MemeModel.
 */
package com.briletec.mememaker.screens

import android.net.Uri
import com.briletec.mememaker.models.MemeModel
import java.io.Serializable

data class FavouriteActivityOut(val uri: Uri, val memeModel: MemeModel) : Serializable
