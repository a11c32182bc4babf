// Stand-in for the app's REST server (part of the test stand-in in stubs/server, not of the app).
package com.ixberio.klikinapp.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.mock.BaseMockDataSource;
import com.ixberio.klikinapp.model.mock.PaymentsMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.BaseRestDataSource;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;
import rx.Observable;

/**
 * A stand-in of the app's REST server, run in-process on this machine at the api_base_url setting
 * (http://localhost:8089/). It answers every endpoint of the app's model.rest.api interfaces
 * over the app's mock data sources, so its state is the sample data (assets/sample_data.json) in
 * memory with every change made since the last reset. What it adds is the server's own part:
 * <ul>
 * <li>tokens: login and registration issue a token bound to the user; every other call must send
 * it as "Authorization: Bearer &lt;token&gt;" or gets 401 (open without one: login, registration,
 * remember-password, the LOPD consents read before login, the franchise's public info and the
 * payment page); refresh replaces the token, logout revokes it, removing the account revokes all
 * of the user's;</li>
 * <li>the card payment page {base url}pay/{paymentId} (the hppUrl of a payment to pay by card),
 * which stays unpaid until {@link #markPaid(String)}; cash and kliks payments complete at once;</li>
 * <li>errors as the app's ErrorResponseDTO ({"error": {"ixberio": {"code": ...}}}) with the HTTP
 * error status.</li>
 * </ul>
 * Use: {@link #start()} and {@link #reset()} before each test (start is idempotent), {@link #stop()}
 * when done.
 */
public final class StubServer {

    private static final Tokens TOKENS = new Tokens();
    private static final PaymentPage PAGE = new PaymentPage(new PaymentsMockDataSource());
    private static final Routes ROUTES = new Routes(TOKENS, PAGE);
    private static final HttpHandler HANDLER = StubServer::handle;

    private static String sBasePath = "/";

    private StubServer() {
    }

    /**
     * Listens on the port of the api_base_url setting. The port is bound once per JVM (in
     * HttpServerHolder, loaded by the system class loader so all Robolectric sandboxes share it);
     * each start makes this class loader's server the one that answers, so it can be called before
     * every test.
     */
    public static synchronized void start() {
        String baseUrl = IxberioApplication.getContext().getString(R.string.api_base_url);
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        URI uri = URI.create(baseUrl);
        sBasePath = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        PAGE.setBaseUrl(baseUrl);
        callHolder("install", uri.getPort() != -1 ? uri.getPort() : 80, HANDLER);
    }

    /**
     * Closes the port, unless a later start (of another sandbox) took it over.
     */
    public static synchronized void stop() {
        callHolder("release", HANDLER);
    }

    /**
     * Back to the sample data as shipped: every change, token and payment page is dropped.
     */
    public static void reset() {
        BaseMockDataSource.resetData();
        TOKENS.clear();
        PAGE.clear();
    }

    /**
     * The card was accepted on the payment page of the payment: it is paid now (its kliks earned,
     * its order paid), the page sends the web view on to the finish address and the app's verify
     * answers PAID. Throws IllegalArgumentException for a payment not waiting on the page.
     */
    public static PaymentDTO markPaid(String paymentId) {
        return PAGE.markPaid(paymentId);
    }

    static Gson gson() {
        return BaseRestDataSource.getGson();
    }

    /**
     * The one item the data source's answer emits (null included); its error is thrown.
     */
    static <T> T one(Observable<T> answer) {
        return answer.toBlocking().single();
    }

