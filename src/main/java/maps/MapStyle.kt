package maps

import android.content.Context
import com.google.android.gms.maps.model.MapStyleOptions
import com.sylalor.expert.R

/** The app's map style, a JSON style list in res/raw. */
object MapStyle {
    @JvmStatic
    fun load(context: Context): MapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style)
}
