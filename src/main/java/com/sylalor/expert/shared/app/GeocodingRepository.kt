/*
 * Resolves a coordinate to a Place on the io scheduler from the first Geocoder result. The name
 * falls back from locality to admin area, and missing parts become empty strings.
 */
package com.sylalor.expert.shared.app

import android.content.Context
import android.location.Geocoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import place.Place
import java.io.IOException

/**
 * Reverse geocoding through the platform Geocoder: the place (city, country) at a point.
 */
class GeocodingRepository(private val context: Context) {
    @Suppress("DEPRECATION")
    fun reverseGeocode(latitude: Double, longitude: Double): Single<Place> = Single.fromCallable {
        // A null or empty result, or an IOException from Geocoder, fails the Single.
        val address = Geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()
            ?: throw IOException("No address at $latitude,$longitude")
        Place(address.locality ?: address.adminArea ?: "", address.countryName ?: "", latitude, longitude, address.countryCode ?: "")
    }.subscribeOn(Schedulers.io())
}
