/*
 * Opens the given URL scheme through UrlRouter, or starts MainActivity when the scheme is empty;
 * the extra argument is not read.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.util.UrlRouter
import com.lanmetor.ui.main.MainActivity

class AppRouter {

    companion object {
        fun launch(context: Context?, extra: String?, urlScheme: String) {
            // An empty string counts as no scheme and falls through to MainActivity.
            if (!TextUtils.isEmpty(urlScheme)) {
                UrlRouter.getInstance()
                    .open(context, urlScheme)
            } else {
                val intent = Intent(context, MainActivity::class.java)
                context?.startActivity(intent)
            }
        }
    }
}
