package com.talralix.salaty_tv;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.MosqueGetID;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

    public class MainActivity extends AppCompatActivity implements
            NavigationView.OnNavigationItemSelectedListener,
            MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {
        public static boolean shouldExit;
        public static boolean shouldStopathkarloop;
        public static boolean shouldStopBigathkarloop;
        public static int minSobih, maxSobih;
        public static int maxDhor;
        public static int minDhor;
        public static int maxMagreb;
        public static int minMagreb;
        public static int minIsha, maxAsr, minAsr, maxJoumou3a, minJoumou3a;
        public static int My_PREFS_ATHKARAFTERSALATDURATION, My_PREFS_IKAMADURATION, My_PREFS_ATHKARAFTERATHANDURATION, My_PREFS_ATHANDURATION, BigtimeBetweenAthkar, My_PREFS_IKAMAJUMUADURATION;

        int athanNormal, athanFajr;

        public String joumou3aIKAMA;
        public static int My_PREFS_SYNCDHOHROPTION = 1800, My_PREFS_SYNCSOBIHOPTION = 1800, My_PREFS_SYNCASROPTION = 1800, My_PREFS_SYNCMAGHREBOPTION = 1800, My_PREFS_SYNCISHAOPTION = 1800;
        public static boolean My_PREFS_ENABLE_JUMU3AHADITH = false;
        public static Boolean janaza = MainActivity.MY_PREFS_SEARCH_MASJID;
        public static Boolean daylight_saving_time = MainActivity.MY_PREFS_SEARCH_MASJID;
        public static Boolean athkarOption = MainActivity.MY_PREFS_SEARCH_MASJID;
        public static Boolean athkarAthanOption = MainActivity.MY_PREFS_SEARCH_MASJID;
        public static Boolean athkarAfterSalatOption;
        public static String txtMoutabakii;
        public static Boolean Joumou3IsNotActive;
        public static Boolean joumou3a_pref_cancel_all;
        public static int preferenceDhohrAsrValue;
        public static Boolean counter_cancel_pref;
        public static Boolean ikama_cancel_pref;
        public static boolean athkar_out_salat_pref_announce;
        public static Boolean joumou3a_black_screen;
        public static Boolean show_hide_screen;
        public static Boolean syncSobihOption;
        public static Boolean FixDhohrIkamaOption;
        public static Boolean syncAsrOption;
        public static Boolean syncMaghrebOption;
        public static Boolean syncIshaOption;
        public static Boolean syncDhohrAsrOptionIkama;
        public static Boolean syncJumuaAsrOption;
        public static boolean friday;
        public static Boolean AthkarLoopCondition;
        public static Boolean BigAthkarCondition;
        public static Boolean BigAthkarIsSetting;
        public static Boolean isLandscape;
        public Calendar cal;
        public static Timestamp timestamp;
        public static boolean athan;
        public static boolean ikama_2;
        public static String moutabakiCounter;

        private boolean isBlackScreenAppliedmaxSobih,
                isBlackScreenAppliedminSobih,
                isBlackScreenAppliedminDhor,
                isBlackScreenAppliedmaxDhor,
                isBlackScreenAppliedmaxMagreb,
                isBlackScreenAppliedminJoumou3a,
                isBlackScreenAppliedmaxJoumou3a,
                isBlackScreenAppliedmaxAsr,
                isBlackScreenAppliedJoumou3a;
        public long elapsed, elapsed2, elapsed3;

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
            SharedPreferences JOJO3AIKAMA = getSharedPreferences("MyPrefsJoumou3aIKAMA", 0);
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
                        SharedPreferences.Editor jneza = getSharedPreferences("MyPrefsjanaza", 0).edit();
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
                    SharedPreferences sobihName = getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", 0);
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
                            if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", 0).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.sobh_name))) {
                                salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_sobih), idSalat);
                            }
                            if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", 0).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.fajer_name))) {
                                salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_fajr), idSalat);
                            }
                        }
                    } else if (idSalat == 2 && elapsed3 >= My_PREFS_ATHANDURATION + My_PREFS_ATHKARAFTERATHANDURATION && elapsed > 60 && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthkar");
                        if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", 0).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.sobh_name))) {
                            salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_sobih), idSalat);
                        }
                        if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", 0).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.fajer_name))) {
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
                            if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", 0).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.sobh_name))) {
                                salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_sobih), idSalat);
                            }
                            if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", 0).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.fajer_name))) {
                                salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_fajr), idSalat);
                            }
                        }
                    } else if (idSalat == 2 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed > 60 && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                        closePitanja(MainActivity.this, "closeAthan");
                        if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", 0).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.sobh_name))) {
                            salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_sobih), idSalat);
                        }
                        if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", 0).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.fajer_name))) {
                            salatPitanja5minutes("stuff", elapsed, getString(R.string.ikama_fajr), idSalat);
                        }
                    }

                    // jumua black screen
                    if (joumou3a_pref_cancel_all) {
                        if (idSalat == 5 && syncJumuaAsrOption && elapsed3 >= 0 && elapsed3 <= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                            salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                        } else if (idSalat == 5 && syncJumuaAsrOption && elapsed3 >= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                            closePitanja(MainActivity.this, "closeBlackScreen");
                            Log.d("show_hide_screen", "condition  is trueeeeeeeeeee 03");
                        }
                        if (idSalat == 5 && elapsed3 >= 0 && elapsed3 <= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                            salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                        } else if (idSalat == 5 && elapsed3 >= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                            closePitanja(MainActivity.this, "closeBlackScreen");
                            Log.d("show_hide_screen", "condition  is trueeeeeeeeeee 04");
                        }
                    } else {
                        if (idSalat == 5 && syncJumuaAsrOption && elapsed3 >= My_PREFS_ATHANDURATION && elapsed3 <= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                            salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                        } else if (idSalat == 5 && syncJumuaAsrOption && elapsed3 >= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                            closePitanja(MainActivity.this, "closeBlackScreen");
                            Log.d("show_hide_screen", "condition  is trueeeeeeeeeee 05");
                        }
                        if (idSalat == 5 && elapsed3 >= My_PREFS_ATHANDURATION && elapsed3 <= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                            salatPitanjaBlackScreen(R.anim.from_right_in, 0);
                        } else if (idSalat == 5 && elapsed3 >= My_PREFS_IKAMAJUMUADURATION && joumou3a_black_screen && friday && !Joumou3IsNotActive && !shouldExit && !minutesCounter.isfirstimeMinutesCounter && Athan.mMediaPlayer == null) {
                            closePitanja(MainActivity.this, "closeBlackScreen");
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
                        if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", 0).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.sobh_name))) {
                            salatPitanjaIkamaLunch("stuff", elapsed3, getString(R.string.sobh_title), idSalat);
                        }
                        if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", 0).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.fajer_name))) {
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
                    if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", 0).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.sobh_name))) {
                        txtMoutabaki.setText(getResources().getText(R.string.moutabaki_sobh));
                    }
                    if (getSharedPreferences("\u0627\u0644\u0635\u0628\u062d", 0).getString("sobih_name", "\u0627\u0644\u0635\u0628\u062d").equals(getResources().getString(R.string.fajer_name))) {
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
    }
