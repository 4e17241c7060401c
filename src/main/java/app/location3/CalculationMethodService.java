package app.location3;

import app.reactive.p_2;

public interface CalculationMethodService {
    /**
     * Takes no arguments and yields a single AutomaticCity wrapped in p_2.
     */
    @wk.f_2("calculation_method_by_ip.php")
    p_2<AutomaticCity> fetchCalculationMethod();
}
