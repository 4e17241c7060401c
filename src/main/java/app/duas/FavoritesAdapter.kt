/*
 * Feeds a RecyclerView with a flat list that mixes chapter headers and favorite duas.
 * getItemViewType maps DuasFavoritesChapter to type 1 and everything else to type 2.
 * onCreateViewHolder turns type 1 into a SimpleCategoryViewHolder and anything else into a
 * DuaViewHolder. onBindViewHolder casts the item to match the holder class it was given, so that
 * cast depends on the type mapping staying consistent.
 */
package app.duas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sylalor.expert.databinding.DuaItemBinding
import com.sylalor.expert.databinding.ListItemDuasChaptersFavoritesBinding
import com.sylalor.expert.feature.duas.DuasFavoritesActivity

class FavoritesAdapter(
    context: DuasFavoritesActivity, val items: List<FavoritesItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, the list [chapter, dua, dua] yields the types 1, 2, 2.
        return if (items[position] is DuasFavoritesChapter) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = this.inflater
        if (type == 1) {
            val binding = ListItemDuasChaptersFavoritesBinding.inflate(inflater, parent, false)
            val vh = SimpleCategoryViewHolder(binding)
            return vh
        } else {
            val binding = DuaItemBinding.inflate(inflater, parent, false)
            return DuaViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Header rows show the chapter's numeric id as their index text, next to its localized
        // title.
        if (holder is SimpleCategoryViewHolder) {
            val cat = (item as DuasFavoritesChapter).chapter
            holder.binding.duasChaptersIndex.text = cat.id.toString()
            holder.binding.duasChaptersTitle.text = cat.getLocalizedName(holder.binding.root.context)
        } else if (holder is DuaViewHolder) {
            val it = item as DuasFavoritesDua
            // The chapter id is passed with the dua so the row's favorite toggle uses the same key
            // that produced this entry.
            holder.bindDua(it.chapterId, it.dua)
        }
    }
}
