/*
 * Returns the same denied message for any name passed in.
 */
package com.briletec.ui.utils

class DeniedMessageProvider(private val deniedMsg: String) : (String) -> CharSequence? {
    override fun invoke(dontAskName: String): CharSequence? = deniedMsg
}
