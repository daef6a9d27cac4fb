/*
 * Reads EditorIn from the launching intent's extras, using bundle() instead when extras are null.
 */
package com.briletec.mememaker.screens

import com.briletec.utils.bundle

class EditorInProvider(private val activity: EditorActivity) : () -> EditorIn {

    override fun invoke(): EditorIn = (activity.intent.extras ?: bundle()).let { EditorIn.fromBundle(it) }
}
