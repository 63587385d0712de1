/*
 * Lets the user shift one prayer time, or the Imsaak time, by a number of minutes and stores that
 * offset. Extras from the starting intent give the prayer key, the current offset and the base
 * time. The key picks the mode: Imsaak uses 0 to 60 minutes subtracted from the base time, and
 * every other key uses -120 to +120 minutes added to it. The slider, the minus and plus buttons
 * and the labels stay in step through the slider's change listener, which each button step also
 * triggers by setting the slider value. Only the OK button writes the value to preferences, then
 * sets MainActivity.isFirstTimeOnline and closes; back closes without writing.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.slider.Slider;

import java.util.Locale;

import org.threeten.bp.LocalTime;

public class sliderPrayer extends AppCompatActivity {
    Button btnOk;
    Slider prayerSlider;
    Button btnMinus;
    Button btnPlus;

    /**
     * Raw extras: sliderMinutes must parse as an int, and sliderPrayerTime must be a time that
     * LocalTime.parse accepts, such as "05:30".
     */
    String sliderTitle;
    String sliderMinutes;
    String sliderPrayerTime;
    /**
     * Set only from the "salat" extra, so it stays false when the screen opens without extras and
     * the ±120 button bounds apply.
     */
    boolean isImsaakMode = false;

    /**
     * Starts the screen with no extras, so onCreate skips its setup block: no base time or title
     * is shown, and OK writes nothing because sliderTitle stays null.
     */
    public static void Launch(Context parent) {
        Intent Preference = new Intent(parent, sliderPrayer.class);
        parent.startActivity(Preference);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces right-to-left layout for this screen.
        this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        setContentView(R.layout.activity_slide_prayer);

        btnOk = findViewById(R.id.sliderOk);
        prayerSlider = findViewById(R.id.slider);
        TextView prayerTextView = findViewById(R.id.materialTextViewSlider);
        TextView minutesTextView = findViewById(R.id.materialSliderMinutes);
        TextView prayerTimeTextView = findViewById(R.id.prayerTimeTextView);
        TextView sliderMin = findViewById(R.id.materialSliderMin);
        TextView sliderMax = findViewById(R.id.materialSliderMax);
        btnMinus = findViewById(R.id.minusButton);
        btnPlus = findViewById(R.id.plusButton);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sliderTitle = bundle.getString("salat");
            sliderMinutes = bundle.getString("minutes");
            sliderPrayerTime = bundle.getString("prayer");

            // Check if Imsaak mode
            isImsaakMode = "imsaak_pref_time".equals(sliderTitle);
            Log.d("sliderPrayer", String.valueOf(isImsaakMode));
            // Setup slider based on mode
            if (isImsaakMode) {
                // For Imsaak: Slide backwards only for 0-60 min
                prayerSlider.setValueFrom(0);
                prayerSlider.setValueTo(60);
                sliderMin.setText("0");
                sliderMax.setText("60");
            } else {
                // For other prayers: ±2 hours
                prayerSlider.setValueFrom(-120);  // -120 minutes (2 hours before)
                prayerSlider.setValueTo(120);     // +120 minutes (2 hours after)
                sliderMin.setText("-120");
                sliderMax.setText("+120");
            }

            // Set initial value and adjust prayer time
            long minutesOffset = Integer.parseInt(sliderMinutes);
            prayerSlider.setValue((float) minutesOffset);
            updateMinutesText(minutesTextView, minutesOffset);

            // Calculate adjusted prayer time
            LocalTime originalTime = LocalTime.parse(sliderPrayerTime);
            // LocalTime arithmetic wraps past midnight, so "23:50" plus 20 shows "00:10" and no
            // date is involved.
            if (isImsaakMode) {
                prayerTimeTextView.setText(originalTime.minusMinutes(minutesOffset).toString());
            } else {
                prayerTimeTextView.setText(originalTime.plusMinutes(minutesOffset).toString());
            }

            setPrayerTitle(prayerTextView, sliderTitle);
        }

        prayerSlider.addOnChangeListener((slider, value, fromUser) -> {
            // The float value is cast to long, which drops any fraction toward zero.
            long minutes = (long) value;
            // Opened through Launch, without extras, there is no prayer time to shift: only the
            // minutes and the buttons follow the value then.
            LocalTime originalTime = sliderPrayerTime == null ? null : LocalTime.parse(sliderPrayerTime);

            if (isImsaakMode) {
                // For Imsaak: Only subtract minutes (0 to +60)
                prayerTimeTextView.setText(originalTime.minusMinutes(minutes).toString());
                // Buttons are disabled at the ends of the range, using the same bounds that
                // adjustPrayerTime checks.
                btnPlus.setEnabled(minutes < 60);
                btnMinus.setEnabled(minutes > 0);
            } else {
                // For other prayers: Allow both positive and negative (-120 to +120)
                if (originalTime != null) prayerTimeTextView.setText(originalTime.plusMinutes(minutes).toString());
                btnPlus.setEnabled(minutes < 120);
                btnMinus.setEnabled(minutes > -120);
            }

            // Runs for both user drags and programmatic setValue calls, so the minus and plus
            // buttons refresh the labels through this listener.
            updateMinutesText(minutesTextView, minutes);
        });

        // Saving happens before finish so the new offset is written before this screen closes.
        btnOk.setOnClickListener(v -> {
            saveAdjustment();
            MainActivity.isFirstTimeOnline = true;
            finish();
        });

        // Button listeners for Minus and Plus
        btnMinus.setOnClickListener(v -> adjustPrayerTime(-1));
        btnPlus.setOnClickListener(v -> adjustPrayerTime(1));
    }

    // Helper method to update the minutes text with proper string resources
    private void updateMinutesText(TextView minutesTextView, long minutes) {
        // The number keeps its sign and uses a fixed locale, so it does not follow the device
        // locale; -5 becomes "-5".
        String formattedTime = String.format(Locale.FRANCE, "%d", minutes);

        // Zero shows a bare "0". An absolute value of 1 or above 10 uses R.string.minute, and 2 to
        // 10 uses R.string.minutes. For example, -30 goes to the last branch with "-30".
        if (minutes == 0) {
            minutesTextView.setText("0"); // Default text when no adjustment
        } else if (Math.abs(minutes) == 1) {
            minutesTextView.setText(String.format(getString(R.string.minute), formattedTime)); // "1 minute"
        } else if (Math.abs(minutes) <= 10) {
            minutesTextView.setText(String.format(getString(R.string.minutes), formattedTime)); // "2 minutes"
        } else {
            minutesTextView.setText(String.format(getString(R.string.minute), formattedTime)); // Other cases
        }
    }

    // Helper method to set the prayer title
    private void setPrayerTitle(TextView prayerTextView, String sliderTitle) {
        // A key not listed here leaves the title text as the layout set it.
        switch (sliderTitle) {
            case "imsaak_pref_time":
                prayerTextView.setText(R.string.Imsaak_Title);
                break;
            case "ishaPrayer":
                prayerTextView.setText(R.string.isha_title);
                break;
            case "sobhPrayer":
                prayerTextView.setText(R.string.fajr_title);
                break;
            case "chouroukTime":
                prayerTextView.setText(R.string.Chourouk_Title);
                break;
            case "maghrebPrayer":
                prayerTextView.setText(R.string.magreb_title);
                break;
            case "asrPrayer":
                prayerTextView.setText(R.string.aser_title);
                break;
            case "dhohrPrayer":
                prayerTextView.setText(R.string.dhohr_title);
                break;
        }
    }

    // Saves the chosen adjustment to the preferences of the selected prayer
    private void saveAdjustment() {
        float currentValue = prayerSlider.getValue();
        // "%.0f" rounds to a whole number, so 14.6 gives "15". The Imsaak branch instead casts to
        // int, which truncates 14.6 to 14.
        String minutes = String.format(Locale.FRANCE, "%.0f", currentValue);

        if (isImsaakMode) {
            // Imsaak is stored as an int in the default preferences, while the other prayers are
            // stored as strings in a separate file per prayer under a key equal to the prayer
            // name. Readers must use the matching type and file.
            SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor minuteEditor = sharedPreferences.edit();
            int imsaakMinutes = (int) currentValue;
            minuteEditor.putInt("imsaak_pref_time", imsaakMinutes).apply();
            Log.d("sliderPrayer", "Saved Imsaak adjustment: " + imsaakMinutes);
            return;
        }

        // Stays null for a title not matched below, or none (opened through Launch), in which
        // case nothing is written.
        SharedPreferences.Editor minuteEditor = null;

        // A null title is mapped to "" because a switch on a null String throws a
        // NullPointerException.
        switch (sliderTitle == null ? "" : sliderTitle) {
            case "ishaPrayer":
                minuteEditor = getSharedPreferences("MyPrefsIshaPrayer", MODE_PRIVATE).edit();
                minuteEditor.putString("ishaPrayer", minutes);
                break;
            case "sobhPrayer":
                minuteEditor = getSharedPreferences("MyPrefsSobhPrayer", MODE_PRIVATE).edit();
                minuteEditor.putString("sobhPrayer", minutes);
                break;
            case "chouroukTime":
                minuteEditor = getSharedPreferences("MyPrefsChouroukTime", MODE_PRIVATE).edit();
                minuteEditor.putString("chouroukTime", minutes);
                break;
            case "maghrebPrayer":
                minuteEditor = getSharedPreferences("MyPrefsMaghrebPrayer", MODE_PRIVATE).edit();
                minuteEditor.putString("maghrebPrayer", minutes);
                break;
            case "asrPrayer":
                minuteEditor = getSharedPreferences("MyPrefsAsrPrayer", MODE_PRIVATE).edit();
                minuteEditor.putString("asrPrayer", minutes);
                break;
            case "dhohrPrayer":
                minuteEditor = getSharedPreferences("MyPrefsDhohrPrayer", MODE_PRIVATE).edit();
                minuteEditor.putString("dhohrPrayer", minutes);
                break;
        }

        // apply commits the edit in memory and writes it to disk in the background.
        if (minuteEditor != null) {
            minuteEditor.apply();
        }
    }

    // Method to adjust prayer time when using the buttons
    private void adjustPrayerTime(int change) {
        // Moves the slider in steps of one minute. A step past either bound is ignored. A step
        // that lands in range goes through setValue, so the change listener updates the labels and
        // buttons.
        float currentVal = prayerSlider.getValue();
        float newVal = currentVal + change;

        float min = isImsaakMode ? 0 : -120;
        float max = isImsaakMode ? 60 : 120;

        if (newVal >= min && newVal <= max) {
            prayerSlider.setValue(newVal);
        }
    }

    @Override
    public void onBackPressed() {
        // Going back skips saveAdjustment, so any change made on this screen is discarded.
        super.onBackPressed();
        finish();
    }
}
