package com.talralix.salaty_tv;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.MosqueGetID;
import j$.util.DesugarTimeZone;
import j$.util.Objects;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Main screen: builds the day's prayer and ikama times from preferences and prayerTimes, fills the
 * table, and drives the countdown to the next entry.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {
    // Create the Handler object (on the main thread)
    private final Handler handler = new Handler(Looper.getMainLooper());

    public String chouroukTime, imsaakTime, joumou3a, preferenceSobihValue, preferenceDhohrValue, preferenceAsrValue, joumou3aIKAMA;
    public static String ikamaAsrSynch;
    public static String time;
    public static boolean friday;
    public static Boolean IkamaFull, IkamaFullMinutes;

    TreeSet<LocalTime> times, timesFullIkama;
    public static LocalTime first, last,  lower, ceiling;
    public static int index;

    public static ArrayList<String> prayerTimes, prayerTimesCsv;
    //Changables Values
    public static Boolean Joumou3IsNotActive, syncSobihOption, FixDhohrIkamaOption, syncAsrOption, syncDhohrAsrOptionIkama, BigAthkarIsSetting, janaza = MY_PREFS_SEARCH_MASJID, daylight_saving_time = MY_PREFS_SEARCH_MASJID, morning_evening_pref = MY_PREFS_SEARCH_MASJID, time12 ;
    public static boolean searchMasjid;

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
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr","TN"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Muscat"));
            Locale.setDefault(new Locale("ar","OM"));
        }else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Qatar"));
            Locale.setDefault(new Locale("ar","QA"));
        } else if (Objects.equals(setting.country, getString(R.string.saudi)) || Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time) {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Riyadh"));
            Locale.setDefault(new Locale("ar","SA"));
        } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Cairo"));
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

}
