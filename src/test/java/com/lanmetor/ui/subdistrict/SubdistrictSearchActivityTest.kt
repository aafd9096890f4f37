/*
 * Drives the Compose search screen through its semantics nodes. It opens SubdistrictSearchActivity
 * with an areaId, types into the node that accepts SetText, and waits for the matching result. It
 * then clicks that result and checks that the activity finishes with RESULT_OK and the name in the
 * subdistrict extra.
 */
package com.lanmetor.ui.subdistrict

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/** Typing part of a name lists the matching subdistricts; picking one returns it as `subdistrict`. */
@RunWith(RobolectricTestRunner::class)
class SubdistrictSearchActivityTest : AppTest() {

    @Test
    fun picksASubdistrictByName() {
        // As the sublet form opens it: the chosen area (张江) and no name yet.
        val intent = Intent(RuntimeEnvironment.getApplication(), SubdistrictSearchActivity::class.java).putExtra("areaId", "10101")
        val page = Robolectric.buildActivity(SubdistrictSearchActivity::class.java, intent).setup().get()
        // The search field is found as the node that offers the SetText action.
        val field = waitForNode(page, "the search field") { it.config.contains(SemanticsActions.SetText) }
        // Invoking SetText directly stands in for typing 春晓.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("春晓"))

        val result = waitForNode(page, "the search result") { it.text() == "张江春晓公寓" }
        // 张江翠湖苑 does not contain 春晓, so it must have dropped out of the list.
        assertTrue("the name filters the list", nodes(page).none { it.text() == "张江翠湖苑" })
        result.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the click's posted work so the result is set and the finish requested.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("张江春晓公寓", shadowOf(page).resultIntent.getStringExtra("subdistrict"))
    }
}
