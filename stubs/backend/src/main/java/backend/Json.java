/*
 * Stand-in for the app's backend server, for runs and tests: small Gson tree helpers shared by
 * FrameApi and Pricing (lenient reads of the app's string/number fields).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class Json {
    private Json() {
    }

    /** The value as text (numbers without a trailing ".0" when integral), or null. */
    static String s(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) return id(p.getAsString());
            return p.getAsString();
        }
        return e.toString();
    }

    /** A number read from a number or a numeric string; null when absent, blank or not numeric. */
    static Double d(JsonObject o, String k) {
        return num(s(o, k));
    }

    static double d(JsonObject o, String k, double def) {
        Double v = d(o, k);
        return v == null ? def : v;
    }

    static Double num(String v) {
        if (v == null || v.isBlank()) return null;
        try {
            double d = Double.parseDouble(v.trim());
            return Double.isFinite(d) ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Long l(JsonObject o, String k) {
        Double v = d(o, k);
        return v == null ? null : Math.round(v);
    }

    static int i(JsonObject o, String k, int def) {
        Double v = d(o, k);
        return v == null ? def : (int) Math.round(v);
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
    }

    static JsonObject o(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The array under k as objects (skipping non-objects); empty when absent. */
    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (o == null) return out;
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        }
        return out;
    }

    static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** Normalises an id written as 7, 7.0 or "7" to "7"; other text is returned trimmed. */
    static String id(String v) {
        if (v == null) return null;
        String t = v.trim();
        Double d = num(t);
        if (d != null && d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString(d.longValue());
        return t;
    }

    static boolean idEq(JsonObject o, String k, String want) {
        return want != null && want.equals(id(s(o, k)));
    }

    static JsonObject find(List<JsonObject> items, String k, String want) {
        String w = id(want);
        if (w == null) return null;
        for (JsonObject x : items) if (w.equals(id(s(x, k)))) return x;
        return null;
    }

    /** Comma list ("3,5, 8") as a set of normalised ids; empty for null or blank. */
    static Set<String> csv(String v) {
        Set<String> out = new LinkedHashSet<>();
        if (v == null) return out;
        for (String part : v.split(",")) if (!part.isBlank()) out.add(id(part));
        return out;
    }

    static boolean contains(JsonObject o, String k, String needle) {
        String v = s(o, k);
        return v != null && v.toLowerCase().contains(needle.toLowerCase());
    }

    /** Money and sizes travel as strings of integers in hundredths. */
    static String hundredths(double v) {
        return Long.toString(Math.round(v));
    }
}
