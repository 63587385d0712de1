/*
 * Drives MainActivity's one-second tick by hand under Robolectric and checks which screens it
 * starts and which close broadcasts it sends. start() stores the prefs, builds the activity,
 * cancels its own timer, drains any screens already started, moves the default zone so the clock
 * reads about noon, resets the static flags and registers the recorder. Each test then calls
 * getCounter or getCounterPlus with made-up next and previous times. opened() asserts that exactly
 * one screen of a class was started, and closes() returns the recorded close actions. tearDown()
 * must run after every test because it puts back the process-wide default zone.
 */
package com.talralix.salaty_tv;

import static com.talralix.salaty_tv.AppFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The screens MainActivity's one-second tick (getCounter, getCounterPlus) opens and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-large-land-xhdpi")
public class PrayerAlertsTest {
    /**
     * The only local actions the recorder is registered for, so closes() never reports any other
     * broadcast.
     */
    private static final String[] CLOSES = {"closeAthan", "closeAthkar", "closeIkama", "closeBlackScreen", "closeAlarmIkama", "closeMinutesCounter"};
    /**
     * Captured when the test instance is built, before start() changes the default, so tearDown
     * can restore the zone the test began with.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Actions in arrival order; closes() drains it, so each call sees only what came after the
     * previous call.
     */
    private final List<String> closed = new ArrayList<>();
    /**
     * Appends each matching action. It is registered at the end of start() and unregistered in
     * tearDown.
     */
    private final BroadcastReceiver recorder = new BroadcastReceiver() {
        @Override public void onReceive(Context c, Intent i) { closed.add(i.getAction()); }
    };
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * The Tunis main screen with the given default prefs stored first. Its own timer is stopped so the
     * ticks a test makes are the only ones, and the clock is put near noon (country left unset, so
     * getCounter keeps that zone): no window below crosses midnight at any time of day.
     */
    private void start(Object... prefs) throws Exception {
        // The fixture state is set before buildActivity, so the activity's setup already sees an
        // installed app with a Tunis location.
        installed(0);
        place("تونس", "تونس", "تونس", "36.8", "10.18");
        SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(app()).edit();
        // prefs are key/value pairs. A Boolean value goes to putBoolean and any other value is
        // cast to Integer, so a String value throws ClassCastException and an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < prefs.length; i += 2) {
            if (prefs[i + 1] instanceof Boolean) e.putBoolean((String) prefs[i], (Boolean) prefs[i + 1]);
            else e.putInt((String) prefs[i], (Integer) prefs[i + 1]);
        }
        // commit() writes synchronously, so the values are stored before setup() reads them.
        e.commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // timer is private, so reflection is used to reach it. Cancelling it leaves the test's own
        // ticks as the only ones.
        Field timer = MainActivity.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((Timer) timer.get(main)).cancel();
        // Timer.cancel does not stop a task that is already running; the pause lets such a tick
        // finish, and idle() then runs what it posted before the queue is drained.
        Thread.sleep(100);
        idle();
        while (next() != null) ;
        setting.country = null;
        // Seconds since UTC midnight. Example: at 15:30:20 UTC, utc = 55820, 43200 - 55820 =
        // -12620, /60 truncates to -210, *60 = -12600, so the zone is UTC-03:30 and the local time
        // is 12:00:20. The offset always stays within ±12 h.
        int utc = LocalTime.now(ZoneOffset.UTC).toSecondOfDay();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((12 * 3600 - utc) / 60 * 60)));
        // Static state that the tick reads and that an earlier test may have left set; clearing it
        // gives every test the same starting point.
        MainActivity.friday = false;
        MainActivity.janaza = false;
        MainActivity.BigAthkarIsSetting = false;
        MainActivity.shouldExit = false;
        MainActivity.shouldStopBigathkarloop = false;
        MainActivity.shouldStopathkarloop = false;
        Athan.mMediaPlayer = null;
        IntentFilter f = new IntentFilter();
        for (String a : CLOSES) f.addAction(a);
        // Registered only after the drain, so only broadcasts caused by the test's own ticks are
        // recorded.
        LocalBroadcastManager.getInstance(app()).registerReceiver(recorder, f);
    }

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(app()).unregisterReceiver(recorder);
        // controller is null when start() failed or was never called.
        if (controller != null) controller.pause().stop().destroy();
        TimeZone.setDefault(zone);
    }

    /** The clock time s seconds from now, "HH:mm:ss" as the tick passes it. */
    private static String at(int s) {
        // Uses the zone start() installed, so at(0) is near noon. A negative s gives a past time:
        // at 12:00:20, at(-60) returns "11:59:20".
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getDefault());
        return f.format(System.currentTimeMillis() + s * 1000L);
    }

    /** A tick in step idSalat: the next time in toNext s, the previous one sinceLast s ago. */
    private void tick(int toNext, int sinceLast, int idSalat) {
        // getCounter gets the previous time as a past clock string, so sinceLast = 0 means that
        // time is just being reached.
        main.getCounter(at(toNext), at(-sinceLast), idSalat);
    }

    private static Intent next() { return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); }

    private static Intent opened(Class<?> screen) {
        // Pops the oldest started intent; the second next() must be null, so two starts fail the
        // test.
        Intent i = next();
        assertNotNull("no screen opened, expected " + screen.getSimpleName(), i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertNull(next());
        return i;
    }

    /** The local broadcasts sent since the last call. */
    private List<String> closes() {
        // LocalBroadcastManager delivers through a main-looper handler, so idle() is needed before
        // the copy holds the broadcasts.
        idle();
        List<String> c = new ArrayList<>(closed);
        closed.clear();
        return c;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent i) {
        return Robolectric.buildActivity(screen, i).setup();
    }

    private static int secondsLeft(minutesCounter counter) {
        // Parses the "mm:ss" text: "09:58" gives 9*60 + 58 = 598.
        String[] shown = ((TextView) counter.findViewById(R.id.minutesAlarm)).getText().toString().split(":");
        return Integer.parseInt(shown[0]) * 60 + Integer.parseInt(shown[1]);
    }

    private static void closedByItsBroadcast(ActivityController<? extends Activity> screen) {
        // Running the looper delivers the close broadcast, and the screen must then report
        // isFinishing before it is torn down.
        idle();
        assertTrue(screen.get().getClass().getSimpleName() + " still open", screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    private String athanAt(int idSalat) {
        // The next time is 10 minutes away and the previous one was 2 seconds ago. The result is
        // null when nothing starts or a different screen starts, and the assert rejects a second
        // start.
        tick(600, 2, idSalat);
        Intent i = next();
        assertNull(next());
        return i == null || !i.getComponent().getClassName().equals(Athan.class.getName()) ? null : i.getStringExtra("salat");
    }

    @Test
    public void dhuhrAlertsOpenInTurnAndEachClosesOnItsBroadcast() throws Exception {
        start();
        // In step 5, with the previous time just reached, the Athan screen opens for Dhuhr.
        tick(900, 0, 5);
        Intent i = opened(Athan.class);
        assertEquals("أذان الظهر", i.getStringExtra("salat"));
        ActivityController<Athan> athan = open(Athan.class, i);
        tick(840, 60, 5);
        assertNull("the athan opens once", next());
        // The Athan screen closes at 183 s after the previous time, and the Athkar screen (zekerID
        // 2) opens one second later, at 184 s.
        tick(717, 183, 5);
        closedByItsBroadcast(athan);
        while (next() != null) ;
        tick(716, 184, 5);
        i = opened(Athkar.class);
        assertEquals(2, i.getIntExtra("zekerID", 0));
        ActivityController<Athkar> athkar = open(Athkar.class, i);
        // At 300 s the countdown opens with sheduled_time close to the 600 s left to the next time
        // (±2).
        tick(600, 300, 5);
        i = opened(minutesCounter.class);
        assertEquals(app().getString(R.string.ikama_dhor), i.getStringExtra("salat"));
        assertEquals(600, i.getLongExtra("sheduled_time", 0), 2);
        closedByItsBroadcast(athkar);
        ActivityController<minutesCounter> counter = open(minutesCounter.class, i);
        int shown = secondsLeft(counter.get());
        // The counter keeps counting while it is stopped: after 60 s hidden it shows 60 s less
        // (±1).
        counter.pause().stop(); // hidden for a minute, then back: the counter goes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        counter.restart().start().resume();
        idle();
        assertEquals(shown - 60, secondsLeft(counter.get()), 1);
        // With 30 s left, AlarmIkama opens with that number (±2) as stuff and the countdown
        // closes.
        tick(30, 870, 5);
        i = opened(AlarmIkama.class);
        assertEquals(30, i.getLongExtra("stuff", 0), 2);
        closedByItsBroadcast(counter);
        ActivityController<AlarmIkama> alarm = open(AlarmIkama.class, i);
        tick(3 * 3600, 1, 6);
        i = opened(ikama.class);
        assertEquals(app().getString(R.string.dhohr_title), i.getStringExtra("salat"));
        closedByItsBroadcast(alarm);
        ActivityController<ikama> prayer = open(ikama.class, i);
        // A second ikama screen is built and destroyed while the first one shows; the first one
        // must still close on the broadcast below.
        open(ikama.class, i).pause().stop().destroy(); // a second one while it shows
        // 303 s into step 6 the ikama gives way to Athkar zekerID 4, and the main screen's
        // txtMoutabaki switches to the Asr text.
        tick(3 * 3600, 303, 6);
        assertEquals(4, opened(Athkar.class).getIntExtra("zekerID", 0));
        closedByItsBroadcast(prayer);
        assertEquals(app().getString(R.string.moutabaki_aser), ((TextView) main.findViewById(R.id.txtMoutabaki)).getText().toString());
    }

    @Test
    public void athkarBetweenPrayersComeAtTheirIntervalsAndStopOutsideThem() throws Exception {
        start("Bigathkar_between_salates_pref", true, "BigtimeBetweenAthkar", 1);
        // In step 4, one hour from the next time and three hours after the last, both loop
        // conditions hold.
        tick(3600, 3 * 3600, 4);
        assertTrue(MainActivity.BigAthkarCondition && MainActivity.AthkarLoopCondition);
        main.athkar_loop();
        // With an interval of 1, ten seconds of looper time show entry 1 of athkar_Loop, and a
        // full 60 s opens the big Athkar screen (zekerID 6) with a hadith from big_athkar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TextView loop = main.findViewById(R.id.txtLoopAthkar);
        assertEquals(app().getResources().getStringArray(R.array.athkar_Loop)[1], loop.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        Intent i = opened(Athkar.class);
        assertEquals(6, i.getIntExtra("zekerID", 0));
        assertTrue(Arrays.asList(app().getResources().getStringArray(R.array.big_athkar)).contains(i.getStringExtra("hadith")));
        // Entering step 6 (ikama) clears both conditions, so a further minute hides the loop and
        // starts no big Athkar.
        tick(3 * 3600, 10, 6);
        opened(ikama.class);
        assertFalse(MainActivity.BigAthkarCondition || MainActivity.AthkarLoopCondition);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(View.INVISIBLE, loop.getVisibility());
        assertNull("no big athkar during the ikama", next());
        // With BigAthkarIsSetting set, the same step-4 tick that enabled the loop above leaves it
        // off.
        MainActivity.BigAthkarIsSetting = true;
        tick(3600, 3 * 3600, 4);
        assertFalse("none while the settings are open", MainActivity.BigAthkarCondition);
    }

    @Test
    public void athanTitleFollowsThePrayerStepAndTheDay() throws Exception {
        start();
        assertEquals("أذان الصبح", athanAt(2));
        // Storing the other name in the "الصبح" prefs changes the step-2 title that athanAt
        // returns.
        app().getSharedPreferences("الصبح", 0).edit().putString("sobih_name", app().getString(R.string.fajer_name)).commit();
        assertEquals("أذان الفجر", athanAt(2));
        assertEquals("أذان العصر", athanAt(7));
        assertEquals("أذان المغرب", athanAt(9));
        assertEquals("أذان العشاء", athanAt(11));
        // Step 6 is not an Athan step on a normal day. With friday set, Dhuhr's place is taken by
        // Friday at step 5, and the later titles come one step earlier (6, 8, 10), so step 7 gives
        // none.
        assertNull(athanAt(6));
        MainActivity.friday = true;
        assertEquals("أذان الجمعة", athanAt(5));
        assertEquals("أذان العصر", athanAt(6));
        assertEquals("أذان المغرب", athanAt(8));
        assertEquals("أذان العشاء", athanAt(10));
        assertNull(athanAt(7));
        // joumou3a_pref_cancel_all stops the Friday screen, and Joumou3IsNotActive brings back the
        // plain Dhuhr and Asr titles.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("joumou3a_pref_cancel_all", true).commit();
        assertNull("no screens on Friday when cancelled", athanAt(5));
        MainActivity.Joumou3IsNotActive = true;
        assertEquals("أذان الظهر", athanAt(5));
        assertEquals("أذان العصر", athanAt(7));
    }

    @Test
    public void durationsComeFromTheSettings() throws Exception {
        // athanDuration is counted in seconds and the other three values in minutes: the Athan
        // screen closes between 58 s and 63 s, the Athkar screen is still started at 175 s and
        // gone by 185 s (60 + 120 = 180), the ikama ends between 110 s and 125 s (120), and the
        // Athkar after it closes between 175 s and 185 s (120 + 60 = 180).
        start("athanDuration", 60, "athkarAfterAthanDuration", 2, "salat_dhohr_duration_pref", 2, "athkarAfterSalatDuration", 1);
        tick(600, 58, 5);
        opened(Athan.class);
        assertFalse(closes().contains("closeAthan"));
        tick(600, 63, 5);
        assertEquals(2, opened(Athkar.class).getIntExtra("zekerID", 0));
        assertTrue(closes().contains("closeAthan"));
        tick(600, 175, 5);
        assertEquals("athkar last 2 min", 2, opened(Athkar.class).getIntExtra("zekerID", 0));
        tick(600, 185, 5);
        opened(minutesCounter.class);
        tick(3 * 3600, 110, 6);
        opened(ikama.class);
        tick(3 * 3600, 125, 6);
        assertEquals(4, opened(Athkar.class).getIntExtra("zekerID", 0));
        assertTrue(closes().contains("closeIkama"));
        tick(3 * 3600, 175, 6);
        opened(Athkar.class);
        assertFalse(closes().contains("closeAthkar"));
        tick(3 * 3600, 185, 6);
        assertTrue("athkar after salat last 1 min", closes().contains("closeAthkar"));
    }

    @Test
    public void fridayJumuaAndJanazaBranches() throws Exception {
        start("athkar-athan-pref", false, "joumou3a_black_screen", true);
        MainActivity.friday = true;
        // On Friday with athkar-athan-pref off, a black screen opens 1800 s before the next time
        // and is not reopened 5 s later.
        tick(1800, 200, 5);
        opened(blackScreen.class);
        tick(1795, 205, 5);
        assertNull("the Jumua black screen opens once", next());
        // The black screen closes at 100 s before the next time, only once, and on Friday no
        // AlarmIkama comes 30 s before Asr.
        tick(100, 1900, 5);
        assertTrue(closes().contains("closeBlackScreen"));
        tick(95, 1905, 5);
        assertFalse("and closes once", closes().contains("closeBlackScreen"));
        tick(30, 1970, 5);
        assertNull("no ikama alarm before Asr athan on Jumua", next());
        tick(3 * 3600, 5, 7);
        assertEquals(app().getString(R.string.aser_title), opened(ikama.class).getStringExtra("salat"));
        MainActivity.friday = false;
        // With janaza set, ticks that would open the countdown and the alarm at step 7 open
        // nothing.
        MainActivity.janaza = true;
        tick(600, 300, 7);
        tick(30, 870, 7);
        assertNull("no counter nor alarm before a janaza Asr", next());
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putInt("salat_asr_duration_pref", 10).commit();
        // Even with a 10-minute Asr duration, the janaza Asr is already over at 400 s and gives
        // way to Athkar 4. At 1801 s the stored janaza flag is cleared, and after that the same
        // 400 s shows the ikama again.
        tick(3 * 3600, 400, 8);
        assertEquals("janaza Asr prayer lasts 5 min", 4, opened(Athkar.class).getIntExtra("zekerID", 0));
        tick(3 * 3600, 1801, 8);
        assertFalse(app().getSharedPreferences("MyPrefsjanaza", 0).getBoolean("janaza", true));
        MainActivity.janaza = false;
        tick(3 * 3600, 400, 8);
        assertEquals(app().getString(R.string.aser_title), opened(ikama.class).getStringExtra("salat"));
    }

    @Test
    public void fridayDhuhrSyncedToAsrKeepsTheIkamaItShows() throws Exception {
        start("joumou3a_pref", true, "syncDhohrAsrOptionIkama", true, "syncDhohrAsrOptionAthan", true);
        // Entry 2 of prayerTimesCsv is read as Asr. For both days, the times list must hold Asr -
        // 30 and Asr - 20 but not Asr - 50, and the ikama_dhohr view must show Asr - 20 in
        // LocalTime.toString form.
        org.threeten.bp.LocalTime asr = org.threeten.bp.LocalTime.parse(MainActivity.prayerTimesCsv.get(2));
        for (boolean friday : new boolean[] {false, true}) {
            MainActivity.friday = friday;
            main.getNearestPrayerCsv();
            while (next() != null) ;
            assertTrue(main.times.contains(asr.minusMinutes(30)));
            assertTrue("Dhuhr ikama 20 min before Asr", main.times.contains(asr.minusMinutes(20)));
            assertFalse(main.times.contains(asr.minusMinutes(50)));
            assertEquals(asr.minusMinutes(20).toString(), ((TextView) main.findViewById(R.id.ikama_dhohr)).getText().toString());
        }
    }

    @Test
    public void blackScreensAndTheNightAfterIshaOpenOnceAndClose() throws Exception {
        start("show_hide_screen", true);
        // show_hide_screen opens a black screen 2400 s before the next time in step 4, only once,
        // and closes it at 1700 s.
        tick(2400, 3600, 4);
        ActivityController<blackScreen> black = open(blackScreen.class, opened(blackScreen.class));
        tick(2395, 3605, 4);
        assertNull(next());
        tick(1700, 3700, 4);
        closedByItsBroadcast(black);
        // In step 6 the black screen comes 1505 s (300 + 1205) after the previous time and closes
        // 1700 s before the next.
        tick(3 * 3600, 300 + 1205, 6);
        opened(blackScreen.class);
        tick(1700, 3 * 3600, 6);
        assertTrue(closes().contains("closeBlackScreen"));
        // Past the last time of the day, getCounterPlus gets a midnight next time and an "HH:mm"
        // previous time. Cutting the seconds adds up to 59 s to the elapsed time, so the ticks at
        // 90 s, 400 s and 1600 s open the Isha ikama, then Athkar 4, then a black screen.
        MainActivity.index = 0;
        main.getCounterPlus("24:00:00", at(-90).substring(0, 5));
        assertEquals(app().getString(R.string.isha_title), opened(ikama.class).getStringExtra("salat"));
        assertEquals(app().getString(R.string.moutabaki_sobh), ((TextView) main.findViewById(R.id.txtMoutabaki)).getText().toString());
        main.getCounterPlus("24:00:00", at(-400).substring(0, 5));
        assertEquals(4, opened(Athkar.class).getIntExtra("zekerID", 0));
        assertTrue(closes().contains("closeIkama"));
        main.getCounterPlus("24:00:00", at(-1600).substring(0, 5));
        opened(blackScreen.class);
        assertTrue(closes().contains("closeAthkar"));
    }
}
