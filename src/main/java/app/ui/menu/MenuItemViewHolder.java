/*
 * Holds one menu row's binding and its root view, and resolves the divider color once at
 * construction from the row's context. A static helper tints a row's icon with the theme's primary
 * color.
 */
package app.ui.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TimesSectionViewsBinding;

import com.sylalor.expert.R;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.color.MaterialColors;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {

    public final TimesSectionViewsBinding binding;
    public final View itemRoot;
    public final int dividerColor;

    public MenuItemViewHolder(TimesSectionViewsBinding timesSectionViewsBinding) {
        super(timesSectionViewsBinding.getLinearRoot());
        this.binding = timesSectionViewsBinding;
        LinearLayout linearLayout = timesSectionViewsBinding.getLinearRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        this.itemRoot = linearLayout;
        Context context = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Resolved once here, so MenuFragment reuses it for odd rows without another resource
        // lookup.
        this.dividerColor = ContextCompat.getColor(context, R.color.divider);
    }

    /** Tints a row's icon with the primary colour of the row's theme. */
    public static void styleRowIcon(View row, ImageView icon) {
        // The attribute is resolved against the row's own context theme, so rows in differently
        // themed contexts can get different tints.
        int color = MaterialColors.getColor(row, androidx.appcompat.R.attr.colorPrimary);
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(color));
    }
}
