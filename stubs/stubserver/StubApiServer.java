/*
 * Stand-in for the app's REST API back end (the real server cannot be had). It answers the
 * endpoints app.rest.RestApiClient calls, at the paths named in src/main/assets/rest.properties,
 * computing every answer from the request and the data file stubs/stubserver/api-data.json, and it
 * serves the placeholder images (stubs/stubserver/images/*.png) and icons (stubs/stubserver/icons/*.svg)
 * the data refers to. It runs in the app's process: JDK's com.sun.net.httpserver, and the Android
 * runtime's org.json for the data and the answers. Files are read relative to the working directory,
 * which must be the project root.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubApiServer {
    static final String DIR = "stubs/stubserver/";
    static final String DATA_FILE = DIR + "api-data.json";
    static final String REST_PROPERTIES = "src/main/assets/rest.properties";
    /** Quotes and images per page; the client asks for the next page at offset = items it holds. */
    static final int PAGE_SIZE = 20;
    static final String[] DEVICE_FIELDS = {"deviceId", "token", "timezone", "country",
            "device_type", "device_model", "os_version", "app_version"};

    private static HttpServer server;
    private static String baseUrl;
    private static JSONObject data;
    private static Properties paths;
    private static final List<Map<String, String>> DEVICES = new ArrayList<>();
    private static final AtomicInteger widgetCounter = new AtomicInteger();

    private StubApiServer() {
    }

    /**
     * Starts the server once on 127.0.0.1 at a free port and returns its base URL
     * "http://127.0.0.1:PORT/". Also sets System property "firebase.database" to {"mainUrl":base}.
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                data = new JSONObject(Files.readString(Paths.get(DATA_FILE)));
                paths = new Properties();
                try (InputStream in = Files.newInputStream(Paths.get(REST_PROPERTIES))) {
                    paths.load(in);
                }
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                s.createContext("/", StubApiServer::handle);
                s.start();
                server = s;
                baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("stub API server could not start", e);
            }
        }
        Map<String, String> firebase = new LinkedHashMap<>();
        firebase.put("mainUrl", baseUrl);
        System.setProperty("firebase.database", new JSONObject(firebase).toString());
        return baseUrl;
    }

    /** Every add_device registration so far, oldest first (a copy). */
    public static List<Map<String, String>> devices() {
        synchronized (DEVICES) {
            List<Map<String, String>> copy = new ArrayList<>();
            for (Map<String, String> d : DEVICES) copy.add(Collections.unmodifiableMap(new LinkedHashMap<>(d)));
            return copy;
        }
    }

    /** A request the server refuses with 400. */
    static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            if (!ex.getRequestMethod().equals("GET")) {
                sendJson(ex, 405, error("method not allowed: " + ex.getRequestMethod()));
                return;
            }
            String path = ex.getRequestURI().getPath().substring(1);
            route(ex, path, parseQuery(ex.getRequestURI().getRawQuery()));
        } catch (BadRequest e) {
            sendJson(ex, 400, error(e.getMessage()));
        } catch (RuntimeException | JSONException e) {
            sendJson(ex, 500, error(e.toString()));
        } finally {
            ex.close();
        }
    }

    private static void route(HttpExchange ex, String path, Map<String, String> query) throws IOException, JSONException {
        String quoteList = paths.getProperty("quoteList");
        String category = paths.getProperty("category") + "/";
        String categoryImages = paths.getProperty("categoryWiseImage") + "/";

        if (path.equals(paths.getProperty("configuration"))) {
            sendJson(ex, 200, ok("quotes", new JSONArray().put(data.getJSONObject("config"))));
        } else if (path.equals(paths.getProperty("categoryListing"))) {
            JSONArray out = new JSONArray();
            for (JSONObject c : list("categories")) {
                out.put(new JSONObject(c.toString()).put("icon", absolute(c.getString("icon"))));
            }
            sendJson(ex, 200, ok("category", out));
        } else if (path.equals(paths.getProperty("imagecategoryListing"))) {
            JSONArray out = new JSONArray();
            for (JSONObject c : list("imageCategories")) {
                out.put(new JSONObject().put("id", c.get("id")).put("name", c.get("name")));
            }
            sendJson(ex, 200, ok("category", out));
        } else if (path.equals(paths.getProperty("shape"))) {
            JSONArray out = new JSONArray();
            JSONArray shapes = data.getJSONArray("shapes");
            for (int i = 0; i < shapes.length(); i++) out.put(absolute(shapes.getString(i)));
            sendJson(ex, 200, ok("data", out));
        } else if (path.equals(paths.getProperty("widgetQuote"))) {
            List<JSONObject> quotes = list("quotes");
            String index = query.get("index");
            int i = index != null ? offset(index, "index") : widgetCounter.getAndIncrement();
            sendJson(ex, 200, ok("quotes", new JSONArray().put(quoteOut(quotes.get(i % quotes.size())))));
        } else if (path.equals(paths.getProperty("add_device"))) {
            sendJson(ex, 200, addDevice(query));
        } else if (path.startsWith(quoteList)) {
            sendJson(ex, 200, ok("quotes", quotePage(list("quotes"), offset(path.substring(quoteList.length()), "offset"))));
        } else if (path.startsWith(category)) {
            String id = id(path.substring(category.length()));
            if (find(list("categories"), id) == null) {
                sendJson(ex, 404, error("no category " + id));
                return;
            }
            List<JSONObject> matching = new ArrayList<>();
            for (JSONObject q : list("quotes")) if (id.equals(q.optString("category_id"))) matching.add(q);
            String segment = query.getOrDefault("segment", "0");
            sendJson(ex, 200, ok("quotes", quotePage(matching, offset(segment, "segment"))));
        } else if (path.startsWith(categoryImages)) {
            String[] parts = path.substring(categoryImages.length()).split("/", -1);
            if (parts.length != 2) throw new BadRequest("expected " + categoryImages + "{id}/{offset}");
            String id = id(parts[0]);
            int from = offset(parts[1], "offset");
            JSONObject c = find(list("imageCategories"), id);
            if (c == null) {
                sendJson(ex, 404, error("no image category " + id));
                return;
            }
            JSONArray out = new JSONArray();
            JSONArray images = c.getJSONArray("images");
            for (int i = from; i < images.length() && i < from + PAGE_SIZE; i++) {
                JSONObject img = images.getJSONObject(i);
                out.put(new JSONObject().put("thumbnail", absolute(img.getString("thumbnail")))
                        .put("full", absolute(img.getString("full"))));
            }
            sendJson(ex, 200, ok("images", out));
        } else if (path.matches("images/[A-Za-z0-9_-]+\\.png|icons/[A-Za-z0-9_-]+\\.svg")
                && Files.isRegularFile(Paths.get(DIR, path))) {
            byte[] body = Files.readAllBytes(Paths.get(DIR, path));
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/svg+xml");
            send(ex, 200, body);
        } else {
            sendJson(ex, 404, error("not found: /" + path));
        }
    }

    private static JSONObject addDevice(Map<String, String> query) throws JSONException {
        String deviceId = query.get("deviceId");
        if (deviceId == null || deviceId.isEmpty()) throw new BadRequest("deviceId is required");
        Map<String, String> device = new LinkedHashMap<>();
        for (String f : DEVICE_FIELDS) device.put(f, query.getOrDefault(f, ""));
        synchronized (DEVICES) {
            DEVICES.add(device);
        }
        return ok("message", "device registered").put("device", new JSONObject(device));
    }

    private static JSONArray quotePage(List<JSONObject> quotes, int from) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = from; i < quotes.size() && i < from + PAGE_SIZE; i++) out.put(quoteOut(quotes.get(i)));
        return out;
    }

    private static JSONObject quoteOut(JSONObject q) throws JSONException {
        return new JSONObject(q.toString()).put("image", absolute(q.getString("image")));
    }

    private static JSONObject find(List<JSONObject> items, String id) {
        for (JSONObject item : items) if (id.equals(item.optString("id"))) return item;
        return null;
    }

    private static int offset(String text, String name) {
        if (!text.matches("[0-9]{1,9}")) throw new BadRequest("malformed " + name + ": \"" + text + "\"");
        return Integer.parseInt(text);
    }

    private static String id(String text) {
        if (!text.matches("[0-9]{1,9}")) throw new BadRequest("malformed id: \"" + text + "\"");
        return text;
    }

    /** Data-file paths such as "images/lake.png" become URLs on this server; "" stays "". */
    private static String absolute(String relative) {
        return relative == null || relative.isEmpty() || relative.contains("://") ? relative : baseUrl + relative;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            // The HTTP server has already rejected malformed %-escapes; '+' decodes to a space.
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static List<JSONObject> list(String key) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray items = data.getJSONArray(key);
        for (int i = 0; i < items.length(); i++) out.add(items.getJSONObject(i));
        return out;
    }

    private static JSONObject ok(String key, Object value) throws JSONException {
        return new JSONObject().put("type", "sucess").put(key, value);
    }

    private static JSONObject error(String message) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("type", "error");
        m.put("message", message);
        return new JSONObject(m);
    }

    private static void sendJson(HttpExchange ex, int code, JSONObject body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
