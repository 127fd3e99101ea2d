package com.janta555.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replacement for the app's own API server, which cannot be had here. It serves the paths the app posts to
 * under "/api/" (and the chart pages, images and uploaded files of its web root), keeps users, sessions, OTPs and the rest
 * in memory (seeded from stubs/server/stub-data.json) and computes every reply from that state and the request. It
 * logs each request and every OTP it "sends".
 */
public final class StubServer {

    /** One request as the handlers see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        /** The bytes of each file part, by part name. */
        public final Map<String, byte[]> files;

        Request(String method, String path, Map<String, String> params, Map<String, String> headers,
                Map<String, byte[]> files) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.files = files;
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    /** A handler's reply with an HTTP status other than 200, or a body that is not JSON (a page, a file's bytes). */
    public static final class Reply {
        final int status;
        final Object body;
        final String type;

        Reply(int status, Object body) {
            this(status, body, "application/json; charset=utf-8");
        }

        Reply(int status, Object body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private final HttpServer server;
    /** The help chat's socket side, on its own port. */
    public final ChatSocket chatSocket;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    final Path dataFile;
    public JSONObject data;
    public JSONObject app;
    public JSONObject settings;
    /** Users by mobile number. */
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** Mobile number by session token. */
    public final Map<String, String> sessions = new HashMap<>();
    /** The last OTP sent, by mobile number. */
    public final Map<String, String> otps = new HashMap<>();
    /** Ideas submitted, as "mobile: idea". */
    public final List<String> ideas = new ArrayList<>();
    /** Uploaded files and deposit screenshots, each as the reply that serves it, by the path it is served at. */
    public final Map<String, Reply> uploads = new HashMap<>();
    /** Routes that a test has answer with an HTML page in place of JSON, as a failing proxy would. */
    public final Set<String> htmlPages = new HashSet<>();

    private StubServer(Path dataFile, int port) throws IOException, JSONException {
        this.dataFile = dataFile;
        reset();
        StubRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        try {
            chatSocket = new ChatSocket(this);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** Starts a server on 127.0.0.1 with the data file; port 0 picks a free port. */
    public static StubServer start(Path dataFile, int port) throws IOException, JSONException {
        return new StubServer(dataFile, port);
    }

    /** Forgets every change and seeds the state from the data file again. */
    public synchronized void reset() throws IOException, JSONException {
        data = new JSONObject(Files.readString(dataFile));
        app = data.getJSONObject("app");
        settings = data.getJSONObject("settings");
        users.clear();
        sessions.clear();
        otps.clear();
        ideas.clear();
        uploads.clear();
        htmlPages.clear();
        log.clear();
        if (chatSocket != null) {
            chatSocket.reset();
        }
        JSONArray seeded = data.getJSONArray("users");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject user = seeded.getJSONObject(i);
            users.put(user.getString("mobile"), user);
        }
    }

    /** The web root the app's AppConstants.baseUrl points at (no trailing "/"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        try {
            chatSocket.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void route(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    void note(String line) {
        log.add(line);
        System.out.println("[stub] " + line);
    }

    /** Makes, keeps and "sends" a new 4-digit OTP for a mobile number. */
    String sendOtp(String mobile) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(mobile, otp);
        note("OTP for " + mobile + ": " + otp);
        return otp;
    }

    boolean checkOtp(String mobile, String otp) {
        return !otp.isEmpty() && otp.equals(otps.get(mobile));
    }

    /** Opens a new session for a user and returns its token. */
    String newSession(String mobile) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, mobile);
        return token;
    }

    /** The user of a session token, or null when the server does not know the session. */
    JSONObject userOf(String session) {
        String mobile = sessions.get(session);
        return mobile == null ? null : users.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.startsWith("application/json")) {
            parseJson(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(type, body, params, files);
        }
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String key = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
        note(method + " " + path + " " + params);
        Function<Request, Object> handler = routes.get(key);
        if (handler == null && key.lastIndexOf('/') > 0) {
            // A path that ends in an id ("ifsc/<code>", "conversations/findChat/<id>") goes to "<prefix>/*".
            handler = routes.get(key.substring(0, key.lastIndexOf('/')) + "/*");
        }
        int status = 200;
        String replyType = "application/json; charset=utf-8";
        Object reply;
        if (htmlPages.contains(key)) {
            replyType = "text/html; charset=utf-8";
            reply = "<html><body><h1>502 Bad Gateway</h1></body></html>";
        } else if (handler == null) {
            status = 404;
            reply = "{\"error\":\"Not found\"}";
        } else {
            try {
                synchronized (this) {
                    Object result = handler.apply(new Request(method, key, params, headers, files));
                    if (result instanceof Reply) {
                        status = ((Reply) result).status;
                        replyType = ((Reply) result).type;
                        result = ((Reply) result).body;
                    }
                    reply = result;
                }
            } catch (RuntimeException e) {
                status = 500;
                reply = "{\"error\":\"" + e + "\"}";
            }
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply : String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", replyType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A JSON body's top-level values, as text. */
    private static void parseJson(String json, Map<String, String> into) {
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                into.put(k, String.valueOf(o.get(k)));
            }
        } catch (JSONException e) {
            // Not an object: no parameters.
        }
    }

    /** Text parts as parameters; a file part as its file name, with "<name>_type" and "<name>_size", and its bytes. */
    private static void parseMultipart(String type, byte[] body, Map<String, String> into, Map<String, byte[]> files) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher mime = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (file.find()) {
                into.put(name.group(1), file.group(1));
                into.put(name.group(1) + "_type", mime.find() ? mime.group(1) : "application/octet-stream");
                into.put(name.group(1) + "_size", String.valueOf(content.length()));
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                into.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue; // Volley's form body ends with "&"
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Runs the server on its own: StubServer [port] [data file]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/server/stub-data.json");
        StubServer s = start(file, port);
        System.out.println("[stub] listening on " + s.baseUrl() + " and " + s.chatSocket.url());
    }
}
