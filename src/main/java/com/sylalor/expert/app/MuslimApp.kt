package com.sylalor.expert.app

import app.init.BaseApplication
import com.google.firebase.FirebaseApp
import com.sylalor.expert.shared.app.GeocodingRepository
import com.sylalor.expert.shared.app.Injection

/**
 * The Application named in the manifest. Its services are built through app.injection.ServiceFactory.
 */
class MuslimApp : BaseApplication(), Injection {

    override fun onCreate() {
        // FirebaseInitProvider does this first on a phone; a host that starts no providers needs it
        // here. A second call returns the app already made.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    // issue 7
    override val geocodingRepository by lazy { GeocodingRepository(this) }
}
