package app.quran;

import android.content.Intent;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContract;

import com.sylalor.expert.feature.quran.search.QuranSearchActivity;

import kotlin.jvm.internal.Intrinsics;

import quran.model.QuranIds;

public final class QuranSearchContract extends ActivityResultContract<Void, QuranIds> {
    @Override
    public final Intent createIntent(Context context, Void input) {
        // The input is unused.
        Void v = input;
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, QuranSearchActivity.class);
    }

    /**
     * Only RESULT_OK (-1) with a "quran_ids" extra yields ids. A cancel, a missing intent or a
     * missing extra gives null.
     */
    @Override
    public final QuranIds parseResult(int resultCode, Intent intent) {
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
