// Stand-in for the app's own server: one request as a handler sees it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request: method, path, query parameters, headers and body. json() gives the body as JSON
 * whether the app posted it raw, as a form field, or (for GET) as query parameters.
 */
public class StubRequest {
    public final String method;
    /** Path as requested, e.g. /ecpl/rest/mobileservice/login. */
    public final String path;
    /** The routing key the path matched, e.g. mobileservice/login. */
    public final String key;
    public final Map<String, String> query;
    public final Map<String, List<String>> headers;
    /** Body text (already un-gzipped when the app sent it gzipped). */
    public final String body;
    private JsonElement json;
    private boolean parsed;

    public StubRequest(String method, String path, String key, String rawQuery,
                       Map<String, List<String>> headers, String body) {
        this.method = method;
        this.path = path;
        this.key = key;
        this.query = Collections.unmodifiableMap(params(rawQuery));
        this.headers = headers;
        this.body = body == null ? "" : body;
    }

    /** The last segment of the path (e.g. login). */
    public String name() {
        int i = key.lastIndexOf('/');
        return i < 0 ? key : key.substring(i + 1);
    }

    /** Body as JSON; null when there is nothing that reads as JSON. */
    public JsonElement json() {
        if (!parsed) {
            parsed = true;
            json = toJson(body);
            if (json == null && body.trim().isEmpty() && !query.isEmpty()) {
                json = fromParams(query);
            }
        }
        return json;
    }

    /** Body as one JSON object (the first one when the body is an array); null when none. */
    public JsonObject object() {
        List<JsonObject> l = Json.objects(json());
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonElement toJson(String text) {
        String t = text.trim();
        if (t.isEmpty()) {
            return null;
        }
        if (t.startsWith("{") || t.startsWith("[") || t.startsWith("\"")) {
            try {
                JsonElement e = JsonParser.parseString(t);
                // a JSON string holding JSON (posted as a quoted string)
                if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
                    JsonElement inner = toJson(e.getAsString());
                    return inner != null ? inner : e;
                }
                return e;
            } catch (JsonParseException ex) {
                return null;
            }
        }
        if (t.contains("=")) {
            Map<String, String> p = params(t);
            // a form whose one field carries the JSON
            for (String v : p.values()) {
                JsonElement e = toJson(v);
                if (e != null && (e.isJsonObject() || e.isJsonArray())) {
                    return e;
                }
            }
            return fromParams(p);
        }
        return null;
    }

    private static JsonObject fromParams(Map<String, String> p) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    static Map<String, String> params(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                k = URLDecoder.decode(k, StandardCharsets.UTF_8.name());
                v = URLDecoder.decode(v, StandardCharsets.UTF_8.name());
            } catch (Exception ignored) {
                // kept as sent
            }
            m.putIfAbsent(k, v);
        }
        return m;
    }
}
