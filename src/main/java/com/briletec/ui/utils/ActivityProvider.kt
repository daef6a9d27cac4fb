/*
 * Supplies an activity through a zero-argument function, either as a class holding a fixed
 * activity or as a lambda made from an activity.
 */
package com.briletec.ui.utils

import androidx.appcompat.app.AppCompatActivity

class ActivityProvider(private val activity: AppCompatActivity) : (() -> AppCompatActivity?) {
    override fun invoke(): AppCompatActivity? = activity
}

@PublishedApi
internal fun AppCompatActivity.activityProvider(): () -> AppCompatActivity? = { this }
