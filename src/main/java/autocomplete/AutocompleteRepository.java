/*
 * Loads city suggestions for a query. Each load call builds a new Retrofit client on the shared
 * OkHttpClient and issues the search on the io scheduler. It then maps the result through the
 * CONVERT lambda and, on any upstream error, emits what the FALLBACK lambda returns.
 */
package autocomplete;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.converter.gson.GsonConverterFactory;

import functional.ListLambdas;

import app.loader.PairLoader;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Single;

public final class AutocompleteRepository implements PairLoader {
    public final OkHttpClient okHttpClient;

    public AutocompleteRepository(OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        this.okHttpClient = okHttpClient;
    }

    @Override // PairLoader
    public final Single load(String query, String language) {
        Intrinsics.checkNotNullParameter(query, "query");
        // The Retrofit instance and its API proxy are rebuilt on every call rather than kept in a
        // field.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.example/");
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        builder.client(this.okHttpClient);
        Object api = builder.build().create(AutocompleteApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        Single subscribed = ((AutocompleteApi) api).search(query, language).subscribeOn(Schedulers.io());
        ListLambdas convert = ListLambdas.CONVERT;
        CallbackAdapter convertAdapter = new CallbackAdapter(0, convert);
        ListLambdas fallback = ListLambdas.FALLBACK;
        // Both wrappers use CallbackAdapter case 0, which invokes the lambda and casts its result
        // to List. map hands CONVERT the decoded suggestion list, while onErrorReturn hands
        // FALLBACK the Throwable, so the Single emits a list instead of failing.
        return subscribed.map(convertAdapter).onErrorReturn(new CallbackAdapter(0, fallback));
    }
}
