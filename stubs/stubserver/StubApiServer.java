/*
 * Stand-in for the app's REST API back end (the real server cannot be had). It answers the
 * endpoints app.rest.RestApiClient calls, at the paths named in src/main/assets/rest.properties,
 * computing every answer from the request and the data file stubs/stubserver/api-data.json, and it
 * serves the placeholder images (stubs/stubserver/images/*.png) and icons (stubs/stubserver/icons/*.svg)
 * the data refers to. JDK only (com.sun.net.httpserver), so it also runs outside Android.
 * Files are read relative to the working directory, which must be the project root.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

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
    private static Map<String, Object> data;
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
                data = castMap(new JsonReader(Files.readString(Paths.get(DATA_FILE))).value());
                paths = new Properties();
                try (InputStream in = Files.newInputStream(Paths.get(REST_PROPERTIES))) {
                    paths.load(in);
                }
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                s.createContext("/", StubApiServer::handle);
                s.start();
                server = s;
                baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            } catch (IOException e) {
                throw new UncheckedIOException("stub API server could not start", e);
            }
        }
        Map<String, Object> firebase = new LinkedHashMap<>();
        firebase.put("mainUrl", baseUrl);
        System.setProperty("firebase.database", toJson(firebase));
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

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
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
        } catch (RuntimeException e) {
            sendJson(ex, 500, error(e.toString()));
        } finally {
            ex.close();
        }
    }

    private static void route(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        String quoteList = paths.getProperty("quoteList");
        String category = paths.getProperty("category") + "/";
        String categoryImages = paths.getProperty("categoryWiseImage") + "/";

        if (path.equals(paths.getProperty("configuration"))) {
            sendJson(ex, 200, ok("quotes", List.of(castMap(data.get("config")))));
        } else if (path.equals(paths.getProperty("categoryListing"))) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : list("categories")) {
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.put("icon", absolute((String) c.get("icon")));
                out.add(m);
            }
            sendJson(ex, 200, ok("category", out));
        } else if (path.equals(paths.getProperty("imagecategoryListing"))) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : list("imageCategories")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.get("id"));
                m.put("name", c.get("name"));
                out.add(m);
            }
            sendJson(ex, 200, ok("category", out));
        } else if (path.equals(paths.getProperty("shape"))) {
            List<Object> out = new ArrayList<>();
            for (Object s : (List<?>) data.get("shapes")) out.add(absolute((String) s));
            sendJson(ex, 200, ok("data", out));
        } else if (path.equals(paths.getProperty("widgetQuote"))) {
            List<Map<String, Object>> quotes = list("quotes");
            String index = query.get("index");
            int i = index != null ? offset(index, "index") : widgetCounter.getAndIncrement();
            sendJson(ex, 200, ok("quotes", List.of(quoteOut(quotes.get(i % quotes.size())))));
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
            List<Map<String, Object>> matching = new ArrayList<>();
            for (Map<String, Object> q : list("quotes")) if (id.equals(q.get("category_id"))) matching.add(q);
            String segment = query.getOrDefault("segment", "0");
            sendJson(ex, 200, ok("quotes", quotePage(matching, offset(segment, "segment"))));
        } else if (path.startsWith(categoryImages)) {
            String[] parts = path.substring(categoryImages.length()).split("/", -1);
            if (parts.length != 2) throw new BadRequest("expected " + categoryImages + "{id}/{offset}");
            String id = id(parts[0]);
            int from = offset(parts[1], "offset");
            Map<String, Object> c = find(list("imageCategories"), id);
            if (c == null) {
                sendJson(ex, 404, error("no image category " + id));
                return;
            }
            List<Object> out = new ArrayList<>();
            List<?> images = (List<?>) c.get("images");
            for (int i = from; i < images.size() && i < from + PAGE_SIZE; i++) {
                Map<String, Object> img = castMap(images.get(i));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("thumbnail", absolute((String) img.get("thumbnail")));
                m.put("full", absolute((String) img.get("full")));
                out.add(m);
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

    private static Map<String, Object> addDevice(Map<String, String> query) {
        String deviceId = query.get("deviceId");
        if (deviceId == null || deviceId.isEmpty()) throw new BadRequest("deviceId is required");
        Map<String, String> device = new LinkedHashMap<>();
        for (String f : DEVICE_FIELDS) device.put(f, query.getOrDefault(f, ""));
        synchronized (DEVICES) {
            DEVICES.add(device);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("type", "sucess");
        answer.put("message", "device registered");
        answer.put("device", new LinkedHashMap<String, Object>(device));
        return answer;
    }

    private static List<Object> quotePage(List<Map<String, Object>> quotes, int from) {
        List<Object> out = new ArrayList<>();
        for (int i = from; i < quotes.size() && i < from + PAGE_SIZE; i++) out.add(quoteOut(quotes.get(i)));
        return out;
    }

    private static Map<String, Object> quoteOut(Map<String, Object> q) {
        Map<String, Object> m = new LinkedHashMap<>(q);
        m.put("image", absolute((String) q.get("image")));
        return m;
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String id) {
        for (Map<String, Object> item : items) if (id.equals(item.get("id"))) return item;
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

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.get(key);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    private static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", "sucess");
        m.put(key, value);
        return m;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", "error");
        m.put("message", message);
        return m;
    }

    private static void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Writes maps, lists, strings, numbers, booleans and null as JSON. */
    static String toJson(Object value) {
        StringBuilder sb = new StringBuilder();
        writeJson(value, sb);
        return sb.toString();
    }

    private static void writeJson(Object v, StringBuilder sb) {
        if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                writeJson(String.valueOf(e.getKey()), sb);
                sb.append(':');
                writeJson(e.getValue(), sb);
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object o : (List<?>) v) {
                if (!first) sb.append(',');
                first = false;
                writeJson(o, sb);
            }
            sb.append(']');
        } else if (v instanceof String) {
            String s = (String) v;
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        } else {
            sb.append(v); // Number, Boolean or null
        }
    }

    /** Reads JSON text: objects become LinkedHashMaps, arrays ArrayLists, numbers Long or Double. */
    static final class JsonReader {
        private final String s;
        private int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object value() {
            Object v = read();
            skipSpace();
            if (i != s.length()) throw fail("trailing text");
            return v;
        }

        private Object read() {
            skipSpace();
            if (i >= s.length()) throw fail("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skipSpace();
                if (peek('}')) return m;
                do {
                    skipSpace();
                    if (s.charAt(i) != '"') throw fail("expected a key");
                    String key = string();
                    skipSpace();
                    expect(':');
                    m.put(key, read());
                    skipSpace();
                } while (peek(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skipSpace();
                if (peek(']')) return l;
                do {
                    l.add(read());
                    skipSpace();
                } while (peek(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            try {
                return num.matches("-?[0-9]+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
            } catch (NumberFormatException e) {
                throw fail("bad value");
            }
        }

        private String string() {
            StringBuilder sb = new StringBuilder();
            i++; // opening quote
            while (true) {
                if (i >= s.length()) throw fail("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e); // " \ /
                }
            }
        }

        private void skipSpace() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private boolean peek(char c) {
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!peek(c)) throw fail("expected '" + c + "'");
        }

        private IllegalArgumentException fail(String what) {
            return new IllegalArgumentException(DATA_FILE + ": " + what + " at character " + i);
        }
    }
}
