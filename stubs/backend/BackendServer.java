// Stand-in for the app's backend at RetrofitBuilder's base URL, which can't be had here.
// It listens on 127.0.0.1 at the port it is given and answers the app's two calls:
//   GET  get/orders: the orders it was started with (a JSON file of BaseData items) as the result;
//   POST system/notification/register/mobile: keeps the registration by its push token; a body
//        without data, mobile or firebase token is refused with 400, a PIN it was not started
//        with with 403, each with an error block (code and message).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final JsonElement orders;
    private final Set<String> pins;
    private final Map<String, JsonObject> registrations = new ConcurrentHashMap<>();

    public BackendServer(int port, Path ordersFile, String... pins) throws IOException {
        this.orders = GSON.fromJson(Files.readString(ordersFile), JsonElement.class);
        this.pins = Set.of(pins);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/get/orders", exchange -> answer(exchange, 200, "result", orders));
        server.createContext("/system/notification/register/mobile", this::register);
        server.start();
    }

    /**
     * The registrations kept so far, each the posted data block under its push token.
     */
    public Map<String, JsonObject> getRegistrations() {
        return registrations;
    }

    public void stop() {
        server.stop(0);
    }

    private void register(HttpExchange exchange) throws IOException {
        JsonElement body;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = GSON.fromJson(reader, JsonElement.class);
        }
        JsonObject data = body != null && body.isJsonObject() ? body.getAsJsonObject().getAsJsonObject("data") : null;
        JsonObject firebase = data == null ? null : data.getAsJsonObject("firebase");
        if (firebase == null || !data.has("mobile") || !firebase.has("token")) {
            answer(exchange, 400, "error", block(400, "Missing data, mobile or firebase token"));
        } else if (data.has("pin") && !pins.contains(data.get("pin").getAsString())) {
            answer(exchange, 403, "error", block(403, "Unknown PIN"));
        } else {
            registrations.put(firebase.get("token").getAsString(), data);
            answer(exchange, 200, "status", block(200, "Registered"));
        }
    }

    private static JsonObject block(int code, String message) {
        JsonObject block = new JsonObject();
        block.addProperty("code", code);
        block.addProperty("message", message);
        return block;
    }

    private static void answer(HttpExchange exchange, int code, String name, JsonElement value) throws IOException {
        JsonObject response = new JsonObject();
        response.add(name, value);
        byte[] bytes = GSON.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
