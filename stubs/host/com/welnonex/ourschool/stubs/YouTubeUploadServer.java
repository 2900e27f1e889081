/*
 * Unlike YouTube's upload endpoint, which also takes uploadType=media and multipart uploads and
 * checks the OAuth token it is sent, this server serves only resumable uploads, accepts any
 * non-empty bearer token, and keeps each finished video's bytes and metadata in memory maps.
 */
package com.welnonex.ourschool.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Replacement of YouTube's video upload for the app's UploadService: a small HTTP server on
 * 127.0.0.1 that serves the YouTube Data API client's resumable upload of a video. The POST to
 * upload/youtube/v3/videos?uploadType=resumable (the video's JSON metadata) opens a session and
 * answers with its Location; the PUTs to that Location carry the bytes with a Content-Range. When
 * all bytes are in, the video gets a new id, its bytes are kept, and the answer is the video's
 * JSON. Requests without a bearer token are refused with 401, as YouTube would.
 */
public class YouTubeUploadServer {
    private static final String PATH = "/upload/youtube/v3/videos";
    private static final String ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    private static final Pattern RANGE = Pattern.compile("bytes (?:(\\d+)-(\\d+)|\\*)/(\\d+|\\*)");

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> videos = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> metadata = new ConcurrentHashMap<>();

    private static class Session {
        final JsonObject video;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        Session(JsonObject video) {
            this.video = video;
        }
    }

    private YouTubeUploadServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public static YouTubeUploadServer start(int port) throws IOException {
        return new YouTubeUploadServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    /** The bytes of the uploaded video with this id, or null. */
    public byte[] bytes(String videoId) {
        return videos.get(videoId);
    }

    /** The metadata (snippet, status) that the upload of this video sent, with its id; or null. */
    public JsonObject video(String videoId) {
        return metadata.get(videoId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String query = exchange.getRequestURI().getRawQuery();
            // Any text after "Bearer " passes this check, where YouTube would answer 401 for a
            // token it did not issue or that has expired.
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() == 7) {
                send(exchange, 401, error(401, "Login Required"));
            } else if (query == null || !query.contains("uploadType=resumable")) {
                send(exchange, 400, error(400, "Only resumable uploads are served"));
            } else if (exchange.getRequestMethod().equals("POST")) {
                open(exchange);
            } else if (exchange.getRequestMethod().equals("PUT")) {
                receive(exchange, param(query, "upload_id"));
            } else {
                send(exchange, 405, error(405, "Method not allowed"));
            }
        } finally {
            exchange.close();
        }
    }

    private void open(HttpExchange exchange) throws IOException {
        String body = new String(body(exchange), StandardCharsets.UTF_8);
        JsonObject video = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
        String uploadId = newId(24);
        sessions.put(uploadId, new Session(video));
        exchange.getResponseHeaders().set("Location", "http://" + exchange.getRequestHeaders().getFirst("Host")
                + PATH + "?uploadType=resumable&upload_id=" + uploadId);
        send(exchange, 200, "");
    }

    private void receive(HttpExchange exchange, String uploadId) throws IOException {
        Session session = uploadId == null ? null : sessions.get(uploadId);
        byte[] chunk = body(exchange);
        if (session == null) {
            send(exchange, 404, error(404, "No such upload session"));
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        if (m == null || !m.matches()) {
            send(exchange, 400, error(400, "Content-Range missing or malformed"));
            return;
        }
        if (m.group(1) != null) {
            if (Long.parseLong(m.group(1)) != session.bytes.size()
                    || Long.parseLong(m.group(2)) - Long.parseLong(m.group(1)) + 1 != chunk.length) {
                send(exchange, 400, error(400, "Content-Range does not match the bytes received"));
                return;
            }
            session.bytes.write(chunk);
        }
        if (m.group(3).equals("*") || Long.parseLong(m.group(3)) > session.bytes.size()) {
            if (session.bytes.size() > 0) {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + (session.bytes.size() - 1));
            }
            send(exchange, 308, "");
            return;
        }
        sessions.remove(uploadId);
        String id = newId(11);
        JsonObject video = session.video;
        // The finished video's JSON is only the metadata sent when the session opened, plus kind
        // and id, whereas YouTube's answer also carries fields it fills in itself, such as an
        // etag.
        video.addProperty("kind", "youtube#video");
        video.addProperty("id", id);
        videos.put(id, session.bytes.toByteArray());
        metadata.put(id, video);
        send(exchange, 200, video.toString());
    }

    private String newId(int length) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < length; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return in.readAllBytes();
    }

    private static String error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body.toString();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
