/*
 * Reads a JSON asset whose root must be an object and copies each top-level member into a map
 * keyed by member name, once, in the constructor.
 */
package app.prayer.times;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A JSON asset holding one entry per country code (upper case), read once when built.
 */
public final class CountryIndex {
    public final Map<String, JsonElement> countryIndex = new HashMap<>();

    public CountryIndex(Context context, String assetPath) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(assetPath), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                countryIndex.put(entry.getKey(), entry.getValue());
            }
        } catch (IOException e) {
            // A missing or unreadable asset fails construction with an unchecked exception
            // carrying the path, so no partly filled index escapes.
            throw new IllegalStateException(assetPath, e);
        }
    }
}
