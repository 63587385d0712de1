/*
 * Robolectric tests that drive the settings screen, the two slider editors and the main-screen
 * controls through real clicks, then check both the stored preferences and what the screens
 * display. Each activity is opened through start(), which records its controller so stopAll() can
 * tear it down after the test. main() seeds the stored place only for the first screen of a test,
 * so a second main() call behaves as a reload that reads what the first one stored. settings()
 * sets the static fields on MainActivity and setting that the settings screen reads, because no
 * MainActivity runs in those tests.
 */
package com.talralix.salaty_tv;

import static com.talralix.salaty_tv.AppFixture.app;
import static com.talralix.salaty_tv.AppFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SeekBarPreference;
import androidx.preference.TwoStatePreference;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.slider.Slider;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.google.android.material.timepicker.MaterialTimePicker;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen, the ikama and prayer-time editors and the main-screen controls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-large-land-xhdpi")
public class SettingsAndControlsTest {
    /**
     * Used as country, governorate and delegation at once, so the stored place is a single Tunis
     * entry.
     */
    private static final String TN = "تونس";
    /**
     * Holds every controller opened by start(); main() also uses its emptiness to tell a first
     * screen from a reload.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @After
    public void stopAll() {
        // Ends each activity's lifecycle in the order they were started, so no screen from one
        // test is left running into the next.
        for (ActivityController<? extends Activity> c : started) c.pause().stop().destroy();
    }

    /**
     * setup() takes the activity through create, start, resume and visible; idle() then runs the
     * looper work those steps posted. A null intent gives the default launch intent.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        idle();
        return c.get();
    }

    /** The main screen as after the first run with a place stored (Tunis, which has a table). */
    private MainActivity main() {
        // Only the first screen of a test seeds the fixture and resets the statics, so a later
        // call opens on the data the earlier screen saved.
        if (started.isEmpty()) {
            AppFixture.installed(0);
            AppFixture.place(TN, TN, TN, "36.800", "10.183");
            MainActivity.searchMasjid = false;
            MainActivity.imagesIndex = 0;
        }
        // Opened with a null intent, as a plain launch of the main screen.
        return start(MainActivity.class, null);
    }

