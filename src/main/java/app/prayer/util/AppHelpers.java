package app.prayer.util;

import java.util.ArrayList;

import app.storage.PrefserStore;
import app.widget.AppContainer;

/**
 * The saved preferences of the app's features, read and written through AppContainer.preferences.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    private static PrefserStore preferences() {
        return AppContainer.preferences;
    }

    /** The favourite duas, saved as "chapter:dua" ids. */
    public static ArrayList<String> loadDuasFavorites() {
        String[] saved = (String[]) preferences().getValue("duas_favorites", new String[0], String[].class);
        ArrayList<String> favorites = new ArrayList<>();
        java.util.Collections.addAll(favorites, saved);
        return favorites;
    }
}
