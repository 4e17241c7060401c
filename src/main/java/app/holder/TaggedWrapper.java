/*
 * Wraps one object and uses the integer kind, fixed at construction, to pick which role of that
 * object the many implemented callbacks act on. Each constructor pairs a kind with a matching
 * target, for example a qm0 array, a content builder, a latch, a Field or a list, and the general
 * two-argument constructor lets callers pair any object with any kind. Most methods cast target
 * straight to the type their role needs without checking kind, so calling a method on a wrapper
 * built for another role ends in a ClassCastException, or a NullPointerException for the kind 19
 * wrapper whose target is null. Only the menu callbacks and toString branch on kind.
 */
package app.holder;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r1_2;
import androidx.appcompat.widget.r3_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.s1_2;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.internal.ads.ae_2;
import com.google.android.gms.internal.ads.dv0;
import com.google.android.gms.internal.ads.qm0;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;

import accessibility.ViewCommand;
import base.Supplier;
import app.util2.BottomNavDisposable;
import checks.AppUtils;
import common.ConnectionStatus;
import compat.InsetsImpl;
import compat.InsetsListener;
import compat.InsetsState;
import compat.LayoutDirectionHelper;
import compat.LegacyContentBuilder;
import compat.PlatformContentBuilder;
import compat.WindowFitHelper;
import coordinator.ChildLayoutParams;
import emoji.TextViewHelper;
import flags.FlagRegistry;
import listeners.TaskCallback;
import listeners.TaskListener;
import lookup.Resolver;
import mediation.NativeAdAdapter;
import menu.MenuCallback;
import menu.MenuModel;
import navigation.NavBarView;
import navigation.NavItemListener;
import overlay.OverlayBridge;
import provider.InstanceProvider;
import service.BindingCallbacks;
import service.ConnectionFailedListener;
import service.ServiceClient;
import session2.SessionState;
import stream.EmitterHandle;
import stream.StreamEmitter;
import stream.StreamSource;
import util.ObjectUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

/**
 * Wrapper around a single object whose use is selected by its kind.
 */
