/*
 * Shows the chapters of one dua category. The category arrives as a Parcelable extra, its
 * localized name becomes the toolbar title, and its chapters feed a DuasAdapter on the shared duas
 * list layout.
 */
package com.sylalor.expert.feature.duas

import android.os.Bundle
import app.dua.Category
import app.duas.DuasAdapter
import app.ui.BaseActivity
import com.sylalor.expert.databinding.ActivityDuasListBinding

/**
 * The chapters of the category passed under "EXTRA_CATEGORY"; a chapter opens its duas.
 */
class DuasChaptersActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding = ActivityDuasListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! makes a missing category extra fail at once in onCreate.
        @Suppress("DEPRECATION")
        val category = intent.getParcelableExtra<Category>("EXTRA_CATEGORY")!!
        binding.toolbar.title = category.getLocalizedName(this)
        binding.secondaryView.adapter = DuasAdapter(this, category.chapters)
    }
}
