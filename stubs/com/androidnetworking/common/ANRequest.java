// Stand-in for Fast Android Networking's ANRequest (com.androidnetworking.common.ANRequest) and its
// GetRequestBuilder. A real GET through HttpURLConnection on a background thread; the answer
// reaches the listener on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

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
 * One GET request made from a GetRequestBuilder. getAsJSONObject(listener) sends it and parses the
 * body as a JSON object through AndroidNetworking's parser factory.
 */
public class ANRequest<T extends ANRequest> {

    /**
     * Collects a GET request's URL, headers and priority.
     */
    public static class GetRequestBuilder<T extends GetRequestBuilder> {
        public String url;
        public Map<String, String> headers = new LinkedHashMap<>();
        public Priority priority = Priority.MEDIUM;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public T addHeaders(String name, String value) {
            headers.put(name, value);
            return (T) this;
        }

        public T setPriority(Priority priority) {
            this.priority = priority;
            return (T) this;
        }
    }

    public GetRequestBuilder<?> builder;

    public ANRequest(GetRequestBuilder<?> builder) {
        this.builder = builder;
    }

    /**
     * The listener's onResponse gets the parsed body, its onError an ANError whose detail says
     * what failed.
     */
    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each call starts its own daemon thread, and the builder's priority is never read; the
        // real library queues requests on a shared executor ordered by priority.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Object result = fetch();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result instanceof JSONObject) {
                            listener.onResponse((JSONObject) result);
                        } else {
                            listener.onError((ANError) result);
                        }
                    }
                });
            }
        }, "stub-networking");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Sends the request; returns the parsed JSONObject or the ANError.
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
            return new ANError("connectionError", e);
        }
        if (code >= 400) {
            // Only the detail string comes back for an error status; the real ANError also carries
            // the HTTP status code and the error body, which this stub reads and then drops.
            return new ANError("responseFromServerError", null);
        }
        try {
            return AndroidNetworking.parserFactory.parseJSONObject(body);
        } catch (JSONException e) {
            return new ANError("parseError", e);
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
