package com.talralix.salaty_tv;
import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.MosqueGetID;
import j$.util.DesugarTimeZone;
import j$.util.Objects;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Main screen. It receives clock ticks from TimeService and the mosque ID from MosqueGetID, and it
 * hosts one time-picker dialog per prayer. Every picker edits the shared prayerTimesCsv row and
 * rewrites the month file.
 */
@SuppressLint("all")
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {

    public static Boolean FixAthanDhohrOption;
    public static boolean isFirstTimeOnline;
    public static String time24NS;
    public static String time12NS;
    public static String time;

    public static Boolean daylight_saving_time = MY_PREFS_SEARCH_MASJID;
    public static Boolean BigAthkarIsSetting;
    public static SpannableString spannableString, spannableStringTimeSeconds;
    public static Boolean time12; // time 12h or 24h
    private TextView currentTimeTextView;
    public static String amPmIndicatorrFull;
    public static String amPmIndicatorr;
    public static String monthFull;
    public static ArrayList<String> prayerTimesCsv;

    public String idMasjid;

    @Override
    public void onTimeUpdated(String currentTime) {// Update the UI with the current time

    // currentTime must be an ISO local time such as "14:05:09". Any other form makes parse throw.
    LocalTime t = LocalTime.parse(currentTime);


        // This selects the default time zone and locale by country. Egypt uses the Riyadh zone
        // when daylight_saving_time is false and the Cairo zone when it is true. For a country not
        // listed, the defaults stay as they were.
        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))) {
        TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Tunis"));
        Locale.setDefault(new Locale("fr", "TN"));
    } else if (Objects.equals(setting.country, getString(R.string.oman))) {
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

    // This runs after the country branch, so it overrides the locale that branch set. Every
    // formatter below is therefore built with fr_TN. Only the time-zone change from the branch
    // stays in effect.
    Locale.setDefault(new Locale("fr", "TN"));

    DateTimeFormatter timeFormatt_ = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.getDefault());
    DateTimeFormatter timeFormatt_1 = DateTimeFormatter.ofPattern("hh:mm:ss", Locale.getDefault());
    @SuppressLint("SimpleDateFormat") DateTimeFormatter timeFormatt_2 = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.getDefault());
    @SuppressLint("SimpleDateFormat") DateTimeFormatter timeFormatt_3 = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault());
    @SuppressLint("SimpleDateFormat") DateTimeFormatter timeFormatt_4 = DateTimeFormatter.ofPattern("hh:mm", Locale.getDefault());
    DateTimeFormatter timeFormatt_5 = DateTimeFormatter.ofPattern("ss", Locale.getDefault());


    ZonedDateTime now = ZonedDateTime.now();


    String time_hh24_sec = t.format(timeFormatt_2);
    time12NS = t.format(timeFormatt_4);
    time24NS = t.format(timeFormatt_3);

    String time_sec = t.format(timeFormatt_5);

    String timeAMPM = (t.format(timeFormatt_));

    // This relies on the "a" pattern putting the AM/PM marker after a single space, so index 1 is
    // the marker and index 0 is "hh:mm:ss". If the marker text is neither AM nor PM, neither
    // branch runs and the indicator fields keep their previous values.
    String[] amPmSplit = timeAMPM.split(" ");

    String hh = ((amPmSplit[0]).split(":")[0]);

    String amPm = ((amPmSplit[1]));


        if (time12)

    {

        TextView currentTimeTextView_ampm = findViewById(R.id.current_time_ampm);
        // This maps the 12-hour clock to day periods. 12 AM (00:xx) is night and 1 to 11 AM is
        // morning. 12 PM is afternoon, 1 to 6 PM is afternoon, and 7 to 11 PM is night. For
        // example, 19:05 becomes "07" and PM, so it shows night.
        if (amPm.equalsIgnoreCase("AM")) {
            if (Integer.parseInt(hh) == 12) {
                currentTimeTextView_ampm.setText(R.string.ampm_night_full);
                amPmIndicatorr = getString(R.string.ampm_night);
                amPmIndicatorrFull = getString(R.string.ampm_night_full);
            } else {
                currentTimeTextView_ampm.setText(R.string.ampm_morning_full);
                amPmIndicatorr = getString(R.string.ampm_morning);
                amPmIndicatorrFull = getString(R.string.ampm_morning_full);
            }
        } else if (amPm.equalsIgnoreCase("PM")) {
            if (Integer.parseInt(hh) == 12) {
                currentTimeTextView_ampm.setText(R.string.ampm_afternoon_full);
                amPmIndicatorr = getString(R.string.ampm_afternoon);
                amPmIndicatorrFull = getString(R.string.ampm_afternoon_full);
            } else if (Integer.parseInt(hh) >= 7) {
                currentTimeTextView_ampm.setText(R.string.ampm_night_full);
                amPmIndicatorr = getString(R.string.ampm_night);
                amPmIndicatorrFull = getString(R.string.ampm_night_full);
            } else {
                currentTimeTextView_ampm.setText(R.string.ampm_afternoon_full);
                amPmIndicatorr = getString(R.string.ampm_afternoon);
                amPmIndicatorrFull = getString(R.string.ampm_afternoon_full);
            }
        }

        // Seconds & 12H
        TextView TimeSecond = findViewById(R.id.time_seconds);

        currentTimeTextView.setText(time12NS);

        spannableStringTimeSeconds = new SpannableString(time_sec);

        int alpha = adjustAlpha(Color.WHITE, 0.7f); //SETUP ALPHA OF COLOR
        // In 12-hour mode the seconds have their own view, so the whole two-digit string is
        // dimmed.
        spannableStringTimeSeconds.setSpan(new ForegroundColorSpan(alpha), 0, time_sec.length(), 0);

        TimeSecond.setText(spannableStringTimeSeconds);
        // The shared time field holds hours and minutes with no seconds: "hh:mm" in 12-hour mode
        // and "HH:mm" otherwise.
        MainActivity.time = time12NS;
    }
         else {
        spannableString = new SpannableString(time_hh24_sec);
        // Set alpha for the seconds part
        int appearance = adjustAlpha(Color.WHITE, 0.7f); //SETUP ALPHA OF COLOR
        // The span starts at index 5, so only ":ss" is dimmed. For "14:05:09", characters 5 to 7
        // are ":09".
        spannableString.setSpan(new ForegroundColorSpan(appearance), 5, time_hh24_sec.length(), 0);
        currentTimeTextView.setText((spannableString));
        MainActivity.time = time24NS;}
    }


    /***************************************************** ID MASJID ***************************************************************/


    @Override
    public void onMosqueGetIDComplete(String result) {
        // A null result or the literal "ID" is ignored. In that case idMasjid keeps its old value
        // and the label stays as it was.
        if (result != null && !"ID".equals(result)) {
            idMasjid = result;
            TextView masjidIDTxt = findViewById(R.id.masjidID);
            masjidIDTxt.setVisibility(View.VISIBLE);
            masjidIDTxt.setText(getString(R.string.masjid_id_format, result));
            Log.d("masjidID", "MosqueGetID_onMosqueGetIDComplete: " + result);
        }
    }

    @Override
    public void onMosqueGetIDError(Exception e) {
        // Failures are only logged, so the ID label stays hidden or shows its last value.
        Log.e("masjidID", "❌ Failed to load masjid ID", e);
    }


    /************************************** Sobh Time **********************************************************/

    public void showTimePickerAthanTimeSobh() {
// Set the default locale
        Locale.setDefault(new Locale("fr", "TN"));


        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeFormatterHourMinute = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar mCalendar = Calendar.getInstance();

        TextView AthanTimeSobh = findViewById(R.id.digital_sobh);
        try {
            // If the field text is not "HH:mm", the calendar keeps the current time, so the picker
            // opens at now instead of the stored time.
            mCalendar.setTime(timeFormatterHourMinute.parse(AthanTimeSobh.getText().toString()));
        } catch (ParseException e) {
            Log.e("TimeParseError", "Failed to parse AthanTimeSobh: " + AthanTimeSobh.getText(), e);
        }
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerAthanTimeSobh = new TimePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {
                    // This zero-pads to "HH:mm", the same form the parser above reads back the
                    // next time the picker opens.
                    AthanTimeSobh.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                    // Row layout of prayerTimesCsv: 0 Sobh, 1 Dhohr, 2 Aser, 3 Maghreb, 4 Isha, 5
                    // Chourouk. The list must already hold at least six entries.
                    prayerTimesCsv.set(0, AthanTimeSobh.getText().toString());
                    try {
                        // This rewrites the file for the whole month from the current row. If
                        // writing fails, the change is only logged: the view and the in-memory
                        // list keep the new value, but the file does not.
                        getPrayerTimesCSVTABLEWRITE(monthFull);
                    } catch (IOException e) {
                        Log.e("PrayerTimesError", "Failed to write CSV for month: " + monthFull, e);
                    }
                }, hour, minute, true);

        timePickerAthanTimeSobh.setTitle(getString(R.string.athan_sobh));
        // The dialog is its own click listener, so OK delivers the picked time to the callback and
        // Cancel just dismisses.
        timePickerAthanTimeSobh.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Dialog_ok), timePickerAthanTimeSobh);
        timePickerAthanTimeSobh.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), timePickerAthanTimeSobh);

        // The background is made transparent so only the Holo dialog body shows. requireNonNull
        // throws if the dialog has no window yet.
        Objects.requireNonNull(timePickerAthanTimeSobh.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        timePickerAthanTimeSobh.show();
    }




    /**************************************  Chourouk Time **********************************************************/

    public void showTimePickerChouroukTime() {
// Set the default locale
        Locale.setDefault(new Locale("fr", "TN"));


        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeFormatterHourMinute = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar mCalendar = Calendar.getInstance();

        TextView ChouroukTime = findViewById(R.id.chourouk_time);
        try {
            mCalendar.setTime(timeFormatterHourMinute.parse(ChouroukTime.getText().toString()));
        } catch (ParseException e) {
            Log.e("TimeParseError", "Failed to parse ChouroukTime: " + ChouroukTime.getText(), e);
        }
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerAthanTimeChourouk = new TimePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {
                    ChouroukTime.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                    // Chourouk is stored at index 5, after the five athan times.
                    prayerTimesCsv.set(5, ChouroukTime.getText().toString());
                    try {
                        getPrayerTimesCSVTABLEWRITE(monthFull);
                    } catch (IOException e) {
                        Log.e("PrayerTimesError", "Failed to write CSV for month: " + monthFull, e);
                    }
                }, hour, minute, true);

        timePickerAthanTimeChourouk.setTitle(getString(R.string.chourouk_time));
        timePickerAthanTimeChourouk.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Dialog_ok), timePickerAthanTimeChourouk);
        timePickerAthanTimeChourouk.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), timePickerAthanTimeChourouk);

        Objects.requireNonNull(timePickerAthanTimeChourouk.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        timePickerAthanTimeChourouk.show();
    }




    /*************************************** Dohr Time*****************************************************************/

    public void showTimePickerAthanTimeDhohr() {
        // Opening the Dhohr picker marks the athkar settings flag as true.
        BigAthkarIsSetting = true;
// Set the default time zone and locale by country


        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))) {
            TimeZone.setDefault(DesugarTimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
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

        Locale.setDefault(new Locale("fr", "TN"));


        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeFormatterHourMinute = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar mCalendar = Calendar.getInstance();

        TextView AthanTimeDhohr = findViewById(R.id.digital_dhohr);
        try {
            mCalendar.setTime(timeFormatterHourMinute.parse(AthanTimeDhohr.getText().toString()));
        } catch (ParseException e) {
            Log.e("TimeParseError", "Failed to parse AthanTimeDhohr: " + AthanTimeDhohr.getText(), e);
        }
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerAthanTimeDhohr = new TimePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {

                    AthanTimeDhohr.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                    // With the fixed-Dhohr option on, the chosen time goes only to the
                    // MyPrefsDhohr preference, and the method returns before the CSV row or file
                    // is touched. It also raises isFirstTimeOnline for whoever reads it next.
                    if (FixAthanDhohrOption) {


                        SharedPreferences sharedPref = getSharedPreferences("MyPrefsDhohr", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("dhorAthan_key", String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                        editor.apply();
                        isFirstTimeOnline = true;

                        return;
                    }
                    // Reached only when the fixed-Dhohr option is off: the picked time goes into
                    // row index 1.
                    prayerTimesCsv.set(1, AthanTimeDhohr.getText().toString());
                    try {
                        getPrayerTimesCSVTABLEWRITE(monthFull);
                    } catch (IOException e) {
                        Log.e("PrayerTimesError", "Failed to write CSV for month: " + monthFull, e);
                    }
                }, hour, minute, true);

        timePickerAthanTimeDhohr.setTitle(getString(R.string.athan_dhohr));
        timePickerAthanTimeDhohr.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Dialog_ok), timePickerAthanTimeDhohr);
        timePickerAthanTimeDhohr.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), timePickerAthanTimeDhohr);

        Objects.requireNonNull(timePickerAthanTimeDhohr.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        timePickerAthanTimeDhohr.show();
    }




    /***************************************ASER Time *****************************************************************/

    public void showTimePickerAthanTimeAser() {

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm a");
        DateTimeFormatter formatter_2 = DateTimeFormatter.ofPattern("HH:mm");
// Set the default locale
        Locale.setDefault(new Locale("fr", "TN"));


        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeFormatterHourMinute = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar mCalendar = Calendar.getInstance();

        TextView AthanTimeAser = findViewById(R.id.digital_aser);

        try {
            mCalendar.setTime(timeFormatterHourMinute.parse(AthanTimeAser.getText().toString()));
        } catch (ParseException e) {
            Log.e("TimeParseError", "Failed to parse AthanTimeAser: " + AthanTimeAser.getText(), e);
        }
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerAthanTimeAser = new TimePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {
                    AthanTimeAser.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                    try {


                        if (time12 ) {


                            // In 12-hour mode the picked value is treated as an afternoon time and
                            // converted to 24 hours before it is stored. For example, a picked
                            // "03:45" is parsed as "03:45 PM" and stored as "15:45". In 24-hour
                            // mode the text is stored unchanged.
                            LocalTime datetime = LocalTime.parse(AthanTimeAser.getText().toString() + " PM", formatter);
                            String twentyFourHourTime = datetime.format(formatter_2);
                            prayerTimesCsv.set(2, twentyFourHourTime);

                        } else {
                            prayerTimesCsv.set(2, AthanTimeAser.getText().toString());

                        }
                        Log.d("CSVDateSearch", "AthanTimeAser: " + AthanTimeAser.getText().toString());
                        getPrayerTimesCSVTABLEWRITE(monthFull);
                    } catch (IOException e) {
                        Log.e("PrayerTimesError", "Failed to write CSV for month: " + monthFull, e);
                    }
                }, hour, minute, true);

        timePickerAthanTimeAser.setTitle(getString(R.string.athan_aser));
        timePickerAthanTimeAser.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Dialog_ok), timePickerAthanTimeAser);
        timePickerAthanTimeAser.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), timePickerAthanTimeAser);

        Objects.requireNonNull(timePickerAthanTimeAser.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        timePickerAthanTimeAser.show();
    }
    /************************************************* MAGHREB Time *************************************************************************/

    public void showTimePickerAthanTimeMaghreb() {

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm a");
        DateTimeFormatter formatter_2 = DateTimeFormatter.ofPattern("HH:mm");
// Set the default locale
        Locale.setDefault(new Locale("fr", "TN"));


        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeFormatterHourMinute = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar mCalendar = Calendar.getInstance();

        TextView AthanTimeMaghreb = findViewById(R.id.digital_maghreb);

        try {
            mCalendar.setTime(timeFormatterHourMinute.parse(AthanTimeMaghreb.getText().toString()));
        } catch (ParseException e) {
            Log.e("TimeParseError", "Failed to parse AthanTimeMaghreb: " + AthanTimeMaghreb.getText(), e);
        }
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerAthanTimeMaghreb = new TimePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {
                    AthanTimeMaghreb.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                    try {
                        if (time12 ) {


                            // This is the same afternoon conversion as Aser, stored at index 3.
                            // For example, "06:50" becomes "18:50".
                            LocalTime datetime = LocalTime.parse(AthanTimeMaghreb.getText().toString() + " PM", formatter);
                            String twentyFourHourTime = datetime.format(formatter_2);
                            prayerTimesCsv.set(3, twentyFourHourTime);

                        } else {
                            prayerTimesCsv.set(3, AthanTimeMaghreb.getText().toString());
                        }


                        getPrayerTimesCSVTABLEWRITE(monthFull);
                    } catch (IOException e) {
                        Log.e("PrayerTimesError", "Failed to write CSV for month: " + monthFull, e);
                    }
                }, hour, minute, true);

        timePickerAthanTimeMaghreb.setTitle(getString(R.string.athan_maghreb));
        timePickerAthanTimeMaghreb.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Dialog_ok), timePickerAthanTimeMaghreb);
        timePickerAthanTimeMaghreb.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), timePickerAthanTimeMaghreb);

        Objects.requireNonNull(timePickerAthanTimeMaghreb.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        timePickerAthanTimeMaghreb.show();
    }

    /***************************************************  ISHA Time ****************************************************************************/

    public void showTimePickerAthanTimeIsha() {

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm a");
        DateTimeFormatter formatter_2 = DateTimeFormatter.ofPattern("HH:mm");
// Set the default locale
        Locale.setDefault(new Locale("fr", "TN"));


        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat timeFormatterHourMinute = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar mCalendar = Calendar.getInstance();

        TextView AthanTimeIsha = findViewById(R.id.digital_isha);

        try {
            mCalendar.setTime(timeFormatterHourMinute.parse(AthanTimeIsha.getText().toString()));
        } catch (ParseException e) {
            Log.e("TimeParseError", "Failed to parse AthanTimeIsha: " + AthanTimeIsha.getText(), e);
        }
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerAthanTimeIsha = new TimePickerDialog(
                this,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {
                    AthanTimeIsha.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1));
                    try {
                        if (time12 ) {


                            // This is the same afternoon conversion as Aser, stored at index 4.
                            // For example, "08:10" becomes "20:10".
                            LocalTime datetime = LocalTime.parse(AthanTimeIsha.getText().toString() + " PM", formatter);
                            String twentyFourHourTime = datetime.format(formatter_2);
                            prayerTimesCsv.set(4, twentyFourHourTime);

                        } else {
                            prayerTimesCsv.set(4, AthanTimeIsha.getText().toString());

                        }


                        getPrayerTimesCSVTABLEWRITE(monthFull);
                    } catch (IOException e) {
                        Log.e("PrayerTimesError", "Failed to write CSV for month: " + monthFull, e);
                    }
                }, hour, minute, true);

        timePickerAthanTimeIsha.setTitle(getString(R.string.athan_isha));
        timePickerAthanTimeIsha.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Dialog_ok), timePickerAthanTimeIsha);
        timePickerAthanTimeIsha.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Dialog_cancel), timePickerAthanTimeIsha);

        Objects.requireNonNull(timePickerAthanTimeIsha.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        timePickerAthanTimeIsha.show();
    }

}
