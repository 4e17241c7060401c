/*
 * Shows one sura's ayas in a RecyclerView and keeps it in step with app-wide streams. onCreateView
 * inflates a layout whose root is the list and keeps it in a ViewRef. onViewCreated then reads the
 * sura and aya ids from the arguments, logs analytics, attaches a SuraAdapter and subscribes to
 * the Quran repository stream. onResume adds a subscription to the audio player's reciter state,
 * and scrollToSura moves the list by a 1-based position. The binding must be set before
 * onViewCreated or scrollToSura run, since both read it through checkNotNull.
 */
package app.quran.sura;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import app.binding.ViewRef;
import app.callbacks.ForwardingListener;
import app.ui.SubscriptionFragment;
import app.ui.util.FixedSizeLayoutManager;
import androidx.core.os.BundleKt;

import com.sylalor.expert.R;
import com.sylalor.expert.app.MuslimApp;

import app.analytics.Analytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import player.QuranAudioPlayer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SuraFragment extends SubscriptionFragment {
    public static final int defaultPosition = 0;
    public SuraAdapter adapter;
    public ViewRef binding;

    /**
     * Both ids stay -1 until onViewCreated copies them from the fragment arguments.
     */
    public int initialAyaId = -1;

    public int suraId = -1;

    @Override // app.ui.SubscriptionFragment, androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.fragment_quran_sura, viewGroup, false);
        if (viewInflate != null) {
            // The inflated root is cast straight to RecyclerView, so the layout's root element
            // must be the list; otherwise the cast throws.
            RecyclerView recyclerView = (RecyclerView) viewInflate;
            // Later methods reach the list through binding.view, so this must run before
            // onViewCreated.
            this.binding = new ViewRef(1, recyclerView, recyclerView);
            return this.binding.getRoot();
        }
        throw new NullPointerException("rootView");
    }

    @Override // app.ui.SubscriptionFragment, androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        CompositeDisposable resumeSubscriptions = getResumeSubscriptions();
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        QuranAudioPlayer quranAudioPlayer = (QuranAudioPlayer) ((MuslimApp) contextRequireContext.getApplicationContext()).getPlayerManager();
        // Reciter state is moved to the main thread, passed through two filters and then one map,
        // and consumed by the last callback; each step is a SuraCallback on this fragment. The
        // subscription joins the set returned by getResumeSubscriptions.
        resumeSubscriptions.add(new ObservableMap(new ObservableFilter(new ObservableFilter(quranAudioPlayer.getReciterState().observeOn(AndroidSchedulers.mainThread()), new ForwardingListener(8, new SuraCallback(this, 2))), new ForwardingListener(9, new SuraCallback(this, 3))), new ForwardingListener(16, new SuraCallback(this, 4))).subscribe(new ForwardingListener(5, new SuraCallback(this, 5))));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        tracker.getClass();
        Analytics.logScreen("quran_surah_screen");
        // Missing arguments fall back to sura 1 and aya 1, not to the -1 field defaults.
        this.suraId = requireArguments().getInt("EXTRA_SURA_ID", 1);
        this.initialAyaId = requireArguments().getInt("EXTRA_INITIAL_AYA_ID", 1);
        Pair[] pair2Arr = new Pair[1];
        int currentSuraId = this.suraId;
        pair2Arr[0] = new Pair("sura_id", Integer.valueOf(currentSuraId));
        // The analytics event carries the sura id under the key sura_id.
        Analytics.logEvent(BundleKt.bundleOf(pair2Arr), "quran_sura_shown");
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // The adapter is bound to this sura id once, so a different sura needs a new fragment.
        this.adapter = new SuraAdapter(contextRequireContext, currentSuraId);
        ViewRef viewRef = this.binding;
        Intrinsics.checkNotNull(viewRef);
        RecyclerView recyclerView = (RecyclerView) viewRef.view;
        SuraAdapter suraAdapter = this.adapter;
        if (suraAdapter != null) {
            recyclerView.setAdapter(suraAdapter);
            Context contextRequireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
            // Repository emissions are delivered on the main thread, mapped and then consumed by
            // SuraCallback variants 0 and 1. This subscription goes into destroySubscriptions, a
            // set separate from the one filled in onResume.
            destroySubscriptions.add(new ObservableMap(((MuslimApp) contextRequireContext2.getApplicationContext()).getQuranRepository().repository.observeOn(AndroidSchedulers.mainThread()), new ForwardingListener(17, new SuraCallback(this, 0))).subscribe(new ForwardingListener(1, new SuraCallback(this, 1))));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * The position is 1-based, e.g. position 5 targets adapter index 4. A non-smooth scroll jumps
     * at once; a smooth one runs a scroller targeted at that index through the list's layout
     * manager.
     */
    public final void scrollToSura(int position, boolean smooth) {
        int index = position - 1;
        if (!smooth) {
            ViewRef viewRef = this.binding;
            Intrinsics.checkNotNull(viewRef);
            ((RecyclerView) viewRef.view).scrollToPosition(index);
        } else {
            ViewRef viewRef2 = this.binding;
            Intrinsics.checkNotNull(viewRef2);
            RecyclerView recyclerView = (RecyclerView) viewRef2.view;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "quranSuraList");
            Context context = recyclerView.getContext();
            LinearSmoothScroller fixedSizeLayoutManager = new FixedSizeLayoutManager(-1, context);
            fixedSizeLayoutManager.setTargetPosition(index);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Without a layout manager the smooth scroll is silently skipped.
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(fixedSizeLayoutManager);
            }
        }
    }
}
