/*
 * Stands in for the app's REST server (the paths of com.hello.callerid.data.remote.api.EndPoints that
 * ServicesApi calls), which cannot be had. A plain JDK HTTP server with in-memory state seeded from
 * stubs/server/seed.json. Request payloads are decrypted like AES256Cipher encrypts them (Base64 IV of 24
 * chars + Base64 AES/CBC/PKCS5 ciphertext, key = key_hash of src/main/res/raw/config). Responses are the
 * envelope {status, success, code, msg, data}; failures carry the code the app reads in the HTTP status too.
 * Run alone: java -cp gson.jar:libphonenumber.jar:icu4j.jar stubs/server/FakeServer.java [port [config [seed]]]
 * In tests: FakeServer.start(0) returns the port; base URL http://127.0.0.1:<port>/
 * Phone sign-in id_token: "phone:<E.164 number>"; WhatsApp: POST webhook/whatsapp {phone, message}.
 * Rewarded ads' server-side verification: GET webhook/reward?user_id=<id>&custom_data=<token> credits one search.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.ibm.icu.text.Transliterator;
import com.ibm.icu.util.ULocale;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class FakeServer {

    private static final Map<Integer, FakeServer> RUNNING = new ConcurrentHashMap<>();
    private static final PhoneNumberUtil PNU = PhoneNumberUtil.getInstance();
    private static final long DAY = 86_400_000L;
    private static final SecureRandom RND = new SecureRandom();
    private static final Set<String> USER_PATHS = Set.of("user/info", "user/logout", "user/update/profile",
            "user/business/request", "user/business/convert", "user/banner/seen", "search/contact", "search/name",
            "search/email", "contact", "add/name", "add/email", "edit/name", "translate", "user/spams", "user/spams/contact",
            "hide/contact", "user/histories", "user/histories/all", "user/histories/delete", "user/subscriptions", "statistics");

    /** An answer other than 200: its code goes in the HTTP status and in the body's "code". */
    static final class Err extends RuntimeException {
        final int code;
        final JsonObject data;

        Err(int code, String msg) { this(code, msg, null); }

        Err(int code, String msg, JsonObject data) { super(msg); this.code = code; this.data = data; }
    }

    static final class Entry { int id, count; String text, at; final Set<Integer> by = new HashSet<>(); }

    static final class Contact {
        int id, spams;
        String e164, iso, carrier, at;
        Integer owner;
        long hideUntil;
        final List<Entry> names = new ArrayList<>(), emails = new ArrayList<>();
        final Set<Integer> spamBy = new HashSet<>();
        JsonArray links = new JsonArray();
    }

    static final class User {
        int id, points, hides;
        boolean guest;
        long resetAt;
        String token, device, phone, name, email, gender, birthday, image, location, lat, lng, bio, iso, business, at;
        Integer contact, businessType, profession;
        JsonArray links = new JsonArray();
        Purchase plan;
        final Set<Integer> seenBanners = new HashSet<>();
    }

    static final class Purchase { String token; JsonObject plan; int user; long end; }

    static final class History { int id, user, contact; long at; }

    static final class Otp { JsonObject method; String phone; }

    static final class Req {
        Headers headers;
        JsonObject p = new JsonObject();
        byte[] file;
        String fileName, base;
    }

    private final HttpServer http;
    private final byte[] key;
    private final JsonObject seed;
    private final Map<String, Integer> seq = new HashMap<>();
    private final List<Contact> contacts = new ArrayList<>();
    private final List<User> users = new ArrayList<>();
    private final List<History> histories = new ArrayList<>();
    private final Map<String, Purchase> purchases = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    /** Kept for the record: suggestions (edit/name) and contact-us messages. */
    final List<JsonObject> suggestions = new ArrayList<>(), messages = new ArrayList<>();

    public static int start(int port) throws IOException {
        return start(port, Paths.get("src/main/res/raw/config"), Paths.get("stubs/server/seed.json"));
    }

    public static int start(int port, Path config, Path seedFile) throws IOException {
        FakeServer s = new FakeServer(port, config, seedFile);
        int p = s.http.getAddress().getPort();
        RUNNING.put(p, s);
        return p;
    }

    public static void stop(int port) {
        FakeServer s = RUNNING.remove(port);
        if (s != null) s.http.stop(0);
    }

    public static void main(String[] a) throws IOException {
        int p = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080,
                Paths.get(a.length > 1 ? a[1] : "src/main/res/raw/config"),
                Paths.get(a.length > 2 ? a[2] : "stubs/server/seed.json"));
        System.out.println("FakeServer at http://127.0.0.1:" + p + "/");
    }

    private FakeServer(int port, Path config, Path seedFile) throws IOException {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(config.toFile())) { props.load(in); }
        key = props.getProperty("key_hash").getBytes(StandardCharsets.UTF_8);
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        String now = ts(System.currentTimeMillis());
        for (JsonElement e : seed.getAsJsonArray("contacts")) {
            JsonObject o = e.getAsJsonObject();
            Contact c = contactFor(o.get("e164").getAsString(), null);
            c.carrier = str(o, "carrier");
            c.spams = num(o, "spams", 0);
            for (JsonElement n : arr(o, "names")) entry(c.names, n.getAsJsonArray().get(0).getAsString(), null).count = n.getAsJsonArray().get(1).getAsInt();
            for (JsonElement n : arr(o, "emails")) entry(c.emails, n.getAsJsonArray().get(0).getAsString(), null).count = n.getAsJsonArray().get(1).getAsInt();
            for (JsonElement n : arr(o, "links")) c.links.add(obj("link", n.getAsJsonArray().get(0), "slug", n.getAsJsonArray().get(1)));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(str(o, "phone"), null);
            u.token = str(o, "token");
            profile(u, o);
            u.business = str(o, "business_status");
        }
        for (String k : new String[]{"faqs", "professions", "business_types", "subscriptions"}) {
            for (JsonElement e : seed.getAsJsonArray(k)) {
                e.getAsJsonObject().addProperty("created_at", now);
                e.getAsJsonObject().addProperty("updated_at", now);
                if (k.equals("subscriptions")) e.getAsJsonObject().addProperty("os", "android");
            }
        }
        // Each banner's image: a 1x1 PNG, so the app can load the banner before showing it.
        for (JsonElement e : seed.getAsJsonArray("banners")) images.put(e.getAsJsonObject().get("image").getAsString(),
                Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange x) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req q = read(x);
            String path = x.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            synchronized (this) {
                // "ip": the caller's public address as plain text (what the app asks a what-is-my-IP service).
                out = path.equals("ip") ? x.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8)
                        : images.containsKey(path) ? images.get(path) : route(path, q).toString().getBytes(StandardCharsets.UTF_8);
            }
            if (images.containsKey(path)) type = "image/" + path.substring(path.lastIndexOf('.') + 1);
        } catch (Err e) {
            status = e.code;
            out = envelope(false, e.code, e.getMessage(), e.data).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = envelope(false, 500, "Server error: " + e, null).toString().getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    /** Takes "payload" from the query, a form field, a multipart part, a JSON body key or a bare body. */
    private Req read(HttpExchange x) throws IOException {
        Req q = new Req();
        q.headers = x.getRequestHeaders();
        q.base = "http://" + x.getRequestHeaders().getFirst("Host") + "/";
        Map<String, String> f = new LinkedHashMap<>();
        form(x.getRequestURI().getRawQuery(), f);
        byte[] body = x.getRequestBody().readAllBytes();
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            multipart(body, ct, f, q);
        } else if (ct.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), f);
        } else {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) q.p = JsonParser.parseString(s).getAsJsonObject();
            else if (!s.isEmpty()) f.put("payload", s);
        }
        f.forEach(q.p::addProperty);
        String payload = str(q.p, "payload");
        if (payload != null) {
            q.p.remove("payload");
            JsonElement d = JsonParser.parseString(decrypt(payload.replace(' ', '+')));
            if (d.isJsonObject()) d.getAsJsonObject().entrySet().forEach(e -> q.p.add(e.getKey(), e.getValue()));
            else q.p.add("items", d);
        }
        return q;
    }

    private static void form(String s, Map<String, String> f) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String ct, Map<String, String> f, Req q) {
        String boundary = ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) { q.file = bytes; q.fileName = file.group(1); }
            else if (name.find()) f.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private String decrypt(String s) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Base64.getDecoder().decode(s.substring(0, 24))));
            return new String(c.doFinal(Base64.getDecoder().decode(s.substring(24))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Err(400, "Payload could not be decrypted");
        }
    }

    private static JsonObject envelope(boolean ok, int code, String msg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("success", ok);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    private static JsonObject ok(String msg, JsonObject data) { return envelope(true, 200, msg, data); }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    // ---------------------------------------------------------------- routes

    private JsonObject route(String path, Req q) {
        JsonObject p = q.p;
        switch (path) {
            case "login": return login(q);
            case "verification-methods": return ok(null, obj("verification_methods", seed.get("verification_methods")));
            case "request-otp": {
                JsonObject m = byId(seed.getAsJsonArray("verification_methods"), num(p, "id", 0));
                if (m == null) throw new Err(404, "Verification method not found");
                String token = random(6).toUpperCase(Locale.ROOT);
                Otp o = new Otp();
                o.method = m;
                otps.put(token, o);
                return ok(null, obj("token", token, "message_to_send", "My Caller ID code: " + token, "verification_method", m));
            }
            case "webhook/whatsapp": {
                // The WhatsApp side: a message that holds an issued token confirms it for the sender's number.
                String msg = text(p, "message").toUpperCase(Locale.ROOT);
                String phone = e164(str(p, "phone"), null);
                for (Map.Entry<String, Otp> e : otps.entrySet()) {
                    if (phone != null && msg.contains(e.getKey())) {
                        e.getValue().phone = phone;
                        return ok("Token confirmed", obj("token", e.getKey()));
                    }
                }
                throw new Err(404, "No token in the message");
            }
            case "webhook/reward": {
                // The ad network's reward callback: the user (id, and token as custom data) gets one search.
                User u = users.stream().filter(x -> x.token != null && String.valueOf(x.id).equals(str(p, "user_id"))
                        && x.token.equals(str(p, "custom_data"))).findFirst().orElseThrow(() -> new Err(404, "User not found"));
                u.points++;
                return ok("Reward credited", null);
            }
            case "data/faqs": return ok(null, obj("faqs", seed.get("faqs")));
            case "data/professions": return ok(null, obj("professions", seed.get("professions")));
            case "data/business-types": return ok(null, obj("business_types", seed.get("business_types")));
            case "about-us": return ok(null, obj("description", seed.get("about_us")));
            case "privacy-policy": return ok(null, obj("privacy_policy", seed.get("privacy_policy")));
            case "terms-conditions": return ok(null, obj("terms_conditions", seed.get("terms_conditions")));
            case "subscriptions": return ok(null, obj("subscriptions", seed.get("subscriptions")));
            case "contact-us": {
                User u = userOf(q);
                messages.add(obj("type", str(p, "type"), "name", str(p, "name"), "email", str(p, "email"),
                        "message", str(p, "message"), "user_id", u == null ? null : u.id));
                return ok("Your message has been sent", null);
            }
            default:
        }
        if (!USER_PATHS.contains(path)) throw new Err(404, "Not found");
        User u = userOf(q);
        if (u == null) throw new Err(401, "Unauthorized");
        switch (path) {
            case "user/info": return ok(null, obj("user", userJson(u, true, q)));
            case "user/logout":
                u.token = null;
                return ok("Logged out", null);
            case "user/update/profile":
                profile(u, p);
                image(u, q);
                return ok("Profile updated", obj("user", userJson(u, true, q)));
            case "user/business/request":
                profile(u, p);
                image(u, q);
                u.business = "accepted";
                return ok("Your business account is active", obj("user", userJson(u, true, q)));
            case "user/business/convert":
                u.business = null;
                u.businessType = null;
                return ok("Switched to a personal account", obj("user", userJson(u, true, q)));
            case "user/banner/seen":
                u.seenBanners.add(num(p, "banner_id", 0));
                return ok(null, null);
            case "search/contact": {
                Contact c = find(e164(str(p, "contact"), str(p, "iso_code")));
                if (c != null && hidden(c) && !Integer.valueOf(c.id).equals(u.contact)) throw new Err(422, "This number is hidden");
                spend(u);
                List<Contact> l = new ArrayList<>();
                if (c != null) l.add(c);
                return page(l, p, u, q, path);
            }
            case "search/name": {
                String name = text(p, "name").trim().toLowerCase(Locale.ROOT);
                String iso = str(p, "iso_code");
                spend(u);
                List<Contact> l = new ArrayList<>();
                for (Contact c : contacts) {
                    if (hidden(c) || (iso != null && !iso.isEmpty() && !iso.equalsIgnoreCase(c.iso))) continue;
                    if (!name.isEmpty() && c.names.stream().anyMatch(n -> n.text.toLowerCase(Locale.ROOT).contains(name))) l.add(c);
                }
                return page(l, p, u, q, path);
            }
            case "search/email": {
                String email = text(p, "email").trim().toLowerCase(Locale.ROOT);
                spend(u);
                List<Contact> l = new ArrayList<>();
                for (Contact c : contacts) {
                    if (!hidden(c) && !email.isEmpty() && c.emails.stream().anyMatch(n -> n.text.toLowerCase(Locale.ROOT).contains(email))) l.add(c);
                }
                return page(l, p, u, q, path);
            }
            case "contact": {
                Contact c = contact(num(p, "id", 0));
                History h = histories.stream().filter(x -> x.user == u.id && x.contact == c.id).findFirst().orElse(null);
                return ok(null, historyJson(h, c, u, q));
            }
            case "add/name":
            case "add/email": {
                Contact c = contact(num(p, "contact_id", 0));
                boolean isName = path.equals("add/name");
                List<Entry> list = isName ? c.names : c.emails;
                String text = text(p, isName ? "name" : "email").trim();
                if (text.isEmpty()) throw new Err(400, "Nothing to add");
                long mine = list.stream().filter(e -> e.by.contains(u.id)).count();
                Entry e = list.stream().filter(x -> x.text.equalsIgnoreCase(text)).findFirst().orElse(null);
                if ((e == null || !e.by.contains(u.id)) && mine >= num(seed, "add_limit", 2)) throw new Err(422, "You reached the maximum you can add to this number");
                entry(list, text, u);
                return ok(isName ? "Name added" : "Email added", null);
            }
            case "edit/name": {
                Entry n = null;
                for (Contact c : contacts) for (Entry e : c.names) if (e.id == num(p, "contact_name_id", 0)) n = e;
                if (n == null) throw new Err(404, "Name not found");
                suggestions.add(obj("contact_name_id", n.id, "name", n.text, "reason_type", str(p, "reason_type"),
                        "reason", str(p, "reason"), "alternative_name", str(p, "alternative_name"), "user_id", u.id));
                return ok("Thank you, your suggestion will be reviewed", null);
            }
            case "translate": {
                Contact c = contact(num(p, "contact_id", 0));
                String locale = str(p, "locale") != null ? str(p, "locale") : header(q, "locale");
                String script = ULocale.addLikelySubtags(new ULocale(locale == null ? "en" : locale)).getScript();
                Transliterator t = Transliterator.getInstance("Any-" + script + (script.equals("Latn") ? "; Latin-ASCII" : ""));
                spend(u);
                JsonArray names = contactJson(c, u, q, false).getAsJsonArray("names");
                for (JsonElement e : names) e.getAsJsonObject().addProperty("name", t.transliterate(e.getAsJsonObject().get("name").getAsString()));
                return ok(null, obj("names", names));
            }
            case "user/spams": {
                Contact c = contact(num(p, "contact_id", 0));
                if ("delete".equals(str(p, "type"))) c.spamBy.remove(u.id);
                else c.spamBy.add(u.id);
                return ok("delete".equals(str(p, "type")) ? "Removed from spam" : "Reported as spam", null);
            }
            case "user/spams/contact": {
                String e164 = e164(str(p, "contact"), u.iso != null ? u.iso : header(q, "country"));
                if (e164 == null) throw new Err(422, "Invalid number");
                contactFor(e164, null).spamBy.add(u.id);
                return ok("Reported as spam", null);
            }
            case "hide/contact": {
                Contact c = find(e164(str(p, "contact"), str(p, "iso_code")));
                if (c == null) throw new Err(404, "Number not found");
                if (hidden(c)) throw new Err(302, "This number is already hidden");
                if (u.hides <= 0) throw new Err(402, "Buy the hide number service first");
                u.hides--;
                c.hideUntil = System.currentTimeMillis() + num(seed, "hide_days", 365) * DAY;
                return ok("Number hidden", null);
            }
            case "user/histories":
                if (p.has("contact_id")) {
                    Contact c = contact(num(p, "contact_id", 0));
                    histories.removeIf(h -> h.user == u.id && h.contact == c.id);
                    History h = new History();
                    h.id = next("history");
                    h.user = u.id;
                    h.contact = c.id;
                    h.at = System.currentTimeMillis();
                    histories.add(h);
                    return ok("Added to history", null);
                }
                // no contact_id: the list, as user/histories/all
            case "user/histories/all": {
                int length = num(p, "length", 10), pageNo = Math.max(1, num(p, "page", 1));
                List<History> mine = new ArrayList<>();
                for (History h : histories) if (h.user == u.id) mine.add(h);
                mine.sort(Comparator.comparingLong((History h) -> h.at).thenComparingInt(h -> h.id).reversed());
                mine = mine.subList(Math.min(mine.size(), (pageNo - 1) * length), Math.min(mine.size(), pageNo * length));
                JsonArray list = new JsonArray();
                if ("date".equals(str(p, "group"))) {
                    Map<String, JsonArray> groups = new LinkedHashMap<>();
                    for (History h : mine) groups.computeIfAbsent(ts(h.at).substring(0, 10), k -> new JsonArray()).add(historyJson(h, contact(h.contact), u, q));
                    groups.forEach((d, l) -> list.add(obj("date", d, "contacts", l)));
                } else {
                    for (History h : mine) list.add(historyJson(h, contact(h.contact), u, q));
                }
                return ok(null, obj("contacts", list));
            }
            case "user/histories/delete": {
                Set<Integer> ids = new HashSet<>();
                for (JsonElement e : arr(p, "history_ids")) ids.add(e.getAsInt());
                boolean all = p.has("clear_all") && p.get("clear_all").getAsString().matches("true|1");
                histories.removeIf(h -> h.user == u.id && (all || ids.contains(h.id)));
                return ok("History deleted", null);
            }
            case "user/subscriptions": return purchase(u, p);
            case "statistics": {
                // Uploaded phone-book contacts ({contacts: [EntityContact]} or a bare array) add their names.
                JsonArray items = p.has("contacts") ? arr(p, "contacts") : arr(p, "items");
                int n = 0;
                for (JsonElement e : items) {
                    JsonObject o = e.getAsJsonObject();
                    String iso = str(o, "isoCode") != null ? str(o, "isoCode") : header(q, "country");
                    for (JsonElement ph : arr(o, "phones")) {
                        String e164 = e164(ph.getAsString(), iso);
                        if (e164 == null) continue;
                        Contact c = contactFor(e164, null);
                        String name = str(o, "name");
                        if (name != null && !name.isBlank()) entry(c.names, name.trim(), u);
                        for (JsonElement m : arr(o, "emails")) entry(c.emails, m.getAsString(), u);
                        n++;
                    }
                }
                return ok("Uploaded", obj("uploaded", n));
            }
            default: throw new Err(404, "Not found");
        }
    }

    private JsonObject login(Req q) {
        JsonObject p = q.p;
        String otpToken = str(p, "otp_token"), idToken = str(p, "id_token");
        String device = header(q, "device-id");
        User u;
        if (otpToken != null && !otpToken.isBlank()) {
            Otp o = otps.get(otpToken.trim());
            if (o == null) throw new Err(404, "Unknown token");
            if (o.phone == null) throw new Err(401, "The WhatsApp message has not arrived yet");
            otps.remove(otpToken.trim());
            u = byPhone(o.phone, device);
        } else if (idToken == null || idToken.isEmpty()) {
            u = users.stream().filter(x -> x.guest && device != null && device.equals(x.device)).findFirst().orElse(null);
            if (u == null) u = newUser(null, device);
        } else {
            String e164 = idToken.startsWith("phone:") ? e164(idToken.substring(6), null) : null;
            if (e164 == null) throw new Err(422, "Invalid id token");
            u = byPhone(e164, device);
        }
        if (u.token == null) u.token = random(40);
        return ok("Welcome", obj("user", userJson(u, true, q)));
    }

    private JsonObject purchase(User u, JsonObject p) {
        JsonObject plan = null;
        for (JsonElement e : seed.getAsJsonArray("subscriptions")) {
            JsonObject o = e.getAsJsonObject();
            if (text(p, "productId").equals(str(o, "product_id")) || text(p, "productId").equals(str(o, "free_trial_product_id"))) plan = o;
        }
        if (plan == null) throw new Err(404, "Unknown product");
        String token = text(p, "purchaseToken");
        Purchase rec = purchases.get(token);
        boolean hide = plan.get("is_hide_service").getAsInt() != 0;
        if ("".equals(str(p, "orderId"))) {
            // restore: only a recorded purchase still running
            if (rec == null || hide || rec.end < System.currentTimeMillis()) throw new Err(422, "Subscription canceled");
            rec.user = u.id;
            u.plan = rec;
            return ok("Subscription restored", null);
        }
        if (rec == null) {
            rec = new Purchase();
            rec.token = token;
            rec.plan = plan;
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, num(plan, "months", 1));
            rec.end = c.getTimeInMillis();
            purchases.put(token, rec);
            if (hide) u.hides++;
        }
        rec.user = u.id;
        if (!hide) u.plan = rec;
        return ok("Purchase recorded", null);
    }

    // ---------------------------------------------------------------- state helpers

    private User userOf(Req q) {
        String t = String.valueOf(header(q, "Authorization")).replaceFirst("^\\s*Bearer", "").trim();
        return users.stream().filter(u -> u.token != null && u.token.equals(t)).findFirst().orElse(null);
    }

    private User newUser(String e164, String device) {
        User u = new User();
        u.id = next("user");
        u.guest = e164 == null;
        u.device = device;
        u.name = "user_" + u.id;
        u.points = num(seed, "free_searches", 5);
        u.at = ts(System.currentTimeMillis());
        if (e164 != null) {
            Contact c = contactFor(e164, u);
            u.phone = e164;
            u.contact = c.id;
            u.iso = c.iso;
        }
        users.add(u);
        return u;
    }

    private User byPhone(String e164, String device) {
        User u = users.stream().filter(x -> e164.equals(x.phone)).findFirst().orElseGet(() -> newUser(e164, device));
        u.device = device;
        return u;
    }

    /** Applies the profile fields that sign-up, edit profile and the business request send. */
    private void profile(User u, JsonObject p) {
        if (str(p, "name") != null) u.name = str(p, "name");
        if (str(p, "email") != null) u.email = str(p, "email");
        if (str(p, "location") != null) u.location = str(p, "location");
        if (str(p, "bio") != null) u.bio = str(p, "bio");
        if (str(p, "lat") != null) u.lat = str(p, "lat");
        if (str(p, "lng") != null) u.lng = str(p, "lng");
        if (str(p, "gender") != null) u.gender = str(p, "gender");
        if (str(p, "birthday") != null) u.birthday = str(p, "birthday");
        if (str(p, "iso_code") != null) u.iso = str(p, "iso_code");
        if (str(p, "business_type_id") != null) u.businessType = num(p, "business_type_id", 0);
        if (str(p, "profession_id") != null) u.profession = num(p, "profession_id", 0);
        if (p.has("links")) u.links = p.get("links").isJsonArray() ? p.getAsJsonArray("links") : JsonParser.parseString(str(p, "links")).getAsJsonArray();
        if ("1".equals(str(p, "delete_image"))) u.image = null;
    }

    private int next(String kind) { return seq.merge(kind, 1, Integer::sum); }

    private void image(User u, Req q) {
        if (q.file == null) return;
        u.image = "storage/users/" + next("image") + q.fileName.replaceAll("^[^.]*", "");
        images.put(u.image, q.file);
    }

    private void spend(User u) {
        if (premium(u)) return;
        long now = System.currentTimeMillis();
        if (u.resetAt > 0 && now >= u.resetAt) { u.points = num(seed, "free_searches", 5); u.resetAt = 0; }
        if (u.points <= 0) {
            JsonObject auth = obj("show_ad", true, "enable_ads", true, "ad_last_time", null,
                    "remaining_duration", String.valueOf((u.resetAt - now) / 1000));
            throw new Err(403, "You have used all your searches", obj("auth_info", auth));
        }
        if (--u.points == 0 && u.resetAt == 0) u.resetAt = now + DAY;
    }

    private static boolean premium(User u) { return u.plan != null && u.plan.end > System.currentTimeMillis(); }

    private static boolean hidden(Contact c) { return c.hideUntil > System.currentTimeMillis(); }

    private Contact find(String e164) {
        return e164 == null ? null : contacts.stream().filter(c -> c.e164.equals(e164)).findFirst().orElse(null);
    }

    private Contact contact(int id) {
        return contacts.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> new Err(404, "Contact not found"));
    }

    private Contact contactFor(String e164, User owner) {
        Contact c = find(e164);
        if (c == null) {
            c = new Contact();
            c.id = next("contact");
            c.e164 = e164;
            c.iso = PNU.getRegionCodeForNumber(parse(e164));
            c.at = ts(System.currentTimeMillis());
            contacts.add(c);
        }
        if (owner != null) c.owner = owner.id;
        return c;
    }

    private Entry entry(List<Entry> list, String text, User by) {
        Entry e = list.stream().filter(x -> x.text.equalsIgnoreCase(text)).findFirst().orElse(null);
        if (e == null) {
            e = new Entry();
            e.id = next("entry");
            e.text = text;
            e.at = ts(System.currentTimeMillis());
            list.add(e);
        }
        if (by == null || e.by.add(by.id)) e.count++;
        return e;
    }

    // ---------------------------------------------------------------- JSON of the state

    private JsonObject page(List<Contact> all, JsonObject p, User u, Req q, String path) {
        int length = Math.max(1, num(p, "length", 20)), pageNo = Math.max(1, num(p, "page", 1));
        int last = Math.max(1, (all.size() + length - 1) / length);
        int from = (pageNo - 1) * length, to = Math.min(all.size(), pageNo * length);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) data.add(contactJson(all.get(i), u, q, true));
        String url = q.base + path;
        JsonObject list = obj("current_page", pageNo, "data", data, "first_page_url", url + "?page=1",
                "from", data.size() == 0 ? null : from + 1, "last_page", last, "last_page_url", url + "?page=" + last,
                "next_page_url", pageNo < last ? url + "?page=" + (pageNo + 1) : null, "path", url, "per_page", length,
                "prev_page_url", pageNo > 1 ? url + "?page=" + (pageNo - 1) : null, "to", data.size() == 0 ? null : to,
                "total", all.size(), "show_rewarded_ad", !premium(u) && u.points == 0);
        return ok(null, obj("contacts", list, "auth_info", obj("show_ad", !premium(u) && u.points == 0, "enable_ads", !premium(u))));
    }

    private JsonObject historyJson(History h, Contact c, User u, Req q) {
        return obj("id", h == null ? 0 : h.id, "user_id", u.id, "contact_id", c.id, "date", h == null ? null : ts(h.at),
                "deleted_at", null, "contact", contactJson(c, u, q, true));
    }

    /** A number as the viewer may see it: free users get the top name and only the counts of the rest. */
    private JsonObject contactJson(Contact c, User viewer, Req q, boolean withOwner) {
        PhoneNumber n = parse(c.e164);
        boolean full = premium(viewer) || Integer.valueOf(c.id).equals(viewer.contact);
        List<Entry> names = new ArrayList<>(c.names);
        names.sort(Comparator.comparingInt((Entry e) -> e.count).reversed());
        JsonArray na = new JsonArray(), em = new JsonArray(), slugs = new JsonArray();
        for (Entry e : names.subList(0, full ? names.size() : Math.min(1, names.size()))) na.add(obj("id", e.id, "name", e.text, "count", e.count));
        if (full) for (Entry e : c.emails) em.add(obj("id", e.id, "contact_id", c.id, "email", e.text, "count", e.count, "created_at", e.at, "updated_at", e.at));
        for (JsonElement l : c.links) if (!slugs.contains(l.getAsJsonObject().get("slug"))) slugs.add(l.getAsJsonObject().get("slug"));
        PhoneNumberType type = PNU.getNumberType(n);
        User owner = c.owner == null ? null : users.stream().filter(x -> x.id == c.owner).findFirst().orElse(null);
        JsonObject o = obj("id", c.id, "country_id", n.getCountryCode(), "iso_code", c.iso, "e164", c.e164,
                "international", PNU.format(n, PhoneNumberFormat.INTERNATIONAL), "national", PNU.format(n, PhoneNumberFormat.NATIONAL),
                "carrier_type", type == PhoneNumberType.MOBILE && c.carrier == null ? null : type == PhoneNumberType.MOBILE ? 1 : type == PhoneNumberType.FIXED_LINE ? 0 : 2,
                "carrier_name", c.carrier, "spams_count", c.spams + c.spamBy.size(), "is_hidden", hidden(c) ? 1 : 0,
                "hide_until", hidden(c) ? ts(c.hideUntil) : null, "names", na, "emails", em, "links", full ? c.links : new JsonArray(),
                "names_count", c.names.size(), "emails_count", c.emails.size(), "links_count", c.links.size(), "links_slug", slugs,
                "user", withOwner && owner != null ? userJson(owner, false, q) : null, "created_at", c.at, "updated_at", c.at);
        if (o.get("carrier_type").isJsonNull()) o.remove("carrier_type");
        return o;
    }

    /** self = the caller's own account (token, own number, plan, banner); otherwise the public part. */
    private JsonObject userJson(User u, boolean self, Req q) {
        JsonObject bt = u.businessType == null ? null : byId(seed.getAsJsonArray("business_types"), u.businessType);
        JsonObject pref = obj("user_id", u.id, "bio", u.bio, "lat", u.lat, "lng", u.lng, "location", u.location, "iso_code", u.iso,
                "type", u.business == null ? "personal" : "business", "business_type_id", u.businessType,
                "business_type_name", bt == null ? null : bt.get("title"), "business_type", bt);
        JsonObject o = obj("id", u.id, "name", u.name, "email", u.email, "gender", u.gender, "birthday", u.birthday,
                "image_url", u.image == null ? null : q.base + u.image, "is_guest", u.guest, "is_business", u.business == null ? 0 : 1,
                "business_status", u.business, "location", u.location, "lat", u.lat, "lng", u.lng, "bio", u.bio, "profession_id", u.profession,
                "preference", pref, "links", u.links, "contact_id", u.contact, "verified_at", u.phone == null ? null : u.at,
                "created_at", u.at, "updated_at", u.at);
        if (!self) return o;
        o.addProperty("token", u.token);
        o.addProperty("device_id", u.device);
        o.addProperty("points", u.points);
        if (u.contact != null) o.add("contact", contactJson(contact(u.contact), u, q, false));
        if (u.plan != null) {
            JsonObject s = u.plan.plan.deepCopy();
            s.add("pivot", obj("is_expired", premium(u) ? 0 : 1, "expired_at", ts(u.plan.end), "purchase_token", u.plan.token));
            o.add("subscription_to", s);
        }
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!u.seenBanners.contains(b.get("id").getAsInt()) && !o.has("banner")) {
                o.add("banner", obj("id", b.get("id"), "image", q.base + b.get("image").getAsString(), "action_type", b.get("action_type")));
            }
        }
        return o;
    }

    // ---------------------------------------------------------------- small helpers

    private static PhoneNumber parse(String e164) {
        try { return PNU.parse(e164, "ZZ"); } catch (NumberParseException e) { throw new IllegalStateException(e); }
    }

    /** A number as typed (with the country's ISO code when it has no +) in E.164, or null. */
    static String e164(String raw, String iso) {
        if (raw == null) return null;
        if ((iso == null || iso.isEmpty()) && !raw.trim().startsWith("+")) raw = "+" + raw.trim();
        try {
            PhoneNumber n = PNU.parse(raw.replaceAll("[^0-9+]", ""), iso == null || iso.isEmpty() ? "ZZ" : iso.toUpperCase(Locale.ROOT));
            return PNU.isPossibleNumber(n) ? PNU.format(n, PhoneNumberFormat.E164) : null;
        } catch (NumberParseException e) {
            return null;
        }
    }

    private static String random(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append("0123456789abcdefghijklmnopqrstuvwxyz".charAt(RND.nextInt(36)));
        return b.toString();
    }

    private static JsonObject byId(JsonArray a, int id) {
        for (JsonElement e : a) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static String header(Req q, String name) { return q.headers.getFirst(name); }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String text(JsonObject o, String k) { return str(o, k) == null ? "" : str(o, k); }

    private static int num(JsonObject o, String k, int def) {
        try { return Integer.parseInt(str(o, k).trim()); } catch (RuntimeException e) { return def; }
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String ts(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return f.format(new Date(ms));
    }
}
