package app.network

import okhttp3.OkHttpClient

/**
 * Holds the application's shared HTTP client.
 */
object HttpService {
    lateinit var client: OkHttpClient
        private set

    @JvmStatic
    fun init(client: OkHttpClient) {
        this.client = client
    }
}
