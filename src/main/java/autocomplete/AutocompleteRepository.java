package autocomplete;

import adapter.RxCallAdapterFactory;

import common.Extensions;

import converter.GsonConverterFactory;

import functional.ListLambdas;

import app.loader.PairLoader;

import network.RetrofitBuilder;

import okhttp.OkHttpClient;

import schedulers.Schedulers;

import single.HandledSingle;
import single.MappedSingle;
import single.SubscribedSingle;

public final class AutocompleteRepository implements PairLoader {
    public final OkHttpClient okHttpClient;

    public AutocompleteRepository(OkHttpClient okHttpClient) {
        Extensions.checkNotNullParameter(okHttpClient, "okHttpClient");
        this.okHttpClient = okHttpClient;
    }

    @Override // PairLoader
    public final HandledSingle load(String query, String language) {
        // Only query is null-checked; language goes into the request as given.
        Extensions.checkNotNullParameter(query, "query");
        // A new builder and API proxy are made on every load; only the OkHttpClient passed in is
        // shared between calls.
        RetrofitBuilder builder = new RetrofitBuilder();
        builder.baseUrl("https://api.example/");
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(new RxCallAdapterFactory());
        builder.client(this.okHttpClient);
        Object api = builder.build().create(AutocompleteApi.class);
        Extensions.checkNotNullExpressionValue(api, "create(...)");
        // The request is subscribed on the IO scheduler, not on the caller's thread.
        SubscribedSingle subscribed = ((AutocompleteApi) api).search(query, language).subscribeOn(Schedulers.IO);
        ListLambdas convert = ListLambdas.CONVERT;
        CallbackAdapter convertAdapter = new CallbackAdapter(0, convert);
        ListLambdas fallback = ListLambdas.FALLBACK;
        // Wherever these adapters are called through apply, id 0 casts the result to List, so both
        // lambdas must return a List.
        return new HandledSingle(new MappedSingle(subscribed, 1, convertAdapter), new CallbackAdapter(0, fallback), 1);
    }
}
