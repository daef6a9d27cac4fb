package com.briletec.mememaker.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.intent

/**
 * Opens the editor; its RESULT_OK with a data uri (the saved meme, in insert mode) gives an
 * EditorOut, anything else null.
 */
class EditorActivityContract : ActivityResultContract<EditorIn, EditorOut?>() {

    override fun createIntent(context: Context, input: EditorIn): Intent {
        return intent(EditorActivity::class, input.toBundle(), null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): EditorOut? {
        if (resultCode != Activity.RESULT_OK)
            return null
        return intent?.data?.let { EditorOut(it) }
    }
}
