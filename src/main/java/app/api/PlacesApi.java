/*
 * Declares two GET endpoints, resolved against the Retrofit base URL, that take a latitude and
 * longitude as query parameters and emit one list of PlaceAround per subscription.
 */
package app.api;

import io.reactivex.rxjava3.core.Single;

import place.PlaceAround;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlacesApi {
  @GET("restaurants.php")
  Single<List<PlaceAround>> searchRestaurants(
      @Query("latitude") double lat,
      @Query("longitude") double lon);

  @GET("mosques.php")
  Single<List<PlaceAround>> searchMosques(
      @Query("latitude") double lat,
      @Query("longitude") double lon);

}
