import com.talralix.salaty_tv.PrayTime;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build tool, not part of the app (aapt.sh runs it before the assets go into the resources apk):
 * writes the prayer-time CSV assets that MainActivity's getPrayerTimesCSV* readers open, for every
 * place the location screen offers, computed with the app's own PrayTime.
 *   java -cp <PrayTime's classes> tools/GeneratePrayerData.java <assets folder>
 * The places are the location lists (res/values/locations.xml, data_arrays.xml) and their
 * coordinates those setting.java stores for them (its maps, and Qatar's fixed pair).
 * Rows: every day of 2026 plus 29 February (computed for 2028-02-29), keyed like gettime's
 * monthFull ("1-JANVIER"). Times are local civil time of the country's zone on that date in 2026
 * (Africa/Cairo includes Egypt's 2026 summer time). Names are those the location screen stores.
 */
public class GeneratePrayerData {
    static final String DATA = "abc123/xyz456/xmn354/cret987/harfd654/atad/";
    static String root;
    static Map<String, List<String>> lists = new HashMap<>();
    static Map<String, Map<String, String>> maps = new HashMap<>();

    public static void main(String[] args) throws IOException {
        // args[0] is the assets folder, and every file lands under it plus DATA. Without an
        // argument this throws before anything is written.
        root = args[0] + "/" + DATA;
        String res = "src/main/res/values/";
        String setting = Files.readString(Path.of("src/main/java/com/talralix/salaty_tv/setting.java"));
        // Gathers each mapXX.put("place", "lat,lng") in setting.java into maps[XX][place]. A put
        // written with other spacing is not picked up.
        Matcher m = Pattern.compile("map(\\w+)\\.put\\(\"([^\"]*)\", \"([^\"]*)\"\\)").matcher(setting);
        while (m.find()) maps.computeIfAbsent(m.group(1), k -> new HashMap<>()).put(m.group(2), m.group(3));
        for (String file : new String[]{"locations.xml", "data_arrays.xml", "strings.xml"}) {
            m = Pattern.compile("<string(?:-array)? name=\"([^\"]+)\">(.*?)</string", Pattern.DOTALL)
                    .matcher(Files.readString(Path.of(res + file)));
            while (m.find()) {
                List<String> items = new ArrayList<>();
                Matcher i = Pattern.compile("<item>\"?([^<\"]*)\"?</item>").matcher(m.group(2));
                while (i.find()) items.add(i.group(1));
                // A plain <string> has no items, so its text is kept as a one-element list;
                // lists.get("tunisia").get(0) relies on this. A name found in several files keeps
                // the last one read, so strings.xml wins.
                lists.put(m.group(1), items.isEmpty() ? List.of(m.group(2)) : items);
            }
        }
        List<String> affRel = lists.get("الولايات_وزارة_الشؤون_الدينية"), table = lists.get("الجداول_الخاصة_بالمدن_والولايات");
        // Tunisia, method 7 and the code's default offsets {-1, -1, +7, 0, 0, +3, +1}: meteo for
        // every delegation, religious affairs for each governorate and the delegations listed with
        // their own file, and the table of the places listed with one.
        String tn = lists.get("tunisia").get(0);
        for (String[] place : places(setting, "Tunisia", "ولايات_تونس")) {
            String gov = place[0], del = place[1], dir = gov + "/" + del + "/" + del + ".csv";
            List<String[]> rows = compute(maps.get("TN").get(del), 7, new int[]{-1, -1, 7, 0, 0, 3, 1}, "Africa/Tunis");
            write(tn + "/oetemDel/" + dir, rows, "meteo");
            // Seats (a delegation named like its governorate) and listed delegations also get a
            // religious-affairs file, written from the same rows.
            if (del.equals(gov) || affRel.contains(del)) write(tn + "/gileReriaffa/" + dir, rows, "affrelTn");
            if (table.contains(del)) write(tn + "/motsuc/" + dir, rows, "Lever");
        }
        // Algeria, method 8 and the offsets the code keeps for it (Maghrib +3 by default).
        for (String[] place : places(setting, "Algeria", "مدن_الجزائر")) {
            write(lists.get("algerie").get(0) + "/gileReriaffa/" + place[0] + "/" + place[1] + "/" + place[1] + ".csv",
                    compute(maps.get("DZ").get(place[1]), 8, new int[]{0, 0, 0, 0, 0, 3, 0}, "Africa/Algiers"), "Lever");
        }
        // Egypt sets no method, so PrayTime's default (5, Egyptian) applies; Umm al-Qura (4) in the Gulf.
        perGovernorate("egypte", "مصر", "EG", 5, "Africa/Cairo", "Lever");
        perGovernorate("oman", "سلطنة_عمان", "OM", 4, "Asia/Muscat", "Sunrise");
        perGovernorate("saudi", "المملكه_العربيه_السعوديه", "SA", 4, "Asia/Riyadh", "Sunrise");
        m = Pattern.compile("lat = \"([0-9.]+)\";\\s*lng = \"([0-9.]+)\"").matcher(setting);
        m.find();
        String qa = lists.get("qatar").get(0);
        // Qatar gets one file from the first lat/lng pair assigned in setting.java, with no
        // offsets.
        write(qa + "/gileReriaffa/" + qa + ".csv", compute(m.group(1) + "," + m.group(2), 4, new int[]{}, "Asia/Qatar"), "Sunrise");
    }

    /** {governorate, delegation} of a three-level country; setting.java picks each sub-list by position. */
    static List<String[]> places(String setting, String country, String governorates) {
        Matcher m = Pattern.compile("listGov" + country + " = getResources\\(\\)\\.getStringArray\\(R\\.array\\.(\\S+?)\\);").matcher(setting);
        List<String[]> places = new ArrayList<>();
        for (String gov : lists.get(governorates)) {
            // The n-th listGov<country> assignment in setting.java must belong to the n-th
            // governorate. With fewer assignments than governorates, m.group throws.
            m.find();
            for (String del : lists.get(m.group(1))) places.add(new String[]{gov, del});
        }
        return places;
    }

    /** One file per governorate or city, at the country's level: gileReriaffa/<gov>.csv. */
    static void perGovernorate(String country, String list, String map, int method, String zone, String format) throws IOException {
        for (String gov : lists.get(list)) {
            write(lists.get(country).get(0) + "/gileReriaffa/" + gov + ".csv", compute(maps.get(map).get(gov), method, new int[]{}, zone), format);
        }
    }

    /** Rows of {date key, Fajr, sunrise, Dhuhr, Asr, Maghrib, Isha} ("HH:mm"). */
    static List<String[]> compute(String latLng, int method, int[] offsets, String zone) {
        double lat = Double.parseDouble(latLng.split(",")[0]), lon = Double.parseDouble(latLng.split(",")[1]);
        List<String[]> rows = new ArrayList<>();
        // Gives 366 rows: 2026's days with 29 February slotted right after 28 February, so the
        // file stays in calendar order.
        for (LocalDate d = LocalDate.of(2026, 1, 1); d.getYear() == 2026; d = d.plusDays(1)) {
            rows.add(row(d, lat, lon, method, offsets, zone));
            if (d.getMonthValue() == 2 && d.getDayOfMonth() == 28) {
                rows.add(row(LocalDate.of(2028, 2, 29), lat, lon, method, offsets, zone));
            }
        }
        return rows;
    }

    static String[] row(LocalDate d, double lat, double lon, int method, int[] offsets, String zone) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        // Noon with cleared fields, so no leftover time of day from getInstance reaches PrayTime.
        cal.set(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth(), 12, 0);
        // Gives the zone's offset in hours at local noon of that date, so Africa/Tunis gives 1.0
        // and Asia/Riyadh 3.0.
        double tz = ZoneId.of(zone).getRules().getOffset(d.atTime(12, 0)).getTotalSeconds() / 3600.0;
        PrayTime prayers = new PrayTime();
        prayers.setCalcMethod(method);
        prayers.tune(offsets);
        ArrayList<String> t = prayers.getPrayerTimes(cal, lat, lon, tz);
        // Same key as MainActivity.gettime builds for monthFull.
        String key = cal.get(Calendar.DATE) + "-" + Normalizer.normalize(cal.getDisplayName(Calendar.MONTH,
                Calendar.LONG, Locale.FRANCE).toUpperCase(Locale.FRANCE), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
        // Takes indices 0–3, 5 and 6 of PrayTime's list and leaves index 4 out. The key for 1
        // February is "1-FEVRIER": the French month upper-cased, its accents split off by NFD and
        // dropped.
        return new String[]{key, t.get(0), t.get(1), t.get(2), t.get(3), t.get(5), t.get(6)};
    }

    static void write(String file, List<String[]> rows, String format) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (format.equals("meteo")) {
            sb.append("Date,sobhH,sobhM,leverH,leverM,dohrH,dohrM,aserH,aserM,magrebH,magrebM,ichaH,ichaM\n");
        } else if (format.equals("affrelTn")) {
            sb.append("id,ville_id,date_priere,T_fajr,T_Dohr,T_Asr,T_Maghrib,T_Isha\n");
        } else {
            sb.append(format.equals("Lever") ? "Date,Fajr,Lever,Dohr,Asr,Maghrib,Isha\n"
                    : "Date,Fajr,Sunrise,Dhuhr,Asr,Maghrib,Isha\n");
        }
        int id = 1;
        for (String[] r : rows) {
            if (format.equals("meteo")) {
                sb.append(r[0]);
                for (int i = 1; i < 7; i++) {
                    // meteo splits each time into unpadded numbers, so "05:07" becomes 5,7.
                    String[] hm = r[i].split(":");
                    sb.append(',').append(Integer.parseInt(hm[0])).append(',').append(Integer.parseInt(hm[1]));
                }
            } else if (format.equals("affrelTn")) {
                // In affrelTn the id runs from 1 in each file and ville_id is always 1. The
                // sunrise column is left out, and times get ":00" seconds, as in "05:07:00".
                sb.append(id++).append(",1,").append(r[0]);
                for (int i : new int[]{1, 3, 4, 5, 6}) {
                    sb.append(',').append(r[i]).append(":00");
                }
            } else {
                sb.append(String.join(",", r));
            }
            sb.append('\n');
        }
        Path path = Path.of(root + file);
        // Creates the nested country/governorate folders on first write; an existing file is
        // overwritten.
        Files.createDirectories(path.getParent());
        Files.writeString(path, sb, StandardCharsets.UTF_8);
    }
}
