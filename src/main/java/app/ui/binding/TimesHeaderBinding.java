package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylalor.expert.R;
import com.sylalor.expert.features.times.HeaderView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TimesHeaderBinding implements ViewBinding {
    // Which of the merged layouts this binding holds.
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View headerView;

    @NonNull
    public final View timesHeader;

    @NonNull
    public final View timesSkyline;

    public TimesHeaderBinding(@NonNull ViewGroup rootView, @NonNull View headerView,
            @NonNull View timesHeader, @NonNull View timesSkyline, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.headerView = headerView;
        this.timesHeader = timesHeader;
        this.timesSkyline = timesSkyline;
    }

    /**
     * Binds a HeaderView root as variant 1 and stores it as both rootView and headerView. Throws
     * ClassCastException if view is not a HeaderView.
     */
    @NonNull
    public static TimesHeaderBinding bind(@NonNull View view) {
        HeaderView headerView = (HeaderView) view;
        // i always holds the id being looked up, so the exception names the first missing view,
        // checking stars before skyline.
        int i = R.id.times_header_stars;
        ImageView timesHeader = (ImageView) ViewBindings.findChildViewById(view, R.id.times_header_stars);
        if (timesHeader != null) {
            i = R.id.times_skyline;
            ImageView timesSkyline = (ImageView) ViewBindings.findChildViewById(view, R.id.times_skyline);
            if (timesSkyline != null) {
                return new TimesHeaderBinding(headerView, headerView, timesHeader, timesSkyline, 1);
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * rootView must be a ConstraintLayout. Every branch makes the same cast, so the variant does
     * not change the outcome.
     */
    public final ConstraintLayout getConstraintRoot() {
        int variant = this.variant;
        ViewGroup root = this.rootView;
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Variant 0. Here timesSkyline comes before timesHeader, the reverse of the field order and of
     * the other constructor.
     */
    public TimesHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView headerView, @NonNull AppCompatImageView timesSkyline,
            @NonNull AppCompatTextView timesHeader) {
        variant = 0;
        this.rootView = rootView;
        this.headerView = headerView;
        this.timesSkyline = timesSkyline;
        this.timesHeader = timesHeader;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
