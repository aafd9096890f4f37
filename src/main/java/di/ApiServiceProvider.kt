/*
 * Hands the component a Retrofit-generated implementation of ApiService.
 */
package di

import app.api.ApiService
import retrofit2.Retrofit

object ApiServiceProvider {
    @JvmStatic
    fun provide(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
