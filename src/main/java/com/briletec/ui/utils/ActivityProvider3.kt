/*
 * Wraps a fixed activity as a function that returns it on every call.
 */
package com.briletec.ui.utils

import androidx.appcompat.app.AppCompatActivity

class ActivityProvider3(
    private val activity: AppCompatActivity
) : () -> AppCompatActivity? {
    override fun invoke(): AppCompatActivity? = activity
}
