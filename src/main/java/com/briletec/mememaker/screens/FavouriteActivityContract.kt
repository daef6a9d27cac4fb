/*
 * Launch contract for FavouriteActivity that takes no real input and yields a
 * FavouriteActivityOut. The input is ignored when the intent is built.
 */
package com.briletec.mememaker.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.mememaker.models.MemeModel
import com.briletec.utils.intent

class FavouriteActivityContract : ActivityResultContract<Any?, FavouriteActivityOut?>() {

    override fun createIntent(context: Context, input: Any?): Intent {
        return intent(FavouriteActivity::class, null, null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): FavouriteActivityOut? {
        // Cancelled results, or results with no data Uri, give null.
        if (resultCode != Activity.RESULT_OK)
            return null

        val uri = intent?.data ?: return null
        val extras = intent.extras
        // API 33 added the typed getSerializable overload; older versions use the deprecated
        // untyped one with a safe cast. A missing or mistyped extra falls back to a default
        // MemeModel() instead of null.
        val memeModel = (if (Build.VERSION.SDK_INT >= 33)
            extras?.getSerializable("model", MemeModel::class.java)
        else
            extras?.getSerializable("model") as? MemeModel) ?: MemeModel()

        return FavouriteActivityOut(uri, memeModel)
    }
}
