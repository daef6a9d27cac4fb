/*
 * Wraps an insets callback so that each insets change first recolors the navigation bar and then
 * runs onInsetsChanged.
 */
package com.briletec.ui.utils

import android.view.Window
import androidx.core.view.WindowInsetsCompat

internal fun edgeToEdgeInsetsHandler(
    window: Window,
    letNavBarColor: Int,
    letGestureBarColor: Int,
    onInsetsChanged: (insets: WindowInsetsCompat, isKeyboardShown: Boolean) -> WindowInsetsCompat
): (insets: WindowInsetsCompat, isKeyboardShown: Boolean) -> WindowInsetsCompat {
    return { insets, isKeyboardShown ->
        window.updateNavigationBarColor(
            if (insets.hasTappableElement) {
                letNavBarColor
            } else {
                letGestureBarColor
            }
        )
        onInsetsChanged(insets, isKeyboardShown)
        // Whatever onInsetsChanged returns is dropped, and the incoming insets pass through.
        insets
    }
}
