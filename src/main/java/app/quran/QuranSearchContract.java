package app.quran;

import android.content.Intent;

import androidx.activity.i_2;

import com.sylalor.expert.feature.quran.search.QuranSearchActivity;

import nd.o_2;

import quran.model.QuranIds;

public final class QuranSearchContract extends f.a_2 {
    @Override
    public final Intent a(i_2 context, Object input) {
        // The input is unused.
        Void v = (Void) input;
        o_2.z(context, "context");
        return new Intent(context, QuranSearchActivity.class);
    }

    /**
     * Only RESULT_OK (-1) with a "quran_ids" extra yields ids. A cancel, a missing intent or a
     * missing extra gives null.
     */
    @Override
    public final Object c(Intent intent, int resultCode) {
        QuranIds quranIds;
        if (intent != null) {
            quranIds = (QuranIds) intent.getParcelableExtra("quran_ids");
        } else {
            quranIds = null;
        }
        if (resultCode == -1 && quranIds != null) {
            return quranIds;
        }
        return null;
    }
}
