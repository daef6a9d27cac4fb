/*
 * Returns the same save-denied string from the preview activity for any permission name passed in.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.R
import com.briletec.ui.utils.cString

class DeniedPermissionMessageProvider(private val activity: PreviewActivity) : (String) -> CharSequence? {
    override fun invoke(permission: String): CharSequence? = activity.cString(R.string.permission_save_meme_denied)
}
