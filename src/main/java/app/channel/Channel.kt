/*
 * Holds a channel identity made of three strings (token, node id and path). It can be sent through
 * an Android Parcel, is compared by all three fields, and prints long tokens in shortened form.
 * Construction rejects null strings. writeToParcel packs the fields inside an object header, and
 * CREATOR rebuilds instances on the reading side.
 */
package app.channel

import android.os.Parcel
import android.os.Parcelable
import common.AppUtils
import creator.ParcelCreator
import parcel.ParcelableBase
import support.ParcelWriter

class Channel(@JvmField val token: String, @JvmField val nodeId: String, @JvmField val path: String) :
    ParcelableBase(),
    Parcelable {

    init {
        AppUtils.checkNotNull(token)
        AppUtils.checkNotNull(nodeId)
        AppUtils.checkNotNull(path)
    }

    /**
     * Each field goes under its own id (2, 3, 4) between beginObjectHeader and finishObjectHeader,
     * and the position returned by the first call must be handed to the second; the reading side
     * behind CREATOR has to agree on these ids.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val objectHeader = ParcelWriter.beginObjectHeader(dest, 20293)
        ParcelWriter.writeString(dest, 2, token)
        ParcelWriter.writeString(dest, 3, nodeId)
        ParcelWriter.writeString(dest, 4, path)
        ParcelWriter.finishObjectHeader(dest, objectHeader)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Channel) {
            return false
        }
        return token == other.token &&
            other.nodeId == nodeId &&
            other.path == path
    }

    /**
     * Hashing only the token stays consistent with equals, since equal channels always share a
     * token.
     */
    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        // Long tokens are shortened and tagged with the sum of their characters.
        var checksum = 0
        for (ch in token.toCharArray()) {
            checksum += ch.code
        }
        val trimmed = token.trim { it <= ' ' }
        val length = trimmed.length
        // A trimmed token of 30 characters shows its first 10 and last 10 characters around "...",
        // then "::" and the character sum taken over the untrimmed token; a token of 25 characters
        // or fewer is shown whole, with no sum.
        val shownToken = if (length > 25) {
            trimmed.substring(0, 10) + "..." + trimmed.substring(length - 10, length) + "::" + checksum
        } else {
            trimmed
        }
        val builder = StringBuilder()
        builder.append("Channel{token=")
        builder.append(shownToken)
        builder.append(", nodeId=")
        builder.append(nodeId)
        builder.append(", path=")
        builder.append(path)
        builder.append("}")
        return builder.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> =
            ParcelCreator(29) as Parcelable.Creator<Channel>
    }
}
