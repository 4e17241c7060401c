package vj

import android.content.Context
import com.sylalor.expert.app.MuslimApp

/**
 * The app's services, held by the Application (MuslimApp).
 */
object AppInjector {
    @JvmStatic
    fun from(context: Context): MuslimApp = context.applicationContext as MuslimApp
}
