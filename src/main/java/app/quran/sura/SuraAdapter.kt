/*
 * Lists one sura's ayas in a RecyclerView, one QuranAyaView row per aya. The row count comes from
 * the sura's entry in the loaded Quran's translations, and each row is bound with the sura, its
 * 1-based aya number and that Quran. Until quran is set, the list is empty.
 */
package app.quran.sura

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sylalor.expert.R
import com.sylalor.expert.feature.quran.QuranAyaView
import quran.model.Quran
import quran.model.Sura

/** The ayas of one sura (suraId is 1-based), one QuranAyaView row each. */
class SuraAdapter(context: Context, val suraId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    var quran: Quran? = null

    /**
     * Sura n sits at index suraId - 1, so suraId 3 reads index 2. A null quran, entry or ayas list
     * gives 0 rows.
     */
    override fun getItemCount(): Int = (quran?.translations?.get(suraId - 1) as Sura?)?.ayas?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.quran_aya, parent, false)) {}

    /**
     * position is 0-based, so row 0 shows aya 1. quran!! relies on rows existing only once quran
     * is set, since the count is 0 while it is null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as QuranAyaView).bindAya(suraId, position + 1, quran!!)
    }
}
