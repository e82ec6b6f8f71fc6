// Stand-in for the app's own server: small helpers to read the JSON the app posts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Reading fields of posted JSON by the names the app's DTOs give them. */
final class Json {

    private Json() {
    }

    /** The first of the names that is present and not null, as text; null when none is. */
    static String str(JsonObject o, String... names) {
        if (o == null) {
            return null;
        }
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return null;
    }

    static double num(JsonObject o, double dflt, String... names) {
        String s = str(o, names);
        if (s == null) {
            return dflt;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The objects of an array field (an absent or null field gives none). */
    static List<JsonObject> objects(JsonObject o, String name) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    l.add(x.getAsJsonObject());
                }
            }
        }
        return l;
    }

    /** A body that is one object or an array of objects, as a list of objects. */
    static List<JsonObject> objects(JsonElement body) {
        List<JsonObject> l = new ArrayList<>();
        if (body == null) {
            return l;
        }
        if (body.isJsonObject()) {
            l.add(body.getAsJsonObject());
        } else if (body.isJsonArray()) {
            JsonArray a = body.getAsJsonArray();
            for (JsonElement x : a) {
                if (x.isJsonObject()) {
                    l.add(x.getAsJsonObject());
                }
            }
        }
        return l;
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty() || s.trim().equalsIgnoreCase("null");
    }
}
