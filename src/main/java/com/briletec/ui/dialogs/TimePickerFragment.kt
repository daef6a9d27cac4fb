/*
 * Shows a 24-hour time picker dialog seeded from a DateResult stored in the fragment arguments. It
 * reports the chosen hour and minute to the parent fragment manager as a fragment result. The
 * companion's args builders write those arguments, and the result key falls back to REQ_TIME_PICK
 * when no requestKey is given.
 */
package com.briletec.ui.dialogs

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class TimePickerFragment : DialogFragment() {

    /**
     * Starts with an empty bundle so that arguments is non-null even when the caller never
     * supplies one.
     */
    init {
        arguments = Bundle()
    }

    /**
     * Falls back to a default DateResult when the arguments hold none.
     */
    private val time: DateResult
        get() = DateResult.fromBundle(arguments) ?: DateResult()

    private val requestKey: String?
        get() = arguments?.getString("requestKey")

    /**
     * Takes the current date and sets the picked hour and minute, so seconds and milliseconds keep
     * their current values. A null tag becomes the string "null" in the result.
     */
    private fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        val cal = Calendar.getInstance()

        cal[Calendar.HOUR_OF_DAY] = hour
        cal[Calendar.MINUTE] = minute

        DateResult(cal, tag.toString()).also {
            parentFragmentManager.setFragmentResult(
                requestKey ?: REQ_TIME_PICK,
                it.toBundle(arguments)
            )
        }
    }

    /**
     * The last argument selects 24-hour view.
     */
    override fun onCreateDialog(inState: Bundle?): Dialog {
        val init = time
        return TimePickerDialog(context, ::onTimeSet,
            init.calendar[Calendar.HOUR_OF_DAY],
            init.calendar[Calendar.MINUTE], true)
    }


    companion object {
        const val REQ_TIME_PICK = "com.briletec.ui.dialogs.TimePickerFragment.REQ_TIME_PICK"

        /**
         * An hour or minute left null keeps the current clock value, and seconds and milliseconds
         * are zeroed. For example, args(hour = 9) called at 14:37:12 gives 09:37:00.000 today.
         */
        fun args(hour: Int? = null, minute: Int? = null, requestKey: String? = null): Bundle {
            val calendar = Calendar.getInstance()

            hour?.let { calendar[Calendar.HOUR_OF_DAY] = it }
            minute?.let { calendar[Calendar.MINUTE] = it }
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            return args(calendar, requestKey)
        }

        fun args(calendar: Calendar = Calendar.getInstance(), requestKey: String? = null): Bundle {
            return Bundle().also {
                DateResult(calendar).addToBundle(it)
                it.putString("requestKey", requestKey)
            }
        }
    }
}
