package app.util

import android.widget.ImageView
import coil.load
import coil.request.ImageRequest

/**
 * Loads url into this view with Coil and keeps url as the view's tag, so a view that already
 * shows that url (a list row bound again) is not loaded a second time.
 */
fun ImageView.loadWithTag(url: String?, builder: ImageRequest.Builder.() -> Unit = {}) {
    if (url != null && tag == url) return
    tag = url
    load(url, builder = builder)
}
