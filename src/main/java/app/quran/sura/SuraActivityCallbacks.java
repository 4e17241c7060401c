/*
 * Handles two events for a QuranSuraActivity: a click on the search toolbar item starts the
 * activity's search launcher, and a non-null QuranIds result from that search opens a new sura
 * screen at the picked sura and aya and closes the current one.
 */
package app.quran.sura;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.sylalor.expert.R;
import com.sylalor.expert.feature.quran.sura.QuranSuraActivity;

import quran.model.QuranIds;

import kotlin.jvm.internal.Intrinsics;

public final class SuraActivityCallbacks implements Toolbar.OnMenuItemClickListener, ActivityResultCallback {
    public final QuranSuraActivity activity;

    public SuraActivityCallbacks(QuranSuraActivity quranSuraActivity) {
        this.activity = quranSuraActivity;
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int marker = QuranSuraActivity.INIT_MARKER;
        QuranSuraActivity quranSuraActivity = this.activity;
        Intrinsics.checkNotNullParameter(quranSuraActivity, "this$0");
        // Returning false for any other item marks the click as not handled here.
        if (menuItem.getItemId() != R.id.quran_search) {
            return false;
        }
        // Search is launched with no input; the picked location comes back through onActivityResult.
        quranSuraActivity.searchLauncher.launch(null);
        return true;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        QuranIds quranIds = (QuranIds) obj;
        int marker = QuranSuraActivity.INIT_MARKER;
        QuranSuraActivity quranSuraActivity = this.activity;
        Intrinsics.checkNotNullParameter(quranSuraActivity, "this$0");
        // A null result leaves the current screen unchanged.
        if (quranIds != null) {
            Intent intentBuildIntent = QuranSuraActivity.newIntent(quranSuraActivity, quranIds.suraId, quranIds.ayaId);
            // The current activity is finished right after starting the new one, so only the
            // instance at the picked location stays on the back stack.
            quranSuraActivity.startActivity(intentBuildIntent);
            quranSuraActivity.finish();
        }
    }
}
