/*
 * Turns server timestamps into display strings in the device's time zone, and opens a date picker
 * that writes the chosen date into a TextView. Each format method returns an empty string for null
 * or empty input. It parses with the shared yyyy-MM-dd'T'HH:mm:ss pattern read as GMT+4, then
 * reformats with its own pattern in the default locale and zone. If parsing fails, it returns the
 * input unchanged. formatLastDate instead gives a relative span and tries several parsers in turn
 * until one succeeds.
 */
@file:Suppress("NAME_SHADOWING")

package com.calvemex.lite.helper

import android.app.DatePickerDialog
import android.content.Context
import android.text.format.DateUtils
import android.text.format.DateUtils.getRelativeTimeSpanString
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private val TAG = "DateHelper"

object DateHelper {
    /**
     * Input carries no zone, so it is read as GMT+4 and later shown in the device zone. For
     * example, 12:00:00 on a device at GMT+0 formats as 08:00.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).also {
        it.timeZone = TimeZone.getTimeZone("GMT+4")
    }

    fun formatHour24(createdAt: String?): String {
        if (createdAt.isNullOrEmpty()) return ""
        try {
            // The local name shadows the field, so this. is needed to reach the shared parser; the
            // file-level suppression covers this.
            val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).also {
                it.timeZone = TimeZone.getDefault()
            }
            return simpleDateFormat.format(this.simpleDateFormat.parse(createdAt))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after a parse or format exception, and it hands back the raw string.
        return createdAt
    }

    fun formatHour12(createdAt: String?): String {
        if (createdAt.isNullOrEmpty()) return ""
        try {
            // Uses a 12-hour clock with a marker, so 14:05 shows as 02:05 followed by the locale's
            // PM text.
            val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault()).also {
                it.timeZone = TimeZone.getDefault()
            }
            return simpleDateFormat.format(this.simpleDateFormat.parse(createdAt))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return createdAt
    }

    fun formatDate(createdAt: String?): String {
        if (createdAt.isNullOrEmpty()) return ""
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).also {
                it.timeZone = TimeZone.getDefault()
            }
            return simpleDateFormat.format(this.simpleDateFormat.parse(createdAt))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return createdAt
    }

    fun formatDateAndTime(createdAt: String?): String {
        if (createdAt.isNullOrEmpty()) return ""
        try {
            // Combines the date with 12-hour time, for example 2024-01-05 02:05 plus the PM
            // marker.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault()).also {
                it.timeZone = TimeZone.getDefault()
            }
            return simpleDateFormat.format(this.simpleDateFormat.parse(createdAt))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return createdAt
    }

    fun formatLastDate(createdAt: String?): String {
        if (createdAt.isNullOrEmpty()) return ""
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).also {
                it.timeZone = TimeZone.getDefault()
            }
            // Produces a phrase relative to the current time, at a resolution no finer than
            // minutes.
            return getRelativeTimeSpanString(
                this.simpleDateFormat.parse(createdAt).time,
                Calendar.getInstance().timeInMillis,
                DateUtils.MINUTE_IN_MILLIS
            ).toString()
        } catch (e: Exception) {
            // fall through to the next pattern
        }
        try {
            // Same pattern and zone as the shared parser, but built fresh for this attempt.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).also {
                it.timeZone = TimeZone.getTimeZone("GMT+4")
            }
            val newSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).also {
                it.timeZone = TimeZone.getDefault()
            }
            return getRelativeTimeSpanString(
                simpleDateFormat.parse(createdAt).time,
                Calendar.getInstance().timeInMillis,
                DateUtils.MINUTE_IN_MILLIS
            ).toString()
        } catch (e: Exception) {
            // fall through to the next pattern
        }
        try {
            // Accepts the space-separated form, again read as GMT+4.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).also {
                it.timeZone = TimeZone.getTimeZone("GMT+4")
            }
            val newSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).also {
                it.timeZone = TimeZone.getDefault()
            }
            return getRelativeTimeSpanString(
                simpleDateFormat.parse(createdAt).time,
                Calendar.getInstance().timeInMillis,
                DateUtils.MINUTE_IN_MILLIS
            ).toString()
        } catch (e: Exception) {
            // Only this last failure is printed, and the raw input is returned.
            e.printStackTrace()
        }
        return createdAt
    }

    fun pickDate(context: Context, textView: TextView) {
        val calendar = Calendar.getInstance()
        // The dialog opens on today's date taken from the device calendar.
        val dpd = DatePickerDialog(
            context, { view, year, month, dayOfMonth ->
                val calendar = Calendar.getInstance()
                // The picker's month is zero-based, like Calendar's, so it passes through
                // unchanged. The time-of-day fields stay as now, but only the date is formatted.
                calendar.set(year, month, dayOfMonth)
                // Locale.US keeps the digits in ASCII whatever the device locale is.
                val dateString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
                textView.text = dateString
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Any exception from showing the dialog is swallowed, leaving the TextView unchanged.
        runCatching {
            dpd.show()
        }
    }
}
