package functional

import autocomplete.CitySuggestion
import place.Place
import place.Timezone
import places.AutocompleteResponse

/**
 * The list lambdas of the city search repositories: CONVERT maps autocomplete suggestions and
 * HITS_MAPPER places-query hits to places (as LambdaDispatcher cases 17 and 18 do), FALLBACK
 * answers a failed search with no places. The country is left empty for the codes "ps" and "il";
 * the timezone is a default one, to be fetched.
 */
class ListLambdas(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as List<CitySuggestion>).map { s ->
            Place(s.city, if (s.countryCode in arrayOf("ps", "il")) "" else s.country, s.latitude, s.longitude, s.countryCode, Timezone("", 0.0, true))
        }
        1 -> (p1 as AutocompleteResponse).hits.map { hit ->
            Place(hit.localeNames[0], if (hit.countryCode in arrayOf("ps", "il")) "" else hit.country, hit.location.latitude, hit.location.longitude, hit.countryCode, Timezone("", 0.0, true))
        }
        else -> emptyList<Place>()
    }

    companion object {
        @JvmField val CONVERT = ListLambdas(0)
        @JvmField val HITS_MAPPER = ListLambdas(1)
        @JvmField val FALLBACK = ListLambdas(2)
    }
}
