/*
 * Responds to system broadcasts by bringing the app to the foreground. After a boot or reboot it
 * opens the splash screen, but only while the "lunch_pref" setting, which defaults to true, is on.
 * Before checking the action it copies that setting into the shared static
 * MainActivity.AutoLunch_pref. A time, date or timezone change records the current year when the
 * device is online and then relaunches the app through its launcher intent. Screen-on opens the
 * splash screen whatever the setting says, and screen-off is only logged.
 */
package com.talralix.salaty_tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.util.Log;

import com.talralix.salaty_tv.utils.ApplicationUtils;

import java.util.Objects;

import java.util.Calendar;

public class StartActivityOnBootReceiver extends BroadcastReceiver {// this class starts the app automatically when the device boots up and restarts it on time or date change
    public static final int[] i = {-1};
    private static final int NOTIFICATION_ID = 1;
    public static boolean timezone_updated = false;
    String AthanName = "";
    Spannable sb = null;
    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Read on every broadcast, so a change to the setting takes effect at the next event and
        // other classes see the latest value.
        MainActivity.AutoLunch_pref = sharedPreferences.getBoolean("lunch_pref", true);

        Log.d("BroadcastReceiver", "AutoLunch_pref is " + MainActivity.AutoLunch_pref);
        if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && MainActivity.AutoLunch_pref) {
            Intent i = new Intent(context, splash_screen.class);
            // A receiver has no activity task of its own, so NEW_TASK is required, and CLEAR_TASK
            // discards any stale activities of the app.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
            Log.d("[BroadcastReceiver]", "AutoLunch_pref is " + MainActivity.AutoLunch_pref);
            Log.d("[BroadcastReceiver]", "ACTION_BOOT_COMPLETED");
        }
        if (Intent.ACTION_REBOOT.equals(intent.getAction()) && MainActivity.AutoLunch_pref){
            Intent i = new Intent(context, splash_screen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
            Log.d("[BroadcastReceiver]", "AutoLunch_pref is " + MainActivity.AutoLunch_pref);
            Log.d("[BroadcastReceiver]", "ACTION_REBOOT");
        }
        // These three actions share one branch, and none of them is gated by the auto-launch
        // setting.
        if (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction()) ||
            Intent.ACTION_DATE_CHANGED.equals(intent.getAction()) ||
            Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
            
            Log.d("[BroadcastReceiver]", "Time or date changed");
            
            // Check if device is online and update network time year
            if (ApplicationUtils.isOnline(context.getApplicationContext())) {
                // Store current year
                Calendar currentCal = Calendar.getInstance();
                int currentYear = currentCal.get(Calendar.YEAR);
                SharedPreferences networktime_pref = context.getSharedPreferences("2026", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = networktime_pref.edit();
                // Stored as a string, so readers must call getString under the same key. For
                // example, 2025 is saved as "2025".
                editor.putString("networktimeYear", String.valueOf(currentYear));
                editor.apply();
                
                Log.d("[BroadcastReceiver]", "Updated networktimeYear to " + currentYear);
            }
            
            // Restart the application
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launch intent can be null when the package manager finds no launcher activity
            // for the package, and in that case no restart happens.
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(launchIntent);
                Log.d("[BroadcastReceiver]", "Restarting application after time/date change");
            }
        }

        // Objects.equals does not throw when the intent has no action.
        if (Objects.equals(intent.getAction(), Intent.ACTION_SCREEN_ON)) {
            // The screen has turned on, perform the actions you need here.
            Intent i = new Intent(context, splash_screen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
            Log.d("[BroadcastReceiver]", "Screen ON");
        } else if (Objects.equals(intent.getAction(), Intent.ACTION_SCREEN_OFF)) {
            // The screen has turned off.
            Log.d("[BroadcastReceiver]", "Screen OFF");
        }    
    }

}
