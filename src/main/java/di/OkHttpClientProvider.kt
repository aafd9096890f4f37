package di

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The HTTP client behind Retrofit, with the header interceptor from [InterceptorProvider]. The component
 * also hands over the application context, which the client needs nothing from.
 */
object OkHttpClientProvider {
    @JvmStatic
    fun provide(interceptor: Interceptor, @Suppress("UNUSED_PARAMETER") context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
}
