package com.talralix.salaty_tv;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.MosqueGetID;
import j$.util.Objects;
import java.util.ArrayList;
import org.threeten.bp.LocalTime;

@SuppressWarnings("deprecation")
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {
    @SuppressWarnings("CanBeFinal")
    public static int color_2;
    public static int My_PREFS_ATHANDURATION;
    public static int colorActive;
    public static boolean friday;
    public static String DeviceType;
    public static ArrayList<String> prayerTimesCsv, prayerTimesCsvNextjoumou3a;
    public static Boolean isLandscape;
    public static Boolean IkamaFull;
    public static Boolean online_pref;
    public static String aidTime, ikamaAsrSynch;
    @SuppressWarnings("CanBeFinal")
    public static Boolean janaza = MainActivity.MY_PREFS_SEARCH_MASJID;
    @SuppressWarnings("CanBeFinal")
    public static Boolean janaza_txt_marquee = MainActivity.MY_PREFS_SEARCH_MASJID;
    @SuppressWarnings("CanBeFinal")
    public static Boolean announce_pref = MainActivity.MY_PREFS_SEARCH_MASJID;
    @SuppressWarnings("CanBeFinal")
    public static Boolean imsaakOption = MainActivity.MY_PREFS_SEARCH_MASJID;
    @SuppressWarnings("CanBeFinal")
    public static Boolean aidOption = MainActivity.MY_PREFS_SEARCH_MASJID;
    public static Boolean IkamaFullMinutes = MainActivity.MY_PREFS_SEARCH_MASJID;
    public static Boolean Joumou3IsNotActive;
    public static Boolean syncSobihOption, FixDhohrIkamaOption, syncAsrOption, syncMaghrebOption,
            syncIshaOption, syncDhohrAsrOptionIkama, syncJumuaDhohrOption,
            syncNextJumuaDhohrOption, syncJumuaAsrOption, weatherOption;

    public String sobih_name, preferenceIshaValue, preferenceMaghrebValue, preferenceAsrValue, preferenceDhohrValue,
            preferenceSobihValue, imsaakTime, chouroukTime;
    int clickedAnnounce;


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
}
