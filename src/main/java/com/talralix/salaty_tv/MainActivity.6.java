package com.talralix.salaty_tv;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.MosqueGetID;
import j$.util.DesugarTimeZone;
import j$.util.Objects;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {
    public static boolean athan_sound = false;
    public static String time;
    public static Boolean daylight_saving_time = MY_PREFS_SEARCH_MASJID;
    public static Boolean morning_evening_pref = MY_PREFS_SEARCH_MASJID;
    public static int index;
    public static int My_PREFS_ATHANDURATION;
    public static ArrayList<String> prayerTimesCsv;
    public static ArrayList<String> prayerTimes;
    public static LocalTime first;
    public static Boolean janaza = MY_PREFS_SEARCH_MASJID;
    public static LocalTime lower, ceiling, last;
    public static String ikamaAsrSynch;
    public static Boolean calPrefCsvAffRel;
    public static Boolean time12; // true: times are shown in 12-hour format
    public static Boolean IkamaFull;
    public static Boolean IkamaFullMinutes = MY_PREFS_SEARCH_MASJID;
    TreeSet<LocalTime> times;
    TreeSet<LocalTime> timesFullIkama;
    public String dhorAthan;
    public String joumou3a;
    public String joumou3aIKAMA;
    public String maghreb_isha_key_athan;
    public String preferenceDhohrValue;
    public String preferenceAsrValue;
    public String preferenceMaghrebValue;
    public String preferenceIshaValue;
    public String preferenceSobihValue;
    public static Boolean Joumou3IsNotActive;
    public static Boolean syncSobihOption;
    public static Boolean FixAthanDhohrOption;
    public static Boolean FixDhohrIkamaOption;
    public static Boolean syncAsrOption;
    public static Boolean syncMaghrebOption;
    public static Boolean syncIshaOption;
    public static boolean syncDhohrAsrOptionAthan;
    public static Boolean syncDhohrAsrOptionIkama;
    public static Boolean syncMaghrebIshaOption;
    public static boolean friday;

    public void getNearestPrayerCsv() {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm");
        DateTimeFormatter test = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.getDefault());
        if (Objects.equals(setting.country, getString(R.string.tunisia))
                || Objects.equals(setting.country, getString(R.string.algerie))) {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Muscat"));
            Locale.setDefault(new Locale("ar", "OM"));
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Qatar"));
            Locale.setDefault(new Locale("ar", "QA"));
        } else if (Objects.equals(setting.country, getString(R.string.saudi))
                || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Riyadh"));
            Locale.setDefault(new Locale("ar", "SA"));
        } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Cairo"));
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
                times.add(LocalTime.parse(prayerTimesCsv.get(2)).minusMinutes(dhohr_asr_ATHAN).minusMinutes(dhohrAsrIKAMA));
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

}