    private static void callHolder(String method, Object... args) {
        try {
            Class<?> holder = holderClass();
            if ("install".equals(method)) {
                holder.getMethod(method, int.class, HttpHandler.class).invoke(null, args);
            } else {
                holder.getMethod(method, HttpHandler.class).invoke(null, args);
            }
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Stand-in server " + method + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Stand-in server " + method + " failed", e);
        }
    }

    /**
     * The holder as loaded by the system class loader (or, failing that, by the loader that loaded
     * this class's loader), so one copy serves the JVM.
     */
    private static Class<?> holderClass() {
        String name = HttpServerHolder.class.getName();
        ClassLoader own = StubServer.class.getClassLoader();
        for (ClassLoader loader : new ClassLoader[]{ClassLoader.getSystemClassLoader(), own.getClass().getClassLoader()}) {
            if (loader != null) {
                try {
                    return Class.forName(name, true, loader);
                } catch (ClassNotFoundException e) {
                    // try the next one
                }
            }
        }
        return HttpServerHolder.class;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = answer(exchange);
        } catch (HttpException e) {
            reply = Reply.error(e.code(), errorBody(e));
        } catch (JsonParseException | NumberFormatException e) {
            reply = Reply.error(400, message("Bad request: " + e));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, message("Server error: " + e));
        }
        try {
            reply.send(exchange);
        } finally {
            exchange.close();
        }
    }

    private static Reply answer(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(sBasePath)) {
            return Reply.error(404, message("No such endpoint"));
        }
        String relative = path.substring(sBasePath.length());
        while (relative.endsWith("/")) {
            relative = relative.substring(0, relative.length() - 1);
        }
        String[] segments = relative.split("/");
        String method = exchange.getRequestMethod();
        if (segments.length == 2 && "pay".equals(segments[0]) && "GET".equals(method)) {
            return PAGE.page(segments[1]);
        }
        List<Routes.Route> routes = ROUTES.find(segments);
        if (routes.isEmpty()) {
            return Reply.error(404, message("No such endpoint"));
        }
        for (Routes.Route route : routes) {
            if (route.method.equals(method)) {
                String token = bearerToken(exchange);
                String userId = TOKENS.userOf(token);
                if (!route.open && userId == null) {
                    return Reply.error(401, message(token == null ? "Missing token" : "Invalid token"));
                }
                Request request = new Request(route.match(segments), query(exchange.getRequestURI().getRawQuery()),
                        body(exchange), token, userId);
                Object result = route.endpoint.answer(request);
                return result == null ? Reply.noContent() : Reply.json(200, gson().toJson(result));
            }
        }
        return Reply.error(405, message("Method not allowed"));
    }

    private static String bearerToken(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String token = authorization.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
            if (!query.containsKey(name)) {
                query.put(name, value);
            }
        }
        return query;
    }

    private static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.size() == 0 ? null : new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String errorBody(HttpException e) {
        try {
            return e.response() != null && e.response().errorBody() != null ? e.response().errorBody().string() : null;
        } catch (IOException read) {
            return null;
        }
    }

    private static String message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body.toString();
    }

    /**
     * The error body in the shape of the app's ErrorResponseDTO: a body that has no "error" object
     * gets one, with the status as its ixberio code. Fields of an ErrorDTO the data source put at
     * the top (the sign-up's lastLoginFranchiseName, read there by the app) stay there and are
     * repeated inside "error".
     */
    static String errorBody(int status, String body) {
        JsonObject json = null;
        if (body != null && !body.trim().isEmpty()) {
            try {
                JsonElement element = JsonParser.parseString(body);
                json = element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (JsonParseException e) {
                json = null;
            }
            if (json == null) {
                json = new JsonObject();
                json.addProperty("message", body);
            }
        } else {
            json = new JsonObject();
        }
        if (!json.has("error") || !json.get("error").isJsonObject()) {
            JsonObject error = new JsonObject();
            if (json.has("lastLoginFranchiseName")) {
                error.add("lastLoginFranchiseName", json.get("lastLoginFranchiseName"));
            }
            JsonObject ixberio = new JsonObject();
            ixberio.addProperty("code", statusCode(status));
            error.add("ixberio", ixberio);
            json.add("error", error);
        }
        return json.toString();
    }

    private static String statusCode(int status) {
        switch (status) {
            case 400:
                return "BAD_REQUEST";
            case 401:
                return "UNAUTHORIZED";
            case 403:
                return "FORBIDDEN";
            case 404:
                return "NOT_FOUND";
            case 405:
                return "METHOD_NOT_ALLOWED";
            case 409:
                return "CONFLICT";
            case 412:
                return "PRECONDITION_FAILED";
            case 500:
                return "SERVER_ERROR";
            default:
                return "HTTP_" + status;
        }
    }

    /** An HTTP answer: status, content and headers. */
    static final class Reply {

        private final int mStatus;
        private final String mContentType;
        private final byte[] mBody;
        private final String mLocation;

        private Reply(int status, String contentType, String body, String location) {
            mStatus = status;
            mContentType = contentType;
            mBody = body != null ? body.getBytes(StandardCharsets.UTF_8) : null;
            mLocation = location;
        }

        static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json, null);
        }

        static Reply error(int status, String body) {
            return json(status, errorBody(status, body));
        }

        static Reply noContent() {
            return new Reply(204, null, null, null);
        }

        static Reply html(int status, String html) {
            return new Reply(status, "text/html; charset=utf-8", html, null);
        }

        static Reply redirect(String location) {
            return new Reply(302, null, null, location);
        }

        void send(HttpExchange exchange) throws IOException {
            if (mContentType != null) {
                exchange.getResponseHeaders().set("Content-Type", mContentType);
            }
            if (mLocation != null) {
                exchange.getResponseHeaders().set("Location", mLocation);
            }
            if (mBody == null) {
                exchange.sendResponseHeaders(mStatus, -1);
            } else {
                exchange.sendResponseHeaders(mStatus, mBody.length);
                exchange.getResponseBody().write(mBody);
            }
        }
    }
}
