/*
 * Returns its string argument unchanged, typed as Any for callers that expect that type.
 */
package com.briletec.mememaker.compose.screen.setupfont

object StringIdentityFunction : (String) -> Any {
    override fun invoke(p1: String): Any = p1
}
