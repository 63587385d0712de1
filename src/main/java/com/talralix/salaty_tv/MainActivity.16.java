package com.talralix.salaty_tv;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.ApplicationUtils;
import com.talralix.salaty_tv.utils.DeviceIdManager;
import com.talralix.salaty_tv.utils.FetchWeatherTask;
import com.talralix.salaty_tv.utils.HttpPostTask;
import com.talralix.salaty_tv.utils.MosqueGetID;
import j$.util.Objects;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {

    public static boolean enable_PrayersBigAthkar_pref;
    public static boolean athkar_out_salat_pref_announce;
    public static boolean athan_tite_sound;
    public static boolean athan_sound = false;
    public static boolean time_in_black_screen_ikama = false;
    public static boolean ikama_tite_sound;
    public static boolean ikama_tite_sound_60;
    public static boolean ikama_black_screen;
    public static boolean Bigathkar_between_salates_pref;
    public static boolean enable_Announce_day_pref;
    public static boolean enable_Announce_time_pref;
    public static boolean enable_Announce_zakat_pref;
    public static Boolean online_pref;
    public  static Boolean show_hide_screen ;
    public  static Boolean time_in_black_screen ;
    public static int BigtimeBetweenAthkar;
    public static Boolean IkamaFull;
    public static String aidTime;

    public static Boolean weatherOption;
    public static Boolean athkarOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean athkarAthanOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean athkarAfterSalatOption ;
    public static Boolean Joumou3IsNotActive;
    public static Boolean joumou3a_pref_cancel_all;
    public static Boolean ikama_cancel_pref;
    public static Boolean joumou3a_black_screen;
    public static String day_Announce_pref;
    public static String event_Announce_pref;
    public static String time_Announce_pref;
    public static String timeOne_Announce_pref;
    public static String text_Announce_pref_zakat;
    public static String gerorgionDate;
    public static String hijriDate;
    public static Boolean IkamaFullMinutes = MY_PREFS_SEARCH_MASJID;
    public static String fontPref;
    public static String fontPrefBigAthkar;
    public static Boolean morning_evening_pref = MY_PREFS_SEARCH_MASJID;
    public static Boolean syncMaghrebIshaOption;
    public static int colorActive;
    public static boolean isFirstTimeOnline;
    public static Boolean calPrefApp;
    public static Boolean calPrefTable;
    public static Boolean calPrefCsvMeteo;
    public static Boolean calPrefCsvAffRel;
    public static Boolean janaza = MY_PREFS_SEARCH_MASJID;
    public static String DeviceType;
    public static int color_2;

    public static Boolean announce_pref = MY_PREFS_SEARCH_MASJID;

    public static Boolean announce_pref_list = MY_PREFS_SEARCH_MASJID;
    public static String txt_Announce_pref ;

    public static String txt_Announce_pref_list ;

    public static Boolean imsaakOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean aidOption = MY_PREFS_SEARCH_MASJID;
    int athanNormal;
    int clickedAnnounce;
    public String preferenceSobihValue;
    public String preferenceDhohrValue;
    public String preferenceMaghrebValue;
    public String preferenceIshaValue;
    public String joumou3a;
    private String time1224;
    public String maghreb_isha_key_athan;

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
            // This key string, like the other min/max keys except Sobih's, contains a trailing
            // space. A lookup only finds a value stored under that exact spelling.
            int minDhor  = myPrefs.getInt("minDhor ", 30);
            int maxDhor  = myPrefs.getInt("maxDhor ", 20);
            int minAsr  = myPrefs.getInt("minAsr ", 30);
            int maxAsr  = myPrefs.getInt("maxAsr ", 20);
            int minMagreb  = myPrefs.getInt("minMagreb ", 30);
            int maxMagreb  = myPrefs.getInt("maxMagreb ", 20);
            int minIsha  = myPrefs.getInt("minIsha ", 30);
            int maxIsha  = myPrefs.getInt("maxIsha ", 20);
            int minJoumou3a  = myPrefs.getInt("minJoumou3a ", 60);
            int maxJoumou3a  = myPrefs.getInt("maxJoumou3a ", 30);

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
}
