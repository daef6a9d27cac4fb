// Stand-in for the app's backend server (not the app's code): serves the API the app's
// DataServiceImpl and TemplateServiceImpl call, and the template pictures, from Catalog's data.
// Start by hand: java -cp <module jar + gson> com.briletec.mememaker.stubserver.MemeServer [port]
package com.briletec.mememaker.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class MemeServer {

    // ApiResult codes of the app
    private static final int SUCCESS = 0;
    private static final int INVALID_INPUT_DATA = 2;
    private static final int RECORD_NOT_FOUND = 3;

    private final Catalog catalog = new Catalog();
    private final HttpServer server;
    private final ExecutorService executor;

    private MemeServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "mememaker-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1 at port (0 = a free port). */
    public static MemeServer start(int port) throws IOException {
        return new MemeServer(port);
    }

    /** Starts on a free loopback port. */
    public static MemeServer start() throws IOException {
        return start(0);
    }

    /** For example http://127.0.0.1:40123, with no trailing slash, as the app's host setting wants it. */
    public String getBaseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        MemeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getBaseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String api = path.toLowerCase(Locale.ROOT);
            if (api.startsWith("/api/")) {
                Map<String, List<String>> params = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                readParams(exchange, params, files);
                sendJson(exchange, answer(api, params, files));
            } else if (catalog.image(path) != null && "GET".equals(exchange.getRequestMethod())) {
                send(exchange, 200, "image/png", catalog.image(path));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", ("No such picture: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(String api, Map<String, List<String>> params, Map<String, byte[]> files) {
        try {
            switch (api) {
                case "/api/data/categories":
                    return result(SUCCESS, "", catalog.categories());
                case "/api/data/templates":
                    return result(SUCCESS, "", catalog.templates(
                            integer(params, "pageNumber"), integer(params, "pageSize"), text(params, "tag"),
                            integer(params, "categoryId"), filterType(params), ids(params)));
                case "/api/data/searchtemplate":
                    return search(files.get("image"));
                case "/api/templates/templatechangerating":
                    return changeRating(params);
                default:
                    return result(RECORD_NOT_FOUND, "No such method: " + api, null);
            }
        } catch (IllegalArgumentException e) {
            return result(INVALID_INPUT_DATA, e.getMessage(), null);
        }
    }

    private JsonObject search(byte[] image) {
        if (image == null) {
            throw new IllegalArgumentException("Image is required");
        }
        BufferedImage picture;
        try {
            picture = ImageIO.read(new ByteArrayInputStream(image));
        } catch (IOException e) {
            picture = null;
        }
        if (picture == null || picture.getWidth() == 0) {
            throw new IllegalArgumentException("Image is not a picture this server can read");
        }
        return result(SUCCESS, "", catalog.search(picture));
    }

    private JsonObject changeRating(Map<String, List<String>> params) {
        Integer id = integer(params, "id");
        String type = text(params, "changeType");
        if (id == null || type == null) {
            throw new IllegalArgumentException("id and changeType are required");
        }
        int delta;
        // By name from a form, by ordinal from JSON (the app's EnumJsonAdapter)
        switch (type.toUpperCase(Locale.ROOT)) {
            case "INCREASE": case "0": delta = 1; break;
            case "DECREASE": case "1": delta = -1; break;
            default: throw new IllegalArgumentException("changeType must be INCREASE or DECREASE");
        }
        JsonObject template = catalog.changeRating(id, delta);
        return template != null ? result(SUCCESS, "", template) : result(RECORD_NOT_FOUND, "No template " + id, null);
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static Integer filterType(Map<String, List<String>> params) {
        Integer type = integer(params, "type");
        if (type != null && type != Catalog.RATING && type != Catalog.DATE) {
            throw new IllegalArgumentException("type must be 0 (rating), 1 (date) or empty");
        }
        return type;
    }

    private static Set<Integer> ids(Map<String, List<String>> params) {
        List<String> values = params.get("ids");
        if (values == null) {
            return null;
        }
        Set<Integer> ids = new LinkedHashSet<>();
        for (String v : values) {
            if (!v.isEmpty()) {
                ids.add(parseInt("ids", v));
            }
        }
        return ids;
    }

    // Parameter names are matched without regard to case.
    private static String text(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name.toLowerCase(Locale.ROOT));
        String v = values == null || values.isEmpty() ? null : values.get(values.size() - 1);
        return v == null || v.isEmpty() ? null : v;
    }

    private static Integer integer(Map<String, List<String>> params, String name) {
        String v = text(params, name);
        if (v == null) {
            return null;
        }
        int i = parseInt(name, v);
        if (i < 0 && !name.equals("categoryId")) {
            throw new IllegalArgumentException(name + " must not be negative");
        }
        if (i == 0 && name.equals("pageSize")) {
            throw new IllegalArgumentException("pageSize must be positive");
        }
        return i;
    }

    private static int parseInt(String name, String v) {
        try {
            return new BigDecimal(v.trim()).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new IllegalArgumentException(name + " is not a whole number: " + v);
        }
    }

    /** Query string and body (form, JSON or multipart) into params by lower-case name; uploads into files. */
    private static void readParams(HttpExchange exchange, Map<String, List<String>> params, Map<String, byte[]> files)
            throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            readForm(query, params);
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length == 0) {
            return;
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            Multipart.read(body, exchange.getRequestHeaders().getFirst("Content-Type"), params, files);
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            readJson(text, params);
        } else {
            readForm(text, params);
        }
    }

    private static void readForm(String form, Map<String, List<String>> params) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq)).replace("[]", "");
            add(params, key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static void readJson(String json, Map<String, List<String>> params) {
        JsonElement root;
        try {
            root = JsonParser.parseString(json);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Body is not JSON");
        }
        if (!root.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonArray()) {
                params.computeIfAbsent(e.getKey().toLowerCase(Locale.ROOT), k -> new ArrayList<>());
                for (JsonElement item : (JsonArray) e.getValue()) {
                    add(params, e.getKey(), item.isJsonNull() ? "" : item.getAsString());
                }
            } else if (e.getValue().isJsonPrimitive()) {
                add(params, e.getKey(), e.getValue().getAsString());
            }
        }
    }

    static void add(Map<String, List<String>> params, String key, String value) {
        params.computeIfAbsent(key.toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(value);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // One request a connection: a kept-alive connection that this server drops later fails the client's next call.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
