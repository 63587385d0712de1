/*
 * Shows a full-screen black screen that keeps the display awake and can show a clock copied from
 * MainActivity, and closes itself when asked by a local broadcast. onCreate registers a local
 * receiver. Only when MainActivity.time_in_black_screen is set does it start a handler loop that
 * refreshes the clock views every second, after a 3-second delay. onDestroy stops the loop,
 * removes the receiver and resets isfirstimeBlackScreen. Back must be pressed twice within 2
 * seconds to leave, and leaving also sets MainActivity.shouldExit.
 */
package com.talralix.salaty_tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.skyfishjy.library.RippleBackground;

public class blackScreen extends AppCompatActivity {
    /**
     * Static flag shared across the app; this activity only resets it to false, in onDestroy.
     */
    public static Boolean isfirstimeBlackScreen = false;
    private final Handler mHandler = new Handler();
    TextView athanTitle;
    TextView timeAthanCounter;
    int color;
    int index;
    String magrebbb, sobihh, dhorrr, asrrr, ishaaa;
    RippleBackground rippleBackground;
    Ringtone r;
    Boolean athan_sound, athan_tite_sound;
    String salat_name;
    long sheduled_time;
    private CountDownTimer countDownTimer;
    /**
     * Because of the filter given in onCreate, only intents whose action is "closeBlackScreen"
     * arrive here. It then reads a separate "action" extra to decide what to do, and does nothing
     * when that extra is absent.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("action");

            if (action != null) {
                if (action.equals("closeBlackScreen")) {
                    Log.d("BroadcastReceiver", "ACTION CLOSE BLACKSCREEN");
                    // The transition is set with no enter animation and a slide-out exit before
                    // the activity finishes.
                    overridePendingTransition(0, R.anim.from_right_out);
                    finish();
                }
                if (action.equals("open")) {
                    Log.d("BroadcastReceiver", "ACTION OPEN BLACKSCREEN");
                    startActivity(intent);

                }
            }

        }
    };
    ToneGenerator tg = null;
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on LocalBroadcastManager, so only broadcasts sent inside this app are
        // received; it is paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter("closeBlackScreen"));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // supportRequestWindowFeature has to run before setContentView, otherwise AppCompat
        // throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.blackscreen);
        // The clock loop starts only if this static is true when the activity is created;
        // otherwise the clock views get no updates.
        if (MainActivity.time_in_black_screen) {
            startWork();
        }

    }
    /**
     * Makes the time view visible, and also the AM/PM block in 12-hour mode, then schedules a
     * Runnable that reposts itself every 1000 ms on mHandler. Each tick reads the texts from
     * MainActivity statics, so this screen only mirrors values that MainActivity keeps updating.
     */
    void startWork() {
        TextView current_time_in_black_screen = findViewById(R.id.current_time_in_black_screen);
        ConstraintLayout layout1 = findViewById(R.id.linearLayout_time_ampm);
        TextView current_time_ampm = findViewById(R.id.current_time_ampm);
        TextView time_seconds = findViewById(R.id.time_seconds);

        current_time_in_black_screen.setVisibility(View.VISIBLE);
        if (MainActivity.time12) {
            layout1.setVisibility(View.VISIBLE);
        }
        // Refresh the clock every second, starting after 3 seconds
        mHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    runOnUiThread(() -> {
                        // The 12-hour branch fills three views (seconds, AM/PM, time); the 24-hour
                        // branch writes only the single formatted string.
                        if (MainActivity.time12) {
                            time_seconds.setText(MainActivity.spannableStringTimeSeconds);
                            current_time_ampm.setText(MainActivity.amPmIndicatorrFull);
                            current_time_in_black_screen.setText(MainActivity.time12NS);
                        } else {
                            current_time_in_black_screen.setText(MainActivity.spannableString);
                        }
                    });
                    // Reposting from inside run keeps the loop alive. If an exception is thrown
                    // before this line, the catch does not repost, and the clock stops.
                    mHandler.postDelayed(this, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 3000);

    }


    @Override
    public void onBackPressed() {
        // A second press inside the 2-second window sets MainActivity.shouldExit and lets the
        // default back handling finish the activity.
        if (doubleBackToExitPressedOnce) {
            MainActivity.shouldExit = true;
            Log.d("shouldExit", "shouldExittrue");
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.exit_message), Toast.LENGTH_SHORT).show();

        // Clears the flag after 2000 ms. For example, a press at 0 s shows the toast and a press
        // at 1.5 s exits, but a second press at 2.5 s only shows the toast again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    @Override
    protected void onDestroy() {
        // Passing a null token removes every pending callback, including the clock Runnable, so it
        // stops posting after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        isfirstimeBlackScreen = false;
        Log.d("isfirstimeBlackScreen", "isfirstimeBlackScreen" + isfirstimeBlackScreen);
        super.onDestroy();
    }

}