    /** What the one-second timer runs to fill the screen. */
    private static void tick(MainActivity m) {
        // Runs the next-prayer and nearest-row steps directly instead of waiting a real second;
        // idle() then applies the UI updates they posted.
        m.initiateNextPrayers();
        m.getNearestPrayerCsv();
        idle();
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** The screen the tap started (skipping any alert screen the timer opened meanwhile). */
    private static Intent next(Activity a, Class<?> expected) {
        // Drains the queue of started intents, discarding any whose target class differs from the
        // expected one.
        Intent i;
        do i = shadowOf(a).getNextStartedActivity();
        while (i != null && !expected.getName().equals(i.getComponent().getClassName()));
        // If the queue runs out, i is null and the assertion fails with the expected screen's
        // simple name as its message.
        assertTrue(expected.getSimpleName(), i != null);
        return i;
    }

    /**
     * The app keeps some values in named private files alongside the default preferences, so the
     * tests read those files directly.
     */
    private static SharedPreferences file(String name) { return app().getSharedPreferences(name, Context.MODE_PRIVATE); }

    private static SharedPreferences prefs() { return PreferenceManager.getDefaultSharedPreferences(app()); }

    /**
     * In these tests, index 0 is used for Fajr/Sobh and imsak, 1 for Dhuhr and 2 for Asr.
     */
    private static String csv(int i) { return MainActivity.prayerTimesCsv.get(i); }

    /** The settings screen for a stored place, with what MainActivity leaves for it (tz data too). */
    private settingsFragment settings(String country, String gov, String deleg) {
        // Loads the time-zone data before the settings screen computes times.
        AndroidThreeTen.init(app());
        // Every settings() call stores the same coordinates whatever the country, so only the
        // place names differ between calls.
        AppFixture.place(country, gov, deleg, "36.8", "3.06");
        setting.country = country;
        // These statics stand in for what a running MainActivity would have set; with csv(1) at
        // "12:20", the Dhuhr time summary defaults to 13:00.
        MainActivity.isLandscape = true;
        MainActivity.Joumou3IsNotActive = false;
        MainActivity.prayerTimesCsv = new ArrayList<>(Arrays.asList("05:49", "12:20", "14:46", "17:07", "18:37", "07:22"));
        return fragment(start(settingActivity.class, null));
    }

    private static settingsFragment fragment(settingActivity a) {
        // The settings activity places its fragment in android.R.id.content, so it is found by
        // that container id.
        return (settingsFragment) a.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void click(settingsFragment f, String... keys) {
        // Clicks run in the given order, and idle() runs only after the last one, so exclusion
        // rules apply in click order.
        for (String k : keys) ((Preference) f.findPreference(k)).performClick();
        idle();
    }

    /**
     * Fails with ClassCastException if the key is not a switch or checkbox preference.
     */
    private static boolean on(settingsFragment f, String key) { return ((TwoStatePreference) f.findPreference(key)).isChecked(); }

    private static boolean enabled(settingsFragment f, String key) { return ((Preference) f.findPreference(key)).isEnabled(); }

    /** Drawer → settings (Arabic, RTL) → a change → Back → the main screen shows it. */
    @Test
    public void settingsFromDrawerChangeShowsOnMainScreen() throws Exception {
        // A fresh main screen on the seeded Tunis place, shown in Arabic.
        MainActivity m = main();
        ((DrawerLayout) m.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        // Fires the drawer's settings item as a tap would, which queues the settings intent on the
        // main screen.
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.setting, 0);
        // Opens the settings screen with the exact intent the main screen sent.
        settingActivity s = start(settingActivity.class, next(m, settingActivity.class));
        settingsFragment f = fragment(s);
        assertEquals("ar", s.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, f.getListView().getLayoutDirection());
        // Turns imsak on, which the main screen should then show in the sunrise slot.
        click(f, "imsaak_pref");
        // Back must finish the settings screen so the main screen is in front again.
        s.onBackPressed();
        assertTrue(s.isFinishing());
        // A real sleep, because the main screen's timer runs on wall-clock time; idle() then runs
        // the tick it posted.
        Thread.sleep(1100); // the main screen's one-second timer
        idle();
        assertEquals(m.getString(R.string.Imsaak_Title), text(m, R.id.chourouk_title));
        // Imsak is Fajr minus 10 minutes, e.g. 05:49 gives 05:39.
        assertEquals(LocalTime.parse(csv(0)).minusMinutes(10).toString(), text(m, R.id.chourouk_time));
    }

    @Test
    public void calendarSourceSwitchesAreEitherOrAndTableOnlyWhereOneExists() {
        // Tunis has a table, so all three calendar sources are offered.
        settingsFragment f = settings(TN, TN, TN);
        assertTrue(enabled(f, "cal_pref_table"));
        // Clicking the table switch turns it on and the other two off.
        click(f, "cal_pref_table");
        assertTrue(on(f, "cal_pref_table") && !on(f, "cal_pref_csv_meteo") && !on(f, "cal_pref_csv_AffRel"));
        // Clicking a switch that is already on moves the choice on: table → meteo → AffRel →
        // table, so one source always stays selected.
        click(f, "cal_pref_table");
        assertTrue(on(f, "cal_pref_csv_meteo") && !on(f, "cal_pref_table"));
        click(f, "cal_pref_csv_meteo");
        assertTrue(on(f, "cal_pref_csv_AffRel") && !on(f, "cal_pref_csv_meteo"));
        click(f, "cal_pref_csv_AffRel");
        assertTrue(on(f, "cal_pref_table") && !on(f, "cal_pref_csv_AffRel"));
        // The final choice is persisted in the default preferences.
        assertTrue(prefs().getBoolean("cal_pref_table", false));

        // Algeria, no table: meteo hidden, table locked off, AffRel cannot be switched off
        settingsFragment dz = settings("الجزائر", "الجزائر", "باب الوادي");
        // Without a table, meteo is hidden and the table switch is disabled and off.
        assertFalse(dz.findPreference("cal_pref_csv_meteo").isVisible());
        assertFalse(enabled(dz, "cal_pref_table") || on(dz, "cal_pref_table"));
        // Two clicks on AffRel, the only source left, still leave it on.
        click(dz, "cal_pref_csv_AffRel");
        click(dz, "cal_pref_csv_AffRel");
        assertTrue(on(dz, "cal_pref_csv_AffRel"));
    }

    @Test
    public void tickerOptionsExcludeEachOther() {
        settingsFragment f = settings(TN, TN, TN);
        // Athkar outside prayers turns on first, so announce_pref can be checked for clearing it.
        click(f, "athkar_out_salat_pref_announce");
        assertTrue(on(f, "athkar_out_salat_pref_announce"));
        // Announcements exclude the athkar ticker, and their details preference becomes visible.
        click(f, "announce_pref");
        assertTrue(on(f, "announce_pref") && !on(f, "athkar_out_salat_pref_announce"));
        assertTrue(f.findPreference("announce_pref_details").isVisible());
        // show_hide_screen is clicked before Bigathkar, so Bigathkar turning on must clear it, the
        // announcements and the athkar ticker.
        click(f, "show_hide_screen", "Bigathkar_between_salates_pref");
        assertTrue(on(f, "Bigathkar_between_salates_pref"));
        assertFalse(on(f, "announce_pref") || on(f, "show_hide_screen") || on(f, "athkar_out_salat_pref_announce"));
        // Turning the black screen on again clears Bigathkar and shows its details.
        click(f, "show_hide_screen");
        assertFalse(on(f, "Bigathkar_between_salates_pref"));
        assertTrue(f.findPreference("black_screen_details").isVisible());
    }

    @Test
    public void athanSoundAgainstTitleSoundAndDhuhrAsrSyncs() {
        settingsFragment f = settings(TN, TN, TN);
        // Athan sound turns off the title sound and disables the athan duration.
        click(f, "athan_sound");
        assertFalse(on(f, "athan_tite_sound") || enabled(f, "athanDuration"));
        // The reverse choice re-enables the duration.
        click(f, "athan_tite_sound");
        assertTrue(!on(f, "athan_sound") && enabled(f, "athanDuration"));

        // Syncing Dhuhr with Asr for the athan turns off the fixed Dhuhr athan.
        click(f, "FixAthanDhohrOption", "syncDhohrAsrOptionAthan");
        assertFalse(on(f, "FixAthanDhohrOption"));
        // The ikama sync turns off the athan sync and the fixed Dhuhr ikama and disables the
        // latter.
        click(f, "syncDhohrAsrOptionIkama");
        assertFalse(on(f, "syncDhohrAsrOptionAthan") || on(f, "FixDhohrIkamaOption") || enabled(f, "FixDhohrIkamaOption"));
        // Turning the ikama sync off re-enables the fixed-ikama option.
        click(f, "syncDhohrAsrOptionIkama");
        assertTrue(enabled(f, "FixDhohrIkamaOption"));
        // The fixed ikama turns off the ikama sync and disables it; the choice is stored in the
        // default preferences.
        click(f, "FixDhohrIkamaOption");
        assertFalse(on(f, "syncDhohrAsrOptionIkama") || enabled(f, "syncDhohrAsrOptionIkama"));
        assertTrue(prefs().getBoolean("FixDhohrIkamaOption", false));
    }

    @Test
    public void ikamaMinutesMirroredAndTimePickersWriteHHmm() {
        // Written before the screen opens, to show the seek bar is filled from the MyPrefsDhohr
        // file.
        file("MyPrefsDhohr").edit().putString("dhohr", "25").commit();
        settingsFragment f = settings(TN, TN, TN);
        assertEquals(25, ((SeekBarPreference) f.findPreference("minutesDhor")).getValue());
        SeekBarPreference sobh = f.findPreference("minutesSobh");
        // Mirrors a user drag: the value is applied only if the change listener accepts it.
        if (sobh.callChangeListener(45)) sobh.setValue(45);
        idle();
        // The minutes are mirrored as the string "45" into MyPrefsSobh, and the summary shows
        // minutes in Arabic.
        assertEquals("45", file("MyPrefsSobh").getString("sobh", null));
        assertEquals("45 دقيقة", sobh.getSummary().toString());

        Preference dhohr = f.findPreference("dhohr_key");
        // The default summary is the next whole hour after Dhuhr: 12:20 gives 13:00.
        assertEquals(LocalTime.parse(csv(1)).plusHours(1).withMinute(0).toString(), dhohr.getSummary().toString());
        pickTime(f, "dhohr_key", 7, 5);
        // Picked times are stored as zero-padded HH:mm, so 7 and 5 become "07:05".
        assertEquals("07:05", prefs().getString("dhohr_key", null));
        assertEquals("07:05", dhohr.getSummary().toString());
        pickTime(f, "joumou3Athan_key", 12, 30);
        // The Friday athan time goes to its own MyPrefsJoumou3a file, not the default preferences.
        assertEquals("12:30", file("MyPrefsJoumou3a").getString("joumou3a", null));
        pickTime(f, "dhorAthan_key", 13, 15);
        // The Dhuhr athan time is stored in MyPrefsDhohr under its preference key.
        assertEquals("13:15", file("MyPrefsDhohr").getString("dhorAthan_key", null));
    }

    /**
     * The key's click opens a framework TimePickerDialog; updateTime sets it and the positive
     * button delivers the time to the listener.
     */
    private static void pickTime(settingsFragment f, String key, int h, int min) {
        click(f, key);
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(h, min);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void jumuaAndEidLockTheirDependents() {
        // Next Friday's times not read yet: the screen opens with that sync on.
        prefs().edit().putBoolean("syncNextJumuaDhohrOption", true).commit();
        // No next-Friday rows have been read, and the screen must still open with that sync on and
        // enabled.
        MainActivity.prayerTimesCsvNextjoumou3a = null;
        settingsFragment f = settings(TN, TN, TN);
        assertTrue(enabled(f, "syncNextJumuaDhohrOption") && on(f, "syncNextJumuaDhohrOption"));
        // Syncing Friday with Dhuhr disables the manual Friday time, and the summary shows today's
        // Dhuhr time.
        click(f, "syncJumuaDhohrOption");
        assertFalse(enabled(f, "joumou3Athan_key"));
        assertEquals(csv(1), f.findPreference("syncJumuaDhohrOption").getSummary().toString());
        // The Asr sync excludes the Dhuhr sync; the Friday time becomes Asr minus 30 minutes, e.g.
        // 14:46 gives 14:16.
        click(f, "syncJumuaAsrOption");
        assertFalse(on(f, "syncJumuaDhohrOption"));
        assertEquals(LocalTime.parse(csv(2)).minusMinutes(30).toString(), f.findPreference("joumou3Athan_key").getSummary().toString());
        // Turning off Friday prayer disables every Friday-dependent preference.
        click(f, "joumou3a_pref");
        for (String k : new String[]{"joumou3Athan_key", "syncJumuaDhohrOption", "syncJumuaAsrOption", "joumou3a_pref_cancel_all", "joumou3a_black_screen"}) {
            assertFalse(k, enabled(f, k));
        }
        // Imsak is turned on first; Eid then disables it and stores it as false.
        click(f, "imsaak_pref", "aid-pref");
        assertFalse(enabled(f, "imsaak_pref") || prefs().getBoolean("imsaak_pref", true));
        // Turning Eid off re-enables imsak.
        click(f, "aid-pref");
        assertTrue(enabled(f, "imsaak_pref"));
    }

    /** Tap an ikama time → sliderIkama, a prayer time → sliderPrayer; the main screen shows both. */
    @Test
    public void ikamaAndPrayerEditorsStoreWhatTheMainScreenShows() {
        // Main screen on the seeded place; both editors are opened by tapping its times.
        MainActivity m = main();
        // Tapping the Sobh ikama time opens the ikama editor with that prayer's extras.
        m.findViewById(R.id.ikama_sobh).performClick();
        sliderIkama ik = start(sliderIkama.class, next(m, sliderIkama.class));
        ((Slider) ik.findViewById(R.id.slider)).setValue(45);
        // OK saves 45 minutes for Sobh.
        ik.findViewById(R.id.sliderOk).performClick();
        // Tapping the Asr time opens the prayer-time editor.
        m.findViewById(R.id.digital_aser).performClick();
        sliderPrayer pr = start(sliderPrayer.class, next(m, sliderPrayer.class));
        // Three plus taps from the stored offset of zero give +3 minutes.
        for (int i = 0; i < 3; i++) pr.findViewById(R.id.plusButton).performClick();
        pr.findViewById(R.id.sliderOk).performClick();
        // Both editors store minutes as strings in per-prayer files.
        assertEquals("45", file("MyPrefsSobh").getString("sobh", null));
        assertEquals("3", file("MyPrefsAsrPrayer").getString("asrPrayer", null));
        // A manual tick makes the main screen redraw from the new values.
        tick(m);
        assertEquals("+45", text(m, R.id.ikama_minutes_sobh));
        // The ikama time is Fajr plus 45 minutes, and the Asr time is shifted by 3 minutes.
        assertEquals(LocalTime.parse(csv(0)).plusMinutes(45).toString(), text(m, R.id.ikama_sobh));
        assertEquals(LocalTime.parse(csv(2)).plusMinutes(3).toString(), text(m, R.id.digital_aser));
    }

    /** As MainActivity.salatPitanjaIkama / salatPitanjaPrayer pass them. */
    private static Intent extras(Class<?> cls, String salat, String minutes, String prayer) {
        // All three extras are strings; the prayer time may be null, as for the ikama editor here.
        return new Intent(app(), cls).putExtra("salat", salat).putExtra("minutes", minutes).putExtra("prayer", prayer);
    }

    @Test
    public void editorBoundsAndWhereImsakAndDhuhrAsrAreStored() {
        // Isha starts at 119 minutes after 18:37.
        sliderPrayer p = start(sliderPrayer.class, extras(sliderPrayer.class, "ishaPrayer", "119", "18:37"));
        View plus = p.findViewById(R.id.plusButton);
        // The first plus reaches 120 and the second is clamped, so the value stays 120 and plus is
        // disabled.
        plus.performClick();
        plus.performClick();
        assertEquals(120f, ((Slider) p.findViewById(R.id.slider)).getValue(), 0f);
        assertFalse(plus.isEnabled());
        // The shown time is 18:37 plus 120 minutes, i.e. 20:37.
        assertEquals("20:37", text(p, R.id.prayerTimeTextView));

        // For imsak the range tops out at 60.
        p = start(sliderPrayer.class, extras(sliderPrayer.class, "imsaak_pref_time", "1", "05:49"));
        Slider s = p.findViewById(R.id.slider);
        assertEquals(60f, s.getValueTo(), 0f);
        // The minus taps go from 1 to 0 and stop there, so the shown time equals the given 05:49.
        p.findViewById(R.id.minusButton).performClick();
        p.findViewById(R.id.minusButton).performClick();
        assertEquals(0f, s.getValue(), 0f);
        assertEquals("05:49", text(p, R.id.prayerTimeTextView));
        s.setValue(15);
        // Imsak minutes are stored as an int in the default preferences, unlike the string-valued
        // prayer files.
        p.findViewById(R.id.sliderOk).performClick();
        assertEquals(15, prefs().getInt("imsaak_pref_time", 0));

        // Launch queues an intent with no extras, picked up by next().
        sliderPrayer.Launch(p);   // no extras: no prayer to shift or to save
        p = start(sliderPrayer.class, next(p, sliderPrayer.class));
        p.findViewById(R.id.plusButton).performClick();
        p.findViewById(R.id.minusButton).performClick();
        // Plus then two minuses give -1, so with no extras the slider goes below zero; OK just
        // finishes.
        p.findViewById(R.id.minusButton).performClick();
        assertEquals(-1f, ((Slider) p.findViewById(R.id.slider)).getValue(), 0f);
        p.findViewById(R.id.sliderOk).performClick();
        assertTrue(p.isFinishing());

        // Dhuhr-Asr ikama editor starting at 20 minutes.
        sliderIkama k = start(sliderIkama.class, extras(sliderIkama.class, "dhohrAsr", "20", null));
        ((Slider) k.findViewById(R.id.slider)).setValue(35);
        k.findViewById(R.id.sliderOk).performClick();
        // Its value is stored as an int under dhohr_asr_key_ikama.
        assertEquals(35, prefs().getInt("dhohr_asr_key_ikama", 0));
    }

    /** A main-screen control (Fajr/Sobh label) changes the screen and keeps it after a reload. */
    @Test
    public void fajrSobhLabelChangesAndSurvivesReload() {
        MainActivity m = main();
        // Tapping the Sobh label switches it to the Fajr name.
        m.findViewById(R.id.salat_sobh).performClick();
        assertEquals(m.getString(R.string.fajer_name), text(m, R.id.salat_sobh));
        // The list is not empty, so no reseed: this screen reads the label choice the first one
        // stored.
        MainActivity again = main();
        tick(again);
        assertEquals(m.getString(R.string.fajer_name), text(again, R.id.salat_sobh));
    }

    @Test
    public void mainControlsStoreWhatTheReloadShows() {
        // Both on, to check that the temperature tap turns them off.
        prefs().edit().putBoolean("weather_pref", true).putBoolean("online_pref", true).commit();
        MainActivity m = main();
        // The temperature tap hides the front line and stores both weather flags as false.
        m.findViewById(R.id.temp).performClick();
        assertEquals(View.GONE, m.findViewById(R.id.frontLine).getVisibility());
        assertFalse(prefs().getBoolean("weather_pref", true) || prefs().getBoolean("online_pref", true));

        // The masjid-name menu item opens a framework AlertDialog containing a text field.
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.masjid_name, 0);
        android.app.AlertDialog name = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) find(name.getWindow().getDecorView(), v -> v instanceof EditText)).setText("مسجد النور");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // imsak toggle, Hijri correction and name size share one tap counter: 1 → imsak, 2 → +2 days, 3 → small01
        m.findViewById(R.id.chourouk_title).performClick();
        // Kept to show that the Hijri tap changes the displayed date.
        String hijri = text(m, R.id.HijriDDD);
        m.findViewById(R.id.HijriDDD).performClick();
        m.findViewById(R.id.masjid_name).performClick();
        // Tapping the Asr label turns on janaza, stored in MyPrefsjanaza.
        m.findViewById(R.id.salat_aser).performClick();
        // Set before the flag tap so the chosen background is img3.
        MainActivity.imagesIndex = 3;
        m.findViewById(R.id.flag).performClick();
        // The clock tap opens an appcompat AlertDialog holding a colour picker.
        m.findViewById(R.id.current_time).performClick();
        AlertDialog colour = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = (ColorPickerView) find(colour.getWindow().getDecorView(), v -> v instanceof ColorPickerView);
        // A D-pad right press moves the picker's selection; the selected colour is recorded before
        // OK saves it.
        picker.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        int chosen = picker.getSelectedColor();
        colour.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(file("MyPrefsjanaza").getBoolean("janaza", false));
        assertTrue(prefs().getBoolean("imsaak_pref", false));
        // The +2 Hijri correction is stored as the string "2".
        assertEquals("2", file("MyPrefsHijri").getString("hijri", null));
        assertNotEquals(hijri, text(m, R.id.HijriDDD));

        // Reload on the same stored data, then a tick to redraw.
        MainActivity again = main();
        tick(again);
        assertEquals("مسجد النور", text(again, R.id.masjid_name));
        // Allows half a pixel of difference between the font sizes.
        assertEquals(m.getResources().getDimension(R.dimen.masjid_name_textSize_small01), ((TextView) again.findViewById(R.id.masjid_name)).getTextSize(), 0.5f);
        // With janaza on, the Asr ikama text shows the athan duration in minutes: the seconds
        // constant divided by 60.
        assertEquals(again.getString(R.string.ikama_minutes_asr_janaza, String.valueOf(MainActivity.My_PREFS_ATHANDURATION / 60)), text(again, R.id.ikama_minutes_asr));
        assertEquals(again.getString(R.string.Imsaak_Title), text(again, R.id.chourouk_title));
        assertEquals(text(m, R.id.HijriDDD), text(again, R.id.HijriDDD));
        // The background must come from the img3 resource.
        assertEquals(R.drawable.img3, shadowOf(again.findViewById(R.id.main_layout).getBackground()).getCreatedFromResId());
        // The active colour static must equal the picker's chosen colour.
        assertEquals(chosen, (int) MainActivity.colorActive);
    }

