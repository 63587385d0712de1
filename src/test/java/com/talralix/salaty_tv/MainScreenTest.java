/*
 * Starts MainActivity under Robolectric with an installed device and a stored Tunis place. It
 * checks the day's athan and ikama times from the bundled table, the next-prayer countdown, 12-
 * and 24-hour formatting, Hijri correction and its notices, and the drawer menu. Many tests skip
 * loading: they fill MainActivity's static prayerTimesCsv list themselves, then call
 * initiateNextPrayers and getNearestPrayerCsv in the order a tick uses. Countdowns are checked
 * against the Africa/Tunis clock, read before and after the call. Every activity started through
 * start() is torn down in @After, and some static flags are reset there.
 */
package com.talralix.salaty_tv;

import static com.talralix.salaty_tv.AppFixture.app;
import static com.talralix.salaty_tv.AppFixture.idle;
import static com.talralix.salaty_tv.AppFixture.installed;
import static com.talralix.salaty_tv.AppFixture.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.google.android.material.navigation.NavigationView;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The main screen and the drawer menu, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-large-land-xhdpi")
public class MainScreenTest {
    private static final String TN = "تونس";
    /**
     * The screen's day and clock are compared against this zone's.
     */
    private static final ZoneId TUNIS = ZoneId.of("Africa/Tunis");
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void storedPlace() {
        installed(0);
        // The stored place that all tests here start from; only the install flag and these five
        // keys are set.
        place(TN, TN, TN, "36.8065", "10.1815");
    }

    @After
    public void stop() {
        // Tears down activities whose timers might otherwise keep running into the next test.
        for (ActivityController<MainActivity> c : started) c.pause().stop().destroy();
        // Static flags that drawerMenuItems and the Friday checks set, cleared so the next test
        // starts without them.
        MainActivity.BigAthkarIsSetting = false;
        MainActivity.friday = false;
    }

    @Test
    public void mainScreenShowsTodaysTimesForTheStoredPlace() throws Exception {
        put("ID", "masjidID", "1001");
        // The row key is read before and after start, so the check holds even if the test crosses
        // midnight.
        String before = rowKey(LocalDate.now(TUNIS));
        MainActivity a = start();
        assertTrue(MainActivity.monthFull.equals(before) || MainActivity.monthFull.equals(rowKey(LocalDate.now(TUNIS))));
        // Waits up to about 10 s until both the first athan and the clock have left their
        // placeholders.
        for (int i = 0; i < 100 && (text(a, R.id.digital_sobh).equals("00:00") || text(a, R.id.current_time).equals("00:00:00")); i++) {
            Thread.sleep(100);
            idle();
        }
        // the data row of the day for Tunis (Institut de météo, the default source): h,m pairs of Fajr, sunrise, Dhuhr, Asr, Maghrib, Isha
        String[] row = null;
        // The bundled table for the stored place; each line holds the row key and then hour and
        // minute pairs.
        String path = "abc123/xyz456/xmn354/cret987/harfd654/atad/تونس/oetemDel/تونس/تونس/تونس.csv";
        try (BufferedReader r = new BufferedReader(new InputStreamReader(app().getAssets().open(path), StandardCharsets.UTF_8))) {
            // Keeps the last line whose first field is the screen's key, for example "14-FEVRIER".
            for (String line; (line = r.readLine()) != null; ) if (line.startsWith(MainActivity.monthFull + ",")) row = line.split(",");
        }
        String[] at = new String[6];
        // Fields 1+2i and 2+2i are the hour and minute of time i; for example "4" and "7" become
        // "04:07".
        for (int i = 0; i < 6; i++) at[i] = String.format(Locale.ROOT, "%02d:%02d", Integer.parseInt(row[1 + 2 * i]), Integer.parseInt(row[2 + 2 * i]));
        int[] athan = {R.id.digital_sobh, R.id.digital_dhohr, R.id.digital_aser, R.id.digital_maghreb, R.id.digital_isha};
        int[] ikama = {R.id.ikama_sobh, R.id.ikama_dhohr, R.id.ikama_aser, R.id.ikama_magreb, R.id.ikama_isha};
        int[] minutes = {R.id.ikama_minutes_sobh, R.id.ikama_minutes_dhor, R.id.ikama_minutes_asr, R.id.ikama_minutes_maghreb, R.id.ikama_minutes_isha};
        // Expected ikama offsets in minutes when none are stored: Fajr 30, Dhuhr 15, Asr 10,
        // Maghrib 10, Isha 15.
        int[] plus = {30, 15, 10, 10, 15};
        for (int p = 0; p < 5; p++) {
            // Skips sunrise at table index 1: Fajr is index 0, and every later prayer p is index
            // p+1.
            String t = at[p == 0 ? 0 : p + 1];
            assertEquals(t, text(a, athan[p]));
            // For example, a Fajr of 05:10 expects 05:40. LocalTime prints HH:mm when the seconds
            // are zero.
            assertEquals(LocalTime.parse(t).plusMinutes(plus[p]).toString(), text(a, ikama[p]));
            assertEquals("+" + plus[p], text(a, minutes[p]));
        }
        assertEquals(a.getString(R.string.Chourouk_Title), text(a, R.id.chourouk_title));
        assertEquals(at[1], text(a, R.id.chourouk_time));
        assertEquals("13:00", text(a, R.id.joumou3a_time));
        assertTrue(text(a, R.id.current_date).contains(String.valueOf(a.cal.get(Calendar.YEAR))));
        assertTrue(text(a, R.id.HijriDDD).endsWith(a.getString(R.string.hijri_letter)));
        // The countdown is either hours:minutes or two digits alone.
        assertTrue(text(a, R.id.nextPrayerTimer).matches("\\d{1,2}:\\d\\d|\\d\\d"));
        assertTrue(text(a, R.id.txtMoutabaki).startsWith("المتبقي"));
        assertEquals("اسم المسجد و المدينة", text(a, R.id.masjid_name));
        assertEquals(a.getString(R.string.masjid_id_format, "1001"), text(a, R.id.masjidID));
    }

