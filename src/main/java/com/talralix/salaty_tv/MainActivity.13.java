package com.talralix.salaty_tv;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.MosqueGetID;
import j$.util.DesugarTimeZone;
import j$.util.Objects;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {

    /**
     * Initialized from MY_PREFS_SEARCH_MASJID, so its starting value is whatever that constant
     * holds; it selects Cairo over Riyadh for Egypt in the zone switch below.
     */
    public static Boolean daylight_saving_time= MY_PREFS_SEARCH_MASJID;

    public static String time;
    public String preferenceSobihValue, preferenceDhohrValue, preferenceAsrValue, preferenceMaghrebValue, preferenceIshaValue;

    public static ArrayList<String> prayerTimes, prayerTimesCsv;
    public static Boolean syncAsrOption,syncMaghrebOption, syncIshaOption, calPrefCsvAffRel;

    public static boolean isFirstTimeOnline;
    public static Boolean BigAthkarIsSetting;
    public static boolean searchMasjid;
    public static int imsaak_pref_time = 10;

    public static Boolean janaza=MY_PREFS_SEARCH_MASJID;
    private static final DateTimeFormatter TIME_FORMATTER;

    /**
     * When Asr sync is off, the ikama offset is edited unless janaza is set, in which case nothing
     * happens; when sync is on, a fixed-time picker opens instead.
     */
    public void ikamaAsrUpdateTime(View view) {
        BigAthkarIsSetting = true;
        if (!syncAsrOption){
        if (!janaza) {
            SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsAsr",
                    MODE_PRIVATE);
            // Stored as a string of minutes; "10" is used when no Asr ikama offset has been saved
            // yet.
            String timeIkma = prefs.getString("asr", "10");
            salatPitanjaIkama("asr", timeIkma);
        }
        }else{
            showTimePickerAsrFix();

        }
    }

    public void prayerAsrUpdateTime() {
        BigAthkarIsSetting = true;
        SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsAsrPrayer",
                MODE_PRIVATE);
        String timePrayer = prefs.getString("asrPrayer", "0");
        // prayerTimesCsv is indexed by position: 0 imsaak, 2 asr, 3 maghreb, 4 isha, 5 chourouk in
        // the calls here. It must be filled before these handlers run or get throws.
        String time_asr = prayerTimesCsv.get(2);

        salatPitanjaPrayer("asrPrayer", timePrayer, time_asr);
    }

    public void ikamaMaghrebUpdateTime(View view) {
        BigAthkarIsSetting = true;
        // The Maghreb sync test is the reverse of the Asr one: the picker opens when the option is
        // true.
        if (syncMaghrebOption){
            showTimePickerMaghrebFix();
        }else {

        SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsMaghreb",
                MODE_PRIVATE);
        String timeIkma = prefs.getString("maghreb", "10");
        Log.d("HGD1234", "timeIkma = " + timeIkma);
        salatPitanjaIkama("maghreb", timeIkma);
        }

    }

    public void prayerMaghrebUpdateTime() {
        BigAthkarIsSetting = true;
        SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsMaghrebPrayer",
                MODE_PRIVATE);
        String timePrayer = prefs.getString("maghrebPrayer", "0");
        String time_maghreb = prayerTimesCsv.get(3);

        salatPitanjaPrayer("maghrebPrayer", timePrayer, time_maghreb);
    }

    public void ikamaIshaUpdateTime(View view) {
        BigAthkarIsSetting = true;

        if (syncIshaOption){
            showTimePickerIshaFix();
        }else{
        SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsIsha",
                MODE_PRIVATE);

        // Isha defaults to a 15 minute ikama offset, unlike the 10 used for Asr and Maghreb.
        String timeIkma = prefs.getString("isha", "15");

        salatPitanjaIkama("isha", timeIkma);
        }
    }

    public void prayerIshaUpdateTime() {
        BigAthkarIsSetting = true;
        SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsIshaPrayer",
                MODE_PRIVATE);
        String timePrayer = prefs.getString("ishaPrayer", "0");
        String time_isha = prayerTimesCsv.get(4);

        salatPitanjaPrayer("ishaPrayer", timePrayer, time_isha);
    }

    public void chouroukUpdateTime() {
        BigAthkarIsSetting = true;
        SharedPreferences prefs = MainActivity.this.getSharedPreferences("MyPrefsChouroukTime",
                MODE_PRIVATE);
        String timeTime = prefs.getString("chouroukTime", "0");
        // While searchMasjid is set, chourouk and imsaak adjustments are skipped entirely.
        if (!searchMasjid) {
            // For Tunisia with calPrefCsvAffRel set, sunrise comes from index 1 of prayerTimes
            // instead of the CSV list.
            if (Objects.equals(setting.country, getString(R.string.tunisia)) && calPrefCsvAffRel) {
                String time_chourouk = prayerTimes.get(1);
                salatPitanjaPrayer("chouroukTime", timeTime, time_chourouk);
            } else {
                String time_chourouk = prayerTimesCsv.get(5);
                salatPitanjaPrayer("chouroukTime", timeTime, time_chourouk);
            }
        }
    }

    public void ImsaakUpdateTime() {
        BigAthkarIsSetting = true;
        if (!searchMasjid) {
            // The imsaak offset is handed on as text, the same form the stored prayer offsets use.
            String time_prayer = String.valueOf(imsaak_pref_time);
            String time_imsaak = prayerTimesCsv.get(0);
            salatPitanjaPrayer("imsaak_pref_time", time_prayer, time_imsaak);
        }
    }

    /**
     * Builds the imsaak time by taking imsaak_time minutes off the fajr time currently shown in
     * digital_sobh. It also changes the process-wide default TimeZone and Locale as a side effect.
     */
    private String calculateImsaakTime(int imsaak_time) {

        LocalTime time;
        String time_sobih_digital;
        TextView digitalTextView = findViewById(R.id.digital_sobh);
        time_sobih_digital = digitalTextView.getText().toString();

        // Tunisia and Algeria share the else branch and both get the Africa/Tunis zone. A country
        // matching none of the inner cases leaves the default zone and locale untouched.
        if (!Objects.equals(setting.country, getString(R.string.tunisia)) && !Objects.equals(setting.country, getString(R.string.algerie))) {
            if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }
        } else {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        }
        // Whatever locale the branch above chose, the default ends up fr-TN; the following line
        // re-sets the default to itself and has no effect.
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());
        try {
            // The stored fajr text is parsed with TIME_FORMATTER and French symbols, then the
            // offset is subtracted; with a fajr of 05:10 and imsaak_time 10 the result is 05:00.
            // LocalTime wraps past midnight, so 00:05 minus 10 gives 23:55.
            time = LocalTime.parse(time_sobih_digital, TIME_FORMATTER.withLocale(Locale.FRENCH)).minusMinutes(imsaak_time);
            Log.d("imsaakTime", "fajrText = " + time_sobih_digital);
            Log.d("imsaakTime", "imsaak_time = " + time.format(TIME_FORMATTER.withLocale(Locale.FRENCH)));

            return time.format(TIME_FORMATTER.withLocale(Locale.FRENCH));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse or format failure lands here and the unchanged fajr text is returned, so the
        // caller always gets a displayable string, never null.
        return time_sobih_digital;
    }

    /**
     * Opens a 24-hour picker seeded from preferenceSobihValue and writes the choice to sobih_key
     * in the default shared preferences. The zone and locale block repeats the one in
     * calculateImsaakTime; each picker method sets the same process-wide defaults before parsing.
     */
    public void showTimePickerSobihFix() {
        BigAthkarIsSetting=true;
        if (!Objects.equals(setting.country, getString(R.string.tunisia)) && !Objects.equals(setting.country, getString(R.string.algerie))) {
            if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }
        } else {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        }
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        try {
            // On a ParseException the calendar keeps the current time, so the picker opens at now
            // rather than at the stored value. A null preference value would throw from parse
            // instead of being caught here.
            calendar.setTime(sdf.parse(preferenceSobihValue));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // HOUR_OF_DAY gives 0–23 to match the 24-hour picker created below with is24HourView true.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // The chosen time is stored as zero-padded HH:mm, for example 5 and 7 become 05:07,
            // the same shape the SimpleDateFormat above reads back.
            editor.putString("sobih_key", String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
            editor.apply();
        }, hour, minute,true);

        dialog.setTitle(getString(R.string.sobh_pref_fixed));
        // Replacing the positive button means the time-set callback fires only through the
        // forwarded onClick; isFirstTimeOnline is raised first so the new fixed time is picked up
        // on the next refresh.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Dialog_ok), (dialog2, which) -> {
            isFirstTimeOnline = true;
            dialog.onClick(dialog2, which);
        });


        // Passing the dialog itself as the listener keeps the default cancel handling of
        // TimePickerDialog.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), dialog);
        // getWindow can be null before the dialog is attached, so the transparent background is
        // applied only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    /**
     * Same flow as the Sobih picker, for dhohr_key and preferenceDhohrValue.
     */
    public void showTimePickerDhohrFix() {
        BigAthkarIsSetting=true;
        if (!Objects.equals(setting.country, getString(R.string.tunisia)) && !Objects.equals(setting.country, getString(R.string.algerie))) {
            if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }
        } else {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        }
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        try {
            calendar.setTime(sdf.parse(preferenceDhohrValue));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {
            Log.d("HGE", hourOfDay + ":" + minute1);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("dhohr_key", String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
            editor.apply();
        }, hour, minute,true);


        dialog.setTitle(getString(R.string.dhor_pref_fixed));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Dialog_ok), (dialog2, which) -> {
            isFirstTimeOnline = true;
            dialog.onClick(dialog2, which);
        });


        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    /**
     * Same flow as the Sobih picker, for asr_key and preferenceAsrValue; reached from
     * ikamaAsrUpdateTime when Asr sync is on.
     */
    public void showTimePickerAsrFix() {
        BigAthkarIsSetting=true;
        if (!Objects.equals(setting.country, getString(R.string.tunisia)) && !Objects.equals(setting.country, getString(R.string.algerie))) {
            if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }
        } else {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        }
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        try {
            calendar.setTime(sdf.parse(preferenceAsrValue));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {
            Log.d("HGE", hourOfDay + ":" + minute1);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("asr_key", String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
            editor.apply();
        }, hour, minute,true);
        dialog.setTitle(getString(R.string.asr_pref_fixed));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Dialog_ok), (dialog2, which) -> {
            isFirstTimeOnline = true;
            dialog.onClick(dialog2, which);
        });


        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    /**
     * Same flow as the Sobih picker, for maghreb_key and preferenceMaghrebValue.
     */
    public void showTimePickerMaghrebFix() {
        BigAthkarIsSetting=true;
        if (!Objects.equals(setting.country, getString(R.string.tunisia)) && !Objects.equals(setting.country, getString(R.string.algerie))) {
            if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }
        } else {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        }
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        try {
            calendar.setTime(sdf.parse(preferenceMaghrebValue));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {
            Log.d("HGE", hourOfDay + ":" + minute1);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("maghreb_key", String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
            editor.apply();
        }, hour, minute,true);
        dialog.setTitle(getString(R.string.maghreb_pref_fixed));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Dialog_ok), (dialog2, which) -> {
            isFirstTimeOnline = true;
            dialog.onClick(dialog2, which);
        });


        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    /**
     * Same flow as the Sobih picker, for isha_key and preferenceIshaValue.
     */
    public void showTimePickerIshaFix() {
        BigAthkarIsSetting=true;
        if (!Objects.equals(setting.country, getString(R.string.tunisia)) && !Objects.equals(setting.country, getString(R.string.algerie))) {
            if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time)) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
                TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }
        } else {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        }
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        try {
            calendar.setTime(sdf.parse(preferenceIshaValue));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {
            Log.d("HGE", hourOfDay + ":" + minute1);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("isha_key", String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
            editor.apply();
        }, hour, minute,true);

        dialog.setTitle(getString(R.string.isha_pref_fixed));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Dialog_ok), (dialog2, which) -> {
            isFirstTimeOnline = true;
            dialog.onClick(dialog2, which);
        });


        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    /**
     * Recursively sets the text color of every TextView under group. A null group or a color of 0
     * does nothing, so fully transparent black can't be applied this way.
     */
    private void setAppFontColorr(ViewGroup group, int color) {
        if (null == group || color == 0) {
            return;
        }
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ViewGroup) {
                // Nested layouts are walked depth first; views that are neither TextView nor
                // ViewGroup are left alone.
                setAppFontColorr((ViewGroup) child, color);
            }
        }
    }
}
