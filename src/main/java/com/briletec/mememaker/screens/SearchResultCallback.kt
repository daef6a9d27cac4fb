/*
 * Activity-result callback that hands the possibly null SearchOut result, unchanged, to the main
 * activity's onSearchActivityResult.
 */
package com.briletec.mememaker.screens

import androidx.activity.result.ActivityResultCallback

class SearchResultCallback(private val activity: MainActivity) : ActivityResultCallback<SearchOut?> {
    override fun onActivityResult(result: SearchOut?) {
        activity.onSearchActivityResult(result)
    }
}
