package com.talralix.salaty_tv;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.MosqueGetID;
import com.skyfishjy.library.RippleBackground;

import java.time.LocalDate;
import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TreeSet;
import net.time4j.calendar.HijriCalendar;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Main screen of the app. It receives drawer menu selections, mosque ID lookup results and time
 * ticks from TimeService, and keeps most of its settings in public static fields so that other
 * classes can read and write them without holding a reference to this activity.
 */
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
    public static int index;
    public static int imagesIndex = 0;
    public static boolean NewHijriYear = false;
    public static boolean Aiddays = false;
    public static boolean searchMasjid = false;
    public static ScrollViewText scrollTextView = null;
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
    public static ArrayList<String> prayerTimesCsv;
    public static ArrayList<String> prayerTimesCsvTomorrow;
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
    public static int color_2;
    public static Boolean BigAthkarCondition;
    public static Boolean isPortrait, isLandscape;
    public static Boolean AthkarLoopCondition = MY_PREFS_SEARCH_MASJID;
    public static Boolean BigAthkarIsSetting = MY_PREFS_SEARCH_MASJID;
    public static boolean shouldStopathkarloop;
    public static Boolean time12;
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
    public static Boolean imsaakOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean aidOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean daylight_saving_time = MY_PREFS_SEARCH_MASJID;
    public static Boolean weatherOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean athkarAfterSalatOption = true;
    public static Boolean athkarAthanOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean janaza = MY_PREFS_SEARCH_MASJID;
    public static Boolean janaza_txt_marquee = MY_PREFS_SEARCH_MASJID;
    public static Boolean morning_evening_pref = MY_PREFS_SEARCH_MASJID;
    public static Boolean athkarOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean Joumou3IsNotActive = MY_PREFS_SEARCH_MASJID;
    public static Boolean joumou3a_pref_cancel_all = MY_PREFS_SEARCH_MASJID;
    public static Boolean counter_cancel_pref = MY_PREFS_SEARCH_MASJID;
    public static Boolean ikama_cancel_pref = MY_PREFS_SEARCH_MASJID;
    public static Boolean joumou3a_black_screen = MY_PREFS_SEARCH_MASJID;
    public static Boolean show_hide_screen = MY_PREFS_SEARCH_MASJID;
    public static Boolean IkamaFullMinutes = MY_PREFS_SEARCH_MASJID;
    public static Boolean time_in_black_screen = true;
    public static Boolean Ramadancountdown_pref;
    public static Boolean syncSobihOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean FixAthanDhohrOption = MY_PREFS_SEARCH_MASJID;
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
    public String chouroukTime, dhorAthan, idMasjid, joumou3a, joumou3aIKAMA, preferenceSobihValue, preferenceDhohrValue, preferenceAsrValue, preferenceMaghrebValue, preferenceIshaValue, maghreb_isha_key_athan, sobih_name;
    public String themeName, hexColorActive;
    int clickedSobih, clicked, clickedDhor, clickedAsr, clickedMagreb, clickedIsha, clickedSunrise, athanFajr, athanNormal, clickedAnnounce;
    boolean isGulfCountry;
    public String message;
    private TextView currentTimeTextView, masjidID;
    public static String DeviceType;
    LinearLayout main_layout;
    public String[] annonceTexts;
    RippleBackground rippleBackground;
    View blackOverlay;
    public Calendar cal;
    /**
     * This field is final, so it must be assigned exactly once in every constructor path. The same
     * applies to updateWeatherRunnable, checkRamadancountdown, correctPassword, timer and t.
     */
    private final Runnable checkAndSendDataRunnable;
    private int retryCount;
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
    private final Runnable updateWeatherRunnable;
    public long elapsed, elapsed2, elapsed3;
    public static boolean shouldStopBigathkarloop = false;
    private StartActivityOnBootReceiver timeDateChangeReceiver;
    public static boolean shouldExit = false;
    private final Runnable checkRamadancountdown;
    private boolean isDisplayingHijriDate;
    private final String correctPassword;
    private boolean AdminAccess;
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
    private boolean doubleBackToExitPressedOnce;
    private AlertDialog exitDialog;
    private final Timer timer;
    private final Timer t;
    private long lastClickTime;


}
