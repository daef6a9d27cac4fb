/*
 * Predicate that accepts any view except an AppCompatTextView or a subclass of it.
 */
package com.briletec.ui.controls

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

object NonTextViewPredicate : (View) -> Boolean {
    override fun invoke(it: View) = it !is AppCompatTextView
}
