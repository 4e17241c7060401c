package app.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points the app's servers at another machine: when the system property
 * "app.server" holds an address, every request of the app's HTTP client goes there, path and query
 * kept. Unset, requests go to the addresses the code names.
 */
class ServerOverride : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val server = System.getProperty("app.server") ?: return chain.proceed(chain.request())
        val target = server.toHttpUrl()
        val url = chain.request().url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
