/*
 * Contract that starts SearchActivity with SearchIn flags as extras and turns its result back into
 * a SearchOut.
 */
package com.briletec.mememaker.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.mememaker.models.MemeModel
import com.briletec.utils.intent

class SearchActivityContract : ActivityResultContract<SearchIn, SearchOut?>() {
    override fun createIntent(context: Context, input: SearchIn): Intent {
        // CLEAR_TOP clears any activities above an existing search screen in the task.
        return intent(SearchActivity::class, input.toBundle(), null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): SearchOut? = if (resultCode == Activity.RESULT_OK) {
        intent?.data?.let { uri ->
            val extras = intent.extras
            // API 33 and up use the typed getter; older releases cast the deprecated untyped one.
            val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) extras?.getSerializable("model", MemeModel::class.java) else extras?.getSerializable("model") as? MemeModel
            SearchOut(uri, model ?: MemeModel())
        }
    } else null
}
