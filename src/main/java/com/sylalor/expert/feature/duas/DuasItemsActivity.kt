package com.sylalor.expert.feature.duas

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dua.Chapter
import app.duas.DuasListAdapter
import app.ui.BaseActivity
import com.sylalor.expert.databinding.ActivityDuasListBinding

/**
 * The duas of a chapter, scrolled to the dua asked for (the dua of the day), if any.
 */
class DuasItemsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val EXTRA_CHAPTER = "EXTRA_CHAPTER"
        const val EXTRA_DUA_ID = "EXTRA_DUA_ID"

        @JvmStatic
        fun newIntent(context: Context, chapter: Chapter, duaId: Int): Intent =
            Intent(context, DuasItemsActivity::class.java)
                .putExtra(EXTRA_CHAPTER, chapter)
                .putExtra(EXTRA_DUA_ID, duaId)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding = ActivityDuasListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("DEPRECATION")
        val chapter = intent.getParcelableExtra<Chapter>(EXTRA_CHAPTER)!!
        binding.toolbar.title = chapter.getLocalizedName(this)
        // The favourites are kept under the chapter id, as DuaViewHolder.bindDua's first argument.
        binding.secondaryView.adapter = DuasListAdapter(this, chapter.id, chapter.items)
        val position = chapter.items.indexOfFirst { it.id == intent.getIntExtra(EXTRA_DUA_ID, 0) }
        if (position > 0) {
            binding.secondaryView.scrollToPosition(position)
        }
    }
}
