/*
 * Shows no UI of its own; it reads the payload of a tapped push notification, navigates to the
 * target page, reports the open and closes. The payload comes from the intent's data URI, with the
 * JMessageExtra extra as fallback. handleNotificationOpen runs once, from onCreate.
 */
package com.lanmetor.jpush

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.jpush.android.api.JPushInterface
import com.lanmetor.ui.main.MainActivity
import navigation.AppRouter
import org.json.JSONException
import org.json.JSONObject

/**
 * 解析极光 Notification 点击消息并跳转到对应页面
 */
class OpenClickActivity : AppCompatActivity() {


    private lateinit var contentView: TextView

    companion object {
        private const val TAG = "OpenClickActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bare TextView serves as the content view; nothing writes to it.
        contentView = TextView(this)
        setContentView(contentView)
        handleNotificationOpen()
    }


    /**
     * 极光 Notification 处理
     */
    private fun handleNotificationOpen() {
        Log.d(TAG, "用户点击打开了通知")
        val uri: Uri? = this.intent.data
        val data: String? = if (uri != null) {
            uri.toString()
        } else null
        var content: String? = data
        // The extra is read only when the URI is absent or gives an empty string.
        if (TextUtils.isEmpty(content) && this.intent.extras != null) {
            val bundle = this.intent?.extras
            content = bundle?.getString("JMessageExtra")
        }
        Log.w(TAG, "msg content is $content")
        // An empty payload returns here, before the try block and its finally.
        if (TextUtils.isEmpty(content)) {
            return
        }
        try {
            val jsonObject = JSONObject(content!!)
            // optString and optInt return "" or 0 for missing keys instead of throwing, so a
            // payload without n_extras goes to MainActivity.
            val msgId = jsonObject.optString("msg_id")
            // rom_type is narrowed to Byte, the type reportNotificationOpened takes.
            val romType = jsonObject.optInt("rom_type").toByte()
            val title = jsonObject.optString("n_title")
            val message = jsonObject.optString("n_content")
            val extras = jsonObject.optString("n_extras")
            Log.w(TAG, extras)
            Log.w(TAG, "${extras.isNotEmpty()}")
            if (extras.isNotEmpty()) {
                val json = JSONObject(extras)
                // getString throws JSONException when urlScheme is missing; the catch then skips
                // both navigation and the open report.
                val urlScheme = json.getString("urlScheme")
                if (!urlScheme.isNullOrEmpty()) {
                    AppRouter.launch(this, "", urlScheme)
                }
            } else {
                val intent = Intent(this, MainActivity::class.java)
                this.startActivity(intent)
            }

            // The report is only reached when parsing and routing finish without a JSON error.
            JPushInterface.reportNotificationOpened(this, msgId, romType)
            finish()
        } catch (e: JSONException) {
            Log.w(TAG, "parse notification error")
        } finally {
            // The finally block closes the activity even when parsing fails.
            finish()
        }
    }

}
