// Stand-in of the app's backend: request, error and JSON helpers shared by the handlers.
package com.telvavik.deliveryguru.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Web {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Web() {
    }

    /** An error answered with the app's body {"errors":[{code,title,description,meta}]} plus optional extra members. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();
        private final JsonObject error;

        Fail(int status, String code, String title, String description) {
            super(code + ": " + description);
            this.status = status;
            error = obj("code", code, "title", title, "description", description);
            JsonArray errors = new JsonArray();
            errors.add(error);
            body.add("errors", errors);
        }

        Fail meta(JsonObject meta) {
            error.add("meta", meta);
            return this;
        }

        Fail with(String key, Object value) {
            put(body, key, value);
            return this;
        }
    }

    static Fail fail(int status, String code, String title, String description) {
        return new Fail(status, code, title, description);
    }

    static Fail notFound(String what) {
        return fail(404, "not_found", "Not found", what + " was not found");
    }

    /** A non-JSON answer: an HTML page or an image. */
    static final class Page {
        final String type;
        final byte[] bytes;

        Page(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        static Page html(String title, String body) {
            String s = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + title + "</title></head><body style=\"font-family:sans-serif\"><h2>" + title + "</h2>" + body + "</body></html>";
            return new Page("text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }
    }

    record Part(String name, String filename, String type, byte[] data) {
        /** A text field as sent: a server reads a multipart field's bytes as they are, JSON quotes and all. */
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final HttpExchange exchange;
        final byte[] body;

        Req(HttpExchange x) throws IOException {
            exchange = x;
            method = x.getRequestMethod().toUpperCase();
            path = x.getRequestURI().getPath();
            body = x.getRequestBody().readAllBytes();
            parseForm(x.getRequestURI().getRawQuery(), query);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        Double qDouble(String name) {
            String v = q(name);
            if (v == null) return null;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail(400, "bad_request", "Bad request", "Parameter " + name + " is not a number");
            }
        }

        long qLong(String name, long def) {
            Double v = qDouble(name);
            return v == null ? def : v.longValue();
        }

        JsonObject json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) return new JsonObject();
            try {
                return JsonParser.parseString(s).getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail(400, "bad_request", "Bad request", "The body is not a JSON object");
            }
        }

        /** Fields of a form body, or of a flat JSON object body. */
        Map<String, String> form() {
            Map<String, String> m = new LinkedHashMap<>();
            String type = String.valueOf(header("Content-Type"));
            if (type.contains("json")) {
                json().entrySet().forEach(e -> m.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), m);
            }
            return m;
        }

        List<Part> multipart() {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(header("Content-Type")));
            if (!b.find()) throw fail(400, "bad_request", "Bad request", "A multipart body is expected");
            List<Part> parts = new ArrayList<>();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split(Pattern.quote("--" + b.group(1)))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (chunk.startsWith("--") || split < 0) continue;
                String head = chunk.substring(0, split);
                String data = chunk.substring(split + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                parts.add(new Part(find(head, "name=\"([^\"]*)\""), find(head, "filename=\"([^\"]*)\""),
                        find(head, "(?i)content-type:\\s*(\\S+)"), data.getBytes(StandardCharsets.ISO_8859_1)));
            }
            return parts;
        }
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // JSON building and reading

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object value) {
        if (value != null) o.add(key, value instanceof JsonElement e ? e : GSON.toJsonTree(value));
    }

    static JsonArray arr(Iterable<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        return a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String str(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    static long num(JsonObject o, String k, long def) {
        return has(o, k) ? o.get(k).getAsLong() : def;
    }

    static double dbl(JsonObject o, String k, double def) {
        return has(o, k) ? o.get(k).getAsDouble() : def;
    }

    static boolean bool(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    static JsonObject o(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static JsonArray a(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    /** Money as the app's BigDecimal fields read it: a string with two decimals. */
    static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static long cents(String money) {
        if (money == null || money.isBlank()) return 0;
        try {
            return Math.round(Double.parseDouble(money) * 100);
        } catch (NumberFormatException e) {
            throw fail(400, "bad_request", "Bad request", "Not an amount: " + money);
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
