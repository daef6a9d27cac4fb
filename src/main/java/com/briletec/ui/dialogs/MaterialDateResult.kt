/*
 * Serializable outcome of a date picker: start and end in epoch millis, the dialog tag and the
 * button id, all nullable except tag. The single-date getters alias start, and the range getters
 * use start and end. Each Calendar or formatted string is rebuilt on every access and is null when
 * its source millis are null. extras is not serialized, so it survives only through toBundle and
 * fromBundle, which store it as a separate bundle entry.
 */
package com.briletec.ui.dialogs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.briletec.utils.Utils
import java.io.Serializable
import java.util.Calendar

data class MaterialDateResult(
    val start: Long? = null,
    val end: Long? = null,
    val tag: String = "",
    val id: Int? = null
) : Serializable {
    /**
     * Transient keeps the bundle out of serialization. Being declared in the body, it is also
     * outside equals, hashCode and copy.
     */
    @Transient
    var extras: Bundle? = null

    val date: Long? get() = start

    val pairDate: Pair<Long?, Long?> get() = Pair(start, end)

    val startDateCalendar: Calendar? get() = dateCalendar

    /**
     * Builds a new Calendar in the default time zone and locale each time it is read.
     */
    val dateCalendar: Calendar?
        get() = date?.let {
            Calendar.getInstance().apply {
                timeInMillis = it
            }
        }

    val endDateCalendar: Calendar?
        get() = end?.let {
            Calendar.getInstance().apply {
                timeInMillis = it
            }
        }

    val startDateFormat: String? get() = dateFormat

    /**
     * Null when there is no start date. Otherwise the millis are formatted with Utils.DATE_FORMAT.
     */
    val dateFormat: String? get() = date?.let { Utils.DATE_FORMAT.format(it) }

    val endDateFormat: String? get() = end?.let { Utils.DATE_FORMAT.format(it) }

    val startTimeFormat: String? get() = timeFormat

    val timeFormat: String? get() = date?.let { Utils.TIME_FORMAT.format(it) }

    val endTimeFormat: String? get() = end?.let { Utils.TIME_FORMAT.format(it) }

    /**
     * The parameter shadows the extras property. A null bundle is stored as a null entry under
     * KEY_EXTRAS.
     */
    fun toBundle(extras: Bundle? = null): Bundle =
        Bundle().apply {
            putSerializable(KEY_RESULT, this@MaterialDateResult)
            putBundle(KEY_EXTRAS, extras)
        }

    /**
     * Removes KEY_RESULT from the caller's own extras bundle so merging can't overwrite the
     * result. Extras are flattened into the intent, so fromIntent does not restore them.
     */
    fun toIntent(action: String, extras: Bundle? = null): Intent =
        Intent(action).apply {
            putExtra(KEY_RESULT, this@MaterialDateResult)
            extras?.remove(KEY_RESULT)
            extras?.let { putExtras(it) }
        }

    companion object {

        const val KEY_RESULT = "com.briletec.ui.dialogs.MaterialDateResult.KEY_RESULT"
        const val KEY_EXTRAS = "com.briletec.ui.dialogs.MaterialDateResult.KEY_EXTRAS"

        /**
         * The typed getSerializableExtra exists only from API 33. Older versions use a safe cast
         * that yields null on a type mismatch.
         */
        @Deprecated("Use setMaterialDateResultListener")
        fun fromIntent(intent: Intent?): MaterialDateResult? =
            if (Build.VERSION.SDK_INT >= 33)
                intent?.getSerializableExtra(KEY_RESULT, MaterialDateResult::class.java)
            else
                intent?.getSerializableExtra(KEY_RESULT) as? MaterialDateResult

        /**
         * extras is set after decoding because the transient field comes back null from
         * serialization.
         */
        fun fromBundle(bundle: Bundle?): MaterialDateResult? =
            if (Build.VERSION.SDK_INT >= 33)
                bundle?.getSerializable(KEY_RESULT, MaterialDateResult::class.java)?.apply {
                    extras = bundle.getBundle(KEY_EXTRAS)
                }
            else
                (bundle?.getSerializable(KEY_RESULT) as? MaterialDateResult)?.apply {
                    extras = bundle.getBundle(KEY_EXTRAS)
                }
    }
}
