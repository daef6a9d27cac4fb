/*
 * Exposes a FragmentActivity as an AppCompatActivity through a no-argument function.
 */
package com.briletec.ui.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

fun interface AppCompatActivityProvider2 : () -> AppCompatActivity? {
    class AppCompatActivityProviderImpl(private val activity: FragmentActivity) : AppCompatActivityProvider2 {
        override fun invoke(): AppCompatActivity? {
            // as? yields null, rather than throwing, when the FragmentActivity is not an
            // AppCompatActivity.
            return activity as? AppCompatActivity
        }
    }
}
