package com.talralix.salaty_tv;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talralix.salaty_tv.utils.ApplicationUtils;
import com.talralix.salaty_tv.utils.MosqueGetID;
import j$.util.Objects;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.lang3.StringUtils;

/**
 * Main screen activity. It also hosts the menu, the mosque ID callback and the time listener. The
 * handlers and timers declared below are all stopped in onDestroy.
 */
public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        MosqueGetID.MosqueGetIDListener,
        TimeService.TimeListener {

    public static Boolean isLandscape;
    public static ArrayList<String> prayerTimesCsvNextjoumou3a;
    public static int imagesIndex;
    private AlertDialog exitDialog;
    public ImageView humburger;
    LinearLayout main_layout;
    private StartActivityOnBootReceiver timeDateChangeReceiver;
    private TimeService timeService;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Handler handlerupdateWeather = new Handler(Looper.getMainLooper());
    private final Handler handlerupdateData = new Handler(Looper.getMainLooper());
    private final Handler handlerRamadancountdown = new Handler(Looper.getMainLooper());
    private final Handler handlerathkar_loop = new Handler(Looper.getMainLooper());
    private final Handler handlerbig_athkar_loop = new Handler(Looper.getMainLooper());
    private final Timer timer;
    private final Timer t;

    private boolean AdminAccess;
    private static final String CORRECT_PASSWORD = "1234";
    private int retryCount;

    /**
     * Fills prayerTimesCsvNextjoumou3a with the six times from the CSV row that contains
     * nowFormatted. A bundled asset that cannot be opened throws IOException to the caller.
     */
    public void getPrayerTimesCSVTABLETNextJumou3a(String nowFormatted) throws IOException {
        Boolean foundmotsuc = false;
        Boolean foundwilaya = false;

        InputStreamReader inputStreamReader = null;
        String Date = "";
        String Fajr = "";
        String Lever = "";
        String Dohr = "";
        String Asr = "";
        String Maghrib = "";
        String Isha = "";
        // When nothing is stored, each lookup returns its own key name as the default. Paths built
        // from these values then point at files that do not exist.
        SharedPreferences mosquelatitude = getSharedPreferences("latitude", 0);
        String mosquelatitudes = mosquelatitude.getString("latitude", "latitude");

        SharedPreferences country_name = getSharedPreferences("government", 0);
        String madina = country_name.getString("government", "government");
        Log.d("CSVDateSearch", "stored delegation  " + madina);
        SharedPreferences country_name_madina = getSharedPreferences("delegation", 0);
        String madinaa = country_name_madina.getString("delegation", "delegation");
        Log.d("CSVDateSearch", "stored delegation  " + madinaa);

        //   find in tables
        String[] names = getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات);
        // foundwilaya is set only when the stored delegation matches an entry of the city/state
        // table array exactly, including case.
        for (String name : names) {
            if (name.contentEquals(madinaa)) {
                foundwilaya = true;

            }
        }
        //   find in tables
        names = getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات);
        for (String name : names) {
            if (name.contentEquals(madina)) {
                foundmotsuc = true;

            }
        }

        File salatyDir = getSalatyDirectory();
        String filePathh;

        // The custom file is named per country. Oman and Saudi use the government name, Qatar uses
        // the country name, and every other country uses the delegation name.
        if (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi))) {
            filePathh = salatyDir.getAbsolutePath() + "/custom/" + madina + ".csv";
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            filePathh = salatyDir.getAbsolutePath() + "/custom/" + setting.country + ".csv";
        } else {
            filePathh = salatyDir.getAbsolutePath() + "/custom/" + madinaa + ".csv";

        }

        File externalFile = new File(filePathh);

        // A user-supplied custom CSV always takes precedence over the bundled assets. If it exists
        // but cannot be opened, inputStreamReader stays null.
        if (externalFile.exists() && !externalFile.isDirectory()) {
            try {
                inputStreamReader = new InputStreamReader(new FileInputStream(externalFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // && binds tighter than ||, so Algeria takes this branch whether or not foundwilaya is
            // set. Tunisia takes it only when foundwilaya is true.
            if (foundwilaya && Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))) {
                inputStreamReader = new InputStreamReader(getAssets().open("abc123" + "/" + "xyz456" + "/" + "xmn354" + "/" + "cret987" + "/" + "harfd654" + "/" + "atad" + "/" + setting.country + "/" + "motsuc" + "/" + madina + "/" + madinaa + "/" + madinaa + ".csv"));

            } else if (foundwilaya && (Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.saudi)))) {
                inputStreamReader = new InputStreamReader(getAssets().open("abc123" + "/" + "xyz456" + "/" + "xmn354" + "/" + "cret987" + "/" + "harfd654" + "/" + "atad" + "/" + setting.country + "/" + "motsuc" + "/" + madina + "/" + madina + "/" + madina + ".csv"));
            } else if (foundwilaya && Objects.equals(setting.country, getString(R.string.qatar))) {
                inputStreamReader = new InputStreamReader(getAssets().open("abc123" + "/" + "xyz456" + "/" + "xmn354" + "/" + "cret987" + "/" + "harfd654" + "/" + "atad" + "/" + setting.country + "/" + "motsuc" + "/" + setting.country + "/" + setting.country + ".csv"));
            } else {
                // This is the fallback for any other case, keyed on the government name only.
                inputStreamReader = new InputStreamReader(getAssets().open("abc123" + "/" + "xyz456" + "/" + "xmn354" + "/" + "cret987" + "/" + "harfd654" + "/" + "atad" + "/" + setting.country + "/" + "motsuc" + "/" + madina + "/" + madina + "/" + madina + ".csv"));
            }
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        // The first row is read as the header. The column names used below (Date, Fajr, Lever,
        // Dohr, Asr, Maghrib, Isha) must match it exactly.
        CSVFormat format = CSVFormat.RFC4180.withFirstRecordAsHeader();

        CSVParser csvParser = new CSVParser(reader, format);

        // Every record is scanned without stopping early. If several rows contain nowFormatted,
        // the last one wins. If none does, the list keeps whatever it held before.
        for (CSVRecord csvRecord : csvParser) {


            for (String colr : csvRecord) {


                // A match in any column counts, not only in Date.
                if (colr.contentEquals(nowFormatted)) {
                    Date = csvRecord.get("Date");
                    Fajr = csvRecord.get("Fajr");
                    Lever = csvRecord.get("Lever");
                    Dohr = csvRecord.get("Dohr");
                    Asr = csvRecord.get("Asr");
                    Maghrib = csvRecord.get("Maghrib");
                    Isha = csvRecord.get("Isha");


                    Date = ApplicationUtils.cleanTime(Date);
                    Fajr = ApplicationUtils.cleanTime(Fajr);
                    Lever = ApplicationUtils.cleanTime(Lever);
                    Dohr = ApplicationUtils.cleanTime(Dohr);
                    Asr = ApplicationUtils.cleanTime(Asr);
                    Maghrib = ApplicationUtils.cleanTime(Maghrib);
                    Isha = ApplicationUtils.cleanTime(Isha);

// hour
                    int fajrhour = Integer.parseInt(StringUtils.split(Fajr, ":")[0]);
                    int leverhour = Integer.parseInt(StringUtils.split(Lever, ":")[0]);
                    int Dohrhour = Integer.parseInt(StringUtils.split(Dohr, ":")[0]);
                    int Asrhour = Integer.parseInt(StringUtils.split(Asr, ":")[0]);
                    int Maghribhour = Integer.parseInt(StringUtils.split(Maghrib, ":")[0]);
                    int ishaousbouhour = Integer.parseInt(StringUtils.split(Isha, ":")[0]);

// minutes
                    int fajrminutes = Integer.parseInt(StringUtils.split(Fajr, ":")[1]);
                    int leverminutes = Integer.parseInt(StringUtils.split(Lever, ":")[1]);
                    int Dohrminutes = Integer.parseInt(StringUtils.split(Dohr, ":")[1]);
                    int Asrminutes = Integer.parseInt(StringUtils.split(Asr, ":")[1]);
                    int Maghribminutes = Integer.parseInt(StringUtils.split(Maghrib, ":")[1]);
                    int ishaousboulminutes = Integer.parseInt(StringUtils.split(Isha, ":")[1]);

                    // Pads to two digits with Latin numerals, so hour 5 becomes "05". The result
                    // is "05:07" once joined with its minutes.
                    String fajrhourstring = String.format(Locale.FRANCE, "%02d", fajrhour);
                    String leverhourstring = String.format(Locale.FRANCE, "%02d", leverhour);
                    String dohrhourstring = String.format(Locale.FRANCE, "%02d", Dohrhour);
                    String asrhourstring = String.format(Locale.FRANCE, "%02d", Asrhour);
                    String Maghribhourstring = String.format(Locale.FRANCE, "%02d", Maghribhour);
                    String ishaousbouhourstring = String.format(Locale.FRANCE, "%02d", ishaousbouhour);

                    String fajrminutesstring = String.format(Locale.FRANCE, "%02d", fajrminutes);
                    String leverminutesstring = String.format(Locale.FRANCE, "%02d", leverminutes);
                    String dohrminutesstring = String.format(Locale.FRANCE, "%02d", Dohrminutes);
                    String asrminutesstring = String.format(Locale.FRANCE, "%02d", Asrminutes);
                    String Maghribminutesstring = String.format(Locale.FRANCE, "%02d", Maghribminutes);
                    String ishaousboulminutesstring = String.format(Locale.FRANCE, "%02d", ishaousboulminutes);

                    // Built from scratch for each matching row, so a match never leaves partial
                    // data from an earlier row.
                    prayerTimesCsvNextjoumou3a = new ArrayList<>();

                    // The order is fixed: Fajr, Dohr, Asr, Maghrib, Isha, then Lever last. Readers
                    // of this list index it by position.
                    prayerTimesCsvNextjoumou3a.add(fajrhourstring + ":" + fajrminutesstring);
                    prayerTimesCsvNextjoumou3a.add(dohrhourstring + ":" + dohrminutesstring);
                    prayerTimesCsvNextjoumou3a.add(asrhourstring + ":" + asrminutesstring);
                    prayerTimesCsvNextjoumou3a.add(Maghribhourstring + ":" + Maghribminutesstring);
                    prayerTimesCsvNextjoumou3a.add(ishaousbouhourstring + ":" + ishaousboulminutesstring);
                    prayerTimesCsvNextjoumou3a.add(leverhourstring + ":" + leverminutesstring);

                    Log.d("CSVDateSearch", "values : " + Date + " " + Fajr + " " + Lever + " " + Dohr + " " + Asr + " " + Maghrib + " " + Isha);

                }
            }


        }
    }

    public void setMovingText(TextView textView, String nextSalahString) {
        // Post a Runnable to get the width of the TextView after layout is complete
        textView.post(() -> {
            // This only runs after layout, because getWidth() is 0 before the view is measured.
            float textWidth = textView.getPaint().measureText(nextSalahString);
            float spaceWidth = textView.getPaint().measureText(" ");
            // The string is padded with spaces to at least the view width so the marquee scrolls
            // the text fully off-screen. Example: width 1000, text 400 and space 10 give 60, and
            // the loop appends 61 spaces. A negative count appends none.
            int numberOfSpaces = (int) ((textView.getWidth() - textWidth) / spaceWidth);

            StringBuilder text = new StringBuilder(nextSalahString);
            for (int i = 0; i <= numberOfSpaces; i++) {
                text.append(" ");
            }

            textView.setText(text.toString());
            // Marquee scrolling only runs while the TextView is selected.
            textView.setSelected(true);
        });
    }

    /**
     * Admin access is granted only on an exact match. Any other input leads to the retry dialog.
     */
    private void showPasswordInputDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_password_input, null);

        TextInputEditText passwordInput = dialogView.findViewById(R.id.editTextPassword);
        passwordInput.setSingleLine(true);
        TextInputLayout textInputLayout = dialogView.findViewById(R.id.textInputLayoutPassword);

        // Key events are never consumed here
        passwordInput.setOnKeyListener((v, keyCode, event) -> {
            return false;
        });
        builder.setView(dialogView)
                .setTitle("Enter Password")
                .setPositiveButton("OK", (dialog, which) -> {
                    // getText() can be null, so requireNonNull fails fast instead of comparing
                    // against null.
                    String enteredPassword = Objects.requireNonNull(passwordInput.getText()).toString();
                    if (enteredPassword.equals(CORRECT_PASSWORD)) {
                        AdminAccess = true;
                    } else {
                        // Wrong password → show retry dialog
                        showRetryOrCancelDialog();
                    }
                })
                .setCancelable(true)
                .show();
    }

    private void showRetryOrCancelDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Wrong Password")
                .setMessage("Retry or cancel?")
                .setPositiveButton("Retry", (dialog, which) -> {
                    // The count is decremented before the check. With retryCount at 1, one Retry
                    // press finishes the activity. A retryCount of 0 or less also finishes
                    // immediately.
                    retryCount--;
                    if (retryCount <= 0) {
                        showMessage("No more retries. Exiting...");
                        finish();   // Exit completely
                    } else {
                        showPasswordInputDialog();  // Show password input again
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    showMessage("Cancelled.");
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    private void showMessage(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Message")
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> {
                    // Do nothing
                })
                .show();
    }

    /**
     * Restarts this activity in place. Both overridePendingTransition(0, 0) calls suppress the
     * exit and enter animations so the reload is not visible.
     */
    public void Refreshactivitywithoutreopeningit() {
        finish();
        overridePendingTransition(0, 0);
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void checkCanDrawOverlaysPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                // The dialog is shown only when a settings screen can handle the request. It
                // cannot be dismissed without going to settings, and the result comes back with
                // request code 123.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.CanDrawOverlays_permission_dialogue_title)
                            .setMessage(R.string.CanDrawOverlays_permission_dialogue_text)
                            .setIcon(R.drawable.icon_report_problem_24)
                            .setNegativeButton(R.string.action_next_settings, (dialog, which) -> startActivityForResult(intent, 123)).setCancelable(false)
                            .create()
                            .show();
                }
            }
        }
    }

    private void chooseImage() {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The persistable grant lets the chosen document URI stay readable after a restart,
            // when the picker supports it.
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // The request code 1001 is what onActivityResult checks for.
            startActivityForResult(intent, 1001);
        } catch (Exception e) {
            // Fallback to the gallery picker when no document picker can be started
            Toast.makeText(this, "File manager not found", Toast.LENGTH_SHORT).show();
            try {
                // This fallback runs only when ACTION_OPEN_DOCUMENT cannot be started. The result
                // uses the same request code, 1001.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1001);
            } catch (Exception ex) {
                Log.e("ImageError", "No gallery app installed");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, other request codes and empty results are ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // Background Thread for Saving
                new Thread(() -> {
                    try {
                        File dir = new File(getFilesDir(), "backgrounds");
                        if (!dir.exists()) dir.mkdirs();

                        // Every pick overwrites the same single file, so only one custom
                        // background exists at a time.
                        File file = new File(dir, "custom_bg.jpg");
                        java.io.InputStream input = getContentResolver().openInputStream(uri);
                        java.io.OutputStream output = new java.io.FileOutputStream(file);

                        byte[] buf = new byte[4096];
                        int len;
                        while ((len = input.read(buf)) != -1) {
                            output.write(buf, 0, len);
                        }
                        input.close();
                        output.close();

                        SharedPreferences prefs = getSharedPreferences("Default", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // Theme 25 marks the custom background, and deleteImage resets it to 0.
                        // This writes to the "Default" preferences file.
                        editor.putInt("theme", 25);
                        editor.apply();
                        runOnUiThread(() -> {
                            userThemePreferenceLinearLayout(this, main_layout, 25);
                            Toast.makeText(this, getString(R.string.savedImage), Toast.LENGTH_SHORT).show();
                        });

                    } catch (Exception e) {
                        Log.e("ImageSave", "Error", e);
                    }
                }).start();
            }
        }
    }

    /**
     * Same copy as in onActivityResult, but it also records the image path. It writes to the
     * default shared preferences, not to "Default".
     */
    private void saveImageToInternalStorage(Uri imageUri) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            File dir = new File(getFilesDir(), "backgrounds");
            if (!dir.exists()) dir.mkdirs();

            File file = new File(dir, "custom_bg.jpg");
            inputStream = getContentResolver().openInputStream(imageUri);
            outputStream = new FileOutputStream(file);

            // A null stream saves nothing and shows no toast. The empty destination file is still
            // created.
            if (inputStream != null) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();

                // apply() writes asynchronously, so the prefs may not be on disk yet when the UI
                // update runs.
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putString("My_PREFS_MOSQUE_IMAGE_PATH", file.getAbsolutePath())
                        .putInt("theme", 25)
                        .apply();

                // Update UI on the Main Thread
                String absolutePath = file.getAbsolutePath();
                runOnUiThread(() -> {
                    applyBackground(absolutePath);
                    Toast.makeText(this, getString(R.string.savedImage), Toast.LENGTH_SHORT).show();
                });
            }
        } catch (Exception e) {
            Log.e("ImageSave", "Failed to copy image", e);
            runOnUiThread(() -> Toast.makeText(this, getString(R.string.errorChoosedImage), Toast.LENGTH_SHORT).show());
        } finally {
            // Streams are closed in finally so they are released on both success and failure.
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void applyBackground(String path) {
        try {
            // Only load the bitmap if the path is valid
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                // Create the drawable from the bitmap
                BitmapDrawable background = new BitmapDrawable(getResources(), bitmap);

                // Apply it to your main layout
                main_layout.setBackground(background);

            }
        } catch (OutOfMemoryError e) {
            Log.e("ImageLoad", "Image too large", e);
            Toast.makeText(this, "Image too large to display", Toast.LENGTH_SHORT).show();
            System.gc(); // Suggest garbage collection to free RAM
        }
    }

    /**
     * Resets the theme to 0 and restores the default orientation background whether or not a
     * custom file existed. imagesIndex is reset only after a successful delete.
     */
    private void deleteImage() {
        try {
            File dir = new File(getFilesDir(), "backgrounds");
            File file = new File(dir, "custom_bg.jpg");

            if (file.exists()) {
                if (file.delete()) {
                    Log.d("ImageDelete", "Custom image deleted successfully.");
                    SharedPreferences prefs = getSharedPreferences("Default", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("theme", 0);
                    editor.apply();
                    // isLandscape is a Boolean object, so it must be set before this runs, or
                    // unboxing throws NullPointerException.
                    if (isLandscape) {
                        main_layout.setBackgroundResource(R.drawable.img0);
                    } else {
                        main_layout.setBackgroundResource(R.drawable.img0p);
                    }

                    imagesIndex = 0;

                } else {
                    Log.e("ImageDelete", "Failed to delete the image.");
                }
            } else {
                Log.d("ImageDelete", "Image not found.");
                SharedPreferences prefs = getSharedPreferences("Default", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("theme", 0);
                editor.apply();
                if (isLandscape) {
                    main_layout.setBackgroundResource(R.drawable.img0);
                } else {
                    main_layout.setBackgroundResource(R.drawable.img0p);
                }
            }

        } catch (Exception e) {
            Log.e("ImageDelete", "Error while deleting", e);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d("[BroadcastReceiver]", "onResume()");
    }

    private void applyRotationAnimation() {
        if (humburger != null) {
            Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_hamburger);
            // The animation repeats three times after the first run, four runs in total.
            rotateAnimation.setRepeatCount(3); // Set the repeat count here
            humburger.startAnimation(rotateAnimation);
        }
    }


    /**
     * Cancels all pending handler callbacks and timer tasks so none run against a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (handlerupdateWeather != null) handlerupdateWeather.removeCallbacksAndMessages(null);
        if (handlerRamadancountdown != null)
            handlerRamadancountdown.removeCallbacksAndMessages(null);
        if (handlerupdateData != null) handlerupdateData.removeCallbacksAndMessages(null);
        if (handlerathkar_loop != null) handlerathkar_loop.removeCallbacksAndMessages(null);
        if (handlerbig_athkar_loop != null) handlerbig_athkar_loop.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        if (t != null) {
            t.cancel();
            t.purge();
        }

        // Nulling the receiver after unregistering prevents a second unregister, which would throw
        // IllegalArgumentException.
        if (timeDateChangeReceiver != null) unregisterReceiver(timeDateChangeReceiver);
        timeDateChangeReceiver = null;


        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        // timeService must be non-null here, because it is called without a check.
        timeService.stop();
        dismissExitDialog();
        super.onDestroy();
    }
}
