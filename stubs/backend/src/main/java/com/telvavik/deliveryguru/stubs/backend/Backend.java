// Stand-in of the app's backend: one loopback HTTP server with the API (/api/), the auth service (/auth/), payment pages and pictures.
package com.telvavik.deliveryguru.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telvavik.deliveryguru.stubs.backend.Web.Fail;
import com.telvavik.deliveryguru.stubs.backend.Web.Page;
import com.telvavik.deliveryguru.stubs.backend.Web.Req;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Serves the API under /api/ and the auth service under /auth/ on 127.0.0.1, from the seed data in its resources and
 * the state built by the requests. Tests drive the parts no request may change: {@link #markPaid}, {@link #markFailed},
 * and read the code sent to a phone with {@link #lastCodeFor}.
 */
public final class Backend {
    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);

    private final HttpServer server;
    private final ExecutorService executor;
    private final Auth auth;
    private final Shop shop;
    private final Object lock = new Object();

    private Backend(HttpServer server) {
        this.server = server;
        Catalog catalog = new Catalog("http://127.0.0.1:" + server.getAddress().getPort());
        auth = new Auth(Web.num(catalog.seed, "welcome_points", 0));
        shop = new Shop(catalog, auth);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port). */
    public static Backend start(int port) {
        try {
            Backend backend = new Backend(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The code last sent to this phone and not used yet, or null. */
    public String lastCodeFor(String phone) {
        synchronized (lock) {
            return auth.lastCodeFor(phone);
        }
    }

    /** The bank confirms the order's online payment: the payment succeeds and the kitchen takes the order. */
    public void markPaid(long orderId) {
        synchronized (lock) {
            shop.settle(orderId, true);
        }
    }

    /** The bank declines the order's online payment. */
    public void markFailed(long orderId) {
        synchronized (lock) {
            shop.settle(orderId, false);
        }
    }

    private void handle(HttpExchange x) throws IOException {
        Object answer;
        try {
            Req r = new Req(x);
            synchronized (lock) {
                answer = route(r);
            }
        } catch (Fail f) {
            answer = f;
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Web.fail(500, "internal_error", "Server error", String.valueOf(e.getMessage()));
        }
        respond(x, answer);
    }

    private Object route(Req r) {
        String p = r.path;
        if (p.startsWith("/api/") || p.startsWith("/auth/")) {
            if (r.header("X-User-UUID") == null) throw Web.fail(400, "missing_uuid", "Unknown device", "The X-User-UUID header is missing");
            return p.startsWith("/api/") ? shop.handle(r, p.substring(5)) : auth.handle(r, p.substring(6));
        }
        String[] s = p.split("/");
        if (!r.method.equals("GET")) throw Web.notFound("Path " + p);
        return s.length == 3 && s[1].equals("img") && s[2].endsWith(".png") ? picture(s[2]) : shop.page(r, s);
    }

    private static void respond(HttpExchange x, Object answer) throws IOException {
        int status = 200;
        byte[] bytes = null;
        String type = "application/json; charset=utf-8";
        if (answer instanceof Fail f) {
            status = f.status;
            bytes = Web.GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } else if (answer instanceof Page page) {
            bytes = page.bytes;
            type = page.type;
        } else if (answer != null) {
            bytes = Web.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } else {
            status = 204;
        }
        x.getResponseHeaders().set("Date", HTTP_DATE.format(Instant.now()));
        if (bytes != null) x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            try (OutputStream out = x.getResponseBody()) {
                out.write(bytes);
            }
        }
        x.close();
    }

    /** A plain picture for every image URL the data names (a colour taken from the name). */
    private static Page picture(String name) {
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f)));
        g.fillRect(0, 0, 320, 200);
        g.setColor(new Color(255, 255, 255, 120));
        g.fillOval(110, 50, 100, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Page("image/png", out.toByteArray());
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[backend] listening on " + backend.baseUrl() + " (API " + backend.baseUrl() + "/api/, auth "
                + backend.baseUrl() + "/auth/)");
    }
}
