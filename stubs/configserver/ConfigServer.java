// Stand-in for the config server that LauchActivity.checkAppsInfo posts to: an HTTP server on
// 127.0.0.1 that answers POST /checkAppsInfo with {"platformParams": [...]} for the posted
// appPackage, as stored in stubs/configserver/platformParams.json, and 404 for a package it
// doesn't know.
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigServer {

    private static String url;

    /**
     * Starts the server on a free port of 127.0.0.1, once, and returns the address of
     * /checkAppsInfo.
     */
    public static synchronized String start() throws IOException, JSONException {
        if (url != null) {
            return url;
        }
        JSONObject apps = new JSONObject(new String(Files.readAllBytes(
                Paths.get("stubs/configserver/platformParams.json")), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/checkAppsInfo", exchange -> {
            String appPackage = "";
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("appPackage=")) {
                    appPackage = URLDecoder.decode(pair.substring("appPackage=".length()), "UTF-8");
                }
            }
            JSONArray params = apps.optJSONArray(appPackage);
            byte[] answer;
            int status;
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                answer = "POST only".getBytes(StandardCharsets.UTF_8);
            } else if (params == null) {
                status = 404;
                answer = ("unknown appPackage: " + appPackage).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 200;
                answer = ("{\"platformParams\":" + params + "}").getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/checkAppsInfo";
        return url;
    }
}
