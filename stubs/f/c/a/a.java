// Stand-in for Fast Android Networking's ANRequest (com.androidnetworking.common.ANRequest) and its
// GetRequestBuilder (nested c_2), under the short names the app calls. A real GET through
// HttpURLConnection on a background thread; the answer reaches the listener on the main thread.
package f.c.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One GET request built by c_2. e(listener) sends it and parses the body as a JSON object through
 * the parser in d.t.a.e.
 */
public class a<T> {

    /**
     * Collects a GET request's URL, headers (a(name, value)) and priority (field a).
     */
    public static class c_2<T> {
        public String url;
        public Map<String, String> headers = new LinkedHashMap<>();
        public e_2 a = e_2.MEDIUM;

        public c_2(String url) {
            this.url = url;
        }

        public void a(String name, String value) {
            headers.put(name, value);
        }
    }

    public c_2<T> builder;

    public a(c_2<T> builder) {
        this.builder = builder;
    }

    /**
     * getAsJSONObject: the listener's b gets the parsed body, its a gets an error whose d says
     * what failed ("connectionError", "responseFromServerError", "parseError").
     */
    public void e(final f.c.e.b listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Object result = fetch();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result instanceof JSONObject) {
                            listener.b((JSONObject) result);
                        } else {
                            listener.a((f.c.c.a) result);
                        }
                    }
                });
            }
        }, "stub-networking");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Sends the request; returns the parsed JSONObject or the f.c.c.a error.
     */
    public Object fetch() {
        int code;
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(encode(builder.url)).openConnection();
            for (Map.Entry<String, String> header : builder.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            body = in == null ? "" : read(in);
            connection.disconnect();
        } catch (IOException e) {
            return new f.c.c.a("connectionError", 0, null, e);
        }
        if (code >= 400) {
            return new f.c.c.a("responseFromServerError", code, body, null);
        }
        try {
            return d.t.a.e.a(body);
        } catch (JSONException e) {
            return new f.c.c.a("parseError", code, body, e);
        }
    }

    /**
     * Percent-encodes (as UTF-8) the characters a URL may not hold, such as spaces, the way the
     * real library's OkHttp does; everything else, "%" included, is kept.
     */
    public static String encode(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c > 0x20 && c < 0x7f && "\"<>\\^`{|}".indexOf(c) < 0) {
                out.append((char) c);
            } else {
                out.append(String.format("%%%02X", c));
            }
        }
        return out.toString();
    }

    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
