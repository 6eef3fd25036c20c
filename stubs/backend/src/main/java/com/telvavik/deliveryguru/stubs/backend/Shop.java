// Stand-in of the app's backend: the API under /api/ (start data, geography, cart, orders, billing, account, events).
package com.telvavik.deliveryguru.stubs.backend;

import static com.telvavik.deliveryguru.stubs.backend.Web.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavik.deliveryguru.stubs.backend.Auth.Customer;
import com.telvavik.deliveryguru.stubs.backend.Catalog.Totals;
import com.telvavik.deliveryguru.stubs.backend.Web.Fail;
import com.telvavik.deliveryguru.stubs.backend.Web.Page;
import com.telvavik.deliveryguru.stubs.backend.Web.Part;
import com.telvavik.deliveryguru.stubs.backend.Web.Req;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.*;

final class Shop {
    static final long CART_TTL = 1800;
    private static final Set<String> ACTIVE = Set.of("new", "being_prepared", "delivering", "ready");

    private record Mod(JsonObject modifier, long count) {
    }

    private record Line(JsonObject item, long count, List<Mod> mods) {
    }

    private record Cart(String id, String auid, long region, long created, List<Line> lines) {
    }

    private static final class Order {
        long id, start, duration, pointsUsed, pointsExpected;
        String auid, type;
        boolean hidden, credited;
        JsonObject json, method, region, card;
        List<Line> lines;

        Order(String auid, String type, long duration, List<Line> lines, JsonObject method, JsonObject region, JsonObject card, long used, long expected) {
            this.auid = auid;
            this.type = type;
            this.duration = duration;
            this.lines = lines;
            this.method = method;
            this.region = region;
            this.card = card;
            pointsUsed = used;
            pointsExpected = expected;
        }

        Order copy() {
            Order o = new Order(auid, type, duration, lines, method, region, card, pointsUsed, pointsExpected);
            o.json = json.deepCopy();
            return o;
        }
    }

    private static final class Payment {
        final String id, kind;
        final long order;
        String status = "in_progress";
        long updated = Auth.now();

        Payment(String id, long order, String kind) {
            this.id = id;
            this.order = order;
            this.kind = kind;
        }
    }

    private final Catalog cat;
    private final Auth auth;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Cart> carts = new HashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final Map<String, JsonObject> pushTokens = new HashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private long nextOrder = 1, nextNumber = 1001, nextLine = 1, nextPayment = 1, nextCard = 1;

    Shop(Catalog cat, Auth auth) {
        this.cat = cat;
        this.auth = auth;
    }

    Object handle(Req r, String path) {
        String[] s = path.split("/");
        long id = s.length > 1 && s[1].matches("\\d{1,18}") ? Long.parseLong(s[1]) : 0;
        return switch (r.method + " " + path.replaceAll("/\\d+", "/{id}")) {
            case "GET startup" -> startup(r);
            case "GET region" -> regionSettings(r);
            case "GET region/nearest" -> nearestRegion(r);
            case "GET menu_data" -> cat.menuJson();
            case "GET tags" -> obj("menu_tags", cat.menu.get("tags"));
            case "GET stop_lists/of_restaurant" -> stopList(r.qLong("restaurant_id", 0));
            case "GET banners" -> banners(r);
            case "GET menu_items/recommendation" -> recommendations();
            case "GET geo_zones" -> zones(cat.zones(id(region(r))));
            case "GET geo_zones/all_regions" -> zones(list(cat.seed.getAsJsonArray("zones")));
            case "GET geo_zones/search" -> zoneOfPoint(r);
            case "GET geocoder" -> geocode(r);
            case "GET geocoder/reverse" -> reverse(r);
            case "GET restaurants" -> restaurants(r);
            case "GET restaurants/points" -> markers(r);
            case "GET restaurants/{id}" -> restaurant(id);
            case "GET carts/calculator" -> calculator(r);
            case "POST carts/validate" -> validate(r);
            case "GET promocodes" -> promocode(r);
            case "GET orders" -> ordersOf(me(r, true));
            case "POST orders" -> createOrder(r);
            case "GET orders/last_undelivered" -> undelivered(me(r, true));
            case "DELETE orders/{id}" -> deleteOrder(me(r, true), id);
            case "POST orders/{id}/clone" -> cloneOrder(order(me(r, true), id));
            case "POST orders/{id}/payment" -> startPayment(order(me(r, true), id));
            case "GET orders/{id}/payment" -> paymentStatus(order(me(r, true), id));
            case "POST orders/{id}/payment/google_pay" -> googlePay(order(me(r, true), id), r.json());
            case "GET payments/cards" -> obj("cards", arr(me(r, true).cards));
            case "DELETE payments/cards" -> deleteCard(me(r, true), r.json());
            case "GET point_histories" -> pointHistories(me(r, true), r);
            case "POST push_tokens" -> pushToken(r);
            case "POST feedbacks" -> feedback(r);
            case "GET events" -> events(r);
            case "GET events/{id}" -> event(id);
            case "DELETE users/my" -> deleteAccount(me(r, true));
            default -> throw Web.notFound("Path " + path);
        };
    }

    private static long id(JsonObject o) {
        return num(o, "id", 0);
    }

    /** The region of the X-Region-ID header, or the default one when the app has none stored yet. */
    private JsonObject region(Req r) {
        String h = r.header("X-Region-ID");
        long id = num(cat.seed, "default_region_id", 1);
        try {
            if (h != null) id = Long.parseLong(h.trim());
        } catch (NumberFormatException e) {
            id = -1;
        }
        JsonObject region = cat.region(id);
        if (region == null) throw fail(404, "region_not_found", "Region not found", "Choose your region again");
        return region;
    }

    /** The signed-in customer, with the statuses of their orders brought up to now. */
    private Customer me(Req r, boolean required) {
        Customer c = auth.customer(r, required);
        if (c != null) orders.values().stream().filter(o -> o.auid.equals(c.auid)).forEach(o -> advance(o, Auth.now()));
        return c;
    }

