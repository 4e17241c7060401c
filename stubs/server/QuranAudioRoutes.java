package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Quran audio server (quran_audio_repository_url, a placeholder address in the code):
 * quran/mp3/<speaker path>/<sss>/<sssaaa>.mp3 answers a short silent MP3 built here (MPEG-1 Layer III
 * frames whose side info is all zero, which decode to silence). Other quran/ paths are left to the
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
            return new LocalServer.Response(200, "audio/mpeg", silence());
        });
    }

    /** FRAMES frames of 104 bytes: MPEG-1 Layer III, 32 kbit/s, 44100 Hz, mono, about 26 ms each. */
    static byte[] silence() {
        byte[] mp3 = new byte[FRAMES * 104];
        for (int i = 0; i < FRAMES; i++) {
            mp3[i * 104] = (byte) 0xFF;
            mp3[i * 104 + 1] = (byte) 0xFB;
            mp3[i * 104 + 2] = (byte) 0x10;
            mp3[i * 104 + 3] = (byte) 0xC4;
        }
        return mp3;
    }

    private QuranAudioRoutes() {
    }
}
