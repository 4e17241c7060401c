/*
 * Turns a text query and an optional language into a places search. load packs the search settings
 * into one query-string-style value, wraps it in an AutocompleteRequest, and builds a Retrofit
 * client over the injected OkHttpClient. It then returns a Single that runs the POST on the IO
 * scheduler and maps the response through CallbackAdapter with ListLambdas.HITS_MAPPER. Nothing is
 * sent until the Single is subscribed.
 */
package places;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.Retrofit;
import autocomplete.CallbackAdapter;
import com.sylalor.expert.app.MuslimApp;
import retrofit2.converter.gson.GsonConverterFactory;
import functional.ListLambdas;
import app.loader.PairLoader;
import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import io.reactivex.rxjava3.schedulers.Schedulers;
import search.SearchParams;
import io.reactivex.rxjava3.core.Single;

public final class PlacesRepository implements PairLoader {
  public final OkHttpClient client;

  public PlacesRepository(@NonNull MuslimApp context, @NonNull OkHttpClient okHttpClient) {
    client = okHttpClient;
  }

  @Override
  public @NonNull Single load(@NonNull String query,
      @Nullable String language) {
    var params = new SearchParams(4, 0);
    params.language = language;
    params.query = query;

    // Builds the "params" string as key=value pairs joined by "&". Only the query goes through
    // Uri.encode, so user input such as "a&b" becomes "a%26b" and cannot add pairs of its own.
    var autocompleteParams = "hitsPerPage=" +
            params.hitsPerPage +
            "&" +
            "language=" +
            language +
            "&" +
            "type=" +
            (String) params.type +
            "&" +
            "aroundLatLngViaIP=" +
            params.aroundLatLngViaIP +
            "&" +
            "query=" +
            Uri.encode(query);

    var searchRequest = new AutocompleteRequest(autocompleteParams);

    // A new Retrofit instance is built on every load call. All of them share the same OkHttpClient
    // and use the Gson and RxJava3 adapters that PlacesApi's types need.
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl("https://places-dsn.algolia.net/1/");
    builder.addConverterFactory(GsonConverterFactory.create());
    builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
    builder.client(client);

    var placesApi = builder.build().create(PlacesApi.class);
    
    // Subscribing on the IO scheduler keeps the network call off the caller's thread.
    var hitsSource = placesApi.search(searchRequest)
        .subscribeOn(Schedulers.io());

    // The mapping step runs on the IO thread set above, because no observeOn comes before it.
    var callback = new CallbackAdapter(1, ListLambdas.HITS_MAPPER);
    return hitsSource.map(callback);
  }
}
