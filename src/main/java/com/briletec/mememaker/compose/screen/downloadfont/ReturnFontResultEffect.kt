/*
 * When the state holds a fontPath, sets RESULT_OK with that path as the fontFilePath extra and
 * finishes the activity. If the activity is null, both calls are skipped.
 */
package com.briletec.mememaker.compose.screen.downloadfont

import android.app.Activity
import android.content.Intent

import androidx.compose.runtime.State

suspend fun ReturnFontResultEffect(
    state: State<LoadFontState>,
    activity: Activity?,
) {
    if (state.value.fontPath != null) {
        activity?.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("fontFilePath", state.value.fontPath)
        )
        activity?.finish()
    }
}
