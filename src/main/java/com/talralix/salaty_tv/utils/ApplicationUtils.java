/*
 * Static helpers shared by the app's screens: a network check, digit conversion, a check that
 * automatic date and time are on, a shortcut to the date settings, and a check that the device's
 * time zone matches the saved country. checkTimeZoneIsCorrect reads the "country" preference and
 * maps it to an hour offset through getExpectedOffsetForCountry. It leaves its results in the
 * public static offset fields for callers to read after the call. The remaining methods are Toast,
 * string-trimming and SDK-level shortcuts.
 */
package com.talralix.salaty_tv.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.talralix.salaty_tv.MainActivity;
import com.talralix.salaty_tv.R;

import java.util.TimeZone;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class ApplicationUtils extends MainActivity {

    /**
     * Display strings written by each call to checkTimeZoneIsCorrect, for example "UTC+1" for the
     * device zone and "UTC+3" for the expected one.
     */
    public static String timeZoneStr, expectedOffsettxt;
    /**
     * Whole-hour offsets set by checkTimeZoneIsCorrect; expectedOffset is -100 when the saved
     * country has no known offset.
     */
    static public int numericOffset, expectedOffset;

    /**
     * Reports connectivity only when the active network uses a Wi-Fi, cellular or Ethernet
     * transport; other transports, such as a VPN alone, give false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        // API 23+ only:
        Network activeNetwork = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? connectivityManager.getActiveNetwork()
                : null;

        // Below API 23 activeNetwork is forced to null, so this method always returns false on
        // those devices.
        if (activeNetwork == null) {
            return false;
        }

        NetworkCapabilities networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork);

        return networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        );
    }

    /**
     * Builds a new string in which each character found in the first table becomes the digit at
     * the same index in the second table, so the entry at index 3 becomes "3"; any other character
     * is copied unchanged, and a null input throws.
     */
    public static String convertArabicToFrenchNumerals(String input) {
        String[] arabicNumerals = {"\u0660", "\u0661", "\u0662", "\u0663", "\u0664", "\u0665", "\u0666", "\u0667", "\u0668", "\u0669"};
        String[] frenchNumerals = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};


        StringBuilder result = new StringBuilder();
        for (char c : input.toCharArray()) {
            boolean isConverted = false;
            for (int i = 0; i < arabicNumerals.length; i++) {
                // Each table entry holds exactly one character, so comparing its first char is
                // enough.
                if (c == arabicNumerals[i].charAt(0)) {
                    result.append(frenchNumerals[i]);
                    isConverted = true;
                    break;
                }
            }
            if (!isConverted) {
                result.append(c); // Keep non-numeral characters as-is
            }
        }

        return result.toString();
    }


    /**
     * Returns true only when both the automatic time and automatic time zone settings are
     * non-zero; a setting that does not exist is logged and counts as off.
     */
    public static boolean isAutomaticDateTimeZoneEnabled(Context context) {
        try {
            boolean autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME) != 0;
            boolean autoTimeZone = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE) != 0;
            return autoTime && autoTimeZone;
        } catch (Settings.SettingNotFoundException e) {
            Log.e("TimeZoneCheck", "Settings not found: " + e.getMessage(), e);
            return false;
        }
    }

    public static void openDateTimeSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
        // NEW_TASK is needed because the caller may pass a non-Activity context, and starting an
        // activity from one requires this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean checkTimeZoneIsCorrect(Context context, boolean daylight_saving_time) {

        TimeZone timeZone = TimeZone.getDefault();

        // The offset is taken at the current instant, so it already includes any daylight-saving
        // shift in force on the device.
        int offsetInSeconds = ZonedDateTime.now(ZoneId.systemDefault()).getOffset().getTotalSeconds();
        boolean isZoneCorrect = false;
        // Integer division truncates toward zero, so +5:30 (19800 s) gives 5 and -3:30 (-12600 s)
        // gives -3.
        numericOffset = offsetInSeconds / 3600;

        // Adjust the sign of the offset
        String zonePrefix;
        // A zero offset gives "UTC0", while the expected text below would show "UTC+0" for the
        // same value.
        if (numericOffset == 0) {
            zonePrefix = "UTC";
        } else {
            zonePrefix = (numericOffset > 0 ? "UTC+" : "UTC-");
        }
        timeZoneStr = zonePrefix + Math.abs(numericOffset);

        // Get expected UTC offset based on the saved country
        String detectedCountry = context.getSharedPreferences("country", Context.MODE_PRIVATE).getString("country", "country");
        // When no country has been saved the default "country" is read, and that value is treated
        // as correct further down.
        expectedOffset = getExpectedOffsetForCountry(context, detectedCountry, daylight_saving_time);
            // The sign comes only from expectedOffset, so -100 gives "UTC-100" and 3 gives
            // "UTC+3".
            expectedOffsettxt = (expectedOffset < 0 ? "UTC-" : "UTC+") + Math.abs(expectedOffset);
        // Debugging logs
        Log.d("TimeZoneCheck", "numericOffset: " + numericOffset);
        Log.d("TimeZoneCheck", "Zone Offset: " + timeZoneStr);
        Log.d("TimeZoneCheck", "zonePrefix: " + zonePrefix);
        Log.d("TimeZoneCheck", "expectedOffset: " + expectedOffset);
        Log.d("TimeZoneCheck", "expectedOffsettxt: " + expectedOffsettxt);
        Log.d("TimeZoneCheck", "Timezone ID: " + timeZone.getID());
        Log.d("TimeZoneCheck", "Expected Offset: " + expectedOffsettxt);
        Log.d("TimeZoneCheck", "daylight_saving_time: " + daylight_saving_time);
        Log.d("TimeZoneCheck", "Country: " + detectedCountry);

        // With no saved country the check always passes, whatever the device offset is.
        if (detectedCountry.equals("country")){
            isZoneCorrect = true;
        }else {
            // An unknown country yields -100, which a real offset (at most 18 hours either way)
            // never equals, so this returns false.
            isZoneCorrect = numericOffset == expectedOffset;
            if (!isZoneCorrect) {
                Log.d("TimeZoneCheck", "Mismatch: Incorrect time zone or country mismatch!");
            }
        }

        return isZoneCorrect;

    }

    private static int getExpectedOffsetForCountry(Context context, String detectedCountry, boolean daylight_saving_time) {
        // Compares against localized string resources, so the saved country must equal the
        // resource text in the current locale to be recognised.
        if (detectedCountry.equals(context.getString(R.string.tunisia))||detectedCountry.equals(context.getString(R.string.algerie))) {
            return  1;
        } else if (detectedCountry.equals(context.getString(R.string.oman))) {
            return  4;
        } else if (detectedCountry.equals(context.getString(R.string.qatar))||detectedCountry.equals(context.getString(R.string.saudi))) {
            return  3;
        } else if (detectedCountry.equals(context.getString(R.string.egypte))) {
            // For the Egypt entry the flag selects 2 when true and 3 when false.
            if (daylight_saving_time) {
                return  2;
            }else {
                return  3;
            }

        } else {
            return  -100;
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static String cleanTime(String time) {
        // Null gives "00:00"; otherwise every occurrence of the three listed characters is removed
        // before the outer whitespace is trimmed.
        if (time == null) return "00:00";
        return time.replace("\uFEFF", "")
                .replace("\u200B", "")
                .replace("\u00A0", "")
                .trim();
    }


    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean hasAndroid80() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean hasAndroid10() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

}
