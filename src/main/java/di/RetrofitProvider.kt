package di

import app.di.GsonRequestBodyConverter
import app.util.EnvConfig
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Retrofit against the persisted EnvConfig.baseUrl, read once when the component first builds it.
 * Bodies go both ways through [GsonRequestBodyConverter], which already holds the Gson passed here.
 */
object RetrofitProvider {
    @JvmStatic
    fun provide(client: OkHttpClient, converter: GsonRequestBodyConverter, @Suppress("UNUSED_PARAMETER") gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(EnvConfig.baseUrl)
            .client(client)
            .addConverterFactory(converter)
            .build()
}
