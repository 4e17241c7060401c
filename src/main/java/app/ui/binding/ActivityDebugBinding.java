/*
 * Groups the debug screen's views: a root LinearLayout and nine TextViews. Unlike an inflate-built
 * binding, it only has a public constructor, so whoever creates it must find each view and pass it
 * in. Nothing here checks that the views come from the debug layout.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the debug screen layout.
 */
public final class ActivityDebugBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView alarm5Seconds;
    @NonNull
    public final TextView ayaOfDay;
    @NonNull
    public final TextView duaOfDay;
    @NonNull
    public final TextView mediationSuite;
    @NonNull
    public final TextView showNotification;
    @NonNull
    public final TextView volumeCurrentVolume;
    @NonNull
    public final TextView volumeIsFixed;
    @NonNull
    public final TextView volumeMax;
    @NonNull
    public final TextView volumeMin;

    public ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull TextView alarm5Seconds,
            @NonNull TextView ayaOfDay, @NonNull TextView duaOfDay, @NonNull TextView mediationSuite,
            @NonNull TextView showNotification, @NonNull TextView volumeCurrentVolume,
            @NonNull TextView volumeIsFixed, @NonNull TextView volumeMax, @NonNull TextView volumeMin) {
        this.rootView = rootView;
        this.alarm5Seconds = alarm5Seconds;
        this.ayaOfDay = ayaOfDay;
        this.duaOfDay = duaOfDay;
        this.mediationSuite = mediationSuite;
        this.showNotification = showNotification;
        this.volumeCurrentVolume = volumeCurrentVolume;
        this.volumeIsFixed = volumeIsFixed;
        this.volumeMax = volumeMax;
        this.volumeMin = volumeMin;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the rootView passed to the constructor, which is the view the ViewBinding
        // contract treats as the whole layout.
        return rootView;
    }
}
