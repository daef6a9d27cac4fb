package com.briletec.ui.utils

import androidx.appcompat.app.AppCompatActivity

/**
 * PublishedApi so public inline functions can call it; always returns the receiver.
 */
@PublishedApi
internal fun AppCompatActivity.activityProvider(): () -> AppCompatActivity? = { this }
