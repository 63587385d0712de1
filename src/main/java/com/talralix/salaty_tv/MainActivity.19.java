package com.talralix.salaty_tv;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.ApplicationUtils;
import com.talralix.salaty_tv.utils.MosqueGetID;
import j$.util.Objects;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.lang3.StringUtils;

/**
 * Activity that also receives mosque-ID and time callbacks. The static fields below are shared
 * across instances and are read elsewhere without an activity reference.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {

public static int currentYear;
public static String HijriYear;
/**
 * Holds the next day's times as "HH:mm" strings. Index order is Fajr, Dohr, Asr, Maghrib, Isha,
 * with sunrise appended as a sixth entry for every country except Tunisia. It is only replaced
 * when a matching CSV row is found, so with no match it keeps whatever the previous lookup left
 * there.
 */
public static ArrayList<String> prayerTimesCsvTomorrow;


/**
 * Finds the CSV row containing the value "data" and rebuilds prayerTimesCsvTomorrow from it.
 * Location comes from three preference files. When a key is unset, the default is the key's own
 * name, such as "government", so the path is built from that literal word.
 */
public void getPrayerTimesCSVAffRelTomorrow(String data) throws IOException {
    SharedPreferences sharedPreferencesCountry = getSharedPreferences("country", Context.MODE_PRIVATE);
    setting.country = sharedPreferencesCountry.getString("country", "country");
    Log.d("CSVDateSearch", "stored country  " + setting.country);

    SharedPreferences sharedPreferencesGovernment = getSharedPreferences("government", Context.MODE_PRIVATE);
    String government = sharedPreferencesGovernment.getString("government", "government");
    Log.d("CSVDateSearch", "stored government  " + government);

    SharedPreferences sharedPreferencesDelegation = getSharedPreferences("delegation", Context.MODE_PRIVATE);
    String Delegation = sharedPreferencesDelegation.getString("delegation", "delegation");
    Log.d("CSVDateSearch", "stored delegation  " + Delegation);
    Log.d("CSVDateSearch","HijriYear  "+ HijriYear);
    Log.d("CSVDateSearch", "currentYear  "+ currentYear);

    String s = data;

    // Tunisia only: decides whether the delegation has its own asset file or falls back to the
    // government-level file. The loop has no break, so it scans the whole array, and any one match
    // sets the flag.
    String[] nahiyas_wizara_tounes = getResources().getStringArray(R.array.الولايات_وزارة_الشؤون_الدينية);
    boolean exists = false;
    for (String string : nahiyas_wizara_tounes) {
        if (string.contentEquals(Delegation)) {
            exists = true;
        }
    }

    Log.d("CSVDateSearch","HijriYear  "+ HijriYear);
    Log.d("CSVDateSearch", "currentYear  "+ currentYear);

    InputStreamReader is = null;

    File rootPath = getSalatyDirectory();

    String nahyia_path;

    // The file name key depends on the country. Oman, Saudi Arabia and Egypt use the government,
    // Qatar uses the country itself, and every other country uses the delegation. The asset paths
    // below follow the same keys, so changes must be made in both places.
    if (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi)) || Objects.equals(setting.country, getString(R.string.egypte))) {
        nahyia_path = rootPath.getAbsolutePath() + "/affaireRel/" + government +".csv";
    } else {

        if (Objects.equals(setting.country, getString(R.string.qatar))) {
            nahyia_path = rootPath.getAbsolutePath() + "/affaireRel/" + setting.country +".csv";
        } else {
            nahyia_path = rootPath.getAbsolutePath() + "/affaireRel/" + Delegation +".csv";
        }

    }

    // A file stored in the app directory takes precedence over the bundled assets
    File file = new File(nahyia_path);
    // If opening the file fails, the exception is only printed and the reader stays null. The
    // assets branch is not tried in that case.
    InputStream is_csv = null;
    if (file.exists() && !file.isDirectory()) {
        try {
            is_csv = new FileInputStream(file);
            is = new InputStreamReader(is_csv);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    } else {
        // The delegation-level asset is used only when the delegation appears in the resource
        // array. Otherwise the government name fills the government, folder and file positions.
        if (exists && Objects.equals(setting.country, getString(R.string.tunisia))) {

            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + "/" + Delegation + "/" + Delegation +".csv"));

        } else if (!exists && Objects.equals(setting.country, getString(R.string.tunisia))) {

            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + "/" + government + "/" + government +".csv"));

        } else if (Objects.equals(setting.country, getString(R.string.algerie))) {
            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + "/" + Delegation + "/" + Delegation +".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government +".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.saudi))) {
            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government +".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + setting.country +".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.egypte))) {
            is = new InputStreamReader(getAssets()
                    .open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government +".csv"));
        }
    }

    // Every branch above builds an InputStreamReader with the platform default charset. A country
    // that matches none of the branches leaves "is" null when it reaches this point.
    BufferedReader reader = new BufferedReader(is);
    // The first line is taken as the header, so it is never compared against "data". Columns are
    // then read by name. A header name that is absent from the file makes csvRecord.get throw
    // IllegalArgumentException.
    CSVFormat csvFormatEX = CSVFormat.RFC4180.withFirstRecordAsHeader();
    CSVParser csvParser = new CSVParser(reader, csvFormatEX);

    // Each row is scanned cell by cell, and any column equal to "data" counts as a hit, not only
    // the date column. Every hit rebuilds the list. If several rows match, the last one wins. A
    // row that contains the value twice is processed twice and gives the same result.
    for (CSVRecord csvRecord : csvParser) {

        for (String csv_date_adhan : csvRecord) {

            if (csv_date_adhan.contentEquals(s)) {
                // Tunisian files use the T_* column names and carry no sunrise column, so this
                // branch yields only five entries.
                if (Objects.equals(setting.country, getString(R.string.tunisia))) {

                    String id = ApplicationUtils.cleanTime(csvRecord.get("id"));
                    String fajr = ApplicationUtils.cleanTime(csvRecord.get("T_fajr"));
                    String dohr = ApplicationUtils.cleanTime(csvRecord.get("T_Dohr"));
                    String asar = ApplicationUtils.cleanTime(csvRecord.get("T_Asr"));
                    String maghrib = ApplicationUtils.cleanTime(csvRecord.get("T_Maghrib"));
                    String isha = ApplicationUtils.cleanTime(csvRecord.get("T_Isha"));
                    String ville = ApplicationUtils.cleanTime(csvRecord.get("ville_id"));
                    String date = ApplicationUtils.cleanTime(csvRecord.get("date_priere"));


                    // StringUtils.split drops empty tokens. "5:07" gives ["5", "07"], and "::5:07"
                    // gives the same result. A value without ":" gives one element, so index [1]
                    // throws ArrayIndexOutOfBoundsException.
                    String hour_fajr = StringUtils.split(fajr,":") [0];
                    String hour_dohr = StringUtils.split(dohr,":") [0];
                    String hour_asar = StringUtils.split(asar,":") [0];
                    String hour_maghrib = StringUtils.split(maghrib,":") [0];
                    String hour_isha = StringUtils.split(isha,":") [0];

                    String minute_fajr = StringUtils.split(fajr,":") [1];
                    String minute_dohr = StringUtils.split(dohr,":") [1];
                    String minute_asar = StringUtils.split(asar,":") [1];
                    String minute_maghrib = StringUtils.split(maghrib,":") [1];
                    String minute_isha = StringUtils.split(isha,":") [1];

                    // parseInt rejects surrounding text, for example seconds left in the minute
                    // token or a trailing space that cleanTime did not remove. In those cases it
                    // throws NumberFormatException, and the whole lookup aborts.
                    int int_hour_fajr = Integer.parseInt(hour_fajr);
                    int int_hour_dohr = Integer.parseInt(hour_dohr);
                    int int_hour_asar = Integer.parseInt(hour_asar);
                    int int_hour_maghrib = Integer.parseInt(hour_maghrib);
                    int int_hour_isha = Integer.parseInt(hour_isha);

                    int int_minute_fajr = Integer.parseInt(minute_fajr);
                    int int_minute_dohr = Integer.parseInt(minute_dohr);
                    int int_minute_asar = Integer.parseInt(minute_asar);
                    int int_minute_maghrib = Integer.parseInt(minute_maghrib);
                    int int_minute_isha = Integer.parseInt(minute_isha);

                    // The value is padded to two digits: hour 5 becomes "05", so "5:7" is
                    // normalised to "05:07". The fixed locale keeps ASCII digits whatever the
                    // device language is. A device locale that uses another digit set would
                    // otherwise produce strings that no longer compare or parse as expected.
                    hour_fajr = String.format(Locale.FRANCE,"%02d", int_hour_fajr);
                    hour_dohr = String.format(Locale.FRANCE,"%02d", int_hour_dohr);
                    hour_asar = String.format(Locale.FRANCE,"%02d", int_hour_asar);
                    hour_maghrib = String.format(Locale.FRANCE,"%02d", int_hour_maghrib);
                    hour_isha = String.format(Locale.FRANCE,"%02d", int_hour_isha);

                    minute_fajr = String.format(Locale.FRANCE,"%02d", int_minute_fajr);
                    minute_dohr = String.format(Locale.FRANCE,"%02d", int_minute_dohr);
                    minute_asar = String.format(Locale.FRANCE,"%02d", int_minute_asar);
                    minute_maghrib = String.format(Locale.FRANCE,"%02d", int_minute_maghrib);
                    minute_isha = String.format(Locale.FRANCE,"%02d", int_minute_isha);

                    // A new list is built on every hit rather than cleared, so a reader holding
                    // the old reference keeps the old values.
                    prayerTimesCsvTomorrow = new ArrayList<>();
                    prayerTimesCsvTomorrow.add(hour_fajr+":"+minute_fajr);
                    prayerTimesCsvTomorrow.add(hour_dohr+":"+minute_dohr);
                    prayerTimesCsvTomorrow.add(hour_asar+":"+minute_asar);
                    prayerTimesCsvTomorrow.add(hour_maghrib+":"+minute_maghrib);
                    prayerTimesCsvTomorrow.add(hour_isha+":"+minute_isha);

                    Log.d("CSVDateSearch", "values : " + id + " " + fajr + " " + dohr + " " + asar + " " + maghrib + " " + isha + " " + ville + " " + date);

                } else if (Objects.equals(setting.country, getString(R.string.algerie)) || Objects.equals(setting.country, getString(R.string.egypte))) {
                    String date = ApplicationUtils.cleanTime(csvRecord.get("Date"));
                    String fajr = ApplicationUtils.cleanTime(csvRecord.get("Fajr"));
                    String lever = ApplicationUtils.cleanTime(csvRecord.get("Lever"));
                    String dohr = ApplicationUtils.cleanTime(csvRecord.get("Dohr"));
                    String asar = ApplicationUtils.cleanTime(csvRecord.get("Asr"));
                    String maghrib = ApplicationUtils.cleanTime(csvRecord.get("Maghrib"));
                    String isha = ApplicationUtils.cleanTime(csvRecord.get("Isha"));

                    String hour_fajr = StringUtils.split(fajr,":") [0];
                    String hour_lever = StringUtils.split(lever,":") [0];
                    String hour_dohr = StringUtils.split(dohr,":") [0];
                    String hour_asar = StringUtils.split(asar,":") [0];
                    String hour_maghrib = StringUtils.split(maghrib,":") [0];
                    String hour_isha = StringUtils.split(isha,":") [0];

                    String minute_fajr = StringUtils.split(fajr,":") [1];
                    String minute_lever = StringUtils.split(lever,":") [1];
                    String minute_dohr = StringUtils.split(dohr,":") [1];
                    String minute_asar = StringUtils.split(asar,":") [1];
                    String minute_maghrib = StringUtils.split(maghrib,":") [1];
                    String minute_isha = StringUtils.split(isha,":") [1];

                    int int_hour_fajr = Integer.parseInt(hour_fajr);
                    int int_hour_lever = Integer.parseInt(hour_lever);
                    int int_hour_dohr = Integer.parseInt(hour_dohr);
                    int int_hour_asar = Integer.parseInt(hour_asar);
                    int int_hour_maghrib = Integer.parseInt(hour_maghrib);
                    int int_hour_isha = Integer.parseInt(hour_isha);

                    int int_minute_fajr = Integer.parseInt(minute_fajr);
                    int int_minute_lever = Integer.parseInt(minute_lever);
                    int int_minute_dohr = Integer.parseInt(minute_dohr);
                    int int_minute_asar = Integer.parseInt(minute_asar);
                    int int_minute_maghrib = Integer.parseInt(minute_maghrib);
                    int int_minute_isha = Integer.parseInt(minute_isha);

                    hour_fajr = String.format(Locale.FRANCE,"%02d", int_hour_fajr);
                    hour_lever = String.format(Locale.FRANCE,"%02d", int_hour_lever);
                    hour_dohr = String.format(Locale.FRANCE,"%02d", int_hour_dohr);
                    hour_asar = String.format(Locale.FRANCE,"%02d", int_hour_asar);
                    hour_maghrib = String.format(Locale.FRANCE,"%02d", int_hour_maghrib);
                    hour_isha = String.format(Locale.FRANCE,"%02d", int_hour_isha);

                    minute_fajr = String.format(Locale.FRANCE,"%02d", int_minute_fajr);
                    minute_lever = String.format(Locale.FRANCE,"%02d", int_minute_lever);
                    minute_dohr = String.format(Locale.FRANCE,"%02d", int_minute_dohr);
                    minute_asar = String.format(Locale.FRANCE,"%02d", int_minute_asar);
                    minute_maghrib = String.format(Locale.FRANCE,"%02d", int_minute_maghrib);
                    minute_isha = String.format(Locale.FRANCE,"%02d", int_minute_isha);

                    prayerTimesCsvTomorrow = new ArrayList<>();
                    prayerTimesCsvTomorrow.add(hour_fajr+":"+minute_fajr);
                    prayerTimesCsvTomorrow.add(hour_dohr+":"+minute_dohr);
                    prayerTimesCsvTomorrow.add(hour_asar+":"+minute_asar);
                    prayerTimesCsvTomorrow.add(hour_maghrib+":"+minute_maghrib);
                    prayerTimesCsvTomorrow.add(hour_isha+":"+minute_isha);
                    // Sunrise is appended after Isha, not in chronological order. Index 5 is
                    // sunrise for the non-Tunisian countries.
                    prayerTimesCsvTomorrow.add(hour_lever+":"+minute_lever);

                    Log.d("CSVDateSearch", "values : " + date + " " + fajr + " " + lever + " " + dohr + " " + asar + " " + maghrib + " " + isha);

                } else if (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.qatar)) || Objects.equals(setting.country, getString(R.string.saudi))) {

                    // If any of these column names is missing from a Gulf file, the lookup stops
                    // with an exception before the list is built.
                    String date = ApplicationUtils.cleanTime(csvRecord.get("Date"));
                    String fajr = ApplicationUtils.cleanTime(csvRecord.get("Fajr"));
                    String lever = ApplicationUtils.cleanTime(csvRecord.get("Sunrise"));
                    String dohr = ApplicationUtils.cleanTime(csvRecord.get("Dhuhr"));
                    String asar = ApplicationUtils.cleanTime(csvRecord.get("Asr"));
                    String maghrib = ApplicationUtils.cleanTime(csvRecord.get("Maghrib"));
                    String isha = ApplicationUtils.cleanTime(csvRecord.get("Isha"));

                    String hour_fajr = StringUtils.split(fajr,":") [0];
                    String hour_lever = StringUtils.split(lever,":") [0];
                    String hour_dohr = StringUtils.split(dohr,":") [0];
                    String hour_asar = StringUtils.split(asar,":") [0];
                    String hour_maghrib = StringUtils.split(maghrib,":") [0];
                    String hour_isha = StringUtils.split(isha,":") [0];

                    String minute_fajr = StringUtils.split(fajr,":") [1];
                    String minute_lever = StringUtils.split(lever,":") [1];
                    String minute_dohr = StringUtils.split(dohr,":") [1];
                    String minute_asar = StringUtils.split(asar,":") [1];
                    String minute_maghrib = StringUtils.split(maghrib,":") [1];
                    String minute_isha = StringUtils.split(isha,":") [1];

                    int int_hour_fajr = Integer.parseInt(hour_fajr);
                    int int_hour_lever = Integer.parseInt(hour_lever);
                    int int_hour_dohr = Integer.parseInt(hour_dohr);
                    int int_hour_asar = Integer.parseInt(hour_asar);
                    int int_hour_maghrib = Integer.parseInt(hour_maghrib);
                    int int_hour_isha = Integer.parseInt(hour_isha);

                    int int_minute_fajr = Integer.parseInt(minute_fajr);
                    int int_minute_lever = Integer.parseInt(minute_lever);
                    int int_minute_dohr = Integer.parseInt(minute_dohr);
                    int int_minute_asar = Integer.parseInt(minute_asar);
                    int int_minute_maghrib = Integer.parseInt(minute_maghrib);
                    int int_minute_isha = Integer.parseInt(minute_isha);

                    hour_fajr = String.format(Locale.FRANCE,"%02d", int_hour_fajr);
                    hour_lever = String.format(Locale.FRANCE,"%02d", int_hour_lever);
                    hour_dohr = String.format(Locale.FRANCE,"%02d", int_hour_dohr);
                    hour_asar = String.format(Locale.FRANCE,"%02d", int_hour_asar);
                    hour_maghrib = String.format(Locale.FRANCE,"%02d", int_hour_maghrib);
                    hour_isha = String.format(Locale.FRANCE,"%02d", int_hour_isha);

                    minute_fajr = String.format(Locale.FRANCE,"%02d", int_minute_fajr);
                    minute_lever = String.format(Locale.FRANCE,"%02d", int_minute_lever);
                    minute_dohr = String.format(Locale.FRANCE,"%02d", int_minute_dohr);
                    minute_asar = String.format(Locale.FRANCE,"%02d", int_minute_asar);
                    minute_maghrib = String.format(Locale.FRANCE,"%02d", int_minute_maghrib);
                    minute_isha = String.format(Locale.FRANCE,"%02d", int_minute_isha);

                    prayerTimesCsvTomorrow = new ArrayList<>();
                    prayerTimesCsvTomorrow.add(hour_fajr+":"+minute_fajr);
                    prayerTimesCsvTomorrow.add(hour_dohr+":"+minute_dohr);
                    prayerTimesCsvTomorrow.add(hour_asar+":"+minute_asar);
                    prayerTimesCsvTomorrow.add(hour_maghrib+":"+minute_maghrib);
                    prayerTimesCsvTomorrow.add(hour_isha+":"+minute_isha);
                    prayerTimesCsvTomorrow.add(hour_lever+":"+minute_lever);
                    Log.d("CSVDateSearch", "values : " + date + " " + fajr + " " + lever + " " + dohr + " " + asar + " " + maghrib + " " + isha);
                }


            }
        }
    }
}
}
