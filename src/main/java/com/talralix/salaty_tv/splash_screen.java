/*
 * Acts as the launch screen: it checks the device clock against a stored year, classifies the
 * device on first launch, and routes to the next screen. onCreate reads preferences, records the
 * current year when online, and calls CheckDevice on first launch to fill the public static device
 * flags, which any class in the app can read. Phones get a blocking exit dialog. Other devices
 * compare the clock year with the stored year, and a past year shows the settings dialog from
 * exitAppTime. Otherwise the first launch goes to the orientation screen, and later launches wait
 * two seconds before picking the settings or main screen from the stored coordinates.
 */
package com.talralix.salaty_tv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.jakewharton.threetenabp.AndroidThreeTen;
import com.talralix.salaty_tv.utils.ApplicationUtils;
import com.talralix.salaty_tv.utils.DeviceIdManager;

import java.util.Objects;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Calendar;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class splash_screen extends Activity {
    /**
     * Delay in milliseconds that the worker thread sleeps before routing on non-first launches. It
     * is public, static and not final, so other code can change it before onCreate runs.
     */
    public static int SPLASH_DISPLAY_LENGTH = 2000;
    public static final String MY_PREFS_latitude = "latitude";
    public static final String MY_PREFS_longitude = "longitude";
    /**
     * Both constants hold "first_install", so they name the same preferences file.
     */
    public static final String My_PREFS_FIRST_TIME_INSTALL = "first_install";
    public static final String My_PREFS_FIRST_TIME_INSTALL_MAINACTIVITY = "first_install";

    private AlertDialog exitDialog;
    private Drawable exclamationIcon;

    /**
     * Device-class flags written only by CheckDevice, which runs only on first launch. Being
     * static, they keep their defaults or earlier values within the same process when CheckDevice
     * is skipped.
     */
    public static Boolean isAndroidTv = false;
    public static boolean isTv=false;
    public static boolean isBoxAndoid=false;
    public static boolean isMobileTablet=false;
    public static boolean isTelephony = false;
    public static boolean isTablet=false;
    public static boolean isLargeScreen = false;
    public static boolean istouchscreen = false;
    public static boolean hasCamera = false;
    public static String androidId = "ID";
    public static boolean isAutoDateTimeZoneEnabled;
    public static boolean isCorrectTimeZone;
    /**
     * Serves both as a preferences file name and as the fallback year. When no year has been
     * stored, a device clock set before 2026 counts as a wrong date.
     */
    public static final String My_PREFS_NETWORK_TIME_YEAR_DEVICE = "2026";
    public static  boolean firstimeIntsall=false;
    LocalDate d1;
    LocalDate d2;
    String networktimeYear;
    String defaulttime;
    ImageView salatyLogo;
    Animation rotateAnimation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A relaunch into a task that already exists finishes here, so no second splash is stacked
        // on the running screens.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // ThreeTenABP must be initialised before the LocalDate and LocalDateTime calls later in
        // onCreate.
        AndroidThreeTen.init(this);
        exclamationIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_report_problem_24, null);
        isAutoDateTimeZoneEnabled = ApplicationUtils.isAutomaticDateTimeZoneEnabled(this);
        Log.d("TimeZoneCheck","isAutoDateTimeZoneEnabled == "+isAutoDateTimeZoneEnabled);
        // The result depends on MainActivity.daylight_saving_time and is only logged here; it is
        // kept static for other readers.
        isCorrectTimeZone=ApplicationUtils.checkTimeZoneIsCorrect(this,MainActivity.daylight_saving_time);
        Log.d("TimeZoneCheck","isCorrectTimeZone == "+isCorrectTimeZone);

        SharedPreferences prefs_first_install = getSharedPreferences(My_PREFS_FIRST_TIME_INSTALL, MODE_PRIVATE);
        // The key is the literal text "My_PREFS_FIRST_TIME_INSTALL", not the constant's value. A
        // missing entry reads as false, so a fresh install takes the first-launch path. This
        // activity never writes the flag.
        firstimeIntsall = prefs_first_install.getBoolean("My_PREFS_FIRST_TIME_INSTALL", false);
        Log.d("CheckDevice","firstimeInstall == "+ firstimeIntsall );

        // When a network is reachable, the current year from the device Calendar becomes the
        // stored floor. For example, a clock in 2025 stores "2025".
        if (ApplicationUtils.isOnline(getApplicationContext())) {
            final SharedPreferences sharedPref_networktime_year = getSharedPreferences(My_PREFS_NETWORK_TIME_YEAR_DEVICE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPref_networktime_year.edit();
            Calendar calendar = Calendar.getInstance(); // Current date and time Now
            int year= calendar.get(Calendar.YEAR);
            editor1.putString("networktimeYear" ,String.valueOf(year)).apply();
            Log.d("[splahscreentime]", "networktimeYear_online_is "+year);
        }
        final SharedPreferences sharedPref_networktime_year = getSharedPreferences(My_PREFS_NETWORK_TIME_YEAR_DEVICE, Context.MODE_PRIVATE);
        // Reads back the stored year, or the constant "2026" if nothing was ever written.
        networktimeYear = sharedPref_networktime_year.getString("networktimeYear",My_PREFS_NETWORK_TIME_YEAR_DEVICE);

        // Classification and its stored device type happen only on first launch.
        if(!firstimeIntsall) {
            CheckDevice();
        }

        // Phones get the mobile layout and a dialog whose only button closes the app, so no
        // routing happens on this branch.
        if(isMobileTablet) {
            setContentView(R.layout.activity_splash_screen_mobile);
            exitApp();
        }
        else {
            setContentView(R.layout.activity_splash_screen);

            SharedPreferences sharedCountry = getSharedPreferences("country", Context.MODE_PRIVATE);
            // Fills the static setting.country, with Tunisia as the default. Only Algeria changes
            // the logo background circle.
            setting.country = sharedCountry.getString("country", getString(R.string.tunisia));
            if (Objects.equals(setting.country, getString(R.string.algerie))) {
                findViewById(R.id.icon_Rounded).setBackground(ContextCompat.getDrawable(this, R.drawable.circle_design_dz));
            }
            Log.d("splahscreentime", "Device_LocalDateTime_year == " + LocalDateTime.now().toLocalDate().getYear());

            Log.d("splahscreentime", "networktime_Year_stored_pref == " + networktimeYear);

            //Current time year
            d1 = LocalDateTime.now().toLocalDate();
            // Only years are compared. With a stored "2025", a clock in 2024 gives 2024 < 2025 and
            // shows the dialog, while 2025 or later continues.
            if (d1.getYear() < Integer.parseInt(networktimeYear)) {
                Log.d("splahscreentime", "wrong DateTime detected");
                exitAppTime(getString(R.string.exit_message_app_time));

            } else {
                if(!firstimeIntsall)
                {
                    // On first launch the orientation screen opens with a slide_up exit animation.
                    // Calling finish removes the splash so Back cannot return to it.
                    Intent i = new Intent(splash_screen.this, firstActivityOrientation.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(0, R.anim.slide_up);
                    finish();
                }
                else {
                    // The identity report is logged only on non-first launches.
                    getTVSerialNumber();
                    new Thread(() ->
                    {
                        try
                        {
                            // The sleep runs on a worker thread so the logo stays visible while
                            // the UI thread is free.
                            Thread.sleep(SPLASH_DISPLAY_LENGTH);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        } finally {
                            // Because this is in finally, an interrupted sleep still leads to
                            // navigation.
                            SharedPreferences lat = getSharedPreferences(MY_PREFS_latitude, Context.MODE_PRIVATE);
                            String stored_lati = lat.getString("latitude", MY_PREFS_latitude);
                            Log.d("splash_screen", "stored latitude  " + stored_lati);

                            SharedPreferences lon = getSharedPreferences(MY_PREFS_longitude, Context.MODE_PRIVATE);
                            String stored_longi = lon.getString("longitude", MY_PREFS_longitude);
                            Log.d("splash_screen", "stored longitude  " + stored_longi);
                            // Each default equals its key name and acts as an "unset" marker. Only
                            // when both are unset does the settings screen open. If latitude is
                            // "36.8" and longitude is unset, MainActivity opens.
                            if (Objects.equals(stored_lati, "latitude") && Objects.equals(stored_longi, "longitude")) {
                                    Intent intent = new Intent(splash_screen.this, setting.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();

                            }
                            else {
                                Intent intent = new Intent(splash_screen.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }

                    }).start();
                }
            }
        }
    }

    private void CheckDevice() {

        PackageManager pm = getPackageManager();
        // FEATURE_LEANBACK marks devices that support the TV interface.
        isTv=pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK);
        hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        istouchscreen = getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
        isTelephony = getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // isTablet needs a large or xlarge screen and no telephony. Here it is only logged.
        isTablet = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE && !(getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY));

        // Large and xlarge layouts both pass, because SIZE_LARGE is compared with >=.
        isLargeScreen = (getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;

        UiModeManager manager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        if(manager != null) {
            if (manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                Log.d("CheckDevice","This is a TV");
            }
            else if(manager.getCurrentModeType() !=Configuration.UI_MODE_TYPE_TELEVISION){
                Log.d("CheckDevice","This is not a TV");
            }
        }

        Log.d("CheckDevice","firstimeIntsall is " + firstimeIntsall);
        Log.d("CheckDevice","isTv has FEATURE_LEANBACK -> is " + isTv);
        Log.d("CheckDevice","is touchscreen -> is " + istouchscreen);
        Log.d("CheckDevice","hasCamera -> is " + hasCamera);
        Log.d("CheckDevice","isTelephony -> is " + isTelephony);
        Log.d("CheckDevice","isTablet -> is " + isTablet);
        Log.d("CheckDevice","isLargeScreen -> is " + isLargeScreen);

        // Branch order matters because the first match wins. 4 is the value of
        // UI_MODE_TYPE_TELEVISION. A small box with no telephony and no leanback matches none of
        // the first three and falls to the final box default. A large tablet with telephony also
        // matches none of them.
        if(manager.getCurrentModeType()==4 && isTv && !isTelephony && isLargeScreen)
        {
            isAndroidTv = true;
            isBoxAndoid = false;
            isMobileTablet = false;
            final SharedPreferences sharedPreferences_is_boxandroid = getSharedPreferences("isBoxAndoid", MODE_PRIVATE);
            final SharedPreferences.Editor editor_is_boxandroid = sharedPreferences_is_boxandroid.edit();
            // The type is saved as a string in the "isBoxAndoid" file under My_PREFS_DEVICE_TYPE.
            // The final else branch writes nothing, so any earlier saved value stays.
            editor_is_boxandroid.putString("My_PREFS_DEVICE_TYPE", "isAndroidTv");
            editor_is_boxandroid.apply();
            Log.d("CheckDevice","Running on a TV Device-> is Android TV");
        }
        else if(!isTv && !isTelephony && isLargeScreen)
        {
            isBoxAndoid = true;
            isAndroidTv = false;
            isMobileTablet=false;
            final SharedPreferences sharedPreferences_is_boxandroid = getSharedPreferences("isBoxAndoid", MODE_PRIVATE);
            final SharedPreferences.Editor editor_is_boxandroid = sharedPreferences_is_boxandroid.edit();
            editor_is_boxandroid.putString("My_PREFS_DEVICE_TYPE", "isBoxAndoid");
            editor_is_boxandroid.apply();
            Log.d("CheckDevice","Running on a non-TV Device-> is Box Android");
        }
        else if(isTelephony && !isLargeScreen)
        {
             isMobileTablet =true;
             isAndroidTv =false;
             isBoxAndoid = false;
             final SharedPreferences sharedPreferences_is_boxandroid = getSharedPreferences("isBoxAndoid", MODE_PRIVATE);
             final SharedPreferences.Editor editor_is_boxandroid = sharedPreferences_is_boxandroid.edit();
             editor_is_boxandroid.putString("My_PREFS_DEVICE_TYPE", "isMobileTablet");
             editor_is_boxandroid.apply();
             Log.d("CheckDevice","Running on a non-TV Device-> is mobile or tablet");
        }
        else
        {
            isMobileTablet =false;
            isAndroidTv =false;
            isBoxAndoid = true;
            Log.d("CheckDevice","Running on unknown Device detection defaulted-> is Box Android");
        }

        Log.d("CheckDevice","IS ALL OK AND TESTED DON'T CHANGE OR REMOVE -> IS FIXED FOR MINI BOXES DETECTION PROBLEM");
    }

    private void getTVSerialNumber()  {
        // 1. Recuperation des deux identifiants via le Manager
        String secureId = DeviceIdManager.getSecureId(this);
        String legacyId = DeviceIdManager.getLegacyId(this);

        // 2. Tentative de recuperation du Serial du manifacturier
        String serial = "Unknown";
        try {
            // Below API 26 Build.SERIAL is read directly. Otherwise the first line printed by
            // "getprop ro.serialno" is used, blank output gives "Unavailable", and any exception
            // gives "Unknown".
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                serial = android.os.Build.SERIAL;
            } else {
                Process process = Runtime.getRuntime().exec("getprop ro.serialno");
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String result = reader.readLine();
                if (result != null && !result.trim().isEmpty()) {
                    serial = result.trim();
                } else {
                    serial = "Unavailable";
                }
                reader.close();
                process.destroy();
            }
        } catch (Exception e) {
            serial = "Unknown";
        }

        // 3. Recuperation de la resolution de l'ecran
        DisplayMetrics metrics = new DisplayMetrics();
        // The resolution is formatted as width by height in pixels, for example "1920x1080".
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        String resolution = metrics.widthPixels + "x" + metrics.heightPixels;

        // 4. Version de l'application
        String appVersion = BuildConfig.VERSION_NAME;
        // 5. Bloc
        // Log (INFO) : Informations lisibles pour l'operateur
        Log.i("SalatyTV_DeviceLog", "========================================");
        // The report goes only to the log; nothing is returned or stored.
        Log.i("SalatyTV_DeviceLog", " DEVICE IDENTITY REPORT");
        Log.i("SalatyTV_DeviceLog", "========================================");
        Log.i("SalatyTV_DeviceLog", " [KEY] SECURE ID    : " + secureId);
        Log.i("SalatyTV_DeviceLog", " [KEY] LEGACY ID    : " + legacyId);
        Log.i("SalatyTV_DeviceLog", " [LOG] SERIAL       : " + serial);
        Log.i("SalatyTV_DeviceLog", " [LOG] DEVICE       : " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
        Log.i("SalatyTV_DeviceLog", " [LOG] SDK VERSION  : " + android.os.Build.VERSION.SDK_INT);
        Log.i("SalatyTV_DeviceLog", " [LOG] APP VERSION  : " + appVersion);
        Log.i("SalatyTV_DeviceLog", " [LOG] RESOLUTION   : " + resolution);
        Log.i("SalatyTV_DeviceLog", "========================================");
    }

    public void exitApp(){
        // Because the dialog cannot be cancelled, only the button closes it. finishAffinity then
        // closes this activity and those below it in the task.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Salaty")
                .setIcon(exclamationIcon)
                .setMessage(R.string.exit_message_app_compatibity)
                .setCancelable(false)
                .setPositiveButton(R.string.exit_message_app_confirm, (dialog1, which) ->
                { dialog1.dismiss();
                finishAffinity();
                }).create();
        // The button exists only once the dialog is shown, so the exit icon is attached in the
        // show listener. The relative drawable places it at the end side, with 16 px of padding.
        dialog.setOnShowListener(dialogInterface -> {
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Drawable icon = ContextCompat.getDrawable(this, R.drawable.icon_exit_to_app_24_green);
            if (icon != null) {
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                positiveButton.setCompoundDrawablesRelative(null, null, icon, null);
                positiveButton.setCompoundDrawablePadding(16); // Optional: spacing between text and icon
            }
        });
        dialog.show();
    }

    @SuppressLint("InflateParams")
    public void exitAppTime(final String message) {
        // Defensive check: Do not show dialog if the activity is finishing or already destroyed
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Inflate a custom view for the dialog
        final View customDialogView = getLayoutInflater().inflate(R.layout.dialog_custom_layout, null);
        final TextView tv = customDialogView.findViewById(R.id.messageTextView);
        tv.setText(message);

        // Create the AlertDialog using the custom view
        exitDialog = new AlertDialog.Builder(this, R.style.CustomDialogTheme)
                .setView(customDialogView)
                .setCancelable(false) // Prevent dismissing by touching outside
                .create();

        // Full width and centered gravity for the window
        final Window window = exitDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // MATCH_PARENT for width and WRAP_CONTENT for height
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        final Button positiveButton = customDialogView.findViewById(R.id.positiveButton);
        final Button negativeButton = customDialogView.findViewById(R.id.negativeButton);

        // Set Listeners
        positiveButton.setOnClickListener(v -> {
            // Positive opens the system settings so the date can be corrected, then closes the
            // splash. Negative only closes it. Neither branch routes further, so the app must be
            // launched again.
            dismissExitDialog();
            redirectToSettings();
            finish();
        });

        negativeButton.setOnClickListener(v -> {
            dismissExitDialog();
            finish();
        });

        // Final defensive check before showing
        if (!isFinishing() && !isDestroyed()) {
            exitDialog.show();
        }
    }

    private void redirectToSettings() {
        try {
            // The catch covers devices that have no activity for ACTION_SETTINGS, where
            // startActivity throws.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        } catch (Exception e) {
            Log.e("SettingsRedirect", "Failed to open settings", e);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole task affinity, not just the splash.
        finishAffinity();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        dismissExitDialog();
        super.onDestroy();
    }

    private void dismissExitDialog() {
        // The field is set to null after dismissing, so repeated calls from a button and then
        // onDestroy do nothing.
        if (exitDialog != null) {
            if (exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            exitDialog = null;
        }
    }
}
