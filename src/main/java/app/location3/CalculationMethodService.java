package app.location3;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;

public interface CalculationMethodService {
    /**
     * Takes no arguments and yields a single AutomaticCity wrapped in a Single.
     */
    @GET("calculation_method_by_ip.php")
    Single<AutomaticCity> fetchCalculationMethod();
}
