/*
 * Holds one category row of the duas list: the row binding, a divider colour resolved once from
 * the row's context, and a fixed table of icon drawables. DuasAdapter reads all three when it
 * binds a row.
 */
package app.duas;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalor.expert.R;

import app.ui.binding.TimesSectionViewsBinding;
import utils.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TimesSectionViewsBinding binding;
    public final int dividerColor;
    /**
     * Indexed by adapter position, so it has 11 entries and a position of 11 or more throws
     * ArrayIndexOutOfBoundsException; the icon order has to follow the category order.
     */
    public final Integer[] iconResIds = {Integer.valueOf(R.drawable.ic_duas_morning), Integer.valueOf(R.drawable.ic_duas_home), Integer.valueOf(R.drawable.ic_duas_eat), Integer.valueOf(R.drawable.ic_duas_joy), Integer.valueOf(R.drawable.ic_duas_travel), Integer.valueOf(R.drawable.ic_duas_pray), Integer.valueOf(R.drawable.ic_duas_allah), Integer.valueOf(R.drawable.ic_duas_hajj), Integer.valueOf(R.drawable.ic_duas_karma), Integer.valueOf(R.drawable.ic_duas_nature), Integer.valueOf(R.drawable.ic_duas_hospital)};

    public CategoryViewHolder(TimesSectionViewsBinding binding) {
        super(binding.getLinearRoot());
        this.binding = binding;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "<get-context>(...)");
        this.dividerColor = ViewExtensions.getColorCompat(R.color.divider, context);
    }

    public final Context getContext() {
        return this.binding.getLinearRoot().getContext();
    }
}
