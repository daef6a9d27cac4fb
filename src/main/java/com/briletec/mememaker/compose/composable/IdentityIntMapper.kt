/*
 * Maps each Int index to itself, so 3 returns 3.
 */
package com.briletec.mememaker.compose.composable

object IdentityIntMapper : (Int) -> Int {
    override fun invoke(index: Int) = index
}
