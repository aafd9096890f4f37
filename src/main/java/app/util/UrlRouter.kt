package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's own URLs (push urlScheme, web pages' openNativePage): http(s) addresses in the
 * web page, other URLs by their path at the screen declared with that @Route path, each query
 * parameter passed on as a string extra.
 */
class UrlRouter private constructor() {

    fun open(context: Context?, url: String) {
        context ?: return
        val uri = Uri.parse(url)
        val intent = if (uri.scheme == "http" || uri.scheme == "https") {
            Intent().setClassName(context, WEB_PAGE).putExtra("url", url)
        } else {
            val screen = routes[uri.path] ?: return
            Intent().setClassName(context, screen).apply {
                uri.queryParameterNames.forEach { putExtra(it, uri.getQueryParameter(it)) }
            }
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        private const val WEB_PAGE = "com.lanmetor.ui.main.CommonWebActivity"

        /** The @Route paths the screens declare. */
        private val routes = mapOf(
            "/LoginModule/login" to "com.lanmetor.ui.login.LoginActivity",
            "/SubletModule/subletDetail" to "com.lanmetor.ui.sublet.detail.SubletDetailActivity",
            "/SubletModule/subletList" to "com.lanmetor.ui.sublet.list.MySubletListActivity",
            "/OARSubdistrictModule/subdistrictDetail" to "com.lanmetor.ui.subdistrict.SubdistrictDetailActivity",
        )

        private val instance = UrlRouter()

        fun getInstance() = instance
    }
}
