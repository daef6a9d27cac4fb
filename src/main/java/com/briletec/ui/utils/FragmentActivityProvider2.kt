/*
 * Returns the fragment's current host activity as an AppCompatActivity, read anew on each call.
 */
package com.briletec.ui.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun interface FragmentActivityProvider2 : () -> AppCompatActivity? {
    class FragmentActivityProviderImpl(private val fragment: Fragment) : FragmentActivityProvider2 {
        override fun invoke(): AppCompatActivity? {
            // Gives null while the fragment is detached; a host that is not an AppCompatActivity
            // makes this cast throw.
            return fragment.activity as AppCompatActivity?
        }
    }
}
