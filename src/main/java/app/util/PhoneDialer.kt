/*
 * Opens the system dialer prefilled with a number, as a Context extension declared inside an
 * object.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import toast.ToastUtils

object PhoneDialer {

    fun Context.dialPhone(mobile: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse("tel:" + mobile)
        // ACTION_DIAL only prefills the number and needs no call permission. Any failure, such as
        // no dialer app, shows a toast instead.
        try {
            startActivity(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
            ToastUtils.show("跳转拨号页面失败")
        }
    }

}
