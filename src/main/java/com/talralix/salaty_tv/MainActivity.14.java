package com.talralix.salaty_tv;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.talralix.salaty_tv.utils.MosqueGetID;
import j$.util.Objects;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @noinspection IfCanBeSwitch
 */
public class MainActivity extends AppCompatActivity
        implements
        NavigationView.OnNavigationItemSelectedListener,
        MosqueGetID.MosqueGetIDListener,
        TimeService.TimeListener{

    public static boolean athan_sound = false;

    public static int colorActive;
    public static String aidTime;

    public static Boolean janaza = MY_PREFS_SEARCH_MASJID;
    public static Boolean imsaakOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean aidOption = MY_PREFS_SEARCH_MASJID;
    public static Boolean daylight_saving_time = MY_PREFS_SEARCH_MASJID;

    public static Boolean Joumou3IsNotActive;

    public static Boolean syncJumuaDhohrOption, syncJumuaAsrOption;

    public static Boolean weatherOption;

    public static boolean friday;

    public static Boolean BigAthkarIsSetting;
    public static int color_2;
    public static boolean isFirstTimeOnline;
    public static boolean isFirstTimeMarquee;
    int clicked;


    public Calendar cal;


    public String chouroukTime, imsaakTime;





    public static String monthFull;









    public static Boolean online_pref, time12, calPrefCsvMeteo, calPrefCsvAffRel, calPrefTable;







    public void masjidNamee() {



        // Set an EditText view to get user input
        final EditText input = new EditText(this);
        final TextView masjid_name = findViewById(R.id.masjid_name);
        // This file name must match the one used in the OK handler, spelling included, or the
        // saved name will not be read back.
        SharedPreferences preferences = getSharedPreferences("اسم المسحد و المدينة", MODE_PRIVATE);
        String masjid = preferences.getString("masjid", "اسم المسجد و المدينة");
        input.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setText(masjid);
        final NavigationView nav = findViewById(R.id.nav_view);

        new AlertDialog.Builder(this).setTitle("تعديل اسم المسجد و المدينة").setMessage("أدخل هنا من فضلك اسم المسجد و المدينة:").setIcon(R.mipmap.ic_salaty_round).setView(input).setPositiveButton(R.string.Dialog_ok, (dialog, whichButton) -> {
            String ksmBaladK = input.getText().toString(); // getText of what you have done
            masjid_name.setText(ksmBaladK);
            // isFirstTimeOnline = true makes the next update pass redraw with the new name.
            isFirstTimeOnline = true;
            SharedPreferences.Editor editor = getSharedPreferences("اسم المسحد و المدينة", MODE_PRIVATE).edit();
            editor.putString("masjid", ksmBaladK);
            editor.apply();
            nav.getMenu().findItem(R.id.masjid_name).setTitle(ksmBaladK);

        }).create().show();

    }









    public void iSjanaza(View v)
    {
        if(athan_sound)
        {
            return;
        }
        SharedPreferences prefs = getSharedPreferences( "MyPrefsjanaza", MODE_PRIVATE);

        // Toggles the stored value, not the in-memory field, so a janaza out of step with prefs is
        // overwritten. Ignored entirely while the athan sound is playing.
        janaza = !prefs.getBoolean("janaza", false);

        prefs.edit().putBoolean("janaza", janaza).apply();
        // Clearing isFirstTimeMarquee has the effect that the next update pass treats the marquee
        // as needing a rebuild with the new janaza state.
        isFirstTimeMarquee = false;

    }




    public void showFadingText(TextView textView) {
        // Fade in over 1 s, then wait 2 s and fade out over 3 s, so one full cycle takes 6 s.
        textView.animate().alpha(1f) // fade in, then fade out
                .setDuration(1000)
                .setStartDelay(0)
                .withEndAction(() -> textView.animate()
                        .alpha(0f)
                        .setDuration(3000)
                        .setStartDelay(2000));


    }




    public String hexColorActive;


    public void pickColor(View view) {






        BigAthkarIsSetting = true;


        // If the country matches none of these, color_2 keeps its previous value, or 0 if never
        // set, and that becomes the default color below.
        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.oman)) || Objects.equals(setting.country, getString(R.string.egypte))) {
            color_2 = getResources().getColor(R.color.active_layout_tn);
        } else if (Objects.equals(setting.country, getString(R.string.algerie))) {
            color_2 = getResources().getColor(R.color.active_layout_dz);
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            color_2 = getResources().getColor(R.color.active_layout_qa);
        } else if (Objects.equals(setting.country, getString(R.string.saudi))) {
            color_2 = getResources().getColor(R.color.active_layout_sa);
        }






        // The preference file is named "#B3FF0017"; the same name must be used when reading and
        // when writing, as in the positive button below.
        SharedPreferences prefsColor = getSharedPreferences("#B3FF0017", MODE_PRIVATE);
        colorActive = prefsColor.getInt("color", color_2);


        Drawable layoutActive = AppCompatResources.getDrawable(this, R.drawable.layout_bg_active);
        Drawable layoutActiveCenterData = AppCompatResources.getDrawable(this, R.drawable.layout_bg_active_centerdata);
        Drawable layoutActiveJoumoua = AppCompatResources.getDrawable(this, R.drawable.layout_bg_active_jomou3a);


        // Masks off alpha so the log shows RGB only, e.g. 0xB3FF0017 gives "#FF0017".
        hexColorActive = String.format("#%06X", (0xFFFFFF & colorActive));
        Log.d("color", "colorActivePicker show integer =" + colorActive);
        Log.d("color", "colorActivePicker in hexColor =" + hexColorActive);


        ColorPickerDialogBuilder.with(this)

                .setTitle(getString(R.string.pick_color))

                .initialColor(colorActive)

                .showLightnessSlider(true)

                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)

                .density(12)

                .showAlphaSlider(true)

                .alphaSliderOnly()

                .setOnColorSelectedListener(selectedColor -> {

                })

                .setPositiveButton("حفظ", (dialog, selectedColor, allColors) -> {

                    layoutActiveCenterData.setTint(selectedColor);
                    // Alpha 70 of 255 (about 27%) is set after the tint, so the tint's own alpha
                    // from the picker is overridden on all three drawables.
                    layoutActiveCenterData.setAlpha(70);
                    layoutActiveJoumoua.setTint(selectedColor);
                    layoutActiveJoumoua.setAlpha(70);
                    layoutActive.setTint(selectedColor);
                    layoutActive.setAlpha(70);
                    SharedPreferences.Editor editor2 = getSharedPreferences("#B3FF0017", MODE_PRIVATE).edit();
                    editor2.putInt("color", selectedColor);
                    editor2.apply();
                    // Cleared only on save or cancel; dismissing the dialog any other way leaves
                    // BigAthkarIsSetting true.
                    BigAthkarIsSetting = false;
                    Log.d("color", "color selected Picker =" + selectedColor);
                    Log.d("color", "onColorSelected: 0x =" + Integer.toHexString(selectedColor));
                    Log.d("color", "get Alpha =" + layoutActive.getAlpha());
                    isFirstTimeOnline = true;






                })


                .setNegativeButton("إلغاء", (dialog, which) -> {
                    BigAthkarIsSetting = false;
                })

                .build()

                .show();

    }






























    public void FejerSobih(View V) {
        SharedPreferences prefs = getSharedPreferences("الصبح", MODE_PRIVATE);
        TextView T1 = findViewById(R.id.salat_sobh);

        // Toggles by comparing the displayed label, so any other text, such as a label that was
        // never set, falls to the else branch and becomes the sobh name.
        if(T1.getText().equals(getResources().getString(R.string.sobh_name))) {
            T1.setText(getResources().getString(R.string.fajer_name));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("sobih_name", getResources().getString(R.string.fajer_name));
            editor.apply();
        }else {
            T1.setText(getResources().getString(R.string.sobh_name));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("sobih_name", getResources().getString(R.string.sobh_name));
            editor.apply();
        }
        Toast.makeText(this, getString(R.string.Dialog_submit_confirm), Toast.LENGTH_SHORT).show();
    }







    // imsak option clicked
    public void ImsaakActivate(View v)
    {
        SharedPreferences sharedPreferencesImsak2 = PreferenceManager.getDefaultSharedPreferences(this);


        imsaakOption = sharedPreferencesImsak2.getBoolean("imsaak_pref", false);
        aidOption = sharedPreferencesImsak2.getBoolean("aid-pref", false);
        // Read for its side effect on the static fields only; imsaakOption, aidOption and aidTime
        // are not used again in this method.
        aidTime = sharedPreferencesImsak2.getString("salatAid_key", "05:45");

        TextView basmala, prayer_time2, prayer_time3;
        basmala = findViewById(R.id.chourouk_title);
        prayer_time2 = findViewById(R.id.chourouk_time);
        prayer_time3 = findViewById(R.id.chourouk_ampm);
         // Cycles clicked through 1 and 2 so each tap alternates imsak and sunrise; a third tap
         // wraps back to 1. The counter is per activity instance and starts at 0, so it ignores
         // the stored imsaak_pref and the first tap always selects imsak.
         clicked++; if(clicked <= 2){} else{clicked = 1;}
        // Both branches are skipped while Joumou3IsNotActive is true, but clicked still advances,
        // so the next allowed tap may land on either state. A null Joumou3IsNotActive throws on
        // unboxing here.
        if (clicked == 1 && !Joumou3IsNotActive) {

            SharedPreferences prayerPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor1 = prayerPrefs.edit();
            editor1.putBoolean("imsaak_pref", true);
            editor1.putBoolean("aid-pref", false);
            editor1.apply();
            basmala.setText(R.string.Imsaak_Title);
            if (prayer_time3.getVisibility() ==(View.VISIBLE)){
                prayer_time3.setText(R.string.ampm_afternoon);
            }
            prayer_time2.setText(imsaakTime);
            Toast.makeText(MainActivity.this,"تم تفعيل الإمساك و تعطيل الشروق", Toast.LENGTH_SHORT).show();
        }
        if (clicked == 2 && !Joumou3IsNotActive) {

            SharedPreferences prayerPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor1 = prayerPrefs.edit();
            editor1.putBoolean("imsaak_pref", false);
            editor1.putBoolean("aid-pref", false);
            editor1.apply();
            basmala.setText(getResources().getString(R.string.Chourouk_Title));
            if (prayer_time3.getVisibility() == (View.VISIBLE)){
                prayer_time3.setText(R.string.ampm_morning);
            }
            prayer_time2.setText(chouroukTime);
            Toast.makeText(MainActivity.this,"تم تعطيل الإمساك و تفعيل الشروق", Toast.LENGTH_SHORT).show();
        }


    }


    public void weatherOnlineOption(View v) {
        SharedPreferences sharedPreferencesWeather = PreferenceManager.getDefaultSharedPreferences(this);
        // Acts only when both weather and online are on; it then turns both off. A null in either
        // Boolean throws.
        if (weatherOption && online_pref){
            findViewById(R.id.frontLine).setVisibility(View.GONE);
            // Two separate apply() calls, each on its own editor; the two writes are not committed
            // together.
            sharedPreferencesWeather.edit().putBoolean("weather_pref", false).apply();
            sharedPreferencesWeather.edit().putBoolean("online_pref", false).apply();
            Toast.makeText(this, getString(R.string.weather_Online_Pref), Toast.LENGTH_SHORT).show();
        }
    }



    public void timePickerMateriel(View v) {

        // Editing the Jumua time is blocked while Jumua is disabled or synced to Dhuhr or Asr. Any
        // of these three Boolean fields being null throws here.
        if(Joumou3IsNotActive || syncJumuaDhohrOption || syncJumuaAsrOption) return;

        // BigAthkarIsSetting stays true after this method, because neither picker listener resets
        // it and nothing here does so on cancel.
        BigAthkarIsSetting = true;

        if (Objects.equals(setting.country, getString(R.string.tunisia)) || Objects.equals(setting.country, getString(R.string.algerie))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
            Locale.setDefault(new Locale("ar", "OM"));
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
            Locale.setDefault(new Locale("ar", "QA"));
        } else if (Objects.equals(setting.country, getString(R.string.saudi))  || Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
            Locale.setDefault(new Locale("ar", "SA"));
        }  else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
            Locale.setDefault(new Locale("ar", "EG"));
        }
        // Whatever locale the branches chose is replaced by fr_TN here; the time zone set above is
        // kept. Re-setting Locale.getDefault() on the next line changes nothing.
        Locale.setDefault(new Locale("fr", "TN"));
        Locale.setDefault(Locale.getDefault());
        // Parsing with "HH:mm" in the default zone and reading HOUR_OF_DAY in the same zone
        // returns the shown text, e.g. "13:05" gives hour 13, minute 5. If parsing fails, c1 keeps
        // the current time and the picker opens on now.
        SimpleDateFormat correctsdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        correctsdf.setTimeZone(TimeZone.getDefault());
        Calendar c1 = Calendar.getInstance(TimeZone.getDefault());
        TextView prayer_time = findViewById(R.id.joumou3a_time);

        try {
            c1.setTime(correctsdf.parse(prayer_time.getText().toString())); // String to Date
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // is24HourFormat is never used; the picker is always 24-hour through TimeFormat.CLOCK_24H.
        boolean is24HourFormat = time12;

        MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(c1.get(Calendar.HOUR_OF_DAY))
                .setMinute(c1.get(Calendar.MINUTE))
                .setPositiveButtonText(getString(R.string.Dialog_ok))
                .setNegativeButtonText(getString(R.string.Dialog_cancel))
                .setTitleText(getString(R.string.joumouaUpdateTime))
                .setTheme(R.style.ThemeOverlay_App_TimePicker)
                .build();

        timePicker.show(getSupportFragmentManager(), "time");

        timePicker.addOnPositiveButtonClickListener(v1 -> {
            SharedPreferences prefs = getSharedPreferences( "MyPrefsJoumou3a", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The hour is not zero-padded but the minute is, so 9:05 is stored as "9:05" while
            // 13:07 is stored as "13:07".
            editor.putString("joumou3a", timePicker.getHour() + ":" + String.format(Locale.FRANCE, "%02d", timePicker.getMinute()));
            editor.apply();

            isFirstTimeOnline =  true;

                });

    }


    public void showDatePickerMateriel(View view) {

        BigAthkarIsSetting = true;

        // Bounds the picker to the current calendar year, 1 January 00:00 through 31 December
        // 23:59:59 in the default zone. The validator uses the same start, so all dates from 1
        // January onward remain selectable.
        Calendar decemberCalendar = Calendar.getInstance();
        int getDecember = decemberCalendar.get(Calendar.YEAR);
        Calendar startOfYear = Calendar.getInstance();
        startOfYear.clear();
        startOfYear.set(Calendar.YEAR, getDecember);
        startOfYear.set(Calendar.MONTH, 0);
        startOfYear.set(Calendar.DAY_OF_MONTH, 1);


        Calendar endOfYear = Calendar.getInstance();
        endOfYear.clear();
        endOfYear.set(Calendar.YEAR, getDecember);
        endOfYear.set(Calendar.MONTH, 11);
        endOfYear.set(Calendar.DAY_OF_MONTH, 31);
        endOfYear.set(Calendar.HOUR_OF_DAY, 23);
        endOfYear.set(Calendar.MINUTE, 59);
        endOfYear.set(Calendar.SECOND, 59);


        CalendarConstraints.Builder constraintsBuilderRange = new CalendarConstraints.Builder()
                .setStart(startOfYear.getTimeInMillis())
                .setEnd(endOfYear.getTimeInMillis())
                .setValidator(DateValidatorPointForward.from(startOfYear.getTimeInMillis()));


        // Create the Date Picker
        MaterialDatePicker.Builder<Long> dmaterialDateBuilder1 = MaterialDatePicker.Builder.datePicker();
        MaterialDatePicker<Long> picker = dmaterialDateBuilder1
                .setTitleText(getString(R.string.calenderdateTime_picker))
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setPositiveButtonText(getString(R.string.Dialog_ok))
                .setNegativeButtonText(getString(R.string.Dialog_cancel))
                .setCalendarConstraints(constraintsBuilderRange.build())
                .build();

        picker.show(getSupportFragmentManager(), "date");

        picker.addOnPositiveButtonClickListener(selection -> {
            // The picker returns UTC-midnight milliseconds. In a zone west of UTC, cal lands on
            // the previous local day.
            cal.setTimeInMillis(selection);
            // gettime() runs before the CSV loaders, which read monthFull afterwards.
            gettime();


            if(calPrefTable) {
                // get Calendar and Table String TABLE
                try {
                    Log.d("gettime", "monthFull = " + monthFull);
                    getPrayerTimesCSVTABLE(monthFull);

                } catch (IOException e) {
                    // A failed CSV read throws out of the click listener and crashes the activity.
                    throw new RuntimeException(e);
                }
            }

            if(calPrefCsvAffRel) {
                // get Calendar and Table String CSVRel
                try {
                    Log.d("gettime", "monthFull = " + monthFull);
                    getPrayerTimesCSVAffRel(monthFull);

                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            // The METEO table is loaded only for Tunisia, and only when calPrefCsvMeteo is set.
            // Without braces, the if controls just the try.
            if(Objects.equals(setting.country, getString(R.string.tunisia))) {
                if(calPrefCsvMeteo)
                // get Calendar and Table String CSV METEO
                    try {
                        Log.d("gettime", "monthFull = " + monthFull);
                        getPrayerTimesCSVMETEO(monthFull);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
            }

        });
    }

    public void updateSobh(View v)
    {
        SharedPreferences prayerTimeSobh = getSharedPreferences("MyPrefsSobh", MODE_PRIVATE);
        // Falls back to "30" minutes when nothing is stored.
        salatPitanjaIkama("sobh", prayerTimeSobh.getString("sobh", "30"));
    }



    public void salatPitanjaIkama(String salat, String minutes) {
        Intent intent = new Intent(this, sliderIkama.class);
        // With CLEAR_TOP, an existing slider instance on the stack has the activities above it
        // closed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        bundle.putString("salat", salat);
        bundle.putString("minutes", minutes);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    public void salatPitanjaPrayer(String salat, String minutes, String prayer) {
        Intent intent = new Intent(this, sliderPrayer.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        bundle.putString("salat", salat);
        bundle.putString("minutes", minutes);
        bundle.putString("prayer", prayer);
        intent.putExtras(bundle);
        startActivity(intent);

    }






    public void jumuaImsakUpdateTime(View v) {
        TextView chouroukTextView = findViewById(R.id.chourouk_title);
        TextView chouroukTimeTextView = findViewById(R.id.chourouk_time);
        LinearLayout JumoueaDhorLayout = findViewById(R.id.layout_joumou3a);
        LinearLayout DhorLayout = findViewById(R.id.layout_dhor);

        SharedPreferences sharedPreferencesImsak2 = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editorImsak2 = sharedPreferencesImsak2.edit();


        // toggle the stored Jumua setting
        Joumou3IsNotActive = sharedPreferencesImsak2.getBoolean("joumou3a_pref", false);

        // The stored flag means "Jumua disabled". Reading false here means Jumua is active, and
        // this branch disables it.
        if (!Joumou3IsNotActive) {
            JumoueaDhorLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent)); // set background transparent
            chouroukTextView.setText( R.string.Chourouk_Title); // set Text Box to chourouk
            chouroukTimeTextView.setText(chouroukTime); // Text of CHOUROUK

            editorImsak2.putBoolean("joumou3a_pref", true);
            editorImsak2.apply();
            Toast.makeText(MainActivity.this,"تم تعطيل الجمعة", Toast.LENGTH_SHORT).show();
                 } else {
            if (friday){
                // Re-enabling Jumua restores the Dhuhr background only on Friday; the Jumua layout
                // and the sunrise row are left unchanged.
                DhorLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg, null));
            }
            editorImsak2.putBoolean("joumou3a_pref", false);
            editorImsak2.apply();
            Toast.makeText(MainActivity.this,"تم تفعيل الجمعة", Toast.LENGTH_SHORT).show();
        }

        isFirstTimeOnline =  true;
    }

}
