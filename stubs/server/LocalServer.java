package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's HTTP servers, which the code names by placeholder addresses (autocomplete,
 * timezone, calculation by IP, places around, adhan and Quran audio downloads). It listens on the
 * loopback address only and answers from the small data files in stubs/server/data. The app reaches it
 * when the system property "app.server" holds its address (app.network.ServerOverride).
 */
public final class LocalServer {

    /** Answers one request; query holds the decoded query parameters. */
    public interface Route {
        Response handle(String path, Map<String, String> query) throws IOException;
    }

    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(String json) {
            return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        /**
         * A short silent MP3 built here: frames MPEG-1 Layer III frames (32 kbit/s, 44.1 kHz, mono,
         * 144 * 32000 / 44100 = 104 bytes, about 26 ms each) whose side info and data are zero.
         */
        public static Response silentMp3(int frames) {
            byte[] mp3 = new byte[frames * 104];
            for (int at = 0; at < mp3.length; at += 104) {
                mp3[at] = (byte) 0xFF; // frame sync
                mp3[at + 1] = (byte) 0xFB; // sync, MPEG-1, Layer III, no CRC
                mp3[at + 2] = (byte) 0x10; // 32 kbit/s, 44.1 kHz, no padding
                mp3[at + 3] = (byte) 0xC0; // mono
            }
            return new Response(200, "audio/mpeg", mp3);
        }
    }

    /** Routes by the first path segment, e.g. "autocomplete.php" or "mp3". */
    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();

    /** A route that answers null leaves the request to the route registered before it for the segment. */
    public static synchronized void route(String firstSegment, Route route) {
        Route before = ROUTES.get(firstSegment);
        ROUTES.put(firstSegment, before == null ? route : (path, query) -> {
            Response response = route.handle(path, query);
            return response != null ? response : before.handle(path, query);
        });
    }

    private static HttpServer server;

    /** The exchange being answered on this thread, for routes that read the body or the caller. */
    private static final ThreadLocal<HttpExchange> EXCHANGE = new ThreadLocal<>();

    public static HttpExchange exchange() {
        return EXCHANGE.get();
    }

    static {
        CityRoutes.register();
        PlacesRoutes.register();
        AdhanRoutes.register();
        QuranAudioRoutes.register();
        TranslationRoutes.register();
    }

    /**
     * Starts the server on a free loopback port (once) and points the app at it. Returns its address.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", LocalServer::serve);
            server.start();
        }
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("app.server", address);
        return address;
    }

    /** A data file shipped beside the server. */
    public static File data(String name) {
        File file = new File("stubs/server/data", name);
        if (!file.exists()) {
            file = new File(System.getProperty("app.server.data", "stubs/server/data"), name);
        }
        return file;
    }

    public static byte[] readData(String name) throws IOException {
        return Files.readAllBytes(data(name).toPath());
    }

    private static void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().replaceFirst("^/+", "");
        String first = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        Map<String, String> query = new LinkedHashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                query.put(key, value);
            }
        }
        Route route;
        synchronized (LocalServer.class) {
            route = ROUTES.get(first);
        }
        Response response;
        EXCHANGE.set(exchange);
        try {
            response = route == null ? null : route.handle(path, query);
        } catch (IOException | RuntimeException e) {
            response = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        if (response == null) {
            response = new Response(404, "text/plain", ("no route for " + path).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private LocalServer() {
    }
}
