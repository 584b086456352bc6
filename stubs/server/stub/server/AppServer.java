package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, the API server behind http://api.example (the host that
 * com.app.config.AppConfig names). The real server can't be had; this one serves the paths the
 * app's jobs call, on its own in-memory store (Store), with a plain JDK HttpServer.
 *
 * How it is reached: the app keeps its hosts; the JVM's proxy setting (http.proxyHost=localhost,
 * http.proxyPort=port) sends them here. Proxied request lines carry absolute URIs
 * ("POST http://api.example/user/login.gy HTTP/1.1"); only the URI's path is dispatched on.
 *
 * What it reads: each request's parameters from the query string and from the body, either form
 * encoded, multipart (uploads; file parts are kept) or a JSON object. The path may end in the
 * ".gy" suffix. The session is named by a "token" or "sessionId" parameter, header or cookie.
 *
 * What it answers, as com.yy.util.http.RequestHelper reads it: {"code":0,"msg":"","data":{...}}
 * with data in the shape of the path's response class (Gson field names); a refusal is
 * {"code":N,"msg":text}, which the app gets as onFailure(path, null, N, text). Code -99 answers a
 * request that needs a session and names none (or an ended one: logged in elsewhere).
 *
 * Uploaded files are kept and served back at /files/<name> (answered as absolute URLs on the host
 * the app addressed, so they come back through the same proxy setting). Verification codes "sent
 * by SMS" are printed to stdout.
 *
 * Users are unpaid; only a test's own call to {@link #setPaid} makes one paid. An unpaid man may
 * greet anyone but write only to a member who wrote to him first (Routes.canWrite); otherwise the
 * answer carries the pay page, as the chat screens expect.
 */
public final class AppServer {

    public static final int DEFAULT_PORT = 8089;

    final Store store = new Store();
    final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    /** One path's work: reads the request, answers the response object (JsonObject). */
    interface Handler {
        Object handle(Req r);
    }

    /** An answer that the app's HTTP layer passes to onFailure(path, error, code, msg). */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(4));
        Routes.register(this);
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    public AppServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Points the JVM's plain-http traffic at this server (the app's hosts stay as named). */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    // ---------------------------------------------------------------- test-only calls

    /** Test-only: makes a user paid (monthly service and VIP) or unpaid again. */
    public void setPaid(String uid, boolean paid) {
        synchronized (store) {
            Store.Acc a = store.users.get(uid);
            if (a == null) throw new IllegalArgumentException("no user " + uid);
            a.paid = paid;
        }
    }

    /** Test-only: the last verification code "sent by SMS" to this number. */
    public String sentCode(String mobile) {
        synchronized (store) {
            return store.codes.get(mobile);
        }
    }

    /** Test-only: the store, for checks. */
    public Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        AppServer s = new AppServer(port).start();
        System.out.println("app server stand-in on http://127.0.0.1:" + s.port()
                + " (use it as http proxy for http://api.example)");
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path == null || path.isEmpty()) path = "/";
            path = path.replaceAll("/{2,}", "/");
            if (path.endsWith(".gy")) path = path.substring(0, path.length() - 3);
            if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                byte[] data;
                synchronized (store) {
                    data = store.files.get(path.substring(7));
                }
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data,
                        "application/octet-stream");
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "{\"code\":404,\"msg\":\"no such path\"}".getBytes(StandardCharsets.UTF_8),
                        "application/json; charset=utf-8");
                return;
            }
            Req r = new Req(this, path, ex);
            Object out;
            try {
                synchronized (store) {
                    r.me = store.session(r.s("token", "sessionId"));
                    out = h.handle(r);
                }
            } catch (Fail f) {
                JsonObject o = new JsonObject();
                o.addProperty("code", f.code);
                o.addProperty("msg", f.getMessage());
                send(ex, 200, gson.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
                return;
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", 0);
            o.addProperty("msg", "");
            o.add("data", out == null ? new JsonObject() : out instanceof JsonElement ? (JsonElement) out : gson.toJsonTree(out));
            send(ex, 200, gson.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** An uploaded file part. */
    static final class Part {
        final String fileName;
        final byte[] data;
        /** The host the upload was addressed to (Req.base), under which the kept file is served. */
        final String base;

        Part(String fileName, byte[] data, String base) {
            this.fileName = fileName;
            this.data = data;
            this.base = base;
        }
    }

    /** One request: its parameters, uploaded files and the session's user (may be null). */
    static final class Req {
        final AppServer server;
        final String path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        /** The host the app addressed (its base URL), for the page URLs answered. */
        final String base;
        Store.Acc me;

        Req(AppServer server, String path, HttpExchange ex) throws IOException {
            this.server = server;
            this.path = path;
            String host = ex.getRequestURI().getHost() != null ? ex.getRequestURI().getHost()
                    : ex.getRequestHeaders().getFirst("Host");
            this.base = "http://" + (host == null ? "api.example" : host);
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            if (type.startsWith("multipart/")) {
                multipart(body, type);
            } else if (type.contains("json") || (body.length > 0 && body[0] == '{')) {
                JsonObject o = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                }
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
            for (String name : new String[]{"token", "sessionId"}) {
                String h = ex.getRequestHeaders().getFirst(name);
                if (h != null && !p.containsKey(name)) p.put(name, h);
            }
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String c : cookie.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && !p.containsKey(kv[0])) p.put(kv[0], kv[1]);
                }
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }

        private void multipart(byte[] body, String type) {
            String b = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    String fn = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    files.put(name, new Part(fn, data, base));
                } else {
                    p.put(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        String base() {
            return base;
        }

        /** The first non-empty of the named parameters, or "". */
        String s(String... names) {
            for (String n : names) {
                String v = p.get(n);
                if (v != null && !v.isEmpty() && !"null".equals(v)) return v;
            }
            return "";
        }

        int i(String name, int def) {
            String v = s(name);
            try {
                return v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A parameter that holds a JSON object (nested objects are posted as JSON). */
        JsonObject obj(String name) {
            String v = s(name);
            if (v.isEmpty()) return null;
            try {
                JsonElement e = JsonParser.parseString(v);
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        JsonArray arr(String name) {
            String v = s(name);
            if (v.isEmpty()) return null;
            try {
                JsonElement e = JsonParser.parseString(v);
                return e.isJsonArray() ? e.getAsJsonArray() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** The session's user; a request that needs one and names none gets -99 (log in again). */
        Store.Acc me() {
            if (me == null) throw new Fail(-99, "登录已失效，请重新登录");
            return me;
        }

        /** The member a request is about (uid parameter). */
        Store.Acc other() {
            Store.Acc a = server.store.users.get(s("uid", "userId", "toUid", "memberId", "id"));
            if (a == null) throw new Fail(-1, "用户不存在");
            return a;
        }

        /** The first uploaded file part (or the named one). */
        Part file(String... names) {
            for (String n : names) if (files.containsKey(n)) return files.get(n);
            return files.isEmpty() ? null : files.values().iterator().next();
        }
    }
}
