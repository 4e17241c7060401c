/*
 * Lists the prayers plus a NONE placeholder, maps each one to its display string resource, and
 * parcels a value by its constant name.
 */
package com.sylalor.expert.prayer.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.sylalor.expert.R

enum class Prayer : Parcelable {
    @Keep NONE,
    @Keep FAJR,
    @Keep CHOROUQ,
    @Keep DOHR,
    @Keep ASR,
    @Keep MAGHREB,
    @Keep ICHA;

    @StringRes
    fun getNameResId(): Int = when (this) {
        // Returns 0, which is not a valid resource id, so callers must check for NONE before
        // resolving the string.
        NONE -> 0
        FAJR -> R.string.prayer_fajr
        CHOROUQ -> R.string.prayer_chorouq
        DOHR -> R.string.prayer_dohr
        ASR -> R.string.prayer_asr
        MAGHREB -> R.string.prayer_maghreb
        ICHA -> R.string.prayer_icha
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Prayer> {
        /**
         * Reads back the name written by writeToParcel; if the name matches no constant, valueOf
         * throws IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<Prayer?> =  arrayOfNulls(size)
    }
}
