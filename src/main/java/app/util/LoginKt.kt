/*
 * Runs an action behind a login check: a logged-in user runs it at once, and any other user may be
 * sent to LoginActivity first.
 */
package app.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import album.AlbumResultFragment
import com.lanmetor.ui.login.LoginActivity
import com.lanmetor.widget.LoadingDialog
import toast.ToastUtils

/**
 * Ensures the user has logged in before running the provided action.
 */
fun Activity.requireLogin(launchLogin: Boolean = true, onlyIfLoggedIn: Boolean = true, action: () -> Unit) {
    if (UserStore.isLoggedIn) {
        action()
    } else if (launchLogin) {
        // Only a FragmentActivity can host AlbumResultFragment. With it, the action runs on return
        // if the user is logged in, or in any case when onlyIfLoggedIn is false. Other activities
        // get a toast and the login screen, and the action never runs. When launchLogin is false
        // and the user is not logged in, nothing happens.
        if (this is FragmentActivity) {
            AlbumResultFragment.attach(this).apply {
                requestCode = 1000
                callback = { _, _ ->
                    if (UserStore.isLoggedIn || !onlyIfLoggedIn) {
                        action()
                    }
                }
                startActivityForResult(Intent(this@requireLogin, LoginActivity::class.java), requestCode)
            }
        } else {
            ToastUtils.show("请先登录")
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }
}

fun Activity.createLoadingDialog(message: String? = null): LoadingDialog {
    return LoadingDialog(this, message)
}
