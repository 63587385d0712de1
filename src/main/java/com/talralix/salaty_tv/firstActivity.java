/*
 * Start screen offering three ways to set up a mosque: add, restore or search. It shows the
 * connection state with a Wi-Fi icon; when offline it disables restore and search and greys them
 * out. Each button sets the three MainActivity mode statics so that exactly one is true, and saves
 * them to the default shared preferences. It then opens setting for add, or searchActivity for
 * restore and search, and finishes.
 */
package com.talralix.salaty_tv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.talralix.salaty_tv.utils.ApplicationUtils;

public class firstActivity extends AppCompatActivity {
    Button btnAddMasjid, btnRestMasjid, btnSearchMasjid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);

        // Holds the three MY_PREFS_* mode flags; declared final so the button lambdas below can
        // use it.
        final SharedPreferences old_search_for_mosques = PreferenceManager.getDefaultSharedPreferences(this);

        setContentView(R.layout.first);
        btnAddMasjid = (Button) findViewById(R.id.btnAddMasjid);
        btnRestMasjid = (Button) findViewById(R.id.btnRestMasjid);
        btnSearchMasjid = (Button) findViewById(R.id.btnSearchMasjid);
        ImageView wifi = (ImageView) findViewById(R.id.wifi);
        TextView versionInfo = (TextView) findViewById(R.id.versionInfo);
        // The version text is inserted into a format string resource.
        versionInfo.setText(getString(R.string.salaty_tn_Ver_full, "3.3.22"));
        // Connectivity is checked once, in onCreate; the buttons are not re-enabled if the
        // connection comes back while this screen is open.
        if (ApplicationUtils.isOnline(getApplicationContext())) {

            wifi.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.wifi_black));
        } else {

            // Offline: only adding a mosque is possible
            wifi.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.wifi_off_black));
            btnRestMasjid.setEnabled(false);
            btnSearchMasjid.setEnabled(false);
            // Greying is applied only on API 23 and later; on older versions the buttons are
            // disabled but keep their normal colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                btnRestMasjid.setBackgroundColor(ContextCompat.getColor(this, R.color.Lightgray));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                btnSearchMasjid.setBackgroundColor(ContextCompat.getColor(this, R.color.Lightgray));
            }
        }

        btnAddMasjid.setOnClickListener(v -> {
            // Static values are lost if the process ends, so they are also saved to preferences
            // below.
            MainActivity.addMasjid = true;
            MainActivity.restoreMasjid = false;
            MainActivity.searchMasjid = false;

            // Three separate apply calls, one per key; the stored end state is the same as one
            // editor writing all three.
            old_search_for_mosques.edit().putBoolean("MY_PREFS_ADD_MASJID", MainActivity.addMasjid).apply();
            old_search_for_mosques.edit().putBoolean("MY_PREFS_RESTORE_MASJID", MainActivity.restoreMasjid).apply();
            old_search_for_mosques.edit().putBoolean("MY_PREFS_SEARCH_MASJID", MainActivity.searchMasjid).apply();
            Intent i1 = new Intent(firstActivity.this, setting.class);
            i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i1);
            finish();
        });
        btnRestMasjid.setOnClickListener(v -> {
            MainActivity.restoreMasjid = true;
            MainActivity.searchMasjid = false;
            MainActivity.addMasjid = false;
            old_search_for_mosques.edit().putBoolean("MY_PREFS_RESTORE_MASJID", MainActivity.restoreMasjid).apply();
            old_search_for_mosques.edit().putBoolean("MY_PREFS_SEARCH_MASJID", MainActivity.searchMasjid).apply();
            old_search_for_mosques.edit().putBoolean("MY_PREFS_ADD_MASJID", MainActivity.addMasjid).apply();

            // Restore and search both open searchActivity and differ only in which flag is true.
            Intent i2 = new Intent(firstActivity.this, searchActivity.class);
            i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i2);

            // finish() removes this screen, so back from the next one does not return here.
            finish();
        });

        btnSearchMasjid.setOnClickListener(v -> {
            MainActivity.searchMasjid = true;

            MainActivity.restoreMasjid = false;
            MainActivity.addMasjid = false;
            old_search_for_mosques.edit().putBoolean("MY_PREFS_SEARCH_MASJID", MainActivity.searchMasjid).apply();
            old_search_for_mosques.edit().putBoolean("MY_PREFS_RESTORE_MASJID", MainActivity.restoreMasjid).apply();
            old_search_for_mosques.edit().putBoolean("MY_PREFS_ADD_MASJID", MainActivity.addMasjid).apply();

            Intent i3 = new Intent(firstActivity.this, searchActivity.class);
            i3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i3);

            finish();
        });

    }
}
