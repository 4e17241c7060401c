/*
 * Handles the result of the favorites load as a one-argument function: type 0 means result is the
 * list of category groups, and any other type means result is a Throwable. On success it parses
 * the stored "categoryId:duaId" strings and groups the dua ids under each category id. It then
 * builds a flat list of a chapter header followed by that chapter's duas and installs it in a new
 * FavoritesAdapter on the activity's list. On error it records the exception and shows a short
 * toast.
 */
package app.duas

import android.widget.Toast
import androidx.collection.ArrayMap
import com.sylalor.expert.R
import com.sylalor.expert.feature.duas.DuasFavoritesActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.dua.Category as CategoryGroup
import kotlin.jvm.internal.Lambda
import app.prayer.util.AppHelpers

class FavoritesResultHandler(val activity: DuasFavoritesActivity, val type: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(result: Any?) {

        when (type) {
            0 -> {
                val categories = result as List<CategoryGroup>

                val itemIds: List<String> = AppHelpers.loadDuasFavorites()

                // stored entries look like "categoryId:duaId"
                val ids: List<Pair<Int, Int>> = itemIds.map {
                    // An entry without a colon throws IndexOutOfBoundsException, and a non-numeric
                    // part throws NumberFormatException, which aborts the whole callback.
                    val list = it.split(":")
                    val categoryId = list[0].toInt()
                    val duaId = list[1].toInt()
                    Pair(categoryId, duaId)
                }

                // Sorting by category then dua fixes the order of the dua ids inside each group.
                // Trace: stored "3:7", "1:5", "3:2" become (1,5), (3,2), (3,7) and then the map
                // {1:[5], 3:[2,7]}.
                val categoriesIds = ids.sortedWith(compareBy<Pair<Int, Int>>({ it.first }, { it.second }))
                val map = ArrayMap<Int, ArrayList<Int>>()

                for (pair in categoriesIds) {
                    val categoryId: Int = pair.first
                    // Duplicate stored entries are not removed, so the same dua would appear twice
                    // under its chapter.
                    if (map.containsKey(categoryId)) {
                        val get = map[categoryId]
                        if (get != null) {
                            val duaId: Int = pair.second
                            get.add(duaId)
                        }
                    } else {
                        val duaId: Int = pair.second
                        val c = arrayListOf(duaId)
                        map.put(categoryId, c)
                    }
                }

                val value = ArrayList<FavoritesItem>()
                // ArrayMap keeps keys ordered by hash code, and an Int's hash is its value, so
                // chapters come out in ascending id order.
                for (entry in map.entries) {
                    val categoryId: Int = entry.key
                    val duaIds = entry.value

                    // The chapter is searched across all groups; if a stored id matches no
                    // chapter, the !! throws NullPointerException.
                    val singleCategory = categories.firstNotNullOfOrNull { group ->
                        group.chapters.firstOrNull { it.id == categoryId }
                    }!!
                    value += DuasFavoritesChapter(singleCategory)

                    for (duaId in duaIds) {
                        // first throws NoSuchElementException if the chapter no longer holds the
                        // stored dua id.
                        val singleDuaObject = singleCategory.items.first {
                            it.id == duaId
                        }
                        value += DuasFavoritesDua(categoryId, singleDuaObject)
                    }
                }

                // A new adapter replaces any earlier one on each successful result.
                val adapter = FavoritesAdapter(activity, value)
                val binding = activity.binding
                binding.secondaryView.adapter = adapter
            }
            else -> {
                val throwable = result as Throwable
                // on error
                CrashReporter.getInstance().recordException(throwable)
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
