/*
 * Rasterises a drawable into a new ARGB bitmap of exactly width by height pixels and wraps it as a
 * Google Maps marker icon.
 */
package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** A map marker icon drawn from a drawable at the given pixel size. */
object KaabaIcon {
    @JvmStatic
    fun create(context: Context, @DrawableRes resId: Int, width: Int, height: Int): BitmapDescriptor {
        // Throws if the id resolves to no drawable.
        val drawable = AppCompatResources.getDrawable(context, resId)!!
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // These bounds stretch the drawable over the whole bitmap, whatever its own size.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
