/*
 * Builds Retrofit clients for PlacesApi on top of the OkHttpClient passed to the constructor. Gson
 * parses the response bodies, and the RxJava 3 call adapter lets endpoints return Single.
 */
package app.api;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientFactory {
  public final OkHttpClient httpClient;

  public ApiClientFactory(OkHttpClient okHttpClient) {
      Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
      this.httpClient = okHttpClient;
    }

  /**
   * Nothing from a call is stored, so each call builds a new Retrofit instance and proxy that
   * share the one OkHttpClient held in httpClient.
   */
  public PlacesApi createApi() {
      Retrofit.Builder builder = new Retrofit.Builder();
      builder.baseUrl("https://api.places.example/");
      builder.addConverterFactory(GsonConverterFactory.create());
      RxJava3CallAdapterFactory rxJava = RxJava3CallAdapterFactory.create();
      builder.addCallAdapterFactory(rxJava);
      builder.client(httpClient);
      Object create = builder.build().create(PlacesApi.class);
      Intrinsics.checkNotNullExpressionValue(create, "create(...)");
      return (PlacesApi) create;
    }
}
