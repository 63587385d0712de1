/*
 * Lets the user pick a number of minutes for one prayer with a slider and saves it. The caller
 * passes the prayer key and the current minutes as extras, and onCreate uses them to set the
 * title, the label and the starting slider position. Both slider listeners keep the label in step
 * with the rounded value. The OK button writes the rounded value to the store for that prayer key,
 * finishes, and sets MainActivity.isFirstTimeOnline.
 */
package com.talralix.salaty_tv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.slider.Slider;

import java.util.Objects;

import java.util.Locale;

public class sliderIkama extends AppCompatActivity {
    public String sliderMinutes;
    public String sliderTitle;
    public float value;

    /**
     * Starts the screen with no extras, so the title, label and slider keep their layout values.
     */
    public static void Launch(Context context) {
        Intent data = new Intent(context, sliderIkama.class);
        context.startActivity(data);
    }

    /**
     * Picks the slider theme by comparing setting.country with localized country names; Tunisia,
     * Oman and Egypt share one theme, and any other country keeps the theme declared for the
     * activity.
     */
    private void applyCountryTheme() {
        if (Objects.equals(setting.country, getString(R.string.tunisia)) ||
                Objects.equals(setting.country, getString(R.string.oman)) ||
                Objects.equals(setting.country, getString(R.string.egypte))) {
            setTheme(R.style.slidetn);
        } else if (Objects.equals(setting.country, getString(R.string.algerie))) {
            setTheme(R.style.slidedz);
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            setTheme(R.style.slideqa);
        } else if (Objects.equals(setting.country, getString(R.string.saudi))) {
            setTheme(R.style.slidesa);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the views are
        // inflated with the old theme.
        applyCountryTheme();
        super.onCreate(savedInstanceState);
        // Forces a right-to-left layout whatever the device language is.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        setContentView(R.layout.activity_slider_ikama);

        Button sliderOk = findViewById(R.id.sliderOk);
        TextView title = findViewById(R.id.materialTextViewSlider);
        TextView txslider = findViewById(R.id.materialSliderValue);
        Slider slider = findViewById(R.id.slider);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            sliderMinutes = extras.getString("minutes");
            sliderTitle = extras.getString("salat");
            // The minutes extra must be an integer string such as "15"; a missing or non-numeric
            // value makes parseInt throw.
            int minutes = Integer.parseInt(String.valueOf(sliderMinutes));
            // Values below 11 use the minutes string and values of 11 and above use the minute
            // one, so 10 gives R.string.minutes and 15 gives R.string.minute; both slider
            // listeners use the same cut.
            if (minutes < 11)
                txslider.setText(getString(R.string.minutes, sliderMinutes));
            else
                txslider.setText(getString(R.string.minute, sliderMinutes));
            // Material Slider rejects a value outside its range or off its step, so the extra must
            // fit the slider's layout settings.
            slider.setValue(Float.parseFloat(sliderMinutes));
            // The prayer key picks the title; an unknown key keeps the layout's title, and the OK
            // button then saves nothing for it.
            if (Objects.equals(extras.getString("salat"), "sobh")) {
                title.setText(R.string.sobihAfter);
            } else if (Objects.equals(extras.getString("salat"), "dhohr")) {
                title.setText(R.string.dhorAfter);
            } else if (Objects.equals(extras.getString("salat"), "dhohrAsr")) {
                title.setText(R.string.dhohrAsrAfter);
            } else if (Objects.equals(extras.getString("salat"), "asr")) {
                title.setText(R.string.asrAfter);
            } else if (Objects.equals(extras.getString("salat"), "maghreb")) {
                title.setText(R.string.maghrebAfter);
            } else if (Objects.equals(extras.getString("salat"), "isha")) {
                title.setText(R.string.ichaAfter);
            }
        }


        // The touch listener refreshes the label when a drag ends, and the change listener below
        // refreshes it on every value change after it is registered.
        slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                float value = slider.getValue();
                // %.0f rounds half up to a whole number, so 12.5 shows as 13; the fixed French
                // locale keeps plain ASCII digits whatever the default locale is.
                String formatted = String.format(Locale.FRANCE, "%.0f", value);
                if (value < 11)
                    txslider.setText(String.format(getString(R.string.minutes), formatted));
                else
                    txslider.setText(String.format(getString(R.string.minute), formatted));
                Log.d("HGD1234", "slider.getValue on trackStop = " + value);
            }
        });
        slider.addOnChangeListener((Slider rSlider, float value, boolean fromUser) -> {
            String formatted = String.format(Locale.FRANCE, "%.0f", value);
            if (value < 11)
                txslider.setText(String.format(getString(R.string.minutes), formatted));
            else
                txslider.setText(String.format(getString(R.string.minute), formatted));
            Log.d("HGD1234", "value on addOnChangeListener = " + value);
        });
        // Each branch saves and then calls finish, which does not return, so the log and the flag
        // below still run; when sliderTitle matches no branch, nothing is saved and the screen
        // stays open.
        sliderOk.setOnClickListener(v -> {
            // Each prayer is saved in its own preferences file under the prayer's name, stored as
            // a string. "dhohrAsr" is the exception: it goes to the default preferences as an int
            // under dhohr_asr_key_ikama.
            if (Objects.equals(sliderTitle, "sobh")) {
                // apply makes the value visible to readers of these preferences at once, but the
                // disk write may happen later.
                SharedPreferences prefsSobh = getSharedPreferences("MyPrefsSobh", MODE_PRIVATE);
                SharedPreferences.Editor editString = prefsSobh.edit();
                editString.putString("sobh", String.format(Locale.FRANCE, "%.0f", slider.getValue()));
                editString.apply();
                finish();
            } else if (Objects.equals(sliderTitle, "dhohr")) {
                SharedPreferences prefsDhohr = getSharedPreferences("MyPrefsDhohr", MODE_PRIVATE);
                SharedPreferences.Editor editString = prefsDhohr.edit();
                editString.putString("dhohr", String.format(Locale.FRANCE, "%.0f", slider.getValue()));
                editString.apply();
                finish();
            } else if (Objects.equals(sliderTitle, "dhohrAsr")) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = sharedPref.edit();
                // The rounded text is parsed back into an int, so a slider value of 20.4 is stored
                // as 20.
                editor.putInt("dhohr_asr_key_ikama", Integer.parseInt(String.format(Locale.FRANCE, "%.0f", slider.getValue())));
                editor.apply();
                finish();
            } else if (Objects.equals(sliderTitle, "asr")) {
                SharedPreferences prefsAsr = getSharedPreferences("MyPrefsAsr", MODE_PRIVATE);
                SharedPreferences.Editor editString = prefsAsr.edit();
                editString.putString("asr", String.format(Locale.FRANCE, "%.0f", slider.getValue()));
                editString.apply();
                finish();
            } else if (Objects.equals(sliderTitle, "maghreb")) {
                SharedPreferences prefsMaghreb = getSharedPreferences("MyPrefsMaghreb", MODE_PRIVATE);
                SharedPreferences.Editor editString = prefsMaghreb.edit();
                editString.putString("maghreb", String.format(Locale.FRANCE, "%.0f", slider.getValue()));
                editString.apply();
                finish();
            } else if (Objects.equals(sliderTitle, "isha")) {
                SharedPreferences prefsIsha = getSharedPreferences("MyPrefsIsha", MODE_PRIVATE);
                SharedPreferences.Editor editString = prefsIsha.edit();
                editString.putString("isha", String.format(Locale.FRANCE, "%.0f", slider.getValue()));
                editString.apply();
                finish();
            }
            Log.d("HGD1234", "slider.getValue on Click mouafik button " + String.format("%.0f", slider.getValue()));
            // This is set after every OK press, whether or not a value was saved.
            MainActivity.isFirstTimeOnline = true;
        });
    }

    @Override
    public void onBackPressed() {
        // Back leaves without saving, so the slider value is dropped.
        super.onBackPressed();
        finish();
    }
}
