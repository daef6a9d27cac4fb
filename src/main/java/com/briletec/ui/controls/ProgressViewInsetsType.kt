package com.briletec.ui.controls

/**
 * Which window insets a ProgressView pads itself by; NAV_IME takes the larger of the navigation
 * bar and the keyboard.
 */
enum class ProgressViewInsetsType {
    STATUS_BAR,
    NAVIGATION_BARS,
    IME,
    NAV_IME
}
