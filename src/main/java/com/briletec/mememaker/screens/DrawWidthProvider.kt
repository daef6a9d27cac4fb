/*
 * Reads the draw width int extra "keyWidth", giving 0 when it is absent.
 */
package com.briletec.mememaker.screens

class DrawWidthProvider(private val activity: DrawActivity) : () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra("keyWidth", 0)
}
