/*
 * Callbacks for keyboard visibility; the show event carries the keyboard height.
 */
package com.briletec.mememaker.models

interface KeyboardController {
    fun onShowKeyboard(keyboardHeight: Int)
    fun onHideKeyboard()
}
