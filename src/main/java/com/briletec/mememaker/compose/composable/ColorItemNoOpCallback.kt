package com.briletec.mememaker.compose.composable

/**
 * ColorItemState callback whose invoke ignores its argument and does nothing.
 */
object ColorItemNoOpCallback : (ColorItemState) -> Unit {
    override fun invoke(it: ColorItemState) { }
}
