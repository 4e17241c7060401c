/*
 * Retrofit interface whose search method POSTs the Gson-serialized request to places/query,
 * relative to the base URL, and emits one parsed AutocompleteResponse or an error.
 */
package places;

import androidx.annotation.NonNull;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Single;

public interface PlacesApi {
    @POST("places/query")
    @NonNull
    Single<AutocompleteResponse> search(@Body @NonNull AutocompleteRequest body);
}
