package autocomplete;

import app.reactive.Single;

import java.util.List;

import http.Endpoint;
import http.Query;

/**
 * Both arguments are sent as query parameters of the autocomplete.php request.
 */
public interface AutocompleteApi {
    @Endpoint("autocomplete.php")
    Single<List<CitySuggestion>> search(@Query("query") String query, @Query("language") String language);
}
