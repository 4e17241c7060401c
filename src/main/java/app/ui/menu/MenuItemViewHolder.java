package app.ui.menu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TimesSectionViewsBinding;

import com.sylalor.expert.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one menu row. The divider color is resolved once, from the row's own context, when the
 * holder is built.
 */
public final class MenuItemViewHolder extends RecyclerView.ViewHolder {

    public final TimesSectionViewsBinding binding;
    public final View itemRoot;
    public final int dividerColor;

    public MenuItemViewHolder(TimesSectionViewsBinding timesSectionViewsBinding) {
        // The holder's item view is the binding's linear root, the same view later kept in
        // itemRoot.
        super(timesSectionViewsBinding.getLinearRoot());
        this.binding = timesSectionViewsBinding;
        LinearLayout linearLayout = timesSectionViewsBinding.getLinearRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        this.itemRoot = linearLayout;
        Context context = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.dividerColor = ContextCompat.getColor(context, R.color.divider);
    }
}
