/*
 * Stand-in for the app's HTTP backend (the real backend can't be had). This is its engine: the
 * state lives in memory, seeded from backend/seed.json, and the "routes" table of that file maps
 * each endpoint path (the part after /consumer/) to operations over named collections. The
 * syntax of the table is described in the "_doc" entry of the seed file. Only login, SMS codes,
 * third-party binding, logout and the version check are written out here as special handlers.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * Answers the app's HTTP requests from in-memory JSON collections seeded from seed.json: handle
 * collapses repeated slashes, serves saved uploads (or a 1x1 PNG for an unknown file), then looks
 * up a route by exact key or by a pattern whose segments may be * or {name}, the latter copied
 * into the params. For a route object, the "do" ops run first, then the "html" or "out" template
 * is evaluated, then the "then" ops, and the result is wrapped as code, message and result with
 * fields starting with "_" removed. A Fail becomes its own code and message, and any other runtime
 * error becomes 100500. Ops, filters and templates all read the shared db and bind variables in
 * the per-request Req, so a template sees whatever need, one, set or add bound before it. The
 * login specials decrypt RSA blocks with a key pair made in the constructor, consume one-time
 * codes from the codes map, and issue random hex tokens mapped to a userId. reset, handle,
 * operate, saveFile and session are synchronized on the engine.
 */
