/*
 * Starts DrawActivity with the image Uri as intent data and tag, width and height as extras, then
 * reads back the returned Uri and tag.
 */
package com.briletec.mememaker.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class DrawActivityContract : ActivityResultContract<DrawIn, DrawOut?>() {

    override fun createIntent(context: Context, input: DrawIn): Intent =
        Intent(context, DrawActivity::class.java).apply {
            data = input.uri
            putExtra("tag", input.tag)
            putExtra("keyWidth", input.width)
            putExtra("keyHeight", input.height)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): DrawOut? {
        if (resultCode != Activity.RESULT_OK) return null
        val uri = intent?.data ?: return null
        // A result without the tag extra gets -1 as its tag.
        return DrawOut(uri, intent.getLongExtra("tag", -1L))
    }
}
