/*
 * Returns a lambda yielding the receiver as AppCompatActivity, or null otherwise.
 */
package com.briletec.ui.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

@PublishedApi
internal fun FragmentActivity.appCompatActivityProvider(): () -> AppCompatActivity? = { this as? AppCompatActivity }
