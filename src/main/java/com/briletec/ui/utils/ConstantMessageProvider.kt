/*
 * Message provider that ignores the given name and always returns the fixed message.
 */
package com.briletec.ui.utils

class ConstantMessageProvider(private val message: String) : (String) -> CharSequence? {
    override fun invoke(dontAskName: String): CharSequence? = message
}
