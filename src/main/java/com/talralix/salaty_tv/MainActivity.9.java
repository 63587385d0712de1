package com.talralix.salaty_tv;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.MosqueGetID;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {

    public static Boolean daylight_saving_time = MY_PREFS_SEARCH_MASJID;
    public static Boolean athkarOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean athkarAfterSalatOption;
    public static Boolean show_hide_screen;


    public static String txtMoutabakii;

    public static String moutabakiCounter;
    public static String nextPrayerTimerr;

    public static Boolean AthkarLoopCondition;
    public static boolean shouldStopathkarloop;

    public static Boolean BigAthkarCondition;
    public static Boolean BigAthkarIsSetting;
    public static boolean shouldStopBigathkarloop;

    public static boolean shouldExit;


    public static Boolean athkarAfterSalat;
    public static int zekerIDD;
    public static boolean ikama_2;


    public static boolean athkar_out_salat_pref_announce;
    public static int My_PREFS_ATHANDURATION ;
    public static int My_PREFS_IKAMADURATION ;
    public static int My_PREFS_ATHKARAFTERATHANDURATION ;
    public static int My_PREFS_ATHKARAFTERSALATDURATION ;
    public static Boolean isLandscape;



    public static ArrayList<String> prayerTimesCsvTomorrow;


    public long elapsed;
    public long elapsed2;
    public long elapsed3;
    private boolean isBlackScreenAppliedmaxIsha;

    int athanNormal;

    public static int index;
    public static int maxIsha;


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

}
