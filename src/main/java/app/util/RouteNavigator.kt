/*
 * Passes the path and bundle to Router and navigates from the context.
 */
package app.util

import android.content.Context
import android.os.Bundle
import router.Router

object RouteNavigator {
    fun navigate(context: Context?, path: String?, bun: Bundle) {
        Router.getInstance().build(path).with(bun).navigation(context)
    }
}
