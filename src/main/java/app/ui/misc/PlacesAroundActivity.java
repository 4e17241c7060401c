/*
 * Shows places found near the saved place on a Google map. onCreate sets up the toolbar and views,
 * logs the screen, loads the saved place and requests the map. onMapReady then installs the info
 * window and click handlers and starts the subclass's search. The results, or an empty list on
 * error, reach showPlaces on the main thread, which draws markers, fits the camera and calls
 * onPlacesLoaded. The onCreate then onMapReady order means place and googleMap are set before any
 * of those run.
 */
package app.ui.misc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sylalor.expert.R;

import java.util.List;
import java.util.Locale;

import app.analytics.Analytics;
import app.prayer.util.AppHelpers;
import app.ui.BaseActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import place.Place;
import place.PlaceAround;

/**
 * The places around the saved place (mosques, restaurants) on a map: each is a marker whose info
 * window shows its name, address and distance; tapping the window opens the place in a maps app.
 * The variants give the search call, the titles and the event names.
 */
public abstract class PlacesAroundActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Null until onMapReady. showPlaces uses it without a check, which holds because the search
     * that calls showPlaces only starts in onMapReady.
     */
    public GoogleMap googleMap;
    /** The place the search is made around. */
    public Place place;
    /**
     * Found in onCreate. setLoading and showPlaces use these views directly, so onCreate must have
     * run first.
     */
    private View loading;
    private View empty;
    private TextView subtitleView;

    /**
     * These are the subclass hooks: the analytics event for an info-window tap, the empty-state
     * text, the logged screen name, the toolbar title, the search itself, and a callback after
     * markers are drawn.
     */
    public abstract String getClickEventName();

    public abstract int getNotFoundResId();

    public abstract String getScreenName();

    public abstract int getTitleResId();

    /**
     * Called with place's coordinates. Its result is moved to the main thread by the caller, so
     * the search may emit on any scheduler.
     */
    public abstract Single<List<PlaceAround>> searchNearbyPlaces(double latitude, double longitude);

    /**
     * Called only after at least one place has been drawn, never for the empty state.
     */
    public abstract void onPlacesLoaded();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_places_around);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getTitleResId());
        loading = findViewById(R.id.places_around_loading);
        empty = findViewById(R.id.places_around_empty);
        subtitleView = findViewById(R.id.places_around_subtitle);
        Analytics.logScreen(getScreenName());
        // Loaded before the map is requested, so place is ready when onMapReady starts the search.
        place = AppHelpers.loadLocation();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.places_around_map);
        // findFragmentById returns a map fragment the layout declared or the manager restored.
        // Only when neither exists is a new one added, and commitNow attaches it before
        // getMapAsync is called.
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.places_around_map, mapFragment).commitNow();
        }
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null here keeps the default info-window frame and asks getInfoContents
                // for just the contents.
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return infoWindowOf(marker);
            }
        });
        // Tapping an open info window, not the marker itself, passes the marker to openInMaps.
        map.setOnInfoWindowClickListener(this::openInMaps);
        setLoading(true);
        // The loading indicator is shown before the search starts, and showPlaces hides it on both
        // success and failure.
        getDestroySubscriptions().add(searchNearbyPlaces(place.getLatitude(), place.getLongitude())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPlaces, error -> {
                    error.printStackTrace();
                    // A failed search is shown as no places found, so loading still ends and the
                    // not-found message appears.
                    showPlaces(java.util.Collections.emptyList());
                }));
    }

    public void setLoading(boolean isLoading) {
        // Only the loading view changes; the map and the empty view are left as they are.
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /** The places as markers, the camera framing them with the search centre; or the empty state. */
    public void showPlaces(List<PlaceAround> places) {
        // Markers from an earlier call are removed first, so repeated calls do not stack them.
        googleMap.clear();
        setLoading(false);
        // With no places, the map gets no markers and keeps its camera. The empty view and the
        // not-found subtitle appear instead, and onPlacesLoaded is skipped.
        if (places.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
            subtitleView.setText(getString(getNotFoundResId()));
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        // The search centre is included so the framing holds it as well as every place. With one
        // place, the bounds span just those two points.
        bounds.include(new LatLng(place.getLatitude(), place.getLongitude()));
        // One pin bitmap from the mosques drawable is built and shared by every marker, whichever
        // subclass is running.
        BitmapDescriptor pin = createPinIcon(R.drawable.mosques_pin);
        for (PlaceAround placeAround : places) {
            LatLng position = new LatLng(placeAround.getLatLng().latitude, placeAround.getLatLng().longitude);
            bounds.include(position);
            googleMap.addMarker(new MarkerOptions().title(placeAround.getName()).snippet(placeAround.getAddress())
                    .position(position).icon(pin));
        }
        // The padding is 48 dp converted to pixels. At density 2.0 that gives 96 px between the
        // framed points and the map edges.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), (int) (48 * getResources().getDisplayMetrics().density)));
        onPlacesLoaded();
    }

    public BitmapDescriptor createPinIcon(int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableRes);
        // Drawables with no intrinsic size report -1. Clamping to 1 keeps createBitmap from being
        // given a size below 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A drawable paints only inside its bounds, so they are set to the full bitmap before
        // drawing.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /** Title, address (when there is one) and the distance from the saved place: "N m" up to 1000, then "N km". */
    public View infoWindowOf(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.place_around_info_window, null, false);
        ((TextView) view.findViewById(R.id.place_around_title)).setText(marker.getTitle());
        // Two Location objects carry only coordinates, so distanceTo can give the metres between
        // the saved place and the marker.
        Location origin = new Location("");
        origin.setLatitude(place.getLatitude());
        origin.setLongitude(place.getLongitude());
        Location location = new Location("");
        location.setLatitude(marker.getPosition().latitude);
        location.setLongitude(marker.getPosition().longitude);
        // The distance in metres is truncated to an int. Values up to 1000 show in metres; larger
        // values show whole kilometres by integer division, so 1000 shows "1000 m" and 1999 shows
        // "1 km".
        int distance = (int) location.distanceTo(origin);
        ((TextView) view.findViewById(R.id.place_around_distance)).setText(distance <= 1000 ? distance + " m" : distance / 1000 + " km");
        String snippet = marker.getSnippet();
        // The address row is left as the layout defines it unless the marker has a non-empty
        // snippet.
        if (snippet != null && snippet.length() != 0) {
            TextView addressView = view.findViewById(R.id.place_around_address);
            addressView.setText(snippet);
            addressView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /** geo:lat,lng?q=lat,lng (title) in a maps app; a phone with none ignores it. */
    public void openInMaps(Marker marker) {
        // The tap is logged before anything else, whether or not a maps app opens.
        Analytics.logEvent(null, getClickEventName());
        LatLng position = marker.getPosition();
        // A marker without a title gets no label text rather than the word null.
        String title = marker.getTitle() != null ? marker.getTitle() : "";
        // The coordinates appear twice: once as the map centre and once in the query, whose
        // parenthesised title labels the point. For example, 21.5, 39.2 and the title Mosque give
        // geo:21.5,39.2?q=21.5,39.2 (Mosque).
        String geoUri = String.format(Locale.ENGLISH, "geo:%s,%s?q=%s,%s (%s)",
                position.latitude, position.longitude, position.latitude, position.longitude, title);
        // Every Exception is caught, not only a missing handler, so any failure to start the
        // activity leaves the screen unchanged.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)));
        } catch (Exception ignored) {
        }
    }
}
