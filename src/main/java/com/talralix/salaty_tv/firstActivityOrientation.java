/*
 * Shows a start-up screen where the user picks landscape or portrait. It first copies the stored
 * device type into the static MainActivity.DeviceType and sets a connectivity icon. Each button
 * writes its choice to a private preferences file under "orientationMode" and then opens
 * firstActivity.
 */
package com.talralix.salaty_tv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.talralix.salaty_tv.utils.ApplicationUtils;

public class firstActivityOrientation extends AppCompatActivity {

    Button btnLandscape;
    Button btnPortrait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences myPrefs = this.getSharedPreferences("isBoxAndoid", MODE_PRIVATE);
        // When no device type has been stored, "isBoxAndoid" is used as the value.
        MainActivity.DeviceType = myPrefs.getString("My_PREFS_DEVICE_TYPE", "isBoxAndoid");
        Log.d("HGD","DeviceType is "+MainActivity.DeviceType);

        setContentView(R.layout.first_orientation);

        btnLandscape = findViewById(R.id.btnLandscape);
        btnPortrait = findViewById(R.id.btnPortrait);

        ImageView wifi = (ImageView) findViewById(R.id.wifi);
        TextView versionInfo = findViewById(R.id.versionInfo);
        versionInfo.setText(getString(R.string.salaty_tn_Ver_full,"3.3.22"));

        // The online check runs once at creation, so the icon does not change if connectivity
        // changes while the screen is open.
        if (ApplicationUtils.isOnline(getApplicationContext())) {
            wifi.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.wifi_black));
        }else{
            wifi.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.wifi_off_black));
        }

        btnLandscape.setOnClickListener(v -> {
            // أوضع مستعرض في اعدادات الجوال الشخصية
            SharedPreferences prefs = getSharedPreferences("إتجاه الجهاز", MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            // 0 marks landscape and the portrait button writes 1 under the same key in the same
            // file, so the last tap wins.
            edit.putInt("orientationMode", 0);
            edit.apply();

            Intent intent = new Intent(firstActivityOrientation.this, firstActivity.class);
            // With CLEAR_TOP, if firstActivity is already in the task, every activity above it,
            // this one included, is finished; otherwise a new firstActivity is pushed on top of
            // this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        });
        btnPortrait.setOnClickListener(v -> {
            SharedPreferences prefs = getSharedPreferences("إتجاه الجهاز", MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("orientationMode", 1);
            edit.apply();

            Intent intent = new Intent(firstActivityOrientation.this, firstActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
    }

}
