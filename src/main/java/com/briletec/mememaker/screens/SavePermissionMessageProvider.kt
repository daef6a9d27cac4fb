/*
 * Returns the permission_save_meme string from the preview activity, whatever permission name is
 * passed.
 */
package com.briletec.mememaker.screens

import com.briletec.mememaker.R
import com.briletec.ui.utils.cString

class SavePermissionMessageProvider(private val activity: PreviewActivity) : (String) -> CharSequence? {
    override fun invoke(permission: String): CharSequence? = activity.cString(R.string.permission_save_meme)
}
