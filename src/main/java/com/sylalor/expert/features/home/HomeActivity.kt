/*
 * Shows one tab at a time in home_content. Selecting a bottom navigation item maps its id to a new
 * fragment, which replaces the current one. The first tab comes from the intent's tab extra, with
 * Times as the fallback, and the rating check runs on every creation.
 */
package com.sylalor.expert.features.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.BaseActivity
import app.ui.binding.MainNavBinding
import app.callbacks.QiblaFragment
import app.duas.DuasFragment
import app.geo.TimesFragment
import app.quran.view.QuranFragment
import app.ui.menu.MenuFragment
import binding.BindingFactory
import app.rating.RatingManager
import com.sylalor.expert.R

/**
 * The home screen: the bottom navigation shows one tab fragment at a time in home_content.
 */
class HomeActivity : BaseActivity() {

    val binding by lazy { BindingFactory(this, 4).invoke() as MainNavBinding }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.rootView)
        binding.bottomNavigation.setOnItemSelectedListener { item -> showTab(item.itemId) }
        // This only runs on a fresh start. After recreation the fragment manager restores the
        // shown fragment, and setting selectedItemId again would make the listener replace it with
        // a new instance.
        if (bundle == null) {
            binding.bottomNavigation.selectedItemId = intent.getIntExtra(EXTRA_TAB, R.id.home_times)
        }
        RatingManager.showIfNeeded(this)
    }

    private fun showTab(itemId: Int): Boolean {
        // Returning false for an unknown id tells the navigation view not to select that item.
        val fragment: Fragment = tabFragment(itemId) ?: return false
        supportFragmentManager.beginTransaction().replace(R.id.home_content, fragment).commit()
        return true
    }

    private fun tabFragment(itemId: Int): Fragment? = when (itemId) {
        R.id.home_times -> TimesFragment()
        R.id.home_qibla -> QiblaFragment()
        R.id.home_quran -> QuranFragment()
        R.id.home_duas -> DuasFragment()
        R.id.home_more -> MenuFragment()
        else -> null
    }

    companion object {
        const val EXTRA_TAB = "tab"

        /**
         * tab is the bottom navigation item to show first, or null for the Times tab.
         */
        @JvmStatic
        fun newIntent(context: Context, tab: Int?): Intent =
            Intent(context, HomeActivity::class.java).apply {
                if (tab != null) putExtra(EXTRA_TAB, tab)
            }
    }
}
