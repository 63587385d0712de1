/*
 * Shows the settings fragment full screen, forced to Arabic and right to left, with its
 * orientation taken from MainActivity.isLandscape.
 */
package com.talralix.salaty_tv;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class settingActivity extends AppCompatActivity {

    /**
     * Raises the static MainActivity.BigAthkarIsSetting flag before starting the screen; nothing
     * in this class lowers it.
     */
    public static void Launch(Context context) {
        MainActivity.BigAthkarIsSetting = true;
        Intent data = new Intent(context, settingActivity.class);
        context.startActivity(data);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Force the Arabic locale
        Locale locale = new Locale("ar");
        // Locale.setDefault changes the default for the whole process, not only this activity, so
        // later default-locale formatting anywhere uses Arabic.
        Locale.setDefault(locale);

        // Create a Configuration object
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale); // Layout direction follows the locale

        // Update the context with this configuration
        Context context = newBase.createConfigurationContext(configuration);

        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new settingsFragment())
                .commit();
        // Runs the commit right away so the fragment is attached before the window setup below.
        getSupportFragmentManager().executePendingTransactions();

        View rootView = getWindow().getDecorView();
        // Set focusable and focusable in touch mode
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        // Pins the orientation to the main screen's current mode, landscape or portrait.
        if (MainActivity.isLandscape) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.setting);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_arrow_back_32);

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow finishes without setting a result, unlike back.
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        Toast.makeText(getApplicationContext(), getString(R.string.exit_back_message), Toast.LENGTH_SHORT).show();
        // Back reports RESULT_OK to the caller after showing the toast.
        super.setResult(RESULT_OK);
        super.onBackPressed();
    }
}
