/*
 * Supplies the restaurant-specific settings for the shared places-around screen: analytics event
 * and screen names, title and not-found strings, and the nearby search. It mirrors the mosque
 * screen except for these values and the API method it calls. The search reaches the API through
 * the application object, so the application context must be a MuslimApp.
 */
package com.sylalor.expert.feature.placesaround;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import place.PlaceAround;

import com.sylalor.expert.R;
import com.sylalor.expert.app.MuslimApp;

import app.api.ApiClientFactory;

import app.tape.FavoritesRouter;

import app.ui.misc.PlacesAroundActivity;

public final class RestaurantsActivity extends PlacesAroundActivity {
    public static final FavoritesRouter Companion = new FavoritesRouter(16, 0);

    @Override
    public final String getClickEventName() {
        return "restaurants_place_click";
    }

    @Override
    public final int getNotFoundResId() {
        return R.string.restaurants_not_found;
    }

    @Override
    public final String getScreenName() {
        return "restaurants_screen";
    }

    @Override
    public final int getTitleResId() {
        return R.string.restaurants_title;
    }

    @Override
    public final Single<List<PlaceAround>> searchNearbyPlaces(double d, double d2) {
        // Creates a fresh API client from the app-wide factory on every search and hands back the
        // unsubscribed restaurant query for the two coordinates.
        return ((ApiClientFactory) ((MuslimApp) this.getApplicationContext()).apiClientFactory.getValue()).createApi().searchRestaurants(d, d2);
    }

    @Override
    public final void onPlacesLoaded() {
    }
}
