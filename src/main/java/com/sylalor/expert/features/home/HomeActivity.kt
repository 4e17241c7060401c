package com.sylalor.expert.features.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.BaseActivity
import app.ui.binding.MainNavBinding
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.callbacks.QiblaFragment
import app.rating.RatingManager
import com.sylalor.expert.R

/**
 * The home screen: the bottom navigation shows one tab fragment at a time in home_content.
 */
class HomeActivity : BaseActivity() {

    // The same binding as BindingFactory(this, 4) makes; that hub joins the build once every layout
    // it inflates has its views' classes (the Quran aya view waits for the Quran player).
    val binding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_home, null, false) as ConstraintLayout
        MainNavBinding(root, root.requireViewById<FrameLayout>(R.id.home_banner),
            root.requireViewById<AppCompatTextView>(R.id.home_banner_remove_ads),
            root.requireViewById<FrameLayout>(R.id.home_content), root.requireViewById<BottomNavigationView>(R.id.home_menu))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.rootView)
        binding.bottomNavigation.setOnItemSelectedListener { item -> showTab(item.itemId) }
        if (bundle == null) {
            binding.bottomNavigation.selectedItemId = intent.getIntExtra(EXTRA_TAB, R.id.home_times)
        }
        RatingManager.showIfNeeded(this)
    }

    private fun showTab(itemId: Int): Boolean {
        val fragment: Fragment = tabFragment(itemId) ?: return false
        supportFragmentManager.beginTransaction().replace(R.id.home_content, fragment).commit()
        return true
    }

    private fun tabFragment(itemId: Int): Fragment? = when (itemId) {
        R.id.home_qibla -> QiblaFragment()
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
