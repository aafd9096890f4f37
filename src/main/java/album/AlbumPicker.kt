/*
 * Launches an album picker screen and returns its picks to a Kotlin callback. The fluent setters
 * store filters, a maximum size and a choose type, and `startForResult` turns them into an
 * explicit intent. It resolves an activity for an implicit action built from the package name plus
 * a string resource, then copies the settings into extras. On a `FragmentActivity` the launch goes
 * through the headless `AlbumResultFragment`, which unpacks the result for the callback; otherwise
 * the activity's own `onActivityResult` gets it.
 */
package album

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import media.MediaItem
import com.solrolia.app.R
import config.AlbumConfig

class AlbumPicker {

    private var filters: ArrayList<AlbumConfig>? = null
    private var maxSize = Int.MAX_VALUE
    private var chooseType: Int = 1

    /**
     * Returns null when nothing handles the action, and `startForResult` then does nothing at all,
     * not even calling the callback.
     */
    private fun createIntent(activity: Activity): Intent? {
        val targetAction = "${activity.applicationInfo.packageName}." +
                activity.getString(R.string.action_album)
        val temp = Intent(targetAction)
        temp.addCategory(Intent.CATEGORY_DEFAULT)
        val component = temp.resolveActivity(activity.packageManager)
        var intent: Intent? = null
        if (component != null) {
            // The launched intent carries only the resolved component plus extras, not the action
            // or category used to find it.
            intent = Intent()
            intent.putParcelableArrayListExtra("filters", filters)
            intent.putExtra("max_size", maxSize)
            intent.putExtra("choose_type", chooseType)
            intent.component = component
        }
        return intent
    }

    fun setChooseType(type: Int): AlbumPicker {
        chooseType = type
        return this
    }

    fun setFilters(newFilters: ArrayList<AlbumConfig>?): AlbumPicker {
        filters = newFilters
        return this
    }

    fun setMaxSize(size: Int): AlbumPicker {
        maxSize = size
        return this
    }

    fun startForResult(
        activity: Activity,
        requestCode: Int = 10,
        callback: ((items: ArrayList<MediaItem>?, isOrigin: Boolean) -> Unit)? = null,
    ) {
        createIntent(activity)?.let {
            if (activity is FragmentActivity) {
                with(AlbumResultFragment.attach(activity)) {
                    this.requestCode = requestCode
                    // Replaces any callback still pending on the shared fragment, so only the
                    // latest launch is reported.
                    this.callback = { resultCode, result ->
                        if (resultCode == Activity.RESULT_OK) {
                            val selected = result?.getSerializableExtra("selected") as ArrayList<MediaItem>?
                            val isOrigin = result?.getBooleanExtra("use_original_photo", true) ?: true
                            callback?.invoke(selected, isOrigin)
                        } else {
                            // Cancel or any other result code reports a null list and false.
                            callback?.invoke(null, false)
                        }
                    }
                    // Started from the fragment so the result reaches the fragment's
                    // `onActivityResult`, not the activity's.
                    startActivityForResult(it, requestCode)
                }
            } else {
                // Here the result goes only to the activity, and `callback` is never invoked.
                activity.startActivityForResult(it, requestCode)
            }
        }
    }

    companion object
}
