/*
 * Drives the launch flow under Robolectric: the splash screen, the orientation and mode screens,
 * and the location picker. Each test checks which activity a step starts, what it writes to shared
 * preferences and which dialog it shows. Activities are built with ActivityController and driven
 * through helpers that click a view or pick a list entry, then idle the main looper so posted work
 * runs. The next started Intent is read from the application shadow. The static flags listed in
 * statics() are reset around every test, so the order of tests does not change their results.
 */
package com.talralix.salaty_tv;

import static com.talralix.salaty_tv.AppFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUIModeManager;

/** Launch, first run and location, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-large-land-xhdpi")
public class LaunchAndLocationTest {
    /**
     * Arabic country names exactly as the pickers list them; pick matches entries against these
     * strings, so the app's lists and these constants must agree.
     */
    private static final String TN = "تونس", OM = "سلطنة عمان", EG = "مصر", QA = "قطر";

    /**
     * Runs both before and after each test, so a test that fails midway cannot leave addMasjid or
     * the splash delay changed for the next one.
     */
    @Before
    @After
    public void statics() {
        // A static field that outlives each activity in the same JVM;
        // deviceClassificationRejectsPhonesOnly expects it to stay false on a tablet, so it must
        // start false.
        splash_screen.isMobileTablet = false;
        // Restores the 2000 ms delay that installedStartWaitsThenOpensLocationOrMain measures the
        // splash against.
        splash_screen.SPLASH_DISPLAY_LENGTH = 2000;
        MainActivity.addMasjid = MainActivity.restoreMasjid = MainActivity.searchMasjid = false;
    }

    // ---- launch, first run and location, from the start ----

    @Test
    public void launchFreshInstallOnTvBoxOpensOrientation() {
        // Uses the package's launcher intent, with its action and categories, as a real launch
        // would.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // setup() runs create, start, resume and makes the activity visible. Under the class's
        // large landscape qualifiers with no telephony, the splash stores the box device type
        // checked below.
        ActivityController<splash_screen> c = Robolectric.buildActivity(splash_screen.class, launch).setup();
        // next() removes and returns the oldest started Intent, so each call consumes one start;
        // on a fresh install the first start is the orientation screen.
        assertEquals(firstActivityOrientation.class.getName(), next().getComponent().getClassName());
        assertTrue(c.get().isFinishing());
        assertEquals("isBoxAndoid", pref("isBoxAndoid", "My_PREFS_DEVICE_TYPE"));
        c.pause().stop().destroy();
    }

    /**
     * Both first-run screens are built one after the other; the Intent from the orientation screen
     * is only inspected, and firstActivity is then built directly as its next step.
     */
    @Test
    public void firstRunStoresOrientationAndAddOpensLocation() {
        ActivityController<firstActivityOrientation> o = Robolectric.buildActivity(firstActivityOrientation.class).setup();
        click(o.get(), R.id.btnLandscape);
        // Landscape stores 0 under orientationMode; the -1 default makes a missing key fail the
        // check.
        assertEquals(0, app().getSharedPreferences("إتجاه الجهاز", 0).getInt("orientationMode", -1));
        assertEquals(firstActivity.class.getName(), next().getComponent().getClassName());
        ActivityController<firstActivity> f = Robolectric.buildActivity(firstActivity.class).setup();
        click(f.get(), R.id.btnAddMasjid);
        // Add sets both the static flag and its persisted copy in default preferences; statics()
        // clears the static afterwards.
        assertTrue(MainActivity.addMasjid);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("MY_PREFS_ADD_MASJID", false));
        assertEquals(setting.class.getName(), next().getComponent().getClassName());
        assertTrue(f.get().isFinishing());
        f.pause().stop().destroy();
        o.pause().stop().destroy();
    }

    @Test
    public void locationTunisiaThreeLevelsSubmitStoresPlaceAndOpensMain() {
        // Picks Tunis at all three levels; submit must store the five place preferences, with the
        // coordinates compared as the exact strings "36.800" and "10.183".
        ActivityController<setting> c = Robolectric.buildActivity(setting.class).setup();
        setting a = c.get();
        choose(a, R.id.btnSelectCountry, TN);
        choose(a, R.id.btnSelectGouvernorat, TN);
        choose(a, R.id.btnSelectDelegation, TN);
        click(a, R.id.btnSubmit);
        assertPlace(TN, TN, TN, "36.800", "10.183");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
    }

    /**
     * For each place, goes from a first-run location screen to MainActivity and recomputes the
     * expected athan times with the app's own PrayTime for the stored coordinates, so the screen
     * must match that calculation minute for minute.
     */
    @Test
    public void placesBeyondTheCapitalsReachTheMainScreenWithTheirOwnTimes() throws Exception {
        // {country, governorate, delegation, zone}; the app's PrayTime for the stored coordinates, as the data is made
        String[][] cases = {{TN, "القصرين", "القصرين", "Africa/Tunis"}, {EG, "الأسكندرية", null, "Africa/Cairo"}};
        for (String[] k : cases) {
            // With the install flag cleared, setting behaves as on first run; once it is set, the
            // country button is disabled (see
            // submitOnlyAfterDelegationAndCancelBackDoWhatTheCodeSays).
            clear(splash_screen.My_PREFS_FIRST_TIME_INSTALL); // the first run's location screen
            ActivityController<setting> c = Robolectric.buildActivity(setting.class).setup();
            choose(c.get(), R.id.btnSelectCountry, k[0]);
            choose(c.get(), R.id.btnSelectGouvernorat, k[1]);
            // A null delegation marks a two-level country such as Egypt, so the third picker is
            // skipped.
            if (k[2] != null) choose(c.get(), R.id.btnSelectDelegation, k[2]);
            click(c.get(), R.id.btnSubmit);
            c.pause().stop().destroy();
            // The install flag is set only after submit, so MainActivity starts as on an installed
            // device.
            installed(0);
            ActivityController<MainActivity> m = Robolectric.buildActivity(MainActivity.class).setup();
            TextView fajr = m.get().findViewById(R.id.digital_sobh);
            // Times arrive off the main thread. The loop polls at most 100 times at 100 ms, about
            // 10 s, until Fajr leaves its 00:00 placeholder. It idles the looper each round so
            // that posted UI updates run.
            for (int i = 0; i < 100 && fajr.getText().toString().equals("00:00"); i++) {
                Thread.sleep(100);
                idle();
            }
            // Takes month and day from the screen's calendar but pins the year to 2026, so the
            // expected times are computed for that date.
            Calendar day = (Calendar) m.get().cal.clone();
            day.set(Calendar.YEAR, 2026);
            PrayTime times = new PrayTime();
            // Method 7 with these per-time tunings for Tunisia, method 5 otherwise; these must
            // mirror what the app uses for these countries or every comparison fails.
            times.setCalcMethod(k[0].equals(TN) ? 7 : 5);
            if (k[0].equals(TN)) times.tune(new int[]{-1, -1, 7, 0, 0, 3, 1});
            // Offset in hours at noon of that very day, so a daylight-saving change is taken into
            // account; for Africa/Tunis this gives 3600 / 3600.0 = 1.0.
            double zone = ZoneId.of(k[3]).getRules().getOffset(LocalDate.of(2026, day.get(Calendar.MONTH) + 1,
                    day.get(Calendar.DATE)).atTime(12, 0)).getTotalSeconds() / 3600.0;
            List<String> at = times.getPrayerTimes(day, Double.parseDouble(pref(setting.MY_PREFS_latitude, "latitude")),
                    Double.parseDouble(pref(setting.MY_PREFS_longitude, "longitude")), zone);
            int[] shown = {R.id.digital_sobh, R.id.digital_dhohr, R.id.digital_aser, R.id.digital_maghreb, R.id.digital_isha};
            // Maps each displayed prayer to its index in PrayTime's list, skipping sunrise (1) and
            // sunset (4).
            int[] of = {0, 2, 3, 5, 6}; // PrayTime: Fajr, sunrise, Dhuhr, Asr, sunset, Maghrib, Isha
            // The governorate is the assertion message, so a failure names the place.
            for (int p = 0; p < 5; p++) assertEquals(k[1], at.get(of[p]), ((TextView) m.get().findViewById(shown[p])).getText().toString());
            m.pause().stop().destroy();
        }
    }

    // ---- launch rules ----

    @Test
    public void deviceClassificationRejectsPhonesOnly() {
        // Three device profiles run in sequence in one test. Qualifiers and system features carry
        // over from one profile to the next. For that reason telephony is switched off again
        // before the TV case.
        PackageManager pm = app().getPackageManager();
        // Phone: telephony and a normal screen -> compatibility dialog; its button closes the app.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp-normal-port");
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        ActivityController<splash_screen> c = Robolectric.buildActivity(splash_screen.class).setup();
        // With telephony on a normal screen, the latest dialog is the compatibility alert; nothing
        // is started and the splash stays open until its button is pressed.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(app().getString(R.string.exit_message_app_compatibity), shadowOf(d).getMessage().toString());
        assertEquals("isMobileTablet", pref("isBoxAndoid", "My_PREFS_DEVICE_TYPE"));
        assertNull(next());
        assertFalse(c.get().isFinishing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(c.get().isFinishing());
        assertNull(next());
        c.pause().stop().destroy();
        // Tablet with telephony but a large screen: fallback branch, stores no type, goes on.
        RuntimeEnvironment.setQualifiers("w960dp-h540dp-large-land");
        // Clears the stored device type, so the check below can show that the tablet branch writes
        // none.
        clear("isBoxAndoid");
        // assertSplashOpens also clears the install flag, so the splash takes the first-run route
        // again.
        assertSplashOpens(firstActivityOrientation.class);
        assertFalse(splash_screen.isMobileTablet);
        assertNull(pref("isBoxAndoid", "My_PREFS_DEVICE_TYPE"));
        // Android TV: leanback, TV ui mode, large screen, no telephony.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
        // Leanback plus television UI mode, with telephony off, is the profile that must store the
        // Android TV type.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        ((ShadowUIModeManager) Shadow.extract(app().getSystemService(UiModeManager.class)))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertSplashOpens(firstActivityOrientation.class);
        assertEquals("isAndroidTv", pref("isBoxAndoid", "My_PREFS_DEVICE_TYPE"));
    }

    @Test
    public void clockYearBehindStoredYearShowsWrongDateDialog() {
        // Stores next year as the reference year and goes offline, so the device clock reads as a
        // year behind and cannot be refreshed.
        String future = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        app().getSharedPreferences(splash_screen.My_PREFS_NETWORK_TIME_YEAR_DEVICE, 0).edit().putString("networktimeYear", future).commit();
        offline();
        // Each button gets a fresh splash and its own dialog; both close the dialog and finish the
        // splash.
        for (int button : new int[] {R.id.positiveButton, R.id.negativeButton}) {
            ActivityController<splash_screen> c = Robolectric.buildActivity(splash_screen.class).setup();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertEquals(app().getString(R.string.exit_message_app_time), ((TextView) d.findViewById(R.id.messageTextView)).getText().toString());
            assertNull(next());
            d.findViewById(button).performClick();
            idle();
            assertFalse(d.isShowing());
            assertTrue(c.get().isFinishing());
            // Only the positive button opens system settings; after the negative one next()
            // returns null because nothing was started.
            Intent settings = next();
            if (button == R.id.positiveButton) assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
            else assertNull(settings);
            c.pause().stop().destroy();
        }
        // Online, the reference year is refreshed from the clock first, so the start goes on.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(true);
        // Online, the splash first overwrites the reference year with the current one, so the year
        // check passes and the first-run screen opens.
        assertSplashOpens(firstActivityOrientation.class);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)),
                pref(splash_screen.My_PREFS_NETWORK_TIME_YEAR_DEVICE, "networktimeYear"));
    }

    @Test
    public void installedStartWaitsThenOpensLocationOrMain() throws Exception {
        // With the install flag set, the splash decides only after its delay on its own thread, so
        // nothing has started right after setup.
        installed(0);
        // No place stored: the location screen.
        ActivityController<splash_screen> c = Robolectric.buildActivity(splash_screen.class).setup();
        assertNull(next());
        assertEquals(setting.class.getName(), await());
        c.pause().stop().destroy();
        // A place stored: the main screen after the splash's 2 seconds, not before.
        place(TN, TN, TN, "36.800", "10.183");
        // Wall-clock start taken before setup; the gap asserted below is SPLASH_DISPLAY_LENGTH,
        // reset to 2000 in statics().
        long t0 = System.currentTimeMillis();
        c = Robolectric.buildActivity(splash_screen.class).setup();
        assertNull(next());
        assertEquals(MainActivity.class.getName(), await());
        assertTrue(System.currentTimeMillis() - t0 >= 2000);
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
    }

    // ---- first-run rules ----

    @Test
    public void modeScreenRestoreAndSearchOpenSearchAndAreOffWhenOffline() {
        ActivityController<firstActivityOrientation> o = Robolectric.buildActivity(firstActivityOrientation.class).setup();
        // Portrait stores 1 under orientationMode.
        click(o.get(), R.id.btnPortrait);
        assertEquals(1, app().getSharedPreferences("إتجاه الجهاز", 0).getInt("orientationMode", -1));
        o.pause().stop().destroy();
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(app());
        // Restore and search both open searchActivity; each sets its own static flag and default
        // preference, and clears the other and add.
        for (int id : new int[] {R.id.btnRestMasjid, R.id.btnSearchMasjid}) {
            ActivityController<firstActivity> f = Robolectric.buildActivity(firstActivity.class).setup();
            click(f.get(), id);
            assertEquals(searchActivity.class.getName(), next().getComponent().getClassName());
            boolean restore = id == R.id.btnRestMasjid;
            assertEquals(restore, MainActivity.restoreMasjid);
            assertEquals(!restore, MainActivity.searchMasjid);
            assertFalse(MainActivity.addMasjid);
            // Each default is the opposite of the expected value, so a missing key fails the
            // check.
            assertEquals(restore, p.getBoolean("MY_PREFS_RESTORE_MASJID", !restore));
            assertEquals(!restore, p.getBoolean("MY_PREFS_SEARCH_MASJID", restore));
            f.pause().stop().destroy();
        }
        // Offline, the two network-based choices are disabled and only add stays enabled.
        offline();
        ActivityController<firstActivity> f = Robolectric.buildActivity(firstActivity.class).setup();
        assertFalse(f.get().findViewById(R.id.btnRestMasjid).isEnabled());
        assertFalse(f.get().findViewById(R.id.btnSearchMasjid).isEnabled());
        assertTrue(f.get().findViewById(R.id.btnAddMasjid).isEnabled());
        f.pause().stop().destroy();
    }

    // ---- location rules ----

    @Test
    public void submitOnlyAfterDelegationAndCancelBackDoWhatTheCodeSays() {
        ActivityController<setting> c = Robolectric.buildActivity(setting.class).setup();
        setting a = c.get();
        choose(a, R.id.btnSelectCountry, TN);
        // Submit stays hidden until the last level of a three-level country is chosen.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.btnSubmit).getVisibility());
        choose(a, R.id.btnSelectGouvernorat, "اريانة");
        assertEquals(View.INVISIBLE, a.findViewById(R.id.btnSubmit).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.btnCancel).getVisibility());
        // The delegation list is the chosen governorate's (the button-text check), titled with it.
        click(a, R.id.btnSelectDelegation);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("معتمديات ولاية اريانة", shadowOf(d).getTitle().toString());
        assertEquals("رواد", d.getListView().getAdapter().getItem(4));
        pick("رواد");
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnSubmit).getVisibility());
        // Cancel closes without storing anything.
        click(a, R.id.btnCancel);
        assertTrue(a.isFinishing());
        assertNull(pref(setting.MY_PREFS_country, "country"));
        assertNull(next());
        c.pause().stop().destroy();
        // Back before the first install goes to the mode screen; after it, it just closes.
        c = Robolectric.buildActivity(setting.class).setup();
        // Before installation, back leads to the mode screen.
        c.get().onBackPressed();
        assertEquals(firstActivity.class.getName(), next().getComponent().getClassName());
        c.pause().stop().destroy();
        installed(0);
        c = Robolectric.buildActivity(setting.class).setup();
        // After installation the country button is disabled and back only finishes the screen.
        assertFalse(c.get().findViewById(R.id.btnSelectCountry).isEnabled());
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
        assertNull(next());
        c.pause().stop().destroy();
    }

    @Test
    public void submitStoresCoordinatesFromEachCountrysMap() {
        // {country, governorate or city (null when there is none), latitude, longitude}; the
        // coordinates are compared as the exact strings the app's maps hold.
        String[][] cases = {
                {OM, "مسقط", "23.5880307", "58.3828717"},
                {EG, "القـاهـرة", "30.0444196", "31.2357116"},
                {QA, null, "25.286106", "51.534817"}};
        for (String[] k : cases) {
            ActivityController<setting> c = Robolectric.buildActivity(setting.class).setup();
            setting a = c.get();
            choose(a, R.id.btnSelectCountry, k[0]);
            if (k[1] != null) {
                assertEquals(View.INVISIBLE, a.findViewById(R.id.btnSubmit).getVisibility());
                choose(a, R.id.btnSelectGouvernorat, k[1]);
            }
            // None of these countries uses the delegation picker, so its button stays invisible.
            assertEquals(View.INVISIBLE, a.findViewById(R.id.btnSelectDelegation).getVisibility());
            click(a, R.id.btnSubmit);
            // Two-level countries store the governorate or city as the delegation too; Qatar has
            // no lower level (it keeps the previous government, left alone here).
            if (k[1] != null) assertPlace(k[0], k[1], k[1], k[2], k[3]);
            else assertEquals(k[2] + "," + k[3], pref(setting.MY_PREFS_latitude, "latitude") + "," + pref(setting.MY_PREFS_longitude, "longitude"));
            assertEquals(k[0], pref(setting.MY_PREFS_country, "country"));
            assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
            c.pause().stop().destroy();
        }
    }

    // ---- helpers ----

    /** Waits (real time, for the splash's own sleeping thread) until it starts an activity. */
    private static String await() throws InterruptedException {
        // At most 40 rounds of 100 ms, about 4 s, which covers the 2 s delay with room to spare.
        // Each round idles the looper so the start posted from the splash's thread runs.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            idle();
            Intent next = next();
            if (next != null) return next.getComponent().getClassName();
        }
        throw new AssertionError("splash started nothing");
    }

    /**
     * Starts a splash as on first run, which starts its next activity during setup, and checks
     * that start.
     */
    private void assertSplashOpens(Class<? extends Activity> expected) {
        clear(splash_screen.My_PREFS_FIRST_TIME_INSTALL);
        ActivityController<splash_screen> c = Robolectric.buildActivity(splash_screen.class).setup();
        assertEquals(expected.getName(), next().getComponent().getClassName());
        c.pause().stop().destroy();
    }

    private static void offline() {
        // The shadow's default network stays inactive for the rest of the test unless set again.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
    }

    private static Intent next() { return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); }

    /**
     * Returns null when the key is missing, which the tests use to check that nothing was stored.
     */
    private static String pref(String file, String key) { return app().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null); }

    /**
     * commit() writes at once, so the next activity built reads the cleared file.
     */
    private static void clear(String file) { app().getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().commit(); }

    /**
     * Idling after the click lets work posted by the click handler run before the test goes on.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Opens a picker with its button and taps the entry showing the text (flags after a space). */
    private static void choose(Activity a, int button, String text) {
        click(a, button);
        pick(text);
    }

    /**
     * Takes the first entry equal to the text or starting with it plus a space; the space keeps a
     * name from matching a longer one that only begins with it.
     */
    private static void pick(String text) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String shown = String.valueOf(list.getAdapter().getItem(i));
            if (shown.equals(text) || shown.startsWith(text + " ")) {
                // Position and id are both the index; no row view is passed.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        fail("no entry " + text);
    }

    /**
     * Compares all five stored place values with the expected strings.
     */
    private static void assertPlace(String country, String gov, String deleg, String lat, String lon) {
        assertEquals(country, pref(setting.MY_PREFS_country, "country"));
        assertEquals(gov, pref(setting.MY_PREFS_government, "government"));
        assertEquals(deleg, pref(setting.MY_PREFS_delegation, "delegation"));
        assertEquals(lat, pref(setting.MY_PREFS_latitude, "latitude"));
        assertEquals(lon, pref(setting.MY_PREFS_longitude, "longitude"));
    }
}
