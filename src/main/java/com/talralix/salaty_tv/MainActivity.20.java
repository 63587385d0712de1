package com.talralix.salaty_tv;
import static com.talralix.salaty_tv.utils.ApplicationUtils.cleanTime;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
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

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {
    public static int currentYear ;
    public static String HijriYear;

    public static ArrayList<String> prayerTimesCsvNextjoumou3a;

    // Looks up the row containing the given value in the religious-affairs CSV and stores its prayer times
    public void getPrayerTimesCSVAffRelNextJumou3a(String String) throws IOException {
        // When a preference was never saved, each lookup returns its own key as a literal
        // ("country", "government", "delegation"). That literal then becomes part of the file path
        // built below.
        SharedPreferences csvcountryPrefs = getSharedPreferences("country", Context.MODE_PRIVATE);
        setting.country = csvcountryPrefs.getString("country", "country");
        Log.d("CSVDateSearch", "stored country  " + setting.country);
        SharedPreferences csvgovernmentPrefs = getSharedPreferences("government", Context.MODE_PRIVATE);
        String government = csvgovernmentPrefs.getString("government", "government");
        Log.d("CSVDateSearch", "stored government  " + government);
        SharedPreferences csvdelegationPrefs = getSharedPreferences("delegation", Context.MODE_PRIVATE);
        String delegation = csvdelegationPrefs.getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + delegation);
        Log.d("CSVDateSearch", "HijriYear  " + HijriYear);
        // inList only affects the Tunisia asset branches. When it is true, the delegation has its
        // own file under its government; otherwise the government-level file is used.
        String [] regions = getResources().getStringArray(R.array.الولايات_وزارة_الشؤون_الدينية);
        boolean inList = false;
        for (String region : regions) {
            // contentEquals needs an exact, case-sensitive match. A delegation with different
            // spacing or spelling counts as not in the list.
            if (region.contentEquals(delegation)) {
                inList = true;
            }
        }

        Log.d("CSVDateSearch", "HijriYear  " + HijriYear);
        Log.d("CSVDateSearch", "currentYear  " + currentYear);
        InputStreamReader csvInUtils = null;
        File Rootdir = getSalatyDirectory();
        String path = "";
        // The file name depends on the country. Oman, Saudi and Egypt use one file per government,
        // Qatar one file for the whole country, and every other country one file per delegation.
        if (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi)) || Objects.equals(setting.country, getString(R.string.egypte))) {
            path = Rootdir.getAbsolutePath() + "/affaireRel/" + government + ".csv";
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            path = Rootdir.getAbsolutePath() + "/affaireRel/" + setting.country + ".csv";
        } else {
            path = Rootdir.getAbsolutePath() + "/affaireRel/" + delegation + ".csv";
        }
        File f = new File(path);
        // A file in the app's Salaty directory takes precedence over the bundled asset. Placing a
        // CSV there replaces the packaged times without rebuilding the app.
        if (f.exists() && !f.isDirectory()) {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(f);
                csvInUtils = new InputStreamReader(stream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if(inList&&Objects.equals(setting.country, getString(R.string.tunisia))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + "/" + delegation + "/" +delegation+ ".csv"));
        } else if(!inList&&Objects.equals(setting.country, getString(R.string.tunisia))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + "/"+ government + "/" + government+  ".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.algerie))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + "/" + delegation + "/" + delegation+ ".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government +  ".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.saudi))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government +  ".csv"));
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + setting.country + ".csv"));
        }else if (Objects.equals(setting.country, getString(R.string.egypte))) {
            csvInUtils = new InputStreamReader(this.getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + government + ".csv"));
        }


        BufferedReader csvReaderp = new BufferedReader(csvInUtils);

        // The first row is read as the header, so record.get(name) looks up by column title.
        // Titles are case-sensitive, and a missing title makes get throw IllegalArgumentException.
        CSVFormat format = CSVFormat.RFC4180.withFirstRecordAsHeader();
        CSVParser inputpriere = new CSVParser(csvReaderp, format);
        // Every row is scanned to the end of the file, with no early exit. If several rows match,
        // the last one wins. If nothing matches, the static list keeps whatever a previous call
        // left in it.
        for (CSVRecord record : inputpriere) {
            for (String cell : record) {
                // The value is compared against every cell, not a specific column. It can
                // therefore match a date, an id or a time in any column. Several matching cells in
                // one row rebuild the same list repeatedly.
                if (cell.contentEquals(String)) {
                    // The Tunisia files use the T_* column names and have no sunrise column. The
                    // list built here holds only five entries.
                    if (Objects.equals(setting.country, getString(R.string.tunisia))) {
                        String CSVid = cleanTime(record.get("id"));
                        String CSVT_fajr = cleanTime(record.get("T_fajr"));
                        String CSVT_dohr = cleanTime(record.get("T_Dohr"));
                        String CSVT_asr = cleanTime(record.get("T_Asr"));
                        String CSVT_maghrib = cleanTime(record.get("T_Maghrib"));
                        String CSVT_isha = cleanTime(record.get("T_Isha"));
                        String CSVville_id = cleanTime(record.get("ville_id"));
                        String CSVdate_priere = cleanTime(record.get("date_priere"));
                        // Each time must look like H:M after cleanTime. With no ':' the [1] index
                        // throws ArrayIndexOutOfBoundsException. Non-digit parts make parseInt
                        // throw NumberFormatException.
                        int CSVT_fajrH = Integer.parseInt(StringUtils.split(CSVT_fajr, ":")[0]);
                        int CSVT_dohrH = Integer.parseInt(StringUtils.split(CSVT_dohr, ":")[0]);
                        int CSVT_asrH = Integer.parseInt(StringUtils.split(CSVT_asr, ":")[0]);
                        int CSVT_maghribH = Integer.parseInt(StringUtils.split(CSVT_maghrib, ":")[0]);
                        int CSVT_ishaH = Integer.parseInt(StringUtils.split(CSVT_isha, ":")[0]);
                        int CSVT_fajrM = Integer.parseInt(StringUtils.split(CSVT_fajr, ":")[1]);
                        int CSVT_dohrM = Integer.parseInt(StringUtils.split(CSVT_dohr, ":")[1]);
                        int CSVT_asrM = Integer.parseInt(StringUtils.split(CSVT_asr, ":")[1]);
                        int CSVT_maghribM = Integer.parseInt(StringUtils.split(CSVT_maghrib, ":")[1]);
                        int CSVT_ishaM = Integer.parseInt(StringUtils.split(CSVT_isha, ":")[1]);
                        // Times are re-padded to two digits, so "4:5" becomes "04:05".
                        // Locale.FRANCE keeps the output in ASCII digits even when the device
                        // locale would format numbers with another digit set.
                        String CSVT_fajrH2digit = String.format(Locale.FRANCE, "%02d", CSVT_fajrH);
                        String CSVT_dohrH2digit = String.format(Locale.FRANCE, "%02d",CSVT_dohrH);
                        String CSVT_asrH2digit = String.format(Locale.FRANCE, "%02d",CSVT_asrH);
                        String CSVT_maghribH2digit = String.format(Locale.FRANCE, "%02d",CSVT_maghribH);
                        String CSVT_ishaH2digit = String.format(Locale.FRANCE, "%02d",CSVT_ishaH);
                        String CSVT_fajrM2digit = String.format(Locale.FRANCE, "%02d",CSVT_fajrM);
                        String CSVT_dohrM2digit = String.format(Locale.FRANCE, "%02d",CSVT_dohrM);
                        String CSVT_asrM2digit = String.format(Locale.FRANCE, "%02d",CSVT_asrM);
                        String CSVT_maghribM2digit = String.format(Locale.FRANCE, "%02d",CSVT_maghribM);
                        String CSVT_ishaM2digit = String.format(Locale.FRANCE, "%02d",CSVT_ishaM);
                        // A fresh list is created for each match instead of clearing the old one.
                        // Code that still holds the previous list keeps the old values.
                        prayerTimesCsvNextjoumou3a = new ArrayList<>();
                        // The order is fixed: Fajr, Dhuhr, Asr, Maghrib, Isha. Readers of this
                        // list index by position, so adding or reordering entries shifts every
                        // consumer.
                        prayerTimesCsvNextjoumou3a.add(CSVT_fajrH2digit + ":" +CSVT_fajrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVT_dohrH2digit + ":" +CSVT_dohrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVT_asrH2digit + ":" +CSVT_asrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVT_maghribH2digit + ":" +CSVT_maghribM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVT_ishaH2digit + ":" +CSVT_ishaM2digit);
                        Log.d("CSVDateSearch", "values : " + CSVid + " " + CSVT_fajr + " "+ CSVT_dohr + " "+ CSVT_asr + " "+ CSVT_maghrib + " "+ CSVT_isha + " "+ CSVville_id + " "+ CSVdate_priere) ;
                    } else if (Objects.equals(setting.country, getString(R.string.algerie)) || Objects.equals(setting.country, getString(R.string.egypte))) {
                        String CSVDate = cleanTime(record.get("Date"));
                        String CSVFajr = cleanTime(record.get("Fajr"));
                        String CSVLever = cleanTime(record.get("Lever"));
                        String CSVDohr = cleanTime(record.get("Dohr"));
                        String CSVAsr = cleanTime(record.get("Asr"));
                        String CSVMaghrib = cleanTime(record.get("Maghrib"));
                        String CSVIsha = cleanTime(record.get("Isha"));
                        int CSVfajrH = Integer.parseInt(StringUtils.split(CSVFajr, ":")[0]);
                        int CSVleverH = Integer.parseInt(StringUtils.split(CSVLever, ":")[0]);
                        int CSVdohrH = Integer.parseInt(StringUtils.split(CSVDohr, ":")[0]);
                        int CSVasrH = Integer.parseInt(StringUtils.split(CSVAsr, ":")[0]);
                        int CSVmaghribH = Integer.parseInt(StringUtils.split(CSVMaghrib, ":")[0]);
                        int CSVishaH = Integer.parseInt(StringUtils.split(CSVIsha, ":")[0]);
                        int CSVfajrM = Integer.parseInt(StringUtils.split(CSVFajr, ":")[1]);
                        int CSVleverM = Integer.parseInt(StringUtils.split(CSVLever, ":")[1]);
                        int CSVdohrM = Integer.parseInt(StringUtils.split(CSVDohr, ":")[1]);
                        int CSVasrM = Integer.parseInt(StringUtils.split(CSVAsr, ":")[1]);
                        int CSVmaghribM = Integer.parseInt(StringUtils.split(CSVMaghrib, ":")[1]);
                        int CSVishaM = Integer.parseInt(StringUtils.split(CSVIsha, ":")[1]);
                        String CSVfajrH2digit = String.format(Locale.FRANCE, "%02d", CSVfajrH);
                        String CSVleverH2digit = String.format(Locale.FRANCE, "%02d",CSVleverH);
                        String CSVdohrH2digit = String.format(Locale.FRANCE, "%02d",CSVdohrH);
                        String CSVasrH2digit = String.format(Locale.FRANCE, "%02d",CSVasrH);
                        String CSVmaghribH2digit = String.format(Locale.FRANCE, "%02d",CSVmaghribH);
                        String CSVishaH2digit = String.format(Locale.FRANCE, "%02d",CSVishaH);
                        String CSVfajrM2digit = String.format(Locale.FRANCE, "%02d",CSVfajrM);
                        String CSVleverM2digit = String.format(Locale.FRANCE, "%02d",CSVleverM);
                        String CSVdohrM2digit = String.format(Locale.FRANCE, "%02d",CSVdohrM);
                        String CSVasrM2digit = String.format(Locale.FRANCE, "%02d",CSVasrM);
                        String CSVmaghribM2digit = String.format(Locale.FRANCE, "%02d",CSVmaghribM);
                        String CSVishaM2digit = String.format(Locale.FRANCE, "%02d",CSVishaM);
                        prayerTimesCsvNextjoumou3a = new ArrayList<>();
                        prayerTimesCsvNextjoumou3a.add(CSVfajrH2digit + ":" +CSVfajrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVdohrH2digit + ":" +CSVdohrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVasrH2digit + ":" +CSVasrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVmaghribH2digit + ":" +CSVmaghribM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVishaH2digit + ":" +CSVishaM2digit);
                        // Sunrise goes last, as a sixth entry. Indexes 0–4 then mean the same
                        // prayers for every country, and only the list length differs: 5 for
                        // Tunisia, 6 otherwise.
                        prayerTimesCsvNextjoumou3a.add(CSVleverH2digit + ":" +CSVleverM2digit);
                        Log.d("CSVDateSearch ", "values : " + CSVDate + " " + CSVFajr + " "+ CSVLever + " "+ CSVDohr + " "+ CSVAsr + " "+ CSVMaghrib + " "+ CSVIsha);
                    // oman,saudi,qatar
                    } else if (Objects.equals(setting.country, getString(R.string.oman))|| Objects.equals(setting.country, getString(R.string.qatar))||Objects.equals(setting.country, getString(R.string.saudi))) {
                        String CSVDate = cleanTime(record.get("Date"));
                        String CSVFajr = cleanTime(record.get("Fajr"));
                        String CSVSunrise = cleanTime(record.get("Sunrise"));
                        String CSVDhuhr = cleanTime(record.get("Dhuhr"));
                        String CSVAsr = cleanTime(record.get("Asr"));
                        String CSVMaghrib = cleanTime(record.get("Maghrib"));
                        String CSVIsha = cleanTime(record.get("Isha"));
                        int CSVfajrH = Integer.parseInt(StringUtils.split(CSVFajr, ":")[0]);
                        int CSVsunriseH = Integer.parseInt(StringUtils.split(CSVSunrise, ":")[0]);
                        int CSVdohrH = Integer.parseInt(StringUtils.split(CSVDhuhr, ":")[0]);
                        int CSVasrH = Integer.parseInt(StringUtils.split(CSVAsr, ":")[0]);
                        int CSVmaghribH = Integer.parseInt(StringUtils.split(CSVMaghrib, ":")[0]);
                        int CSVishaH = Integer.parseInt(StringUtils.split(CSVIsha, ":")[0]);
                        int CSVfajrM = Integer.parseInt(StringUtils.split(CSVFajr, ":")[1]);
                        int CSVsunriseM = Integer.parseInt(StringUtils.split(CSVSunrise, ":")[1]);
                        int CSVdohrM = Integer.parseInt(StringUtils.split(CSVDhuhr, ":")[1]);
                        int CSVasrM = Integer.parseInt(StringUtils.split(CSVAsr, ":")[1]);
                        int CSVmaghribM = Integer.parseInt(StringUtils.split(CSVMaghrib, ":")[1]);
                        int CSVishaM = Integer.parseInt(StringUtils.split(CSVIsha, ":")[1]);
                        String CSVfajrH2digit = String.format(Locale.FRANCE, "%02d", CSVfajrH);
                        String CSVsunriseH2digit = String.format(Locale.FRANCE, "%02d",CSVsunriseH);
                        String CSVdohrH2digit = String.format(Locale.FRANCE, "%02d",CSVdohrH);
                        String CSVasrH2digit = String.format(Locale.FRANCE, "%02d",CSVasrH);
                        String CSVmaghribH2digit = String.format(Locale.FRANCE, "%02d",CSVmaghribH);
                        String CSVishaH2digit = String.format(Locale.FRANCE, "%02d",CSVishaH);
                        String CSVfajrM2digit = String.format(Locale.FRANCE, "%02d",CSVfajrM);
                        String CSVsunriseM2digit = String.format(Locale.FRANCE, "%02d",CSVsunriseM);
                        String CSVdohrM2digit = String.format(Locale.FRANCE, "%02d",CSVdohrM);
                        String CSVasrM2digit = String.format(Locale.FRANCE, "%02d",CSVasrM);
                        String CSVmaghribM2digit = String.format(Locale.FRANCE, "%02d",CSVmaghribM);
                        String CSVishaM2digit = String.format(Locale.FRANCE, "%02d",CSVishaM);
                        prayerTimesCsvNextjoumou3a = new ArrayList<>();
                        prayerTimesCsvNextjoumou3a.add(CSVfajrH2digit + ":" +CSVfajrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVdohrH2digit + ":" +CSVdohrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVasrH2digit + ":" +CSVasrM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVmaghribH2digit + ":" +CSVmaghribM2digit);
                        prayerTimesCsvNextjoumou3a.add(CSVishaH2digit + ":" +CSVishaM2digit);
                        // As in the Algeria and Egypt branch, sunrise is appended after Isha so
                        // that the first five positions stay aligned across countries.
                        prayerTimesCsvNextjoumou3a.add(CSVsunriseH2digit + ":" +CSVsunriseM2digit);
                        Log.d("CSVDateSearch ", "values : " + CSVDate + " " + CSVFajr + " "+ CSVSunrise + " "+ CSVDhuhr + " "+ CSVAsr + " "+ CSVMaghrib + " "+ CSVIsha);
                    }

                }
            }
        }
    }



}