    // start data

    private JsonObject startup(Req r) {
        JsonObject region;
        try {
            region = region(r);
        } catch (Fail unknown) {
            region = cat.region(num(cat.seed, "default_region_id", 1));
        }
        long rid = id(region);
        List<String> items = new ArrayList<>(List.of("menu", "orders"));
        if (!cat.restaurants(rid).isEmpty()) items.add("restaurants");
        for (String type : List.of("news", "promoaction")) {
            if (list(cat.seed.getAsJsonArray("events")).stream().anyMatch(e -> type.equals(str(e, "type")))) items.add(type.equals("news") ? "news" : "promoactions");
        }
        if (bool(o(region, "points"), "enabled")) items.add("bonus_points");
        if (cat.method(region, "delivery") != null) items.add("delivery_rules");
        items.addAll(List.of("settings", "app_info"));
        List<JsonObject> regions = new ArrayList<>();
        for (JsonObject x : list(cat.seed.getAsJsonArray("regions"))) regions.add(cat.regionJson(x));
        String lang = String.valueOf(r.header("X-Language")).toLowerCase();
        lang = lang.length() >= 2 && Set.of("en", "ru", "ar").contains(lang.substring(0, 2)) ? lang.substring(0, 2) : str(cat.seed, "language");
        return obj("user_menu", obj("items", arr(items), "call_center", has(region, "phone")), "regions", arr(regions),
                "feedback_reasons", cat.seed.get("feedback_reasons"), "default_region_id", num(cat.seed, "default_region_id", 1),
                "single_restaurant", cat.restaurants(rid).size() == 1, "auth_method", str(cat.seed, "auth_method"),
                "language", lang, "hidden_fields", cat.seed.get("hidden_fields"));
    }

    private JsonObject regionSettings(Req r) {
        JsonObject region = region(r);
        Customer c = me(r, false);
        JsonObject points = o(region, "points"), promo = o(region, "promocodes"), full = cat.regionJson(region);
        return obj("points_settings", obj("max_percentage_of_order", num(points, "max_percentage_of_order", 100), "enabled", bool(points, "enabled")),
                "client", obj("points", c == null ? 0 : c.points),
                "promocodes_settings", obj("enabled", bool(promo, "enabled"), "max_count", num(promo, "max_count", Integer.MAX_VALUE)),
                "priveleges_settings", obj("enabled_concurrent_use", bool(region, "concurrent_use")),
                "id", id(region), "name", str(region, "name"), "shipping_methods", full.get("shipping_methods"));
    }

    private JsonObject stopList(long restaurant) {
        List<JsonObject> dishes = new ArrayList<>();
        for (long id : cat.stopList(restaurant)) dishes.add(obj("menu_item_id", id));
        return obj("stop_list_dishes", arr(dishes));
    }

    private static String plain(long cents) {
        return BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }

