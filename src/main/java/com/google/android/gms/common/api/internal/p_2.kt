package com.google.android.gms.common.api.internal

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable

/**
 * The app's own helper for the location permission and settings, made for an application,
 * activity or fragment.
 */
class p_2(val host: Any) {

    /** Asks for the location permission (a fragment or activity host) and emits whether it is granted. */
    fun v(): Observable<Boolean> {
        val permissions = if (host is Fragment) RxPermissions(host) else RxPermissions(host as FragmentActivity)
        return permissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
