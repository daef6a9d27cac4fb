/*
 * Maps any string to one fixed denial message; the argument to invoke is ignored.
 */
package com.briletec.ui.utils

fun interface DeniedMessageProvider2 : (String) -> CharSequence? {
    class DeniedMessageProviderImpl(private val deniedMsg: String) : DeniedMessageProvider2 {
        override fun invoke(it: String): CharSequence? {
            return deniedMsg
        }
    }
}
