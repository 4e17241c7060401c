package places;

import androidx.annotation.NonNull;

import http.BodyParam;
import http.PostRequest;
import reactive.SingleResult;

public interface PlacesApi {
    /**
     * Posts the request as the JSON body to places/query, relative to the base URL set in
     * PlacesRepository.
     */
    @PostRequest("places/query")
    @NonNull
    SingleResult<AutocompleteResponse> search(@BodyParam @NonNull AutocompleteRequest body);
}
