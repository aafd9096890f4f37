/*
 * Runs the sublet flows through the real screens against AppTest's backend. One test publishes
 * from a new account with one album photo; the other edits and then deletes the single post of an
 * existing account. Every activity is built through open, which records its controller so
 * closeScreens can tear it down. started and startedForResult drain Robolectric's started-activity
 * queues to find the screen a tap launched. Results from launched screens (subdistrict search,
 * album, preview) are handed back by hand with receiveResult.
 */
package com.lanmetor.ui.sublet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.upload.FileUploader
import app.util.AppSettings
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.lanmetor.ZfjApplication
import com.lanmetor.ui.albumPic.AlbumActivity
import com.lanmetor.ui.filter.area.BottomAreaDialog
import com.lanmetor.ui.main.MainActivity
import com.lanmetor.ui.sublet.detail.SubletDetailActivity
import com.lanmetor.ui.sublet.list.MySubletListActivity
import com.lanmetor.ui.sublet.publish.PublishSubletActivity
import com.lanmetor.ui.subdistrict.SubdistrictSearchActivity
import com.solrolia.app.R
import media.MediaItem
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.AppTest
import java.io.File
import java.net.URL
import java.time.Duration

/** Publish a sublet with a photo, my sublets: an edit keeps the category, a delete. */
@RunWith(RobolectricTestRunner::class)
class SubletTest : AppTest() {
    /**
     * Holds the controllers of every activity built here, so teardown can take each through pause,
     * stop and destroy.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The privacy terms agreed, as the splash screen does it: the SDKs (uploads among them) start. */
    @Before
    fun agreed() {
        // Set before initSdks runs; closeScreens sets it back to false.
        AppSettings.agreeProtocol = true
        // The uploader is process-wide: it would keep the client an earlier test's application
        // built, with that test's server; a fresh start has none.
        FileUploader::class.java.run {
            listOf("legacyClient", "cosService").forEach { getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
            getDeclaredField("uploadType").apply { isAccessible = true }.setInt(null, -1)
        }
        (RuntimeEnvironment.getApplication() as ZfjApplication).initSdks()
    }

    /** As in QaTest: screens closed and their last frames run before the main looper is reset. */
    @After
    fun closeScreens() {
        // Screens are destroyed in the order they were opened; then one second of fake time runs
        // their last posted work.
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppSettings.agreeProtocol = false
    }

    @Test
    fun publishASubletWithAPhoto() {
        logIn("13900003021") // a new account: 发布转租 opens the form
        // started runs the tap on the main screen, then finds the PublishSubletActivity intent it
        // produced; open builds the form from that intent.
        val form = open(PublishSubletActivity::class.java, started(PublishSubletActivity::class.java) { openMine().findViewById<View>(R.id.tvPublishSublet).performClick() })
        // tvTypeFindMate is the type the backend is expected to store as category 2.
        form.findViewById<View>(R.id.tvTypeFindMate).performClick()
        form.findViewById<View>(R.id.tvHireWay).performClick()
        clickItem(shown<BltBottomChoiceDialog>(form.supportFragmentManager).requireView().findViewById(R.id.baseui_dialog_rv_choices), 1) // 合租
        val area = form.findViewById<TextView>(R.id.tvArea)
        area.performClick()
        // Each pass taps the area dialog's confirm once it is shown, until tvArea has text.
        waitFor("an area picked") {
            (form.supportFragmentManager.findFragmentByTag("BottomAreaDialog") as BottomAreaDialog?)?.view?.findViewById<View>(R.id.tvConfirm)?.performClick()
            area.text.isNotEmpty()
        }
        form.findViewById<View>(R.id.tvSubdistrictName).performClick()
        // The form starts SubdistrictSearchActivity for a result, and the test answers as that
        // screen does, with the name under subdistrict.
        shadowOf(form).receiveResult(startedForResult(form, SubdistrictSearchActivity::class.java), Activity.RESULT_OK, Intent().putExtra("subdistrict", "张江翠湖苑"))
        form.findViewById<EditText>(R.id.etRentDesc).setText("次卧朝南，找一位爱干净的室友")
        form.findViewById<EditText>(R.id.etMonthRent).setText("2600")
        addPhoto(form)

        publish(form)
        // The new account's first listed sublet is the one just published.
        val mine = post("App403/Sublet/subletList").getJSONObject("result").getJSONArray("list").getJSONObject(0)
        val detail = post("App403/Sublet/subletDetail", JSONObject().put("id", mine.getString("id"))).getJSONObject("result")
        assertEquals(2, detail.getInt("category"))
        val photo = URL(detail.getJSONArray("image_list").getJSONObject(0).getString("img_url")).readBytes()
        // The 64 bytes 0 to 63 written in addPhoto must come back from img_url, so the upload kept
        // the file exactly as written.
        assertArrayEquals("the photo loads from its URL", ByteArray(64) { it.toByte() }, photo)
    }

    @Test
    fun editKeepsTheCategoryAndDelete() {
        logIn("13900002002") // 张伟: one 找室友 post, 8002
        val list = open(MySubletListActivity::class.java, started(MySubletListActivity::class.java) { openMine().findViewById<View>(R.id.tvPublishSublet).performClick() })
        val rows = list.findViewById<RecyclerView>(R.id.rvSubletList)
        // The loop ends only when a listener has taken the edit tap.
        waitFor("my post") { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tvEdit)?.performClick() == true }
        // The edit starts the form for a result from the list screen; only the rent is changed
        // here.
        val form = open(PublishSubletActivity::class.java, startedForResult(list, PublishSubletActivity::class.java))
        form.findViewById<EditText>(R.id.etMonthRent).setText("3600")
        addPhoto(form) // the post has none, and the form wants one
        publish(form)
        val saved = post("App403/Sublet/subletDetail", JSONObject().put("id", "8002")).getJSONObject("result")
        assertEquals("3600", saved.getString("month_rent"))
        // The category stays 2 although the form was given only a new rent and a photo.
        assertEquals(2, saved.getInt("category"))

        // rows is still the list screen's RecyclerView, read after the form has finished.
        waitFor("the delete button") { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tvDelete)?.performClick() == true }
        shown<BltMessageDialog>(list.supportFragmentManager).requireView().findViewById<View>(R.id.baseui_dialog_tv_confirm).performClick()
        // The row leaves the adapter only after the confirmed delete.
        waitFor("the list emptied") { rows.adapter?.itemCount == 0 }
        assertEquals(0, post("App403/Sublet/subletList").getJSONObject("result").getJSONArray("list").length())
    }

    /** The form's add button, 从相册中选择, and one picture back from the album. */
    private fun addPhoto(form: PublishSubletActivity) {
        val photos = form.findViewById<RecyclerView>(R.id.photoGridViewHousePhotos)
        // Position 0 of the photo grid holds the add button; the wait ends once its tap is taken.
        waitFor("the add button") { photos.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.ivAdd)?.performClick() == true }
        // Choice 1 of the bottom dialog is the album option.
        clickItem(shown<BltBottomChoiceDialog>(form.supportFragmentManager).requireView().findViewById(R.id.baseui_dialog_rv_choices), 1)
        val album = startedForResult(form, AlbumActivity::class.java)
        // Writes 64 known bytes so the uploaded copy can be compared byte for byte in
        // publishASubletWithAPhoto.
        val picture = File(form.cacheDir, "room.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val item = MediaItem(uri = Uri.fromFile(picture), mediaType = 1, path = picture.path, mimeType = "image/jpeg")
        // The item carries the file's uri and path with an image MIME type and comes back in an
        // ArrayList under selected.
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, Intent().putExtra("selected", arrayListOf(item)))
        // The grid must count 2 items once the form has taken the picture.
        waitFor("the photo in the form") { photos.adapter!!.itemCount == 2 }
    }

    /** 提交 opens the preview; its 发布 sends the post and the success dialog's one button closes it. */
    private fun publish(form: PublishSubletActivity) {
        form.findViewById<View>(R.id.submitView).performClick()
        // The preview is a SubletDetailActivity started for a result from the form; open builds it
        // from that intent.
        val preview = startedForResult(form, SubletDetailActivity::class.java)
        val page = open(SubletDetailActivity::class.java, preview)
        page.findViewById<View>(R.id.tvPublish).performClick()
        val done = shown<BltMessageDialog>(page.supportFragmentManager).requireView().findViewById<TextView>(R.id.baseui_dialog_tv_nature)
        assertEquals("我知道了", done.text.toString())
        // The dialog's single nature button, reading 我知道了, closes the preview.
        done.performClick()
        waitFor("the preview closed") { page.isFinishing }
        // The preview was built apart from the form, so its result reaches the form only through
        // receiveResult; OK then makes the form finish.
        shadowOf(form).receiveResult(preview, Activity.RESULT_OK, null)
        assertTrue(form.isFinishing)
    }

    private fun openMine(): MainActivity {
        // mainTabIndex is passed as the string 2; the wait below ends once that screen's 发布转租
        // button is shown.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("mainTabIndex", "2")
        val main = open(MainActivity::class.java, intent)
        waitFor("发布转租") { main.findViewById<View>(R.id.tvPublishSublet)?.isShown == true }
        return main
    }

    /** The [screen] that [action] starts, past the screens started before it. */
    private fun started(screen: Class<*>, action: () -> Unit): Intent {
        action()
        var next: Intent? = null
        waitFor(screen.simpleName) {
            // generateSequence pulls intents until the queue returns null. Intents for other
            // screens are consumed and dropped along the way, so a later call cannot see them.
            next = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            next != null
        }
        return next!!
    }

    /** The [screen] that [from] started for a result (that list also holds every plain start). */
    private fun startedForResult(from: Activity, screen: Class<*>): Intent {
        var next: Intent? = null
        waitFor(screen.simpleName) {
            // Performs the same drain over from's started-for-result queue, mapping each entry to
            // its intent.
            next = generateSequence { shadowOf(from).nextStartedActivityForResult }.map { it.intent }.firstOrNull { it.component?.className == screen.name }
            next != null
        }
        return next!!
    }

    /**
     * The controller joins opened before setup, so a screen whose setup throws is still in the
     * teardown list.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(screen, intent).also { opened.add(it) }.setup().get()
}
