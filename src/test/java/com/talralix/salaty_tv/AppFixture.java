package com.talralix.salaty_tv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;

/** What the first-run and location screens leave stored, for tests that start further on. */
final class AppFixture {
    private AppFixture() {}

    static Context app() { return RuntimeEnvironment.getApplication(); }

    /**
     * Clicks, dialogs and started activities post work to the main looper. Tests call this after
     * each action so that work has run before they assert.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** As after the first run on a TV box: install flag set, orientation chosen (0 landscape, 1 portrait). */
    static void installed(int orientationMode) {
        // commit() writes synchronously, so the activity built next reads these values, never an
        // older state.
        app().getSharedPreferences(splash_screen.My_PREFS_FIRST_TIME_INSTALL, Context.MODE_PRIVATE).edit()
                .putBoolean("My_PREFS_FIRST_TIME_INSTALL", true).commit();
        app().getSharedPreferences(MainActivity.My_PREFS_DEVICE_ORIENTATION, Context.MODE_PRIVATE).edit()
                .putInt("orientationMode", orientationMode).commit();
    }

    /** As setting.getLatLong stores a place; lat and lon as its maps give them. */
    static void place(String country, String government, String delegation, String lat, String lon) {
        put(setting.MY_PREFS_country, "country", country);
        put(setting.MY_PREFS_government, "government", government);
        put(setting.MY_PREFS_delegation, "delegation", delegation);
        put(setting.MY_PREFS_latitude, "latitude", lat);
        put(setting.MY_PREFS_longitude, "longitude", lon);
    }

    /**
     * Every place value is stored as a string under its own file and key, the same way setting
     * reads it back.
     */
    private static void put(String file, String key, String value) {
        app().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
