package cookie

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * The app's cookie jar: cookies the server sets are kept (in memory, per host and name) and sent
 * back with later requests to matching urls until they expire.
 */
object Cookies {
    private val cookies = LinkedHashMap<String, Cookie>()

    fun create(context: Context): CookieJar = object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            synchronized(this@Cookies.cookies) {
                cookies.forEach { this@Cookies.cookies["${it.domain}|${it.path}|${it.name}"] = it }
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val now = System.currentTimeMillis()
            synchronized(cookies) {
                cookies.values.removeAll { it.expiresAt < now }
                return cookies.values.filter { it.matches(url) }
            }
        }
    }
}
