package com.obridex.sam.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN (stubs/backend): the app's company backend (APIURLS: /api/... and /api/SucessFactor/...), its
 * vendor-registration host, Microsoft Graph and the social feed APIs, none of which can be had here. A small HTTP
 * server (the JDK's com.sun.net.httpserver) on 127.0.0.1 that keeps its state in memory, seeded from
 * stubs/backend/seed.json, and computes each answer from the request and that state, in the envelope of
 * the backend ({StatusCode:int, ErrorMessage, SessionId, Token, Result, Timestamp}; errors carry a
 * non-200 StatusCode, ErrorMessage and an OData error in Result; StatusCode 401 = session expired).
 *
 * API for tests and the start command:
 *   BackendStub stub = BackendStub.start();  idempotent: the first call starts the server on a free port and sets the
 *       System property sam.baseurl = http://127.0.0.1:PORT; later calls return the same instance. APIURLS reads the
 *       property once, when it loads, so call start() in a @BeforeClass, before anything touches APIURLS.
 *   stub.baseUrl(), stub.port()
 *   stub.reset()                       state back to the seed, request log cleared, sessions live again (use in @Before)
 *   stub.collection("leaves")          one collection of the state as JSON text (names: the top-level keys of the seed)
 *   stub.find("leaves", "externalCode", "L1001")   one record as JSON text, or null
 *   stub.add("notifications", json)    puts a record into a collection
 *   stub.requests(), stub.lastRequest("RequestForLeave")   what arrived (method, path, name, headers, body, json, form,
 *       files), oldest first; names are the endpoint names (APIURLS paths), "graph/me/people", "facebook/...", ...;
 *       r.str("UserId") reads a body field ignoring case, r.header("Email") a header
 *   stub.user("alex.morgan@company.example")   a seeded user with its password, roles and tokens (to fill the account
 *       without signing in)
 *   stub.expireSessions()              from now on a request carrying a SAP session id answers StatusCode 401
 *   BackendStub.main(args)             starts it by hand and prints the address.
 * Paths: /api/<Name>[/] and /api/SucessFactor/<Name>/ (company backend, any method), /vendor/api/<Name> (vendor host),
 * /graph/v1.0/... (Graph), /facebook/... and /twitter/... (social feeds), /checkapproval/... (the approval web page);
 * any other path is a stored file (uploads and the seed's files, e.g. service icons).
 * The seed is stubs/backend/seed.json, found from the working directory or its parents (System property sam.seed
 * overrides). Values "{today-3:dd-MMM-yyyy}" in it are dates relative to the day the state is loaded.
 */
public final class BackendStub {
  public static final String PROPERTY = "sam.baseurl";
  private static BackendStub instance;

  /** A handler returns a JsonElement (the Result of a 200 envelope), an Answer, or null (Result null). */
  interface Api { Object call(Request r) throws Exception; }

  private final HttpServer server;
  private final Map<String, Api> apis = new HashMap<>();
  private final List<Request> log = new ArrayList<>();
  final Map<String, String> tokens = new HashMap<>();
  final Set<String> sessions = new HashSet<>();
  JsonObject db;
  private int issued;

  private BackendStub() throws IOException {
    reset();
    HrApi.register(this);
    TimeNowApi.register(this);
    ProcurementApi.register(this);
    OtherApi.register(this);
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", this::serve);
    server.setExecutor(Executors.newFixedThreadPool(4, r -> {
      Thread t = new Thread(r, "backend-stub");
      t.setDaemon(true);
      return t;
    }));
    server.start();
  }

  public static synchronized BackendStub start() {
    if (instance == null) {
      try {
        instance = new BackendStub();
      } catch (IOException e) {
        throw new IllegalStateException("backend stand-in did not start", e);
      }
      System.setProperty(PROPERTY, instance.baseUrl());
    }
    return instance;
  }

  public static void main(String[] args) throws InterruptedException {
    System.out.println("backend stand-in at " + start().baseUrl());
    Thread.currentThread().join();
  }

  public int port() { return server.getAddress().getPort(); }

  public String baseUrl() { return "http://127.0.0.1:" + port(); }

  // ---- state API -------------------------------------------------------------------------------------------------

  public synchronized void reset() {
    try {
      db = Seed.load();
    } catch (IOException e) {
      throw new IllegalStateException("backend stand-in: cannot read the seed", e);
    }
    HrApi.settle(this);
    log.clear();
    tokens.clear();
    sessions.clear();
    for (JsonElement u : list("users")) {
      JsonObject t = obj(u).getAsJsonObject("tokens");
      if (t == null) continue;
      for (Map.Entry<String, JsonElement> e : t.entrySet()) tokens.put(e.getValue().getAsString(), s(u, "userId"));
      if (t.has("sessionId")) sessions.add(t.get("sessionId").getAsString());
    }
  }

  public synchronized String collection(String name) {
    JsonElement e = db.get(name);
    return e == null ? null : e.toString();
  }

  public synchronized String find(String collection, String key, String value) {
    JsonObject o = findIn(list(collection), key, value);
    return o == null ? null : o.toString();
  }

  public synchronized void add(String collection, String json) {
    list(collection).add(JsonParser.parseString(json));
  }

  public synchronized String user(String anyId) {
    JsonObject u = userBy(anyId);
    return u == null ? null : u.toString();
  }

  public synchronized List<Request> requests() { return new ArrayList<>(log); }

  public synchronized Request lastRequest(String name) {
    for (int i = log.size() - 1; i >= 0; i--) {
      String n = log.get(i).name;
      if (n.equalsIgnoreCase(name) || n.toLowerCase(Locale.ROOT).startsWith(name.toLowerCase(Locale.ROOT) + "/")) return log.get(i);
    }
    return null;
  }

  public synchronized void expireSessions() { sessions.clear(); }

  // ---- serving ---------------------------------------------------------------------------------------------------

  void on(String name, Api api) { apis.put(name.toLowerCase(Locale.ROOT), api); }

  private void serve(HttpExchange ex) throws IOException {
    Answer a;
    try {
      Request r = Request.read(ex);
      synchronized (this) {
        log.add(r);
        a = dispatch(r);
      }
    } catch (Throwable t) {
      t.printStackTrace();
      a = Answer.json(envelope(500, "Stand-in failure: " + t, null));
    }
    ex.getResponseHeaders().set("Content-Type", a.mime);
    ex.sendResponseHeaders(a.http, a.bytes.length == 0 ? -1 : a.bytes.length);
    try (OutputStream o = ex.getResponseBody()) {
      o.write(a.bytes);
    }
  }

  private Answer dispatch(Request r) {
    String p = r.path;
    try {
      Object out;
      if (p.startsWith("/api/") || p.startsWith("/vendor/api/")) {
        Api api = apis.get(r.name.toLowerCase(Locale.ROOT));
        if (api == null && r.name.contains("/")) api = apis.get(r.name.substring(0, r.name.indexOf('/')).toLowerCase(Locale.ROOT));
        if (api == null) throw fail(404, "Unknown endpoint " + p);
        if (!r.name.startsWith("Authentication") && !r.name.startsWith("SingleSignonNew")) checkSession(r);
        out = api.call(r);
      } else if (p.startsWith("/graph/") || p.startsWith("/facebook/") || p.startsWith("/twitter/")
          || p.startsWith("/checkapproval")) {
        out = OtherApi.outside(this, r);
      } else {
        out = file(p);
      }
      if (out instanceof Answer) return (Answer) out;
      JsonObject env = envelope(200, null, (JsonElement) out);
      if (p.startsWith("/vendor/")) env.add("ErrorEnum", JsonNull.INSTANCE);
      return Answer.json(env);
    } catch (Fail f) {
      if (f.raw != null) return f.raw;
      JsonObject env = envelope(f.code, f.getMessage(), f.code == 401 ? null : odataError(f.code, f.getMessage()));
      if (p.startsWith("/vendor/")) env.addProperty("ErrorEnum", f.code);
      return Answer.json(env);
    } catch (RuntimeException e) {
      e.printStackTrace();
      return Answer.json(envelope(400, "Bad request: " + e.getMessage(), odataError(400, "Bad request: " + e.getMessage())));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** A request that carries a SAP session id must carry a live one (login or the seed issues them). */
  private void checkSession(Request r) {
    String sid = r.header("SessionID", "SAPSession");
    if (blank(sid) || sid.equals("null") || sessions.contains(sid)) return;
    throw fail(401, "Session has been expired please login again");
  }

  private Object file(String path) {
    for (JsonElement e : list("files")) {
      JsonObject f = obj(e);
      if (path.equalsIgnoreCase(s(f, "path")))
        return Answer.bytes(Base64.getDecoder().decode(s(f, "base64")), s(f, "mime"));
    }
    throw fail(404, "No file at " + path);
  }

  // ---- envelope --------------------------------------------------------------------------------------------------

  static JsonObject envelope(int code, String message, JsonElement result) {
    JsonObject o = new JsonObject();
    o.addProperty("StatusCode", code);
    o.add("ErrorMessage", message == null ? JsonNull.INSTANCE : new JsonPrimitive(message));
    o.add("SessionId", JsonNull.INSTANCE);
    o.add("Token", JsonNull.INSTANCE);
    o.add("Result", result == null ? JsonNull.INSTANCE : result);
    o.addProperty("Timestamp", LocalDateTime.now().withNano(0).toString());
    return o;
  }

  static JsonObject odataError(int code, String message) {
    JsonObject msg = new JsonObject();
    msg.addProperty("lang", "en");
    msg.addProperty("value", message);
    JsonObject err = new JsonObject();
    err.addProperty("code", String.valueOf(code));
    err.add("message", msg);
    JsonObject r = new JsonObject();
    r.add("error", err);
    return r;
  }

  /** An error answer in the envelope: throw fail(404, "No leave request L9"). */
  static Fail fail(int code, String message) { return new Fail(code, message, null); }

  static final class Fail extends RuntimeException {
    final int code;
    final Answer raw;
    Fail(int code, String message, Answer raw) {
      super(message);
      this.code = code;
      this.raw = raw;
    }
  }

  /** A whole HTTP answer: status, content type, bytes. */
  static final class Answer {
    final int http;
    final String mime;
    final byte[] bytes;
    Answer(int http, String mime, byte[] bytes) {
      this.http = http;
      this.mime = mime;
      this.bytes = bytes;
    }
    static Answer json(JsonObject o) { return json(200, o); }
    static Answer json(int http, JsonObject o) {
      return new Answer(http, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }
    static Answer bytes(byte[] b, String mime) { return new Answer(200, mime == null ? "application/octet-stream" : mime, b); }
    static Answer html(String s) { return new Answer(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
  }

  // ---- requests --------------------------------------------------------------------------------------------------

  /** One request as it arrived. Header names are kept in lower case; body keys are looked up ignoring case. */
  public static final class Request {
    public final String method, path, name, query, body;
    public final Map<String, String> headers, form, params;
    public final JsonElement json;
    public final List<Part> files;

    private Request(String method, String path, String query, Map<String, String> headers, String body,
                    Map<String, String> form, List<Part> files, JsonElement json) {
      this.method = method;
      this.path = path;
      this.query = query;
      this.headers = headers;
      this.body = body;
      this.form = form;
      this.files = files;
      this.json = json;
      this.params = parseForm(query);
      this.name = nameOf(path);
    }

    static String nameOf(String path) {
      String p = path.replaceAll("/+$", "");
      if (p.startsWith("/api/SucessFactor/")) return p.substring(18);
      if (p.startsWith("/api/")) return p.substring(5);
      if (p.startsWith("/vendor/api/")) return p.substring(12);
      if (p.startsWith("/graph/v1.0/")) return "graph/" + p.substring(12);
      return p.startsWith("/") ? p.substring(1) : p;
    }

    static Request read(HttpExchange ex) throws IOException {
      Map<String, String> headers = new TreeMap<>();
      for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
        headers.put(h.getKey().toLowerCase(Locale.ROOT), String.join(",", h.getValue()));
      byte[] raw;
      try (InputStream in = ex.getRequestBody()) {
        raw = in.readAllBytes();
      }
      String type = headers.getOrDefault("content-type", "");
      String body = new String(raw, StandardCharsets.UTF_8);
      Map<String, String> form = new LinkedHashMap<>();
      List<Part> files = new ArrayList<>();
      JsonElement json = null;
      if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
        Multipart.parse(raw, type, form, files);
        body = form.toString();
      } else if (type.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) {
        form.putAll(parseForm(body));
      } else if (!body.isBlank()) {
        try {
          json = JsonParser.parseString(body);
          if (json.isJsonPrimitive() || json.isJsonNull()) json = null;
        } catch (RuntimeException e) {
          form.putAll(parseForm(body));
        }
      }
      return new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
          headers, body, form, files, json);
    }

    /** The first of the named headers that is present (names ignore case). */
    public String header(String... names) {
      for (String n : names) {
        String v = headers.get(n.toLowerCase(Locale.ROOT));
        if (v != null) return v;
      }
      return null;
    }

    /** The body as a JSON object (the first element of a one-element array body), or an empty object. */
    public JsonObject obj() {
      if (json != null && json.isJsonObject()) return json.getAsJsonObject();
      if (json != null && json.isJsonArray() && json.getAsJsonArray().size() > 0 && json.getAsJsonArray().get(0).isJsonObject())
        return json.getAsJsonArray().get(0).getAsJsonObject();
      return new JsonObject();
    }

    /** What follows the endpoint name in the path ("1000000101" of /api/PRAttachments/1000000101), or null. */
    public String rest() {
      int i = name.indexOf('/');
      return i < 0 || i == name.length() - 1 ? null : name.substring(i + 1);
    }

    /** The first non-blank value under one of the keys, from the JSON body, the form fields or the query. */
    public String str(String... keys) {
      JsonObject o = obj();
      for (String k : keys) {
        String v = BackendStub.s(o, k);
        if (!blank(v)) return v;
        v = ci(form, k);
        if (!blank(v)) return v;
        v = ci(params, k);
        if (!blank(v)) return v;
      }
      return null;
    }

    private static String ci(Map<String, String> m, String k) {
      for (Map.Entry<String, String> e : m.entrySet()) if (e.getKey().equalsIgnoreCase(k)) return e.getValue();
      return null;
    }

    @Override public String toString() { return method + " " + path + " " + body; }
  }

  /** One file part of a multipart upload. */
  public static final class Part {
    public final String name, fileName, contentType;
    public final byte[] data;
    Part(String name, String fileName, String contentType, byte[] data) {
      this.name = name;
      this.fileName = fileName;
      this.contentType = contentType;
      this.data = data;
    }
  }

  static Map<String, String> parseForm(String s) {
    Map<String, String> m = new LinkedHashMap<>();
    if (blank(s)) return m;
    for (String kv : s.split("&")) {
      int i = kv.indexOf('=');
      if (i <= 0) continue;
      try {
        m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
      } catch (IOException | IllegalArgumentException e) {
        m.put(kv.substring(0, i), kv.substring(i + 1));
      }
    }
    return m;
  }

  /** multipart/form-data: text fields into form, file parts (those with a filename) into files. */
  static final class Multipart {
    static void parse(byte[] raw, String type, Map<String, String> form, List<Part> files) {
      Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
      if (!m.find()) return;
      byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
      int pos = indexOf(raw, delim, 0);
      while (pos >= 0) {
        int start = pos + delim.length;
        if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
        int next = indexOf(raw, delim, start);
        if (next < 0) break;
        int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headEnd < 0 || headEnd > next) break;
        String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
        int from = headEnd + 4, to = next - 2;
        byte[] data = java.util.Arrays.copyOfRange(raw, from, Math.max(from, to));
        String name = attr(head, "name"), fileName = attr(head, "filename");
        Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
        if (fileName != null) files.add(new Part(name, fileName, ct.find() ? ct.group(1).trim() : null, data));
        else if (name != null) form.put(name, new String(data, StandardCharsets.UTF_8));
        pos = next;
      }
    }

    private static String attr(String head, String key) {
      Matcher m = Pattern.compile("(?i);\\s*" + key + "=\"([^\"]*)\"").matcher(head);
      return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
      outer:
      for (int i = from; i <= a.length - b.length; i++) {
        for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
        return i;
      }
      return -1;
    }
  }

  // ---- state helpers (used by the Api classes) --------------------------------------------------------------------

  JsonArray list(String name) {
    JsonElement e = db.get(name);
    if (e == null) {
      e = new JsonArray();
      db.add(name, e);
    }
    return e.getAsJsonArray();
  }

  static JsonObject obj(JsonElement e) { return e.getAsJsonObject(); }

  /** A string member, looked up ignoring case; numbers and booleans as text; null when absent or JSON null. */
  static String s(JsonElement o, String key) {
    if (o == null || !o.isJsonObject()) return null;
    JsonObject j = o.getAsJsonObject();
    JsonElement v = j.get(key);
    if (v == null) for (Map.Entry<String, JsonElement> e : j.entrySet()) if (e.getKey().equalsIgnoreCase(key)) v = e.getValue();
    if (v == null || v.isJsonNull()) return null;
    return v.isJsonPrimitive() ? v.getAsString() : v.toString();
  }

  static boolean blank(String s) { return s == null || s.isBlank(); }

  static boolean same(String a, String b) {
    if (a == null || b == null) return false;
    return a.trim().equalsIgnoreCase(b.trim()) || (!stripZeros(a).isEmpty() && stripZeros(a).equalsIgnoreCase(stripZeros(b)));
  }

  static String stripZeros(String s) { return s == null ? "" : s.trim().replaceFirst("^0+(?=.)", ""); }

  static JsonObject findIn(JsonArray a, String key, String value) {
    if (value == null) return null;
    for (JsonElement e : a) if (same(s(e, key), value)) return obj(e);
    return null;
  }

  /** The record, or an error answer "No <what> <id>". */
  static JsonObject need(JsonArray a, String key, String value, String what) {
    JsonObject o = findIn(a, key, value);
    if (o == null) throw fail(404, "No " + what + " with id " + value);
    return o;
  }

  static JsonObject o(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
    return o;
  }

  static void put(JsonObject o, String k, Object v) {
    if (v == null) o.add(k, JsonNull.INSTANCE);
    else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
    else if (v instanceof Number) o.addProperty(k, (Number) v);
    else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
    else o.addProperty(k, v.toString());
  }

  static JsonArray arr(Iterable<? extends JsonElement> items) {
    JsonArray a = new JsonArray();
    for (JsonElement e : items) a.add(e);
    return a;
  }

  /** OData verbose list: {"d":{"results":[...]}}. */
  static JsonObject results(JsonArray a) { return o("d", o("results", a)); }

  static JsonObject copy(JsonObject o) { return o.deepCopy(); }

  /** The next id after the largest number used under key in the collection: ids are computed from the state. */
  String nextId(String collection, String key, String prefix, long first) {
    long max = first - 1;
    for (JsonElement e : list(collection)) {
      String v = s(e, key);
      if (v == null) continue;
      String digits = v.replaceAll("\\D", "");
      if (!digits.isEmpty() && digits.length() < 18) max = Math.max(max, Long.parseLong(digits));
    }
    return prefix + (max + 1);
  }

  /** Pages as the screens send them: From/To (PageFrom/PageTo) as skip+count when From is 0 or To <= From,
   *  else as a 1-based inclusive range; PageNumber as pages of ten. Without any of them, everything. */
  static JsonArray page(JsonArray all, Request r) {
    String f = r.str("From", "PageFrom"), t = r.str("To", "PageTo"), n = r.str("PageNumber");
    int from, count;
    if (f != null && t != null) {
      int a = (int) num(f), b = (int) num(t);
      if (a == 0 || b <= a) { from = a; count = b; } else { from = a - 1; count = b - a + 1; }
    } else if (n != null) {
      from = Math.max(0, ((int) num(n) - 1) * 10);
      count = 10;
    } else return all;
    JsonArray out = new JsonArray();
    for (int i = Math.max(0, from); i < all.size() && out.size() < count; i++) out.add(all.get(i));
    return out;
  }

  static double num(String s) {
    if (blank(s)) return 0;
    try {
      return Double.parseDouble(s.trim().replace(",", ""));
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  static String fmtNum(double d) {
    return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.US, "%.2f", d);
  }

  // ---- users and tokens ------------------------------------------------------------------------------------------

  /** A user by email, user id (leading zeros ignored), SAP user name, name or any token issued to them. */
  JsonObject userBy(String any) {
    if (blank(any) || any.equals("null")) return null;
    String v = any.trim();
    if (v.regionMatches(true, 0, "Bearer ", 0, 7)) v = v.substring(7).trim();
    String owner = tokens.get(v);
    for (JsonElement e : list("users")) {
      JsonObject u = obj(e);
      if (same(s(u, "userId"), owner) || v.equalsIgnoreCase(s(u, "email")) || same(s(u, "userId"), v)
          || v.equalsIgnoreCase(s(u, "sapUser")) || v.equalsIgnoreCase(s(u, "fullName"))) return u;
    }
    return null;
  }

  /** The signed-in user of a request: the user it names; else the first seeded user. */
  JsonObject me(Request r) {
    JsonObject u = named(r);
    return u != null ? u : obj(list("users").get(0));
  }

  /** The user a request names: the Email header, the user named in the body, the tokens sent; else null. */
  JsonObject named(Request r) {
    String[] candidates = {r.header("Email"), r.str("UserName", "email", "Email", "myEmail", "UserId", "userId", "EMPNo", "requestor", "employeeID"),
        r.header("UserId"), r.header("SessionID", "SAPSession"), r.header("Authorization"), r.header("Token"),
        r.str("tocken", "Token", "MSToken"), r.header("X-AppApiKey")};
    for (String c : candidates) {
      JsonObject u = userBy(c);
      if (u != null) return u;
    }
    return null;
  }

  String issue(String prefix, JsonObject user) {
    String t = prefix + "-" + s(user, "sapUser") + "-" + (++issued) + "-" + Long.toHexString(System.nanoTime());
    tokens.put(t, s(user, "userId"));
    return t;
  }

  JsonObject managerOf(JsonObject user) { return userBy(s(user, "managerEmail")); }

  List<JsonObject> reportsOf(JsonObject manager) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : list("users")) if (same(s(e, "managerEmail"), s(manager, "email"))) out.add(obj(e));
    return out;
  }

  static String name(JsonObject u) { return u == null ? null : s(u, "fullName"); }

  // ---- dates -----------------------------------------------------------------------------------------------------

  static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
  static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);
  private static final DateTimeFormatter[] READ = {
      DateTimeFormatter.ofPattern("yyyy-M-d", Locale.US), DateTimeFormatter.ofPattern("d-MMM-yyyy", Locale.US),
      DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US), DateTimeFormatter.ofPattern("d/M/yyyy", Locale.US),
      DateTimeFormatter.ofPattern("d.M.yyyy", Locale.US), DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US),
      new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("d-MMM-yyyy").toFormatter(Locale.US)};

  /** A date in any of the forms the screens send or the seed holds; null when there is none. */
  static LocalDate date(String s) {
    if (blank(s)) return null;
    String v = s.trim();
    Matcher ms = Pattern.compile("/Date\\((-?\\d+)").matcher(v);
    if (ms.find()) return java.time.Instant.ofEpochMilli(Long.parseLong(ms.group(1))).atZone(java.time.ZoneOffset.UTC).toLocalDate();
    v = v.split("[T ]")[0].trim();
    for (DateTimeFormatter f : READ) {
      try {
        return LocalDate.parse(v, f);
      } catch (RuntimeException ignored) {
      }
    }
    return null;
  }

  static LocalTime time(String s) {
    if (blank(s)) return null;
    Matcher m = Pattern.compile("(\\d{1,2}):(\\d{2})(?::\\d{2}(?:\\.\\d+)?)?\\s*([AaPp][Mm])?\\s*$").matcher(s.trim());
    if (!m.find()) return null;
    int h = Integer.parseInt(m.group(1)) % 24, min = Integer.parseInt(m.group(2));
    if (m.group(3) != null) {
      boolean pm = m.group(3).equalsIgnoreCase("pm");
      h = h % 12 + (pm ? 12 : 0);
    }
    return LocalTime.of(h, min);
  }

  /** True when d lies in [from, to]; a missing bound does not limit. */
  static boolean within(LocalDate d, LocalDate from, LocalDate to) {
    if (d == null) return from == null && to == null;
    return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
  }

  static String now() { return LocalDateTime.now().withNano(0).format(ISO); }

  /** Working days (Monday to Friday) from a to b inclusive, less the given holidays. */
  static int workingDays(LocalDate a, LocalDate b, Set<LocalDate> holidays) {
    int n = 0;
    for (LocalDate d = a; !d.isAfter(b); d = d.plusDays(1))
      if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY && !holidays.contains(d)) n++;
    return n;
  }

  static String hhmm(long minutes) { return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60); }

  static long minutes(LocalTime a, LocalTime b) { return a == null || b == null ? 0 : ChronoUnit.MINUTES.between(a, b); }

  // ---- files -----------------------------------------------------------------------------------------------------

  /** Stores an upload as a file served at its path; returns the file record. */
  JsonObject store(String fileName, String mime, byte[] data, JsonObject about) {
    String id = nextId("files", "id", "F", 1001);
    String safe = blank(fileName) ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
    JsonObject f = o("id", id, "path", "/files/" + id + "/" + safe, "fileName", fileName, "mime",
        blank(mime) || mime.equals("null") ? guessMime(fileName) : mime, "base64", Base64.getEncoder().encodeToString(data), "created", now());
    if (about != null) for (Map.Entry<String, JsonElement> e : about.entrySet()) f.add(e.getKey(), e.getValue());
    list("files").add(f);
    return f;
  }

  static String guessMime(String n) {
    String l = n == null ? "" : n.toLowerCase(Locale.ROOT);
    if (l.endsWith(".pdf")) return "application/pdf";
    if (l.endsWith(".png")) return "image/png";
    if (l.endsWith(".jpg") || l.endsWith(".jpeg")) return "image/jpeg";
    if (l.endsWith(".txt")) return "text/plain";
    return "application/octet-stream";
  }

  /** A one-page PDF holding the lines as text (pay slips, letters). */
  static byte[] pdf(List<String> lines) {
    StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
    for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
    text.append("ET");
    String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    StringBuilder xref = new StringBuilder();
    String head = "%PDF-1.4\n";
    out.writeBytes(head.getBytes(StandardCharsets.ISO_8859_1));
    for (int i = 0; i < objs.length; i++) {
      xref.append(String.format("%010d 00000 n \n", out.size()));
      out.writeBytes(((i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
    }
    int at = out.size();
    out.writeBytes(("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n" + xref + "trailer\n<< /Size "
        + (objs.length + 1) + " /Root 1 0 R >>\nstartxref\n" + at + "\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
    return out.toByteArray();
  }

  // ---- seed ------------------------------------------------------------------------------------------------------

  static final class Seed {
    private static final Pattern REL = Pattern.compile("\\{today([+-]\\d+)?(?::([^}]*))?\\}");

    static JsonObject load() throws IOException {
      String given = System.getProperty("sam.seed");
      Path p = given != null ? Paths.get(given) : null;
      for (Path dir = Paths.get("").toAbsolutePath(); p == null && dir != null; dir = dir.getParent()) {
        Path c = dir.resolve("stubs/backend/seed.json");
        if (Files.exists(c)) p = c;
      }
      if (p == null) throw new IOException("stubs/backend/seed.json not found from " + Paths.get("").toAbsolutePath());
      return (JsonObject) resolve(JsonParser.parseString(Files.readString(p)), LocalDate.now());
    }

    private static JsonElement resolve(JsonElement e, LocalDate today) {
      if (e.isJsonObject()) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), resolve(m.getValue(), today));
        return o;
      }
      if (e.isJsonArray()) {
        JsonArray a = new JsonArray();
        for (JsonElement x : e.getAsJsonArray()) a.add(resolve(x, today));
        return a;
      }
      if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("{today")) {
        Matcher m = REL.matcher(e.getAsString());
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
          LocalDate d = today.plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1)));
          String f = m.group(2) == null ? "yyyy-MM-dd" : m.group(2);
          m.appendReplacement(sb, Matcher.quoteReplacement(d.atStartOfDay().format(DateTimeFormatter.ofPattern(f, Locale.US))));
        }
        m.appendTail(sb);
        return new JsonPrimitive(sb.toString());
      }
      return e;
    }
  }

  static List<JsonObject> objects(JsonArray a) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : a) out.add(obj(e));
    return out;
  }

  static JsonArray sorted(List<JsonObject> items, java.util.Comparator<JsonObject> c) {
    List<JsonObject> l = new ArrayList<>(items);
    l.sort(c);
    return arr(l);
  }

  static <T> List<T> reversed(List<T> l) {
    List<T> r = new ArrayList<>(l);
    Collections.reverse(r);
    return r;
  }
}
