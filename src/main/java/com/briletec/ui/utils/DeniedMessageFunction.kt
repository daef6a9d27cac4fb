/*
 * Returns its stored denied message whatever permission list it receives.
 */
package com.briletec.ui.utils

class DeniedMessageFunction(
    private val deniedMsg: String?,
) : ((List<String>) -> CharSequence?) {

    override fun invoke(it: List<String>): CharSequence? {
        return deniedMsg
    }

}
