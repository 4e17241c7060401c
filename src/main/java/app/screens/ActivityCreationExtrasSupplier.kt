/*
 * Supplies the activity's default ViewModel creation extras on each call, for use wherever a
 * Function0 is expected.
 */
package app.screens

import androidx.activity.ComponentActivity

class ActivityCreationExtrasSupplier(val activity: ComponentActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Every kind, including unknown values, returns the same extras, so kind never changes the
        // result.
        return when (kind) {
            0 -> activity.defaultViewModelCreationExtras
            1 -> activity.defaultViewModelCreationExtras
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelCreationExtras
            4 -> activity.defaultViewModelCreationExtras
            5 -> activity.defaultViewModelCreationExtras
            6 -> activity.defaultViewModelCreationExtras
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
