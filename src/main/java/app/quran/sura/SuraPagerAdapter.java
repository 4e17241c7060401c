/*
 * Supplies a ViewPager2 with one SuraFragment per page. Page position p becomes sura id p + 1, and
 * each fragment also receives the activity's initialAyaId at the moment the page is created.
 */
package app.quran.sura;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sylalor.expert.feature.quran.sura.QuranSuraActivity;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SuraPagerAdapter extends FragmentStateAdapter {

    public final QuranSuraActivity activity;

    /**
     * The fragment manager and lifecycle come from hostActivity, while the sura activity is kept
     * only to read initialAyaId.
     */
    public SuraPagerAdapter(QuranSuraActivity quranSuraActivity, FragmentActivity hostActivity) {
        super(hostActivity.getSupportFragmentManager(), hostActivity.getLifecycle());
        Intrinsics.checkNotNullParameter(hostActivity, "activity");
        this.activity = quranSuraActivity;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        int defaultPosition = SuraFragment.defaultPosition;
        Pair[] pair2Arr = new Pair[2];
        QuranSuraActivity quranSuraActivity = this.activity;
        // Pages are 0-based and sura ids 1-based: position 0 gives sura 1.
        pair2Arr[0] = new Pair("EXTRA_SURA_ID", Integer.valueOf(position + 1));
        // The aya id is read at creation time, so each page gets the activity's value at that
        // moment, whichever sura the page shows.
        pair2Arr[1] = new Pair("EXTRA_INITIAL_AYA_ID", Integer.valueOf(quranSuraActivity.initialAyaId));
        SuraFragment suraFragment = new SuraFragment();
        // The argument keys match the ones SuraFragment.onViewCreated reads.
        suraFragment.setArguments(BundleKt.bundleOf(pair2Arr));
        return suraFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        // Fixed page count; with the position + 1 mapping in createFragment, sura ids run from 1 to 114.
        return 114;
    }
}
