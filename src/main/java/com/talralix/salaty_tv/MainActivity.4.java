package com.talralix.salaty_tv;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.ApplicationUtils;
import com.talralix.salaty_tv.utils.MosqueGetID;
import j$.util.DesugarTimeZone;
import j$.util.Objects;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity
        implements
        NavigationView.OnNavigationItemSelectedListener,
        MosqueGetID.MosqueGetIDListener,
        TimeService.TimeListener
{

    public static String HijriYear;
    public static Boolean calPrefApp;
    public static Boolean online_pref;
    public static String time;
    public static Boolean time12;
    public static boolean sunday;
    public static boolean wednesday;
    public static boolean syamYawmArafah;
    public static boolean SyamMonday;
    public static boolean SyamThursday;
    public static boolean NewHijriYear;
    public static boolean Aiddays;
    public static boolean friday;
    public static boolean searchMasjid;
    public ImageView online;

    private final Handler handler = new Handler(Looper.getMainLooper());
    public static int zekerIDD;
    public String[] annonceTexts;

    /*
    Big Athkar Variables
     */
    public static int BigtimeBetweenAthkar;
    public static Boolean BigAthkarCondition;
    public static int index;//index for bigAthkar(6) or jumua's Quran(5)



    private final Handler handlerathkar_loop = new Handler(Looper.getMainLooper());
    public static boolean shouldStopathkarloop = false;



    private final Handler handlerbig_athkar_loop = new Handler(Looper.getMainLooper());


    private final Timer timer;

    public static Boolean AthkarLoopCondition;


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
                        TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Tunis"));
                        Locale.setDefault(new Locale("fr", "TN")); // Setting the locale to match the time zone

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.oman))) {
                        TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Muscat"));
                        Locale.setDefault(new Locale("ar", "OM")); // Setting the locale to match the time zone

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.qatar))) {
                        TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Qatar"));
                        Locale.setDefault(new Locale("ar", "QA")); // Setting the locale to match the time zone

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.saudi))||(Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&!daylight_saving_time)) {
                        TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Riyadh"));
                        Locale.setDefault(new Locale("ar", "SA")); // Setting the locale to match the time zone

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&daylight_saving_time) {
                        TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Cairo"));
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
                        df1.setTimeZone(DesugarTimeZone.getTimeZone("Africa/Tunis"));
                        df2.setTimeZone(DesugarTimeZone.getTimeZone("Africa/Tunis"));

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.oman))) {
                        df1.setTimeZone(DesugarTimeZone.getTimeZone("Asia/Muscat"));
                        df2.setTimeZone(DesugarTimeZone.getTimeZone("Asia/Muscat"));

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.qatar))) {
                        df1.setTimeZone(DesugarTimeZone.getTimeZone("Asia/Qatar"));
                        df2.setTimeZone(DesugarTimeZone.getTimeZone("Asia/Qatar"));

                    }

                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.saudi))||(Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&!daylight_saving_time)) {
                        df1.setTimeZone(DesugarTimeZone.getTimeZone("Asia/Riyadh"));
                        df2.setTimeZone(DesugarTimeZone.getTimeZone("Asia/Riyadh"));

                    }
                    else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&daylight_saving_time) {
                        df1.setTimeZone(DesugarTimeZone.getTimeZone("Africa/Cairo"));
                        df2.setTimeZone(DesugarTimeZone.getTimeZone("Africa/Cairo"));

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

    private final Timer t;


    /**
     * Same display logic as updateTimeTimerTask, driven by a single-thread scheduler with a fixed
     * one-second delay between the end of one run and the start of the next, so slow ticks shift
     * later instead of piling up.
     */
    private void updateTime() {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        final Runnable updateerRunnable = () -> runOnUiThread(() -> {
            if (Objects.equals(setting.country, MainActivity.this.getString(R.string.tunisia))||Objects.equals(setting.country, MainActivity.this.getString(R.string.algerie))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Tunis"));


            }
            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.oman))) {

                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Muscat"));


            }
            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.qatar))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Qatar"));


            }

            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.saudi))||(Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&!daylight_saving_time)) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Riyadh"));


            }
            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&daylight_saving_time) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Cairo"));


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
                df1.setTimeZone(DesugarTimeZone.getTimeZone("Africa/Tunis"));
                df2.setTimeZone(DesugarTimeZone.getTimeZone("Africa/Tunis"));

            }
            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.oman))) {

                df1.setTimeZone(DesugarTimeZone.getTimeZone("Asia/Muscat"));
                df2.setTimeZone(DesugarTimeZone.getTimeZone("Asia/Muscat"));


            }
            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.qatar))) {
                df1.setTimeZone(DesugarTimeZone.getTimeZone("Asia/Qatar"));
                df2.setTimeZone(DesugarTimeZone.getTimeZone("Asia/Qatar"));


            }

            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.saudi))||(Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&!daylight_saving_time)) {
                df1.setTimeZone(DesugarTimeZone.getTimeZone("Asia/Riyadh"));
                df2.setTimeZone(DesugarTimeZone.getTimeZone("Asia/Riyadh"));



            }
            else if (Objects.equals(setting.country, MainActivity.this.getString(R.string.egypte))&&daylight_saving_time) {
                df1.setTimeZone(DesugarTimeZone.getTimeZone("Africa/Cairo"));
                df2.setTimeZone(DesugarTimeZone.getTimeZone("Africa/Cairo"));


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



    public static String amPmIndicatorr;
    public static String amPmIndicatorrFull;
    /**
     * These three flags start from MY_PREFS_SEARCH_MASJID and are overwritten elsewhere; as boxed
     * Booleans, reading one while it is null in an if would throw.
     */
    public static Boolean imsaakOption = MY_PREFS_SEARCH_MASJID;
    public static int imsaak_pref_time = 10;
    public static Boolean daylight_saving_time = MY_PREFS_SEARCH_MASJID;
    public static Boolean morning_evening_pref = MY_PREFS_SEARCH_MASJID;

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

}
