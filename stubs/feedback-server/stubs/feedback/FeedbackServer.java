// Stand-in for the feedback server, which is outside this project: it takes the feedback that
// FeedbackWorker posts, checks its headers and JSON, keeps it, and answers as FeedbackResponse
// parses. Start it with the README's command; the app's feedback_url setting points at it.
package stubs.feedback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FeedbackServer {
    private final HttpServer server;
    private final List<JSONObject> received = Collections.synchronizedList(new ArrayList<>());

    public FeedbackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/feedback", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The feedback messages taken so far, each with the token and package it came with. */
    public List<JSONObject> received() {
        return new ArrayList<>(received);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "method not allowed");
                return;
            }
            final String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            final String token = exchange.getRequestHeaders().getFirst("X-Application");
            final String packageName = exchange.getRequestHeaders().getFirst("X-Package");
            if (contentType == null || !contentType.startsWith("application/json")) {
                answer(exchange, 415, "JSON expected");
                return;
            }
            if (token == null || token.isEmpty() || packageName == null || packageName.isEmpty()) {
                answer(exchange, 401, "X-Application and X-Package are required");
                return;
            }
            final JSONArray feedback;
            try {
                feedback = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                        .getJSONArray("feedback");
                for (int i = 0; i < feedback.length(); i++) {
                    final JSONObject message = feedback.getJSONObject(i);
                    if (message.optString("feedbackText").isEmpty()) {
                        answer(exchange, 400, "feedback " + i + " has no feedbackText");
                        return;
                    }
                }
            } catch (JSONException e) {
                answer(exchange, 400, "bad JSON: " + e.getMessage());
                return;
            }
            for (int i = 0; i < feedback.length(); i++) {
                final JSONObject message = feedback.getJSONObject(i);
                message.put("appToken", token);
                message.put("packageName", packageName);
                received.add(message);
                System.out.println("feedback from " + packageName + ": " + message);
            }
            answer(exchange, 200, new JSONObject().put("received", feedback.length()));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void answer(HttpExchange exchange, int status, Object data) throws IOException, JSONException {
        final JSONObject body = new JSONObject().put("status", status);
        if (data instanceof JSONObject) {
            body.put("data", data);
        } else {
            body.put("data", new JSONObject().put("error", data));
        }
        final byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        final int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        new FeedbackServer(port).start();
        System.out.println("Feedback server listening on http://127.0.0.1:" + port + "/feedback");
    }
}
