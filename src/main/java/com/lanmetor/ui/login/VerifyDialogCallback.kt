/*
 * Forwards the captcha dialog's verified ticket and random string to LoginActivity.
 */
package com.lanmetor.ui.login

class VerifyDialogCallback(private val activity: LoginActivity) :
    LoginVerifyDialog.VerifyListener {
    override fun onVerified(ticket: String, randStr: String) {
        activity.onVerifyDialogSubmit(ticket, randStr)
    }
}
