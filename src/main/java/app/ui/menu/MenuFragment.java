/*
 * Builds the menu screen in three steps. onCreateView inflates and binds the layout.
 * onActivityCreated then fills the list with one row per menu entry, wires the header icon and the
 * rate and share actions to MenuClickListener codes 0, 1 and 2, and subscribes to premium state.
 * onDestroyView finally drops the binding. The binding field is shared by these callbacks, so
 * onActivityCreated relies on onCreateView having set it and fails its null checks if run after
 * onDestroyView.
 */
package app.ui.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ForwardingListener;
import app.duas.ItemClickListener;
import app.functional.PairFactory;
import app.premium.PremiumManager;
import app.screens.ErrorHandlerFunction;
import app.ui.SubscriptionFragment;
import app.ui.binding.MenuActionBinding;
import app.ui.binding.MenuPremiumBinding;
import app.ui.binding.TimesContentBinding;
import app.ui.binding.TimesSectionViewsBinding;
import app.ui.node.MultiLambda;
import app.analytics.Analytics;

import com.sylalor.expert.R;
import com.sylalor.expert.features.other.MenuViewAction;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import com.jakewharton.rxrelay3.BehaviorRelay;
import com.sylalor.expert.app.MuslimApp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

import kotlin.jvm.internal.Intrinsics;

public final class MenuFragment extends SubscriptionFragment {

    public static final int REQUEST_ID = 0;

    /**
     * Root of the premium row, stored while the list is built so later code can reach it; it is
     * only assigned when the premium entry is built.
     */
    public ConstraintLayout premiumLayout;
    /**
     * Set by onCreateView and cleared by onDestroyView; every use re-reads it and asserts it is
     * non-null.
     */
    public TimesContentBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.tracker.getClass();
        Analytics.logScreen("menu_screen");
        
