/*
 * Launch contract for ExpandActivity that passes the input Uri and FLAG_ACTIVITY_CLEAR_TOP through
 * the intent helper.
 */
package com.briletec.mememaker.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent

class ExpandActivityContract : ActivityResultContract<ExpandIn, ExpandOut?>() {

    override fun createIntent(context: Context, input: ExpandIn): Intent {
        return intent(ExpandActivity::class, null, input.uri, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * Returns null unless the result code is RESULT_OK and the intent carries a data Uri;
     * otherwise wraps that Uri in ExpandOut.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ExpandOut? {
        if (resultCode != Activity.RESULT_OK)
            return null

        val uri = intent?.data ?: return null

        return ExpandOut(uri)
    }
}
