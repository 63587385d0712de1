package com.talralix.salaty_tv;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.MosqueGetID;
import com.skyfishjy.library.RippleBackground;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import org.threeten.bp.LocalTime;

/**
 * Screen that shows the day's prayer times. Locations, offsets, display choices and alarm flags
 * live in static fields shared with other screens, so a change made elsewhere shows up on the next
 * recalculation here.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MosqueGetID.MosqueGetIDListener,  TimeService.TimeListener {
    int clicked;
    public String chouroukTime;
    public static int My_PREFS_OFFSETFajr;
    public static int My_PREFS_OFFSETSunrise;
    public static int My_PREFS_OFFSETDhuhr;
    public static int My_PREFS_OFFSETAsr;
    public static int My_PREFS_OFFSETSunset;
    public static int My_PREFS_OFFSETMaghrib;
    public static int My_PREFS_OFFSETIsha;
    public static int OffestSobih;
    public static int OffestSunrise;
    public static int OffestDhor;
    public static int OffestAsr;
    public static int OffestSunset;
    public static int OffestMagreb;
    public static int OffestIsha;

    public static Boolean calPrefCsvMeteo;
    public static Boolean calPrefCsvAffRel;
    public static Boolean calPrefTable;

    public static ArrayList<String> prayerTimes;
    public static ArrayList<String> prayerTimes12;
    public static ArrayList<String> prayerTimesCsv;
    public static Boolean time12;
    /**
     * Starts from another static flag rather than from its own stored preference. Egypt's time
     * zone choice in both prayer-time methods depends on this value.
     */
    public static Boolean daylight_saving_time = MainActivity.MY_PREFS_SEARCH_MASJID;
    public static boolean playAthanAlarm;

    /**
     * Computes the day's times for the stored coordinates and writes Fajr, sunrise, Dhuhr, Asr,
     * Maghrib and Isha into their views. The list index order used below is 0 Fajr, 1 sunrise, 2
     * Dhuhr, 3 Asr, 5 Maghrib, 6 Isha.
     */
    public void Prayer_Times() {
        PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences preferences1 = getSharedPreferences("latitude", MODE_PRIVATE);
        String latitude = preferences1.getString("latitude", "latitude");
        // A missing preference falls back to the word "latitude", which parseDouble rejects with
        // NumberFormatException. The coordinates must therefore be stored before this runs.
        double latitudeValue = Double.parseDouble(latitude);

        SharedPreferences preferences2 = getSharedPreferences("longitude", MODE_PRIVATE);
        String longitude = preferences2.getString("longitude", "longitude");
        double longitudeValue = Double.parseDouble(longitude);

        // The preference file name is the decimal text of the static int, not a fixed name. Fields
        // holding equal values share one file, and only the key inside it tells the offsets apart.
        SharedPreferences preferencesOffestSobih = getSharedPreferences(String.valueOf(My_PREFS_OFFSETFajr), MODE_PRIVATE);
        // These fallbacks (-1, -1, 7, 0, 0, 3, 1) match the "default" line logged further down.
        // Change both together.
        OffestSobih = preferencesOffestSobih.getInt("OffestSobih", -1);
        SharedPreferences preferencesOffestSunrise = getSharedPreferences(String.valueOf(My_PREFS_OFFSETSunrise), MODE_PRIVATE);
        OffestSunrise = preferencesOffestSunrise.getInt("OffestSunrise", -1);
        SharedPreferences preferencesOffestDhuhr = getSharedPreferences(String.valueOf(My_PREFS_OFFSETDhuhr), MODE_PRIVATE);
        OffestDhor = preferencesOffestDhuhr.getInt("OffestDhuhr", 7);
        SharedPreferences preferencesOffestAsr = getSharedPreferences(String.valueOf(My_PREFS_OFFSETAsr), MODE_PRIVATE);
        OffestAsr = preferencesOffestAsr.getInt("OffestAsr", 0);
        SharedPreferences preferencesOffestSunset = getSharedPreferences(String.valueOf(My_PREFS_OFFSETSunset), MODE_PRIVATE);
        OffestSunset = preferencesOffestSunset.getInt("OffestSunset", 0);
        SharedPreferences preferencesOffestMaghrib = getSharedPreferences(String.valueOf(My_PREFS_OFFSETMaghrib), MODE_PRIVATE);
        OffestMagreb = preferencesOffestMaghrib.getInt("OffestMaghrib", 3);
        SharedPreferences preferencesOffestIsha = getSharedPreferences(String.valueOf(My_PREFS_OFFSETIsha), MODE_PRIVATE);
        OffestIsha = preferencesOffestIsha.getInt("OffestIsha", 1);

        // Sets the process-wide default time zone and locale. Every later Calendar and
        // SimpleDateFormat in this class, and in any other class, picks these up.
        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))){
            TimeZone tmz = TimeZone.getTimeZone("Africa/Tunis");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("fr", "TN");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone tmz = TimeZone.getTimeZone("Asia/Muscat");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "OM");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone tmz = TimeZone.getTimeZone("Asia/Qatar");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "QA");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.saudi)) ||
                ((Objects.equals(setting.country, getString(R.string.egypte)))) && (!daylight_saving_time)) {
            TimeZone tmz = TimeZone.getTimeZone("Asia/Riyadh");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "SA");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.egypte)) && (daylight_saving_time)) {
            TimeZone tmz = TimeZone.getTimeZone("Africa/Cairo");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "EG");
            Locale.setDefault(newLoc);
        }


        // Whichever branch ran above, the default locale ends up as fr-TN from here on. Only the
        // time zone set above survives.
        Locale newLoc = new Locale("fr", "TN");
        Locale.setDefault(newLoc);
        Locale.setDefault(Locale.getDefault());


        Calendar Ramadan = Calendar.getInstance(TimeZone.getDefault());
        Ramadan.getTime();
        SimpleDateFormat Ramadandate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Ramadandate.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());

        PrayTime prayers = new PrayTime();
        PrayTime prayers12 = new PrayTime();

        // This zone is the object's setting. Each getPrayerTimes call below also passes its own
        // zone (4.0, 3.0 or 1.0), and that value is chosen per country.
        prayers.setTimeZone(1.0);
        // Egypt has no branch here, so it keeps PrayTime's default method.
        if(Objects.equals(setting.country, getString(R.string.tunisia))){
            prayers.setCalcMethod(7);
        }
        if(Objects.equals(setting.country, getString(R.string.algerie))){
            prayers.setCalcMethod(8);
        }
        if (Objects.equals(setting.country, getString(R.string.oman))) {
            prayers.setCalcMethod(4);
        }
        if (Objects.equals(setting.country, getString(R.string.qatar))) {
            prayers.setCalcMethod(4);
        }
        if (Objects.equals(setting.country, getString(R.string.saudi))) {
            prayers.setCalcMethod(4);
        }
        prayers12.setTimeZone(1.0);
        if(Objects.equals(setting.country, getString(R.string.tunisia))){
            prayers12.setCalcMethod(7);
        }
        if(Objects.equals(setting.country, getString(R.string.algerie))){
            prayers12.setCalcMethod(8);
        }
        if (Objects.equals(setting.country, getString(R.string.oman))) {
            prayers12.setCalcMethod(4);
        }
        if (Objects.equals(setting.country, getString(R.string.qatar))) {
            prayers12.setCalcMethod(4);
        }
        if (Objects.equals(setting.country, getString(R.string.saudi))) {
            prayers12.setCalcMethod(4);
        }

        // 12-hour time format
        prayers12.setTimeFormat(1);

        // The seven entries follow the order Fajr, sunrise, Dhuhr, Asr, sunset, Maghrib, Isha.
        // Countries other than Tunisia and Algeria pass an empty array to tune. Algeria keeps only
        // Asr, sunset and Maghrib.
        int[] offsets = {};
        if(Objects.equals(setting.country, getString(R.string.tunisia))) {
            offsets = new int[]{OffestSobih, OffestSunrise, OffestDhor, OffestAsr, OffestSunset, OffestMagreb, OffestIsha};
        }
        if(Objects.equals(setting.country, getString(R.string.algerie))) {
            offsets = new int[]{0, 0, 0, OffestAsr, OffestSunset, OffestMagreb, 0};
        }
        prayers.tune(offsets);
        prayers12.tune(offsets);

        if (Objects.equals(setting.country, getString(R.string.oman))) {
            prayerTimes = prayers.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 4.0);
            prayerTimes12 = prayers12.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 4.0);
        }else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            prayerTimes = prayers.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 3.0);
            prayerTimes12 = prayers12.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 3.0);
        }else if (Objects.equals(setting.country, getString(R.string.saudi))) {
            prayerTimes = prayers.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 3.0);
            prayerTimes12 = prayers12.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 3.0);
        }else if (Objects.equals(setting.country, getString(R.string.egypte))) {
            prayerTimes = prayers.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 3.0);
            prayerTimes12 = prayers12.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 3.0);
        }else {
            prayerTimes = prayers.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 1.0);
            prayerTimes12 = prayers12.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 1.0);
        }

        String sobihText = String.valueOf(OffestSobih);
        String sunriseText = String.valueOf(OffestSunrise);
        String dhorText = String.valueOf(OffestDhor);
        String asrText = String.valueOf(OffestAsr);
        String sunsetText = String.valueOf(OffestSunset);
        String magrebText = String.valueOf(OffestMagreb);
        String ishaText = String.valueOf(OffestIsha);
        // Adds a leading "+" to positive values for the log only. For example, 7 becomes "+7", 0
        // stays "0" and -1 stays "-1".
        if (Integer.signum(OffestSobih) == 1) sobihText = "+" + OffestSobih;
        if (Integer.signum(OffestSunrise) == 1) sunriseText = "+" + OffestSunrise;
        if (Integer.signum(OffestDhor) == 1) dhorText = "+" + OffestDhor;
        if (Integer.signum(OffestAsr) == 1) asrText = "+" + OffestAsr;
        if (Integer.signum(OffestSunset) == 1) sunsetText = "+" + OffestSunset;
        if (Integer.signum(OffestMagreb) == 1) magrebText = "+" + OffestMagreb;
        if (Integer.signum(OffestIsha) == 1) ishaText = "+" + OffestIsha;

        Log.d("HGDPrayers", "Prayer Times  :" + prayerTimes.get(0) + "||" + prayerTimes.get(1) + "||" + prayerTimes.get(2) + "||" + prayerTimes.get(3) + "||" + prayerTimes.get(4) + "||" + prayerTimes.get(5) + "||" + prayerTimes.get(6));
        Log.d("HGDPrayers", "offsets  :" + "{" + sobihText + ", " + sunriseText + ", " + dhorText + ", " + asrText + ", " + sunsetText + ", " + magrebText + ", " + ishaText + "}");
        Log.d("HGDPrayers", "default  :" + "{-1, -1, +7, 0, 0, +3, +1}");

