/*
 * Screen listing the Quran's suras. onCreateView inflates a layout whose root is the RecyclerView
 * and keeps it in binding; onViewCreated must run after that. onViewCreated logs the screen,
 * installs a SuraListAdapter and subscribes to the Quran repository, mapping each emission and
 * handing the result to a handler.
 */
package quran.suras;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewRef;
import app.callbacks.ForwardingListener;
import app.ui.SubscriptionFragment;

import com.sylalor.expert.app.MuslimApp;

import app.analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class SuraListFragment extends SubscriptionFragment {
    public static final int DEFAULT_VALUE = 0;
    public SuraListAdapter adapter;
    public ViewRef binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout's root must be a RecyclerView; otherwise the cast below throws
        // ClassCastException.
        View rootView = inflater.inflate(com.sylalor.expert.R.layout.fragment_quran_suras_list, container, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) rootView;
        this.binding = new ViewRef(2, recyclerView, recyclerView);
        RecyclerView root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.tracker.getClass();
        Analytics.logScreen("quran_screen");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // SuraCallback(this, 0) becomes the adapter's click callback, so it receives the 1-based
        // sura number of a tapped row.
        SuraListAdapter suraListAdapter = new SuraListAdapter(requireContext, new SuraCallback(this, 0));
        this.adapter = suraListAdapter;
        ViewRef viewRef = this.binding;
        // Fails if onCreateView has not stored the binding yet.
        Intrinsics.checkNotNull(viewRef);
        RecyclerView asRecyclerView = (RecyclerView) viewRef.view;
        if (suraListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        asRecyclerView.setAdapter(suraListAdapter);
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        // The Quran is delivered on the main thread before the mapping and handler below run.
        Observable source = ((MuslimApp) requireContext2.getApplicationContext()).getQuranRepository().repository.observeOn(AndroidSchedulers.mainThread());
        // The first ForwardingListener serves as the map function and the second as the consumer
        // of each mapped value; each wraps its own SuraCallback.
        Disposable observer = new ObservableMap(source, new ForwardingListener(18, new SuraCallback(this, 1))).subscribe(new ForwardingListener(2, new SuraCallback(this, 2)));
        // The Disposable is stored in destroySubscriptions, inherited from SubscriptionFragment,
        // instead of being dropped, so the subscription can be ended later.
        this.destroySubscriptions.add(observer);
    }
}
