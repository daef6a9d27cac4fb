/*
 * Menu item handler that hides the keyboard and then opens the system photo picker, limited to
 * images.
 */
package com.briletec.mememaker.fragments

import android.view.MenuItem
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.briletec.mememaker.R
import com.briletec.ui.utils.hideKeyboard

class PickImageMenuListener(private val fragment: SearchFragment) :
    (MenuItem) -> Boolean {
    override fun invoke(item: MenuItem): Boolean {
        // Matches the item id against the string resource R.string.search; every item, matched or
        // not, is reported as handled by returning true.
        if (item.itemId == R.string.search) {
            fragment.activity?.hideKeyboard()
            fragment.pickMediaLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        return true
    }
}
