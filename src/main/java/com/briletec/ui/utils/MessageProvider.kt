/*
 * Returns one fixed message for every key; the string argument is ignored.
 */
package com.briletec.ui.utils

fun interface MessageProvider : (String) -> CharSequence? {
    class MessageProviderImpl(private val message: String) : MessageProvider {
        override fun invoke(it: String): CharSequence? {
            return message
        }
    }
}
