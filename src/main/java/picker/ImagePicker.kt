package picker

import android.content.Context
import android.widget.ImageView

/**
 * The image picker's settings: the context, style, the most images one pick may return and how a
 * thumbnail is loaded. create() returns the one shared instance, so the settings made at start
 * hold for every later pick.
 */
class ImagePicker private constructor() {
    var context: Context? = null
        private set
    var style: Int = -1
        private set
    var maxCount: Int = 1
        private set
    var imageLoader: ((ImageView, String?) -> Unit)? = null
        private set

    fun setContext(context: Context): ImagePicker = apply { this.context = context.applicationContext }

    fun setStyle(style: Int): ImagePicker = apply { this.style = style }

    fun setMaxCount(maxCount: Int): ImagePicker = apply { this.maxCount = maxCount }

    fun setImageLoader(loader: (ImageView, String?) -> Unit): ImagePicker = apply { this.imageLoader = loader }

    companion object {
        private val instance = ImagePicker()

        fun create(): ImagePicker = instance
    }
}
