// Stand-in for the remote ticket system, which can't be had here: it answers only the four calls
// that EastFairServiceImpl makes. Tests start it in-process; from the command line it takes
// <port> <client id> <client secret>.
package ticketsystem;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class TicketSystemStub {

    public static final long EXPIRES_IN = 3600;

    private static final String API = "/api/ef-third-party/thirdParty/";

    private final Set<String> tokens = new HashSet<>();

    private final Map<String, Map<Long, JSONObject>> tickets = new HashMap<>();

    public static HttpServer start(int port, String clientId, String clientSecret) throws IOException {
        TicketSystemStub stub = new TicketSystemStub();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/blade-auth/oauth/token", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            if (!clientId.equals(query.get("client_id")) || !clientSecret.equals(query.get("client_secret"))) {
                reply(exchange, 401, new JSONObject().fluentPut("error", "invalid_client"));
                return;
            }
            String token = UUID.randomUUID().toString();
            stub.tokens.add(token);
            reply(exchange, 200, new JSONObject().fluentPut("access_token", token)
                    .fluentPut("expires_in", String.valueOf(EXPIRES_IN)));
        });
        server.createContext(API, exchange -> {
            JSONObject body = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String auth = exchange.getRequestHeaders().getFirst("Blade-Auth");
            JSONObject answer = auth != null && auth.startsWith("bearer ") && stub.tokens.contains(auth.substring(7))
                    ? stub.handle(exchange.getRequestURI().getPath().substring(API.length()), body)
                    : new JSONObject().fluentPut("code", 401).fluentPut("msg", "invalid token");
            reply(exchange, answer == null ? 404 : 200, answer);
        });
        // No executor is set, so one thread handles every call and the maps need no locking.
        server.start();
        return server;
    }

    private JSONObject handle(String call, JSONObject body) {
        Map<Long, JSONObject> held = tickets.computeIfAbsent(body.getString("exhibitionId"), k -> new LinkedHashMap<>());
        JSONArray items = body.getJSONArray("ticketList") == null ? new JSONArray() : body.getJSONArray("ticketList");
        JSONObject data = new JSONObject();
        switch (call) {
            case "ticket-push-save" -> {
                JSONArray saved = new JSONArray();
                JSONArray errors = new JSONArray();
                for (int i = 0; i < items.size(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    Long ticketId = item.getLong("ticketId");
                    // ResponseCode.TICKET_ID_NULL and TICKET_ID_EXIST
                    if (ticketId == null || held.containsKey(ticketId)) {
                        errors.add(item);
                    } else {
                        held.put(ticketId, item);
                        saved.add(item);
                    }
                }
                data.fluentPut("sussesList", saved).fluentPut("errorList", errors);
            }
            case "ticket-push-update" -> {
                for (int i = 0; i < items.size(); i++) {
                    held.replace(items.getJSONObject(i).getLong("ticketId"), items.getJSONObject(i));
                }
            }
            case "getTicketList" -> data.put("records", held.values());
            default -> {
                return null;
            }
        }
        return new JSONObject().fluentPut("code", 200).fluentPut("msg", "ok").fluentPut("data", data);
    }

    private static void reply(HttpExchange exchange, int status, JSONObject answer) throws IOException {
        byte[] bytes = answer == null ? new byte[0] : answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("ticket system stand-in listening on http://localhost:" + args[0]);
    }
}
