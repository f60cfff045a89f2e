/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): the HTTP server.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's HTTP server on a free loopback port; {@link #url()} is its base address,
 * "http://127.0.0.1:PORT", which the app's server settings point at.
 * <p>A request is routed by endpoint and action: the endpoint is the path's last segment
 * without ".ashx" ("/Order.ashx" is "Order", "/Interface//HouseInterface.ashx" is
 * "HouseInterface", "/FeedBack.aspx" is "FeedBack.aspx"), the action is the parameter
 * {@code action}, or {@code cmd} on the WMS host ("" for none); both are matched ignoring
 * case. Parts register their pairs:
 * <pre>
 * s.on("Order", "userlogin", r -&gt; ...);           // open: no session needed
 * s.onAuth("basedata", "GetUserList", r -&gt; ...);   // needs a known {@code token}
 * s.on("HouseInterface", "QueryAllProductSource", r -&gt; Reply.raw(rows));
 * </pre>
 * An onAuth action answers errcode "-502" "登录超时" to an unknown or missing token, and gives
 * the handler the session's user in {@link Req#user()}. An unknown pair answers errcode "-1"
 * "unknown action endpoint/action". Handlers run one at a time, holding the store's lock.
 */
public final class Server {
    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    public Server(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Registers an action that needs no session. Each action belongs to one part. */
    public Server on(String endpoint, String action, Handler h) {
        if (routes.putIfAbsent(key(endpoint, action), h) != null) {
            throw new IllegalStateException("registered twice: " + endpoint + "/" + action);
        }
        return this;
    }

    /** Registers an action that needs the {@code token} of a session. */
    public Server onAuth(String endpoint, String action, Handler h) {
        return on(endpoint, action, r -> {
            r.user = store.userOfToken(r.p("token"));
            return r.user == null ? Reply.fail("-502", "登录超时") : h.handle(r);
        });
    }

    private static String key(String endpoint, String action) {
        return (endpoint + "/" + action).toLowerCase();
    }

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        try {
            Req r = new Req(ex, store);
            String path = ex.getRequestURI().getPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1).replaceAll("(?i)\\.ashx$", "");
            String key = key(endpoint, r.p("action", r.p("cmd", "")));
            Handler h = routes.get(key);
            if (h == null) {
                result = Reply.fail("-1", "unknown action " + key);
            } else {
                synchronized (store) {
                    result = h.handle(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = Reply.fail("-1", e.getMessage() != null ? e.getMessage() : e.toString());
        }
        byte[] bytes = Reply.text(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", Reply.type(result));
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
