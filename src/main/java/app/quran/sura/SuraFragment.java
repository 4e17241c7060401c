package app.quran.sura;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r0_2;
import androidx.recyclerview.widget.z_2;

import app.binding.ViewRef;
import app.callbacks.ForwardingListener;
import app.ui.SubscriptionFragment;
import app.ui.util.FixedSizeLayoutManager;
import app.util2.AppUtils;

import com.sylalor.expert.R;
import com.sylalor.expert.app.MuslimApp;

import analytics.Analytics;

import disposables.DisposableGroup;

import player.QuranAudioPlayer;

import runtime.NullChecks;

import observables.MapObservable;
import observables.SafeObservable;

import scheduler.SchedulerHolder;

import rxutil.RxUtils;

import tuples.Pair2;

/**
 * Shows one sura as a list; the sura and starting aya come from the fragment arguments.
 */
public final class SuraFragment extends SubscriptionFragment {
    public static final int defaultPosition = 0;
    public SuraAdapter adapter;
    public ViewRef binding;

    /**
     * Stays -1 until onViewCreated reads the arguments.
     */
    public int initialAyaId = -1;

    public int suraId = -1;

    @Override // app.ui.SubscriptionFragment, androidx.fragment.app.z_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.fragment_quran_sura, viewGroup, false);
        // The layout root is the RecyclerView itself; a null inflation result fails at once with
        // "rootView".
        if (viewInflate != null) {
            RecyclerView recyclerView = (RecyclerView) viewInflate;
            this.binding = new ViewRef(1, recyclerView, recyclerView);
            return this.binding.getRoot();
        }
        throw new NullPointerException("rootView");
    }

    @Override // app.ui.SubscriptionFragment, androidx.fragment.app.z_2
    public final void onResume() {
        super.onResume();
        DisposableGroup resumeSubscriptions = getResumeSubscriptions();
        Context contextRequireContext = requireContext();
        NullChecks.checkExpression(contextRequireContext, "requireContext(...)");
        QuranAudioPlayer quranAudioPlayer = (QuranAudioPlayer) ((MuslimApp) NullChecks.asNonNull(contextRequireContext)).getQuranAudioPlayer();
        // Added to the resume group on every onResume. Reciter state runs on the shared scheduler
        // through SuraCallback variants 2, 3 and 4, then ends in variant 5.
        resumeSubscriptions.add(RxUtils.subscribeSafely(new MapObservable(new SafeObservable(new SafeObservable(quranAudioPlayer.reciterState.observeOn(SchedulerHolder.getScheduler()), new ForwardingListener(8, new SuraCallback(this, 2)), 0), new ForwardingListener(9, new SuraCallback(this, 3)), 0), new ForwardingListener(16, new SuraCallback(this, 4))), new SuraCallback(this, 5), null, 6));
    }

    @Override // androidx.fragment.app.z_2
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameter(view, "view");
        tracker.getClass();
        Analytics.logScreen("quran_surah_screen");
        // Missing arguments fall back to sura 1 and aya 1, not to the -1 field values.
        this.suraId = requireArguments().getInt("EXTRA_SURA_ID", 1);
        this.initialAyaId = requireArguments().getInt("EXTRA_INITIAL_AYA_ID", 1);
        Pair2[] pair2Arr = new Pair2[1];
        int currentSuraId = this.suraId;
        pair2Arr[0] = new Pair2("sura_id", Integer.valueOf(currentSuraId));
        Analytics.logEvent(AppUtils.toBundle(pair2Arr), "quran_sura_shown");
        Context contextRequireContext = requireContext();
        NullChecks.checkExpression(contextRequireContext, "requireContext(...)");
        // currentSuraId is read after suraId is set, so the analytics event and the adapter both
        // get the argument value.
        this.adapter = new SuraAdapter(contextRequireContext, currentSuraId);
        ViewRef viewRef = this.binding;
        // binding is set only in onCreateView, so this fails if the view was not created first.
        NullChecks.checkNotNull(viewRef);
        RecyclerView recyclerView = (RecyclerView) viewRef.view;
        SuraAdapter suraAdapter = this.adapter;
        if (suraAdapter != null) {
            recyclerView.setAdapter(suraAdapter);
            Context contextRequireContext2 = requireContext();
            NullChecks.checkExpression(contextRequireContext2, "requireContext(...)");
            // Quran state updates go to the destroy group, registered once per view creation
            // rather than once per resume.
            destroySubscriptions.add(RxUtils.subscribeSafely(new MapObservable(((MuslimApp) NullChecks.asNonNull(contextRequireContext2)).getQuranState().updates.observeOn(SchedulerHolder.getScheduler()), new ForwardingListener(17, new SuraCallback(this, 0))), new SuraCallback(this, 1), null, 6));
            return;
        }
        NullChecks.missingProperty("adapter");
        throw null;
    }

    /**
     * position is one-based; the row index is position - 1, so position 1 scrolls to row 0.
     */
    public final void scrollToSura(int position, boolean smooth) {
        int index = position - 1;
        // A non-smooth scroll jumps straight to the row; a smooth one hands a scroller aimed at
        // the row to the layout manager.
        if (!smooth) {
            ViewRef viewRef = this.binding;
            NullChecks.checkNotNull(viewRef);
            ((RecyclerView) viewRef.view).a0(index);
        } else {
            ViewRef viewRef2 = this.binding;
            NullChecks.checkNotNull(viewRef2);
            RecyclerView recyclerView = (RecyclerView) viewRef2.view;
            NullChecks.checkExpression(recyclerView, "quranSuraList");
            Context context = recyclerView.getContext();
            z_2 fixedSizeLayoutManager = new FixedSizeLayoutManager(-1, context);
            fixedSizeLayoutManager.a = index;
            r0_2 layoutManager = recyclerView.getLayoutManager();
            // With no layout manager attached, a smooth scroll does nothing.
            if (layoutManager != null) {
                layoutManager.B0(fixedSizeLayoutManager);
            }
        }
    }
}
