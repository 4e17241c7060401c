/*
 * A compact Quran audio player bar that binds its child views once it is inflated and follows the
 * reciter state while it is on screen. onFinishInflate looks up every required child and fails
 * fast if one is missing, then keeps the ones it uses in a QiblaBinding. onAttachedToWindow
 * subscribes to the player manager's reciterState, and onDetachedFromWindow disposes that
 * subscription, so the two must run in pairs. The player manager comes from the MuslimApp, and
 * this code casts it to QuranAudioPlayer.
 */
package com.sylalor.expert.feature.quran.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ForwardingListener;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.textview.MaterialTextView;
import com.sylalor.expert.R;
import com.sylalor.expert.app.MuslimApp;

import df.QiblaBinding;

import player.QuranAudioPlayer;

import reactive.DualModeObserver;

import m7.PlayerControlsLayout;

import ma.ViewClickListener;

import nd.Extensions;

import app.ui.node.ViewLambda;

import oi.MapObservable;

import pg.PlayerManager;

import tb.RxUtils;

import vb.ViewBindings;

import app.screens.ErrorHandlerFunction;

import zd.AppRepository;

public final class QuranAudioPlayerMiniView extends PlayerControlsLayout {
    public static final int INITIAL_VALUE = 0;
    public QiblaBinding binding;
    /**
     * Holds the live reciter-state subscription between attach and detach. It stays null until the
     * first attach.
     */
    public DualModeObserver playerSubscription;

    public QuranAudioPlayerMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Extensions.checkParameterNotNull(context, "context");
    }

    /**
     * Resolves the shared player manager through the application of this view's context, so the
     * view must sit inside a MuslimApp.
     */
    private final PlayerManager getPlayerManager() {
        Context context = getContext();
        Extensions.checkValueNotNull(context, "getContext(...)");
        return ((MuslimApp) Extensions.app(context)).getPlayerManager();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        PlayerManager playerManager = getPlayerManager();
        // The cast means the app's player manager must be a QuranAudioPlayer, or attaching throws
        // ClassCastException.
        AppRepository storage = ((QuranAudioPlayer) playerManager).reciterState;
        ViewLambda viewLambda = new ViewLambda(this, 12);
        ForwardingListener listener = new ForwardingListener(1, viewLambda);
        // Calling getClass makes a null reciterState throw NullPointerException here, before any
        // subscription is built.
        storage.getClass();
        // The observable built over the reciter state and the listener is subscribed with the
        // default error handler. The handle is kept so the matching detach can dispose it.
        playerSubscription = RxUtils.subscribeBy(new MapObservable(storage, listener), ErrorHandlerFunction.DEFAULT, null, 6);
    }

    @Override
    public final void onDetachedFromWindow() {
        DualModeObserver dualModeObserver = playerSubscription;
        // Guards against a detach that was never preceded by an attach, when no subscription
        // exists yet.
        if (dualModeObserver != null) {
            dualModeObserver.dispose();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onFinishInflate() {
        // Each lookup reassigns id before it runs, so when a lookup fails, id still names the
        // missing view for the exception message below.
        super.onFinishInflate();
        int id = R.id.exo_next;
        // The next, progress and controls views are only checked for presence. They are required
        // by the layout but not stored in the binding.
        if (((AppCompatImageButton) ViewBindings.findView(id, this)) != null) {
            id = R.id.exo_pause;
            AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findView(id, this);
            if (appCompatImageButton2 != null) {
                id = R.id.exo_play;
                AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) ViewBindings.findView(id, this);
                if (appCompatImageButton3 != null) {
                    id = R.id.exo_prev;
                    AppCompatImageButton appCompatImageButton4 = (AppCompatImageButton) ViewBindings.findView(id, this);
                    if (appCompatImageButton4 != null) {
                        id = R.id.exo_progress;
                        if (((DefaultTimeBar) ViewBindings.findView(id, this)) != null) {
                            id = R.id.quran_player_content;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findView(id, this);
                            if (constraintLayout != null) {
                                id = R.id.quran_player_controls;
                                if (((ConstraintLayout) ViewBindings.findView(id, this)) != null) {
                                    id = R.id.quran_player_imam_image;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findView(id, this);
                                    if (appCompatImageView != null) {
                                        id = R.id.quran_player_loading;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findView(id, this);
                                        if (progressBar != null) {
                                            id = R.id.quran_player_player_container;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findView(id, this);
                                            if (frameLayout != null) {
                                                id = R.id.quran_player_playing_aya;
                                                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findView(id, this);
                                                if (materialTextView != null) {
                                                    id = R.id.quran_player_playing_sura;
                                                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findView(id, this);
                                                    if (materialTextView2 != null) {
                                                        // The binding is created only after every lookup
                                                        // succeeds, so it never holds a partly missing set
                                                        // of views.
                                                        this.binding = new QiblaBinding(this, appCompatImageButton2, appCompatImageButton3, appCompatImageButton4, constraintLayout, appCompatImageView, progressBar, frameLayout, materialTextView, materialTextView2);
                                                        // A click anywhere on the content area goes to a
                                                        // ViewClickListener bound to this view. What it does
                                                        // depends on that listener.
                                                        constraintLayout.setOnClickListener(new ViewClickListener(this, 9));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout without
        // quran_player_loading fails with that resource name in the message.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
