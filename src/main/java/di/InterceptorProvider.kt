package di

import app.util.AppSettings
import app.util.UserStore
import okhttp3.Interceptor

/**
 * The interceptor every API call passes through. Calls such as indexMain and getUserInfo carry no
 * arguments, so the signed-in user's token (`ut`) and the chosen city (`city_id`) travel as
 * headers; each is read when the call is made and left out while unset.
 */
object InterceptorProvider {
    @JvmStatic
    fun provide(): Interceptor = Interceptor { chain ->
        val request = chain.request().newBuilder()
        UserStore.ut?.let { request.header("ut", it) }
        AppSettings.cityId?.let { request.header("city_id", it) }
        chain.proceed(request.build())
    }
}
