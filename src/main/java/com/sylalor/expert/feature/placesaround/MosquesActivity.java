/*
 * Supplies the mosque-specific settings that the shared places-around screen asks for: the
 * analytics event and screen names, the title and not-found strings, and the nearby search call.
 * The search reaches the API through the application object, so this activity only works when its
 * application context is a MuslimApp. onPlacesLoaded is empty, so nothing extra happens after
 * results arrive.
 */
package com.sylalor.expert.feature.placesaround;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import place.PlaceAround;

import com.sylalor.expert.R;
import com.sylalor.expert.app.MuslimApp;

import app.api.ApiClientFactory;

import android.content.Context;
import android.content.Intent;

import app.ui.misc.PlacesAroundActivity;

public final class MosquesActivity extends PlacesAroundActivity {
    public static final Companion Companion = new Companion();

    /** Opens the screen. */
    public static final class Companion {
        /**
         * Builds an explicit intent for this activity, with no extras, so the caller only supplies
         * a Context.
         */
        public Intent newIntent(Context context) {
            return new Intent(context, MosquesActivity.class);
        }
    }

    @Override
    public final String getClickEventName() {
        return "mosques_place_click";
    }

    @Override
    public final int getNotFoundResId() {
        return R.string.mosques_not_found;
    }

    @Override
    public final String getScreenName() {
        return "mosques_screen";
    }

    @Override
    public final int getTitleResId() {
        return R.string.mosques_title;
    }

    @Override
    public final Single<List<PlaceAround>> searchNearbyPlaces(double d, double d2) {
        // Gets the factory from the app's lazily held apiClientFactory, builds an API client on
        // each call and returns its mosque search for the given coordinates. The Single is
        // returned unsubscribed, so the base class decides when the request runs.
        return ((ApiClientFactory) ((MuslimApp) this.getApplicationContext()).apiClientFactory.getValue()).createApi().searchMosques(d, d2);
    }

    @Override
    public final void onPlacesLoaded() {
    }
}
