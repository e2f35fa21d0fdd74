// Stand-in for the app's server, on this machine: takes POST ad/census with slot_id, type and times,
// keeps the total per slot and type, and answers code 200 with the new total in info.
// Run: java -cp target/classes server.CensusServer [port, 8765 by default]
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class CensusServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Map<String, Integer> totals = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ad/census", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] field = pair.split("=", 2);
                form.put(URLDecoder.decode(field[0], UTF_8), field.length > 1 ? URLDecoder.decode(field[1], UTF_8) : "");
            }
            String slot = form.get("slot_id"), type = form.get("type"), times = form.get("times");
            String reply;
            if (!"POST".equals(exchange.getRequestMethod()) || slot == null || type == null
                    || times == null || !times.matches("\\d{1,9}")) {
                reply = "{\"code\":400,\"msg\":\"POST slot_id, type and times\",\"info\":[]}";
            } else {
                int total = totals.merge(slot + " " + type, Integer.parseInt(times), Integer::sum);
                System.out.println("census " + slot + " " + type + " +" + times + " = " + total);
                reply = "{\"code\":200,\"msg\":\"census recorded\",\"info\":[\"" + total + "\"]}";
            }
            byte[] body = reply.getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("census server on http://127.0.0.1:" + port + "/");
    }
}
