// Stand-in of the app's auth service: phone codes, access and refresh tokens, customer accounts.
package com.telvavik.deliveryguru.stubs.backend;

import static com.telvavik.deliveryguru.stubs.backend.Web.fail;
import static com.telvavik.deliveryguru.stubs.backend.Web.obj;
import static com.telvavik.deliveryguru.stubs.backend.Web.str;

import com.google.gson.JsonObject;
import com.telvavik.deliveryguru.stubs.backend.Web.Fail;
import com.telvavik.deliveryguru.stubs.backend.Web.Req;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

final class Auth {
    static final long RETRY_SECONDS = 60, CODE_TTL = 300, AUTH_TTL = 3600, REFRESH_TTL = 30L * 86400;
    static final int MAX_ATTEMPTS = 3;

    static final class Customer {
        final String auid, phone;
        String name;
        long points;
        final List<JsonObject> cards = new ArrayList<>(), history = new ArrayList<>();
        JsonObject lastPayment;
        String lastShipping;

        Customer(String auid, String phone) {
            this.auid = auid;
            this.phone = phone;
        }
    }

    private static final class Code {
        final String id, phone, code;
        final long created;
        int attempts;

        Code(String id, String phone, String code, long created) {
            this.id = id;
            this.phone = phone;
            this.code = code;
            this.created = created;
        }
    }

    private record Token(String auid, long expires, String refresh) {
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Token> access = new HashMap<>(), refresh = new HashMap<>();
    final Map<String, Customer> customers = new HashMap<>();
    private final long welcomePoints;
    private long nextHistoryId = 1;

    Auth(long welcomePoints) {
        this.welcomePoints = welcomePoints;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    Object handle(Req r, String path) {
        String[] s = path.split("/");
        return switch (r.method + " " + path) {
            case "POST codes" -> requestCode(r.json());
            case "POST tokens/refresh" -> refresh(r.form().get("refresh_token"));
            case "POST tokens/revoke" -> revoke(r.form().get("refresh_token"));
            default -> {
                if (r.method.equals("POST") && s.length == 3 && s[0].equals("codes") && s[2].equals("confirm")) yield confirm(s[1], r.form());
                throw Web.notFound("Auth path " + path);
            }
        };
    }

    /** Body as the app's SmsRequest: phone, client_id, uid, ts (server time, seconds), signature. */
    private JsonObject requestCode(JsonObject body) {
        String phone = digits(str(body, "phone"));
        if (str(body, "client_id") == null || str(body, "client_id").isBlank() || str(body, "signature") == null
                || str(body, "signature").isBlank() || Math.abs(now() - Web.num(body, "ts", 0)) > 3600) {
            throw fail(403, "invalid_client", "Unknown client", "The request is not signed by a known client");
        }
        if (phone.length() < 10 || phone.length() > 15) throw fail(422, "invalid_phone", "Wrong number", "Check the phone number");
        for (Code c : codes.values()) {
            if (c.phone.equals(phone) && now() - c.created < RETRY_SECONDS) {
                throw fail(429, "already_sent", "Code already sent", "A new code can be asked for in " + (RETRY_SECONDS - (now() - c.created)) + " s");
            }
        }
        codes.values().removeIf(c -> c.phone.equals(phone));
        Code c = new Code(token(8), phone, String.format("%04d", random.nextInt(10000)), now());
        codes.put(c.id, c);
        System.out.println("[backend] code for +" + phone + ": " + c.code);
        return obj("id", c.id, "retry", RETRY_SECONDS);
    }

    private JsonObject confirm(String id, Map<String, String> form) {
        Code c = codes.get(id);
        if (c == null || !c.phone.equals(digits(form.get("phone")))) throw fail(422, "expired_code", "Code expired", "Ask for a new code");
        if (now() - c.created > CODE_TTL) {
            codes.remove(id);
            throw fail(422, "expired_code", "Code expired", "Ask for a new code");
        }
        if (c.attempts >= MAX_ATTEMPTS) throw fail(422, "exceeded_attempts", "Too many attempts", "Ask for a new code");
        if (!c.code.equals(String.valueOf(form.get("code")).trim())) {
            c.attempts++;
            throw fail(422, "incorrect_code", "Wrong code", (MAX_ATTEMPTS - c.attempts) + " attempts left");
        }
        codes.remove(id);
        Customer customer = customers.values().stream().filter(x -> x.phone.equals(c.phone)).findFirst().orElse(null);
        if (customer == null) {
            customer = new Customer(java.util.UUID.randomUUID().toString(), c.phone);
            customers.put(customer.auid, customer);
            addPoints(customer, welcomePoints, "Welcome bonus");
        }
        String name = form.get("name");
        if (name != null && !name.isBlank()) customer.name = name.trim();
        String refreshToken = token(24);
        refresh.put(refreshToken, new Token(customer.auid, now() + REFRESH_TTL, refreshToken));
        return obj("refresh_token", refreshToken, "auth_token", issue(customer.auid, refreshToken), "AUID", customer.auid);
    }

    private String issue(String auid, String refreshToken) {
        String t = token(24);
        access.put(t, new Token(auid, now() + AUTH_TTL, refreshToken));
        return t;
    }

    private JsonObject refresh(String refreshToken) {
        Token t = refreshToken == null ? null : refresh.get(refreshToken);
        if (t == null || t.expires < now() || !customers.containsKey(t.auid)) {
            throw fail(401, "invalid_refresh_token", "Session expired", "Sign in again");
        }
        return obj("auth_token", issue(t.auid, refreshToken));
    }

    /** Revoking an unknown token is not an error (as token revocation usually answers). */
    private Object revoke(String refreshToken) {
        if (refreshToken != null && refresh.remove(refreshToken) != null) access.values().removeIf(t -> refreshToken.equals(t.refresh));
        return null;
    }

    /** The customer of the bearer token; a missing token is an error only when required, a bad one always. */
    Customer customer(Req r, boolean required) {
        String h = r.header("Authorization");
        if (h == null || h.isBlank()) {
            if (required) throw new Fail(401, "invalid_auth_token", "Not signed in", "Sign in to continue");
            return null;
        }
        Token t = access.get(h.replaceFirst("(?i)^Bearer\\s+", "").trim());
        if (t == null || t.expires < now() || !customers.containsKey(t.auid)) {
            throw new Fail(401, "invalid_auth_token", "Session expired", "The access token is not valid");
        }
        return customers.get(t.auid);
    }

    void delete(Customer c) {
        customers.remove(c.auid);
        access.values().removeIf(t -> t.auid.equals(c.auid));
        refresh.values().removeIf(t -> t.auid.equals(c.auid));
    }

    void addPoints(Customer c, long points, String message) {
        if (points == 0) return;
        c.points += points;
        c.history.add(obj("revision", points, "message", message, "id", nextHistoryId++, "created_at", now()));
    }

    String lastCodeFor(String phone) {
        String p = digits(phone);
        return codes.values().stream().filter(c -> c.phone.equals(p)).map(c -> c.code).findFirst().orElse(null);
    }
}
