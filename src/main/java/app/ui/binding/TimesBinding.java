/*
 * Bundles every view of the Times tab that code reaches: plain views, nested bindings for repeated
 * sub-layouts, and ViewStubs for sections inflated only on demand. All twenty-seven references
 * arrive through the constructor; the class does no lookup or inflation of its own.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of the Times tab (layout fragment_times), bound by TimesFragment.onCreateView.
 */
public final class TimesBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * Three fields share TimesCardBinding: the aya of the day, the premium prompt and the dua of
     * the day. Each card's views are therefore reached the same way, and only the field name tells
     * them apart.
     */
    @NonNull public final TimesCardBinding timesAyaOfDay;
    @NonNull public final TimesCardBinding timesBecomePremium;
    @NonNull public final LinearLayout timesCalculationMethod;
    @NonNull public final ImageView timesCalculationMethodCertificate;
    @NonNull public final AppCompatTextView timesCalculationMethodName;
    @NonNull public final FrameLayout timesCard;
    /**
     * Typed as a plain View even though it is named a guideline, unlike the two Guideline fields
     * below, so only View methods are available on it.
     */
    @NonNull public final View timesCardTopGuideline;
    @NonNull public final TextView timesDate;
    @NonNull public final TextView timesDateIslam;
    @NonNull public final TimesDayBinding timesDay;
    @NonNull public final TimesCardBinding timesDuaOfDay;
    /**
     * timesHeader and timesNotificationsPermission share TimesHeaderBinding, meaning two separate
     * instances of the same header sub-layout.
     */
    @NonNull public final TimesHeaderBinding timesHeader;
    /**
     * timesMonth, timesRamadan and timesUpdateAvailable are ViewStubs, whose content is absent
     * until inflate() is called. After that the stub leaves the hierarchy while these fields still
     * point at it, so the inflated view has to be taken from inflate()'s return value.
     */
    @NonNull public final ViewStub timesMonth;
    @NonNull public final TimesHeaderBinding timesNotificationsPermission;
    @NonNull public final AppCompatTextView timesPlace;
    @NonNull public final ViewStub timesRamadan;
    @NonNull public final View timesRamadanDivider;
    @NonNull public final NestedScrollView timesScroll;
    @NonNull public final ConstraintLayout timesScrollContent;
    @NonNull public final SeekBar timesSeekbar;
    @NonNull public final View timesSkylineBackground;
    @NonNull public final View timesStatusBar;
    @NonNull public final TabLayout timesTabs;
    /**
     * Guidelines are ConstraintLayout helpers that draw nothing. Moving one shifts every view
     * constrained to it.
     */
    @NonNull public final Guideline timesTopGuideline;
    @NonNull public final Guideline timesTopGuidelineContent;
    @NonNull public final ViewStub timesUpdateAvailable;

    /**
     * Arguments are stored in the order given. Several share a type, such as the three
     * TimesCardBinding and the three ViewStub parameters, so swapping two at the call site still
     * compiles and silently binds the wrong view.
     */
    public TimesBinding(@NonNull ConstraintLayout rootView, @NonNull TimesCardBinding timesAyaOfDay,
            @NonNull TimesCardBinding timesBecomePremium, @NonNull LinearLayout timesCalculationMethod,
            @NonNull ImageView timesCalculationMethodCertificate, @NonNull AppCompatTextView timesCalculationMethodName,
            @NonNull FrameLayout timesCard, @NonNull View timesCardTopGuideline, @NonNull TextView timesDate,
            @NonNull TextView timesDateIslam, @NonNull TimesDayBinding timesDay, @NonNull TimesCardBinding timesDuaOfDay,
            @NonNull TimesHeaderBinding timesHeader, @NonNull ViewStub timesMonth,
            @NonNull TimesHeaderBinding timesNotificationsPermission, @NonNull AppCompatTextView timesPlace,
            @NonNull ViewStub timesRamadan, @NonNull View timesRamadanDivider, @NonNull NestedScrollView timesScroll,
            @NonNull ConstraintLayout timesScrollContent, @NonNull SeekBar timesSeekbar,
            @NonNull View timesSkylineBackground, @NonNull View timesStatusBar, @NonNull TabLayout timesTabs,
            @NonNull Guideline timesTopGuideline, @NonNull Guideline timesTopGuidelineContent,
            @NonNull ViewStub timesUpdateAvailable) {
        this.rootView = rootView;
        this.timesAyaOfDay = timesAyaOfDay;
        this.timesBecomePremium = timesBecomePremium;
        this.timesCalculationMethod = timesCalculationMethod;
        this.timesCalculationMethodCertificate = timesCalculationMethodCertificate;
        this.timesCalculationMethodName = timesCalculationMethodName;
        this.timesCard = timesCard;
        this.timesCardTopGuideline = timesCardTopGuideline;
        this.timesDate = timesDate;
        this.timesDateIslam = timesDateIslam;
        this.timesDay = timesDay;
        this.timesDuaOfDay = timesDuaOfDay;
        this.timesHeader = timesHeader;
        this.timesMonth = timesMonth;
        this.timesNotificationsPermission = timesNotificationsPermission;
        this.timesPlace = timesPlace;
        this.timesRamadan = timesRamadan;
        this.timesRamadanDivider = timesRamadanDivider;
        this.timesScroll = timesScroll;
        this.timesScrollContent = timesScrollContent;
        this.timesSeekbar = timesSeekbar;
        this.timesSkylineBackground = timesSkylineBackground;
        this.timesStatusBar = timesStatusBar;
        this.timesTabs = timesTabs;
        this.timesTopGuideline = timesTopGuideline;
        this.timesTopGuidelineContent = timesTopGuidelineContent;
        this.timesUpdateAvailable = timesUpdateAvailable;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the rootView passed to the constructor, which is the top of the Times layout.
        return rootView;
    }
}