        TimesContentBinding timesContentBinding = this.binding;
        Intrinsics.checkNotNull(timesContentBinding);
        ((LinearLayout) timesContentBinding.resultsContainer).removeAllViews();
        int i = 0;
        // Rows are added in the declaration order of the entry enum.
        for (MenuEntry menuEntry : MenuEntry.values()) {
            View itemView;
            // The premium entry and the regular entries use different item layouts.
            buildItem: {
                if (menuEntry == MenuEntry.PREMIUM) {
                    LayoutInflater layoutInflater = getLayoutInflater();
                    TimesContentBinding listBinding = this.binding;
                    Intrinsics.checkNotNull(listBinding);
                    View itemLayout = layoutInflater.inflate(R.layout.list_item_menu_premium,
                            (LinearLayout) listBinding.resultsContainer, false);
                    // missingId is advanced before each lookup, so the exception below names the
                    // first absent child; for example, a missing icon reports menu_premium_icon.
                    int missingId = R.id.menu_premium_badge;
                    AppCompatTextView badge = (AppCompatTextView) ViewBindings.findChildViewById(itemLayout,
                            R.id.menu_premium_badge);
                    if (badge != null) {
                        missingId = R.id.menu_premium_icon;
                        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(itemLayout, R.id.menu_premium_icon);
                        if (icon != null) {
                            missingId = R.id.menu_premium_title;
                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(itemLayout, R.id.menu_premium_title);
                            if (title != null) {
                                MenuPremiumBinding premiumBinding = new MenuPremiumBinding((ConstraintLayout) itemLayout, badge, icon, title);
                                View premiumRoot = premiumBinding.getRoot();
                                Intrinsics.checkNotNullExpressionValue(premiumRoot, "getRoot(...)");
                                // The premium row starts gone (8 is View.GONE).
                                premiumRoot.setVisibility(8);
                                ConstraintLayout layout = premiumBinding.getRoot();
                                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                this.premiumLayout = layout;
                                itemView = premiumBinding.getRoot();
                                Intrinsics.checkNotNull(itemView);
                                break buildItem;
                            }
                        }
                    }
                    // Reached only when one of the premium row's required children is missing.
                    throw new NullPointerException("Missing required view with ID: ".concat(itemLayout.getResources().getResourceName(missingId)));
                }
                LayoutInflater layoutInflater = getLayoutInflater();
                TimesContentBinding listBinding = this.binding;
                Intrinsics.checkNotNull(listBinding);
                View itemLayout = layoutInflater.inflate(R.layout.list_item_menu, (LinearLayout) listBinding.resultsContainer,
                        false);
                int missingId = R.id.menu_icon;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(itemLayout, R.id.menu_icon);
                if (icon != null) {
                    missingId = R.id.menu_title;
                    TextView title = (TextView) ViewBindings.findChildViewById(itemLayout, R.id.menu_title);
                    if (title != null) {
                        TimesSectionViewsBinding itemBinding = new TimesSectionViewsBinding((LinearLayout) itemLayout, icon, title, 0);
                        MenuItemViewHolder holder = new MenuItemViewHolder(itemBinding);
                        Intrinsics.checkNotNullParameter(menuEntry, "entry");
                        View row = holder.itemRoot;
                        Context context = row.getContext();
                        TimesSectionViewsBinding rowBinding = holder.binding;
                        ((AppCompatImageView) rowBinding.separatorAsr).setImageResource(menuEntry.iconRes);
                        ((TextView) rowBinding.separatorChorouq).setText(context.getString(menuEntry.titleRes));
                        // This divider background is set before the parity check below, which
                        // removes it for even rows and reapplies the same color for odd ones.
                        row.setBackgroundColor(ContextCompat.getColor(context, R.color.divider));
                        AppCompatImageView menuIcon = (AppCompatImageView) rowBinding.separatorAsr;
                        Intrinsics.checkNotNullExpressionValue(menuIcon, "menuIcon");
                        MenuItemViewHolder.styleRowIcon(row, menuIcon);
                        // Odd rows keep the divider color, even rows have no background.
                        if (i % 2 == 1) {
                            // With entries at indices 0, 1 and 2, rows 0 and 2 end up with no
                            // background and row 1 keeps the divider color.
                            row.setBackgroundColor(holder.dividerColor);
                        } else {
                            ViewCompat.setBackground(row, null);
                        }
                        itemView = itemBinding.getLinearRoot();
                        Intrinsics.checkNotNull(itemView);
                        break buildItem;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemLayout.getResources().getResourceName(missingId)));
            }
            // The debug entry is still built, given a listener and added, but hidden with
            // View.GONE.
            if (menuEntry.equals(MenuEntry.DEBUG)) {
                itemView.setVisibility(8);
            }
            // Every row, hidden ones included, gets an ItemClickListener with code 5 that carries
            // its entry.
            itemView.setOnClickListener(new ItemClickListener(this, 5, menuEntry));
            TimesContentBinding timesContentBinding2 = this.binding;
            Intrinsics.checkNotNull(timesContentBinding2);
            ((LinearLayout) timesContentBinding2.resultsContainer).addView(itemView);
            // The index advances for hidden rows too, so hiding the debug entry does not shift the
            // parity of the rows after it.
            i++;
        }
        TimesContentBinding timesContentBinding3 = this.binding;
        Intrinsics.checkNotNull(timesContentBinding3);
        ((AppCompatImageView) timesContentBinding3.resultImage).setOnClickListener(new MenuClickListener(this, 0));
        TimesContentBinding timesContentBinding4 = this.binding;
        Intrinsics.checkNotNull(timesContentBinding4);
        // Used here as the rate action: it gets the rate icon, the rate title and listener code 1.
        MenuViewAction menuViewAction = ((MenuActionBinding) timesContentBinding4.menuActionHoraireSettings).menuAction;
        menuViewAction.getBinding().menuActionIcon.setImageResource(R.drawable.menu_rate);
        menuViewAction.getBinding().menuActionTitle.setText(R.string.menu_rate_title);
        TimesContentBinding timesContentBinding5 = this.binding;
        Intrinsics.checkNotNull(timesContentBinding5);
        ((MenuActionBinding) timesContentBinding5.menuActionHoraireSettings).menuAction.setOnClickListener(new MenuClickListener(this, 1));
        TimesContentBinding timesContentBinding6 = this.binding;
        Intrinsics.checkNotNull(timesContentBinding6);
        // Configured the same way as the share action, with listener code 2.
        MenuViewAction menuViewAction2 = ((MenuActionBinding) timesContentBinding6.menuActionHoraireVigicalendar).menuAction;
        menuViewAction2.getBinding().menuActionIcon.setImageResource(R.drawable.menu_share);
        menuViewAction2.getBinding().menuActionTitle.setText(R.string.menu_share_title);
        TimesContentBinding timesContentBinding7 = this.binding;
        Intrinsics.checkNotNull(timesContentBinding7);
        ((MenuActionBinding) timesContentBinding7.menuActionHoraireVigicalendar).menuAction.setOnClickListener(new MenuClickListener(this, 2));
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Premium status comes from two relays on the application's in-app manager; the
        // application context must be a MuslimApp and its manager a PremiumManager, or the casts
        // throw ClassCastException.
        BehaviorRelay subscriptionRepository = ((PremiumManager) ((MuslimApp) context.getApplicationContext()).getInAppManager()).premiumSubject;
        subscriptionRepository.getClass();
        // hide() exposes the relay as a plain Observable, so subscribers cannot push values into
        // it.
        Observable subscriptionSource = subscriptionRepository.hide();
        Context context1 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context1, "requireContext(...)");
        BehaviorRelay purchaseRepository = ((PremiumManager) ((MuslimApp) context1.getApplicationContext()).getInAppManager()).premiumState;
        purchaseRepository.getClass();
        // combineLatest emits nothing until both relays have a value, then pairs the latest of
        // each; distinctUntilChanged drops a pair equal to the previous one, and results are
        // delivered on the main thread, so the map step runs there.
        Observable premiumStates = Observable.combineLatest(subscriptionSource, purchaseRepository.hide(), PairFactory.pairFactory)
                .distinctUntilChanged().observeOn(AndroidSchedulers.mainThread());
        // The map step does the work for each pair, and the onNext handler ignores its result.
        // Errors go to ROUTE_ERROR, and completion does nothing.
        Disposable menuStateDisposable = SubscribersKt.subscribeBy(premiumStates.map(new ForwardingListener(28, new MultiLambda(this, 16))), (kotlin.jvm.functions.Function1) ErrorHandlerFunction.ROUTE_ERROR, () -> kotlin.Unit.INSTANCE, x -> kotlin.Unit.INSTANCE);
        Disposable[] disposableArr = new Disposable[1];
        disposableArr[0] = menuStateDisposable;
        // The subscription is only added to destroySubscriptions; no code here disposes it
        // directly.
        this.destroySubscriptions.addAll(disposableArr);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the returned view is not added to the container here.
        View root = inflater.inflate(R.layout.fragment_menu, container, false);
        // i always holds the ID being looked up, so the exception at the end names the first
        // missing view in lookup order. For example, it reports menu_action_share when the rate
        // view exists but the share view does not.
        int i = R.id.menu_action_rate;
        View rateView = ViewBindings.findChildViewById(root, i);
        if (rateView != null) {
            MenuActionBinding rateBinding = MenuActionBinding.bind(rateView);
            i = R.id.menu_action_share;
            View shareView = ViewBindings.findChildViewById(root, i);
            if (shareView != null) {
                MenuActionBinding shareBinding = MenuActionBinding.bind(shareView);
                i = R.id.menu_actions;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, i);
                if (constraintLayout != null) {
                    i = R.id.menu_actions_divider;
                    View dividerView = ViewBindings.findChildViewById(root, i);
                    if (dividerView != null) {
                        i = R.id.menu_header;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(root, i);
                        if (constraintLayout2 != null) {
                            i = R.id.menu_header_settings;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, i);
                            if (appCompatImageView != null) {
                                i = R.id.menu_list;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                if (linearLayout != null) {
                                    // All seven looked-up views exist at this point; the root is
                                    // cast to ScrollView, so the layout's root must be one.
                                    this.binding = new TimesContentBinding((ScrollView) root, rateBinding, shareBinding, constraintLayout, dividerView, constraintLayout2, appCompatImageView, linearLayout);
                                    ScrollView scrollView = (ScrollView) root;
                                    return scrollView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null; the binding field is not assigned on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, any callback that reads binding fails its null check until onCreateView runs
        // again.
        this.binding = null;
    }
}
