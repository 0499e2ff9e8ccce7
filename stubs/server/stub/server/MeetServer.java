/*
 * Stand-in for the visit server (meetVideoFw), which cannot be had here. It speaks the protocol as
 * the app sends it: a form POST of "cmd" and "value"; value is the JSON of the common parameters,
 * whose "data" is Base64(AES/CBC/PKCS5Padding) of the command's JSON, keyed with the fixed key for
 * the pre-login commands and with the session's token otherwise. It answers {code, msg, data},
 * 1000 for success. State lives in memory, seeded from seed.json beside this file.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MeetServer {
    public static final int OK = 1000;
    public static final int FAILED = 1001;
    public static final int SESSION_INVALID = 1002;
    static final String FIXED_KEY = "1234567890123456";
    static final String IV = "ht_meetVideo_2.0";
    private static final String TOKEN_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** A booking's order time as the server answers it, with seconds. */
    static final DateTimeFormatter ORDER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One command of the protocol: answers the payload of a successful reply or throws Refused. */
    public interface Handler {
        Object handle(Request request) throws Refused;
    }

    /** A refusal that the app shows: its code and message. */
    public static class Refused extends Exception {
        final int code;

        public Refused(String msg) {
            this(FAILED, msg);
        }

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A decrypted request: its command, its fields and, for token-keyed commands, its account. */
    public static class Request {
        public final String cmd;
        public final JsonObject data;
        public final Account account;
        /** The message of a successful reply; a handler may set its own. */
        public String msg = "成功";

        Request(String cmd, JsonObject data, Account account) {
            this.cmd = cmd;
            this.data = data;
            this.account = account;
        }

        public String str(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public String required(String key, String msg) throws Refused {
            String value = str(key);
            if (value == null || value.trim().isEmpty()) {
                throw new Refused(msg);
            }
            return value;
        }

        public int integer(String key, String msg) throws Refused {
            try {
                return Integer.parseInt(required(key, msg).trim());
            } catch (NumberFormatException e) {
                throw new Refused(msg);
            }
        }

        /** The session's account, when the field names it by its id or its phone. */
        public Account own(String key) throws Refused {
            String value = str(key);
            if (!account.accountId.equals(value) && !account.phone.equals(value)) {
                throw new Refused("无权操作该账户");
            }
            return account;
        }
    }

    /** A registered visitor. */
    public static class Account {
        public String accountId;
        public String userId;
        public String phone;
        public String password;
        public String name;
        public String idNo;
        public String regeSterId;
        public BigDecimal balance = BigDecimal.ZERO;
        public String isAbutmentCharge = "1";
        public boolean cancelled;
        /** The push device id the account last logged in on. */
        public String deviceId;
        List<RelationCommands.Relation> relations = new ArrayList<>();
        List<RelationCommands.Companion> companions = new ArrayList<>();
        List<BookingCommands.Order> orders = new ArrayList<>();
        List<MoneyCommands.Detail> details = new ArrayList<>();
        List<VisitCommands.Call> calls = new ArrayList<>();
        List<QuestionCommands.Question> questions = new ArrayList<>();

        public Map<String, Object> toData() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accountId", accountId);
            m.put("userId", userId);
            m.put("name", name);
            m.put("mobilephone", phone);
            m.put("idNo", idNo);
            m.put("regeSterId", regeSterId);
            return m;
        }
    }

    final Gson gson = new Gson();
    public final JsonObject seed;
    final Map<String, Handler> handlers = new HashMap<>();
    final List<Account> accounts = new ArrayList<>();
    /** Live sessions by user id: the token that keys that user's requests. */
    final Map<String, String> tokens = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private final Sms sms = new Sms();
    private int nextId = 1001;
    private HttpServer http;

    public MeetServer() {
        try (InputStream in = MeetServer.class.getResourceAsStream("seed.json")) {
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        new AccountCommands(this, sms);
        new RegisterCommands(this, sms);
        new RelationCommands(this);
        new BookingCommands(this);
        new VisitCommands(this);
        new MoneyCommands(this);
        new QuestionCommands(this);
    }

    /** Registers the handler of cmd; returns the one it replaces. */
    public Handler on(String cmd, Handler handler) {
        return handlers.put(cmd, handler);
    }

    /** The SMS gateway's outbox: the last code sent to a phone, as the phone would show it. */
    public String lastSmsCode(String phone) {
        return sms.last(phone);
    }

    public Account account(String phone) {
        for (Account a : accounts) {
            if (a.phone.equals(phone) && !a.cancelled) {
                return a;
            }
        }
        return null;
    }

    Account accountById(String accountId) {
        for (Account a : accounts) {
            if (a.accountId.equals(accountId)) {
                return a;
            }
        }
        return null;
    }

    Account addAccount(Account a) {
        a.accountId = newId();
        a.userId = a.accountId;
        a.regeSterId = "R" + a.accountId;
        accounts.add(a);
        return a;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** The roster's prisoner with that name and number, or null. */
    JsonObject prisoner(String name, String no) {
        for (JsonElement e : seed.getAsJsonArray("roster")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("name").getAsString().equals(name) && p.get("no").getAsString().equals(no)) {
                return p;
            }
        }
        return null;
    }

    /** What a visit of that many minutes costs. */
    BigDecimal charge(int minutes) {
        return seed.get("pricePerMinute").getAsBigDecimal().multiply(BigDecimal.valueOf(minutes));
    }

    static String yuan(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A seed time: "+2 09:30" or "-3 10:00" is that many days from today; others stay as they are. */
    static String when(String time) {
        if (time.startsWith("+") || time.startsWith("-")) {
            int space = time.indexOf(' ');
            return LocalDate.now().plusDays(Integer.parseInt(time.substring(0, space))) + time.substring(space);
        }
        return time;
    }

    static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Opens a session for the account: a new 16-character token for its user id. */
    String openSession(Account account) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            token.append(TOKEN_CHARS.charAt(random.nextInt(TOKEN_CHARS.length())));
        }
        tokens.put(account.userId, token.toString());
        return token.toString();
    }

    void closeSession(Account account) {
        tokens.remove(account.userId);
    }

    /** The commands keyed with the fixed key, as the app's RequestParams chooses them. */
    static boolean fixedKey(String cmd) {
        return cmd.startsWith("regist") || cmd.startsWith("check") || cmd.startsWith("login") || cmd.startsWith("edit")
                || cmd.startsWith("send") || "getToken".equals(cmd) || "getPrisonerInfoByName".equals(cmd)
                || "getVersion".equals(cmd) || "getVisitorRelation".equals(cmd);
    }

    static String decrypt(String base64, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** Answers one request given as its form fields. */
    public synchronized Map<String, Object> answer(Map<String, String> form) {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            String cmd = form.get("cmd") == null ? "" : form.get("cmd").trim();
            JsonObject value = gson.fromJson(form.get("value"), JsonObject.class);
            Account account = null;
            String key = FIXED_KEY;
            if (!fixedKey(cmd)) {
                String userId = value.get("userId").getAsString();
                key = tokens.get(userId);
                account = accountById(userId);
                if (key == null || account == null) {
                    throw new Refused(SESSION_INVALID, "登录已失效，请重新登录");
                }
            }
            JsonObject data;
            try {
                data = gson.fromJson(decrypt(value.get("data").getAsString(), key), JsonObject.class);
            } catch (Exception e) {
                throw new Refused(SESSION_INVALID, "登录已失效，请重新登录");
            }
            Handler handler = handlers.get(cmd);
            if (handler == null) {
                throw new Refused("不支持的请求: " + cmd);
            }
            Request request = new Request(cmd, data, account);
            Object payload = handler.handle(request);
            reply.put("code", OK);
            reply.put("msg", request.msg);
            reply.put("data", payload);
        } catch (Refused r) {
            reply.put("code", r.code);
            reply.put("msg", r.getMessage());
        } catch (RuntimeException e) {
            reply.put("code", FAILED);
            reply.put("msg", "请求格式错误");
        }
        return reply;
    }

    /** Starts listening on the loopback address; port 0 takes a free one. */
    public MeetServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    /** The path of the base address, under which the commands and the documents are served. */
    private static final String PATH = "/meetVideoFw/";

    /** The address the app takes as its host (ApiManager's "htmeeting.host"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
    }

    public void stop() {
        http.stop(0);
    }

    private void exchange(HttpExchange ex) throws IOException {
        if ("GET".equals(ex.getRequestMethod())) {
            page(ex);
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        send(ex, 200, "application/json", gson.toJson(answer(form)));
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The documents that the app opens under the base address, by file name: their titles. */
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("registerSure.html", "用户协议");
        PAGES.put("agree.html", "隐私政策");
    }

    /** Answers a GET of a document under the base address with its page, in its plainest form. */
    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String title = path.startsWith(PATH) ? PAGES.get(path.substring(PATH.length())) : null;
        send(ex, title == null ? 404 : 200, "text/html", title == null ? "<!DOCTYPE html><title>404</title><h1>Not Found</h1>"
                : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>");
    }

    public static void main(String[] args) throws IOException {
        MeetServer server = new MeetServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("meet server stand-in at " + server.baseUrl());
    }
}
