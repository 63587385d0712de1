/*
 * Shows the athan screen for one prayer and plays its sound. onCreate does all setup in order: the
 * close receiver, window flags and layout, theme and fonts, and the 12/24-hour markers. Only when
 * launch extras exist does it go on to the title, the five times, the highlighted row and
 * playAthan. Sound goes through playAthan, which picks a raw resource and publishes the player in
 * the static mMediaPlayer. stopAthan is the one place that player is released and unpublished;
 * completion, the close broadcast and onDestroy all end there. A Handler loop started by startWork
 * copies MainActivity.moutabakiCounter into the countdown text each second until onDestroy removes
 * it.
 */
package com.talralix.salaty_tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.skyfishjy.library.RippleBackground;

/**
 * Full-screen athan screen opened by MainActivity.salatPitanjaAthan. It shows the athan title,
 * the countdown MainActivity keeps in moutabakiCounter and the prayers' row with the current
 * prayer highlighted, and plays the athan: with athan_sound the chosen country's recording
 * (the *_fajr one at Fajr), otherwise with athan_tite_sound a short beep. It closes when a
 * "closeAthan" local broadcast arrives (MainActivity sends it once the athan duration is over).
 */
public class Athan extends AppCompatActivity {

    private static final String TAG = "Athan";
    /**
     * The athan (or, from ikama, the ikama voice) being played; null when nothing plays.
     * MainActivity waits for null before opening the athkar after the athan.
     */
    public static MediaPlayer mMediaPlayer;
    /**
     * True while an athan screen is shown, so getCounter opens it only once.
     */
    public static boolean isfirstimeAthan = false;
    /**
     * The player this screen started, so closing it never stops a player ikama owns.
     */
    private MediaPlayer athanPlayer;
    long sheduled_time;
    String salat_name;
    /**
     * getCounter's prayer index, which picks both the highlighted row and the Fajr recording.
     */
    int index;
    TextView txtTitleAthan;
    TextView nextPrayerTimerAthan;
    /**
     * Carries startWork's repeating runnable. onDestroy clears every callback it holds.
     */
    private final Handler mHandler = new Handler();
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first and unregistered in onDestroy, so a closeAthan sent while the screen
        // sets itself up still closes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("closeAthan"));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The orientation flag picks the landscape or portrait layout. Both are searched for the
        // same view IDs below.
        setContentView(MainActivity.isLandscape ? R.layout.activity_athan : R.layout.activity_athan_portrait);

        txtTitleAthan = findViewById(R.id.txtTitleAthan);
        nextPrayerTimerAthan = findViewById(R.id.nextPrayerTimerAthan);
        LinearLayout athanLayout = findViewById(R.id.athKarr_Layout);
        // The theme number comes from file Default, key themeAthkar, and is 0 when never set.
        // MainActivity's helper applies it to the background layout.
        int athanTheme = getSharedPreferences("Default", Context.MODE_PRIVATE).getInt("themeAthkar", 0);
        MainActivity.userThemePreferenceLinearLayout(this, athanLayout, athanTheme);

        // The title style is applied only when MainActivity.fontChoice is false; fontPref then
        // picks the style.
        if (!MainActivity.fontChoice)
            overrideFonts(MainActivity.fontPref);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Writes MainActivity's static flags from the settings before they are used for the
        // markers here.
        MainActivity.morning_evening_pref = prefs.getBoolean("morning_evening_pref", false);
        // A setting of 1 means 12-hour times; the default 2 means 24-hour.
        MainActivity.time12 = prefs.getString("list_preference_key", "2").equals("1");
        // The five am/pm markers appear only when 12-hour times and the morning/evening option are
        // both on.
        if (MainActivity.time12 && MainActivity.morning_evening_pref) {
            findViewById(R.id.digital_sobh_ampm).setVisibility(View.VISIBLE);
            findViewById(R.id.digital_dhohr_ampm).setVisibility(View.VISIBLE);
            findViewById(R.id.digital_aser_ampm).setVisibility(View.VISIBLE);
            findViewById(R.id.digital_maghreb_ampm).setVisibility(View.VISIBLE);
            findViewById(R.id.digital_isha_ampm).setVisibility(View.VISIBLE);
        }

