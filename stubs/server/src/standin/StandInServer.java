/*
 * Each request's form-encoded body becomes a parameter map, and one synchronized switch on the
 * path picks a handler; a null answer, from an unknown path or a failed key check, becomes a 403
 * nok, while handler refusals answer 200 nok. /verify consumes a matching /sms code and, like
 * /register and /login, issues a new random hex token for the user. /update needs such a token
 * and, when asked, stores the other parameters per token; /update and /data also need the
 * configured key. startShared keeps one started server per JVM and clears its maps but keeps the
 * loaded messages.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * STAND-IN for the app's server (not the real one): a small HTTP server on 127.0.0.1 that keeps
 * accounts, SMS codes and tokens in memory and answers the app's requests:
 * /sms (send a code: printed here), /verify (phone + code), /register and /login (e-mail + password),
 * /update (the main screen's update check), /data (exercise tables from data/fitness_data.json),
 * /chat (messages from data/chats.tsv). Settings: data/server.properties.
 * Start: java stubs/server/src/standin/StandInServer.java [dataDir]
 */
public class StandInServer {
    public final Properties config = new Properties();
    /** phone → last code sent to it. */
    public final Map<String, String> codes = new HashMap<>();
    /** phone or e-mail → password ("" for phone accounts). */
    public final Map<String, String> accounts = new HashMap<>();
    /** token → phone or e-mail. */
    public final Map<String, String> tokens = new HashMap<>();
    /** token → the last weekly usage counters sent with the update check. */
    public final Map<String, Map<String, String>> trackers = new HashMap<>();
    public final List<String[]> messages = new ArrayList<>();
    public final File dataDir;
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private static StandInServer shared;

    public StandInServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        try (Reader r = Files.newBufferedReader(new File(dataDir, "server.properties").toPath())) {
            config.load(r);
        }
        for (String line : Files.readAllLines(new File(dataDir, "chats.tsv").toPath())) {
            if (!line.isEmpty()) messages.add(line.split("\t"));
        }
    }

    public static void main(String[] args) throws IOException {
        new StandInServer(new File(args.length > 0 ? args[0] : "stubs/server/data")).start();
    }

    /** One server per JVM for tests, on the configured port; its state is cleared on each call. */
    public static synchronized StandInServer startShared() throws IOException {
        if (shared == null) {
            StandInServer server = new StandInServer(new File("stubs/server/data"));
            server.start();
            shared = server;
        }
        shared.codes.clear();
        shared.accounts.clear();
        shared.tokens.clear();
        shared.trackers.clear();
        return shared;
    }

    public void start() throws IOException {
        int port = Integer.parseInt(config.getProperty("port"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String answer;
        int code = 200;
        synchronized (this) {
            switch (ex.getRequestURI().getPath()) {
                case "/sms": answer = sms(p.get("phone")); break;
                case "/verify": answer = verify(p.get("phone"), p.get("code")); break;
                case "/register": answer = register(p.get("email"), p.get("password")); break;
                case "/login": answer = login(p.get("email"), p.get("password")); break;
                case "/update": answer = keyOk(p) ? update(p) : null; break;
                case "/data": answer = keyOk(p) ? data() : null; break;
                case "/chat": answer = chats(); break;
                default: answer = null;
            }
        }
        if (answer == null) {
            code = 403;
            answer = "{\"status\":\"nok\"}";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String sms(String phone) {
        if (phone == null || !phone.matches("09[0-9]{9}")) return status("nok");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": code " + code);
        return status("ok");
    }

    private String verify(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) return status("nok");
        codes.remove(phone);
        if (!accounts.containsKey(phone)) accounts.put(phone, "");
        return loggedIn(phone);
    }

    private String register(String email, String password) {
        if (email == null || password == null || email.isEmpty() || password.isEmpty() || accounts.containsKey(email)) return status("nok");
        accounts.put(email, password);
        return loggedIn(email);
    }

    private String login(String email, String password) {
        if (email == null || password == null || password.isEmpty() || !password.equals(accounts.get(email))) return status("nok");
        return loggedIn(email);
    }

    private String loggedIn(String user) {
        String token = new java.math.BigInteger(128, random).toString(16);
        tokens.put(token, user);
        return "{\"status\":\"ok\",\"token\":\"" + token + "\",\"tokenp\":\"" + config.getProperty("tokenp") + "\"}";
    }

    private boolean keyOk(Map<String, String> p) {
        return config.getProperty("apiKey").equals(p.get(config.getProperty("apiKeyName")));
    }

    private String update(Map<String, String> p) {
        String token = p.get("token");
        if (token == null || !tokens.containsKey(token)) return status("nok");
        if ("bale".equals(p.get("userTrackerData"))) {
            Map<String, String> counters = new HashMap<>(p);
            counters.remove("token");
            counters.remove(config.getProperty("apiKeyName"));
            trackers.put(token, counters);
        }
        int chats = 0, support = 0;
        for (String[] m : messages) {
            if (m[0].equals("chat")) chats++;
            else support++;
        }
        StringBuilder sb = new StringBuilder("{\"status\":\"ok\"");
        for (String f : new String[]{"lastUpdateVersion", "forceStop", "dialogpm", "completepm", "morabiyab", "newFoodsSize",
                "FoodRegimeSize", "tell", "imageClick", "generalSale", "saleLinkMain"}) {
            sb.append(",\"").append(f).append("\":\"").append(esc(config.getProperty(f, ""))).append('"');
        }
        return sb.append(",\"numRows\":\"").append(chats).append("\",\"poshtibaniNumRows\":\"").append(support).append("\"}").toString();
    }

    private String data() throws IOException {
        String file = new String(Files.readAllBytes(new File(dataDir, "fitness_data.json").toPath()), StandardCharsets.UTF_8);
        return "{\"status\":\"ok\"," + file.substring(file.indexOf('{') + 1);
    }

    private String chats() {
        StringBuilder sb = new StringBuilder("{\"status\":\"ok\",\"chats\":[");
        for (String[] m : messages) {
            if (!m[0].equals("chat")) continue;
            if (sb.charAt(sb.length() - 1) == '}') sb.append(',');
            sb.append("{\"title\":\"").append(esc(m[2])).append("\",\"answer\":\"").append(esc(m[3]))
                    .append("\",\"privacy\":").append(m[1]).append('}');
        }
        return sb.append("]}").toString();
    }

    private static String status(String s) {
        return "{\"status\":\"" + s + "\"}";
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
