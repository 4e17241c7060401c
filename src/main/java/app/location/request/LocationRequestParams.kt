/*
 * Holds the many fields of a location request and writes them into a Parcel as a numbered-field
 * object; reading back from a Parcel is left to ParcelCreator. Three nullable constructor
 * arguments (lineId, skills, subskills) are replaced with empty instances, so equals, hashCode and
 * writeToParcel never see null for offline, rootId or subskills. Equality compares the Bundle
 * fields with AppInjector.bundlesEqual and every other field with ==. config is written to the
 * parcel but is left out of both equals and hashCode, so two instances that differ only in config
 * compare equal.
 */
package app.location.request

import android.location.Location
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import bundleutil.AppInjector
import parcelcreator.ParcelCreator
import parcelwriter.ViewBindings
import safeparcel.ParcelableBase
import java.util.ArrayList

/**
 * lineId, skills and subskills are plain parameters rather than properties; they are only read to
 * set up the non-null fields offline, rootId and subskills below.
 */
class LocationRequestParams(
    val type: Int,
    val durationMillis: Long,
    lineId: Bundle?,
    val streetDir: Int,
    val cityDir: MutableList<String>?,
    val status: Boolean,
    val capacity: Int,
    val parallel: Boolean,
    val name: String?,
    val settings: SettingsRequest?,
    val location: Location?,
    val indent: String?,
    skills: Bundle?,
    val url: Bundle?,
    val accounts: MutableList<String>?,
    val message: String?,
    val country: String?,
    val supported: Boolean,
    val config: RequestConfig?,
    val backup: Int,
    val unicode: String?,
    subskills: MutableList<Any?>?,
    val allowWrites: Int,
    val password: String?,
) : ParcelableBase() {
    /**
     * A null lineId becomes an empty Bundle, so slot 3 of the parcel always holds a Bundle.
     */
    val offline: Bundle = lineId ?: Bundle()

    /**
     * A null skills becomes an empty Bundle, so slot 13 always holds a Bundle.
     */
    val rootId: Bundle = skills ?: Bundle()

    /**
     * A null subskills becomes a new empty ArrayList, so slot 22 always gets a list.
     */
    val subskills: MutableList<Any?> = subskills ?: ArrayList()

    /**
     * Bundles go through AppInjector.bundlesEqual on both sides. The other fields use ==, which
     * for the lists and nullable strings is structural equality with null equal to null.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LocationRequestParams) {
            other as LocationRequestParams
            return type == other.type
                    && durationMillis == other.durationMillis
                    && AppInjector.bundlesEqual(offline, other.offline)
                    && streetDir == other.streetDir
                    && cityDir == other.cityDir
                    && status == other.status
                    && capacity == other.capacity
                    && parallel == other.parallel
                    && name == other.name
                    && settings == other.settings
                    && location == other.location
                    && indent == other.indent
                    && AppInjector.bundlesEqual(rootId, other.rootId)
                    && AppInjector.bundlesEqual(url, other.url)
                    && accounts == other.accounts
                    && message == other.message
                    && country == other.country
                    && supported == other.supported
                    && backup == other.backup
                    && unicode == other.unicode
                    && subskills == other.subskills
                    && allowWrites == other.allowWrites
                    && password == other.password
        }
        return false
    }

    /**
     * Hashes the same 23 fields that equals compares, in the same order, by putting them in an
     * array and taking contentHashCode.
     */
    override fun hashCode(): Int {
        return arrayOf(
            type,
            durationMillis,
            offline,
            streetDir,
            cityDir,
            status,
            capacity,
            parallel,
            name,
            settings,
            location,
            indent,
            rootId,
            url,
            accounts,
            message,
            country,
            supported,
            backup,
            unicode,
            subskills,
            allowWrites,
            password
        ).contentHashCode()
    }

    /**
     * Each field goes under a fixed id from 1 to 24, in constructor order. Whatever reads the
     * parcel must use the same ids, so renumbering one breaks decoding of existing data.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        val offset = ViewBindings.beginObjectHeader(parcel, 20293)
        ViewBindings.writeInt(parcel, 1, type)
        ViewBindings.writeLong(parcel, 2, this.durationMillis)
        ViewBindings.writeBundle(parcel, 3, this.offline)
        ViewBindings.writeInt(parcel, 4, streetDir)
        ViewBindings.writeStringList(parcel, 5, cityDir)
        ViewBindings.writeBoolean(parcel, 6, status)
        ViewBindings.writeInt(parcel, 7, capacity)
        ViewBindings.writeBoolean(parcel, 8, parallel)
        ViewBindings.writeString(parcel, 9, this.name)
        ViewBindings.writeParcelable(parcel, 10, settings, i)
        ViewBindings.writeParcelable(parcel, 11, this.location, i)
        ViewBindings.writeString(parcel, 12, indent)
        ViewBindings.writeBundle(parcel, 13, this.rootId)
        ViewBindings.writeBundle(parcel, 14, this.url)
        ViewBindings.writeStringList(parcel, 15, accounts)
        ViewBindings.writeString(parcel, 16, message)
        ViewBindings.writeString(parcel, 17, country)
        ViewBindings.writeBoolean(parcel, 18, supported)
        ViewBindings.writeParcelable(parcel, 19, config, i)
        ViewBindings.writeInt(parcel, 20, backup)
        ViewBindings.writeString(parcel, 21, unicode)
        // The cast is unchecked, so the list is passed on as is without checking its elements.
        @Suppress("UNCHECKED_CAST")
        ViewBindings.writeStringList(parcel, 22, subskills as MutableList<String>)
        ViewBindings.writeInt(parcel, 23, allowWrites)
        ViewBindings.writeString(parcel, 24, password)
        // Closes the header opened at the start, using the offset it returned, so the object's
        // written size can be recorded.
        ViewBindings.finishObjectHeader(parcel, offset)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationRequestParams?> = ParcelCreator(24)
    }
}
