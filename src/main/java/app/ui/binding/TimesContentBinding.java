/*
 * Binds one of four merged layouts of the times screen into shared slots, with variant recording
 * which constructor ran. Variant 0 is a ScrollView with two nested MenuActionBinding rows, 1 is a
 * TimesMonthDayView of text cells, 2 is a ConstraintLayout with a toolbar and a fragment
 * container, and 3 is a ConstraintLayout with a divider and a square text. Slot names follow
 * variant 0 and do not describe the other layouts; in variants 2 and 3 the layout root is stored
 * in prayerDate and rootView holds another view. There is no bind method, so callers build the
 * binding from views they have already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentContainerView;

import com.sylalor.expert.features.times.TimesMonthDayView;
import com.sylalor.expert.shared.ui.GoldDotsDivider;
import com.sylalor.expert.shared.ui.SquareTextView;

import androidx.viewbinding.ViewBinding;

public final class TimesContentBinding implements ViewBinding {
    // Which of the merged layouts this binding holds.
    public final int variant;

    @NonNull
    public final View rootView;

    /**
     * Typed as Object because variant 0 stores MenuActionBinding objects here while the other
     * variants store views; callers must cast according to variant.
     */
    @NonNull
    public final Object menuActionHoraireSettings;

    @NonNull
    public final Object menuActionHoraireVigicalendar;

    @NonNull
    public final View prayerDate;

    @NonNull
    public final View prayerTimes;

    @NonNull
    public final View resultHeader;

    @NonNull
    public final View resultImage;

    @NonNull
    public final View resultsContainer;

    /**
     * Variant 1: every slot is a TextView under a TimesMonthDayView; resultHeader is the fifth
     * argument and prayerTimes the sixth.
     */
    public TimesContentBinding(@NonNull TimesMonthDayView rootView,
            @NonNull TextView menuActionHoraireSettings,
            @NonNull TextView menuActionHoraireVigicalendar, @NonNull TextView prayerDate,
            @NonNull TextView resultHeader, @NonNull TextView prayerTimes,
            @NonNull TextView resultImage, @NonNull TextView resultsContainer) {
        variant = 1;
        this.rootView = rootView;
        this.menuActionHoraireSettings = menuActionHoraireSettings;
        this.menuActionHoraireVigicalendar = menuActionHoraireVigicalendar;
        this.prayerDate = prayerDate;
        this.resultHeader = resultHeader;
        this.prayerTimes = prayerTimes;
        this.resultImage = resultImage;
        this.resultsContainer = resultsContainer;
    }

    /**
     * The layout's root: rootView for variants 0 and 1, prayerDate for variants 2 and 3.
     */
    @Override
    public View getRoot() {
        return variant >= 2 ? prayerDate : rootView;
    }

    // The ConstraintLayout-based variants keep their root in prayerDate.
    public final ConstraintLayout getConstraintRoot() {
        // Both branches cast prayerDate, so this succeeds only where prayerDate is a
        // ConstraintLayout, which is variants 0, 2 and 3; in variant 1 it is a TextView and the
        // cast throws ClassCastException.
        int variant = this.variant;
        View root = this.prayerDate;
        switch (variant) {
            case 2:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Variant 0: the two menu action rows arrive as bindings rather than views, and prayerTimes is
     * a plain View.
     */
    public TimesContentBinding(@NonNull ScrollView rootView,
            @NonNull MenuActionBinding menuActionHoraireSettings,
            @NonNull MenuActionBinding menuActionHoraireVigicalendar,
            @NonNull ConstraintLayout prayerDate, @NonNull View prayerTimes,
            @NonNull ConstraintLayout resultHeader, @NonNull AppCompatImageView resultImage,
            @NonNull LinearLayout resultsContainer) {
        variant = 0;
        this.rootView = rootView;
        this.menuActionHoraireSettings = menuActionHoraireSettings;
        this.menuActionHoraireVigicalendar = menuActionHoraireVigicalendar;
        this.prayerDate = prayerDate;
        this.prayerTimes = prayerTimes;
        this.resultHeader = resultHeader;
        this.resultImage = resultImage;
        this.resultsContainer = resultsContainer;
    }

    /**
     * Variant 3: the first argument is the layout root and is stored in prayerDate, while a
     * TextView goes into rootView.
     */
    public TimesContentBinding(@NonNull ConstraintLayout prayerDate, @NonNull TextView rootView,
            @NonNull GoldDotsDivider menuActionHoraireSettings,
            @NonNull SquareTextView menuActionHoraireVigicalendar,
            @NonNull TextView resultHeader, @NonNull TextView prayerTimes,
            @NonNull TextView resultImage, @NonNull TextView resultsContainer) {
        variant = 3;
        this.prayerDate = prayerDate;
        this.rootView = rootView;
        this.menuActionHoraireSettings = menuActionHoraireSettings;
        this.menuActionHoraireVigicalendar = menuActionHoraireVigicalendar;
        this.resultHeader = resultHeader;
        this.prayerTimes = prayerTimes;
        this.resultImage = resultImage;
        this.resultsContainer = resultsContainer;
    }

    /**
     * Variant 2: the root goes into prayerDate and a ContentLoadingProgressBar into rootView,
     * which is why getRoot picks prayerDate for this variant.
     */
    public TimesContentBinding(@NonNull ConstraintLayout prayerDate,
            @NonNull ContentLoadingProgressBar rootView,
            @NonNull AppCompatTextView menuActionHoraireSettings,
            @NonNull ConstraintLayout resultHeader,
            @NonNull TextView menuActionHoraireVigicalendar, @NonNull TextView prayerTimes,
            @NonNull Toolbar resultImage, @NonNull FragmentContainerView resultsContainer) {
        variant = 2;
        this.prayerDate = prayerDate;
        this.rootView = rootView;
        this.menuActionHoraireSettings = menuActionHoraireSettings;
        this.resultHeader = resultHeader;
        this.menuActionHoraireVigicalendar = menuActionHoraireVigicalendar;
        this.prayerTimes = prayerTimes;
        this.resultImage = resultImage;
        this.resultsContainer = resultsContainer;
    }

}
