/*
 * Singleton (String) -> Unit that ignores its argument, for callers needing a no-op text handler.
 */
package com.briletec.mememaker.compose.screen.setupfont

object EmptyStringCallback : (String) -> Unit {
    override fun invoke(value: String) {}
}
