package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the app's location servers (placeholder addresses in the code): city autocomplete
 * (autocomplete.php), the Algolia-style places query (POST 1/places/query), the timezone lookup
 * (timezone.php) and the calculation preset by the caller's address (calculation_method_by_ip.php).
 * All answer from data/cities.csv; matching ignores case and accents, country names come in the
 * asked language.
 */
final class CityRoutes {

    static final class City {
        final String name;
        final String countryCode;
        final double latitude;
        final double longitude;
        final String timezone;
        final String convention;
        final String juristic;

        City(String[] f) {
            name = f[0];
            countryCode = f[1];
            latitude = Double.parseDouble(f[2]);
            longitude = Double.parseDouble(f[3]);
            timezone = f[4];
            convention = f[5];
            juristic = f[6];
        }

        String country(String language) {
            Locale in = language == null || language.isEmpty() ? Locale.ENGLISH : new Locale(language);
            return new Locale("", countryCode).getDisplayCountry(in);
        }
    }

    static void register() {
        LocalServer.route("autocomplete.php", (path, query) -> {
            JsonArray out = new JsonArray();
            for (City city : match(query.get("query"), 10)) {
                JsonObject o = new JsonObject();
                o.addProperty("city", city.name);
                o.addProperty("country", city.country(query.get("language")));
                o.addProperty("country_code", city.countryCode.toLowerCase(Locale.ROOT));
                o.addProperty("latitude", city.latitude);
                o.addProperty("longitude", city.longitude);
                out.add(o);
            }
            return LocalServer.Response.json(out.toString());
        });
        // Algolia-style: {"params": "hitsPerPage=..&language=..&type=city&aroundLatLngViaIP=..&query=.."}
        LocalServer.route("1", (path, query) -> {
            if (!path.equals("1/places/query")) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            String body = new String(LocalServer.exchange().getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String raw = JsonParser.parseString(body).getAsJsonObject().get("params").getAsString();
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            int limit = params.containsKey("hitsPerPage") ? Integer.parseInt(params.get("hitsPerPage")) : 20;
            JsonArray hits = new JsonArray();
            // Hits come only from name matching in this stub: aroundLatLngViaIP and type are
            // parsed but ignored, unlike Algolia Places, which ranks hits toward the caller's
            // estimated location. Here administrative is always empty and locale_names holds only
            // the CSV name, where Algolia Places gives the region and names in the asked language.
            for (City city : match(params.get("query"), limit)) {
                JsonObject hit = new JsonObject();
                JsonArray names = new JsonArray();
                names.add(city.name);
                hit.add("locale_names", names);
                hit.add("administrative", new JsonArray());
                hit.addProperty("country", city.country(params.get("language")));
                hit.addProperty("country_code", city.countryCode.toLowerCase(Locale.ROOT));
                JsonObject geo = new JsonObject();
                geo.addProperty("lat", city.latitude);
                geo.addProperty("lng", city.longitude);
                hit.add("_geoloc", geo);
                hits.add(hit);
            }
            JsonObject out = new JsonObject();
            out.add("hits", hits);
            return LocalServer.Response.json(out.toString());
        });
        // The zone of the nearest city, with its daylight-saving offset (hours) in force now.
        LocalServer.route("timezone.php", (path, query) -> {
            City city = nearest(Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")));
            TimeZone zone = TimeZone.getTimeZone(city.timezone);
            JsonObject out = new JsonObject();
            out.addProperty("timezone_id", city.timezone);
            out.addProperty("dst_offset", zone.inDaylightTime(new Date()) ? zone.getDSTSavings() / 3_600_000.0 : 0.0);
            out.addProperty("is_default", false);
            return LocalServer.Response.json(out.toString());
        });
        // The city of the caller's address (data/ip_cities.csv, longest prefix) with its country's
        // calculation convention.
        LocalServer.route("calculation_method_by_ip.php", (path, query) -> {
            HttpExchange exchange = LocalServer.exchange();
            String forwarded = exchange.getRequestHeaders().getFirst("X-Forwarded-For");
            String address = forwarded != null ? forwarded.split(",")[0].trim()
                    : exchange.getRemoteAddress().getAddress().getHostAddress();
            String cityName = null;
            int best = -1;
            for (String[] row : rows("ip_cities.csv")) {
                if (address.startsWith(row[0]) && row[0].length() > best) {
                    best = row[0].length();
                    cityName = row[1];
                }
            }
            City city = null;
            for (City c : cities()) {
                if (c.name.equals(cityName)) {
                    city = c;
                }
            }
            if (city == null) {
                return new LocalServer.Response(404, "text/plain", ("no city for " + address).getBytes(StandardCharsets.UTF_8));
            }
            JsonObject settings = new JsonObject();
            settings.addProperty("convention", city.convention);
            settings.addProperty("juristic", city.juristic);
            settings.addProperty("is_default", true);
            JsonObject out = new JsonObject();
            out.addProperty("automatic_city", city.name);
            out.add("settings", settings);
            out.addProperty("city", city.name);
            out.addProperty("latitude", city.latitude);
            out.addProperty("longitude", city.longitude);
            out.addProperty("country", city.countryCode);
            out.addProperty("timezone", city.timezone);
            return LocalServer.Response.json(out.toString());
        });
    }

    /** Cities whose name, or a word of it, starts with the query; whole-name matches first. */
    static List<City> match(String query, int limit) {
        List<City> first = new ArrayList<>();
        List<City> second = new ArrayList<>();
        String q = fold(query == null ? "" : query.trim());
        if (q.isEmpty()) {
            return first;
        }
        for (City city : cities()) {
            String name = fold(city.name);
            if (name.startsWith(q)) {
                first.add(city);
            } else if ((" " + name.replace('-', ' ')).contains(" " + q)) {
                second.add(city);
            }
        }
        first.addAll(second);
        return first.size() > limit ? first.subList(0, limit) : first;
    }

    static City nearest(double latitude, double longitude) {
        City best = null;
        double bestDistance = Double.MAX_VALUE;
        for (City city : cities()) {
            double dLat = Math.toRadians(city.latitude - latitude);
            double dLng = Math.toRadians(city.longitude - longitude);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(latitude))
                    * Math.cos(Math.toRadians(city.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
            if (a < bestDistance) {
                bestDistance = a;
                best = city;
            }
        }
        return best;
    }

    static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .toLowerCase(Locale.ROOT);
    }

    static List<City> cities() {
        List<City> cities = new ArrayList<>();
        for (String[] row : rows("cities.csv")) {
            cities.add(new City(row));
        }
        return cities;
    }

    static List<String[]> rows(String file) {
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : new String(LocalServer.readData(file), StandardCharsets.UTF_8).split("\n")) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    rows.add(line.trim().split(","));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private CityRoutes() {
    }
}
