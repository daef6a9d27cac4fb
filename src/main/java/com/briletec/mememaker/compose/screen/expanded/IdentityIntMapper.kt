/*
 * Function object returning its Int argument as is, e.g. 42 gives 42.
 */
package com.briletec.mememaker.compose.screen.expanded

object IdentityIntMapper : (Int) -> Int {
    override fun invoke(value: Int) = value
}
