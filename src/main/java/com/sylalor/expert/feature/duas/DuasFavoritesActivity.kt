/*
 * Shows the favourite duas. On creation the dua source taken from the Injection application is
 * loaded once, and its result, delivered on the main thread, goes to FavoritesResultHandler case 0
 * on success or case 1 on error.
 */
package com.sylalor.expert.feature.duas

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.duas.FavoritesResultHandler
import app.ui.BaseActivity
import com.sylalor.expert.R
import com.sylalor.expert.databinding.ActivityDuasListBinding
import com.sylalor.expert.shared.app.Injection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The favourite duas, under their chapters, as FavoritesResultHandler lists them.
 */
class DuasFavoritesActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startIntent(context: Context) {
            context.startActivity(Intent(context, DuasFavoritesActivity::class.java))
        }
    }

    lateinit var binding: ActivityDuasListBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityDuasListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.duas_favorites)
        // The subscription is added to destroySubscriptions, so the load is disposed with the
        // activity. observeOn makes both handler cases run on the main thread.
        destroySubscriptions.add(
            (applicationContext as Injection).duaSource().load()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = FavoritesResultHandler(this, 1), onSuccess = FavoritesResultHandler(this, 0))
        )
    }
}
