package util

import android.app.Activity

/**
 * 一键登录。拿到运营商的 loginToken 时回调 onSuccess，否则回调 onFailure，由登录页改走短信验证码。
 */
object OneKeyLoginHelper {

    interface Callback {
        fun onSuccess(loginToken: String)

        fun onFailure(code: Int, msg: String?)
    }

    private const val CODE_UNAVAILABLE = -1

    /**
     * The one-key SDK in this build offers no carrier auth page, so no token can be had and the
     * attempt always ends in onFailure.
     */
    fun login(activity: Activity, callback: Callback) {
        callback.onFailure(CODE_UNAVAILABLE, "一键登录不可用，请使用验证码登录")
    }
}
