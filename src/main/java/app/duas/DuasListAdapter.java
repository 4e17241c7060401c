/*
 * Shows a fixed list of duas, with each row a DuaViewHolder inflated from DuaItemBinding. Binding
 * hands the adapter-wide viewType, together with the dua at that position, to the holder's
 * bindDua.
 */
package app.duas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.dua.Dua;
import kotlin.jvm.internal.Intrinsics;
import com.sylalor.expert.databinding.DuaItemBinding;

public final class DuasListAdapter extends RecyclerView.Adapter {
    public final List duas;
    public final LayoutInflater inflater;
    /**
     * Given by the caller and passed unchanged to every bindDua call; this adapter never branches
     * on it itself.
     */
    public final int viewType;

    public DuasListAdapter(Context context, int viewType, List duas) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(duas, "duas");
        this.viewType = viewType;
        this.duas = duas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return this.duas.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Rows are inflated without being attached to parent, as RecyclerView requires, and every
        // row is the same kind.
        return new DuaViewHolder(DuaItemBinding.inflate(this.inflater, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DuaViewHolder holder = (DuaViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bindDua(this.viewType, (Dua) this.duas.get(position));
    }
}
