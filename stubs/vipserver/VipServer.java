// Stand-in for the app's server: answers /platforms and /vips?id=N from stubs/vipserver/vip.json.
package vipserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class VipServer {

    public static HttpServer start(int port) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/vipserver/vip.json"))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            JsonObject answer = new JsonObject();
            if (exchange.getRequestURI().getPath().equals("/platforms")) {
                answer.add("homeList", data.get("platforms"));
            } else {
                JsonElement vips = data.getAsJsonObject("vips").get(exchange.getRequestURI().getQuery());
                answer.add("vipList", vips);
                if (vips == null) {
                    answer.addProperty("content", "没有找到这个平台");
                }
            }
            answer.addProperty("success", !answer.has("content"));
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(answer.toString().getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
        return server;
    }
}
