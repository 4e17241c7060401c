package com.sylalor.expert.app

import app.analytics.Analytics
import app.init.BaseApplication
import com.google.firebase.FirebaseApp
import component.AppComponentProvider

/**
 * The Application named in the manifest. Its services are built through app.injection.ServiceFactory.
 */
class MuslimApp : BaseApplication(), AppComponentProvider {

    override fun onCreate() {
        // FirebaseInitProvider does this first on a phone; a host that starts no providers needs it
        // here. A second call returns the app already made.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    // issue 11
    override fun analytics() = Analytics
}
