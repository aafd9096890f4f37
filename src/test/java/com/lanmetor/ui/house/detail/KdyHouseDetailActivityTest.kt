/*
 * Opens KdyHouseDetailActivity for house 7009 and drives its Compose UI through the semantics
 * tree. open waits for the house title; each test then finds a clickable node by its text, invokes
 * its OnClick action directly and checks which activity was started. The texts and clickable
 * extensions read the Text property and the OnClick action from a node's config, and texts gives
 * an empty list when a node has no text.
 */
package com.lanmetor.ui.house.detail

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.ui.subdistrict.SubdistrictDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/** A partner house's detail shows the house and its nearby subdistricts; reserving asks a guest to log in. */
@RunWith(RobolectricTestRunner::class)
class KdyHouseDetailActivityTest : AppTest() {

    @Test
    fun nearbySubdistrictOpensItsDetail() {
        val page = open()
        // 颐景园's only neighbour in 杭州 is 黄龙金都公寓.
        val card = waitForNode(page, "the nearby subdistrict") { it.clickable() && "黄龙金都公寓" in it.texts() }
        // Invoking the semantics action runs the click handler without a touch event, so no layout
        // position or hit test is involved.
        card.config[SemanticsActions.OnClick].action!!.invoke()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(SubdistrictDetailActivity::class.java.name, next.component?.className)
        assertEquals("5007", next.getStringExtra("subdistrictId"))
    }

    @Test
    fun reserveAsksAGuestToLogIn() {
        val page = open()
        val reserve = waitForNode(page, "the reserve button") { it.clickable() && "预约咨询" in it.texts() }
        reserve.config[SemanticsActions.OnClick].action!!.invoke()
        // The click is expected to start LoginActivity because this test never calls logIn.
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }

    private fun open(): KdyHouseDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), KdyHouseDetailActivity::class.java).putExtra("houseId", "7009")
        val page = Robolectric.buildActivity(KdyHouseDetailActivity::class.java, intent).setup().get()
        waitForNode(page, "the house") { "颐景园 精装两居" in it.texts() }
        return page
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun SemanticsNode.clickable() = config.contains(SemanticsActions.OnClick)
}
