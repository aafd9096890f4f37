/*
 * The dialog's layout is inflated through the view-binding base class and shown in an
 * AppCompatDialog with a transparent theme. Once the view exists, onViewCreated pushes date into
 * the DatePicker and wires three taps. The root and cancel taps dismiss. The confirm tap reads the
 * picker's year, month and day getters.
 */
package com.lanmetor.util.datepicker.date

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.binding.DatePickerDialogBinding
import com.lanmetor.base.BaseViewBindingDialogFragment
import com.solrolia.app.R
import java.util.Date

/**
 * 日期选择弹窗：打开时停在 date（为空则为今天），确定时把年、月（从 1 起）、日交给监听器，由监听器决定是否关闭。
 */
class DatePickerDialogFragment :
    BaseViewBindingDialogFragment<DatePickerDialogBinding>(DatePickerDialogBinding::inflate) {

    /**
     * Read only in onViewCreated, so it must be set before the view is created; setting it later
     * does not move the wheels.
     */
    var date: Date? = null

    private var onDateSetListener: ((DatePickerDialogFragment, Int, Int, Int) -> Unit)? = null

    fun setOnDateSetListener(listener: (view: DatePickerDialogFragment, year: Int, month: Int, day: Int) -> Unit) {
        onDateSetListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireActivity(), R.style.Theme_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        date?.let { views.datePicker.setDate(it) }
        views.root.setOnClickListener { dismiss() }
        views.tvCancel.setOnClickListener { dismiss() }
        // With no listener set, confirm does nothing and the dialog stays open.
        views.tvConfirm.setOnClickListener {
            onDateSetListener?.invoke(this, views.datePicker.year, views.datePicker.month, views.datePicker.day)
        }
    }
}
