package com.lanmetor.ui.subdistrict

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.util.EnvConfig
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J23: typing part of a name lists the matching subdistricts; picking one returns it as `subdistrict`. */
@RunWith(RobolectricTestRunner::class)
class SubdistrictSearchActivityTest {
    private val backend = BackendServer()

    @Before
    fun pointAtBackend() {
        EnvConfig.baseUrl = backend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun picksASubdistrictByName() {
        // As the sublet form opens it: the chosen area (张江) and no name yet.
        val intent = Intent(RuntimeEnvironment.getApplication(), SubdistrictSearchActivity::class.java).putExtra("areaId", "10101")
        val page = Robolectric.buildActivity(SubdistrictSearchActivity::class.java, intent).setup().get()
        val field = waitForNode(page, "the search field") { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("春晓"))

        val result = waitForNode(page, "the search result") { it.text() == "张江春晓公寓" }
        assertTrue("the name filters the list", nodes(page).none { it.text() == "张江翠湖苑" })
        result.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("张江春晓公寓", shadowOf(page).resultIntent.getStringExtra("subdistrict"))
    }

    private fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val root = find(activity.window.decorView) ?: return emptyList()
        // Robolectric draws nothing, so Compose's layout (run from draw) is asked for here.
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun waitForNode(activity: Activity, what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Also moves the clock on, for Compose's frames and the search's typing pause.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            nodes(activity).find(match)?.let { return it }
            Thread.sleep(50)
        }
        error("timed out waiting for $what")
    }
}
