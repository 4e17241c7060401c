package app.init

import app.analytics.UserPropertiesManager
import app.network.ServerOverride
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Creates the lazily initialized instances of [BaseApplication]:
 * kind 0 is the HTTP client, any other kind the user properties manager.
 */
internal class LazyInstanceFactory<T>(private val app: BaseApplication, private val kind: Int) : () -> T {

    /**
     * kind must match T; a mismatch throws ClassCastException where the value is read, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        when (kind) {
            // The cache is capped at 128 × 1024 × 1024 = 134,217,728 bytes.
            0 -> OkHttpClient.Builder()
                .cache(Cache(File(app.cacheDir, "http_cache"), 128L * 1024 * 1024))
                .addInterceptor(ServerOverride())
                .build() as T
            else -> UserPropertiesManager(app) as T
        }
}
