/*
 * Hosts a ViewPager2 of sura pages, opened at the sura and aya taken from the intent. One
 * SuraActivityCallbacks object serves both as the toolbar menu listener and as the result callback
 * of the Quran search launcher. SuraPagerAdapter is given this activity.
 */
package com.sylalor.expert.feature.quran.sura

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.quran.QuranSearchContract
import app.quran.sura.SuraActivityCallbacks
import app.quran.sura.SuraPagerAdapter
import app.ui.BaseActivity
import com.sylalor.expert.R
import quran.model.QuranIds

/**
 * The sura reader: one page per sura (114), opened at the sura and aya of its intent, with a
 * search action in its toolbar.
 */
class QuranSuraActivity : BaseActivity() {

    /** The aya every page scrolls to when first shown. */
    @JvmField
    var initialAyaId = 1

    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API requires; its
     * input type is Void?, so it is launched with null.
     */
    lateinit var searchLauncher: ActivityResultLauncher<Void?>

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_quran_sura)
        // Both extras default to 1 when absent, so a bare intent opens the first sura at its first
        // aya.
        val suraId = intent.getIntExtra(EXTRA_SURA_ID, 1)
        initialAyaId = intent.getIntExtra(EXTRA_AYA_ID, 1)

        val callbacks = SuraActivityCallbacks(this)
        @Suppress("UNCHECKED_CAST")
        searchLauncher = registerForActivityResult(QuranSearchContract(), callbacks as ActivityResultCallback<QuranIds?>)
        val toolbar = findViewById<Toolbar>(R.id.quran_sura_toolbar)!!
        toolbar.inflateMenu(R.menu.quran_sura)
        toolbar.setOnMenuItemClickListener(callbacks)
        toolbar.setNavigationOnClickListener { finish() }

        val pager = findViewById<ViewPager2>(R.id.quran_sura_pager)!!
        pager.adapter = SuraPagerAdapter(this, this)
        // Sura ids are 1-based and pager positions 0-based, so sura 2 is page 1. Passing false
        // jumps straight to the page without a scroll animation.
        pager.setCurrentItem(suraId - 1, false)
    }

    companion object {
        @JvmField
        val INIT_MARKER = 0

        @JvmField
        val DEFAULT_VALUE = 0

        const val EXTRA_SURA_ID = "EXTRA_SURA_ID"
        const val EXTRA_AYA_ID = "EXTRA_AYA_ID"

        @JvmStatic
        fun newIntent(context: Context, suraId: Int, ayaId: Int): Intent =
            Intent(context, QuranSuraActivity::class.java)
                .putExtra(EXTRA_SURA_ID, suraId)
                .putExtra(EXTRA_AYA_ID, ayaId)
    }
}
