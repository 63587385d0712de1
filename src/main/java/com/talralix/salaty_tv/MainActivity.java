package com.talralix.salaty_tv;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.opencsv.CSVWriter;
import com.skyfishjy.library.RippleBackground;
import com.talralix.salaty_tv.utils.ApplicationUtils;
import com.talralix.salaty_tv.utils.DeviceIdManager;
import com.talralix.salaty_tv.utils.FetchVersionTask;
import com.talralix.salaty_tv.utils.FetchWeatherTask;
import com.talralix.salaty_tv.utils.HttpPostTask;
import com.talralix.salaty_tv.utils.MosqueGetID;
import com.talralix.salaty_tv.utils.MosqueGetMosqueInfo;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import net.time4j.PlainDate;
import net.time4j.android.ApplicationStarter;
import net.time4j.calendar.HijriCalendar;
import net.time4j.engine.CalendarDays;
import net.time4j.format.expert.ChronoFormatter;
import net.time4j.format.expert.PatternType;
import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.lang3.StringUtils;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import static com.talralix.salaty_tv.utils.ApplicationUtils.cleanTime;

/**
 * Main screen of the app. It receives drawer menu selections, mosque ID lookup results and time
 * ticks from TimeService, and keeps most of its settings in public static fields so that other
 * classes can read and write them without holding a reference to this activity.
 *
 * Main screen. onCreate reads every display preference into static fields, picks the prayer-time
 * source for the country, and starts the periodic weather, data and Ramadan-countdown checks. The
 * static fields are set here on each creation, so any code that reads them only sees current
 * values after this activity has been created.
 *
 * Main screen: builds the day's prayer and ikama times from preferences and prayerTimes, fills the
 * table, and drives the countdown to the next entry.
 *
 * Screen that shows the day's prayer times. Locations, offsets, display choices and alarm flags
 * live in static fields shared with other screens, so a change made elsewhere shows up on the next
 * recalculation here.
 *
 * Prayer times and option flags are static, so every instance and every screen in the process
 * shares them. They must be set before any handler here reads them.
 *
 * Activity that also receives mosque-ID and time callbacks. The static fields below are shared
 * across instances and are read elsewhere without an activity reference.
 *
 * Main screen activity. It also hosts the menu, the mosque ID callback and the time listener. The
 * handlers and timers declared below are all stopped in onDestroy.
 *
 * Main screen. It receives clock ticks from TimeService and the mosque ID from MosqueGetID, and it
 * hosts one time-picker dialog per prayer. Every picker edits the shared prayerTimesCsv row and
 * rewrites the month file.
 *
 * @noinspection All
 * @noinspection IfCanBeSwitch
 */
@SuppressWarnings("deprecation")
@SuppressLint("all")
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {

    public static final String EXTRA_MESSAGE = "com.example.salaty_tv.MESSAGE";
    public static final String MY_PREFS_VERSION_NAME = "3.2";
    public static final String My_PREFS_ATHKAR_SECONDS = "10";
    public static final String My_PREFS_MASJIDNAMESIZE = "40";
    public static final Boolean MY_PREFS_ADD_MASJID = false;
    /**
     * MY_PREFS_RESTORE_MASJID and MY_PREFS_SEARCH_MASJID are chained from MY_PREFS_ADD_MASJID, so
     * all three are false. Many flags below are initialised from MY_PREFS_SEARCH_MASJID, which
     * means changing MY_PREFS_ADD_MASJID would also flip every one of those defaults.
     */
    public static final Boolean MY_PREFS_RESTORE_MASJID = MY_PREFS_ADD_MASJID;
    public static final Boolean MY_PREFS_SEARCH_MASJID = MY_PREFS_RESTORE_MASJID;
    public static final String MY_PREFS_MASJID = "\u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062d\u062f \u0648 \u0627\u0644\u0645\u062f\u064a\u0646\u0629";
    public static final String MY_PREFS_MASJID_ID = "ID";
    public static final String MY_PREFS_SOBH_NAME = "الصبح";
    /**
     * Some of these string constants serve as preference keys and others as default values, so a
     * constant's name does not tell you which role it plays.
     */
    public static final String MY_PREFS_DHOHR = "MyPrefsDhohr";
    public static final String MY_PREFS_ASR = "MyPrefsAsr";
    public static final String MY_PREFS_MAGHREB = "MyPrefsMaghreb";
    public static final String MY_PREFS_ISHA = "MyPrefsIsha";
    public static final String MY_PREFS_SOBH = "MyPrefsSobh";
    public static final String My_PREFS_JOUMOU3A = "MyPrefsJoumou3a";
    public static final String My_PREFS_JOUMOU3AIKAMA = "MyPrefsJoumou3aIKAMA";
    public static final String My_PREFS_JANAZA = "MyPrefsjanaza";
    public static final String My_PREFS_HIJRI = "MyPrefsHijri";
    /**
     * This constant is null. Any code that passes it as a key or concatenates it has to allow for
     * null.
     */
    public static final String My_PREFS_MOSQUE_IMAGE_PATH = null;
    public static final String MY_PREFS_latitude = "latitude";
    public static final String MY_PREFS_longitude = "longitude";
    public static final String MY_PREFS_SOBH_PRAYER = "MyPrefsSobhPrayer";
    public static final String MY_PREFS_DHOHR_PRAYER = "MyPrefsDhohrPrayer";
    public static final String MY_PREFS_ASR_PRAYER = "MyPrefsAsrPrayer";
    public static final String MY_PREFS_MAGHREB_PRAYER = "MyPrefsMaghrebPrayer";
    public static final String MY_PREFS_ISHA_PRAYER = "MyPrefsIshaPrayer";
    public static final String MY_PREFS_CHOUROUK_TIME = "MyPrefsChouroukTime";
    public static final String My_PREFS_THEME = "Default";
    /**
     * My_PREFS_DHOHR_ATHAN and My_PREFS_ISHA_ATHAN have the same values as MY_PREFS_DHOHR and
     * MY_PREFS_ISHA. If they are used as keys, each pair reads and writes the same stored entry.
     */
    public static final String My_PREFS_DHOHR_ATHAN = "MyPrefsDhohr";
    public static final String My_PREFS_ISHA_ATHAN = "MyPrefsIsha";
    public static final String My_PREFS_DEVICE_ORIENTATION = "إتجاه الجهاز";
    public static final String My_PREFS_DEVICE_TYPE = "isBoxAndoid";
    public static final String My_PREFS_txtLoopAthkarSize = "40";
    public static final String My_PREFS_THEME_ANNONCE = "Default";
    public static final String My_PREFS_MINUTESCOUNTERTEXTSIZE = "350";
    public static final String My_PREFS_MINUTESCOUNTERTEXTSIZEBOX = "450";
    public static final String My_PREFS_THEME_ATHKAR = "Default";
    /**
     * This value is a colour string in #AARRGGBB form: alpha B3, which is 179 of 255 (about 70%
     * opaque), with red FF, green 00 and blue 17.
     */
    public static final String My_PREFS_ACTIVE_LAYOUT = "#B3FF0017";
    public static final String ACTION_DATE_TIME_CHANGED = "Date_and_time_change_listener";
    public static String API_URL;
    public static String API_URL_version;
    public static int colorActive;
    public static String HijriDay;
    public static String HijriMonth;
    public static String HijriNextDay;
    public static String HijriNextDayMonth;
    public static String HijriYear;
    public static int[] images;
    public static int zekerID;
    public static int imagesIndex = 0;
    public static boolean NewHijriYear = false;
    public static boolean Aiddays = false;
    public static boolean searchMasjid = false;
    public static ArrayList<String> prayerTimes;
    public static ArrayList<String> prayerTimes12;
    public static SpannableString spannableString;
    /**
     * The offset fields start at 0 because they are static ints with no initialiser, so no shift
     * applies until something assigns them.
     */
    public static int OffestSobih, OffestSunrise, OffestDhor, OffestAsr, OffestMagreb, OffestIsha, OffestSunset;
    public static int My_PREFS_OFFSETFajr, My_PREFS_OFFSETSunrise, My_PREFS_OFFSETDhuhr, My_PREFS_OFFSETAsr, My_PREFS_OFFSETMaghrib, My_PREFS_OFFSETIsha, My_PREFS_OFFSETSunset;
    public static SpannableString spannableStringTimeSeconds;
    public static int maxDhor, minDhor, maxAsr, minAsr, maxMagreb, minMagreb, maxIsha, minIsha, maxSobih, minSobih, minJoumou3a, maxJoumou3a;
    /**
     * Boolean wrapper fields that are left without an initialiser start as null rather than false.
     * Auto-unboxing one of them before it is assigned throws a NullPointerException. The fields
     * initialised from MY_PREFS_SEARCH_MASJID do not have this problem.
     */
    public static Boolean announce_pref = MY_PREFS_SEARCH_MASJID;
    public static Boolean announce_pref_list = MY_PREFS_SEARCH_MASJID;
    public static String txt_Announce_pref;
    public static String txt_Announce_pref_list;
    public static String time_Announce_pref;
    public static String timeOne_Announce_pref;
    public static boolean enable_Announce_day_pref;
    public static boolean enable_Announce_time_pref;
    public static boolean enable_PrayersBigAthkar_pref;
    public static String day_Announce_pref;
    public static String text_Announce_pref_zakat;
    public static boolean enable_Announce_zakat_pref;
    public static String fontPref;
    public static String fontPrefBigAthkar;
    public static String event_Announce_pref;
    public static String version_name;
    public static boolean AutoLunch_pref = true;
    public static String time;
    public static Timestamp timestamp;
    static String picturePath;
    static File filepicturePath;

    public static boolean My_PREFS_ENABLE_JUMU3AHADITH = false;
    /**
     * These sync options all default to 1800. The unit is not shown here.
     */
    public static int My_PREFS_SYNCDHOHROPTION = 1800;
    public static int My_PREFS_SYNCSOBIHOPTION = 1800;
    public static int My_PREFS_SYNCASROPTION = 1800;
    public static int My_PREFS_SYNCMAGHREBOPTION = 1800;
    public static int My_PREFS_SYNCISHAOPTION = 1800;
    public static int My_PREFS_ATHANDURATION;
    public static int My_PREFS_IKAMADURATION;
    public static int My_PREFS_ATHKARAFTERATHANDURATION;
    public static int My_PREFS_ATHKARAFTERSALATDURATION;
    public static int My_PREFS_IKAMAJUMUADURATION;
    /**
     * These primitive flags default to false until they are assigned.
     */
    public static boolean athan, athan_tite_sound, ikama_tite_sound ,ikama_tite_sound_60, athkar_out_salat_pref_announce, restoreMasjid, addMasjid, Bigathkar_between_salates_pref, ikama_black_screen, ikama_2;
    /**
     * IkamaFull has no initialiser, so it is null until set and must be assigned before it is
     * unboxed.
     */
    public static Boolean IkamaFull;
    public static boolean athan_sound = false;
    public static boolean time_in_black_screen_ikama = false;
    public static String amPmIndicatorr;
    public static String nextPrayerTimerr;
    /**
     * Indexes 0 and 1 are read as the sobh and dhohr prayer times, so the list must hold at least
     * two entries before those update handlers run.
     *
     * Holds six "HH:MM" strings for the searched date, in the order fajr, dhuhr, asr, maghrib,
     * isha, lever. It stays null until the first match.
     *
     * Both lists are static, so they are shared across all instances of this activity. They are
     * replaced only when a matching date record is found.
     */
    public static ArrayList<String> prayerTimesCsv;
    /**
     * Same layout as prayerTimesCsv, filled by getPrayerTimesCSVMETEOTomorrow.
     *
     * Holds the next day's times as "HH:mm" strings. Index order is Fajr, Dohr, Asr, Maghrib, Isha,
     * with sunrise appended as a sixth entry for every country except Tunisia. It is only replaced
     * when a matching CSV row is found, so with no match it keeps whatever the previous lookup left
     * there.
     */
    public static ArrayList<String> prayerTimesCsvTomorrow;
    /**
     * Same layout as prayerTimesCsv, filled by getPrayerTimesCSVMETEONextJumou3a.
     */
    public static ArrayList<String> prayerTimesCsvNextjoumou3a;
    /**
     * ceiling, first, last and lower use org.threeten.bp.LocalTime, not java.time. Values from
     * java.time cannot be mixed with them without conversion.
     */
    public static LocalTime ceiling, first, last, lower;
    public static int preferenceDhohrAsrValue, preferenceJumuaAsrValue;
    public static String aidTime;
    public static String ikamaAsrSynch;
    public String imsaakTime;
    private String time1224;
    /*
    Big Athkar Variables
     */
    public static int BigtimeBetweenAthkar;
    public static int timeBetweenAthkarAfterSalat;
    public static String gerorgionDate;
    public static String hijriDate;
    public static String monthDay, monthDayNew;
    public static String monthFull;
    public static String monthFullNextDay;
    public static String monthFullNextjoumou3a;
    public static String txtMoutabakii;
    public static String moutabakiCounter = null;
    public static Boolean BigAthkarCondition;
    /**
     * Boxed Boolean: overrideFonts unboxes it, so it must be assigned before that call or it
     * throws NullPointerException.
     */
    public static Boolean isPortrait, isLandscape;
    public static Boolean AthkarLoopCondition = MY_PREFS_SEARCH_MASJID;
    //Changables Values
    public static Boolean BigAthkarIsSetting = MY_PREFS_SEARCH_MASJID;
    public static String time24NS;
    public static String time12NS;
    public static Boolean calPrefTable, calPrefCsvAffRel, calPrefCsvMeteo, calPrefApp;
    public static Boolean checkUpdates = MY_PREFS_SEARCH_MASJID;
    public static Boolean online_pref;
    public static String API_URL_ID = "";
    public static String amPmIndicatorrFull = null;
    public static NavigationView navigationView;
    public static boolean isFirstTimeOnline, isFirstTimeMarquee;
    public static int orientationMode;
    public static boolean deviceDisplayTypePrefered;
    /**
     * Only logged here, not used to choose the file. The same CSV is read whatever its value.
     */
    public static int currentYear;
    /**
     * Only fontChoiceBigAthkar gets the initialiser. fontChoice is declared in the same statement
     * but starts as null.
     */
    public static Boolean fontChoice, fontChoiceBigAthkar = MY_PREFS_SEARCH_MASJID;
    /**
     * REQUEST_IMAGE_SELECT and REQUEST_INSTALL_PACKAGES_PERMISSION_CODE share the value 1001. A
     * result or permission handler therefore cannot tell the two requests apart by code alone.
     */
    private static final int REQUEST_IMAGE_SELECT = 1001;
    private static final int REQUEST_INSTALL_PACKAGES_PERMISSION_CODE = 1001;
    public static boolean sunday, wednesday, syamYawmArafah, SyamYawmAshoora, SyamMonday, SyamThursday;
    public static boolean friday, saturday;
    public static int imsaak_pref_time = 10;
    /**
     * Starts from another static flag rather than from its own stored preference. Egypt's time
     * zone choice in both prayer-time methods depends on this value.
     *
     * Initialized from MY_PREFS_SEARCH_MASJID, so its starting value is whatever that constant
     * holds; it selects Cairo over Riyadh for Egypt in the zone switch below.
     */
    public static Boolean daylight_saving_time = MY_PREFS_SEARCH_MASJID;
    public static Boolean weatherOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean athkarAfterSalatOption = true;
    public static Boolean athkarAthanOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean morning_evening_pref = MY_PREFS_SEARCH_MASJID;
    public static Boolean athkarOption = MY_PREFS_SEARCH_MASJID;
    /**
     * Read as !Joumou3IsNotActive whenever friday is true, so it must be non-null by then. When
     * friday is false, the && stops before it is read.
     */
    public static Boolean Joumou3IsNotActive = MY_PREFS_SEARCH_MASJID;
    public static Boolean joumou3a_pref_cancel_all = MY_PREFS_SEARCH_MASJID;
    public static Boolean counter_cancel_pref = MY_PREFS_SEARCH_MASJID;
    public static Boolean ikama_cancel_pref = MY_PREFS_SEARCH_MASJID;
    public static Boolean joumou3a_black_screen = MY_PREFS_SEARCH_MASJID;
    public static Boolean show_hide_screen = MY_PREFS_SEARCH_MASJID;
    public static Boolean IkamaFullMinutes = MY_PREFS_SEARCH_MASJID;
    public static Boolean time_in_black_screen = true;
    public static Boolean Ramadancountdown_pref;
    /**
     * Unboxed in ikamaSobhUpdateTime, so it must be non-null before that handler fires.
     */
    public static Boolean syncSobihOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean FixAthanDhohrOption = MY_PREFS_SEARCH_MASJID;
    /**
     * This and syncDhohrAsrOptionIkama are unboxed in ikamaDhohrUpdateTime, so both must be
     * non-null before it runs.
     */
    public static Boolean FixDhohrIkamaOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean syncAsrOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean syncMaghrebOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean syncIshaOption = MY_PREFS_SEARCH_MASJID;
    public static boolean syncDhohrAsrOptionAthan = false;
    public static Boolean syncDhohrAsrOptionIkama = MY_PREFS_SEARCH_MASJID;
    public static Boolean syncJumuaDhohrOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean syncNextJumuaDhohrOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean syncJumuaAsrOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean syncMaghrebIshaOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean athkarAfterSalat = MY_PREFS_SEARCH_MASJID;
    public static boolean playAthanAlarm = true;
    /**
     * REQUEST_CODE_PREFERENCES is 1, which is distinct from the other request codes.
     */
    private static final int REQUEST_CODE_PREFERENCES = 1;
    private static final int REQUEST_CODE_DRAW_OVER_OTHER_APPS = 123;
    /**
     * The threshold is 60 * 1000 = 60,000 ms. The product is computed in int and then widened to
     * long, which cannot overflow at this size.
     */
    private static final long TIME_THRESHOLD = 60 * 1000; // 1 minute
    private DrawerLayout drawer;
    /**
     * This is a key name for storing when the device clock was last changed, not the timestamp
     * itself.
     */
    private static final String LAST_TIME_DEVICE_TIME_CHANGED_KEY = "last_time_device_time_changed";
    /**
     * The pattern "HH:mm" gives 24-hour time with zero padding. For example, 1:05 pm formats as
     * "13:05".
     */
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm");
    /**
     * Sent as the "dhor" extra in place of the on-screen dhohr time on Fridays while Friday prayer
     * is active. It must hold a value by then or the extra will be null.
     */
    public String chouroukTime, dhorAthan, idMasjid, joumou3a, joumou3aIKAMA, preferenceSobihValue, preferenceDhohrValue, preferenceAsrValue, preferenceMaghrebValue, preferenceIshaValue, maghreb_isha_key_athan;
    public String themeName, hexColorActive;
    /**
     * Tap counters that exist per instance only. A recreated activity starts them again from 0,
     * although scrolltext saves its own value.
     */
    int clickedSobih, clicked, clickedDhor, clickedAsr, clickedMagreb, clickedIsha, clickedSunrise, clickedAnnounce;
    boolean isGulfCountry;
    public String message;
    private TextView currentTimeTextView, masjidID;
    public static String DeviceType;
    LinearLayout main_layout;
    public String[] annonceTexts;
    RippleBackground rippleBackground;
    View blackOverlay;
    public Calendar cal;
    public static int zekerIDD = 1;
    MediaPlayer mediaPlayer;
    public ImageView humburger;
    public ImageView online;
    public TextView sobh, dhohr, isha, magreb, nextPrayer, txtTemp;
    public ImageView tempIcon;
    public ImageView flag;
    /**
     * Two clicks count as a double click when they are at most 300 ms apart, measured against
     * lastClickTime.
     */
    private static final long DOUBLE_CLICK_TIME_DELTA = 300; // في ملي ثانية (يمكنك تعديلها حسب الحاجة)
    public MediaPlayer player;
    // Create the Handler object (on the main thread)
    /**
     * All of these handlers are bound to the main looper, so any runnable posted through them runs
     * on the UI thread and may touch views directly. Long-running work posted here would freeze
     * the screen.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Handler handlerupdateWeather = new Handler(Looper.getMainLooper());
    private final Handler handlerupdateData = new Handler(Looper.getMainLooper());
    private final Handler handlerRamadancountdown = new Handler(Looper.getMainLooper());
    private final Handler handlerathkar_loop = new Handler(Looper.getMainLooper());
    private final Handler handlerbig_athkar_loop = new Handler(Looper.getMainLooper());
    private TimeService timeService;
    /**
     * A TreeSet keeps its times sorted and drops duplicates, so two prayers that fall at the same
     * minute occupy a single entry. Lookups such as ceiling and lower depend on that ordering.
     */
    TreeSet<LocalTime> times;
    TreeSet<LocalTime> timesFullIkama;
    /**
     * lastCheck is final and null, so it always stays null.
     */
    private final LocalDate lastCheck = null;
    public long elapsed, elapsed2, elapsed3;
    public static boolean shouldStopBigathkarloop = false;
    private StartActivityOnBootReceiver timeDateChangeReceiver;
    public static boolean shouldExit = false;
    /**
     * There is one black-screen flag for each prayer bound, each with its own max and min variant,
     * plus general and Joumou3a flags. This lets each window apply its overlay only once.
     */
    private boolean isBlackScreenApplied, isBlackScreenAppliedJoumou3a, isBlackScreenAppliedmaxMagreb, isBlackScreenAppliedminMagreb, isBlackScreenAppliedmaxSobih, isBlackScreenAppliedminSobih, isBlackScreenAppliedminAsr, isBlackScreenAppliedmaxAsr, isBlackScreenAppliedmaxDhor, isBlackScreenAppliedminDhor, isBlackScreenAppliedminIsha, isBlackScreenAppliedmaxIsha, isBlackScreenAppliedminJoumou3a, isBlackScreenAppliedmaxJoumou3a ;
    /**
     * hcal uses the Time4J Hijri calendar, which is separate from the java.time and threetenbp
     * date types used elsewhere.
     */
    private HijriCalendar hcal;
    private AlertDialog exitDialog;

    private final String correctPassword = "1234";
    private final Timer timer = new Timer("Start Work");
    private final Timer t = new Timer("Start Time");
    public String sobih_name = "";

    private final Runnable updateWeatherRunnable = new Runnable() {
        @Override
        public void run() {
            if (weatherOption && ApplicationUtils.isOnline(getApplicationContext())) {
                findViewById(R.id.frontLine).setVisibility(View.VISIBLE);
                FetchWeatherTask task = new FetchWeatherTask();
                task.execute();
                // Reads the temperature left by an earlier fetch, since the task just started may
                // not have finished yet; the first pass after going online can therefore skip the
                // icon until a later 3-second tick.
                if (FetchWeatherTask.temp != null) {
                    tempIcon();
                }
            } else {
                findViewById(R.id.temp).setVisibility(View.GONE);
                findViewById(R.id.tempIcon).setVisibility(View.GONE);
                findViewById(R.id.frontLine).setVisibility(View.GONE);
                online = findViewById(R.id.online);
                // Ajuster la marge start de l'ImageView en code (dp -> px)
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) online.getLayoutParams();
                int marginEndInDp = 36;
                float scale2 = online.getContext().getResources().getDisplayMetrics().density;
                // Rounds the dp-to-px conversion to the nearest pixel; for example, 36 dp at
                // density 2.0 gives 72.5, which truncates to 72 px, and at density 1.5 gives 54.5,
                // which becomes 54 px.
                int marginEndInPx = (int) ((marginEndInDp * scale2) + 0.5f);
                params.setMarginStart(marginEndInPx);
                online.setLayoutParams(params);
            }
            // Reschedules itself every 3 seconds on the main looper in both branches, so the
            // runnable keeps running until its callbacks are removed from handlerupdateWeather.
            handlerupdateWeather.postDelayed(this, 3000);
        }
    };
    // Athan durations in seconds for the fajr prayer and for the other prayers
    int athanNormal = 180;
    int athanFajr = 180;
    private boolean AdminAccess = false;
    private long lastClickTime = 0;
    private boolean doubleBackToExitPressedOnce = false;
    private boolean isDisplayingHijriDate = true;
    private final Runnable checkRamadancountdown = new Runnable() {
        @Override
        public void run() {
            Locale arabicLocale = new Locale("ar", "TN");
            // Changes the process-wide default locale on every tick, which affects every later
            // call that relies on Locale.getDefault(), not only this formatter.
            Locale.setDefault(arabicLocale);

            ChronoFormatter<HijriCalendar> arabicNumericHijri = ChronoFormatter.setUp(HijriCalendar.family(), Locale.getDefault())
                    .addPattern("dd MMM yyyy", PatternType.CLDR)
                    .build()
                    .withCalendarVariant("islamic-umalqura");
            TextView tvHijriDate = findViewById(R.id.HijriDDD);

            // The flag alternates on each 10-second tick: one tick shows the formatted Hijri date,
            // the next shows the Ramadan countdown, so each view stays up for 10 seconds.
            if (!isDisplayingHijriDate) {
                hijriDate = arabicNumericHijri.format(hcal) + getString(R.string.hijri_letter);
                tvHijriDate.setText(hijriDate);
            } else {
                int currentYear = hcal.getYear();
                HijriCalendar ramadanStart = HijriCalendar.ofUmalqura(currentYear, 9, 1);
                // If today is already past 1 Ramadan of this Hijri year, the next year's 1 Ramadan
                // is the target. On 1 Ramadan itself compareTo is 0, so the target is today.
                HijriCalendar targetRamadan = hcal.compareTo(ramadanStart) > 0 ? HijriCalendar.ofUmalqura(currentYear + 1, 9, 1) : ramadanStart;

                CalendarDays duration = CalendarDays.between(hcal, targetRamadan);
                long daysRemaining = duration.getAmount();

                // When the target is today the count is 0 and the text is left unchanged, so the
                // previous Hijri date stays on screen for this tick.
                if (daysRemaining > 0) {
                    tvHijriDate.setText(getRamadanCountdownText(daysRemaining));
                }
            }

            // Toggles even when nothing was written, which keeps the alternation regular.
            isDisplayingHijriDate = !isDisplayingHijriDate;
            handlerRamadancountdown.postDelayed(this, 10000);
        }
    };
    private int retryCount = 3; // Nombre initial de tentatives
    /**
     * This field is final, so it must be assigned exactly once in every constructor path. The same
     * applies to updateWeatherRunnable, checkRamadancountdown, correctPassword, timer and t.
     */
    private final Runnable checkAndSendDataRunnable = new Runnable() {
        @Override
        public void run() {
            // Vérifier la connexion Internet
            if (((ApplicationUtils.isOnline(getApplicationContext()) && isFirstTimeOnline && !searchMasjid) || addMasjid || restoreMasjid) && isFirstTimeOnline) {
                sendData();
            }

            // Repostez la fonction après 30 secondes
            handlerupdateData.postDelayed(this, 30 * 1000);
        }
    };

    /**
     * Sends a local broadcast whose action and "action" extra are the same string, so receivers
     * can filter on either one.
     */
    public static void closePitanja(Context context, String action) {
        Intent intent = new Intent(action);
        intent.putExtra("action", action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP is set on a broadcast intent; it only affects activity launches, so
     * it has no effect on this delivery.
     */
    public static void openPitanja(Context context) {
        Intent intent = new Intent("ikamAlarm");
        intent.putExtra("action", "open");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Maps typeOfBG 0 to 24 to bundled drawables, with a "p" suffix for portrait, and 25 to a user
     * image stored in files/backgrounds/custom_bg.jpg. Any other value leaves the background
     * unchanged. isLandscape must be set before the call, because unboxing a null Boolean throws.
     */
    public static void userThemePreferenceLinearLayout(Context context, View view, int typeOfBG) {

        File directory = new File(context.getFilesDir(), "backgrounds");
        File imageFile = new File(directory, "custom_bg.jpg");

        // Choisir l'image de fond selon l'orientation et le type demandé
        if (isLandscape) {
            if (typeOfBG == 0) {
                view.setBackgroundResource(R.drawable.img0);
            } else if (typeOfBG == 1) {
                view.setBackgroundResource(R.drawable.img1);
            } else if (typeOfBG == 2) {
                view.setBackgroundResource(R.drawable.img2);
            } else if (typeOfBG == 3) {
                view.setBackgroundResource(R.drawable.img3);
            } else if (typeOfBG == 4) {
                view.setBackgroundResource(R.drawable.img4);
            } else if (typeOfBG == 5) {
                view.setBackgroundResource(R.drawable.img5);
            } else if (typeOfBG == 6) {
                view.setBackgroundResource(R.drawable.img6);
            } else if (typeOfBG == 7) {
                view.setBackgroundResource(R.drawable.img7);
            } else if (typeOfBG == 8) {
                view.setBackgroundResource(R.drawable.img8);
            } else if (typeOfBG == 9) {
                view.setBackgroundResource(R.drawable.img9);
            } else if (typeOfBG == 10) {
                view.setBackgroundResource(R.drawable.img10);
            } else if (typeOfBG == 11) {
                view.setBackgroundResource(R.drawable.img11);
            } else if (typeOfBG == 12) {
                view.setBackgroundResource(R.drawable.img12);
            } else if (typeOfBG == 13) {
                view.setBackgroundResource(R.drawable.img13);
            } else if (typeOfBG == 14) {
                view.setBackgroundResource(R.drawable.img14);
            } else if (typeOfBG == 15) {
                view.setBackgroundResource(R.drawable.img15);
            } else if (typeOfBG == 16) {
                view.setBackgroundResource(R.drawable.img16);
            } else if (typeOfBG == 17) {
                view.setBackgroundResource(R.drawable.img17);
            } else if (typeOfBG == 18) {
                view.setBackgroundResource(R.drawable.img18);
            } else if (typeOfBG == 19) {
                view.setBackgroundResource(R.drawable.img19);
            } else if (typeOfBG == 20) {
                view.setBackgroundResource(R.drawable.img20);
            } else if (typeOfBG == 21) {
                view.setBackgroundResource(R.drawable.img21);
            } else if (typeOfBG == 22) {
                view.setBackgroundResource(R.drawable.img22);
            } else if (typeOfBG == 23) {
                view.setBackgroundResource(R.drawable.img23);
            } else if (typeOfBG == 24) {
                view.setBackgroundResource(R.drawable.img24);
            } else if (typeOfBG == 25) {
                // In landscape, a missing or undecodable custom image falls back to img0. The
                // portrait branch below has no such fallback and keeps the current background.
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    if (bitmap != null) {
                        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        view.setBackground(drawable);
                    } else {
                        view.setBackgroundResource(R.drawable.img0);
                    }
                } else {
                    view.setBackgroundResource(R.drawable.img0);
                }
            }
        } else {
            if (typeOfBG == 0) {
                view.setBackgroundResource(R.drawable.img0p);
            } else if (typeOfBG == 1) {
                view.setBackgroundResource(R.drawable.img1p);
            } else if (typeOfBG == 2) {
                view.setBackgroundResource(R.drawable.img2p);
            } else if (typeOfBG == 3) {
                view.setBackgroundResource(R.drawable.img3p);
            } else if (typeOfBG == 4) {
                view.setBackgroundResource(R.drawable.img4p);
            } else if (typeOfBG == 5) {
                view.setBackgroundResource(R.drawable.img5p);
            } else if (typeOfBG == 6) {
                view.setBackgroundResource(R.drawable.img6p);
            } else if (typeOfBG == 7) {
                view.setBackgroundResource(R.drawable.img7p);
            } else if (typeOfBG == 8) {
                view.setBackgroundResource(R.drawable.img8p);
            } else if (typeOfBG == 9) {
                view.setBackgroundResource(R.drawable.img9p);
            } else if (typeOfBG == 10) {
                view.setBackgroundResource(R.drawable.img10p);
            } else if (typeOfBG == 11) {
                view.setBackgroundResource(R.drawable.img11p);
            } else if (typeOfBG == 12) {
                view.setBackgroundResource(R.drawable.img12p);
            } else if (typeOfBG == 13) {
                view.setBackgroundResource(R.drawable.img13p);
            } else if (typeOfBG == 14) {
                view.setBackgroundResource(R.drawable.img14p);
            } else if (typeOfBG == 15) {
                view.setBackgroundResource(R.drawable.img15p);
            } else if (typeOfBG == 16) {
                view.setBackgroundResource(R.drawable.img16p);
            } else if (typeOfBG == 17) {
                view.setBackgroundResource(R.drawable.img17p);
            } else if (typeOfBG == 18) {
                view.setBackgroundResource(R.drawable.img18p);
            } else if (typeOfBG == 19) {
                view.setBackgroundResource(R.drawable.img19p);
            } else if (typeOfBG == 20) {
                view.setBackgroundResource(R.drawable.img20p);
            } else if (typeOfBG == 21) {
                view.setBackgroundResource(R.drawable.img21p);
            } else if (typeOfBG == 22) {
                view.setBackgroundResource(R.drawable.img22p);
            } else if (typeOfBG == 23) {
                view.setBackgroundResource(R.drawable.img23p);
            } else if (typeOfBG == 24) {
                view.setBackgroundResource(R.drawable.img24p);
            } else if (typeOfBG == 25) {
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    if (bitmap != null) {
                        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        view.setBackground(drawable);
                    }
                }
            }
        }
    }

    /**
     * Scales only the alpha channel. For example, alpha 200 with factor 0.5 gives 100. Factors
     * above 1 can push alpha past 255, and Color.argb does not clamp the value.
     */
    public static int adjustAlpha(int color, float alphaFactor) {
        int alpha = Math.round(Color.alpha(color) * alphaFactor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Clears the reference even when the dialog is already hidden, so a later check sees no
     * pending dialog.
     */
    private void dismissExitDialog() {
        if (exitDialog != null) {
            if (exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            exitDialog = null;
        }
    }

    /**
     * Days 1 to 3 use dedicated strings. Larger counts use the formatted string with a fixed
     * Arabic suffix appended.
     */
    private String getRamadanCountdownText(long daysRemaining) {
        if (daysRemaining == 1) {
            return getString(R.string.ramadan_countdown_one_day);
        } else if (daysRemaining == 2) {
            return getString(R.string.ramadan_countdown_two_days);
        } else if (daysRemaining == 3) {
            return getString(R.string.ramadan_countdown_three_days);
        } else {
            // The suffix is appended regardless of locale, since the string is always Arabic.
            return getString(R.string.ramadan_countdown, daysRemaining) + " يوما";
        }
    }

    /**
     * Restarts the app through the splash screen with a slide-up transition and finishes this activity.
     */
    public void reloadActivity() {
        Intent intent = new Intent(this, splash_screen.class);
        // CATEGORY_HOME is added to the explicit intent; the explicit component still decides
        // which activity starts.
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Enter animation 0 with the slide-up exit animation; this must run right after
        // startActivity to apply to that transition.
        overridePendingTransition(0, R.anim.slide_up);
        finish();
    }

    public void refreshActivity() {
        // Finishes before restarting with no animation on either side, so the new instance
        // replaces this one without a visible transition.
        finish();
        overridePendingTransition(0, 0);
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(0, 0);

    }

  

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AndroidThreeTen.init(this);
        ApplicationStarter.initialize(this, true); // with optimization
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        SharedPreferences bootPrefs = getSharedPreferences("isBoxAndoid", MODE_PRIVATE);
        DeviceType = bootPrefs.getString("My_PREFS_DEVICE_TYPE", "isAndroidTv");
        Log.d("HGD", "DeviceType is " + DeviceType);

        // Retrieve the orientation mode from SharedPreferences
        orientationMode = getSharedPreferences("إتجاه الجهاز", Context.MODE_PRIVATE).getInt("orientationMode", 0); // Default is Landscape mode
        // orientationMode 0 is landscape and 1 is portrait. Any other stored value leaves both
        // flags false, and the image setup below then takes the portrait branch because
        // isLandscape is false.
        isLandscape = orientationMode == 0;
        isPortrait = orientationMode == 1;

        setContentView(R.layout.activity_main);

        // A second back press within 2000 ms calls finishAffinity(). The first press only arms the
        // flag and shows a toast. When the drawer is open, the same press also closes it and
        // clears BigAthkarIsSetting, and it still counts toward the exit.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { if (drawer.isDrawerOpen(Gravity.START)) { drawer.close(); BigAthkarIsSetting = false; } if (doubleBackToExitPressedOnce) { finishAffinity(); } else { doubleBackToExitPressedOnce = true; Toast.makeText(MainActivity.this, getString(R.string.exit_message_app), Toast.LENGTH_SHORT).show(); new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000); } } });

        masjidID = findViewById(R.id.masjidID);
        currentTimeTextView = findViewById(R.id.current_time);
         timeService = new TimeService();
        timeService.setTimeListener(this);
        timeDateChangeReceiver = new StartActivityOnBootReceiver();

        // Register BroadcastReceiver to listen for system boot, reboot, and time changes
        IntentFilter filter = new IntentFilter();
        // Besides boot and reboot, the receiver gets time, timezone and date changes plus screen
        // on/off, so the displayed times can react to clock changes. It is registered at runtime,
        // so it only hears these while this registration is live.
        filter.addAction(Intent.ACTION_BOOT_COMPLETED);
        filter.addAction(Intent.ACTION_REBOOT);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        registerReceiver(timeDateChangeReceiver, filter);

        // Setting/checking the country choice
        setting.country = getSharedPreferences("country", Context.MODE_PRIVATE).getString("country", "country");

        Log.d("HGD", "country == " + setting.country);

        SharedPreferences ss = PreferenceManager.getDefaultSharedPreferences(this);
        addMasjid = ss.getBoolean("MY_PREFS_ADD_MASJID", false);
        restoreMasjid = ss.getBoolean("MY_PREFS_RESTORE_MASJID", false);
        searchMasjid = ss.getBoolean("MY_PREFS_SEARCH_MASJID", false);
        Log.d("masjidID", "addMasjid is " + addMasjid);
        Log.d("masjidID", "restoreMasjid is " + restoreMasjid);
        Log.d("masjidID", "searchMasjid is " + searchMasjid);

        // "ID" is the default that stands for "no masjid ID stored". The checks below compare
        // against this exact string.
        idMasjid = getSharedPreferences("ID", MODE_PRIVATE).getString("masjidID", "ID");
        Log.d("masjidID", "masjidID -> MY_PREFS_MASJID_ID == " + idMasjid);

        if ("ID".equals(idMasjid)) {
            masjidID.setVisibility(View.GONE); // Hide the TextView
        } else {
            // A masjid ID is stored, show it
            masjidID.setText(getString(R.string.masjid_id_format, idMasjid));
        }

        // A new ID is requested only when add or restore was chosen, no ID is stored yet, and the
        // device is online. Both the secure and the legacy device IDs are sent so the server can
        // match a device registered under the older ID.
        if ((addMasjid || restoreMasjid) && "ID".equals(idMasjid) && ApplicationUtils.isOnline(getApplicationContext())) {
            String secureId = DeviceIdManager.getSecureId(this);
            String legacyId = DeviceIdManager.getLegacyId(this);
            Log.i("masjidID", "Migration Check -> Secure: " + secureId + " | Legacy: " + legacyId);
            API_URL_ID = "https://salaty-api.example/online/api/api_get_id?android_id=" + secureId + "&old_android_id=" + legacyId;
            new MosqueGetID(this, API_URL_ID, this).execute();
        }


        // Searching needs an ID that is already stored. It is the mirror of the condition above,
        // so the two requests never run in the same start.
        if (searchMasjid && !"ID".equals(idMasjid) && ApplicationUtils.isOnline(getApplicationContext())) {
            String API_URL_infos = "https://salaty-api.example/online/api/api_get_masjid_info_by_id?id=" + idMasjid;
            Log.d("masjidID", "API_URL_infos ==" + API_URL_infos);
            Log.d("masjidID", "searchMasjid ==" + searchMasjid);
            new MosqueGetMosqueInfo(this, API_URL_infos).execute();
        }

        TextView info = findViewById(R.id.info);
        // BuildName is read here, but the version shown is the fixed string on the next line.
        String BuildName = getSharedPreferences("3.2", Context.MODE_PRIVATE).getString("version", "3.3.11");
        String version = "3.3.22";
        info.setText(getString(R.string.salaty_tn_Ver, version));

        isFirstTimeOnline = true;
        shouldExit = false;

        Log.d("shouldExit", "shouldExit" + shouldExit);

        main_layout = findViewById(R.id.main_layout);

        SharedPreferences bgPrefs = getSharedPreferences("Default", Context.MODE_PRIVATE);
        int themeUserSelectedIndex = bgPrefs.getInt("theme", 0);
        Log.d("imagesIndex", "themeUserSelectedIndex is  " + themeUserSelectedIndex);

        userThemePreferenceLinearLayout(MainActivity.this, main_layout, themeUserSelectedIndex);
        // For countries with one color for active and centerdata layouts such as Tunisia, Oman, Egypte
        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.egypte))) {
            // color_2 is set only for the countries listed. For any other country it keeps its
            // previous static value, which is 0 on a fresh process, and that becomes the default
            // for colorActive.
            color_2 = getResources().getColor(R.color.active_layout_tn);
        } // For countries where to distinguish the active layout color from the centerdata one here is an example for Algeria then the pattern is the same for the other countries if you want to change colors
        else if (Objects.equals(setting.country, getString(R.string.algerie))) {
            color_2 = getResources().getColor(R.color.active_layout_dz);
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            color_2 = getResources().getColor(R.color.active_layout_qa);
        } else if (Objects.equals(setting.country, getString(R.string.saudi))) {
            color_2 = getResources().getColor(R.color.active_layout_sa);
        }

        // A user-chosen colour overrides the country colour. The country colour is only the
        // fallback when none is stored.
        colorActive = getSharedPreferences("#B3FF0017", MODE_PRIVATE).getInt("color", color_2);

        Drawable d = AppCompatResources.getDrawable(this, R.drawable.layout_bg_active);
        Drawable drawable_1 = AppCompatResources.getDrawable(this, R.drawable.layout_bg_active_centerdata);
        Drawable drawable_2 = AppCompatResources.getDrawable(this, R.drawable.layout_bg_active_jomou3a);
        // Alpha 70 out of 255 keeps the active highlights about 27% opaque over the background.
        // All three highlight drawables get the same tint and alpha, so the active, centre-data
        // and Friday layouts match.
        drawable_1.setTint(colorActive);
        drawable_1.setAlpha(70);
        drawable_2.setTint(colorActive);
        drawable_2.setAlpha(70);
        d.setTint(colorActive);
        d.setAlpha(70);

        Joumou3IsNotActive = ss.getBoolean("joumou3a_pref", false);
        // Joumou3IsNotActive is true when the "joumou3a_pref" switch is on. The Friday layout is
        // highlighted only on a Friday, with that switch off, and when index is 4. friday and
        // index are static fields set outside onCreate, so here they hold whatever was last set.
        if (!Joumou3IsNotActive && friday) {

            if (index == 4) {
                LinearLayout activeLayout = findViewById(R.id.layout_joumou3a);
                activeLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active_jomou3a, null));
            }
        }

        // The mask drops the alpha byte before formatting. For example, 0xB3FF0017 gives
        // "#FF0017".
        String hexColor = String.format("#%06X", 0xFFFFFF & colorActive);
        Log.d("color", "colorActive Main = " + colorActive);
        Log.d("color", "colorActive in hexColor =" + hexColor);
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, true);

        // Oman and Saudi share the same defaults and also hide both athan images below.
        isGulfCountry = setting.country.equals(getString(R.string.oman)) || setting.country.equals(getString(R.string.saudi));

        // While firstimeIntsall is false, Gulf countries get a 12-hour clock ("1"), Jumua synced
        // to Dhohr, morning and evening athkar on, and the Fajr name. These writes overwrite the
        // user's values each time this runs with the flag false.
        if (!splash_screen.firstimeIntsall) {
            if (isGulfCountry) {

                SharedPreferences.Editor preferences = ss.edit();
                preferences.putString("list_preference_key", "1");
                preferences.putBoolean("syncJumuaDhohrOption", true);
                preferences.putBoolean("morning_evening_pref", true);
                preferences.apply();

                SharedPreferences sobhPrefs = getSharedPreferences("الصبح", Context.MODE_PRIVATE);
                sobhPrefs.edit().putString("sobih_name", getString(R.string.fajer_name)).apply();
            }
        }

        if (isGulfCountry) {
            findViewById(R.id.athanImgOne).setVisibility(View.INVISIBLE);
            findViewById(R.id.athanImgTwo).setVisibility(View.INVISIBLE);
        }

        if (!splash_screen.firstimeIntsall) {

            SharedPreferences preferences = getSharedPreferences("first_install", MODE_PRIVATE);
            SharedPreferences.Editor isInstalled = preferences.edit();
            isInstalled.putBoolean("My_PREFS_FIRST_TIME_INSTALL", true);
            isInstalled.apply();
        }

        // The first-install flag is written on every start, whatever branch ran above.
        SharedPreferences preferences = getSharedPreferences("first_install", MODE_PRIVATE);
        preferences.edit().putBoolean("My_PREFS_FIRST_TIME_INSTALL", true).apply();
        Log.d("firstimeInstall", "firstimeInstall == " + splash_screen.firstimeIntsall);

        String hourSetting = ss.getString("list_preference_key", "2");
        // "1" means a 12-hour clock. Any other value, including the default "2", gives 24-hour
        // time.
        time12 = hourSetting != null && hourSetting.equals("1");

        drawer = findViewById(R.id.drawer_layout);
        drawer.setFocusable(true);
        drawer.setFocusableInTouchMode(true);

        DrawerLayout.DrawerListener drawerListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerView.requestFocus();
                Log.d("drawer", "drawer Opened");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                BigAthkarIsSetting = false;
                Log.d("drawer", "drawer Closed");
                refreshActivity();
            }
        };
        drawer.addDrawerListener(drawerListener);

        navigationView = findViewById(R.id.nav_view);
        navigationView.bringToFront();
        navigationView.setVerticalScrollBarEnabled(true);
        navigationView.setNavigationItemSelectedListener(this);

        // Menu item background for Tunisia, Oman, Saudi, Egypte
        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi)) || Objects.equals(setting.country, getString(R.string.egypte))) {
            navigationView.setItemBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.menu, null));
        } // Algeria has its own menu item background
        else if (Objects.equals(setting.country, getString(R.string.algerie))) {
            navigationView.setItemBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.menu_dz, null));
        }

        humburger = findViewById(R.id.humburger_menu);
        humburger.setOnClickListener(v -> {
            drawer.openDrawer(Gravity.START);
            BigAthkarIsSetting = true;
            Log.d("drawer", "drawer Opened");
        });

        Menu it = navigationView.getMenu();
        MenuItem buildVersion = it.findItem(R.id.infoBuild);
        String infoBuild = getResources().getString(R.string.buildVersion) + version;
        buildVersion.setTitle(infoBuild);

        String userDelegation = getSharedPreferences("delegation", MODE_PRIVATE).getString("delegation", "delegation");
        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie)))
            it.findItem(R.id.masjid_location).setTitle(userDelegation);

        String userGovermentIndex = getSharedPreferences("government", MODE_PRIVATE).getString("government", "government");
        if (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi)) || Objects.equals(setting.country, getString(R.string.egypte)))
            it.findItem(R.id.masjid_location).setTitle(userGovermentIndex);

        if (Objects.equals(setting.country, getString(R.string.qatar)))
        it.findItem(R.id.masjid_location).setTitle(setting.country);

        String InfoMasjid = getSharedPreferences("\u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062d\u062f \u0648 \u0627\u0644\u0645\u062f\u064a\u0646\u0629", MODE_PRIVATE).getString("masjid", "\u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062c\u062f \u0648 \u0627\u0644\u0645\u062f\u064a\u0646\u0629");
        it.findItem(R.id.masjid_name).setTitle(InfoMasjid);

        // Both arrays hold exactly 25 backgrounds. The flag handler uses indices 0 to 24 for them
        // and saves theme 25 to mean the custom image. Adding a 26th image needs that sentinel and
        // the `imagesIndex < 25` check to move too.
        if (isLandscape) {
            //If you are adding some background images NB: 25 images + customImg max in this APP so
            //images.length -> 25
            images = new int[25];
            images[0] = R.drawable.img0;
            images[1] = R.drawable.img1;
            images[2] = R.drawable.img2;
            images[3] = R.drawable.img3;
            images[4] = R.drawable.img4;
            images[5] = R.drawable.img5;
            images[6] = R.drawable.img6;
            images[7] = R.drawable.img7;
            images[8] = R.drawable.img8;
            images[9] = R.drawable.img9;
            images[10] = R.drawable.img10;
            images[11] = R.drawable.img11;
            images[12] = R.drawable.img12;
            images[13] = R.drawable.img13;
            images[14] = R.drawable.img14;
            images[15] = R.drawable.img15;
            images[16] = R.drawable.img16;
            images[17] = R.drawable.img17;
            images[18] = R.drawable.img18;
            images[19] = R.drawable.img19;
            images[20] = R.drawable.img20;
            images[21] = R.drawable.img21;
            images[22] = R.drawable.img22;
            images[23] = R.drawable.img23;
            images[24] = R.drawable.img24;
        } else {
            //If you are adding some background images NB: 25 images + customImg max in this APP so
            //images.length -> 25
            images = new int[25];
            images[0] = R.drawable.img0p;
            images[1] = R.drawable.img1p;
            images[2] = R.drawable.img2p;
            images[3] = R.drawable.img3p;
            images[4] = R.drawable.img4p;
            images[5] = R.drawable.img5p;
            images[6] = R.drawable.img6p;
            images[7] = R.drawable.img7p;
            images[8] = R.drawable.img8p;
            images[9] = R.drawable.img9p;
            images[10] = R.drawable.img10p;
            images[11] = R.drawable.img11p;
            images[12] = R.drawable.img12p;
            images[13] = R.drawable.img13p;
            images[14] = R.drawable.img14p;
            images[15] = R.drawable.img15p;
            images[16] = R.drawable.img16p;
            images[17] = R.drawable.img17p;
            images[18] = R.drawable.img18p;
            images[19] = R.drawable.img19p;
            images[20] = R.drawable.img20p;
            images[21] = R.drawable.img21p;
            images[22] = R.drawable.img22p;
            images[23] = R.drawable.img23p;
            images[24] = R.drawable.img24p;
        }

        main_layout.setOnClickListener(v -> {
            long clickTime = System.currentTimeMillis();
            // Two clicks less than 300 ms apart count as a double click and open the image
            // chooser. lastClickTime is updated on every click, so a third quick click counts as
            // another double click.
            if (clickTime - lastClickTime < 300) {
                chooseImage();
            }
            lastClickTime = clickTime;
        });

        this.flag = findViewById(R.id.flag);

        flag.setOnClickListener(v -> {
            BigAthkarIsSetting = true;
            File bgDir = new File(getFilesDir(), "backgrounds");
            File customFile = new File(bgDir, "custom_bg.jpg");

            // Each flag click shows the next built-in background and saves its index as the theme.
            // After index 24 the next click tries the custom file in
            // files/backgrounds/custom_bg.jpg.
            if (imagesIndex < 25) {
                if (isLandscape) {
                    main_layout.setBackgroundResource(images[imagesIndex]); // Set Landscape background
                } else {
                    main_layout.setBackgroundResource(images[imagesIndex]); // Set PortraitImages background
                }
                SharedPreferences themePrefs = getSharedPreferences("Default", Context.MODE_PRIVATE);
                SharedPreferences.Editor theme = themePrefs.edit();
                theme.putInt("theme", imagesIndex);
                theme.apply();
                imagesIndex++;
            } else {
                if (customFile.exists()) {
                    // decodeFile returns null for an unreadable file. In that case the background
                    // and saved theme stay as they are, but the cycle still restarts at 0.
                    Bitmap bitmap = BitmapFactory.decodeFile(customFile.getAbsolutePath());
                    if (bitmap != null) {
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                        main_layout.setBackground(drawable);

                        SharedPreferences themePrefs = getSharedPreferences("Default", Context.MODE_PRIVATE);
                        SharedPreferences.Editor theme = themePrefs.edit();
                        theme.putInt("theme", 25);
                        theme.apply();
                    }
                } else {
                    imagesIndex = 0;
                    main_layout.setBackgroundResource(images[0]);
                }
                // Whether or not a custom image was shown, the next click starts again from image
                // 0.
                imagesIndex = 0;

            }
            isFirstTimeOnline = true;
        });

        String MY_PREFS_LATITUDE_SETTING = getSharedPreferences("latitude", MODE_PRIVATE).getString("latitude", "latitude");
        Log.d("HGD", "stored latitude  " + MY_PREFS_LATITUDE_SETTING);

        String MY_PREFS_LONGITUDE_SETTING = getSharedPreferences("longitude", MODE_PRIVATE).getString("longitude", "longitude");
        Log.d("HGD", "stored longitude  " + MY_PREFS_LONGITUDE_SETTING);

        // Without stored coordinates, the literal words "latitude" and "longitude" go into the
        // query, so the weather request cannot resolve a location.
        API_URL = "https://api.openweathermap.org/data/2.5/weather?lat=" + MY_PREFS_LATITUDE_SETTING + "&&lon="
                + MY_PREFS_LONGITUDE_SETTING + "&&units=metric&&appid=YOUR_OPENWEATHERMAP_API_KEY";

        joumou3a_pref_cancel_all = ss.getBoolean("joumou3a_pref_cancel_all", false);
        // Cancel-all only takes effect on a Friday with Jumua active. On other days it is forced
        // false even if the switch is on.
        joumou3a_pref_cancel_all = friday && !Joumou3IsNotActive && joumou3a_pref_cancel_all;

        Log.d("HGD", "joumou3a_pref_cancel_all is " + joumou3a_pref_cancel_all);

        joumou3a_black_screen = ss.getBoolean("joumou3a_black_screen", false);
        Log.d("HGD", "joumou3a_black_screen is " + joumou3a_black_screen);

        show_hide_screen = ss.getBoolean("show_hide_screen", false);
        Log.d("HGD", "show_hide_screen is " + show_hide_screen);

        time_in_black_screen = ss.getBoolean("time_in_black_screen", true);
        Log.d("HGD", "time_in_black_screen is " + time_in_black_screen);

        // Durations are stored in minutes and kept in seconds. For example, the default 60 becomes
        // 3600. minutesSobh is reused as scratch for every prayer below.
        int minutesSobh = ss.getInt("minSobih", 60); //default 60 minutes
        minSobih = minutesSobh * 60;
        String minutesSobih = Integer.toString(minSobih);
        Log.d("HGD", "minSobih is " + minutesSobih + " secondes");

        minutesSobh = ss.getInt("maxSobih", 20); //default 20 minutes
        maxSobih = minutesSobh * 60;
        String maximumSobih = Integer.toString(maxSobih);
        Log.d("HGD", "maxSobih is " + maximumSobih + " secondes");

        minutesSobh = ss.getInt("minDhor", 30); //default 30 minutes
        minDhor = minutesSobh * 60;
        String minutesDhor = Integer.toString(minDhor);
        Log.d("HGD", "minDhor is " + minutesDhor + " secondes");

        minutesSobh = ss.getInt("maxDhor", 20); //default 20 minutes
        maxDhor = minutesSobh * 60;
        String maximumDhor = Integer.toString(maxDhor);
        Log.d("HGD", "maxDhor is " + maximumDhor + " secondes");

        minutesSobh = ss.getInt("minAsr", 30); //default 30 minutes
        minAsr = minutesSobh * 60;
        String minutesAsr = Integer.toString(minAsr);
        Log.d("HGD", "minAsr is " + minutesAsr + " secondes");

        minutesSobh = ss.getInt("maxAsr", 20); //default 20 minutes
        maxAsr = minutesSobh * 60;
        String maximumAsr = Integer.toString(maxAsr);
        Log.d("HGD", "maxAsr is " + maximumAsr + " secondes");

        minutesSobh = ss.getInt("minMagreb", 30); //default 30 minutes
        minMagreb = minutesSobh * 60;
        String minutesMagreb = Integer.toString(minMagreb);
        Log.d("HGD", "minMagreb is " + minutesMagreb + " secondes");

        minutesSobh = ss.getInt("maxMagreb", 20); //default 20 minutes
        maxMagreb = minutesSobh * 60;
        String maximumMagreb = Integer.toString(maxMagreb);
        Log.d("HGD", "maxMagreb is " + maximumMagreb + " secondes");

        minutesSobh = ss.getInt("minIsha", 30); //default 30 minutes
        minIsha = minutesSobh * 60;
        String minutesIsha = Integer.toString(minIsha);
        Log.d("HGD", "minIsha is " + minutesIsha + " secondes");

        minutesSobh = ss.getInt("maxIsha", 20); //default 20 minutes
        maxIsha = minutesSobh * 60;
        String maximumIsha = Integer.toString(maxIsha);
        Log.d("HGD", "maxIsha is " + maximumIsha + " secondes");

        minutesSobh = ss.getInt("minJoumou3a", 60); //default 60 minutes
        minJoumou3a = minutesSobh * 60;
        String minuteJoumou3a = Integer.toString(minJoumou3a);
        Log.d("HGD", "minJoumou3a is " + minuteJoumou3a + " secondes");

        minutesSobh = ss.getInt("maxJoumou3a", 30); //default 30 minutes
        maxJoumou3a = minutesSobh * 60;
        String maximumJoumou3a = Integer.toString(maxJoumou3a);
        Log.d("HGD", "maxJoumou3a is " + maximumJoumou3a + " secondes");

        ikama_cancel_pref = ss.getBoolean("ikama_pref", false);
        Log.d("HGD", "ikama_pref is " + ikama_cancel_pref);

        counter_cancel_pref = ss.getBoolean("counter_cancel_pref", false);
        Log.d("HGD", "counter_cancel_pref is " + counter_cancel_pref);

        athan_sound = ss.getBoolean("athan_sound", false);
        Log.d("athan", "athan_sound is " + athan_sound);
        // These are athan lengths in seconds for each country's sound. For a country not listed,
        // both keep their earlier values, which are 0 on a new activity.
        if (athan_sound) {
            if (setting.country.equals(getString(R.string.tunisia))) {
                athanFajr = 155;
                athanNormal = 130;
            } else if (setting.country.equals(getString(R.string.algerie))) {
                athanFajr = 180;
                athanNormal = 180;
            } else if (setting.country.equals(getString(R.string.oman))) {
                athanFajr = 156;
                athanNormal = 156;
            } else if (setting.country.equals(getString(R.string.saudi))) {
                athanFajr = 219;
                athanNormal = 219;
            } else if (setting.country.equals(getString(R.string.egypte))) {
                athanFajr = 244;
                athanNormal = 244;
            }
        } else {
            // Without athan sound, the user's stored athan duration is used for all prayers
            athanFajr = athanNormal = ss.getInt("athanDuration", athanNormal);
        }
        // Only the normal duration is published. The Fajr length stays in the instance field.
        My_PREFS_ATHANDURATION = athanNormal;
        Log.d("HGD", "My_PREFS_ATHANDURATION athanFajr = " + athanFajr);
        Log.d("HGD", "My_PREFS_ATHANDURATION athanNormal = " + athanNormal);
        Log.d("HGD", "My_PREFS_ATHANDURATION = " + My_PREFS_ATHANDURATION);

        athkarOption = ss.getBoolean("athkar-pref", true);
        Log.d("HGD", "athkarOption is " + athkarOption);

        My_PREFS_ATHKARAFTERATHANDURATION = ss.getInt("athkarAfterAthanDuration", 1);  //minutes
        // The stored value is in minutes. For example, the default 1 becomes 60 seconds.
        My_PREFS_ATHKARAFTERATHANDURATION = My_PREFS_ATHKARAFTERATHANDURATION * 60;
        Log.d("HGD", "My_PREFS_ATHKARAFTERATHANDURATION = " + My_PREFS_ATHKARAFTERATHANDURATION);

        athkarAthanOption = ss.getBoolean("athkar-athan-pref", true);
        Log.d("HGD", "athkar-athan-pref is " + athkarAthanOption);

        athkarAfterSalatOption = ss.getBoolean("athkar-after-salat-pref", true);
        Log.d("HGD", "athkar-after-salat-pref is " + athkarAfterSalatOption);

        // Athkar as a whole is turned off when neither the after-athan part nor the after-salat
        // part is enabled.
        if (athkarOption && !athkarAthanOption && !athkarAfterSalatOption)
            athkarOption = false;

        FixAthanDhohrOption = ss.getBoolean("FixAthanDhohrOption", false);
        Log.d("HGD", "FixAthanDhohrOption is " + FixAthanDhohrOption);

        FixDhohrIkamaOption = ss.getBoolean("FixDhohrIkamaOption", false);
        Log.d("HGD", "FixDhohrIkamaOption is " + FixDhohrIkamaOption);

        syncDhohrAsrOptionIkama = ss.getBoolean("syncDhohrAsrOptionIkama", false);
        Log.d("HGD", "syncDhohrAsrOptionIkama is " + syncDhohrAsrOptionIkama);

        syncJumuaDhohrOption = ss.getBoolean("syncJumuaDhohrOption", false);
        Log.d("HGD", "syncJumuaDhohrOption is " + syncJumuaDhohrOption);

        syncNextJumuaDhohrOption = ss.getBoolean("syncNextJumuaDhohrOption", false);
        Log.d("HGD", "syncNextJumuaDhohrOption is " + syncNextJumuaDhohrOption);

        syncJumuaAsrOption = ss.getBoolean("syncJumuaAsrOption", false);
        Log.d("HGD", "syncJumuaAsrOption is " + syncJumuaAsrOption);
        preferenceJumuaAsrValue = ss.getInt("Jumua_Asr_key", 30);  //minutes
        // Stored in minutes, kept in seconds. For example, the default 30 becomes 1800.
        preferenceJumuaAsrValue = preferenceJumuaAsrValue * 60;
        Log.d("HGD", "preferenceJumuaAsrValue = " + preferenceJumuaAsrValue + "s");


        syncDhohrAsrOptionAthan = ss.getBoolean("syncDhohrAsrOptionAthan", false);
        Log.d("HGD", "syncDhohrAsrOptionAthan is " + syncDhohrAsrOptionAthan);
        preferenceDhohrAsrValue = ss.getInt("dhohr_asr_key_ikama", 20);  //minutes
        // Stored in minutes, kept in seconds. For example, the default 20 becomes 1200.
        preferenceDhohrAsrValue = preferenceDhohrAsrValue * 60;
        Log.d("HGD", "preferenceDhohrAsrValue = " + preferenceDhohrAsrValue + "s");

        syncAsrOption = ss.getBoolean("syncAsrOption", false);
        Log.d("HGD", "syncAsrOption is " + syncAsrOption);

        syncMaghrebOption = ss.getBoolean("syncMaghrebOption", false);
        Log.d("HGD", "syncMaghrebOption is " + syncMaghrebOption);

        syncIshaOption = ss.getBoolean("syncIshaOption", false);
        Log.d("HGD", "syncIshaOption is " + syncIshaOption);

        syncMaghrebIshaOption = ss.getBoolean("syncMaghrebIshaOption", false);
        Log.d("HGD", "syncMaghrebIshaOption is " + syncMaghrebIshaOption);

        Ramadancountdown_pref = ss.getBoolean("Ramadancountdown_pref", false);
        Log.d("HGD", "Ramadancountdown_pref is " + Ramadancountdown_pref);

        weatherOption = ss.getBoolean("weather_pref", false);
        Log.d("HGD", "weather_pref is " + weatherOption);

        online_pref = ss.getBoolean("online_pref", false);
        Log.d("HGD", "online_pref is " + online_pref);

        AutoLunch_pref = ss.getBoolean("lunch_pref", true);
        Log.d("HGD", "lunch_pref is " + AutoLunch_pref);

        if (!AutoLunch_pref) {
            // With auto-launch off, this app's default-activity choices are cleared, so it no
            // longer opens by default, for example as the home screen.
            getPackageManager().clearPackagePreferredActivities(getPackageName());
        }

        announce_pref = ss.getBoolean("announce_pref", false);
        Log.d("HGD", "announce_pref is " + announce_pref);

        Bigathkar_between_salates_pref = ss.getBoolean("Bigathkar_between_salates_pref", false);
        Log.d("HGD", "Bigathkar_between_salates_pref is " + Bigathkar_between_salates_pref);

        BigtimeBetweenAthkar = ss.getInt("BigtimeBetweenAthkar", 2);
        Log.d("HGD", "BigtimeBetweenAthkar is " + BigtimeBetweenAthkar + " minutes");

        enable_PrayersBigAthkar_pref = ss.getBoolean("enable_PrayersBigAthkar_pref", false);
        Log.d("HGD", "enable_PrayersBigAthkar_pref is " + enable_PrayersBigAthkar_pref);

        athkar_out_salat_pref_announce = ss.getBoolean("athkar_out_salat_pref_announce", false);
        Log.d("HGD", "athkar_out_salat_pref_announce is " + athkar_out_salat_pref_announce);

        calPrefApp = ss.getBoolean("cal_pref_app", false);
        Log.d("HGD", "cal_pref_app is " + calPrefApp);

        calPrefTable = ss.getBoolean("cal_pref_table", false);
        Log.d("HGD", "calPrefTable is " + calPrefTable);

        calPrefCsvMeteo = ss.getBoolean("cal_pref_csv_meteo", true);
        Log.d("HGD", "calPrefCsvMeteo is " + calPrefCsvMeteo);

        calPrefCsvAffRel = ss.getBoolean("cal_pref_csv_AffRel", false);
        Log.d("HGD", "calPrefCsvAffRel is " + calPrefCsvAffRel);

        checkUpdates = ss.getBoolean("enable_update_notification", true);
        Log.d("HGD", "enable_update_notification is " + checkUpdates);

        daylight_saving_time = ss.getBoolean("daylight_saving_time", false);
        Log.d("HGD", "daylight_saving_time is " + daylight_saving_time);

        fontPref = ss.getString("list_preference_font_key", "1");
        Log.d("fontPref", "fontPref = " + fontPref);

        // Font "1" means the layout fonts. Any other value replaces them across the screen.
        fontChoice = fontPref.equals("1");
        if (!fontChoice)
            overrideFonts(fontPref);

        fontPrefBigAthkar = ss.getString("list_preference_font_key_bigAthkar", "1");
        Log.d("fontPrefBigAthkar", "fontPrefBigAthkar = " + fontPrefBigAthkar);

        // Hijri date manual setting
        final TextView hijriDate = findViewById(R.id.HijriDDD);
        hijriDate.setOnClickListener(v -> {
            BigAthkarIsSetting = true;
            int hijri_diff = 0; // default setting == is no corrections
            if (isDisplayingHijriDate) {
                // clicked cycles 1 to 5, which maps to +1, +2, 0, -1 and -2 days of Hijri
                // correction. The counter is shared with the masjid-name and athkar-text handlers,
                // so clicks there shift where this sequence resumes.
                clicked %= 5;
                clicked++;
                switch (clicked) {
                    case 1:
                        hijri_diff = 1; // +1 day
                        break;
                    case 2:
                        hijri_diff = 2; // +2 day
                        break;
                    case 3:
                        hijri_diff = 0; // 0 day
                        break;
                    case 4:
                        hijri_diff = -1; // -1 day
                        break;
                    case 5:
                        hijri_diff = -2; // -2 day
                        break;
                }

                SharedPreferences hijriPrefs = getSharedPreferences("MyPrefsHijri", Context.MODE_PRIVATE);
                hijriPrefs.edit().putString("hijri", String.valueOf(hijri_diff)).apply();
                gettime();
                Toast.makeText(this, R.string.Dialog_submit_confirm, Toast.LENGTH_SHORT).show();
            } else {
                hijriDate.setText(MainActivity.hijriDate);
                SharedPreferences Ramadancountdown = PreferenceManager.getDefaultSharedPreferences(this);
                Ramadancountdown.edit().putBoolean("Ramadancountdown_pref", false).apply();
                Toast.makeText(this, R.string.ramadan_countdown_pref_off, Toast.LENGTH_SHORT).show();

                if (this.handlerRamadancountdown != null) {
                    this.handlerRamadancountdown.removeCallbacksAndMessages(null); // remove all pending Ramadancountdown posts
                }
                isDisplayingHijriDate = true;
            }
            isFirstTimeOnline = true;
        });

        final TextView masjidName = findViewById(R.id.masjid_name);
        masjidName.setOnClickListener(v -> {
            SharedPreferences bgPrefs1 = getSharedPreferences("40", Context.MODE_PRIVATE);
            SharedPreferences.Editor size = bgPrefs1.edit();

            // clicked cycles 1 to 4. Values 1 to 3 pick big, small02 and small01, and 4 falls back
            // to the normal size. The size is saved in pixels as a string.
            clicked %= 4;
            clicked++;
            int masjidNameTextSizeDimID = R.dimen.masjid_name_textSize_normal;

            switch (clicked) {
                case 1:
                    masjidNameTextSizeDimID = R.dimen.masjid_name_textSize_big01;
                    break;
                case 2:
                    masjidNameTextSizeDimID = R.dimen.masjid_name_textSize_small02;
                    break;
                case 3:
                    masjidNameTextSizeDimID = R.dimen.masjid_name_textSize_small01;
                    break;
            }
            float masjidNameTextSize = getResources().getDimension(masjidNameTextSizeDimID);
            masjidName.setTextSize(TypedValue.COMPLEX_UNIT_PX, masjidNameTextSize);
            size.putString("masjidTextSize", String.valueOf(masjidNameTextSize));
            size.apply();
            Toast.makeText(this, R.string.Dialog_submit_confirm, Toast.LENGTH_SHORT).show();
            Log.d("clicked", "clicked == " + clicked);
            isFirstTimeOnline = true;
        });

        final TextView txtLoopAthkar = findViewById(R.id.txtLoopAthkar);
        txtLoopAthkar.setOnClickListener(v -> {
            SharedPreferences bgPrefs2 = getSharedPreferences("40", Context.MODE_PRIVATE);
            SharedPreferences.Editor size = bgPrefs2.edit();

            // This alternates between normal and small text. It shares the same counter, so the
            // first size depends on earlier clicks elsewhere.
            clicked %= 2;
            clicked++;

            int txtLoopAthkarTextSizeDimID = R.dimen.txtLoopAthkar_textSize_normal;

            if (clicked == 1)
                txtLoopAthkarTextSizeDimID = R.dimen.txtLoopAthkar_textSize_normal;
            else
                txtLoopAthkarTextSizeDimID = R.dimen.txtLoopAthkar_textSize_small;

            float txtLoopTextSize = getResources().getDimension(txtLoopAthkarTextSizeDimID);
            txtLoopAthkar.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtLoopTextSize);
            size.putString("txtLoopAthkarSize", String.valueOf(txtLoopTextSize));
            size.apply();
            Toast.makeText(this, R.string.Dialog_submit_confirm, Toast.LENGTH_SHORT).show();
        });

        final TextView Sobih_txt = findViewById(R.id.digital_sobh);
        Sobih_txt.setOnClickListener(v -> prayerSobhUpdateTime());

        final TextView Dhohr_txt = findViewById(R.id.digital_dhohr);
        Dhohr_txt.setOnClickListener(v -> prayerDhohrUpdateTime());

        final TextView Aser_txt = findViewById(R.id.digital_aser);
        Aser_txt.setOnClickListener(v -> prayerAsrUpdateTime());

        final TextView Magreb_txt = findViewById(R.id.digital_maghreb);
        Magreb_txt.setOnClickListener(v -> prayerMaghrebUpdateTime());

        final TextView Isha_txt = findViewById(R.id.digital_isha);
        Isha_txt.setOnClickListener(v -> prayerIshaUpdateTime());

        final TextView tv2 = findViewById(R.id.chourouk_title);
        final TextView ChouroukDigital = findViewById(R.id.chourouk_time);
        ChouroukDigital.setOnClickListener(v -> {
            // The title tells which time the field shows, so a click updates either sunrise or
            // Imsak to match.
            if (tv2.getText().toString().equals(getString(R.string.Chourouk_Title))) {
                chouroukUpdateTime();
            } else {
                ImsaakUpdateTime();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        OverlayLogo overlayLogoFragment = new OverlayLogo();
        transaction.add(R.id.fragmentContainer, overlayLogoFragment);
        transaction.commit();

        boolean findditDelegationGovernement = false;
        // A match means a dedicated table exists for the stored delegation or government, which is
        // needed for the table source.
        final String[] items = getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات);
        for (String i : items)
            if (i.contentEquals(userDelegation) || i.contentEquals(userGovermentIndex)) {
                findditDelegationGovernement = true;
            }

        // Without a matching table, a table choice falls back to the meteo CSV for Tunisia and to
        // the AffRel CSV elsewhere. The change is persisted.
        if (!findditDelegationGovernement)
            if (calPrefTable) {
                if (Objects.equals(setting.country, getString(R.string.tunisia))) {
                    ss.edit().putBoolean("cal_pref_csv_meteo", true).apply();
                    calPrefCsvMeteo = true;
                } else {
                    ss.edit().putBoolean("cal_pref_csv_AffRel", true).apply();
                    calPrefCsvAffRel = true;
                }
                calPrefTable = false;
                ss.edit().putBoolean("cal_pref_table", false).apply();
            }

        // For these countries, when the table is not in use, AffRel is forced on and meteo off.
        // Egypt is forced only when it has no matching table either.
        if ((Objects.equals(setting.country, getString(R.string.algerie)) && !calPrefTable) || (Objects.equals(setting.country, getString(R.string.oman)) && !calPrefTable) || (Objects.equals(setting.country, getString(R.string.qatar)) && !calPrefTable) || (Objects.equals(setting.country, getString(R.string.saudi)) && !calPrefTable) || (Objects.equals(setting.country, getString(R.string.egypte)) && !calPrefTable && !findditDelegationGovernement)) {
            calPrefTable = false;
            calPrefCsvMeteo = false;
            ss.edit().putBoolean("cal_pref_csv_AffRel", true).apply();
            calPrefCsvAffRel = true;
        }

        Log.d("gettime", "country = " + setting.country);
        Log.d("gettime", "delegation = " + userDelegation);
        Log.d("gettime", "finditDelegationGovernement is " + findditDelegationGovernement);
        Log.d("gettime", "calPrefApp = " + calPrefApp);
        Log.d("gettime", "calPrefTable is " + calPrefTable);
        Log.d("gettime", "calPrefCsvMeteo is " + calPrefCsvMeteo);
        Log.d("gettime", "calPrefCsvAffRel is " + calPrefCsvAffRel);

        // Runs before the CSV loads below, which read monthFull, monthFullNextDay and
        // monthFullNextjoumou3a.
        gettime();

        if (calPrefTable) {
            try {
                Log.d("gettime", "monthFull = " + monthFull);
                Log.d("gettime", "monthFullNextDay = " + monthFullNextDay);
                getPrayerTimesCSVTABLE(monthFull);
                getPrayerTimesCSVTABLETomorrow(monthFullNextDay);
                if (syncNextJumuaDhohrOption)
                    getPrayerTimesCSVTABLETNextJumou3a(monthFullNextjoumou3a);
            } catch (IOException e) {
                // A failed read is rethrown unchecked, so onCreate stops here. More than one
                // source can load when several flags are true, and each later source overwrites
                // the earlier results.
                throw new RuntimeException(e);
            }
        }

        if (calPrefCsvAffRel) {
            try {
                Log.d("gettime", "monthFull = " + monthFull);
                Log.d("gettime", "monthFullNextDay = " + monthFullNextDay);
                Log.d("gettime", "monthFullNextjoumou3a = " + monthFullNextjoumou3a);
                getPrayerTimesCSVAffRel(monthFull);
                getPrayerTimesCSVAffRelTomorrow(monthFullNextDay);
                if (syncNextJumuaDhohrOption)
                    getPrayerTimesCSVAffRelNextJumou3a(monthFullNextjoumou3a);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // For Tunisian users ONLY
        if (Objects.equals(setting.country, getString(R.string.tunisia)) && calPrefCsvMeteo) {
            try {
                Log.d("gettime", "monthFull = " + monthFull);
                Log.d("gettime", "monthFullNextDay = " + monthFullNextDay);
                getPrayerTimesCSVMETEO(monthFull);
                getPrayerTimesCSVMETEOTomorrow(monthFullNextDay);
                if (syncNextJumuaDhohrOption)
                    getPrayerTimesCSVMETEONextJumou3a(monthFullNextjoumou3a);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // Announcements, the athkar loop and the big-athkar loop each start only when the other
        // two are off and the screen is landscape. If more than one is enabled, none of them runs.
        if ((!Bigathkar_between_salates_pref && !athkar_out_salat_pref_announce) && (announce_pref && isLandscape)) {
            scrollMarquee();
        }

        if ((!announce_pref && !Bigathkar_between_salates_pref) && (athkar_out_salat_pref_announce && isLandscape)) {
            zekerIDD = 1;
            athkar_loop();
        }

        if ((!announce_pref && !athkar_out_salat_pref_announce) && (Bigathkar_between_salates_pref && isLandscape)) {
            big_athkar_loop();
        }

        // start allarms
        startWork();

        // The first runs are staggered: weather after 3 s and data after 30 s. Any repeating is up
        // to the runnables.
        handlerupdateWeather.postDelayed(updateWeatherRunnable, 3000); // first weather update after 3 seconds
        handlerupdateData.postDelayed(checkAndSendDataRunnable, 30000); // first data check after 30 seconds
        // The countdown is not started during Ramadan or when its preference is off.
        if (!"RAMADAN".equals(MainActivity.HijriMonth) && Ramadancountdown_pref)
            handlerRamadancountdown.postDelayed(checkRamadancountdown, 3000); // first Ramadan countdown check after 3 seconds

        // Check for app updates once, 30 seconds after start
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    if (checkUpdates) {
                        API_URL_version = "https://salaty-api.example/online/api/version_api.php";
                        new FetchVersionTask(MainActivity.this, API_URL_version).execute();
                    }
                }, 30000);// 30sec

        // In search mode, every screen control that has a click handler or focus stops taking
        // focus and clicks, so stored settings cannot be changed from the main screen.
        if (searchMasjid) {
            (findViewById(R.id.masjid_name)).setFocusable(false);
            findViewById(R.id.masjid_name).setClickable(false);

            (findViewById(R.id.flag)).setFocusable(false);
            findViewById(R.id.flag).setClickable(false);

            (findViewById(R.id.HijriDDD)).setFocusable(false);
            findViewById(R.id.HijriDDD).setClickable(false);

            (findViewById(R.id.current_date)).setFocusable(false);
            findViewById(R.id.current_date).setClickable(false);

            (findViewById(R.id.current_time)).setFocusable(false);
            findViewById(R.id.current_time).setClickable(false);

            (findViewById(R.id.chourouk_title)).setFocusable(false);
            findViewById(R.id.chourouk_title).setClickable(false);

            (findViewById(R.id.chourouk_time)).setFocusable(false);
            findViewById(R.id.chourouk_time).setClickable(false);


            (findViewById(R.id.salat_jomou3a)).setFocusable(false);
            findViewById(R.id.salat_jomou3a).setClickable(false);

            (findViewById(R.id.joumou3a_time)).setFocusable(false);
            findViewById(R.id.joumou3a_time).setClickable(false);


            (findViewById(R.id.digital_sobh)).setFocusable(false);
            findViewById(R.id.digital_sobh).setClickable(false);

            (findViewById(R.id.ikama_sobh)).setFocusable(false);
            findViewById(R.id.ikama_sobh).setClickable(false);


            (findViewById(R.id.digital_dhohr)).setFocusable(false);
            findViewById(R.id.digital_dhohr).setClickable(false);

            (findViewById(R.id.ikama_dhohr)).setFocusable(false);
            findViewById(R.id.ikama_dhohr).setClickable(false);


            (findViewById(R.id.digital_aser)).setFocusable(false);
            findViewById(R.id.digital_aser).setClickable(false);

            (findViewById(R.id.ikama_aser)).setFocusable(false);
            findViewById(R.id.ikama_aser).setClickable(false);


            (findViewById(R.id.digital_maghreb)).setFocusable(false);
            findViewById(R.id.digital_maghreb).setClickable(false);

            (findViewById(R.id.ikama_magreb)).setFocusable(false);
            findViewById(R.id.ikama_magreb).setClickable(false);


            (findViewById(R.id.digital_isha)).setFocusable(false);
            findViewById(R.id.digital_isha).setClickable(false);

            (findViewById(R.id.ikama_isha)).setFocusable(false);
            findViewById(R.id.ikama_isha).setClickable(false);

            (findViewById(R.id.salat_sobh)).setFocusable(false);
            findViewById(R.id.salat_sobh).setClickable(false);

            (findViewById(R.id.salat_aser)).setFocusable(false);
            findViewById(R.id.salat_aser).setClickable(false);


            (findViewById(R.id.temp)).setClickable(false);


            (findViewById(R.id.scrolltext)).setFocusable(false);


            (findViewById(R.id.txtScrollMarquee)).setFocusable(false);


        }
    }

    public static int index;//index for bigAthkar(6) or jumua's Quran(5)
    public static boolean shouldStopathkarloop = false;


    private void updateTimeTimerTask() {
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {

                    // The branches below are tested in order, so Egypt without daylight saving
                    // falls to the Riyadh zone, which has the same fixed offset of UTC+3, and
                    // Egypt with daylight saving uses the Cairo zone. A country matching none of
                    // them keeps whatever default zone was set before.
                    if (Objects.equals(setting.country, MainActivity.this.getString(R.string.tunisia))||Objects.equals(setting.country, MainActivity.this.getString(R.string.algerie))) {
                        TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
                        Locale.setDefault(new Locale("fr", "TN")); // Setting the locale to match the time zone

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.oman))) {
                        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
                        Locale.setDefault(new Locale("ar", "OM")); // Setting the locale to match the time zone

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.qatar))) {
                        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
                        Locale.setDefault(new Locale("ar", "QA")); // Setting the locale to match the time zone

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.saudi))||(Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&!daylight_saving_time)) {
                        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
                        Locale.setDefault(new Locale("ar", "SA")); // Setting the locale to match the time zone

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&daylight_saving_time) {
                        TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
                        Locale.setDefault(new Locale("ar", "EG")); // Setting the locale to match the time zone

                    }

                    // Whatever locale the country branch set, the default ends up as fr-TN, so the
                    // AM/PM markers compared below are the French-Tunisian ones; the
                    // country-specific locales above do not reach the formatters.
                    Locale.setDefault(new Locale("fr", "TN"));
                    Locale locale = Locale.getDefault();
                    Locale.setDefault(locale);

                    // Only df1 and df2 get an explicit zone below; df, df3 and df4 follow the
                    // process default set above, so changing that order would make the 12-hour
                    // text and the 24-hour text disagree.
                    DateFormat df = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
                    DateFormat df1 = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
                    DateFormat df2 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    DateFormat df3 = new SimpleDateFormat("hh:mm", Locale.getDefault());
                    DateFormat df4 = new SimpleDateFormat("ss", Locale.getDefault());

                    if (Objects.equals(setting.country, MainActivity.this.getString(R.string.tunisia))||Objects.equals(setting.country, MainActivity.this.getString(R.string.algerie))) {
                        df1.setTimeZone(TimeZone.getTimeZone("Africa/Tunis"));
                        df2.setTimeZone(TimeZone.getTimeZone("Africa/Tunis"));

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.oman))) {
                        df1.setTimeZone(TimeZone.getTimeZone("Asia/Muscat"));
                        df2.setTimeZone(TimeZone.getTimeZone("Asia/Muscat"));

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.qatar))) {
                        df1.setTimeZone(TimeZone.getTimeZone("Asia/Qatar"));
                        df2.setTimeZone(TimeZone.getTimeZone("Asia/Qatar"));

                    }

                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.saudi))||(Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&!daylight_saving_time)) {
                        df1.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
                        df2.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&daylight_saving_time) {
                        df1.setTimeZone(TimeZone.getTimeZone("Africa/Cairo"));
                        df2.setTimeZone(TimeZone.getTimeZone("Africa/Cairo"));

                    }
                    //Time

                    TextView currentTIme = findViewById(R.id.current_time);
                    // In 12-hour mode the "hh:mm:ss a" text is split on the space, so index 1 is
                    // the marker; if the locale produced no space, the [1] access would throw
                    // inside the UI runnable.
                    if (time12) {
                        String formattedTime = df.format(System.currentTimeMillis());
                        time = formattedTime.split(" ")[0];
                        String AmPm = formattedTime.split(" ")[1];

                        if (morning_evening_pref) {
                            TextView layoutAmPm = findViewById(R.id.current_time_ampm);

                            // A marker that is neither "AM" nor "PM" leaves the label and both
                            // indicator strings unchanged from the previous tick.
                            if (AmPm.equals("AM")) {
                                layoutAmPm.setText(R.string.ampm_morning_full);
                                amPmIndicatorr = getString(R.string.ampm_morning);
                                amPmIndicatorrFull = getString(R.string.ampm_morning_full);
                            } else if (AmPm.equals("PM")) {
                                layoutAmPm.setText(R.string.ampm_afternoon_full);
                                amPmIndicatorr = getString(R.string.ampm_afternoon);
                                amPmIndicatorrFull = getString(R.string.ampm_afternoon_full);
                            }
                        }
                        TextView currentTImeSeconds = findViewById(R.id.time_seconds);
                        time = df3.format(System.currentTimeMillis());
                        currentTIme.setText(time);
                        String seconds = df4.format(System.currentTimeMillis());
                        // The seconds are shown in a separate view with a trailing colon, for
                        // example "07:" next to "10:45", dimmed to 70% white.
                        seconds = seconds + ":";

                        SpannableString timeSecondsString = new SpannableString(seconds);
                        int whiteTransparentColor = MainActivity.adjustAlpha(Color.WHITE, 0.7f);
                        timeSecondsString.setSpan(new ForegroundColorSpan(whiteTransparentColor), 0, seconds.length(), 0);
                        currentTImeSeconds.setText(timeSecondsString);
                    } else {
                        time = df2.format(System.currentTimeMillis());
                        SpannableString timeString = new SpannableString(time);
                        int whiteTransparentColor = MainActivity.adjustAlpha(Color.WHITE, 0.7f);
                        // The span starts at index 5, so in "14:05:37" only ":37" is dimmed and
                        // "14:05" stays full white; this assumes the fixed 8-character HH:mm:ss
                        // form.
                        timeString.setSpan(new ForegroundColorSpan(whiteTransparentColor), 5, time.length(), 0);
                        currentTIme.setText(timeString);
                    }
                });
            }
        }, 0, 1000);
    }


    /**
     * Same display logic as updateTimeTimerTask, driven by a single-thread scheduler with a fixed
     * one-second delay between the end of one run and the start of the next, so slow ticks shift
     * later instead of piling up.
     */
    private void updateTime() {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        final Runnable updateerRunnable = () -> runOnUiThread(() -> {
            if (Objects.equals(setting.country, MainActivity.this.getString(R.string.tunisia))||Objects.equals(setting.country, MainActivity.this.getString(R.string.algerie))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));


            }
            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.oman))) {

                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));


            }
            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.qatar))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));


            }

            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.saudi))||(Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&!daylight_saving_time)) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));


            }
            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&daylight_saving_time) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));


            }

            // The locale is forced to fr-TN on every tick; the second setDefault call re-applies
            // the same value.
            Locale locale = new Locale("fr", "TN");
            Locale.setDefault(locale);
            Locale.setDefault(Locale.getDefault());

            DateFormat df = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
            DateFormat df1 = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
            DateFormat df2 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            DateFormat df3 = new SimpleDateFormat("hh:mm", Locale.getDefault());
            DateFormat df4 = new SimpleDateFormat("ss", Locale.getDefault());

            if (Objects.equals(setting.country, MainActivity.this.getString(R.string.tunisia))||Objects.equals(setting.country, MainActivity.this.getString(R.string.algerie))) {
                df1.setTimeZone(TimeZone.getTimeZone("Africa/Tunis"));
                df2.setTimeZone(TimeZone.getTimeZone("Africa/Tunis"));

            }
            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.oman))) {

                df1.setTimeZone(TimeZone.getTimeZone("Asia/Muscat"));
                df2.setTimeZone(TimeZone.getTimeZone("Asia/Muscat"));


            }
            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.qatar))) {
                df1.setTimeZone(TimeZone.getTimeZone("Asia/Qatar"));
                df2.setTimeZone(TimeZone.getTimeZone("Asia/Qatar"));


            }

            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.saudi))||(Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&!daylight_saving_time)) {
                df1.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));
                df2.setTimeZone(TimeZone.getTimeZone("Asia/Riyadh"));



            }
            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&daylight_saving_time) {
                df1.setTimeZone(TimeZone.getTimeZone("Africa/Cairo"));
                df2.setTimeZone(TimeZone.getTimeZone("Africa/Cairo"));


            }
            //Time

            TextView currentTIme = findViewById(R.id.current_time);
            // Log tag "HGD" is kept as it stands.
            Log.d("HGD", "time12== " + time12);
            if (time12) {
                String formattedTime = df.format(System.currentTimeMillis());
                time = formattedTime.split(" ")[0];
                String AmPm = formattedTime.split(" ")[1];

                if (morning_evening_pref) {
                    TextView layoutAmPm = findViewById(R.id.current_time_ampm);

                    if (AmPm.equals("AM")) {
                        layoutAmPm.setText(R.string.ampm_morning_full);
                        amPmIndicatorr = getString(R.string.ampm_morning);
                        amPmIndicatorrFull = getString(R.string.ampm_morning_full);
                    } else if (AmPm.equals("PM")) {
                        layoutAmPm.setText(R.string.ampm_afternoon_full);
                        amPmIndicatorr = getString(R.string.ampm_afternoon);
                        amPmIndicatorrFull = getString(R.string.ampm_afternoon_full);
                    }
                }
                TextView currentTImeSeconds = findViewById(R.id.time_seconds);
                time = df3.format(System.currentTimeMillis());
                currentTIme.setText(time);
                String seconds = df4.format(System.currentTimeMillis());
                seconds = seconds + ":";

                SpannableString timeSecondsString = new SpannableString(seconds);
                int whiteTransparentColor = MainActivity.adjustAlpha(Color.WHITE, 0.7f);
                timeSecondsString.setSpan(new ForegroundColorSpan(whiteTransparentColor), 0, seconds.length(), 0);
                currentTImeSeconds.setText(timeSecondsString);
            } else {
                time = df2.format(System.currentTimeMillis());
                SpannableString timeString = new SpannableString(time);
                int whiteTransparentColor = MainActivity.adjustAlpha(Color.WHITE, 0.7f);
                timeString.setSpan(new ForegroundColorSpan(whiteTransparentColor), 5, time.length(), 0);
                currentTIme.setText(timeString);
            }


        });
        // The scheduler is a local and is never shut down here, so each call to updateTime adds
        // another thread that keeps ticking.
        scheduler.scheduleWithFixedDelay(updateerRunnable, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Every second after a one-second delay, recomputes the prayer times, picks the next prayer,
     * updates the imsaak row, clears any fragment in fragmentContainer and refreshes the online
     * icon. calPrefApp selects calculated times over the CSV table and must be set before the
     * first tick.
     */
    private void startWork() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {

                    try {
                        if (calPrefApp) {
                            Prayer_Times();

                        } else {
                            Prayer_TimesCSV();


                        }

                        // The next prayers are initiated after the times are loaded and before the
                        // nearest prayer is searched, since the search depends on both.
                        initiateNextPrayers();


                        if (calPrefApp) {

                            getNearestPrayer();

                        } else {

                            getNearestPrayerCsv();


                        }


                        // When imsaak is enabled and the mosque search is off, the chourouk row is
                        // reused to show the imsaak time, read from preferences with a default of
                        // 10.
                        if (imsaakOption && !searchMasjid) {

                            imsaak_pref_time = sharedPref.getInt("imsaak_pref_time", 10);
                            TextView choroukTitleTV = findViewById(R.id.chourouk_title);
                            TextView choroukTimeTV = findViewById(R.id.chourouk_time);
                            choroukTitleTV.setText(R.string.Imsaak_Title);
                            String ImsaakTime = calculateImsaakTime(imsaak_pref_time);
                            choroukTimeTV.setText(ImsaakTime);
                        }

                        // Any fragment left in the container is removed on each tick, so a
                        // fragment shown there lasts at most about a second unless something
                        // re-adds it.
                        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) != null)
                            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).commit();
                        online = (ImageView) findViewById(R.id.online);

                        if (!online_pref) {
                            online.setVisibility(View.GONE);
                        } else {
                            if (ApplicationUtils.isOnline(getApplicationContext())) {
                                online.setVisibility(View.VISIBLE);
                                online.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.wifi, null));
                            } else {
                                online.setVisibility(View.VISIBLE);
                                online.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.wifi_off, null));
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });

            }
        }, 1000, 1000);

    }

    /**
     * Rotates the athkar_Loop strings in txtLoopAthkar every 10 seconds while AthkarLoopCondition
     * is true and zekerIDD is 1. The array is reloaded on each pass, and the counter lives in a
     * one-element array so the anonymous Runnable can change it.
     */
    public void athkar_loop() {

        final String[][] step = {new String[0]};
        View txtLoopAthkar = findViewById(R.id.txtLoopAthkar);
        txtLoopAthkar.setBackgroundColor(ContextCompat.getColor(MainActivity.this, android.R.color.transparent));
        annonceTexts = getResources().getStringArray(R.array.announces_txt);
        findViewById(R.id.txtLoopAthkar).setVisibility(View.VISIBLE); //Set view to visible here
        final TextView athkar = findViewById(R.id.txtLoopAthkar);
        final int[] i = {0};
        handlerathkar_loop.postDelayed(new Runnable() {
            @Override
            public void run() {

                // This removes the callback from handler, while the loop is posted on
                // handlerathkar_loop; returning without reposting is what ends the loop.
                if (shouldStopathkarloop) {
                    Log.d("athkar_loop", "athkar_loop IS STOPPED");
                    handler.removeCallbacks(this);
                    return;
                }
                // When the condition is false the text is hidden and the runnable is not reposted,
                // so the loop stays stopped until athkar_loop is called again.
                if (AthkarLoopCondition) {
                    if (zekerIDD == 1) {
                        //Athkars
                        Resources r1 = getResources();
                        step[0] = r1.getStringArray(R.array.athkar_Loop);
                        final String[] steps = step[0];
                        try {
                            // The index is incremented before display, so entry 0 is shown only
                            // after a wrap, for example with 5 entries the order is 1,2,3,4, then
                            // a fasting notice, then 1 again.
                            i[0]++;

                            // At the end of the array the slot shows a fasting or new Hijri year
                            // notice instead of a zikr; if none of the conditions match, the
                            // previous text stays for that cycle.
                            if (i[0] == steps.length) {
                                if (!Aiddays && !syamYawmArafah && !NewHijriYear && sunday) {
                                    athkar.setText(getResources().getString(R.string.SyamMonday));
                                } else if (!Aiddays && !syamYawmArafah && !NewHijriYear && wednesday) {
                                    athkar.setText(getResources().getString(R.string.SyamThursday));
                                }

                                else if (syamYawmArafah) {
                                    athkar.setText(getResources().getString(R.string.SyamYawmArafah));
                                }

                                else if (NewHijriYear) {


                                    athkar.setText(getResources().getString(R.string.flower) + " "+HijriYear+getResources().getString(R.string.flower) +" " + getResources().getString(R.string.NewHijriYear));
                                }

                                i[0] = 0;
                            } else {
                                athkar.setText(steps[i[0]]);
                            }
                            Log.d("athkar_loop", "i[0] == " + i[0]);
                            // After a wrap i[0] is 0, so this logs steps[0]; an empty array would
                            // throw here, skipping the repost and ending the loop.
                            Log.d("athkar_loop", "step == " + steps[i[0]]);
                            Log.d("athkar_loop", "zekerIDD loop == " + zekerIDD);

                            // The repost happens only when no exception is thrown before it.
                            handlerathkar_loop.postDelayed(this, 10000);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                } else {
                    findViewById(R.id.txtLoopAthkar).setVisibility(View.INVISIBLE);

                }

            }
        }, 10000);

    }


    /**
     * Shows one entry of big_athkar every BigtimeBetweenAthkar minutes, for example 15 gives
     * 900000 ms. The first run also waits this delay, and a value of 0 reposts with no delay.
     */
    private void big_athkar_loop() {
        final String[][] step = {new String[0]};

        final int delay = BigtimeBetweenAthkar * 60000; // Delay in milliseconds between each iteration

        Resources r1 = getResources();
        // Both branches load the same big_athkar array; only the log tag differs.
        if (friday && index < 6) {
            step[0] = r1.getStringArray(R.array.big_athkar);
            Log.d("BigAthkarRun", "array = jumua");
        } else {
            step[0] = r1.getStringArray(R.array.big_athkar);
            Log.d("BigAthkarRun", "array = athkar");
        }
        final String[] finalSteps = step[0];
        handlerbig_athkar_loop.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    if (BigAthkarCondition) {
                        // The position is held in StartActivityOnBootReceiver.i, so it survives a
                        // restart of this loop and is shared with any other code using that
                        // counter. The index wraps to 0 at the array length, so entry 0 is shown
                        // after the last one.
                        StartActivityOnBootReceiver.i[0]++;
                        if (StartActivityOnBootReceiver.i[0] == finalSteps.length) {
                            StartActivityOnBootReceiver.i[0] = 0;
                        }
                        // Display the current step
                        salatPitanjaBigAthkar("stuff", "إقامة الصبح بعد :", finalSteps[StartActivityOnBootReceiver.i[0]], index, 6);

                    }
                    // Start the loop again after BigtimeBetweenAthkar minutes
                    handlerbig_athkar_loop.postDelayed(this, delay);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delay);
    }

    void date_loop() {
        TextView current_date = findViewById(R.id.current_date);
        TextView HijriDDD = findViewById(R.id.HijriDDD);
        TextView chourouk_title = findViewById(R.id.chourouk_title);
        TextView chourouk_time = findViewById(R.id.chourouk_time);

        // Alternate between Chourouk and Imsaak every 5 seconds
            handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The current title text decides which pair to show next, so no separate state
                    // is kept.
                    if (chourouk_title.getText().equals(getResources().getString(R.string.Chourouk_Title))) {
                        chourouk_title.setText(R.string.Imsaak_Title);
                        chourouk_time.setText(imsaakTime);
                    } else {
                        chourouk_title.setText(getResources().getString(R.string.Chourouk_Title));
                        chourouk_time.setText(chouroukTime);
                    }
                    // Repeat this the same runnable code block again 5 seconds later
                    // 'this' is referencing the Runnable object
                    handler.postDelayed(this, 5000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Settings entries are hidden while searchMasjid is true, and the handler below ignores
        // them in that state.
        menu.setGroupVisible(R.id.settingGroupe, !searchMasjid);
        return true;
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.masjid_location && !searchMasjid) {
            setting.Launch(MainActivity.this);
        } else if (id == R.id.masjid_name && !searchMasjid) {
            masjidNamee();
        } else if (id == R.id.setting && !searchMasjid) {
            // This flag is set before launching the settings screen so that it can tell it was
            // opened from here.
            BigAthkarIsSetting = true;
            settingActivity.Launch(MainActivity.this);
        } else if (id == R.id.reload) {
            reloadActivity();
        } else if (id == R.id.reset) {
            exitApp(getString(R.string.restore_delete_message_app));
        }else if (id == R.id.orientation) {
            // Orientation is handled by reloading the activity, the same as the reload item.
            reloadActivity();
        }else if (id == R.id.exit) {
            finishAffinity();
        }
        return true;
    }

    public void getNearestPrayer(){

        // "hh:mm" is a 12-hour clock with no AM/PM marker. The marker is shown by the separate
        // *_ampm views made visible further down.
        DateTimeFormatter f = DateTimeFormatter.ofPattern("hh:mm");
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());

        //Change Timezones by country
        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie)) ){
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr","TN"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
            Locale.setDefault(new Locale("ar","OM"));
        }else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
            Locale.setDefault(new Locale("ar","QA"));
        } else if (Objects.equals(setting.country, getString(R.string.saudi)) || Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
            Locale.setDefault(new Locale("ar","SA"));
        } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
            Locale.setDefault(new Locale("ar","EG"));
        }
        // Whichever branch ran above, the default locale ends up as fr-TN after this line. Only
        // the time zone choice from the branches survives.
        Locale.setDefault(new Locale("fr","TN"));

        //Define TextView Views in main Layout
        TextView textView_chourouk = findViewById(R.id.chourouk_time);
        TextView textView_Asrzen = findViewById(R.id.digital_sobh);
        TextView textView_ikama_Asrzen = findViewById(R.id.ikama_sobh);
        TextView textView_dohhr = findViewById(R.id.digital_dhohr);
        TextView textView_ikama_dohhr = findViewById(R.id.ikama_dhohr);
        TextView textView_Joumou3a = findViewById(R.id.joumou3a_time);
        TextView textView_aser = findViewById(R.id.digital_aser);
        TextView textView_ikama_aser = findViewById(R.id.ikama_aser);
        TextView textView_maghreb = findViewById(R.id.digital_maghreb);
        TextView textView_ikama_maghreb = findViewById(R.id.ikama_magreb);
        TextView textView_isha = findViewById(R.id.digital_isha);
        TextView textView_ikama_isha = findViewById(R.id.ikama_isha);
//* Create a TreeSet object *//
        this.times = new TreeSet<>();
        this.timesFullIkama = new TreeSet<>();

        //Reading model from preference item
        SharedPreferences ampmPreferences  = PreferenceManager.getDefaultSharedPreferences(this);

//////////////////////////////////////////////////////////////////////SOBH/////////////////////////////
        //Get and Read last modified preference inside MyPrefsSobh
        SharedPreferences preferencesSobh = getSharedPreferences("MyPrefsSobh", MODE_PRIVATE);
        String sobh = preferencesSobh.getString("sobh", "30");
        preferenceSobihValue = ampmPreferences.getString("sobih_key", "06:00");
        // Midnight is added first so that 00:00 is always the smallest element. first() is
        // therefore always 00:00, and any time before sobh still has a lower neighbour for the
        // countdown.
        this.times.add(LocalTime.parse("00:00:00"));
        // prayerTimes is read by fixed index: 0 is sobh, 2 is dhohr, 3 is aser, 5 is maghreb and 6
        // is isha. The list must hold at least seven parseable times.
        this.times.add(LocalTime.parse(prayerTimes.get(0))); //sobh
        if (syncSobihOption) {
            this.times.add(LocalTime.parse(preferenceSobihValue)); //ikama_sobh
        }else{
            // The ikama is the sobh time plus the stored minute offset, for example 05:10 plus
            // "30" gives 05:40. A non-numeric stored offset makes Long.parseLong throw.
            this.times.add(LocalTime.parse(prayerTimes.get(0)).plusMinutes(Long.parseLong(sobh))); //ikama_sobh
        }

        this.timesFullIkama.add(LocalTime.parse("00:00:00"));
        this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(0))); //sobh
        if (syncSobihOption) {
            this.timesFullIkama.add(LocalTime.parse(preferenceSobihValue)); //ikama_sobh
        }else{
            this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(0)).plusMinutes(Long.parseLong(sobh))); //ikama_sobh
        }

//////////////////////////////////////////////////////////////////////DHOHR/////////////////////////////
        //Get and Read last modified preference inside MyPrefsDhohr
        SharedPreferences preferencesDhohr = getSharedPreferences("MyPrefsDhohr", MODE_PRIVATE);
        String dohr = preferencesDhohr.getString("dhohr", "15");
        preferenceDhohrValue = ampmPreferences.getString("dhohr_key", "13:00");

        //Get and Read last modified preference inside ampmPreferences
        int timeDhohrIkama = ampmPreferences.getInt("dhohr_asr_key_ikama", 20);

        // The three flag combinations that follow cover the cases where at most one of
        // FixDhohrIkamaOption and syncDhohrAsrOptionIkama is set. If both are set, no dhohr entry
        // is added to times.
        if (!friday && !FixDhohrIkamaOption && !syncDhohrAsrOptionIkama) {
            this.times.add(LocalTime.parse(prayerTimes.get(2))); // dhohr
            this.times.add(LocalTime.parse(prayerTimes.get(2)).plusMinutes(Long.parseLong(dohr)));//ikama_dhohr
        }
        if (!friday && FixDhohrIkamaOption && !syncDhohrAsrOptionIkama) {
            this.times.add(LocalTime.parse(prayerTimes.get(2))); // dhohr
            this.times.add(LocalTime.parse(preferenceDhohrValue));//ikama_dhohr
        }
        if (!friday && !FixDhohrIkamaOption && syncDhohrAsrOptionIkama) {
            this.times.add(LocalTime.parse(prayerTimes.get(2))); // dhohr
            // In this mode the dhohr ikama is counted back from aser. For example, aser 15:30 with
            // timeDhohrIkama 20 gives 15:10.
            this.times.add(LocalTime.parse(prayerTimes.get(3)).minusMinutes(timeDhohrIkama)); //ikama_dhohr synched with aser
            ikamaAsrSynch = LocalTime.parse(prayerTimes.get(3)).minusMinutes(timeDhohrIkama).toString();
        }
        // On a Friday with joumou3a inactive, dhohr is scheduled exactly as on other days. With
        // joumou3a active, the joumou3a block below takes its place in times.
        if (friday && Joumou3IsNotActive && !FixDhohrIkamaOption && !syncDhohrAsrOptionIkama) {
            this.times.add(LocalTime.parse(prayerTimes.get(2))); // dhohr
            this.times.add(LocalTime.parse(prayerTimes.get(2)).plusMinutes(Long.parseLong(dohr)));//ikama_dhohr
        }
        if (friday && Joumou3IsNotActive && FixDhohrIkamaOption && !syncDhohrAsrOptionIkama) {
            this.times.add(LocalTime.parse(prayerTimes.get(2))); // dhohr
            this.times.add(LocalTime.parse(preferenceDhohrValue));//ikama_dhohr
        }
        if (friday && Joumou3IsNotActive && !FixDhohrIkamaOption && syncDhohrAsrOptionIkama) {
            this.times.add(LocalTime.parse(prayerTimes.get(2))); // dhohr
            this.times.add(LocalTime.parse(prayerTimes.get(3)).minusMinutes(timeDhohrIkama)); //ikama_dhohr synched with aser
            ikamaAsrSynch = LocalTime.parse(prayerTimes.get(3)).minusMinutes(timeDhohrIkama).toString();
        }

        // timesFullIkama always gets dhohr, even on Friday, so that the positional reads below
        // line up with every row.
        if (!FixDhohrIkamaOption && !syncDhohrAsrOptionIkama ) {
            this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(2))); // dhohr
            this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(2)).plusMinutes(Long.parseLong(dohr)));//ikama_dhohr
        }
        if (FixDhohrIkamaOption && !syncDhohrAsrOptionIkama ) {
            this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(2))); // dhohr
            this.timesFullIkama.add(LocalTime.parse(preferenceDhohrValue));//ikama_dhohr
        }
        if (!FixDhohrIkamaOption && syncDhohrAsrOptionIkama ) {
            this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(2))); // dhohr
            this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(3)).minusMinutes(timeDhohrIkama)); //ikama_dhohr synched with aser
            ikamaAsrSynch = LocalTime.parse(prayerTimes.get(3)).minusMinutes(timeDhohrIkama).toString();
        }

//////////////////////////////////////////////////////////////////////Joumou3a/////////////////////////////
        //Get and Read last modified preference inside MyPrefsJoumou3a
        SharedPreferences preferencesJoumou3a = getSharedPreferences("MyPrefsJoumou3a", MODE_PRIVATE);
        joumou3a = preferencesJoumou3a.getString("joumou3a", "13:00");

        SharedPreferences preferencesJoumou3aIKAMA = getSharedPreferences("MyPrefsJoumou3aIKAMA", MODE_PRIVATE);
        joumou3aIKAMA = preferencesJoumou3aIKAMA.getString("joumou3aIKAMA", "30");

        // Joumou3a and its ikama replace dhohr only in times, which drives the countdown. The
        // ikama is the joumou3a time plus the stored minutes, for example 13:00 plus "30" gives
        // 13:30.
        if (friday && !Joumou3IsNotActive ) {
            this.times.add(LocalTime.parse(joumou3a));
            this.times.add(LocalTime.parse(joumou3a).plusMinutes(Long.parseLong(joumou3aIKAMA)));
            Log.d("HGD", "ikama joumou3aa =  " + LocalTime.parse(joumou3a).plusMinutes(Long.parseLong(joumou3aIKAMA)));
        }
//////////////////////////////////////////////////////////////////////ASR/////////////////////////////
        //Get and Read last modified preference inside MyPrefsAsr
        SharedPreferences preferencesAsr = getSharedPreferences("MyPrefsAsr", MODE_PRIVATE);
        String asr = preferencesAsr.getString("asr", "10");
        // When no asr_key is stored, the default is the dhohr value from prayerTimesCsv plus one
        // hour with the minutes zeroed. For example, 12:35 gives 13:00.
        preferenceAsrValue = ampmPreferences.getString("asr_key", String.valueOf(LocalTime.parse(prayerTimesCsv.get(2)).plusHours(1).withMinute(0)));
        Log.d("HGD", "preferenceAsrValue is  "+ preferenceAsrValue);

        this.times.add(LocalTime.parse(prayerTimes.get(3))); // aser
        this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(3))); // aser

        // A synced asr ikama takes precedence over janaza. Janaza uses a fixed 3 minutes after
        // aser instead of the stored asr offset.
        if (syncAsrOption) {
            this.times.add(LocalTime.parse(preferenceAsrValue));//ikama_aser
            this.timesFullIkama.add(LocalTime.parse(preferenceAsrValue));//ikama_aser
        }else if (janaza) {
            this.times.add(LocalTime.parse(prayerTimes.get(3)).plusMinutes(3)); //aser_janaza
            this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(3)).plusMinutes(3)); //aser_janaza
        }else {
            this.times.add(LocalTime.parse(prayerTimes.get(3)).plusMinutes(Long.parseLong(asr))); //ikama_aser
            this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(3)).plusMinutes(Long.parseLong(asr))); //ikama_aser
        }

//////////////////////////////////////////////////////////////////////MAGHREB/////////////////////////////
        //Get and Read last modified preference inside MyPrefsMaghreb
        SharedPreferences preferencesMaghreb = getSharedPreferences("MyPrefsMaghreb", MODE_PRIVATE);
        String maghreb = preferencesMaghreb.getString("maghreb", "10");
        // Maghreb and isha have no alternative modes. Each gets its prayer time plus a stored
        // minute offset in both sets.
        this.times.add(LocalTime.parse(prayerTimes.get(5))); // maghreb
        this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(5))); // maghreb
        this.times.add(LocalTime.parse(prayerTimes.get(5)).plusMinutes(Long.parseLong(maghreb))); //ikama_magrheb
        this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(5)).plusMinutes(Long.parseLong(maghreb))); //ikama_magrheb

//////////////////////////////////////////////////////////////////////ISHA/////////////////////////////
        //Get and Read last modified preference inside MyPrefsIsha
        SharedPreferences preferencesIsha = getSharedPreferences("MyPrefsIsha", MODE_PRIVATE);
        String isha = preferencesIsha.getString("isha", "15");
        this.times.add(LocalTime.parse(prayerTimes.get(6))); // isha
        this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(6))); // isha
        this.times.add(LocalTime.parse(prayerTimes.get(6)).plusMinutes(Long.parseLong(isha))); //ikama_isha
        this.timesFullIkama.add(LocalTime.parse(prayerTimes.get(6)).plusMinutes(Long.parseLong(isha))); //ikama_isha

        IkamaFull = ampmPreferences.getBoolean("IkamaFull-pref" , true);
        Log.d("HGD", "IkamaFull-pref is " + IkamaFull);
        IkamaFullMinutes = ampmPreferences.getBoolean("IkamaFull-minutes-pref" , false);
        Log.d("HGD", "IkamaFull-minutes-pref is " + IkamaFullMinutes);

        // The twelve next() calls read timesFullIkama by sorted position: midnight, sobh, its
        // ikama, dhohr, its ikama, aser, its ikama, maghreb, its ikama, isha, its ikama. A TreeSet
        // drops equal times, so if two entries coincide every later label shifts one place and the
        // last next() throws NoSuchElementException. The order is also chronological, not
        // insertion order, so a configured ikama that sorts past the next prayer swaps labels.
        Iterator<LocalTime> iterator = timesFullIkama.iterator();
        iterator.next();
        LocalTime timeASR = iterator.next();
        LocalTime timeIkamaASR = iterator.next();
        LocalTime timeZOHR = iterator.next();
        LocalTime timeIkamaZOHR = iterator.next();
        LocalTime timeASER = iterator.next();
        LocalTime timeIkamaASER = iterator.next();
        LocalTime timeMaghreb = iterator.next();
        LocalTime timeIkamaMaghreb = iterator.next();
        LocalTime timeIsha = iterator.next();
        LocalTime timeIkamaIsha = iterator.next();

        LinearLayout timeIkmaMinutes = findViewById(R.id.ikama_minutes);
        Boolean displayFullIkamaTime = IkamaFull;
        if (displayFullIkamaTime){
            if (IkamaFullMinutes) {
                timeIkmaMinutes.setVisibility(View.INVISIBLE);
            }
            // The sobh and dhohr ikama are always written in 24-hour form here. Only aser, maghreb
            // and isha follow time12.
            textView_ikama_Asrzen.setText(timeIkamaASR.toString());
            textView_ikama_dohhr.setText(timeIkamaZOHR.toString());
            if (!time12) {
                textView_ikama_aser.setText(timeIkamaASER.toString());
            } else {
                textView_ikama_aser.setText(timeIkamaASER.format(f));
            }
            if (!time12) {
                textView_ikama_maghreb.setText(timeIkamaMaghreb.toString());
            } else {
                textView_ikama_maghreb.setText(timeIkamaMaghreb.format(f));
            }
            if (!time12) {
                textView_ikama_isha.setText(timeIkamaIsha.toString());
            } else {
                textView_ikama_isha.setText(timeIkamaIsha.format(f));
            }
            // With 12-hour display and the morning/evening option, the columns are given equal
            // weight and the ikama AM/PM views are shown next to each time.
            if (time12 && morning_evening_pref) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                findViewById(R.id.digital_sobh).setLayoutParams(params);
                findViewById(R.id.ikama_sobh).setLayoutParams(params);
                textView_ikama_Asrzen.setPadding(0, 10, 0, 10);
                findViewById(R.id.digital_dhohr).setLayoutParams(params);
                findViewById(R.id.ikama_dhohr).setLayoutParams(params);
                textView_ikama_dohhr.setPadding(0, 10, 0, 10);
                findViewById(R.id.digital_aser).setLayoutParams(params);
                findViewById(R.id.ikama_aser).setLayoutParams(params);
                textView_ikama_aser.setPadding(0, 10, 0, 10);
                findViewById(R.id.digital_maghreb).setLayoutParams(params);
                findViewById(R.id.ikama_magreb).setLayoutParams(params);
                textView_ikama_maghreb.setPadding(0, 10, 0, 10);
                findViewById(R.id.digital_isha).setLayoutParams(params);
                findViewById(R.id.ikama_isha).setLayoutParams(params);
                textView_ikama_isha.setPadding(0, 10, 0, 10);
                findViewById(R.id.chourouk_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.joumou3a_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.sobh_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.ikama_sobh_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.dhohr_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.ikama_dhohr_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.aser_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.ikama_aser_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.maghreb_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.ikama_magreb_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.isha_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.ikama_isha_ampm).setVisibility(View.VISIBLE);
            }
        }else {
            // Without full ikama times the minutes row is hidden. Only the prayer columns are
            // reweighted for the AM/PM labels.
            timeIkmaMinutes.setVisibility(View.INVISIBLE);
            if (time12 && morning_evening_pref ) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                textView_chourouk.setLayoutParams(params);
                textView_chourouk.setGravity(Gravity.END);
                textView_Asrzen.setLayoutParams(params);
                textView_dohhr.setLayoutParams(params);
                textView_Joumou3a.setLayoutParams(params);
                textView_Joumou3a.setGravity(Gravity.END);
                textView_aser.setLayoutParams(params);
                textView_maghreb.setLayoutParams(params);
                textView_isha.setLayoutParams(params);
                findViewById(R.id.chourouk_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.joumou3a_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.sobh_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.dhohr_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.aser_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.maghreb_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.isha_ampm).setVisibility(View.VISIBLE);
            }
        }
        if (!Joumou3IsNotActive) {
            if (!time12){
                textView_Joumou3a.setText(joumou3a);
            } else {
                textView_Joumou3a.setText(f.format(LocalTime.parse(joumou3a)));
            }
        }
        // This runs after the display block, so the aser-synced dhohr ikama overwrites whatever
        // was written into that view above.
        if (syncDhohrAsrOptionIkama) {
            if (!time12){
                textView_ikama_dohhr.setText(ikamaAsrSynch);
            } else {
                textView_ikama_dohhr.setText(f.format(LocalTime.parse(ikamaAsrSynch)));
            }
        }

        // ceiling is null only when the current time is after the last entry, normally the isha
        // ikama. Before that point, some entry at or after now always exists.
        ceiling = times.ceiling(LocalTime.now());
        // first and last element
        first = times.first();
        last = times.last();

        Log.d("times", "All times in times:");
        for (LocalTime time : this.times) {
            Log.d("times", String.valueOf(time));

        }
        Log.d("HGD", "إقامة الصبح: "+ LocalTime.parse(prayerTimes.get(0)).plusMinutes(Long.parseLong(sobh)));
        if (ceiling != null) {

            lower = times.lower(ceiling);
            // index counts the entries strictly before the next one, including the midnight entry.
            // For example, now 05:20 with times {00:00, 05:10, 05:40, …} gives ceiling 05:40 and
            // index 2.
            index = times.headSet(ceiling).size();
            // LocalTime.toString omits zero seconds, so ":00" is appended to give the HH:mm:ss
            // text the counter expects. Entries built here never carry seconds.
            getCounter(ceiling +":00", lower +":00", index);
            Log.d("HGD", "Next Prayer is at : " + ceiling + " index = " + index);
            Log.d("HGD", "ceiling is : " + ceiling +":00");
            Log.d("HGD", "first Time is : " + first +":00");
            Log.d("HGD", "last Time is : " + last +":00");
            Log.d("HGD", "Lower Time is : " + lower +":00");
            lower = times.lower(ceiling);

        } else {
              // headSet(first) is always empty because first is the smallest element, so index is
              // 0 here.
              index = times.headSet(first).size();
              //Reset the Isha background and highlight centerData
              findViewById(R.id.layout_isha).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg, null));
              findViewById(R.id.centerData).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active_centerdata, null));
              // Once every entry of the day has passed, the count runs toward first, which is
              // midnight, with last as the starting point.
              getCounterPlus(first +":00", last +":00");
              Log.d("HGD", "There are no prayers at this time. Next one will go in: " + first + "index = " + index);
        }
    }

    public static Boolean time12; // true: times are shown in 12-hour format

    public void getNearestPrayerCsv() {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm");
        DateTimeFormatter test = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.getDefault());
        if (Objects.equals(setting.country, getString(R.string.tunisia))
                || Objects.equals(setting.country, getString(R.string.algerie))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
            Locale.setDefault(new Locale("ar", "OM"));
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
            Locale.setDefault(new Locale("ar", "QA"));
        } else if (Objects.equals(setting.country, getString(R.string.saudi))
                || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
            Locale.setDefault(new Locale("ar", "SA"));
        } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
            Locale.setDefault(new Locale("ar", "EG"));
        }
        Locale.setDefault(new Locale("fr", "TN"));
        TextView chouroukFixe = findViewById(R.id.chourouk_time);
        TextView sobh = findViewById(R.id.digital_sobh);
        TextView sobhIkama = findViewById(R.id.ikama_sobh);
        TextView dhohr = findViewById(R.id.digital_dhohr);
        TextView dhohrAMPM = findViewById(R.id.dhohr_ampm);
        TextView dhohrIkama = findViewById(R.id.ikama_dhohr);
        TextView dhohrIkamaAMPM = findViewById(R.id.ikama_dhohr_ampm);
        TextView joumou3aTime = findViewById(R.id.joumou3a_time);
        TextView joumou3aAMPM = findViewById(R.id.joumou3a_ampm);
        TextView currentTime = findViewById(R.id.current_time);
        TextView asr = findViewById(R.id.digital_aser);
        TextView asrIkama = findViewById(R.id.ikama_aser);
        TextView maghreb = findViewById(R.id.digital_maghreb);
        TextView maghrebIkama = findViewById(R.id.ikama_magreb);
        TextView isha = findViewById(R.id.digital_isha);
        TextView ishaIkama = findViewById(R.id.ikama_isha);

        times = new TreeSet<>();
        timesFullIkama = new TreeSet<>();

        // Sobh iqama delay and athan offset
        SharedPreferences prefsSobh = getSharedPreferences("MyPrefsSobh", Context.MODE_PRIVATE);
        String sobiharTime = prefsSobh.getString("sobh", "30");
        SharedPreferences prefsSobhPrayer = getSharedPreferences("MyPrefsSobhPrayer", Context.MODE_PRIVATE);
        String sobiharTimePrayer = prefsSobhPrayer.getString("sobhPrayer", "0");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferenceSobihValue = sharedPreferences.getString("sobih_key", String.valueOf(LocalTime.parse(prayerTimesCsv.get(0)).plusHours(1).withMinute(0)));

        times.add(LocalTime.parse("00:00:00"));
        if (!"0".equals(sobiharTimePrayer)) {
            times.add(LocalTime.parse(prayerTimesCsv.get(0)).plusMinutes(Long.parseLong(sobiharTimePrayer)));
        } else times.add(LocalTime.parse(prayerTimesCsv.get(0)));
        if (syncSobihOption)
            times.add(LocalTime.parse(preferenceSobihValue));
        else if (!"0".equals(sobiharTimePrayer)) {
            times.add(LocalTime.parse(prayerTimesCsv.get(0)).plusMinutes(Long.parseLong(sobiharTime) + Long.parseLong(sobiharTimePrayer)));
        } else {
            times.add(LocalTime.parse(prayerTimesCsv.get(0)).plusMinutes(Long.parseLong(sobiharTime)));
        }
        timesFullIkama.add(LocalTime.parse("00:00:00"));
        if (!"0".equals(sobiharTimePrayer)) {
            timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(0)).plusMinutes(Long.parseLong(sobiharTimePrayer)));
        } else timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(0)));
        if (syncSobihOption)
            timesFullIkama.add(LocalTime.parse(preferenceSobihValue));
        else if (!"0".equals(sobiharTimePrayer)) {
            timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(0)).plusMinutes(Long.parseLong(sobiharTime) + Long.parseLong(sobiharTimePrayer)));
        } else {
            timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(0)).plusMinutes(Long.parseLong(sobiharTime)));
        }

        SharedPreferences prefsChourouk = getSharedPreferences("MyPrefsChouroukTime", Context.MODE_PRIVATE);
        String chouroukTime = prefsChourouk.getString("chouroukTime", "0");
        if (Objects.equals(setting.country, getString(R.string.tunisia)) && calPrefCsvAffRel) {
            if (!"0".equals(chouroukTime)) {
                times.add(LocalTime.parse(prayerTimes.get(1)).plusMinutes(Long.parseLong(chouroukTime)));
            } else times.add(LocalTime.parse(prayerTimes.get(1)));
            if (!"0".equals(chouroukTime)) {
                timesFullIkama.add(LocalTime.parse(prayerTimes.get(1)).plusMinutes(Long.parseLong(chouroukTime)));
            } else timesFullIkama.add(LocalTime.parse(prayerTimes.get(1)));
        }else {
            if (!"0".equals(chouroukTime)) {
                times.add(LocalTime.parse(prayerTimesCsv.get(5)).plusMinutes(Long.parseLong(chouroukTime)));
            } else times.add(LocalTime.parse(prayerTimesCsv.get(5)));
            if (!"0".equals(chouroukTime)) {
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(5)).plusMinutes(Long.parseLong(chouroukTime)));
            } else timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(5)));
        }
        // Dhohr fixed athan, iqama delay and athan offset
        SharedPreferences prefsDhohr = getSharedPreferences("MyPrefsDhohr", Context.MODE_PRIVATE);
        dhorAthan = prefsDhohr.getString("dhorAthan_key", "14:00");
        String dhohrTimeAthan = prefsDhohr.getString("dhohr", "15");
        SharedPreferences prefsDhohrPrayer = getSharedPreferences("MyPrefsDhohrPrayer", Context.MODE_PRIVATE);
        String dhohrTimePrayer = prefsDhohrPrayer.getString("dhohrPrayer", "0");
        // minutes before asr for a dhohr athan synced to asr
        int dhohr_asr_ATHAN = sharedPreferences.getInt("dhohr_asr_key_athan", 30);
        Log.d("HGD", "dhohrAsrATHAN is  " + dhohr_asr_ATHAN);
        preferenceDhohrValue = sharedPreferences.getString("dhohr_key", String.valueOf(LocalTime.parse(prayerTimesCsv.get(1)).plusHours(1).withMinute(0)));
        // minutes before asr for a dhohr iqama synced to asr
        int dhohrAsrIKAMA = sharedPreferences.getInt("dhohr_asr_key_ikama", 20);
        Log.d("HGD", "dhohrAsrIKAMA  " + dhohrAsrIKAMA);
        preferenceAsrValue = sharedPreferences.getString("asr_key", String.valueOf(LocalTime.parse(prayerTimesCsv.get(2)).plusHours(1).withMinute(0)));
        if (!friday && !FixDhohrIkamaOption && !syncDhohrAsrOptionIkama) {
            if (FixAthanDhohrOption) {
                times.add(LocalTime.parse(dhorAthan));
                times.add(LocalTime.parse(dhorAthan).plusMinutes(Long.parseLong(dhohrTimeAthan)));
            } else if (syncDhohrAsrOptionAthan) {
                //  HNE NRAJEU3 MEL ASR
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohr_asr_ATHAN));
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohr_asr_ATHAN).plusMinutes(Long.parseLong(dhohrTimeAthan)));
            } else {
                if (!"0".equals(dhohrTimePrayer)) {
                    times.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimePrayer)));
                } else times.add(LocalTime.parse(prayerTimesCsv.get(1)));
                if (!"0".equals(dhohrTimePrayer)) {
                    times.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimeAthan) + Long.parseLong(dhohrTimePrayer)));
                } else {
                    times.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimeAthan)));
                }
            }
        }
        if (!friday && FixDhohrIkamaOption && !syncDhohrAsrOptionIkama) {
            if (FixAthanDhohrOption) {
                times.add(LocalTime.parse(dhorAthan));
                times.add(LocalTime.parse(preferenceDhohrValue));
            } else if (syncDhohrAsrOptionAthan) {
                //  HNE NRAJEU3 MEL ASR
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohr_asr_ATHAN));
                times.add(LocalTime.parse(preferenceDhohrValue));
            } else {
                if (!"0".equals(dhohrTimePrayer)) {
                    times.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimePrayer)));
                } else times.add(LocalTime.parse(prayerTimesCsv.get(1)));
                times.add(LocalTime.parse(preferenceDhohrValue));
            }
        }
        if (!friday && !FixDhohrIkamaOption && syncDhohrAsrOptionIkama) {
            if (FixAthanDhohrOption) {
                times.add(LocalTime.parse(dhorAthan));
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohrAsrIKAMA));
            } else if (syncDhohrAsrOptionAthan) {
                //  HNE NRAJEU3 MEL ASR
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohr_asr_ATHAN));
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohrAsrIKAMA));
            } else {
                if (!"0".equals(dhohrTimePrayer)) {
                    times.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimePrayer)));
                } else times.add(LocalTime.parse(prayerTimesCsv.get(1)));
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohrAsrIKAMA));
            }
            ikamaAsrSynch = LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohrAsrIKAMA).toString();
        }
        if (friday && Joumou3IsNotActive && !FixDhohrIkamaOption && !syncDhohrAsrOptionIkama) {
            if (FixAthanDhohrOption) {
                times.add(LocalTime.parse(dhorAthan));
                times.add(LocalTime.parse(dhorAthan).plusMinutes(Long.parseLong(dhohrTimeAthan)));
            } else if (syncDhohrAsrOptionAthan) {
                //  HNE NRAJEU3 MEL ASR
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohr_asr_ATHAN));
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohr_asr_ATHAN).plusMinutes(Long.parseLong(dhohrTimeAthan)));
            } else {
                if (!"0".equals(dhohrTimePrayer)) {
                    times.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimePrayer)));
                } else times.add(LocalTime.parse(prayerTimesCsv.get(1)));
                if (!"0".equals(dhohrTimePrayer)) {
                    times.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimeAthan) + Long.parseLong(dhohrTimePrayer)));
                } else {
                    times.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimeAthan)));
                }
            }
        }
        if (friday && Joumou3IsNotActive && FixDhohrIkamaOption && !syncDhohrAsrOptionIkama) {
            if (FixAthanDhohrOption) {
                times.add(LocalTime.parse(dhorAthan));
                times.add(LocalTime.parse(preferenceDhohrValue));
            } else if (syncDhohrAsrOptionAthan) {
                //  HNE NRAJEU3 MEL ASR
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohr_asr_ATHAN));
                times.add(LocalTime.parse(preferenceDhohrValue));
            } else {
                if (!"0".equals(dhohrTimePrayer)) {
                    times.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimePrayer)));
                } else times.add(LocalTime.parse(prayerTimesCsv.get(1)));
                times.add(LocalTime.parse(preferenceDhohrValue));
            }
        }
        if (friday && Joumou3IsNotActive && !FixDhohrIkamaOption && syncDhohrAsrOptionIkama) {
            if (FixAthanDhohrOption) {
                times.add(LocalTime.parse(dhorAthan));
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohrAsrIKAMA));
            } else if (syncDhohrAsrOptionAthan) {
                //  HNE NRAJEU3 MEL ASR
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohr_asr_ATHAN));
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohrAsrIKAMA));
            } else {
                if (!"0".equals(dhohrTimePrayer)) {
                    times.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimePrayer)));
                } else times.add(LocalTime.parse(prayerTimesCsv.get(1)));
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohrAsrIKAMA));
            }
            ikamaAsrSynch = LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohrAsrIKAMA).toString();
        }
        if (!FixDhohrIkamaOption && !syncDhohrAsrOptionIkama) {
            if (FixAthanDhohrOption) {
                timesFullIkama.add(LocalTime.parse(dhorAthan));
                timesFullIkama.add(LocalTime.parse(dhorAthan).plusMinutes(Long.parseLong(dhohrTimeAthan)));
            } else if (syncDhohrAsrOptionAthan) {
                //  HNE NRAJEU3 MEL ASR
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohr_asr_ATHAN));
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohr_asr_ATHAN).plusMinutes(Long.parseLong(dhohrTimeAthan)));
            } else {
                if (!"0".equals(dhohrTimePrayer)) {
                    timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimePrayer)));
                } else timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(1)));
                if (!"0".equals(dhohrTimePrayer)) {
                    timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimeAthan) + Long.parseLong(dhohrTimePrayer)));
                } else {
                    timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimeAthan)));
                }
            }
        }
        if (FixDhohrIkamaOption && !syncDhohrAsrOptionIkama) {
            if (FixAthanDhohrOption) {
                timesFullIkama.add(LocalTime.parse(dhorAthan));
                timesFullIkama.add(LocalTime.parse(preferenceDhohrValue));
            } else if (syncDhohrAsrOptionAthan) {
                //  HNE NRAJEU3 MEL ASR
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohr_asr_ATHAN));
                timesFullIkama.add(LocalTime.parse(preferenceDhohrValue));
            } else {
                if (!"0".equals(dhohrTimePrayer)) {
                    timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimePrayer)));
                } else timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(1)));
                timesFullIkama.add(LocalTime.parse(preferenceDhohrValue));
            }
        }
        if (!FixDhohrIkamaOption && syncDhohrAsrOptionIkama) {
            if (FixAthanDhohrOption) {
                timesFullIkama.add(LocalTime.parse(dhorAthan));
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohrAsrIKAMA));
            } else if (syncDhohrAsrOptionAthan) {
                //  HNE NRAJEU3 MEL ASR
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohr_asr_ATHAN));
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohrAsrIKAMA));
            } else {
                if (!"0".equals(dhohrTimePrayer)) {
                    timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(1)).plusMinutes(Long.parseLong(dhohrTimePrayer)));
                } else timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(1)));
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohrAsrIKAMA));
            }
            ikamaAsrSynch = LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohrAsrIKAMA).toString();
        }
        // Joumou3a time and its iqama minutes
        SharedPreferences prefsjoumou3a = getSharedPreferences("MyPrefsJoumou3a", Context.MODE_PRIVATE);
        joumou3a = prefsjoumou3a.getString("joumou3a", "13:00");
        SharedPreferences prefsjoumou3aIKAMA = getSharedPreferences("MyPrefsJoumou3aIKAMA", Context.MODE_PRIVATE);
        joumou3aIKAMA = prefsjoumou3aIKAMA.getString("joumou3aIKAMA", "30");
        if (friday && !Joumou3IsNotActive) {
            times.add(LocalTime.parse(joumou3a));
            Log.d("HGD", "ikama joumou3aa =  " + LocalTime.parse(joumou3a).plusMinutes(Long.parseLong(joumou3aIKAMA)));
        }
        // Asr iqama delay and athan offset
        SharedPreferences prefsasr = getSharedPreferences("MyPrefsAsr", Context.MODE_PRIVATE);
        String asrTimeAthan = prefsasr.getString("asr", "10");
        SharedPreferences prefsasrPrayer = getSharedPreferences("MyPrefsAsrPrayer", Context.MODE_PRIVATE);
        String asrTimePrayer = prefsasrPrayer.getString("asrPrayer", "0");
        preferenceAsrValue = sharedPreferences.getString("asr_key", String.valueOf(LocalTime.parse(prayerTimesCsv.get(2)).plusHours(1).withMinute(0)));
        Log.d("HGD", "preferenceAsrValue is  " + preferenceAsrValue);
        if (!"0".equals(asrTimePrayer)) {
            times.add(LocalTime.parse(prayerTimesCsv.get(2)).plusMinutes(Long.parseLong(asrTimePrayer)));
        } else times.add(LocalTime.parse(prayerTimesCsv.get(2)));
        if (!"0".equals(asrTimePrayer)) {
            timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(2)).plusMinutes(Long.parseLong(asrTimePrayer)));
        } else timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(2)));
        if (syncAsrOption) {
            times.add(LocalTime.parse(preferenceAsrValue));
            timesFullIkama.add(LocalTime.parse(preferenceAsrValue));
        } else if (janaza && !athan_sound) {
            times.add(LocalTime.parse(prayerTimesCsv.get(2)).plusMinutes(My_PREFS_ATHANDURATION / 60));
            timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(2)).plusMinutes(My_PREFS_ATHANDURATION / 60));
        } else {
            if (!"0".equals(asrTimePrayer)) {
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).plusMinutes(Long.parseLong(asrTimeAthan) + Long.parseLong(asrTimePrayer)));
            } else {
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).plusMinutes(Long.parseLong(asrTimeAthan)));
            }
            if (!"0".equals(asrTimePrayer)) {
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(2)).plusMinutes(Long.parseLong(asrTimeAthan) + Long.parseLong(asrTimePrayer)));
            } else {
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(2)).plusMinutes(Long.parseLong(asrTimeAthan)));
            }
        }
        // Maghreb iqama delay and athan offset
        SharedPreferences prefsmaghreb = getSharedPreferences("MyPrefsMaghreb", Context.MODE_PRIVATE);
        String maghrebTimeAthan = prefsmaghreb.getString("maghreb", "10");
        SharedPreferences prefsmaghrebPrayer = getSharedPreferences("MyPrefsMaghrebPrayer", Context.MODE_PRIVATE);
        String maghrebTimePrayer = prefsmaghrebPrayer.getString("maghrebPrayer", "0");
        preferenceMaghrebValue = sharedPreferences.getString("maghreb_key", String.valueOf(LocalTime.parse(prayerTimesCsv.get(3)).plusHours(1).withMinute(0)));
        Log.d("HGD", "preferenceMaghrebValue is  " + preferenceMaghrebValue);
        if (!"0".equals(maghrebTimePrayer)) {
            times.add(LocalTime.parse(prayerTimesCsv.get(3)).plusMinutes(Long.parseLong(maghrebTimePrayer)));
        } else times.add(LocalTime.parse(prayerTimesCsv.get(3)));
        if (!"0".equals(maghrebTimePrayer)) {
            timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(3)).plusMinutes(Long.parseLong(maghrebTimePrayer)));
        } else timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(3)));
        if (syncMaghrebOption) {
            times.add(LocalTime.parse(preferenceMaghrebValue));
            timesFullIkama.add(LocalTime.parse(preferenceMaghrebValue));
        } else {
            if (!"0".equals(maghrebTimePrayer)) {
                times.add(LocalTime.parse(prayerTimesCsv.get(3)).plusMinutes(Long.parseLong(maghrebTimeAthan) + Long.parseLong(maghrebTimePrayer)));
            } else {
                times.add(LocalTime.parse(prayerTimesCsv.get(3)).plusMinutes(Long.parseLong(maghrebTimeAthan)));
            }
            if (!"0".equals(maghrebTimePrayer)) {
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(3)).plusMinutes(Long.parseLong(maghrebTimeAthan) + Long.parseLong(maghrebTimePrayer)));
            } else {
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(3)).plusMinutes(Long.parseLong(maghrebTimeAthan)));
            }
        }
        // Isha iqama delay, athan offset and delay after maghreb
        SharedPreferences prefsisha = getSharedPreferences("MyPrefsIsha", Context.MODE_PRIVATE);
        String ishaTimeAthan = prefsisha.getString("isha", "15");
        SharedPreferences prefsishaPrayer = getSharedPreferences("MyPrefsIshaPrayer", Context.MODE_PRIVATE);
        String ishaTimePrayer = prefsishaPrayer.getString("ishaPrayer", "0");
        maghreb_isha_key_athan = getSharedPreferences("MyPrefsIsha", Context.MODE_PRIVATE).getString("maghreb_isha_key_athan", "60");
        Log.d("HGD", "maghreb_isha_key_athan is  " + maghreb_isha_key_athan);
        if (syncMaghrebIshaOption) {
            times.add(LocalTime.parse(prayerTimesCsv.get(3)).plusMinutes(Long.parseLong(maghreb_isha_key_athan)));
            timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(3)).plusMinutes(Long.parseLong(maghreb_isha_key_athan)));
        } else if (!"0".equals(ishaTimePrayer)) {
            times.add(LocalTime.parse(prayerTimesCsv.get(4)).plusMinutes(Long.parseLong(ishaTimePrayer)));
        } else times.add(LocalTime.parse(prayerTimesCsv.get(4)));
        if (!syncMaghrebIshaOption) {
            if (!"0".equals(ishaTimePrayer)) {
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(4)).plusMinutes(Long.parseLong(ishaTimePrayer)));
            } else timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(4)));
        }
        preferenceIshaValue = sharedPreferences.getString("isha_key", String.valueOf(LocalTime.parse(prayerTimesCsv.get(4)).plusHours(1).withMinute(0)));
        Log.d("HGD", "preferenceIshaValue is  " + preferenceIshaValue);
        if (syncIshaOption) {
            times.add(LocalTime.parse(preferenceIshaValue));
            timesFullIkama.add(LocalTime.parse(preferenceIshaValue));
        } else if (syncMaghrebIshaOption) {
            times.add(LocalTime.parse(prayerTimesCsv.get(3)).plusMinutes(Long.parseLong(maghreb_isha_key_athan)).plusMinutes(Long.parseLong(ishaTimeAthan)));
            timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(3)).plusMinutes(Long.parseLong(maghreb_isha_key_athan)).plusMinutes(Long.parseLong(ishaTimeAthan)));
        } else {
            if (!"0".equals(ishaTimePrayer)) {
                times.add(LocalTime.parse(prayerTimesCsv.get(4)).plusMinutes(Long.parseLong(ishaTimeAthan) + Long.parseLong(ishaTimePrayer)));
            } else {
                times.add(LocalTime.parse(prayerTimesCsv.get(4)).plusMinutes(Long.parseLong(ishaTimeAthan)));
            }
            if (!"0".equals(ishaTimePrayer)) {
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(4)).plusMinutes(Long.parseLong(ishaTimeAthan) + Long.parseLong(ishaTimePrayer)));
            } else {
                timesFullIkama.add(LocalTime.parse(prayerTimesCsv.get(4)).plusMinutes(Long.parseLong(ishaTimeAthan)));
            }
        }

        morning_evening_pref = sharedPreferences.getBoolean("morning_evening_pref", false);
        Log.d("HGD", "morning_evening_pref is " + morning_evening_pref);
        IkamaFull = sharedPreferences.getBoolean("IkamaFull-pref", true);
        Log.d("HGD", "IkamaFull-pref is " + IkamaFull);
        IkamaFullMinutes = sharedPreferences.getBoolean("IkamaFull-minutes-pref", false);
        Log.d("HGD", "IkamaFull-minutes-pref is " + IkamaFullMinutes);
        Iterator<LocalTime> iterator = timesFullIkama.iterator();
        // skip the 00:00 entry
        iterator.next();
        LocalTime sobih = iterator.next();
        LocalTime ikamasobih = iterator.next();
        LocalTime chourouk = iterator.next();
        LocalTime dhohrs = iterator.next();
        LocalTime iqamadhohr = iterator.next();
        LocalTime aser = iterator.next();
        LocalTime iqamaaser = iterator.next();
        LocalTime maghrebs = iterator.next();
        LocalTime iqamamghreba = iterator.next();
        LocalTime ishas = iterator.next();
        LocalTime iqamaIsha = iterator.next();
        Log.d("testt", String.valueOf(sobih));
        Log.d("testt", String.valueOf(ikamasobih));
        Log.d("testt", String.valueOf(chourouk));
        Log.d("testt", String.valueOf(dhohrs));
        Log.d("testt", String.valueOf(iqamadhohr));
        Log.d("testt", String.valueOf(aser));
        Log.d("testt", String.valueOf(iqamaaser));
        Log.d("testt", String.valueOf(maghrebs));
        Log.d("testt", String.valueOf(iqamamghreba));
        Log.d("testt", String.valueOf(ishas));
        Log.d("testt", String.valueOf(iqamaIsha));

        LinearLayout minutes = findViewById(R.id.ikama_minutes);
        if (IkamaFull) {
            if (IkamaFullMinutes) {
                minutes.setVisibility(View.INVISIBLE); // invisible but keeps its space
            }
            sobhIkama.setText(String.valueOf(ikamasobih));
            dhohrIkama.setText(String.valueOf(iqamadhohr));
            if (!time12) {
                asrIkama.setText(String.valueOf(iqamaaser));
            } else {
                asrIkama.setText(iqamaaser.format(formatter));
            }
            if (!time12) {
                maghrebIkama.setText(String.valueOf(iqamamghreba));
            } else {
                maghrebIkama.setText(iqamamghreba.format(formatter));
            }
            if (!time12) {
                ishaIkama.setText(String.valueOf(iqamaIsha));
            } else {
                ishaIkama.setText(iqamaIsha.format(formatter));
            }
            if (time12 && morning_evening_pref) {
                String dhohrAthan = dhohrs.format(test);
                String dhohrIqamaAthan = iqamadhohr.format(test);
                String dhohrAthanSec = dhohrAthan.split(" ")[1];
                String dhohrIqamaAthanSec = dhohrIqamaAthan.split(" ")[1];
                if (dhohrAthanSec.equals("AM")) {
                    dhohrAMPM.setText(R.string.ampm_morning);
                    joumou3aAMPM.setText(R.string.ampm_morning);
                } else if (dhohrAthanSec.equals("PM")) {
                    dhohrAMPM.setText(R.string.ampm_afternoon);
                    joumou3aAMPM.setText(R.string.ampm_afternoon);
                }
                if (dhohrIqamaAthanSec.equals("AM")) {
                    dhohrIkamaAMPM.setText(R.string.ampm_morning);
                } else if (dhohrIqamaAthanSec.equals("PM")) {
                    dhohrIkamaAMPM.setText(R.string.ampm_afternoon);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                );
                sobh.setLayoutParams(params);
                sobhIkama.setLayoutParams(params);
                sobhIkama.setPadding(0, 10, 0, 10);
                dhohr.setLayoutParams(params);
                dhohrIkama.setLayoutParams(params);
                dhohrIkama.setPadding(0, 10, 0, 10);
                asr.setLayoutParams(params);
                asrIkama.setLayoutParams(params);
                asrIkama.setPadding(0, 10, 0, 10);
                maghreb.setLayoutParams(params);
                maghrebIkama.setLayoutParams(params);
                maghrebIkama.setPadding(0, 10, 0, 10);
                isha.setLayoutParams(params);
                ishaIkama.setLayoutParams(params);
                ishaIkama.setPadding(0, 10, 0, 10);
                findViewById(R.id.chourouk_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.linearLayout_time_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.joumou3a_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.sobh_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.ikama_sobh_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.dhohr_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.ikama_dhohr_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.aser_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.ikama_aser_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.maghreb_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.ikama_magreb_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.isha_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.ikama_isha_ampm).setVisibility(View.VISIBLE);
            }
        } else {
//             this condition is apply when only athan are displayed
            minutes.setVisibility(View.INVISIBLE); // invisible and do take space
            LinearLayout.LayoutParams params;
            if (time12 && morning_evening_pref) {
                String dhohrAthan = dhohrs.format(test);
                String dhohrIqamaAthan = iqamadhohr.format(test);
                String dhohrAthanSec = dhohrAthan.split(" ")[1];
                String dhohrIqamaAthanSec = dhohrIqamaAthan.split(" ")[1];
                if (dhohrAthanSec.equals("AM")) {
                    dhohrAMPM.setText(R.string.ampm_morning);
                } else if (dhohrAthanSec.equals("PM")) {
                    dhohrAMPM.setText(R.string.ampm_afternoon);
                }
                if (dhohrIqamaAthanSec.equals("AM")) {
                    dhohrIkamaAMPM.setText(R.string.ampm_morning);
                } else if (dhohrIqamaAthanSec.equals("PM")) {
                    dhohrIkamaAMPM.setText(R.string.ampm_afternoon);
                }
                if (dhohrAthanSec.equals("AM")) {
                    dhohrAMPM.setText(R.string.ampm_morning);
                } else if (dhohrAthanSec.equals("PM")) {
                    dhohrAMPM.setText(R.string.ampm_afternoon);
                }
                if (dhohrIqamaAthanSec.equals("AM")) {
                    dhohrIkamaAMPM.setText(R.string.ampm_morning);
                } else if (dhohrIqamaAthanSec.equals("PM")) {
                    dhohrIkamaAMPM.setText(R.string.ampm_afternoon);
                }
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                );
                LinearLayout.LayoutParams paramtime = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                );
                sobh.setLayoutParams(params);
                dhohr.setLayoutParams(params);
                asr.setLayoutParams(params);
                maghreb.setLayoutParams(params);
                isha.setLayoutParams(params);
                findViewById(R.id.chourouk_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.linearLayout_time_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.joumou3a_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.sobh_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.dhohr_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.aser_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.maghreb_ampm).setVisibility(View.VISIBLE);
                findViewById(R.id.isha_ampm).setVisibility(View.VISIBLE);
            }
        }
//          conditiin of setting time in 24h
        if (!time12) {
            LinearLayout.LayoutParams px = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
            );
            LinearLayout.LayoutParams paramtime = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
            );
            chouroukFixe.setLayoutParams(px);
            currentTime.setLayoutParams(paramtime);
            joumou3aTime.setLayoutParams(px);
            sobh.setText(String.valueOf(sobih));
            dhohr.setText(String.valueOf(dhohrs));
            asr.setText(String.valueOf(aser));
            maghreb.setText(String.valueOf(maghrebs));
            isha.setText(String.valueOf(ishas));
        } else {
            sobh.setText(sobih.format(formatter));
            dhohr.setText(dhohrs.format(formatter));
            asr.setText(aser.format(formatter));
            maghreb.setText(maghrebs.format(formatter));
            isha.setText(ishas.format(formatter));
        }
        if (!Joumou3IsNotActive) {
            if (!time12) {
                joumou3aTime.setText(joumou3a);
            } else {
                joumou3aTime.setText(formatter.format(LocalTime.parse(joumou3a)));
            }
        }
        if (FixDhohrIkamaOption) {
            if (!time12) {
                dhohrIkama.setText(preferenceDhohrValue);
            } else {
                dhohrIkama.setText(formatter.format(LocalTime.parse(preferenceDhohrValue)));
            }
        }
        if (syncDhohrAsrOptionIkama) {
            if (!time12) {
                dhohrIkama.setText(ikamaAsrSynch);
            } else {
                dhohrIkama.setText(formatter.format(LocalTime.parse(ikamaAsrSynch)));
            }
        }
        ceiling = times.ceiling(LocalTime.now());
        first = times.first();
        last = times.last();
        // Code to output every value in TreeSet times
        Log.d("times", "All times in times:");
        for (LocalTime time : times) {
            Log.d("times", String.valueOf(time));
        }
        //شوف ايقامة الصبح بالضبط
        Log.d("HGD", "إقامة الصبح: " + LocalTime.parse((CharSequence) sobh.getText()).plusMinutes(Long.parseLong(sobiharTime)));
        if (ceiling != null) {
            lower = times.lower(ceiling);
            index = times.headSet(ceiling).size();
            getCounter(ceiling + ":00", lower + ":00", index);
            Log.d("HGD", "Next Prayer is at : " + ceiling + " index = " + index);
            Log.d("HGD", "ceiling is : " + ceiling + ":00");
            Log.d("HGD", "first Time is : " + first + ":00");
            Log.d("HGD", "last Time is : " + last + ":00");
            Log.d("HGD", "Lower Time is : " + lower + ":00");
            lower = times.lower(ceiling);
        } else {
            index = times.headSet(first).size();
            LinearLayout centerData = findViewById(R.id.centerData);
            LinearLayout layout_isha = findViewById(R.id.layout_isha);
            Drawable drawable_on_still_data = ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg, null);
            layout_isha.setBackground(drawable_on_still_data);
            Drawable drawable_on_active = ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active_centerdata, null);
            centerData.setBackground(drawable_on_active);
            getCounterPlus("24:00:00", last + ":00");
            Log.d("HGD", "There are no prayers at this time. Next one will go in: " + first + "index = " + index);
        }
    }

    public void gettime() {
        String GERORGION_DATE_FORMAT = "EEE dd MMMM yyyy";





        // Set the time zone based on the country
        if (Objects.equals(setting.country, getString(R.string.tunisia))
                || Objects.equals(setting.country, getString(R.string.algerie))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
            Locale.setDefault(new Locale("ar", "OM"));
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
            Locale.setDefault(new Locale("ar", "QA"));
        } else if (Objects.equals(setting.country, getString(R.string.saudi)) || Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
            Locale.setDefault(new Locale("ar", "SA"));
        } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
            Locale.setDefault(new Locale("ar", "EG"));
        }

        // Log the current time zone
        Log.d("HGD", "Current Time Zone: " + TimeZone.getDefault().getID());

        // Initialize the calendar if not already initialized
        if (cal == null) {
            // The calendar is created once and captures the default time zone of that moment.
            // Later TimeZone.setDefault calls in this method do not change the zone of this
            // instance.
            cal = Calendar.getInstance();
        }

        currentYear = cal.get(Calendar.YEAR);
        // Calendar.DAY_OF_WEEK values run from 1 (Sunday) to 7 (Saturday), so 6 is Friday and 7 is
        // Saturday.
        friday = cal.get(Calendar.DAY_OF_WEEK) == 6;
        saturday = cal.get(Calendar.DAY_OF_WEEK) == 7;

        Log.d("HGD", "currentYear = " + currentYear);

        try {
            friday = cal.get(Calendar.DAY_OF_WEEK) == 6;
            Log.d("HGD", "friday is  =  " + friday);

            // Set the locale and formatters
            Locale.setDefault(Locale.getDefault());
            DateFormat dstAwareFormatter = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
            DateFormat _24HourTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            // "MMdd" gives a month-day key, such as "0805" for 5 August. "MM_yyyy" gives a
            // month-year key, such as "08_2024".
            DateFormat myGerogrionDate = new SimpleDateFormat("MMdd", Locale.getDefault());
            DateFormat myGerogrionDateNew = new SimpleDateFormat("MM_yyyy", Locale.getDefault());

            dstAwareFormatter.setTimeZone(TimeZone.getDefault());
            _24HourTime.setTimeZone(TimeZone.getDefault());
            myGerogrionDate.setTimeZone(TimeZone.getDefault());
            myGerogrionDateNew.setTimeZone(TimeZone.getDefault());

            // Determine if today is Sunday, Wednesday, etc.
            sunday = cal.get(Calendar.DAY_OF_WEEK) == 1;
            wednesday = cal.get(Calendar.DAY_OF_WEEK) == 4;

            // Format today's date
            Date todayDate = cal.getTime();
            String myGerogrionDateText = myGerogrionDate.format(todayDate);
            String myGerogrionDateTextNew = myGerogrionDateNew.format(todayDate);

            monthDay = myGerogrionDateText;
            monthDayNew = myGerogrionDateTextNew;

            // Set the month in French
            monthFull = cal.get(Calendar.DATE) + "-"
                    + Normalizer.normalize(cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.FRANCE)
                            .toUpperCase(Locale.FRANCE), Normalizer.Form.NFD)
                    .replaceAll("[^\\p{ASCII}]", "");

            // Get the next day's date
            Calendar calendarNextDay = (Calendar) cal.clone();
            // Working on a clone leaves cal on today for the Hijri conversion that follows.
            calendarNextDay.add(Calendar.DATE, 1);

            monthFullNextDay = calendarNextDay.get(Calendar.DATE) + "-"
                    + Normalizer.normalize(calendarNextDay.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.FRANCE)
                            .toUpperCase(Locale.FRANCE), Normalizer.Form.NFD)
                    .replaceAll("[^\\p{ASCII}]", "");

            // Get the next Friday's date
            Calendar calendarJoumou3a = (Calendar) cal.clone();
            // Distance in days to the next Friday, where DAY_OF_WEEK runs from Sunday=1 to
            // Friday=6. For Monday (2), 13-2=11 and 11%7=4, which lands on Friday. On Friday
            // itself the result is 0, so the step below moves a full week ahead. On Saturday (7)
            // the result is 6.
            int daysUntilFriday = (13 - calendarJoumou3a.get(Calendar.DAY_OF_WEEK)) % 7;
            calendarJoumou3a.add(Calendar.DATE, daysUntilFriday == 0 ? 7 : daysUntilFriday);

            monthFullNextjoumou3a = calendarJoumou3a.get(Calendar.DATE) + "-"
                    + Normalizer.normalize(calendarJoumou3a.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.FRANCE)
                            .toUpperCase(Locale.FRANCE), Normalizer.Form.NFD)
                    .replaceAll("[^\\p{ASCII}]", "");

            // Ensure Tunisian Arabic locale
            Locale locLowerCase = new Locale("ar", "TN");
            // The Hijri formatter below takes the current default locale, so month names are
            // produced in Tunisian Arabic. That formatter both formats and parses, so the round
            // trip stays consistent.
            Locale.setDefault(locLowerCase);

            // Configure the Hijri formatter
            final ChronoFormatter<HijriCalendar> HijriDate = ChronoFormatter.setUp(HijriCalendar.family(), Locale.getDefault())
                    .addPattern("dd MMM yyyy", PatternType.CLDR)
                    .build()
                    .withCalendarVariant("islamic-umalqura");

            // Convert Gregorian date to Hijri date
            HijriCalendar date = PlainDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
                    .transform(HijriCalendar.class, "islamic-umalqura");
            Log.d("HGD", " التاريخ الهجري" + HijriDate.format(date));

            // Adjust Hijri date manually
            long valueHijri;
            SharedPreferences prefsHijri = getSharedPreferences("MyPrefsHijri", Context.MODE_PRIVATE);
            String userDataHijri = prefsHijri.getString("hijri", "0");
            valueHijri = Long.parseLong(userDataHijri);
            // The Gregorian-derived Hijri date is shifted by the day offset stored under "hijri"
            // in MyPrefsHijri, which defaults to "0". A value that is not a number throws here and
            // ends up in the catch below, which reloads the activity.
            hcal = HijriDate.parse(HijriDate.format(date)).plus(CalendarDays.of(valueHijri));

            // Display the Hijri date
            String Hijridate = HijriDate.format(hcal) + getString(R.string.hijri_letter);
            TextView hijriDateTextView = findViewById(R.id.HijriDDD);
            hijriDateTextView.setText(Hijridate);

            // Break down the Hijri date into its components
            HijriYear = String.valueOf(hcal.getYear());
            HijriMonth = String.valueOf(hcal.getMonth());
            // The day and the next-day values are taken from the unshifted date, while HijriYear
            // and HijriMonth come from the shifted hcal. So with a nonzero offset, the flag checks
            // below mix both.
            HijriDay = String.valueOf(HijriDate.parse(HijriDate.format(date)).getDayOfMonth());
            // getMonth() yields a time4j HijriMonth enum, so String.valueOf gives its constant
            // name, such as "MUHARRAM" or "DHU_AL_HIJJAH". The flag comparisons depend on exactly
            // these names.
            HijriNextDayMonth = String.valueOf(HijriDate.parse(HijriDate.format(date)).plus(CalendarDays.of(Long.parseLong("1"))).getMonth());
            HijriNextDay = String.valueOf(HijriDate.parse(HijriDate.format(date)).plus(CalendarDays.of(Long.parseLong("1"))).getDayOfMonth());

            // Set flags based on Hijri date (flags are only ever raised here)
            if ("MUHARRAM".equals(HijriNextDayMonth) && "1".equals(HijriNextDay)) {
                NewHijriYear = true;
            }
            if ("MUHARRAM".equals(HijriMonth) && "9".equals(HijriNextDay)) {
                SyamYawmAshoora = true;
            }
            if ("SHAWWAL".equals(HijriNextDayMonth) && "1".equals(HijriNextDay)
                    || "SHAWWAL".equals(HijriMonth) && "2".equals(HijriNextDay)
                    || "SHAWWAL".equals(HijriMonth) && "3".equals(HijriNextDay)) {
                Aiddays = true;
            }
            if ("DHU_AL_HIJJAH".equals(HijriMonth) && "10".equals(HijriNextDay)
                    || "DHU_AL_HIJJAH".equals(HijriMonth) && "11".equals(HijriNextDay)
                    || "DHU_AL_HIJJAH".equals(HijriMonth) && "12".equals(HijriNextDay)) {
                Aiddays = true;
            }
            if ("DHU_AL_HIJJAH".equals(HijriMonth) && "9".equals(HijriNextDay)) {
                syamYawmArafah = true;
            }
            // A Monday fast flag is raised on Sunday, and a Thursday fast flag on Wednesday below.
            // Neither is raised when today or tomorrow falls in Ramadan, or when any special-day
            // flag above is already set.
            if (!"RAMADAN".equals(HijriNextDayMonth) && !"RAMADAN".equals(HijriMonth)
                    && sunday && !syamYawmArafah && !Aiddays && !NewHijriYear && !SyamYawmAshoora) {
                SyamMonday = true;
            }
            if (!"RAMADAN".equals(HijriNextDayMonth) && !"RAMADAN".equals(HijriMonth)
                    && wednesday && !syamYawmArafah && !Aiddays && !NewHijriYear && !SyamYawmAshoora) {
                SyamThursday = true;
            }

            // Reset the time zone and locale after processing
            if (Objects.equals(setting.country, getString(R.string.tunisia))
                    || Objects.equals(setting.country, getString(R.string.algerie))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
                Locale.setDefault(new Locale("ar", "TN"));
            } else if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !MainActivity.daylight_saving_time)) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && MainActivity.daylight_saving_time) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }

            // With the country's time zone applied again
            Date currentTime = cal.getTime();
            Log.d("Calendar", "Updated calendar time: " + currentTime);

            // Format current date in Arabic locale
            SimpleDateFormat localDateFormat = new SimpleDateFormat(GERORGION_DATE_FORMAT,
                    Locale.getDefault());
            // With the pattern "EEE dd MMMM yyyy", the weekday and month names appear in the
            // country locale set just above.
            String localTime = localDateFormat.format(currentTime);
            Log.d("Calendar", "Formatted Date: " + localTime);

            // Outside Tunisia and Algeria, convert Arabic numerals to French numerals
            if (!Objects.equals(setting.country, getString(R.string.tunisia))
                    && !Objects.equals(setting.country, getString(R.string.algerie))) {
                // Only Tunisia and Algeria keep the digits as formatted. Every other country has
                // Arabic-Indic digits converted.
                localTime = ApplicationUtils.convertArabicToFrenchNumerals(localTime);
            }

            Log.d("localTime", "localTime is :" + localTime);
            gerorgionDate = localTime;

            // Set the date in the UI
            TextView mColonView = findViewById(R.id.current_date);
            mColonView.setText(localTime);

        } catch (Exception e) {

            e.printStackTrace();
            // Any failure in this block, including a missing view or a bad Hijri offset, triggers
            // an activity reload rather than leaving the screen half updated.
            reloadActivity();
        }
    }

    /**
     * Runs once per tick for the interval before the prayer step idSalat. timing is the next
     * scheduled time and timingAthan the earlier bound, both "HH:mm:ss". From the three gaps
     * it sets the countdown text, the highlighted row and caption, and which overlay (athan,
     * athkar, minutes counter, alarm, ikama, black screen) is open.
     */
    public void getCounter(final String timing, String timingAthan, final int idSalat) {

        // Cleared each tick. Only the athan and ikama branches below set these again, so they
        // describe just the current tick.
        athan = false;
        ikama_2 = false;

        // Fajr ikama length for steps 2 and 3, in seconds; the stored value is in minutes.
        SharedPreferences SOIKAMA = PreferenceManager.getDefaultSharedPreferences(this);
        if (idSalat == 2 || idSalat == 3)
            My_PREFS_IKAMADURATION = SOIKAMA.getInt("salat_fajr_duration_pref", 5) * 60;
        if (idSalat == 5 || idSalat == 6)
            My_PREFS_IKAMADURATION = SOIKAMA.getInt("salat_dhohr_duration_pref", 5) * 60;
        // && binds tighter than ||. Step 7 always gets 300 s, step 8 gets 300 s only while
        // janaza is set, and otherwise step 8 uses the asr preference.
        if (idSalat == 7 || idSalat == 8 && MainActivity.janaza)
            My_PREFS_IKAMADURATION = 300;
        else if (idSalat == 8)
            My_PREFS_IKAMADURATION = SOIKAMA.getInt("salat_asr_duration_pref", 5) * 60;
        if (idSalat == 9 || idSalat == 10)
            My_PREFS_IKAMADURATION = SOIKAMA.getInt("salat_maghreb_duration_pref", 5) * 60;
        // Every step of 11 or more uses the isha length.
        if (idSalat >= 11)
            My_PREFS_IKAMADURATION = SOIKAMA.getInt("salat_isha_duration_pref", 5) * 60;
        Log.d("HGD", "My_PREFS_IKAMADURATION = " + My_PREFS_IKAMADURATION + "s");

        // Stored in minutes, kept in seconds. The default 15 gives 900.
        My_PREFS_ATHKARAFTERSALATDURATION = SOIKAMA.getInt("athkarAfterSalatDuration", 15) * 60;
        Log.d("HGD", "My_PREFS_ATHKARAFTERSALATDURATION = " + My_PREFS_ATHKARAFTERSALATDURATION + "s");

        Log.d("HGD", "timeBetweenAthkarAfterSalat is " + SOIKAMA.getInt("timeBetweenAthkarAfterSalat", 10) * 1000 + "ms");

        // Kept in minutes, unlike the durations above.
        BigtimeBetweenAthkar = SOIKAMA.getInt("BigtimeBetweenAthkar", 2);
        Log.d("HGD", "BigtimeBetweenAthkar is " + BigtimeBetweenAthkar + " minutes");

        My_PREFS_ENABLE_JUMU3AHADITH = SOIKAMA.getBoolean("enable_Jumu3aHadith_pref", false);
        Log.d("HGD", "enable_Jumu3aHadith_pref is " + My_PREFS_ENABLE_JUMU3AHADITH);

        joumou3a_pref_cancel_all = SOIKAMA.getBoolean("joumou3a_pref_cancel_all", false);
        // Holds only on a Friday with jumua active. This line is outside the try, so friday
        // and Joumou3IsNotActive must be set before the call, or unboxing a null Boolean
        // throws to the caller.
        joumou3a_pref_cancel_all = friday && !Joumou3IsNotActive && joumou3a_pref_cancel_all;
        Log.d("HGD", "joumou3a_pref_cancel_all is " + joumou3a_pref_cancel_all);

        // This store is separate from the default preferences used above.
        SharedPreferences JOJO3AIKAMA = getSharedPreferences("MyPrefsJoumou3aIKAMA", MODE_PRIVATE);
        joumou3aIKAMA = JOJO3AIKAMA.getString("joumou3aIKAMA", "30");
        // Also outside the try: a stored value that is not a whole number throws
        // NumberFormatException to the caller.
        long JoumouaInMinute = Long.parseLong(joumou3aIKAMA);
        Log.d("HGD", "joumou3aIKAMA == " + JoumouaInMinute);

        My_PREFS_IKAMAJUMUADURATION = SOIKAMA.getInt("salat_jumua_duration_pref", 30) * 60;

        counter_cancel_pref = SOIKAMA.getBoolean("counter_cancel_pref", false);
        Log.d("HGD", "counter_cancel_pref is " + counter_cancel_pref);

        show_hide_screen = SOIKAMA.getBoolean("show_hide_screen", false);
        Log.d("HGD", "show_hide_screen is " + show_hide_screen);

        TextView txtMoutabaki = findViewById(R.id.txtMoutabaki);
        Bundle params = new Bundle();

        // Every exception from here on goes to the catch at the end. A failed parse skips the
        // rest of this tick, and the next tick starts again.
        try {
            // TimeZone.setDefault and Locale.setDefault change the whole process. Every
            // Calendar and SimpleDateFormat created after this, here or elsewhere, uses these
            // values. A country that matches no branch keeps whatever default was already set.
            if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
                Locale.setDefault(new Locale("fr", "TN"));
            } else if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }

            // This runs whatever the country, so the default locale ends up fr_TN. The
            // per-country locales above last only until this line. The next two lines read the
            // default back and set it again unchanged.
            Locale.setDefault(new Locale("fr", "TN"));
            Locale mlocale = Locale.getDefault();
            Locale.setDefault(mlocale);

            // The formatters are created after the defaults are set, so they pick up the new
            // zone and locale. The setTimeZone calls below pin that zone explicitly.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            SimpleDateFormat simpleDateFormatHoursEMinutes = new SimpleDateFormat("H:mm", Locale.getDefault());
            SimpleDateFormat simpleDateFormatMinutes = new SimpleDateFormat("HH:mm", Locale.getDefault());
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("mm:ss", Locale.getDefault());
            SimpleDateFormat simpleDateFormatMinuteSecond = new SimpleDateFormat("m:ss", Locale.getDefault());
            SimpleDateFormat simpleDateFormatSecond = new SimpleDateFormat("ss", Locale.getDefault());

            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            simpleDateFormatHoursEMinutes.setTimeZone(TimeZone.getDefault());
            simpleDateFormatMinutes.setTimeZone(TimeZone.getDefault());
            simpleDateFormat1.setTimeZone(TimeZone.getDefault());
            simpleDateFormatMinuteSecond.setTimeZone(TimeZone.getDefault());
            simpleDateFormatSecond.setTimeZone(TimeZone.getDefault());

            cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getDefault());
            cal.getTime();

            // Only the time of day is kept. Formatting and parsing it puts the current time on
            // the same reference day as timing and timingAthan, so the subtractions compare
            // clock times only.
            String time_Athan = simpleDateFormat.format(cal.getTimeInMillis());

            Log.d("TimeService", "current local time in startTime ==== " + time_Athan);
            // All three parse with the "HH:mm:ss" pattern. A time without seconds fails here
            // and ends the tick.
            Date d1 = simpleDateFormat.parse(time_Athan);
            Date d2 = simpleDateFormat.parse(timing);
            Date d3 = simpleDateFormat.parse(timingAthan);

            Log.d("HGD", "currentime = " + d1
                    + " sheduled time = " + d2 + "Lower Time = " + d3);
            Log.d("HGD", "timestamp = " + timestamp);

            // all three in seconds: until the scheduled time, between both times, since the lower time
            elapsed = (d2.getTime() - d1.getTime());
            elapsed2 = (d2.getTime() - d3.getTime());
            elapsed3 = (d1.getTime() - d3.getTime());

            // Integer division truncates toward zero, so a gap of 1999 ms counts as 1 s.
            elapsed = elapsed / 1000;
            elapsed2 = elapsed2 / 1000;
            elapsed3 = elapsed3 / 1000;

            Log.d("HGD", " elapsed " + elapsed + " + el(3) " + elapsed3 + " = el(2) " + elapsed2);

            // The two blocks below cover complementary day types, so exactly one of them
            // assigns BigAthkarCondition. On a Friday with jumua the eligible steps shift: 5,
            // 7 and 9 take the place of 6, 8 and 10.
            if (!friday || Joumou3IsNotActive) {
                // All of these must hold: the next time is at least 2 min (120 s) away, and
                // the ikama and the after-salat athkar windows are both over.
                BigAthkarCondition =
                        (idSalat == 1 ||
                                idSalat == 3 ||
                                idSalat == 4 ||
                                idSalat == 6 ||
                                idSalat == 8 ||
                                idSalat == 10) &&
                                (!BigAthkarIsSetting) &&
                                (!MainActivity.shouldStopBigathkarloop) &&
                                (elapsed >= 2 * 60) && (elapsed3 > My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION);
            }

            if (friday && !Joumou3IsNotActive) {
                BigAthkarCondition =
                        (idSalat == 1 ||
                                idSalat == 3 ||
                                idSalat == 4 ||
                                idSalat == 5 ||
                                idSalat == 7 ||
                                idSalat == 9) &&
                                (!BigAthkarIsSetting) &&
                                (!MainActivity.shouldStopBigathkarloop) &&
                                (elapsed >= 2 * 60) && (elapsed3 > My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION);
            }

            // Requires at least 10 s until the next time and the ikama window over.
            AthkarLoopCondition =
                    elapsed >= 10 && !MainActivity.shouldStopathkarloop && elapsed3 > My_PREFS_IKAMADURATION;

            // Splits elapsed into clock parts. Example: 3725 s gives 1 h, 2 min and 5 s. Days
            // are dropped, so anything of 24 h or more wraps.
            long hours = TimeUnit.SECONDS.toHours(elapsed) -
                    (TimeUnit.SECONDS.toDays(elapsed) * 24);

            long minutes = TimeUnit.SECONDS.toMinutes(elapsed) -
                    (TimeUnit.SECONDS.toHours(elapsed) * 60);

            long seconds = TimeUnit.SECONDS.toSeconds(elapsed) -
                    (TimeUnit.SECONDS.toMinutes(elapsed) * 60);

            // The parts are joined without padding, for example "1:2:5". The parse and format
            // round trip pads them to "01:02:05".
            Date date = simpleDateFormat.parse(String.valueOf(hours) + ":" + minutes + ":" + seconds);
            String moutabakii = simpleDateFormat.format(date);

            Log.d("HGD", "Moutabakii: " + moutabakii);

            Log.d("HGD", hours + String.valueOf(minutes) + seconds);

            // moutabaki[0] is the two-digit hour and moutabaki[1] the two-digit minute.
            String[] moutabaki = moutabakii.split(":");

            // drop leading zeros from the countdown shown on screen
            if (moutabaki[0].charAt(0) == '0') {
                moutabakiCounter = simpleDateFormatMinutes.format(date);
            }

            if (Objects.equals(moutabaki[0], "00")) {
                moutabakiCounter = simpleDateFormatHoursEMinutes.format(date);
            }

            if (Objects.equals(moutabaki[0], "00") && moutabaki[1].charAt(0) == '0') {
                moutabakiCounter = simpleDateFormatHoursEMinutes.format(date);
            }

            if (Objects.equals(moutabaki[0], "00") && Objects.equals(moutabaki[1], "00")) {
                moutabakiCounter = simpleDateFormatSecond.format(date);
            }

            TextView mTextViewCountDown = (TextView) findViewById(R.id.nextPrayerTimer);
            mTextViewCountDown.setText(moutabakiCounter);

            // Looks at the gap from the lower time to now. 10 + 5 + 15 minutes is 1800 s. From
            // then on the stored janaza flag is written false. The static janaza field is not
            // changed here.
            if (MainActivity.janaza && idSalat >= 8) {
                if (elapsed3 >= (10 + 5 + 15) * 60) {
                    SharedPreferences.Editor jneza = getSharedPreferences("MyPrefsjanaza", MODE_PRIVATE).edit();
                    jneza.putBoolean("janaza", false);
                    jneza.apply();

                    // The athkar overlay is closed only when both athkar options are set and
                    // the screen is landscape.
                    if (MainActivity.athkarOption && athkarAfterSalatOption && isLandscape) {
                        closePitanja(MainActivity.this, "closeAthkar");
                    }
                }
            }

            //**** sobih black screen
            if (idSalat == 1 && show_hide_screen && !BigAthkarIsSetting && elapsed >= minSobih && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                if (!isBlackScreenAppliedminSobih) {
                    salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                    isBlackScreenAppliedminSobih = true;
                }
            } else if (isBlackScreenAppliedminSobih) {
                closePitanja(MainActivity.this, "closeBlackScreen");
                isBlackScreenAppliedminSobih = false;
            }

            if (idSalat == 3) {
                if (show_hide_screen && !BigAthkarIsSetting) {
                    // Opens once the gap since the lower time passes the ikama length plus
                    // maxSobih. There is no close branch here, so isBlackScreenAppliedmaxSobih
                    // stays set for the rest of this instance's life.
                    if (elapsed3 >= My_PREFS_IKAMADURATION + maxSobih && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                        if (!isBlackScreenAppliedmaxSobih) {
                            salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                            isBlackScreenAppliedmaxSobih = true;
                        }
                    }
                }
            }

            //**** dhohr black screen, normal days
            if (idSalat == 4 && !friday && show_hide_screen && !BigAthkarIsSetting && elapsed >= minDhor && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                if (!isBlackScreenAppliedminDhor) {
                    salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                    isBlackScreenAppliedminDhor = true;
                }
            } else if (idSalat == 4 && !friday && show_hide_screen && elapsed <= minDhor && isBlackScreenAppliedminDhor) {
                closePitanja(MainActivity.this, "closeBlackScreen");
                isBlackScreenAppliedminDhor = false;
            }

            //**** dhohr black screen, friday without jumua
            if (idSalat == 4 && friday && Joumou3IsNotActive && show_hide_screen && !BigAthkarIsSetting && elapsed >= minDhor && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                if (!isBlackScreenAppliedminDhor) {
                    salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                    isBlackScreenAppliedminDhor = true;
                }
            } else if (idSalat == 4 && friday && Joumou3IsNotActive && show_hide_screen && elapsed <= minDhor && isBlackScreenAppliedminDhor) {
                closePitanja(MainActivity.this, "closeBlackScreen");
                isBlackScreenAppliedminDhor = false;
            }

            //**** jumua black screen
            if (idSalat == 4 && friday && !Joumou3IsNotActive && show_hide_screen && !BigAthkarIsSetting && elapsed >= minJoumou3a && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                if (!isBlackScreenAppliedminJoumou3a) {
                    salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                    isBlackScreenAppliedminJoumou3a = true;
                }
            } else if (idSalat == 4 && friday && !Joumou3IsNotActive && show_hide_screen && elapsed <= minJoumou3a && isBlackScreenAppliedminJoumou3a) {
                closePitanja(MainActivity.this, "closeBlackScreen");
                isBlackScreenAppliedminJoumou3a = false;
            }

            //**** after jumua, until asr
            if (idSalat == 5 && friday && !Joumou3IsNotActive && show_hide_screen && !BigAthkarIsSetting && (elapsed3 >= My_PREFS_IKAMADURATION + maxJoumou3a) && (elapsed3 < elapsed2 - minAsr) && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                if (!isBlackScreenAppliedmaxJoumou3a) {
                    salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                    isBlackScreenAppliedmaxJoumou3a = true;
                }
            } else if (idSalat == 5 && friday && !Joumou3IsNotActive && show_hide_screen && elapsed <= minAsr && isBlackScreenAppliedmaxJoumou3a) {
                closePitanja(MainActivity.this, "closeBlackScreen");
                isBlackScreenAppliedmaxJoumou3a = false;
            }

            //**** after dhohr, until asr, normal days
            if (idSalat == 6 && !friday && show_hide_screen && !BigAthkarIsSetting && (elapsed3 >= My_PREFS_IKAMADURATION + maxDhor) && (elapsed3 < elapsed2 - minAsr) && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                if (!isBlackScreenAppliedmaxDhor) {
                    salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                    isBlackScreenAppliedmaxDhor = true;
                }
            } else if (idSalat == 6 && !friday && show_hide_screen && elapsed <= minAsr && isBlackScreenAppliedmaxDhor) {
                closePitanja(MainActivity.this, "closeBlackScreen");
                isBlackScreenAppliedmaxDhor = false;
            }

            //**** after dhohr, until asr, friday without jumua
            if (idSalat == 6 && friday && Joumou3IsNotActive && show_hide_screen && !BigAthkarIsSetting && (elapsed3 >= My_PREFS_IKAMADURATION + maxDhor) && (elapsed3 < elapsed2 - minAsr) && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                if (!isBlackScreenAppliedmaxDhor) {
                    salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                    isBlackScreenAppliedmaxDhor = true;
                }
            } else if (idSalat == 6 && friday && Joumou3IsNotActive && show_hide_screen && elapsed <= minAsr && isBlackScreenAppliedmaxDhor) {
                closePitanja(MainActivity.this, "closeBlackScreen");
                isBlackScreenAppliedmaxDhor = false;
            }

            //**** after asr, until maghreb, jumua day
            if (idSalat == 7 && friday && !Joumou3IsNotActive && show_hide_screen && !BigAthkarIsSetting && (elapsed3 >= My_PREFS_IKAMADURATION + maxAsr) && (elapsed3 < elapsed2 - minMagreb) && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                if (!isBlackScreenAppliedmaxAsr) {
                    salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                    isBlackScreenAppliedmaxAsr = true;
                }
            } else if (idSalat == 7 && friday && !Joumou3IsNotActive && show_hide_screen && elapsed <= minMagreb && isBlackScreenAppliedmaxAsr) {
                closePitanja(MainActivity.this, "closeBlackScreen");
                isBlackScreenAppliedmaxAsr = false;
            }

            //**** after asr, until maghreb, normal days
            if (idSalat == 8 && !friday && show_hide_screen && !BigAthkarIsSetting && (elapsed3 > My_PREFS_IKAMADURATION + maxAsr) && (elapsed3 < elapsed2 - minMagreb) && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                if (!isBlackScreenAppliedmaxAsr) {
                    salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                    isBlackScreenAppliedmaxAsr = true;
                }
            } else if (idSalat == 8 && !friday && show_hide_screen) {
                if ((elapsed <= minMagreb || elapsed3 >= elapsed2 - minMagreb) && isBlackScreenAppliedmaxAsr) {
                    closePitanja(MainActivity.this, "closeBlackScreen");
                    isBlackScreenAppliedmaxAsr = false;
                }
            }

            //**** after asr, until maghreb, friday without jumua
            if (idSalat == 8 && friday && Joumou3IsNotActive && show_hide_screen && !BigAthkarIsSetting && (elapsed3 >= My_PREFS_IKAMADURATION + maxAsr) && (elapsed3 < elapsed2 - minMagreb) && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                if (!isBlackScreenAppliedmaxAsr) {
                    salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                    isBlackScreenAppliedmaxAsr = true;
                }
            } else if (idSalat == 8 && friday && Joumou3IsNotActive && show_hide_screen && elapsed <= minMagreb && isBlackScreenAppliedmaxAsr) {
                closePitanja(MainActivity.this, "closeBlackScreen");
                isBlackScreenAppliedmaxAsr = false;
            }

            //**** after maghreb, until isha, jumua day
            if (idSalat == 9 && friday && !Joumou3IsNotActive && show_hide_screen && !BigAthkarIsSetting && (elapsed3 >= My_PREFS_IKAMADURATION + maxMagreb) && (elapsed3 < elapsed2 - minIsha) && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                if (!isBlackScreenAppliedmaxMagreb) {
                    salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                    isBlackScreenAppliedmaxMagreb = true;
                }
            } else if (idSalat == 9 && friday && !Joumou3IsNotActive && show_hide_screen && elapsed <= minIsha && isBlackScreenAppliedmaxMagreb) {
                closePitanja(MainActivity.this, "closeBlackScreen");
                isBlackScreenAppliedmaxMagreb = false;
            }

            //**** after maghreb, until isha, normal days
            if (idSalat == 10 && !friday && show_hide_screen && !BigAthkarIsSetting && (elapsed3 >= My_PREFS_IKAMADURATION + maxMagreb) && (elapsed3 < elapsed2 - minIsha) && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                if (!isBlackScreenAppliedmaxMagreb) {
                    salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                    isBlackScreenAppliedmaxMagreb = true;
                }
            } else if (idSalat == 10 && !friday && show_hide_screen && elapsed <= minIsha && isBlackScreenAppliedmaxMagreb) {
                closePitanja(MainActivity.this, "closeBlackScreen");
                isBlackScreenAppliedmaxMagreb = false;
            }

            //**** after maghreb, until isha, friday without jumua
            if (idSalat == 10 && friday && Joumou3IsNotActive && show_hide_screen && !BigAthkarIsSetting && (elapsed3 >= My_PREFS_IKAMADURATION + maxMagreb) && (elapsed3 < elapsed2 - minIsha) && !MainActivity.shouldExit && !blackScreen.isfirstimeBlackScreen) {
                if (!isBlackScreenAppliedmaxMagreb) {
                    salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                    isBlackScreenAppliedmaxMagreb = true;
                }
            } else if (idSalat == 10 && friday && Joumou3IsNotActive && show_hide_screen && elapsed <= minIsha && isBlackScreenAppliedmaxMagreb) {
                closePitanja(MainActivity.this, "closeBlackScreen");
                isBlackScreenAppliedmaxMagreb = false;
            }

            //**** athan duration: fajr has its own
            if (idSalat == 2) {
                My_PREFS_ATHANDURATION = athanFajr;
            } else {
                My_PREFS_ATHANDURATION = athanNormal;
            }

            //**** sobih athan
            if (idSalat == 2 && elapsed3 >= 0 && elapsed3 <= My_PREFS_ATHANDURATION && !MainActivity.shouldExit && !Athan.isfirstimeAthan) {
                athan = true;
                // The stored name picks the title. A value that equals neither resource string
                // shows no athan at all.
                SharedPreferences sobihName = getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", MODE_PRIVATE);
                String sobihNameFlag = sobihName.getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d");

                if (sobihNameFlag.equals(getResources().getString(R.string.sobh_name))) {
                    salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u0635\u0628\u062d", idSalat);
                } else if (sobihNameFlag.equals(getResources().getString(R.string.fajer_name))) {
                    salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u0641\u062c\u0631", idSalat);
                }
            }

            //**** dhohr / jumua athan
            if (idSalat == 5 && elapsed3 >= 0 && elapsed3 <= My_PREFS_ATHANDURATION && !MainActivity.shouldExit && !Athan.isfirstimeAthan) {
                athan = true;
                // On a Friday with jumua active, no athan is shown while
                // joumou3a_pref_cancel_all is set.
                if (friday) {
                    if (!Joumou3IsNotActive && !joumou3a_pref_cancel_all) {
                        salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u062c\u0645\u0639\u0629", idSalat);
                    } else if (Joumou3IsNotActive) {
                        salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u0638\u0647\u0631", idSalat);
                    }
                } else {
                    salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u0638\u0647\u0631", idSalat);
                }
            }

            //**** asr athan
            if (idSalat == 6 && friday && !Joumou3IsNotActive) {
                if (elapsed3 >= 0 && elapsed3 <= My_PREFS_ATHANDURATION && !MainActivity.shouldExit && !Athan.isfirstimeAthan) {
                    athan = true;
                    salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u0639\u0635\u0631", idSalat);
                }
            }

            if (idSalat == 7 && !friday) {
                if (elapsed3 >= 0 && elapsed3 <= My_PREFS_ATHANDURATION && !MainActivity.shouldExit && !Athan.isfirstimeAthan) {
                    athan = true;
                    salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u0639\u0635\u0631", idSalat);
                }
            }

            if (idSalat == 7 && friday && Joumou3IsNotActive) {
                if (elapsed3 >= 0 && elapsed3 <= My_PREFS_ATHANDURATION && !MainActivity.shouldExit && !Athan.isfirstimeAthan) {
                    athan = true;
                    salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u0639\u0635\u0631", idSalat);
                }
            }

            //**** maghreb athan
            if (idSalat == 8 && friday && !Joumou3IsNotActive) {
                if (elapsed3 >= 0 && elapsed3 <= My_PREFS_ATHANDURATION && !MainActivity.shouldExit && !Athan.isfirstimeAthan) {
                    athan = true;
                    salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u0645\u063a\u0631\u0628", idSalat);
                }
            }

            if (idSalat == 9 && !friday) {
                if (elapsed3 >= 0 && elapsed3 <= My_PREFS_ATHANDURATION && !MainActivity.shouldExit && !Athan.isfirstimeAthan) {
                    athan = true;
                    salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u0645\u063a\u0631\u0628", idSalat);
                }
            }

            if (idSalat == 9 && friday && Joumou3IsNotActive) {
                if (elapsed3 >= 0 && elapsed3 <= My_PREFS_ATHANDURATION && !MainActivity.shouldExit && !Athan.isfirstimeAthan) {
                    athan = true;
                    salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u0645\u063a\u0631\u0628", idSalat);
                }
            }

            //**** isha athan
            if (idSalat == 10 && friday && !Joumou3IsNotActive) {
                if (elapsed3 >= 0 && elapsed3 <= My_PREFS_ATHANDURATION && !MainActivity.shouldExit && !Athan.isfirstimeAthan) {
                    athan = true;
                    salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u0639\u0634\u0627\u0621", idSalat);
                }
            }

            if (idSalat == 11 && !friday) {
                if (elapsed3 >= 0 && elapsed3 <= My_PREFS_ATHANDURATION && !MainActivity.shouldExit && !Athan.isfirstimeAthan) {
                    athan = true;
                    salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u0639\u0634\u0627\u0621", idSalat);
                }
            }

            if (idSalat == 11 && friday && Joumou3IsNotActive) {
                if (elapsed3 >= 0 && elapsed3 <= My_PREFS_ATHANDURATION && !MainActivity.shouldExit && !Athan.isfirstimeAthan) {
                    athan = true;
                    salatPitanjaAthan("stuff", elapsed, "\u0623\u0630\u0627\u0646 \u0627\u0644\u0639\u0634\u0627\u0621", idSalat);
                }
            }

            Log.d("HGD", "Athan == " + athan);

            //**** close athan once its duration is over
            if (elapsed3 > My_PREFS_ATHANDURATION + 1) {
                closePitanja(MainActivity.this, "closeAthan");
            }

            int myAthanDuration;
            // This is the same choice as My_PREFS_ATHANDURATION above. The later blocks use
            // this local copy.
            myAthanDuration = idSalat == 2 ? athanFajr : athanNormal;

            //**** athkar after the athan
            if (idSalat == 2 && MainActivity.athkarAthanOption && elapsed3 >= My_PREFS_ATHANDURATION && elapsed3 < My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                if (Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthan");
                    salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0635\u0628\u062d \u0628\u0639\u062f :", idSalat, 2);
                }
            }

            // The jumua/dhohr step skips these athkar while janaza is set or when
            // joumou3a_pref_cancel_all is true.
            if (idSalat == 5 && MainActivity.athkarAthanOption && !janaza && !joumou3a_pref_cancel_all && elapsed3 >= My_PREFS_ATHANDURATION && elapsed3 < My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                if (Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthan");
                    salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0638\u0647\u0631 \u0628\u0639\u062f :", idSalat, 2);
                }
            }

            if (idSalat == 6 && MainActivity.athkarAthanOption && friday && !Joumou3IsNotActive && !janaza) {
                if ((elapsed3 >= myAthanDuration && elapsed3 < myAthanDuration + My_PREFS_ATHKARAFTERATHANDURATION) && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    if (Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0639\u0635\u0631 \u0628\u0639\u062f :", idSalat, 2);
                    }
                }
            }

            if (idSalat == 7 && MainActivity.athkarAthanOption && !friday && !janaza) {
                if ((elapsed3 >= myAthanDuration && elapsed3 < myAthanDuration + My_PREFS_ATHKARAFTERATHANDURATION) && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    if (Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0639\u0635\u0631 \u0628\u0639\u062f :", idSalat, 2);
                    }
                }
            }

            if (idSalat == 7 && MainActivity.athkarAthanOption && friday && Joumou3IsNotActive && !janaza) {
                if ((elapsed3 >= myAthanDuration && elapsed3 < myAthanDuration + My_PREFS_ATHKARAFTERATHANDURATION) && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    if (Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0639\u0635\u0631 \u0628\u0639\u062f :", idSalat, 2);
                    }
                }
            }

            if (idSalat == 8 && MainActivity.athkarAthanOption && friday && !Joumou3IsNotActive && !janaza) {
                if ((elapsed3 >= myAthanDuration && elapsed3 < myAthanDuration + My_PREFS_ATHKARAFTERATHANDURATION) && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    if (Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0645\u063a\u0631\u0628 \u0628\u0639\u062f :", idSalat, 2);
                    }
                }
            }

            if (idSalat == 9 && MainActivity.athkarAthanOption && !friday) {
                if ((elapsed3 >= myAthanDuration && elapsed3 < myAthanDuration + My_PREFS_ATHKARAFTERATHANDURATION) && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    if (Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0645\u063a\u0631\u0628 \u0628\u0639\u062f :", idSalat, 2);
                    }
                }
            }

            if (idSalat == 9 && MainActivity.athkarAthanOption && friday && Joumou3IsNotActive) {
                if ((elapsed3 >= myAthanDuration && elapsed3 < myAthanDuration + My_PREFS_ATHKARAFTERATHANDURATION) && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    if (Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0645\u063a\u0631\u0628 \u0628\u0639\u062f :", idSalat, 2);
                    }
                }
            }

            if (idSalat == 10 && MainActivity.athkarAthanOption && friday && !Joumou3IsNotActive) {
                if ((elapsed3 >= myAthanDuration && elapsed3 < myAthanDuration + My_PREFS_ATHKARAFTERATHANDURATION) && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    if (Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0639\u0634\u0627\u0621 \u0628\u0639\u062f :", idSalat, 2);
                    }
                }
            }

            if (idSalat == 11 && MainActivity.athkarAthanOption && !friday) {
                if ((elapsed3 >= myAthanDuration && elapsed3 < myAthanDuration + My_PREFS_ATHKARAFTERATHANDURATION) && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    if (Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0639\u0634\u0627\u0621 \u0628\u0639\u062f :", idSalat, 2);
                    }
                }
            }

            if (idSalat == 11 && MainActivity.athkarAthanOption && friday && Joumou3IsNotActive) {
                if ((elapsed3 >= myAthanDuration && elapsed3 < myAthanDuration + My_PREFS_ATHKARAFTERATHANDURATION) && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    if (Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0639\u0634\u0627\u0621 \u0628\u0639\u062f :", idSalat, 2);
                    }
                }
            }

            //******* close athkar once their time is over when the counter is disabled
            if (idSalat == 2 && MainActivity.athkarAthanOption && counter_cancel_pref && isLandscape) {
                if (elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60) {
                    closePitanja(MainActivity.this, "closeAthkar");
                }
            }

            if (idSalat == 5 && MainActivity.athkarAthanOption && counter_cancel_pref && isLandscape) {
                if (elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60) {
                    closePitanja(MainActivity.this, "closeAthkar");
                }
            }

            // This closes only when friday is false and Joumou3IsNotActive is true together.
            if (idSalat == 7 && !friday && Joumou3IsNotActive && MainActivity.athkarAthanOption && counter_cancel_pref && isLandscape) {
                if (elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60) {
                    closePitanja(MainActivity.this, "closeAthkar");
                }
            }

            if (idSalat == 9 && MainActivity.athkarAthanOption && counter_cancel_pref && isLandscape) {
                if (elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60) {
                    closePitanja(MainActivity.this, "closeAthkar");
                }
            }

            if (idSalat == 11 && MainActivity.athkarAthanOption && counter_cancel_pref && isLandscape) {
                if (elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60) {
                    closePitanja(MainActivity.this, "closeAthkar");
                }
            }

            //******* close athkar while the synced ikama is still further away
            if (idSalat == 2 && MainActivity.athkarAthanOption && syncSobihOption && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > My_PREFS_SYNCSOBIHOPTION) {
                closePitanja(MainActivity.this, "closeAthkar");
            }

            if (idSalat == 5 && MainActivity.athkarAthanOption && FixDhohrIkamaOption && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > My_PREFS_SYNCDHOHROPTION) {
                closePitanja(MainActivity.this, "closeAthkar");
            }

            // Asr compares against preferenceDhohrAsrValue, not My_PREFS_SYNCASROPTION.
            if (idSalat == 7 && MainActivity.athkarAthanOption && syncDhohrAsrOptionIkama && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > preferenceDhohrAsrValue) {
                closePitanja(MainActivity.this, "closeAthkar");
            }

            if (idSalat == 9 && MainActivity.athkarAthanOption && syncMaghrebOption && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > My_PREFS_SYNCMAGHREBOPTION) {
                closePitanja(MainActivity.this, "closeAthkar");
            }

            if (idSalat == 11 && MainActivity.athkarAthanOption && syncIshaOption && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > My_PREFS_SYNCISHAOPTION) {
                closePitanja(MainActivity.this, "closeAthkar");
            }

            //******* minutes counter until ikama, after the athan athkar
            if (MainActivity.athkarAthanOption && !counter_cancel_pref && isLandscape) {
                if (syncSobihOption) {
                    if (idSalat == 2 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= My_PREFS_SYNCSOBIHOPTION && elapsed > 60 && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        // The two checks are independent. A stored name that matches neither
                        // resource string shows no counter.
                        if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", MODE_PRIVATE).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.sobh_name))) {
                            salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_sobih), idSalat);
                        }
                        if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", MODE_PRIVATE).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.fajer_name))) {
                            salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_fajr), idSalat);
                        }
                    }
                } else if (idSalat == 2 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthkar");
                    if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", MODE_PRIVATE).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.sobh_name))) {
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_sobih), idSalat);
                    }
                    if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", MODE_PRIVATE).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.fajer_name))) {
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_fajr), idSalat);
                    }
                }

                // jumua black screen
                if (joumou3a_pref_cancel_all) {
                    if (idSalat == 5 && elapsed3 >= 0 && elapsed3 <= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && !BigAthkarIsSetting && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        if (!isBlackScreenAppliedJoumou3a) {
                            salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                            isBlackScreenAppliedJoumou3a = true;
                        }
                    } else if (idSalat == 5 && elapsed3 >= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && !BigAthkarIsSetting && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        if (isBlackScreenAppliedJoumou3a) {
                            closePitanja(MainActivity.this, "closeBlackScreen");
                            isBlackScreenAppliedJoumou3a = false;
                        }
                        Log.d("show_hide_screen", "condition  is trueeeeeeeeeee 01");
                    }
                } else {
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed3 <= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && !BigAthkarIsSetting && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        if (!isBlackScreenAppliedJoumou3a) {
                            salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                            isBlackScreenAppliedJoumou3a = true;
                        }
                    } else if (idSalat == 5 && elapsed3 >= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && !BigAthkarIsSetting && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        if (isBlackScreenAppliedJoumou3a) {
                            closePitanja(MainActivity.this, "closeBlackScreen");
                            isBlackScreenAppliedJoumou3a = false;
                        }
                        Log.d("show_hide_screen", "condition  is trueeeeeeeeeee 02");
                    }
                }

                // dhohr
                if (!syncDhohrAsrOptionIkama && !FixDhohrIkamaOption) {
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                    }
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_dhor), idSalat);
                    }
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_dhor), idSalat);
                    }
                } else if (FixDhohrIkamaOption && !syncDhohrAsrOptionIkama) {
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                    }
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= My_PREFS_SYNCDHOHROPTION && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_dhor), idSalat);
                    }
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= My_PREFS_SYNCDHOHROPTION && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_dhor), idSalat);
                    }
                } else {
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                    }
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= preferenceDhohrAsrValue && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_dhor), idSalat);
                    }
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= preferenceDhohrAsrValue && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_dhor), idSalat);
                    }
                }

                // asr
                if (syncAsrOption) {
                    if (idSalat == 6 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= My_PREFS_SYNCASROPTION && elapsed > 60 && friday && !Joumou3IsNotActive && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_asr), idSalat);
                    }
                } else if (idSalat == 6 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && friday && !Joumou3IsNotActive && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthkar");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_asr), idSalat);
                }
                if (syncAsrOption) {
                    if (idSalat == 7 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= My_PREFS_SYNCASROPTION && elapsed > 60 && !friday && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_asr), idSalat);
                    }
                } else if (idSalat == 7 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && !friday && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthkar");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_asr), idSalat);
                }
                if (syncAsrOption) {
                    if (idSalat == 7 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= My_PREFS_SYNCASROPTION && elapsed > 60 && friday && Joumou3IsNotActive && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_asr), idSalat);
                    }
                } else if (idSalat == 7 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && friday && Joumou3IsNotActive && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthkar");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_asr), idSalat);
                }

                // maghreb
                if (syncMaghrebOption) {
                    if (idSalat == 8 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= My_PREFS_SYNCMAGHREBOPTION && elapsed > 60 && friday && !Joumou3IsNotActive && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_magreb), idSalat);
                    }
                } else if (idSalat == 8 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && friday && !Joumou3IsNotActive && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthkar");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_magreb), idSalat);
                }
                if (syncMaghrebOption) {
                    if (idSalat == 9 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= My_PREFS_SYNCMAGHREBOPTION && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_magreb), idSalat);
                    }
                } else if (idSalat == 9 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthkar");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_magreb), idSalat);
                }
                if (syncMaghrebOption) {
                    if (idSalat == 9 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= My_PREFS_SYNCMAGHREBOPTION && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_magreb), idSalat);
                    }
                } else if (idSalat == 9 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthkar");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_magreb), idSalat);
                }

                // isha
                if (syncIshaOption) {
                    if (idSalat == 10 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= My_PREFS_SYNCISHAOPTION && elapsed > 60 && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_isha), idSalat);
                    }
                } else if (idSalat == 10 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthkar");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_isha), idSalat);
                }
                if (syncIshaOption) {
                    if (idSalat == 11 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= My_PREFS_SYNCISHAOPTION && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_isha), idSalat);
                    }
                } else if (idSalat == 11 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthkar");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_isha), idSalat);
                }
                if (syncIshaOption) {
                    if (idSalat == 11 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed <= My_PREFS_SYNCISHAOPTION && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_isha), idSalat);
                    }
                } else if (idSalat == 11 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthkar");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_isha), idSalat);
                }
            } else if (!MainActivity.athkarAthanOption && !counter_cancel_pref && isLandscape) {
                //******* minutes counter until ikama, right after the athan
                if (syncSobihOption) {
                    if (idSalat == 2 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= My_PREFS_SYNCSOBIHOPTION && elapsed > 60 && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", MODE_PRIVATE).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.sobh_name))) {
                            salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_sobih), idSalat);
                        }
                        if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", MODE_PRIVATE).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.fajer_name))) {
                            salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_fajr), idSalat);
                        }
                    }
                } else if (idSalat == 2 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthan");
                    if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", MODE_PRIVATE).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.sobh_name))) {
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_sobih), idSalat);
                    }
                    if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", MODE_PRIVATE).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.fajer_name))) {
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_fajr), idSalat);
                    }
                }

                // jumua black screen
                if (joumou3a_pref_cancel_all) {
                    if (idSalat == 5 && syncJumuaAsrOption && elapsed3 >= 0 && elapsed3 <= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        if (!isBlackScreenAppliedJoumou3a) salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                        isBlackScreenAppliedJoumou3a = true;
                    } else if (idSalat == 5 && syncJumuaAsrOption && elapsed3 >= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        if (isBlackScreenAppliedJoumou3a) closePitanja(MainActivity.this, "closeBlackScreen");
                        isBlackScreenAppliedJoumou3a = false;
                        Log.d("show_hide_screen", "condition  is trueeeeeeeeeee 03");
                    }
                    if (idSalat == 5 && elapsed3 >= 0 && elapsed3 <= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        if (!isBlackScreenAppliedJoumou3a) salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                        isBlackScreenAppliedJoumou3a = true;
                    } else if (idSalat == 5 && elapsed3 >= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        if (isBlackScreenAppliedJoumou3a) closePitanja(MainActivity.this, "closeBlackScreen");
                        isBlackScreenAppliedJoumou3a = false;
                        Log.d("show_hide_screen", "condition  is trueeeeeeeeeee 04");
                    }
                } else {
                    if (idSalat == 5 && syncJumuaAsrOption && elapsed3 >= My_PREFS_ATHANDURATION && elapsed3 <= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        if (!isBlackScreenAppliedJoumou3a) salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                        isBlackScreenAppliedJoumou3a = true;
                    } else if (idSalat == 5 && syncJumuaAsrOption && elapsed3 >= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        if (isBlackScreenAppliedJoumou3a) closePitanja(MainActivity.this, "closeBlackScreen");
                        isBlackScreenAppliedJoumou3a = false;
                        Log.d("show_hide_screen", "condition  is trueeeeeeeeeee 05");
                    }
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed3 <= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        if (!isBlackScreenAppliedJoumou3a) salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                        isBlackScreenAppliedJoumou3a = true;
                    } else if (idSalat == 5 && elapsed3 >= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        if (isBlackScreenAppliedJoumou3a) closePitanja(MainActivity.this, "closeBlackScreen");
                        isBlackScreenAppliedJoumou3a = false;
                        Log.d("show_hide_screen", "condition  is trueeeeeeeeeee 06");
                    }
                }

                // dhohr
                if (!syncDhohrAsrOptionIkama && !FixDhohrIkamaOption) {
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                    }
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_dhor), idSalat);
                    }
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_dhor), idSalat);
                    }
                } else if (FixDhohrIkamaOption && !syncDhohrAsrOptionIkama) {
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                    }
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= My_PREFS_SYNCDHOHROPTION && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_dhor), idSalat);
                    }
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= My_PREFS_SYNCDHOHROPTION && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_dhor), idSalat);
                    }
                } else {
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                    }
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= preferenceDhohrAsrValue && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_dhor), idSalat);
                    }
                    if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= preferenceDhohrAsrValue && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_dhor), idSalat);
                    }
                }

                // asr
                if (syncAsrOption) {
                    if (idSalat == 6 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= My_PREFS_SYNCASROPTION && elapsed > 60 && friday && !Joumou3IsNotActive && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_asr), idSalat);
                    }
                } else if (idSalat == 6 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && friday && !Joumou3IsNotActive && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthan");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_asr), idSalat);
                }
                if (syncAsrOption) {
                    if (idSalat == 7 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= My_PREFS_SYNCASROPTION && elapsed > 60 && !friday && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_asr), idSalat);
                    }
                } else if (idSalat == 7 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && !friday && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthan");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_asr), idSalat);
                }
                if (syncAsrOption) {
                    if (idSalat == 7 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= My_PREFS_SYNCASROPTION && elapsed > 60 && friday && Joumou3IsNotActive && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_asr), idSalat);
                    }
                } else if (idSalat == 7 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && friday && Joumou3IsNotActive && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthan");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_asr), idSalat);
                }

                // maghreb
                if (syncMaghrebOption) {
                    if (idSalat == 8 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= My_PREFS_SYNCMAGHREBOPTION && elapsed > 60 && friday && !Joumou3IsNotActive && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_magreb), idSalat);
                    }
                } else if (idSalat == 8 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && friday && !Joumou3IsNotActive && !janaza && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthan");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_magreb), idSalat);
                }
                if (syncMaghrebOption) {
                    if (idSalat == 9 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= My_PREFS_SYNCMAGHREBOPTION && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_magreb), idSalat);
                    }
                } else if (idSalat == 9 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthan");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_magreb), idSalat);
                }
                if (syncMaghrebOption) {
                    if (idSalat == 9 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= My_PREFS_SYNCMAGHREBOPTION && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_magreb), idSalat);
                    }
                } else if (idSalat == 9 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthan");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_magreb), idSalat);
                }

                // isha
                if (syncIshaOption) {
                    if (idSalat == 10 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= My_PREFS_SYNCISHAOPTION && elapsed > 60 && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_isha), idSalat);
                    }
                } else if (idSalat == 10 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthan");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_isha), idSalat);
                }
                if (syncIshaOption) {
                    if (idSalat == 11 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= My_PREFS_SYNCISHAOPTION && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_isha), idSalat);
                    }
                } else if (idSalat == 11 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && !friday && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthan");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_isha), idSalat);
                }
                if (syncIshaOption) {
                    if (idSalat == 11 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed <= My_PREFS_SYNCISHAOPTION && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_isha), idSalat);
                    }
                } else if (idSalat == 11 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && friday && Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                    closePitanja(MainActivity.this, "closeAthan");
                    salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_isha), idSalat);
                }
            }

            //******* last minute before ikama: big alarm
            if (idSalat == 2 && elapsed <= 60 && !shouldExit && !AlarmIkama.isfirstimeAlarmIkama && !counter_cancel_pref) {
                closePitanja(MainActivity.this, "closeMinutesCounter");
                salatPitanjaBig("stuff", elapsed);
            }
            if (idSalat == 5 && elapsed <= 60 && !friday && !shouldExit && !AlarmIkama.isfirstimeAlarmIkama && !counter_cancel_pref) {
                closePitanja(MainActivity.this, "closeMinutesCounter");
                salatPitanjaBig("stuff", elapsed);
            }
            if (idSalat == 5 && elapsed <= 60 && friday && Joumou3IsNotActive && !shouldExit && !AlarmIkama.isfirstimeAlarmIkama && !counter_cancel_pref) {
                closePitanja(MainActivity.this, "closeMinutesCounter");
                salatPitanjaBig("stuff", elapsed);
            }
            if (idSalat == 6 && elapsed <= 60 && friday && !Joumou3IsNotActive && !shouldExit && !AlarmIkama.isfirstimeAlarmIkama && !counter_cancel_pref) {
                closePitanja(MainActivity.this, "closeMinutesCounter");
                salatPitanjaBig("stuff", elapsed);
            }
            if (idSalat == 7 && elapsed <= 60 && !friday && !janaza && !shouldExit && !AlarmIkama.isfirstimeAlarmIkama && !counter_cancel_pref) {
                closePitanja(MainActivity.this, "closeMinutesCounter");
                salatPitanjaBig("stuff", elapsed);
            }
            if (idSalat == 7 && elapsed <= 60 && friday && Joumou3IsNotActive && !janaza && !shouldExit && !AlarmIkama.isfirstimeAlarmIkama && !counter_cancel_pref) {
                closePitanja(MainActivity.this, "closeMinutesCounter");
                salatPitanjaBig("stuff", elapsed);
            }
            if (idSalat == 8 && elapsed <= 60 && friday && !Joumou3IsNotActive && !janaza && !shouldExit && !AlarmIkama.isfirstimeAlarmIkama && !counter_cancel_pref) {
                closePitanja(MainActivity.this, "closeMinutesCounter");
                salatPitanjaBig("stuff", elapsed);
            }
            if (idSalat == 9 && elapsed <= 60 && !friday && !shouldExit && !AlarmIkama.isfirstimeAlarmIkama && !counter_cancel_pref) {
                closePitanja(MainActivity.this, "closeMinutesCounter");
                salatPitanjaBig("stuff", elapsed);
            }
            if (idSalat == 9 && elapsed <= 60 && friday && Joumou3IsNotActive && !shouldExit && !AlarmIkama.isfirstimeAlarmIkama && !counter_cancel_pref) {
                closePitanja(MainActivity.this, "closeMinutesCounter");
                salatPitanjaBig("stuff", elapsed);
            }
            if (idSalat == 10 && elapsed <= 60 && friday && !Joumou3IsNotActive && !shouldExit && !AlarmIkama.isfirstimeAlarmIkama && !counter_cancel_pref) {
                closePitanja(MainActivity.this, "closeMinutesCounter");
                salatPitanjaBig("stuff", elapsed);
            }
            if (idSalat == 11 && elapsed <= 60 && !friday && !shouldExit && !AlarmIkama.isfirstimeAlarmIkama && !counter_cancel_pref) {
                closePitanja(MainActivity.this, "closeMinutesCounter");
                salatPitanjaBig("stuff", elapsed);
            }
            if (idSalat == 11 && elapsed <= 60 && friday && Joumou3IsNotActive && !shouldExit && !AlarmIkama.isfirstimeAlarmIkama && !counter_cancel_pref) {
                closePitanja(MainActivity.this, "closeMinutesCounter");
                salatPitanjaBig("stuff", elapsed);
            }

            //**** sobih ikama
            if (idSalat == 3) {
                if (elapsed3 >= 0 && elapsed3 < My_PREFS_IKAMADURATION && !MainActivity.shouldExit && !ikama.isfirstimeIkama && (!ikama_cancel_pref)) {
                    ikama_2 = true;
                    closePitanja(MainActivity.this, "closeAlarmIkama");
                    if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", MODE_PRIVATE).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.sobh_name))) {
                        salatPitanjaIkamaLunch("stuff", elapsed3, getString(R.string.sobh_title), idSalat);
                    }
                    if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", MODE_PRIVATE).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.fajer_name))) {
                        salatPitanjaIkamaLunch("stuff", elapsed3, getString(R.string.fajr_title), idSalat);
                    }
                }
            }

            //**** dhohr ikama
            if (!friday && idSalat == 6) {
                if (elapsed3 >= 0 && elapsed3 < My_PREFS_IKAMADURATION && (!MainActivity.shouldExit) && !ikama.isfirstimeIkama && (!ikama_cancel_pref)) {
                    ikama_2 = true;
                    closePitanja(MainActivity.this, "closeAlarmIkama");
                    salatPitanjaIkamaLunch("stuff", elapsed3, getString(R.string.dhohr_title), idSalat);
                }
            }

            if (Joumou3IsNotActive && friday && idSalat == 6) {
                if (elapsed3 >= 0 && elapsed3 < My_PREFS_IKAMADURATION && (!MainActivity.shouldExit) && !ikama.isfirstimeIkama && (!ikama_cancel_pref)) {
                    ikama_2 = true;
                    closePitanja(MainActivity.this, "closeAlarmIkama");
                    salatPitanjaIkamaLunch("stuff", elapsed3, getString(R.string.dhohr_title), idSalat);
                }
            }

            //**** asr ikama
            if (!Joumou3IsNotActive && friday && idSalat == 7) {
                if (elapsed3 >= 0 && elapsed3 < My_PREFS_IKAMADURATION && (!MainActivity.shouldExit) && !ikama.isfirstimeIkama && (!ikama_cancel_pref)) {
                    ikama_2 = true;
                    closePitanja(MainActivity.this, "closeAlarmIkama");
                    salatPitanjaIkamaLunch("stuff", elapsed3, getString(R.string.aser_title), idSalat);
                }
            }

            if (idSalat == 8 && !friday) {
                if (elapsed3 >= 0 && (elapsed3 < My_PREFS_IKAMADURATION) && !MainActivity.shouldExit && !ikama.isfirstimeIkama && (!ikama_cancel_pref)) {
                    ikama_2 = true;
                    closePitanja(MainActivity.this, "closeAlarmIkama");
                    salatPitanjaIkamaLunch("stuff", elapsed3, getString(R.string.aser_title), idSalat);
                }
            }

            if (idSalat == 8 && friday && Joumou3IsNotActive) {
                if (elapsed3 >= 0 && (elapsed3 < My_PREFS_IKAMADURATION) && (!MainActivity.shouldExit) && !ikama.isfirstimeIkama && (!ikama_cancel_pref)) {
                    ikama_2 = true;
                    closePitanja(MainActivity.this, "closeAlarmIkama");
                    salatPitanjaIkamaLunch("stuff", elapsed3, getString(R.string.aser_title), idSalat);
                }
            }

            //**** maghreb ikama
            if (idSalat == 9 && friday && !Joumou3IsNotActive) {
                if (elapsed3 >= 0 && (elapsed3 < My_PREFS_IKAMADURATION) && (!MainActivity.shouldExit) && !ikama.isfirstimeIkama && (!ikama_cancel_pref)) {
                    ikama_2 = true;
                    closePitanja(MainActivity.this, "closeAlarmIkama");
                    salatPitanjaIkamaLunch("stuff", elapsed3, getString(R.string.magreb_title), idSalat);
                }
            }

            if (idSalat == 10 && !friday) {
                if (elapsed3 >= 0 && (elapsed3 < My_PREFS_IKAMADURATION) && (!MainActivity.shouldExit) && !ikama.isfirstimeIkama && (!ikama_cancel_pref)) {
                    ikama_2 = true;
                    closePitanja(MainActivity.this, "closeAlarmIkama");
                    salatPitanjaIkamaLunch("stuff", elapsed3, getString(R.string.magreb_title), idSalat);
                }
            }

            if (idSalat == 10 && friday && Joumou3IsNotActive) {
                if (elapsed3 >= 0 && (elapsed3 < My_PREFS_IKAMADURATION) && (!MainActivity.shouldExit) && !ikama.isfirstimeIkama && (!ikama_cancel_pref)) {
                    ikama_2 = true;
                    closePitanja(MainActivity.this, "closeAlarmIkama");
                    salatPitanjaIkamaLunch("stuff", elapsed3, getString(R.string.magreb_title), idSalat);
                }
            }

            // ********* close ikama once its duration is over
            if ((elapsed3 > My_PREFS_IKAMADURATION + 1) && !ikama_2) {
                closePitanja(MainActivity.this, "closeIkama");
            }

            // ********* start the athkar loop right after the ikama
            if (MainActivity.athkar_out_salat_pref_announce && elapsed3 == My_PREFS_IKAMADURATION + 1 && !ikama_2) {
                athkar_loop();
            }

            // ********* athkar after the salat
            if (idSalat == 3 && MainActivity.athkarAfterSalatOption && elapsed3 > My_PREFS_IKAMADURATION && elapsed3 <= My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION && !ikama_2 && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                closePitanja(MainActivity.this, "closeIkama");
                salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0635\u0628\u062d \u0628\u0639\u062f :", idSalat, 4);
            }

            if (idSalat == 6 && MainActivity.athkarAfterSalatOption && !friday) {
                // This is skipped when dhohr-asr ikama sync is on.
                if ((elapsed3 > My_PREFS_IKAMADURATION) && (elapsed3 <= My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION) && !ikama_2 && !syncDhohrAsrOptionIkama && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    closePitanja(MainActivity.this, "closeIkama");
                    salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0638\u0647\u0631 \u0628\u0639\u062f :", idSalat, 4);
                }
            }

            if (idSalat == 6 && MainActivity.athkarAfterSalatOption && friday && Joumou3IsNotActive) {
                if ((elapsed3 > My_PREFS_IKAMADURATION) && (elapsed3 <= My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION) && !ikama_2 && !syncDhohrAsrOptionIkama && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    closePitanja(MainActivity.this, "closeIkama");
                    salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0638\u0647\u0631 \u0628\u0639\u062f :", idSalat, 4);
                }
            }

            if (idSalat == 7 && !MainActivity.janaza && MainActivity.athkarAfterSalatOption && friday && !Joumou3IsNotActive) {
                if ((elapsed3 > My_PREFS_IKAMADURATION) && (elapsed3 <= My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION) && !ikama_2 && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    // These steps pass "closeIkma", not the "closeIkama" used elsewhere.
                    closePitanja(MainActivity.this, "closeIkma");
                    salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0645\u063a\u0631\u0628 \u0628\u0639\u062f :", idSalat, 4);
                }
            }

            // Step 8 has two variants on a normal day and two on a Friday without jumua, split
            // by janaza. With the same window, both janaza values end in the same call.
            if (idSalat == 8 && MainActivity.janaza && MainActivity.athkarAfterSalatOption && !friday) {
                if ((elapsed3 > My_PREFS_IKAMADURATION) && (elapsed3 <= My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION) && !ikama_2 && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    closePitanja(MainActivity.this, "closeIkma");
                    salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0645\u063a\u0631\u0628 \u0628\u0639\u062f :", idSalat, 4);
                }
            }

            if (idSalat == 8 && MainActivity.janaza && MainActivity.athkarAfterSalatOption && friday && Joumou3IsNotActive) {
                if ((elapsed3 > My_PREFS_IKAMADURATION) && (elapsed3 <= My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION) && !ikama_2 && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    closePitanja(MainActivity.this, "closeIkma");
                    salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0645\u063a\u0631\u0628 \u0628\u0639\u062f :", idSalat, 4);
                }
            }

            if (idSalat == 8 && !MainActivity.janaza && MainActivity.athkarAfterSalatOption && !friday) {
                if ((elapsed3 > My_PREFS_IKAMADURATION) && (elapsed3 <= My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION) && !ikama_2 && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    closePitanja(MainActivity.this, "closeIkma");
                    salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0645\u063a\u0631\u0628 \u0628\u0639\u062f :", idSalat, 4);
                }
            }

            if (idSalat == 8 && !MainActivity.janaza && MainActivity.athkarAfterSalatOption && friday && Joumou3IsNotActive) {
                if ((elapsed3 > My_PREFS_IKAMADURATION) && (elapsed3 <= My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION) && !ikama_2 && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    closePitanja(MainActivity.this, "closeIkma");
                    salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0645\u063a\u0631\u0628 \u0628\u0639\u062f :", idSalat, 4);
                }
            }

            if (idSalat == 9 && !MainActivity.janaza && MainActivity.athkarAfterSalatOption && friday && !Joumou3IsNotActive) {
                if ((elapsed3 > My_PREFS_IKAMADURATION) && (elapsed3 <= My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION) && !ikama_2 && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    closePitanja(MainActivity.this, "closeIkma");
                    salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0639\u0634\u0627\u0621 \u0628\u0639\u062f :", idSalat, 4);
                }
            }

            if (idSalat == 10 && MainActivity.athkarAfterSalatOption && !friday) {
                if ((elapsed3 > My_PREFS_IKAMADURATION) && (elapsed3 <= My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION) && !ikama_2 && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    closePitanja(MainActivity.this, "closeIkama");
                    salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0639\u0634\u0627\u0621 \u0628\u0639\u062f :", idSalat, 4);
                }
            }

            if (idSalat == 10 && MainActivity.athkarAfterSalatOption && friday && Joumou3IsNotActive) {
                if ((elapsed3 > My_PREFS_IKAMADURATION) && (elapsed3 <= My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION) && !ikama_2 && !MainActivity.shouldExit && !Athkar.isfirstimeAthkar) {
                    closePitanja(MainActivity.this, "closeIkama");
                    salatPitanjaAthkar("stuff", timing, "\u0625\u0642\u0627\u0645\u0629 \u0627\u0644\u0639\u0634\u0627\u0621 \u0628\u0639\u062f :", idSalat, 4);
                }
            }

            // ********* close athkar once their duration is over
            if (MainActivity.athkarAfterSalatOption && elapsed3 > My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION + 1) {
                closePitanja(MainActivity.this, "closeAthkar");
            }

            Log.d("HGD", " \u0627\u0644\u0648\u0642\u062a \u0627\u0644\u0645\u062a\u0628\u0642\u064a " + hours + ":" + minutes + ":" + seconds);

            Log.d("HGD", "Joumou3IsNotActive is " + Joumou3IsNotActive);
            Log.d("HGD", "joumou3a_pref_cancel_all is " + joumou3a_pref_cancel_all);
            Log.d("HGD", "joumou3a_black_screen is " + joumou3a_black_screen);
            Log.d("HGD", " My_PREFS_IKAMAJUMUADURATION == " + My_PREFS_IKAMAJUMUADURATION);

            // highlight the next prayer and set the caption above the countdown
            if (idSalat == 1) {
                ((LinearLayout) findViewById(R.id.layout_sobh)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                // The caption depends on the stored name. If it matches neither resource
                // string, the caption keeps its previous text.
                if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", MODE_PRIVATE).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.sobh_name))) {
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_sobh));
                }
                if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", MODE_PRIVATE).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.fajer_name))) {
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_fajr));
                }
            } else if (idSalat == 2) {
                ((LinearLayout) findViewById(R.id.layout_sobh)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                txtMoutabaki.setText(getResources().getText(R.string.moutabaki_ikama));
            } else if (idSalat == 3) {
                ((LinearLayout) findViewById(R.id.layout_sobh)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg, null));
                if (friday && !Joumou3IsNotActive) {
                    findViewById(R.id.layout_joumou3a).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active_jomou3a, null));
                } else {
                    findViewById(R.id.layout_dhor).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                }
                ((ImageView) findViewById(R.id.athanImgOne)).setImageResource(R.drawable.sunrise);
                ((ImageView) findViewById(R.id.athanImgTwo)).setImageResource(R.drawable.sunrise);
                txtMoutabaki.setText(getResources().getText(R.string.moutabaki_chourouk));
            } else if (idSalat == 4) {
                ((ImageView) findViewById(R.id.athanImgOne)).setImageResource(R.drawable.athanonetwo);
                ((ImageView) findViewById(R.id.athanImgTwo)).setImageResource(R.drawable.athanonetwo);
                LinearLayout layout_dhohr = findViewById(R.id.layout_dhor);
                LinearLayout layout_joumou3a = findViewById(R.id.layout_joumou3a);
                if (friday && !Joumou3IsNotActive) {
                    layout_dhohr.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg, null));
                    layout_joumou3a.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active_jomou3a, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_joumou3a));
                    // params is filled here but not read again in this method.
                    params.putString("SALAT", "\u0627\u0644\u0645\u062a\u0628\u0642\u064a \u0644\u0635\u0644\u0627\u0629 \u0627\u0644\u062c\u0645\u0639\u0629");
                } else {
                    layout_joumou3a.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
                    layout_dhohr.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_dhohr));
                }
            } else if (idSalat == 5) {
                if (!Joumou3IsNotActive && friday) {
                    ((LinearLayout) findViewById(R.id.layout_joumou3a)).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
                    ((LinearLayout) findViewById(R.id.layout_asr)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_aser));
                } else {
                    ((LinearLayout) findViewById(R.id.layout_dhor)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_ikama));
                }
            } else if (idSalat == 6) {
                if (!Joumou3IsNotActive && friday) {
                    ((LinearLayout) findViewById(R.id.layout_asr)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_ikama));
                } else {
                    ((LinearLayout) findViewById(R.id.layout_joumou3a)).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
                    ((LinearLayout) findViewById(R.id.layout_dhor)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg, null));
                    ((LinearLayout) findViewById(R.id.layout_asr)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_aser));
                }
            } else if (idSalat == 7) {
                if (!Joumou3IsNotActive && friday) {
                    ((LinearLayout) findViewById(R.id.layout_asr)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg, null));
                    ((LinearLayout) findViewById(R.id.layout_magred)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_magreb));
                } else {
                    ((LinearLayout) findViewById(R.id.layout_asr)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_ikama));
                }
            } else if (idSalat == 8) {
                if (!Joumou3IsNotActive && friday) {
                    ((LinearLayout) findViewById(R.id.layout_magred)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_ikama));
                } else {
                    ((LinearLayout) findViewById(R.id.layout_asr)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg, null));
                    ((LinearLayout) findViewById(R.id.layout_magred)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_magreb));
                }
            } else if (idSalat == 9) {
                if (!Joumou3IsNotActive && friday) {
                    ((LinearLayout) findViewById(R.id.layout_magred)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg, null));
                    ((LinearLayout) findViewById(R.id.layout_isha)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_isha));
                } else {
                    ((LinearLayout) findViewById(R.id.layout_magred)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_ikama));
                }
            } else if (idSalat == 10) {
                if (!Joumou3IsNotActive && friday) {
                    ((LinearLayout) findViewById(R.id.layout_isha)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_ikama));
                    params.putString("SALAT", "\u0635\u0644\u0627\u0629 \u0627\u0644\u0639\u0634\u0627\u0621");
                } else {
                    ((LinearLayout) findViewById(R.id.layout_magred)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg, null));
                    ((LinearLayout) findViewById(R.id.layout_isha)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                    txtMoutabaki.setText(getResources().getText(R.string.moutabaki_isha));
                }
            } else if (idSalat == 11) {
                ((LinearLayout) findViewById(R.id.layout_isha)).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));
                txtMoutabaki.setText(getResources().getText(R.string.moutabaki_ikama));
                params.putString("SALAT", "\u0635\u0644\u0627\u0629 \u0627\u0644\u0639\u0634\u0627\u0621");
            }

            // Keeps the caption in a static field after the UI update, so it holds the text
            // set on this tick.
            txtMoutabakii = txtMoutabaki.getText().toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Reads the duration preferences, updates the countdown to the next prayer and
    // shows or closes the ikama, athkar and black screens for the current moment.
    public void getCounterPlus(String nextATHKAR, String nextSalatTime) {
        TextView txtHeader = findViewById(R.id.txtMoutabaki);
        Log.d("isfirstimeAthkar", "isfirstimeAthkar is" + Athkar.isfirstimeAthkar);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        // The athan duration is not multiplied by 60, unlike the durations below. When the key is
        // missing it defaults to athanNormal.
        My_PREFS_ATHANDURATION = prefs.getInt("athanDuration", athanNormal);
        Log.d("HGD", "My_PREFS_ATHANDURATION = " + prefs.getInt("athanDuration", athanNormal));
        // The stored athkar and ikama durations are read as minutes and converted to seconds here,
        // so they can be compared directly with elapsed3. For example, the default ikama value of
        // 5 becomes 300.
        My_PREFS_ATHKARAFTERATHANDURATION = prefs.getInt("athkarAfterAthanDuration", 1) * 60;
        Log.d("HGD", "My_PREFS_ATHKARAFTERATHANDURATION = " + prefs.getInt("athkarAfterAthanDuration", 1) * 60);
        My_PREFS_IKAMADURATION = (prefs.getInt("salat_isha_duration_pref", 5) * 60);
        Log.d("HGD", "My_PREFS_IKAMADURATION = " + (prefs.getInt("salat_isha_duration_pref", 5) * 60));
        My_PREFS_ATHKARAFTERSALATDURATION = (prefs.getInt("athkarAfterSalatDuration", 15) * 60);
        Log.d("HGD", "My_PREFS_ATHKARAFTERSALATDURATION = " + (prefs.getInt("athkarAfterSalatDuration", 15) * 60));
        try {
            // Set the default timezone and locale from the selected country
            if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))) {

                // Setting the default time zone affects the whole process, not only this method.
                // Every sdf below and the Calendar instance pick up this zone.
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
                Locale locale = new Locale("fr", "TN");
                Locale.setDefault(locale);

            } else {
                if (Objects.equals(setting.country, getString(R.string.oman))) {
                    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
                    Locale locale = new Locale("ar", "OM");
                    Locale.setDefault(locale);
                } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
                    Locale locale = new Locale("ar", "QA");
                    Locale.setDefault(locale);
                } else {
                    if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
                        Locale locale = new Locale("ar", "SA");
                        Locale.setDefault(locale);

                    } else {
                        if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
                            Locale locale = new Locale("ar", "EG");
                            Locale.setDefault(locale);
                        }
                    }
                }
            }


            // This line runs after the per-country branch and always overrides the locale it
            // chose. Every formatter below therefore uses fr-TN.
            Locale locale = new Locale("fr", "TN");
            Locale.setDefault(locale);


            Locale.setDefault(Locale.getDefault());


            long el = 0;
            long el2 = 0;
            long el3 = 0;
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("H:mm", Locale.getDefault());
            SimpleDateFormat sdf3 = new SimpleDateFormat("mm:ss", Locale.getDefault());
            SimpleDateFormat sdf4 = new SimpleDateFormat("m:ss", Locale.getDefault());
            SimpleDateFormat sdf5 = new SimpleDateFormat("ss", Locale.getDefault());

            sdf.setTimeZone(TimeZone.getDefault());
            sdf2.setTimeZone(TimeZone.getDefault());
            sdf3.setTimeZone(TimeZone.getDefault());
            sdf4.setTimeZone(TimeZone.getDefault());
            sdf5.setTimeZone(TimeZone.getDefault());

            Calendar now = Calendar.getInstance(TimeZone.getDefault());
            Calendar midnight = (Calendar) now.clone();
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.add(Calendar.DATE, 1);


            Calendar nextSalat = (Calendar) now.clone();
            // nextSalatTime must have the form "H:mm". A malformed value, or an empty
            // prayerTimesCsvTomorrow list, throws an exception, which the catch block at the end
            // absorbs for that call.
            nextSalat.set(Calendar.HOUR_OF_DAY, Integer.parseInt(nextSalatTime.split(":")[0]));
            nextSalat.set(Calendar.MINUTE, Integer.parseInt(nextSalatTime.split(":")[1]));
            nextSalat.set(Calendar.SECOND, 0);

            Calendar nextSalat2 = (Calendar) now.clone();
            nextSalat2.add(Calendar.DATE, 1);
            nextSalat2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(prayerTimesCsvTomorrow.get(0).split(":")[0]));
            nextSalat2.set(Calendar.MINUTE, Integer.parseInt(prayerTimesCsvTomorrow.get(0).split(":")[1]));
            nextSalat2.set(Calendar.SECOND, 0);


            long t = now.getTimeInMillis();
            long tomorrow = midnight.getTimeInMillis();
            long tSalat = nextSalat.getTimeInMillis();
            long nextSalat2Long = nextSalat2.getTimeInMillis();

            // Before midnight this sums the time left until midnight and the time from midnight to
            // tomorrow's first prayer time, taken from prayerTimesCsvTomorrow. The result is the
            // countdown to tomorrow's first prayer time in milliseconds.
            if (t < tomorrow) {
                elapsed = (tomorrow - t) + (nextSalat2Long - tomorrow);
            } else {
                elapsed = (nextSalat2Long - t);
            }
            // This is the number of seconds from today's nextSalatTime to midnight. It is only
            // logged and stored in el2.
            elapsed2 = (tomorrow - tSalat) / 1000;
            // This is the number of seconds since today's nextSalatTime, and it is negative before
            // that time. The ikama, athkar and black screen checks below all measure against this
            // value. For example, if nextSalatTime is 20:00 and the time now is 20:03:30, the
            // value is 210.
            elapsed3 = (t - tSalat) / 1000;
            elapsed /= 1000;

            el = elapsed;
            el2 = elapsed2;
            el3 = elapsed3;

            Log.d("HGD", " elapsed "+el+" + el(3) "+el3+" = el(2) "+ el2);
            Log.d("HGD", "My_PREFS_IKAMADURATION ="+My_PREFS_IKAMADURATION);
            // The large athkar screen needs at least 120 seconds left on the countdown. It also
            // needs the ikama window and the after-salat athkar window to have both passed since
            // nextSalatTime.
            BigAthkarCondition = (!show_hide_screen && !BigAthkarIsSetting && !shouldStopBigathkarloop && el >= 120 && el3 > My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION);
            AthkarLoopCondition = (!shouldStopathkarloop && (el3 > My_PREFS_IKAMADURATION));



            // Splitting el into hour, minute and second parts keeps each part inside a clock range
            // before parsing. For example, el = 3725 gives 1, 2 and 5, which parse to 01:02:05.
            String strHour = String.valueOf(TimeUnit.SECONDS.toHours(el) - TimeUnit.SECONDS.toDays(el) * 24);
            String strMin = String.valueOf(TimeUnit.SECONDS.toMinutes(el) - (TimeUnit.SECONDS.toHours(el) * 60));
            String strSec = String.valueOf(el - (TimeUnit.SECONDS.toMinutes(el)) * 60);


            // The parse step turns these fields back into a time of day, so the sdf2 and sdf5
            // patterns below can re-render it. A parse failure falls through to the catch block at
            // the end, and the counters are then left unchanged.
            Date DATE = sdf.parse(strHour + ":" + strMin + ":" + strSec);
            String nextPrayerTimer = sdf.format(DATE);
            Log.d("HGD", "Moutabakii: " + nextPrayerTimer);
            Log.d("HGD", strHour + strMin + strSec);
            String[] nextPrayerTimerArray = nextPrayerTimer.split(":");
            // An hour field starting with '0' switches the display to the H:mm form. For example,
            // 01:02:05 is shown as 1:02.
            if (nextPrayerTimerArray[0].charAt(0) == '0') {
                moutabakiCounter = sdf2.format(DATE);
            }
            if (Objects.equals(nextPrayerTimerArray[0], "00")) {
                moutabakiCounter = sdf2.format(DATE);
            }
            if (Objects.equals(nextPrayerTimerArray[0], "00") && nextPrayerTimerArray[1].charAt(0) == '0') {
                moutabakiCounter = sdf2.format(DATE);
            }
            // When both the hour and the minute fields are zero, the display shows seconds only.
            if (Objects.equals(nextPrayerTimerArray[0], "00") && Objects.equals(nextPrayerTimerArray[1], "00")) {
                moutabakiCounter = sdf5.format(DATE);
            }
            nextPrayerTimerr = sdf2.format(DATE);

            SharedPreferences prefsHTM = getSharedPreferences("الصبح",MODE_PRIVATE);
            String SAVED_SOBIH_NAME = prefsHTM.getString("sobih_name", "الصبح");
            if (SAVED_SOBIH_NAME.equals(getResources().getString(R.string.sobh_name))){
                txtHeader.setText(getResources().getText(R.string.moutabaki_sobh));

            }
            if (SAVED_SOBIH_NAME.equals(getResources().getString(R.string.fajer_name))){
                txtHeader.setText(getResources().getText(R.string.moutabaki_fajr));

            }
            TextView nxt = findViewById(R.id.nextPrayerTimer);
            nxt.setText(nextPrayerTimerr);

            if (index == 0){
                // The ikama screen is shown only while elapsed3 lies in the range from 0 to below
                // the ikama duration, and only in landscape. Any alarm screen is closed first.
                if (elapsed3 >= 0 && elapsed3 < My_PREFS_IKAMADURATION && !shouldExit && !ikama.isfirstimeIkama) {
                    if (isLandscape) {
                        closePitanja(this, "closeAlarmIkama");
                    }
                    if (isLandscape)  salatPitanjaIkamaLunch("stuff", elapsed3, getString(R.string.isha_title), index);

                }
            }



            if (elapsed3 > My_PREFS_IKAMADURATION +1 && !ikama_2) {

                if (isLandscape) {
                    closePitanja(this, "closeIkama");
                }
            }

            // The check uses == rather than >, so athkar_loop runs only on the tick where elapsed3
            // equals exactly the ikama duration plus one second. If that exact second is skipped,
            // the loop does not start.
            if (athkar_out_salat_pref_announce && elapsed3 == My_PREFS_IKAMADURATION + 1 && !ikama_2) {
                athkar_loop();
            }



            if (athkarOption && athkarAfterSalatOption && index == 0){
                if (elapsed3 >= My_PREFS_IKAMADURATION && elapsed3 <= My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION && !ikama_2 && !shouldExit && !Athkar.isfirstimeAthkar && isLandscape) {
                    salatPitanjaAthkar("stuff", nextATHKAR, "إقامة الصبح بعد :", 0, 4);
                }
            }
            if (athkarOption && athkarAfterSalatOption ) {
                // Past the end of the after-salat athkar window the athkar screen is closed. The
                // athkarAfterSalat flag and zekerIDD are also reset, and this reset happens even
                // when the screen is not in landscape.
                if (elapsed3 > My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION + 1) {
                    if (isLandscape) {
                        closePitanja(this,"closeAthkar");
                    }
                    athkarAfterSalat = false;
                    zekerIDD =1;
                }

            }


            if (index == 0 && show_hide_screen && !BigAthkarIsSetting && elapsed3 >= My_PREFS_IKAMADURATION + maxIsha) {
                // The isBlackScreenAppliedmaxIsha flag makes sure the black screen is opened and
                // closed only once per transition. Without it, the screen would be reopened on
                // every call.
                if (!isBlackScreenAppliedmaxIsha) {
                    salatPitanjaBlackScreen(R.anim.from_right_in,0);
                    isBlackScreenAppliedmaxIsha = true;
                }
            } else {
                if (isBlackScreenAppliedmaxIsha) {
                    closePitanja(this, "closeBlackScreen");
                    isBlackScreenAppliedmaxIsha = false;
                }
            }
            txtMoutabakii = txtHeader.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressWarnings("CanBeFinal")
    public static int color_2;
    @SuppressWarnings("CanBeFinal")
    public static Boolean janaza = MainActivity.MY_PREFS_SEARCH_MASJID;
    @SuppressWarnings("CanBeFinal")
    public static Boolean janaza_txt_marquee = MainActivity.MY_PREFS_SEARCH_MASJID;
    /**
     * These three flags start from MY_PREFS_SEARCH_MASJID and are overwritten elsewhere; as boxed
     * Booleans, reading one while it is null in an if would throw.
     */
    @SuppressWarnings("CanBeFinal")
    public static Boolean imsaakOption = MainActivity.MY_PREFS_SEARCH_MASJID;
    @SuppressWarnings("CanBeFinal")
    public static Boolean aidOption = MainActivity.MY_PREFS_SEARCH_MASJID;


    /**
     * Reads every display preference and writes the prayer, ikama, Jumua and announcement views;
     * it also refreshes the static option flags that other code reads, so it must run after the
     * layout is inflated and after prayerTimesCsv is filled.
     */
    public void initiateNextPrayers() {

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // For MasjidName

        SharedPreferences shared = getSharedPreferences("اسم المسحد و المدينة", MODE_PRIVATE);
        String masjidName = shared.getString("masjid", "اسم المسجد و المدينة");

        TextView masjidTxt = findViewById(R.id.masjid_name);
        masjidTxt.setText(masjidName);

        SharedPreferences shared4 = getSharedPreferences("40", MODE_PRIVATE);
        String masjidTextSize = shared4.getString("masjidTextSize", "50");

        TextView masjidTxtSize = findViewById(R.id.masjid_name);
        masjidTxtSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(masjidTextSize));

        SharedPreferences shared5 = getSharedPreferences("40", MODE_PRIVATE);
        String txtLoopAthkarSize_TexSize = shared5.getString("txtLoopAthkarSize", "40");

        TextView txtLoopTxtSize = findViewById(R.id.txtLoopAthkar);
        txtLoopTxtSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(txtLoopAthkarSize_TexSize));

        Log.d("HGD", "txtLoopAthkarSize_TexSize is " + txtLoopAthkarSize_TexSize);

        Log.d("HGD", "DeviceType is " + DeviceType);

        Log.d("HGD", "isAndroidTv " + splash_screen.isAndroidTv);
        Log.d("HGD", "isBoxAndoid " + splash_screen.isBoxAndoid);
        Log.d("HGD", "isMobileTablet "+ splash_screen.isMobileTablet);

        PackageManager pm = getPackageManager();

        Boolean isSmartPhone = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        Log.d("HGD", "Running on phone is "+isSmartPhone);

        Boolean isTouchScreen = pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
        Log.d("HGD", "Have a touchscreen is "+isTouchScreen);

        TextView text_ikama_minutes_sobh = findViewById(R.id.ikama_minutes_sobh);
        TextView text_ikama_minutes_dhor = findViewById(R.id.ikama_minutes_dhor);
        TextView text_ikama_minutes_asr = findViewById(R.id.ikama_minutes_asr);
        TextView text_ikama_minutes_maghreb = findViewById(R.id.ikama_minutes_maghreb);
        TextView text_ikama_minutes_isha = findViewById(R.id.ikama_minutes_isha);

        // Jumua settings

        Joumou3IsNotActive = mPrefs.getBoolean("joumou3a_pref", false);

        if (!Joumou3IsNotActive) {
            TextView joumou3a_time = findViewById(R.id.joumou3a_time);
            TextView text_salat_joumou3a = findViewById(R.id.salat_jomou3a);
            TextView text_joumou3a_ampm = findViewById(R.id.joumou3a_ampm);

            //Read value from shared preference (defValue if not found)
            int joumou3a_asr_key = mPrefs.getInt("Jumua_Asr_key", 30);

            // syncJumuaDhohrOption is read further down in this method, so this branch sees the
            // value left by the previous call (null on the very first call, which would fail to
            // unbox).
            if (syncJumuaDhohrOption) {

                // With the next-Jumua option on, the stored time is refreshed only on days other
                // than Friday, so on Friday the value already saved for that day stays on screen.
                if (!syncNextJumuaDhohrOption) {

                    // Index 1 of the CSV row is taken as the Dhohr time, and Jumua is set equal to
                    // it.
                    if (prayerTimesCsv != null && prayerTimesCsv.size() > 1) {
                        String joumou3a_asr = LocalTime.parse(prayerTimesCsv.get(1)).toString();
                        getSharedPreferences("MyPrefsJoumou3a", MODE_PRIVATE).edit().putString("joumou3a", joumou3a_asr).apply();
                    }
                } else {
                    if (!friday) {
                        if (prayerTimesCsvNextjoumou3a != null && prayerTimesCsvNextjoumou3a.size() > 1) {
                            String joumou3a_asr = LocalTime.parse(prayerTimesCsvNextjoumou3a.get(1)).toString();
                            getSharedPreferences("MyPrefsJoumou3a", MODE_PRIVATE).edit().putString("joumou3a", joumou3a_asr).apply();
                        }
                    }
                }
            } else if (syncJumuaAsrOption) {

                if (prayerTimesCsv != null && prayerTimesCsv.size() > 2) {
                    // Jumua is placed joumou3a_asr_key minutes before the Asr entry, e.g. Asr
                    // "15:40" with the default 30 gives "15:10"; LocalTime wraps past midnight
                    // instead of failing.
                    String joumou3a_asr = LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(joumou3a_asr_key).toString();
                    getSharedPreferences("MyPrefsJoumou3a", MODE_PRIVATE).edit().putString("joumou3a", joumou3a_asr).apply();
                }
            }

            // The time is always read back from "MyPrefsJoumou3a", so when neither sync option
            // applies, the last saved or manually entered value is shown, or "13:00" if none
            // exists.
            SharedPreferences jumaSave = getSharedPreferences("MyPrefsJoumou3a", MODE_PRIVATE);
            String joumou3a_Time = jumaSave.getString("joumou3a", "13:00");

            joumou3a_time.setText(joumou3a_Time);

            text_salat_joumou3a.setText(R.string.Joumou3a_Name);// Titre du salat

            //set the am/pm label only when it is shown
            if (text_joumou3a_ampm.getVisibility() == View.VISIBLE) {
                text_joumou3a_ampm.setText(R.string.ampm_afternoon);
            }
        }

        // Imsaak Check Option

        imsaakOption = mPrefs.getBoolean("imsaak_pref", false);
        aidOption = mPrefs.getBoolean("aid-pref", false);

        aidTime = mPrefs.getString("salatAid_key", "05:45");

        TextView chouroukTitre = findViewById(R.id.chourouk_title);
        TextView chourouk_time = findViewById(R.id.chourouk_time);

        // Imsaak replaces the sunrise slot only when Jumua is active as well; otherwise Aid takes
        // precedence, and sunrise is the fallback.
        if (!Joumou3IsNotActive && imsaakOption) {

            chouroukTitre.setText(R.string.Imsaak_Title);
            imsaakTime = calculateImsaakTime(mPrefs.getInt("imsaak_pref_time", 10));
            chourouk_time.setText(imsaakTime);

        } else {
            if (aidOption) {
                chouroukTitre.setText(R.string.Aid_option);
                chourouk_time.setText(aidTime);
            } else {
                chouroukTitre.setText(getResources().getString(R.string.Chourouk_Title));
                chourouk_time.setText(chouroukTime);
            }
        }

        // color_2 keeps its earlier value for any other country, since no branch resets it.
        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.egypte))) {
            color_2 = getResources().getColor(R.color.active_layout_tn);
        } else if (Objects.equals(setting.country, getString(R.string.algerie))) {
            color_2 = getResources().getColor(R.color.active_layout_dz);
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            color_2 = getResources().getColor(R.color.active_layout_qa);
        } else if (Objects.equals(setting.country, getString(R.string.saudi))) {
            color_2 = getResources().getColor(R.color.active_layout_sa);
        }


        SharedPreferences shar = getSharedPreferences("#B3FF0017", MODE_PRIVATE);
        // A color saved by the user overrides the country default, and color_2 is used only when
        // none has been stored.
        colorActive = shar.getInt("color", color_2);
        Drawable unwrappedDrawable = AppCompatResources.getDrawable(this, R.drawable.layout_bg_active);
        // Tinting the shared drawable changes every view that uses layout_bg_active, including the
        // announcement background chosen below, because the tint is set before that step.
        unwrappedDrawable.setTint(colorActive);
        unwrappedDrawable.setAlpha(70);


        if (!Joumou3IsNotActive && friday) {

            // The Friday drawable gets the same color and alpha as the normal active background,
            // so on Friday the Jumua row matches the other rows.
            colorActive = getSharedPreferences("#B3FF0017", MODE_PRIVATE).getInt("color", color_2);
            Drawable unwrappedDrawableJoumou3a = AppCompatResources.getDrawable(this, R.drawable.layout_bg_active_jomou3a);
            unwrappedDrawableJoumou3a.setTint(colorActive);
            unwrappedDrawableJoumou3a.setAlpha(70);
        }


        LinearLayout centerData = findViewById(R.id.centerData);

        centerData.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active_centerdata, null));


        SharedPreferences pArrayAlarmN = getSharedPreferences("الصبح", MODE_PRIVATE);
        sobih_name = pArrayAlarmN.getString("sobih_name", "الصبح");

        TextView textSobihname = findViewById(R.id.salat_sobh);
        textSobihname.setText(sobih_name);

        IkamaFull = mPrefs.getBoolean("IkamaFull-pref", true);

        Log.d("HGD", "IkamaFull-pref is " + IkamaFull);

        IkamaFullMinutes = mPrefs.getBoolean("IkamaFull-minutes-pref", false);

        Log.d("HGD", "IkamaFull-minutes-pref is " + IkamaFullMinutes);

        //sobh ikama minute option

        syncSobihOption = mPrefs.getBoolean("syncSobihOption", false);
        Log.d("HGD", "syncSobihOption is  " + syncSobihOption);

        // prayerTimesCsv is read without a null or size check here, unlike the Jumua branch above,
        // so it must hold at least five entries (indices 0 to 4) by this point or this line and
        // the ones for Dhohr, Maghreb and Isha throw.
        String defaultTime = LocalTime.parse(prayerTimesCsv.get(0)).plusHours(1).withMinute(0).toString();
        preferenceSobihValue = mPrefs.getString("sobih_key", defaultTime);
        Log.d("HGD", "sobih_key  is  " + preferenceSobihValue);

        //ikama TextView sobih
        TextView ikama_salat_sobh = findViewById(R.id.ikama_sobh);

        SharedPreferences pref2 = getSharedPreferences("MyPrefsSobh", MODE_PRIVATE);
        String ikama_minutes_Sobh = pref2.getString("sobh", "30");

        if (syncSobihOption) {
            text_ikama_minutes_sobh.setVisibility(View.INVISIBLE);
            ikama_salat_sobh.setText(preferenceSobihValue);
        } else {
            text_ikama_minutes_sobh.setVisibility(View.VISIBLE);
            text_ikama_minutes_sobh.setText("+" + ikama_minutes_Sobh);
            if (!IkamaFull) {
                ikama_salat_sobh.setText("+" + ikama_minutes_Sobh);
            }
        }

        // Dhohr ikama Minute Option
        FixDhohrIkamaOption = mPrefs.getBoolean("FixDhohrIkamaOption", false);
        Log.d("HGD", "FixDhohrIkamaOption is  " + FixDhohrIkamaOption);

        syncAsrOption = mPrefs.getBoolean("syncAsrOption", false);
        Log.d("HGD", "syncAsrOption is  " + syncAsrOption);

        syncDhohrAsrOptionIkama = mPrefs.getBoolean("syncDhohrAsrOptionIkama", false);
        Log.d("HGD", "syncDhohrAsrOptionIkama is  " + syncDhohrAsrOptionIkama);

        syncJumuaDhohrOption = mPrefs.getBoolean("syncJumuaDhohrOption", false);
        Log.d("HGD", "syncJumuaDhohrOption is  " + syncJumuaDhohrOption);

        // Index 2 of the CSV row is used as the Dhohr default here, while the Jumua sync above
        // treats index 1 as Dhohr and index 2 as Asr.
        defaultTime = LocalTime.parse(prayerTimesCsv.get(2)).plusHours(1).withMinute(0).toString();
        preferenceDhohrValue = mPrefs.getString("dhohr_key", defaultTime);
        Log.d("HGD", "preferenceDhohrValue is  " + preferenceDhohrValue);

        int dhohrAsrIkama = mPrefs.getInt("dhohr_asr_key_ikama", 20);
        Log.d("HGD", "dhohrAsrIKAMA  " + dhohrAsrIkama);

        preferenceAsrValue = mPrefs.getString("asr_key", "16:00");
        Log.d("HGD", "preferenceAsrValue is  " + preferenceAsrValue);

        //ikama TextView dhohr
        TextView ikama_salat_dhohr = findViewById(R.id.ikama_dhohr);
        TextView Asr_TextView_Salat = findViewById(R.id.digital_aser);

        // Either a fixed Dhohr time or the Asr-synced ikama hides the "+minutes" label. In
        // portrait the label is left with whatever visibility it already had.
        if (FixDhohrIkamaOption || syncDhohrAsrOptionIkama) {
            text_ikama_minutes_dhor.setVisibility(View.INVISIBLE);
        } else {
            if (isLandscape) {
                text_ikama_minutes_dhor.setVisibility(View.VISIBLE);
            }
        }

        if (!FixDhohrIkamaOption) {
            SharedPreferences pref3_ = getSharedPreferences("MyPrefsDhohr", MODE_PRIVATE);
            String ikama_minutes_dhor = pref3_.getString("dhohr", "15");

            text_ikama_minutes_dhor.setText("+" + ikama_minutes_dhor);
            if (!IkamaFull) {
                ikama_salat_dhohr.setText("+" + ikama_minutes_dhor);
            }
        } else {
            ikama_salat_dhohr.setText(preferenceDhohrValue);
        }

        // This runs after the branch above, so the Asr-synced ikama overrides both the fixed time
        // and the minute offset.
        if (syncDhohrAsrOptionIkama) {
            ikama_salat_dhohr.setText(ikamaAsrSynch);
        }

        if (syncAsrOption) {
            text_ikama_minutes_asr.setVisibility(View.INVISIBLE);
        } else {
            if (isLandscape) {
                text_ikama_minutes_asr.setVisibility(View.VISIBLE);
            }
        }

        //weather Option

        weatherOption = mPrefs.getBoolean("weather_pref", false);

        Log.d("HGD", "weather_pref is " + weatherOption);

        //online Option

        online_pref = mPrefs.getBoolean("online_pref", false);

        Log.d("HGD", "online_pref is " + online_pref);

        //ikama TextView asr
        TextView ikama_salat_aser = findViewById(R.id.ikama_aser);

        SharedPreferences pref4 = getSharedPreferences("MyPrefsAsr", MODE_PRIVATE);
        String ikama_salat_aser_test = pref4.getString("asr", "10");

        janaza = getSharedPreferences("MyPrefsjanaza", MODE_PRIVATE).getBoolean("janaza", false);

        janaza_txt_marquee = mPrefs.getBoolean("janaza_txt_marquee", false);

        if (janaza) {

            // My_PREFS_ATHANDURATION is in seconds, and the division gives whole minutes, e.g. 150
            // becomes 2.
            text_ikama_minutes_asr.setText(getString(R.string.ikama_minutes_asr_janaza, String.valueOf(My_PREFS_ATHANDURATION / 60)));//60 Secondes

            if (!IkamaFull) {

                ikama_salat_aser.setText(getString(R.string.ikama_minutes_asr_janaza, String.valueOf(My_PREFS_ATHANDURATION / 60)));//60 Secondes
            } else {

                ikama_salat_aser.setText(getString(R.string.ikama_asr_janaza, ikama_salat_aser_test));

            }

        } else {

            text_ikama_minutes_asr.setText(getString(R.string.ikama_asr_janaza, ikama_salat_aser_test));

            // DeviceType must be set before this point, or equals throws.
            if (DeviceType.equals("isBoxAndoid")) {
                TextView textSobihname_aser = findViewById(R.id.salat_aser);
                textSobihname_aser.setText(R.string.aser_name);
            }
            if (!IkamaFull) {
                ikama_salat_aser.setText(getString(R.string.ikama_asr_janaza, ikama_salat_aser_test));
            }

        }

        Log.d("HGD", "Janaza is " + janaza);

        //ikama TextView maghreb
        TextView ikama_salat_maghreb = findViewById(R.id.ikama_magreb);

        SharedPreferences pref5_ = getSharedPreferences("MyPrefsMaghreb", MODE_PRIVATE);
        String ikama_minutes_maghreb = pref5_.getString("maghreb", "10");

        syncMaghrebOption = mPrefs.getBoolean("syncMaghrebOption", false);
        Log.d("HGD", "syncMaghrebOption is  " + syncMaghrebOption);

        defaultTime = LocalTime.parse(prayerTimesCsv.get(3)).plusHours(1).withMinute(0).toString();
        preferenceMaghrebValue = mPrefs.getString("maghreb_key", defaultTime);
        Log.d("HGD", "maghreb_key  is  " + preferenceMaghrebValue);

        if (syncMaghrebOption) {
            text_ikama_minutes_maghreb.setVisibility(View.INVISIBLE);
            ikama_salat_maghreb.setText(preferenceMaghrebValue);
        } else {
            text_ikama_minutes_maghreb.setVisibility(View.VISIBLE);
            text_ikama_minutes_maghreb.setText("+" + ikama_minutes_maghreb);
            if (!IkamaFull) {
                ikama_salat_maghreb.setText("+" + ikama_minutes_maghreb);
            }
        }

        //ikama TextView isha
        TextView ikama_salat_isha = findViewById(R.id.ikama_isha);

        SharedPreferences pref6_ = getSharedPreferences("MyPrefsIsha", MODE_PRIVATE);
        String ikama_minutes_ishaa = pref6_.getString("isha", "15");

        syncIshaOption = mPrefs.getBoolean("syncIshaOption", false);
        Log.d("HGD", "syncIshaOption is  " + syncIshaOption);

        defaultTime = LocalTime.parse(prayerTimesCsv.get(4)).plusHours(1).withMinute(0).toString();
        preferenceIshaValue = mPrefs.getString("isha_key", defaultTime);
        Log.d("HGD", "isha_key  is  " + preferenceIshaValue);

        if (syncIshaOption) {
            text_ikama_minutes_isha.setVisibility(View.INVISIBLE);
            ikama_salat_isha.setText(preferenceIshaValue);
        } else {
            text_ikama_minutes_isha.setVisibility(View.VISIBLE);
            text_ikama_minutes_isha.setText("+" + ikama_minutes_ishaa);
            if (!IkamaFull) {
                ikama_salat_isha.setText("+" + ikama_minutes_ishaa);
            }
        }

        // Announcement background style
        SharedPreferences pref7_ = getSharedPreferences("Default", MODE_PRIVATE);
        clickedAnnounce = pref7_.getInt("announce", 1);


        // The announcement style applies only when announce_pref is on; any value other than 1, 2
        // or 3 leaves the current background unchanged.
        if (clickedAnnounce == 1 && announce_pref) {

            findViewById(R.id.scrolltext).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_active, null));

        } else {
            if (clickedAnnounce == 2 && announce_pref) {

                findViewById(R.id.scrolltext).setBackgroundResource(R.drawable.layout_bg);

            } else {
                if (clickedAnnounce == 3 && announce_pref) {
                    findViewById(R.id.scrolltext).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
                }
            }
        }

    }

    /**
     * Computes the day's times for the stored coordinates and writes Fajr, sunrise, Dhuhr, Asr,
     * Maghrib and Isha into their views. The list index order used below is 0 Fajr, 1 sunrise, 2
     * Dhuhr, 3 Asr, 5 Maghrib, 6 Isha.
     */
    public void Prayer_Times() {
        PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences preferences1 = getSharedPreferences("latitude", MODE_PRIVATE);
        String latitude = preferences1.getString("latitude", "latitude");
        // A missing preference falls back to the word "latitude", which parseDouble rejects with
        // NumberFormatException. The coordinates must therefore be stored before this runs.
        double latitudeValue = Double.parseDouble(latitude);

        SharedPreferences preferences2 = getSharedPreferences("longitude", MODE_PRIVATE);
        String longitude = preferences2.getString("longitude", "longitude");
        double longitudeValue = Double.parseDouble(longitude);

        // The preference file name is the decimal text of the static int, not a fixed name. Fields
        // holding equal values share one file, and only the key inside it tells the offsets apart.
        SharedPreferences preferencesOffestSobih = getSharedPreferences(String.valueOf(My_PREFS_OFFSETFajr), MODE_PRIVATE);
        // These fallbacks (-1, -1, 7, 0, 0, 3, 1) match the "default" line logged further down.
        // Change both together.
        OffestSobih = preferencesOffestSobih.getInt("OffestSobih", -1);
        SharedPreferences preferencesOffestSunrise = getSharedPreferences(String.valueOf(My_PREFS_OFFSETSunrise), MODE_PRIVATE);
        OffestSunrise = preferencesOffestSunrise.getInt("OffestSunrise", -1);
        SharedPreferences preferencesOffestDhuhr = getSharedPreferences(String.valueOf(My_PREFS_OFFSETDhuhr), MODE_PRIVATE);
        OffestDhor = preferencesOffestDhuhr.getInt("OffestDhuhr", 7);
        SharedPreferences preferencesOffestAsr = getSharedPreferences(String.valueOf(My_PREFS_OFFSETAsr), MODE_PRIVATE);
        OffestAsr = preferencesOffestAsr.getInt("OffestAsr", 0);
        SharedPreferences preferencesOffestSunset = getSharedPreferences(String.valueOf(My_PREFS_OFFSETSunset), MODE_PRIVATE);
        OffestSunset = preferencesOffestSunset.getInt("OffestSunset", 0);
        SharedPreferences preferencesOffestMaghrib = getSharedPreferences(String.valueOf(My_PREFS_OFFSETMaghrib), MODE_PRIVATE);
        OffestMagreb = preferencesOffestMaghrib.getInt("OffestMaghrib", 3);
        SharedPreferences preferencesOffestIsha = getSharedPreferences(String.valueOf(My_PREFS_OFFSETIsha), MODE_PRIVATE);
        OffestIsha = preferencesOffestIsha.getInt("OffestIsha", 1);

        // Sets the process-wide default time zone and locale. Every later Calendar and
        // SimpleDateFormat in this class, and in any other class, picks these up.
        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))){
            TimeZone tmz = TimeZone.getTimeZone("Africa/Tunis");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("fr", "TN");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone tmz = TimeZone.getTimeZone("Asia/Muscat");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "OM");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone tmz = TimeZone.getTimeZone("Asia/Qatar");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "QA");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.saudi)) ||
                ((Objects.equals(setting.country, getString(R.string.egypte)))) && (!daylight_saving_time)) {
            TimeZone tmz = TimeZone.getTimeZone("Asia/Riyadh");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "SA");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.egypte)) && (daylight_saving_time)) {
            TimeZone tmz = TimeZone.getTimeZone("Africa/Cairo");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "EG");
            Locale.setDefault(newLoc);
        }


        // Whichever branch ran above, the default locale ends up as fr-TN from here on. Only the
        // time zone set above survives.
        Locale newLoc = new Locale("fr", "TN");
        Locale.setDefault(newLoc);
        Locale.setDefault(Locale.getDefault());


        Calendar Ramadan = Calendar.getInstance(TimeZone.getDefault());
        Ramadan.getTime();
        SimpleDateFormat Ramadandate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Ramadandate.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());

        PrayTime prayers = new PrayTime();
        PrayTime prayers12 = new PrayTime();

        // This zone is the object's setting. Each getPrayerTimes call below also passes its own
        // zone (4.0, 3.0 or 1.0), and that value is chosen per country.
        prayers.setTimeZone(1.0);
        // Egypt has no branch here, so it keeps PrayTime's default method.
        if(Objects.equals(setting.country, getString(R.string.tunisia))){
            prayers.setCalcMethod(7);
        }
        if(Objects.equals(setting.country, getString(R.string.algerie))){
            prayers.setCalcMethod(8);
        }
        if (Objects.equals(setting.country, getString(R.string.oman))) {
            prayers.setCalcMethod(4);
        }
        if (Objects.equals(setting.country, getString(R.string.qatar))) {
            prayers.setCalcMethod(4);
        }
        if (Objects.equals(setting.country, getString(R.string.saudi))) {
            prayers.setCalcMethod(4);
        }
        prayers12.setTimeZone(1.0);
        if(Objects.equals(setting.country, getString(R.string.tunisia))){
            prayers12.setCalcMethod(7);
        }
        if(Objects.equals(setting.country, getString(R.string.algerie))){
            prayers12.setCalcMethod(8);
        }
        if (Objects.equals(setting.country, getString(R.string.oman))) {
            prayers12.setCalcMethod(4);
        }
        if (Objects.equals(setting.country, getString(R.string.qatar))) {
            prayers12.setCalcMethod(4);
        }
        if (Objects.equals(setting.country, getString(R.string.saudi))) {
            prayers12.setCalcMethod(4);
        }

        // 12-hour time format
        prayers12.setTimeFormat(1);

        // The seven entries follow the order Fajr, sunrise, Dhuhr, Asr, sunset, Maghrib, Isha.
        // Countries other than Tunisia and Algeria pass an empty array to tune. Algeria keeps only
        // Asr, sunset and Maghrib.
        int[] offsets = {};
        if(Objects.equals(setting.country, getString(R.string.tunisia))) {
            offsets = new int[]{OffestSobih, OffestSunrise, OffestDhor, OffestAsr, OffestSunset, OffestMagreb, OffestIsha};
        }
        if(Objects.equals(setting.country, getString(R.string.algerie))) {
            offsets = new int[]{0, 0, 0, OffestAsr, OffestSunset, OffestMagreb, 0};
        }
        prayers.tune(offsets);
        prayers12.tune(offsets);

        if (Objects.equals(setting.country, getString(R.string.oman))) {
            prayerTimes = prayers.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 4.0);
            prayerTimes12 = prayers12.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 4.0);
        }else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            prayerTimes = prayers.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 3.0);
            prayerTimes12 = prayers12.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 3.0);
        }else if (Objects.equals(setting.country, getString(R.string.saudi))) {
            prayerTimes = prayers.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 3.0);
            prayerTimes12 = prayers12.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 3.0);
        }else if (Objects.equals(setting.country, getString(R.string.egypte))) {
            prayerTimes = prayers.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 3.0);
            prayerTimes12 = prayers12.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 3.0);
        }else {
            prayerTimes = prayers.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 1.0);
            prayerTimes12 = prayers12.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 1.0);
        }

        String sobihText = String.valueOf(OffestSobih);
        String sunriseText = String.valueOf(OffestSunrise);
        String dhorText = String.valueOf(OffestDhor);
        String asrText = String.valueOf(OffestAsr);
        String sunsetText = String.valueOf(OffestSunset);
        String magrebText = String.valueOf(OffestMagreb);
        String ishaText = String.valueOf(OffestIsha);
        // Adds a leading "+" to positive values for the log only. For example, 7 becomes "+7", 0
        // stays "0" and -1 stays "-1".
        if (Integer.signum(OffestSobih) == 1) sobihText = "+" + OffestSobih;
        if (Integer.signum(OffestSunrise) == 1) sunriseText = "+" + OffestSunrise;
        if (Integer.signum(OffestDhor) == 1) dhorText = "+" + OffestDhor;
        if (Integer.signum(OffestAsr) == 1) asrText = "+" + OffestAsr;
        if (Integer.signum(OffestSunset) == 1) sunsetText = "+" + OffestSunset;
        if (Integer.signum(OffestMagreb) == 1) magrebText = "+" + OffestMagreb;
        if (Integer.signum(OffestIsha) == 1) ishaText = "+" + OffestIsha;

        Log.d("HGDPrayers", "Prayer Times  :" + prayerTimes.get(0) + "||" + prayerTimes.get(1) + "||" + prayerTimes.get(2) + "||" + prayerTimes.get(3) + "||" + prayerTimes.get(4) + "||" + prayerTimes.get(5) + "||" + prayerTimes.get(6));
        Log.d("HGDPrayers", "offsets  :" + "{" + sobihText + ", " + sunriseText + ", " + dhorText + ", " + asrText + ", " + sunsetText + ", " + magrebText + ", " + ishaText + "}");
        Log.d("HGDPrayers", "default  :" + "{-1, -1, +7, 0, 0, +3, +1}");

//------------------------------------sobh---------------------------------//
        String timeString = prayerTimes.get(0);

        // Expects "HH:mm". Calendar.HOUR is the 12-hour field, so 13 rolls into the afternoon
        // rather than being rejected.
        String[] Arr = timeString.split(":");
        Calendar sobhe = Calendar.getInstance();
        sobhe.set(Calendar.HOUR, Integer.parseInt(Arr[0]));
        sobhe.set(Calendar.MINUTE, Integer.parseInt(Arr[1]));


        TextView sobh = findViewById(R.id.digital_sobh);

        sobh.setText(prayerTimes.get(0));

        try {
            Date sobhe1 = formatter.parse(sobh.getText().toString());
            Calendar SobheMesjed = Calendar.getInstance();
            SobheMesjed.setTime(sobhe1);
            SharedPreferences preferencesSobh = getSharedPreferences("MyPrefsSobh", MODE_PRIVATE);
            // The stored value is a string. Parsing anything that is not an integer throws
            // NumberFormatException, and that exception is not caught by the ParseException
            // handler.
            String SobhOfst = preferencesSobh.getString("sobh", "30");
            // Example: a Fajr time of 05:10 with the default "30" gives 05:40.
            SobheMesjed.add(Calendar.MINUTE, Integer.parseInt(SobhOfst));
            Date TimeSalaSubh = SobheMesjed.getTime();
            formatter.format(TimeSalaSubh);

        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        TextView Chourouk = findViewById(R.id.chourouk_time);

        TextView Chourouk_title = findViewById(R.id.chourouk_title);

        chouroukTime = prayerTimes.get(1);

        // Sunrise is written only while the title view still shows the sunrise caption. Another
        // state can reuse that slot.
        if (Chourouk_title.getText().equals(getResources().getString(R.string.Chourouk_Title))) {
            Chourouk.setText(prayerTimes.get(1));
        }

//------------------------------dohr----------------------------------//
        String timeString2 = prayerTimes.get(2);
        String[] Arr2 = timeString2.split(":");
        Calendar dohre = Calendar.getInstance();
        dohre.set(Calendar.HOUR, Integer.parseInt(Arr2[0]));
        dohre.set(Calendar.MINUTE, Integer.parseInt(Arr2[1]));

        TextView dohr = findViewById(R.id.digital_dhohr);

        dohr.setText(prayerTimes.get(2));
        try {
            Date dohrre = formatter.parse(dohr.getText().toString());
            Calendar DohrMesjed = Calendar.getInstance();
            DohrMesjed.setTime(dohrre);

            SharedPreferences preferencesDhohr = getSharedPreferences("MyPrefsDhohr", MODE_PRIVATE);
            String DhohrOfst = preferencesDhohr.getString("dhohr", "15");
            DohrMesjed.add(Calendar.MINUTE, Integer.parseInt(DhohrOfst));
            Date TimeSalaDohr = DohrMesjed.getTime();
            formatter.format(TimeSalaDohr);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }


//------------------------asr---------------------------------------//

        String timeString3 = prayerTimes.get(3);
        String[] Arr3 = timeString3.split(":");
        Calendar aserr = Calendar.getInstance();
        aserr.set(Calendar.HOUR, Integer.parseInt(Arr3[0]));
        aserr.set(Calendar.MINUTE, Integer.parseInt(Arr3[1]));


        TextView aser = findViewById(R.id.digital_aser);
        aser.setText(prayerTimes.get(3));
        // time12 is a boxed Boolean, so it must be set before this runs or unboxing fails.
        if (!time12) {
            aser.setText(prayerTimes.get(3));
        } else {
            // Stripping " pm" turns "3:45 pm" into "3:45". If the suffix differs, the whole string
            // is kept. The text written here is what the formatter parses just below.
            String[] aserTime = prayerTimes12.get(3).split(" pm");
            aser.setText(aserTime[0]);
        }

        // A text the "HH:mm" formatter cannot parse only prints a stack trace, and the view keeps
        // its text.
        try {
            Date aserrr = formatter.parse(aser.getText().toString());
            Calendar AserMesjed = Calendar.getInstance();
            AserMesjed.setTime(aserrr);

            SharedPreferences preferencesAsr = getSharedPreferences("MyPrefsAsr", MODE_PRIVATE);
            String AsrOfst = preferencesAsr.getString("asr", "10");
            AserMesjed.add(Calendar.MINUTE, Integer.parseInt(AsrOfst));
            Date TimeSalaAsr = AserMesjed.getTime();
            formatter.format(TimeSalaAsr);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }


//-----------------------------maghreb-----------------------------------//
        String timeString5 = prayerTimes.get(5);
        String[] Arr5 = timeString5.split(":");
        Calendar maghrebe = Calendar.getInstance();
        maghrebe.set(Calendar.HOUR, Integer.parseInt(Arr5[0]));
        maghrebe.set(Calendar.MINUTE, Integer.parseInt(Arr5[1]));

        TextView maghreb = findViewById(R.id.digital_maghreb);
        maghreb.setText(prayerTimes.get(5));
        if (!time12) {
            maghreb.setText(prayerTimes.get(5));
        } else {
            String[] maghTime = prayerTimes12.get(5).split(" pm");
            maghreb.setText(maghTime[0]);
        }

        try {
            Date maghrebb = formatter.parse(maghreb.getText().toString());
            Calendar MaghreMesjed = Calendar.getInstance();
            MaghreMesjed.setTime(maghrebb);

            SharedPreferences preferencesMahgreb = getSharedPreferences("MyPrefsMaghreb", MODE_PRIVATE);
            String MaghrebOfst = preferencesMahgreb.getString("mahgreb", "10");
            MaghreMesjed.add(Calendar.MINUTE, Integer.parseInt(MaghrebOfst));
            Date TimeMaghreb = MaghreMesjed.getTime();
            formatter.format(TimeMaghreb);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

//--------------------------------isha-----------------------------------//
        TextView cha = findViewById(R.id.digital_isha);
        cha.setText(prayerTimes.get(6));
        if (!time12) {
            cha.setText(prayerTimes.get(6));
        } else {
            String[] chaTime = prayerTimes12.get(6).split(" pm");
            cha.setText(chaTime[0]);
        }

        try {
            Date chaa = formatter.parse(cha.getText().toString());
            Calendar ChaMesjed = Calendar.getInstance();
            ChaMesjed.setTime(chaa);

            SharedPreferences preferencesIsha = getSharedPreferences("MyPrefsIsha", MODE_PRIVATE);
            String IshaOfst = preferencesIsha.getString("isha", "15");
            ChaMesjed.add(Calendar.MINUTE, Integer.parseInt(IshaOfst));
            Date TimeSallIsha = ChaMesjed.getTime();
            formatter.format(TimeSallIsha);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }


    }


    /**
     * Sunrise-only variant. It always computes with method 7 and the fixed default offsets, then
     * takes sunrise either from the CSV table or from that computation.
     */
    public void Prayer_TimesCSV() {
        PreferenceManager.getDefaultSharedPreferences(this);

        // latitude
        SharedPreferences preferences1 = getSharedPreferences("latitude", MODE_PRIVATE);
        String latitude = preferences1.getString("latitude", "latitude");
        double latitudeValue = Double.parseDouble(latitude);

        // longitude
        SharedPreferences preferences2 = getSharedPreferences("longitude", MODE_PRIVATE);
        String longitude = preferences2.getString("longitude", "longitude");
        double longitudeValue = Double.parseDouble(longitude);

        // government
        SharedPreferences preferences3 = getSharedPreferences("government", MODE_PRIVATE);
        // These reads return values that are discarded. Only the latitude, longitude and sunrise
        // offset affect this method.
        preferences3.getString("government", "government");

        // delegation
        SharedPreferences preferences4 = getSharedPreferences("delegation", MODE_PRIVATE);
        preferences4.getString("delegation", "delegation");

        // Chourouk time
        SharedPreferences preferencesChourTime = getSharedPreferences("MyPrefsChouroukTime", MODE_PRIVATE);
        // Minutes to add to sunrise, stored as text. "0" skips the addition.
        String ChourouktimeOffset = preferencesChourTime.getString("chouroukTime", "0");


        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))){
            TimeZone tmz = TimeZone.getTimeZone("Africa/Tunis");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("fr", "TN");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone tmz = TimeZone.getTimeZone("Asia/Muscat");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "OM");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone tmz = TimeZone.getTimeZone("Asia/Qatar");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "QA");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.saudi)) ||
                ((Objects.equals(setting.country, getString(R.string.egypte)))) && (!daylight_saving_time)) {
            TimeZone tmz = TimeZone.getTimeZone("Asia/Riyadh");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "SA");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.egypte)) && (daylight_saving_time)) {
            TimeZone tmz = TimeZone.getTimeZone("Africa/Cairo");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "EG");
            Locale.setDefault(newLoc);
        }

        Locale newLoc = new Locale("fr", "TN");
        Locale.setDefault(newLoc);
        Locale.setDefault(Locale.getDefault());


        Calendar Ramadan = Calendar.getInstance(TimeZone.getDefault());
        Ramadan.getTime();
        SimpleDateFormat Ramadandate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Ramadandate.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());

        PrayTime prayers = new PrayTime();
        PrayTime prayers12 = new PrayTime();

        prayers.setTimeZone(1.0);
        prayers.setCalcMethod(7);
        prayers12.setTimeZone(1.0);
        prayers12.setCalcMethod(7);
        // 12-hour time format
        prayers12.setTimeFormat(1);

        // Same values and order as the fallback offsets in Prayer_Times.
        int[] offsets = {-1, -1, +7, 0, 0, +3, +1};
        prayers.tune(offsets);
        prayers12.tune(offsets);
        prayerTimes = prayers.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 1.0);
        prayerTimes12 = prayers12.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 1.0);

        // Parse Asr to save it in variable after removing " pm"
        String Zohre = prayerTimes12.get(3).split(" pm")[0];
        // Parse maghrib to save it in variable after removing " pm"
        String maghreb = prayerTimes12.get(5).split(" pm")[0];
        // Parse Isha to save it in variable after removing pm
        String chae = prayerTimes12.get(6).split(" pm")[0];

        // Condition for any offset table
        if (calPrefCsvMeteo || calPrefTable || calPrefCsvAffRel && Objects.equals(setting.country, getString(R.string.algerie)) ||
                calPrefCsvAffRel && Objects.equals(setting.country, getString(R.string.oman)) ||
                calPrefCsvAffRel && Objects.equals(setting.country, getString(R.string.saudi)) ||
                calPrefCsvAffRel && Objects.equals(setting.country, getString(R.string.qatar)) ||
                calPrefCsvAffRel && Objects.equals(setting.country, getString(R.string.egypte))) {

            //------------------------- Chourouk -------------------------------//
            TextView Chourouk = findViewById(R.id.chourouk_time);

            TextView Chourouk_title = findViewById(R.id.chourouk_title);

            if(!"0".equals(ChourouktimeOffset)) {
                // Reads sunrise from index 5 of prayerTimesCsv, which must already be filled and
                // hold an ISO time such as "06:12". Example: "06:12" with offset "5" gives
                // "06:17".
                LocalTime alarm_cal = LocalTime.parse(prayerTimesCsv.get(5)).plusMinutes(Long.parseLong(ChourouktimeOffset));
                chouroukTime = alarm_cal.toString();
            }else {
                chouroukTime = LocalTime.parse(prayerTimesCsv.get(5)).toString();
            }
            if (Chourouk_title.getText().equals(getResources().getString(R.string.Chourouk_Title))) {
                Chourouk.setText(chouroukTime);
            }
        }else{
            //------------------------- Chourouk DT -------------------------------//
            TextView Chourouk = findViewById(R.id.chourouk_time);

            TextView Chourouk_title = findViewById(R.id.chourouk_title);

            if(!"0".equals(ChourouktimeOffset)) {
                // The computed list must give sunrise as "HH:mm" for LocalTime.parse. A 12-hour
                // string would throw here.
                LocalTime alarm_cal = LocalTime.parse(prayerTimes.get(1)).plusMinutes(Long.parseLong(ChourouktimeOffset));
                chouroukTime = alarm_cal.toString();
            }else {
                chouroukTime = LocalTime.parse(prayerTimes.get(1)).toString();
            }
            if (Chourouk_title.getText().equals(getResources().getString(R.string.Chourouk_Title))) {
                Chourouk.setText(chouroukTime);
            }
        }
    }

    /**
     * The extra is stored under the key given as title, so the receiving screen must read that
     * same key. CLEAR_TOP reuses an existing ikama instance in the task and drops the activities
     * above it.
     */
    public void salatPitanja(String title, String content) {
        Intent notificationIntent2 = new Intent(MainActivity.this, ikama.class);
        notificationIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle dataBundle = new Bundle();
        dataBundle.putString(title, content);
        notificationIntent2.putExtras(dataBundle);
        startActivity(notificationIntent2);
        overridePendingTransition(R.anim.from_right_in, 0);
        Log.d("HGD1", "title  MainActivity " + title + " content " + clicked);
    }

    /**
     * Same as salatPitanja, but it passes a long value and opens AlarmIkama.
     */
    public void salatPitanjaBig(String title, Long content) {
        Intent notificationIntent2 = new Intent(MainActivity.this, AlarmIkama.class);
        notificationIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle dataBundle = new Bundle();
        dataBundle.putLong(title, content);
        notificationIntent2.putExtras(dataBundle);
        startActivity(notificationIntent2);
        overridePendingTransition(R.anim.from_right_in, 0);
        Log.d("HGD", "title  MainActivity " + title + " content " + clicked);
    }

    /**
     * Switches the header to its athan layout: it hides the current time, the "next" label, the
     * masjid name and the two side images, and shows the countdown and the athan image with the
     * ripple.
     */
    private void playAthanOn() {
        RippleBackground rippleBackground=(RippleBackground)findViewById(R.id.ripple);
        TextView fajrChourouk= findViewById(R.id.current_time);
        TextView nextPrayerTimer= findViewById(R.id.nextPrayerTimer);
        TextView next= findViewById(R.id.txtMoutabaki);
        ImageView athanImg = findViewById(R.id.athanImg);
        TextView MasjidName = findViewById(R.id.masjid_name);
        ImageView AthanImageTOP = findViewById(R.id.athanImgOne);
        ImageView AthanImageBottom = findViewById(R.id.athanImgTwo);
        fajrChourouk.setVisibility(View.INVISIBLE);
        nextPrayerTimer.setVisibility(View.VISIBLE);
        next.setVisibility(View.INVISIBLE);
        AthanImageTOP.setVisibility(View.INVISIBLE);
        AthanImageBottom.setVisibility(View.INVISIBLE);
        athanImg.setVisibility(View.VISIBLE);
        MasjidName.setVisibility(View.INVISIBLE);
        rippleBackground.startRippleAnimation();

        // The flag is cleared after one attempt, even if creating the tone generator failed, so
        // the tone plays at most once per time the flag is set.
        if (playAthanAlarm) {
            try {
                ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME); // increase volume to 100%
                // The duration is in milliseconds, so 5000 is 5 seconds.
                toneGen.startTone(ToneGenerator.TONE_CDMA_PIP, 5000); //play for 5 seconds
            } catch (Exception e) {
                e.printStackTrace();
            }
            playAthanAlarm = false;
        }

    }

    private static final String EXTRA_SALAT = "salat";
    private static final String EXTRA_HADITH = "hadith";
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_ZEKER_ID = "zekerID";

    private static final String EXTRA_TIME = "sheduled_time";
    private static final String EXTRA_DHOR_IKAMA = "dhorIkama";

    /**
     * Returns the main screen to its idle state after the athan: the clock, countdown and names
     * reappear, the athan image is hidden and the ripple animation stops.
     */
    private void playAthanOff(){
        RippleBackground rippleBackground = findViewById(R.id.ripple);

        TextView localPrayer = findViewById(R.id.current_time);
        TextView currentTime = findViewById(R.id.current_time);
        TextView nextPrayerTimer = findViewById(R.id.nextPrayerTimer);
        TextView txtMoutabaki = findViewById(R.id.txtMoutabaki);
        ImageView athanImg = findViewById(R.id.athanImg);
        TextView masjidName = findViewById(R.id.masjid_name);

        // The background is set on the view with id current_time, the same view held by
        // currentTime below.
        localPrayer.setBackground(getResources().getDrawable(R.drawable.layout_bg_active));
        ImageView athanImgOne = findViewById(R.id.athanImgOne);
        ImageView athanImgTwo = findViewById(R.id.athanImgTwo);

        currentTime.setVisibility(View.VISIBLE);
        nextPrayerTimer.setVisibility(View.VISIBLE);
        txtMoutabaki.setVisibility(View.VISIBLE);
        athanImgOne.setVisibility(View.VISIBLE);
        athanImgTwo.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the image's space in the layout, so the other views do
        // not shift.
        athanImg.setVisibility(View.INVISIBLE);
        masjidName.setVisibility(View.VISIBLE);

        rippleBackground.stopRippleAnimation();

        // Sound is stopped last, after the visual reset.
        playSoundOff();

    }
    /**
     * Safe to call repeatedly. After the first call the player is null, so later calls do nothing.
     */
    public void playSoundOff() {
        if(mediaPlayer != null){
            mediaPlayer.stop();
            // release() frees the native player. The field is then cleared so the released
            // instance is never stopped or reused.
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    //athkar: pass Strings title and context by extra intent to the new Activity Athkar.
    public void salatPitanjaBigAthkar(String title, String content, String content2,int photoID, int zekerID) {
        TextView sobhTex = findViewById(R.id.digital_sobh);
        TextView dhorTex = findViewById(R.id.digital_dhohr);
        TextView aserTex = findViewById(R.id.digital_aser);
        TextView magrebTex = findViewById(R.id.digital_maghreb);
        TextView ishaTex = findViewById(R.id.digital_isha);

        Intent intent = new Intent(this, Athkar.class);
        // CLEAR_TOP reuses an existing Athkar instance in the back stack instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_SALAT, content);
        bundle.putString(EXTRA_HADITH, content2);
        bundle.putInt(EXTRA_INDEX, photoID);
        bundle.putString("sobih", sobhTex.getText().toString());
        // On an active Friday, the dhohr slot carries the Friday prayer time instead of the
        // displayed dhohr time.
        if (friday && !Joumou3IsNotActive)
            bundle.putString("dhor", joumou3a);
        else
            bundle.putString("dhor", dhorTex.getText().toString());
        bundle.putString("asr", aserTex.getText().toString());
        bundle.putString("magreb", magrebTex.getText().toString());
        bundle.putString("isha", ishaTex.getText().toString());
        bundle.putInt(EXTRA_ZEKER_ID, zekerID);

        intent.putExtras(bundle);
        startActivity(intent);
        // Only the incoming screen animates. An exit animation of 0 leaves the outgoing screen
        // still.
        overridePendingTransition(R.anim.from_right_in, 0);

        Log.d("HGD", "title " + " Athkar " + title + " content " + clicked);


    }

    //athkar: pass Strings title and context by extra intent to the new Activity Athkar.
    public void salatPitanjaAthkar(String title, String nameOfZeker, String content,int photoID, int zekerID) {
        TextView sobhTex = findViewById(R.id.digital_sobh);
        TextView dhorTex = findViewById(R.id.digital_dhohr);
        TextView aserTex = findViewById(R.id.digital_aser);
        TextView magrebTex = findViewById(R.id.digital_maghreb);
        TextView ishaTex = findViewById(R.id.digital_isha);

        Intent intent = new Intent(this, Athkar.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString(title, nameOfZeker);
        bundle.putString(EXTRA_SALAT, content);
        bundle.putInt(EXTRA_INDEX, photoID);
        bundle.putString("sobih", sobhTex.getText().toString());
        // Same Friday substitution as in the other launchers, so every screen gets the same "dhor"
        // value.
        if (friday && !Joumou3IsNotActive)
            bundle.putString("dhor", joumou3a);
        else
            bundle.putString("dhor", dhorTex.getText().toString());
        bundle.putString("asr", aserTex.getText().toString());
        bundle.putString("magreb", magrebTex.getText().toString());
        bundle.putString("isha", ishaTex.getText().toString());
        bundle.putInt(EXTRA_ZEKER_ID, zekerID);

        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.from_right_in, 0);

        Log.d("HGD", "title " + " Athkar " + title + " content " + clicked);
    }


    // opens the Athan activity with the scheduled time and the current prayer times as extras
    public void salatPitanjaAthan( String fajrTime, Long timeInMillis, String s, int ta3rib) {

        TextView sobhTex = findViewById(R.id.digital_sobh);
        TextView dhorTex = findViewById(R.id.digital_dhohr);
        TextView aserTex = findViewById(R.id.digital_aser);
        TextView magrebTex = findViewById(R.id.digital_maghreb);
        TextView ishaTex = findViewById(R.id.digital_isha);

        Intent intent = new Intent(this, Athan.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // timeInMillis is a boxed Long that putLong unboxes, so a null value throws here.
        bundle.putLong(EXTRA_TIME, timeInMillis);
        bundle.putString(EXTRA_SALAT, s);
        bundle.putInt(EXTRA_INDEX, ta3rib);
        bundle.putString("sobih", sobhTex.getText().toString());
        if (friday && !Joumou3IsNotActive)
            bundle.putString("dhor", joumou3a);
        else
            bundle.putString("dhor", dhorTex.getText().toString());
        bundle.putString("asr", aserTex.getText().toString());
        bundle.putString("magreb", magrebTex.getText().toString());
        bundle.putString("isha", ishaTex.getText().toString());
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.from_right_in, 0);


        Log.d("HGD", "title " + " Athkar " + fajrTime + " content " + clicked);


    }
    /**
     * Same extras as salatPitanjaAthan plus the displayed dhohr ikama under "dhorIkama", sent to
     * minutesCounter.
     */
    public void salatPitanja5minutes( String fajrTime, Long timeInMillis, String s, int ta3rib) {

        TextView sobhTex = findViewById(R.id.digital_sobh);
        TextView dhorTex = findViewById(R.id.digital_dhohr);
        TextView dhorIkama = findViewById(R.id.ikama_dhohr);
        TextView aserTex = findViewById(R.id.digital_aser);
        TextView magrebTex = findViewById(R.id.digital_maghreb);
        TextView ishaTex = findViewById(R.id.digital_isha);

        Intent intent = new Intent(this, minutesCounter.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_TIME, timeInMillis);
        bundle.putString(EXTRA_SALAT, s);
        bundle.putInt(EXTRA_INDEX, ta3rib);
        bundle.putString("sobih", sobhTex.getText().toString());
        if (friday && !Joumou3IsNotActive)
            bundle.putString("dhor", joumou3a);
        else
            bundle.putString("dhor", dhorTex.getText().toString());
        // This is always the ikama view text, even on a Friday when "dhor" carries the Friday time
        // instead.
        bundle.putString(EXTRA_DHOR_IKAMA, dhorIkama.getText().toString());
        bundle.putString("asr", aserTex.getText().toString());
        bundle.putString("magreb", magrebTex.getText().toString());
        bundle.putString("isha", ishaTex.getText().toString());
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.from_right_in, 0);


        Log.d("HGD", "title " + " MainActivity " + fajrTime + " content " + clicked);


    }
    /**
     * This launcher sends no prayer times and sets no transition, so ikama opens with the default
     * animation.
     */
    public void salatPitanjaIkamaLunch( String fajrTime, Long timeInMillis, String s, int ta3rib) {



        Intent intent = new Intent(this, ikama.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_TIME, timeInMillis);
        bundle.putString(EXTRA_SALAT, s);
        bundle.putInt(EXTRA_INDEX, ta3rib);
        intent.putExtras(bundle);
        startActivity(intent);

        Log.d("HGD", "title " + " MainActivity " + fajrTime + " content " + clicked);


    }

    /**
     * The in and out values are animation resource ids passed straight to
     * overridePendingTransition. 0 means no animation for that side.
     */
    public void salatPitanjaBlackScreen(int in, int out) {



        Intent intent = new Intent(this, blackScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        overridePendingTransition(in,out);



    }

    //***************** ikama update time ***************
    //sobih update time
    public void ikamaSobhUpdateTime(View v) {
        // The flag is set before choosing a path, so both the picker and the increment screen
        // start with it true.
        BigAthkarIsSetting = true;
        // With sync on, sobh ikama is set with a fixed-time picker. Without it, the stored offset
        // is edited instead.
        if (syncSobihOption)
            showTimePickerSobihFix();
        else {
            String ikama_sobh = null;
            SharedPreferences mPrefs = getSharedPreferences("MyPrefsSobh", MODE_PRIVATE);
            // Offsets are stored as strings. The default "30" applies until a value has been saved
            // under "MyPrefsSobh".
            ikama_sobh = mPrefs.getString("sobh", "30");
            salatPitanjaIkama("sobh", ikama_sobh);
        }
    }

    //sobih prayer update time
    public void prayerSobhUpdateTime() {
        BigAthkarIsSetting = true;
        String sobhPrayer = null;
        SharedPreferences mPrefs = getSharedPreferences("MyPrefsSobhPrayer", MODE_PRIVATE);
        // The default "0" means no adjustment. The base time comes from the first entry of
        // prayerTimesCsv.
        sobhPrayer = mPrefs.getString("sobhPrayer", "0");
        salatPitanjaPrayer("sobhPrayer", sobhPrayer, prayerTimesCsv.get(0));

    }

    //dhohr update time
    public void ikamaDhohrUpdateTime(View v) {
        BigAthkarIsSetting = true;
        // Sync takes priority over the fixed option. When both are true, the synced dhohr/asr
        // value is used and no picker is shown.
        if (FixDhohrIkamaOption || syncDhohrAsrOptionIkama) { //set dhohr_fix to true to update the ikama from time picker not from inc. buttons
            if (syncDhohrAsrOptionIkama){
                SharedPreferences defaultSharedPrep = PreferenceManager.getDefaultSharedPreferences(this);
                // This value lives in the default shared preferences as an int, unlike the other
                // offsets, which are strings in named files. The default is 20.
                int ikama = defaultSharedPrep.getInt("dhohr_asr_key_ikama", 20);
                salatPitanjaIkama("dhohrAsr", String.valueOf(ikama));
            }else
                showTimePickerDhohrFix();
        } else {
            String ikama_dhohr = null;
            SharedPreferences mPrefs = getSharedPreferences("MyPrefsDhohr", MODE_PRIVATE);
            // The default dhohr offset is "15", kept in "MyPrefsDhohr".
            ikama_dhohr = mPrefs.getString("dhohr", "15");
            salatPitanjaIkama("dhohr", ikama_dhohr);
        }


    }

    //dhohr prayer update time
    public void prayerDhohrUpdateTime() {
        BigAthkarIsSetting = true;
        // The variable named sobhPrayer holds the dhohr adjustment here. The base time is the
        // second entry of prayerTimesCsv.
        String sobhPrayer = null;
        SharedPreferences mPrefs = getSharedPreferences("MyPrefsDhohrPrayer", MODE_PRIVATE);
        sobhPrayer = mPrefs.getString("dhohrPrayer", "0");
        salatPitanjaPrayer("dhohrPrayer", sobhPrayer, prayerTimesCsv.get(1));

    }





    /**
     * Applies the font style set that matches fontID and the orientation. Any id outside "2" to
     * "7", including "1", changes nothing and keeps the layout's own styles. Each style must exist
     * in both landscape and portrait forms.
     */
    public void overrideFonts(String fontID) {


        TextView masjidName = findViewById(R.id.masjid_name);
        TextView choroukTitle = findViewById(R.id.chourouk_title);
        TextView jomoua = findViewById(R.id.salat_jomou3a);
        TextView txtMoutabaki = findViewById(R.id.txtMoutabaki);
        TextView salatSobih = findViewById(R.id.salat_sobh);
        TextView salatDhohr = findViewById(R.id.salat_dhohr);
        TextView salatAser = findViewById(R.id.salat_aser);
        TextView salatMaghreb = findViewById(R.id.salat_magreb);
        TextView salatIsha = findViewById(R.id.salat_isha);
        TextView currentDate = findViewById(R.id.current_date);
        TextView HijriDDD = findViewById(R.id.HijriDDD);

        // A switch on a String calls equals() on it, so a null fontID throws NullPointerException.
        switch (fontID) {
            case "2":

                // Landscape uses separate masjid_name_* styles, while portrait puts the masjid
                // name in the salat_names_*_portrait style.
                if (isLandscape) {

                    masjidName.setTextAppearance(this, R.style.masjid_name_cairo);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_cairo);
                    jomoua.setTextAppearance(this, R.style.salat_names_cairo);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_cairo);
                    salatSobih.setTextAppearance(this, R.style.salat_names_cairo);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_cairo);
                    salatAser.setTextAppearance(this, R.style.salat_names_cairo);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_cairo);
                    salatIsha.setTextAppearance(this, R.style.salat_names_cairo);
                    currentDate.setTextAppearance(this, R.style.textClock_cairo);
                    HijriDDD.setTextAppearance(this, R.style.textClock_cairo);
                } else {
                    masjidName.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    jomoua.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_cairo_portrait);
                    salatSobih.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    salatAser.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    salatIsha.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    currentDate.setTextAppearance(this, R.style.textClock_cairo_portrait);
                    HijriDDD.setTextAppearance(this, R.style.textClock_cairo_portrait);
                }

                break;
            case "3":

                if (isLandscape) {

                    masjidName.setTextAppearance(this, R.style.masjid_name_amiri);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_amiri);
                    jomoua.setTextAppearance(this, R.style.salat_names_amiri);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_amiri);
                    salatSobih.setTextAppearance(this, R.style.salat_names_amiri);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_amiri);
                    salatAser.setTextAppearance(this, R.style.salat_names_amiri);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_amiri);
                    salatIsha.setTextAppearance(this, R.style.salat_names_amiri);
                    currentDate.setTextAppearance(this, R.style.textClock_amiri);
                    HijriDDD.setTextAppearance(this, R.style.textClock_amiri);
                } else {
                    masjidName.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    jomoua.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_amiri_portrait);
                    salatSobih.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    salatAser.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    salatIsha.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    currentDate.setTextAppearance(this, R.style.textClock_amiri_portrait);
                    HijriDDD.setTextAppearance(this, R.style.textClock_amiri_portrait);
                }

                break;
            case "4":

                if (isLandscape) {

                    masjidName.setTextAppearance(this, R.style.masjid_name_alfares);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_alfares);
                    jomoua.setTextAppearance(this, R.style.salat_names_alfares);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_alfares);
                    salatSobih.setTextAppearance(this, R.style.salat_names_alfares);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_alfares);
                    salatAser.setTextAppearance(this, R.style.salat_names_alfares);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_alfares);
                    salatIsha.setTextAppearance(this, R.style.salat_names_alfares);
                    currentDate.setTextAppearance(this, R.style.textClock_alfares);
                    HijriDDD.setTextAppearance(this, R.style.textClock_alfares);
                } else {
                    masjidName.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    jomoua.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_alfares_portrait);
                    salatSobih.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    salatAser.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    salatIsha.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    currentDate.setTextAppearance(this, R.style.textClock_alfares_portrait);
                    HijriDDD.setTextAppearance(this, R.style.textClock_alfares_portrait);
                }

                break;
            case "5":


                if (isLandscape) {

                    masjidName.setTextAppearance(this, R.style.masjid_name_almarai);
                    // Unlike the other fonts, this landscape case gives the sunrise title the
                    // masjid-name style.
                    choroukTitle.setTextAppearance(this, R.style.masjid_name_almarai);
                    jomoua.setTextAppearance(this, R.style.salat_names_almarai);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_almarai);
                    salatSobih.setTextAppearance(this, R.style.salat_names_almarai);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_almarai);
                    salatAser.setTextAppearance(this, R.style.salat_names_almarai);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_almarai);
                    salatIsha.setTextAppearance(this, R.style.salat_names_almarai);
                    currentDate.setTextAppearance(this, R.style.textClock_almarai);
                    HijriDDD.setTextAppearance(this, R.style.textClock_almarai);
                } else {
                    masjidName.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    jomoua.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_almarai_portrait);
                    salatSobih.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    salatAser.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    salatIsha.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    currentDate.setTextAppearance(this, R.style.textClock_almarai_portrait);
                    HijriDDD.setTextAppearance(this, R.style.textClock_almarai_portrait);
                }

                break;
            case "6":

                if (isLandscape) {

                    masjidName.setTextAppearance(this, R.style.masjid_name_arahama);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_arahama);
                    jomoua.setTextAppearance(this, R.style.salat_names_arahama);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_arahama);
                    salatSobih.setTextAppearance(this, R.style.salat_names_arahama);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_arahama);
                    salatAser.setTextAppearance(this, R.style.salat_names_arahama);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_arahama);
                    salatIsha.setTextAppearance(this, R.style.salat_names_arahama);
                    currentDate.setTextAppearance(this, R.style.textClock_arahama);
                    HijriDDD.setTextAppearance(this, R.style.textClock_arahama);
                } else {
                    masjidName.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    jomoua.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_arahama_portrait);
                    salatSobih.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    salatAser.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    salatIsha.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    currentDate.setTextAppearance(this, R.style.textClock_arahama_portrait);
                    HijriDDD.setTextAppearance(this, R.style.textClock_arahama_portrait);
                }

                break;
            case "7":

                if (isLandscape){

                    masjidName.setTextAppearance(this, R.style.masjid_name_kufi);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_kufi);
                    jomoua.setTextAppearance(this, R.style.salat_names_kufi);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_kufi);
                    salatSobih.setTextAppearance(this, R.style.salat_names_kufi);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_kufi);
                    salatAser.setTextAppearance(this, R.style.salat_names_kufi);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_kufi);
                    salatIsha.setTextAppearance(this, R.style.salat_names_kufi);
                    currentDate.setTextAppearance(this, R.style.textClock_kufi);
                    HijriDDD.setTextAppearance(this, R.style.textClock_kufi);
                } else {
                    masjidName.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    jomoua.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_kufi_portrait);
                    salatSobih.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    salatAser.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    salatIsha.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    currentDate.setTextAppearance(this, R.style.textClock_kufi_portrait);
                    HijriDDD.setTextAppearance(this, R.style.textClock_kufi_portrait);
                }

                break;

        }
    }
    /**
     * Recursively sets one text color on every TextView found under the container. A null
     * container or a color of 0 returns at once, so 0 cannot be used to apply a fully transparent
     * color.
     */
    public void setAppFontColor(ViewGroup mContainer, int myColor) {
        if (mContainer == null || myColor == 0) return;
        TextView mTextView;
        Button mButton;
        final int mCount = mContainer.getChildCount();

        // loop through all of the children
        for (int i = 0; i < mCount; ++i) {
            final View mChild = mContainer.getChildAt(i);
            // Button is a subclass of TextView, so buttons are colored by this first branch.
            if (mChild instanceof TextView) {
                // Change the text color
                mTextView = (TextView) mChild;
                mTextView.setTextColor(myColor);
            } else if (mChild instanceof Button) {
                mButton = (Button) mChild;
                mButton.setTextColor(myColor);
            } else if (mChild instanceof ViewGroup) {
                // Recursively update the color for nested view group
                setAppFontColor((ViewGroup) mChild, myColor);
            }
        }
    }

    /**
     * When Asr sync is off, the ikama offset is edited unless janaza is set, in which case nothing
     * happens; when sync is on, a fixed-time picker opens instead.
     */
    public void ikamaAsrUpdateTime(View view) {
        BigAthkarIsSetting = true;
        if (!syncAsrOption){
        if (!janaza) {
            SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsAsr",
                    MODE_PRIVATE);
            // Stored as a string of minutes; "10" is used when no Asr ikama offset has been saved
            // yet.
            String timeIkma = prefs.getString("asr", "10");
            salatPitanjaIkama("asr", timeIkma);
        }
        }else{
            showTimePickerAsrFix();

        }
    }

    public void prayerAsrUpdateTime() {
        BigAthkarIsSetting = true;
        SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsAsrPrayer",
                MODE_PRIVATE);
        String timePrayer = prefs.getString("asrPrayer", "0");
        // prayerTimesCsv is indexed by position: 0 imsaak, 2 asr, 3 maghreb, 4 isha, 5 chourouk in
        // the calls here. It must be filled before these handlers run or get throws.
        String time_asr = prayerTimesCsv.get(2);

        salatPitanjaPrayer("asrPrayer", timePrayer, time_asr);
    }

    public void ikamaMaghrebUpdateTime(View view) {
        BigAthkarIsSetting = true;
        // The Maghreb sync test is the reverse of the Asr one: the picker opens when the option is
        // true.
        if (syncMaghrebOption){
            showTimePickerMaghrebFix();
        }else {

        SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsMaghreb",
                MODE_PRIVATE);
        String timeIkma = prefs.getString("maghreb", "10");
        Log.d("HGD1234", "timeIkma = " + timeIkma);
        salatPitanjaIkama("maghreb", timeIkma);
        }

    }

    public void prayerMaghrebUpdateTime() {
        BigAthkarIsSetting = true;
        SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsMaghrebPrayer",
                MODE_PRIVATE);
        String timePrayer = prefs.getString("maghrebPrayer", "0");
        String time_maghreb = prayerTimesCsv.get(3);

        salatPitanjaPrayer("maghrebPrayer", timePrayer, time_maghreb);
    }

    public void ikamaIshaUpdateTime(View view) {
        BigAthkarIsSetting = true;

        if (syncIshaOption){
            showTimePickerIshaFix();
        }else{
        SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsIsha",
                MODE_PRIVATE);

        // Isha defaults to a 15 minute ikama offset, unlike the 10 used for Asr and Maghreb.
        String timeIkma = prefs.getString("isha", "15");

        salatPitanjaIkama("isha", timeIkma);
        }
    }

    public void prayerIshaUpdateTime() {
        BigAthkarIsSetting = true;
        SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsIshaPrayer",
                MODE_PRIVATE);
        String timePrayer = prefs.getString("ishaPrayer", "0");
        String time_isha = prayerTimesCsv.get(4);

        salatPitanjaPrayer("ishaPrayer", timePrayer, time_isha);
    }

    public void chouroukUpdateTime() {
        BigAthkarIsSetting = true;
        SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsChouroukTime",
                MODE_PRIVATE);
        String timeTime = prefs.getString("chouroukTime", "0");
        // While searchMasjid is set, chourouk and imsaak adjustments are skipped entirely.
        if (!searchMasjid) {
            // For Tunisia with calPrefCsvAffRel set, sunrise comes from index 1 of prayerTimes
            // instead of the CSV list.
            if (Objects.equals(setting.country, getString(R.string.tunisia)) && calPrefCsvAffRel) {
                String time_chourouk = prayerTimes.get(1);
                salatPitanjaPrayer("chouroukTime", timeTime, time_chourouk);
            } else {
                String time_chourouk = prayerTimesCsv.get(5);
                salatPitanjaPrayer("chouroukTime", timeTime, time_chourouk);
            }
        }
    }

    public void ImsaakUpdateTime() {
        BigAthkarIsSetting = true;
        if (!searchMasjid) {
            // The imsaak offset is handed on as text, the same form the stored prayer offsets use.
            String time_prayer = String.valueOf(imsaak_pref_time);
            String time_imsaak = prayerTimesCsv.get(0);
            salatPitanjaPrayer("imsaak_pref_time", time_prayer, time_imsaak);
        }
    }

    /**
     * Builds the imsaak time by taking imsaak_time minutes off the fajr time currently shown in
     * digital_sobh. It also changes the process-wide default TimeZone and Locale as a side effect.
     */
    private String calculateImsaakTime(int imsaak_time) {

        LocalTime time;
        String time_sobih_digital;
        TextView digitalTextView = findViewById(R.id.digital_sobh);
        time_sobih_digital = digitalTextView.getText().toString();

        // Tunisia and Algeria share the else branch and both get the Africa/Tunis zone. A country
        // matching none of the inner cases leaves the default zone and locale untouched.
        if (!Objects.equals(setting.country, getString(R.string.tunisia)) && !Objects.equals(setting.country, getString(R.string.algerie))) {
            if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }
        } else {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        }
        // Whatever locale the branch above chose, the default ends up fr-TN; the following line
        // re-sets the default to itself and has no effect.
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());
        try {
            // The stored fajr text is parsed with TIME_FORMATTER and French symbols, then the
            // offset is subtracted; with a fajr of 05:10 and imsaak_time 10 the result is 05:00.
            // LocalTime wraps past midnight, so 00:05 minus 10 gives 23:55.
            time = LocalTime.parse(time_sobih_digital, TIME_FORMATTER.withLocale(Locale.FRENCH)).minusMinutes(imsaak_time);
            Log.d("imsaakTime", "fajrText = " + time_sobih_digital);
            Log.d("imsaakTime", "imsaak_time = " + time.format(TIME_FORMATTER.withLocale(Locale.FRENCH)));

            return time.format(TIME_FORMATTER.withLocale(Locale.FRENCH));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse or format failure lands here and the unchanged fajr text is returned, so the
        // caller always gets a displayable string, never null.
        return time_sobih_digital;
    }

    /**
     * Opens a 24-hour picker seeded from preferenceSobihValue and writes the choice to sobih_key
     * in the default shared preferences. The zone and locale block repeats the one in
     * calculateImsaakTime; each picker method sets the same process-wide defaults before parsing.
     */
    public void showTimePickerSobihFix() {
        BigAthkarIsSetting=true;
        if (!Objects.equals(setting.country, getString(R.string.tunisia)) && !Objects.equals(setting.country, getString(R.string.algerie))) {
            if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }
        } else {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        }
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        try {
            // On a ParseException the calendar keeps the current time, so the picker opens at now
            // rather than at the stored value. A null preference value would throw from parse
            // instead of being caught here.
            calendar.setTime(sdf.parse(preferenceSobihValue));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // HOUR_OF_DAY gives 0–23 to match the 24-hour picker created below with is24HourView true.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // The chosen time is stored as zero-padded HH:mm, for example 5 and 7 become 05:07,
            // the same shape the SimpleDateFormat above reads back.
            editor.putString("sobih_key", String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
            editor.apply();
        }, hour, minute,true);

        dialog.setTitle(getString(R.string.sobh_pref_fixed));
        // Replacing the positive button means the time-set callback fires only through the
        // forwarded onClick; isFirstTimeOnline is raised first so the new fixed time is picked up
        // on the next refresh.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Dialog_ok), (dialog2, which) -> {
            isFirstTimeOnline = true;
            dialog.onClick(dialog2, which);
        });


        // Passing the dialog itself as the listener keeps the default cancel handling of
        // TimePickerDialog.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), dialog);
        // getWindow can be null before the dialog is attached, so the transparent background is
        // applied only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    /**
     * Same flow as the Sobih picker, for dhohr_key and preferenceDhohrValue.
     */
    public void showTimePickerDhohrFix() {
        BigAthkarIsSetting=true;
        if (!Objects.equals(setting.country, getString(R.string.tunisia)) && !Objects.equals(setting.country, getString(R.string.algerie))) {
            if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }
        } else {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        }
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        try {
            calendar.setTime(sdf.parse(preferenceDhohrValue));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {
            Log.d("HGE", hourOfDay + ":" + minute1);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("dhohr_key", String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
            editor.apply();
        }, hour, minute,true);


        dialog.setTitle(getString(R.string.dhor_pref_fixed));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Dialog_ok), (dialog2, which) -> {
            isFirstTimeOnline = true;
            dialog.onClick(dialog2, which);
        });


        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    /**
     * Same flow as the Sobih picker, for asr_key and preferenceAsrValue; reached from
     * ikamaAsrUpdateTime when Asr sync is on.
     */
    public void showTimePickerAsrFix() {
        BigAthkarIsSetting=true;
        if (!Objects.equals(setting.country, getString(R.string.tunisia)) && !Objects.equals(setting.country, getString(R.string.algerie))) {
            if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }
        } else {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        }
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        try {
            calendar.setTime(sdf.parse(preferenceAsrValue));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {
            Log.d("HGE", hourOfDay + ":" + minute1);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("asr_key", String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
            editor.apply();
        }, hour, minute,true);
        dialog.setTitle(getString(R.string.asr_pref_fixed));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Dialog_ok), (dialog2, which) -> {
            isFirstTimeOnline = true;
            dialog.onClick(dialog2, which);
        });


        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    /**
     * Same flow as the Sobih picker, for maghreb_key and preferenceMaghrebValue.
     */
    public void showTimePickerMaghrebFix() {
        BigAthkarIsSetting=true;
        if (!Objects.equals(setting.country, getString(R.string.tunisia)) && !Objects.equals(setting.country, getString(R.string.algerie))) {
            if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }
        } else {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        }
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        try {
            calendar.setTime(sdf.parse(preferenceMaghrebValue));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {
            Log.d("HGE", hourOfDay + ":" + minute1);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("maghreb_key", String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
            editor.apply();
        }, hour, minute,true);
        dialog.setTitle(getString(R.string.maghreb_pref_fixed));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Dialog_ok), (dialog2, which) -> {
            isFirstTimeOnline = true;
            dialog.onClick(dialog2, which);
        });


        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    /**
     * Same flow as the Sobih picker, for isha_key and preferenceIshaValue.
     */
    public void showTimePickerIshaFix() {
        BigAthkarIsSetting=true;
        if (!Objects.equals(setting.country, getString(R.string.tunisia)) && !Objects.equals(setting.country, getString(R.string.algerie))) {
            if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }
        } else {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        }
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        try {
            calendar.setTime(sdf.parse(preferenceIshaValue));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {
            Log.d("HGE", hourOfDay + ":" + minute1);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("isha_key", String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
            editor.apply();
        }, hour, minute,true);

        dialog.setTitle(getString(R.string.isha_pref_fixed));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Dialog_ok), (dialog2, which) -> {
            isFirstTimeOnline = true;
            dialog.onClick(dialog2, which);
        });


        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    /**
     * Recursively sets the text color of every TextView under group. A null group or a color of 0
     * does nothing, so fully transparent black can't be applied this way.
     */
    private void setAppFontColorr(ViewGroup group, int color) {
        if (null == group || color == 0) {
            return;
        }
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ViewGroup) {
                // Nested layouts are walked depth first; views that are neither TextView nor
                // ViewGroup are left alone.
                setAppFontColorr((ViewGroup) child, color);
            }
        }
    }







    public void masjidNamee() {



        // Set an EditText view to get user input
        final EditText input = new EditText(this);
        final TextView masjid_name = findViewById(R.id.masjid_name);
        // This file name must match the one used in the OK handler, spelling included, or the
        // saved name will not be read back.
        SharedPreferences preferences = getSharedPreferences("اسم المسحد و المدينة", MODE_PRIVATE);
        String masjid = preferences.getString("masjid", "اسم المسجد و المدينة");
        input.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setText(masjid);
        final NavigationView nav = findViewById(R.id.nav_view);

        new AlertDialog.Builder(this).setTitle("تعديل اسم المسجد و المدينة").setMessage("أدخل هنا من فضلك اسم المسجد و المدينة:").setIcon(R.mipmap.ic_salaty_round).setView(input).setPositiveButton(R.string.Dialog_ok, (dialog, whichButton) -> {
            String ksmBaladK = input.getText().toString(); // getText of what you have done
            masjid_name.setText(ksmBaladK);
            // isFirstTimeOnline = true makes the next update pass redraw with the new name.
            isFirstTimeOnline = true;
            SharedPreferences.Editor editor = getSharedPreferences("اسم المسحد و المدينة", MODE_PRIVATE).edit();
            editor.putString("masjid", ksmBaladK);
            editor.apply();
            nav.getMenu().findItem(R.id.masjid_name).setTitle(ksmBaladK);

        }).create().show();

    }









    public void iSjanaza(View v)
    {
        if(athan_sound)
        {
            return;
        }
        SharedPreferences prefs = getSharedPreferences( "MyPrefsjanaza", MODE_PRIVATE);

        // Toggles the stored value, not the in-memory field, so a janaza out of step with prefs is
        // overwritten. Ignored entirely while the athan sound is playing.
        janaza = !prefs.getBoolean("janaza", false);

        prefs.edit().putBoolean("janaza", janaza).apply();
        // Clearing isFirstTimeMarquee has the effect that the next update pass treats the marquee
        // as needing a rebuild with the new janaza state.
        isFirstTimeMarquee = false;

    }




    public void showFadingText(TextView textView) {
        // Fade in over 1 s, then wait 2 s and fade out over 3 s, so one full cycle takes 6 s.
        textView.animate().alpha(1f) // fade in, then fade out
                .setDuration(1000)
                .setStartDelay(0)
                .withEndAction(() -> textView.animate()
                        .alpha(0f)
                        .setDuration(3000)
                        .setStartDelay(2000));


    }


    public void pickColor(View view) {






        BigAthkarIsSetting = true;


        // If the country matches none of these, color_2 keeps its previous value, or 0 if never
        // set, and that becomes the default color below.
        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.egypte))) {
            color_2 = getResources().getColor(R.color.active_layout_tn);
        } else if (Objects.equals(setting.country, getString(R.string.algerie))) {
            color_2 = getResources().getColor(R.color.active_layout_dz);
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            color_2 = getResources().getColor(R.color.active_layout_qa);
        } else if (Objects.equals(setting.country, getString(R.string.saudi))) {
            color_2 = getResources().getColor(R.color.active_layout_sa);
        }






        // The preference file is named "#B3FF0017"; the same name must be used when reading and
        // when writing, as in the positive button below.
        SharedPreferences prefsColor = getSharedPreferences("#B3FF0017", MODE_PRIVATE);
        colorActive = prefsColor.getInt("color", color_2);


        Drawable layoutActive = AppCompatResources.getDrawable(this, R.drawable.layout_bg_active);
        Drawable layoutActiveCenterData = AppCompatResources.getDrawable(this, R.drawable.layout_bg_active_centerdata);
        Drawable layoutActiveJoumoua = AppCompatResources.getDrawable(this, R.drawable.layout_bg_active_jomou3a);


        // Masks off alpha so the log shows RGB only, e.g. 0xB3FF0017 gives "#FF0017".
        hexColorActive = String.format("#%06X", (0xFFFFFF & colorActive));
        Log.d("color", "colorActivePicker show integer =" + colorActive);
        Log.d("color", "colorActivePicker in hexColor =" + hexColorActive);


        ColorPickerDialogBuilder.with(this)

                .setTitle(getString(R.string.pick_color))

                .initialColor(colorActive)

                .showLightnessSlider(true)

                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)

                .density(12)

                .showAlphaSlider(true)

                .alphaSliderOnly()

                .setOnColorSelectedListener(selectedColor -> {

                })

                .setPositiveButton("حفظ", (dialog, selectedColor, allColors) -> {

                    layoutActiveCenterData.setTint(selectedColor);
                    // Alpha 70 of 255 (about 27%) is set after the tint, so the tint's own alpha
                    // from the picker is overridden on all three drawables.
                    layoutActiveCenterData.setAlpha(70);
                    layoutActiveJoumoua.setTint(selectedColor);
                    layoutActiveJoumoua.setAlpha(70);
                    layoutActive.setTint(selectedColor);
                    layoutActive.setAlpha(70);
                    SharedPreferences.Editor editor2 = getSharedPreferences("#B3FF0017", MODE_PRIVATE).edit();
                    editor2.putInt("color", selectedColor);
                    editor2.apply();
                    // Cleared only on save or cancel; dismissing the dialog any other way leaves
                    // BigAthkarIsSetting true.
                    BigAthkarIsSetting = false;
                    Log.d("color", "color selected Picker =" + selectedColor);
                    Log.d("color", "onColorSelected: 0x =" + Integer.toHexString(selectedColor));
                    Log.d("color", "get Alpha =" + layoutActive.getAlpha());
                    isFirstTimeOnline = true;






                })


                .setNegativeButton("إلغاء", (dialog, which) -> {
                    BigAthkarIsSetting = false;
                })

                .build()

                .show();

    }






























    public void FejerSobih(View V) {
        SharedPreferences prefs = getSharedPreferences("الصبح", MODE_PRIVATE);
        TextView T1 = findViewById(R.id.salat_sobh);

        // Toggles by comparing the displayed label, so any other text, such as a label that was
        // never set, falls to the else branch and becomes the sobh name.
        if(T1.getText().equals(getResources().getString(R.string.sobh_name))) {
            T1.setText(getResources().getString(R.string.fajer_name));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("sobih_name", getResources().getString(R.string.fajer_name));
            editor.apply();
        }else {
            T1.setText(getResources().getString(R.string.sobh_name));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("sobih_name", getResources().getString(R.string.sobh_name));
            editor.apply();
        }
        Toast.makeText(this, getString(R.string.Dialog_submit_confirm), Toast.LENGTH_SHORT).show();
    }







    // imsak option clicked
    public void ImsaakActivate(View v)
    {
        SharedPreferences sharedPreferencesImsak2 = PreferenceManager.getDefaultSharedPreferences(this);


        imsaakOption = sharedPreferencesImsak2.getBoolean("imsaak_pref", false);
        aidOption = sharedPreferencesImsak2.getBoolean("aid-pref", false);
        // Read for its side effect on the static fields only; imsaakOption, aidOption and aidTime
        // are not used again in this method.
        aidTime = sharedPreferencesImsak2.getString("salatAid_key", "05:45");

        TextView basmala, prayer_time2, prayer_time3;
        basmala = findViewById(R.id.chourouk_title);
        prayer_time2 = findViewById(R.id.chourouk_time);
        prayer_time3 = findViewById(R.id.chourouk_ampm);
         // Cycles clicked through 1 and 2 so each tap alternates imsak and sunrise; a third tap
         // wraps back to 1. The counter is per activity instance and starts at 0, so it ignores
         // the stored imsaak_pref and the first tap always selects imsak.
         clicked++; if(clicked <= 2){} else{clicked = 1;}
        // Both branches are skipped while Joumou3IsNotActive is true, but clicked still advances,
        // so the next allowed tap may land on either state. A null Joumou3IsNotActive throws on
        // unboxing here.
        if (clicked == 1 && !Joumou3IsNotActive) {

            SharedPreferences prayerPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor1 = prayerPrefs.edit();
            editor1.putBoolean("imsaak_pref", true);
            editor1.putBoolean("aid-pref", false);
            editor1.apply();
            basmala.setText(R.string.Imsaak_Title);
            if (prayer_time3.getVisibility() ==(View.VISIBLE)){
                prayer_time3.setText(R.string.ampm_afternoon);
            }
            prayer_time2.setText(imsaakTime);
            Toast.makeText(MainActivity.this,"تم تفعيل الإمساك و تعطيل الشروق", Toast.LENGTH_SHORT).show();
        }
        if (clicked == 2 && !Joumou3IsNotActive) {

            SharedPreferences prayerPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor1 = prayerPrefs.edit();
            editor1.putBoolean("imsaak_pref", false);
            editor1.putBoolean("aid-pref", false);
            editor1.apply();
            basmala.setText(getResources().getString(R.string.Chourouk_Title));
            if (prayer_time3.getVisibility() == (View.VISIBLE)){
                prayer_time3.setText(R.string.ampm_morning);
            }
            prayer_time2.setText(chouroukTime);
            Toast.makeText(MainActivity.this,"تم تعطيل الإمساك و تفعيل الشروق", Toast.LENGTH_SHORT).show();
        }


    }


    public void weatherOnlineOption(View v) {
        SharedPreferences sharedPreferencesWeather = PreferenceManager.getDefaultSharedPreferences(this);
        // Acts only when both weather and online are on; it then turns both off. A null in either
        // Boolean throws.
        if (weatherOption && online_pref){
            findViewById(R.id.frontLine).setVisibility(View.GONE);
            // Two separate apply() calls, each on its own editor; the two writes are not committed
            // together.
            sharedPreferencesWeather.edit().putBoolean("weather_pref", false).apply();
            sharedPreferencesWeather.edit().putBoolean("online_pref", false).apply();
            Toast.makeText(this, getString(R.string.weather_Online_Pref), Toast.LENGTH_SHORT).show();
        }
    }



    public void timePickerMateriel(View v) {

        // Editing the Jumua time is blocked while Jumua is disabled or synced to Dhuhr or Asr. Any
        // of these three Boolean fields being null throws here.
        if(Joumou3IsNotActive || syncJumuaDhohrOption || syncJumuaAsrOption) return;

        // BigAthkarIsSetting stays true after this method, because neither picker listener resets
        // it and nothing here does so on cancel.
        BigAthkarIsSetting = true;

        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
            Locale.setDefault(new Locale("ar", "OM"));
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
            Locale.setDefault(new Locale("ar", "QA"));
        } else if (Objects.equals(setting.country, getString(R.string.saudi))  || Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
            Locale.setDefault(new Locale("ar", "SA"));
        }  else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
            Locale.setDefault(new Locale("ar", "EG"));
        }
        // Whatever locale the branches chose is replaced by fr_TN here; the time zone set above is
        // kept. Re-setting Locale.getDefault() on the next line changes nothing.
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());
        // Parsing with "HH:mm" in the default zone and reading HOUR_OF_DAY in the same zone
        // returns the shown text, e.g. "13:05" gives hour 13, minute 5. If parsing fails, c1 keeps
        // the current time and the picker opens on now.
        SimpleDateFormat correctsdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        correctsdf.setTimeZone(TimeZone.getDefault());
        Calendar c1 = Calendar.getInstance(TimeZone.getDefault());
        TextView prayer_time = findViewById(R.id.joumou3a_time);

        try {
            c1.setTime(correctsdf.parse(prayer_time.getText().toString())); // String to Date
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // is24HourFormat is never used; the picker is always 24-hour through TimeFormat.CLOCK_24H.
        boolean is24HourFormat = time12;

        MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(c1.get(Calendar.HOUR_OF_DAY))
                .setMinute(c1.get(Calendar.MINUTE))
                .setPositiveButtonText(getString(R.string.Dialog_ok))
                .setNegativeButtonText(getString(R.string.Dialog_cancel))
                .setTitleText(getString(R.string.joumouaUpdateTime))
                .setTheme(R.style.ThemeOverlay_App_TimePicker)
                .build();

        timePicker.show(getSupportFragmentManager(), "time");

        timePicker.addOnPositiveButtonClickListener(v1 -> {
            SharedPreferences prefs = getSharedPreferences( "MyPrefsJoumou3a", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The hour is not zero-padded but the minute is, so 9:05 is stored as "9:05" while
            // 13:07 is stored as "13:07".
            editor.putString("joumou3a", timePicker.getHour() + ":" + String.format(Locale.FRANCE, "%02d", timePicker.getMinute()));
            editor.apply();

            isFirstTimeOnline =  true;

                });

    }


    public void showDatePickerMateriel(View view) {

        BigAthkarIsSetting = true;

        // Bounds the picker to the current calendar year, 1 January 00:00 through 31 December
        // 23:59:59 in the default zone. The validator uses the same start, so all dates from 1
        // January onward remain selectable.
        Calendar decemberCalendar = Calendar.getInstance();
        int getDecember = decemberCalendar.get(Calendar.YEAR);
        Calendar startOfYear = Calendar.getInstance();
        startOfYear.clear();
        startOfYear.set(Calendar.YEAR, getDecember);
        startOfYear.set(Calendar.MONTH, 0);
        startOfYear.set(Calendar.DAY_OF_MONTH, 1);


        Calendar endOfYear = Calendar.getInstance();
        endOfYear.clear();
        endOfYear.set(Calendar.YEAR, getDecember);
        endOfYear.set(Calendar.MONTH, 11);
        endOfYear.set(Calendar.DAY_OF_MONTH, 31);
        endOfYear.set(Calendar.HOUR_OF_DAY, 23);
        endOfYear.set(Calendar.MINUTE, 59);
        endOfYear.set(Calendar.SECOND, 59);


        CalendarConstraints.Builder constraintsBuilderRange = new CalendarConstraints.Builder()
                .setStart(startOfYear.getTimeInMillis())
                .setEnd(endOfYear.getTimeInMillis())
                .setValidator(DateValidatorPointForward.from(startOfYear.getTimeInMillis()));


        // Create the Date Picker
        MaterialDatePicker.Builder<Long> dmaterialDateBuilder1 = MaterialDatePicker.Builder.datePicker();
        MaterialDatePicker<Long> picker = dmaterialDateBuilder1
                .setTitleText(getString(R.string.calenderdateTime_picker))
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setPositiveButtonText(getString(R.string.Dialog_ok))
                .setNegativeButtonText(getString(R.string.Dialog_cancel))
                .setCalendarConstraints(constraintsBuilderRange.build())
                .build();

        picker.show(getSupportFragmentManager(), "date");

        picker.addOnPositiveButtonClickListener(selection -> {
            // The picker returns UTC-midnight milliseconds. In a zone west of UTC, cal lands on
            // the previous local day.
            cal.setTimeInMillis(selection);
            // gettime() runs before the CSV loaders, which read monthFull afterwards.
            gettime();


            if(calPrefTable) {
                // get Calendar and Table String TABLE
                try {
                    Log.d("gettime", "monthFull = " + monthFull);
                    getPrayerTimesCSVTABLE(monthFull);

                } catch (IOException e) {
                    // A failed CSV read throws out of the click listener and crashes the activity.
                    throw new RuntimeException(e);
                }
            }

            if(calPrefCsvAffRel) {
                // get Calendar and Table String CSVRel
                try {
                    Log.d("gettime", "monthFull = " + monthFull);
                    getPrayerTimesCSVAffRel(monthFull);

                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            // The METEO table is loaded only for Tunisia, and only when calPrefCsvMeteo is set.
            // Without braces, the if controls just the try.
            if(Objects.equals(setting.country, getString(R.string.tunisia))) {
                if(calPrefCsvMeteo)
                // get Calendar and Table String CSV METEO
                    try {
                        Log.d("gettime", "monthFull = " + monthFull);
                        getPrayerTimesCSVMETEO(monthFull);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
            }

        });
    }

    public void updateSobh(View v)
    {
        SharedPreferences prayerTimeSobh = getSharedPreferences("MyPrefsSobh", MODE_PRIVATE);
        // Falls back to "30" minutes when nothing is stored.
        salatPitanjaIkama("sobh", prayerTimeSobh.getString("sobh", "30"));
    }



    public void salatPitanjaIkama(String salat, String minutes) {
        Intent intent = new Intent(this, sliderIkama.class);
        // With CLEAR_TOP, an existing slider instance on the stack has the activities above it
        // closed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        bundle.putString("salat", salat);
        bundle.putString("minutes", minutes);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    public void salatPitanjaPrayer(String salat, String minutes, String prayer) {
        Intent intent = new Intent(this, sliderPrayer.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        bundle.putString("salat", salat);
        bundle.putString("minutes", minutes);
        bundle.putString("prayer", prayer);
        intent.putExtras(bundle);
        startActivity(intent);

    }






    public void jumuaImsakUpdateTime(View v) {
        TextView chouroukTextView = findViewById(R.id.chourouk_title);
        TextView chouroukTimeTextView = findViewById(R.id.chourouk_time);
        LinearLayout JumoueaDhorLayout = findViewById(R.id.layout_joumou3a);
        LinearLayout DhorLayout = findViewById(R.id.layout_dhor);

        SharedPreferences sharedPreferencesImsak2 = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editorImsak2 = sharedPreferencesImsak2.edit();


        // toggle the stored Jumua setting
        Joumou3IsNotActive = sharedPreferencesImsak2.getBoolean("joumou3a_pref", false);

        // The stored flag means "Jumua disabled". Reading false here means Jumua is active, and
        // this branch disables it.
        if (!Joumou3IsNotActive) {
            JumoueaDhorLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent)); // set background transparent
            chouroukTextView.setText( R.string.Chourouk_Title); // set Text Box to chourouk
            chouroukTimeTextView.setText(chouroukTime); // Text of CHOUROUK

            editorImsak2.putBoolean("joumou3a_pref", true);
            editorImsak2.apply();
            Toast.makeText(MainActivity.this,"تم تعطيل الجمعة", Toast.LENGTH_SHORT).show();
                 } else {
            if (friday){
                // Re-enabling Jumua restores the Dhuhr background only on Friday; the Jumua layout
                // and the sunrise row are left unchanged.
                DhorLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg, null));
            }
            editorImsak2.putBoolean("joumou3a_pref", false);
            editorImsak2.apply();
            Toast.makeText(MainActivity.this,"تم تفعيل الجمعة", Toast.LENGTH_SHORT).show();
        }

        isFirstTimeOnline =  true;
    }

    /**
     * Kept static so code outside the activity can reach the bar. The annotation silences the lint
     * warning that a static view holds the activity context.
     */
    @SuppressLint("StaticFieldLeak")
    public static ScrollViewText scrollTextView = null;


    /**
     * Reloads every announcement preference on each call, so changes made in settings take effect
     * at the next rebuild without restarting the activity.
     */
    public void scrollMarquee() {

        scrollTextView = findViewById(R.id.scrolltext);
        scrollTextView.setVisibility(View.VISIBLE);
        // Sets the scroll duration to 30000 before any text is set. Every branch below restarts
        // scrolling with startScroll.
        scrollTextView.setRndDuration(30000);
        SharedPreferences geoPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        announce_pref = geoPrefs.getBoolean("announce_pref", false );
        txt_Announce_pref = geoPrefs.getString("text_Announce_pref", getString(R.string.masjidAnnonce));
        announce_pref_list= geoPrefs.getBoolean("announce_pref_list", false);
        txt_Announce_pref_list = geoPrefs.getString("txt_Announce_pref_list", "1");
        enable_Announce_day_pref = geoPrefs.getBoolean("enable_Announce_day_pref", false);
        event_Announce_pref = geoPrefs.getString("event_Announce_pref", "1");
        day_Announce_pref = geoPrefs.getString("day_Announce_pref", "1");
        enable_Announce_time_pref = geoPrefs.getBoolean("enable_Announce_time_pref", false);
        time_Announce_pref = geoPrefs.getString("time_Announce_pref", "06:30");
        timeOne_Announce_pref = geoPrefs.getString("timeOne_Announce_pref", "1");
        enable_Announce_zakat_pref = geoPrefs.getBoolean("enable_Announce_zakat_pref",false);
        // The Arabic zakat sentence is only the default for when no value has been saved under
        // this key.
        text_Announce_pref_zakat = geoPrefs.getString("text_Announce_pref_zakat","قيمة زكاة الفطر 2 دينار ");

        // The marquee is rebuilt at one exact tick of elapsed3. With athkar after salat it is the
        // tick after the ikama duration, for example 11 when My_PREFS_IKAMADURATION is 10.
        // Otherwise the athkar duration is added, so 10 + 5 + 1 = 16. Any other tick leaves
        // isFirstTimeMarquee unchanged.
        if(athkarAfterSalat && (elapsed3 == My_PREFS_IKAMADURATION + 1)){
            isFirstTimeMarquee = false;
        }
        if(!athkarAfterSalat && (elapsed3 == My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION + 1)){
            isFirstTimeMarquee = false;
        }


        // isFirstTimeMarquee acts as a "marquee already shown" latch. scrollMarqueeJanaza sets it
        // to true, and the two ticks above or a tap in txtScrollMarquee clear it. Only while it is
        // false is the text rebuilt.
        if(!isFirstTimeMarquee){

            if(athkarAfterSalat){
                annonceTexts = getResources().getStringArray(R.array.announces_athkarAfterSalat);
            }else{
                // The announcement list depends on athkarAfterSalat, so txt_Announce_pref_list
                // indexes into whichever array is loaded here.
                annonceTexts = getResources().getStringArray(R.array.announces_txt);
            }

            try {

                if (!janaza) {
                    if (announce_pref_list) {
                        // The day, time and zakat flags give eight combinations. The first seven
                        // checks cover seven of them. Day on, time off and zakat on matches none,
                        // so no text is set, yet startScroll still runs.
                        if (enable_Announce_day_pref && !enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            // The stored list choice is 1-based: "1" picks annonceTexts[0]. A
                            // value that is not a number, or is outside the array, throws. The
                            // catch below then leaves the previous text in place and skips
                            // startScroll.
                            scrollTextView.setText("| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]+" | "+ event_Announce_pref + " " + day_Announce_pref );
                        } else if (!enable_Announce_day_pref && enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText( "| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]+" | " +" على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref );
                        } else if (!enable_Announce_day_pref && enable_Announce_time_pref && enable_Announce_zakat_pref) {
                            scrollTextView.setText( "| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]+" | " +" على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref+ " | "+ text_Announce_pref_zakat);
                        } else if (enable_Announce_day_pref && enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]+" | "+ event_Announce_pref + " " + day_Announce_pref + " على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref);
                        } else if (enable_Announce_day_pref && enable_Announce_time_pref) {
                            scrollTextView.setText("| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]+" | "+ event_Announce_pref + " " + day_Announce_pref + " على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref +" | "+ text_Announce_pref_zakat);
                        }else if (!enable_Announce_day_pref && !enable_Announce_time_pref && enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]+" | "+ text_Announce_pref_zakat);
                        }else if (!enable_Announce_day_pref && !enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]);
                        }
                    } else {
                        if (enable_Announce_day_pref && !enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+ txt_Announce_pref + " | "+ event_Announce_pref + " " + day_Announce_pref );
                        } else if (!enable_Announce_day_pref && enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText( "| Salaty | "+ txt_Announce_pref +" | " +" على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref );
                        } else if (!enable_Announce_day_pref && enable_Announce_time_pref && enable_Announce_zakat_pref) {
                            scrollTextView.setText( "| Salaty | "+ txt_Announce_pref +" | " +" على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref+ " | "+ text_Announce_pref_zakat);
                        } else if (enable_Announce_day_pref && enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+ txt_Announce_pref + " | "+ event_Announce_pref + " " + day_Announce_pref + " على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref);
                        } else if (enable_Announce_day_pref && enable_Announce_time_pref) {
                            scrollTextView.setText("| Salaty | "+ txt_Announce_pref + " | "+ event_Announce_pref + " " + day_Announce_pref + " على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref +" | "+ text_Announce_pref_zakat);
                        }else if (!enable_Announce_day_pref && !enable_Announce_time_pref && enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+ txt_Announce_pref + " | "+ text_Announce_pref_zakat);
                        }else if (!enable_Announce_day_pref && !enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+ txt_Announce_pref);
                        }
                    }
                } else if(index==7){
                    scrollTextView.setText("| Salaty | " + getResources().getString(R.string.janaza_marquee));
                }


                scrollTextView.startScroll();

            } catch (Exception e) {
                e.printStackTrace();

            }

        }

    }
    /**
     * Drives the second marquee, txtScrollMarquee, which is separate from the announcement bar in
     * scrollMarquee. The log lines record the four flags that decide whether it is shown.
     */
    public void scrollMarqueeJanaza() {

        SharedPreferences prefsJanaza = getSharedPreferences("MyPrefsjanaza", Context.MODE_PRIVATE);
        SharedPreferences geoPrefsAnnounce = PreferenceManager.getDefaultSharedPreferences(this);
        boolean janaza_pref= geoPrefsAnnounce.getBoolean("janaza_pref",false);
        boolean janaza_txt_marquee= geoPrefsAnnounce.getBoolean("janaza_txt_marquee",false);

        Log.d("announce", "janazaEnabled " + janaza_pref);
        Log.d("announce", "janaza_txt_marquee " + janaza_txt_marquee );
        Log.d("announce", "janaza " + janaza);
        Log.d("announce", "isFirstTimeMarquee " + isFirstTimeMarquee);

        // Both the janaza feature and its marquee option must be on. If either is off, the bar's
        // visibility and text are left as they are.
        if(janaza_pref && janaza_txt_marquee){
            if(!isFirstTimeMarquee) {
                findViewById(R.id.txtScrollMarquee).setVisibility(View.VISIBLE);
                findViewById(R.id.txtScrollMarquee).setBackgroundColor(ContextCompat.getColor(this, R.color.marquee));
                // The janaza text is shown only while elapsed3 is at most 1800, and only when
                // index is 7. Outside that window the text stored under "announce_janaza" is used
                // instead, falling back to the same resource string.
                if (janaza && index == 7 && (elapsed3 <= 1800)) {
                    setMovingText((TextView) findViewById(R.id.txtScrollMarquee), getResources().getString(R.string.janaza_marquee));
                }else{
                    String announce_janaza = geoPrefsAnnounce.getString("announce_janaza", getResources().getString(R.string.janaza_marquee));
                    setMovingText((TextView) findViewById(R.id.txtScrollMarquee), announce_janaza);
                }
                // Setting the latch here stops this method from restarting the moving text on
                // later calls until something clears it again.
                isFirstTimeMarquee = true;
            }
        }
    }

    /**
     * Shows the temperature and picks an icon from the code held in FetchWeatherTask.icon. A code
     * not listed below, or a null one, keeps whatever background the icon already had.
     * Objects.equals accepts null without throwing.
     */
    public  void tempIcon() {

        txtTemp = findViewById(R.id.temp);
        tempIcon = findViewById(R.id.tempIcon);

        txtTemp.setVisibility(View.VISIBLE);
        tempIcon.setVisibility(View.VISIBLE);
        // The temperature is appended as it is, followed by the localized degree suffix.
        txtTemp.setText(FetchWeatherTask.tempInt+getResources().getString(R.string.degree_celsius));

        if (Objects.equals(FetchWeatherTask.icon, "01d")) tempIcon.setBackgroundResource(R.drawable.t01d);
        if (Objects.equals(FetchWeatherTask.icon, "01n")) tempIcon.setBackgroundResource(R.drawable.t01n);
        if (Objects.equals(FetchWeatherTask.icon, "02d")) tempIcon.setBackgroundResource(R.drawable.t02d);
        if (Objects.equals(FetchWeatherTask.icon, "02n")) tempIcon.setBackgroundResource(R.drawable.t02n);
        if (Objects.equals(FetchWeatherTask.icon, "03d")) tempIcon.setBackgroundResource(R.drawable.t03d);
        if (Objects.equals(FetchWeatherTask.icon, "03n")) tempIcon.setBackgroundResource(R.drawable.t03n);
        if (Objects.equals(FetchWeatherTask.icon, "04d")) tempIcon.setBackgroundResource(R.drawable.t04d);
        if (Objects.equals(FetchWeatherTask.icon, "04n")) tempIcon.setBackgroundResource(R.drawable.t04n);
        if (Objects.equals(FetchWeatherTask.icon, "09d")) tempIcon.setBackgroundResource(R.drawable.t09d);
        if (Objects.equals(FetchWeatherTask.icon, "09n")) tempIcon.setBackgroundResource(R.drawable.t09n);
        if (Objects.equals(FetchWeatherTask.icon, "10d")) tempIcon.setBackgroundResource(R.drawable.t10d);
        if (Objects.equals(FetchWeatherTask.icon, "10n")) tempIcon.setBackgroundResource(R.drawable.t10n);
        if (Objects.equals(FetchWeatherTask.icon, "11d")) tempIcon.setBackgroundResource(R.drawable.t11d);
        if (Objects.equals(FetchWeatherTask.icon, "11n")) tempIcon.setBackgroundResource(R.drawable.t11n);
        if (Objects.equals(FetchWeatherTask.icon, "13d")) tempIcon.setBackgroundResource(R.drawable.t13d);
        if (Objects.equals(FetchWeatherTask.icon, "13n")) tempIcon.setBackgroundResource(R.drawable.t13n);
        if (Objects.equals(FetchWeatherTask.icon, "50d")) tempIcon.setBackgroundResource(R.drawable.t50d);
        if (Objects.equals(FetchWeatherTask.icon, "50n")) tempIcon.setBackgroundResource(R.drawable.t50n);

    }

    /**
     * Tap handler that toggles the janaza marquee background. clicked cycles 1, 2, 1, 2, and is
     * reset to 1 once it passes 2.
     */
    public void txtScrollMarquee(View v) {

        SharedPreferences geoPrefsAnnounce = PreferenceManager.getDefaultSharedPreferences(this);
        announce_pref = geoPrefsAnnounce.getBoolean("announce_pref", false);
        boolean janazaEnabled= geoPrefsAnnounce.getBoolean("janaza_txt_marquee",false);

        clicked++;
        if(clicked > 2) clicked=1;

        // && binds tighter than ||, so this reads (clicked == 1 && announce_pref) ||
        // janazaEnabled. With the janaza marquee enabled, every tap takes this branch and the
        // clicked == 2 branch below is never reached.
        if(clicked == 1 && announce_pref || janazaEnabled){
            findViewById(R.id.txtScrollMarquee).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            // Clearing the latch lets the next scrollMarquee tick rebuild the announcement text.
            isFirstTimeMarquee = false;

        }else if(clicked == 2 ){
            findViewById(R.id.txtScrollMarquee).setBackgroundColor(ContextCompat.getColor(this, R.color.marquee));
        }

    }
    /**
     * Tap handler that cycles the announcement bar through an active background, a plain
     * background and transparent. clickedAnnounce cycles 1, 2, 3 and then back to 1.
     */
    public void scrolltext(View v) {

        SharedPreferences geoPrefsAnnounce = PreferenceManager.getDefaultSharedPreferences(this);
        announce_pref = geoPrefsAnnounce.getBoolean("announce_pref", false);

        clickedAnnounce++;
        if(clickedAnnounce > 3) clickedAnnounce=1;

        // When announce_pref is off, the background is left untouched, but the counter still
        // advances and is saved.
        if(clickedAnnounce == 1 && announce_pref){
            findViewById(R.id.scrolltext).setBackgroundResource(R.drawable.layout_bg_active);
        }
        else if(clickedAnnounce == 2 && announce_pref){
            findViewById(R.id.scrolltext).setBackgroundResource(R.drawable.layout_bg);
        }
        else if(clickedAnnounce == 3 && announce_pref){
            findViewById(R.id.scrolltext).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        // The position in the cycle is saved in the "Default" file, not in the default preferences
        // that the settings are read from.
        SharedPreferences settings2 = getSharedPreferences("Default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = settings2.edit();
        editor2.putInt("announce", clickedAnnounce);
        editor2.apply();
    }

    /**
     * Collects the mosque's settings from several preference files and from the prayer-time views,
     * then sends two requests: one with the mosque settings and one with the device details. The
     * view reads only make sense after the layout is inflated and the time views are filled in.
     * Any failure inside the try block is rethrown as a RuntimeException, so the caller sees the
     * crash.
     */
    public void sendData() {
        Log.d("isOnline","isOnline sending Data == " + ApplicationUtils.isOnline(this));
        Log.d("isOnline","isFirstTimeOnline is " + isFirstTimeOnline );
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Each value lives in its own preference file with its own key. The file name and key must
        // match the writer exactly. If nothing has been stored, the default placeholder text is
        // what gets sent.
        String masjid = getSharedPreferences("اسم المسحد و المدينة", Context.MODE_PRIVATE)
                .getString("masjid", "اسم المسجد و المدينة");
        String gouvernorate = getSharedPreferences("government", Context.MODE_PRIVATE)
                .getString("government", "government");
        String delegation = getSharedPreferences("delegation", Context.MODE_PRIVATE)
                .getString("delegation", "delegation");
        // This sets a field on setting rather than a local, so other code that reads
        // setting.positionGovernment sees the value loaded here.
        setting.positionGovernment = getSharedPreferences("positionGovernment", Context.MODE_PRIVATE)
                .getString("positionGovernment", "positionGovernment");
        Log.d("setting","stored positionGovernment  "+setting.positionGovernment);
        // The file name is "positiondelegation" but the key is "positionDelegation". Both must
        // stay exactly as the writer spells them.
        setting.positionDelegation = getSharedPreferences("positiondelegation", Context.MODE_PRIVATE)
                .getString("positionDelegation", "positionDelegation");
        Log.d("setting","stored positionDelegation  "+setting.positionDelegation);
        String latitude = getSharedPreferences("latitude", Context.MODE_PRIVATE)
                .getString("latitude", "latitude");
        String longitude = getSharedPreferences("longitude", Context.MODE_PRIVATE)
                .getString("longitude", "longitude");
        String sobhIkama = getSharedPreferences("MyPrefsSobh", Context.MODE_PRIVATE)
                .getString("sobh", "30");
        String dhohrIkama = getSharedPreferences("MyPrefsDhohr", Context.MODE_PRIVATE)
                .getString("dhohr", "15");
        // This comes from the same file as the Dhohr ikama, under a separate key. It is sent as
        // dhorAthan and defaults to "14:00".
        String dhohrIkaData = getSharedPreferences("MyPrefsDhohr", Context.MODE_PRIVATE)
                .getString("dhorAthan_key", "14:00");
        // Every boolean preference is sent as 1 for true and 0 for false, which is the form the
        // request expects.
        int FixAthanDhohrOption = myPrefs.getBoolean("FixAthanDhohrOption", false) ? 1 : 0;
        String asrIkama = getSharedPreferences("MyPrefsAsr", Context.MODE_PRIVATE)
                .getString("asr", "10");
        String magribIkama = getSharedPreferences("MyPrefsMaghreb", Context.MODE_PRIVATE)
                .getString("maghreb", "10");
        String ishaIkama = getSharedPreferences("MyPrefsIsha", Context.MODE_PRIVATE)
                .getString("isha", "15");
        String sobhPrayer = getSharedPreferences("MyPrefsSobhPrayer", Context.MODE_PRIVATE)
                .getString("sobhPrayer", "0");
        String dhohrPrayer = getSharedPreferences("MyPrefsDhohrPrayer", Context.MODE_PRIVATE)
                .getString("dhohrPrayer", "0");
        String asrPrayer = getSharedPreferences("MyPrefsAsrPrayer", Context.MODE_PRIVATE)
                .getString("asrPrayer", "0");
        String maghribPrayer = getSharedPreferences("MyPrefsMaghrebPrayer", Context.MODE_PRIVATE)
                .getString("maghrebPrayer", "0");
        String ishaPrayer = getSharedPreferences("MyPrefsIshaPrayer", Context.MODE_PRIVATE)
                .getString("ishaPrayer", "0");
        String chouroukTime = getSharedPreferences("MyPrefsChouroukTime", Context.MODE_PRIVATE)
                .getString("chouroukTime", "0");
        // The theme and Athkar theme are background ids, and both default to 0 when unset.
        int theme = getSharedPreferences("Default", Context.MODE_PRIVATE).getInt("theme",
                0);
        int themeAthkar = getSharedPreferences("Default", Context.MODE_PRIVATE).getInt("themeAthkar",
                0);
        String myPrefsHijri = getSharedPreferences("MyPrefsHijri", Context.MODE_PRIVATE)
                .getString("hijri", "0");

        int salat_fajr_duration_pref = myPrefs.getInt("salat_fajr_duration_pref", 5);
        int salat_dhohr_duration_pref = myPrefs.getInt("salat_dhohr_duration_pref", 5);
        int salat_jumua_duration_pref = myPrefs.getInt("salat_jumua_duration_pref", 30);
        int salat_asr_duration_pref = myPrefs.getInt("salat_asr_duration_pref", 5);
        int salat_maghreb_duration_pref = myPrefs.getInt("salat_maghreb_duration_pref", 5);
        int salat_isha_duration_pref = myPrefs.getInt("salat_isha_duration_pref", 5);

        int syncSobihOption = myPrefs.getBoolean("syncSobihOption", false) ? 1 : 0;
        int syncDhohrOption = myPrefs.getBoolean("FixDhohrIkamaOption", false) ? 1 : 0;
        int syncDhohrAsrOption_athan = myPrefs.getBoolean("syncDhohrAsrOptionAthan", false) ? 1 : 0;
        int syncDhohrAsrOption_ikama = myPrefs.getBoolean("syncDhohrAsrOptionIkama", false) ? 1 : 0;
        int syncJumuaDhohrOption = myPrefs.getBoolean("syncJumuaDhohrOption", false) ? 1 : 0;
        int syncNextJumuaDhohrOption = myPrefs.getBoolean("syncNextJumuaDhohrOption", false) ? 1 : 0;
        int syncMaghrebOption = myPrefs.getBoolean("syncMaghrebOption", false) ? 1 : 0;
        int syncIshaOption = myPrefs.getBoolean("syncIshaOption", false) ? 1 : 0;
        int dhohr_asr_key_athan = myPrefs.getInt("dhohr_asr_key_athan", 30);
        int dhohr_asr_key_ikama = myPrefs.getInt("dhohr_asr_key_ikama", 20);

        int Ramadancountdown_pref = myPrefs.getBoolean("Ramadancountdown_pref", false) ? 1 : 0;
        int time_12Int = 0;
        int time_24Int = 0;
        // "1" selects the 12-hour flag and "2" the 24-hour flag. Any other value leaves both flags
        // at 0.
        time1224 = myPrefs.getString("list_preference_key", "2");
        if (time1224.equals("1")) {
            time_12Int = 1;
        }
        if (time1224.equals("2")) {
            time_24Int = 1;
        }

        IkamaFull = myPrefs.getBoolean("IkamaFull-pref", true);
        IkamaFullMinutes = myPrefs.getBoolean("IkamaFull-minutes-pref", false);
        morning_evening_pref = myPrefs.getBoolean("morning_evening_pref", false);
        int IkamaFullInt = IkamaFull ? 1 : 0;
        int IkamaFullMinutesInt = IkamaFullMinutes ? 1 : 0;
        int morning_eveningInt = morning_evening_pref ? 1 : 0;
        janaza = getSharedPreferences("MyPrefsjanaza", Context.MODE_PRIVATE).getBoolean("janaza", false);
        int janazaInt = janaza ? 1 : 0;
        String sobih_name = getSharedPreferences("الصبح", Context.MODE_PRIVATE).getString("sobih_name", "الصبح");
        // The stored preference is inverted. If joumou3a_pref is true, jumua_enabled is sent as 0.
        Joumou3IsNotActive = myPrefs.getBoolean("joumou3a_pref", false);
        int jumua_enabled = Joumou3IsNotActive ? 0 : 1;

        joumou3a = getSharedPreferences("MyPrefsJoumou3a", Context.MODE_PRIVATE)
                .getString("joumou3a", "13:00");
        joumou3a_pref_cancel_all = myPrefs.getBoolean("joumou3a_pref_cancel_all", false);
        int joumou3a_pref_cancel_allInt = joumou3a_pref_cancel_all ? 1 : 0;
        joumou3a_black_screen = myPrefs.getBoolean("joumou3a_black_screen", false);
        int joumou3a_black_screenInt = joumou3a_black_screen ? 1 : 0;
        ikama_tite_sound = myPrefs.getBoolean("ikama_tite_sound", true);
        int ikama_tite_soundInt = ikama_tite_sound ? 1 : 0;
        ikama_tite_sound_60 = myPrefs.getBoolean("ikama_tite_sound_60", false);
        int ikama_tite_sound_60Int = ikama_tite_sound_60 ? 1 : 0;
        ikama_black_screen = myPrefs.getBoolean("ikama_black_screen", false);
        int ikama_black_screenInt = ikama_black_screen ? 1 : 0;
        time_in_black_screen_ikama = myPrefs.getBoolean("time_in_black_screen_ikama", false);
        int time_in_black_screen_ikamaInt = time_in_black_screen_ikama ? 1 : 0;
        ikama_cancel_pref = myPrefs.getBoolean("ikama_pref", false);
        int ikama_cancel_prefInt = ikama_cancel_pref ? 1 : 0;

        athkarOption = myPrefs.getBoolean("athkar-pref", true);
        int athkar_pref_Int = athkarOption ? 1 : 0;
        athkarAthanOption = myPrefs.getBoolean("athkar-athan-pref", true);
        int athkarAthan_pref_Int = athkarAthanOption ? 1 : 0;

        athan_tite_sound = myPrefs.getBoolean("athan_tite_sound", true);
        int athan_tite_sound_Int = athan_tite_sound ? 1 : 0;
        athan_sound = myPrefs.getBoolean("athan_sound", false);
        int athan_sound_Int = athan_sound ? 1 : 0;
        // With no stored duration, this falls back to whatever athanNormal holds when the method
        // runs.
        int athanDuration = myPrefs.getInt("athanDuration", athanNormal);

        int athkar_after_salat_duration = myPrefs.getInt("athkarAfterSalatDuration", 15);
        int timeBetweenAthkarAfterSalat = myPrefs.getInt("timeBetweenAthkarAfterSalat", 10);
        athkarAfterSalatOption = myPrefs.getBoolean("athkar-after-salat-pref", true);
        int athkarAfterSalat_pref_Int = athkarAfterSalatOption ? 1 : 0;
        int enable_TimeNextPrayerAthkar_pref = myPrefs.getBoolean("enable_TimeNextPrayerAthkar_pref", false) ? 1 : 0;
        int enable_PrayersAthkar_pref_Int = myPrefs.getBoolean("enable_PrayersAthkar_pref", false) ? 1 : 0;
        // These three flags and BigtimeBetweenAthkar are not read from preferences here. The
        // request carries whatever values the static fields hold at call time.
        int athkar_out_salat_pref_announceInt = athkar_out_salat_pref_announce ? 1 : 0;
        int Bigathkar_between_salates_pref_int = Bigathkar_between_salates_pref ? 1 : 0;
        int enable_PrayersAthkar_pref_IntBig = enable_PrayersBigAthkar_pref ? 1 : 0;
        int counter_cancel_pref = myPrefs.getBoolean("counter_cancel_pref", false) ? 1 : 0;
        int enable_TimeNextPrayerMinutes_pref = myPrefs.getBoolean("enable_TimeNextPrayerMinutes_pref", false) ? 1 : 0;
        String List_preference_ikama_alarm_type_Int = myPrefs.getString("list_preference_ikama_alarm_type", "0");
        // The stored value must be numeric. Anything else throws NumberFormatException, and
        // because this line sits outside the try block, that exception reaches the caller
        // unwrapped.
        int IkamaAlarm_Len = Integer.parseInt(List_preference_ikama_alarm_type_Int);

        try {

            // Check if the Android version is Tiramisu or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Encode the mosque name
                masjid = URLEncoder.encode(masjid, StandardCharsets.UTF_8);
            }
            // Objects.equals returns false rather than throwing when setting.country is null, so a
            // null country takes the second colour.
            if (Objects.equals(setting.country, getString(R.string.tunisia))) {
                color_2 = getResources().getColor(R.color.active_layout);
            } else {
                color_2 = getResources().getColor(R.color.active_layout_dz);
            }
            // The country-based colour is only the default. A colour already stored under "color"
            // takes precedence.
            colorActive = getSharedPreferences("#B3FF0017", Context.MODE_PRIVATE).getInt("color", color_2);

            SharedPreferences isAndroidTvPrefs = getSharedPreferences("isBoxAndoid", Context.MODE_PRIVATE);
            DeviceType = isAndroidTvPrefs.getString("My_PREFS_DEVICE_TYPE", "isAndroidTv"); // default value isAndroidTv
            // These Boolean fields are unboxed here. If any of them is still null, a
            // NullPointerException is raised and rethrown by the catch below.
            int calPrefAppInt = calPrefApp ? 1 : 0;
            int calPrefTableInt = calPrefTable ? 1 : 0;
            int calPrefCsvMeteoInt = calPrefCsvMeteo ? 1 : 0;
            int calPrefCsvAffRelInt = calPrefCsvAffRel ? 1 : 0;

            // At most one of these three flags is 1. A device type outside the three known strings
            // sends all three as 0.
            int isAndroidTvInt = DeviceType.equals("isAndroidTv") ? 1 : 0;
            int isBoxAndoidInt = DeviceType.equals("isBoxAndoid") ? 1 : 0;
            int isMobileTablet = DeviceType.equals("isMobileTablet") ? 1 : 0;
            // imsaakOption and aidOption are static fields, not read from preferences in this
            // method. A null value fails on unboxing just like the calendar flags.
            int imsaakOptionInt = imsaakOption ? 1 : 0;
            int imsaak_pref_timeInt = myPrefs.getInt("imsaak_pref_time", 10);

            int aid_prefInt = aidOption ? 1 : 0;

            weatherOption = myPrefs.getBoolean("weather_pref", false);
            online_pref = myPrefs.getBoolean("online_pref", false);
            int onlinePrefInt = online_pref ? 1 : 0;
            int weather_pref_Int = weatherOption ? 1 : 0;
            // findViewById returns null when the current layout lacks the id. The getText calls in
            // the URL would then throw and be rethrown below.
            TextView sobh_athan_txt = (TextView) findViewById(R.id.digital_sobh);
            TextView chourouk_time_txt = (TextView) findViewById(R.id.chourouk_time);
            TextView dhohr_athan_txt = (TextView) findViewById(R.id.digital_dhohr);
            TextView aser_athan_txt = (TextView) findViewById(R.id.digital_aser);
            TextView maghreb_athan_txt = (TextView) findViewById(R.id.digital_maghreb);
            TextView isha_athan_txt = (TextView) findViewById(R.id.digital_isha);

            TextView sobh_ikama_txt = (TextView) findViewById(R.id.ikama_sobh);
            TextView dhohr_ikama_txt = (TextView) findViewById(R.id.ikama_dhohr);
            TextView aser_ikama_txt = (TextView) findViewById(R.id.ikama_aser);
            TextView magreb_ikama_txt = (TextView) findViewById(R.id.ikama_magreb);
            TextView isha_ikama_txt = (TextView) findViewById(R.id.ikama_isha);

            // Get Announce and message for tv screen
            announce_pref = myPrefs.getBoolean("announce_pref", false);
            int announce_prefInt = announce_pref ? 1 : 0;

            // When the user has not set an announcement text, the default is the app's own
            // masjidAnnonce string resource.
            txt_Announce_pref = myPrefs.getString("text_Announce_pref", getString(R.string.masjidAnnonce));

            announce_pref_list = myPrefs.getBoolean("announce_pref_list", false);
            int announce_pref_listInt = announce_pref_list ? 1 : 0;

            txt_Announce_pref_list = myPrefs.getString("txt_Announce_pref_list", "1");

            enable_Announce_day_pref = myPrefs.getBoolean("enable_Announce_day_pref", false);
            int enable_Announce_day_prefInt = enable_Announce_day_pref ? 1 : 0;

            event_Announce_pref = myPrefs.getString("event_Announce_pref", "1");
            day_Announce_pref = myPrefs.getString("day_Announce_pref", "1");
            enable_Announce_time_pref = myPrefs.getBoolean("enable_Announce_time_pref", false);
            int enable_declaration_time_prefInt = enable_Announce_time_pref ? 1 : 0;

            time_Announce_pref = myPrefs.getString("time_Announce_pref", "06:30");

            timeOne_Announce_pref = myPrefs.getString("timeOne_Announce_pref", "1");

            //  Zakat Fitr

            enable_Announce_zakat_pref = myPrefs.getBoolean("enable_Announce_zakat_pref", false);
            int text_Announce_zakat_prefInt = enable_Announce_zakat_pref ? 1 : 0;

            text_Announce_pref_zakat = myPrefs.getString("text_Announce_pref_zakat", "قيمة زكاة الفطر 2 دينار ");
            // The clicked announcement index is read from the "Default" file, not the default
            // preferences, and it starts at 1.
            clickedAnnounce = getSharedPreferences("Default", Context.MODE_PRIVATE).getInt("announce", 1);

            show_hide_screen = myPrefs.getBoolean("show_hide_screen", false);
            int show_hide_screenInt = show_hide_screen ? 1 : 0;
            time_in_black_screen = myPrefs.getBoolean("time_in_black_screen", true);
            int time_in_black_screenInt = time_in_black_screen ? 1 : 0;

            // Each min default is larger than its max default, for example Sobih 60 and 20, and
            // the values are sent exactly as stored.
            int minSobih  = myPrefs.getInt("minSobih", 60);
            int maxSobih  = myPrefs.getInt("maxSobih", 20);
            int minDhor  = myPrefs.getInt("minDhor", 30);
            int maxDhor  = myPrefs.getInt("maxDhor", 20);
            int minAsr  = myPrefs.getInt("minAsr", 30);
            int maxAsr  = myPrefs.getInt("maxAsr", 20);
            int minMagreb  = myPrefs.getInt("minMagreb", 30);
            int maxMagreb  = myPrefs.getInt("maxMagreb", 20);
            int minIsha  = myPrefs.getInt("minIsha", 30);
            int maxIsha  = myPrefs.getInt("maxIsha", 20);
            int minJoumou3a  = myPrefs.getInt("minJoumou3a", 60);
            int maxJoumou3a  = myPrefs.getInt("maxJoumou3a", 30);

            syncMaghrebIshaOption = myPrefs.getBoolean("syncMaghrebIshaOption", false);
            int syncMaghrebIshaOptionInt = syncMaghrebIshaOption ? 1 : 0;
            // Both the current and the legacy device id are sent, so the server can relate records
            // stored under either one.
            String androidId = DeviceIdManager.getSecureId(getApplicationContext());
            String oldAndroidId = DeviceIdManager.getLegacyId(getApplicationContext());

            // Parameters are joined with "&&" and the values are appended raw. The order of the
            // parameters does not matter, but every name must match what the server reads.
            HttpPostTask salatyonline = new HttpPostTask("https://mosque-sync.example/online/api/api.php?data_into=mosques&&" +

                    "android_id=" + androidId +
                    "&&old_android_id=" + oldAndroidId +

                    "&&masjid_name=" + masjid +
                    "&&country=" + setting.country +

                    "&&gouvernorate=" + gouvernorate +
                    "&&delegation=" + delegation +
                    "&&positionGovernment=" + setting.positionGovernment +
                    "&&positionDelegation=" + setting.positionDelegation +

                    "&&latitude=" + latitude +
                    "&&longitude=" + longitude +
                    "&&calPrefApp=" + calPrefAppInt +  // int (1 =true & 0=false)
                    "&&calPrefTable=" + calPrefTableInt +   // int (1 =true & 0=false)
                    "&&calPrefCsvMeteo=" + calPrefCsvMeteoInt +   // int (1 =true & 0=false)
                    "&&calPrefCsvAffRel=" + calPrefCsvAffRelInt +   // int (1 =true & 0=false)

                    // athan times
                    "&&sobh=" + sobh_athan_txt.getText() +
                    "&&chrouk=" + chourouk_time_txt.getText() +
                    "&&dhor=" + dhohr_athan_txt.getText() +
                    "&&asr=" + aser_athan_txt.getText() +
                    "&&maghreb=" + maghreb_athan_txt.getText() +
                    "&&isha=" + isha_athan_txt.getText() +

                    // add correction to each prayer

                    "&&sobh_prayer=" + sobhPrayer +
                    "&&dhor_prayer=" + dhohrPrayer +
                    "&&asr_prayer=" + asrPrayer +
                    "&&maghreb_prayer=" + maghribPrayer +
                    "&&isha_prayer=" + ishaPrayer +
                    "&&chourouk_time=" + chouroukTime +

                    // ikama Times

                    "&&sobh_ikama=" + sobhIkama +
                    "&&dhor_ikama=" + dhohrIkama +
                    "&&asr_ikama=" + asrIkama +
                    "&&maghreb_ikama=" + magribIkama +
                    "&&isha_ikama=" + ishaIkama +

                    // get ikama full time

                    "&&sobih_Ikama_Full=" + sobh_ikama_txt.getText() +
                    "&&dhohr_Ikama_Full=" + dhohr_ikama_txt.getText() +
                    "&&asr_Ikama_Full=" + aser_ikama_txt.getText() +
                    "&&magreb_Ikama_Full=" + magreb_ikama_txt.getText() +
                    "&&isha_Ikama_Full=" + isha_ikama_txt.getText() +

                    "&&salatDuration_sobih=" + salat_fajr_duration_pref +  // int
                    "&&salatDuration_dhohr=" + salat_dhohr_duration_pref + // int
                    "&&salatDuration_jumua=" + salat_jumua_duration_pref +  // int
                    "&&salatDuration_asr=" + salat_asr_duration_pref +   // int
                    "&&salatDuration_maghreb=" + salat_maghreb_duration_pref +  //  int
                    "&&salatDuration_isha=" + salat_isha_duration_pref + // int

                    "&&syncSobihOption=" + syncSobihOption +   //  int (1 =true & 0=false)
                    "&&preferenceSobihValue=" + preferenceSobihValue +
                    "&&syncDhohrOption=" + syncDhohrOption +   //  int (1 =true & 0=false)
                    "&&preferenceDhohrValue=" + preferenceDhohrValue +   // string

                    "&&syncDhohrAsrOptionAthan=" + syncDhohrAsrOption_athan +   //  int (1 =true & 0=false)
                    "&&preferenceDhohrAsrValueAthan=" + dhohr_asr_key_athan +   // int
                    "&&syncDhohrAsrOption=" + syncDhohrAsrOption_ikama +   //  int (1 =true & 0=false)
                    "&&preferenceDhohrAsrValue=" + dhohr_asr_key_ikama +   // int

                    "&&syncJumuaDhohrOption=" + syncJumuaDhohrOption +   // int
                    "&&syncNextJumuaDhohrOption=" + syncNextJumuaDhohrOption + // int

                    "&&syncMaghrebOption=" + syncMaghrebOption +   //  int (1 =true & 0=false)
                    "&&preferenceMaghrebValue=" + preferenceMaghrebValue +   // string

                    "&&syncIshaOption=" + syncIshaOption +   //  int (1 =true & 0=false)
                    "&&preferenceIshaValue=" + preferenceIshaValue + // String
                    "&&gerorgionDate=" + gerorgionDate + // string
                    "&&hijriDate=" + hijriDate + // string
                    "&&myPrefsHijri=" + myPrefsHijri + // string  Hijri adjust  option
                    "&&sobih_name=" + sobih_name +   // string
                    "&&background_id=" + theme + // int
                    "&&backgroundAthkar_id=" + themeAthkar + // int
                    "&&time_12=" + time_12Int + // int for 12 hour format
                    "&&time_24=" + time_24Int + // int for 24 hour format

                    // Joumou3a
                    "&&jumua_enabled=" + jumua_enabled + // int (1 =true & 0=false)
                    "&&joumua=" + joumou3a + // string
                    "&&joumou3a_pref_cancel_all=" + joumou3a_pref_cancel_allInt + // int (1 =true & 0=false)
                    "&&joumou3a_black_screen=" + joumou3a_black_screenInt + // int (1 =true & 0=false)

                    // Ikama

                    "&&ikama_tite_sound=" + ikama_tite_soundInt + // int (1 =true & 0=false)
                    "&&list_preference_ikama_alarm_type=" + IkamaAlarm_Len + // int
                    "&&ikama_tite_sound_60=" + ikama_tite_sound_60Int + // int (1 =true & 0=false)
                    "&&ikama_black_screen=" + ikama_black_screenInt + // int (1 =true & 0=false)
                    "&&time_in_black_screen_ikama=" + time_in_black_screen_ikamaInt + // int (1 =true & 0=false)
                    "&&ikama_cancel_pref=" + ikama_cancel_prefInt + // int (1 =true & 0=false)

                    // Adhkar
                    "&&athkarOption=" + athkar_pref_Int +    // int (1 =true & 0=false)
                    "&&athkarAthanOption=" + athkarAthan_pref_Int +   // int (1 =true & 0=false)
                    "&&athkarAfterSalatOption=" + athkarAfterSalat_pref_Int +    // int (1 =true & 0=false)
                    "&&athkarAfterSalatDuration=" + athkar_after_salat_duration +  // int
                    "&&timeBetweenAthkarAfterSalat=" + timeBetweenAthkarAfterSalat +  // int

                    "&&enable_TimeNextPrayerAthkar_pref=" + enable_TimeNextPrayerAthkar_pref +      // int (1 =true & 0=false)
                    "&&enable_PrayersAthkar_pref=" + enable_PrayersAthkar_pref_Int +      // int (1 =true & 0=false)

                    "&&enable_TimeNextPrayerMinutes_pref=" + enable_TimeNextPrayerMinutes_pref +      // int (1 =true & 0=false)
                    "&&counter_cancel_pref=" + counter_cancel_pref +      // int (1 =true & 0=false)
                    "&&athkar_out_salat_pref_announce=" + athkar_out_salat_pref_announceInt +    // int (1 =true & 0=false)
                    "&&Bigathkar_between_salates_pref=" + Bigathkar_between_salates_pref_int +   // int (1 =true & 0=false)
                    "&&BigtimeBetweenAthkar=" + BigtimeBetweenAthkar +      // int
                    "&&enable_PrayersBigAthkar_pref=" + enable_PrayersAthkar_pref_IntBig +   // int (1 =true & 0=false)

                    "&&athan_tite_sound=" + athan_tite_sound_Int + // int (1 =true & 0=false)
                    "&&athan_sound=" + athan_sound_Int + // int (1 =true & 0=false)
                    "&&athanDuration=" + athanDuration +
                    "&&IkamaFull=" + IkamaFullInt +
                    "&&IkamaFullMinutes=" + IkamaFullMinutesInt +
                    "&&morning_evening_pref=" + morning_eveningInt +
                    "&&janazaInt=" + janazaInt +
                    "&&colorActive=" + colorActive +
                    "&&weather=" + weather_pref_Int +
                    "&&temp=" + FetchWeatherTask.temp +  //  String
                    "&&icon=" + FetchWeatherTask.icon +
                    "&&online_pref=" + onlinePrefInt +  //  online_pref val 0 false or 1 is true

                    "&&fontPref=" + fontPref +  //  String
                    "&&fontPrefBigAthkar=" + fontPrefBigAthkar +  //  String
                    "&&imsaakOptionInt=" + imsaakOptionInt +
                    "&&imsaak_pref_timeInt=" + imsaak_pref_timeInt +
                    "&&aidOptionInt=" + aid_prefInt +
                    "&&aidTime=" + aidTime +

                    "&&announce_pref=" + announce_prefInt +
                    "&&txt_Announce_pref=" + txt_Announce_pref +
                    "&&announce_pref_list=" + announce_pref_listInt +
                    "&&txt_Announce_pref_list=" + txt_Announce_pref_list +

                    "&&enable_Announce_day_pref=" + enable_Announce_day_prefInt +
                    "&&event_Announce_pref=" + event_Announce_pref +
                    "&&day_Announce_pref=" + day_Announce_pref +

                    "&&enable_Announce_time_pref=" + enable_declaration_time_prefInt +
                    "&&time_Announce_pref=" + time_Announce_pref +
                    "&&timeOne_Announce_pref=" + timeOne_Announce_pref +

                    "&&enable_Announce_zakat_pref=" + text_Announce_zakat_prefInt +
                    "&&text_Announce_pref_zakat=" + text_Announce_pref_zakat +
                    "&&clickedAnnounce=" + clickedAnnounce +
                    "&&Ramadancountdown_pref=" + Ramadancountdown_pref + // int (1 =true & 0=false)

                    "&&FixAthanDhohrOption=" + FixAthanDhohrOption + // int (1 =true & 0=false)
                    "&&dhorAthan=" + dhohrIkaData + // String
                    "&&syncMaghrebIshaOption=" + syncMaghrebIshaOptionInt + // int
                    "&&maghreb_isha_key_athan=" + maghreb_isha_key_athan + // String
                    "&&show_hide_screen=" + show_hide_screenInt + // int (1 =true & 0=false)
                    "&&time_in_black_screen=" + time_in_black_screenInt + // int (1 =true & 0=false)


                    "&&Duration_minSobih=" + minSobih + // int 
                    "&&Duration_maxSobih=" + maxSobih + // int 
                    "&&Duration_minDhor=" + minDhor + // int 
                    "&&Duration_maxDhor=" + maxDhor + // int 
                    "&&Duration_minAsr=" + minAsr + // int 
                    "&&Duration_maxAsr=" + maxAsr + // int 
                    "&&Duration_minMagreb=" + minMagreb + // int 
                    "&&Duration_maxMagreb=" + maxMagreb + // int 
                    "&&Duration_minIsha=" + minIsha + // int 
                    "&&Duration_maxIsha=" + maxIsha + // int 
                    "&&Duration_minJoumou3a=" + minJoumou3a + // int 
                    "&&Duration_maxJoumou3a=" + maxJoumou3a + // int 


                    // device Type

                    "&&isAndroidTvInt=" + isAndroidTvInt +   //  int (1 =true & 0=false)
                    "&&isBoxAndoidInt=" + isBoxAndoidInt +    //  int (1 =true & 0=false)
                    "&&isMobileTabletInt=" + isMobileTablet +   //  int (1 =true & 0=false)
                    "&&isOnline=1&&isActive=0"

            );
            // The request is started here and does not block. The device info request below is
            // sent whether or not this one succeeds.
            salatyonline.execute();

            // This second request carries Build fields together with a fixed version code, version
            // name and application id. Those literals have to be edited by hand whenever the app
            // version changes.
            HttpPostTask app_device_info = new HttpPostTask(
                    "https://mosque-sync.example/online/api/api.php?data_into=deviceInfo&&" +
                            "android_id=" + androidId +
                            "&&old_android_id=" + oldAndroidId +
                            "&&device_name=" + Build.MANUFACTURER + " " + Build.MODEL + // Device name
                            "&&model=" + Build.MODEL + // Model
                            "&&manufacturer=" + Build.MANUFACTURER + // Manufacturer
                            "&&board=" + Build.BOARD + // Board
                            "&&device_codename=" + Build.DEVICE + // Device codename
                            "&&brand=" + Build.BRAND + // Brand
                            "&&product=" + Build.PRODUCT + // Product
                            "&&display=" + Build.DISPLAY + // Display
                            "&&fingerprint=" + Build.FINGERPRINT + // Fingerprint
                            "&&serial=" + Build.SERIAL + // Serial
                            "&&build_id=" + Build.ID + // Build id
                            "&&build_type=" + Build.TYPE + // Build type
                            "&&build_user=" + Build.USER + // Build user
                            "&&version_code=20260226" + //  Version code
                            "&&version_name=3.3.22" + // Version name
                            "&&application_id=com.talralix.salaty_tv" + // Application id
                            "&&sdk_int=" + Build.VERSION.SDK_INT + // SDK_INT
                            "&&version_release=" + Build.VERSION.RELEASE + // Android version
                            "&&isAndroidTvInt=" + isAndroidTvInt +   //  int (1 =true & 0=false)
                            "&&isBoxAndoidInt=" + isBoxAndoidInt +    //  int (1 =true & 0=false)
                            "&&isMobileTabletInt=" + isMobileTablet   //  int (1 =true & 0=false)
            );
            app_device_info.execute();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // This is reached only when both requests were started without an exception, so a failed
        // attempt leaves the flag set.
        isFirstTimeOnline = false ; // reset after sending
    }


    /**
     * Obtenir les prayer time de la CSV.
     * @param datesearched date of the row to look up
     */
    public void getPrayerTimesCSVMETEO(String datesearched) throws IOException {
        // The country is also written to the shared setting field, so the other code that reads
        // setting.country sees the value used for this lookup.
        setting.country = this.getSharedPreferences("country", Context.MODE_PRIVATE)
                .getString("country", "country");
        Log.d("CSVDateSearch", "stored country  " + setting.country);

        String storedgovernment = this.getSharedPreferences("government", Context.MODE_PRIVATE)
                .getString("government", "government");
        Log.d("CSVDateSearch", "stored government  " + storedgovernment);

        String storeddelegation = this.getSharedPreferences("delegation", Context.MODE_PRIVATE)
                .getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + storeddelegation);
        Log.d("CSVDateSearch", "currentYear  " + currentYear);


        Log.d("CSVDateSearch", "currentYear  " + currentYear);

        // The asset path is built from three stored preferences. If any of them is unset, the
        // lookup uses its key name as a literal path segment and open throws an IOException, so
        // the file is found only after all three have been chosen.
        InputStreamReader stream = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/"+setting.country+"/oetemDel/"+storedgovernment+"/"+storeddelegation+"/"+storeddelegation+".csv"));


        BufferedReader reader = new BufferedReader(stream);

        // RFC 4180 means comma-separated cells with double-quote escaping. The first line is taken
        // as the header that supplies the names used in record.get.
        CSVFormat csvFormat = CSVFormat.RFC4180.withFirstRecordAsHeader();
        // The parser and reader are never closed in this method. Every match is still processed
        // because iteration runs to the end of the file.
        CSVParser parser = new CSVParser(reader, csvFormat);

        String fajrffinal = null;
        String duhrrfinal = null;
        String asserfinal = null;
        String maghribfinal = null;
        String ishafinal = null;
        String leverfinal = null;
        String datefinal = null;

        int fajrtimeH;
        int fajrtimeM;


        int levertimeH;
        int levertimeM;


        int duhrtimeH;
        int duhrtimeM;


        int asertimeH;
        int asertimeM;


        int maghribtimeH;
        int maghribtimeM;


        int ishatimeH;
        int ishatimeM;


        // The whole file is scanned and iteration does not stop at the first match, so the cost
        // grows with the number of rows in the file.
        for (CSVRecord record : parser) {

                String valeurDate;

                // Any cell of the row that equals the searched value selects the row, not only the
                // Date column, so an hour or minute cell that happens to equal the string also
                // matches. If several rows match, the last one processed wins, because each match
                // replaces the list.
                for (String nextvaleur : record) {
                    if (nextvaleur.contentEquals(datesearched)) {
                        valeurDate = record.get("Date");

                        // The Date cell is only used in the log line below and is not returned.
                        datefinal = ApplicationUtils.cleanTime(valeurDate);

                        // The column names come from the first record, which is used as the
                        // header. A renamed or missing column makes record.get throw
                        // IllegalArgumentException.
                        String valeurFajrH = record.get("sobhH");
                        valeurFajrH = ApplicationUtils.cleanTime(valeurFajrH);


                        String valeurFajrM = record.get("sobhM");
                        valeurFajrM = ApplicationUtils.cleanTime(valeurFajrM);


                        String valeurLeverH = record.get("leverH");
                        valeurLeverH = ApplicationUtils.cleanTime(valeurLeverH);


                        String valeurLeverM = record.get("leverM");
                        valeurLeverM = ApplicationUtils.cleanTime(valeurLeverM);

                        String valeurDuhrH = record.get("dohrH");
                        valeurDuhrH = ApplicationUtils.cleanTime(valeurDuhrH);

                        String valeurDuhrM = record.get("dohrM");
                        valeurDuhrM = ApplicationUtils.cleanTime(valeurDuhrM);

                        String valeurAserH = record.get("aserH");
                        valeurAserH = ApplicationUtils.cleanTime(valeurAserH);

                        String valeurAserM = record.get("aserM");
                        valeurAserM = ApplicationUtils.cleanTime(valeurAserM);

                        String valeurMaghribH = record.get("magrebH");
                        valeurMaghribH = ApplicationUtils.cleanTime(valeurMaghribH);

                        String valeurMaghribM = record.get("magrebM");
                        valeurMaghribM = ApplicationUtils.cleanTime(valeurMaghribM);

                        String valeurIcheH = record.get("ichaH");
                        valeurIcheH = ApplicationUtils.cleanTime(valeurIcheH);

                        String valeurIcheM = record.get("ichaM");
                        valeurIcheM = ApplicationUtils.cleanTime(valeurIcheM);

                        // Each parse throws NumberFormatException if the cleaned cell is not an
                        // integer. That aborts the whole lookup, and the list is left as it was
                        // before.
                        fajrtimeH = Integer.parseInt(valeurFajrH);
                        fajrtimeM = Integer.parseInt(valeurFajrM);

                        levertimeH = Integer.parseInt(valeurLeverH);
                        levertimeM = Integer.parseInt(valeurLeverM);

                        duhrtimeH = Integer.parseInt(valeurDuhrH);
                        duhrtimeM = Integer.parseInt(valeurDuhrM);

                        asertimeH = Integer.parseInt(valeurAserH);
                        asertimeM = Integer.parseInt(valeurAserM);

                        maghribtimeH = Integer.parseInt(valeurMaghribH);
                        maghribtimeM = Integer.parseInt(valeurMaghribM);

                        ishatimeH = Integer.parseInt(valeurIcheH);
                        ishatimeM = Integer.parseInt(valeurIcheM);


                        // Each part is zero-padded to two digits. For example, hour 5 and minute 7
                        // become "05:07", and 13 and 45 become "13:45". Values are not checked
                        // against the 0–23 or 0–59 ranges.
                        fajrffinal = String.format(Locale.FRANCE, "%02d", fajrtimeH);
                        fajrffinal += ":";
                        fajrffinal += String.format(Locale.FRANCE, "%02d", fajrtimeM);


                        leverfinal = String.format(Locale.FRANCE, "%02d", levertimeH);
                        leverfinal += ":";
                        leverfinal += String.format(Locale.FRANCE, "%02d", levertimeM);


                        duhrrfinal = String.format(Locale.FRANCE, "%02d", duhrtimeH);
                        duhrrfinal += ":";
                        duhrrfinal += String.format(Locale.FRANCE, "%02d", duhrtimeM);


                        asserfinal = String.format(Locale.FRANCE, "%02d", asertimeH);
                        asserfinal += ":";
                        asserfinal += String.format(Locale.FRANCE, "%02d", asertimeM);


                        maghribfinal = String.format(Locale.FRANCE, "%02d", maghribtimeH);
                        maghribfinal += ":";
                        maghribfinal += String.format(Locale.FRANCE, "%02d", maghribtimeM);


                        ishafinal = String.format(Locale.FRANCE, "%02d", ishatimeH);
                        ishafinal += ":";
                        ishafinal += String.format(Locale.FRANCE, "%02d", ishatimeM);

                        // The list is only replaced when a matching row is found
                        prayerTimesCsv = new ArrayList<String>();


                        // The order is fixed at fajr, dhuhr, asr, maghrib, isha and then lever at
                        // index 5. Readers index into this list by position, so inserting or
                        // reordering entries shifts every reader.
                        prayerTimesCsv.add(fajrffinal);
                        prayerTimesCsv.add(duhrrfinal);
                        prayerTimesCsv.add(asserfinal);
                        prayerTimesCsv.add(maghribfinal);
                        prayerTimesCsv.add(ishafinal);
                        prayerTimesCsv.add(leverfinal);
                        Log.d("CSVDateSearch", "values today : " + datefinal + " " + fajrffinal + "||" + duhrrfinal + "||" + asserfinal + "||" + maghribfinal + "||" + ishafinal + "||" + leverfinal);

                    }

                }


        }


    }

    /**
     * Obtenir les prayer time de la CSV.
     * @param datesearchedTomorrow date of the row to look up
     */
    public void getPrayerTimesCSVMETEOTomorrow(String datesearchedTomorrow) throws IOException {
        setting.country = this.getSharedPreferences("country", Context.MODE_PRIVATE)
                .getString("country", "country");
        Log.d("CSVDateSearch", "stored country  " + setting.country);

        String storedgovernment = this.getSharedPreferences("government", Context.MODE_PRIVATE)
                .getString("government", "government");
        Log.d("CSVDateSearch", "stored government  " + storedgovernment);

        String storeddelegation = this.getSharedPreferences("delegation", Context.MODE_PRIVATE)
                .getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + storeddelegation);
        Log.d("CSVDateSearch", "currentYear  " + currentYear);



        Log.d("CSVDateSearch", "currentYear  " + currentYear);

        InputStreamReader stream = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/"+setting.country+"/oetemDel/"+storedgovernment+"/"+storeddelegation+"/"+storeddelegation+".csv"));


        BufferedReader reader = new BufferedReader(stream);

        CSVFormat csvFormat = CSVFormat.RFC4180.withFirstRecordAsHeader();
        CSVParser parser = new CSVParser(reader, csvFormat);

        String fajrffinal = null;
        String duhrrfinal = null;
        String asserfinal = null;
        String maghribfinal = null;
        String ishafinal = null;
        String leverfinal = null;
        String datefinal = null;

        int fajrtimeH;
        int fajrtimeM;


        int levertimeH;
        int levertimeM;


        int duhrtimeH;
        int duhrtimeM;


        int asertimeH;
        int asertimeM;


        int maghribtimeH;
        int maghribtimeM;


        int ishatimeH;
        int ishatimeM;


        for (CSVRecord record : parser) {

            String valeurDate;

            for (String nextvaleur : record) {
                // The match is tested against every cell of the record, not only the Date column.
                if (nextvaleur.contentEquals(datesearchedTomorrow)) {
                    valeurDate = record.get("Date");

                    datefinal = ApplicationUtils.cleanTime(valeurDate);
                    String valeurFajrH = record.get("sobhH");
                    valeurFajrH = ApplicationUtils.cleanTime(valeurFajrH);

                    String valeurFajrM = record.get("sobhM");
                    valeurFajrM = ApplicationUtils.cleanTime(valeurFajrM);

                    String valeurLeverH = record.get("leverH");
                    valeurLeverH = ApplicationUtils.cleanTime(valeurLeverH);

                    String valeurLeverM = record.get("leverM");
                    valeurLeverM = ApplicationUtils.cleanTime(valeurLeverM);

                    String valeurDuhrH = record.get("dohrH");
                    valeurDuhrH = ApplicationUtils.cleanTime(valeurDuhrH);

                    String valeurDuhrM = record.get("dohrM");
                    valeurDuhrM = ApplicationUtils.cleanTime(valeurDuhrM);

                    String valeurAserH = record.get("aserH");
                    valeurAserH = ApplicationUtils.cleanTime(valeurAserH);

                    String valeurAserM = record.get("aserM");
                    valeurAserM = ApplicationUtils.cleanTime(valeurAserM);

                    String valeurMaghribH = record.get("magrebH");
                    valeurMaghribH = ApplicationUtils.cleanTime(valeurMaghribH);

                    String valeurMaghribM = record.get("magrebM");
                    valeurMaghribM = ApplicationUtils.cleanTime(valeurMaghribM);

                    String valeurIcheH = record.get("ichaH");
                    valeurIcheH = ApplicationUtils.cleanTime(valeurIcheH);

                    String valeurIcheM = record.get("ichaM");
                    valeurIcheM = ApplicationUtils.cleanTime(valeurIcheM);

                    fajrtimeH = Integer.parseInt(valeurFajrH);
                    fajrtimeM = Integer.parseInt(valeurFajrM);

                    levertimeH = Integer.parseInt(valeurLeverH);
                    levertimeM = Integer.parseInt(valeurLeverM);

                    duhrtimeH = Integer.parseInt(valeurDuhrH);
                    duhrtimeM = Integer.parseInt(valeurDuhrM);

                    asertimeH = Integer.parseInt(valeurAserH);
                    asertimeM = Integer.parseInt(valeurAserM);

                    maghribtimeH = Integer.parseInt(valeurMaghribH);
                    maghribtimeM = Integer.parseInt(valeurMaghribM);

                    ishatimeH = Integer.parseInt(valeurIcheH);
                    ishatimeM = Integer.parseInt(valeurIcheM);


                    fajrffinal = String.format(Locale.FRANCE, "%02d", fajrtimeH);
                    fajrffinal += ":";
                    fajrffinal += String.format(Locale.FRANCE, "%02d", fajrtimeM);


                    leverfinal = String.format(Locale.FRANCE, "%02d", levertimeH);
                    leverfinal += ":";
                    leverfinal += String.format(Locale.FRANCE, "%02d", levertimeM);


                    duhrrfinal = String.format(Locale.FRANCE, "%02d", duhrtimeH);
                    duhrrfinal += ":";
                    duhrrfinal += String.format(Locale.FRANCE, "%02d", duhrtimeM);


                    asserfinal = String.format(Locale.FRANCE, "%02d", asertimeH);
                    asserfinal += ":";
                    asserfinal += String.format(Locale.FRANCE, "%02d", asertimeM);


                    maghribfinal = String.format(Locale.FRANCE, "%02d", maghribtimeH);
                    maghribfinal += ":";
                    maghribfinal += String.format(Locale.FRANCE, "%02d", maghribtimeM);


                    ishafinal = String.format(Locale.FRANCE, "%02d", ishatimeH);
                    ishafinal += ":";
                    ishafinal += String.format(Locale.FRANCE, "%02d", ishatimeM);

                    // The list is replaced only when a match is found, so a missing date keeps the
                    // earlier contents, or null.
                    prayerTimesCsvTomorrow = new ArrayList<String>();


                    // Same fixed order as prayerTimesCsv, with lever last at index 5.
                    prayerTimesCsvTomorrow.add(fajrffinal);
                    prayerTimesCsvTomorrow.add(duhrrfinal);
                    prayerTimesCsvTomorrow.add(asserfinal);
                    prayerTimesCsvTomorrow.add(maghribfinal);
                    prayerTimesCsvTomorrow.add(ishafinal);
                    prayerTimesCsvTomorrow.add(leverfinal);
                    Log.d("CSVDateSearch", "values tomorrow: " + datefinal + " " + fajrffinal + "||" + duhrrfinal + "||" + asserfinal + "||" + maghribfinal + "||" + ishafinal + "||" + leverfinal);

                }

            }


        }


    }

    /**
     * Obtenir les prayer time de la CSV pour le prochain vendredi.
     * @param dataaaa date of the row to look up
     */
    public void getPrayerTimesCSVMETEONextJumou3a(String dataaaa) throws IOException {
        setting.country = this.getSharedPreferences("country", Context.MODE_PRIVATE)
                .getString("country", "country");
        Log.d("CSVDateSearch", "stored country  " + setting.country);

        String storedgovernment = this.getSharedPreferences("government", Context.MODE_PRIVATE)
                .getString("government", "government");
        Log.d("CSVDateSearch", "stored government  " + storedgovernment);

        String storeddelegation = this.getSharedPreferences("delegation", Context.MODE_PRIVATE)
                .getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + storeddelegation);
        Log.d("CSVDateSearch", "currentYear  " + currentYear);

        Log.d("CSVDateSearch", "currentYear  " + currentYear);

        InputStreamReader stream = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/"+setting.country+"/oetemDel/"+storedgovernment+"/"+storeddelegation+"/"+storeddelegation+".csv"));


        BufferedReader reader = new BufferedReader(stream);

        CSVFormat csvFormat = CSVFormat.RFC4180.withFirstRecordAsHeader();
        CSVParser parser = new CSVParser(reader, csvFormat);

        String fajrffinal = null;
        String duhrrfinal = null;
        String asserfinal = null;
        String maghribfinal = null;
        String ishafinal = null;
        String leverfinal = null;
        String datefinal = null;


        int fajrtimeH;
        int fajrtimeM;


        int levertimeH;
        int levertimeM;


        int duhrtimeH;
        int duhrtimeM;


        int asertimeH;
        int asertimeM;


        int maghribtimeH;
        int maghribtimeM;


        int ishatimeH;
        int ishatimeM;


        for (CSVRecord record : parser) {

            String valeurDate;

            for (String nextvaleur : record) {
                // Any cell equal to the argument selects the row, and the last matching row wins.
                if (nextvaleur.contentEquals(dataaaa)) {
                    valeurDate = record.get("Date");

                    datefinal = ApplicationUtils.cleanTime(valeurDate);
                    String valeurFajrH = record.get("sobhH");
                    valeurFajrH = ApplicationUtils.cleanTime(valeurFajrH);


                    String valeurFajrM = record.get("sobhM");
                    valeurFajrM = ApplicationUtils.cleanTime(valeurFajrM);


                    String valeurLeverH = record.get("leverH");
                    valeurLeverH = ApplicationUtils.cleanTime(valeurLeverH);


                    String valeurLeverM = record.get("leverM");
                    valeurLeverM = ApplicationUtils.cleanTime(valeurLeverM);

                    String valeurDuhrH = record.get("dohrH");
                    valeurDuhrH = ApplicationUtils.cleanTime(valeurDuhrH);

                    String valeurDuhrM = record.get("dohrM");
                    valeurDuhrM = ApplicationUtils.cleanTime(valeurDuhrM);

                    String valeurAserH = record.get("aserH");
                    valeurAserH = ApplicationUtils.cleanTime(valeurAserH);

                    String valeurAserM = record.get("aserM");
                    valeurAserM = ApplicationUtils.cleanTime(valeurAserM);

                    String valeurMaghribH = record.get("magrebH");
                    valeurMaghribH = ApplicationUtils.cleanTime(valeurMaghribH);

                    String valeurMaghribM = record.get("magrebM");
                    valeurMaghribM = ApplicationUtils.cleanTime(valeurMaghribM);

                    String valeurIcheH = record.get("ichaH");
                    valeurIcheH = ApplicationUtils.cleanTime(valeurIcheH);

                    String valeurIcheM = record.get("ichaM");
                    valeurIcheM = ApplicationUtils.cleanTime(valeurIcheM);

                    fajrtimeH = Integer.parseInt(valeurFajrH);
                    fajrtimeM = Integer.parseInt(valeurFajrM);

                    levertimeH = Integer.parseInt(valeurLeverH);
                    levertimeM = Integer.parseInt(valeurLeverM);

                    duhrtimeH = Integer.parseInt(valeurDuhrH);
                    duhrtimeM = Integer.parseInt(valeurDuhrM);

                    asertimeH = Integer.parseInt(valeurAserH);
                    asertimeM = Integer.parseInt(valeurAserM);

                    maghribtimeH = Integer.parseInt(valeurMaghribH);
                    maghribtimeM = Integer.parseInt(valeurMaghribM);

                    ishatimeH = Integer.parseInt(valeurIcheH);
                    ishatimeM = Integer.parseInt(valeurIcheM);


                    fajrffinal = String.format(Locale.FRANCE, "%02d", fajrtimeH);
                    fajrffinal += ":";
                    fajrffinal += String.format(Locale.FRANCE, "%02d", fajrtimeM);


                    leverfinal = String.format(Locale.FRANCE, "%02d", levertimeH);
                    leverfinal += ":";
                    leverfinal += String.format(Locale.FRANCE, "%02d", levertimeM);


                    duhrrfinal = String.format(Locale.FRANCE, "%02d", duhrtimeH);
                    duhrrfinal += ":";
                    duhrrfinal += String.format(Locale.FRANCE, "%02d", duhrtimeM);


                    asserfinal = String.format(Locale.FRANCE, "%02d", asertimeH);
                    asserfinal += ":";
                    asserfinal += String.format(Locale.FRANCE, "%02d", asertimeM);


                    maghribfinal = String.format(Locale.FRANCE, "%02d", maghribtimeH);
                    maghribfinal += ":";
                    maghribfinal += String.format(Locale.FRANCE, "%02d", maghribtimeM);


                    ishafinal = String.format(Locale.FRANCE, "%02d", ishatimeH);
                    ishafinal += ":";
                    ishafinal += String.format(Locale.FRANCE, "%02d", ishatimeM);

                    // The list is replaced only on a match. Without one, it keeps its earlier
                    // contents, or null.
                    prayerTimesCsvNextjoumou3a = new ArrayList<String>();


                    // Same fixed order as the other two lists, with lever at index 5.
                    prayerTimesCsvNextjoumou3a.add(fajrffinal);
                    prayerTimesCsvNextjoumou3a.add(duhrrfinal);
                    prayerTimesCsvNextjoumou3a.add(asserfinal);
                    prayerTimesCsvNextjoumou3a.add(maghribfinal);
                    prayerTimesCsvNextjoumou3a.add(ishafinal);
                    prayerTimesCsvNextjoumou3a.add(leverfinal);
                    Log.d("CSVDateSearch", "values tomorrow: " + datefinal + " " + fajrffinal + "||" + duhrrfinal + "||" + asserfinal + "||" + maghribfinal + "||" + ishafinal + "||" + leverfinal);

                }

            }


        }


    }

    /**
     * Looks up today's prayer times from the CSV for the stored country and region and stores them
     * in prayerTimesCsv. A record is chosen when any of its cells equals time exactly. If no
     * record matches, prayerTimesCsv keeps whatever it held before.
     */
    public void getPrayerTimesCSVAffRel(String time) throws IOException {

        String gouv;
        String deleg;
        int delegExists = 0;

        // Each preference falls back to its own key name when nothing is stored, so an unset
        // location yields a name like "country" rather than null.
        setting.country = getSharedPreferences("country", MODE_PRIVATE).getString("country", "country");
        Log.d("CSVDateSearch", "stored country  " + setting.country);

        gouv = getSharedPreferences("government", MODE_PRIVATE).getString("government", "government");
        Log.d("CSVDateSearch", "stored government  " + gouv);

        deleg = getSharedPreferences("delegation", MODE_PRIVATE).getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + deleg);

        Log.d("CSVDateSearch", "HijriYear  " + HijriYear);

        // fetching the delegations array
        String[] awliyaMWR = this.getResources().getStringArray(R.array.الولايات_وزارة_الشؤون_الدينية);

        // check whether the stored delegation is listed in the array
        for (String mosqS1 : awliyaMWR) {
            // contentEquals is an exact, case-sensitive comparison. A delegation that differs only
            // in case or spacing counts as not listed, and the code then falls back to the
            // governorate path.
            if (mosqS1.contentEquals(deleg)) {
                // This is only a flag. Later matches leave it at 1, and it is only read for
                // Tunisia, to choose between a delegation file and a governorate file.
                delegExists = 1;
            }

        }

        Log.d("CSVDateSearch", "HijriYear  " + HijriYear);
        Log.d("CSVDateSearch", "currentYear  " + currentYear);

        CSVParser parser;

        File newSalatyDir = getSalatyDirectory();
        // Oman, Saudi Arabia and Egypt keep one file per governorate, Qatar keeps a single file
        // named after the country, and every other country uses one file per delegation. The asset
        // paths below use the same naming, so the two places must change together.
        String fileName = Objects.equals(setting.country,  getString(R.string.oman)) ||
                Objects.equals(setting.country,  getString(R.string.saudi)) ||
                Objects.equals(setting.country,  getString(R.string.egypte)) ?
                newSalatyDir.getAbsolutePath() + "/affaireRel/" + gouv + ".csv" :
                Objects.equals(setting.country,  getString(R.string.qatar)) ?
                        newSalatyDir.getAbsolutePath() + "/affaireRel/" + setting.country + ".csv" :
                        newSalatyDir.getAbsolutePath() + "/affaireRel/" + deleg + ".csv";

        File file = new File(fileName);
        InputStreamReader inputStream = null;


        // A file in the local affaireRel directory takes priority over the bundled assets. This
        // lets a downloaded CSV replace the shipped one for the same location.
        if (file.exists() && !file.isDirectory()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                inputStream = new InputStreamReader(fileInputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (delegExists != 0
                && Objects.equals(setting.country,  getString(R.string.tunisia))) {

            String line;

            line = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    gouv +
                    "/" +
                    deleg +
                    "/" +
                    deleg +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line));

        } else if (delegExists == 0
                && Objects.equals(setting.country,  getString(R.string.tunisia))) {
            String line;

            line = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    gouv +
                    "/" +
                    gouv +
                    "/" +
                    gouv +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line));

        } else if (Objects.equals(setting.country, getString(R.string.algerie))) {

            String line2;

            line2 = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    gouv +
                    "/" +
                    deleg +
                    "/" +
                    deleg +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line2));

        } else if (Objects.equals(setting.country, getString(R.string.oman))) {

            String line2;

            line2 = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    gouv +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line2));

        } else if (Objects.equals(setting.country, getString(R.string.saudi))) {

            String line2;

            line2 = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    gouv +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line2));

        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {

            String line2;

            line2 = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    setting.country +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line2));


        } else if (Objects.equals(setting.country, getString(R.string.egypte))) {

            String line2;

            line2 = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    gouv +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line2));

        }


        // The first row is taken as the header, so the columns read below are looked up by name.
        // Each country's files must use the header names its branch expects.
        parser = new CSVParser(new BufferedReader(inputStream), CSVFormat.RFC4180.withFirstRecordAsHeader());
        for (CSVRecord csvRecord : parser) {

            // Every column is compared with time, not only the date column. Any other cell holding
            // the same text would also select that record.
            for (String value : csvRecord) {

                // Each matching record builds a fresh list. If several rows match, the last one
                // read wins.
                if (value.contentEquals(time)) {

                    if (Objects.equals(setting.country, getString(R.string.tunisia))) {

                        // The Tunisian files use their own column names, and they have no sunrise
                        // column.
                        String idT = ApplicationUtils.cleanTime(csvRecord.get("id"));
                        String t_fajr = ApplicationUtils.cleanTime(csvRecord.get("T_fajr"));
                        String t_dohr = ApplicationUtils.cleanTime(csvRecord.get("T_Dohr"));
                        String t_asr = ApplicationUtils.cleanTime(csvRecord.get("T_Asr"));
                        String t_maghreb = ApplicationUtils.cleanTime(csvRecord.get("T_Maghrib"));
                        String t_isha = ApplicationUtils.cleanTime(csvRecord.get("T_Isha"));
                        String ville_id = ApplicationUtils.cleanTime(csvRecord.get("ville_id"));
                        String date_priere = ApplicationUtils.cleanTime(csvRecord.get("date_priere"));

                        // StringUtils.split drops empty tokens, so only the hour and minute parts
                        // are used. For example, "04:12:00" gives hour 4 and minute 12, and the
                        // seconds are ignored. A value without a colon makes index [1] fail.
                        int fajrThour = Integer.parseInt(StringUtils.split(t_fajr, ":")[0]);
                        int dohrThour = Integer.parseInt(StringUtils.split(t_dohr, ":")[0]);
                        int asrThour = Integer.parseInt(StringUtils.split(t_asr, ":")[0]);
                        int maghrebThour = Integer.parseInt(StringUtils.split(t_maghreb, ":")[0]);
                        int ishaThour = Integer.parseInt(StringUtils.split(t_isha, ":")[0]);

                        int fajrTmin = Integer.parseInt(StringUtils.split(t_fajr, ":")[1]);
                        int dohrTmin = Integer.parseInt(StringUtils.split(t_dohr, ":")[1]);
                        int asrTmin = Integer.parseInt(StringUtils.split(t_asr, ":")[1]);
                        int maghrebTmin = Integer.parseInt(StringUtils.split(t_maghreb, ":")[1]);
                        int ishaTmin = Integer.parseInt(StringUtils.split(t_isha, ":")[1]);

                        // The values are re-padded to two digits, so "4:7" becomes "04:07". A
                        // fixed Locale keeps the digits ASCII whatever the device language is.
                        String FthourS = String.format(Locale.FRANCE, "%02d", fajrThour);
                        String dthourS = String.format(Locale.FRANCE, "%02d", dohrThour);
                        String asthourS = String.format(Locale.FRANCE, "%02d", asrThour);
                        String mthourS = String.format(Locale.FRANCE, "%02d", maghrebThour);
                        String ithourS = String.format(Locale.FRANCE, "%02d", ishaThour);

                        String FtminS = String.format(Locale.FRANCE, "%02d", fajrTmin);
                        String dtminS = String.format(Locale.FRANCE, "%02d", dohrTmin);
                        String astminS = String.format(Locale.FRANCE, "%02d", asrTmin);
                        String mtminS = String.format(Locale.FRANCE, "%02d", maghrebTmin);
                        String itminS = String.format(Locale.FRANCE, "%02d", ishaTmin);

                        prayerTimesCsv = new ArrayList<>();

                        // The order is fajr, dhuhr, asr, maghrib, isha. Readers index into this
                        // list by position, so the order must not change.
                        prayerTimesCsv.add(FthourS + ":" + FtminS);
                        prayerTimesCsv.add(dthourS + ":" + dtminS);
                        prayerTimesCsv.add(asthourS + ":" + astminS);
                        prayerTimesCsv.add(mthourS + ":" + mtminS);
                        prayerTimesCsv.add(ithourS + ":" + itminS);

                        Log.d("CSVDateSearch", "values : "
                                + idT
                                + " "
                                + t_fajr
                                + " "
                                + t_dohr
                                + " "
                                + t_asr
                                + " "
                                + t_maghreb
                                + " "
                                + t_isha
                                + " "
                                + ville_id
                                + " "
                                + date_priere);

                    } else if (Objects.equals(setting.country, getString(R.string.algerie)) ||
                            Objects.equals(setting.country, getString(R.string.egypte))) {
                        // Algeria and Egypt share French-style headers, with "Lever" holding the
                        // sunrise time.
                        String date_priere = ApplicationUtils.cleanTime(csvRecord.get("Date"));
                        String t_fajr = ApplicationUtils.cleanTime(csvRecord.get("Fajr"));
                        String t_sunrise = ApplicationUtils.cleanTime(csvRecord.get("Lever"));
                        String t_dohr = ApplicationUtils.cleanTime(csvRecord.get("Dohr"));
                        String t_asr = ApplicationUtils.cleanTime(csvRecord.get("Asr"));
                        String t_maghreb = ApplicationUtils.cleanTime(csvRecord.get("Maghrib"));
                        String t_isha = ApplicationUtils.cleanTime(csvRecord.get("Isha"));

                        int fajrThour = Integer.parseInt(StringUtils.split(t_fajr, ":")[0]);
                        int mshresq = Integer.parseInt(StringUtils.split(t_sunrise, ":")[0]);
                        int dohrThour = Integer.parseInt(StringUtils.split(t_dohr, ":")[0]);
                        int asrThour = Integer.parseInt(StringUtils.split(t_asr, ":")[0]);
                        int maghrebThour = Integer.parseInt(StringUtils.split(t_maghreb, ":")[0]);
                        int ishaThour = Integer.parseInt(StringUtils.split(t_isha, ":")[0]);

                        int fajrTmin = Integer.parseInt(StringUtils.split(t_fajr, ":")[1]);
                        int sunriseTmin = Integer.parseInt(StringUtils.split(t_sunrise, ":")[1]);
                        int dohrTmin = Integer.parseInt(StringUtils.split(t_dohr, ":")[1]);
                        int asrTmin = Integer.parseInt(StringUtils.split(t_asr, ":")[1]);
                        int maghrebTmin = Integer.parseInt(StringUtils.split(t_maghreb, ":")[1]);
                        int ishaTmin = Integer.parseInt(StringUtils.split(t_isha, ":")[1]);

                        String FthourS = String.format(Locale.FRANCE, "%02d", fajrThour);
                        String mshresqhourS = String.format(Locale.FRANCE, "%02d", mshresq);
                        String dthourS = String.format(Locale.FRANCE, "%02d", dohrThour);
                        String asthourS = String.format(Locale.FRANCE, "%02d", asrThour);
                        String mthourS = String.format(Locale.FRANCE, "%02d", maghrebThour);
                        String ithourS = String.format(Locale.FRANCE, "%02d", ishaThour);

                        String FtminS = String.format(Locale.FRANCE, "%02d", fajrTmin);
                        String mslresqtminS = String.format(Locale.FRANCE, "%02d", sunriseTmin);
                        String dtminS = String.format(Locale.FRANCE, "%02d", dohrTmin);
                        String astminS = String.format(Locale.FRANCE, "%02d", asrTmin);
                        String mtminS = String.format(Locale.FRANCE, "%02d", maghrebTmin);
                        String itminS = String.format(Locale.FRANCE, "%02d", ishaTmin);

                        prayerTimesCsv = new ArrayList<>();

                        prayerTimesCsv.add(FthourS + ":" + FtminS);
                        prayerTimesCsv.add(dthourS + ":" + dtminS);
                        prayerTimesCsv.add(asthourS + ":" + astminS);
                        prayerTimesCsv.add(mthourS + ":" + mtminS);
                        prayerTimesCsv.add(ithourS + ":" + itminS);
                        // Sunrise is appended last, as the sixth entry, so the first five
                        // positions line up with the Tunisian list. Only these countries produce a
                        // sixth element.
                        prayerTimesCsv.add(mshresqhourS + ":" + mslresqtminS);

                        Log.d("CSVDateSearch", "values : "
                                + date_priere
                                + " "
                                + t_fajr
                                + " "
                                + t_sunrise
                                + " "
                                + t_dohr
                                + " "
                                + t_asr
                                + " "
                                + t_maghreb
                                + " "
                                + t_isha);

                    } else if (Objects.equals(setting.country, getString(R.string.oman)) ||
                            Objects.equals(setting.country, getString(R.string.qatar))
                            || Objects.equals(setting.country, getString(R.string.saudi))) {
                        // Oman, Qatar and Saudi Arabia use English headers, "Sunrise" and "Dhuhr",
                        // instead of "Lever" and "Dohr".
                        String date_priere = ApplicationUtils.cleanTime(csvRecord.get("Date"));
                        String t_fajr = ApplicationUtils.cleanTime(csvRecord.get("Fajr"));
                        String t_sunrise = ApplicationUtils.cleanTime(csvRecord.get("Sunrise"));
                        String t_duhr = ApplicationUtils.cleanTime(csvRecord.get("Dhuhr"));
                        String t_asr = ApplicationUtils.cleanTime(csvRecord.get("Asr"));
                        String t_maghreb = ApplicationUtils.cleanTime(csvRecord.get("Maghrib"));
                        String t_isha = ApplicationUtils.cleanTime(csvRecord.get("Isha"));

                        int fajrThour = Integer.parseInt(StringUtils.split(t_fajr, ":")[0]);
                        int mshresq = Integer.parseInt(StringUtils.split(t_sunrise, ":")[0]);
                        int dohrThour = Integer.parseInt(StringUtils.split(t_duhr, ":")[0]);
                        int asrThour = Integer.parseInt(StringUtils.split(t_asr, ":")[0]);
                        int maghrebThour = Integer.parseInt(StringUtils.split(t_maghreb, ":")[0]);
                        int ishaThour = Integer.parseInt(StringUtils.split(t_isha, ":")[0]);

                        int fajrTmin = Integer.parseInt(StringUtils.split(t_fajr, ":")[1]);
                        int sunriseTmin = Integer.parseInt(StringUtils.split(t_sunrise, ":")[1]);
                        int dohrTmin = Integer.parseInt(StringUtils.split(t_duhr, ":")[1]);
                        int asrTmin = Integer.parseInt(StringUtils.split(t_asr, ":")[1]);
                        int maghrebTmin = Integer.parseInt(StringUtils.split(t_maghreb, ":")[1]);
                        int ishaTmin = Integer.parseInt(StringUtils.split(t_isha, ":")[1]);

                        String FthourS = String.format(Locale.FRANCE, "%02d", fajrThour);
                        String mshresqhourS = String.format(Locale.FRANCE, "%02d", mshresq);
                        String dthourS = String.format(Locale.FRANCE, "%02d", dohrThour);
                        String asthourS = String.format(Locale.FRANCE, "%02d", asrThour);
                        String mthourS = String.format(Locale.FRANCE, "%02d", maghrebThour);
                        String ithourS = String.format(Locale.FRANCE, "%02d", ishaThour);

                        String FtminS = String.format(Locale.FRANCE, "%02d", fajrTmin);
                        String mslresqtminS = String.format(Locale.FRANCE, "%02d", sunriseTmin);
                        String dtminS = String.format(Locale.FRANCE, "%02d", dohrTmin);
                        String astminS = String.format(Locale.FRANCE, "%02d", asrTmin);
                        String mtminS = String.format(Locale.FRANCE, "%02d", maghrebTmin);
                        String itminS = String.format(Locale.FRANCE, "%02d", ishaTmin);

                        prayerTimesCsv = new ArrayList<>();

                        prayerTimesCsv.add(FthourS + ":" + FtminS);
                        prayerTimesCsv.add(dthourS + ":" + dtminS);
                        prayerTimesCsv.add(asthourS + ":" + astminS);
                        prayerTimesCsv.add(mthourS + ":" + mtminS);
                        prayerTimesCsv.add(ithourS + ":" + itminS);
                        // Sunrise again goes sixth, after isha, matching the Algeria and Egypt
                        // order.
                        prayerTimesCsv.add(mshresqhourS + ":" + mslresqtminS);

                        Log.d("CSVDateSearch", "values : "
                                + date_priere
                                + " "
                                + t_fajr
                                + " "
                                + t_sunrise
                                + " "
                                + t_duhr
                                + " "
                                + t_asr
                                + " "
                                + t_maghreb
                                + " "
                                + t_isha);
                    }
                }

            }

        }

    }


/**
 * Finds the CSV row containing the value "data" and rebuilds prayerTimesCsvTomorrow from it.
 * Location comes from three preference files. When a key is unset, the default is the key's own
 * name, such as "government", so the path is built from that literal word.
 */
public void getPrayerTimesCSVAffRelTomorrow(String data) throws IOException {
    SharedPreferences sharedPreferencesCountry = getSharedPreferences("country", Context.MODE_PRIVATE);
    setting.country = sharedPreferencesCountry.getString("country", "country");
    Log.d("CSVDateSearch", "stored country  " + setting.country);

    SharedPreferences sharedPreferencesGovernment = getSharedPreferences("government", Context.MODE_PRIVATE);
    String government = sharedPreferencesGovernment.getString("government", "government");
    Log.d("CSVDateSearch", "stored government  " + government);

    SharedPreferences sharedPreferencesDelegation = getSharedPreferences("delegation", Context.MODE_PRIVATE);
    String Delegation = sharedPreferencesDelegation.getString("delegation", "delegation");
    Log.d("CSVDateSearch", "stored delegation  " + Delegation);
    Log.d("CSVDateSearch","HijriYear  "+ HijriYear);
    Log.d("CSVDateSearch", "currentYear  "+ currentYear);

    String s = data;

    // Tunisia only: decides whether the delegation has its own asset file or falls back to the
    // government-level file. The loop has no break, so it scans the whole array, and any one match
    // sets the flag.
    String[] nahiyas_wizara_tounes = getResources().getStringArray(R.array.الولايات_وزارة_الشؤون_الدينية);
    boolean exists = false;
    for (String string : nahiyas_wizara_tounes) {
        if (string.contentEquals(Delegation)) {
            exists = true;
        }
    }

    Log.d("CSVDateSearch","HijriYear  "+ HijriYear);
    Log.d("CSVDateSearch", "currentYear  "+ currentYear);

    InputStreamReader is = null;

    File rootPath = getSalatyDirectory();

    String nahyia_path;

    // The file name key depends on the country. Oman, Saudi Arabia and Egypt use the government,
    // Qatar uses the country itself, and every other country uses the delegation. The asset paths
    // below follow the same keys, so changes must be made in both places.
    if (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi)) || Objects.equals(setting.country, getString(R.string.egypte))) {
        nahyia_path = rootPath.getAbsolutePath() + "/affaireRel/" + government +".csv";
    } else {

        if (Objects.equals(setting.country, getString(R.string.qatar))) {
            nahyia_path = rootPath.getAbsolutePath() + "/affaireRel/" + setting.country +".csv";
        } else {
            nahyia_path = rootPath.getAbsolutePath() + "/affaireRel/" + Delegation +".csv";
        }

    }

    // A file stored in the app directory takes precedence over the bundled assets
    File file = new File(nahyia_path);
    // If opening the file fails, the exception is only printed and the reader stays null. The
    // assets branch is not tried in that case.
    InputStream is_csv = null;
    if (file.exists() && !file.isDirectory()) {
        try {
            is_csv = new FileInputStream(file);
            is = new InputStreamReader(is_csv);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    } else {
        // The delegation-level asset is used only when the delegation appears in the resource
        // array. Otherwise the government name fills the government, folder and file positions.
        if (exists && Objects.equals(setting.country, getString(R.string.tunisia))) {

            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + "/" + Delegation + "/" + Delegation +".csv"));

        } else if (!exists && Objects.equals(setting.country, getString(R.string.tunisia))) {

            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + "/" + government + "/" + government +".csv"));

        } else if (Objects.equals(setting.country, getString(R.string.algerie))) {
            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + "/" + Delegation + "/" + Delegation +".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government +".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.saudi))) {
            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government +".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + setting.country +".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.egypte))) {
            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government +".csv"));
        }
    }

    // Every branch above builds an InputStreamReader with the platform default charset. A country
    // that matches none of the branches leaves "is" null when it reaches this point.
    BufferedReader reader = new BufferedReader(is);
    // The first line is taken as the header, so it is never compared against "data". Columns are
    // then read by name. A header name that is absent from the file makes csvRecord.get throw
    // IllegalArgumentException.
    CSVFormat csvFormatEX = CSVFormat.RFC4180.withFirstRecordAsHeader();
    CSVParser csvParser = new CSVParser(reader, csvFormatEX);

    // Each row is scanned cell by cell, and any column equal to "data" counts as a hit, not only
    // the date column. Every hit rebuilds the list. If several rows match, the last one wins. A
    // row that contains the value twice is processed twice and gives the same result.
    for (CSVRecord csvRecord : csvParser) {

        for (String csv_date_adhan : csvRecord) {

            if (csv_date_adhan.contentEquals(s)) {
                // Tunisian files use the T_* column names and carry no sunrise column, so this
                // branch yields only five entries.
                if (Objects.equals(setting.country, getString(R.string.tunisia))) {

                    String id = ApplicationUtils.cleanTime(csvRecord.get("id"));
                    String fajr = ApplicationUtils.cleanTime(csvRecord.get("T_fajr"));
                    String dohr = ApplicationUtils.cleanTime(csvRecord.get("T_Dohr"));
                    String asar = ApplicationUtils.cleanTime(csvRecord.get("T_Asr"));
                    String maghrib = ApplicationUtils.cleanTime(csvRecord.get("T_Maghrib"));
                    String isha = ApplicationUtils.cleanTime(csvRecord.get("T_Isha"));
                    String ville = ApplicationUtils.cleanTime(csvRecord.get("ville_id"));
                    String date = ApplicationUtils.cleanTime(csvRecord.get("date_priere"));


                    // StringUtils.split drops empty tokens. "5:07" gives ["5", "07"], and "::5:07"
                    // gives the same result. A value without ":" gives one element, so index [1]
                    // throws ArrayIndexOutOfBoundsException.
                    String hour_fajr = StringUtils.split(fajr,":") [0];
                    String hour_dohr = StringUtils.split(dohr,":") [0];
                    String hour_asar = StringUtils.split(asar,":") [0];
                    String hour_maghrib = StringUtils.split(maghrib,":") [0];
                    String hour_isha = StringUtils.split(isha,":") [0];

                    String minute_fajr = StringUtils.split(fajr,":") [1];
                    String minute_dohr = StringUtils.split(dohr,":") [1];
                    String minute_asar = StringUtils.split(asar,":") [1];
                    String minute_maghrib = StringUtils.split(maghrib,":") [1];
                    String minute_isha = StringUtils.split(isha,":") [1];

                    // parseInt rejects surrounding text, for example seconds left in the minute
                    // token or a trailing space that cleanTime did not remove. In those cases it
                    // throws NumberFormatException, and the whole lookup aborts.
                    int int_hour_fajr = Integer.parseInt(hour_fajr);
                    int int_hour_dohr = Integer.parseInt(hour_dohr);
                    int int_hour_asar = Integer.parseInt(hour_asar);
                    int int_hour_maghrib = Integer.parseInt(hour_maghrib);
                    int int_hour_isha = Integer.parseInt(hour_isha);

                    int int_minute_fajr = Integer.parseInt(minute_fajr);
                    int int_minute_dohr = Integer.parseInt(minute_dohr);
                    int int_minute_asar = Integer.parseInt(minute_asar);
                    int int_minute_maghrib = Integer.parseInt(minute_maghrib);
                    int int_minute_isha = Integer.parseInt(minute_isha);

                    // The value is padded to two digits: hour 5 becomes "05", so "5:7" is
                    // normalised to "05:07". The fixed locale keeps ASCII digits whatever the
                    // device language is. A device locale that uses another digit set would
                    // otherwise produce strings that no longer compare or parse as expected.
                    hour_fajr = String.format(Locale.FRANCE,"%02d", int_hour_fajr);
                    hour_dohr = String.format(Locale.FRANCE,"%02d", int_hour_dohr);
                    hour_asar = String.format(Locale.FRANCE,"%02d", int_hour_asar);
                    hour_maghrib = String.format(Locale.FRANCE,"%02d", int_hour_maghrib);
                    hour_isha = String.format(Locale.FRANCE,"%02d", int_hour_isha);

                    minute_fajr = String.format(Locale.FRANCE,"%02d", int_minute_fajr);
                    minute_dohr = String.format(Locale.FRANCE,"%02d", int_minute_dohr);
                    minute_asar = String.format(Locale.FRANCE,"%02d", int_minute_asar);
                    minute_maghrib = String.format(Locale.FRANCE,"%02d", int_minute_maghrib);
                    minute_isha = String.format(Locale.FRANCE,"%02d", int_minute_isha);

                    // A new list is built on every hit rather than cleared, so a reader holding
                    // the old reference keeps the old values.
                    prayerTimesCsvTomorrow = new ArrayList<>();
                    prayerTimesCsvTomorrow.add(hour_fajr+":"+minute_fajr);
                    prayerTimesCsvTomorrow.add(hour_dohr+":"+minute_dohr);
                    prayerTimesCsvTomorrow.add(hour_asar+":"+minute_asar);
                    prayerTimesCsvTomorrow.add(hour_maghrib+":"+minute_maghrib);
                    prayerTimesCsvTomorrow.add(hour_isha+":"+minute_isha);

                    Log.d("CSVDateSearch", "values : " + id + " " + fajr + " " + dohr + " " + asar + " " + maghrib + " " + isha + " " + ville + " " + date);

                } else if (Objects.equals(setting.country, getString(R.string.algerie)) || Objects.equals(setting.country, getString(R.string.egypte))) {
                    String date = ApplicationUtils.cleanTime(csvRecord.get("Date"));
                    String fajr = ApplicationUtils.cleanTime(csvRecord.get("Fajr"));
                    String lever = ApplicationUtils.cleanTime(csvRecord.get("Lever"));
                    String dohr = ApplicationUtils.cleanTime(csvRecord.get("Dohr"));
                    String asar = ApplicationUtils.cleanTime(csvRecord.get("Asr"));
                    String maghrib = ApplicationUtils.cleanTime(csvRecord.get("Maghrib"));
                    String isha = ApplicationUtils.cleanTime(csvRecord.get("Isha"));

                    String hour_fajr = StringUtils.split(fajr,":") [0];
                    String hour_lever = StringUtils.split(lever,":") [0];
                    String hour_dohr = StringUtils.split(dohr,":") [0];
                    String hour_asar = StringUtils.split(asar,":") [0];
                    String hour_maghrib = StringUtils.split(maghrib,":") [0];
                    String hour_isha = StringUtils.split(isha,":") [0];

                    String minute_fajr = StringUtils.split(fajr,":") [1];
                    String minute_lever = StringUtils.split(lever,":") [1];
                    String minute_dohr = StringUtils.split(dohr,":") [1];
                    String minute_asar = StringUtils.split(asar,":") [1];
                    String minute_maghrib = StringUtils.split(maghrib,":") [1];
                    String minute_isha = StringUtils.split(isha,":") [1];

                    int int_hour_fajr = Integer.parseInt(hour_fajr);
                    int int_hour_lever = Integer.parseInt(hour_lever);
                    int int_hour_dohr = Integer.parseInt(hour_dohr);
                    int int_hour_asar = Integer.parseInt(hour_asar);
                    int int_hour_maghrib = Integer.parseInt(hour_maghrib);
                    int int_hour_isha = Integer.parseInt(hour_isha);

                    int int_minute_fajr = Integer.parseInt(minute_fajr);
                    int int_minute_lever = Integer.parseInt(minute_lever);
                    int int_minute_dohr = Integer.parseInt(minute_dohr);
                    int int_minute_asar = Integer.parseInt(minute_asar);
                    int int_minute_maghrib = Integer.parseInt(minute_maghrib);
                    int int_minute_isha = Integer.parseInt(minute_isha);

                    hour_fajr = String.format(Locale.FRANCE,"%02d", int_hour_fajr);
                    hour_lever = String.format(Locale.FRANCE,"%02d", int_hour_lever);
                    hour_dohr = String.format(Locale.FRANCE,"%02d", int_hour_dohr);
                    hour_asar = String.format(Locale.FRANCE,"%02d", int_hour_asar);
                    hour_maghrib = String.format(Locale.FRANCE,"%02d", int_hour_maghrib);
                    hour_isha = String.format(Locale.FRANCE,"%02d", int_hour_isha);

                    minute_fajr = String.format(Locale.FRANCE,"%02d", int_minute_fajr);
                    minute_lever = String.format(Locale.FRANCE,"%02d", int_minute_lever);
                    minute_dohr = String.format(Locale.FRANCE,"%02d", int_minute_dohr);
                    minute_asar = String.format(Locale.FRANCE,"%02d", int_minute_asar);
                    minute_maghrib = String.format(Locale.FRANCE,"%02d", int_minute_maghrib);
                    minute_isha = String.format(Locale.FRANCE,"%02d", int_minute_isha);

                    prayerTimesCsvTomorrow = new ArrayList<>();
                    prayerTimesCsvTomorrow.add(hour_fajr+":"+minute_fajr);
                    prayerTimesCsvTomorrow.add(hour_dohr+":"+minute_dohr);
                    prayerTimesCsvTomorrow.add(hour_asar+":"+minute_asar);
                    prayerTimesCsvTomorrow.add(hour_maghrib+":"+minute_maghrib);
                    prayerTimesCsvTomorrow.add(hour_isha+":"+minute_isha);
                    // Sunrise is appended after Isha, not in chronological order. Index 5 is
                    // sunrise for the non-Tunisian countries.
                    prayerTimesCsvTomorrow.add(hour_lever+":"+minute_lever);

                    Log.d("CSVDateSearch", "values : " + date + " " + fajr + " " + lever + " " + dohr + " " + asar + " " + maghrib + " " + isha);

                } else if (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.qatar)) || Objects.equals(setting.country, getString(R.string.saudi))) {

                    // If any of these column names is missing from a Gulf file, the lookup stops
                    // with an exception before the list is built.
                    String date = ApplicationUtils.cleanTime(csvRecord.get("Date"));
                    String fajr = ApplicationUtils.cleanTime(csvRecord.get("Fajr"));
                    String lever = ApplicationUtils.cleanTime(csvRecord.get("Sunrise"));
                    String dohr = ApplicationUtils.cleanTime(csvRecord.get("Dhuhr"));
                    String asar = ApplicationUtils.cleanTime(csvRecord.get("Asr"));
                    String maghrib = ApplicationUtils.cleanTime(csvRecord.get("Maghrib"));
                    String isha = ApplicationUtils.cleanTime(csvRecord.get("Isha"));

                    String hour_fajr = StringUtils.split(fajr,":") [0];
                    String hour_lever = StringUtils.split(lever,":") [0];
                    String hour_dohr = StringUtils.split(dohr,":") [0];
                    String hour_asar = StringUtils.split(asar,":") [0];
                    String hour_maghrib = StringUtils.split(maghrib,":") [0];
                    String hour_isha = StringUtils.split(isha,":") [0];

                    String minute_fajr = StringUtils.split(fajr,":") [1];
                    String minute_lever = StringUtils.split(lever,":") [1];
                    String minute_dohr = StringUtils.split(dohr,":") [1];
                    String minute_asar = StringUtils.split(asar,":") [1];
                    String minute_maghrib = StringUtils.split(maghrib,":") [1];
                    String minute_isha = StringUtils.split(isha,":") [1];

                    int int_hour_fajr = Integer.parseInt(hour_fajr);
                    int int_hour_lever = Integer.parseInt(hour_lever);
                    int int_hour_dohr = Integer.parseInt(hour_dohr);
                    int int_hour_asar = Integer.parseInt(hour_asar);
                    int int_hour_maghrib = Integer.parseInt(hour_maghrib);
                    int int_hour_isha = Integer.parseInt(hour_isha);

                    int int_minute_fajr = Integer.parseInt(minute_fajr);
                    int int_minute_lever = Integer.parseInt(minute_lever);
                    int int_minute_dohr = Integer.parseInt(minute_dohr);
                    int int_minute_asar = Integer.parseInt(minute_asar);
                    int int_minute_maghrib = Integer.parseInt(minute_maghrib);
                    int int_minute_isha = Integer.parseInt(minute_isha);

                    hour_fajr = String.format(Locale.FRANCE,"%02d", int_hour_fajr);
                    hour_lever = String.format(Locale.FRANCE,"%02d", int_hour_lever);
                    hour_dohr = String.format(Locale.FRANCE,"%02d", int_hour_dohr);
                    hour_asar = String.format(Locale.FRANCE,"%02d", int_hour_asar);
                    hour_maghrib = String.format(Locale.FRANCE,"%02d", int_hour_maghrib);
                    hour_isha = String.format(Locale.FRANCE,"%02d", int_hour_isha);

                    minute_fajr = String.format(Locale.FRANCE,"%02d", int_minute_fajr);
                    minute_lever = String.format(Locale.FRANCE,"%02d", int_minute_lever);
                    minute_dohr = String.format(Locale.FRANCE,"%02d", int_minute_dohr);
                    minute_asar = String.format(Locale.FRANCE,"%02d", int_minute_asar);
                    minute_maghrib = String.format(Locale.FRANCE,"%02d", int_minute_maghrib);
                    minute_isha = String.format(Locale.FRANCE,"%02d", int_minute_isha);

                    prayerTimesCsvTomorrow = new ArrayList<>();
                    prayerTimesCsvTomorrow.add(hour_fajr+":"+minute_fajr);
                    prayerTimesCsvTomorrow.add(hour_dohr+":"+minute_dohr);
                    prayerTimesCsvTomorrow.add(hour_asar+":"+minute_asar);
                    prayerTimesCsvTomorrow.add(hour_maghrib+":"+minute_maghrib);
                    prayerTimesCsvTomorrow.add(hour_isha+":"+minute_isha);
                    prayerTimesCsvTomorrow.add(hour_lever+":"+minute_lever);
                    Log.d("CSVDateSearch", "values : " + date + " " + fajr + " " + lever + " " + dohr + " " + asar + " " + maghrib + " " + isha);
                }


            }
        }
    }
}

    // Looks up the row containing the given value in the religious-affairs CSV and stores its prayer times
    public void getPrayerTimesCSVAffRelNextJumou3a(String String) throws IOException {
        // When a preference was never saved, each lookup returns its own key as a literal
        // ("country", "government", "delegation"). That literal then becomes part of the file path
        // built below.
        SharedPreferences csvcountryPrefs = getSharedPreferences("country", Context.MODE_PRIVATE);
        setting.country = csvcountryPrefs.getString("country", "country");
        Log.d("CSVDateSearch", "stored country  " + setting.country);
        SharedPreferences csvgovernmentPrefs = getSharedPreferences("government", Context.MODE_PRIVATE);
        String government = csvgovernmentPrefs.getString("government", "government");
        Log.d("CSVDateSearch", "stored government  " + government);
        SharedPreferences csvdelegationPrefs = getSharedPreferences("delegation", Context.MODE_PRIVATE);
        String delegation = csvdelegationPrefs.getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + delegation);
        Log.d("CSVDateSearch", "HijriYear  " + HijriYear);
        // inList only affects the Tunisia asset branches. When it is true, the delegation has its
        // own file under its government; otherwise the government-level file is used.
        String [] regions = getResources().getStringArray(R.array.الولايات_وزارة_الشؤون_الدينية);
        boolean inList = false;
        for (String region : regions) {
            // contentEquals needs an exact, case-sensitive match. A delegation with different
            // spacing or spelling counts as not in the list.
            if (region.contentEquals(delegation)) {
                inList = true;
            }
        }

        Log.d("CSVDateSearch", "HijriYear  " + HijriYear);
        Log.d("CSVDateSearch", "currentYear  " + currentYear);
        InputStreamReader csvInUtils = null;
        File Rootdir = getSalatyDirectory();
        String path = "";
        // The file name depends on the country. Oman, Saudi and Egypt use one file per government,
        // Qatar one file for the whole country, and every other country one file per delegation.
        if (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi)) || Objects.equals(setting.country, getString(R.string.egypte))) {
            path = Rootdir.getAbsolutePath() + "/affaireRel/" + government + ".csv";
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            path = Rootdir.getAbsolutePath() + "/affaireRel/" + setting.country + ".csv";
        } else {
            path = Rootdir.getAbsolutePath() + "/affaireRel/" + delegation + ".csv";
        }
        File f = new File(path);
        // A file in the app's Salaty directory takes precedence over the bundled asset. Placing a
        // CSV there replaces the packaged times without rebuilding the app.
        if (f.exists() && !f.isDirectory()) {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(f);
                csvInUtils = new InputStreamReader(stream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if(inList&&Objects.equals(setting.country, getString(R.string.tunisia))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + "/" + delegation + "/" +delegation+ ".csv"));
        } else if(!inList&&Objects.equals(setting.country, getString(R.string.tunisia))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + "/"+ government + "/" + government+  ".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.algerie))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + "/" + delegation + "/" + delegation+ ".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government +  ".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.saudi))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government +  ".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + setting.country + ".csv"));
        }else if (Objects.equals(setting.country, getString(R.string.egypte))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + ".csv"));
        }


        BufferedReader csvReaderp = new BufferedReader(csvInUtils);

        // The first row is read as the header, so record.get(name) looks up by column title.
        // Titles are case-sensitive, and a missing title makes get throw IllegalArgumentException.
        CSVFormat format = CSVFormat.RFC4180.withFirstRecordAsHeader();
        CSVParser inputpriere = new CSVParser(csvReaderp, format);
        // Every row is scanned to the end of the file, with no early exit. If several rows match,
        // the last one wins. If nothing matches, the static list keeps whatever a previous call
        // left in it.
        for (CSVRecord record : inputpriere) {
            for (String cell : record) {
                // The value is compared against every cell, not a specific column. It can
                // therefore match a date, an id or a time in any column. Several matching cells in
                // one row rebuild the same list repeatedly.
                if (cell.contentEquals(String)) {
                    // The Tunisia files use the T_* column names and have no sunrise column. The
                    // list built here holds only five entries.
                    if (Objects.equals(setting.country, getString(R.string.tunisia))) {
                        String CSVid = cleanTime(record.get("id"));
                        String CSVT_fajr = cleanTime(record.get("T_fajr"));
                        String CSVT_dohr = cleanTime(record.get("T_Dohr"));
                        String CSVT_asr = cleanTime(record.get("T_Asr"));
                        String CSVT_maghrib = cleanTime(record.get("T_Maghrib"));
                        String CSVT_isha = cleanTime(record.get("T_Isha"));
                        String CSVville_id = cleanTime(record.get("ville_id"));
                        String CSVdate_priere = cleanTime(record.get("date_priere"));
                        // Each time must look like H:M after cleanTime. With no ':' the [1] index
                        // throws ArrayIndexOutOfBoundsException. Non-digit parts make parseInt
                        // throw NumberFormatException.
                        int CSVT_fajrH = Integer.parseInt(StringUtils.split(CSVT_fajr, ":")[0]);
                        int CSVT_dohrH = Integer.parseInt(StringUtils.split(CSVT_dohr, ":")[0]);
                        int CSVT_asrH = Integer.parseInt(StringUtils.split(CSVT_asr, ":")[0]);
                        int CSVT_maghribH = Integer.parseInt(StringUtils.split(CSVT_maghrib, ":")[0]);
                        int CSVT_ishaH = Integer.parseInt(StringUtils.split(CSVT_isha, ":")[0]);
                        int CSVT_fajrM = Integer.parseInt(StringUtils.split(CSVT_fajr, ":")[1]);
                        int CSVT_dohrM = Integer.parseInt(StringUtils.split(CSVT_dohr, ":")[1]);
                        int CSVT_asrM = Integer.parseInt(StringUtils.split(CSVT_asr, ":")[1]);
                        int CSVT_maghribM = Integer.parseInt(StringUtils.split(CSVT_maghrib, ":")[1]);
                        int CSVT_ishaM = Integer.parseInt(StringUtils.split(CSVT_isha, ":")[1]);
                        // Times are re-padded to two digits, so "4:5" becomes "04:05".
                        // Locale.FRANCE keeps the output in ASCII digits even when the device
                        // locale would format numbers with another digit set.
                        String CSVT_fajrH2digit = String.format(Locale.FRANCE, "%02d", CSVT_fajrH);
                        String CSVT_dohrH2digit = String.format(Locale.FRANCE, "%02d",CSVT_dohrH);
                        String CSVT_asrH2digit = String.format(Locale.FRANCE, "%02d",CSVT_asrH);
                        String CSVT_maghribH2digit = String.format(Locale.FRANCE, "%02d",CSVT_maghribH);
                        String CSVT_ishaH2digit = String.format(Locale.FRANCE, "%02d",CSVT_ishaH);
                        String CSVT_fajrM2digit = String.format(Locale.FRANCE, "%02d",CSVT_fajrM);
                        String CSVT_dohrM2digit = String.format(Locale.FRANCE, "%02d",CSVT_dohrM);
                        String CSVT_asrM2digit = String.format(Locale.FRANCE, "%02d",CSVT_asrM);
                        String CSVT_maghribM2digit = String.format(Locale.FRANCE, "%02d",CSVT_maghribM);
                        String CSVT_ishaM2digit = String.format(Locale.FRANCE, "%02d",CSVT_ishaM);
                        // A fresh list is created for each match instead of clearing the old one.
                        // Code that still holds the previous list keeps the old values.
                        prayerTimesCsvNextjoumou3a = new ArrayList<>();
                        // The order is fixed: Fajr, Dhuhr, Asr, Maghrib, Isha. Readers of this
                        // list index by position, so adding or reordering entries shifts every
                        // consumer.
                        prayerTimesCsvNextjoumou3a.add(CSVT_fajrH2digit + ":" +CSVT_fajrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVT_dohrH2digit + ":" +CSVT_dohrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVT_asrH2digit + ":" +CSVT_asrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVT_maghribH2digit + ":" +CSVT_maghribM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVT_ishaH2digit + ":" +CSVT_ishaM2digit);
                        Log.d("CSVDateSearch", "values : " + CSVid + " " + CSVT_fajr + " "+ CSVT_dohr + " "+ CSVT_asr + " "+ CSVT_maghrib + " "+ CSVT_isha + " "+ CSVville_id + " "+ CSVdate_priere) ;
                    } else if (Objects.equals(setting.country, getString(R.string.algerie)) || Objects.equals(setting.country, getString(R.string.egypte))) {
                        String CSVDate = cleanTime(record.get("Date"));
                        String CSVFajr = cleanTime(record.get("Fajr"));
                        String CSVLever = cleanTime(record.get("Lever"));
                        String CSVDohr = cleanTime(record.get("Dohr"));
                        String CSVAsr = cleanTime(record.get("Asr"));
                        String CSVMaghrib = cleanTime(record.get("Maghrib"));
                        String CSVIsha = cleanTime(record.get("Isha"));
                        int CSVfajrH = Integer.parseInt(StringUtils.split(CSVFajr, ":")[0]);
                        int CSVleverH = Integer.parseInt(StringUtils.split(CSVLever, ":")[0]);
                        int CSVdohrH = Integer.parseInt(StringUtils.split(CSVDohr, ":")[0]);
                        int CSVasrH = Integer.parseInt(StringUtils.split(CSVAsr, ":")[0]);
                        int CSVmaghribH = Integer.parseInt(StringUtils.split(CSVMaghrib, ":")[0]);
                        int CSVishaH = Integer.parseInt(StringUtils.split(CSVIsha, ":")[0]);
                        int CSVfajrM = Integer.parseInt(StringUtils.split(CSVFajr, ":")[1]);
                        int CSVleverM = Integer.parseInt(StringUtils.split(CSVLever, ":")[1]);
                        int CSVdohrM = Integer.parseInt(StringUtils.split(CSVDohr, ":")[1]);
                        int CSVasrM = Integer.parseInt(StringUtils.split(CSVAsr, ":")[1]);
                        int CSVmaghribM = Integer.parseInt(StringUtils.split(CSVMaghrib, ":")[1]);
                        int CSVishaM = Integer.parseInt(StringUtils.split(CSVIsha, ":")[1]);
                        String CSVfajrH2digit = String.format(Locale.FRANCE, "%02d", CSVfajrH);
                        String CSVleverH2digit = String.format(Locale.FRANCE, "%02d",CSVleverH);
                        String CSVdohrH2digit = String.format(Locale.FRANCE, "%02d",CSVdohrH);
                        String CSVasrH2digit = String.format(Locale.FRANCE, "%02d",CSVasrH);
                        String CSVmaghribH2digit = String.format(Locale.FRANCE, "%02d",CSVmaghribH);
                        String CSVishaH2digit = String.format(Locale.FRANCE, "%02d",CSVishaH);
                        String CSVfajrM2digit = String.format(Locale.FRANCE, "%02d",CSVfajrM);
                        String CSVleverM2digit = String.format(Locale.FRANCE, "%02d",CSVleverM);
                        String CSVdohrM2digit = String.format(Locale.FRANCE, "%02d",CSVdohrM);
                        String CSVasrM2digit = String.format(Locale.FRANCE, "%02d",CSVasrM);
                        String CSVmaghribM2digit = String.format(Locale.FRANCE, "%02d",CSVmaghribM);
                        String CSVishaM2digit = String.format(Locale.FRANCE, "%02d",CSVishaM);
                        prayerTimesCsvNextjoumou3a = new ArrayList<>();
                        prayerTimesCsvNextjoumou3a.add(CSVfajrH2digit + ":" +CSVfajrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVdohrH2digit + ":" +CSVdohrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVasrH2digit + ":" +CSVasrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVmaghribH2digit + ":" +CSVmaghribM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVishaH2digit + ":" +CSVishaM2digit);
                        // Sunrise goes last, as a sixth entry. Indexes 0–4 then mean the same
                        // prayers for every country, and only the list length differs: 5 for
                        // Tunisia, 6 otherwise.
                        prayerTimesCsvNextjoumou3a.add(CSVleverH2digit + ":" +CSVleverM2digit);
                        Log.d("CSVDateSearch ", "values : " + CSVDate + " " + CSVFajr + " "+ CSVLever + " "+ CSVDohr + " "+ CSVAsr + " "+ CSVMaghrib + " "+ CSVIsha);
                    // oman,saudi,qatar
                    } else if (Objects.equals(setting.country, getString(R.string.oman))|| Objects.equals(setting.country, getString(R.string.qatar))||Objects.equals(setting.country, getString(R.string.saudi))) {
                        String CSVDate = cleanTime(record.get("Date"));
                        String CSVFajr = cleanTime(record.get("Fajr"));
                        String CSVSunrise = cleanTime(record.get("Sunrise"));
                        String CSVDhuhr = cleanTime(record.get("Dhuhr"));
                        String CSVAsr = cleanTime(record.get("Asr"));
                        String CSVMaghrib = cleanTime(record.get("Maghrib"));
                        String CSVIsha = cleanTime(record.get("Isha"));
                        int CSVfajrH = Integer.parseInt(StringUtils.split(CSVFajr, ":")[0]);
                        int CSVsunriseH = Integer.parseInt(StringUtils.split(CSVSunrise, ":")[0]);
                        int CSVdohrH = Integer.parseInt(StringUtils.split(CSVDhuhr, ":")[0]);
                        int CSVasrH = Integer.parseInt(StringUtils.split(CSVAsr, ":")[0]);
                        int CSVmaghribH = Integer.parseInt(StringUtils.split(CSVMaghrib, ":")[0]);
                        int CSVishaH = Integer.parseInt(StringUtils.split(CSVIsha, ":")[0]);
                        int CSVfajrM = Integer.parseInt(StringUtils.split(CSVFajr, ":")[1]);
                        int CSVsunriseM = Integer.parseInt(StringUtils.split(CSVSunrise, ":")[1]);
                        int CSVdohrM = Integer.parseInt(StringUtils.split(CSVDhuhr, ":")[1]);
                        int CSVasrM = Integer.parseInt(StringUtils.split(CSVAsr, ":")[1]);
                        int CSVmaghribM = Integer.parseInt(StringUtils.split(CSVMaghrib, ":")[1]);
                        int CSVishaM = Integer.parseInt(StringUtils.split(CSVIsha, ":")[1]);
                        String CSVfajrH2digit = String.format(Locale.FRANCE, "%02d", CSVfajrH);
                        String CSVsunriseH2digit = String.format(Locale.FRANCE, "%02d",CSVsunriseH);
                        String CSVdohrH2digit = String.format(Locale.FRANCE, "%02d",CSVdohrH);
                        String CSVasrH2digit = String.format(Locale.FRANCE, "%02d",CSVasrH);
                        String CSVmaghribH2digit = String.format(Locale.FRANCE, "%02d",CSVmaghribH);
                        String CSVishaH2digit = String.format(Locale.FRANCE, "%02d",CSVishaH);
                        String CSVfajrM2digit = String.format(Locale.FRANCE, "%02d",CSVfajrM);
                        String CSVsunriseM2digit = String.format(Locale.FRANCE, "%02d",CSVsunriseM);
                        String CSVdohrM2digit = String.format(Locale.FRANCE, "%02d",CSVdohrM);
                        String CSVasrM2digit = String.format(Locale.FRANCE, "%02d",CSVasrM);
                        String CSVmaghribM2digit = String.format(Locale.FRANCE, "%02d",CSVmaghribM);
                        String CSVishaM2digit = String.format(Locale.FRANCE, "%02d",CSVishaM);
                        prayerTimesCsvNextjoumou3a = new ArrayList<>();
                        prayerTimesCsvNextjoumou3a.add(CSVfajrH2digit + ":" +CSVfajrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVdohrH2digit + ":" +CSVdohrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVasrH2digit + ":" +CSVasrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVmaghribH2digit + ":" +CSVmaghribM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVishaH2digit + ":" +CSVishaM2digit);
                        // As in the Algeria and Egypt branch, sunrise is appended after Isha so
                        // that the first five positions stay aligned across countries.
                        prayerTimesCsvNextjoumou3a.add(CSVsunriseH2digit + ":" +CSVsunriseM2digit);
                        Log.d("CSVDateSearch ", "values : " + CSVDate + " " + CSVFajr + " "+ CSVSunrise + " "+ CSVDhuhr + " "+ CSVAsr + " "+ CSVMaghrib + " "+ CSVIsha);
                    }

                }
            }
        }
    }


     public void getPrayerTimesCSVTABLE(String seekDate) throws IOException {
        // If nothing is stored yet, each preference returns its own key name as the default, such
        // as "government" or "delegation". That value then flows into the file paths built below.
        getSharedPreferences("latitude", MODE_PRIVATE).getString("latitude", "latitude");
        String delegation = getSharedPreferences("government", MODE_PRIVATE).getString("government", "government");
        Log.d("CSVDateSearch", "stored delegation  " + delegation);
        String subDelegation = getSharedPreferences("delegation", MODE_PRIVATE).getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + subDelegation);
        // government becomes true when the stored sub-delegation appears in this resource array.
        // It selects which asset path is opened below.
        String[] cities = getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات);
        Boolean government = false;
        for (String city : cities) {
            if (city.contentEquals(subDelegation)) {
                government = true;
            }
        }

        // customDelegation is computed the same way against the stored delegation, but nothing
        // below reads it.
        String[] newDelegation = getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات);
        Boolean customDelegation = false;
        for (String newCities : newDelegation) {
            if (newCities.contentEquals(delegation)) {
                customDelegation = true;
            }
        }


        InputStreamReader is = null;
        File sd = getSalatyDirectory();
        String sdPath = sd.getAbsolutePath();
        String customCsv;
        if (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi))) {
            customCsv = sdPath + "/custom/" + delegation + ".csv";
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            customCsv = sdPath + "/custom/" + setting.country + ".csv";
        } else {
            customCsv = sdPath + "/custom/" + subDelegation + ".csv";
        }

        // A file under the custom folder of the Salaty directory takes precedence over the bundled
        // asset table. Its name depends on the country: the delegation for Oman and Saudi, the
        // country itself for Qatar, and the sub-delegation otherwise.
        File csv = new File(customCsv);
        if (csv.exists() && !csv.isDirectory()) {
            try {
                FileInputStream fis = new FileInputStream(csv);
                is = new InputStreamReader(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Algeria always uses the three-level delegation/sub-delegation path. Tunisia uses it
            // only when the sub-delegation appears in the city array. Every other case, including
            // a Tunisian sub-delegation not listed, falls back to the delegation path.
            if ((government && Objects.equals(setting.country, getString(R.string.tunisia))) || Objects.equals(setting.country, getString(R.string.algerie))) {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + delegation + "/" + subDelegation + "/" + subDelegation + ".csv"));
            } else if ((government && (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi))))) {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + delegation + "/" + delegation + "/" + delegation + ".csv"));
            } else if ((government && Objects.equals(setting.country, getString(R.string.qatar)))) {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + setting.country + "/" + setting.country + ".csv"));
            } else {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + delegation + "/" + delegation + "/" + delegation + ".csv"));
            }
        }
        BufferedReader br = new BufferedReader(is);

        // The first CSV row is taken as the header. Lookups by name such as "Fajr" throw
        // IllegalArgumentException if the file has no column with that exact name.
        CSVFormat format = CSVFormat.RFC4180.withFirstRecordAsHeader();

        // The parser and its readers are never closed, so the underlying stream stays open after
        // the method returns.
        CSVParser values = new CSVParser(br,format);

        // Every field of every record is compared with seekDate, not just the Date column, so a
        // record matches if any cell equals it exactly. When several records match, each one
        // rebuilds the list, so the last match in the file wins. When none match, prayerTimesCsv
        // keeps whatever it held before this call.
        for (CSVRecord record : values) {
            for (String startBetweenDates : record) {
                if (startBetweenDates.contentEquals(seekDate)) {
                    String date = ApplicationUtils.cleanTime(record.get("Date"));
                    String fajr = ApplicationUtils.cleanTime(record.get("Fajr"));
                    String lever = ApplicationUtils.cleanTime(record.get("Lever"));
                    String dohr = ApplicationUtils.cleanTime(record.get("Dohr"));
                    String asr = ApplicationUtils.cleanTime(record.get("Asr"));
                    String maghrib = ApplicationUtils.cleanTime(record.get("Maghrib"));
                    String isha = ApplicationUtils.cleanTime(record.get("Isha"));

                    // Splitting on ':' takes index 0 as the hour and index 1 as the minute. A
                    // value with only one part throws ArrayIndexOutOfBoundsException here.
                    int fajrHh = Integer.parseInt(StringUtils.split(fajr, ":")[0]);
                    int leverHh = Integer.parseInt(StringUtils.split(lever, ":")[0]);
                    int dohrHh = Integer.parseInt(StringUtils.split(dohr, ":")[0]);
                    int asrHh = Integer.parseInt(StringUtils.split(asr, ":")[0]);
                    int maghribHh = Integer.parseInt(StringUtils.split(maghrib, ":")[0]);
                    int ishaHh = Integer.parseInt(StringUtils.split(isha, ":")[0]);

                    int fajrmm = Integer.parseInt(StringUtils.split(fajr, ":")[1]);
                    int leverMm = Integer.parseInt(StringUtils.split(lever, ":")[1]);
                    int dohrMm = Integer.parseInt(StringUtils.split(dohr, ":")[1]);
                    int asrMm = Integer.parseInt(StringUtils.split(asr, ":")[1]);
                    int maghribMm = Integer.parseInt(StringUtils.split(maghrib, ":")[1]);
                    int ishaMm = Integer.parseInt(StringUtils.split(isha, ":")[1]);

                    // Hours and minutes are re-padded to two digits so that a cleaned value such
                    // as 4:5 becomes 04:05. The parse above throws NumberFormatException if a
                    // cleaned time has no ':' or has a non-numeric part.
                    String fajrpHh = String.format(Locale.FRANCE,"%02d", (fajrHh));
                    String leverpHh = String.format(Locale.FRANCE,"%02d", (leverHh));
                    String dohrpHh = String.format(Locale.FRANCE,"%02d", (dohrHh));
                    String asrpHh = String.format(Locale.FRANCE,"%02d", (asrHh));
                    String maghribpHh = String.format(Locale.FRANCE,"%02d", (maghribHh));
                    String ishapHh = String.format(Locale.FRANCE,"%02d", (ishaHh));

                    String fajrpMm = String.format(Locale.FRANCE,"%02d", (fajrmm));
                    String leverpMm = String.format(Locale.FRANCE,"%02d", (leverMm));
                    String dohrpMm = String.format(Locale.FRANCE,"%02d", (dohrMm));
                    String asrpMm = String.format(Locale.FRANCE,"%02d", (asrMm));
                    String maghribpMm = String.format(Locale.FRANCE,"%02d", (maghribMm));
                    String ishapMm = String.format(Locale.FRANCE,"%02d", (ishaMm));

                    // The list order is fixed: Fajr, Dohr, Asr, Maghrib, Isha, then Lever last,
                    // even though Lever is read second. Anything that reads the list by index
                    // depends on this order.
                    prayerTimesCsv = new ArrayList<>();
                    prayerTimesCsv.add(fajrpHh + ":" + fajrpMm);
                    prayerTimesCsv.add(dohrpHh + ":" + dohrpMm);
                    prayerTimesCsv.add(asrpHh + ":" + asrpMm);
                    prayerTimesCsv.add(maghribpHh + ":" + maghribpMm);
                    prayerTimesCsv.add(ishapHh + ":" + ishapMm);
                    prayerTimesCsv.add(leverpHh + ":" + leverpMm);

                    Log.d("CSVDateSearch", "values : " + date + " " + fajr + " " + lever + " " + dohr + " " + asr + " " + maghrib + " " + isha);
                }
            }
        }
    }



    /**
     * Same lookup as getPrayerTimesCSVTABLE, but the result goes into prayerTimesCsvTomorrow, so
     * today's list is left untouched. Callers pass the next day's date string as seekDate.
     */
    public void getPrayerTimesCSVTABLETomorrow(String seekDate) throws IOException {

        getSharedPreferences("latitude", MODE_PRIVATE).getString("latitude", "latitude");
        String delegation = getSharedPreferences("government", MODE_PRIVATE).getString("government", "government");
        Log.d("CSVDateSearch", "stored delegation  " + delegation);
        String subDelegation = getSharedPreferences("delegation", MODE_PRIVATE).getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + subDelegation);
        String[] cities = getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات);
        Boolean government = false;
        for (String city : cities) {
            if (city.contentEquals(subDelegation)) {
                government = true;
            }
        }

        String[] newDelegation = getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات);
        Boolean customDelegation = false;
        for (String newCities : newDelegation) {
            if (newCities.contentEquals(delegation)) {
                customDelegation = true;
            }
        }


        InputStreamReader is = null;
        File sd = getSalatyDirectory();
        String sdPath = sd.getAbsolutePath();
        String customCsv;
        if (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi))) {
           customCsv = sdPath + "/custom/" + delegation + ".csv";
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            customCsv = sdPath + "/custom/" + setting.country + ".csv";
        }else {
            customCsv = sdPath + "/custom/" + subDelegation + ".csv";
         }

        File csv = new File(customCsv);
        // The custom file overrides the asset table here as well. It uses the same per-country
        // naming rules as the today lookup.
        if(csv.exists() && !csv.isDirectory()) {
            try {
                FileInputStream fis = new FileInputStream(csv);
                is = new InputStreamReader(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }else {
            // The asset path choice mirrors the today method exactly. A change to one should be
            // made in both.
            if ((government && Objects.equals(setting.country, getString(R.string.tunisia))) || Objects.equals(setting.country, getString(R.string.algerie))) {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + delegation + "/" + subDelegation + "/" + subDelegation + ".csv"));
            } else if ((government && ( Objects.equals(setting.country, getString(R.string.oman))|| Objects.equals(setting.country, getString(R.string.saudi))))) {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + delegation  + "/" + delegation + "/" + delegation + ".csv"));
            }  else if ((government && Objects.equals(setting.country, getString(R.string.qatar)))) {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + setting.country  + "/" + setting.country+ ".csv"));
            }
            else {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + delegation  + "/" + delegation + "/" + delegation + ".csv"));
            }
        }
        BufferedReader br = new BufferedReader(is);

        CSVFormat format = CSVFormat.RFC4180.withFirstRecordAsHeader();

        CSVParser values = new CSVParser(br,format);

        // Any cell equal to seekDate selects the record, and the last matching record overwrites
        // earlier ones. With no match, prayerTimesCsvTomorrow keeps its previous value.
        for (CSVRecord record : values) {
            for (String startBetweenDates : record) {
                if(startBetweenDates.contentEquals(seekDate)) {
                    String date = ApplicationUtils.cleanTime(record.get("Date"));
                    String fajr = ApplicationUtils.cleanTime(record.get("Fajr"));
                    String lever = ApplicationUtils.cleanTime(record.get("Lever"));
                    String dohr = ApplicationUtils.cleanTime(record.get("Dohr"));
                    String asr = ApplicationUtils.cleanTime(record.get("Asr"));
                    String maghrib = ApplicationUtils.cleanTime(record.get("Maghrib"));
                    String isha = ApplicationUtils.cleanTime(record.get("Isha"));

                    int fajrhHh = Integer.parseInt(StringUtils.split(fajr, ":")[0]);
                    int lvhHh = Integer.parseInt(StringUtils.split(lever, ":")[0]);
                    int dhhHh = Integer.parseInt(StringUtils.split(dohr, ":")[0]);
                    int ashHh = Integer.parseInt(StringUtils.split(asr, ":")[0]);
                    int mghhHh = Integer.parseInt(StringUtils.split(maghrib, ":")[0]);
                    int ishHh = Integer.parseInt(StringUtils.split(isha, ":")[0]);

                    int fajrHm = Integer.parseInt(StringUtils.split(fajr, ":")[1]);
                    int lvhHm = Integer.parseInt(StringUtils.split(lever, ":")[1]);
                    int dhhHm = Integer.parseInt(StringUtils.split(dohr, ":")[1]);
                    int ashHm = Integer.parseInt(StringUtils.split(asr, ":")[1]);
                    int mghhHm = Integer.parseInt(StringUtils.split(maghrib, ":")[1]);
                    int ishHm = Integer.parseInt(StringUtils.split(isha, ":")[1]);

                    String fajrHh0 = String.format(Locale.FRANCE,"%02d", (fajrhHh));
                    String lvhHh0 = String.format(Locale.FRANCE,"%02d", (lvhHh));
                    String dhhHh0 = String.format(Locale.FRANCE,"%02d", (dhhHh));
                    String ashHh0 = String.format(Locale.FRANCE,"%02d", (ashHh));
                    String mghHh0 = String.format(Locale.FRANCE,"%02d", (mghhHh));
                    String ishHh0 = String.format(Locale.FRANCE,"%02d", (ishHh));

                    String fajrHm0 = String.format(Locale.FRANCE,"%02d", (fajrHm));
                    String lvhHm0 = String.format(Locale.FRANCE,"%02d", (lvhHm));
                    String dhhHm0 = String.format(Locale.FRANCE,"%02d", (dhhHm));
                    String ashHm0 = String.format(Locale.FRANCE,"%02d", (ashHm));
                    String mghHm0 = String.format(Locale.FRANCE,"%02d", (mghhHm));
                    String ishHm0 = String.format(Locale.FRANCE,"%02d", (ishHm));

                    // The order matches the today list, Fajr, Dohr, Asr, Maghrib, Isha, Lever, so
                    // both lists can be read with the same indices.
                    prayerTimesCsvTomorrow = new ArrayList<>();
                    prayerTimesCsvTomorrow.add(fajrHh0 + ":" + fajrHm0);
                    prayerTimesCsvTomorrow.add(dhhHh0 + ":" + dhhHm0);
                    prayerTimesCsvTomorrow.add(ashHh0 + ":" + ashHm0);
                    prayerTimesCsvTomorrow.add(mghHh0 + ":" + mghHm0);
                    prayerTimesCsvTomorrow.add(ishHh0 + ":" + ishHm0);
                    prayerTimesCsvTomorrow.add(lvhHh0 + ":" + lvhHm0);

                    Log.d("CSVDateSearch Tomorrow", "values : " + date + " " + fajr + " " + lever + " " + dohr + " " + asr + " " + maghrib + " " + isha);
                }
            }
        }
    }

    private static final String CORRECT_PASSWORD = "1234";

    /**
     * Fills prayerTimesCsvNextjoumou3a with the six times from the CSV row that contains
     * nowFormatted. A bundled asset that cannot be opened throws IOException to the caller.
     */
    public void getPrayerTimesCSVTABLETNextJumou3a(String nowFormatted) throws IOException {
        Boolean foundmotsuc = false;
        Boolean foundwilaya = false;

        InputStreamReader inputStreamReader = null;
        String Date = "";
        String Fajr = "";
        String Lever = "";
        String Dohr = "";
        String Asr = "";
        String Maghrib = "";
        String Isha = "";
        // When nothing is stored, each lookup returns its own key name as the default. Paths built
        // from these values then point at files that do not exist.
        SharedPreferences mosquelatitude = getSharedPreferences("latitude", MODE_PRIVATE);
        String mosquelatitudes = mosquelatitude.getString("latitude", "latitude");

        SharedPreferences country_name = getSharedPreferences("government", MODE_PRIVATE);
        String madina = country_name.getString("government", "government");
        Log.d("CSVDateSearch", "stored delegation  " + madina);
        SharedPreferences country_name_madina = getSharedPreferences("delegation", MODE_PRIVATE);
        String madinaa = country_name_madina.getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + madinaa);

        //   find in tables
        String[] names = getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات);
        // foundwilaya is set only when the stored delegation matches an entry of the city/state
        // table array exactly, including case.
        for (String name : names) {
            if (name.contentEquals(madinaa)) {
                foundwilaya = true;

            }
        }
        //   find in tables
        names = getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات);
        for (String name : names) {
            if (name.contentEquals(madina)) {
                foundmotsuc = true;

            }
        }

        File salatyDir = getSalatyDirectory();
        String filePathh;

        // The custom file is named per country. Oman and Saudi use the government name, Qatar uses
        // the country name, and every other country uses the delegation name.
        if (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi))) {
            filePathh = salatyDir.getAbsolutePath() + "/custom/" + madina + ".csv";
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            filePathh = salatyDir.getAbsolutePath() + "/custom/" + setting.country + ".csv";
        } else {
            filePathh = salatyDir.getAbsolutePath() + "/custom/" + madinaa + ".csv";

        }

        File externalFile = new File(filePathh);

        // A user-supplied custom CSV always takes precedence over the bundled assets. If it exists
        // but cannot be opened, inputStreamReader stays null.
        if (externalFile.exists() && !externalFile.isDirectory()) {
            try {
                inputStreamReader = new InputStreamReader(new FileInputStream(externalFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // && binds tighter than ||, so Algeria takes this branch whether or not foundwilaya is
            // set. Tunisia takes it only when foundwilaya is true.
            if (foundwilaya && Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))) {
                inputStreamReader = new InputStreamReader(getAssets().open("abc123" + "/" + "xyz456" + "/" + "xmn354" + "/" + "cret987" + "/" + "harfd654" + "/" + "atad" + "/" + setting.country + "/" + "motsuc" + "/" + madina + "/" + madinaa + "/" + madinaa + ".csv"));

            } else if (foundwilaya && (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi)))) {
                inputStreamReader = new InputStreamReader(getAssets().open("abc123" + "/" + "xyz456" + "/" + "xmn354" + "/" + "cret987" + "/" + "harfd654" + "/" + "atad" + "/" + setting.country + "/" + "motsuc" + "/" + madina + "/" + madina + "/" + madina + ".csv"));
            } else if (foundwilaya && Objects.equals(setting.country, getString(R.string.qatar))) {
                inputStreamReader = new InputStreamReader(getAssets().open("abc123" + "/" + "xyz456" + "/" + "xmn354" + "/" + "cret987" + "/" + "harfd654" + "/" + "atad" + "/" + setting.country + "/" + "motsuc" + "/" + setting.country + "/" + setting.country + ".csv"));
            } else {
                // This is the fallback for any other case, keyed on the government name only.
                inputStreamReader = new InputStreamReader(getAssets().open("abc123" + "/" + "xyz456" + "/" + "xmn354" + "/" + "cret987" + "/" + "harfd654" + "/" + "atad" + "/" + setting.country + "/" + "motsuc" + "/" + madina + "/" + madina + "/" + madina + ".csv"));
            }
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        // The first row is read as the header. The column names used below (Date, Fajr, Lever,
        // Dohr, Asr, Maghrib, Isha) must match it exactly.
        CSVFormat format = CSVFormat.RFC4180.withFirstRecordAsHeader();

        CSVParser csvParser = new CSVParser(reader, format);

        // Every record is scanned without stopping early. If several rows contain nowFormatted,
        // the last one wins. If none does, the list keeps whatever it held before.
        for (CSVRecord csvRecord : csvParser) {


            for (String colr : csvRecord) {


                // A match in any column counts, not only in Date.
                if (colr.contentEquals(nowFormatted)) {
                    Date = csvRecord.get("Date");
                    Fajr = csvRecord.get("Fajr");
                    Lever = csvRecord.get("Lever");
                    Dohr = csvRecord.get("Dohr");
                    Asr = csvRecord.get("Asr");
                    Maghrib = csvRecord.get("Maghrib");
                    Isha = csvRecord.get("Isha");


                    Date = ApplicationUtils.cleanTime(Date);
                    Fajr = ApplicationUtils.cleanTime(Fajr);
                    Lever = ApplicationUtils.cleanTime(Lever);
                    Dohr = ApplicationUtils.cleanTime(Dohr);
                    Asr = ApplicationUtils.cleanTime(Asr);
                    Maghrib = ApplicationUtils.cleanTime(Maghrib);
                    Isha = ApplicationUtils.cleanTime(Isha);

// hour
                    int fajrhour = Integer.parseInt(StringUtils.split(Fajr, ":")[0]);
                    int leverhour = Integer.parseInt(StringUtils.split(Lever, ":")[0]);
                    int Dohrhour = Integer.parseInt(StringUtils.split(Dohr, ":")[0]);
                    int Asrhour = Integer.parseInt(StringUtils.split(Asr, ":")[0]);
                    int Maghribhour = Integer.parseInt(StringUtils.split(Maghrib, ":")[0]);
                    int ishaousbouhour = Integer.parseInt(StringUtils.split(Isha, ":")[0]);

// minutes
                    int fajrminutes = Integer.parseInt(StringUtils.split(Fajr, ":")[1]);
                    int leverminutes = Integer.parseInt(StringUtils.split(Lever, ":")[1]);
                    int Dohrminutes = Integer.parseInt(StringUtils.split(Dohr, ":")[1]);
                    int Asrminutes = Integer.parseInt(StringUtils.split(Asr, ":")[1]);
                    int Maghribminutes = Integer.parseInt(StringUtils.split(Maghrib, ":")[1]);
                    int ishaousboulminutes = Integer.parseInt(StringUtils.split(Isha, ":")[1]);

                    // Pads to two digits with Latin numerals, so hour 5 becomes "05". The result
                    // is "05:07" once joined with its minutes.
                    String fajrhourstring = String.format(Locale.FRANCE, "%02d", fajrhour);
                    String leverhourstring = String.format(Locale.FRANCE, "%02d", leverhour);
                    String dohrhourstring = String.format(Locale.FRANCE, "%02d", Dohrhour);
                    String asrhourstring = String.format(Locale.FRANCE, "%02d", Asrhour);
                    String Maghribhourstring = String.format(Locale.FRANCE, "%02d", Maghribhour);
                    String ishaousbouhourstring = String.format(Locale.FRANCE, "%02d", ishaousbouhour);

                    String fajrminutesstring = String.format(Locale.FRANCE, "%02d", fajrminutes);
                    String leverminutesstring = String.format(Locale.FRANCE, "%02d", leverminutes);
                    String dohrminutesstring = String.format(Locale.FRANCE, "%02d", Dohrminutes);
                    String asrminutesstring = String.format(Locale.FRANCE, "%02d", Asrminutes);
                    String Maghribminutesstring = String.format(Locale.FRANCE, "%02d", Maghribminutes);
                    String ishaousboulminutesstring = String.format(Locale.FRANCE, "%02d", ishaousboulminutes);

                    // Built from scratch for each matching row, so a match never leaves partial
                    // data from an earlier row.
                    prayerTimesCsvNextjoumou3a = new ArrayList<>();

                    // The order is fixed: Fajr, Dohr, Asr, Maghrib, Isha, then Lever last. Readers
                    // of this list index it by position.
                    prayerTimesCsvNextjoumou3a.add(fajrhourstring + ":" + fajrminutesstring);
                    prayerTimesCsvNextjoumou3a.add(dohrhourstring + ":" + dohrminutesstring);
                    prayerTimesCsvNextjoumou3a.add(asrhourstring + ":" + asrminutesstring);
                    prayerTimesCsvNextjoumou3a.add(Maghribhourstring + ":" + Maghribminutesstring);
                    prayerTimesCsvNextjoumou3a.add(ishaousbouhourstring + ":" + ishaousboulminutesstring);
                    prayerTimesCsvNextjoumou3a.add(leverhourstring + ":" + leverminutesstring);

                    Log.d("CSVDateSearch", "values : " + Date + " " + Fajr + " " + Lever + " " + Dohr + " " + Asr + " " + Maghrib + " " + Isha);

                }
            }


        }
    }

    public void setMovingText(TextView textView, String nextSalahString) {
        // Post a Runnable to get the width of the TextView after layout is complete
        textView.post(() -> {
            // This only runs after layout, because getWidth() is 0 before the view is measured.
            float textWidth = textView.getPaint().measureText(nextSalahString);
            float spaceWidth = textView.getPaint().measureText(" ");
            // The string is padded with spaces to at least the view width so the marquee scrolls
            // the text fully off-screen. Example: width 1000, text 400 and space 10 give 60, and
            // the loop appends 61 spaces. A negative count appends none.
            int numberOfSpaces = (int) ((textView.getWidth() - textWidth) / spaceWidth);

            StringBuilder text = new StringBuilder(nextSalahString);
            for (int i = 0; i <= numberOfSpaces; i++) {
                text.append(" ");
            }

            textView.setText(text.toString());
            // Marquee scrolling only runs while the TextView is selected.
            textView.setSelected(true);
        });
    }

    /**
     * Admin access is granted only on an exact match. Any other input leads to the retry dialog.
     */
    private void showPasswordInputDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_password_input, null);

        TextInputEditText passwordInput = dialogView.findViewById(R.id.editTextPassword);
        passwordInput.setSingleLine(true);
        TextInputLayout textInputLayout = dialogView.findViewById(R.id.textInputLayoutPassword);

        // Key events are never consumed here
        passwordInput.setOnKeyListener((v, keyCode, event) -> {
            return false;
        });
        builder.setView(dialogView)
                .setTitle("Enter Password")
                .setPositiveButton("OK", (dialog, which) -> {
                    // getText() can be null, so requireNonNull fails fast instead of comparing
                    // against null.
                    String enteredPassword = Objects.requireNonNull(passwordInput.getText()).toString();
                    if (enteredPassword.equals(CORRECT_PASSWORD)) {
                        AdminAccess = true;
                    } else {
                        // Wrong password → show retry dialog
                        showRetryOrCancelDialog();
                    }
                })
                .setCancelable(true)
                .show();
    }

    private void showRetryOrCancelDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Wrong Password")
                .setMessage("Retry or cancel?")
                .setPositiveButton("Retry", (dialog, which) -> {
                    // The count is decremented before the check. With retryCount at 1, one Retry
                    // press finishes the activity. A retryCount of 0 or less also finishes
                    // immediately.
                    retryCount--;
                    if (retryCount <= 0) {
                        showMessage("No more retries. Exiting...");
                        finish();   // Exit completely
                    } else {
                        showPasswordInputDialog();  // Show password input again
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    showMessage("Cancelled.");
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    private void showMessage(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Message")
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> {
                    // Do nothing
                })
                .show();
    }

    /**
     * Restarts this activity in place. Both overridePendingTransition(0, 0) calls suppress the
     * exit and enter animations so the reload is not visible.
     */
    public void Refreshactivitywithoutreopeningit() {
        finish();
        overridePendingTransition(0, 0);
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void checkCanDrawOverlaysPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                // The dialog is shown only when a settings screen can handle the request. It
                // cannot be dismissed without going to settings, and the result comes back with
                // request code 123.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.CanDrawOverlays_permission_dialogue_title)
                            .setMessage(R.string.CanDrawOverlays_permission_dialogue_text)
                            .setIcon(R.drawable.icon_report_problem_24)
                            .setNegativeButton(R.string.action_next_settings, (dialog, which) -> startActivityForResult(intent, 123)).setCancelable(false)
                            .create()
                            .show();
                }
            }
        }
    }

    private void chooseImage() {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The persistable grant lets the chosen document URI stay readable after a restart,
            // when the picker supports it.
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // The request code 1001 is what onActivityResult checks for.
            startActivityForResult(intent, 1001);
        } catch (Exception e) {
            // Fallback to the gallery picker when no document picker can be started
            Toast.makeText(this, "File manager not found", Toast.LENGTH_SHORT).show();
            try {
                // This fallback runs only when ACTION_OPEN_DOCUMENT cannot be started. The result
                // uses the same request code, 1001.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1001);
            } catch (Exception ex) {
                Log.e("ImageError", "No gallery app installed");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, other request codes and empty results are ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // Background Thread for Saving
                new Thread(() -> {
                    try {
                        File dir = new File(getFilesDir(), "backgrounds");
                        if (!dir.exists()) dir.mkdirs();

                        // Every pick overwrites the same single file, so only one custom
                        // background exists at a time.
                        File file = new File(dir, "custom_bg.jpg");
                        java.io.InputStream input = getContentResolver().openInputStream(uri);
                        java.io.OutputStream output = new java.io.FileOutputStream(file);

                        byte[] buf = new byte[4096];
                        int len;
                        while ((len = input.read(buf)) != -1) {
                            output.write(buf, 0, len);
                        }
                        input.close();
                        output.close();

                        SharedPreferences prefs = getSharedPreferences("Default", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // Theme 25 marks the custom background, and deleteImage resets it to 0.
                        // This writes to the "Default" preferences file.
                        editor.putInt("theme", 25);
                        editor.apply();
                        runOnUiThread(() -> {
                            userThemePreferenceLinearLayout(this, main_layout, 25);
                            Toast.makeText(this, getString(R.string.savedImage), Toast.LENGTH_SHORT).show();
                        });

                    } catch (Exception e) {
                        Log.e("ImageSave", "Error", e);
                    }
                }).start();
            }
        }
    }

    /**
     * Same copy as in onActivityResult, but it also records the image path. It writes to the
     * default shared preferences, not to "Default".
     */
    private void saveImageToInternalStorage(Uri imageUri) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            File dir = new File(getFilesDir(), "backgrounds");
            if (!dir.exists()) dir.mkdirs();

            File file = new File(dir, "custom_bg.jpg");
            inputStream = getContentResolver().openInputStream(imageUri);
            outputStream = new FileOutputStream(file);

            // A null stream saves nothing and shows no toast. The empty destination file is still
            // created.
            if (inputStream != null) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();

                // apply() writes asynchronously, so the prefs may not be on disk yet when the UI
                // update runs.
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putString("My_PREFS_MOSQUE_IMAGE_PATH", file.getAbsolutePath())
                        .putInt("theme", 25)
                        .apply();

                // Update UI on the Main Thread
                String absolutePath = file.getAbsolutePath();
                runOnUiThread(() -> {
                    applyBackground(absolutePath);
                    Toast.makeText(this, getString(R.string.savedImage), Toast.LENGTH_SHORT).show();
                });
            }
        } catch (Exception e) {
            Log.e("ImageSave", "Failed to copy image", e);
            runOnUiThread(() -> Toast.makeText(this, getString(R.string.errorChoosedImage), Toast.LENGTH_SHORT).show());
        } finally {
            // Streams are closed in finally so they are released on both success and failure.
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void applyBackground(String path) {
        try {
            // Only load the bitmap if the path is valid
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                // Create the drawable from the bitmap
                BitmapDrawable background = new BitmapDrawable(getResources(), bitmap);

                // Apply it to your main layout
                main_layout.setBackground(background);

            }
        } catch (OutOfMemoryError e) {
            Log.e("ImageLoad", "Image too large", e);
            Toast.makeText(this, "Image too large to display", Toast.LENGTH_SHORT).show();
            System.gc(); // Suggest garbage collection to free RAM
        }
    }

    /**
     * Resets the theme to 0 and restores the default orientation background whether or not a
     * custom file existed. imagesIndex is reset only after a successful delete.
     */
    private void deleteImage() {
        try {
            File dir = new File(getFilesDir(), "backgrounds");
            File file = new File(dir, "custom_bg.jpg");

            if (file.exists()) {
                if (file.delete()) {
                    Log.d("ImageDelete", "Custom image deleted successfully.");
                    SharedPreferences prefs = getSharedPreferences("Default", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("theme", 0);
                    editor.apply();
                    // isLandscape is a Boolean object, so it must be set before this runs, or
                    // unboxing throws NullPointerException.
                    if (isLandscape) {
                        main_layout.setBackgroundResource(R.drawable.img0);
                    } else {
                        main_layout.setBackgroundResource(R.drawable.img0p);
                    }

                    imagesIndex = 0;

                } else {
                    Log.e("ImageDelete", "Failed to delete the image.");
                }
            } else {
                Log.d("ImageDelete", "Image not found.");
                SharedPreferences prefs = getSharedPreferences("Default", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("theme", 0);
                editor.apply();
                if (isLandscape) {
                    main_layout.setBackgroundResource(R.drawable.img0);
                } else {
                    main_layout.setBackgroundResource(R.drawable.img0p);
                }
            }

        } catch (Exception e) {
            Log.e("ImageDelete", "Error while deleting", e);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d("[BroadcastReceiver]", "onResume()");
    }

    private void applyRotationAnimation() {
        if (humburger != null) {
            Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_hamburger);
            // The animation repeats three times after the first run, four runs in total.
            rotateAnimation.setRepeatCount(3); // Set the repeat count here
            humburger.startAnimation(rotateAnimation);
        }
    }


    /**
     * Cancels all pending handler callbacks and timer tasks so none run against a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (handlerupdateWeather != null) handlerupdateWeather.removeCallbacksAndMessages(null);
        if (handlerRamadancountdown != null)
            handlerRamadancountdown.removeCallbacksAndMessages(null);
        if (handlerupdateData != null) handlerupdateData.removeCallbacksAndMessages(null);
        if (handlerathkar_loop != null) handlerathkar_loop.removeCallbacksAndMessages(null);
        if (handlerbig_athkar_loop != null) handlerbig_athkar_loop.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        if (t != null) {
            t.cancel();
            t.purge();
        }

        // Nulling the receiver after unregistering prevents a second unregister, which would throw
        // IllegalArgumentException.
        if (timeDateChangeReceiver != null) unregisterReceiver(timeDateChangeReceiver);
        timeDateChangeReceiver = null;


        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        // timeService must be non-null here, because it is called without a check.
        timeService.stop();
        dismissExitDialog();
        super.onDestroy();
    }

    @Override
    public void onTimeUpdated(String currentTime) {// Update the UI with the current time

    // currentTime must be an ISO local time such as "14:05:09". Any other form makes parse throw.
    LocalTime t = LocalTime.parse(currentTime);


        // This selects the default time zone and locale by country. Egypt uses the Riyadh zone
        // when daylight_saving_time is false and the Cairo zone when it is true. For a country not
        // listed, the defaults stay as they were.
        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))) {
        TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
        Locale.setDefault(new Locale("fr", "TN"));
    } else if (Objects.equals(setting.country, getString(R.string.oman))) {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
        Locale.setDefault(new Locale("ar", "OM"));
    } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
        Locale.setDefault(new Locale("ar", "QA"));
    } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
        Locale.setDefault(new Locale("ar", "SA"));
    } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
        TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
        Locale.setDefault(new Locale("ar", "EG"));
    }

    // This runs after the country branch, so it overrides the locale that branch set. Every
    // formatter below is therefore built with fr_TN. Only the time-zone change from the branch
    // stays in effect.
    Locale.setDefault(new Locale("fr", "TN"));

    DateTimeFormatter timeFormatt_ = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.getDefault());
    DateTimeFormatter timeFormatt_1 = DateTimeFormatter.ofPattern("hh:mm:ss", Locale.getDefault());
    @SuppressLint("SimpleDateFormat") DateTimeFormatter timeFormatt_2 = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.getDefault());
    @SuppressLint("SimpleDateFormat") DateTimeFormatter timeFormatt_3 = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault());
    @SuppressLint("SimpleDateFormat") DateTimeFormatter timeFormatt_4 = DateTimeFormatter.ofPattern("hh:mm", Locale.getDefault());
    DateTimeFormatter timeFormatt_5 = DateTimeFormatter.ofPattern("ss", Locale.getDefault());


    ZonedDateTime now = ZonedDateTime.now();


    String time_hh24_sec = t.format(timeFormatt_2);
    time12NS = t.format(timeFormatt_4);
    time24NS = t.format(timeFormatt_3);

    String time_sec = t.format(timeFormatt_5);

    String timeAMPM = (t.format(timeFormatt_));

    // This relies on the "a" pattern putting the AM/PM marker after a single space, so index 1 is
    // the marker and index 0 is "hh:mm:ss". If the marker text is neither AM nor PM, neither
    // branch runs and the indicator fields keep their previous values.
    String[] amPmSplit = timeAMPM.split(" ");

    String hh = ((amPmSplit[0]).split(":")[0]);

    String amPm = ((amPmSplit[1]));


        if (time12)

    {

        TextView currentTimeTextView_ampm = findViewById(R.id.current_time_ampm);
        // This maps the 12-hour clock to day periods. 12 AM (00:xx) is night and 1 to 11 AM is
        // morning. 12 PM is afternoon, 1 to 6 PM is afternoon, and 7 to 11 PM is night. For
        // example, 19:05 becomes "07" and PM, so it shows night.
        if (amPm.equalsIgnoreCase("AM")) {
            if (Integer.parseInt(hh) == 12) {
                currentTimeTextView_ampm.setText(R.string.ampm_night_full);
                amPmIndicatorr = getString(R.string.ampm_night);
                amPmIndicatorrFull = getString(R.string.ampm_night_full);
            } else {
                currentTimeTextView_ampm.setText(R.string.ampm_morning_full);
                amPmIndicatorr = getString(R.string.ampm_morning);
                amPmIndicatorrFull = getString(R.string.ampm_morning_full);
            }
        } else if (amPm.equalsIgnoreCase("PM")) {
            if (Integer.parseInt(hh) == 12) {
                currentTimeTextView_ampm.setText(R.string.ampm_afternoon_full);
                amPmIndicatorr = getString(R.string.ampm_afternoon);
                amPmIndicatorrFull = getString(R.string.ampm_afternoon_full);
            } else if (Integer.parseInt(hh) >= 7) {
                currentTimeTextView_ampm.setText(R.string.ampm_night_full);
                amPmIndicatorr = getString(R.string.ampm_night);
                amPmIndicatorrFull = getString(R.string.ampm_night_full);
            } else {
                currentTimeTextView_ampm.setText(R.string.ampm_afternoon_full);
                amPmIndicatorr = getString(R.string.ampm_afternoon);
                amPmIndicatorrFull = getString(R.string.ampm_afternoon_full);
            }
        }

        // Seconds & 12H
        TextView TimeSecond = findViewById(R.id.time_seconds);

        currentTimeTextView.setText(time12NS);

        spannableStringTimeSeconds = new SpannableString(time_sec);

        int alpha = adjustAlpha(Color.WHITE, 0.7f); //SETUP ALPHA OF COLOR
        // In 12-hour mode the seconds have their own view, so the whole two-digit string is
        // dimmed.
        spannableStringTimeSeconds.setSpan(new ForegroundColorSpan(alpha), 0, time_sec.length(), 0);

        TimeSecond.setText(spannableStringTimeSeconds);
        // The shared time field holds hours and minutes with no seconds: "hh:mm" in 12-hour mode
        // and "HH:mm" otherwise.
        MainActivity.time = time12NS;
    }
         else {
        spannableString = new SpannableString(time_hh24_sec);
        // Set alpha for the seconds part
        int appearance = adjustAlpha(Color.WHITE, 0.7f); //SETUP ALPHA OF COLOR
        // The span starts at index 5, so only ":ss" is dimmed. For "14:05:09", characters 5 to 7
        // are ":09".
        spannableString.setSpan(new ForegroundColorSpan(appearance), 5, time_hh24_sec.length(), 0);
        currentTimeTextView.setText((spannableString));
        MainActivity.time = time24NS;}
    }


    /***************************************************** ID MASJID ***************************************************************/


    @Override
    public void onMosqueGetIDComplete(String result) {
        // A null result or the literal "ID" is ignored. In that case idMasjid keeps its old value
        // and the label stays as it was.
        if (result != null && !"ID".equals(result)) {
            idMasjid = result;
            TextView masjidIDTxt = findViewById(R.id.masjidID);
            masjidIDTxt.setVisibility(View.VISIBLE);
            masjidIDTxt.setText(getString(R.string.masjid_id_format, result));
            Log.d("masjidID", "MosqueGetID_onMosqueGetIDComplete: " + result);
        }
    }

    @Override
    public void onMosqueGetIDError(Exception e) {
        // Failures are only logged, so the ID label stays hidden or shows its last value.
        Log.e("masjidID", "❌ Failed to load masjid ID", e);
    }


    /************************************** Sobh Time **********************************************************/

    public void showTimePickerAthanTimeSobh() {
// Set the default locale
        Locale.setDefault(new Locale("fr", "TN"));


        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeFormatterHourMinute = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar mCalendar = Calendar.getInstance();

        TextView AthanTimeSobh = findViewById(R.id.digital_sobh);
        try {
            // If the field text is not "HH:mm", the calendar keeps the current time, so the picker
            // opens at now instead of the stored time.
            mCalendar.setTime(timeFormatterHourMinute.parse(AthanTimeSobh.getText().toString()));
        } catch (ParseException e) {
            Log.e("TimeParseError", "Failed to parse AthanTimeSobh: " + AthanTimeSobh.getText(), e);
        }
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerAthanTimeSobh = new TimePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {
                    // This zero-pads to "HH:mm", the same form the parser above reads back the
                    // next time the picker opens.
                    AthanTimeSobh.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                    // Row layout of prayerTimesCsv: 0 Sobh, 1 Dhohr, 2 Aser, 3 Maghreb, 4 Isha, 5
                    // Chourouk. The list must already hold at least six entries.
                    prayerTimesCsv.set(0, AthanTimeSobh.getText().toString());
                    try {
                        // This rewrites the file for the whole month from the current row. If
                        // writing fails, the change is only logged: the view and the in-memory
                        // list keep the new value, but the file does not.
                        getPrayerTimesCSVTABLEWRITE(monthFull);
                    } catch (IOException e) {
                        Log.e("PrayerTimesError", "Failed to write CSV for month: " + monthFull, e);
                    }
                }, hour, minute, true);

        timePickerAthanTimeSobh.setTitle(getString(R.string.athan_sobh));
        // The dialog is its own click listener, so OK delivers the picked time to the callback and
        // Cancel just dismisses.
        timePickerAthanTimeSobh.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Dialog_ok), timePickerAthanTimeSobh);
        timePickerAthanTimeSobh.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), timePickerAthanTimeSobh);

        // The background is made transparent so only the Holo dialog body shows. requireNonNull
        // throws if the dialog has no window yet.
        Objects.requireNonNull(timePickerAthanTimeSobh.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        timePickerAthanTimeSobh.show();
    }




    /**************************************  Chourouk Time **********************************************************/

    public void showTimePickerChouroukTime() {
// Set the default locale
        Locale.setDefault(new Locale("fr", "TN"));


        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeFormatterHourMinute = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar mCalendar = Calendar.getInstance();

        TextView ChouroukTime = findViewById(R.id.chourouk_time);
        try {
            mCalendar.setTime(timeFormatterHourMinute.parse(ChouroukTime.getText().toString()));
        } catch (ParseException e) {
            Log.e("TimeParseError", "Failed to parse ChouroukTime: " + ChouroukTime.getText(), e);
        }
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerAthanTimeChourouk = new TimePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {
                    ChouroukTime.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                    // Chourouk is stored at index 5, after the five athan times.
                    prayerTimesCsv.set(5, ChouroukTime.getText().toString());
                    try {
                        getPrayerTimesCSVTABLEWRITE(monthFull);
                    } catch (IOException e) {
                        Log.e("PrayerTimesError", "Failed to write CSV for month: " + monthFull, e);
                    }
                }, hour, minute, true);

        timePickerAthanTimeChourouk.setTitle(getString(R.string.chourouk_time));
        timePickerAthanTimeChourouk.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Dialog_ok), timePickerAthanTimeChourouk);
        timePickerAthanTimeChourouk.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), timePickerAthanTimeChourouk);

        Objects.requireNonNull(timePickerAthanTimeChourouk.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        timePickerAthanTimeChourouk.show();
    }




    /*************************************** Dohr Time*****************************************************************/

    public void showTimePickerAthanTimeDhohr() {
        // Opening the Dhohr picker marks the athkar settings flag as true.
        BigAthkarIsSetting = true;
// Set the default time zone and locale by country


        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
            Locale.setDefault(new Locale("ar", "OM"));
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
            Locale.setDefault(new Locale("ar", "QA"));
        } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
            Locale.setDefault(new Locale("ar", "SA"));
        } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
            Locale.setDefault(new Locale("ar", "EG"));
        }

        Locale.setDefault(new Locale("fr", "TN"));


        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeFormatterHourMinute = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar mCalendar = Calendar.getInstance();

        TextView AthanTimeDhohr = findViewById(R.id.digital_dhohr);
        try {
            mCalendar.setTime(timeFormatterHourMinute.parse(AthanTimeDhohr.getText().toString()));
        } catch (ParseException e) {
            Log.e("TimeParseError", "Failed to parse AthanTimeDhohr: " + AthanTimeDhohr.getText(), e);
        }
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerAthanTimeDhohr = new TimePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {

                    AthanTimeDhohr.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                    // With the fixed-Dhohr option on, the chosen time goes only to the
                    // MyPrefsDhohr preference, and the method returns before the CSV row or file
                    // is touched. It also raises isFirstTimeOnline for whoever reads it next.
                    if (FixAthanDhohrOption) {


                        SharedPreferences sharedPref = getSharedPreferences("MyPrefsDhohr", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("dhorAthan_key", String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                        editor.apply();
                        isFirstTimeOnline = true;

                        return;
                    }
                    // Reached only when the fixed-Dhohr option is off: the picked time goes into
                    // row index 1.
                    prayerTimesCsv.set(1, AthanTimeDhohr.getText().toString());
                    try {
                        getPrayerTimesCSVTABLEWRITE(monthFull);
                    } catch (IOException e) {
                        Log.e("PrayerTimesError", "Failed to write CSV for month: " + monthFull, e);
                    }
                }, hour, minute, true);

        timePickerAthanTimeDhohr.setTitle(getString(R.string.athan_dhohr));
        timePickerAthanTimeDhohr.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Dialog_ok), timePickerAthanTimeDhohr);
        timePickerAthanTimeDhohr.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), timePickerAthanTimeDhohr);

        Objects.requireNonNull(timePickerAthanTimeDhohr.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        timePickerAthanTimeDhohr.show();
    }




    /***************************************ASER Time *****************************************************************/

    public void showTimePickerAthanTimeAser() {

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm a");
        DateTimeFormatter formatter_2 = DateTimeFormatter.ofPattern("HH:mm");
// Set the default locale
        Locale.setDefault(new Locale("fr", "TN"));


        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeFormatterHourMinute = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar mCalendar = Calendar.getInstance();

        TextView AthanTimeAser = findViewById(R.id.digital_aser);

        try {
            mCalendar.setTime(timeFormatterHourMinute.parse(AthanTimeAser.getText().toString()));
        } catch (ParseException e) {
            Log.e("TimeParseError", "Failed to parse AthanTimeAser: " + AthanTimeAser.getText(), e);
        }
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerAthanTimeAser = new TimePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {
                    AthanTimeAser.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                    try {


                        if (time12 ) {


                            // In 12-hour mode the picked value is treated as an afternoon time and
                            // converted to 24 hours before it is stored. For example, a picked
                            // "03:45" is parsed as "03:45 PM" and stored as "15:45". In 24-hour
                            // mode the text is stored unchanged.
                            LocalTime datetime = LocalTime.parse(AthanTimeAser.getText().toString() + " PM", formatter);
                            String twentyFourHourTime = datetime.format(formatter_2);
                            prayerTimesCsv.set(2, twentyFourHourTime);

                        } else {
                            prayerTimesCsv.set(2, AthanTimeAser.getText().toString());

                        }
                        Log.d("CSVDateSearch", "AthanTimeAser: " + AthanTimeAser.getText().toString());
                        getPrayerTimesCSVTABLEWRITE(monthFull);
                    } catch (IOException e) {
                        Log.e("PrayerTimesError", "Failed to write CSV for month: " + monthFull, e);
                    }
                }, hour, minute, true);

        timePickerAthanTimeAser.setTitle(getString(R.string.athan_aser));
        timePickerAthanTimeAser.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Dialog_ok), timePickerAthanTimeAser);
        timePickerAthanTimeAser.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), timePickerAthanTimeAser);

        Objects.requireNonNull(timePickerAthanTimeAser.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        timePickerAthanTimeAser.show();
    }
    /************************************************* MAGHREB Time *************************************************************************/

    public void showTimePickerAthanTimeMaghreb() {

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm a");
        DateTimeFormatter formatter_2 = DateTimeFormatter.ofPattern("HH:mm");
// Set the default locale
        Locale.setDefault(new Locale("fr", "TN"));


        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeFormatterHourMinute = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar mCalendar = Calendar.getInstance();

        TextView AthanTimeMaghreb = findViewById(R.id.digital_maghreb);

        try {
            mCalendar.setTime(timeFormatterHourMinute.parse(AthanTimeMaghreb.getText().toString()));
        } catch (ParseException e) {
            Log.e("TimeParseError", "Failed to parse AthanTimeMaghreb: " + AthanTimeMaghreb.getText(), e);
        }
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerAthanTimeMaghreb = new TimePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {
                    AthanTimeMaghreb.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                    try {
                        if (time12 ) {


                            // This is the same afternoon conversion as Aser, stored at index 3.
                            // For example, "06:50" becomes "18:50".
                            LocalTime datetime = LocalTime.parse(AthanTimeMaghreb.getText().toString() + " PM", formatter);
                            String twentyFourHourTime = datetime.format(formatter_2);
                            prayerTimesCsv.set(3, twentyFourHourTime);

                        } else {
                            prayerTimesCsv.set(3, AthanTimeMaghreb.getText().toString());
                        }


                        getPrayerTimesCSVTABLEWRITE(monthFull);
                    } catch (IOException e) {
                        Log.e("PrayerTimesError", "Failed to write CSV for month: " + monthFull, e);
                    }
                }, hour, minute, true);

        timePickerAthanTimeMaghreb.setTitle(getString(R.string.athan_maghreb));
        timePickerAthanTimeMaghreb.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Dialog_ok), timePickerAthanTimeMaghreb);
        timePickerAthanTimeMaghreb.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), timePickerAthanTimeMaghreb);

        Objects.requireNonNull(timePickerAthanTimeMaghreb.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        timePickerAthanTimeMaghreb.show();
    }

    /***************************************************  ISHA Time ****************************************************************************/

    public void showTimePickerAthanTimeIsha() {

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm a");
        DateTimeFormatter formatter_2 = DateTimeFormatter.ofPattern("HH:mm");
// Set the default locale
        Locale.setDefault(new Locale("fr", "TN"));


        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeFormatterHourMinute = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar mCalendar = Calendar.getInstance();

        TextView AthanTimeIsha = findViewById(R.id.digital_isha);

        try {
            mCalendar.setTime(timeFormatterHourMinute.parse(AthanTimeIsha.getText().toString()));
        } catch (ParseException e) {
            Log.e("TimeParseError", "Failed to parse AthanTimeIsha: " + AthanTimeIsha.getText(), e);
        }
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerAthanTimeIsha = new TimePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {
                    AthanTimeIsha.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                    try {
                        if (time12 ) {


                            // This is the same afternoon conversion as Aser, stored at index 4.
                            // For example, "08:10" becomes "20:10".
                            LocalTime datetime = LocalTime.parse(AthanTimeIsha.getText().toString() + " PM", formatter);
                            String twentyFourHourTime = datetime.format(formatter_2);
                            prayerTimesCsv.set(4, twentyFourHourTime);

                        } else {
                            prayerTimesCsv.set(4, AthanTimeIsha.getText().toString());

                        }


                        getPrayerTimesCSVTABLEWRITE(monthFull);
                    } catch (IOException e) {
                        Log.e("PrayerTimesError", "Failed to write CSV for month: " + monthFull, e);
                    }
                }, hour, minute, true);

        timePickerAthanTimeIsha.setTitle(getString(R.string.athan_isha));
        timePickerAthanTimeIsha.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Dialog_ok), timePickerAthanTimeIsha);
        timePickerAthanTimeIsha.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), timePickerAthanTimeIsha);

        Objects.requireNonNull(timePickerAthanTimeIsha.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        timePickerAthanTimeIsha.show();
    }

    /**
     * Copies every row of the bundled CSV for the selected region to a file under the Salaty
     * directory. The row whose Date column equals date is replaced with the times held in
     * prayerTimesCsv. If no row matches, the output is a plain copy and no success toast is shown.
     */
    public void getPrayerTimesCSVTABLEWRITE(String date) throws IOException {
        BufferedReader br = null;
        InputStreamReader inputStreamReader = null;
        CSVWriter writer = null;
        CSVParser parser = null;

        try {

            SharedPreferences sharedPreferencesGov = getSharedPreferences("government", Context.MODE_PRIVATE);
            String storedGov = sharedPreferencesGov.getString("government", "government");
            Log.d("CSVDateSearch", "Stored government: " + storedGov);

            SharedPreferences sharedPreferencesDel = getSharedPreferences("delegation", Context.MODE_PRIVATE);
            String storedDel = sharedPreferencesDel.getString("delegation", "delegation");
            Log.d("CSVDateSearch", "Stored delegation: " + storedDel);
            Log.d("CSVDateSearch", "HijriYear" + "  " + HijriYear);

            // Open the input CSV file
            if (Objects.equals(setting.country, getString(R.string.tunisia))) {
                // The asset path is built from the stored government and delegation. An unset
                // preference falls back to its own key name, so the path names an asset that is
                // not found, open throws, and the catch shows the failure toast.
                inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/"+setting.country +"/"+"motsuc"+"/"+storedGov+"/"+storedDel+"/"+storedDel +".csv"));
            } else {
                // calPrefTable and calPrefCsvAffRel are Boolean objects that are unboxed here, so
                // both must be set before this method runs.
                if (Objects.equals(setting.country, getString(R.string.algerie)) && calPrefTable) {
                    inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + storedGov + "/" + storedDel + "/" + storedDel + ".csv"));
                    } else if (Objects.equals(setting.country, getString(R.string.algerie)) &&  calPrefCsvAffRel ) {
                        inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + storedGov + "/" + storedDel + "/" + storedDel + ".csv"));
                    } else if (Objects.equals(setting.country, getString(R.string.oman)) && calPrefCsvAffRel) {
                        inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + storedGov + ".csv"));
                    } else if (Objects.equals(setting.country , getString(R.string.oman))||(Objects.equals(setting.country, getString(R.string.saudi)) && calPrefTable)) {
                        inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + storedGov + "/" + storedGov + "/" + storedGov + ".csv"));
                    } else if (Objects.equals(setting.country, getString(R.string.saudi)) && calPrefCsvAffRel) {
                        // For Saudi with calPrefCsvAffRel, the path includes HijriYear, so it must
                        // be set before this call.
                        inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + HijriYear +"/" + storedGov + ".csv"));
                    } else if (Objects.equals(setting.country, getString(R.string.egypte)) && calPrefCsvAffRel ) {
                        inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + storedGov + ".csv"));
                    } else if (Objects.equals(setting.country, getString(R.string.egypte)) && calPrefTable) {
                        inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + storedGov + ".csv"));
                    }
            }
            br = new BufferedReader(inputStreamReader);
            // The first record is read as the header. Rows are looked up by the header names
            // "Date" and "HjDate".
            parser = CSVFormat.RFC4180.withFirstRecordAsHeader().parse(br);

            // Create a new file for output in the Salaty directory
            File salatyDir = getSalatyDirectory(); // Get the Salaty directory
            String suffix = "/";
            // calPrefCsvAffRel is tested first, so it wins when both flags are true. With neither
            // flag set, the file goes directly into the Salaty directory.
            if(calPrefCsvAffRel){
                suffix = "/affaireRel/";
            } else if (calPrefTable) {
               suffix = "/custom/";

            }
            // The file name depends on the country. Oman and Saudi use the government, Qatar uses
            // the country name, and every other country uses the delegation. For example, suffix
            // "/custom/" and delegation D give Salaty/custom/D.csv.
            String outputFilePath = salatyDir.getAbsolutePath() + suffix + (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi)) ? storedGov : (Objects.equals(setting.country, getString(R.string.qatar)) ? setting.country : storedDel)) + ".csv";

            // Make sure the output directory exists
            File outputDir = new File(salatyDir.getAbsolutePath() + suffix);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }

            // Create a FileWriter
            FileWriter fileWriter = new FileWriter(outputFilePath);
            // With no quote character, values are written exactly as read. They rely on containing
            // no commas or newlines.
            writer = new CSVWriter(fileWriter, ',', CSVWriter.NO_QUOTE_CHARACTER, '\"', "\n");



            // Write headers to the output file
            List<String> headers = parser.getHeaderNames();
            writer.writeNext(headers.toArray(new String[0]));

            // When an HjDate column is present, every prayer column moves one place to the right.
            boolean containsHjDate = headers.contains("HjDate");

            // Copy every record, replacing the one for the specified date with the current prayer times
            for (CSVRecord csvRecord : parser) {
                if (csvRecord.get("Date").equals(date)) {
                    String[] newRecord = new String[headers.size()];

                    // prayerTimesCsv must hold six "H:M" strings in this index order: 0 fardh1, 1
                    // dhohr, 2 asr, 3 maghreb, 4 isha, 5 sobh. The row is written in column order
                    // fardh1, sobh, dhohr, asr, maghreb, isha. Parsing to int drops leading zeros,
                    // so "05:07" is written as "5:7".
                    int fardh1 = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(0), ":")[0]);
                    int sobh = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(5), ":")[0]);
                    int dhohr = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(1), ":")[0]);
                    int asr = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(2), ":")[0]);
                    int maghreb = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(3), ":")[0]);
                    int isha = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(4), ":")[0]);

                    int fardhMinunite1 = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(0), ":")[1]);
                    int sobhMinunite = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(5), ":")[1]);
                    int dhohrMinunite = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(1), ":")[1]);
                    int asrMinunite = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(2), ":")[1]);
                    int maghrebMinunite = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(3), ":")[1]);
                    int ishaMinunite = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(4), ":")[1]);

                    // newRecord has one slot per header. Only the first eight slots (or seven
                    // without HjDate) are filled, and any extra columns are left null.
                    if (containsHjDate) {
                        newRecord[0] = ApplicationUtils.cleanTime(csvRecord.get("HjDate"));
                        newRecord[1] = date; // Add the searched date
                        newRecord[2] = fardh1+":"+fardhMinunite1;
                        newRecord[3] = sobh+":"+sobhMinunite;
                        newRecord[4] = dhohr+":"+dhohrMinunite;
                        newRecord[5] = asr+":"+asrMinunite;
                        newRecord[6] = maghreb+":"+maghrebMinunite;
                        newRecord[7] = isha+":"+ishaMinunite;
                    } else {
                        newRecord[0] = date;
                        newRecord[1] = fardh1+":"+fardhMinunite1;
                        newRecord[2] = sobh+":"+sobhMinunite;
                        newRecord[3] = dhohr+":"+dhohrMinunite;
                        newRecord[4] = asr+":"+asrMinunite;
                        newRecord[5] = maghreb+":"+maghrebMinunite;
                        newRecord[6] = isha+":"+ishaMinunite;
                    }

                    writer.writeNext(newRecord);

                    // This toast appears once for each matching row, so a date that appears twice
                    // in the file shows it twice.
                    Toast.makeText(this, "تم تحيين قاعدة البيانات بنجاح", Toast.LENGTH_SHORT).show();

                    Log.d("CSVDateSearch", "Found record: " + Arrays.toString(newRecord));
                } else {
                    // Rows that do not match are copied unchanged, keeping their original order.
                    writer.writeNext(csvRecord.values());
                    Log.d("CSVDateSearch", "Writing record: " + Arrays.toString(csvRecord.values()));
                }
            }


            Log.d("CSVDateSearch", "New CSV file created successfully at: " + outputFilePath);
        } catch (IOException e) {
            Log.e("CSVDateSearch", "حدث خطأ أثناء إنشاء أو كتابة ملف CSV", e);
            Toast.makeText(this, "فشل في تحيين قاعدة البيانات", Toast.LENGTH_LONG).show();
        } finally {

            if (br != null) {
                br.close();
            }
            if (parser != null) {
                parser.close();
            }
            if (writer != null) {
                // The writer is flushed before it is closed so that buffered rows reach the file.
                writer.flush();
                writer.close();
            }
        }
    }










    /**
     * The directory lives in app-specific external storage. The method returns null when that
     * storage is unavailable, so callers must handle null.
     */
    private File getSalatyDirectory() {
        File dir = getExternalFilesDir(null);
        if (dir != null) {
            File salatyDir = new File(dir, "Salaty");
            if (!salatyDir.exists()) {
                salatyDir.mkdirs();
            }
            return salatyDir;
        } else {
            Log.d("DownloadTask", "External storage not available for creating directory");
            return null;
        }
    }


    /**
     * Both preference lookups resolve to the same default file. The restart goes to firstActivity
     * with CLEAR_TOP, and this activity then finishes.
     */
    private void clearAndRestart() {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            prefs.edit().clear().apply();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.apply();
            Intent restartIntent = new Intent(this, firstActivity.class);
            restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(restartIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry in the array below is used as a SharedPreferences file name and cleared. Some
     * entries are values rather than names. For example, String.valueOf(My_PREFS_SYNCDHOHROPTION)
     * gives "1800", so a file called "1800" is what gets cleared. Repeated entries only clear the
     * same file again.
     */
    private void deleteAllSharedPreferences() {

        PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();
        String[] preferenceNames = {
                "first_install",
                "isBoxAndoid",
                "إتجاه الجهاز",
                "3.2",
                "country",
                "government",
                "delegation",
                "positionCountry",
                "positionGovernment",
                "positiondelegation",
                "latitude",
                "longitude",
                "ID",
                "اسم المسحد و المدينة",
                "40",
                "Default",
                "#B3FF0017",
                "Default",
                "MyPrefsSobh",
                "MyPrefsAsr",
                "MyPrefsDhohr",
                "MyPrefsMaghreb",
                "MyPrefsIsha",
                "MyPrefsSobhPrayer",
                "MyPrefsAsrPrayer",
                "MyPrefsDhohrPrayer",
                "MyPrefsMaghrebPrayer",
                "MyPrefsIshaPrayer",
                "MyPrefsChouroukTime",
                "MyPrefsJoumou3a",
                "MyPrefsJoumou3aIKAMA",
                "MyPrefsHijri",
                "MyPrefsjanaza",
                "الصبح",
                "40",
                "350",
                "450",
                My_PREFS_MOSQUE_IMAGE_PATH,
                String.valueOf(My_PREFS_ATHANDURATION),
                String.valueOf(My_PREFS_IKAMADURATION),
                String.valueOf(My_PREFS_ATHKARAFTERATHANDURATION),
                String.valueOf(My_PREFS_ATHKARAFTERSALATDURATION),
                String.valueOf(My_PREFS_SYNCDHOHROPTION),
                "MyPrefsDhohr"
        };
        for (String preferenceName : preferenceNames) {
            SharedPreferences preferences = getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.apply();
        }
        // After all files are wiped, the orientation mode is stored as 0. Then the XML defaults
        // are rewritten, with readAgain set to true so they apply even though they were loaded
        // before.
        PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();
        SharedPreferences sensorPreferences = getSharedPreferences("إتجاه الجهاز", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sensorPreferences.edit();
        editor.putInt("orientationMode", 0);
        editor.apply();
        SharedPreferences defaultPreferences = getSharedPreferences("Default", Context.MODE_PRIVATE);
        defaultPreferences.edit().clear().apply();
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, true);


        // The image is deleted last, after all preferences have been reset.
        deleteImage();
    }


    /**
     * The dialog is built only while the activity is alive. Showing a dialog on a finishing or
     * destroyed activity fails.
     */
    private void exitApp(String message) {
        if (!isFinishing() && !isDestroyed()) {
            LayoutInflater inflater = this.getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_custom_layout, null);

            TextView title = view.findViewById(R.id.messageTextView);
            title.setText(message);
            ImageView messageView = view.findViewById(R.id.dialogIcon);
            messageView.setImageResource(R.drawable.icon_warning_24_red);

            Button positiveButton = view.findViewById(R.id.positiveButton);
            Button negativeButton = view.findViewById(R.id.negativeButton);
            positiveButton.setText(getString(R.string.Dialog_confirm));
            negativeButton.setText(getString(R.string.Dialog_cancel));

            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this, R.style.CustomDialogTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper)
                    .setView(view)
                    .setCancelable(false);
            // setCancelable(false) means the user can close the dialog only with one of its two
            // buttons.
            exitDialog = builder.create();

            Window window = exitDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                // MATCH_PARENT on both axes makes the dialog window cover the whole screen.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
            }

            positiveButton.setOnClickListener(v -> {
                deleteAllSharedPreferences();
                // Posting the reload lets the click handler return before the activity reloads.
                v.post(this::reloadActivity);
            });

            negativeButton.setOnClickListener(v -> dismissExitDialog());

            // The activity state is checked again because it can change while the dialog is being
            // built.
            if (!isFinishing() && !isDestroyed()) {
                exitDialog.show();
            }
        }
    }
}
