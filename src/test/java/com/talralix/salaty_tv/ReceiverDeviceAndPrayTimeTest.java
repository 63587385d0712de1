/*
 * Checks StartActivityOnBootReceiver, the device-type screen and PrayTime's calculated times. The
 * receiver is reached both through real broadcasts and by calling onReceive directly, and the test
 * checks which activity starts for each action, how lunch_pref and connectivity change that, and
 * what year is stored in the "2026" prefs. The device screen's dialog choice sets the stored type
 * and where submit leads. The prayer times are checked against MainActivity's views, a solar-noon
 * estimate, fixed reference times, 12- and 24-hour output and tune offsets. All helpers read the
 * application's shared queue of started activities, so each one drains it before asserting.
 */
package com.talralix.salaty_tv;

import static com.talralix.salaty_tv.AppFixture.app;
import static com.talralix.salaty_tv.AppFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The boot and time receiver, the device screen and the calculated prayer times. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-large-land-xhdpi")
public class ReceiverDeviceAndPrayTimeTest {

    // ---- boot and time receiver ----

    @Test
    public void bootBroadcastStartsLauncherThroughManifestReceiver() {
        // Sent through the application, so it reaches the receiver only by its manifest
        // registration.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        Intent started = next();
        assertEquals(splash_screen.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void eachBroadcastActionWithLunchPrefOnAndOff() {
        // Connectivity is turned on so that the time-change actions below also store the year.
        online(true);
        String launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())
                .getComponent().getClassName();
        // Time changes reach the app only through MainActivity's run-time registration.
        ActivityController<MainActivity> main = startTunis();
        // ACTION_TIME_CHANGED starts the launcher while MainActivity is alive and no longer does
        // so once it is destroyed.
        assertTrue(timeChangeStarts(launcher));
        main.pause().stop().destroy();
        assertFalse(timeChangeStarts(launcher));
        for (boolean lunch : new boolean[]{true, false}) {
            PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("lunch_pref", lunch).commit();
            for (String boot : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_REBOOT}) {
                // Both boot actions start splash_screen only when lunch_pref is on, and the static
                // AutoLunch_pref follows the stored value.
                Intent started = receive(boot);
                assertEquals(boot + " " + lunch, lunch ? splash_screen.class.getName() : null,
                        started == null ? null : started.getComponent().getClassName());
                assertEquals(lunch, MainActivity.AutoLunch_pref);
            }
            for (String change : new String[]{Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED,
                    Intent.ACTION_DATE_CHANGED}) {
                // Cleared first, so the year checked below can only have been written by this
                // call.
                prefs2026().edit().clear().commit();
                Intent started = receive(change);
                assertEquals(change, launcher, started.getComponent().getClassName());
                assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
                assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)),
                        prefs2026().getString("networktimeYear", null));
            }
            // SCREEN_ON starts splash_screen whatever lunch_pref is; SCREEN_OFF starts nothing.
            assertEquals(splash_screen.class.getName(), receive(Intent.ACTION_SCREEN_ON).getComponent().getClassName());
            assertNull(receive(Intent.ACTION_SCREEN_OFF));
        }
        // Offline: the app still restarts on a clock change, but no year is stored.
        online(false);
        prefs2026().edit().clear().commit();
        assertEquals(launcher, receive(Intent.ACTION_TIME_CHANGED).getComponent().getClassName());
        assertNull(prefs2026().getString("networktimeYear", null));
    }

    private static boolean timeChangeStarts(String launcher) {
        // Emptied first, so only intents started by this broadcast are counted; any one of them
        // matching the launcher is enough.
        while (next() != null) { }
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle();
        boolean found = false;
        for (Intent i = next(); i != null; i = next()) found |= launcher.equals(i.getComponent().getClassName());
        return found;
    }

    private static Intent receive(String action) {
        // Calling onReceive directly skips intent filters, so every action reaches the receiver.
        // The second next() must be null, so two starts fail the test.
        new StartActivityOnBootReceiver().onReceive(app(), new Intent(action));
        Intent started = next();
        assertNull(action + " starts one activity", next());
        return started;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static android.content.SharedPreferences prefs2026() {
        return app().getSharedPreferences("2026", Context.MODE_PRIVATE);
    }

    private static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // An empty capability set, with WIFI transport added only when on, attached to the active
        // network.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    // ---- device screen ----

    @Test
    public void deviceScreenStoresBoxAndSubmitOpensLocationPicker() {
        // Position 1 stores "isBoxAndoid"; submit then opens the setting screen and sets the
        // first-install flag.
        device screen = pick(1);
        assertEquals("isBoxAndoid", deviceType());
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals(setting.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(app().getSharedPreferences("first_install", Context.MODE_PRIVATE)
                .getBoolean("My_PREFS_FIRST_TIME_INSTALL", false));
    }

    @Test
    public void deviceScreenTvChoiceWithStoredPlaceGoesToMainScreen() {
        // With a place already stored, the TV choice (position 0) sets the static isAndroidTv and
        // submit goes to MainActivity.
        AppFixture.place("تونس", "تونس", "تونس", "36.800", "10.183");
        device screen = pick(0);
        assertEquals("isAndroidTv", deviceType());
        assertTrue(splash_screen.isAndroidTv);
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static device pick(int position) {
        device screen = Robolectric.buildActivity(device.class).setup().get();
        // Submit stays invisible until a type is chosen in the dialog.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btnSubmit).getVisibility());
        screen.findViewById(R.id.btnSelectDevicetype).performClick();
        idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the list row with position and id both equal to position; the button then shows
        // that entry of device_type_name and submit becomes visible.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
        assertEquals(app().getResources().getStringArray(R.array.device_type_name)[position],
                ((TextView) screen.findViewById(R.id.btnSelectDevicetype)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSubmit).getVisibility());
        return screen;
    }

    private static String deviceType() {
        return app().getSharedPreferences("isBoxAndoid", Context.MODE_PRIVATE).getString("My_PREFS_DEVICE_TYPE", null);
    }

    // ---- calculated prayer times ----

    @Test
    public void prayerTimesFillsMainScreenThroughPrayTimeForTunis() {
        ActivityController<MainActivity> c = startTunis();
        // time12 is false, so the views show the 24-hour form that getPrayerTimes returns here.
        MainActivity.time12 = false;
        c.get().Prayer_Times();
        // Tunisia: method 7, tune {-1,-1,+7,0,0,+3,+1}, UTC+1, today's date.
        PrayTime p = new PrayTime();
        p.setCalcMethod(7);
        p.tune(new int[]{-1, -1, 7, 0, 0, 3, 1});
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("Africa/Tunis"));
        ArrayList<String> e = p.getPrayerTimes(today, 36.8, 10.183, 1.0);
        // The fifth time has no view, so a zero skips it in the loop.
        int[] views = {R.id.digital_sobh, R.id.chourouk_time, R.id.digital_dhohr, R.id.digital_aser, 0,
                R.id.digital_maghreb, R.id.digital_isha};
        for (int i = 0; i < 7; i++) {
            if (views[i] != 0) assertEquals(e.get(i), ((TextView) c.get().findViewById(views[i])).getText().toString());
        }
        // Dhuhr on screen = solar noon (independent low-precision equation of time) + 7 min.
        double g = 2 * Math.PI / 365 * (today.get(Calendar.DAY_OF_YEAR) - 1);
        double eot = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double noon = 12 * 60 + (15 - 10.183) * 4 - eot + 7;
        LocalTime dhuhr = LocalTime.parse(((TextView) c.get().findViewById(R.id.digital_dhohr)).getText());
        // Seconds divided by 60 give minutes, and the shown Dhuhr must be within 1.5 of them.
        assertEquals(noon, dhuhr.toSecondOfDay() / 60.0, 1.5);
        c.pause().stop().destroy();
    }

    private static ActivityController<MainActivity> startTunis() {
        // Marks the app as installed and stores Tunis, then builds MainActivity and runs the
        // looper until posted work is done.
        AppFixture.installed(0);
        AppFixture.place("تونس", "تونس", "تونس", "36.800", "10.183");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return c;
    }

    /** Times from an independent ephemeris (PyEphem: transit, centre at the angle, no refraction model). */
    @Test
    public void methodsMatchIndependentSunPositions() {
        // Tunisia, method 7 (Fajr 18, Isha 18), equinox.
        check(7, 36.8065, 10.1815, 1, 2024, 3, 20, "04:56 06:22 12:27 15:54 18:31 18:31 19:58");
        // Algeria, method 8 (18 / 17), solstice.
        check(8, 36.7538, 3.0588, 1, 2025, 6, 21, "03:37 05:29 12:50 16:41 20:10 20:10 21:54");
        // Saudi Arabia / Oman / Qatar, method 4 (Fajr 18.5, Isha 90 min after Maghrib), winter.
        check(4, 24.7136, 46.6753, 3, 2025, 12, 21, "05:10 06:33 11:51 14:50 17:10 17:10 18:40");
        // Egypt sets no method: the default (19.5 / 17.5), with the zone 3.0 the app passes.
        check(-1, 30.0444, 31.2357, 3, 2025, 6, 21, "04:08 05:54 12:57 16:32 19:59 19:59 21:33");
    }

    /**
     * A negative method keeps PrayTime's default. m is 1-based and is turned into Calendar's
     * 0-based month. Each of the seven times is compared in whole minutes, so "04:56" is 296, and
     * may differ by at most 2.
     */
    private static void check(int method, double lat, double lon, double tz, int y, int m, int d, String expected) {
        PrayTime p = new PrayTime();
        if (method >= 0) p.setCalcMethod(method);
        ArrayList<String> got = p.getPrayerTimes(new GregorianCalendar(y, m - 1, d), lat, lon, tz);
        String[] want = expected.split(" ");
        for (int i = 0; i < 7; i++) {
            int diff = LocalTime.parse(got.get(i)).toSecondOfDay() / 60 - LocalTime.parse(want[i]).toSecondOfDay() / 60;
            assertTrue("method " + method + " #" + i + " " + got.get(i) + " vs " + want[i], Math.abs(diff) <= 2);
        }
    }

    @Test
    public void timeFormatsAndTuneOffsets() {
        // Calendar months start at 0, so 2 is March.
        Calendar day = new GregorianCalendar(2024, 2, 20);
        PrayTime p24 = new PrayTime(), p12 = new PrayTime();
        p24.setCalcMethod(7);
        p12.setCalcMethod(7);
        // Format 1 gives 12-hour times with an am/pm suffix, which the "h:mm a" formatter parses
        // without regard to case.
        p12.setTimeFormat(1);
        ArrayList<String> t24 = p24.getPrayerTimes(day, 36.8065, 10.1815, 1.0);
        ArrayList<String> t12 = p12.getPrayerTimes(day, 36.8065, 10.1815, 1.0);
        DateTimeFormatter twelve = new DateTimeFormatterBuilder().parseCaseInsensitive()
                .appendPattern("h:mm a").toFormatter(Locale.US);
        for (int i = 0; i < 7; i++) {
            // The 24-hour form is always two-digit "HH:mm".
            assertTrue(t24.get(i), t24.get(i).matches("\\d\\d:\\d\\d"));
            assertEquals(LocalTime.parse(t24.get(i)), LocalTime.parse(t12.get(i), twelve));
        }
        // Prayer_Times strips " pm" from Asr, Maghrib and Isha and keeps the 12-hour clock time.
        assertTrue(t12.get(0).endsWith(" am"));
        // Indices 3, 5 and 6 are afternoon times: "15:54" in 24-hour form is "3:54 pm", and with "
        // pm" removed it parses as 15:54 minus 12 h.
        for (int i : new int[]{3, 5, 6}) {
            assertEquals(LocalTime.parse(t24.get(i)).minusHours(12),
                    LocalTime.parse(t12.get(i).split(" pm")[0], DateTimeFormatter.ofPattern("H:mm")));
        }
        // tune: minutes added to each of the seven times, in order.
        int[] offsets = {-1, -2, 7, 4, 5, 3, 1};
        // Each offset is added to the time with the same index, and the tuned times are compared
        // to the untuned ones.
        p24.tune(offsets);
        ArrayList<String> tuned = p24.getPrayerTimes(day, 36.8065, 10.1815, 1.0);
        for (int i = 0; i < 7; i++) {
            assertEquals(LocalTime.parse(t24.get(i)).plusMinutes(offsets[i]), LocalTime.parse(tuned.get(i)));
        }
    }
}