public final class TaggedWrapper implements r1_2, MenuCallback, InsetsListener, Supplier, MediaViewListener,
        Resolver, BindingCallbacks, ViewCommand, TaskListener, TaskCallback, SuccessContinuation, StreamSource {


    /**
     * Selects which role of the wrapped object the methods of this class use.
     */
    public final int kind;
    /**
     * Holds the wrapped object; its runtime type depends on the constructor used, and it never
     * changes after construction.
     */
    public final Object target;

    /**
     * Builds size qm0 items, each made from scoreSize and 3, for use by getItem, setFloatAt and
     * getFloatAt; a size of zero gives an empty array and a negative size throws
     * NegativeArraySizeException.
     */
    public TaggedWrapper(int size, int scoreSize) {
        kind = 4;
        qm0[] c = new qm0[size];
        for (int i = 0; i < size; i++) {
            c[i] = new qm0(
                    scoreSize,
                    3
            );
        }
        target = c;
    }

    public TaggedWrapper(ClipData clip, int clipFlags) {
        kind = 6;
        // API 31 and above get the platform-backed builder; older releases fall back to the legacy
        // builder with the same clip and flags.
        if (Build.VERSION.SDK_INT >= 31) {
            target = new PlatformContentBuilder(clip, clipFlags);
        } else {
            target = new LegacyContentBuilder(clip, clipFlags);
        }
    }

    public TaggedWrapper(SessionState singleton) {
        kind = 18;
        AppUtils.checkNotNull(singleton);
        target = singleton;
    }

    public TaggedWrapper() {
        kind = 22;
        // A count of one means the first onSuccess or onFailure releases every waiter, and later
        // calls leave the count at zero.
        target = new CountDownLatch(1);
    }

    public TaggedWrapper(Field field) {
        kind = 26;
        Objects.requireNonNull(field);
        target = field;
    }

    public TaggedWrapper(TextView textView) {
        kind=9;
        // Checked by hand so the failure message names the argument before the helper is built.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new TextViewHelper(textView);
    }

    public TaggedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14: {
                this.target = new com.google.android.gms.internal.ads.a2_2(10);
                break;
            }
            case 19:
                // Kind 19 wraps nothing.
                this.target = null;
                break;
            default:
                // Any kind other than 14 and 19 gets an empty list, so push and pop work for all
                // such wrappers.
                this.target = new ArrayList<>();
        }
    }

    /**
     * Creates a kind 7 wrapper around a float RangeInfo; for example, min 0, max 100, current 40
     * describes a control at 40 percent of its range.
     */
    public static TaggedWrapper obtainRangeInfo(float min, float max, float current) {
        return new TaggedWrapper(AccessibilityNodeInfo.RangeInfo.obtain(
                AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, min, max, current), 7);
    }

    //region --------------------- menu callback

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        // Only kind 2, which wraps an ActionMenuView, forwards the change to the view's builder
        // callback; every other kind ignores it.
        switch (kind) {
            case 2: {
                final MenuCallback menuBuilder = ((ActionMenuView) target).mMenuBuilderCallback;
                if (menuBuilder != null) {
                    menuBuilder.onMenuModeChange(menu);
                }
                break;
            }
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menuBuilder, MenuItem menuItem) {
        // Kind 2 routes the selection through the view's listener to the toolbar, and every other
        // kind treats target as a navigation bar.
        switch (kind) {
            case 2: {
                androidx.appcompat.widget.q_2 menuPresenterCallback = ((ActionMenuView) target).mOnMenuItemClickListener;
                if (menuPresenterCallback != null) {
                    // The listener is assumed to be a TaggedListener whose target is the owning
                    // Toolbar; another listener type would fail this cast.
                    final TaggedListener originalMenuPresenterCallback = (TaggedListener) menuPresenterCallback;
                    boolean result;
                    final Toolbar toolbar = (Toolbar) originalMenuPresenterCallback.target;

                    // The menu host helper gets the first chance, and the toolbar's own click
                    // listener is asked only when the helper declines; with neither handling it,
                    // the result is false.
                    if (toolbar.mMenuHostHelper.onMenuItemSelected(menuItem)) {
                        result = true;
                    } else {
                        r3_2 onMenuItemClickListener = toolbar.mOnMenuItemClickListener;
                        result = onMenuItemClickListener != null
                                ? onMenuItemClickListener.onMenuItemClick(menuItem)
                                : false;
                    }
                    return result;
                }
                return false;
            }
            default: {
                // Navigation selections are pushed to the observer unless the subscription has
                // been disposed, and this branch always reports the item as not handled.
                final NavBarView navBar = (NavBarView) target;
                NavItemListener navHolder = navBar.selectedListener;
                if (navHolder != null) {
                    final var listener = (BottomNavDisposable) navHolder;
                    if (!listener.isDisposed()) {
                        listener.observer.onNext(menuItem);
                    }
                }
                return false;
            }
        }
    }
    //endregion


    /**
     * Returns the display name of the given day of the week.
     */
    @Override
    public final CharSequence getDayName(int dayOfWeek) {
        // Setting DAY_OF_WEEK changes the wrapped Calendar itself, so later readers of that
        // Calendar see the last day asked for. With an English default locale, Calendar.MONDAY (2)
        // gives "Mon".
        Calendar cal = (Calendar) target;
        cal.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

    @Override
    public final Object get() {
        // Gets a Context from the wrapped provider and returns its package name; a null name
        // throws instead of being returned.
        String packageName = ((Context) ((InstanceProvider) target).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }


    /**
     * Used as a stack on the list target: push appends to the end and pop takes from the same end.
     */
    public final void push(Object obj) {
        ((ArrayList) target).add(obj);
    }

    public final Object pop() {
        // Popping an empty list asks for index -1 and throws IndexOutOfBoundsException.
        return ((ArrayList) target).remove(((ArrayList) target).size() - 1);
    }

    /**
     * Writes into the Float[] held by the item at position; both indexes must be in range, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public final void setFloatAt(float newValue, int position, int index) {
        ((Float[]) ((qm0[]) target)[position].e)[index] = newValue;
    }

    public final float getFloatAt(int position, int index) {
        // The stored Float is unboxed to a primitive on return.
        return ((Float[]) ((qm0[]) target)[position].e)[index];
    }

    public final qm0 getItem(int position) {
        return ((qm0[]) target)[position];
    }

    //region ------------------------ window insets listener
    @Override
    public final InsetsState onApplyWindowInsets(View v, InsetsState insets) {
        final CoordinatorLayout p = (CoordinatorLayout) target;
        // Repeat delivery of equal insets does nothing, so the layout is requested only when the
        // insets actually change.
        if (!ObjectUtils.equals(p.mLastInsets, insets)) {
            p.mLastInsets = insets;
            // A positive top inset turns on the status bar background. The view skips drawing only
            // when that is off and it has no background, for example top 0 with a null background.
            boolean didBlockInteraction = insets.getSystemWindowInsetTop() > 0;
            p.mDrawStatusBarBackground = didBlockInteraction;
            p.setWillNotDraw(!didBlockInteraction && p.getBackground() == null);

            // Walk the children that fit system windows and have a behavior
            final InsetsImpl impl = insets.impl;
            // Children get the insets in index order, and the walk stops as soon as one behavior
            // consumes them, so later children never see consumed insets.
            if (!impl.isConsumed()) {
                final int childCount = p.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = p.getChildAt(i);
                    if (!WindowFitHelper.getFitsSystemWindows(child)) {
                        continue;
                    }
                    final ChildLayoutParams lp = (ChildLayoutParams) child.getLayoutParams();
                    if (lp.behavior != null) {
                        // Each behavior may replace the insets, and the replaced value is what the
                        // next child receives and what this method returns.
                        insets = lp.behavior.onApplyWindowInsets(p, child, insets);
                        if (insets.impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            p.requestLayout();
        }
        return insets;
    }
    //endregion

    //region ----------------------- swipe dismiss accessibility command

    @Override
    public final boolean perform(View child) {
        var host = (SwipeDismissBehavior) target;
        // Views the behavior refuses are left in place, and false tells the accessibility caller
        // that no action ran.
        if (!host.canSwipeDismissView(child)) {
            return false;
        }
        final boolean dismiss;
        final int viewWidth = child.getWidth();
        // The swipe direction is read against the layout direction. With a 300 px wide LTR child
        // and END_TO_START, dismiss is true, so the child moves 300 px left; any other case moves
        // it 300 px right.
        if (LayoutDirectionHelper.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL) {
            dismiss = host.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
        } else {
            dismiss = host.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START;
        }
        child.offsetLeftAndRight(dismiss ? -viewWidth : viewWidth);
        // The view is made fully transparent before the listener hears of the dismissal.
        child.setAlpha(0f);
        if (host.listener != null) {
            host.listener.onDismiss(child);
        }
        return true;
    }

    //endregion

    //region -------------------------- service binding callbacks

    @Override
    public final void onReportServiceBinding(ConnectionStatus backResponse) {
        // Status code 0 continues by asking for the remote service with the client's scopes; any
        // other code goes only to the failure listener, if one is set.
        if (backResponse.statusCode == 0) {
            var host = (ServiceClient) target;
            host.getRemoteService(null, host.getScopes());
            return;
        }
        final ConnectionFailedListener responseHandler = ((ServiceClient) target).connectionFailedListener;
        if (responseHandler != null) {
            responseHandler.onConnectionFailed(backResponse);
        }
    }
    //endregion

    public final void onOverlayEvent(final dv0 message) {
        var adapter = (OverlayBridge) target;
        var error = message.b;
        // The value read from the message is kept as lastMessage only when it is non-empty and the
        // registry flag is off.
        if (!TextUtils.isEmpty(error) && !((Boolean) FlagRegistry.instance.store.get(ae_2.q9))) {
            adapter.lastMessage = error;
        }

        var messageNumber = message.a;
        switch (messageNumber) {
            case 8152: {
                adapter.dispatchEvent("onLMDOverlayOpened", new HashMap<String, String>());
                break;
            }
            case 8160:
            // These three codes share one failure event whose error parameter is the code as text,
            // for example "8161".
            case 8161:
            case 8162: {
                Map<String, String> params = new HashMap<String, String>();
                params.put("error", String.valueOf(messageNumber));
                adapter.dispatchEvent("onLMDOverlayFailedToOpen", params);
                break;
            }
            case 8153: {
                adapter.dispatchEvent("onLMDOverlayClicked", new HashMap<String, String>());
                break;
            }
            case 8155: {
                adapter.dispatchEvent("onLMDOverlayClose", new HashMap<String, String>());
                break;
            }
            case 8157: {
                // Code 8157 fires no event; it clears the stored message and data and marks the
                // bridge inactive. Codes with no case here are ignored.
                adapter.lastMessage = null;
                adapter.overlayData = null;
                adapter.active = false;
                break;
            }
        }
    }

    //region -------------------------- MediaViewListener delegate

    @Override
    public final void onVolumeChange(MediaView mediaView, float volume) {
    }

    @Override
    public final void onPause(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onComplete(MediaView mediaView) {
        // Completion is the only media event forwarded; the other MediaView callbacks are empty.
        if (((NativeAdAdapter) target).videoListener != null) {
            ((NativeAdAdapter) target).videoListener.onVideoComplete();
        }
    }

    @Override
    public final void onPlay(MediaView mediaView) {
    }
    //endregion

    //region ------------------------------ task listeners


    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Failure counts down the same latch as success, so a waiter is released whichever way the
     * task ends, and it cannot tell which.
     */
    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) target).countDown();
    }
    //endregion


    public TaggedWrapper(Object target, int kind) {
        // Uses the object and kind as given, with no check that the object fits the role the kind
        // selects.
        this.kind = kind;
        this.target = target;
    }

    //region --------------------- stream source

    @Override
    public final Task then(Object result) {
        // Ignores the incoming result and always continues with an already completed task holding
        // TRUE.
        return Tasks.forResult(Boolean.TRUE);
    }


    @Override
    public final Object subscribe(StreamEmitter emitter) {
        // The handle wraps the emitter and is also the return value, so the caller and the cancel
        // action share one handle.
        final var future = new EmitterHandle(emitter);
        // The cancel action is built from this wrapper and the handle, so it runs when the emitter
        // is cancelled.
        emitter.setCancellable(new s1_2(this, 0, future));
        return future;
    }
    //endregion


    @Override
    public String toString() {
        // Only kind 26 prints the wrapped Field; all other kinds keep the default Object form.
        if (kind != 26) {
            return super.toString();
        }
        return ((Field) target).toString();
    }

    @Override
    public final Type getType() {
        // Returns the target cast to Type, which fails with ClassCastException when the wrapped
        // object does not implement Type.
        return (Type) target;
    }
}
