/*
 * The fragment's activity is read when the lambda is called, and null passes through.
 */
package com.briletec.ui.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

internal fun Fragment.fragmentActivityProvider(): () -> AppCompatActivity? = { activity as AppCompatActivity? }