//------------------------------------sobh---------------------------------//
        String timeString = prayerTimes.get(0);

        // Expects "HH:mm". Calendar.HOUR is the 12-hour field, so 13 rolls into the afternoon
        // rather than being rejected.
        String[] Arr = timeString.split(":");
        Calendar sobhe = Calendar.getInstance();
        sobhe.set(Calendar.HOUR, Integer.parseInt(Arr[0]));
        sobhe.set(Calendar.MINUTE, Integer.parseInt(Arr[1]));


        TextView sobh = findViewById(R.id.digital_sobh);

        sobh.setText(prayerTimes.get(0));

        try {
            Date sobhe1 = formatter.parse(sobh.getText().toString());
            Calendar SobheMesjed = Calendar.getInstance();
            SobheMesjed.setTime(sobhe1);
            SharedPreferences preferencesSobh = getSharedPreferences("MyPrefsSobh", MODE_PRIVATE);
            // The stored value is a string. Parsing anything that is not an integer throws
            // NumberFormatException, and that exception is not caught by the ParseException
            // handler.
            String SobhOfst = preferencesSobh.getString("sobh", "30");
            // Example: a Fajr time of 05:10 with the default "30" gives 05:40.
            SobheMesjed.add(Calendar.MINUTE, Integer.parseInt(SobhOfst));
            Date TimeSalaSubh = SobheMesjed.getTime();
            formatter.format(TimeSalaSubh);

        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        TextView Chourouk = findViewById(R.id.chourouk_time);

        TextView Chourouk_title = findViewById(R.id.chourouk_title);

        chouroukTime = prayerTimes.get(1);

        // Sunrise is written only while the title view still shows the sunrise caption. Another
        // state can reuse that slot.
        if (Chourouk_title.getText().equals(getResources().getString(R.string.Chourouk_Title))) {
            Chourouk.setText(prayerTimes.get(1));
        }

//------------------------------dohr----------------------------------//
        String timeString2 = prayerTimes.get(2);
        String[] Arr2 = timeString2.split(":");
        Calendar dohre = Calendar.getInstance();
        dohre.set(Calendar.HOUR, Integer.parseInt(Arr2[0]));
        dohre.set(Calendar.MINUTE, Integer.parseInt(Arr2[1]));

        TextView dohr = findViewById(R.id.digital_dhohr);

        dohr.setText(prayerTimes.get(2));
        try {
            Date dohrre = formatter.parse(dohr.getText().toString());
            Calendar DohrMesjed = Calendar.getInstance();
            DohrMesjed.setTime(dohrre);

            SharedPreferences preferencesDhohr = getSharedPreferences("MyPrefsDhohr", MODE_PRIVATE);
            String DhohrOfst = preferencesDhohr.getString("dhohr", "15");
            DohrMesjed.add(Calendar.MINUTE, Integer.parseInt(DhohrOfst));
            Date TimeSalaDohr = DohrMesjed.getTime();
            formatter.format(TimeSalaDohr);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }


//------------------------asr---------------------------------------//

        String timeString3 = prayerTimes.get(3);
        String[] Arr3 = timeString3.split(":");
        Calendar aserr = Calendar.getInstance();
        aserr.set(Calendar.HOUR, Integer.parseInt(Arr3[0]));
        aserr.set(Calendar.MINUTE, Integer.parseInt(Arr3[1]));


        TextView aser = findViewById(R.id.digital_aser);
        aser.setText(prayerTimes.get(3));
        // time12 is a boxed Boolean, so it must be set before this runs or unboxing fails.
        if (!time12) {
            aser.setText(prayerTimes.get(3));
        } else {
            // Stripping " pm" turns "3:45 pm" into "3:45". If the suffix differs, the whole string
            // is kept. The text written here is what the formatter parses just below.
            String[] aserTime = prayerTimes12.get(3).split(" pm");
            aser.setText(aserTime[0]);
        }

        // A text the "HH:mm" formatter cannot parse only prints a stack trace, and the view keeps
        // its text.
        try {
            Date aserrr = formatter.parse(aser.getText().toString());
            Calendar AserMesjed = Calendar.getInstance();
            AserMesjed.setTime(aserrr);

            SharedPreferences preferencesAsr = getSharedPreferences("MyPrefsAsr", MODE_PRIVATE);
            String AsrOfst = preferencesAsr.getString("asr", "10");
            AserMesjed.add(Calendar.MINUTE, Integer.parseInt(AsrOfst));
            Date TimeSalaAsr = AserMesjed.getTime();
            formatter.format(TimeSalaAsr);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }


//-----------------------------maghreb-----------------------------------//
        String timeString5 = prayerTimes.get(5);
        String[] Arr5 = timeString5.split(":");
        Calendar maghrebe = Calendar.getInstance();
        maghrebe.set(Calendar.HOUR, Integer.parseInt(Arr5[0]));
        maghrebe.set(Calendar.MINUTE, Integer.parseInt(Arr5[1]));

        TextView maghreb = findViewById(R.id.digital_maghreb);
        maghreb.setText(prayerTimes.get(5));
        if (!time12) {
            maghreb.setText(prayerTimes.get(5));
        } else {
            String[] maghTime = prayerTimes12.get(5).split(" pm");
            maghreb.setText(maghTime[0]);
        }

        try {
            Date maghrebb = formatter.parse(maghreb.getText().toString());
            Calendar MaghreMesjed = Calendar.getInstance();
            MaghreMesjed.setTime(maghrebb);

            SharedPreferences preferencesMahgreb = getSharedPreferences("MyPrefsMaghreb", MODE_PRIVATE);
            String MaghrebOfst = preferencesMahgreb.getString("mahgreb", "10");
            MaghreMesjed.add(Calendar.MINUTE, Integer.parseInt(MaghrebOfst));
            Date TimeMaghreb = MaghreMesjed.getTime();
            formatter.format(TimeMaghreb);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

//--------------------------------isha-----------------------------------//
        TextView cha = findViewById(R.id.digital_isha);
        cha.setText(prayerTimes.get(6));
        if (!time12) {
            cha.setText(prayerTimes.get(6));
        } else {
            String[] chaTime = prayerTimes12.get(6).split(" pm");
            cha.setText(chaTime[0]);
        }

        try {
            Date chaa = formatter.parse(cha.getText().toString());
            Calendar ChaMesjed = Calendar.getInstance();
            ChaMesjed.setTime(chaa);

            SharedPreferences preferencesIsha = getSharedPreferences("MyPrefsIsha", MODE_PRIVATE);
            String IshaOfst = preferencesIsha.getString("isha", "15");
            ChaMesjed.add(Calendar.MINUTE, Integer.parseInt(IshaOfst));
            Date TimeSallIsha = ChaMesjed.getTime();
            formatter.format(TimeSallIsha);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }


    }


    /**
     * Sunrise-only variant. It always computes with method 7 and the fixed default offsets, then
     * takes sunrise either from the CSV table or from that computation.
     */
    public void Prayer_TimesCSV() {
        PreferenceManager.getDefaultSharedPreferences(this);

        // latitude
        SharedPreferences preferences1 = getSharedPreferences("latitude", MODE_PRIVATE);
        String latitude = preferences1.getString("latitude", "latitude");
        double latitudeValue = Double.parseDouble(latitude);

        // longitude
        SharedPreferences preferences2 = getSharedPreferences("longitude", MODE_PRIVATE);
        String longitude = preferences2.getString("longitude", "longitude");
        double longitudeValue = Double.parseDouble(longitude);

        // government
        SharedPreferences preferences3 = getSharedPreferences("government", MODE_PRIVATE);
        // These reads return values that are discarded. Only the latitude, longitude and sunrise
        // offset affect this method.
        preferences3.getString("government", "government");

        // delegation
        SharedPreferences preferences4 = getSharedPreferences("delegation", MODE_PRIVATE);
        preferences4.getString("delegation", "delegation");

        // Chourouk time
        SharedPreferences preferencesChourTime = getSharedPreferences("MyPrefsChouroukTime", MODE_PRIVATE);
        // Minutes to add to sunrise, stored as text. "0" skips the addition.
        String ChourouktimeOffset = preferencesChourTime.getString("chouroukTime", "0");


        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))){
            TimeZone tmz = TimeZone.getTimeZone("Africa/Tunis");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("fr", "TN");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone tmz = TimeZone.getTimeZone("Asia/Muscat");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "OM");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone tmz = TimeZone.getTimeZone("Asia/Qatar");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "QA");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.saudi)) ||
                ((Objects.equals(setting.country, getString(R.string.egypte)))) && (!daylight_saving_time)) {
            TimeZone tmz = TimeZone.getTimeZone("Asia/Riyadh");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "SA");
            Locale.setDefault(newLoc);
        }else if (Objects.equals(setting.country, getString(R.string.egypte)) && (daylight_saving_time)) {
            TimeZone tmz = TimeZone.getTimeZone("Africa/Cairo");
            TimeZone.setDefault(tmz);
            Locale newLoc = new Locale("ar", "EG");
            Locale.setDefault(newLoc);
        }

        Locale newLoc = new Locale("fr", "TN");
        Locale.setDefault(newLoc);
        Locale.setDefault(Locale.getDefault());


        Calendar Ramadan = Calendar.getInstance(TimeZone.getDefault());
        Ramadan.getTime();
        SimpleDateFormat Ramadandate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Ramadandate.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());

        PrayTime prayers = new PrayTime();
        PrayTime prayers12 = new PrayTime();

        prayers.setTimeZone(1.0);
        prayers.setCalcMethod(7);
        prayers12.setTimeZone(1.0);
        prayers12.setCalcMethod(7);
        // 12-hour time format
        prayers12.setTimeFormat(1);

        // Same values and order as the fallback offsets in Prayer_Times.
        int[] offsets = {-1, -1, +7, 0, 0, +3, +1};
        prayers.tune(offsets);
        prayers12.tune(offsets);
        prayerTimes = prayers.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 1.0);
        prayerTimes12 = prayers12.getPrayerTimes(Ramadan, latitudeValue, longitudeValue, 1.0);

        // Parse Asr to save it in variable after removing " pm"
        String Zohre = prayerTimes12.get(3).split(" pm")[0];
        // Parse maghrib to save it in variable after removing " pm"
        String maghreb = prayerTimes12.get(5).split(" pm")[0];
        // Parse Isha to save it in variable after removing pm
        String chae = prayerTimes12.get(6).split(" pm")[0];

        // Condition for any offset table
        if (calPrefCsvMeteo || calPrefTable || calPrefCsvAffRel && Objects.equals(setting.country, getString(R.string.algerie)) ||
                calPrefCsvAffRel && Objects.equals(setting.country, getString(R.string.oman)) ||
                calPrefCsvAffRel && Objects.equals(setting.country, getString(R.string.saudi)) ||
                calPrefCsvAffRel && Objects.equals(setting.country, getString(R.string.qatar)) ||
                calPrefCsvAffRel && Objects.equals(setting.country, getString(R.string.egypte))) {

            //------------------------- Chourouk -------------------------------//
            TextView Chourouk = findViewById(R.id.chourouk_time);

            TextView Chourouk_title = findViewById(R.id.chourouk_title);

            if(!"0".equals(ChourouktimeOffset)) {
                // Reads sunrise from index 5 of prayerTimesCsv, which must already be filled and
                // hold an ISO time such as "06:12". Example: "06:12" with offset "5" gives
                // "06:17".
                LocalTime alarm_cal = LocalTime.parse(prayerTimesCsv.get(5)).plusMinutes(Long.parseLong(ChourouktimeOffset));
                chouroukTime = alarm_cal.toString();
            }else {
                chouroukTime = LocalTime.parse(prayerTimesCsv.get(5)).toString();
            }
            if (Chourouk_title.getText().equals(getResources().getString(R.string.Chourouk_Title))) {
                Chourouk.setText(chouroukTime);
            }
        }else{
            //------------------------- Chourouk DT -------------------------------//
            TextView Chourouk = findViewById(R.id.chourouk_time);

            TextView Chourouk_title = findViewById(R.id.chourouk_title);

            if(!"0".equals(ChourouktimeOffset)) {
                // The computed list must give sunrise as "HH:mm" for LocalTime.parse. A 12-hour
                // string would throw here.
                LocalTime alarm_cal = LocalTime.parse(prayerTimes.get(1)).plusMinutes(Long.parseLong(ChourouktimeOffset));
                chouroukTime = alarm_cal.toString();
            }else {
                chouroukTime = LocalTime.parse(prayerTimes.get(1)).toString();
            }
            if (Chourouk_title.getText().equals(getResources().getString(R.string.Chourouk_Title))) {
                Chourouk.setText(chouroukTime);
            }
        }
    }

    /**
     * The extra is stored under the key given as title, so the receiving screen must read that
     * same key. CLEAR_TOP reuses an existing ikama instance in the task and drops the activities
     * above it.
     */
    public void salatPitanja(String title, String content) {
        Intent notificationIntent2 = new Intent(MainActivity.this, ikama.class);
        notificationIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle dataBundle = new Bundle();
        dataBundle.putString(title, content);
        notificationIntent2.putExtras(dataBundle);
        startActivity(notificationIntent2);
        overridePendingTransition(R.anim.from_right_in, 0);
        Log.d("HGD1", "title  MainActivity " + title + " content " + clicked);
    }

    /**
     * Same as salatPitanja, but it passes a long value and opens AlarmIkama.
     */
    public void salatPitanjaBig(String title, Long content) {
        Intent notificationIntent2 = new Intent(MainActivity.this, AlarmIkama.class);
        notificationIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle dataBundle = new Bundle();
        dataBundle.putLong(title, content);
        notificationIntent2.putExtras(dataBundle);
        startActivity(notificationIntent2);
        overridePendingTransition(R.anim.from_right_in, 0);
        Log.d("HGD", "title  MainActivity " + title + " content " + clicked);
    }

    /**
     * Switches the header to its athan layout: it hides the current time, the "next" label, the
     * masjid name and the two side images, and shows the countdown and the athan image with the
     * ripple.
     */
    private void playAthanOn() {
        RippleBackground rippleBackground=(RippleBackground)findViewById(R.id.ripple);
        TextView fajrChourouk= findViewById(R.id.current_time);
        TextView nextPrayerTimer= findViewById(R.id.nextPrayerTimer);
        TextView next= findViewById(R.id.txtMoutabaki);
        ImageView athanImg = findViewById(R.id.athanImg);
        TextView MasjidName = findViewById(R.id.masjid_name);
        ImageView AthanImageTOP = findViewById(R.id.athanImgOne);
        ImageView AthanImageBottom = findViewById(R.id.athanImgTwo);
        fajrChourouk.setVisibility(View.INVISIBLE);
        nextPrayerTimer.setVisibility(View.VISIBLE);
        next.setVisibility(View.INVISIBLE);
        AthanImageTOP.setVisibility(View.INVISIBLE);
        AthanImageBottom.setVisibility(View.INVISIBLE);
        athanImg.setVisibility(View.VISIBLE);
        MasjidName.setVisibility(View.INVISIBLE);
        rippleBackground.startRippleAnimation();

        // The flag is cleared after one attempt, even if creating the tone generator failed, so
        // the tone plays at most once per time the flag is set.
        if (playAthanAlarm) {
            try {
                ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_MUSIC, 100); // increase volume to 100%
                // The duration is in milliseconds, so 5000 is 5 seconds.
                toneGen.startTone(44, 5000); //play for 5 seconds
            } catch (Exception e) {
                e.printStackTrace();
            }
            playAthanAlarm = false;
        }

    }
}
