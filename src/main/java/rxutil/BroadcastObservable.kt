/*
 * Each subscription creates its own receiver, so two subscribers register two receivers. The
 * receiver is registered as not exported, so broadcasts from other apps are not delivered.
 */
package rxutil

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The broadcasts matching filter, from subscription until disposal: the receiver is registered on
 * subscribe and unregistered on dispose.
 */
class BroadcastObservable(private val context: Context, private val filter: IntentFilter) : Observable<Intent>() {
    override fun subscribeActual(observer: Observer<in Intent>) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                observer.onNext(intent)
            }
        }
        // onSubscribe runs before registration, so a broadcast can only reach an observer that
        // already holds the disposable, and disposing unregisters exactly this receiver.
        observer.onSubscribe(Disposable.fromAction { context.unregisterReceiver(receiver) })
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
