package com.lanmetor.util.datepicker.date

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solrolia.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Picking a birthday: the picker opens on the date given and confirm hands back year, month (from 1) and day. */
// The picker needs none of the app's start-up, so a plain Application hosts it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerDialogFragmentTest {

    @Test
    fun confirmReportsThePickedDate() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: Triple<Int, Int, Int>? = null
        val dialog = DatePickerDialogFragment().apply {
            date = DateUtils.getInstance().parse("2000-03-05", "yyyy-MM-dd")
            setOnDateSetListener { _, year, month, day -> picked = Triple(year, month, day) }
        }
        dialog.show(activity.supportFragmentManager, "1")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<TextView>(R.id.tvConfirm).performClick()

        assertEquals(Triple(2000, 3, 5), picked)
    }
}
