package app.api;

import app.net.headers.h0_2;

import nd.o_2;

import util.size.l_2;

import reactive2.i_2;

public final class ApiClientFactory {
  public final h0_2 httpClient;

  public ApiClientFactory(h0_2 okHttpClient) {
      o_2.z(okHttpClient, "okHttpClient");
      this.httpClient = okHttpClient;
    }

  /**
   * Builds a new API instance on every call; all of them share httpClient.
   */
  public PlacesApi createApi() {
      l_2 builder = new l_2();
      // The trailing slash keeps relative paths such as restaurants.php under this base.
      builder.c("https://api.places.example/");
      builder.b(vk.a_2.c());
      i_2 rxJava = new i_2();
      builder.a(rxJava);
      builder.f(httpClient);
      Object create = builder.d().g(PlacesApi.class);
      o_2.y(create, "create(...)");
      return (PlacesApi) create;
    }
}
