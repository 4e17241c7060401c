/*
 * Runs one of two actions for NinetyNineNamesActivity, chosen by mode: 0 finishes the activity,
 * and any other value builds a NinetyNamesViewModelFactory from the tracker, the services holder
 * and the app context holder held by the MuslimApp application.
 */
package app.screens

import appcontext.AppContextHolder
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.nnnames.NinetyNineNamesActivity
import functions.Function0
import kotlin.jvm.internal.Lambda
import app.tape.FavoritesRouter
import utils.appOf

class ActivityLambda(val activity: NinetyNineNamesActivity, val mode: Int) : Lambda(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                activity.finish()
                return Unit
            }
            else -> {
                appOf(activity)
                val tracker = FavoritesRouter.getTracker()
                // The application must be a MuslimApp; any other Application type makes this cast
                // throw ClassCastException.
                val application = appOf(activity) as MuslimApp
                val servicesHolder = application.getServicesHolder()
                val application2 = appOf(activity) as MuslimApp
                val holder = application2.appContextHolder.value as AppContextHolder
                return NinetyNamesViewModelFactory(tracker, servicesHolder, holder)
            }
        }
    }
}
