/*
 * Supplies either the activity's ViewModelStore or its default ViewModel factory on each call,
 * chosen by kind, through the Function0 interface.
 */
package app.screens

import androidx.activity.ComponentActivity

class ActivityViewModelSupplier(
    val activity: ComponentActivity,
    val kind: Int
) : Function0<Any> {
    /**
     * Kinds 3, 6 and 9 give the factory; every other value, including out-of-range ones, gives the
     * store.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        1 -> activity.viewModelStore
        2 -> activity.viewModelStore
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        5 -> activity.viewModelStore
        6 -> activity.defaultViewModelProviderFactory
        7 -> activity.viewModelStore
        8 -> activity.viewModelStore
        9 -> activity.defaultViewModelProviderFactory
        else -> activity.viewModelStore
    }
}
