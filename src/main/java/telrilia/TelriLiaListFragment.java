/*
 * Screen showing the juz list. onCreateView inflates a layout whose root must be a RecyclerView
 * and keeps it in a ViewRef. onViewCreated attaches a TelriLiaAdapter and combines the repository
 * stream with juz data loaded once from assets, then handles each result on the main thread. The
 * resulting subscription is added to destroySubscriptions, which SubscriptionFragment provides.
 */
package telrilia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.callbacks.ForwardingListener;
import com.sylalor.expert.R;
import com.sylalor.expert.app.MuslimApp;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import kotlin.jvm.internal.Intrinsics;
import app.quran.ui.DispatchFunction;
import app.ui.SubscriptionFragment;
import app.binding.ViewRef;
import app.quran2.AssetDataLoader;
import app.quran2.QuranFunctions;

public final class TelriLiaListFragment extends SubscriptionFragment {
  public TelriLiaAdapter adapter;
  public ViewRef binding;

  public static final int DEFAULT_INDEX = 0;

  @Override
  public @NonNull View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup group,
      @Nullable Bundle bundle) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    // The root view is cast to RecyclerView right after this, so the layout's top element must be
    // one.
    var rootView = inflater.inflate(R.layout.fragment_quran_juz_list, group, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    } else {
      var recyclerView = (RecyclerView) rootView;
      binding = new ViewRef(0, recyclerView, recyclerView);
      var root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    // The fragment lifecycle calls onCreateView before this method, so binding is already set when
    // it is read below.
    Intrinsics.checkNotNullParameter(view, "view");
    Analytics.logScreen("quran_screen");

    var context = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

    var clickListener = new TranslationAdapter(this, 0);

    adapter = new TelriLiaAdapter(context, clickListener);

    var recyclerView = (RecyclerView) binding.view;
    recyclerView.setAdapter(adapter);

    var appContext = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(appContext, "requireContext(...)");

    // The application object is cast to MuslimApp, so running under any other Application class
    // throws ClassCastException.
    var localizedContent = ((MuslimApp) appContext.getApplicationContext()).getQuranRepository();

    var juzLoader = new AssetDataLoader(localizedContent.source, 1);
    // fromCallable defers the asset load until subscription and emits its result once. This Single
    // becomes a one-item Observable so it can be combined with the repository stream.
    var juzData = Single.fromCallable(juzLoader).toObservable();

    var combiner = new DispatchFunction(2, QuranFunctions.juzCreatorFunction);
    // combineLatest waits until both sources have emitted. After that, each new repository
    // emission is combined again with the same loaded juz data. observeOn moves the results to the
    // main thread before they reach the adapter.
    var juzs = Observable.combineLatest(localizedContent.repository, juzData, combiner)
            .observeOn(AndroidSchedulers.mainThread());

    var clickStream = new ObservableMap(juzs, new ForwardingListener(4, new TranslationAdapter(this, 1)));
    var updateUI = new TranslationAdapter(this, 2);

    Disposable observer = clickStream.subscribe(new ForwardingListener(2, updateUI));

    // Keeping the Disposable with the fragment's other subscriptions lets it be disposed together
    // with them.
    destroySubscriptions.add(observer);
  }
}
