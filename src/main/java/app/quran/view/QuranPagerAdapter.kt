/*
 * Supplies the Quran tab's three ViewPager2 pages, creating a new fragment for each position on
 * request.
 */
package app.quran.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import garriza.GarriZaFragment
import quran.suras.SuraListFragment
import telrilia.TelriLiaListFragment

/** The Quran tab's pages: suras, juz, favourite ayas. */
class QuranPagerAdapter(fragment: QuranFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    /**
     * Position 0 is the sura list and 1 is TelriLiaListFragment. Any other position, which with a
     * count of 3 means only 2, is GarriZaFragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SuraListFragment()
        1 -> TelriLiaListFragment()
        else -> GarriZaFragment()
    }
}
