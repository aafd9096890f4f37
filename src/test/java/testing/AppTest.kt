package testing

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.store.GlobalEvents
import app.util.AppSettings
import app.util.EnvConfig
import app.util.UserStore
import backend.BackendServer
import io.rong.imlib.HttpImTransport
import io.rong.imlib.LocalImServer
import io.rong.imlib.RongIMClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Base of the job tests: the backend stand-in runs for each test with the app's base URL and IM
 * pointed at it, and the process-wide stores are left as a fresh install has them (signed out, the
 * default city, the privacy terms not yet agreed).
 */
abstract class AppTest {
    protected val backend = BackendServer()

    @Before
    fun startBackend() {
        EnvConfig.baseUrl = backend.start()
        RongIMClient.setTransport(HttpImTransport(EnvConfig.baseUrl))
        UserStore.clearAll()
    }

    @After
    fun stopBackend() {
        backend.stop()
        RongIMClient.setTransport(LocalImServer.getInstance())
        UserStore.clearAll()
        AppSettings.cityId = "1"
        AppSettings.cityName = "上海"
        AppSettings.isBusinessCity = "1"
        AppSettings.agreeProtocol = false
    }

    /** A real SMS login at the backend; the session is stored where LoginActivity stores it. */
    protected fun logIn(mobile: String = "13900003003") {
        post("user/captcha/zhaofang/check", JSONObject().put("mobile", mobile).put("type", "1").put("ticket", "t").put("randstr", "r"))
        val user = post("user/zhaofang/login", JSONObject().put("mobile", mobile).put("smsCode", backend.smsCode(mobile))).getJSONObject("result")
        UserStore.userId = user.getString("user_id")
        UserStore.nickname = user.getString("nickname")
        UserStore.avatar = user.getString("head_portrait")
        UserStore.mobile = user.getString("mobile")
        UserStore.ut = user.getString("ut")
        GlobalEvents.loading.value = true
        GlobalEvents.refreshing.value = true
    }

    /** Asks the backend directly, as the signed-in user. */
    protected fun post(path: String, body: JSONObject = JSONObject(), ut: String? = UserStore.ut): JSONObject {
        val c = URL(EnvConfig.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        ut?.takeIf { it.isNotEmpty() }?.let { c.setRequestProperty("ut", it) }
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Advancing the clock lets the choreographer lay out what arrived from the network.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out waiting for $what")
    }

    protected inline fun <reified T : DialogFragment> shown(fm: FragmentManager): T {
        var found: T? = null
        waitFor("${T::class.java.simpleName}") {
            found = fm.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }
            found != null
        }
        return found!!
    }

    protected fun clickItem(list: RecyclerView, position: Int) = waitFor("item $position of the list") {
        list.findViewHolderForAdapterPosition(position)?.itemView?.performClick() != null
    }

    /** Taps the shown view under [root] whose text is [text], or the nearest ancestor that takes clicks. */
    protected fun tap(root: View, text: String) {
        var target: View? = null
        waitFor("\"$text\"") { target = find(root) { it is TextView && it.isShown && it.text.toString() == text }; target != null }
        var v: View = target!!
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        idle()
    }

    /** Where [view] lies in its window. */
    protected fun bounds(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** A finger's tap on the middle of [view], dealt to its window: it fails when that point lies outside the window, and what lies on top there takes it. */
    protected fun touch(view: View) {
        val root = view.rootView
        val x = bounds(view).exactCenterX()
        val y = bounds(view).exactCenterY()
        assertTrue("$view lies inside the window", view.isShown && view.width > 0 && view.height > 0 && x < root.width && y < root.height && x >= 0 && y >= 0)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, x, y, 0).also { root.dispatchTouchEvent(it); it.recycle() }
        }
        idle()
    }

    protected fun find(v: View, match: (View) -> Boolean): View? = if (match(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /** The texts a person sees under [view]. */
    protected fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    @OptIn(ExperimentalComposeUiApi::class)
    protected fun nodes(activity: Activity): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val root = find(activity.window.decorView) ?: return emptyList()
        // Robolectric draws nothing, so Compose's layout (run from draw) is asked for here.
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    protected fun waitForNode(activity: Activity, what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        var found: SemanticsNode? = null
        waitFor(what) { found = nodes(activity).find(match); found != null }
        return found!!
    }
}
