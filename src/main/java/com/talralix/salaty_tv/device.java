/*
 * Lets the user pick the device type from a resource string array in a single-choice dialog, saves
 * that choice, then moves on to the settings screen or the main screen. A pick sets a static flag
 * on splash_screen and writes a type string into the "isBoxAndoid" preferences file, then shows
 * and focuses the submit button. getLatLong, which takes a View as a click handler does, records
 * that the first install is done. It then opens settings when no location is stored, and
 * MainActivity otherwise.
 */
package com.talralix.salaty_tv;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;

import java.util.Objects;

public class device extends Activity implements SingleChoiceDialogFragment.SingleChoiceListener {
    /**
     * Static flag set to true once getLatLong has launched the next screen; nothing here resets
     * it.
     */
    public static boolean firstimeIntsall = false;
    private Button btnSelectDeviceType;
    private Button btnSubmit;
    private Button btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device);
        // The same array is passed to the dialog, and onPositiveButtonClicked maps its indices 0
        // and 1 to the two stored device types.
        String[] listee = getResources().getStringArray(R.array.device_type_name);

        btnSelectDeviceType = findViewById(R.id.btnSelectDevicetype);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        // Swaps the background drawable on focus changes so the focused button stands out when
        // focus is moved with keys.
        btnSelectDeviceType.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                btnSelectDeviceType.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg_active, null));
            } else {
                btnSelectDeviceType.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg, null));

            }
        });
        btnSubmit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                btnSubmit.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg_active, null));
            } else {
                btnSubmit.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg, null));

            }
        });

        btnSelectDeviceType.setFocusable(true);
        btnSelectDeviceType.setOnClickListener(v -> {
            String dialogTitle = "قائمة الأجهزة";
            // The dialog gets the title and the list; the user's choice comes back through the
            // SingleChoiceListener methods implemented below.
            DialogFragment singleChoiceDialogFragment = SingleChoiceDialogFragment.newInstance(dialogTitle, listee);
            singleChoiceDialogFragment.setCancelable(true);
            singleChoiceDialogFragment.show(getFragmentManager(), "Single Choice Dialog");
        });
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.setFocusable(true);

    }

    @Override
    public void onPositiveButtonClicked(String[] list, int position) {

        btnSelectDeviceType.setText(list[position]);
        if (position == 0) {

            splash_screen.isAndroidTv = true;
            SharedPreferences.Editor editor = getSharedPreferences("isBoxAndoid", MODE_PRIVATE).edit();
            editor.putString("My_PREFS_DEVICE_TYPE", "isAndroidTv");
            editor.apply();
        }
        if (position == 1) {
            splash_screen.isBoxAndoid = true;
            SharedPreferences.Editor editor = getSharedPreferences("isBoxAndoid", MODE_PRIVATE).edit();
            editor.putString("My_PREFS_DEVICE_TYPE", "isBoxAndoid");
            editor.apply();
        }
        btnSubmit.setVisibility(View.VISIBLE);
        btnSubmit.requestFocus();
        btnSubmit.setFocusable(true);
        // The active drawable is set directly as well, so the button looks highlighted even if its
        // focus listener does not fire, for example when it already had focus.
        btnSubmit.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg_active, null));
        Log.d("device", "position device == " + position);
        Log.d("device", "liste[position] == " + list[position]);
        Log.d("device", "isAndroidTv == " + splash_screen.isAndroidTv);
        Log.d("device", "isBoxAndoid == " + splash_screen.isBoxAndoid);
        Log.d("device", "isMobileTablet == " + splash_screen.isMobileTablet);

    }

    @Override
    public void onNegativeButtonClicked() {
    }

    public void getLatLong(View v) {


        //// Save if the application has started for the first time or not
        SharedPreferences.Editor editor1 = getSharedPreferences("first_install", MODE_PRIVATE).edit();
        // Stored before navigating, so the flag is saved whichever screen comes next.
        editor1.putBoolean("My_PREFS_FIRST_TIME_INSTALL", true);
        editor1.apply();


        SharedPreferences prefs = getSharedPreferences("latitude", MODE_PRIVATE);
        // Each default equals its key name and acts as a "not stored" marker. If nothing was
        // saved, getString returns "latitude", and the check below treats that as missing.
        String latitude = prefs.getString("latitude", "latitude");
        Log.d("splash_screen", "stored latitude  " + latitude);
        SharedPreferences prefL = getSharedPreferences("longitude", MODE_PRIVATE);
        String longitude = prefL.getString("longitude", "longitude");
        Log.d("splash_screen", "stored longitude  " + longitude);
        // No stored location yet: open the settings first
        if (Objects.equals(latitude, "latitude") && Objects.equals(longitude, "longitude")) {
            Intent i1 = new Intent(device.this, setting.class);
            // CLEAR_TOP removes any activities above an existing instance of the target in the
            // task. finish() then drops this screen, so back does not return to it.
            i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i1);
            overridePendingTransition(0, R.anim.slide_up);

            finish();

        } else {
            Intent i = new Intent(device.this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            overridePendingTransition(0, R.anim.slide_up);
            finish();

        }

        // Still runs after finish(), because finish only schedules the close.
        firstimeIntsall = true;


    }

    @Override
    public void onBackPressed() {
        // super finishes this activity and a new instance is then started, so back reopens the
        // device picker instead of leaving it.
        super.onBackPressed();
        Intent x = new Intent(device.this, device.class);
        startActivity(x);
    }


}