    @Test
    public void drawerMenuItems() {
        MainActivity a = start();
        // Opening the drawer sets BigAthkarIsSetting, which @After clears.
        a.findViewById(R.id.humburger_menu).performClick();
        assertTrue(MainActivity.BigAthkarIsSetting);
        // Discards starts queued so far, so nextStarted returns the one the next menu item causes.
        drain();
        menu(a, R.id.masjid_location);
        assertEquals(setting.class.getName(), nextStarted());
        menu(a, R.id.setting);
        assertEquals(settingActivity.class.getName(), nextStarted());
        menu(a, R.id.masjid_name);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) find(d.getWindow().getDecorView(), EditText.class, null)).setText("مسجد النور");
        d.findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals("مسجد النور", text(a, R.id.masjid_name));
        // A new activity shows the name in the menu, so the name must have been persisted, not
        // only shown.
        MainActivity again = start();
        assertEquals("مسجد النور", ((NavigationView) again.findViewById(R.id.nav_view)).getMenu().findItem(R.id.masjid_name).getTitle().toString());
        again.initiateNextPrayers();
        assertEquals("مسجد النور", text(again, R.id.masjid_name));
        drain();
        // Reload starts the splash and finishes the screen.
        menu(again, R.id.reload);
        assertEquals(splash_screen.class.getName(), nextStarted());
        assertTrue(again.isFinishing());
        MainActivity third = start();
        menu(third, R.id.exit);
        assertTrue(third.isFinishing());
    }

    @Test
    public void resetAsksThenClearsWhatIsStoredAndStartsFromTheLauncher() throws Exception {
        // Stores portrait and a set of values from several files, so the reset can be checked
        // against each of them.
        installed(1);
        put("ID", "masjidID", "1001");
        put("اسم المسحد و المدينة", "masjid", "مسجد النور");
        put("MyPrefsHijri", "hijri", "2");
        put("MyPrefsSobh", "sobh", "20");
        defaults().putString("list_preference_key", "1").putBoolean("imsaak_pref", true).commit();
        // A custom background file the reset must delete.
        File bg = new File(app().getFilesDir(), "backgrounds/custom_bg.jpg");
        bg.getParentFile().mkdirs();
        assertTrue(bg.createNewFile());
        MainActivity a = start();
        menu(a, R.id.reset);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The negative button closes the dialog and leaves the stored country in place.
        d.findViewById(R.id.negativeButton).performClick();
        idle();
        assertFalse(d.isShowing());
        assertEquals(TN, get("country", "country"));
        drain();
        menu(a, R.id.reset);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        idle();
        for (String[] fk : new String[][] {{"country", "country"}, {"government", "government"}, {"delegation", "delegation"},
                {"latitude", "latitude"}, {"ID", "masjidID"}, {"اسم المسحد و المدينة", "masjid"}, {"MyPrefsHijri", "hijri"}, {"MyPrefsSobh", "sobh"}}) {
            // The file name is the assertion message, so a failure shows which file kept its
            // value.
            assertEquals(fk[0], null, get(fk[0], fk[1]));
        }
        assertFalse(app().getSharedPreferences("first_install", 0).contains("My_PREFS_FIRST_TIME_INSTALL"));
        // After the reset, orientationMode reads 0 where portrait (1) was stored.
        assertEquals(0, app().getSharedPreferences(MainActivity.My_PREFS_DEVICE_ORIENTATION, 0).getInt("orientationMode", -1));
        SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(app());
        // The reset writes "2" for the time format and turns imsak off, rather than only removing
        // the keys.
        assertEquals("2", def.getString("list_preference_key", null));
        assertFalse(def.getBoolean("imsaak_pref", true));
        assertFalse(bg.exists());
        assertEquals(splash_screen.class.getName(), nextStarted());
        assertTrue(a.isFinishing());
    }

    @Test
    public void nextPrayerAndCountdownAroundMidnightAndOnFriday() {
        MainActivity a = start();
        for (String[] fk : new String[][] {{"MyPrefsSobh", "sobh"}, {"MyPrefsDhohr", "dhohr"}, {"MyPrefsAsr", "asr"}, {"MyPrefsMaghreb", "maghreb"}, {"MyPrefsIsha", "isha"}}) {
            // Stores 1 as every ikama offset, so each ikama falls one minute after its athan.
            put(fk[0], fk[1], "1");
        }
        a.initiateNextPrayers();
        LocalTime m = LocalTime.now(TUNIS).truncatedTo(ChronoUnit.MINUTES);
        // The window keeps m-3 through m+9 on the same day. Fajr is 3 minutes ago, its ikama 2
        // minutes ago and sunrise 1 minute ago. Dhuhr is due in 2 minutes.
        if (m.isAfter(LocalTime.of(0, 3)) && m.isBefore(LocalTime.of(23, 51))) {
            // Fajr, its ikama and sunrise just past; Dhuhr (or Jumua) in two minutes, the rest after it
            day(m, -3, 2, 4, 6, 8, -1);
            MainActivity.friday = false;
            assertNext(a, m.plusMinutes(2), R.string.moutabaki_dhohr);
            MainActivity.friday = true;
            // A Friday with Jumua marked inactive still counts down to Dhuhr.
            MainActivity.Joumou3IsNotActive = true;
            assertNext(a, m.plusMinutes(2), R.string.moutabaki_dhohr);
            MainActivity.Joumou3IsNotActive = false;
            // Only with Jumua active and its stored time equal to Dhuhr does the caption switch to
            // Jumua.
            put("MyPrefsJoumou3a", "joumou3a", m.plusMinutes(2).toString());
            assertNext(a, m.plusMinutes(2), R.string.moutabaki_joumou3a);
            MainActivity.friday = false;
        }
        // After 00:33, m-33 is still today, so tomorrow's Fajr can sit before every other time.
        if (m.isAfter(LocalTime.of(0, 33))) {
            // every time of the day is past (Isha ikama 21 min ago): the countdown runs across midnight to tomorrow's Fajr
            day(m, -32, -28, -26, -24, -22, -30);
            MainActivity.prayerTimesCsvTomorrow = new ArrayList<>(Arrays.asList(m.minusMinutes(33).toString(), "12:00", "15:00", "18:00", "19:30", "07:00"));
            // Expected countdown = 86400 - now + tomorrow's Fajr. For example, at 10:00:30 (36030
            // s) with Fajr at 09:27 (34020 s) it is 84390 s, shown as 23:26. The 86399 variants
            // allow for the last second being counted or not.
            int tf = m.minusMinutes(33).toSecondOfDay();
            int s0 = LocalTime.now(TUNIS).toSecondOfDay();
            a.getNearestPrayerCsv();
            int s1 = LocalTime.now(TUNIS).toSecondOfDay();
            assertTrue(Arrays.asList(hm(86400 - s0 + tf), hm(86399 - s0 + tf), hm(86400 - s1 + tf), hm(86399 - s1 + tf)).contains(text(a, R.id.nextPrayerTimer)));
            assertEquals(a.getString(R.string.moutabaki_sobh), text(a, R.id.txtMoutabaki));
        } else {
            // just after midnight every time is ahead: the next one is today's Fajr
            day(m, 2, 5, 7, 9, 11, 4);
            assertNext(a, m.plusMinutes(2), R.string.moutabaki_sobh);
        }
    }

    @Test
    public void ikamaFromMinutesFixedTimesAndSyncs() {
        MainActivity a = start();
        put("MyPrefsSobh", "sobh", "20");
        put("MyPrefsMaghreb", "maghreb", "5");
        // Fajr 04:30 + 20 = 04:50, Dhuhr 12:30 + 15 = 12:45, Asr 15:45 + 10 = 15:55, Maghrib 18:20
        // + 5 = 18:25, Isha 19:50 + 15 = 20:05.
        fixedDay(a, "12:30");
        assertIkama(a, "04:50", "12:45", "15:55", "18:25", "20:05");
        assertEquals("+20", text(a, R.id.ikama_minutes_sobh));
        // Fixed ikama times in default preferences replace the computed ones for Fajr, Dhuhr and
        // Isha only.
        defaults().putBoolean("syncSobihOption", true).putString("sobih_key", "05:15")
                .putBoolean("FixDhohrIkamaOption", true).putString("dhohr_key", "13:05")
                .putBoolean("syncIshaOption", true).putString("isha_key", "20:30").commit();
        fixedDay(a, "12:30");
        assertIkama(a, "05:15", "13:05", "15:55", "18:25", "20:30");
        defaults().putBoolean("syncSobihOption", false).putBoolean("FixDhohrIkamaOption", false).putBoolean("syncIshaOption", false)
                .putBoolean("syncDhohrAsrOptionIkama", true).putInt("dhohr_asr_key_ikama", 25).commit();
        put("MyPrefsIsha", "maghreb_isha_key_athan", "45");
        put("MyPrefsIsha", "isha", "10");
        // A static option, set only for this call and cleared again.
        MainActivity.syncMaghrebIshaOption = true;
        fixedDay(a, "12:30");
        MainActivity.syncMaghrebIshaOption = false;
        // Dhuhr ikama 25 min before Asr; Isha athan 45 min after Maghrib, its ikama 10 min later
        assertIkama(a, "04:50", "15:20", "15:55", "18:25", "19:15");
        assertEquals("19:05", text(a, R.id.digital_isha));
    }

    @Test
    public void imsakTakesTheSunriseSlotAlsoInSearchMode() {
        // Imsak 12 minutes before Fajr: 04:30 - 12 = 04:18. The search-mode flag is set so the
        // rule is checked in that mode too.
        defaults().putBoolean("imsaak_pref", true).putInt("imsaak_pref_time", 12).putBoolean("MY_PREFS_SEARCH_MASJID", true).commit();
        MainActivity a = start();
        fixedDay(a, "12:30");
        fixedDay(a, "12:30");
        assertEquals(a.getString(R.string.Imsaak_Title), text(a, R.id.chourouk_title));
        assertEquals("04:18", text(a, R.id.chourouk_time));
    }

    @Test
    public void twelveAndTwentyFourHourFormatting() {
        // "1" selects the 12-hour display and morning_evening_pref turns on the morning and
        // evening markers.
        defaults().putString("list_preference_key", "1").putBoolean("morning_evening_pref", true).commit();
        MainActivity a = start();
        fixedDay(a, "11:47");
        // 15:45 shows as 03:45 and Isha 19:50 as 07:50. Dhuhr 11:47 is marked as morning, while
        // its ikama 12:02 is marked as evening.
        assertEquals("03:45", text(a, R.id.digital_aser));
        assertEquals("03:55", text(a, R.id.ikama_aser));
        assertEquals("07:50", text(a, R.id.digital_isha));
        assertEquals("ص", text(a, R.id.dhohr_ampm));
        assertEquals("م", text(a, R.id.ikama_dhohr_ampm));
        assertEquals("ص", text(a, R.id.sobh_ampm));
        assertEquals("م", text(a, R.id.aser_ampm));
        assertEquals(View.VISIBLE, a.findViewById(R.id.aser_ampm).getVisibility());
        // {clock, shown time, period word}. Hours past 12 wrap, 00:30 shows as 12:30, and the
        // seconds go to their own view.
        String[][] clock = {{"19:05:09", "07:05", "ليلا"}, {"00:30:00", "12:30", "ليلا"}, {"08:00:00", "08:00", "صباحا"}, {"12:10:00", "12:10", "مساء"}};
        for (String[] c : clock) {
            a.onTimeUpdated(c[0]);
            assertEquals(c[1], text(a, R.id.current_time));
            assertEquals(c[0].substring(6), text(a, R.id.time_seconds));
            assertEquals(c[2], text(a, R.id.current_time_ampm));
        }
        // A static switch to 24-hour display; the clock then shows seconds in the main view.
        MainActivity.time12 = false;
        fixedDay(a, "11:47");
        assertEquals("15:45", text(a, R.id.digital_aser));
        assertEquals("15:55", text(a, R.id.ikama_aser));
        a.onTimeUpdated("19:05:09");
        assertEquals("19:05:09", text(a, R.id.current_time));
    }

    @Test
    public void hijriCorrectionAndEveNotices() {
        MainActivity a = start();
        TextView hijri = a.findViewById(R.id.HijriDDD);
        flagsOff();
        // Each check clears the notice flags first, so it sees only what gettime sets for that
        // date.
        a.cal = date(2026, 6, 15); // 29 Dhu al-Hijja 1447: tomorrow is the new year
        a.gettime();
        assertTrue(text(a, R.id.HijriDDD), text(a, R.id.HijriDDD).startsWith("29 ") && text(a, R.id.HijriDDD).contains("1447"));
        assertTrue(MainActivity.NewHijriYear);
        String[][] cycle = {{"1", "01 محرم 1448"}, {"2", "02 محرم 1448"}, {"0", "29 "}, {"-1", "28 "}, {"-2", "27 "}, {"1", "01 "}};
        // Each click steps the stored correction through 1, 2, 0, -1, -2 and back to 1, shifting
        // the shown date. For example, +1 turns 29 Dhu al-Hijja 1447 into 01 Muharram 1448.
        for (String[] c : cycle) {
            hijri.performClick();
            assertEquals(c[0], get("MyPrefsHijri", "hijri"));
            assertTrue(c[1] + " / " + hijri.getText(), hijri.getText().toString().startsWith(c[1]));
        }
        put("MyPrefsHijri", "hijri", "0");
        flagsOff();
        a.cal = date(2026, 7, 14); // 29 Muharram 1448: tomorrow is 1 Safar, no new year
        a.gettime();
        assertFalse(MainActivity.NewHijriYear);
        flagsOff();
        a.cal = date(2027, 4, 7); // Wednesday 30 Shawwal: tomorrow is 1 Dhu al-Qa'da, no Eid, the Thursday fast is reminded
        a.gettime();
        assertFalse(MainActivity.Aiddays);
        assertTrue(MainActivity.SyamThursday);
    }

    /**
     * Builds a MainActivity and records its controller for teardown.
     */
    private MainActivity start() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        return c.get();
    }

    /** As a tick does after the times are loaded: labels and options, then the table and the next prayer. */
    private static void fixedDay(MainActivity a, String dhuhr) {
        // Order of the list: Fajr, Dhuhr, Asr, Maghrib, Isha, sunrise, the same as in day().
        MainActivity.prayerTimesCsv = new ArrayList<>(Arrays.asList("04:30", dhuhr, "15:45", "18:20", "19:50", "06:00"));
        a.initiateNextPrayers();
        a.getNearestPrayerCsv();
    }

    /** Today's times as minutes from m: Fajr, Dhuhr, Asr, Maghrib, Isha, sunrise. */
    private static void day(LocalTime m, int... d) {
        // For example, m = 10:00 with offsets -3 and 2 gives 09:57 and 10:02.
        MainActivity.prayerTimesCsv = new ArrayList<>();
        for (int x : d) MainActivity.prayerTimesCsv.add(m.plusMinutes(x).toString());
    }

    private static void assertNext(MainActivity a, LocalTime next, int caption) {
        // The clock is read before and after the call, and either reading is accepted, since a
        // second may pass in between.
        int s0 = LocalTime.now(TUNIS).toSecondOfDay();
        a.getNearestPrayerCsv();
        int s1 = LocalTime.now(TUNIS).toSecondOfDay();
        String shown = text(a, R.id.nextPrayerTimer);
        assertTrue(shown, shown.equals(hm(next.toSecondOfDay() - s0)) || shown.equals(hm(next.toSecondOfDay() - s1)));
        assertEquals(a.getString(caption), text(a, R.id.txtMoutabaki));
    }

    private static void assertIkama(MainActivity a, String... hhmm) {
        int[] ids = {R.id.ikama_sobh, R.id.ikama_dhohr, R.id.ikama_aser, R.id.ikama_magreb, R.id.ikama_isha};
        for (int i = 0; i < ids.length; i++) assertEquals(hhmm[i], text(a, ids[i]));
    }

    private static String hm(int seconds) {
        // Hours modulo 24 without a leading zero, then two-digit minutes; for example, 7320 s
        // gives "2:02".
        return seconds / 3600 % 24 + ":" + String.format(Locale.ROOT, "%02d", seconds / 60 % 60);
    }

    private static String rowKey(LocalDate d) {
        // French full month name in upper case with its accents removed by NFD decomposition; for
        // example, 14 February gives "14-FEVRIER".
        String month = d.getMonth().getDisplayName(TextStyle.FULL, Locale.FRANCE).toUpperCase(Locale.FRANCE);
        return d.getDayOfMonth() + "-" + Normalizer.normalize(month, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    private static Calendar date(int y, int m, int d) {
        // Noon in Tunis, so the date cannot shift to a neighbouring day whatever zone the calendar
        // is read in.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(TUNIS));
        c.set(y, m - 1, d, 12, 0, 0);
        return c;
    }

    private static void flagsOff() {
        // Clears every notice flag the Hijri checks read, so each gettime starts from false.
        MainActivity.NewHijriYear = MainActivity.Aiddays = MainActivity.SyamThursday = MainActivity.SyamMonday = false;
        MainActivity.syamYawmArafah = MainActivity.SyamYawmAshoora = false;
    }

    /** Clicks the drawer item's row, as the remote's OK on it does. */
    private static void menu(MainActivity a, int item) {
        // Finds the text view showing the item's title, then climbs to its first clickable
        // ancestor, the row that a click on the remote would activate.
        NavigationView nav = a.findViewById(R.id.nav_view);
        View v = find(nav, TextView.class, nav.getMenu().findItem(item).getTitle().toString());
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static View find(View v, Class<?> type, String text) {
        // Depth-first search that returns the first view of the type; a null text matches any view
        // of that type.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    private static String nextStarted() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Pops one started Intent and gives its class name, or null when nothing was started.
        return i == null ? null : i.getComponent().getClassName();
    }

    private static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) idle();
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static SharedPreferences.Editor defaults() {
        // The androidx default preferences, where the app's settings screen keeps its options.
        return PreferenceManager.getDefaultSharedPreferences(app()).edit();
    }

    private static void put(String file, String key, String value) {
        app().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    private static String get(String file, String key) {
        return app().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }
}
