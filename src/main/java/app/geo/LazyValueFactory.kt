package app.geo

import android.view.View

/**
 * Inflates, on first use, a view stub of the Times tab: kind 0 the Ramadan card, any other kind the
 * update-available card.
 */
class LazyValueFactory(val fragment: TimesFragment, val kind: Int) : () -> View {
    override fun invoke(): View = when (kind) {
        0 -> fragment.binding!!.timesRamadan.inflate()
        else -> fragment.binding!!.timesUpdateAvailable.inflate()
    }
}
