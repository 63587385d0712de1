/*
 * Robolectric tests that drive the app's server tasks against the local StandInServer started in
 * setUp. They cover fetching and keeping the mosque ID, search and restore, sync, weather, the
 * update offer and failure cases. Each test changes SharedPreferences, the ANDROID_ID or the
 * static fields FetchWeatherTask.temp/icon and MainActivity.API_URL. It then starts activities
 * through start(), which records their controllers so that tearDown can close them. Background
 * work is waited on with await and settle, which drain the AsyncTask serial executor and then
 * check a condition. setUp must run first: it clears the weather statics that earlier tests in the
 * same JVM may have set.
 */
package com.talralix.salaty_tv;

import static com.talralix.salaty_tv.AppFixture.app;
import static com.talralix.salaty_tv.AppFixture.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.talralix.salaty_tv.utils.FetchVersionTask;
import com.talralix.salaty_tv.utils.FetchWeatherTask;
import com.talralix.salaty_tv.utils.HttpPostTask;
import com.talralix.salaty_tv.utils.Mosque;
import com.talralix.salaty_tv.utils.MosqueGetID;
import com.talralix.salaty_tv.utils.MosqueGetMosqueInfo;
import com.talralix.salaty_tv.utils.MosqueSearchTask;
import java.io.File;
import java.net.BindException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Against the server stand-in: mosque ID, search and restore, sync, weather, update. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-large-land-xhdpi")
public class ServerJobsTest {
    /**
     * Base of the ID request built in registered and of the info-by-ID restore URLs built in the
     * sync and failure tests.
     */
    private static final String API = "https://salaty-api.example/online/api/";
    private static final String SEARCH = "https://mosque-times.example/online/api/api_get_masjid_info_by_id?id=";
    /**
     * The sync POST is built as this prefix, then the ANDROID_ID, then "&&"-joined settings;
     * registered appends both.
     */
    private static final String SYNC = "https://mosque-sync.example/online/api/api.php?data_into=mosques&&android_id=";
    /** A host in no hosts file: the server never answers. */
    private static final String NOWHERE = "https://nowhere.example/online/api/api_get_id?android_id=x";
    /** A 200 answer whose body is not JSON (the stand-in's release file). */
    private static final String NOT_JSON = "https://downloads.example/wp-content/uploads/Salaty_tv_3.3.22-release.apk";
    /** The mosque-name file, spelled as MosqueGetMosqueInfo and sendData spell it. */
    private static final String NAME_FILE = "\u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062d\u062f \u0648 \u0627\u0644\u0645\u062f\u064a\u0646\u0629";
    /**
     * Used for country, governorate and delegation alike, so a search row's place line reads TUNIS
     * + " - " + TUNIS.
     */
    private static final String TUNIS = "تونس";
    /**
     * Each controller built by start, kept so that tearDown can pause, stop and destroy it; JUnit
     * makes a new instance per test, so the list starts empty.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // If the port is already bound, the test goes on against whichever server holds it.
        try {
            StandInServer.start();
        } catch (BindException e) {
            // another sandbox (or JVM) already serves port 443; the update test needs it to be this JVM
        }
        // These statics outlive a test in the same JVM; without the reset, the assertNull checks
        // on temp could see an earlier reading.
        FetchWeatherTask.temp = null;
        FetchWeatherTask.icon = null;
    }

    @After
    public void tearDown() {
        // Destroys in start order, including activities a test started only to follow an intent.
        for (ActivityController<? extends Activity> c : started) c.pause().stop().destroy();
        // Drops the release directory that the update test points the server at, so later tests
        // see the default releases.
        System.clearProperty("standin.releases");
    }

    @Test
    public void addModeAsksTheMosqueIdOnceStoresAndShowsIt() throws Exception {
        // Add mode on: MainActivity asks the server for an ID on start.
        box(true);
        device("box-11");
        MainActivity first = start(MainActivity.class, null);
        await(() -> stored("ID", "masjidID") != null);
        String id = stored("ID", "masjidID");
        String shown = first.getString(R.string.masjid_id_format, id);
        assertEquals(shown, text(first, R.id.masjidID));

        // Second start: the stored ID at once and no request (on this new device ID the stand-in would give another).
        device("box-11-again");
        MainActivity second = start(MainActivity.class, null);
        assertEquals(shown, text(second, R.id.masjidID));
        // Gives any request the second start might have queued time to finish, so the equality
        // below would catch an overwrite.
        settle();
        assertEquals(id, stored("ID", "masjidID"));
        assertEquals(shown, text(second, R.id.masjidID));
    }

    @Test
    public void searchFindsTheMosqueAndPickingItRestoresItsSettings() throws Exception {
        String name = "جامع الزيتونة";
        // The name is URL-encoded because it is non-ASCII; the keys follow the ones the sync POST
        // sends, e.g. background_id=5 later shows up as theme 5.
        String id = registered("box-12", "&&masjid_name=" + URLEncoder.encode(name, StandardCharsets.UTF_8)
                + "&&country=" + TUNIS + "&&gouvernorate=" + TUNIS + "&&delegation=" + TUNIS
                + "&&latitude=36.800&&longitude=10.183&&background_id=5&&calPrefApp=1");
        // Options the mosque has off, on here before the restore.
        prefs().edit().putBoolean("cal_pref_csv_meteo", true).putBoolean("syncSobihOption", true).putBoolean("announce_pref", true).commit();
        searchActivity search = searchScreen();
        submit(search, id);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Waits until exactly one result is in the adapter.
        await(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out at the configured 960x540 makes the RecyclerView bind its first
        // row, so getChildAt(0) is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 960, 540);
        View row = list.getChildAt(0);
        assertEquals(name, text(row, R.id.mosqueTextView));
        assertEquals(TUNIS + " - " + TUNIS, text(row, R.id.no_results_text));

        // Picking the row starts the restore; the name landing in NAME_FILE marks that it
        // finished.
        row.performClick();
        await(() -> name.equals(stored(NAME_FILE, "masjid")));
        assertEquals(TUNIS, stored("delegation", "delegation"));
        assertEquals("36.800", stored("latitude", "latitude"));
        // background_id=5 from the synced settings ends up as the "theme" int in the "Default"
        // file.
        assertEquals(5, app().getSharedPreferences("Default", 0).getInt("theme", -1));
        assertTrue(prefs().getBoolean("cal_pref_app", false));
        // These three were set true just before; the restore turns them off because the mosque's
        // settings have them off.
        assertFalse(prefs().getBoolean("cal_pref_csv_meteo", true));
        assertFalse(prefs().getBoolean("syncSobihOption", true));
        assertFalse(prefs().getBoolean("announce_pref", true));
        // The restore asks for a MainActivity start; opening that intent checks the restored name
        // reaches the screen.
        Intent restart = shadowOf(search).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, restart);
        await(() -> name.equals(text(main, R.id.masjid_name)));
    }

    @Test
    public void syncSendsTheBoxSettingsSoThatARestoreReturnsThem() throws Exception {
        box(true);
        // Values set before the first start, so that the sync after 30 s sends 45, theme 7 and
        // this name.
        prefs().edit().putInt("minDhor", 45).commit();
        app().getSharedPreferences("Default", 0).edit().putInt("theme", 7).commit();
        app().getSharedPreferences(NAME_FILE, 0).edit().putString("masjid", "مسجد النور").commit();
        device("box-13");
        start(MainActivity.class, null);
        await(() -> stored("ID", "masjidID") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the 30-s sync

        // Changed on the box after the sync; the restore (queued after the sync's requests) brings the synced values back.
        prefs().edit().putInt("minDhor", 30).commit();
        app().getSharedPreferences("Default", 0).edit().putInt("theme", 0).commit();
        app().getSharedPreferences(NAME_FILE, 0).edit().putString("masjid", "x").commit();
        // Restores by ID straight from the API, without the search screen.
        new MosqueGetMosqueInfo(app(), API + "api_get_masjid_info_by_id?id=" + stored("ID", "masjidID")).execute();
        await(() -> "مسجد النور".equals(stored(NAME_FILE, "masjid")));
        // 7 and 45 come back although the box was set to 0 and 30, so they can only come from the
        // synced copy.
        assertEquals(7, app().getSharedPreferences("Default", 0).getInt("theme", -1));
        assertEquals(45, prefs().getInt("minDhor", -1));
        assertEquals(TUNIS, stored("delegation", "delegation"));
    }

    @Test
    public void weatherShowsTheReadingForTheStoredPlaceUntilSwitchedOff() throws Exception {
        // Not in add mode, so no ID request is involved.
        box(false);
        prefs().edit().putBoolean("weather_pref", true).putBoolean("online_pref", true).commit();
        MainActivity main = start(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // first weather pass asks
        // The reading arrives on a background task, so the await drains the executor until temp is
        // set.
        await(() -> FetchWeatherTask.temp != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the next one shows it
        TextView temp = main.findViewById(R.id.temp);
        assertEquals("22°", temp.getText().toString()); // weather.csv: Tunis 21.6, 01d
        assertEquals(R.drawable.t01d, shadowOf(main.findViewById(R.id.tempIcon).getBackground()).getCreatedFromResId());

        temp.performClick(); // weather off on the main screen
        settle(); // a request already under way may still answer
        // Cleared after settle, so from here only a new weather pass could set it again.
        FetchWeatherTask.temp = null;
        Thread.sleep(1200); // the 1-s tick reads weather_pref again
        idle();
        // Six seconds cover two more 3-s weather passes; with weather still on, either would set
        // temp again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        settle();
        assertNull(FetchWeatherTask.temp);
        assertEquals(View.GONE, temp.getVisibility());
    }

    @Test
    public void aNewerReleaseIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // A release newer than the one the server holds by default; the system property below
        // points the server at this directory.
        File releases = Files.createTempDirectory("releases").toFile();
        File newer = new File(releases, "Salaty_tv_3.3.23-release.apk");
        Files.writeString(newer.toPath(), "apk 3.3.23");
        // deleteOnExit removes in reverse order of registration, so the file is deleted before its
        // directory, which must be empty to go.
        releases.deleteOnExit();
        newer.deleteOnExit();
        System.setProperty("standin.releases", releases.getPath());
        box(false);
        // Lets the package manager report that this app may request package installs.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = start(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the update check
        // showing(null) holds for any dialog that is showing, i.e. the update offer.
        await(() -> showing(null));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.title_update_version), shadowOf(offer).getTitle().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The next dialog must differ from the offer and not be the download's ProgressDialog, so
        // it is the install prompt that follows the download.
        await(() -> showing(offer) && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.installRequest), shadowOf(install).getMessage().toString());
        // The downloaded file must sit under the app's external files dir in Salaty, with the
        // content the server served.
        File apk = new File(main.getExternalFilesDir(null), "Salaty/Salaty_tv_3.3.23-release.apk");
        assertEquals("apk 3.3.23", Files.readString(apk.toPath()));

        install.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The install hands the APK to the installer as a content URI from the app's FileProvider,
        // with read permission granted.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.android.package-archive", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.talralix.salaty_tv.fileprovider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void tasksGiveNothingWhenTheServerDoesNotAnswerOrAnswersNoJsonOrNoNewerRelease() throws Exception {
        // Each task is run twice: once against a host that never answers, once against a 200
        // answer whose body is not JSON.
        for (String url : new String[] {NOWHERE, NOT_JSON}) {
            Exception[] error = new Exception[1];
            // A completed callback fails the test; the error callback records the exception so the
            // await can see it.
            new MosqueGetID(app(), url, new MosqueGetID.MosqueGetIDListener() {
                public void onMosqueGetIDComplete(String result) { throw new AssertionError(result); }
                public void onMosqueGetIDError(Exception e) { error[0] = e; }
            }).execute();
            List<List<Mosque>> found = new ArrayList<>();
            new MosqueSearchTask(found::add).execute(url);
            // FetchWeatherTask is given no URL, so the static API_URL is set to the failing one
            // before it runs.
            MainActivity.API_URL = url;
            new FetchWeatherTask().execute();
            new FetchVersionTask(app(), url).execute();
            // The ID task must report an error and the search must deliver exactly one result
            // list, which must be empty.
            await(() -> error[0] != null && found.size() == 1);
            settle();
            assertNull(stored("ID", "masjidID"));
            assertTrue(found.get(0).isEmpty());
            assertNull(FetchWeatherTask.temp);
        }
        // Stored first, so the two failed restores below can be seen to leave it unchanged.
        app().getSharedPreferences(NAME_FILE, 0).edit().putString("masjid", "مسجد النور").commit();
        new MosqueGetMosqueInfo(app(), NOWHERE).execute(); // nothing stored, no restart
        new MosqueGetMosqueInfo(app(), NOT_JSON).execute(); // likewise: the stored settings stay
        new FetchVersionTask(app(), API + "version_api.php").execute(); // the stand-in holds 3.3.22 only
        settle();
        assertEquals("مسجد النور", stored(NAME_FILE, "masjid"));
        // Checks that no activity start was asked for.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void searchRefusesAnEmptyFieldAndShowsNoResultForAnUnknownId() throws Exception {
        searchActivity search = searchScreen();
        TextView message = search.findViewById(R.id.no_results_text);
        // An empty query is refused at once: no progress bar and no message appear.
        submit(search, "");
        settle();
        assertEquals(View.GONE, message.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.progressBar).getVisibility());

        // A well-formed but unregistered ID: the search answers, and the message shows while the
        // list stays hidden.
        submit(search, "987654321");
        await(() -> search.getString(R.string.no_mosque_found).equals(message.getText().toString()));
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void weatherWithNoPlaceStoredShowsNothing() throws Exception {
        box(false);
        // With both place files empty, the weather URL holds no coordinates.
        app().getSharedPreferences("latitude", 0).edit().clear().commit();
        app().getSharedPreferences("longitude", 0).edit().clear().commit();
        prefs().edit().putBoolean("weather_pref", true).commit();
        MainActivity main = start(MainActivity.class, null);
        // With no place stored, the URL carries the words latitude and longitude where numbers
        // would go.
        assertTrue(MainActivity.API_URL.contains("lat=latitude&&lon=longitude"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        settle();
        assertNull(FetchWeatherTask.temp);
        assertEquals(View.GONE, main.findViewById(R.id.temp).getVisibility());
    }

    /** A TV box past its first run, in Tunis; in add mode or not. */
    private static void box(boolean addMode) {
        AppFixture.installed(0);
        AppFixture.place(TUNIS, TUNIS, TUNIS, "36.800", "10.183");
        prefs().edit().putBoolean("MY_PREFS_ADD_MASJID", addMode).commit();
    }

