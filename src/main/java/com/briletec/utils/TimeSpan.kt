/*
 * Holds a duration split into months, days, hours, minutes and seconds, and renders it as
 * localized text. Values come either from a millisecond count through create, which never sets
 * months, or from diff, which walks a calendar forward one field at a time. buildString and format
 * read their resource ids from the mutable fields below and the context from Utils, so ids can be
 * swapped before rendering.
 */
package com.briletec.utils

import android.annotation.SuppressLint
import java.util.Calendar
import java.util.concurrent.TimeUnit

class TimeSpan(val months: Int = 0, val days: Int = 0, val hours: Int = 0, val minutes: Int = 0, val seconds: Int = 0) {
    companion object {
        // Counts whole units of the given field between c1 and c2, advancing c1 by that amount.
        private fun field(c1: Calendar, c2: Calendar, field: Int): Int {
            var count = 0
            // After months are stepped, c1 is set back to the day of month it started on.
            val restore = if (field == Calendar.MONTH) c1.get(Calendar.DAY_OF_MONTH) else -1

            while (c1 < c2) {
                c1.add(field, 1)
                count++
            }

            // The loop overshoots unless it lands exactly on c2, so one step is undone to keep c1
            // at or before c2. For example, 10:00 to 12:30 by hours reaches 13:00 with count 3,
            // then returns to 12:00 with count 2.
            if (count > 0 && c1 > c2) {
                c1.add(field, -1)
                count--
            }

            if (restore != -1) {
                c1.set(Calendar.DAY_OF_MONTH, restore)
            }

            return count
        }

        fun create(interval: Long): TimeSpan {
            if (interval <= 0) return TimeSpan()

            // Each unit is removed before the next is read, and leftover milliseconds are dropped.
            // For example, 90061000 gives 1 day, 1 hour, 1 minute and 1 second.
            val days = TimeUnit.MILLISECONDS.toDays(interval).toInt()
            var rem = interval - TimeUnit.DAYS.toMillis(days.toLong())

            val hours = TimeUnit.MILLISECONDS.toHours(rem).toInt()
            rem -= TimeUnit.HOURS.toMillis(hours.toLong())

            val minutes = TimeUnit.MILLISECONDS.toMinutes(rem).toInt()
            rem -= TimeUnit.MINUTES.toMillis(minutes.toLong())

            val seconds = TimeUnit.MILLISECONDS.toSeconds(rem).toInt()

            return TimeSpan(0, days, hours, minutes, seconds)
        }

        fun diff(c1: Calendar, c2: Calendar = Calendar.getInstance()): TimeSpan {
            // c1 is advanced in place, so the caller's calendar ends up close to c2.
            if (c1 > c2) return TimeSpan()

            // Fields run from largest to smallest because each call moves c1 past the time it has
            // counted.
            val months = field(c1, c2, Calendar.MONTH)
            val days = field(c1, c2, Calendar.DAY_OF_MONTH)
            val hours = field(c1, c2, Calendar.HOUR_OF_DAY)
            val minutes = field(c1, c2, Calendar.MINUTE)
            val seconds = field(c1, c2, Calendar.SECOND)

            return TimeSpan(months, days, hours, minutes, seconds)
        }
    }

    var monthsResId = R.plurals.months
    var daysResId = R.plurals.days
    var hoursResId = R.plurals.hours
    var minutesResId = R.plurals.minutes
    var secondsResId = R.plurals.seconds
    var endResId = R.string.end_string
    var longAgoId = R.string.long_ago
    var nowId = R.string.now

    @SuppressLint("ResourceType")
    fun buildString(maxDimCount: Int = 1, minDim: Int = 1, checkRec: Boolean = true, monthsLim: Int = 0): String {
        val ctx = Utils.context

        if (monthsLim != 0 && months >= monthsLim) return ctx.getString(longAgoId)
        // Seconds are ignored here, so any span under a minute renders as now.
        if (checkRec && months == 0 && days == 0 && hours == 0 && minutes == 0) return ctx.getString(nowId)

        val result = ArrayList<String>()

        if (months > 0) result.add(ctx.resources.getQuantityString(monthsResId, months, months))
        // maxDimCount caps the units after months. minDim hides smaller units: for example, 3
        // drops minutes and seconds.
        if (minDim < 5 && days > 0 && result.size < maxDimCount) result.add(ctx.resources.getQuantityString(daysResId, days, days))
        if (minDim < 4 && hours > 0 && result.size < maxDimCount) result.add(ctx.resources.getQuantityString(hoursResId, hours, hours))
        if (minDim < 3 && minutes > 0 && result.size < maxDimCount) result.add(ctx.resources.getQuantityString(minutesResId, minutes, minutes))
        if (minDim < 2 && seconds > 0 && result.size < maxDimCount) result.add(ctx.resources.getQuantityString(secondsResId, seconds, seconds))

        // The end string is added after the cap and does not count toward maxDimCount.
        if (endResId > 0) result.add(ctx.getString(endResId))

        return result.joinToString(" ")
    }

    fun format(resId: Int): String {
        // Only hours, minutes and seconds are passed as arguments, so months and days are not
        // shown.
        return Utils.context.getString(resId, hours, minutes, seconds)
    }
}
