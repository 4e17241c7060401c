package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's places-around server (placeholder address in the code): mosques.php and
 * restaurants.php with latitude and longitude answer the places of data/places_around.csv within
 * 10 km, nearest first, with their distance in metres.
 */
final class PlacesRoutes {
    private static final double RADIUS_METRES = 10_000;

    static void register() {
        LocalServer.route("mosques.php", (path, query) -> around("mosque", query.get("latitude"), query.get("longitude")));
        LocalServer.route("restaurants.php", (path, query) -> around("restaurant", query.get("latitude"), query.get("longitude")));
    }

    private static LocalServer.Response around(String kind, String latitude, String longitude) throws IOException {
        double lat = Double.parseDouble(latitude);
        double lng = Double.parseDouble(longitude);
        List<JsonObject> found = new ArrayList<>();
        for (String line : new String(LocalServer.readData("places_around.csv"), StandardCharsets.UTF_8).split("\n")) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.trim().split(";");
            if (!f[0].equals(kind)) {
                continue;
            }
            double placeLat = Double.parseDouble(f[2]);
            double placeLng = Double.parseDouble(f[3]);
            long distance = Math.round(metres(lat, lng, placeLat, placeLng));
            if (distance > RADIUS_METRES) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", f[1]);
            o.addProperty("latitude", placeLat);
            o.addProperty("longitude", placeLng);
            o.addProperty("distance", distance);
            o.addProperty("address", f[4]);
            found.add(o);
        }
        found.sort(Comparator.comparingLong(o -> o.get("distance").getAsLong()));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return LocalServer.Response.json(out.toString());
    }

    /** Great-circle distance (haversine, mean Earth radius). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private PlacesRoutes() {
    }
}
