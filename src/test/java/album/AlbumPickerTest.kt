/*
 * Robolectric tests of AlbumActivity and AlbumPreviewActivity over the Images provider, which
 * answers media queries with two image rows. openPicker registers the provider, starts the picker
 * and waits for its grid to fill. Each test then clicks selection badges. It checks either the
 * result returned to the caller, or the preview pager and submit label after a photo is unselected
 * and reselected.
 */
package album

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elvalio.baseui.album.preview.AlbumPreviewActivity
import com.elvalio.baseui.widget.CheckedTextView
import com.lanmetor.ui.albumPic.AlbumActivity
import com.solrolia.app.R
import media.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The picker lists the device's images, newest first, and returns the one picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlbumPickerTest {

    /** MediaStore with two images in "Camera": id 7 (older) and id 8 (newer). */
    class Images : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // The columns are MediaLoader's own projection, so each row's values must follow that
            // column order.
            val cursor = MatrixCursor(MediaLoader.IMAGE_PROJECTION)
            // Only image URIs get rows; any other query gets an empty cursor with the same
            // columns.
            if (uri.toString().contains("images")) {
                // Id 8 is added first, matching the newest-first order the tests expect at adapter
                // position 1.
                cursor.addRow(arrayOf<Any>(8L, "/sdcard/DCIM/b.jpg", "Camera", "image/jpeg", 200L, 0f, 0f, 10L))
                cursor.addRow(arrayOf<Any>(7L, "/sdcard/DCIM/a.jpg", "Camera", "image/jpeg", 100L, 0f, 0f, 10L))
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The picker of images, laid out once its folders have loaded. */
    private fun openPicker(): AlbumActivity {
        // Registered under MediaStore.AUTHORITY so the activity's media queries reach Images.
        Robolectric.setupContentProvider(Images::class.java, MediaStore.AUTHORITY)
        val intent = Intent(RuntimeEnvironment.getApplication(), AlbumActivity::class.java)
            .putExtra("choose_type", 1)
            .putExtra("max_size", 9)
        val activity = Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get()
        val photos = activity.findViewById<RecyclerView>(R.id.rvPhotos)
        // The folders load on the IO dispatcher; wait for the take-photo entry plus two images.
        repeat(100) {
            if ((photos.adapter?.itemCount ?: 0) < 3) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind view holders, which
        // findViewHolderForAdapterPosition needs.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        photos.layout(0, 0, 1080, 1920)
        return activity
    }

    @Test
    fun pickedImageIsReturned() {
        val activity = openPicker()
        val photos = activity.findViewById<RecyclerView>(R.id.rvPhotos)
        assertEquals(3, photos.adapter?.itemCount)

        // Position 1 is the newest image; its badge selects it.
        photos.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvChoiceStatus).performClick()
        // Runs the work posted by the click before submitting.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tvSubmit).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("UNCHECKED_CAST")
        val selected = shadowOf(activity).resultIntent.getSerializableExtra("selected") as ArrayList<MediaItem>
        // The expected content URI ends in id 8, so only the newest image was returned.
        assertEquals(listOf(Uri.parse("content://media/external/images/media/8")), selected.map { it.uri })
    }

    @Test
    fun unselectingTheLastPreviewedPhotoKeepsItsPage() {
        val activity = openPicker()
        val photos = activity.findViewById<RecyclerView>(R.id.rvPhotos)
        // Selects both images, at positions 1 and 2.
        for (position in 1..2) {
            photos.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tvChoiceStatus).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.findViewById<View>(R.id.tvPreview).performClick()

        // Robolectric captured the picker's preview intent, which is replayed here to build the
        // preview activity.
        val preview = Robolectric.buildActivity(AlbumPreviewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val pager = preview.findViewById<ViewPager>(R.id.viewPager)
        val badge = preview.findViewById<CheckedTextView>(R.id.tvChoiceStatus)
        val submit = preview.findViewById<TextView>(R.id.tvSubmit)
        // Page 1 is the second and last selected photo.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        badge.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Unselecting keeps both pages; the pager still has 2, and only the badge and the count
        // change.
        assertEquals(2, pager.adapter!!.count)
        assertFalse(badge.isChecked)
        assertEquals("完成(1)", submit.text.toString())

        // Clicking again reselects the photo and restores the count to 2.
        badge.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(badge.isChecked)
        assertEquals("完成(2)", submit.text.toString())
    }
}
