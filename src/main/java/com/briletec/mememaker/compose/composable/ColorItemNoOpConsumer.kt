package com.briletec.mememaker.compose.composable

/**
 * Callback accepting a ColorItemState and discarding it without any effect.
 */
object ColorItemNoOpConsumer : (ColorItemState) -> Unit {
    override fun invoke(it: ColorItemState) { }
}
