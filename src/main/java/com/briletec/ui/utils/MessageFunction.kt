/*
 * Returns its stored message whatever permission list it is given.
 */
package com.briletec.ui.utils

class MessageFunction(
    private val message: String?,
) : ((List<String>) -> CharSequence?) {

    override fun invoke(it: List<String>): CharSequence? {
        return message
    }

}
