package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * The backend stand-in's in-memory store (part of stub.server.AppServer): accounts, relations,
 * messages, uploads, tweets, Q&A, wishes and check-ins. Callers hold the store's lock.
 * Objects are given out as JsonObjects whose names are the Java field names of the app's
 * model classes (User, UserBase, Image, Area, MsgBox, Message, ...).
 */
public final class Store {

    /** An account and what belongs to it. */
    public static final class Acc {
        public String id, account, password, token, sessionId, mobile = "";
        public int gender;
        public boolean paid, loggedOff;
        public String regTime;
        /** Profile fields as the app's User class names them (nickName, age, area, height, ...). */
        public final JsonObject profile = new JsonObject();
        /** Album: Image objects; the main one is the avatar. */
        public final List<JsonObject> photos = new ArrayList<>();
        /** Settings the app sets (do-not-disturb, greeting, voice, labels, helper questions, ...). */
        public final JsonObject settings = new JsonObject();
        public final Set<String> checkIns = new TreeSet<>();
        public double lat, lng;
        public long lastActive;
        /** When the account last logged in; when it last asked who of its contacts is online. */
        public long loginTime, onlineChecked;

        public int age() {
            return profile.has("age") ? profile.get("age").getAsInt() : 0;
        }

        public String nick() {
            return profile.has("nickName") ? profile.get("nickName").getAsString() : "";
        }

        public JsonObject area() {
            return profile.has("area") && profile.get("area").isJsonObject() ? profile.getAsJsonObject("area") : null;
        }

        public JsonObject mainImage() {
            for (JsonObject p : photos) if (p.get("isMain").getAsInt() == 1) return p;
            return null;
        }
    }

    /** A message from one member to another (text, say-hello, voice, Q&A answer). */
    public static final class Msg {
        public long id;
        public String from, to, content = "", audioUrl = "", time;
        public long audioTime;
        public int msgType; // 0 text, 1 voice, 2 image
        public boolean sayHello, read;
        public JsonObject extra; // qaQuestion / haveAnswer carried by Q&A messages
    }

    public final Map<String, Acc> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Set<String> follows = new HashSet<>();   // "a>b": a follows b
    public final Set<String> blacks = new HashSet<>();    // "a>b": a blacklisted b
    public final Map<String, String> likes = new LinkedHashMap<>(); // "a>b" -> day a liked (praised) b
    public final List<JsonObject> reports = new ArrayList<>();
    public final List<String[]> visits = new ArrayList<>(); // {visitor, visited, time}
    public final List<Msg> msgs = new ArrayList<>();
    /** "a>b" -> last message id of the conversation with b that a deleted from a's inbox. */
    public final Map<String, Long> cleared = new HashMap<>();
    public final List<JsonObject> tweets = new ArrayList<>();
    /** The nearby message wall, oldest first: id, uid (author), text, time, praise (uids), comments. */
    public final List<JsonObject> leaveMsgs = new ArrayList<>();
    public final List<JsonObject> wishes = new ArrayList<>();
    public final Map<String, JsonObject> answers = new HashMap<>(); // "uid>questionId" -> answer
    private final Random random = new Random();
    private long nextId = 1;
    private int nextUser = 100001;

    // ---------------------------------------------------------------- accounts

    public Acc register(int gender, int age, String mobile) {
        Acc a = new Acc();
        a.id = String.valueOf(nextUser++);
        a.account = a.id;
        a.password = String.format("%06d", random.nextInt(1000000));
        a.gender = gender;
        a.mobile = mobile == null ? "" : mobile;
        a.regTime = now();
        a.profile.addProperty("nickName", (gender == 1 ? "女士" : "先生") + a.id.substring(a.id.length() - 4));
        a.profile.addProperty("age", age > 0 ? age : 25);
        users.put(a.id, a);
        return a;
    }

    /** Starts a new session for the account; earlier sessions of it end (logged in elsewhere). */
    public void login(Acc a) {
        sessions.values().removeIf(a.id::equals);
        a.token = Long.toHexString(random.nextLong());
        a.sessionId = Long.toHexString(random.nextLong());
        sessions.put(a.token, a.id);
        sessions.put(a.sessionId, a.id);
        a.lastActive = a.loginTime = System.currentTimeMillis();
    }

    public void logout(Acc a) {
        sessions.values().removeIf(a.id::equals);
    }

    /** Online: logged in, and its session made a request in the last ten minutes. */
    public boolean online(Acc a) {
        return sessions.containsValue(a.id) && System.currentTimeMillis() - a.lastActive < 600000;
    }

