// Backend stand-in: the app's server on this machine (http 127.0.0.1:80, https 127.0.0.1:443) for every
// host name the app calls; the path picks the endpoint, answers are computed from in-memory state seeded
// from stubs/backend/seed.json. Start: java -cp <test classes>:<gson> backendstub.BackendServer [dir] [httpPort] [httpsPort]
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static backendstub.Json.o;
import static backendstub.Json.s;

/**
 * Handles each request against one shared JSON state, which __test/reset replaces with a fresh
 * deep copy of the seed and __test/state reads or merges into. serve strips leading and trailing
 * slashes from the path, builds a Req whose body is parsed on first use as multipart, form or
 * JSON, and turns any exception into a 500 JSON answer. dispatch is synchronized, so handlers
 * change state one request at a time. Outside __test paths it first fails any path starting with a
 * key of test_failures; otherwise the first route in registration order whose method, segment
 * count and literal segments match answers, and an unmatched request gets 404.
 */
public final class BackendServer {

    /** One request: path parameters, query, and the body read as JSON, form or multipart. */
    static final class Req {
        final String method;
        final String path;
        final boolean https;
        final String host;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final byte[] raw;
        final String contentType;
        private JsonElement body;

        Req(String method, String path, boolean https, String host, String rawQuery, byte[] raw, String contentType) {
            this.method = method;
            this.path = path;
            this.https = https;
            this.host = host;
            this.raw = raw;
            this.contentType = contentType == null ? "" : contentType;
            if (rawQuery != null) query.putAll(form(rawQuery));
        }

        String p(String name) {
            return params.get(name);
        }

        String q(String name) {
            return query.getOrDefault(name, "");
        }

        /** The body as sent: a JSON value, or an object of form / multipart fields. */
        JsonElement bodyElement() {
            if (body == null) {
                String text = new String(raw, StandardCharsets.UTF_8);
                Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
                if (contentType.startsWith("multipart/") && boundary.find()) {
                    body = multipart(raw, boundary.group(1));
                } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
                    body = Json.el(form(text));
                } else {
                    body = Json.parse(text);
                }
            }
            return body;
        }

        JsonObject body() {
            JsonElement e = bodyElement();
            return e.isJsonObject() ? e.getAsJsonObject() : o("body", e);
        }

        /** A URL the app can open: paths served here get this request's scheme and host. */
        String abs(String url) {
            return url.startsWith("/") ? (https ? "https://" : "http://") + host + url : url;
        }

