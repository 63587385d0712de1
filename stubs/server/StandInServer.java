package com.talralix.salaty_tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the servers the app calls (none reachable here), served from its own state on
 * https://127.0.0.1:443 and told apart by the Host header:
 * salaty-api.example and mosque-times.example (mosque ID, mosque settings and search, version),
 * mosque-sync.example (sendData: mosque settings and device info), downloads.example (the update's
 * APK) and api.openweathermap.org (current weather).
 * State: in memory; with -Dstandin.state=<file> it is also kept in that properties file.
 * Files it reads (dir -Dstandin.dir, default stubs/server): keystore.p12, weather.csv and the
 * releases folder (-Dstandin.releases), read again at each request.
 * Alone: java stubs/server/StandInServer.java (as root for port 443). In a JVM: StandInServer.start().
 * Clients: -Djdk.net.hosts.file=stubs/server/hosts -Djavax.net.ssl.trustStore=stubs/server/truststore.p12
 * -Djavax.net.ssl.trustStorePassword=standin
 * Certificate made with: keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -startdate "2000/01/01 00:00:00" -validity 45000 -dname CN=salaty-api.example -ext SAN=dns:salaty-api.example,dns:mosque-times.example,dns:mosque-sync.example,dns:downloads.example,dns:api.openweathermap.org -keystore keystore.p12 -storetype PKCS12 -storepass standin; then keytool -exportcert (-rfc) and keytool -importcert into truststore.p12 (same password).
 */
public class StandInServer {
    private static final String PASSWORD = "standin";
    private static StandInServer running;

    /**
     * The keys MosqueGetMosqueInfo reads, in its order, as key:Type=default (S = getString, I =
     * getInt). A default is what the app's own readers fall back to (the value sendData sends on a
     * fresh install); "" where MosqueGetMosqueInfo then keeps the app's own choice.
     */
    private static final String FIELDS = "id:S=,masjid_name:S=اسم المسجد و المدينة,country:S=,"
            + "gouvernorate:S=government,delegation:S=delegation,positionGovernment:S=positionGovernment,"
            + "positionDelegation:S=positionDelegation,latitude:S=latitude,longitude:S=longitude,version_name:S=3.3.22,"
            + "announce_pref:I=0,txt_Announce_pref:S=,announce_pref_list:I=0,txt_Announce_pref_list:S=1,"
            + "enable_Announce_day_pref:I=0,event_Announce_pref:S=1,day_Announce_pref:S=1,enable_Announce_time_pref:I=0,"
            + "time_Announce_pref:S=06:30,timeOne_Announce_pref:S=1,enable_Announce_zakat_pref:I=0,"
            + "text_Announce_pref_zakat:S=,clickedAnnounce:I=1,jumua_enabled:I=1,joumua:S=13:00,"
            + "joumou3a_pref_cancel_all:I=0,joumou3a_black_screen:I=0,calPrefApp:S=0,calPrefTable:S=0,"
            + "calPrefCsvMeteo:S=0,calPrefCsvAffRel:S=0,sobh_prayer:S=0,dhor_prayer:S=0,asr_prayer:S=0,"
            + "maghreb_prayer:S=0,isha_prayer:S=0,chourouk_time:S=0,sobh_ikama:S=30,dhor_ikama:S=15,asr_ikama:S=10,"
            + "maghreb_ikama:S=10,isha_ikama:S=15,myPrefsHijri:S=0,salatDuration_sobih:I=5,salatDuration_dhohr:I=5,"
            + "salatDuration_jumua:I=30,salatDuration_asr:I=5,salatDuration_maghreb:I=5,salatDuration_isha:I=5,"
            + "colorActive:I=0,background_id:I=0,fontPref:S=1,syncSobihOption:I=0,preferenceSobihValue:S=,"
            + "FixAthanDhohrOption:I=0,dhorAthan:S=14:00,FixDhohrIkamaOption:I=0,preferenceDhohrValue:S=,"
            + "syncDhohrAsrOptionAthan:I=0,preferenceDhohrAsrValueAthan:S=30,syncDhohrAsrOptionIkama:I=0,"
            + "preferenceAsrValue:S=20,syncJumuaDhohrOption:I=0,syncNextJumuaDhohrOption:I=0,syncMaghrebOption:I=0,"
            + "syncMaghrebIshaOption:I=0,maghreb_isha_key_athan:S=60,syncIshaOption:I=0,preferenceMaghrebValue:S=,"
            + "preferenceIshaValue:S=,imsaakOptionInt:I=0,imsaak_pref_timeInt:I=10,aidOptionInt:I=0,aidTime:S=05:45,"
            + "time_12:I=0,time_24:I=1,isAndroidTvInt:I=1,isBoxAndoidInt:I=0,weather:I=0,online_pref:I=0,"
            + "Ramadancountdown_pref:I=0,athkarOption:I=1,athkarAthanOption:I=1,athkarAfterSalatOption:I=1,"
            + "athkarAfterSalatDuration:I=15,timeBetweenAthkarAfterSalat:I=10,enable_TimeNextPrayerAthkar_pref:I=0,"
            + "enable_PrayersAthkar_pref:I=0,enable_TimeNextPrayerMinutes_pref:I=0,counter_cancel_pref:I=0,"
            + "athkar_out_salat_pref_announce:I=0,Bigathkar_between_salates_pref:I=0,BigtimeBetweenAthkar:I=2,"
            + "ikama_tite_sound:I=1,list_preference_ikama_alarm_type:I=0,ikama_tite_sound_60:I=0,athan_sound:I=0,"
            + "ikama_black_screen:I=0,time_in_black_screen_ikama:I=0,athan_tite_sound:I=1,athanDuration:I=180,"
            + "IkamaFull:I=1,IkamaFullMinutes:I=0,morning_evening_pref:I=0,show_hide_screen:I=0,time_in_black_screen:I=1,"
            + "Duration_minSobih:I=60,Duration_maxSobih:I=20,Duration_minDhor:I=30,Duration_maxDhor:I=20,"
            + "Duration_minAsr:I=30,Duration_maxAsr:I=20,Duration_minMagreb:I=30,Duration_maxMagreb:I=20,"
            + "Duration_minIsha:I=30,Duration_maxIsha:I=20,Duration_minJoumou3a:I=60,Duration_maxJoumou3a:I=30";

