/*
 * Pairs an alignment with its icon resource and a mutable selection flag.
 */
package com.briletec.mememaker.models

import androidx.annotation.DrawableRes

import java.io.Serializable

class AlignmentModel(
    val alignment: Alignment,
    @DrawableRes val drawableId: Int,
    var isChosen: Boolean = false
) : Serializable
