/*
 * Handles taps on push notifications. It records the open with the analytics helper, parses the
 * notification extras as JSON and routes to the urlScheme they contain. Custom messages arrive in
 * onMessage and are ignored.
 */
package com.lanmetor.jpush

import android.content.Context
import android.text.TextUtils
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import navigation.AppRouter
import org.json.JSONException
import org.json.JSONObject

/**
 * 极光推送接收器：解析通知点击数据并按 urlScheme 跳转
 */
class JpushReceiver : JPushMessageReceiver() {

    override fun onMessage(context: Context, customMessage: CustomMessage) {

    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {

        PushAutoTrackHelper.trackJPushAppOpenNotification(
            message.notificationExtras,
            message.notificationTitle,
            message.notificationContent,
            null
        )

        // Empty or null extras stop here, after the open has already been tracked.
        val content = message.notificationExtras
        if (TextUtils.isEmpty(content)) {
            return
        }
        try {
            val jsonObject = JSONObject(content!!)
            // getString throws when urlScheme is missing; the empty catch below swallows it, so no
            // navigation happens.
            val urlScheme = jsonObject.getString("urlScheme")
            if (!urlScheme.isNullOrEmpty()) {
                AppRouter.launch(context, "", urlScheme)
            }
        } catch (e: JSONException) {

        }
    }
}
