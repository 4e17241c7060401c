package places;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apiclient.ApiClientBuilder;
import autocomplete.CallbackAdapter;
import com.sylalor.expert.app.MuslimApp;
import converter.JsonConverterFactory;
import app.lambdas.LambdaDispatcher;
import app.loader.PairLoader;
import net.BinderFilterRequest;
import reactive2.YouTubePlayerHost;
import schedulers.ResponseMapper;
import search.SearchParams;
import single.MappedSingle;

public final class PlacesRepository implements PairLoader {
  public final BinderFilterRequest client;

  public PlacesRepository(@NonNull MuslimApp context, @NonNull BinderFilterRequest okHttpClient) {
    client = okHttpClient;
  }

  @Override
  public @NonNull MappedSingle load(@NonNull String query,
      @Nullable String language) {
    // Only language and query are set here; hitsPerPage, type and aroundLatLngViaIP keep whatever
    // values SearchParams gives them.
    var params = new SearchParams(4, 0);
    params.language = language;
    params.query = query;

    // All options go as one query-string-shaped value in this fixed key order. A null language
    // becomes the text "null" through string concatenation.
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
            query;

    var searchRequest = new AutocompleteRequest(autocompleteParams);

    // A new builder and API instance are made on every load; only the HTTP client from the
    // constructor is shared between calls.
    ApiClientBuilder builder = new ApiClientBuilder();
    builder.baseUrl("https://places-dsn.algolia.net/1/");
    builder.addConverterFactory(JsonConverterFactory.create());
    builder.addCallAdapterFactory(new YouTubePlayerHost());
    builder.client(client);

    var placesApi = builder.build().create(PlacesApi.class);
    
    // Subscribing on ResponseMapper.IO keeps the network call off the caller's thread.
    var hitsSource = placesApi.search(searchRequest)
        .subscribeOn(ResponseMapper.IO);

    var callback = new CallbackAdapter(1, LambdaDispatcher.HITS_MAPPER);
    return new MappedSingle(hitsSource, callback, 1);
  }
}
