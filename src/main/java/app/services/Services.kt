package app.services

import com.google.android.gms.common.api.internal.p_2

/**
 * Application-wide helpers set at start by BaseApplication.
 */
object Services {
    @JvmStatic
    lateinit var apiHelper: p_2
}
