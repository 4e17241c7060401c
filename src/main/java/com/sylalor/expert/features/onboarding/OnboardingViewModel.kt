/*
 * Holds the onboarding's chosen place in a BehaviorSubject, along with the calculation settings to
 * apply to it and whether notifications are enabled. On creation it fetches an AutomaticCity from
 * a Retrofit service. The city goes to OnboardingViewModelLambda only if no place has been chosen
 * by the time the reply arrives.
 */
package com.sylalor.expert.features.onboarding

import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.location3.AutomaticCity
import app.location3.CalculationMethodService
import app.location3.OnboardingViewModelLambda
import com.sylalor.expert.app.MuslimApp
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import place.Place
import prayer.calc.CalculationSettings
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The onboarding's state: the place chosen (first the one of the network address, with its
 * calculation settings), whether notifications are allowed.
 */
class OnboardingViewModel(application: Application) : AndroidViewModel(application) {
    val appContext: Context get() = getApplication()

    @JvmField
    val selectedPlace: BehaviorSubject<Place> = BehaviorSubject.create()

    /** The preset's settings; null (automatic, by country) once another place is chosen. */
    @JvmField
    var calculationSettings: CalculationSettings? = null

    /**
     * Read once, when the view model is created.
     */
    val notificationsAllowed = MutableLiveData(NotificationManagerCompat.from(application).areNotificationsEnabled())

    private val disposables = CompositeDisposable()

    init {
        // Any place emitted clears calculationSettings at once, because the subject notifies its
        // subscribers synchronously. Settings assigned before an emission therefore do not survive
        // it.
        disposables.add(selectedPlace.subscribe { calculationSettings = null })
        val app = application as MuslimApp
        // The service shares the app's OkHttpClient. Its reply is observed on the main executor
        // before the hasValue filter, so that check runs on the main thread.
        val service = Retrofit.Builder()
            .baseUrl("https://api.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(app.okHttpClient)
            .build()
            .create(CalculationMethodService::class.java)
        // The preset applies while no place has been chosen.
        disposables.add(service.fetchCalculationMethod()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from(ContextCompat.getMainExecutor(application)))
            .filter { !selectedPlace.hasValue() }
            .subscribe({ city: AutomaticCity -> OnboardingViewModelLambda(this, 0)(city) }, { it.printStackTrace() }))
    }

    override fun onCleared() {
        // clear disposes both the pending request and the place subscription.
        disposables.clear()
    }
}
