/*
 * Shows a two-wheel picker over the 30 days after today, with months on the first wheel and days
 * on the second. buildDayMap groups those dates by month in calendar order. onViewCreated turns
 * that into a month list and an index-to-days map, so moving the month wheel can swap in that
 * month's days. Confirm reads both wheels back, works out the year and passes a year-month-day
 * string to onDateSelected.
 */
package com.lanmetor.ui.filter.area

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.binding.DialogBottomAreaBinding
import com.solrolia.app.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class BottomDateDialog : Hilt_BottomDateDialog<DialogBottomAreaBinding>(DialogBottomAreaBinding::inflate) {

    var onDateSelected: ((dateString: String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireActivity(), R.style.Theme_Dialog_Transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keys come back in insertion order because the map is linked, so month index 0 is the
        // earliest month.
        val dateMap = buildDayMap()
        val monthList = mutableListOf<String>()
        dateMap.forEach { (key, value) ->
            monthList.add(key)
        }
        val dayMap = hashMapOf<Int, List<String>>()
        for (i in monthList.indices) {
            dateMap[monthList[i]]?.let {
                dayMap[i] = it
            }
        }
        views.dataPickerFirst.dataList = monthList.map { "${it}月" }

        val day = dayMap[0]
        views.dataPickerSecond.dataList = day?.map { "${it}日" }
        views.dataPickerSecond.setCurrentPosition(0, false, true)

        views.root.setOnClickListener {
            dismiss()
        }

        views.dataPickerFirst.setOnWheelChangeListener { localData, position ->
            views.dataPickerSecond.dataList = dayMap[position]?.map { "${it}日" }
            views.dataPickerSecond.setCurrentPosition(0, false, true)
        }

        views.tvCancel.setOnClickListener {
            dismiss()
        }

        views.tvConfirm.setOnClickListener {
            onDateSelected?.apply {
                var year = Calendar.getInstance().get(Calendar.YEAR)
                // Labels are two digits plus a suffix, so the first two characters are the number;
                // for example, "05月" gives "05".
                val month = views.dataPickerFirst.currentData.substring(0, 2)
                val day = views.dataPickerSecond.currentData.substring(0, 2)
                // only the next 30 days are offered, so an earlier month lies in the next year
                if ((month.toIntOrNull() ?: 0) < Calendar.getInstance().get(Calendar.MONTH) + 1) year++
                invoke("$year-$month-$day")
            }
            dismiss()
        }
    }

    private fun buildDayMap(): HashMap<String, MutableList<String>> {
        val map = linkedMapOf<String, MutableList<String>>()
        var year = ""
        var data = mutableListOf<String>()
        val instance = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("MM-dd")
        // Starting at 1 leaves out today, and the calendar is reset to now on every pass, so each
        // date lies exactly i days ahead.
        for (i in 1..30) {
            instance.time = Date()
            instance.add(Calendar.DATE, i)
            val time = instance.time
            val date = simpleDateFormat.format(time)
            val split = date.split("-")
            // A new month value starts a fresh list, and later days of the same month are appended
            // to it.
            if (year != split[0]) {
                year = split[0]
                data = mutableListOf()
                map[year] = data
            }
            year = split[0]
            data.add(split[1])
        }
        return map
    }

}
