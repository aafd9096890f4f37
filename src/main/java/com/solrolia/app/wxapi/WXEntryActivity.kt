/*
 * Receives WeChat SDK callbacks. On creation it builds an API object, registers it with an app ID,
 * and then passes the launching intent to the SDK with itself as the handler. The SDK then calls
 * onReq or onResp.
 */
package com.solrolia.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    lateinit var api: IWXAPI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same ID string is used both to create the API object and to register it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {}
    /**
     * Any response ends the activity. Requests are ignored, so onReq leaves it open.
     */
    override fun onResp(baseResp: BaseResp?) {
        finish()
    }

    @SensorsDataInstrumented
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // After the normal handling in super, a later intent goes only to the analytics push
        // helper.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