    @Test
    public void jumuaTimeOtherDateAndOwnPicture() throws Exception {
        MainActivity m = main();
        // The Friday time tap shows a MaterialTimePicker under the tag "time".
        m.findViewById(R.id.joumou3a_time).performClick();
        idle();
        MaterialTimePicker t = (MaterialTimePicker) m.getSupportFragmentManager().findFragmentByTag("time");
        t.setHour(12);
        t.setMinute(5);
        // The OK button is found by the Material library's id.
        t.getDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        idle();
        tick(m);
        assertEquals("12:05", text(m, R.id.joumou3a_time));

        // Picks a day of this month other than today: the 1st, or the 2nd when today is the 1st.
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate day = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        // Material date pickers key days by UTC midnight in milliseconds.
        long utc = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        // The old list reference, compared by identity below.
        List<String> before = MainActivity.prayerTimesCsv;
        m.findViewById(R.id.current_date).performClick();
        idle();
        DialogFragment dp = (DialogFragment) m.getSupportFragmentManager().findFragmentByTag("date");
        // Clicks that day's cell in the date picker's grid.
        assertTrue(pickDay(dp.getDialog().getWindow().getDecorView(), utc));
        dp.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        idle();
        // monthFull begins with the unpadded day and a dash, while the date on screen pads it to
        // two digits, e.g. "01 ".
        assertTrue(MainActivity.monthFull.startsWith(day.getDayOfMonth() + "-"));
        // A new list object means that day's rows replaced today's.
        assertTrue(before != MainActivity.prayerTimesCsv); // that day's rows were read
        assertTrue(text(m, R.id.current_date).contains(String.format("%02d ", day.getDayOfMonth())));

        // An 8×8 PNG used as the user's own picture.
        File img = File.createTempFile("own", ".png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View layout = m.findViewById(R.id.main_layout);
        // Two taps on the layout open the system document picker for a result.
        layout.performClick();
        layout.performClick();
        Intent pick = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // Returns the temp file's Uri as the picker's result.
        shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        // The picture is copied to this path inside the app's files directory.
        File copy = new File(m.getFilesDir(), "backgrounds/custom_bg.jpg");
        // Polls up to 50 × 20 ms, about one second, until theme 25 appears in the Default file,
        // then lets posted work run.
        for (int i = 0; i < 50 && file("Default").getInt("theme", 0) != 25; i++) Thread.sleep(20);
        idle();
        // The copy must be byte-for-byte the same as the picked file.
        assertTrue(Arrays.equals(Files.readAllBytes(img.toPath()), Files.readAllBytes(copy.toPath())));
        assertTrue(layout.getBackground() instanceof BitmapDrawable);
        // A fresh main screen also loads the custom picture.
        assertTrue(main().findViewById(R.id.main_layout).getBackground() instanceof BitmapDrawable);
    }

    /** Clicks the date picker's day cell for the given UTC midnight. */
    private static boolean pickDay(View root, long utc) {
        // Finds the first AdapterView whose adapter holds that day; if none has it, grid is null
        // and this throws.
        AdapterView<?> grid = (AdapterView<?>) find(root, v -> v instanceof AdapterView && pos((AdapterView<?>) v, utc) >= 0);
        int i = pos(grid, utc);
        // Clicks by position with no view, which is enough for the item-click listener.
        return grid.performItemClick(null, i, grid.getItemIdAtPosition(i));
    }

    private static int pos(AdapterView<?> g, long utc) {
        // A linear scan comparing each item to the boxed millis; a missing adapter or a day not
        // shown gives -1.
        for (int i = 0; g.getAdapter() != null && i < g.getAdapter().getCount(); i++) if (Long.valueOf(utc).equals(g.getAdapter().getItem(i))) return i;
        return -1;
    }

    /**
     * Depth-first pre-order search that returns the first matching view, or null if none matches.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View t = find(((ViewGroup) v).getChildAt(i), p);
            if (t != null) return t;
        }
        return null;
    }
}
