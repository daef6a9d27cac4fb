/*
 * Callback receiving the text layer that was double-tapped.
 */
package com.briletec.mememaker.controls.layer

fun interface OnTextDoubleTapListener {
    fun onDoubleTap(view: LayerTextView)
}
