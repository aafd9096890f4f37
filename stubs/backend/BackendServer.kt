// Stand-in for the app's backend server (ApiService's App403/... endpoints, SMS login, IM store, uploads): a small HTTP server on 127.0.0.1.
package backend

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * The app's server, started by tests and the start command (the app itself never starts it).
 * [start] binds a free port on 127.0.0.1 and returns the base URL to put into EnvConfig.baseUrl;
 * [stop] closes it. Every answer is computed from the seed file and from what earlier requests
 * wrote, which is kept in memory for the server's life.
 *
 * Besides ApiService's paths it serves, for the IM stand-in (same envelope, form or JSON fields):
 * `im/connect` (token -> user_id), `im/send` (token, record: one IM record as JSON text) and
 * `im/fetch` (token, after: the records above that id; type and targetId: one conversation's);
 * for the upload stand-ins: PUT/POST `upload/<name>` (returns the URL) and GET `files/<name>` (the seed's
 * pictures under `files/seed/`, answered with placeholder.png until one is uploaded there); the
 * captcha page `captcha` that Index/getVerifyUrl points at; and `app_config/appCheckHost.json`,
 * the CDN file of getAppCheckHost.
 */
class BackendServer(seedFile: File = File("stubs/backend/seed.json")) {
    private val api = BackendApi(JSONObject(seedFile.readText()))
    /** Answered for a seed picture nothing was uploaded under: one solid shape. */
    private val placeholder = seedFile.resolveSibling("placeholder.png").readBytes()
    private var server: HttpServer? = null

    val baseUrl: String get() = api.baseUrl

    fun start(): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { serve(it) }
        s.start()
        server = s
        api.baseUrl = "http://127.0.0.1:${s.address.port}/"
        return api.baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The SMS code last sent to [mobile] (the same one the log prints), or null. */
    fun smsCode(mobile: String): String? = synchronized(api) { api.smsCodes[mobile] }

    /** The IM user id a token (from Im/getImToken) names, or null when it is not valid. */
    fun imUserOf(imToken: String): String? = synchronized(api) { api.imUserOf(imToken) }

    /** Stores an IM record sent by [senderId] (type, targetId, objectName, content); returns it with its id and sentTime. */
    fun postImMessage(senderId: String, record: JSONObject): JSONObject = synchronized(api) { api.storeRecord(senderId, record) }

    /** The IM records [imUserId] sent or receives with an id above [afterId], oldest first; with [type] and [targetId], one conversation's. */
    fun imMessages(imUserId: String, afterId: Long = 0, type: String = "", targetId: String = ""): List<JSONObject> =
        synchronized(api) { api.fetch(imUserId, afterId, type, targetId) }

    private fun serve(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimStart('/')
            val body = exchange.requestBody.readBytes()
            when {
                path.startsWith("files/") -> {
                    val name = path.removePrefix("files/")
                    val bytes = synchronized(api) { api.files[name] } ?: placeholder.takeIf { name.startsWith("seed/") }
                    if (bytes == null) reply(exchange, 404, "text/plain", "not found".toByteArray())
                    else reply(exchange, 200, "application/octet-stream", bytes)
                }
                path.startsWith("upload/") && exchange.requestMethod != "GET" -> {
                    val name = path.removePrefix("upload/")
                    synchronized(api) { api.files[name] = body }
                    reply(exchange, 200, JSON, envelope(0, "success", j("url" to "${api.baseUrl}files/$name")).toString().toByteArray())
                }
                path == "captcha" -> reply(exchange, 200, "text/html; charset=utf-8", CAPTCHA_PAGE.toByteArray())
                // The CDN file ApiService.getAppCheckHost reads (no envelope): the hosts trusted with the user's token.
                path == "app_config/appCheckHost.json" -> reply(exchange, 200, JSON, j("enable" to "1", "list" to arr(listOf(exchange.localAddress.hostString))).toString().toByteArray())
                else -> {
                    val req = Req(path.removePrefix("App403/"), params(exchange.requestURI.rawQuery, String(body)), exchange.requestHeaders)
                    val answer = synchronized(api) { api.handle(req) }
                    if (answer == null) reply(exchange, 404, JSON, envelope(404, "没有这个接口: $path", null).toString().toByteArray())
                    else reply(exchange, 200, JSON, answer.toString().toByteArray())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            reply(exchange, 500, JSON, envelope(500, "服务器错误: ${e.message}", null).toString().toByteArray())
        } finally {
            exchange.close()
        }
    }

    private fun reply(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    /** Query, form and JSON-body fields in one map; JSON arrays and objects stay as JSON text. */
    private fun params(query: String?, body: String): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        fun form(text: String) = text.split('&').filter { it.isNotEmpty() }.forEach {
            val i = it.indexOf('=')
            val key = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
            map[key] = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }
        query?.let { form(it) }
        val text = body.trim()
        if (text.startsWith("{")) {
            val json = JSONObject(text)
            json.keys().forEach { key -> if (!json.isNull(key)) map[key] = json.get(key).toString() }
        } else {
            form(text)
        }
        return map
    }

    private companion object {
        const val JSON = "application/json; charset=utf-8"

        // Posts the result through prompt(), the channel LoginVerifyDialog listens on.
        const val CAPTCHA_PAGE = """<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"></head>
<body style="text-align:center;padding-top:40px"><p>请点击完成验证</p>
<button style="font-size:18px;padding:10px 30px" onclick="prompt(JSON.stringify({ret:0,ticket:'t'+Date.now(),randstr:'r'+Math.floor(Math.random()*1e6)}))">验证</button>
<p><a href="#" onclick="prompt(JSON.stringify({ret:2}))">关闭</a></p></body></html>"""
    }
}

/** One request: its path without "App403/", its fields, and its headers. */
internal class Req(val path: String, private val fields: Map<String, String>, private val headers: Headers) {
    /** A field by its JSON name, or by the Kotlin property name the same words make ("city_id" -> "cityId"). */
    operator fun get(name: String): String = fields[name] ?: fields[camel(name)] ?: ""

    fun int(name: String, default: Int): Int = this[name].toIntOrNull() ?: default

    /** A list field, sent as a JSON array (or its text) or as comma-separated values. */
    fun list(name: String): List<String> {
        val text = this[name].trim()
        if (text.startsWith("[")) return JSONArray(text).let { a -> List(a.length()) { a.optString(it) } }.filter { it.isNotBlank() }
        return text.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }

    fun header(vararg names: String): String = names.firstNotNullOfOrNull { headers.getFirst(it)?.takeIf { v -> v.isNotEmpty() } } ?: ""

    private fun camel(name: String) = name.split('_').mapIndexed { i, w -> if (i == 0) w else w.replaceFirstChar { it.uppercase() } }.joinToString("")
}

internal fun envelope(code: Int, msg: String, result: Any?): JSONObject =
    JSONObject().put("code", code).put("msg", msg).put("result", result ?: JSONObject.NULL)

/** A JSON object of the non-null pairs; lists must already be [JSONArray]s (see [arr]). */
internal fun j(vararg pairs: Pair<String, Any?>): JSONObject = JSONObject().apply { pairs.forEach { (k, v) -> if (v != null) put(k, v) } }

internal fun arr(items: Iterable<Any?>): JSONArray = JSONArray().apply { items.forEach { put(it ?: JSONObject.NULL) } }

internal fun JSONObject.s(key: String): String = if (isNull(key)) "" else optString(key, "")

internal fun JSONObject.n(key: String): Int = optInt(key, 0)

internal fun JSONObject.objs(key: String): MutableList<JSONObject> {
    val a = optJSONArray(key) ?: return mutableListOf()
    return MutableList(a.length()) { a.getJSONObject(it) }
}

internal fun JSONObject.strs(key: String): List<String> {
    val a = optJSONArray(key) ?: return emptyList()
    return List(a.length()) { a.optString(it) }
}
