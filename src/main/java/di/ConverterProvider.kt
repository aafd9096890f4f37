/*
 * Wraps the shared Gson in the app's request body converter.
 */
package di

import app.di.GsonRequestBodyConverter
import com.google.gson.Gson

object ConverterProvider {
    @JvmStatic
    fun provide(gson: Gson): GsonRequestBodyConverter = GsonRequestBodyConverter(gson)
}
