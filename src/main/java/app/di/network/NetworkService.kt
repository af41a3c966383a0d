/*
 * Exposes the backend's API interface, built from the shared Retrofit client on first use and
 * reused on every later read.
 */
package app.di.network

import co.valmera.app.data.network.NetworkSingleton

/**
 * The backend's API, created once from the app's Retrofit client.
 */
class NetworkService(singleton: NetworkSingleton) {

    val apiService: ApiService by lazy { singleton.retrofit.create(ApiService::class.java) }
}
