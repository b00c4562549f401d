/*
 * Stand-in for the app's backend server, for runs and tests (not a production server).
 * It serves the app's HttpAPI paths (/frame/...) from in-memory data seeded from
 * backend-seed.json on the class path, and also stands in for the S3 store the app uploads to
 * (path-style /<bucket>/<key>), a small generated-PNG endpoint (/_img/...) and a few HTML pages
 * (/_page/...) that seed image URLs and "info" URLs point at.
 *
 * Start:  BackendServer server = BackendServer.start(0);   // 0 = any free port
 *         server.port(); server.baseUrl();                 // "http://127.0.0.1:PORT/"
 *         server.stop();
 * Or run main(port) (default 8089); it binds 127.0.0.1 and prints the URL it listens on.
 *
 * Envelope: {"code":200,"msg":"","data":...,"count":n,"redisKey":null}; code 200 = success.
 * Auth: the token returned by login goes in the request header "token" (also accepted:
 * "Authorization: Bearer <token>" or a "token" query parameter). A missing or unknown token on a
 * protected /frame path is answered with the envelope code 401 (HTTP 200), the shape the app reads.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class BackendServer {

    /** Paths under /frame that need no token. */
    private static final Set<String> OPEN = Set.of(
            "/frame/api/loginApp", "/frame/api/users/visitor", "/frame/languages/web");

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final FrameApi api;
    private final Map<String, S3Object> s3 = new ConcurrentHashMap<>();
    private final Map<String, Map<Integer, byte[]>> uploads = new ConcurrentHashMap<>();

    record S3Object(byte[] bytes, String contentType, String etag, long modified) {}

    private BackendServer(int port) throws IOException {
        api = new FrameApi();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The in-memory data, for tests that want to look at what the app wrote. */
    public FrameApi api() {
        return api;
    }

    /** Bytes stored under /<bucket>/<key>, or null. */
    public byte[] s3Object(String bucket, String key) {
        S3Object o = s3.get(bucket + "/" + key);
        return o == null ? null : o.bytes();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/frame/")) {
                handleFrame(ex);
            } else if (path.startsWith("/_img/")) {
                byte[] png = Png.solid(query(ex.getRequestURI()));
                send(ex, 200, "image/png", png, Map.of());
            } else if (path.startsWith("/_page/")) {
                String html = api.page(path.substring("/_page/".length()), query(ex.getRequestURI()));
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), Map.of());
            } else {
                handleS3(ex);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                sendJson(ex, 500, envelope(500, "Server error: " + t, JsonNull.INSTANCE, 0));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private void handleFrame(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        Map<String, String> params = query(uri);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String contentType = header(ex.getRequestHeaders(), "Content-Type");
        JsonElement body = null;
        String text = new String(raw, StandardCharsets.UTF_8);
        if (contentType != null && contentType.toLowerCase().contains("x-www-form-urlencoded")) {
            params.putAll(parsePairs(text));
        } else if (!text.isBlank()) {
            try {
                body = JsonParser.parseString(text);
            } catch (RuntimeException notJson) {
                body = null;
            }
        }
        FrameApi.Req req = new FrameApi.Req(ex.getRequestMethod().toUpperCase(), uri.getRawPath(), params, body,
                baseOf(ex));
        if (!OPEN.contains(req.path)) {
            String token = header(ex.getRequestHeaders(), "token");
            if (token == null) {
                token = header(ex.getRequestHeaders(), "Authorization");
                if (token != null && token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
            }
            if (token == null) token = params.get("token");
            req.user = api.userForToken(token);
            req.token = token;
            if (req.user == null) {
                sendJson(ex, 200, envelope(401, "Not logged in or the session has expired", JsonNull.INSTANCE, 0));
                return;
            }
        }
        FrameApi.Reply reply = api.handle(req);
        sendJson(ex, reply.http(), envelope(reply.code(), reply.msg(), reply.data(), reply.count()));
    }

    static JsonObject envelope(int code, String msg, JsonElement data, int count) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data == null ? JsonNull.INSTANCE : data);
        env.addProperty("count", count);
        env.add("redisKey", JsonNull.INSTANCE);
        return env;
    }

    // ---------------------------------------------------------------- S3 stand-in

    private void handleS3(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getRawPath();
        String full = URLDecoder.decode(path.substring(1), StandardCharsets.UTF_8);
        int slash = full.indexOf('/');
        String bucket = slash < 0 ? full : full.substring(0, slash);
        String key = slash < 0 ? "" : full.substring(slash + 1);
        String id = bucket + "/" + key;
        Map<String, String> q = query(ex.getRequestURI());
        String method = ex.getRequestMethod().toUpperCase();
        Headers in = ex.getRequestHeaders();
        // A path with a bucket but no key is refused with 400 here. Amazon S3 answers GET
        // /<bucket> with an object listing, and this code has no listing.
        if (bucket.isEmpty() || key.isEmpty()) {
            s3Error(ex, 400, "InvalidRequest", "Path-style /<bucket>/<key> expected");
            return;
        }
        // No request signature or access key is checked, and any bucket name is accepted. Amazon
        // S3 rejects a request that is unsigned or wrongly signed, and answers NoSuchBucket for a
        // bucket that does not exist.
        switch (method) {
            case "PUT" -> {
                byte[] bytes = readS3Body(ex);
                String uploadId = q.get("uploadId");
                // Any integer is taken as a part number here. Amazon S3 accepts only part numbers
                // 1 to 10000. A partNumber that is not a number makes parseInt throw, so the
                // request ends in the 500 JSON envelope, not an S3 XML error.
                if (uploadId != null && q.containsKey("partNumber")) {
                    Map<Integer, byte[]> parts = uploads.get(uploadId);
                    if (parts == null) {
                        s3Error(ex, 404, "NoSuchUpload", uploadId);
                        return;
                    }
                    parts.put(Integer.parseInt(q.get("partNumber")), bytes);
                    send(ex, 200, null, new byte[0], Map.of("ETag", "\"" + md5(bytes) + "\""));
                    return;
                }
                String type = header(in, "Content-Type");
                S3Object o = new S3Object(bytes, type == null ? "application/octet-stream" : type, md5(bytes),
                        System.currentTimeMillis());
                s3.put(id, o);
                send(ex, 200, null, new byte[0], Map.of("ETag", "\"" + o.etag() + "\""));
            }
            case "POST" -> {
                if (q.containsKey("uploads")) {
                    String uploadId = UUID.randomUUID().toString().replace("-", "");
                    uploads.put(uploadId, new TreeMap<>());
                    String xml = "<InitiateMultipartUploadResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">"
                            + "<Bucket>" + xmlText(bucket) + "</Bucket><Key>" + xmlText(key) + "</Key><UploadId>"
                            + uploadId + "</UploadId></InitiateMultipartUploadResult>";
                    sendXml(ex, 200, xml);
                } else if (q.containsKey("uploadId")) {
                    ex.getRequestBody().readAllBytes();
                    // The part list in the Complete request body is read and ignored, so every
                    // uploaded part is joined in part-number order. Amazon S3 joins only the parts
                    // that list names and checks their ETags against it.
                    Map<Integer, byte[]> parts = uploads.remove(q.get("uploadId"));
                    if (parts == null) {
                        s3Error(ex, 404, "NoSuchUpload", q.get("uploadId"));
                        return;
                    }
                    ByteArrayOutputStream all = new ByteArrayOutputStream();
                    for (byte[] part : parts.values()) all.write(part);
                    byte[] bytes = all.toByteArray();
                    // The ETag is the MD5 of the whole joined bytes plus "-" and the part count.
                    // Amazon S3 hashes the concatenated part digests, so the two ETags differ for
                    // the same data. The content type is always application/octet-stream, while S3
                    // keeps the one given when the upload was started.
                    S3Object o = new S3Object(bytes, "application/octet-stream", md5(bytes) + "-" + parts.size(),
                            System.currentTimeMillis());
                    s3.put(id, o);
                    String xml = "<CompleteMultipartUploadResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">"
                            + "<Location>" + xmlText(baseOf(ex) + id) + "</Location><Bucket>" + xmlText(bucket)
                            + "</Bucket><Key>" + xmlText(key) + "</Key><ETag>\"" + o.etag()
                            + "\"</ETag></CompleteMultipartUploadResult>";
                    sendXml(ex, 200, xml);
                } else {
                    s3Error(ex, 400, "InvalidRequest", "Unsupported POST");
                }
            }
            case "GET", "HEAD" -> {
                S3Object o = s3.get(id);
                if (o == null) {
                    s3Error(ex, 404, "NoSuchKey", key);
                    return;
                }
                Map<String, String> h = new HashMap<>();
                h.put("ETag", "\"" + o.etag() + "\"");
                h.put("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(
                        ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(o.modified()), ZoneOffset.UTC)));
                // Range and conditional headers such as If-None-Match are not read, so a GET
                // always returns the whole object with 200. Amazon S3 would answer 206 or 304 for
                // those.
                send(ex, 200, o.contentType(), method.equals("HEAD") ? null : o.bytes(), h);
            }
            case "DELETE" -> {
                // Aborting an upload id that is not known still gives 204 here. Amazon S3 answers
                // NoSuchUpload (404) in that case.
                if (q.containsKey("uploadId")) uploads.remove(q.get("uploadId"));
                else s3.remove(id);
                send(ex, 204, null, null, Map.of());
            }
            default -> s3Error(ex, 405, "MethodNotAllowed", method);
        }
    }

    /** Reads a PUT body, undoing the SDK's aws-chunked (SigV4 streaming) framing if present. */
    private static byte[] readS3Body(HttpExchange ex) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String sha = header(ex.getRequestHeaders(), "x-amz-content-sha256");
        String enc = header(ex.getRequestHeaders(), "Content-Encoding");
        boolean chunked = (sha != null && sha.startsWith("STREAMING-"))
                || (enc != null && enc.toLowerCase().contains("aws-chunked"));
        if (!chunked) return raw;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < raw.length) {
            int eol = indexOfCrlf(raw, pos);
            if (eol < 0) break;
            String head = new String(raw, pos, eol - pos, StandardCharsets.US_ASCII);
            int semi = head.indexOf(';');
            // Anything after ';' in a chunk header, such as the chunk signature, is dropped
            // unchecked. Amazon S3 verifies each chunk signature and rejects the upload when one
            // does not match.
            int size = Integer.parseInt((semi < 0 ? head : head.substring(0, semi)).trim(), 16);
            pos = eol + 2;
            if (size == 0) break;
            out.write(raw, pos, size);
            pos += size + 2;
        }
        return out.toByteArray();
    }

    private static int indexOfCrlf(byte[] b, int from) {
        for (int i = from; i + 1 < b.length; i++) if (b[i] == '\r' && b[i + 1] == '\n') return i;
        return -1;
    }

    private static void s3Error(HttpExchange ex, int status, String code, String message) throws IOException {
        sendXml(ex, status, "<Error><Code>" + code + "</Code><Message>" + xmlText(message) + "</Message></Error>");
    }

    private static String xmlText(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Absolute base URL as the client addressed this server ("http://host:port/"). */
    private String baseOf(HttpExchange ex) {
        String host = header(ex.getRequestHeaders(), "Host");
        return host == null || host.isBlank() ? baseUrl() : "http://" + host + "/";
    }

    private static String header(Headers h, String name) {
        String v = h.getFirst(name);
        return v == null || v.isBlank() ? null : v.trim();
    }

    static Map<String, String> query(URI uri) {
        String raw = uri.getRawQuery();
        return raw == null ? new LinkedHashMap<>() : parsePairs(raw);
    }

    private static Map<String, String> parsePairs(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.put(k, v);
        }
        return m;
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8),
                Map.of());
    }

    private static void sendXml(HttpExchange ex, int status, String xml) throws IOException {
        send(ex, status, "application/xml",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8), Map.of());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers)
            throws IOException {
        Headers out = ex.getResponseHeaders();
        if (type != null) out.set("Content-Type", type);
        headers.forEach(out::set);
        boolean none = body == null || body.length == 0 || ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, none ? -1 : body.length);
        if (!none) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** A tiny PNG encoder for placeholder art: /_img/any.png?c=RRGGBB&b=RRGGBB&w=..&h=.. */
    static final class Png {
        static byte[] solid(Map<String, String> q) throws IOException {
            int w = clamp(q.get("w"), 64), h = clamp(q.get("h"), 64);
            int fill = color(q.get("c"), 0xC8A165), border = color(q.get("b"), darker(fill));
            int edge = Math.max(1, Math.min(w, h) / 12);
            ByteArrayOutputStream rows = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                rows.write(0);
                for (int x = 0; x < w; x++) {
                    boolean onEdge = x < edge || y < edge || x >= w - edge || y >= h - edge;
                    int c = onEdge ? border : ((x / 8 + y / 8) % 2 == 0 ? fill : blend(fill, border));
                    rows.write(c >> 16 & 255);
                    rows.write(c >> 8 & 255);
                    rows.write(c & 255);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(png, "IHDR", ihdr.toByteArray());
            Deflater deflater = new Deflater();
            deflater.setInput(rows.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            deflater.end();
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        }

        private static int clamp(String v, int def) {
            try {
                return v == null ? def : Math.max(1, Math.min(1024, Integer.parseInt(v)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        private static int color(String hex, int def) {
            if (hex == null) return def;
            try {
                return Integer.parseInt(hex.replace("#", ""), 16) & 0xFFFFFF;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        private static int darker(int c) {
            return ((c >> 16 & 255) * 6 / 10) << 16 | ((c >> 8 & 255) * 6 / 10) << 8 | (c & 255) * 6 / 10;
        }

        private static int blend(int a, int b) {
            return (((a >> 16 & 255) * 3 + (b >> 16 & 255)) / 4) << 16
                    | (((a >> 8 & 255) * 3 + (b >> 8 & 255)) / 4) << 8 | ((a & 255) * 3 + (b & 255)) / 4;
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
            writeInt(out, data.length);
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            out.write(t);
            out.write(data);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            writeInt(out, (int) crc.getValue());
        }

        private static void writeInt(ByteArrayOutputStream out, int v) {
            out.write(v >>> 24);
            out.write(v >>> 16 & 255);
            out.write(v >>> 8 & 255);
            out.write(v & 255);
        }
    }

    static InputStream resource(String name) {
        InputStream in = BackendServer.class.getResourceAsStream("/" + name);
        if (in == null) throw new IllegalStateException(name + " is not on the class path");
        return in;
    }
}
