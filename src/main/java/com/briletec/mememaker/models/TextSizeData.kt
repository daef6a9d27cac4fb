/*
 * Serializable bounds for text size and stroke, each stored as a (from, to) pair.
 */
package com.briletec.mememaker.models

import java.io.Serializable

data class TextSizeData(
    val sizeRange: Pair<Int, Int> = 8 to 28,
    val strokeRange: Pair<Int, Int> = 0 to 5
) : Serializable
