/*
 * Fragment extensions that pass login-gated actions to the host activity's requireLogin and create
 * a LoadingDialog bound to this fragment.
 */
package app.util

import androidx.fragment.app.Fragment
import com.lanmetor.widget.LoadingDialog

fun Fragment.runWithLoadingDialog(
        needLogin: Boolean = true,
        cancelable: Boolean = true,
        action: () -> Unit
) {
    requireActivity().requireLogin(needLogin, cancelable, action)
}

fun Fragment.createLoadingDialog(message: String? = null) = LoadingDialog(this, message)
