package sync

import android.content.Context
import com.google.android.gms.wearable.PutDataRequest
import com.google.android.gms.wearable.Wearable

/** Puts a data item to the Wearable data layer (the watch app reads "/place" from it). */
object DataSender {
    @JvmStatic
    fun send(context: Context, request: PutDataRequest) = Wearable.getDataClient(context).putDataItem(request)
}
