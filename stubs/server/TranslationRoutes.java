package server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the Quran translations server (remote-config "quran_translations_repository_url",
 * a placeholder address in the code): GET quran/translations/<filename> answers the translation
 * file named in the app's translations list, in the format the app reads (a JSON list of
 * {"name", "verses"}, one entry per sura). Files come from data/translations/; the translation
 * the app bundles is served from the app's own asset.
 */
final class TranslationRoutes {

    static void register() {
        LocalServer.route("quran", (path, query) -> {
            if (!path.startsWith("quran/translations/")) {
                return null;
            }
            String name = path.substring("quran/translations/".length());
            if (name.isEmpty() || name.contains("/") || name.contains("..")) {
                return null;
            }
            File file = LocalServer.data("translations/" + name);
            if (!file.exists()) {
                file = new File("src/main/assets/quran", name);
            }
            if (!file.exists()) {
                return null;
            }
            return new LocalServer.Response(200, "application/json; charset=utf-8", Files.readAllBytes(file.toPath()));
        });
    }

    private TranslationRoutes() {
    }
}
