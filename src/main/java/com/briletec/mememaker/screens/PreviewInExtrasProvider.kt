/*
 * Parses PreviewIn from the intent extras, and falls back to bundle() when the extras are null.
 */
package com.briletec.mememaker.screens

import com.briletec.utils.bundle

class PreviewInExtrasProvider(private val activity: PreviewActivity) : () -> EditorIn {
    override fun invoke(): EditorIn = PreviewIn.fromBundle(activity.intent.extras ?: bundle())
}
