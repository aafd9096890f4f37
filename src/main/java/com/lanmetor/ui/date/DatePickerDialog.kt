/*
 * Shows a date picker in a transparent-themed dialog and passes the chosen day, set to midnight,
 * to a caller-supplied callback.
 */
package com.lanmetor.ui.date

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.solrolia.app.R
import app.binding.DatePickerDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class DatePickerDialog : Hilt_DatePickerDialog<DatePickerDialogBinding>(DatePickerDialogBinding::inflate) {

    /**
     * The dialog is handed to the callback so the caller can dismiss it, because confirming does
     * not dismiss it here.
     */
    var onDateSetListener: ((dialog: DatePickerDialog, date: Date) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireActivity(), R.style.Theme_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the root view or Cancel closes the dialog without calling the listener.
        views.root.setOnClickListener { dismiss() }
        views.tvCancel.setOnClickListener { dismiss() }
        views.tvConfirm.setOnClickListener {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, views.datePicker.year)
            // Calendar.MONTH is zero-based, so the picker's month is read as one-based. A value of
            // 3 becomes 2, which Calendar treats as March.
            calendar.set(Calendar.MONTH, views.datePicker.month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, views.datePicker.day)
            // Clearing the time fields makes the result midnight of the chosen day in the default
            // time zone.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            onDateSetListener?.invoke(this@DatePickerDialog, calendar.time)
        }
    }

    companion object {

        fun newInstance() = DatePickerDialog()
    }
}
