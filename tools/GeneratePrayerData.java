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
import java.util.List;
import java.util.Locale;

/**
 * Tool, not part of the app: writes the prayer-time CSV assets that MainActivity's
 * getPrayerTimesCSV* readers open, one place per country, computed with the app's own PrayTime.
 * Run from /work/main:
 *   javac -d /tmp/pt src/main/java/com/talralix/salaty_tv/PrayTime.java
 *   java -cp /tmp/pt tools/GeneratePrayerData.java
 * Rows: every day of 2026 plus 29 February (computed for 2028-02-29), keyed like gettime's
 * monthFull ("1-JANVIER"). Times are local civil time of the place's zone on that date in 2026
 * (Africa/Cairo includes Egypt's 2026 summer time). Names are those the location screen stores.
 */
public class GeneratePrayerData {
    static final String ROOT = "src/main/assets/abc123/xyz456/xmn354/cret987/harfd654/atad/";

    public static void main(String[] args) throws IOException {
        // Tunisia, method 7 and the code's default offsets {-1, -1, +7, 0, 0, +3, +1}.
        List<String[]> tn = compute(36.800, 10.183, 7, new int[]{-1, -1, 7, 0, 0, 3, 1}, "Africa/Tunis");
        write(ROOT + "تونس/oetemDel/تونس/تونس/تونس.csv", tn, "meteo");
        write(ROOT + "تونس/gileReriaffa/تونس/تونس/تونس.csv", tn, "affrelTn");
        write(ROOT + "تونس/motsuc/تونس/تونس/تونس.csv", tn, "Lever");
        // Algeria, method 8 and the offsets the code keeps for it (Maghrib +3 by default).
        write(ROOT + "الجزائر/gileReriaffa/الجزائر/الجزائر/الجزائر.csv",
                compute(36.753768, 3.0587561, 8, new int[]{0, 0, 0, 0, 0, 3, 0}, "Africa/Algiers"), "Lever");
        // Egypt sets no method, so PrayTime's default (5, Egyptian) applies.
        write(ROOT + "مصر/gileReriaffa/القـاهـرة.csv",
                compute(30.0444196, 31.2357116, 5, new int[]{}, "Africa/Cairo"), "Lever");
        write(ROOT + "سلطنة عمان/gileReriaffa/مسقط.csv",
                compute(23.5880307, 58.3828717, 4, new int[]{}, "Asia/Muscat"), "Sunrise");
        write(ROOT + "المملكة العربية السعودية/gileReriaffa/الرياض.csv",
                compute(24.7135517, 46.6752957, 4, new int[]{}, "Asia/Riyadh"), "Sunrise");
        write(ROOT + "قطر/gileReriaffa/قطر.csv",
                compute(25.286106, 51.534817, 4, new int[]{}, "Asia/Qatar"), "Sunrise");
    }

    /** Rows of {date key, Fajr, sunrise, Dhuhr, Asr, Maghrib, Isha} ("HH:mm"). */
    static List<String[]> compute(double lat, double lon, int method, int[] offsets, String zone) {
        List<String[]> rows = new ArrayList<>();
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
        cal.set(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth(), 12, 0);
        double tz = ZoneId.of(zone).getRules().getOffset(d.atTime(12, 0)).getTotalSeconds() / 3600.0;
        PrayTime prayers = new PrayTime();
        prayers.setCalcMethod(method);
        prayers.tune(offsets);
        ArrayList<String> t = prayers.getPrayerTimes(cal, lat, lon, tz);
        // Same key as MainActivity.gettime builds for monthFull.
        String key = cal.get(Calendar.DATE) + "-" + Normalizer.normalize(cal.getDisplayName(Calendar.MONTH,
                Calendar.LONG, Locale.FRANCE).toUpperCase(Locale.FRANCE), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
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
                    String[] hm = r[i].split(":");
                    sb.append(',').append(Integer.parseInt(hm[0])).append(',').append(Integer.parseInt(hm[1]));
                }
            } else if (format.equals("affrelTn")) {
                sb.append(id++).append(",1,").append(r[0]);
                for (int i : new int[]{1, 3, 4, 5, 6}) {
                    sb.append(',').append(r[i]).append(":00");
                }
            } else {
                sb.append(String.join(",", r));
            }
            sb.append('\n');
        }
        Path path = Path.of(file);
        Files.createDirectories(path.getParent());
        Files.writeString(path, sb, StandardCharsets.UTF_8);
    }
}
