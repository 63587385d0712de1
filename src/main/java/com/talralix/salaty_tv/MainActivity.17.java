package com.talralix.salaty_tv;
import android.content.Context;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.ApplicationUtils;
import com.talralix.salaty_tv.utils.MosqueGetID;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {
    /**
     * Only logged here, not used to choose the file. The same CSV is read whatever its value.
     */
    public static int currentYear;
    /**
     * Holds six "HH:MM" strings for the searched date, in the order fajr, dhuhr, asr, maghrib,
     * isha, lever. It stays null until the first match.
     */
    public static ArrayList<String> prayerTimesCsv;
    /**
     * Same layout as prayerTimesCsv, filled by getPrayerTimesCSVMETEOTomorrow.
     */
    public static ArrayList<String> prayerTimesCsvTomorrow;
    /**
     * Same layout as prayerTimesCsv, filled by getPrayerTimesCSVMETEONextJumou3a.
     */
    public static ArrayList<String> prayerTimesCsvNextjoumou3a;


    /**
     * Obtenir les prayer time de la CSV.
     * @param datesearched date of the row to look up
     */
    public void getPrayerTimesCSVMETEO(String datesearched) throws IOException {
        // The country is also written to the shared setting field, so the other code that reads
        // setting.country sees the value used for this lookup.
        setting.country = this.getSharedPreferences("country", Context.MODE_PRIVATE)
                .getString("country", "country");
        Log.d("CSVDateSearch", "stored country  " + setting.country);

        String storedgovernment = this.getSharedPreferences("government", Context.MODE_PRIVATE)
                .getString("government", "government");
        Log.d("CSVDateSearch", "stored government  " + storedgovernment);

        String storeddelegation = this.getSharedPreferences("delegation", Context.MODE_PRIVATE)
                .getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + storeddelegation);
        Log.d("CSVDateSearch", "currentYear  " + currentYear);


        Log.d("CSVDateSearch", "currentYear  " + currentYear);

        // The asset path is built from three stored preferences. If any of them is unset, the
        // lookup uses its key name as a literal path segment and open throws an IOException, so
        // the file is found only after all three have been chosen.
        InputStreamReader stream = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/"+setting.country+"/oetemDel/"+storedgovernment+"/"+storeddelegation+"/"+storeddelegation+".csv"));


        BufferedReader reader = new BufferedReader(stream);

        // RFC 4180 means comma-separated cells with double-quote escaping. The first line is taken
        // as the header that supplies the names used in record.get.
        CSVFormat csvFormat = CSVFormat.RFC4180.withFirstRecordAsHeader();
        // The parser and reader are never closed in this method. Every match is still processed
        // because iteration runs to the end of the file.
        CSVParser parser = new CSVParser(reader, csvFormat);

        String fajrffinal = null;
        String duhrrfinal = null;
        String asserfinal = null;
        String maghribfinal = null;
        String ishafinal = null;
        String leverfinal = null;
        String datefinal = null;

        int fajrtimeH;
        int fajrtimeM;


        int levertimeH;
        int levertimeM;


        int duhrtimeH;
        int duhrtimeM;


        int asertimeH;
        int asertimeM;


        int maghribtimeH;
        int maghribtimeM;


        int ishatimeH;
        int ishatimeM;


        // The whole file is scanned and iteration does not stop at the first match, so the cost
        // grows with the number of rows in the file.
        for (CSVRecord record : parser) {

                String valeurDate;

                // Any cell of the row that equals the searched value selects the row, not only the
                // Date column, so an hour or minute cell that happens to equal the string also
                // matches. If several rows match, the last one processed wins, because each match
                // replaces the list.
                for (String nextvaleur : record) {
                    if (nextvaleur.contentEquals(datesearched)) {
                        valeurDate = record.get("Date");

                        // The Date cell is only used in the log line below and is not returned.
                        datefinal = ApplicationUtils.cleanTime(valeurDate);

                        // The column names come from the first record, which is used as the
                        // header. A renamed or missing column makes record.get throw
                        // IllegalArgumentException.
                        String valeurFajrH = record.get("sobhH");
                        valeurFajrH = ApplicationUtils.cleanTime(valeurFajrH);


                        String valeurFajrM = record.get("sobhM");
                        valeurFajrM = ApplicationUtils.cleanTime(valeurFajrM);


                        String valeurLeverH = record.get("leverH");
                        valeurLeverH = ApplicationUtils.cleanTime(valeurLeverH);


                        String valeurLeverM = record.get("leverM");
                        valeurLeverM = ApplicationUtils.cleanTime(valeurLeverM);

                        String valeurDuhrH = record.get("dohrH");
                        valeurDuhrH = ApplicationUtils.cleanTime(valeurDuhrH);

                        String valeurDuhrM = record.get("dohrM");
                        valeurDuhrM = ApplicationUtils.cleanTime(valeurDuhrM);

                        String valeurAserH = record.get("aserH");
                        valeurAserH = ApplicationUtils.cleanTime(valeurAserH);

                        String valeurAserM = record.get("aserM");
                        valeurAserM = ApplicationUtils.cleanTime(valeurAserM);

                        String valeurMaghribH = record.get("magrebH");
                        valeurMaghribH = ApplicationUtils.cleanTime(valeurMaghribH);

                        String valeurMaghribM = record.get("magrebM");
                        valeurMaghribM = ApplicationUtils.cleanTime(valeurMaghribM);

                        String valeurIcheH = record.get("ichaH");
                        valeurIcheH = ApplicationUtils.cleanTime(valeurIcheH);

                        String valeurIcheM = record.get("ichaM");
                        valeurIcheM = ApplicationUtils.cleanTime(valeurIcheM);

                        // Each parse throws NumberFormatException if the cleaned cell is not an
                        // integer. That aborts the whole lookup, and the list is left as it was
                        // before.
                        fajrtimeH = Integer.parseInt(valeurFajrH);
                        fajrtimeM = Integer.parseInt(valeurFajrM);

                        levertimeH = Integer.parseInt(valeurLeverH);
                        levertimeM = Integer.parseInt(valeurLeverM);

                        duhrtimeH = Integer.parseInt(valeurDuhrH);
                        duhrtimeM = Integer.parseInt(valeurDuhrM);

                        asertimeH = Integer.parseInt(valeurAserH);
                        asertimeM = Integer.parseInt(valeurAserM);

                        maghribtimeH = Integer.parseInt(valeurMaghribH);
                        maghribtimeM = Integer.parseInt(valeurMaghribM);

                        ishatimeH = Integer.parseInt(valeurIcheH);
                        ishatimeM = Integer.parseInt(valeurIcheM);


                        // Each part is zero-padded to two digits. For example, hour 5 and minute 7
                        // become "05:07", and 13 and 45 become "13:45". Values are not checked
                        // against the 0–23 or 0–59 ranges.
                        fajrffinal = String.format(Locale.FRANCE, "%02d", fajrtimeH);
                        fajrffinal += ":";
                        fajrffinal += String.format(Locale.FRANCE, "%02d", fajrtimeM);


                        leverfinal = String.format(Locale.FRANCE, "%02d", levertimeH);
                        leverfinal += ":";
                        leverfinal += String.format(Locale.FRANCE, "%02d", levertimeM);


                        duhrrfinal = String.format(Locale.FRANCE, "%02d", duhrtimeH);
                        duhrrfinal += ":";
                        duhrrfinal += String.format(Locale.FRANCE, "%02d", duhrtimeM);


                        asserfinal = String.format(Locale.FRANCE, "%02d", asertimeH);
                        asserfinal += ":";
                        asserfinal += String.format(Locale.FRANCE, "%02d", asertimeM);


                        maghribfinal = String.format(Locale.FRANCE, "%02d", maghribtimeH);
                        maghribfinal += ":";
                        maghribfinal += String.format(Locale.FRANCE, "%02d", maghribtimeM);


                        ishafinal = String.format(Locale.FRANCE, "%02d", ishatimeH);
                        ishafinal += ":";
                        ishafinal += String.format(Locale.FRANCE, "%02d", ishatimeM);

                        // The list is only replaced when a matching row is found
                        prayerTimesCsv = new ArrayList<String>();


                        // The order is fixed at fajr, dhuhr, asr, maghrib, isha and then lever at
                        // index 5. Readers index into this list by position, so inserting or
                        // reordering entries shifts every reader.
                        prayerTimesCsv.add(fajrffinal);
                        prayerTimesCsv.add(duhrrfinal);
                        prayerTimesCsv.add(asserfinal);
                        prayerTimesCsv.add(maghribfinal);
                        prayerTimesCsv.add(ishafinal);
                        prayerTimesCsv.add(leverfinal);
                        Log.d("CSVDateSearch", "values today : " + datefinal + " " + fajrffinal + "||" + duhrrfinal + "||" + asserfinal + "||" + maghribfinal + "||" + ishafinal + "||" + leverfinal);

                    }

                }


        }


    }

    /**
     * Obtenir les prayer time de la CSV.
     * @param datesearchedTomorrow date of the row to look up
     */
    public void getPrayerTimesCSVMETEOTomorrow(String datesearchedTomorrow) throws IOException {
        setting.country = this.getSharedPreferences("country", Context.MODE_PRIVATE)
                .getString("country", "country");
        Log.d("CSVDateSearch", "stored country  " + setting.country);

        String storedgovernment = this.getSharedPreferences("government", Context.MODE_PRIVATE)
                .getString("government", "government");
        Log.d("CSVDateSearch", "stored government  " + storedgovernment);

        String storeddelegation = this.getSharedPreferences("delegation", Context.MODE_PRIVATE)
                .getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + storeddelegation);
        Log.d("CSVDateSearch", "currentYear  " + currentYear);



        Log.d("CSVDateSearch", "currentYear  " + currentYear);

        InputStreamReader stream = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/"+setting.country+"/oetemDel/"+storedgovernment+"/"+storeddelegation+"/"+storeddelegation+".csv"));


        BufferedReader reader = new BufferedReader(stream);

        CSVFormat csvFormat = CSVFormat.RFC4180.withFirstRecordAsHeader();
        CSVParser parser = new CSVParser(reader, csvFormat);

        String fajrffinal = null;
        String duhrrfinal = null;
        String asserfinal = null;
        String maghribfinal = null;
        String ishafinal = null;
        String leverfinal = null;
        String datefinal = null;

        int fajrtimeH;
        int fajrtimeM;


        int levertimeH;
        int levertimeM;


        int duhrtimeH;
        int duhrtimeM;


        int asertimeH;
        int asertimeM;


        int maghribtimeH;
        int maghribtimeM;


        int ishatimeH;
        int ishatimeM;


        for (CSVRecord record : parser) {

            String valeurDate;

            for (String nextvaleur : record) {
                // The match is tested against every cell of the record, not only the Date column.
                if (nextvaleur.contentEquals(datesearchedTomorrow)) {
                    valeurDate = record.get("Date");

                    datefinal = ApplicationUtils.cleanTime(valeurDate);
                    String valeurFajrH = record.get("sobhH");
                    valeurFajrH = ApplicationUtils.cleanTime(valeurFajrH);

                    String valeurFajrM = record.get("sobhM");
                    valeurFajrM = ApplicationUtils.cleanTime(valeurFajrM);

                    String valeurLeverH = record.get("leverH");
                    valeurLeverH = ApplicationUtils.cleanTime(valeurLeverH);

                    String valeurLeverM = record.get("leverM");
                    valeurLeverM = ApplicationUtils.cleanTime(valeurLeverM);

                    String valeurDuhrH = record.get("dohrH");
                    valeurDuhrH = ApplicationUtils.cleanTime(valeurDuhrH);

                    String valeurDuhrM = record.get("dohrM");
                    valeurDuhrM = ApplicationUtils.cleanTime(valeurDuhrM);

                    String valeurAserH = record.get("aserH");
                    valeurAserH = ApplicationUtils.cleanTime(valeurAserH);

                    String valeurAserM = record.get("aserM");
                    valeurAserM = ApplicationUtils.cleanTime(valeurAserM);

                    String valeurMaghribH = record.get("magrebH");
                    valeurMaghribH = ApplicationUtils.cleanTime(valeurMaghribH);

                    String valeurMaghribM = record.get("magrebM");
                    valeurMaghribM = ApplicationUtils.cleanTime(valeurMaghribM);

                    String valeurIcheH = record.get("ichaH");
                    valeurIcheH = ApplicationUtils.cleanTime(valeurIcheH);

                    String valeurIcheM = record.get("ichaM");
                    valeurIcheM = ApplicationUtils.cleanTime(valeurIcheM);

                    fajrtimeH = Integer.parseInt(valeurFajrH);
                    fajrtimeM = Integer.parseInt(valeurFajrM);

                    levertimeH = Integer.parseInt(valeurLeverH);
                    levertimeM = Integer.parseInt(valeurLeverM);

                    duhrtimeH = Integer.parseInt(valeurDuhrH);
                    duhrtimeM = Integer.parseInt(valeurDuhrM);

                    asertimeH = Integer.parseInt(valeurAserH);
                    asertimeM = Integer.parseInt(valeurAserM);

                    maghribtimeH = Integer.parseInt(valeurMaghribH);
                    maghribtimeM = Integer.parseInt(valeurMaghribM);

                    ishatimeH = Integer.parseInt(valeurIcheH);
                    ishatimeM = Integer.parseInt(valeurIcheM);


                    fajrffinal = String.format(Locale.FRANCE, "%02d", fajrtimeH);
                    fajrffinal += ":";
                    fajrffinal += String.format(Locale.FRANCE, "%02d", fajrtimeM);


                    leverfinal = String.format(Locale.FRANCE, "%02d", levertimeH);
                    leverfinal += ":";
                    leverfinal += String.format(Locale.FRANCE, "%02d", levertimeM);


                    duhrrfinal = String.format(Locale.FRANCE, "%02d", duhrtimeH);
                    duhrrfinal += ":";
                    duhrrfinal += String.format(Locale.FRANCE, "%02d", duhrtimeM);


                    asserfinal = String.format(Locale.FRANCE, "%02d", asertimeH);
                    asserfinal += ":";
                    asserfinal += String.format(Locale.FRANCE, "%02d", asertimeM);


                    maghribfinal = String.format(Locale.FRANCE, "%02d", maghribtimeH);
                    maghribfinal += ":";
                    maghribfinal += String.format(Locale.FRANCE, "%02d", maghribtimeM);


                    ishafinal = String.format(Locale.FRANCE, "%02d", ishatimeH);
                    ishafinal += ":";
                    ishafinal += String.format(Locale.FRANCE, "%02d", ishatimeM);

                    // The list is replaced only when a match is found, so a missing date keeps the
                    // earlier contents, or null.
                    prayerTimesCsvTomorrow = new ArrayList<String>();


                    // Same fixed order as prayerTimesCsv, with lever last at index 5.
                    prayerTimesCsvTomorrow.add(fajrffinal);
                    prayerTimesCsvTomorrow.add(duhrrfinal);
                    prayerTimesCsvTomorrow.add(asserfinal);
                    prayerTimesCsvTomorrow.add(maghribfinal);
                    prayerTimesCsvTomorrow.add(ishafinal);
                    prayerTimesCsvTomorrow.add(leverfinal);
                    Log.d("CSVDateSearch", "values tomorrow: " + datefinal + " " + fajrffinal + "||" + duhrrfinal + "||" + asserfinal + "||" + maghribfinal + "||" + ishafinal + "||" + leverfinal);

                }

            }


        }


    }

    /**
     * Obtenir les prayer time de la CSV pour le prochain vendredi.
     * @param dataaaa date of the row to look up
     */
    public void getPrayerTimesCSVMETEONextJumou3a(String dataaaa) throws IOException {
        setting.country = this.getSharedPreferences("country", Context.MODE_PRIVATE)
                .getString("country", "country");
        Log.d("CSVDateSearch", "stored country  " + setting.country);

        String storedgovernment = this.getSharedPreferences("government", Context.MODE_PRIVATE)
                .getString("government", "government");
        Log.d("CSVDateSearch", "stored government  " + storedgovernment);

        String storeddelegation = this.getSharedPreferences("delegation", Context.MODE_PRIVATE)
                .getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + storeddelegation);
        Log.d("CSVDateSearch", "currentYear  " + currentYear);

        Log.d("CSVDateSearch", "currentYear  " + currentYear);

        InputStreamReader stream = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/"+setting.country+"/oetemDel/"+storedgovernment+"/"+storeddelegation+"/"+storeddelegation+".csv"));


        BufferedReader reader = new BufferedReader(stream);

        CSVFormat csvFormat = CSVFormat.RFC4180.withFirstRecordAsHeader();
        CSVParser parser = new CSVParser(reader, csvFormat);

        String fajrffinal = null;
        String duhrrfinal = null;
        String asserfinal = null;
        String maghribfinal = null;
        String ishafinal = null;
        String leverfinal = null;
        String datefinal = null;


        int fajrtimeH;
        int fajrtimeM;


        int levertimeH;
        int levertimeM;


        int duhrtimeH;
        int duhrtimeM;


        int asertimeH;
        int asertimeM;


        int maghribtimeH;
        int maghribtimeM;


        int ishatimeH;
        int ishatimeM;


        for (CSVRecord record : parser) {

            String valeurDate;

            for (String nextvaleur : record) {
                // Any cell equal to the argument selects the row, and the last matching row wins.
                if (nextvaleur.contentEquals(dataaaa)) {
                    valeurDate = record.get("Date");

                    datefinal = ApplicationUtils.cleanTime(valeurDate);
                    String valeurFajrH = record.get("sobhH");
                    valeurFajrH = ApplicationUtils.cleanTime(valeurFajrH);


                    String valeurFajrM = record.get("sobhM");
                    valeurFajrM = ApplicationUtils.cleanTime(valeurFajrM);


                    String valeurLeverH = record.get("leverH");
                    valeurLeverH = ApplicationUtils.cleanTime(valeurLeverH);


                    String valeurLeverM = record.get("leverM");
                    valeurLeverM = ApplicationUtils.cleanTime(valeurLeverM);

                    String valeurDuhrH = record.get("dohrH");
                    valeurDuhrH = ApplicationUtils.cleanTime(valeurDuhrH);

                    String valeurDuhrM = record.get("dohrM");
                    valeurDuhrM = ApplicationUtils.cleanTime(valeurDuhrM);

                    String valeurAserH = record.get("aserH");
                    valeurAserH = ApplicationUtils.cleanTime(valeurAserH);

                    String valeurAserM = record.get("aserM");
                    valeurAserM = ApplicationUtils.cleanTime(valeurAserM);

                    String valeurMaghribH = record.get("magrebH");
                    valeurMaghribH = ApplicationUtils.cleanTime(valeurMaghribH);

                    String valeurMaghribM = record.get("magrebM");
                    valeurMaghribM = ApplicationUtils.cleanTime(valeurMaghribM);

                    String valeurIcheH = record.get("ichaH");
                    valeurIcheH = ApplicationUtils.cleanTime(valeurIcheH);

                    String valeurIcheM = record.get("ichaM");
                    valeurIcheM = ApplicationUtils.cleanTime(valeurIcheM);

                    fajrtimeH = Integer.parseInt(valeurFajrH);
                    fajrtimeM = Integer.parseInt(valeurFajrM);

                    levertimeH = Integer.parseInt(valeurLeverH);
                    levertimeM = Integer.parseInt(valeurLeverM);

                    duhrtimeH = Integer.parseInt(valeurDuhrH);
                    duhrtimeM = Integer.parseInt(valeurDuhrM);

                    asertimeH = Integer.parseInt(valeurAserH);
                    asertimeM = Integer.parseInt(valeurAserM);

                    maghribtimeH = Integer.parseInt(valeurMaghribH);
                    maghribtimeM = Integer.parseInt(valeurMaghribM);

                    ishatimeH = Integer.parseInt(valeurIcheH);
                    ishatimeM = Integer.parseInt(valeurIcheM);


                    fajrffinal = String.format(Locale.FRANCE, "%02d", fajrtimeH);
                    fajrffinal += ":";
                    fajrffinal += String.format(Locale.FRANCE, "%02d", fajrtimeM);


                    leverfinal = String.format(Locale.FRANCE, "%02d", levertimeH);
                    leverfinal += ":";
                    leverfinal += String.format(Locale.FRANCE, "%02d", levertimeM);


                    duhrrfinal = String.format(Locale.FRANCE, "%02d", duhrtimeH);
                    duhrrfinal += ":";
                    duhrrfinal += String.format(Locale.FRANCE, "%02d", duhrtimeM);


                    asserfinal = String.format(Locale.FRANCE, "%02d", asertimeH);
                    asserfinal += ":";
                    asserfinal += String.format(Locale.FRANCE, "%02d", asertimeM);


                    maghribfinal = String.format(Locale.FRANCE, "%02d", maghribtimeH);
                    maghribfinal += ":";
                    maghribfinal += String.format(Locale.FRANCE, "%02d", maghribtimeM);


                    ishafinal = String.format(Locale.FRANCE, "%02d", ishatimeH);
                    ishafinal += ":";
                    ishafinal += String.format(Locale.FRANCE, "%02d", ishatimeM);

                    // The list is replaced only on a match. Without one, it keeps its earlier
                    // contents, or null.
                    prayerTimesCsvNextjoumou3a = new ArrayList<String>();


                    // Same fixed order as the other two lists, with lever at index 5.
                    prayerTimesCsvNextjoumou3a.add(fajrffinal);
                    prayerTimesCsvNextjoumou3a.add(duhrrfinal);
                    prayerTimesCsvNextjoumou3a.add(asserfinal);
                    prayerTimesCsvNextjoumou3a.add(maghribfinal);
                    prayerTimesCsvNextjoumou3a.add(ishafinal);
                    prayerTimesCsvNextjoumou3a.add(leverfinal);
                    Log.d("CSVDateSearch", "values tomorrow: " + datefinal + " " + fajrffinal + "||" + duhrrfinal + "||" + asserfinal + "||" + maghribfinal + "||" + ishafinal + "||" + leverfinal);

                }

            }


        }


    }

}
