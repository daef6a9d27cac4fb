/*
 * Holds a picked date, a tag and optional bounds, and moves it through a Bundle the same way as
 * the alert result. The object goes under one key and extras under another, and fromBundle
 * restores the transient extras after reading the object back. dateFormat and timeFormat render
 * calendar with the shared formats from Utils. Companion helpers shift a date back by a number of
 * years and build an error text.
 */
package com.briletec.ui.dialogs

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.briletec.utils.Utils
import java.io.Serializable
import java.util.Calendar

data class DateResult(
    val calendar: Calendar = Utils.date(true),
    val tag: String = "",
    val minDate: Calendar? = null,
    val maxDate: Calendar? = null
) : Serializable {

    /**
     * Transient, so it is restored only by fromBundle and is never filled by addToBundle.
     */
    @Transient
    var extras: Bundle? = null

    val dateFormat: String
        get() = Utils.DATE_FORMAT.format(calendar.time)
    val timeFormat: String
        get() = Utils.TIME_FORMAT.format(calendar.time)

    /**
     * Writes into the caller's bundle and returns that same bundle; a null args does nothing and
     * returns null.
     */
    fun addToBundle(args: Bundle?) = args?.also {
        it.putSerializable(KEY_RESULT, this)
    }

    fun toBundle(extras: Bundle? = null) = Bundle().apply {
        putSerializable(KEY_RESULT, this@DateResult)
        putBundle(KEY_EXTRAS, extras)
    }

    companion object {
        private const val KEY_RESULT =
            "com.briletec.ui.dialogs.DatePickerFragment.KEY_RESULT"
        private const val KEY_EXTRAS =
            "com.briletec.ui.dialogs.DatePickerFragment.KEY_EXTRAS"

        /**
         * A null errorId gives an empty string. Both ages win over both dates; for example, minAge
         * 18 and maxAge 65 format as getString(errorId, 18, 65) even when dates are also passed.
         */
        private fun buildError(
            context: Context,
            minAge: Int? = null,
            maxAge: Int? = null,
            minDate: Calendar? = null,
            maxDate: Calendar? = null,
            errorId: Int? = null,
        ) = if (errorId == null) "" else when {
            minAge != null && maxAge != null -> context.getString(errorId, minAge, maxAge)
            minDate != null && maxDate != null -> context.getString(
                errorId,
                Utils.DATE_FORMAT.format(minDate.time),
                Utils.DATE_FORMAT.format(maxDate.time)
            )

            else -> context.getString(errorId)
        }

        /**
         * For age 18, this is Utils.date(true) moved back 18 years.
         */
        fun fromAge(age: Int): Calendar = Utils.date(true).apply { add(Calendar.YEAR, -age) }

        fun fromBundle(args: Bundle?) = args?.let {
            val value =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(
                        KEY_RESULT,
                        DateResult::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable(KEY_RESULT) as? DateResult
                }?.apply {
                    extras = args.getBundle(KEY_EXTRAS)
                }
            value
        }

    }
}
