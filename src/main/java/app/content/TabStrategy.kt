package app.content

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sylalor.expert.R

/** Tab titles of a tabbed pager; kind 6: the Quran tab (suras, juz, favourites). */
class TabStrategy(val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            when (position) {
                0 -> R.string.quran_tab_suras
                1 -> R.string.quran_tab_juz
                else -> R.string.quran_tab_favorites
            }
        )
    }
}
