/*
 * Forwards clicks on a view to an event observer as a single unit value until the binding is
 * disposed, and disposal detaches the click listener from the view by setting it to null.
 */
package app.ui.clicks;

import android.view.View;

import app.reactive.EventObserver;

import mainthread.BaseBinding;

import common.CommonUtils;

import lang.UnitValue;

public final class ViewClickBinder extends BaseBinding implements View.OnClickListener {

    public final View view;
    public final EventObserver observer;

    public ViewClickBinder(View view, EventObserver observer) {
        CommonUtils.checkParameterIsNotNull(view, "view");
        CommonUtils.checkParameterIsNotNull(observer, "observer");
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void onDispose() {
        this.view.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        CommonUtils.checkParameterIsNotNull(v, "v");
        // Clicks that arrive after disposal are dropped, so the observer gets nothing more.
        if (!isDisposed()) {
            UnitValue unit = UnitValue.INSTANCE;
            this.observer.onNext(unit);
        }
    }
}
