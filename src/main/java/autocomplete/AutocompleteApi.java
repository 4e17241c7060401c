/*
 * Declares a Retrofit GET on autocomplete.php that sends query and language as URL parameters and
 * emits a list of city suggestions.
 */
package autocomplete;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AutocompleteApi {
    @GET("autocomplete.php")
    Single<List<CitySuggestion>> search(@Query("query") String query, @Query("language") String language);
}
