/*
 * Opens UnSupportCitySmartFindHouseActivity without extras and checks its two ways out:
 * tvCheckLocalQA starts MainActivity while the page stays open beneath it, and tvChangeDemand
 * finishes the page.
 */
package com.lanmetor.ui.recommend

import android.widget.TextView
import com.lanmetor.ui.main.MainActivity
import com.solrolia.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The unsupported-city page leads to the main screen (staying below it) or back to the demand. */
@RunWith(RobolectricTestRunner::class)
class UnSupportCitySmartFindHouseActivityTest {

    @Test
    fun checkLocalQaOrChangeDemand() {
        val screen = Robolectric.buildActivity(UnSupportCitySmartFindHouseActivity::class.java).setup().get()
        // Even with no intent extras, the page shows a text starting with 已经收到您的找房预期.
        assertTrue(screen.findViewById<TextView>(R.id.tvMyExpect).text.startsWith("已经收到您的找房预期"))
        screen.findViewById<TextView>(R.id.tvCheckLocalQA).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // Not finishing means the page stays on the back stack below the main screen.
        assertFalse(screen.isFinishing)

        screen.findViewById<TextView>(R.id.tvChangeDemand).performClick()
        // Only this second button closes the page.
        assertTrue(screen.isFinishing)
    }
}
