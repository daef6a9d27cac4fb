/*
 * Swaps a text view's content for a progress text, first saving the incoming text in a tag.
 */
package com.briletec.ui.utils

import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.widget.TextView
import com.briletec.ui.R
import com.briletec.ui.controls.ProgressDrawable

class ShowProgressTextAction(
    private val textView: TextView,
    private val progressText: SpannableString
) : (Editable) -> Unit {

    override fun invoke(text: Editable) {
        // A single character whose image span draws a ProgressDrawable is the progress text
        // itself; saving it would overwrite the stored text.
        if (text.length == 1) {
            val spans = text.getSpans(0, text.length, ImageSpan::class.java)
            if (spans.firstOrNull()?.drawable is ProgressDrawable) return

        }
        textView.setTag(R.string.tag_button_text, text)
        val progressWatcher = textView.getTag(R.string.tag_button_progress_watcher) as? TextWatcher

        // Detaching the watcher keeps it from firing on the swap.
        if (progressWatcher != null) {
            textView.removeTextChangedListener(progressWatcher)
        }
        textView.text = progressText
        if (progressWatcher != null) {
            textView.addTextChangedListener(progressWatcher)
        }
    }
}
