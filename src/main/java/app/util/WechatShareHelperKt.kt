/*
 * Shares a WeChat mini program card to a chat session. createApi builds and registers a new IWXAPI
 * on each call. shareWeChatMiniProgram fills a mini program object and a media message, then sends
 * the request from a coroutine on the main scope.
 */
package app.util

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun createApi(
    context: Context
): IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").also {
    it.registerApp("YOUR_WECHAT_APP_ID")
}

fun Context.shareWeChatMiniProgram(description: String, path: String, thumbData: ByteArray, params: Map<String, Any> = mapOf()) {
    val api = createApi(this)
    val miniProgram = WXMiniProgramObject()

    // The page older WeChat versions open instead of the mini program.
    miniProgram.webpageUrl = "http://www.baidu.com"
    miniProgram.userName = "YOUR_WECHAT_MINI_PROGRAM_ID"
    // The params become the page's query, e.g. pages/sublet/detail?id=5&share=2.
    miniProgram.path = if (params.isEmpty()) path else params.entries.joinToString("&", "$path?") { "${it.key}=${it.value}" }
    val msg = WXMediaMessage(miniProgram).also {
        // The same text serves as both title and description.
        it.title = description
        it.description = description
        it.thumbData = thumbData
    }
    MainScope().launch {
        val req = SendMessageToWX.Req().also {
            // The current time in milliseconds gives the request its transaction id.
            it.transaction = System.currentTimeMillis().toString()
            it.message = msg
            // WXSceneSession sends the card to a chat session.
            it.scene = SendMessageToWX.Req.WXSceneSession
        }

        api.sendReq(req)
    }
}
