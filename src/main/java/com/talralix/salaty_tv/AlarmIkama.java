/*
 * Runs the last-minute ikama warning from one CountDownTimer. onCreate reads the seconds left from
 * the launch extras and draws them right away, then the timer redraws the arc and the mm:ss text
 * through showLeft on each tick. The beep player and the timer are the only resources the screen
 * owns. onDestroy cancels the timer, releases the beep, unregisters the close receiver and clears
 * isfirstimeAlarmIkama.
 */
package com.talralix.salaty_tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.triggertrap.seekarc.SeekArc;

import java.util.Locale;

/**
 * Last-minute alarm before the ikama, opened by MainActivity.salatPitanjaBig("stuff", elapsed)
 * with the seconds left (at most 60). The SeekArc seekSleep shows the part of the minute left
 * and nextPrayerTimerIkamaAlarm the seconds, both counting down every second. With
 * ikama_tite_sound_60 a beep marks the start. It closes on the "closeAlarmIkama" local broadcast
 * (sent when the ikama screen opens).
 */
public class AlarmIkama extends AppCompatActivity {

    private static final String TAG = "AlarmIkama";
    /**
     * True while the alarm is shown, so getCounter opens it only once.
     */
    public static boolean isfirstimeAlarmIkama = false;
    long stuff;
    SeekArc seekSleep;
    TextView nextPrayerTimerIkamaAlarm;
    CountDownTimer countDownTimer;
    MediaPlayer beep;
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is built, so a close sent while the screen is still
        // starting reaches it. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("closeAlarmIkama"));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before setContentView, because AppCompat rejects a window feature requested
        // after content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_alarm_ikama);

        seekSleep = findViewById(R.id.seek_sleep);
        nextPrayerTimerIkamaAlarm = findViewById(R.id.nextPrayerTimerIkamaAlarm);
        // A max of 60 matches the seconds left, so progress equals seconds: 30 seconds fills half
        // the arc.
        seekSleep.setMax(60);

        // Without extras nothing counts down, no beep plays and isfirstimeAlarmIkama stays false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            stuff = extras.getLong("stuff");
            Log.d(TAG, "stuff " + stuff);
            isfirstimeAlarmIkama = true;
            showLeft(stuff);
            // stuff is in seconds, so 45 gives a 45000 ms timer that ticks every 1000 ms.
            countDownTimer = new CountDownTimer(stuff * 1000L, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Rounds up so a tick that arrives a little late still shows the full second:
                    // 44990 ms left gives (44990 + 999) / 1000 = 45, not 44.
                    showLeft((millisUntilFinished + 999) / 1000);
                }

                public void onFinish() {
                    // The last tick comes with about a second left, so onFinish draws the final
                    // 00:00 and empties the arc.
                    showLeft(0);
                }
            }.start();
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("ikama_tite_sound_60", false)) {
                playBeep();
            }
        }
    }

    private void showLeft(long seconds) {
        seekSleep.setProgress((int) seconds);
        // Minutes and seconds are both zero-padded: 60 shows 01:00 and 7 shows 00:07.
        nextPrayerTimerIkamaAlarm.setText(String.format(Locale.FRANCE, "%02d:%02d", seconds / 60, seconds % 60));
    }

    private void playBeep() {
        try {
            beep = MediaPlayer.create(this, R.raw.one_beep);
            // create returns null when the sound cannot be prepared, and then no beep plays.
            if (beep == null) return;
            beep.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            // Releasing on completion nulls the field, so the later releaseBeep in onDestroy finds
            // nothing to release.
            beep.setOnCompletionListener(mp -> releaseBeep());
            beep.start();
        } catch (Exception e) {
            Log.e(TAG, "Error playing the beep", e);
            releaseBeep();
        }
    }

    private void releaseBeep() {
        if (beep != null) {
            beep.release();
            beep = null;
        }
    }

    @Override
    public void onBackPressed() {
        // A second back press within two seconds of the first sets MainActivity.shouldExit and
        // lets the default handling close the screen. A first press only shows the exit toast.
        if (doubleBackToExitPressedOnce) {
            MainActivity.shouldExit = true;
            Log.d("shouldExit", "shouldExit" + MainActivity.shouldExit);
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.exit_message), Toast.LENGTH_SHORT).show();
        // Clears the flag after two seconds, so two presses far apart never exit.
        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent receivedIntent) {
            String action = receivedIntent.getStringExtra("action");
            // The intent's action extra must also be closeAlarmIkama. A missing extra gives null,
            // which equals() rejects.
            if ("closeAlarmIkama".equals(action)) {
                Log.d("BroadcastReceiver", "ACTION CLOSE ALARM IKAMA");
                finish();
                // Called right after finish, so the closing uses slide_up as its exit animation
                // with no enter animation.
                overridePendingTransition(0, R.anim.slide_up);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops further ticks from redrawing views of a destroyed screen.
        if (countDownTimer != null) countDownTimer.cancel();
        releaseBeep();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        // Cleared here so the next minute before an ikama can open the alarm again.
        isfirstimeAlarmIkama = false;
        Log.d("isfirstimeAlarmIkama", "isfirstimeAlarmIkama" + isfirstimeAlarmIkama);
        super.onDestroy();
    }
}
