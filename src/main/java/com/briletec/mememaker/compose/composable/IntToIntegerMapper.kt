package com.briletec.mememaker.compose.composable

/**
 * Identity mapper that returns the given Int unchanged, so 7 maps to 7.
 */
object IntToIntegerMapper : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return value
    }
}
