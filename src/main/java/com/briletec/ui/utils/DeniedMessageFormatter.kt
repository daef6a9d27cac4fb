/*
 * Returns a formatter that ignores the permission list and yields deniedMsg.
 */
package com.briletec.ui.utils

internal fun deniedMessageFormatter(deniedMsg: String): (deniedPermissions: List<String>) -> CharSequence? = {
    deniedMsg
}
