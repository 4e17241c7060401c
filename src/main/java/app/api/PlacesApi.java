package app.api;

import app.reactive.p_2;

import place.PlaceAround;

import java.util.List;

import wk.f_2;
import wk.t_2;

/**
 * Both calls take the same latitude and longitude pair and yield a list of places.
 */
public interface PlacesApi {
  @f_2("restaurants.php")
  p_2<List<PlaceAround>> getRestaurants(
      @t_2("latitude") double lat,
      @t_2("longitude") double lon);

  @f_2("mosques.php")
  p_2<List<PlaceAround>> getMosques(
      @t_2("latitude") double lat,
      @t_2("longitude") double lon);

}
