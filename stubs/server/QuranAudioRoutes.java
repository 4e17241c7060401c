package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Quran audio server (quran_audio_repository_url, a placeholder address in the code):
 * quran/mp3/<speaker path>/<sss>/<sssaaa>.mp3 answers a short silent MP3
 * (LocalServer.Response.silentMp3: ten frames, about a quarter of a second). Other quran/ paths are left to the
 * next route. The paths asked for are kept in {@link #requested}.
 */
public final class QuranAudioRoutes {

    /** The mp3 paths asked for, in order. */
    public static final List<String> requested = Collections.synchronizedList(new ArrayList<>());

    private static final int FRAMES = 10;

    static void register() {
        LocalServer.route("quran", (path, query) -> {
            if (!path.matches("quran/mp3/[a-z_]+/\\d{3}/\\d{6}\\.mp3")) {
                return null;
            }
            requested.add(path);
            return LocalServer.Response.silentMp3(FRAMES);
        });
    }

    private QuranAudioRoutes() {
    }
}
