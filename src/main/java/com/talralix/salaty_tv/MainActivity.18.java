package com.talralix.salaty_tv;
import android.content.res.AssetManager;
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
    public static String HijriYear;
    public static  int currentYear;
    public static ArrayList<String> prayerTimesCsv;

    /**
     * Looks up today's prayer times from the CSV for the stored country and region and stores them
     * in prayerTimesCsv. A record is chosen when any of its cells equals time exactly. If no
     * record matches, prayerTimesCsv keeps whatever it held before.
     */
    public void getPrayerTimesCSVAffRel(String time) throws IOException {

        String gouv;
        String deleg;
        int delegExists = 0;

        // Each preference falls back to its own key name when nothing is stored, so an unset
        // location yields a name like "country" rather than null.
        setting.country = getSharedPreferences("country", MODE_PRIVATE).getString("country", "country");
        Log.d("CSVDateSearch", "stored country  " + setting.country);

        gouv = getSharedPreferences("government", MODE_PRIVATE).getString("government", "government");
        Log.d("CSVDateSearch", "stored government  " + gouv);

        deleg = getSharedPreferences("delegation", MODE_PRIVATE).getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + deleg);

        Log.d("CSVDateSearch", "HijriYear  " + HijriYear);

        // fetching the delegations array
        String[] awliyaMWR = this.getResources().getStringArray(R.array.الولايات_وزارة_الشؤون_الدينية);

        // check whether the stored delegation is listed in the array
        for (String mosqS1 : awliyaMWR) {
            // contentEquals is an exact, case-sensitive comparison. A delegation that differs only
            // in case or spacing counts as not listed, and the code then falls back to the
            // governorate path.
            if (mosqS1.contentEquals(deleg)) {
                // This is only a flag. Later matches leave it at 1, and it is only read for
                // Tunisia, to choose between a delegation file and a governorate file.
                delegExists = 1;
            }

        }

        Log.d("CSVDateSearch", "HijriYear  " + HijriYear);
        Log.d("CSVDateSearch", "currentYear  " + currentYear);

        CSVParser parser;

        File newSalatyDir = getSalatyDirectory();
        // Oman, Saudi Arabia and Egypt keep one file per governorate, Qatar keeps a single file
        // named after the country, and every other country uses one file per delegation. The asset
        // paths below use the same naming, so the two places must change together.
        String fileName = Objects.equals(setting.country,  getString(R.string.oman)) ||
                Objects.equals(setting.country,  getString(R.string.saudi)) ||
                Objects.equals(setting.country,  getString(R.string.egypte)) ?
                newSalatyDir.getAbsolutePath() + "/affaireRel/" + gouv + ".csv" :
                Objects.equals(setting.country,  getString(R.string.qatar)) ?
                        newSalatyDir.getAbsolutePath() + "/affaireRel/" + setting.country + ".csv" :
                        newSalatyDir.getAbsolutePath() + "/affaireRel/" + deleg + ".csv";

        File file = new File(fileName);
        InputStreamReader inputStream = null;


        // A file in the local affaireRel directory takes priority over the bundled assets. This
        // lets a downloaded CSV replace the shipped one for the same location.
        if (file.exists() && !file.isDirectory()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                inputStream = new InputStreamReader(fileInputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (delegExists != 0
                && Objects.equals(setting.country,  getString(R.string.tunisia))) {

            String line;

            line = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    gouv +
                    "/" +
                    deleg +
                    "/" +
                    deleg +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line));

        } else if (delegExists == 0
                && Objects.equals(setting.country,  getString(R.string.tunisia))) {
            String line;

            line = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    gouv +
                    "/" +
                    gouv +
                    "/" +
                    gouv +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line));

        } else if (Objects.equals(setting.country, getString(R.string.algerie))) {

            String line2;

            line2 = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    gouv +
                    "/" +
                    deleg +
                    "/" +
                    deleg +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line2));

        } else if (Objects.equals(setting.country, getString(R.string.oman))) {

            String line2;

            line2 = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    gouv +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line2));

        } else if (Objects.equals(setting.country, getString(R.string.saudi))) {

            String line2;

            line2 = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    gouv +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line2));

        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {

            String line2;

            line2 = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    setting.country +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line2));


        } else if (Objects.equals(setting.country, getString(R.string.egypte))) {

            String line2;

            line2 = "abc123" +
                    "/" +
                    "xyz456" +
                    "/" +
                    "xmn354" +
                    "/" +
                    "cret987" +
                    "/" +
                    "harfd654" +
                    "/" +
                    "atad" +
                    "/" +
                    setting.country +
                    "/" +
                    "gileReriaffa" +
                    "/" +
                    gouv +
                    ".csv";

            AssetManager assetManager = getAssets();

            inputStream = new InputStreamReader(assetManager.open(line2));

        }


        // The first row is taken as the header, so the columns read below are looked up by name.
        // Each country's files must use the header names its branch expects.
        parser = new CSVParser(new BufferedReader(inputStream), CSVFormat.RFC4180.withFirstRecordAsHeader());
        for (CSVRecord csvRecord : parser) {

            // Every column is compared with time, not only the date column. Any other cell holding
            // the same text would also select that record.
            for (String value : csvRecord) {

                // Each matching record builds a fresh list. If several rows match, the last one
                // read wins.
                if (value.contentEquals(time)) {

                    if (Objects.equals(setting.country, getString(R.string.tunisia))) {

                        // The Tunisian files use their own column names, and they have no sunrise
                        // column.
                        String idT = ApplicationUtils.cleanTime(csvRecord.get("id"));
                        String t_fajr = ApplicationUtils.cleanTime(csvRecord.get("T_fajr"));
                        String t_dohr = ApplicationUtils.cleanTime(csvRecord.get("T_Dohr"));
                        String t_asr = ApplicationUtils.cleanTime(csvRecord.get("T_Asr"));
                        String t_maghreb = ApplicationUtils.cleanTime(csvRecord.get("T_Maghrib"));
                        String t_isha = ApplicationUtils.cleanTime(csvRecord.get("T_Isha"));
                        String ville_id = ApplicationUtils.cleanTime(csvRecord.get("ville_id"));
                        String date_priere = ApplicationUtils.cleanTime(csvRecord.get("date_priere"));

                        // StringUtils.split drops empty tokens, so only the hour and minute parts
                        // are used. For example, "04:12:00" gives hour 4 and minute 12, and the
                        // seconds are ignored. A value without a colon makes index [1] fail.
                        int fajrThour = Integer.parseInt(StringUtils.split(t_fajr, ":")[0]);
                        int dohrThour = Integer.parseInt(StringUtils.split(t_dohr, ":")[0]);
                        int asrThour = Integer.parseInt(StringUtils.split(t_asr, ":")[0]);
                        int maghrebThour = Integer.parseInt(StringUtils.split(t_maghreb, ":")[0]);
                        int ishaThour = Integer.parseInt(StringUtils.split(t_isha, ":")[0]);

                        int fajrTmin = Integer.parseInt(StringUtils.split(t_fajr, ":")[1]);
                        int dohrTmin = Integer.parseInt(StringUtils.split(t_dohr, ":")[1]);
                        int asrTmin = Integer.parseInt(StringUtils.split(t_asr, ":")[1]);
                        int maghrebTmin = Integer.parseInt(StringUtils.split(t_maghreb, ":")[1]);
                        int ishaTmin = Integer.parseInt(StringUtils.split(t_isha, ":")[1]);

                        // The values are re-padded to two digits, so "4:7" becomes "04:07". A
                        // fixed Locale keeps the digits ASCII whatever the device language is.
                        String FthourS = String.format(Locale.FRANCE, "%02d", fajrThour);
                        String dthourS = String.format(Locale.FRANCE, "%02d", dohrThour);
                        String asthourS = String.format(Locale.FRANCE, "%02d", asrThour);
                        String mthourS = String.format(Locale.FRANCE, "%02d", maghrebThour);
                        String ithourS = String.format(Locale.FRANCE, "%02d", ishaThour);

                        String FtminS = String.format(Locale.FRANCE, "%02d", fajrTmin);
                        String dtminS = String.format(Locale.FRANCE, "%02d", dohrTmin);
                        String astminS = String.format(Locale.FRANCE, "%02d", asrTmin);
                        String mtminS = String.format(Locale.FRANCE, "%02d", maghrebTmin);
                        String itminS = String.format(Locale.FRANCE, "%02d", ishaTmin);

                        prayerTimesCsv = new ArrayList<>();

                        // The order is fajr, dhuhr, asr, maghrib, isha. Readers index into this
                        // list by position, so the order must not change.
                        prayerTimesCsv.add(FthourS + ":" + FtminS);
                        prayerTimesCsv.add(dthourS + ":" + dtminS);
                        prayerTimesCsv.add(asthourS + ":" + astminS);
                        prayerTimesCsv.add(mthourS + ":" + mtminS);
                        prayerTimesCsv.add(ithourS + ":" + itminS);

                        Log.d("CSVDateSearch", "values : "
                                + idT
                                + " "
                                + t_fajr
                                + " "
                                + t_dohr
                                + " "
                                + t_asr
                                + " "
                                + t_maghreb
                                + " "
                                + t_isha
                                + " "
                                + ville_id
                                + " "
                                + date_priere);

                    } else if (Objects.equals(setting.country, getString(R.string.algerie)) ||
                            Objects.equals(setting.country, getString(R.string.egypte))) {
                        // Algeria and Egypt share French-style headers, with "Lever" holding the
                        // sunrise time.
                        String date_priere = ApplicationUtils.cleanTime(csvRecord.get("Date"));
                        String t_fajr = ApplicationUtils.cleanTime(csvRecord.get("Fajr"));
                        String t_sunrise = ApplicationUtils.cleanTime(csvRecord.get("Lever"));
                        String t_dohr = ApplicationUtils.cleanTime(csvRecord.get("Dohr"));
                        String t_asr = ApplicationUtils.cleanTime(csvRecord.get("Asr"));
                        String t_maghreb = ApplicationUtils.cleanTime(csvRecord.get("Maghrib"));
                        String t_isha = ApplicationUtils.cleanTime(csvRecord.get("Isha"));

                        int fajrThour = Integer.parseInt(StringUtils.split(t_fajr, ":")[0]);
                        int mshresq = Integer.parseInt(StringUtils.split(t_sunrise, ":")[0]);
                        int dohrThour = Integer.parseInt(StringUtils.split(t_dohr, ":")[0]);
                        int asrThour = Integer.parseInt(StringUtils.split(t_asr, ":")[0]);
                        int maghrebThour = Integer.parseInt(StringUtils.split(t_maghreb, ":")[0]);
                        int ishaThour = Integer.parseInt(StringUtils.split(t_isha, ":")[0]);

                        int fajrTmin = Integer.parseInt(StringUtils.split(t_fajr, ":")[1]);
                        int sunriseTmin = Integer.parseInt(StringUtils.split(t_sunrise, ":")[1]);
                        int dohrTmin = Integer.parseInt(StringUtils.split(t_dohr, ":")[1]);
                        int asrTmin = Integer.parseInt(StringUtils.split(t_asr, ":")[1]);
                        int maghrebTmin = Integer.parseInt(StringUtils.split(t_maghreb, ":")[1]);
                        int ishaTmin = Integer.parseInt(StringUtils.split(t_isha, ":")[1]);

                        String FthourS = String.format(Locale.FRANCE, "%02d", fajrThour);
                        String mshresqhourS = String.format(Locale.FRANCE, "%02d", mshresq);
                        String dthourS = String.format(Locale.FRANCE, "%02d", dohrThour);
                        String asthourS = String.format(Locale.FRANCE, "%02d", asrThour);
                        String mthourS = String.format(Locale.FRANCE, "%02d", maghrebThour);
                        String ithourS = String.format(Locale.FRANCE, "%02d", ishaThour);

                        String FtminS = String.format(Locale.FRANCE, "%02d", fajrTmin);
                        String mslresqtminS = String.format(Locale.FRANCE, "%02d", sunriseTmin);
                        String dtminS = String.format(Locale.FRANCE, "%02d", dohrTmin);
                        String astminS = String.format(Locale.FRANCE, "%02d", asrTmin);
                        String mtminS = String.format(Locale.FRANCE, "%02d", maghrebTmin);
                        String itminS = String.format(Locale.FRANCE, "%02d", ishaTmin);

                        prayerTimesCsv = new ArrayList<>();

                        prayerTimesCsv.add(FthourS + ":" + FtminS);
                        prayerTimesCsv.add(dthourS + ":" + dtminS);
                        prayerTimesCsv.add(asthourS + ":" + astminS);
                        prayerTimesCsv.add(mthourS + ":" + mtminS);
                        prayerTimesCsv.add(ithourS + ":" + itminS);
                        // Sunrise is appended last, as the sixth entry, so the first five
                        // positions line up with the Tunisian list. Only these countries produce a
                        // sixth element.
                        prayerTimesCsv.add(mshresqhourS + ":" + mslresqtminS);

                        Log.d("CSVDateSearch", "values : "
                                + date_priere
                                + " "
                                + t_fajr
                                + " "
                                + t_sunrise
                                + " "
                                + t_dohr
                                + " "
                                + t_asr
                                + " "
                                + t_maghreb
                                + " "
                                + t_isha);

                    } else if (Objects.equals(setting.country, getString(R.string.oman)) ||
                            Objects.equals(setting.country, getString(R.string.qatar))
                            || Objects.equals(setting.country, getString(R.string.saudi))) {
                        // Oman, Qatar and Saudi Arabia use English headers, "Sunrise" and "Dhuhr",
                        // instead of "Lever" and "Dohr".
                        String date_priere = ApplicationUtils.cleanTime(csvRecord.get("Date"));
                        String t_fajr = ApplicationUtils.cleanTime(csvRecord.get("Fajr"));
                        String t_sunrise = ApplicationUtils.cleanTime(csvRecord.get("Sunrise"));
                        String t_duhr = ApplicationUtils.cleanTime(csvRecord.get("Dhuhr"));
                        String t_asr = ApplicationUtils.cleanTime(csvRecord.get("Asr"));
                        String t_maghreb = ApplicationUtils.cleanTime(csvRecord.get("Maghrib"));
                        String t_isha = ApplicationUtils.cleanTime(csvRecord.get("Isha"));

                        int fajrThour = Integer.parseInt(StringUtils.split(t_fajr, ":")[0]);
                        int mshresq = Integer.parseInt(StringUtils.split(t_sunrise, ":")[0]);
                        int dohrThour = Integer.parseInt(StringUtils.split(t_duhr, ":")[0]);
                        int asrThour = Integer.parseInt(StringUtils.split(t_asr, ":")[0]);
                        int maghrebThour = Integer.parseInt(StringUtils.split(t_maghreb, ":")[0]);
                        int ishaThour = Integer.parseInt(StringUtils.split(t_isha, ":")[0]);

                        int fajrTmin = Integer.parseInt(StringUtils.split(t_fajr, ":")[1]);
                        int sunriseTmin = Integer.parseInt(StringUtils.split(t_sunrise, ":")[1]);
                        int dohrTmin = Integer.parseInt(StringUtils.split(t_duhr, ":")[1]);
                        int asrTmin = Integer.parseInt(StringUtils.split(t_asr, ":")[1]);
                        int maghrebTmin = Integer.parseInt(StringUtils.split(t_maghreb, ":")[1]);
                        int ishaTmin = Integer.parseInt(StringUtils.split(t_isha, ":")[1]);

                        String FthourS = String.format(Locale.FRANCE, "%02d", fajrThour);
                        String mshresqhourS = String.format(Locale.FRANCE, "%02d", mshresq);
                        String dthourS = String.format(Locale.FRANCE, "%02d", dohrThour);
                        String asthourS = String.format(Locale.FRANCE, "%02d", asrThour);
                        String mthourS = String.format(Locale.FRANCE, "%02d", maghrebThour);
                        String ithourS = String.format(Locale.FRANCE, "%02d", ishaThour);

                        String FtminS = String.format(Locale.FRANCE, "%02d", fajrTmin);
                        String mslresqtminS = String.format(Locale.FRANCE, "%02d", sunriseTmin);
                        String dtminS = String.format(Locale.FRANCE, "%02d", dohrTmin);
                        String astminS = String.format(Locale.FRANCE, "%02d", asrTmin);
                        String mtminS = String.format(Locale.FRANCE, "%02d", maghrebTmin);
                        String itminS = String.format(Locale.FRANCE, "%02d", ishaTmin);

                        prayerTimesCsv = new ArrayList<>();

                        prayerTimesCsv.add(FthourS + ":" + FtminS);
                        prayerTimesCsv.add(dthourS + ":" + dtminS);
                        prayerTimesCsv.add(asthourS + ":" + astminS);
                        prayerTimesCsv.add(mthourS + ":" + mtminS);
                        prayerTimesCsv.add(ithourS + ":" + itminS);
                        // Sunrise again goes sixth, after isha, matching the Algeria and Egypt
                        // order.
                        prayerTimesCsv.add(mshresqhourS + ":" + mslresqtminS);

                        Log.d("CSVDateSearch", "values : "
                                + date_priere
                                + " "
                                + t_fajr
                                + " "
                                + t_sunrise
                                + " "
                                + t_duhr
                                + " "
                                + t_asr
                                + " "
                                + t_maghreb
                                + " "
                                + t_isha);
                    }
                }

            }

        }

    }

}