    private JsonObject banners(Req r) {
        JsonObject region = region(r);
        Customer c = me(r, false);
        boolean ordered = c != null && orders.values().stream().anyMatch(o -> o.auid.equals(c.auid) && !"cancelled".equals(str(o.json, "status")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : list(cat.seed.getAsJsonArray("banners"))) {
            JsonObject j = obj("id", id(b), "image_url", cat.img(has(b, "img") ? str(b, "img") : "banner-" + id(b)), "type", str(b, "type"),
                    "template", str(b, "template"));
            switch (str(b, "type")) {
                case "first_order" -> {
                    JsonObject p = Catalog.byId(cat.seed.getAsJsonArray("promocodes"), num(b, "promocode", 0));
                    if (ordered || p == null || promoProblem(region, p, Long.MAX_VALUE) != null) continue;
                    j.addProperty("promo_action_id", id(p));
                    j.add("constants", obj("percent", String.valueOf(num(p, "value", 0))));
                }
                case "free_delivery" -> {
                    List<JsonObject> zones = cat.zones(id(region)).stream().filter(z -> cents(str(z, "free_from")) > 0).toList();
                    if (zones.isEmpty()) continue;
                    long from = zones.stream().mapToLong(z -> cents(str(z, "free_from"))).min().orElse(0);
                    long minutes = zones.stream().mapToLong(z -> num(z, "delivery_time", 0)).min().orElse(0);
                    j.add("constants", obj("min_delivery_price", plain(from), "delivery_time", minutes + " min"));
                }
                default -> {
                    j.addProperty("linkable_type", str(b, "linkable_type"));
                    if (has(b, "event")) j.addProperty("linkable_id", num(b, "event", 0));
                    if (has(b, "page")) j.addProperty("linkable_url", cat.base + "/pages/" + str(b, "page") + "/" + id(region));
                }
            }
            out.add(j);
        }
        return obj("banners", arr(out));
    }

    /** The most ordered dishes first, then the seed's picks; hidden dishes never. */
    private JsonObject recommendations() {
        Map<Long, Long> counts = new HashMap<>();
        for (Order o : orders.values()) for (Line l : o.lines) counts.merge(id(l.item), l.count, Long::sum);
        Set<Long> ids = new LinkedHashSet<>();
        counts.entrySet().stream().sorted(Map.Entry.<Long, Long>comparingByValue().reversed()).forEach(e -> ids.add(e.getKey()));
        a(cat.seed, "recommended").forEach(e -> ids.add(e.getAsLong()));
        List<JsonObject> items = new ArrayList<>();
        for (long id : ids) {
            JsonObject item = cat.item(id);
            if (item != null && !bool(item, "hidden") && items.size() < 4) items.add(cat.itemJson(item));
        }
        return obj("menu_items", arr(items));
    }

    // geography

    private static JsonObject zones(List<JsonObject> zones) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject z : zones) out.add(Catalog.polygonJson(z));
        return obj("geo_zones", arr(out));
    }

    private Fail zoneNotFound() {
        return fail(404, "geo_zone_not_found", "We do not deliver here", "The address is outside our delivery zones");
    }

    private Fail otherRegion(JsonObject zone) {
        JsonObject other = cat.region(num(zone, "region", 0));
        return fail(422, "geo_zone_not_found", "The address is in another region", "This address is served by " + str(other, "name"))
                .meta(obj("other_region", regionRef(other)));
    }

    /** A region as other answers name it: {id, phone, name}. */
    private static JsonObject regionRef(JsonObject region) {
        return obj("id", id(region), "phone", str(region, "phone"), "name", str(region, "name"));
    }

    /**
     * The zone of the current region that holds the point (GET geo_zones/search?latitude&longitude), or the point of a seed
     * address named by city, street and building or by unconfirmed_address (every word starts a word of the address).
     */
    private JsonObject zoneOfPoint(Req r) {
        JsonObject region = region(r);
        Double lat = r.qDouble("latitude"), lon = r.qDouble("longitude");
        String named = r.q("unconfirmed_address") != null ? r.q("unconfirmed_address") : r.q("street") == null ? null
                : r.q("street") + " " + r.q("building") + " " + r.q("city");
        JsonObject a = lat != null || named == null ? null : list(geocode(named, null, 1)).stream().findFirst().orElse(null);
        if (a != null) {
            lat = dbl(a, "latitude", 0);
            lon = dbl(a, "longitude", 0);
        }
        JsonObject zone = lat == null || lon == null ? null : cat.zoneAt(lat, lon);
        if (zone == null) throw zoneNotFound();
        if (num(zone, "region", 0) != id(region)) throw otherRegion(zone);
        return obj("geo_zone", Catalog.zoneJson(zone));
    }

    private static JsonObject address(JsonObject a, boolean stringId) {
        String line = str(a, "street") + ", " + str(a, "building");
        return obj("id", stringId ? String.valueOf(id(a)) : id(a), "street", str(a, "street"), "longitude", a.get("lon"), "latitude", a.get("lat"),
                "city", str(a, "city"), "building", str(a, "building"), "addressWithState", line + ", " + str(a, "city") + ", " + str(a, "state"),
                "address", line);
    }

    /** Every word of q must start a word of the address; bbox is minLon,minLat,maxLon,maxLat. */
    private JsonArray geocode(Req r) {
        String q = r.q("q"), tag = r.q("osm_tag");
        return q == null || tag != null && !tag.equals("building") ? new JsonArray() : geocode(q, r.q("bbox"), r.qLong("limit", 20));
    }

    private JsonArray geocode(String q, String bbox, long limit) {
        JsonArray out = new JsonArray();
        double[] box = null;
        String[] b = String.valueOf(bbox).split(",");
        if (b.length == 4) {
            try {
                box = new double[] {Double.parseDouble(b[0]), Double.parseDouble(b[1]), Double.parseDouble(b[2]), Double.parseDouble(b[3])};
            } catch (NumberFormatException ignored) {
                box = null;
            }
        }
        for (JsonObject a : list(cat.seed.getAsJsonArray("addresses"))) {
            double lat = dbl(a, "lat", 0), lon = dbl(a, "lon", 0);
            if (box != null && (lon < box[0] || lat < box[1] || lon > box[2] || lat > box[3])) continue;
            List<String> words = List.of((str(a, "street") + " " + str(a, "building") + " " + str(a, "city") + " " + str(a, "state")).toLowerCase().split("[^\\p{L}\\p{N}]+"));
            boolean all = true;
            for (String t : q.toLowerCase().split("[^\\p{L}\\p{N}]+")) all &= t.isEmpty() || words.stream().anyMatch(w -> w.startsWith(t));
            if (all && out.size() < limit) out.add(address(a, true));
        }
        return out;
    }

    /** The region whose zone holds the point, else the one with the nearest centre (GET region/nearest?latitude&longitude). */
    private JsonObject nearestRegion(Req r) {
        Double lat = r.qDouble("latitude"), lon = r.qDouble("longitude");
        if (lat == null || lon == null) throw fail(400, "bad_request", "Bad request", "latitude and longitude are required");
        JsonObject zone = cat.zoneAt(lat, lon);
        JsonObject region = zone != null ? cat.region(num(zone, "region", 0)) : list(cat.seed.getAsJsonArray("regions")).stream()
                .min(Comparator.comparingDouble(g -> Catalog.meters(lat, lon, a(g, "center").get(0).getAsDouble(), a(g, "center").get(1).getAsDouble())))
                .orElseThrow();
        return regionRef(region);
    }

    private JsonObject reverse(Req r) {
        Double lat = r.qDouble("latitude"), lon = r.qDouble("longitude");
        if (lat == null || lon == null) throw fail(400, "bad_request", "Bad request", "latitude and longitude are required");
        JsonObject best = list(cat.seed.getAsJsonArray("addresses")).stream()
                .min(Comparator.comparingDouble(a -> Catalog.meters(lat, lon, dbl(a, "lat", 0), dbl(a, "lon", 0)))).orElse(null);
        if (best == null || Catalog.meters(lat, lon, dbl(best, "lat", 0), dbl(best, "lon", 0)) > 300) {
            throw fail(404, "address_not_found", "No address here", "Move the pin closer to a building");
        }
        return address(best, false);
    }

    private JsonObject restaurants(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : cat.restaurants(id(region(r)))) out.add(cat.restaurantJson(x, false));
        return obj("restaurants", arr(out));
    }

    private JsonObject markers(Req r) {
        long region = r.qLong("region_id", id(region(r)));
        String pickup = r.q("pickup_point");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : cat.restaurants(region)) {
            if (pickup != null && Boolean.parseBoolean(pickup) != bool(x, "pickup_point")) continue;
            out.add(obj("id", id(x), "network_map_pin_url", cat.img("pin"), "network_selected_map_pin_url", cat.img("pin-selected"),
                    "coordinates", Catalog.coordinates(a(x, "location")), "pickup_point", bool(x, "pickup_point")));
        }
        return obj("restaurants", arr(out));
    }

    private JsonObject restaurant(long id) {
        JsonObject x = cat.restaurant(id);
        if (x == null) throw Web.notFound("Restaurant " + id);
        return cat.restaurantJson(x, true);
    }

    // cart

    /** The zone of the current region at the point, or null (no point, outside every zone, or another region's zone). */
    private JsonObject zoneIn(JsonObject region, Double lat, Double lon) {
        JsonObject zone = lat == null || lon == null ? null : cat.zoneAt(lat, lon);
        return zone != null && num(zone, "region", 0) == id(region) ? zone : null;
    }

    private JsonObject calculator(Req r) {
        JsonObject region = region(r);
        me(r, false);
        JsonObject zone = zoneIn(region, r.qDouble("latitude"), r.qDouble("longitude"));
        return obj("function", cat.script, "server_context", cat.serverContext(region, zone));
    }

    /** As Utils.calculateDishPrice: the first master modifier replaces the dish price, the others add price times count. */
    private static long unit(Line l) {
        long unit = cents(str(l.item, "price"));
        for (Mod m : l.mods) {
            if (bool(m.modifier, "master")) {
                unit = cents(str(m.modifier, "price"));
                break;
            }
        }
        for (Mod m : l.mods) if (!bool(m.modifier, "master")) unit += cents(str(m.modifier, "price")) * m.count;
        return unit;
    }

    /** Lines in the shape of the app's JsCart menuItems, with the server's prices. */
    private static JsonArray jsLines(List<Line> lines) {
        JsonArray out = new JsonArray();
        for (Line l : lines) {
            List<JsonObject> mods = new ArrayList<>();
            for (Mod m : l.mods) {
                mods.add(obj("id", id(m.modifier), "price", str(m.modifier, "price"), "count", m.count,
                        "quantitative", bool(m.modifier, "quantitative"), "master", bool(m.modifier, "master")));
            }
            out.add(obj("id", id(l.item), "count", l.count, "price", str(l.item, "price"), "modifiers", arr(mods)));
        }
        return out;
    }

    private Fail unavailable(List<Line> valid) {
        Set<Long> seen = new LinkedHashSet<>();
        List<JsonObject> items = new ArrayList<>();
        for (Line l : valid) if (seen.add(id(l.item))) items.add(cat.itemJson(l.item));
        return fail(422, "unavailable_menu_items", "Some dishes are not available", "They were removed from the cart").with("menu_items", arr(items));
    }

    /** Why the code can't be used now for that items sum, or null. */
    private String promoProblem(JsonObject region, JsonObject p, long items) {
        long now = Auth.now();
        if (!bool(o(region, "promocodes"), "enabled")) return "Promo codes are not accepted in this region";
        if (has(p, "valid_from") && now < num(p, "valid_from", 0) || has(p, "valid_to") && now > num(p, "valid_to", 0)) return "This promo code has expired";
        if (items < cents(str(p, "min_total"))) return "The code is valid for orders from " + plain(cents(str(p, "min_total")));
        return null;
    }

    private static JsonObject promoJson(JsonObject p) {
        JsonObject g = o(p, "gift");
        boolean gift = "gift".equals(str(p, "kind"));
        return obj("id", id(p), "code", str(p, "code"), "name", str(p, "name"), "status", "active", "result", str(p, "result"),
                "discount", gift ? 0 : dbl(p, "value", 0),
                "gifts", arr(gift ? List.of(obj("id", id(g), "count", num(g, "count", 1), "price", money(cents(str(g, "price"))))) : List.of()));
    }

    private JsonObject promocode(Req r) {
        JsonObject region = region(r);
        me(r, false);
        String code = r.q("code");
        JsonObject p = code == null ? null : cat.promo(code);
        if (p == null) throw fail(404, "promocode_error", "Promo code not found", "Check the code and try again");
        String problem = promoProblem(region, p, cents(r.q("total_items")));
        if (problem != null) throw fail(422, "promocode_error", "Promo code not accepted", problem);
        return obj("promocode", promoJson(p));
    }

    private static JsonObject lineJson(Line l, Catalog cat, String key, String modsKey) {
        List<JsonObject> mods = new ArrayList<>();
        for (Mod m : l.mods) mods.add(obj("count", m.count, "modifier", cat.modifierJson(m.modifier)));
        return obj("count", l.count, key, cat.itemJson(l.item), modsKey, arr(mods));
    }

    private JsonObject validate(Req r) {
        Customer c = me(r, true);
        JsonObject region = region(r), body = r.json();
        Double lat = has(body, "latitude") ? dbl(body, "latitude", 0) : null, lon = has(body, "longitude") ? dbl(body, "longitude", 0) : null;
        JsonObject zone = zoneIn(region, lat, lon);
        Set<Long> stop = zone == null ? Set.of() : cat.stopList(num(zone, "restaurant", 0));
        List<Line> valid = new ArrayList<>();
        boolean dropped = false, priceChanged = false;
        for (JsonObject l : list(a(body, "menu_items"))) {
            JsonObject item = cat.item(id(l));
            Set<Long> allowed = item == null ? Set.of() : cat.modifiersOf(item);
            List<Mod> mods = new ArrayList<>();
            for (JsonObject m : list(a(l, "modifiers"))) {
                if (allowed.contains(id(m))) mods.add(new Mod(cat.modifier(id(m)), Math.max(1, num(m, "count", 1))));
            }
            if (item == null || bool(item, "hidden") || stop.contains(id(item)) || mods.size() != a(l, "modifiers").size()) {
                dropped = true;
                continue;
            }
            Line line = new Line(item, Math.min(Math.max(1, num(l, "count", 1)), num(item, "max_count", 99)), mods);
            priceChanged |= cents(str(l, "price")) != unit(line);
            valid.add(line);
        }
        if (dropped) throw unavailable(valid);
        if (valid.isEmpty()) throw fail(422, "insufficient_total_price", "The cart is empty", "Add something to the cart");
        JsonArray codes = new JsonArray();
        long items = 0;
        for (Line l : valid) items += unit(l) * l.count;
        for (JsonElement code : a(body, "promocodes")) {
            JsonObject p = cat.promo(code.getAsString());
            if (p != null && promoProblem(region, p, items) == null) codes.add(promoJson(p));
        }
        Totals t = Catalog.price(jsLines(valid), codes, cat.serverContext(region, zone), 0, Auth.now(), null);
        JsonObject delivery = cat.method(region, "delivery"), pickup = cat.method(region, "pickup");
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject x : cat.restaurants(id(region))) if (bool(x, "pickup_point")) points.add(Catalog.pickupPointJson(x));
        boolean canDeliver = delivery != null && (lat == null || zone != null), canPickup = pickup != null && !points.isEmpty();
        if (!canDeliver && !canPickup) throw fail(422, "no_shipping_methods", "No way to get the order", "Neither delivery nor pickup is available here");
        long min = Math.min(canDeliver ? cents(str(delivery, "min_order_price")) : Long.MAX_VALUE, canPickup ? cents(str(pickup, "min_order_price")) : Long.MAX_VALUE);
        if (t.items < min) throw fail(422, "insufficient_total_price", "Add a little more", "The minimum order is " + plain(min));
        JsonObject methods = new JsonObject();
        if (canDeliver) methods.add("delivery", obj("id", id(delivery), "payment_methods", a(delivery, "payment_methods")));
        if (canPickup) methods.add("pickup", obj("id", id(pickup), "payment_methods", a(pickup, "payment_methods"), "points", arr(points)));
        JsonObject chosen = canDeliver && !"pickup".equals(c.lastShipping) || !canPickup ? delivery : pickup;
        JsonObject payment = a(chosen, "payment_methods").contains(c.lastPayment) ? c.lastPayment : a(chosen, "payment_methods").get(0).getAsJsonObject();
        List<JsonObject> warnings = new ArrayList<>();
        if (priceChanged || cents(str(body, "total_sum")) != t.total) {
            warnings.add(obj("code", "total_sum_changed", "title", "The order total has changed", "description", "The total is now " + plain(t.total)));
        }
        long now = Auth.now();
        carts.values().removeIf(x -> x.created < now - CART_TTL);
        Cart cart = new Cart(UUID.randomUUID().toString(), c.auid, id(region), now, valid);
        carts.put(cart.id, cart);
        List<JsonObject> lines = new ArrayList<>();
        for (Line l : valid) lines.add(lineJson(l, cat, "menu_item", "cart_item_modifiers"));
        return obj("warnings", arr(warnings), "cart", obj("id", cart.id, "total_items", money(t.items), "total_discounts", money(t.discount),
                        "total_sum", money(t.total), "cart_items", arr(lines)), "shipping_methods", methods,
                "default_values", obj("payment_method", payment, "shipping_method", obj("id", id(chosen), "type", str(chosen, "type"))));
    }

    // orders

    private static String label(String status) {
        return switch (status) {
            case "not_confirmed" -> "Waiting for payment";
            case "new" -> "Accepted";
            case "being_prepared" -> "Cooking";
            case "delivering" -> "On the way";
            case "ready" -> "Ready for pickup";
            case "delivered" -> "Delivered";
            default -> "Cancelled";
        };
    }

    private static void setStatus(Order o, String status, long now) {
        o.json.addProperty("status", status);
        o.json.addProperty("status_label", label(status));
        o.json.addProperty("updated_at", now);
    }

    /** Kitchen progress by elapsed share of the zone's delivery time (or the restaurant's pickup time); points are credited on delivery. */
    private void advance(Order o, long now) {
        String status = str(o.json, "status");
        if (Set.of("not_confirmed", "cancelled", "delivered").contains(status)) return;
        long d = Math.max(60, o.duration * 60), elapsed = now - o.start;
        String next = elapsed < d / 10 ? "new" : elapsed < d * 6 / 10 ? "being_prepared" : elapsed < d ? (o.type.equals("delivery") ? "delivering" : "ready") : "delivered";
        if (!next.equals(status)) setStatus(o, next, now);
        Customer c = auth.customers.get(o.auid);
        if (next.equals("delivered") && !o.credited && c != null) {
            o.credited = true;
            auth.addPoints(c, o.pointsExpected, "Points for order No. " + str(o.json, "number"));
        }
    }

    private Order order(Customer c, long id) {
        Order o = orders.get(id);
        if (o == null || o.hidden || !o.auid.equals(c.auid)) throw fail(404, "order_not_found", "Order not found", "There is no order " + id);
        return o;
    }

    private JsonObject ordersOf(Customer c) {
        List<JsonObject> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.auid.equals(c.auid) && !o.hidden) out.add(0, o.json);
        return obj("orders", arr(out));
    }

    private JsonObject undelivered(Customer c) {
        List<JsonObject> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.auid.equals(c.auid) && !o.hidden && ACTIVE.contains(str(o.json, "status"))) out.add(obj("id", o.id));
        }
        return obj("orders", arr(out));
    }

    private JsonObject createOrder(Req r) {
        Customer c = me(r, true);
        JsonObject region = region(r), body = r.json();
        long now = Auth.now();
        carts.values().removeIf(x -> x.created < now - CART_TTL);
        Cart cart = carts.get(String.valueOf(str(body, "cart_id")));
        if (cart == null || !cart.auid.equals(c.auid) || cart.region != id(region)) throw fail(422, "cart_expired", "The cart has expired", "Check the cart once more");
        JsonObject sm = o(body, "shipping_method");
        String type = String.valueOf(str(sm, "type"));
        JsonObject method = cat.method(region, type);
        if (method == null) throw fail(422, "no_shipping_methods", "No way to get the order", "Choose delivery or pickup again");
        String payType = str(o(body, "payment_method"), "type");
        JsonObject payment = list(a(method, "payment_methods")).stream().filter(p -> str(p, "type").equals(payType)).findFirst()
                .orElseThrow(() -> fail(422, "incorrect_payment_method", "Payment method not available", "Choose another payment method"));
        JsonObject zone = null, point = null;
        long restaurant, duration;
        if (type.equals("delivery")) {
            JsonObject at = o(o(sm, "delivery_address"), "coordinates");
            zone = at == null ? null : cat.zoneAt(dbl(at, "latitude", 0), dbl(at, "longitude", 0));
            if (zone == null) throw zoneNotFound();
            if (num(zone, "region", 0) != id(region)) throw otherRegion(zone);
            if (num(o(sm, "geo_zone"), "id", -1) != id(zone)) {
                throw fail(422, "change_geo_zone", "The delivery zone has changed", "Delivery terms for this address have changed").with("geo_zone", Catalog.zoneJson(zone));
            }
            restaurant = num(zone, "restaurant", 0);
            duration = num(zone, "delivery_time", 0);
        } else {
            point = cat.restaurant(num(o(sm, "point"), "id", -1));
            if (point == null || num(point, "region", 0) != id(region) || !bool(point, "pickup_point")) {
                throw fail(422, "incorrect_restaurant", "Pickup point not available", "Choose another pickup point");
            }
            restaurant = id(point);
            duration = num(point, "pickup_time", 0);
        }
        Set<Long> stop = cat.stopList(restaurant);
        List<Line> lines = cart.lines.stream().filter(l -> !stop.contains(id(l.item))).toList();
        if (lines.size() != cart.lines.size()) throw unavailable(lines);
        Long desired = has(body, "desired_at") ? num(body, "desired_at", 0) : null;
        long utc = num(region, "utc_offset", 0);
        if (desired == null && !Catalog.isOpen(method, now, utc)) {
            int day = (int) Math.floorMod(Math.floorDiv(now + utc, 86400) + 3, 7);
            throw fail(422, "closed", type.equals("pickup") ? "Pickup is closed now" : "Delivery is closed now", "Hours today: " + Catalog.hours(method, day));
        }
        if (desired != null) {
            JsonObject ot = o(method, "order_on_time");
            boolean ok = bool(ot, "enabled") && desired >= now + num(ot, "offset_from_start", 0) * 60 - 300
                    && desired <= now + (num(ot, "count_days", 0) + 1) * 86400 && Catalog.isOpen(method, desired, utc)
                    && !(desired >= num(ot, "range_disabled_start", 1) && desired <= num(ot, "range_disabled_end", 0));
            if (!ok) throw fail(422, "incorrect_desired_at", "This time is not available", "Choose another time");
        }
        long items = 0;
        for (Line l : lines) items += unit(l) * l.count;
        JsonArray codes = new JsonArray();
        for (JsonElement code : a(body, "promocodes")) {
            JsonObject p = cat.promo(code.getAsString());
            String problem = p == null ? "Promo code " + code.getAsString() + " not found" : promoProblem(region, p, items);
            if (problem != null) throw fail(422, "promocode_error", "Promo code not accepted", problem);
            codes.add(promoJson(p));
        }
        double asked = dbl(o(body, "bonus_points"), "points_used", 0);
        Totals t = Catalog.price(jsLines(lines), codes, cat.serverContext(region, zone), asked, now, type);
        long min = zone != null ? (cents(str(zone, "min_paid")) > 0 ? cents(str(zone, "min_paid")) : cents(str(zone, "free_from")))
                : cents(str(point, "min_order_price_for_pickup"));
        if (t.total + t.used * 100 < min) throw fail(422, "insufficient_total_sum", "The order is too small", "The minimum order is " + plain(min));
        if (asked > c.points || t.used != (long) Math.floor(asked) || cents(str(body, "total_sum")) != t.total) throw totalChanged(lines, zone, t);

        Order o = new Order(c.auid, type, duration, lines, method, region, o(o(body, "payment_method"), "card"), t.used, t.expected);
        o.id = nextOrder++;
        o.start = desired == null ? now : Math.max(now, desired - duration * 60);
        List<JsonObject> orderItems = new ArrayList<>(), gifts = new ArrayList<>(), actions = new ArrayList<>();
        for (Line l : lines) orderItems.add(lineJson(l, cat, "menu_item", "order_item_modifiers"));
        for (JsonObject j : orderItems) j.addProperty("id", nextLine++);
        for (JsonObject g : list(t.gifts)) {
            JsonObject item = cat.itemJson(cat.item(Long.parseLong(str(g, "id"))));
            item.addProperty("price", str(g, "price"));
            gifts.add(obj("id", nextLine++, "count", num(g, "count", 1), "menu_item", item, "order_item_modifiers", new JsonArray()));
        }
        for (JsonObject a : list(t.actions)) {
            JsonArray ownGifts = new JsonArray();
            for (JsonObject g : list(a(a, "gifts"))) ownGifts.add(obj("id", Long.parseLong(str(g, "id")), "count", g.get("count"), "price", g.get("price")));
            actions.add(obj("id", Long.parseLong(str(a, "id")), "name", str(a, "name"), "discount", str(a, "discount"), "percent", a.get("percent"), "gifts", ownGifts));
        }
        String charge = String.valueOf(str(body, "charge")).replaceAll("\\.0+$", "");
        o.json = obj("id", o.id, "number", String.valueOf(nextNumber++), "created_at", now,
                "total_items", money(t.items), "total_sum", money(t.total), "total_discount", money(t.discount), "delivery_price", money(t.delivery),
                "promo_actions", arr(actions), "number_of_persons", has(body, "number_of_persons") ? num(body, "number_of_persons", 0) : null,
                "user_name", str(body, "user_name"), "comment", str(body, "comment"), "charge", charge.matches("\\d{1,9}") ? Integer.parseInt(charge) : null,
                "shipping_method", obj("id", id(method), "type", type, "point", point == null ? null : Catalog.pickupPointJson(point),
                        "delivery_address", zone == null ? null : o(sm, "delivery_address"), "geo_zone", zone == null ? null : Catalog.zoneJson(zone)),
                "payment_method", payment, "order_items", arr(orderItems), "gifts", arr(gifts),
                "bonus_points", obj("points_used", String.valueOf(t.used), "points_expected", String.valueOf(t.expected)), "desired_at", desired);
        boolean online = Set.of("online_card", "google_pay").contains(payType);
        setStatus(o, online ? "not_confirmed" : "new", now);
        orders.put(o.id, o);
        auth.addPoints(c, -t.used, "Points spent on order No. " + str(o.json, "number"));
        c.lastPayment = payment;
        c.lastShipping = type;
        carts.remove(cart.id);
        return obj("order", o.json);
    }

    /** total_sum_changed with the server's prices (CreateOrderError: calculated_order and geo_zone). */
    private Fail totalChanged(List<Line> lines, JsonObject zone, Totals t) {
        List<JsonObject> items = new ArrayList<>();
        for (Line l : lines) {
            List<JsonObject> mods = new ArrayList<>();
            for (Mod m : l.mods) mods.add(obj("id", id(m.modifier), "price", str(m.modifier, "price")));
            items.add(obj("id", id(l.item), "price", str(l.item, "price"), "modifiers", arr(mods)));
        }
        return fail(422, "total_sum_changed", "The order total has changed", "The total is now " + plain(t.total))
                .with("calculated_order", obj("cart_items", arr(items))).with("geo_zone", zone == null ? null : Catalog.zoneJson(zone));
    }

    private Object deleteOrder(Customer c, long id) {
        Order o = order(c, id);
        if (!Set.of("delivered", "cancelled").contains(str(o.json, "status"))) {
            setStatus(o, "cancelled", Auth.now());
            auth.addPoints(c, o.pointsUsed, "Points returned for order No. " + str(o.json, "number"));
        }
        o.hidden = true;
        return null;
    }

    /** A new order with the same content for an unpaid one; the unpaid one is cancelled. */
    private JsonObject cloneOrder(Order old) {
        if (!"not_confirmed".equals(str(old.json, "status"))) throw fail(422, "order_not_clonable", "The order can't be repeated", "Only an unpaid order is paid again");
        long now = Auth.now();
        Order o = old.copy();
        o.id = nextOrder++;
        o.start = now;
        o.json.addProperty("id", o.id);
        o.json.addProperty("number", String.valueOf(nextNumber++));
        o.json.addProperty("created_at", now);
        setStatus(o, "not_confirmed", now);
        setStatus(old, "cancelled", now);
        old.hidden = true;
        orders.put(o.id, o);
        return obj("order", o.json);
    }

    private Payment lastPayment(long order) {
        Payment last = null;
        for (Payment p : payments.values()) if (p.order == order) last = p;
        return last;
    }

    private Payment newPayment(Order o, String kind) {
        String type = str(o(o.json, "payment_method"), "type");
        if (!kind.equals(type)) throw fail(422, "payment_not_needed", "Nothing to pay online", "The order is paid " + type);
        if (!"not_confirmed".equals(str(o.json, "status"))) throw fail(422, "already_paid", "The order is paid", "The order needs no payment");
        Payment p = new Payment("pay-" + nextPayment++, o.id, kind);
        payments.put(p.id, p);
        return p;
    }

    private JsonObject startPayment(Order o) {
        long now = Auth.now();
        if (!has(o.json, "desired_at") && !Catalog.isOpen(o.method, now, num(o.region, "utc_offset", 0))) {
            throw fail(422, "closed", "We are closed now", "The order can't be paid while we are closed");
        }
        Payment p = newPayment(o, "online_card");
        return obj("id", p.id, "form_url", cat.base + "/pay/" + p.id);
    }

    private JsonObject paymentStatus(Order o) {
        Payment p = lastPayment(o.id);
        return obj("status", p != null ? p.status : "not_confirmed".equals(str(o.json, "status")) ? "in_progress" : "success");
    }

    private JsonObject googlePay(Order o, JsonObject body) {
        if (str(body, "payment_token") == null || str(body, "payment_token").isBlank()) throw fail(422, "invalid_payment_token", "Payment failed", "No payment token");
        Payment p = newPayment(o, "google_pay");
        return obj("id", p.id, "status", p.status, "order_id", o.id, "updated_at", p.updated);
    }

    /** The billing side: a payment changes only through these (the test hooks of Backend). */
    void settle(long orderId, boolean paid) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("No order " + orderId);
        Payment p = lastPayment(orderId);
        if (p == null) p = newPayment(o, str(o(o.json, "payment_method"), "type"));
        p.status = paid ? "success" : "failure";
        p.updated = Auth.now();
        if (!paid || !"not_confirmed".equals(str(o.json, "status"))) return;
        Long desired = has(o.json, "desired_at") ? num(o.json, "desired_at", 0) : null;
        o.start = desired == null ? p.updated : Math.max(p.updated, desired - o.duration * 60);
        setStatus(o, "new", p.updated);
        Customer c = auth.customers.get(o.auid);
        if (c != null && p.kind.equals("online_card") && (o.card == null || !has(o.card, "id"))) {
            c.cards.add(obj("id", "card-" + nextCard++, "label", String.format("**** %04d", random.nextInt(10000))));
        }
    }

    private Object deleteCard(Customer c, JsonObject body) {
        String id = has(body, "id") ? str(body, "id") : str(body, "card_id");
        if (!c.cards.removeIf(card -> str(card, "id").equals(id))) throw fail(404, "card_not_found", "Card not found", "There is no such card");
        return null;
    }

    // account, events

    private JsonObject pointHistories(Customer c, Req r) {
        long size = Math.max(1, r.qLong("page_size", 20)), page = Math.max(1, r.qLong("page", 1));
        List<JsonObject> all = new ArrayList<>(c.history);
        java.util.Collections.reverse(all);
        return obj("point_histories", arr(all.subList((int) Math.min(all.size(), (page - 1) * size), (int) Math.min(all.size(), page * size))),
                "page_size", size, "page_number", page, "total_pages", (all.size() + size - 1) / size, "total_entries", all.size());
    }

    private Object pushToken(Req r) {
        Customer c = me(r, false);
        String token = str(r.json(), "token");
        if (token == null || token.isBlank()) throw fail(422, "invalid_token", "No token", "The push token is empty");
        pushTokens.put(r.header("X-User-UUID"), obj("token", token, "auid", c == null ? null : c.auid, "platform", r.header("X-Platform")));
        return null;
    }

    private JsonObject feedback(Req r) {
        Customer c = me(r, false);
        Map<String, String> fields = new HashMap<>();
        int files = 0;
        JsonObject system = null;
        for (Part p : r.multipart()) {
            if (p.filename() != null) {
                if (p.type() == null || !p.type().startsWith("image/")) throw fail(422, "invalid_attachment", "Wrong file", "Only pictures can be attached");
                files++;
            } else if ("system_info".equals(p.name())) {
                system = JsonParser.parseString(new String(p.data(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            } else {
                fields.put(p.name(), p.text());
            }
        }
        String reason = fields.get("reason_code");
        if (list(cat.seed.getAsJsonArray("feedback_reasons")).stream().noneMatch(x -> str(x, "code").equals(reason))) {
            throw fail(422, "invalid_reason", "Choose a topic", "Unknown feedback topic");
        }
        if (fields.get("message") == null || fields.get("message").isBlank()) throw fail(422, "empty_message", "Write a message", "The message is empty");
        if (files > 3) throw fail(422, "too_many_attachments", "Too many files", "Attach at most 3 pictures");
        JsonObject f = obj("id", feedbacks.size() + 1, "reason_code", reason, "reason_title", fields.get("reason_title"), "email", fields.get("email"),
                "message", fields.get("message"), "system_info", system, "attachments", files, "auid", c == null ? null : c.auid);
        feedbacks.add(f);
        return obj("feedback", obj("id", num(f, "id", 0), "attachments", files));
    }

    private Object deleteAccount(Customer c) {
        orders.values().stream().filter(o -> o.auid.equals(c.auid)).forEach(o -> o.hidden = true);
        auth.delete(c);
        return null;
    }

    private JsonObject eventJson(JsonObject e) {
        String img = cat.img(str(e, "img"));
        return obj("id", id(e), "event_type", str(e, "type"), "title", str(e, "title"), "description", str(e, "description"),
                "created_at", num(e, "created_at", 0), "images", arr(List.of(obj("thumb_url", img, "main_url", img))));
    }

    /** event_type is news or promoaction; pages count from 1. */
    private JsonObject events(Req r) {
        String type = r.q("event_type");
        long size = Math.max(1, r.qLong("page_size", 20)), page = Math.max(1, r.qLong("page", 1));
        List<JsonObject> all = list(cat.seed.getAsJsonArray("events")).stream().filter(e -> type == null || type.equals(str(e, "type")))
                .sorted(Comparator.comparingLong((JsonObject e) -> num(e, "created_at", 0)).reversed()).map(this::eventJson).toList();
        return obj("events", arr(all.subList((int) Math.min(all.size(), (page - 1) * size), (int) Math.min(all.size(), page * size))),
                "page_number", page, "page_size", size, "total_pages", (all.size() + size - 1) / size, "total_entries", all.size());
    }

    private JsonObject event(long id) {
        JsonObject e = Catalog.byId(cat.seed.getAsJsonArray("events"), id);
        if (e == null) throw Web.notFound("Event " + id);
        return obj("event", eventJson(e));
    }

    // pages opened in the app's web views

    Page page(Req r, String[] s) {
        if (s.length == 3 && s[1].equals("pay")) {
            Payment p = payments.get(s[2]);
            if (p == null) throw Web.notFound("Payment " + s[2]);
            JsonObject order = orders.get(p.order).json;
            return Page.html("Payment for order No. " + str(order, "number"), "<p>Amount: " + str(order, "total_sum") + "</p><p>Status: " + p.status
                    + "</p><p>The bank has not answered yet.</p><p><a href=\"/payments/return?payment=" + p.id + "\">Back to the shop</a></p>");
        }
        if (s.length == 3 && s[1].equals("payments") && s[2].equals("return")) {
            Payment p = payments.get(String.valueOf(r.q("payment")));
            return Page.html("Payment", "<p>Status: " + (p == null ? "unknown" : p.status) + "</p>");
        }
        if (s.length == 3 && s[1].equals("pages") && s[2].equals("privacy")) {
            return Page.html("Privacy policy", "<p>The shop keeps your name, phone number, addresses and orders to take and deliver"
                    + " your orders, and hands them to no one else. Deleting your account in the app deletes them.</p>");
        }
        if (s.length == 3 && s[1].equals("pages") && s[2].equals("licence")) {
            return Page.html("Licence agreement", "<p>You may use the app to order from this shop. It is given as it is;"
                    + " prices, menus and delivery terms are those the shop shows when you order.</p>");
        }
        if (s.length == 4 && s[1].equals("pages") && s[2].equals("delivery")) {
            JsonObject region = s[3].matches("\\d{1,9}") ? cat.region(Long.parseLong(s[3])) : null;
            if (region == null) throw Web.notFound("Region " + s[3]);
            StringBuilder b = new StringBuilder("<table border=\"1\"><tr><th>Zone</th><th>Time</th><th>Price</th><th>Free from</th><th>Minimum</th></tr>");
            for (JsonObject z : cat.zones(id(region))) {
                b.append(String.format("<tr><td>%s</td><td>%d min</td><td>%s</td><td>%s</td><td>%s</td></tr>", esc(str(z, "name")),
                        num(z, "delivery_time", 0), str(z, "delivery_price"), str(z, "free_from"), str(z, "min_paid")));
            }
            return Page.html("Delivery in " + esc(str(region, "name")), b.append("</table>").toString());
        }
        throw Web.notFound("Page " + r.path);
    }
}
