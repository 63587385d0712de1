package com.talralix.salaty_tv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.opencsv.CSVWriter;
import com.talralix.salaty_tv.utils.ApplicationUtils;
import com.talralix.salaty_tv.utils.MosqueGetID;
import j$.util.Objects;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.lang3.StringUtils;

public class MainActivity extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener, MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {
    public static final String My_PREFS_MOSQUE_IMAGE_PATH = null;
    public static ArrayList<String> prayerTimesCsv;
    public static int My_PREFS_SYNCDHOHROPTION =1800;
    public static int My_PREFS_ATHANDURATION;
    public static int My_PREFS_IKAMADURATION;
    public static int My_PREFS_ATHKARAFTERATHANDURATION;
    public static int My_PREFS_ATHKARAFTERSALATDURATION;
    public static Boolean calPrefCsvAffRel;
    public static Boolean calPrefTable;
    public static String HijriYear;
    private AlertDialog exitDialog;

    /**
     * Copies every row of the bundled CSV for the selected region to a file under the Salaty
     * directory. The row whose Date column equals date is replaced with the times held in
     * prayerTimesCsv. If no row matches, the output is a plain copy and no success toast is shown.
     */
    public void getPrayerTimesCSVTABLEWRITE(String date) throws IOException {
        BufferedReader br = null;
        InputStreamReader inputStreamReader = null;
        CSVWriter writer = null;
        CSVParser parser = null;

        try {

            SharedPreferences sharedPreferencesGov = getSharedPreferences("government", Context.MODE_PRIVATE);
            String storedGov = sharedPreferencesGov.getString("government", "government");
            Log.d("CSVDateSearch", "Stored government: " + storedGov);

            SharedPreferences sharedPreferencesDel = getSharedPreferences("delegation", Context.MODE_PRIVATE);
            String storedDel = sharedPreferencesDel.getString("delegation", "delegation");
            Log.d("CSVDateSearch", "Stored delegation: " + storedDel);
            Log.d("CSVDateSearch", "HijriYear" + "  " + HijriYear);

            // Open the input CSV file
            if (Objects.equals(setting.country, getString(R.string.tunisia))) {
                // The asset path is built from the stored government and delegation. An unset
                // preference falls back to its own key name, so the path names an asset that is
                // not found, open throws, and the catch shows the failure toast.
                inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/"+setting.country +"/"+"motsuc"+"/"+storedGov+"/"+storedDel+"/"+storedDel +".csv"));
            } else {
                // calPrefTable and calPrefCsvAffRel are Boolean objects that are unboxed here, so
                // both must be set before this method runs.
                if (Objects.equals(setting.country, getString(R.string.algerie)) && calPrefTable) {
                    inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + storedGov + "/" + storedDel + "/" + storedDel + ".csv"));
                    } else if (Objects.equals(setting.country, getString(R.string.algerie)) &&  calPrefCsvAffRel ) {
                        inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + storedGov + "/" + storedDel + "/" + storedDel + ".csv"));
                    } else if (Objects.equals(setting.country, getString(R.string.oman)) && calPrefCsvAffRel) {
                        inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + storedGov + ".csv"));
                    } else if (Objects.equals(setting.country , getString(R.string.oman))||(Objects.equals(setting.country, getString(R.string.saudi)) && calPrefTable)) {
                        inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + storedGov + "/" + storedGov + "/" + storedGov + ".csv"));
                    } else if (Objects.equals(setting.country, getString(R.string.saudi)) && calPrefCsvAffRel) {
                        // For Saudi with calPrefCsvAffRel, the path includes HijriYear, so it must
                        // be set before this call.
                        inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + HijriYear +"/" + storedGov + ".csv"));
                    } else if (Objects.equals(setting.country, getString(R.string.egypte)) && calPrefCsvAffRel ) {
                        inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/gileReriaffa/" + storedGov + ".csv"));
                    } else if (Objects.equals(setting.country, getString(R.string.egypte)) && calPrefTable) {
                        inputStreamReader = new InputStreamReader(getAssets().open("abc123/xyz456/xmn354/cret987/harfd654/atad/" + setting.country + "/motsuc/" + storedGov + ".csv"));
                    }
            }
            br = new BufferedReader(inputStreamReader);
            // The first record is read as the header. Rows are looked up by the header names
            // "Date" and "HjDate".
            parser = CSVFormat.RFC4180.withFirstRecordAsHeader().parse(br);

            // Create a new file for output in the Salaty directory
            File salatyDir = getSalatyDirectory(); // Get the Salaty directory
            String suffix = "/";
            // calPrefCsvAffRel is tested first, so it wins when both flags are true. With neither
            // flag set, the file goes directly into the Salaty directory.
            if(calPrefCsvAffRel){
                suffix = "/affaireRel/";
            } else if (calPrefTable) {
               suffix = "/custom/";

            }
            // The file name depends on the country. Oman and Saudi use the government, Qatar uses
            // the country name, and every other country uses the delegation. For example, suffix
            // "/custom/" and delegation D give Salaty/custom/D.csv.
            String outputFilePath = salatyDir.getAbsolutePath() + suffix + (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi)) ? storedGov : (Objects.equals(setting.country, getString(R.string.qatar)) ? setting.country : storedDel)) + ".csv";

            // Make sure the output directory exists
            File outputDir = new File(salatyDir.getAbsolutePath() + suffix);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }

            // Create a FileWriter
            FileWriter fileWriter = new FileWriter(outputFilePath);
            // With no quote character, values are written exactly as read. They rely on containing
            // no commas or newlines.
            writer = new CSVWriter(fileWriter, ',', CSVWriter.NO_QUOTE_CHARACTER, '\"', "\n");



            // Write headers to the output file
            List<String> headers = parser.getHeaderNames();
            writer.writeNext(headers.toArray(new String[0]));

            // When an HjDate column is present, every prayer column moves one place to the right.
            boolean containsHjDate = headers.contains("HjDate");

            // Copy every record, replacing the one for the specified date with the current prayer times
            for (CSVRecord csvRecord : parser) {
                if (csvRecord.get("Date").equals(date)) {
                    String[] newRecord = new String[headers.size()];

                    // prayerTimesCsv must hold six "H:M" strings in this index order: 0 fardh1, 1
                    // dhohr, 2 asr, 3 maghreb, 4 isha, 5 sobh. The row is written in column order
                    // fardh1, sobh, dhohr, asr, maghreb, isha. Parsing to int drops leading zeros,
                    // so "05:07" is written as "5:7".
                    int fardh1 = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(0), ":")[0]);
                    int sobh = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(5), ":")[0]);
                    int dhohr = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(1), ":")[0]);
                    int asr = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(2), ":")[0]);
                    int maghreb = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(3), ":")[0]);
                    int isha = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(4), ":")[0]);

                    int fardhMinunite1 = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(0), ":")[1]);
                    int sobhMinunite = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(5), ":")[1]);
                    int dhohrMinunite = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(1), ":")[1]);
                    int asrMinunite = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(2), ":")[1]);
                    int maghrebMinunite = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(3), ":")[1]);
                    int ishaMinunite = Integer.parseInt(StringUtils.split(prayerTimesCsv.get(4), ":")[1]);

                    // newRecord has one slot per header. Only the first eight slots (or seven
                    // without HjDate) are filled, and any extra columns are left null.
                    if (containsHjDate) {
                        newRecord[0] = ApplicationUtils.cleanTime(csvRecord.get("HjDate"));
                        newRecord[1] = date; // Add the searched date
                        newRecord[2] = fardh1+":"+fardhMinunite1;
                        newRecord[3] = sobh+":"+sobhMinunite;
                        newRecord[4] = dhohr+":"+dhohrMinunite;
                        newRecord[5] = asr+":"+asrMinunite;
                        newRecord[6] = maghreb+":"+maghrebMinunite;
                        newRecord[7] = isha+":"+ishaMinunite;
                    } else {
                        newRecord[0] = date;
                        newRecord[1] = fardh1+":"+fardhMinunite1;
                        newRecord[2] = sobh+":"+sobhMinunite;
                        newRecord[3] = dhohr+":"+dhohrMinunite;
                        newRecord[4] = asr+":"+asrMinunite;
                        newRecord[5] = maghreb+":"+maghrebMinunite;
                        newRecord[6] = isha+":"+ishaMinunite;
                    }

                    writer.writeNext(newRecord);

                    // This toast appears once for each matching row, so a date that appears twice
                    // in the file shows it twice.
                    Toast.makeText(this, "تم تحيين قاعدة البيانات بنجاح", Toast.LENGTH_SHORT).show();

                    Log.d("CSVDateSearch", "Found record: " + Arrays.toString(newRecord));
                } else {
                    // Rows that do not match are copied unchanged, keeping their original order.
                    writer.writeNext(csvRecord.values());
                    Log.d("CSVDateSearch", "Writing record: " + Arrays.toString(csvRecord.values()));
                }
            }


            Log.d("CSVDateSearch", "New CSV file created successfully at: " + outputFilePath);
        } catch (IOException e) {
            Log.e("CSVDateSearch", "حدث خطأ أثناء إنشاء أو كتابة ملف CSV", e);
            Toast.makeText(this, "فشل في تحيين قاعدة البيانات", Toast.LENGTH_LONG).show();
        } finally {

            if (br != null) {
                br.close();
            }
            if (parser != null) {
                parser.close();
            }
            if (writer != null) {
                // The writer is flushed before it is closed so that buffered rows reach the file.
                writer.flush();
                writer.close();
            }
        }
    }










    /**
     * The directory lives in app-specific external storage. The method returns null when that
     * storage is unavailable, so callers must handle null.
     */
    private File getSalatyDirectory() {
        File dir = getExternalFilesDir(null);
        if (dir != null) {
            File salatyDir = new File(dir, "Salaty");
            if (!salatyDir.exists()) {
                salatyDir.mkdirs();
            }
            return salatyDir;
        } else {
            Log.d("DownloadTask", "External storage not available for creating directory");
            return null;
        }
    }


    /**
     * Both preference lookups resolve to the same default file. The restart goes to firstActivity
     * with CLEAR_TOP, and this activity then finishes.
     */
    private void clearAndRestart() {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            prefs.edit().clear().apply();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.apply();
            Intent restartIntent = new Intent(this, firstActivity.class);
            restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(restartIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry in the array below is used as a SharedPreferences file name and cleared. Some
     * entries are values rather than names. For example, String.valueOf(My_PREFS_SYNCDHOHROPTION)
     * gives "1800", so a file called "1800" is what gets cleared. Repeated entries only clear the
     * same file again.
     */
    private void deleteAllSharedPreferences() {

        PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();
        String[] preferenceNames = {
                "first_install",
                "isBoxAndoid",
                "إتجاه الجهاز",
                "3.2",
                "country",
                "government",
                "delegation",
                "positionCountry",
                "positionGovernment",
                "positiondelegation",
                "latitude",
                "longitude",
                "ID",
                "اسم المسحد و المدينة",
                "40",
                "Default",
                "#B3FF0017",
                "Default",
                "MyPrefsSobh",
                "MyPrefsAsr",
                "MyPrefsDhohr",
                "MyPrefsMaghreb",
                "MyPrefsIsha",
                "MyPrefsSobhPrayer",
                "MyPrefsAsrPrayer",
                "MyPrefsDhohrPrayer",
                "MyPrefsMaghrebPrayer",
                "MyPrefsIshaPrayer",
                "MyPrefsChouroukTime",
                "MyPrefsJoumou3a",
                "MyPrefsJoumou3aIKAMA",
                "MyPrefsHijri",
                "MyPrefsjanaza",
                "الصبح",
                "40",
                "350",
                "450",
                My_PREFS_MOSQUE_IMAGE_PATH,
                String.valueOf(My_PREFS_ATHANDURATION),
                String.valueOf(My_PREFS_IKAMADURATION),
                String.valueOf(My_PREFS_ATHKARAFTERATHANDURATION),
                String.valueOf(My_PREFS_ATHKARAFTERSALATDURATION),
                String.valueOf(My_PREFS_SYNCDHOHROPTION),
                "MyPrefsDhohr"
        };
        for (String preferenceName : preferenceNames) {
            SharedPreferences preferences = getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.apply();
        }
        // After all files are wiped, the orientation mode is stored as 0. Then the XML defaults
        // are rewritten, with readAgain set to true so they apply even though they were loaded
        // before.
        PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();
        SharedPreferences sensorPreferences = getSharedPreferences("إتجاه الجهاز", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sensorPreferences.edit();
        editor.putInt("orientationMode", 0);
        editor.apply();
        SharedPreferences defaultPreferences = getSharedPreferences("Default", Context.MODE_PRIVATE);
        defaultPreferences.edit().clear().apply();
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, true);


        // The image is deleted last, after all preferences have been reset.
        deleteImage();
    }


    /**
     * The dialog is built only while the activity is alive. Showing a dialog on a finishing or
     * destroyed activity fails.
     */
    private void exitApp(String message) {
        if (!isFinishing() && !isDestroyed()) {
            LayoutInflater inflater = this.getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_custom_layout, null);

            TextView title = view.findViewById(R.id.messageTextView);
            title.setText(message);
            ImageView messageView = view.findViewById(R.id.dialogIcon);
            messageView.setImageResource(R.drawable.icon_warning_24_red);

            Button positiveButton = view.findViewById(R.id.positiveButton);
            Button negativeButton = view.findViewById(R.id.negativeButton);
            positiveButton.setText(getString(R.string.Dialog_confirm));
            negativeButton.setText(getString(R.string.Dialog_cancel));

            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this, R.style.CustomDialogTheme);
            AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper)
                    .setView(view)
                    .setCancelable(false);
            // setCancelable(false) means the user can close the dialog only with one of its two
            // buttons.
            exitDialog = builder.create();

            Window window = exitDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                // MATCH_PARENT on both axes makes the dialog window cover the whole screen.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
            }

            positiveButton.setOnClickListener(v -> {
                deleteAllSharedPreferences();
                // Posting the reload lets the click handler return before the activity reloads.
                v.post(this::reloadActivity);
            });

            negativeButton.setOnClickListener(v -> dismissExitDialog());

            // The activity state is checked again because it can change while the dialog is being
            // built.
            if (!isFinishing() && !isDestroyed()) {
                exitDialog.show();
            }
        }
    }















}
