/*
 * Supplies an AppCompatActivity through a no-argument function; the nested implementation always
 * returns the activity it was constructed with.
 */
package com.briletec.ui.utils

import androidx.appcompat.app.AppCompatActivity

fun interface ActivityProvider4 : () -> AppCompatActivity? {
    class ActivityProviderImpl(private val activity:AppCompatActivity) : ActivityProvider4{
        override fun invoke(): AppCompatActivity? {
            return activity
        }
    }
}
