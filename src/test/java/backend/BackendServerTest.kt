package backend

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL

/** The SMS login that the login job rests on: a code is sent, a wrong code is refused, the sent one signs in. */
class BackendServerTest {
    private val server = BackendServer()
    private val base = server.start()

    @After
    fun tearDown() = server.stop()

    private fun post(path: String, body: JSONObject, ut: String? = null): JSONObject {
        val conn = URL(base + path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
        ut?.let { conn.setRequestProperty("ut", it) }
        conn.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(conn.inputStream.bufferedReader().readText())
    }

    @Test
    fun smsCodeLogin() {
        val mobile = "13700001234"
        val sent = post("user/captcha/zhaofang/check", JSONObject().put("mobile", mobile).put("type", "1").put("ticket", "t1").put("randstr", "r1"))
        assertEquals(0, sent.getInt("code"))
        val code = server.smsCode(mobile)!!

        // Codes run from 100000 to 999999, so this one is never the sent one.
        val refused = post("user/zhaofang/login", JSONObject().put("mobile", mobile).put("smsCode", "000000"))
        assertNotEquals(0, refused.getInt("code"))

        val login = post("user/zhaofang/login", JSONObject().put("mobile", mobile).put("smsCode", code))
        assertEquals(0, login.getInt("code"))
        val ut = login.getJSONObject("result").getString("ut")
        val info = post("App403/User/getUserInfo", JSONObject(), ut)
        assertEquals(login.getJSONObject("result").getString("user_id"), info.getJSONObject("result").getString("user_id"))
    }
}