    private static void device(String androidId) {
        // Sets the ANDROID_ID that the app reads from Settings.Secure when it builds its ID and
        // sync requests.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    /** The ID of a mosque synced from another box with these settings (as sendData and MosqueGetID send them). */
    private static String registered(String androidId, String settings) throws Exception {
        device(androidId);
        // The sync registers the mosque on the server; the ID request with the same ID as
        // old_android_id then returns its number.
        new HttpPostTask(SYNC + androidId + settings).execute();
        new MosqueGetID(app(), API + "api_get_id?android_id=" + androidId + "&old_android_id=" + androidId, null).execute();
        await(() -> stored("ID", "masjidID") != null);
        String id = stored("ID", "masjidID");
        // The ID file is cleared, so the calling test starts with no stored ID and the value is
        // known only from the return.
        app().getSharedPreferences("ID", 0).edit().clear().commit();
        return id;
    }

    /** The search screen as the first-run screen opens it for a restore. */
    private searchActivity searchScreen() {
        firstActivity first = start(firstActivity.class, null);
        // The restore button asks for the search screen; its intent is taken from the shadow and
        // opened through start.
        first.findViewById(R.id.btnRestMasjid).performClick();
        return start(searchActivity.class, shadowOf(first).getNextStartedActivity());
    }

    /** Types into the search field and presses the remote's enter. */
    private static void submit(searchActivity search, String query) {
        // search_src_text is the text field inside the SearchView.
        TextView field = search.findViewById(R.id.searchMasjid).findViewById(R.id.search_src_text);
        field.setText(query);
        // IME_ACTION_SEARCH is what the remote's enter sends to the field.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start, postCreate and resume and makes the activity visible.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    private static boolean showing(AlertDialog not) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Only a showing dialog counts, and never the one passed in, so a caller can wait for the
        // next dialog.
        return d != null && d != not && d.isShowing();
    }

    /** Waits (5 s at most) for the AsyncTasks queued so far and the main looper, until done holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // One deadline for the whole wait, however many rounds it takes.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            CountDownLatch ran = new CountDownLatch(1);
            // The serial executor runs tasks in order, so this marker counts down only after every
            // task queued before it has run.
            AsyncTask.SERIAL_EXECUTOR.execute(ran::countDown);
            // Fails if the earlier tasks take more than 5 s, e.g. a request that hangs.
            assertTrue("tasks still running", ran.await(5, TimeUnit.SECONDS));
            idle();
            if (done.getAsBoolean()) return;
            // Checked only after a false condition, so a condition met at the last round still
            // passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Lets tasks started by other tasks' results run too. */
    private static void settle() throws InterruptedException {
        // Three rounds: a result that queues a new task gets it run in the next round, and so on
        // two levels deep.
        for (int i = 0; i < 3; i++) await(() -> true);
    }

    private static SharedPreferences prefs() { return PreferenceManager.getDefaultSharedPreferences(app()); }

    /**
     * Null when the key is absent, which the tests use to mean nothing was stored.
     */
    private static String stored(String file, String key) { return app().getSharedPreferences(file, 0).getString(key, null); }

    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }
}
