package com.talralix.salaty_tv;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.navigation.NavigationView;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.talralix.salaty_tv.utils.ApplicationUtils;
import com.talralix.salaty_tv.utils.DeviceIdManager;
import com.talralix.salaty_tv.utils.FetchVersionTask;
import com.talralix.salaty_tv.utils.MosqueGetID;
import com.talralix.salaty_tv.utils.MosqueGetMosqueInfo;
import j$.util.Objects;
import java.io.File;
import java.io.IOException;
import net.time4j.android.ApplicationStarter;

/**
 * Main screen. onCreate reads every display preference into static fields, picks the prayer-time
 * source for the country, and starts the periodic weather, data and Ramadan-countdown checks. The
 * static fields are set here on each creation, so any code that reads them only sees current
 * values after this activity has been created.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {

    public static String API_URL_ID = "";

    public static String DeviceType;
    public static String HijriMonth;
    private TextView masjidID;
    public String idMasjid;
    public static boolean addMasjid;
    public static boolean restoreMasjid;
    public static boolean searchMasjid;
    public static Boolean fontChoice;

    public static NavigationView navigationView;
    private DrawerLayout drawer;
    public ImageView flag;
    public ImageView humburger;
    public static int imagesIndex = 0;
    public static Boolean isLandscape;
    public static Boolean isPortrait;
    public static int[] images;
    public static int orientationMode;
    public static boolean athan_sound = false;
    public static String fontPref;
    public static String fontPrefBigAthkar;
    public static Boolean Ramadancountdown_pref;
    public static Boolean announce_pref = MainActivity.MY_PREFS_SEARCH_MASJID;
    public static Boolean online_pref;
    public static Boolean athkarOption = MainActivity.MY_PREFS_SEARCH_MASJID;
    public static Boolean athkarAthanOption = MainActivity.MY_PREFS_SEARCH_MASJID;
    public static Boolean athkarAfterSalatOption;
    public static int My_PREFS_ATHANDURATION;
    public static int My_PREFS_ATHKARAFTERATHANDURATION;
    public static String hijriDate;
    public static String monthFull;
    public static String monthFullNextDay;
    public static String monthFullNextjoumou3a;
    public static Boolean daylight_saving_time = MainActivity.MY_PREFS_SEARCH_MASJID;
    public static Boolean time12;
    public static int preferenceJumuaAsrValue;
    public static int preferenceDhohrAsrValue;
    public static Boolean Joumou3IsNotActive;
    public static Boolean joumou3a_pref_cancel_all;
    public static Boolean counter_cancel_pref;
    public static Boolean ikama_cancel_pref;
    public static Boolean joumou3a_black_screen;
    public static Boolean show_hide_screen;
    public static Boolean time_in_black_screen;
    public static Boolean FixAthanDhohrOption;
    public static Boolean FixDhohrIkamaOption;
    public static Boolean syncDhohrAsrOptionIkama;
    public static Boolean syncAsrOption;
    public static Boolean syncMaghrebOption;
    public static Boolean syncIshaOption;
    public static boolean syncDhohrAsrOptionAthan;
    public static Boolean syncJumuaAsrOption;
    public static Boolean syncJumuaDhohrOption;
    public static Boolean syncNextJumuaDhohrOption;
    public static Boolean syncMaghrebIshaOption;
    public static Boolean weatherOption;
    public static boolean AutoLunch_pref;
    public static int zekerIDD;
    public static boolean athkar_out_salat_pref_announce;
    public static boolean Bigathkar_between_salates_pref;
    public static int BigtimeBetweenAthkar;
    public static boolean enable_PrayersBigAthkar_pref;
    private boolean doubleBackToExitPressedOnce;
    public static boolean friday;
    private StartActivityOnBootReceiver timeDateChangeReceiver;
    public static boolean isFirstTimeOnline;
    public static Boolean BigAthkarIsSetting;
    public static Boolean checkUpdates;
    public static boolean shouldExit;
    private final Handler handlerupdateWeather = new Handler(Looper.getMainLooper());
    private final Handler handlerupdateData = new Handler(Looper.getMainLooper());
    private final Handler handlerRamadancountdown = new Handler(Looper.getMainLooper());
    private final Runnable updateWeatherRunnable;
    private final Runnable checkRamadancountdown;
    private final Runnable checkAndSendDataRunnable;
    public static int index;

    public static int maxSobih;
    public static int minSobih;
    public static int maxDhor;
    public static int minDhor;
    public static int maxAsr;
    public static int minAsr;
    public static int maxMagreb;
    public static int minMagreb;
    public static int maxIsha;
    public static int minIsha;
    public static int maxJoumou3a;
    public static int minJoumou3a;
    public static Boolean calPrefApp;
    public static Boolean calPrefTable;
    public static Boolean calPrefCsvMeteo;
    public static Boolean calPrefCsvAffRel;
    public static int color_2;
    public static int colorActive;

    private TextView currentTimeTextView;
    LinearLayout main_layout;
    int clicked;

    public static String API_URL_version;
    public static String API_URL;

    private boolean isDisplayingHijriDate;
    private long lastClickTime;
    // Athan durations in seconds for the fajr prayer and for the other prayers
    int athanFajr, athanNormal;
    boolean isGulfCountry;
    private TimeService timeService;
  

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
                        new FetchVersionTask(getApplicationContext(), API_URL_version).execute();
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

}