final class Engine {
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String message) { super(message); this.code = code; }
    }

    static final class Reply {
        final String type;
        final byte[] body;
        final int status;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    /** One request: its parameters, the logged-in user (or null) and the variables the ops bind. */
    private static final class Req {
        final Map<String, String> params;
        final Map<String, JsonElement> vars = new HashMap<>();
        JsonObject user;
        String token;
        Req(Map<String, String> params) { this.params = params; }
    }

    /** A matched element: the item, the list or array holding it. */
    private static final class Hit {
        final JsonObject item, parent;
        final List<JsonObject> list;
        final JsonArray array;
        Hit(JsonObject item, JsonObject parent, List<JsonObject> list, JsonArray array) {
            this.item = item; this.parent = parent; this.list = list; this.array = array;
        }
    }

    private static final Pattern FILTER = Pattern.compile("^([\\w.*]+)(!=|<=|>=|=|<|>|~)(.*)$");
    private static final Pattern COND = Pattern.compile("^(.+?)(!=|<=|>=|=|<|>)(.*)$");
    private static final Pattern ASSIGN = Pattern.compile("^([\\w.]+)(\\+=|-=|=)(.*)$");
    private static final Pattern INTERP = Pattern.compile("\\{(@[\\w.]+)\\}");
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");

    private final JsonObject seed;
    private final JsonObject routes;
    private final List<String> patterns = new ArrayList<>();
    private final KeyPair rsa;
    private final Random random = new SecureRandom();
    private final String fileBase;
    final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    Engine(String fileBase) {
        this.fileBase = fileBase;
        seed = new JsonParser().parse(new InputStreamReader(
                Engine.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        routes = seed.getAsJsonObject("routes");
        for (String k : routes.keySet()) if (k.contains("*") || k.contains("{")) patterns.add(k);
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            rsa = g.generateKeyPair();
        } catch (Exception e) { throw new IllegalStateException(e); }
        reset();
    }

    static long now() { return Instant.now().toEpochMilli(); }

    /** State back to the seed; "@now+N"/"@now-N" strings in the seed become now plus N minutes, "@day+N" the date N days on (yyyyMMdd). */
    synchronized void reset() {
        db.clear(); tokens.clear(); codes.clear(); lastCodes.clear(); files.clear();
        JsonObject data = seed.getAsJsonObject("data");
        for (String c : data.keySet()) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray(c)) l.add(times(e.deepCopy()).getAsJsonObject());
            db.put(c, l);
        }
    }

    private JsonElement times(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@now"))
            return new JsonPrimitive(now() + 60000L * Long.parseLong(e.getAsString().substring(4).replace("+", "")));
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@day+"))
            return new JsonPrimitive(java.time.LocalDate.now().plusDays(Long.parseLong(e.getAsString().substring(5))).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(times(m.getValue()));
        if (e.isJsonArray()) { JsonArray a = e.getAsJsonArray(); for (int i = 0; i < a.size(); i++) a.set(i, times(a.get(i))); }
        return e;
    }

    List<JsonObject> coll(String name) { return db.computeIfAbsent(name, k -> new ArrayList<>()); }

    synchronized String saveFile(String name, byte[] bytes) {
        String key = (files.size() + 1) + "_" + name.replaceAll("[^\\w.]", "_");
        files.put(key, bytes);
        return fileBase + key;
    }

    // ---------------------------------------------------------------- dispatch

    synchronized Reply handle(String method, String path, Map<String, String> params, String token) {
        path = path.replaceAll("/{2,}", "/");
        if (path.startsWith("files/")) {
            byte[] b = files.get(path.substring(6));
            return new Reply(200, b == null || path.endsWith(".png") ? "image/png" : "application/octet-stream", b == null ? PNG : b);
        }
        JsonElement spec = route(path, params);
        if (spec == null) {
            System.out.println("[backend] unknown path " + method + " /consumer/" + path + " " + params.keySet());
            return json(error("100404", "Unknown path: " + path));
        }
        Req q = new Req(params);
        q.token = token;
        String uid = token == null ? null : tokens.get(token);
        if (uid != null) q.user = find("users", "userId", uid);
        JsonObject r = spec.isJsonObject() && isRoute(spec.getAsJsonObject()) ? spec.getAsJsonObject() : null;
        try {
            boolean auth = r != null && r.has("auth") ? r.get("auth").getAsBoolean()
                    : spec.toString().matches("(?s).*(@me\\b|@user\\b|\\$me\\b|(^|[\\s;\"])me\\s).*");
            if (auth && q.user == null) throw noSession(q);
            if (r != null && r.has("special")) return json(ok(r, special(r.get("special").getAsString(), q, r)));
            if (r != null) run(q, r.get("do"));
            if (r != null && r.has("html"))
                return new Reply(200, "text/html;charset=UTF-8", eval(q, r.get("html")).getAsString().getBytes(StandardCharsets.UTF_8));
            JsonElement out = eval(q, r == null ? spec : r.get("out"));
            if (r != null) run(q, r.get("then"));
            return json(ok(r, out));
        } catch (Fail f) {
            return json(error(f.code, f.getMessage()));
        } catch (RuntimeException e) {
            System.out.println("[backend] error on /consumer/" + path + ": " + e);
            e.printStackTrace(System.out);
            return json(error("100500", "Server error: " + e));
        }
    }

    private static boolean isRoute(JsonObject o) {
        for (String k : new String[] {"do", "out", "special", "html", "msg", "auth"}) if (o.has(k)) return true;
        return false;
    }

    private JsonElement route(String path, Map<String, String> params) {
        if (routes.has(path)) return routes.get(path);
        String[] p = path.split("/", -1);
        for (String k : patterns) {
            String[] s = k.split("/", -1);
            if (s.length != p.length) continue;
            Map<String, String> bound = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < s.length && ok; i++) {
                if (s[i].startsWith("{")) bound.put(s[i].substring(1, s[i].length() - 1), p[i]);
                else ok = s[i].equals("*") || s[i].equals(p[i]);
            }
            if (ok) { params.putAll(bound); return routes.get(k); }
        }
        return null;
    }

    private static JsonObject ok(JsonObject route, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "000000");
        o.addProperty("message", route != null && route.has("msg") ? route.get("msg").getAsString() : "Success");
        if (result != null && !result.isJsonNull()) o.add("result", pub(result));
        return o;
    }

    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    static Reply json(JsonObject o) {
        return new Reply(200, "application/json;charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A copy without the internal fields (names starting with "_"). */
    static JsonElement pub(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet())
                if (!m.getKey().startsWith("_")) o.add(m.getKey(), pub(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); for (JsonElement x : e.getAsJsonArray()) a.add(pub(x)); return a; }
        return e;
    }

    // ---------------------------------------------------------------- ops

    /** Runs ops with no request and no user, as the operator's back office changes the state. */
    synchronized void operate(String ops) { run(new Req(new HashMap<>()), new JsonPrimitive(ops)); }

    private void run(Req q, JsonElement ops) {
        if (ops == null) return;
        if (ops.isJsonArray()) { for (JsonElement e : ops.getAsJsonArray()) run(q, e); return; }
        for (String line : ops.getAsString().split(";")) if (!line.trim().isEmpty()) op(q, line.trim().split("\\s+"), 0);
    }

    private void op(Req q, String[] t, int at) {
        String name = t[at];
        List<String> rest = new ArrayList<>();
        String failure = null;
        for (int i = at + 1; i < t.length; i++) {
            if (t[i].startsWith("!") && !name.equals("if") && !name.equals("for")) failure = t[i].substring(1); else rest.add(t[i]);
        }
        switch (name) {
            case "need": case "one": case "none": {
                List<Hit> hits = select(q, rest.get(0), rest.subList(1, rest.size()));
                if (name.equals("none")) { if (!hits.isEmpty()) throw fail(failure, "300000:Already done"); return; }
                if (hits.isEmpty() && name.equals("need")) throw fail(failure, "100404:Not found");
                bind(q, rest.get(0), hits.isEmpty() ? null : hits.get(0));
                return;
            }
            case "add": add(q, rest.get(0), rest.subList(1, rest.size())); return;
            case "set": {
                int colon = rest.indexOf(":");
                List<Hit> hits = select(q, rest.get(0), rest.subList(1, colon));
                for (Hit h : hits) for (String a : rest.subList(colon + 1, rest.size())) assign(q, h.item, a);
                if (!hits.isEmpty()) bind(q, rest.get(0), hits.get(hits.size() - 1));
                return;
            }
            case "del":
                for (Hit h : select(q, rest.get(0), rest.subList(1, rest.size()))) {
                    if (h.list != null) h.list.remove(h.item); else h.array.remove(h.item);
                }
                return;
            case "me":
                if (q.user == null) throw noSession(q);
                for (String a : rest) assign(q, q.user, a);
                return;
            case "push": case "pull": {
                int colon = rest.indexOf(":");
                JsonElement v = val(q, rest.get(colon + 2));
                for (Hit h : select(q, rest.get(0), rest.subList(1, colon))) {
                    String f = rest.get(colon + 1);
                    if (!h.item.has(f) || !h.item.get(f).isJsonArray()) h.item.add(f, new JsonArray());
                    JsonArray a = h.item.getAsJsonArray(f);
                    for (int i = a.size() - 1; i >= 0; i--) if (same(a.get(i), v)) a.remove(i);
                    if (name.equals("push") && v != null) a.add(v);
                }
                return;
            }
            case "let": q.vars.put(rest.get(0), rest.get(2).startsWith("$") ? eval(q, new JsonPrimitive(String.join(" ", rest.subList(2, rest.size()))))
                    : calc(q, rest.subList(2, rest.size()))); return;
            case "if": {
                Matcher m = COND.matcher(t[at + 1]);
                if (!m.matches()) throw new IllegalArgumentException("bad condition " + t[at + 1]);
                if (test(val(q, m.group(1)), m.group(2), val(q, m.group(3)))) chain(q, t, at + 2);
                return;
            }
            case "for": {
                JsonElement list = val(q, t[at + 1]);
                if (list != null && list.isJsonArray())
                    for (JsonElement e : list.getAsJsonArray()) { q.vars.put("it", e); chain(q, t, at + 2); }
                return;
            }
            case "fail": throw fail(String.join(" ", rest).replaceFirst(" ", ":"), null);
            case "code": checkCode(rest.get(0), q.params.get(rest.get(1)), q.params.get(rest.get(2))); return;
            default: throw new IllegalArgumentException("unknown op " + name);
        }
    }

    /** The ops from t[at] on, separated by "&&". */
    private void chain(Req q, String[] t, int at) {
        for (String part : String.join(" ", List.of(t).subList(at, t.length)).split("&&")) op(q, part.trim().split("\\s+"), 0);
    }

    /** No myapp_token: 000504; a token the stand-in does not know (logged out, or from before a restart): 000505. */
    private static Fail noSession(Req q) {
        return new Fail(q.token == null || q.token.isEmpty() ? "000504" : "000505", "Your session has expired, please log in again");
    }

    private static Fail fail(String spec, String dflt) {
        String s = spec == null ? dflt : spec;
        int c = s.indexOf(':');
        return new Fail(s.substring(0, c), s.substring(c + 1).replace('_', ' '));
    }

    private void bind(Req q, String coll, Hit h) {
        int slash = coll.indexOf('/');
        if (slash < 0) { q.vars.put(coll, h == null ? null : h.item); return; }
        q.vars.put(coll.substring(0, slash), h == null ? null : h.parent);
        q.vars.put(coll.substring(slash + 1), h == null ? null : h.item);
    }

    private JsonObject add(Req q, String coll, List<String> assigns) {
        JsonObject it = new JsonObject();
        JsonObject defaults = seed.getAsJsonObject("defaults");
        if (defaults.has(coll)) for (Map.Entry<String, JsonElement> m : defaults.getAsJsonObject(coll).entrySet())
            it.add(m.getKey(), m.getValue().deepCopy());
        String idf = seed.getAsJsonObject("ids").has(coll) ? seed.getAsJsonObject("ids").get(coll).getAsString() : null;
        if (idf != null) it.addProperty(idf, nextId(coll, idf));
        q.vars.put("new", it);
        for (String a : assigns) assign(q, it, a);
        if (idf != null && it.get(idf) != null && find(coll, idf, it.get(idf).getAsString()) != null) it.addProperty(idf, nextId(coll, idf));
        if (!it.has("createTime")) it.addProperty("createTime", now());
        coll(coll).add(0, it);
        q.vars.put(coll, it);
        return it;
    }

    private long nextId(String coll, String idf) {
        long max = 0;
        for (JsonObject o : coll(coll)) {
            JsonElement e = o.get(idf);
            try { if (e != null && !e.isJsonNull()) max = Math.max(max, Long.parseLong(e.getAsString())); } catch (NumberFormatException ignored) { }
        }
        return max + 1;
    }

    JsonObject find(String coll, String field, String value) {
        for (JsonObject o : coll(coll)) if (o.has(field) && !o.get(field).isJsonNull() && same(o.get(field), new JsonPrimitive(value))) return o;
        return null;
    }

    private void assign(Req q, JsonObject target, String tok) {
        if (tok.equals("*")) {
            for (Map.Entry<String, String> p : q.params.entrySet()) if (!p.getKey().matches("sign|client_version")) target.addProperty(p.getKey(), p.getValue());
            return;
        }
        if (tok.startsWith("+@")) {
            JsonElement src = val(q, tok.substring(1));
            if (src != null && src.isJsonObject()) for (Map.Entry<String, JsonElement> m : src.getAsJsonObject().entrySet())
                if (!target.has(m.getKey()) && !m.getKey().startsWith("_")) target.add(m.getKey(), m.getValue().deepCopy());
            return;
        }
        Matcher m = ASSIGN.matcher(tok);
        String field = m.matches() ? m.group(1) : tok, how = m.matches() ? m.group(2) : "=";
        JsonElement v = val(q, m.matches() ? m.group(3) : tok);
        if (v == null) return;
        if (!how.equals("=")) v = number(num(get(target, field)) + (how.equals("+=") ? 1 : -1) * num(v));
        String[] path = field.split("\\.");
        JsonObject o = target;
        for (int i = 0; i < path.length - 1; i++) {
            if (!o.has(path[i]) || !o.get(path[i]).isJsonObject()) o.add(path[i], new JsonObject());
            o = o.getAsJsonObject(path[i]);
        }
        o.add(path[path.length - 1], v.isJsonPrimitive() || v.isJsonNull() ? v : v.deepCopy());
    }

    private JsonElement calc(Req q, List<String> t) {
        if (t.size() == 1) return val(q, t.get(0));
        double r = num(val(q, t.get(0)));
        for (int i = 1; i + 1 < t.size(); i += 2) {
            double b = num(val(q, t.get(i + 1)));
            switch (t.get(i)) {
                case "+": r += b; break;
                case "-": r -= b; break;
                case "*": r *= b; break;
                case "/": r = b == 0 ? 0 : r / b; break;
                case "//": r = b == 0 ? 0 : Math.floor(r / b); break;
                case "min": r = Math.min(r, b); break;
                case "max": r = Math.max(r, b); break;
                default: throw new IllegalArgumentException("unknown operator " + t.get(i));
            }
        }
        return number(Math.round(r * 100) / 100.0);
    }

    // ---------------------------------------------------------------- selection and values

    private List<Hit> select(Req q, String coll, List<String> filters) {
        List<Hit> hits = new ArrayList<>();
        if (coll.contains(",")) {
            for (String one : coll.split(",")) hits.addAll(select(q, one, filters));
            return hits;
        }
        String[] c = coll.split("/");
        for (JsonObject o : new ArrayList<>(coll(c[0]))) {
            if (c.length == 1) { if (matches(q, o, filters)) hits.add(new Hit(o, null, coll(c[0]), null)); continue; }
            JsonElement a = o.get(c[1]);
            if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray())
                if (e.isJsonObject() && matches(q, e.getAsJsonObject(), filters)) hits.add(new Hit(e.getAsJsonObject(), o, null, a.getAsJsonArray()));
        }
        return hits;
    }

    private boolean matches(Req q, JsonObject o, List<String> filters) {
        for (String f : filters) {
            Matcher m = FILTER.matcher(f);
            String field = m.matches() ? m.group(1) : f, how = m.matches() ? m.group(2) : "=", ref = m.matches() ? m.group(3) : f;
            JsonElement v = val(q, ref);
            boolean param = !ref.startsWith("@") && !ref.startsWith("#") && !ref.startsWith("[");
            if (param && (v == null || v.getAsString().isEmpty())) continue; // an absent optional parameter filters nothing
            if (field.equals("*")) {
                if (!text(o).contains(v.getAsString().toLowerCase())) return false;
                continue;
            }
            if (!test(get(o, field), how, v)) return false;
        }
        return true;
    }

    /** The values of an item (not its field names), lower case, for keyword search. */
    private static String text(JsonElement e) {
        StringBuilder b = new StringBuilder();
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) b.append(m.getKey().startsWith("_") ? "" : text(m.getValue()));
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) b.append(text(x));
        else if (e.isJsonPrimitive()) b.append(e.getAsString().toLowerCase()).append('\n');
        return b.toString();
    }

    private static boolean test(JsonElement a, String how, JsonElement b) {
        if (a != null && a.isJsonArray()) {
            boolean in = false;
            for (JsonElement e : a.getAsJsonArray()) in |= same(e, b);
            return how.equals("!=") != in;
        }
        if (b != null && b.isJsonArray() && (how.equals("=") || how.equals("!="))) { // one of the array's values, or none
            boolean in = false;
            for (JsonElement e : b.getAsJsonArray()) in |= same(a, e);
            return how.equals("!=") != in;
        }
        switch (how) {
            case "=": return same(a, b);
            case "!=": return !same(a, b);
            case "~": return str(a).toLowerCase().contains(str(b).toLowerCase());
            default:
                if (str(a).isEmpty()) return false;
                int c = Double.compare(num(a), num(b));
                return how.equals("<") ? c < 0 : how.equals(">") ? c > 0 : how.equals("<=") ? c <= 0 : c >= 0;
        }
    }

    static boolean same(JsonElement a, JsonElement b) {
        String x = str(a), y = str(b);
        if (x.equals(y)) return true;
        try { return !x.isEmpty() && !y.isEmpty() && Double.parseDouble(x) == Double.parseDouble(y); } catch (NumberFormatException e) { return false; }
    }

    static String str(JsonElement e) { return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }

    static double num(JsonElement e) {
        try { return str(e).isEmpty() ? 0 : Double.parseDouble(str(e)); } catch (NumberFormatException x) { return 0; }
    }

    private static JsonPrimitive number(double d) { return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(d); }

    private static JsonElement get(JsonElement o, String path) {
        for (String p : path.split("\\.")) {
            if (o == null || !o.isJsonObject()) return null;
            o = o.getAsJsonObject().get(p);
        }
        return o == null || o.isJsonNull() ? null : o;
    }

    /** A value token: see "_doc" in the seed file. */
    private JsonElement val(Req q, String tok) {
        if (tok.contains("|") && !tok.startsWith("#")) {
            JsonElement v = null;
            for (String alt : tok.split("\\|")) { v = val(q, alt); if (!str(v).isEmpty()) return v; }
            return v;
        }
        if (tok.startsWith("#")) return new JsonPrimitive(tok.substring(1));
        if (tok.equals("@now")) return new JsonPrimitive(now());
        if (tok.startsWith("@")) {
            int dot = tok.indexOf('.');
            String var = dot < 0 ? tok.substring(1) : tok.substring(1, dot);
            JsonElement base = var.equals("me") ? (dot < 0 ? get(q.user, "userId") : q.user)
                    : var.equals("user") ? (q.user == null ? null : pub(q.user)) : q.vars.get(var);
            return dot < 0 ? base : get(base, tok.substring(dot + 1));
        }
        if (tok.startsWith("[")) {
            JsonArray a = new JsonArray();
            for (String s : tok.substring(1, tok.length() - 1).split(",")) { JsonElement v = val(q, s); if (v != null) a.add(v); }
            return a;
        }
        int colon = tok.indexOf(':');
        String p = q.params.get(colon < 0 ? tok.replaceFirst("^\\*", "") : tok.substring(colon + 1));
        if (tok.startsWith("*")) {
            JsonArray a = new JsonArray();
            if (p != null) for (String s : p.split(",")) if (!s.isEmpty()) a.add(s);
            return a;
        }
        if (colon < 0) return p == null ? null : new JsonPrimitive(p);
        JsonElement parsed = p == null || p.isEmpty() ? new JsonArray() : new JsonParser().parse(p);
        String kind = tok.substring(0, colon);
        if (kind.equals("json")) return parsed;
        JsonArray out = new JsonArray();
        long id = now() % 1000000 * 10;
        for (JsonElement e : parsed.getAsJsonArray()) {
            JsonObject o = new JsonObject();
            if (kind.equals("votes")) { o.addProperty("voteItemId", ++id); o.add("name", e); o.addProperty("voteNum", 0); }
            else { o.add("tName", e); o.addProperty("status", "0"); } // kind "tags"
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- templates

    private JsonElement eval(Req q, JsonElement t) {
        if (t == null || t.isJsonNull()) return JsonNull.INSTANCE;
        if (t.isJsonArray()) { JsonArray a = new JsonArray(); for (JsonElement e : t.getAsJsonArray()) a.add(eval(q, e)); return a; }
        if (t.isJsonObject()) {
            JsonObject o = t.getAsJsonObject(), r = new JsonObject();
            if (o.has("$each")) { // a list (with "page": true a page, with "one": true the first or null) of the "as" template for each item
                String[] w = o.get("$each").getAsString().split("\\s+");
                List<Hit> hits = select(q, w[0], List.of(w).subList(1, w.length));
                JsonObject page = o.has("page") ? page(q, w[0], hits) : null;
                JsonArray a = new JsonArray();
                for (JsonElement e : page != null ? page.getAsJsonArray("content") : rows(hits)) { q.vars.put("it", e); a.add(eval(q, o.get("as"))); }
                if (page == null) return !o.has("one") ? a : a.size() == 0 ? JsonNull.INSTANCE : a.get(0);
                page.add("content", a);
                return page;
            }
            if (o.has("...")) {
                JsonElement base = eval(q, o.get("..."));
                if (base.isJsonObject()) for (Map.Entry<String, JsonElement> m : base.getAsJsonObject().entrySet()) r.add(m.getKey(), m.getValue());
            }
            for (Map.Entry<String, JsonElement> m : o.entrySet()) if (!m.getKey().equals("...")) r.add(m.getKey(), eval(q, m.getValue()));
            return r;
        }
        if (!t.getAsJsonPrimitive().isString()) return t;
        String s = t.getAsString();
        if (s.startsWith("$")) { JsonElement v = expr(q, s.substring(1).trim().split("\\s+")); return v == null ? JsonNull.INSTANCE : v; }
        if (!s.contains("{@")) return t;
        Matcher m = INTERP.matcher(s);
        StringBuffer b = new StringBuffer();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(str(val(q, m.group(1)))));
        return new JsonPrimitive(m.appendTail(b).toString());
    }

    private JsonElement expr(Req q, String[] w) {
        List<String> f = w.length > 2 ? List.of(w).subList(2, w.length) : List.of();
        switch (w[0]) {
            case "v": return val(q, w[1]);
            case "me": return me(q);
            case "list": return rows(select(q, w[1], f));
            case "rows": return page(q, w[1], select(q, w[1], f)).getAsJsonArray("content");
            case "one": { List<Hit> h = select(q, w[1], f); return h.isEmpty() ? null : h.get(0).item; }
            case "count": return new JsonPrimitive(select(q, w[1], f).size());
            case "sum": {
                double s = 0;
                for (Hit h : select(q, w[1], f.subList(1, f.size()))) s += num(get(h.item, w[2]));
                return number(s);
            }
            case "page": return page(q, w[1], select(q, w[1], f));
            default: throw new IllegalArgumentException("unknown expression " + w[0]);
        }
    }

    private static JsonArray rows(List<Hit> hits) {
        JsonArray a = new JsonArray();
        for (Hit h : hits) a.add(h.item);
        return a;
    }

    /** A page {content, last, pageIndex, ...}: pageIndex (from 1) and pageSize, or a last...Id cursor. */
    private JsonObject page(Req q, String coll, List<Hit> hits) {
        int size = (int) Math.max(1, num(val(q, "pageSize|#10"))), index = (int) Math.max(1, num(val(q, "pageIndex|#1")));
        int from = (index - 1) * size;
        String idf = seed.getAsJsonObject("ids").has(coll) ? seed.getAsJsonObject("ids").get(coll).getAsString() : null;
        for (Map.Entry<String, String> p : q.params.entrySet()) {
            if (!p.getKey().matches("last\\w*Id") || p.getValue().isEmpty() || p.getValue().equals("0") || idf == null) continue;
            from = hits.size();
            for (int i = 0; i < hits.size(); i++) if (same(hits.get(i).item.get(idf), new JsonPrimitive(p.getValue()))) from = i + 1;
        }
        JsonArray content = new JsonArray();
        for (int i = from; i < Math.min(hits.size(), from + size); i++) content.add(hits.get(i).item);
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("last", from + size >= hits.size());
        o.addProperty("pageIndex", index);
        o.addProperty("pageSize", size);
        o.addProperty("totalElements", hits.size());
        return o;
    }

    // ---------------------------------------------------------------- sessions, SMS and login

    private JsonElement me(Req q) {
        if (q.user == null) return null;
        JsonObject u = pub(q.user).getAsJsonObject();
        u.addProperty("loginToken", q.token);
        return u;
    }

    /** A session for the user: the LLUserData answer of a login, with a new loginToken. */
    synchronized JsonObject session(JsonObject user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x & 0xff));
        tokens.put(t.toString(), user.get("userId").getAsString());
        Req q = new Req(new HashMap<>());
        q.user = user;
        q.token = t.toString();
        return me(q).getAsJsonObject();
    }

    private void checkCode(String kind, String mobile, String code) {
        if (code == null || !code.equals(codes.get(kind + ":" + mobile))) throw new Fail("100010", "Wrong verification code");
        codes.remove(kind + ":" + mobile);
    }

    private JsonObject newUser(String account) {
        Req q = new Req(new HashMap<>());
        q.params.put("account", account);
        JsonObject u = add(q, "users", List.of("account", "mobile=account"));
        u.addProperty("userName", account.length() > 4 ? "User" + account.substring(account.length() - 4) : account);
        return u;
    }

    /** The JSON the app RSA-encrypted with the public key (117-byte blocks, Base64). */
    private JsonObject decrypt(String data) {
        try {
            byte[] in = Base64.getMimeDecoder().decode(data);
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int i = 0; i < in.length; i += 128) out.write(c.doFinal(in, i, Math.min(128, in.length - i)));
            JsonObject o = new JsonParser().parse(out.toString("UTF-8")).getAsJsonObject();
            if (!o.has("time") || now() - num(o.get("time")) > 10 * 60000L) throw new Fail("000509", "Login data expired, please retry");
            return o;
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Fail("000509", "Login data could not be read, please retry");
        }
    }

    /** Whether dotted version a is above version b. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            double c = num(new JsonPrimitive(i < x.length ? x[i] : "0")) - num(new JsonPrimitive(i < y.length ? y[i] : "0"));
            if (c != 0) return c > 0;
        }
        return false;
    }

    private static String s(JsonObject o, String f) { return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : ""; }

    private JsonElement special(String name, Req q, JsonObject r) {
        switch (name) {
            case "pubkey": {
                JsonObject o = new JsonObject();
                o.addProperty("pubkey", Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded()));
                o.addProperty("time", String.valueOf(now()));
                return o;
            }
            case "sms": {
                String mobile = q.params.getOrDefault("mobile", ""), kind = r.get("kind").getAsString();
                if (!mobile.matches("\\d{11}")) throw new Fail("100011", "Invalid mobile number");
                if (kind.equals("reset") && find("users", "account", mobile) == null) throw new Fail("100003", "This account does not exist");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(kind + ":" + mobile, code);
                lastCodes.put(mobile, code);
                System.out.println("[backend SMS] to " + mobile + ": your verification code is " + code);
                return null;
            }
            case "login": { // {account, password: md5, time}
                JsonObject d = decrypt(q.params.getOrDefault("data", ""));
                JsonObject u = find("users", "account", s(d, "account"));
                if (u == null) throw new Fail("100003", "This account does not exist");
                if (s(u, "_pwd").isEmpty()) throw new Fail("000508", "No password has been set for this account");
                if (!s(u, "_pwd").equalsIgnoreCase(s(d, "password"))) throw new Fail("100004", "Wrong account or password");
                return session(u);
            }
            case "loginCode": { // {account, verCode, time}; a code sent for registering creates the account
                JsonObject d = decrypt(q.params.getOrDefault("data", ""));
                String account = s(d, "account"), code = s(d, "verCode");
                JsonObject u = find("users", "account", account);
                if (code.equals(codes.get("register:" + account))) {
                    codes.remove("register:" + account);
                    if (u == null) u = newUser(account);
                } else {
                    checkCode("login", account, code);
                    if (u == null) throw new Fail("100020", "This account does not exist");
                }
                return session(u);
            }
            case "checkBind": { // {openId}
                JsonObject u = find("users", "_" + r.get("platform").getAsString() + "OpenId", q.params.getOrDefault("openId", ""));
                JsonObject o = new JsonObject();
                o.addProperty("isExist", u == null ? "0" : "1");
                if (u != null) o.add("userInfo", session(u));
                return o;
            }
            case "bind": { // {account, verCode, openId, nickName, icon, time}
                JsonObject d = decrypt(q.params.getOrDefault("data", ""));
                String account = s(d, "account");
                checkCode("bind", account, s(d, "verCode"));
                JsonObject u = find("users", "account", account);
                if (u == null) {
                    u = newUser(account);
                    if (!s(d, "nickName").isEmpty()) u.addProperty("userName", s(d, "nickName"));
                    if (!s(d, "icon").isEmpty()) { u.addProperty("avatar", s(d, "icon")); u.addProperty("userAvatar", s(d, "icon")); }
                }
                u.addProperty("_" + r.get("platform").getAsString() + "OpenId", s(d, "openId"));
                return session(u);
            }
            case "logout":
                if (q.token != null) tokens.remove(q.token);
                return null;
            case "version": { // the published version, shown only when newer than the app's (its client_version header)
                JsonObject v = pub(find("config", "key", "version")).getAsJsonObject();
                v.addProperty("show", v.get("show").getAsBoolean() && newer(s(v, "name"), q.params.getOrDefault("client_version", "")));
                return v;
            }
            default: throw new IllegalArgumentException("unknown special " + name);
        }
    }

    String dump() { return new Gson().toJson(db); }
}
