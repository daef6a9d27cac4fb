/*
 * Pairs a name with its preShouldShowIsActive flag.
 */
package com.briletec.ui.utils

internal data class PreShouldShowResult(
    val preShouldShowIsActive: Boolean,
    val name: String
)
