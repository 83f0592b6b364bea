/*
 * Stand-in for the app's HTTP backend (the real backend can't be had). The app's URLs name hosts
 * *.example (mapped to 127.0.0.1 by build/hosts), port 82 (http) and 8443 (https), paths after
 * /consumer/; all hosts are one backend here and the path decides. The state lives in memory,
 * seeded from backend/seed.json (see Engine). Tests call Backend.start() once, Backend.reset()
 * to get the seed back, Backend.lastSmsCode(mobile) to read an SMS code the stand-in "sent", and
 * Backend.state()/list()/find() to check what a write changed.
 *
 * Robolectric may load this class in several sandbox class loaders of one JVM: the first copy
 * owns the server and publishes a java.util.function.Function in the system properties, through
 * which every copy talks to it (so state() answers a snapshot).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    private static final String KEY = "backend.standin.api";

    private Backend() { }

    /** Starts the server once per JVM: 127.0.0.1:82 (http) and :8443 (https), or the ports in -Dbackend.http.port / -Dbackend.https.port. */
    public static void start() { api(); }

    /** Stops the server (the next start() makes a new one from the seed). */
    public static synchronized void stop() {
        Object api = System.getProperties().get(KEY);
        if (api != null) call("stop");
        System.getProperties().remove(KEY);
    }

    /** State, sessions and SMS codes back to the seed. */
    public static void reset() { call("reset"); }

    /** The last SMS verification code issued for a mobile number, or null. */
    public static String lastSmsCode(String mobile) { return call("sms " + mobile); }

    /** The paths of the requests that came over plain http since the last reset or call, joined by " ". */
    public static String clearTextRequests() { return call("clear"); }

    /** Changes the state as the operator's back office would, with the routes' ops (e.g. "set config key=#version : show=#true"). */
    public static void operate(String ops) { call("do " + ops); }

    /** A snapshot of the state: {collection: [items]} (internal fields start with "_", e.g. users' "_pwd", an md5). */
    public static JsonObject state() { return new JsonParser().parse(call("state")).getAsJsonObject(); }

    /** A snapshot of one collection (empty if unknown). */
    public static List<JsonObject> list(String collection) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement a = state().get(collection);
        if (a != null) for (JsonElement e : a.getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }

    /** The first item of a collection whose field equals value (compared as text or number), or null. */
    public static JsonObject find(String collection, String field, String value) {
        for (JsonObject o : list(collection)) if (o.has(field) && Engine.same(o.get(field), new JsonPrimitive(value))) return o;
        return null;
    }

    /** Logs the account in without the UI: the LLUserData JSON a login answers (with loginToken), or null for an unknown account. */
    public static JsonObject login(String account) {
        String s = call("login " + account);
        return s == null ? null : new JsonParser().parse(s).getAsJsonObject();
    }

    public static int httpPort() { return Integer.getInteger("backend.http.port", 82); }

    public static int httpsPort() { return Integer.getInteger("backend.https.port", 8443); }

    private static String call(String command) { return api().apply(command); }

    @SuppressWarnings("unchecked")
    private static synchronized Function<String, String> api() {
        synchronized (System.getProperties()) {
            Object api = System.getProperties().get(KEY);
            if (api == null) {
                api = new Server();
                System.getProperties().put(KEY, api);
            }
            return (Function<String, String>) api;
        }
    }

    /** The server; only the copy of this class that made it runs it. */
    private static final class Server implements Function<String, String> {
        private final Engine engine = new Engine("https://api.example:" + httpsPort() + "/consumer/files/");
        private final HttpServer http;
        private final HttpsServer https;
        private final List<String> clearText = new ArrayList<>();

        Server() {
            try {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/backend/backend.p12"))) { ks.load(in, "standin".toCharArray()); }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, "standin".toCharArray());
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(kmf.getKeyManagers(), null, null);
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort()), 50);
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort()), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                for (HttpServer s : new HttpServer[] {http, https}) {
                    s.createContext("/", this::serve);
                    s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
                    s.start();
                }
                System.out.println("[backend] stand-in listening on 127.0.0.1:" + httpPort() + " (http) and :" + httpsPort() + " (https)");
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
        }

        @Override
        public String apply(String command) {
            String[] c = command.split(" ", 2);
            switch (c[0]) {
                case "reset": engine.reset(); apply("clear"); return "";
                case "clear": synchronized (clearText) { String s = String.join(" ", clearText); clearText.clear(); return s; }
                case "do": engine.operate(c[1]); return "";
                case "sms": synchronized (engine) { return engine.lastCodes.get(c[1]); }
                case "state": synchronized (engine) { return engine.dump(); }
                case "login": synchronized (engine) {
                    JsonObject u = engine.find("users", "account", c[1]);
                    return u == null ? null : engine.session(u).toString();
                }
                case "stop": http.stop(0); https.stop(0); return "";
                default: throw new IllegalArgumentException(command);
            }
        }

        private void serve(HttpExchange x) {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                form(x.getRequestURI().getRawQuery(), params);
                byte[] body = x.getRequestBody().readAllBytes();
                String type = x.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/")) multipart(body, type, params);
                else form(new String(body, StandardCharsets.UTF_8), params);
                String version = x.getRequestHeaders().getFirst("client_version");
                if (version != null) params.put("client_version", version);
                String raw = x.getRequestURI().getRawPath();
                if (!(x instanceof HttpsExchange)) synchronized (clearText) { clearText.add(raw); }
                int i = raw.indexOf("/consumer/");
                Engine.Reply r = i < 0 ? Engine.json(Engine.error("100404", "Unknown path: " + raw))
                        : engine.handle(x.getRequestMethod(), URLDecoder.decode(raw.substring(i + 10).replace("+", "%2B"), "UTF-8"),
                        params, x.getRequestHeaders().getFirst("myapp_token"));
                x.getResponseHeaders().set("Content-Type", r.type);
                x.sendResponseHeaders(r.status, r.body.length);
                x.getResponseBody().write(r.body);
            } catch (Throwable e) {
                e.printStackTrace(System.out);
                try { x.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
            } finally {
                x.close();
            }
        }

        private static void form(String s, Map<String, String> into) throws Exception {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** multipart/form-data: text parts become parameters; files are kept and their URLs joined with "," under the part name. */
        private void multipart(byte[] body, String type, Map<String, String> into) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head), content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=\"")) {
                    String url = engine.saveFile(headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), content.getBytes(StandardCharsets.ISO_8859_1));
                    into.merge(name, url, (a, b) -> a + "," + b);
                } else {
                    into.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** Runs the stand-in alone (README: "Run it alone"). */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }
}
