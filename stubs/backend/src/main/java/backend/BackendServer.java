// Stand-in for the app's backend: the HTTP server (GraphQL at /graphql, the REST endpoints, the media files under /media/), on loopback only.
package backend;

import backend.BackendState.Account;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves what the app calls, from a {@link BackendState} loaded from a data file: GraphQL (Apollo 2's
 * {operationName, query, variables}) at POST &lt;base&gt;/graphql and the REST endpoints of the app's Retrofit
 * interfaces at &lt;base&gt;/&lt;path&gt;. Calls for a user need the X-Authentication token issued at sign-in or
 * registration; a missing or unknown one gets 401.
 */
public final class BackendServer {

    /** The data file shipped with the stand-in. */
    public static final String DEFAULT_DATA = "/backend/data.json";

    private final BackendState state;
    private HttpServer server;
    /** This server's media host as the current request reached it (the base of the links it hands out). */
    private String mediaBase;

    /** A server over the shipped data file. */
    public BackendServer() {
        this(readDefault());
    }

    /** A server over the given data file. */
    public BackendServer(Path dataFile) {
        this(readFile(dataFile));
    }

    private BackendServer(String json) {
        state = new BackendState(json);
    }

    /** Starts listening on 127.0.0.1 at port (0 = any free port); answers the bound port. */
    public synchronized int start(int port) {
        if (server != null) throw new IllegalStateException("Already started");
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** The base URL (the app's API URL) while started. */
    public synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public BackendState state() {
        return state;
    }

    /** Starts on the port of args[0] (default 8080; 0 = any free), over args[1] as data file if given. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = args.length > 1 ? new BackendServer(Path.of(args[1])) : new BackendServer();
        backend.start(port);
        System.out.println(backend.url());
    }

    // ---- HTTP ----

    private record Reply(int status, Object body) {}

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/media/")) {
            media(ex);
            return;
        }
        Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            String token = ex.getRequestHeaders().getFirst("X-Authentication");
            synchronized (state) {
                mediaBase = "http://" + ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort() + "/media";
                reply = route(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), body, token);
            }
        } catch (Schema.Unauthorized e) {
            reply = new Reply(401, Map.of("message", "Unauthorized"));
        } catch (RuntimeException e) {
            reply = new Reply(500, Map.of("message", String.valueOf(e)));
        }
        byte[] bytes = reply.body() == null ? new byte[0] : BackendState.GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The media host's part: any file under /media/ answers a few bytes named after its path. */
    private static void media(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("GET")) {
            ex.sendResponseHeaders(405, -1);
            ex.close();
            return;
        }
        byte[] bytes = ("stand-in media " + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(String method, String path, String rawQuery, String body, String token) {
        boolean post = method.equals("POST");
        if (path.equals("graphql")) {
            if (post) return graphql(BackendState.GSON.fromJson(body, Map.class), token);
            if (method.equals("GET")) {
                Map<String, String> q = form(rawQuery);
                Map<String, Object> request = new LinkedHashMap<>(q);
                if (q.get("variables") != null) request.put("variables", BackendState.GSON.fromJson(q.get("variables"), Map.class));
                return graphql(request, token);
            }
            return notAllowed();
        }
        Map<String, String> f = form(body);
        switch (path) {
            case "get-auth-token": return post ? signIn(f) : notAllowed();
            case "users": return post ? register(f) : notAllowed();
            case "user/notifications": return method.equals("GET") ? new Reply(200, user(token).messages) : notAllowed();
            default: break;
        }
        if (!post) return List.of("user/device", "user/device/remove", "user/advertising", "user/video-workout/program",
                "user/video-workout/intensity", "payment/pay-by-mobile-app", "spotify/token/get", "spotify/token/refresh")
                .contains(path) ? notAllowed() : new Reply(404, Map.of("message", "Not found: " + path));
        return switch (path) {
            case "user/device" -> addDevice(user(token), f);
            case "user/device/remove" -> removeDevice(user(token), f);
            case "user/advertising" -> advertising(user(token), f);
            case "user/video-workout/program" -> startProgram(user(token), f);
            case "user/video-workout/intensity" -> intensity(user(token), f);
            case "payment/pay-by-mobile-app" -> pay(user(token), f);
            case "spotify/token/get" -> spotifyGet(user(token), f);
            case "spotify/token/refresh" -> spotifyRefresh(user(token), f);
            default -> new Reply(404, Map.of("message", "Not found: " + path));
        };
    }

    private static Reply notAllowed() {
        return new Reply(405, Map.of("message", "Method not allowed"));
    }

    private Account user(String token) {
        Account a = token == null ? null : state.tokens.get(token);
        if (a == null) throw new Schema.Unauthorized();
        return a;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static Reply fieldErrors(int status, Map<String, String> errors, Map<String, Object> extra) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", errors.values().iterator().next());
        body.put("error", errors);
        body.putAll(extra);
        return new Reply(status, body);
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    // ---- GraphQL ----

    @SuppressWarnings("unchecked")
    private Reply graphql(Map<String, Object> request, String token) {
        Map<String, Object> out = new LinkedHashMap<>();
        String query = request == null ? null : (String) request.get("query");
        if (query == null) {
            out.put("errors", List.of(Map.of("message", "PersistedQueryNotFound")));
            return new Reply(200, out);
        }
        String name = (String) request.get("operationName");
        try {
            GraphQL doc = GraphQL.parse(query);
            Schema schema = new Schema(state, token, mediaBase);
            GraphQL.Obj root = doc.kind(name).equals("mutation") ? schema.mutation() : schema.query();
            out.put("data", doc.execute(name, (Map<String, Object>) request.get("variables"), root, Schema.TYPES));
        } catch (GraphQL.Error e) {
            out.put("data", null);
            out.put("errors", List.of(Map.of("message", e.getMessage())));
        }
        return new Reply(200, out);
    }

    // ---- sign-in and registration ----

    private Reply signIn(Map<String, String> f) {
        Map<String, String> errors = new LinkedHashMap<>();
        if (blank(f.get("email"))) errors.put("email", "Enter your e-mail address.");
        if (blank(f.get("password"))) errors.put("password", "Enter your password.");
        if (!errors.isEmpty()) return fieldErrors(422, errors, Map.of());
        Account a = state.login(f.get("email").trim(), f.get("password"));
        if (a == null) return new Reply(401, Map.of("message", "Wrong e-mail address or password."));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("authToken", state.issueToken(a));
        body.put("message", "Signed in.");
        body.put("newUser", 0);
        return new Reply(200, body);
    }

    private Reply register(Map<String, String> f) {
        String email = f.get("email") == null ? null : f.get("email").trim();
        Map<String, String> errors = new LinkedHashMap<>();
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.put("email", "Enter a valid e-mail address.");
        } else if (state.account(email) != null) {
            errors.put("email", "This e-mail address is already registered.");
        }
        if (f.get("plainPassword") == null || f.get("plainPassword").length() < 6) {
            errors.put("plainPassword", "The password needs at least 6 characters.");
        }
        if (blank(f.get("name"))) errors.put("name", "Enter your name.");
        if (!"1".equals(f.get("regulations"))) errors.put("regulations", "Accept the regulations.");
        if (!errors.isEmpty()) return fieldErrors(422, errors, Map.of());
        Account a = state.newAccount(email, f.get("plainPassword"), f.get("name").trim(),
                "1".equals(f.get("isFemale")) ? "female" : "male");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("authToken", state.issueToken(a));
        body.put("message", "The account was created.");
        body.put("newUser", 1);
        return new Reply(201, body);
    }

    // ---- devices and advertising id ----

    private static Reply addDevice(Account u, Map<String, String> f) {
        if (blank(f.get("deviceToken"))) {
            return fieldErrors(422, Map.of("deviceToken", "The device token is empty."), Map.of("addDevice", 0));
        }
        u.devices.put(f.get("deviceToken"), f.getOrDefault("deviceName", ""));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", "The device was added.");
        body.put("addDevice", 1);
        return new Reply(200, body);
    }

    private static Reply removeDevice(Account u, Map<String, String> f) {
        boolean removed = f.get("deviceToken") != null && u.devices.remove(f.get("deviceToken")) != null;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", removed ? "The device was removed." : "No such device.");
        body.put("removeDevice", removed ? 1 : 0);
        return new Reply(200, body);
    }

    private static Reply advertising(Account u, Map<String, String> f) {
        Map<String, String> errors = new LinkedHashMap<>();
        if (blank(f.get("advertisingKey"))) errors.put("advertisingKey", "The advertising key is empty.");
        if (blank(f.get("advertisingId"))) errors.put("advertisingId", "The advertising id is empty.");
        if (!errors.isEmpty()) return fieldErrors(422, errors, Map.of());
        u.advertising.put(f.get("advertisingKey"), f.get("advertisingId"));
        return new Reply(200, Map.of("message", "The advertising id was saved."));
    }

    // ---- video workout program ----

    private Reply startProgram(Account u, Map<String, String> f) {
        Map<String, String> errors = state.startProgram(u, f.get("programId"), f.get("startDate"),
                f.get("workoutDaysOfWeek"), f.get("intensity"));
        return errors.isEmpty() ? new Reply(204, null) : fieldErrors(422, errors, Map.of());
    }

    private static Reply intensity(Account u, Map<String, String> f) {
        String intensity = f.get("intensity");
        if (!List.of("low", "medium", "high").contains(String.valueOf(intensity))) {
            return fieldErrors(422, Map.of("intensity", "Unknown intensity."), Map.of());
        }
        if (u.activeProgram == null) return fieldErrors(422, Map.of("intensity", "No program is active."), Map.of());
        u.activeProgram.intensity = intensity;
        u.intensity = intensity;
        return new Reply(204, null);
    }

    // ---- payment ----

    private Reply pay(Account u, Map<String, String> f) {
        String refused = state.purchase(u, f.get("productId"), f.get("receipt"), f.get("transactionId"), f.get("subscriptionId"));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("buyProduct", refused == null ? 1 : 0);
        body.put("message", refused == null ? "The product was activated." : refused);
        return new Reply(refused == null ? 200 : 422, body);
    }

    // ---- Spotify token exchange (opaque tokens; Spotify itself is not here) ----

    private Reply spotifyGet(Account u, Map<String, String> f) {
        String code = f.get("code");
        if (blank(code)) return new Reply(400, Map.of("message", "The authorization code is empty."));
        if (state.spotifyCodesUsed.contains(code)) return new Reply(400, Map.of("message", "This authorization code was used already."));
        state.spotifyCodesUsed.add(code);
        String refresh = state.newSecret();
        state.spotifyRefreshTokens.put(refresh, u);
        Map<String, Object> body = spotifyAccess(u);
        body.put("refresh_token", refresh);
        return new Reply(200, body);
    }

    private Reply spotifyRefresh(Account u, Map<String, String> f) {
        if (state.spotifyRefreshTokens.get(f.get("refresh_token")) != u) {
            return new Reply(400, Map.of("message", "Unknown refresh token."));
        }
        return new Reply(200, spotifyAccess(u));
    }

    private Map<String, Object> spotifyAccess(Account u) {
        String access = state.newSecret();
        state.spotifyAccessTokens.put(access, u);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", access);
        body.put("token_type", "Bearer");
        body.put("expires_in", 3600);
        return body;
    }

    // ---- data file ----

    private static String readDefault() {
        try (InputStream in = BackendServer.class.getResourceAsStream(DEFAULT_DATA)) {
            if (in == null) throw new IllegalStateException("Missing resource " + DEFAULT_DATA);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String readFile(Path file) {
        try {
            return Files.readString(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