    public Acc session(String key) {
        String id = key == null ? null : sessions.get(key);
        Acc a = id == null ? null : users.get(id);
        if (a != null) a.lastActive = System.currentTimeMillis();
        return a;
    }

    public Acc byAccount(String account) {
        for (Acc a : users.values()) {
            if (a.loggedOff) continue;
            if (account.equals(a.account) || (!a.mobile.isEmpty() && account.equals(a.mobile))) return a;
        }
        return null;
    }

    public long id() {
        return nextId++;
    }

    public String code(String mobile) {
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, c);
        System.out.println("[app server stand-in] verification code for " + mobile + ": " + c);
        return c;
    }

    /** Keeps an uploaded file; answers its URL on the host the upload was addressed to. */
    public String keep(AppServer.Part part, String kind) {
        if (part == null) return "";
        String name = kind + "_" + id() + ext(part.fileName);
        files.put(name, part.data);
        return part.base + "/files/" + name;
    }

    /** ".jpg" from "a.jpg"; voice uploads name only the suffix ("amr"). */
    private static String ext(String fn) {
        if (fn == null) return "";
        int dot = fn.lastIndexOf('.');
        String e = dot < 0 ? fn : fn.substring(dot + 1);
        return e.matches("[A-Za-z0-9]{1,5}") ? "." + e : "";
    }

    // ---------------------------------------------------------------- relations

    public boolean is(Set<String> rel, Acc a, Acc b) {
        return rel.contains(a.id + ">" + b.id);
    }

    /** Visible to each other: neither has blacklisted the other, neither account is closed. */
    public boolean visible(Acc me, Acc other) {
        return other != me && !other.loggedOff && (me == null || (!is(blacks, me, other) && !is(blacks, other, me)));
    }

    /** Members for a viewer: opposite gender, visible, filtered by area/age/height when given. */
    public List<Acc> candidates(Acc me, JsonObject area, int minAge, int maxAge, int minH, int maxH) {
        List<Acc> out = new ArrayList<>();
        for (Acc a : users.values()) {
            if (!visible(me, a) || (me != null && a.gender == me.gender)) continue;
            if (area != null && !sameArea(area, a.area())) continue;
            if (minAge > 0 && a.age() < minAge || maxAge > 0 && a.age() > maxAge) continue;
            int h = intOf(a.profile, "height");
            if (minH > 0 && h > 0 && h < minH || maxH > 0 && h > maxH) continue;
            out.add(a);
        }
        out.sort((x, y) -> Long.compare(y.lastActive, x.lastActive));
        return out;
    }

    /** An area filter matches by province id when both have one, else by province name. */
    static boolean sameArea(JsonObject filter, JsonObject area) {
        int fid = intOf(filter, "provinceId");
        String fname = strOf(filter, "provinceName");
        if (fid <= 0 && fname.isEmpty()) return true;
        if (area == null) return false;
        int id = intOf(area, "provinceId");
        if (fid > 0 && id > 0) return fid == id;
        String name = strOf(area, "provinceName");
        return !fname.isEmpty() && !name.isEmpty() && (name.startsWith(fname) || fname.startsWith(name));
    }

    // ---------------------------------------------------------------- messages

    public Msg send(Acc from, Acc to, String content, boolean sayHello) {
        Msg m = new Msg();
        m.id = id();
        m.from = from.id;
        m.to = to.id;
        m.content = content == null ? "" : content;
        m.sayHello = sayHello;
        m.time = now();
        msgs.add(m);
        return m;
    }

    /** Messages between two members that a still has (not deleted from a's inbox), oldest first. */
    public List<Msg> between(Acc a, Acc b) {
        List<Msg> out = new ArrayList<>();
        long gone = cleared.getOrDefault(a.id + ">" + b.id, 0L);
        for (Msg m : msgs) {
            if (m.id <= gone) continue;
            if (m.from.equals(a.id) && m.to.equals(b.id) || m.from.equals(b.id) && m.to.equals(a.id)) out.add(m);
        }
        return out;
    }

    /** Deletes the conversation with b from a's inbox (b keeps theirs). */
    public void clear(Acc a, Acc b) {
        for (Msg m : between(a, b)) {
            cleared.put(a.id + ">" + b.id, m.id);
            if (m.to.equals(a.id)) m.read = true;
        }
    }

    /** Has b ever written (not just greeted) to a? */
    public boolean wroteTo(Acc b, Acc a) {
        for (Msg m : msgs) if (m.from.equals(b.id) && m.to.equals(a.id) && !m.sayHello) return true;
        return false;
    }

    /** The other members a member has exchanged messages with, latest first. */
    public List<Acc> contacts(Acc me) {
        LinkedHashMap<String, Acc> out = new LinkedHashMap<>();
        for (int i = msgs.size() - 1; i >= 0; i--) {
            Msg m = msgs.get(i);
            String other = m.from.equals(me.id) ? m.to : m.to.equals(me.id) ? m.from : null;
            if (other != null && !out.containsKey(other) && m.id > cleared.getOrDefault(me.id + ">" + other, 0L)) {
                out.put(other, users.get(other));
            }
        }
        return new ArrayList<>(out.values());
    }

    // ---------------------------------------------------------------- JSON shapes

    /** com.app.model.User: the member's own full record. */
    public JsonObject user(Acc a) {
        JsonObject u = a.profile.deepCopy();
        u.remove("monologue"); // kept, but the app's User has no such field
        u.addProperty("id", a.id);
        u.addProperty("account", a.account);
        u.addProperty("password", a.password);
        u.addProperty("gender", a.gender);
        u.addProperty("mobile", a.mobile);
        u.addProperty("isVerifyMobile", a.mobile.isEmpty() ? 0 : 1);
        u.addProperty("isMonthly", a.paid ? 1 : 0);
        u.addProperty("isVipUser", a.paid ? 1 : 0);
        u.addProperty("isBeanUser", 0);
        u.addProperty("beanCurrencyCount", 0);
        u.addProperty("daysRemaining", a.paid ? 30 : 0);
        u.addProperty("monthlyValidTime", a.paid ? "30天" : "");
        u.addProperty("infoLevel", infoLevel(a));
        u.addProperty("followNum", countTo(follows, a));
        JsonObject img = a.mainImage();
        if (img != null) u.add("image", img);
        u.add("listImage", list(a.photos));
        if (a.settings.has("videoUrl")) { // the verification video, under review (isSucceed 0)
            u.add("recordVideoUser", o("url", a.settings.get("videoUrl"), "pic", a.settings.get("videoPic"), "isSucceed", 0));
        }
        return u;
    }

    /** com.app.model.UserBase: a member as others see them. */
    public JsonObject base(Acc a, Acc viewer) {
        JsonObject b = new JsonObject();
        b.addProperty("id", a.id);
        b.addProperty("nickName", a.nick());
        b.addProperty("gender", a.gender);
        b.addProperty("age", a.age());
        for (String k : new String[]{"area", "height", "income", "work", "maritalStatus", "constellation"}) {
            if (a.profile.has(k)) b.add(k, a.profile.get(k));
        }
        JsonObject img = a.mainImage();
        if (img != null) b.add("image", img);
        if (viewer != null) b.addProperty("sayHello", greeted(viewer, a));
        return b;
    }

    public boolean greeted(Acc from, Acc to) {
        for (Msg m : msgs) if (m.sayHello && m.from.equals(from.id) && m.to.equals(to.id)) return true;
        return false;
    }

    public String distance(Acc a, Acc b) {
        if (a.lat == 0 && a.lng == 0 || b.lat == 0 && b.lng == 0) return "";
        double dx = (a.lng - b.lng) * 111.32 * Math.cos(Math.toRadians((a.lat + b.lat) / 2)), dy = (a.lat - b.lat) * 110.57;
        return String.format("%.1fkm", Math.sqrt(dx * dx + dy * dy));
    }

    int infoLevel(Acc a) {
        String[] keys = {"nickName", "age", "area", "height", "income", "work", "diploma", "maritalStatus", "monologue"};
        int n = 0;
        for (String k : keys) if (a.profile.has(k)) n++;
        if (!a.photos.isEmpty()) n++;
        return n * 10;
    }

    int countTo(Set<String> rel, Acc a) {
        int n = 0;
        for (String s : rel) if (s.endsWith(">" + a.id)) n++;
        return n;
    }

    // ---------------------------------------------------------------- helpers

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static JsonArray list(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static int intOf(JsonObject o, String k) {
        try {
            return o != null && o.has(k) && o.get(k).isJsonPrimitive() ? (int) o.get(k).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String strOf(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    /** Builds a JsonObject from name, value pairs. */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.add(k, new JsonPrimitive((Number) v));
            else if (v instanceof Boolean) o.add(k, new JsonPrimitive((Boolean) v));
            else o.addProperty(k, v.toString());
        }
        return o;
    }
}
