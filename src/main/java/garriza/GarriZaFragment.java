/*
 * Shows the saved Quran favourites screen. onCreateView inflates the layout and binds its
 * empty-state text and list, and onViewCreated creates the adapter and attaches it to the list.
 * Each onResume then rereads the list stored under quran_favorites. If that list is empty, it
 * clears the adapter and shows the empty text. Otherwise it subscribes to the app's quran
 * repository on the main thread and hides the empty text. That subscription goes into the
 * CompositeDisposable from getResumeSubscriptions. onResume uses both adapter and binding, so it
 * relies on the two earlier callbacks having run.
 */
package garriza;

import app.storage.PrefserStore;
import app.widget.AppContainer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import app.ui.SubscriptionFragment;
import layouts.CompositeBinding;
import app.callbacks.ForwardingListener;
import com.sylalor.expert.feature.quran.sura.QuranSuraActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sylalor.expert.R;
import com.sylalor.expert.app.MuslimApp;
import com.sylalor.expert.quran.impl.QuranSettings$Companion$getGarriZa$typeToken$1;

import app.analytics.Analytics;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GarriZaFragment extends SubscriptionFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Assigned in onViewCreated and written directly by onResume, which would throw
     * NullPointerException if it were still null.
     */
    public GarriZaAdapter adapter;
    /**
     * Assigned in onCreateView. firstView holds the empty-state text and secondView the
     * RecyclerView, which is why they are cast to those types.
     */
    public CompositeBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_quran_favorites, viewGroup, false);
        // missingId names the child being looked up, so the exception reports the first one
        // missing from the layout.
        int missingId = R.id.quran_favorites_empty;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.quran_favorites_empty);
        if (appCompatTextView != null) {
            missingId = R.id.quran_favorites_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.quran_favorites_list);
            if (recyclerView != null) {
                this.binding = new CompositeBinding((ConstraintLayout) view, appCompatTextView, recyclerView, 5);
                ConstraintLayout layout = this.binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                return layout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Passed to the store so it knows the generic list type to deserialize.
        QuranSettings$Companion$getGarriZa$typeToken$1 typeToken = new QuranSettings$Companion$getGarriZa$typeToken$1();
        PrefserStore preferences = AppContainer.preferences;
        // AppContainer.preferences must be set before this screen resumes; otherwise Kotlin's
        // uninitialized-property exception is thrown.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        ArrayList defaultFavorites = new ArrayList<>();
        // The new empty ArrayList is passed as the default value. The result is cast to ArrayList,
        // so anything the store returns must be of that type.
        ArrayList list = (ArrayList) preferences.prefser.get("quran_favorites", typeToken, defaultFavorites);
        // The empty path still clears the adapter so rows from an earlier resume disappear, and it
        // returns before any repository subscription is made.
        if (list.isEmpty()) {
            this.adapter.items = list;
            this.adapter.notifyDataSetChanged();
            CompositeBinding emptyBinding = this.binding;
            Intrinsics.checkNotNull(emptyBinding);
            AppCompatTextView appCompatTextView = (AppCompatTextView) emptyBinding.firstView;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "garriZaEmpty");
            appCompatTextView.setVisibility(View.VISIBLE);
            return;
        }
        CompositeDisposable resumeSubscriptions = getResumeSubscriptions();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Items are delivered on the main thread before they are mapped.
        Observable observable = ((MuslimApp) context.getApplicationContext()).getQuranRepository().repository.observeOn(AndroidSchedulers.mainThread());
        // GarriZaCallback 0 maps each repository emission and GarriZaCallback 1 receives the
        // mapped value; both callbacks get this fragment.
        ForwardingListener mapper = new ForwardingListener(3, new GarriZaCallback(this, 0));
        resumeSubscriptions.add(new ObservableMap(observable, mapper).subscribe(new ForwardingListener(1, new GarriZaCallback(this, 1))));
        CompositeBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) listBinding.firstView;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "garriZaEmpty");
        // The empty text is hidden at once, before the subscription has emitted anything.
        appCompatTextView2.setVisibility(8);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Logged each time the view is created, not on every resume.
        Analytics.logScreen("quran_favorites_screen");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Created after onCreateView set binding. Because adapter is assigned just above, the else
        // branch below is not reached.
        // A tap opens the reader at the favourite's sura and aya.
        this.adapter = new GarriZaAdapter(context, (sura, aya) -> {
            // sura and aya reach the lambda untyped and are cast to Integer. requireContext throws
            // IllegalStateException if the tap arrives after the fragment has detached.
            requireContext().startActivity(QuranSuraActivity.newIntent(requireContext(), (Integer) sura, (Integer) aya));
            return kotlin.Unit.INSTANCE;
        });
        CompositeBinding compositeBinding = this.binding;
        Intrinsics.checkNotNull(compositeBinding);
        // secondView is the RecyclerView stored in onCreateView.
        RecyclerView recyclerView = (RecyclerView) compositeBinding.secondView;
        GarriZaAdapter garriZaAdapter = this.adapter;
        if (garriZaAdapter != null) {
            recyclerView.setAdapter(garriZaAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