        // Without extras the title and times stay empty, no row is highlighted, no sound plays and
        // isfirstimeAthan stays false. The ripple and the countdown still start.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sheduled_time = extras.getLong("sheduled_time");
            salat_name = extras.getString("salat");
            index = extras.getInt("index");
            // The prayer name from MainActivity becomes the title. The five times below arrive as
            // ready strings under keys sobih, dhor, asr, magreb and isha.
            txtTitleAthan.setText(salat_name);
            ((TextView) findViewById(R.id.digital_sobh)).setText(extras.getString("sobih"));
            ((TextView) findViewById(R.id.digital_dhohr)).setText(extras.getString("dhor"));
            ((TextView) findViewById(R.id.digital_aser)).setText(extras.getString("asr"));
            ((TextView) findViewById(R.id.digital_maghreb)).setText(extras.getString("magreb"));
            ((TextView) findViewById(R.id.digital_isha)).setText(extras.getString("isha"));
            Log.d(TAG, "salat " + salat_name + " index " + index + " sheduled_time " + sheduled_time);

            // Same tint as the other screens: the user's colour from file "#B3FF0017" at alpha 60.
            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.layout_bg_nextprayertimerathkar_active);
            drawable.setTint(getSharedPreferences("#B3FF0017", Context.MODE_PRIVATE).getInt("color", getResources().getColor(R.color.active_layout)));
            drawable.setAlpha(60);
            // index is getCounter's idSalat: 2 fajr, 5 dhohr, 6-7 asr, 8-9 maghrib, 10-11 isha.
            int row = 0;
            // Index 1 also lights the Fajr row, and 3 to 4 the Dhuhr row. Index 7, for example,
            // lights the Asr row.
            if (index == 1 || index == 2) row = R.id.layout_sobh;
            if (index >= 3 && index <= 5) row = R.id.layout_dhor;
            if (index == 6 || index == 7) row = R.id.layout_asr;
            if (index == 8 || index == 9) row = R.id.layout_magred;
            if (index == 10 || index == 11) row = R.id.layout_isha;
            // Any index outside 1 to 11, such as 0, leaves row at 0 and highlights nothing.
            if (row != 0) {
                findViewById(row).setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
            }
            // Set before playAthan, so the flag holds even when no sound plays.
            isfirstimeAthan = true;
            playAthan(prefs);
        }

        RippleBackground rippleBackground = findViewById(R.id.ripple);
        rippleBackground.startRippleAnimation();
        // Its first update runs after onCreate returns, once the main thread handles the posted
        // runnable.
        startWork();
    }

    /**
     * athan_sound (default false) plays the country's athan from res/raw, the Fajr recording at
     * Fajr; a country without its own recording gets the beep. Otherwise athan_tite_sound
     * (default true) plays the beep; with both off the screen stays silent.
     */
    private void playAthan(SharedPreferences prefs) {
        // 0 means no sound, and it stays 0 only when both switches are off.
        int sound = 0;
        if (prefs.getBoolean("athan_sound", false)) {
            // The stored country is compared with translated names. The fallback value matches
            // none of them and gives the beep.
            String country = getSharedPreferences("country", MODE_PRIVATE).getString("country", "country");
            // Only index 2 selects the Fajr recording; every other index gets the regular one.
            boolean fajr = index == 2;
            if (country.equals(getString(R.string.tunisia))) {
                sound = fajr ? R.raw.azan_tn_ali_barak_fajr : R.raw.azan_tn_ali_barak;
            } else if (country.equals(getString(R.string.algerie))) {
                sound = fajr ? R.raw.azan_dz_riadh_fajr : R.raw.azan_dz_riadh;
            } else if (country.equals(getString(R.string.oman))) {
                sound = fajr ? R.raw.azan_om_talib_fajr : R.raw.azan_om_talib;
            } else if (country.equals(getString(R.string.saudi))) {
                sound = fajr ? R.raw.azan_sa_makka_fajr : R.raw.azan_sa_makka;
            } else if (country.equals(getString(R.string.egypte))) {
                sound = fajr ? R.raw.azan_eg_adelbasset_fajr : R.raw.azan_eg_adelbasset;
            } else {
                sound = R.raw.one_beep;
            }
        } else if (prefs.getBoolean("athan_tite_sound", true)) {
            sound = R.raw.one_beep;
        }
        // A non-null mMediaPlayer means another sound, such as the ikama voice, is still held.
        // This screen then starts none and owns no player, so stopAthan does nothing.
        if (sound == 0 || mMediaPlayer != null) return;
        try {
            athanPlayer = MediaPlayer.create(this, sound);
            if (athanPlayer == null) {
                Log.e(TAG, "MediaPlayer creation failed");
                return;
            }
            athanPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
            // Published before start, so MainActivity sees a non-null player for the whole athan.
            // It turns null again only in stopAthan.
            mMediaPlayer = athanPlayer;
            // At the end of the recording the player is released and mMediaPlayer cleared, while
            // the screen itself stays until the close broadcast.
            athanPlayer.setOnCompletionListener(mp -> {
                Log.d(TAG, "athan sound completed");
                stopAthan();
            });
            athanPlayer.start();
            Log.d(TAG, "athan sound started");
        } catch (Exception e) {
            Log.e(TAG, "Error playing the athan", e);
            // A failure after create still releases the player and clears mMediaPlayer, so
            // MainActivity is not left waiting on it.
            stopAthan();
        }
    }

    /**
     * Stops and releases the player this screen started and clears mMediaPlayer if it is that one.
     */
    private void stopAthan() {
        // The guard lets completion, the close broadcast and onDestroy each call this in any
        // order, with only the first call doing work.
        if (athanPlayer == null) return;
        try {
            // isPlaying and stop can throw on a player in an error state. The catch keeps the
            // clearing below running either way.
            if (athanPlayer.isPlaying()) athanPlayer.stop();
            athanPlayer.release();
        } catch (Exception e) {
            Log.e(TAG, "Error releasing the athan player", e);
        }
        // Compared by identity, so a player published by another screen, such as ikama's, stays in
        // mMediaPlayer.
        if (mMediaPlayer == athanPlayer) mMediaPlayer = null;
        athanPlayer = null;
    }

    /**
     * Mirrors MainActivity's countdown into nextPrayerTimerAthan every second until onDestroy.
     */
    void startWork() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The counter is null until MainActivity has computed it, and the text keeps its
                // last value meanwhile.
                if (MainActivity.moutabakiCounter != null) {
                    nextPrayerTimerAthan.setText(MainActivity.moutabakiCounter);
                }
                // Reposts itself every second. Only removeCallbacksAndMessages in onDestroy ends
                // the loop.
                mHandler.postDelayed(this, 1000);
            }
        });
    }

    private void overrideFonts(final String fontPref) {
        // Only the title changes. Values 2 to 6 each pick one style; any other value, 1 included,
        // keeps the layout's own font.
        switch (fontPref) {
            case "2":
                txtTitleAthan.setTextAppearance(this, R.style.salat_ikama_cairo);
                break;
            case "3":
                txtTitleAthan.setTextAppearance(this, R.style.salat_ikama_amiri);
                break;
            case "4":
                txtTitleAthan.setTextAppearance(this, R.style.salat_ikama_alfares);
                break;
            case "5":
                txtTitleAthan.setTextAppearance(this, R.style.salat_ikama_almarai);
                break;
            case "6":
                txtTitleAthan.setTextAppearance(this, R.style.salat_ikama_arahama);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A second back press within two seconds sets MainActivity.shouldExit and lets the default
        // handling close the screen.
        if (doubleBackToExitPressedOnce) {
            MainActivity.shouldExit = true;
            Log.d("shouldExit", "shouldExit" + MainActivity.shouldExit);
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.exit_message), Toast.LENGTH_SHORT).show();
        // After two seconds the flag clears, so the next single press only shows the toast again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent receivedIntent) {
            String action = receivedIntent.getStringExtra("action");
            // Closing needs both the closeAthan filter action and an action extra of closeAthan.
            // An intent without the extra is ignored.
            if (action != null) {
                if (action.equals("closeAthan")) {
                    Log.d("BroadcastReceiver", "ACTION CLOSE ATHAN");
                    // The sound is stopped here rather than in onDestroy, so it ends as the screen
                    // starts closing.
                    stopAthan();
                    finish();
                    // Called after finish, this sets from_right_out as the exit animation with no
                    // enter animation.
                    overridePendingTransition(0, R.anim.from_right_out);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // null removes every pending post, ending the countdown loop before the views go away.
        mHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        // Releases this screen's player if the athan was still sounding; a player owned elsewhere
        // is left alone.
        stopAthan();
        // Cleared so getCounter can open the athan screen again for the next prayer.
        isfirstimeAthan = false;
        Log.d("isfirstimeAthan", "isfirstimeAthan" + isfirstimeAthan);
        super.onDestroy();
    }
}
