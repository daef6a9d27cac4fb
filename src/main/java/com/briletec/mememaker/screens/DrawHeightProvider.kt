/*
 * Reads the draw height int extra "keyHeight", giving 0 when it is absent.
 */
package com.briletec.mememaker.screens

class DrawHeightProvider(private val activity: DrawActivity) : () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra("keyHeight", 0)
}
