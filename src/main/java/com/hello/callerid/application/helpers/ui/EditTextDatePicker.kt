/*
 * Opens a date picker as soon as it is constructed and writes the picked date back into a TextView
 * in the Activity. The dialog starts on the TextView's current yyyy-MM-dd text, or on today if the
 * text is blank. onDateSet stores the picked parts, and updateDisplay formats them into the view.
 */
package com.hello.callerid.application.helpers.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import android.widget.TextView

import com.hello.callerid.R
import com.hello.callerid.application.extinsions.formatToServerDateDefaults

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class EditTextDatePicker(context: Context, viewId: Int) : DatePickerDialog.OnDateSetListener {
    private val _context: Context
    var _editText: TextView

    private var _birthYear = 0
    private var _month = 0
    private var _day = 0

    init {
        _context = context
        // Throws ClassCastException if context is not an Activity or the view is not a TextView.
        _editText = (context as Activity).findViewById<View>(viewId) as TextView
        val date = Calendar.getInstance(TimeZone.getDefault())
        // Blank or whitespace-only text keeps today's date.
        if (_editText.text.toString().trim().length > 0) {
            val dateStr = _editText.text.toString().trim()
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Text not in yyyy-MM-dd form makes parse throw ParseException. For example,
            // "2020-03-15" sets the dialog to 15 March 2020.
            val dateOld = formatter.parse(dateStr)
            date.timeInMillis = dateOld.time
        }

        // Calendar.MONTH is zero-based, which matches the month argument DatePickerDialog expects.
        val dialog = DatePickerDialog(
            context,
            R.style.CustomDatePickerDialogTheme,
            this,
            date[Calendar.YEAR],
            date[Calendar.MONTH],
            date[Calendar.DAY_OF_MONTH]
        )

        dialog.show()
    }

    private fun updateDisplay() {
        // monthOfYear is zero-based as GregorianCalendar expects, so picking March passes 2 and
        // builds a date in March.
        val select = GregorianCalendar(_birthYear, _month, _day)
        _editText.text = select.time.formatToServerDateDefaults()
    }

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        _birthYear = year
        _month = monthOfYear
        _day = dayOfMonth
        updateDisplay()
    }
}
