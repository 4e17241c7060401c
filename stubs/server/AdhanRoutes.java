package server;

/**
 * Stand-in for the app's adhan download server (the remote setting adhans_repository_url, a
 * placeholder address in the code): adhans/NAME.mp3 answers a short placeholder MP3, a few frames of
 * silence built here (MPEG-1 Layer III, 32 kbit/s, 44.1 kHz, mono), the same for every name.
 */
final class AdhanRoutes {
    /** One frame: 144 * 32000 / 44100 = 104 bytes, a 4-byte header then zeroed side info and data. */
    private static final int FRAME_LENGTH = 104;
    private static final int FRAMES = 4;

    static void register() {
        LocalServer.route("adhans", (path, query) -> path.endsWith(".mp3")
                ? new LocalServer.Response(200, "audio/mpeg", placeholderMp3()) : null);
    }

    /** FRAMES silent frames, about a tenth of a second. */
    static byte[] placeholderMp3() {
        byte[] out = new byte[FRAME_LENGTH * FRAMES];
        for (int frame = 0; frame < FRAMES; frame++) {
            int at = frame * FRAME_LENGTH;
            out[at] = (byte) 0xFF; // frame sync
            out[at + 1] = (byte) 0xFB; // sync, MPEG-1, Layer III, no CRC
            out[at + 2] = (byte) 0x10; // 32 kbit/s, 44.1 kHz, no padding
            out[at + 3] = (byte) 0xC0; // mono
        }
        return out;
    }

    private AdhanRoutes() {
    }
}
