/*
 * Stand-in for the app's own server (and the GIF search service): a small program on the JDK's
 * HTTP server with in-memory data. It answers every URL that API_Services calls, in the envelope
 * the app parses (status, code "201" on success, msg, then each call's fields).
 * Start: main(port); tests start it in-process with start(0) on a free port.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** One URL's work: reads the request, returns the reply's fields (or throws Fail). */
    public interface Endpoint {
        Map<String, Object> handle(Req req) throws Exception;
    }

    /** A refused request: its msg goes back with code "400" (or the code given). */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String msg) {
            this("400", msg);
        }

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final Db db = new Db();
    /** Apps older than this get code "-1" (update needed). */
    public String minVersion = System.getProperty("plzcome.min_version", "3.0.0");
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AppApi.register(this);
        AccountApi.register(this);
        ProfileApi.register(this);
        EventApi.register(this);
        CreateApi.register(this);
        GuestApi.register(this);
        WallApi.register(this);
        GifApi.register(this);
        WishlistApi.register(this);
        ChatApi.register(this);
        NotificationApi.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Server stand-in listening on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves path (AppConstants' path, e.g. "/api/account/signin/") with endpoint. */
    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** The reply envelope of a success, with the fields given as name, value pairs. */
    public static Map<String, Object> ok(Object... fields) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "true");
        reply.put("code", "201");
        reply.put("msg", "Success");
        for (int i = 0; i + 1 < fields.length; i += 2) {
            reply.put((String) fields[i], fields[i + 1]);
        }
        return reply;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Req req = new Req(this, path, parse(exchange.getRequestURI().getRawQuery()));
        req.params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        if (path.startsWith("/media/")) {
            byte[] bytes = db.media(path.substring("/media/".length()));
            send(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes, "application/octet-stream");
            return;
        }
        Map<String, Object> reply;
        Endpoint endpoint = routes.get(path);
        try {
            if (endpoint == null) {
                send(exchange, 404, ("No endpoint " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            if (!req.param("ver").isEmpty() && compareVersions(req.param("ver"), minVersion) < 0) {
                throw new Fail("-1", "A new version of the app is available. Please update.");
            }
            reply = endpoint.handle(req);
        } catch (Fail f) {
            reply = new LinkedHashMap<>();
            reply.put("status", "false");
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = new LinkedHashMap<>();
            reply.put("status", "false");
            reply.put("code", "500");
            reply.put("msg", String.valueOf(e));
        }
        send(exchange, 200, Json.write(reply).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }
}