    /** Key read by MosqueGetMosqueInfo -> name under which sendData sends that value. */
    private static final Map<String, String> SENT_AS = Map.of(
            "FixDhohrIkamaOption", "syncDhohrOption",
            "syncDhohrAsrOptionIkama", "syncDhohrAsrOption",
            "preferenceAsrValue", "preferenceDhohrAsrValue",
            "version_name", "deviceInfo/version_name");

    private final HttpsServer server;
    /** device/<android id> = mosque ID, next_id, <id>/mosques/<key> and <id>/deviceInfo/<key>. */
    private final Properties state = new Properties();
    private final File stateFile;

    private StandInServer() throws Exception {
        String path = System.getProperty("standin.state");
        stateFile = path == null ? null : new File(path);
        if (stateFile != null && stateFile.isFile()) {
            try (InputStream in = new FileInputStream(stateFile)) {
                state.load(in);
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir(), "keystore.p12"))) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
    }

    /** Starts the server once per JVM (later calls return the running one); it does not keep the JVM alive. */
    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            StandInServer s = new StandInServer();
            // The dispatcher thread takes the daemon flag of the thread that starts the server.
            Thread starter = new Thread(s.server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            running = s;
        }
        return running;
    }

    public synchronized void stop() {
        server.stop(0);
        synchronized (StandInServer.class) {
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-in server on https://127.0.0.1:443 (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    private static File dir() {
        return new File(System.getProperty("standin.dir", "stubs/server"));
    }

    private void handle(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        int code;
        try {
            if ((host.equals("salaty-api.example") || host.equals("mosque-times.example")) && path.startsWith("/online/api/")) {
                code = mosqueApi(ex, path.substring("/online/api/".length()), params(query, "&"));
            } else if (host.equals("mosque-sync.example") && path.equals("/online/api/api.php")) {
                code = sync(ex, params(query, "&&"));
            } else if (host.equals("downloads.example") && path.startsWith("/wp-content/uploads/")) {
                code = download(ex, path.substring("/wp-content/uploads/".length()));
            } else if (host.equals("api.openweathermap.org") && path.equals("/data/2.5/weather")) {
                code = weather(ex, params(query, "&"));
            } else {
                code = send(ex, 404, "{\"message\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            code = send(ex, 500, "{\"message\":\"" + esc(String.valueOf(e)) + "\"}");
        }
        System.err.println("[stand-in] " + ex.getRequestMethod() + " " + host + path + " -> " + code);
        ex.close();
    }

    private int mosqueApi(HttpExchange ex, String name, Map<String, String> q) throws IOException {
        switch (name) {
            case "api_get_id":
                if (q.getOrDefault("android_id", "").isEmpty()) return send(ex, 400, "{\"message\":\"android_id missing\"}");
                return send(ex, 200, "{\"id\":\"" + esc(idOf(q.get("android_id"), q.get("old_android_id"))) + "\"}");
            case "api_get_masjid_info_by_id":
                String id = q.getOrDefault("id", "").trim();
                if (!state.containsKey("mosque/" + id)) return send(ex, 404, "{\"message\":\"not found\"}");
                return send(ex, 200, mosqueJson(id));
            case "version_api.php":
                String newest = newestRelease();
                if (newest == null) return send(ex, 404, "{\"message\":\"no release\"}");
                return send(ex, 200, "{\"version\":\"" + newest + "\"}");
            default:
                return send(ex, 404, "{\"message\":\"not found\"}");
        }
    }

    /** The mosque ID of a device: by android_id, else by an old_android_id already known, else a new one. */
    private synchronized String idOf(String androidId, String oldAndroidId) {
        String id = state.getProperty("device/" + androidId);
        boolean oldKnown = oldAndroidId != null && !oldAndroidId.isEmpty() && !"UNKNOWN_LEGACY".equals(oldAndroidId);
        if (id == null && oldKnown) id = state.getProperty("device/" + oldAndroidId);
        if (id == null) {
            id = String.valueOf(Integer.parseInt(state.getProperty("next_id", "1000")) + 1);
            state.setProperty("next_id", id);
            state.setProperty("mosque/" + id, androidId);
        }
        state.setProperty("device/" + androidId, id);
        if (oldKnown) state.putIfAbsent("device/" + oldAndroidId, id);
        save();
        return id;
    }

    /** sendData: data_into=mosques or deviceInfo, stored under the sending device's mosque ID. */
    private int sync(HttpExchange ex, Map<String, String> q) throws IOException {
        String into = q.get("data_into");
        if (!"mosques".equals(into) && !"deviceInfo".equals(into)) return send(ex, 400, "{\"message\":\"unknown data_into\"}");
        if (q.getOrDefault("android_id", "").isEmpty()) return send(ex, 400, "{\"message\":\"android_id missing\"}");
        synchronized (this) {
            String id = idOf(q.get("android_id"), q.get("old_android_id"));
            for (Map.Entry<String, String> e : q.entrySet()) {
                if (!e.getKey().equals("data_into")) state.setProperty(id + "/" + into + "/" + e.getKey(), e.getValue());
            }
            save();
            return send(ex, 200, "{\"success\":true,\"id\":\"" + id + "\"}");
        }
    }

    private synchronized String mosqueJson(String id) {
        StringBuilder json = new StringBuilder("{");
        for (String field : FIELDS.split(",")) {
            String key = field.substring(0, field.indexOf(':'));
            boolean isInt = field.charAt(key.length() + 1) == 'I';
            String value = field.substring(key.length() + 3);
            String sentAs = SENT_AS.getOrDefault(key, key);
            String stored = key.equals("id") ? id
                    : state.getProperty(id + "/" + (sentAs.contains("/") ? sentAs : "mosques/" + sentAs));
            // Java writes a null String as "null": that is no value.
            if (stored != null && !stored.equals("null") && (!isInt || stored.matches("-?\\d+"))) value = stored;
            json.append(json.length() > 1 ? "," : "").append('"').append(key).append("\":")
                    .append(isInt ? value : "\"" + esc(value) + "\"");
        }
        return json.append('}').toString();
    }

    private static String newestRelease() {
        String newest = null;
        File[] files = releases().listFiles();
        for (File f : files == null ? new File[0] : files) {
            Matcher m = Pattern.compile("Salaty_tv_(\\d+\\.\\d+\\.\\d+)-release\\.apk").matcher(f.getName());
            if (m.matches() && (newest == null || compare(m.group(1), newest) > 0)) newest = m.group(1);
        }
        return newest;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < 3; i++) {
            int c = Integer.compare(Integer.parseInt(x[i]), Integer.parseInt(y[i]));
            if (c != 0) return c;
        }
        return 0;
    }

    private static File releases() {
        return new File(System.getProperty("standin.releases", new File(dir(), "releases").getPath()));
    }

    /** The APK of a release it holds; HEAD answers the headers only. */
    private static int download(HttpExchange ex, String name) throws IOException {
        File f = new File(releases(), name);
        if (name.contains("/") || name.startsWith(".") || !f.isFile()) return send(ex, 404, "{\"message\":\"not found\"}");
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(f.length()));
            ex.sendResponseHeaders(200, -1);
        } else {
            ex.sendResponseHeaders(200, f.length());
            try (OutputStream out = ex.getResponseBody()) {
                Files.copy(f.toPath(), out);
            }
        }
        return 200;
    }

    /** Current weather of the nearest reading within 100 km in weather.csv (lat,lon,temp °C,icon). */
    private static int weather(HttpExchange ex, Map<String, String> q) throws IOException {
        // Only lat and lon are read: appid and units are ignored, so any key, or none, is accepted
        // and the temperature is always the file's degrees Celsius. OpenWeatherMap instead rejects
        // a missing or invalid appid with 401, and gives kelvin unless units asks for another
        // scale.
        if (!q.containsKey("lat") || !q.containsKey("lon")) return send(ex, 400, "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}");
        Double lat = number(q.get("lat"), 90), lon = number(q.get("lon"), 180);
        if (lat == null) return send(ex, 400, "{\"cod\":\"400\",\"message\":\"wrong latitude\"}");
        if (lon == null) return send(ex, 400, "{\"cod\":\"400\",\"message\":\"wrong longitude\"}");
        String[] best = null;
        // Only readings within 100 km count, and 404 "city not found" comes back when none is that
        // close; OpenWeatherMap answers any valid coordinates with data for that place.
        double bestKm = 100;
        List<String> rows = Files.readAllLines(new File(dir(), "weather.csv").toPath(), StandardCharsets.UTF_8);
        for (String row : rows.subList(1, rows.size())) {
            String[] r = row.trim().split(",");
            if (r.length < 4) continue;
            double la1 = Math.toRadians(lat), la2 = Math.toRadians(Double.parseDouble(r[0]));
            double dLa = la2 - la1, dLo = Math.toRadians(Double.parseDouble(r[1]) - lon);
            double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
            double km = 2 * 6371 * Math.asin(Math.sqrt(h));
            if (km <= bestKm) {
                bestKm = km;
                best = r;
            }
        }
        if (best == null) return send(ex, 404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
        // The body holds only coord, one weather entry with just its icon, main with just temp,
        // and cod; OpenWeatherMap's current weather response also carries fields such as name,
        // wind, sys and the weather entry's id and description, which this answer lacks.
        return send(ex, 200, "{\"coord\":{\"lon\":" + lon + ",\"lat\":" + lat + "},\"weather\":[{\"icon\":\""
                + esc(best[3]) + "\"}],\"main\":{\"temp\":" + Double.parseDouble(best[2]) + "},\"cod\":200}");
    }

    private static Double number(String s, double limit) {
        try {
            double d = Double.parseDouble(s);
            return Math.abs(d) <= limit ? d : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Query parameters split on sep; %XX decoded as UTF-8, '+' kept except in masjid_name (URLEncoder-encoded by the app). */
    private static Map<String, String> params(String rawQuery, String sep) {
        Map<String, String> map = new HashMap<>();
        for (String part : rawQuery.split(Pattern.quote(sep))) {
            int eq = part.indexOf('=');
            if (part.isEmpty() || eq == 0) continue;
            String key = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            try {
                value = URLDecoder.decode(key.equals("masjid_name") ? value : value.replace("+", "%2B"), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                // kept raw
            }
            map.put(key, value);
        }
        return map;
    }

    private synchronized void save() {
        if (stateFile == null) return;
        try (OutputStream out = new FileOutputStream(stateFile)) {
            state.store(out, "StandInServer state");
        } catch (IOException e) {
            System.err.println("[stand-in] state not saved: " + e);
        }
    }

    private static int send(HttpExchange ex, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(code, -1);
            return code;
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        return code;
    }

    private static String esc(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.toString();
    }
}