        String lang() {
            return q("lang").isEmpty() ? "en" : q("lang");
        }
    }

    static final class Res {
        final int code;
        final String type;
        final byte[] bytes;

        Res(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }
    }

    interface Handler {
        /** A JsonElement (answered with 200) or a Res. */
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(Req r) {
            String[] segs = r.path.split("/");
            if (!method.equals(r.method) || segs.length != parts.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    if (segs[i].isEmpty()) return false;
                    found.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                } else if (!parts[i].equals(segs[i])) {
                    return false;
                }
            }
            r.params.putAll(found);
            return true;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();
    static Path dir;
    static JsonObject seed;
    static JsonObject state;

    static void on(String method, String pattern, Handler handler) {
        ROUTES.add(new Route(method, pattern, handler));
    }

    public static void main(String[] args) throws Exception {
        dir = Paths.get(args.length > 0 ? args[0] : "stubs/backend");
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        int httpsPort = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        seed = Json.parse(new String(Files.readAllBytes(dir.resolve("seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        state = seed.deepCopy();
        routes();

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
        http.createContext("/", ex -> serve(ex, false));
        http.setExecutor(Executors.newCachedThreadPool());

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir.resolve("tls/server.p12").toFile())) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", ex -> serve(ex, true));
        https.setExecutor(Executors.newCachedThreadPool());

        http.start();
        https.start();
        System.out.println("Backend stand-in ready: http 127.0.0.1:" + httpPort + ", https 127.0.0.1:" + httpsPort);
    }

    private static void routes() {
        on("POST", "__test/state", r -> {
            Json.merge(state, r.body());
            return o("success", true);
        });
        on("GET", "__test/state", r -> state);
        on("POST", "__test/reset", r -> {
            state = seed.deepCopy();
            return o("success", true);
        });
        on("GET", "files/{name}", BackendServer::file);
        AppApi.routes();
        JobsApi.routes();
        TimeApi.routes();
        OnboardingApi.routes();
    }

    private static void serve(HttpExchange ex, boolean https) throws IOException {
        Res res;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            byte[] raw = ex.getRequestBody().readAllBytes();
            Req r = new Req(ex.getRequestMethod(), path, https, host == null ? "localhost" : host,
                    ex.getRequestURI().getRawQuery(), raw, ex.getRequestHeaders().getFirst("Content-Type"));
            res = dispatch(r);
        } catch (Exception e) {
            e.printStackTrace();
            res = json(500, o("success", false, "message", "Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.code, res.bytes.length == 0 ? -1 : res.bytes.length);
        ex.getResponseBody().write(res.bytes);
        ex.close();
    }

    private static synchronized Res dispatch(Req r) {
        JsonObject failures = Json.obj(state, "test_failures");
        if (failures != null && !r.path.startsWith("__test")) {
            for (String prefix : failures.keySet()) {
                if (r.path.startsWith(prefix)) {
                    return json((int) Json.l(failures, prefix, 500), o("success", false, "message", "Failure set by a test"));
                }
            }
        }
        for (Route route : ROUTES) {
            if (route.matches(r)) {
                Object out = route.handler.handle(r);
                return out instanceof Res ? (Res) out : json(200, (JsonElement) out);
            }
        }
        System.err.println("backend stand-in: no endpoint for " + r.method + " " + (r.https ? "https://" : "http://") + r.host + "/" + r.path);
        return json(404, o("success", false, "message", "No endpoint for " + r.method + " /" + r.path));
    }

    private static Res file(Req r) {
        Path f = dir.resolve("files").resolve(r.p("name"));
        if (!r.p("name").matches("[\\w.-]+") || !Files.isRegularFile(f)) return notFound("No such file");
        String name = r.p("name");
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        try {
            return new Res(200, type, Files.readAllBytes(f));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // ---- shared answers and state look-ups ----

    static Res json(int code, JsonElement body) {
        return new Res(code, "application/json; charset=utf-8", Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Res html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Res(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static Res notFound(String message) {
        return json(404, o("success", false, "message", message));
    }

    /** A refusal the app shows: HTTP 200 with success false. */
    static JsonObject fail(String message) {
        return o("success", false, "message", message);
    }

    static boolean knownCompany(String id) {
        return Json.strings(state.getAsJsonArray("company_ids")).contains(id);
    }

    static JsonObject user(String id) {
        return Json.obj(Json.map(state, "users"), id);
    }

    static JsonObject userByEmail(String email) {
        JsonObject users = Json.map(state, "users");
        for (String id : users.keySet()) {
            if (!email.isEmpty() && s(users.getAsJsonObject(id), "email").equalsIgnoreCase(email)) return users.getAsJsonObject(id);
        }
        return null;
    }

    static String newId(String prefix) {
        long next = Json.l(state, "next_id", 1);
        state.addProperty("next_id", next + 1);
        return prefix + "-" + next;
    }

    static JsonObject byLang(String key, String lang) {
        JsonObject all = state.getAsJsonObject(key);
        return all.has(lang) ? all.getAsJsonObject(lang) : all.getAsJsonObject("en");
    }

    static void notify(String userId, String title, String body) {
        Json.list(state, "user_notifications").add(o("_id", newId("note"), "user_id", userId, "title", title, "body", body,
                "created_at", Json.iso(System.currentTimeMillis())));
    }

    static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static Map<String, String> form(String text) {
        Map<String, String> out = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Text parts become strings; file parts become {filename, content_type, size}. */
    static JsonObject multipart(byte[] raw, String boundary) {
        JsonObject out = new JsonObject();
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            if (file.find()) {
                out.add(name.group(1), o("filename", file.group(1), "content_type", type.find() ? type.group(1) : "",
                        "size", content.length()));
            } else {
                out.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    static JsonArray page(List<? extends JsonElement> items, int page, int perPage) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, page * perPage); i < Math.min(items.size(), (page + 1) * perPage); i++) out.add(items.get(i));
        return out;
    }
}
