/*
 * Converts second counts, timestamps and yyyy-MM-dd strings into display text and epoch
 * milliseconds. Duration text comes from BaseApplication string resources. Each parser builds a
 * new SimpleDateFormat per call and falls back when parsing fails: the millisecond parsers return
 * 0, and formatDate returns its receiver. Today and yesterday checks all go through
 * DateUtils.isToday; the yesterday checks first shift the time forward one day.
 */
package com.hello.callerid.application.extinsions

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.text.format.DateUtils
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Ensures that number will be represent at right format.
 *
 * @return String represents time in hours, minutes and seconds.
 */
fun secondsToMinutes(seconds: Int): String {
    // Splits the total into whole parts, for example 3725 gives hour 1, minute 2 and secs 5.
    val hour = seconds / 3600
    val minute = seconds % 3600 / 60
    val secs = seconds % 60

    // Picks the widest unit that is nonzero: at least 3600 seconds uses the hours format, at least
    // 60 uses minutes and seconds, otherwise only unpadded seconds.
    return if (hour >= 1) {
        BaseApplication.getInstance()
            .getString(
                R.string.text_duration_minutes_and_seconds_and_hours,
                if (hour < 10) {
                    // Values below 10 get a leading zero, so 7 becomes "07".
                    String.format("0%s", hour.toString())
                } else {
                    hour.toString()
                },
                if (minute < 10) {
                    String.format("0%s", minute.toString())
                } else {
                    minute.toString()
                },
                if (secs < 10) {
                    String.format("0%s", secs.toString())
                } else {
                    secs.toString()
                })
    } else if (minute >= 1) {
        BaseApplication.getInstance()
            .getString(
                R.string.text_duration_minutes_and_seconds,
                if (minute < 10) {
                    String.format("0%s", minute.toString())
                } else {
                    minute.toString()
                },
                if (secs < 10) {
                    String.format("0%s", secs.toString())
                } else {
                    secs.toString()
                })
    } else {
        BaseApplication.getInstance()
            .getString(R.string.text_duration_seconds, secs.toString())
    }
}

/**
 * The JVM name keeps this extension from clashing with the top-level function, since both take one
 * Int.
 */
@JvmName("secondsToMinutesOf")
fun Int.secondsToMinutes(): String = secondsToMinutes(this)

@SuppressLint("SimpleDateFormat")
fun String.adTimeMilliseconds(): Long {
    // Input must end with a numeric zone offset after the seconds; the same pattern is used by
    // currentTimeIso.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)


    return try {
        // Any text that fails to parse yields 0 rather than an exception.
        format.parse(this)!!.time
    } catch (e: ParseException) {
        e.printStackTrace()
        0
    }
}

/**
 * @return Returns current time represented in ISO format (yyyy-MM-dd'T'HH:mm:ssZ).
 */
@SuppressLint("SimpleDateFormat")
fun currentTimeIso(): String {
    val c = Date()
    // Formats in the device time zone with its offset, so the result can be read back by
    // adTimeMilliseconds.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
    return format.format(c)
}

/**
 * Formats a yyyy-MM-dd date as "EEEE, MMM dd, yyyy" in the current app language.
 *
 * @return the formatted date, or the original string if it cannot be parsed.
 */
@SuppressLint("SimpleDateFormat")
fun String.formatDate(): String {
    val inputFormat = SimpleDateFormat(
        "yyyy-MM-dd",
        Locale(
            BaseApplication.getInstance().pref.getCurrentLanguage(
                systemLanguage
            )
        )

    )
    val outputFormat = SimpleDateFormat(
        "EEEE, MMM dd, yyyy",
        Locale(
            BaseApplication.getInstance().pref.getCurrentLanguage(
                systemLanguage
            )
        )
    )
    return try {
        // Both formats use the language from preferences; on failure the receiver comes back
        // unchanged.
        val date: Date = inputFormat.parse(toNumericString(this))!!
        outputFormat.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        this
    }
}

/**
 * Determines if it is night time or not.
 *
 * @param time represent the time from which you want to extract the hour.
 * @return true if it is night time.
 */
fun isNight(time: Long): Boolean {
    // Returns true for values below 6 or above 18, so 6 through 18 count as day.
    return getHourFrom(time) < 6 || getHourFrom(time) > 18
}

fun isToday(time: Long) = DateUtils.isToday(time)

fun String.isToday() = DateUtils.isToday(milliseconds())

/**
 * A time from yesterday plus one day lands in today's range; for example, yesterday at 23:00
 * becomes today at 23:00.
 */
fun isYesterday(time: Long) = DateUtils.isToday(time + AlarmManager.INTERVAL_DAY)

fun String.isYesterday() = DateUtils.isToday(milliseconds() + AlarmManager.INTERVAL_DAY)

@SuppressLint("SimpleDateFormat")
fun String.milliseconds(): Long {
    // Parses to midnight in the device time zone; a failure gives 0, which is never today.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    return try {
        format.parse(this)!!.time
    } catch (e: ParseException) {
        e.printStackTrace()
        0
    }
}

fun millisecondsToTime(milli: Long): String {
    val hour = TimeUnit.SECONDS.toMinutes(8)

    // Truncates to whole minutes, so 90000 ms gives 1; anything under 60000 ms gives 0 and falls
    // through to the zero-minute text.
    val minute = milli / 1000 / 60

    return when {
        minute >= 1 -> BaseApplication.getInstance()
            .getString(R.string.text_duration_minutes, minute.toString())
        minute < 1 && hour > 60 -> BaseApplication.getInstance()
            .getString(R.string.text_duration_seconds, minute.toString())
        else -> BaseApplication.getInstance()
            .getString(R.string.text_duration_minutes, "0")
    }
}
