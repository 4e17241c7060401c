package com.google.android.gms.common.api.internal

/**
 * The app's own helper for the location permission and settings, made for an application,
 * activity or fragment.
 */
class p_2(val host: Any)
