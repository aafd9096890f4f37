/*
 * Starts MainActivity with both routing extras and checks the selected ViewPager2 page and the
 * activity started on top. mainTabIndex is passed as the string "2" and expected back as page
 * index 2, and the subdistrictId query parameter of nextPageUri is expected as the started
 * screen's subdistrictId extra.
 */
package com.lanmetor.ui.main

import android.content.Intent
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.util.EnvConfig
import backend.BackendServer
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import com.solrolia.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's extras: mainTabIndex picks the tab, nextPageUri opens its screen on top through UrlRouter. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val backend = BackendServer()

    @Before
    fun pointAtBackend() {
        EnvConfig.baseUrl = backend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun extrasPickTheTabAndOpenTheNextPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("mainTabIndex", "2")
            .putExtra("nextPageUri", "zfj://app/OARSubdistrictModule/subdistrictDetail?subdistrictId=5002")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Runs the work posted during setup, so tab selection and the routed start are done before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, main.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SubdistrictDetailActivity::class.java.name, next.component?.className)
        assertEquals("5002", next.getStringExtra("subdistrictId"))
    }
}
