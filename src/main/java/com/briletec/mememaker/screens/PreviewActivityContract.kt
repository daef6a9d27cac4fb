/*
 * Lets a caller launch the preview screen with a PreviewIn and read back a PreviewOut:
 * createIntent packs the input into the extras with FLAG_ACTIVITY_CLEAR_TOP, and parseResult wraps
 * the returned data URI.
 */
package com.briletec.mememaker.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.internal.StabilityInferred
import com.briletec.utils.intent

@StabilityInferred(parameters = 1)
class PreviewActivityContract : ActivityResultContract<PreviewIn, PreviewOut?>() {

    override fun parseResult(resultCode: Int, intent: Intent?): PreviewOut? {
        // A result counts only when it is RESULT_OK and carries a data URI; any other code, or
        // missing data, yields null.
        if (resultCode == Activity.RESULT_OK) {
            return intent?.data?.run {
                PreviewOut(this)
            }
        }
        return null
    }

    override fun createIntent(context: Context, input: PreviewIn): Intent {
        return intent(PreviewActivity::class, input.toBundle(), null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

}
