package server;

/**
 * Stand-in for the app's adhan download server (the remote setting adhans_repository_url, a
 * placeholder address in the code): adhans/NAME.mp3 answers a short placeholder MP3, about a tenth of
 * a second of silence (LocalServer.Response.silentMp3), the same for every name.
 */
final class AdhanRoutes {
    private static final int FRAMES = 4;

    static void register() {
        LocalServer.route("adhans", (path, query) -> path.endsWith(".mp3")
                ? LocalServer.Response.silentMp3(FRAMES) : null);
    }

    private AdhanRoutes() {
    }
}
