package app.quran.sura;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.z_2;

import com.sylalor.expert.feature.quran.sura.QuranSuraActivity;

import runtime.NullChecks;

import app.util2.AppUtils;

import tuples.Pair2;

public final class SuraPagerAdapter extends androidx.viewpager2.adapter.e_2 {

    public final QuranSuraActivity activity;

    public SuraPagerAdapter(QuranSuraActivity quranSuraActivity, c0_2 hostActivity) {
        super(hostActivity.t(), hostActivity.f);
        NullChecks.checkParameter(hostActivity, "activity");
        this.activity = quranSuraActivity;
    }

    @Override // androidx.viewpager2.adapter.e_2
    public final z_2 c(int position) {
        int defaultPosition = SuraFragment.defaultPosition;
        Pair2[] pair2Arr = new Pair2[2];
        QuranSuraActivity quranSuraActivity = this.activity;
        // Pages are zero-based and sura ids one-based: page 0 gets sura 1, page 113 gets sura 114.
        pair2Arr[0] = new Pair2("EXTRA_SURA_ID", Integer.valueOf(position + 1));
        // Every page gets the same initial aya from the activity, whatever its sura.
        pair2Arr[1] = new Pair2("EXTRA_INITIAL_AYA_ID", Integer.valueOf(quranSuraActivity.initialAyaId));
        SuraFragment suraFragment = new SuraFragment();
        suraFragment.setArguments(AppUtils.toBundle(pair2Arr));
        return suraFragment;
    }

    @Override // androidx.viewpager2.adapter.e_2
    public final int getItemCount() {
        // Fixed page count; with the position + 1 mapping in c, sura ids run from 1 to 114.
        return 114;
    }
}
