/*
 * Builds the Retrofit instance once, on first access, over an OkHttp client with a 30 second
 * connect timeout and a 60 second read timeout. Gson converts the bodies. The Rx adapter factory
 * is registered before the LiveData one, so Retrofit asks it first for each return type and falls
 * back to LiveData when it declines.
 */
package co.valmera.app.data.network

import app.preferences.AppPreferences
import co.valmera.app.data.network.retrofit.LiveDataCallAdapterFactory
import co.valmera.app.data.network.retrofit.RxErrorHandlingCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit client of the app: Gson bodies and RxJava2 calls (or LiveData of ApiResource)
 * over OkHttp, against the base URL stored in the preferences.
 */
class NetworkSingleton(private val preferences: AppPreferences) {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still build one client.
     * The base URL is read only at that moment, so later changes to the stored URL do not reach
     * this instance.
     */
    val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(preferences.getBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
    }
}
