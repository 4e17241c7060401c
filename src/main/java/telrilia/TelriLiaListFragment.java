package telrilia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import app.callbacks.ForwardingListener;
import com.sylalor.expert.R;
import com.sylalor.expert.app.MuslimApp;
import common.Helpers;
import app.quran.ui.DispatchFunction;
import app.ui.SubscriptionFragment;
import app.binding.ViewRef;
import operators.MapObservable;
import app.quran2.AssetDataLoader;
import app.quran2.QuranFunctions;
import app.reactive.Observable2;
import rx.RxUtils;
import scheduler.SchedulerHolder;
import rx.single.SingleFactory;

public final class TelriLiaListFragment extends SubscriptionFragment {
  public TelriLiaAdapter adapter;
  public ViewRef binding;

  public static final int DEFAULT_INDEX = 0;

  @Override
  public @NonNull View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup group,
      @Nullable Bundle bundle) {
    Helpers.checkParameterNotNull(inflater, "inflater");

    var rootView = inflater.inflate(R.layout.fragment_quran_juz_list, group, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    } else {
      // The layout's root must itself be the RecyclerView, because there is no wrapper view.
      var recyclerView = (RecyclerView) rootView;
      // The same RecyclerView is passed twice because it is both the root and the list.
      binding = new ViewRef(0, recyclerView, recyclerView);
      var root = binding.getRoot();
      Helpers.checkValueNotNull(root, "getRoot(...)");
      return root;
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    Helpers.checkParameterNotNull(view, "view");
    // Runs each time the view is created, so a view recreated from the back stack logs the screen
    // again.
    Analytics.logScreen("quran_screen");

    var context = this.requireContext();
    Helpers.checkValueNotNull(context, "requireContext(...)");

    var clickListener = new TranslationAdapter(this, 0);

    // A new adapter is made for every view, so it never outlives the RecyclerView it is attached
    // to.
    adapter = new TelriLiaAdapter(context, clickListener);

    var recyclerView = (RecyclerView) binding.view;
    recyclerView.setAdapter(adapter);

    var appContext = this.requireContext();
    Helpers.checkValueNotNull(appContext, "requireContext(...)");

    // The application object must be a MuslimApp for this cast to succeed.
    var localizedContent = ((MuslimApp) Helpers.toApplication(appContext)).getQuranContent();

    var juzLoader = new AssetDataLoader(localizedContent.dailyAyaSource, 1);
    var juzData = new SingleFactory(juzLoader, 1).toObservable();

    var combiner = new DispatchFunction(2, QuranFunctions.INSTANCE);
    // combineLatest emits only after both translations and juz data have emitted. It emits again
    // whenever either source emits later.
    var juzs = Observable2.combineLatest(localizedContent.translations, juzData, combiner)
            .observeOn(SchedulerHolder.getScheduler());

    var clickStream = new MapObservable(juzs, new ForwardingListener(4, new TranslationAdapter(this, 1)));
    var updateUI = new TranslationAdapter(this, 2);

    var observer = RxUtils.subscribeBy(clickStream, updateUI, null, 6);

    // The subscription is kept in destroySubscriptions rather than dropped, so it stays reachable
    // for disposal.
    destroySubscriptions.add(observer);
  }
}
