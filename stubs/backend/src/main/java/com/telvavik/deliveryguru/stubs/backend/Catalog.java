// Stand-in of the app's backend: seed data (regions, zones, restaurants, menu, addresses, promo codes), geometry, hours and pricing.
package com.telvavik.deliveryguru.stubs.backend;

import static com.telvavik.deliveryguru.stubs.backend.Web.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class Catalog {
    final JsonObject seed;
    final JsonObject menu;
    final String script;
    final String base;

    Catalog(String base) {
        this.base = base;
        seed = JsonParser.parseString(resource("seed.json")).getAsJsonObject();
        menu = seed.getAsJsonObject("menu");
        script = resource("calculator.js");
    }

    private static String resource(String name) {
        try (InputStream in = Catalog.class.getResourceAsStream("/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String img(String name) {
        return name == null ? null : base + "/img/" + name + ".png";
    }

    static JsonObject byId(JsonArray a, long id) {
        for (JsonObject o : list(a)) if (num(o, "id", -1) == id) return o;
        return null;
    }

    static List<JsonObject> where(JsonArray a, String key, long value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list(a)) if (num(o, key, -1) == value) l.add(o);
        return l;
    }

    JsonObject region(long id) {
        return byId(seed.getAsJsonArray("regions"), id);
    }

    List<JsonObject> zones(long region) {
        return where(seed.getAsJsonArray("zones"), "region", region);
    }

    List<JsonObject> restaurants(long region) {
        return where(seed.getAsJsonArray("restaurants"), "region", region);
    }

    JsonObject restaurant(long id) {
        return byId(seed.getAsJsonArray("restaurants"), id);
    }

    JsonObject item(long id) {
        return byId(menu.getAsJsonArray("items"), id);
    }

    JsonObject modifier(long id) {
        return byId(menu.getAsJsonArray("modifiers"), id);
    }

    JsonObject method(JsonObject region, String type) {
        for (JsonObject m : list(a(region, "shipping"))) if (type.equals(str(m, "type"))) return m;
        return null;
    }

    Set<Long> stopList(long restaurant) {
        Set<Long> ids = new HashSet<>();
        a(o(seed, "stop_lists"), String.valueOf(restaurant)).forEach(e -> ids.add(e.getAsLong()));
        return ids;
    }

    Set<Long> modifiersOf(JsonObject item) {
        Set<Long> ids = new HashSet<>();
        for (JsonElement g : a(item, "mg")) {
            a(byId(menu.getAsJsonArray("modifier_groups"), g.getAsLong()), "modifiers").forEach(m -> ids.add(m.getAsLong()));
        }
        return ids;
    }

    JsonObject promo(String code) {
        for (JsonObject p : list(seed.getAsJsonArray("promocodes"))) if (str(p, "code").equalsIgnoreCase(code.trim())) return p;
        return null;
    }

    // geometry

    /** The zone (of any region) that holds the point: ray casting over each ring of the zone. */
    JsonObject zoneAt(double lat, double lon) {
        for (JsonObject z : list(seed.getAsJsonArray("zones"))) {
            for (JsonElement ring : a(z, "polygon")) if (inside(ring.getAsJsonArray(), lat, lon)) return z;
        }
        return null;
    }

    private static boolean inside(JsonArray ring, double lat, double lon) {
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double yi = ring.get(i).getAsJsonArray().get(0).getAsDouble(), xi = ring.get(i).getAsJsonArray().get(1).getAsDouble();
            double yj = ring.get(j).getAsJsonArray().get(0).getAsDouble(), xj = ring.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // working hours: entry 0 is Monday; one entry stands for every day; "to" not after "from" runs past midnight to "to"

    static String hours(JsonObject method, int dayOfWeek) {
        JsonArray h = a(method, "hours");
        return h.get(h.size() == 7 ? dayOfWeek : 0).getAsString();
    }

    static boolean isOpen(JsonObject method, long epochSeconds, long utcOffset) {
        long local = epochSeconds + utcOffset;
        int day = (int) Math.floorMod(Math.floorDiv(local, 86400) + 3, 7);
        long minute = Math.floorMod(local, 86400) / 60;
        String[] fromTo = hours(method, day).split("-");
        long from = minutes(fromTo[0]), to = minutes(fromTo[1]);
        return to <= from ? minute >= from || minute <= to : minute >= from && minute <= to;
    }

    private static long minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Long.parseLong(p[0]) * 60 + Long.parseLong(p[1]);
    }

    // JSON as the app's models read it

    JsonObject regionJson(JsonObject r) {
        JsonArray center = a(r, "center");
        List<JsonObject> methods = new ArrayList<>();
        for (JsonObject m : list(a(r, "shipping"))) methods.add(methodJson(m));
        return obj("id", num(r, "id", 0), "phone", str(r, "phone"), "name", str(r, "name"), "shipping_methods", arr(methods),
                "order_cancellation_period", num(r, "order_cancellation_period", 0), "merchant_id", str(r, "merchant_id"),
                "acquiring_system", str(r, "acquiring_system"), "delivery_conditions_url", base + "/pages/delivery/" + num(r, "id", 0),
                "utc_offset", num(r, "utc_offset", 0), "bounding_box", str(r, "bounding_box"),
                "center_point", obj("latitude", center.get(0), "longitude", center.get(1)));
    }

    JsonObject methodJson(JsonObject m) {
        List<JsonObject> days = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            String[] fromTo = hours(m, d).split("-");
            boolean pickup = "pickup".equals(str(m, "type"));
            days.add(obj("intervals", arr(List.of(obj("from", fromTo[0], "to", fromTo[1]))),
                    "closed_title", pickup ? "Pickup is closed now" : "Delivery is closed now",
                    "closed_subtitle", "We open at " + fromTo[0],
                    "preorder_title", "Order for later", "preorder_subtitle", "From " + fromTo[0]));
        }
        JsonObject t = o(m, "order_on_time");
        JsonObject onTime = obj("range_disabled_start", num(t, "range_disabled_start", 0), "range_disabled_end", num(t, "range_disabled_end", 0),
                "offset_from_start", num(t, "offset_from_start", 0), "interval_minutes", num(t, "interval_minutes", 0),
                "enabled", bool(t, "enabled"), "count_days", num(t, "count_days", 0));
        return obj("id", num(m, "id", 0), "type", str(m, "type"), "min_order_price", money(cents(str(m, "min_order_price"))),
                "working_hours", arr(days), "order_on_time", onTime, "payment_methods", a(m, "payment_methods"));
    }

    static JsonObject zoneJson(JsonObject z) {
        return obj("id", num(z, "id", 0), "min_order_price_for_paid_delivery", money(cents(str(z, "min_paid"))),
                "min_order_price_for_delivery", money(cents(str(z, "free_from"))), "delivery_time", num(z, "delivery_time", 0),
                "restaurant_id", num(z, "restaurant", 0));
    }

    /** Rings of [longitude, latitude] pairs, as the GeoPoint adapter reads them. */
    static JsonObject polygonJson(JsonObject z) {
        JsonArray rings = new JsonArray();
        for (JsonElement ring : a(z, "polygon")) {
            JsonArray points = new JsonArray();
            for (JsonElement p : ring.getAsJsonArray()) points.add(arr(List.of(p.getAsJsonArray().get(1), p.getAsJsonArray().get(0))));
            rings.add(points);
        }
        return obj("id", num(z, "id", 0), "name", str(z, "name"), "multipolygon", rings);
    }

    static JsonObject coordinates(JsonArray latLon) {
        return obj("latitude", latLon.get(0), "longitude", latLon.get(1));
    }

    JsonObject restaurantJson(JsonObject r, boolean full) {
        String img = img(str(r, "img"));
        JsonObject j = obj("id", num(r, "id", 0), "pickup_point", bool(r, "pickup_point"), "name", str(r, "name"), "phone", str(r, "phone"),
                "address", str(r, "address"), "landmark", str(r, "landmark"), "coordinates", coordinates(a(r, "location")),
                "opening_hours", str(r, "opening_hours"), "description", str(r, "description"),
                "images", arr(List.of(obj("thumb_url", img, "main_url", img))));
        if (full) {
            j.addProperty("region_id", num(r, "region", 0));
            j.addProperty("min_order_price_for_pickup", money(cents(str(r, "min_order_price_for_pickup"))));
            j.addProperty("pickup_time", num(r, "pickup_time", 0));
        }
        return j;
    }

    static JsonObject pickupPointJson(JsonObject r) {
        return obj("id", num(r, "id", 0), "region", num(r, "region", 0), "name", str(r, "name"), "landmark", str(r, "landmark"),
                "coordinates", coordinates(a(r, "location")), "opening_hours", str(r, "opening_hours"));
    }

    JsonObject itemJson(JsonObject i) {
        JsonArray pfc = a(i, "pfc");
        return obj("id", num(i, "id", 0), "name", str(i, "name"), "description", str(i, "description"),
                "price", money(cents(str(i, "price"))), "calories", num(i, "calories", 0),
                "proteins", pfc.get(0), "fats", pfc.get(1), "carbohydrates", pfc.get(2), "kind_of_nutritional_value", "per portion",
                "weight", str(i, "weight"), "menu_tags_ids", a(i, "tags"),
                "image", obj("thumb_url", img("item-" + num(i, "id", 0)), "main_url", img("item-" + num(i, "id", 0))),
                "modifier_groups_ids", a(i, "mg"), "hidden", bool(i, "hidden"),
                "min_count", num(i, "min_count", 1), "max_count", num(i, "max_count", 99));
    }

    JsonObject modifierJson(JsonObject m) {
        boolean quantitative = bool(m, "quantitative");
        return obj("id", num(m, "id", 0), "name", str(m, "name"), "price", money(cents(str(m, "price"))),
                "image", has(m, "img") ? obj("thumb_url", img(str(m, "img"))) : null, "master", bool(m, "master"),
                "quantitative", quantitative, "min_count", num(m, "min_count", 0), "max_count", num(m, "max_count", 1), "default", bool(m, "default"));
    }

    JsonObject menuJson() {
        List<JsonObject> groups = new ArrayList<>(), items = new ArrayList<>(), modifiers = new ArrayList<>(), modifierGroups = new ArrayList<>();
        for (JsonObject g : list(menu.getAsJsonArray("groups"))) {
            groups.add(obj("id", num(g, "id", 0), "image_url", img(str(g, "img")), "name", str(g, "name"),
                    "menu_items_ids", a(g, "items"), "child_ids", a(g, "children"), "parent_id", has(g, "parent") ? num(g, "parent", 0) : null));
        }
        for (JsonObject i : list(menu.getAsJsonArray("items"))) items.add(itemJson(i));
        for (JsonObject m : list(menu.getAsJsonArray("modifiers"))) modifiers.add(modifierJson(m));
        for (JsonObject g : list(menu.getAsJsonArray("modifier_groups"))) {
            modifierGroups.add(obj("id", num(g, "id", 0), "name", str(g, "name"), "label", str(g, "label"), "show_images", bool(g, "show_images"),
                    "modifiers", a(g, "modifiers"), "modifier_selection_type", str(g, "type"),
                    "min_count", num(g, "min", 0), "max_count", num(g, "max", 0)));
        }
        return obj("menu_groups", arr(groups), "menu_items", arr(items), "menu_tags", menu.get("tags"),
                "modifiers", arr(modifiers), "modifier_groups", arr(modifierGroups));
    }

    // pricing: the same rules as calculator.js, on the same inputs

    /** The opaque server_context sent with the script: the zone's delivery terms, promo code rules and points settings. */
    JsonObject serverContext(JsonObject region, JsonObject zone) {
        JsonObject rules = new JsonObject();
        if (bool(o(region, "promocodes"), "enabled")) {
            for (JsonObject p : list(seed.getAsJsonArray("promocodes"))) {
                JsonObject rule = obj("kind", str(p, "kind"), "value", p.get("value"), "min_total", str(p, "min_total"),
                        "valid_from", p.get("valid_from"), "valid_to", p.get("valid_to"), "gift", p.get("gift"));
                rules.add(String.valueOf(num(p, "id", 0)), rule);
            }
        }
        JsonObject points = o(region, "points");
        return obj("region_id", num(region, "id", 0),
                "zone", zone == null ? null : obj("id", num(zone, "id", 0), "delivery_price", str(zone, "delivery_price"),
                        "free_from", str(zone, "free_from"), "min_paid", str(zone, "min_paid")),
                "promocodes", rules,
                "points", obj("enabled", bool(points, "enabled"), "max_percentage", num(points, "max_percentage_of_order", 100),
                        "accrual_percent", num(points, "accrual_percent", 0), "concurrent", bool(region, "concurrent_use")));
    }

    static final class Totals {
        long items, discount, delivery, total, used, expected;
        final JsonArray actions = new JsonArray(), gifts = new JsonArray();
    }

    /** lines as the app's JsCart menuItems, codes as PromoCode objects, ctx as serverContext(). */
    static Totals price(JsonArray lines, JsonArray codes, JsonObject ctx, double points, long now, String shipping) {
        Totals t = new Totals();
        for (JsonObject l : list(lines)) {
            long unit = cents(str(l, "price"));
            for (JsonObject m : list(a(l, "modifiers"))) {
                if (bool(m, "master")) {
                    unit = cents(str(m, "price"));
                    break;
                }
            }
            for (JsonObject m : list(a(l, "modifiers"))) if (!bool(m, "master")) unit += cents(str(m, "price")) * num(m, "count", 0);
            t.items += unit * num(l, "count", 0);
        }
        long rest = t.items;
        JsonObject rules = o(ctx, "promocodes");
        for (JsonObject code : list(codes)) {
            JsonObject rule = o(rules, String.valueOf(num(code, "id", 0)));
            if (rule == null || !"active".equals(str(code, "status")) || t.items < cents(str(rule, "min_total"))) continue;
            if ((has(rule, "valid_from") && now < num(rule, "valid_from", 0)) || (has(rule, "valid_to") && now > num(rule, "valid_to", 0))) continue;
            long off = 0;
            double percent = 0;
            JsonArray own = new JsonArray();
            switch (String.valueOf(str(rule, "kind"))) {
                case "percent" -> {
                    percent = dbl(rule, "value", 0);
                    off = Math.round(rest * percent / 100);
                }
                case "amount" -> off = Math.min(rest, cents(str(rule, "value")));
                case "gift" -> {
                    JsonObject g = o(rule, "gift");
                    own.add(obj("id", String.valueOf(num(g, "id", 0)), "count", num(g, "count", 1), "price", money(cents(str(g, "price")))));
                }
                default -> {
                }
            }
            rest -= off;
            t.gifts.addAll(own);
            String name = has(code, "name") ? str(code, "name") : str(code, "code");
            t.actions.add(obj("id", String.valueOf(num(code, "id", 0)), "name", name, "discount", money(off), "percent", (long) percent, "gifts", own));
        }
        t.discount = t.items - rest;
        JsonObject zone = o(ctx, "zone");
        if (zone != null && !"pickup".equals(shipping) && rest < cents(str(zone, "free_from"))) t.delivery = cents(str(zone, "delivery_price"));
        JsonObject pts = o(ctx, "points");
        if (bool(pts, "enabled")) {
            if (points > 0 && (bool(pts, "concurrent") || t.actions.isEmpty())) {
                t.used = Math.max(0, Math.min((long) Math.floor(points), (long) Math.floor(rest * dbl(pts, "max_percentage", 100) / 10000)));
            }
            rest -= t.used * 100;
            t.expected = (long) Math.floor(rest * dbl(pts, "accrual_percent", 0) / 10000);
        }
        t.total = rest + t.delivery;
        return t;
    }
}
