/*
 * Builds a LocationRequest from a base request plus client and attribution options, and exposes
 * the result as request. That built request is the object's whole identity: equality, hash code
 * and string form all delegate to it. The init block feeds each option into a builder seeded from
 * base, skipping options that are off or absent, and checks maxUpdateAgeMillis before applying it.
 * writeToParcel writes only request, as field 1 inside a header.
 */
package app.location

import android.os.Build
import android.os.Parcel
import android.os.WorkSource
import clientidentity.ClientInfo
import com.google.android.gms.location.LocationRequest
import locationbuilder.LocationRequestBuilder
import parcelcreator.IndexedCreator
import parcelwriter.ViewBindings
import preconditions.Checks
import safeparcel.BaseParcelable
import worksource.WorkSourceUtils

class ParcelableLocationRequest(
    base: LocationRequest,
    clients: ArrayList<ClientInfo>?,
    impersonation: Boolean,
    trusted: Boolean,
    attributionTag: String?,
    hiddenFromAppOps: Boolean,
    adaptivePower: Boolean,
    fallbackTag: String?,
    maxUpdateAgeMillis: Long
) : BaseParcelable() {
    val request: LocationRequest

    init {
        val builder = LocationRequestBuilder(base)
        if (clients != null) {
            // A null clients list leaves the builder's work source untouched, and an empty list
            // sets it to null. Otherwise each client's uid and package name are added to a new
            // WorkSource.
            val ws: WorkSource? = if (clients.isEmpty()) {
                null
            } else {
                val ws0 = WorkSource()
                for (c in clients) {
                    WorkSourceUtils.add(ws0, c.uid, c.packageName)
                }
                ws0
            }
            builder.workSource = ws
        }
        if (impersonation) {
            builder.impersonationMode = 1
        }
        if (trusted) {
            builder.trustMode = 2
        }
        // The tag is only applied below API 30
        when {
            attributionTag != null -> {
                if (Build.VERSION.SDK_INT < 30) {
                    builder.attributionTag = attributionTag
                }
            }
            // Reached only when attributionTag is null, so a non-null attributionTag on API 30 or
            // higher also suppresses the fallback.
            fallbackTag != null && Build.VERSION.SDK_INT < 30 -> {
                builder.attributionTag = fallbackTag
            }
        }
        if (hiddenFromAppOps) {
            builder.hiddenFromAppOps = true
        }
        if (adaptivePower) {
            builder.adaptivePower = true
        }
        // Long.MAX_VALUE means the builder's value is kept. Any other value passes only if it is
        // -1 or non-negative, so 0 and -1 are accepted and -5 fails the check.
        if (maxUpdateAgeMillis != Long.MAX_VALUE) {
            Checks.checkArgument(
                maxUpdateAgeMillis == -1L || maxUpdateAgeMillis >= 0L,
                "maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE"
            )
            builder.maxUpdateAgeMillis = maxUpdateAgeMillis
        }
        request = builder.build()
    }

    override fun equals(other: Any?): Boolean =
        other is ParcelableLocationRequest && request == other.request

    override fun hashCode(): Int = request.hashCode()

    override fun toString(): String = request.toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val headerStart = ViewBindings.beginHeader(parcel, 20293)
        ViewBindings.writeParcelable(parcel, 1, request, flags)
        // Closes the header opened above, using the position that beginHeader returned.
        ViewBindings.finishHeader(parcel, headerStart)
    }

    companion object {
        @JvmField
        val CREATOR = IndexedCreator(24)
    }
}
