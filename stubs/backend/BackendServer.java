/*
 * Stand-in backend: the app's real server can't be reached here. A JDK HttpServer on loopback:
 * ".../mine/info" answers the mine info of the user named by the userId and userMD5Password headers,
 * from users.json beside this file (unknown user or wrong password: 401); every other path answers a
 * JSON object of the request's query and form parameters.
 * Start: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer -Dexec.args=PORT
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BackendServer {
    public static final String USERS = "stubs/backend/users.json";

    /** Starts on 127.0.0.1:port (0 picks a free port); the caller stops it. */
    public static HttpServer start(int port) throws IOException {
        final JsonObject users = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(USERS)), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                int status = 200;
                JsonObject reply = new JsonObject();
                if (exchange.getRequestURI().getPath().endsWith("/mine/info")) {
                    JsonObject user = users.getAsJsonObject(String.valueOf(exchange.getRequestHeaders().getFirst("userId")));
                    if (user != null && user.get("password").getAsString().equals(exchange.getRequestHeaders().getFirst("userMD5Password"))) {
                        reply = user.getAsJsonObject("mine");
                    } else {
                        status = 401;
                        reply.addProperty("error", "unknown user");
                    }
                } else {
                    addParams(reply, exchange.getRequestURI().getRawQuery());
                    addParams(reply, new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                }
                byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    private static void addParams(JsonObject into, String encoded) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            into.addProperty(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("stand-in backend on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
