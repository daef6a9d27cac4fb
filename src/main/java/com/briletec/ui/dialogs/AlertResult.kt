/*
 * Carries a dialog's outcome, its tag and any single or multiple choice selection through a
 * Bundle. toBundle stores the whole object as a Serializable under one key and optional extras
 * under another. fromBundle reads the object back, using the typed getter from API 33 on and a
 * cast before that. It then reattaches the extras, because they are not part of the serialized
 * form.
 */
package com.briletec.ui.dialogs

import android.os.Build
import android.os.Bundle
import java.io.Serializable

data class AlertResult(
    val dialogResult: DialogResult,
    val tag: String,
    val singleChooseResult: Int? = null,
    val multiChoiceCheckedIndices: Set<Int>? = null
) : Serializable {

    /**
     * Being transient, this is lost on serialization and only comes back when fromBundle copies it
     * from its separate key.
     */
    @Transient
    var extras: Bundle? = null

    fun toBundle(extras: Bundle? = null) = Bundle().apply {
        putSerializable(KEY_RESULT, this@AlertResult)
        putBundle(KEY_EXTRAS, extras)
    }

    companion object {
        private const val KEY_RESULT = "com.briletec.dialogs.AlertResult.KEY_RESULT"
        private const val KEY_EXTRAS = "com.briletec.dialogs.AlertResult.KEY_EXTRAS"

        /**
         * Gives null when args is null or the result entry is missing or of another type; extras
         * are attached only when an AlertResult is found.
         */
        fun fromBundle(args: Bundle?) = args?.let {
            val value =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(KEY_RESULT, AlertResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable(KEY_RESULT) as? AlertResult
                }?.apply {
                    extras = args.getBundle(KEY_EXTRAS)
                }
            value
        }
    }
}
