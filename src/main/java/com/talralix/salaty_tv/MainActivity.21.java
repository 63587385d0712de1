package com.talralix.salaty_tv;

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
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.lang3.StringUtils;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {
   /**
    * Both lists are static, so they are shared across all instances of this activity. They are
    * replaced only when a matching date record is found.
    */
   public static ArrayList<String> prayerTimesCsv;
   public static ArrayList<String> prayerTimesCsvTomorrow;


     public void getPrayerTimesCSVTABLE(String seekDate) throws IOException {
        // If nothing is stored yet, each preference returns its own key name as the default, such
        // as "government" or "delegation". That value then flows into the file paths built below.
        getSharedPreferences("latitude", MODE_PRIVATE).getString("latitude", "latitude");
        String delegation = getSharedPreferences("government", MODE_PRIVATE).getString("government", "government");
        Log.d("CSVDateSearch", "stored delegation  " + delegation);
        String subDelegation = getSharedPreferences("delegation", MODE_PRIVATE).getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + subDelegation);
        // government becomes true when the stored sub-delegation appears in this resource array.
        // It selects which asset path is opened below.
        String[] cities = getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات);
        Boolean government = false;
        for (String city : cities) {
            if (city.contentEquals(subDelegation)) {
                government = true;
            }
        }

        // customDelegation is computed the same way against the stored delegation, but nothing
        // below reads it.
        String[] newDelegation = getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات);
        Boolean customDelegation = false;
        for (String newCities : newDelegation) {
            if (newCities.contentEquals(delegation)) {
                customDelegation = true;
            }
        }


        InputStreamReader is = null;
        File sd = getSalatyDirectory();
        String sdPath = sd.getAbsolutePath();
        String customCsv;
        if (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi))) {
            customCsv = sdPath + "/custom/" + delegation + ".csv";
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            customCsv = sdPath + "/custom/" + setting.country + ".csv";
        } else {
            customCsv = sdPath + "/custom/" + subDelegation + ".csv";
        }

        // A file under the custom folder of the Salaty directory takes precedence over the bundled
        // asset table. Its name depends on the country: the delegation for Oman and Saudi, the
        // country itself for Qatar, and the sub-delegation otherwise.
        File csv = new File(customCsv);
        if (csv.exists() && !csv.isDirectory()) {
            try {
                FileInputStream fis = new FileInputStream(csv);
                is = new InputStreamReader(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Algeria always uses the three-level delegation/sub-delegation path. Tunisia uses it
            // only when the sub-delegation appears in the city array. Every other case, including
            // a Tunisian sub-delegation not listed, falls back to the delegation path.
            if ((government && Objects.equals(setting.country, getString(R.string.tunisia))) || Objects.equals(setting.country, getString(R.string.algerie))) {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + delegation + "/" + subDelegation + "/" + subDelegation + ".csv"));
            } else if ((government && (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi))))) {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + delegation + "/" + delegation + "/" + delegation + ".csv"));
            } else if ((government && Objects.equals(setting.country, getString(R.string.qatar)))) {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + setting.country + "/" + setting.country + ".csv"));
            } else {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + delegation + "/" + delegation + "/" + delegation + ".csv"));
            }
        }
        BufferedReader br = new BufferedReader(is);

        // The first CSV row is taken as the header. Lookups by name such as "Fajr" throw
        // IllegalArgumentException if the file has no column with that exact name.
        CSVFormat format = CSVFormat.RFC4180.withFirstRecordAsHeader();

        // The parser and its readers are never closed, so the underlying stream stays open after
        // the method returns.
        CSVParser values = new CSVParser(br,format);

        // Every field of every record is compared with seekDate, not just the Date column, so a
        // record matches if any cell equals it exactly. When several records match, each one
        // rebuilds the list, so the last match in the file wins. When none match, prayerTimesCsv
        // keeps whatever it held before this call.
        for (CSVRecord record : values) {
            for (String startBetweenDates : record) {
                if (startBetweenDates.contentEquals(seekDate)) {
                    String date = ApplicationUtils.cleanTime(record.get("Date"));
                    String fajr = ApplicationUtils.cleanTime(record.get("Fajr"));
                    String lever = ApplicationUtils.cleanTime(record.get("Lever"));
                    String dohr = ApplicationUtils.cleanTime(record.get("Dohr"));
                    String asr = ApplicationUtils.cleanTime(record.get("Asr"));
                    String maghrib = ApplicationUtils.cleanTime(record.get("Maghrib"));
                    String isha = ApplicationUtils.cleanTime(record.get("Isha"));

                    // Splitting on ':' takes index 0 as the hour and index 1 as the minute. A
                    // value with only one part throws ArrayIndexOutOfBoundsException here.
                    int fajrHh = Integer.parseInt(StringUtils.split(fajr, ":")[0]);
                    int leverHh = Integer.parseInt(StringUtils.split(lever, ":")[0]);
                    int dohrHh = Integer.parseInt(StringUtils.split(dohr, ":")[0]);
                    int asrHh = Integer.parseInt(StringUtils.split(asr, ":")[0]);
                    int maghribHh = Integer.parseInt(StringUtils.split(maghrib, ":")[0]);
                    int ishaHh = Integer.parseInt(StringUtils.split(isha, ":")[0]);

                    int fajrmm = Integer.parseInt(StringUtils.split(fajr, ":")[1]);
                    int leverMm = Integer.parseInt(StringUtils.split(lever, ":")[1]);
                    int dohrMm = Integer.parseInt(StringUtils.split(dohr, ":")[1]);
                    int asrMm = Integer.parseInt(StringUtils.split(asr, ":")[1]);
                    int maghribMm = Integer.parseInt(StringUtils.split(maghrib, ":")[1]);
                    int ishaMm = Integer.parseInt(StringUtils.split(isha, ":")[1]);

                    // Hours and minutes are re-padded to two digits so that a cleaned value such
                    // as 4:5 becomes 04:05. The parse above throws NumberFormatException if a
                    // cleaned time has no ':' or has a non-numeric part.
                    String fajrpHh = String.format(Locale.FRANCE,"%02d", (fajrHh));
                    String leverpHh = String.format(Locale.FRANCE,"%02d", (leverHh));
                    String dohrpHh = String.format(Locale.FRANCE,"%02d", (dohrHh));
                    String asrpHh = String.format(Locale.FRANCE,"%02d", (asrHh));
                    String maghribpHh = String.format(Locale.FRANCE,"%02d", (maghribHh));
                    String ishapHh = String.format(Locale.FRANCE,"%02d", (ishaHh));

                    String fajrpMm = String.format(Locale.FRANCE,"%02d", (fajrmm));
                    String leverpMm = String.format(Locale.FRANCE,"%02d", (leverMm));
                    String dohrpMm = String.format(Locale.FRANCE,"%02d", (dohrMm));
                    String asrpMm = String.format(Locale.FRANCE,"%02d", (asrMm));
                    String maghribpMm = String.format(Locale.FRANCE,"%02d", (maghribMm));
                    String ishapMm = String.format(Locale.FRANCE,"%02d", (ishaMm));

                    // The list order is fixed: Fajr, Dohr, Asr, Maghrib, Isha, then Lever last,
                    // even though Lever is read second. Anything that reads the list by index
                    // depends on this order.
                    prayerTimesCsv = new ArrayList<>();
                    prayerTimesCsv.add(fajrpHh + ":" + fajrpMm);
                    prayerTimesCsv.add(dohrpHh + ":" + dohrpMm);
                    prayerTimesCsv.add(asrpHh + ":" + asrpMm);
                    prayerTimesCsv.add(maghribpHh + ":" + maghribpMm);
                    prayerTimesCsv.add(ishapHh + ":" + ishapMm);
                    prayerTimesCsv.add(leverpHh + ":" + leverpMm);

                    Log.d("CSVDateSearch", "values : " + date + " " + fajr + " " + lever + " " + dohr + " " + asr + " " + maghrib + " " + isha);
                }
            }
        }
    }



    /**
     * Same lookup as getPrayerTimesCSVTABLE, but the result goes into prayerTimesCsvTomorrow, so
     * today's list is left untouched. Callers pass the next day's date string as seekDate.
     */
    public void getPrayerTimesCSVTABLETomorrow(String seekDate) throws IOException {

        getSharedPreferences("latitude", MODE_PRIVATE).getString("latitude", "latitude");
        String delegation = getSharedPreferences("government", MODE_PRIVATE).getString("government", "government");
        Log.d("CSVDateSearch", "stored delegation  " + delegation);
        String subDelegation = getSharedPreferences("delegation", MODE_PRIVATE).getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + subDelegation);
        String[] cities = getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات);
        Boolean government = false;
        for (String city : cities) {
            if (city.contentEquals(subDelegation)) {
                government = true;
            }
        }

        String[] newDelegation = getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات);
        Boolean customDelegation = false;
        for (String newCities : newDelegation) {
            if (newCities.contentEquals(delegation)) {
                customDelegation = true;
            }
        }


        InputStreamReader is = null;
        File sd = getSalatyDirectory();
        String sdPath = sd.getAbsolutePath();
        String customCsv;
        if (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi))) {
           customCsv = sdPath + "/custom/" + delegation + ".csv";
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            customCsv = sdPath + "/custom/" + setting.country + ".csv";
        }else {
            customCsv = sdPath + "/custom/" + subDelegation + ".csv";
         }

        File csv = new File(customCsv);
        // The custom file overrides the asset table here as well. It uses the same per-country
        // naming rules as the today lookup.
        if(csv.exists() && !csv.isDirectory()) {
            try {
                FileInputStream fis = new FileInputStream(csv);
                is = new InputStreamReader(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }else {
            // The asset path choice mirrors the today method exactly. A change to one should be
            // made in both.
            if ((government && Objects.equals(setting.country, getString(R.string.tunisia))) || Objects.equals(setting.country, getString(R.string.algerie))) {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + delegation + "/" + subDelegation + "/" + subDelegation + ".csv"));
            } else if ((government && ( Objects.equals(setting.country, getString(R.string.oman))|| Objects.equals(setting.country, getString(R.string.saudi))))) {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + delegation  + "/" + delegation + "/" + delegation + ".csv"));
            }  else if ((government && Objects.equals(setting.country, getString(R.string.qatar)))) {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + setting.country  + "/" + setting.country+ ".csv"));
            }
            else {
                is = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + delegation  + "/" + delegation + "/" + delegation + ".csv"));
            }
        }
        BufferedReader br = new BufferedReader(is);

        CSVFormat format = CSVFormat.RFC4180.withFirstRecordAsHeader();

        CSVParser values = new CSVParser(br,format);

        // Any cell equal to seekDate selects the record, and the last matching record overwrites
        // earlier ones. With no match, prayerTimesCsvTomorrow keeps its previous value.
        for (CSVRecord record : values) {
            for (String startBetweenDates : record) {
                if(startBetweenDates.contentEquals(seekDate)) {
                    String date = ApplicationUtils.cleanTime(record.get("Date"));
                    String fajr = ApplicationUtils.cleanTime(record.get("Fajr"));
                    String lever = ApplicationUtils.cleanTime(record.get("Lever"));
                    String dohr = ApplicationUtils.cleanTime(record.get("Dohr"));
                    String asr = ApplicationUtils.cleanTime(record.get("Asr"));
                    String maghrib = ApplicationUtils.cleanTime(record.get("Maghrib"));
                    String isha = ApplicationUtils.cleanTime(record.get("Isha"));

                    int fajrhHh = Integer.parseInt(StringUtils.split(fajr, ":")[0]);
                    int lvhHh = Integer.parseInt(StringUtils.split(lever, ":")[0]);
                    int dhhHh = Integer.parseInt(StringUtils.split(dohr, ":")[0]);
                    int ashHh = Integer.parseInt(StringUtils.split(asr, ":")[0]);
                    int mghhHh = Integer.parseInt(StringUtils.split(maghrib, ":")[0]);
                    int ishHh = Integer.parseInt(StringUtils.split(isha, ":")[0]);

                    int fajrHm = Integer.parseInt(StringUtils.split(fajr, ":")[1]);
                    int lvhHm = Integer.parseInt(StringUtils.split(lever, ":")[1]);
                    int dhhHm = Integer.parseInt(StringUtils.split(dohr, ":")[1]);
                    int ashHm = Integer.parseInt(StringUtils.split(asr, ":")[1]);
                    int mghhHm = Integer.parseInt(StringUtils.split(maghrib, ":")[1]);
                    int ishHm = Integer.parseInt(StringUtils.split(isha, ":")[1]);

                    String fajrHh0 = String.format(Locale.FRANCE,"%02d", (fajrhHh));
                    String lvhHh0 = String.format(Locale.FRANCE,"%02d", (lvhHh));
                    String dhhHh0 = String.format(Locale.FRANCE,"%02d", (dhhHh));
                    String ashHh0 = String.format(Locale.FRANCE,"%02d", (ashHh));
                    String mghHh0 = String.format(Locale.FRANCE,"%02d", (mghhHh));
                    String ishHh0 = String.format(Locale.FRANCE,"%02d", (ishHh));

                    String fajrHm0 = String.format(Locale.FRANCE,"%02d", (fajrHm));
                    String lvhHm0 = String.format(Locale.FRANCE,"%02d", (lvhHm));
                    String dhhHm0 = String.format(Locale.FRANCE,"%02d", (dhhHm));
                    String ashHm0 = String.format(Locale.FRANCE,"%02d", (ashHm));
                    String mghHm0 = String.format(Locale.FRANCE,"%02d", (mghhHm));
                    String ishHm0 = String.format(Locale.FRANCE,"%02d", (ishHm));

                    // The order matches the today list, Fajr, Dohr, Asr, Maghrib, Isha, Lever, so
                    // both lists can be read with the same indices.
                    prayerTimesCsvTomorrow = new ArrayList<>();
                    prayerTimesCsvTomorrow.add(fajrHh0 + ":" + fajrHm0);
                    prayerTimesCsvTomorrow.add(dhhHh0 + ":" + dhhHm0);
                    prayerTimesCsvTomorrow.add(ashHh0 + ":" + ashHm0);
                    prayerTimesCsvTomorrow.add(mghHh0 + ":" + mghHm0);
                    prayerTimesCsvTomorrow.add(ishHh0 + ":" + ishHm0);
                    prayerTimesCsvTomorrow.add(lvhHh0 + ":" + lvhHm0);

                    Log.d("CSVDateSearch Tomorrow", "values : " + date + " " + fajr + " " + lever + " " + dohr + " " + asr + " " + maghrib + " " + isha);
                }
            }
        }
    }

    }
