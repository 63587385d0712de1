/*
 * Runs the full-screen iqama screen. On creation it plays either a 3-second tone or the bundled
 * iqama recording, as set in preferences. It reads the prayer name and an elapsed-seconds value
 * from the launching intent, then either blinks the no-phone image until second 20 or blanks the
 * screen at once, optionally showing a clock copied every second from MainActivity's static time
 * strings. A local broadcast whose action is "closeIkama" and whose "action" extra is "closeIkama"
 * stops the tone and finishes the screen. onDestroy cancels the timer and clock loop, unregisters
 * the receiver and resets the static isfirstimeIkama flag.
 */
package com.talralix.salaty_tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Date;

public class ikama extends AppCompatActivity {

    private static final String TAG = "ikama";
    Date d1;
    Date d2;
    Date d3;
    TextView salat;
    ImageView nomobile_ImageView;
    boolean ikama_no_mobile;
    boolean ikama_tite_sound;
    int list_preference_ikama_alarm_typeInt;
    boolean ikama_black_screen;
    boolean time_in_black_screen_ikama;
    String salat_name;
    /**
     * Elapsed seconds taken from the intent extras, compared against 20 below; it stays null when
     * no extras were read, which disables both the countdown and the late black-screen branch.
     */
    Long sheduled_time;
    /**
     * Created on the main thread, so its runnables run on the main looper; it drives the
     * black-screen clock loop and is cleared in onDestroy.
     */
    private final Handler mHandler = new Handler();
    CountDownTimer countDownTimer;
    TextView txt_jawael;
    String moutabakiCounter =null;
    boolean doubleBackToExitPressedOnce=false;
    /**
     * Static, so it is shared by every instance: it is set once extras are read and reset only in
     * onDestroy.
     */
    public static Boolean isfirstimeIkama= false;
    /**
     * Non-null only while the alert tone is playing; it is released either by the 3-second delayed
     * task or by the close broadcast, whichever comes first.
     */
    ToneGenerator tg =  null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver is registered here and unregistered in onDestroy, so it listens for the
        // whole life of the activity; the filter matches the intent action, while onReceive
        // branches on the "action" extra.
        IntentFilter intntFltr = new IntentFilter("closeIkama");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intntFltr);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ikama);

        salat = findViewById(R.id.salat);
        nomobile_ImageView = findViewById(R.id.imageView);
        txt_jawael = findViewById(R.id.txt_jawael);

        // Styles are applied only when fontChoice is false; fontPref values other than "2" to "6"
        // keep the layout's default text appearance.
        if (!MainActivity.fontChoice)
            overrideFonts(MainActivity.fontPref);
        Log.d(TAG, "fontPref = "+ MainActivity.fontPref);

        SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(this);
        ikama_no_mobile = prefs.getBoolean("ikama_no_mobile", true);
        Log.d(TAG, "ikama_no_mobile is "+ ikama_no_mobile);

        ikama_tite_sound = prefs.getBoolean("ikama_tite_sound", true);
        Log.d(TAG, "ikama_tite_sound is "+ ikama_tite_sound);

        // The list preference stores its value as a string; a non-numeric value falls back to 0,
        // which selects the tone.
        try {
            list_preference_ikama_alarm_typeInt=Integer.parseInt(prefs.getString("list_preference_ikama_alarm_type", "0"));
        }catch (Exception ex){
            list_preference_ikama_alarm_typeInt=0;
        }

        ikama_black_screen = prefs.getBoolean("ikama_black_screen", false );
        Log.d(TAG, "ikama_black_screen is "+ ikama_black_screen);

        time_in_black_screen_ikama = prefs.getBoolean("time_in_black_screen_ikama", false );
        Log.d(TAG, "time_in_black_screen_ikama is "+ time_in_black_screen_ikama);

        // Alarm type 0 plays a generated tone; any other value plays the bundled recording on the
        // alarm stream.
        if (ikama_tite_sound) {
            if (list_preference_ikama_alarm_typeInt == 0) {
                if (tg == null) {
                    try {
                        tg = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                        tg.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD);
                        Log.d("ikama", "ToneGenerator started");
                        Handler toneHandler = new Handler(Looper.getMainLooper());
                        // The null check matters because the close broadcast may already have
                        // released the generator and cleared tg before these 3000 ms pass.
                        toneHandler.postDelayed(() -> {
                            if (tg != null) {
                                tg.stopTone();
                                tg.release();
                                tg = null;
                                Log.d("ikama", "ToneGenerator stopped & released");
                            }
                        }, 3000);
                    } catch (Exception e) {
                        Log.e("ikama", "Error playing tone", e);
                        if (tg != null) {
                            tg.release();
                            tg = null;
                        }
                    }
                }
            } else {
                // صوت المؤذن مباشرة بدون setDataSource
                if (Athan.mMediaPlayer == null) {
                    // The recording is created only when the static Athan.mMediaPlayer is empty,
                    // so a player already held there means no iqama recording is started.
                    try {
                        // استدعاء MediaPlayer من الـ raw
                        Athan.mMediaPlayer = MediaPlayer.create(this, R.raw.ikama);
                        // Returning here ends onCreate early, so the extras, countdown and
                        // black-screen handling further down are skipped for this creation.
                        if (Athan.mMediaPlayer == null) {
                            Log.e("ikama", "MediaPlayer creation failed");
                            return;
                        }

                        // تهيئة الصوت على ALARM stream
                        Athan.mMediaPlayer.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                        .build());

                        // تشغيل الصوت
                        Athan.mMediaPlayer.start();
                        Log.d("ikama", "Ikama voice started");

                        // إطلاق الموارد عند الانتهاء
                        Athan.mMediaPlayer.setOnCompletionListener(mp -> {
                            mp.release();
                            Athan.mMediaPlayer = null;
                            MainActivity.closePitanja(this, "closeAthan");
                            Log.d("ikama", "Ikama voice completed");
                        });

                    } catch (Exception e) {
                        Log.e("ikama", "Error playing Ikama voice", e);
                        if (Athan.mMediaPlayer != null) {
                            try { Athan.mMediaPlayer.release(); } catch (Exception ex) {}
                            Athan.mMediaPlayer = null;
                        }
                    }
                }
            }
        }

        Bundle extras = getIntent().getExtras();
        // The extras are read only on the first creation. A later onCreate, before onDestroy has
        // reset the flag, reads none: its sheduled_time stays null, so neither the countdown nor
        // the black screen below starts.
        if (!isfirstimeIkama) {
            if (extras != null) {
                sheduled_time = extras.getLong("sheduled_time");
                salat_name = extras.getString("salat");
                salat.setText(salat_name);
                Log.d("ikama", "stuff salat " + salat_name);
                Log.d("ikama", "stuff sheduled_time " + sheduled_time);
                isfirstimeIkama = true;
            }
        }

        // With the no-phone image turned off but the black screen on, the screen is blanked at
        // once, whatever sheduled_time is.
        if (!ikama_no_mobile && ikama_black_screen){
            findViewById(R.id.salat).setVisibility(View.INVISIBLE);
            findViewById(R.id.imageView).setVisibility(View.INVISIBLE);
            findViewById(R.id.txt_jawael).setVisibility(View.INVISIBLE);
            if (time_in_black_screen_ikama) {
                startWork();
            }
        }

        // Example: sheduled_time 5 gives a countdown of (20 - 5) * 1000 = 15000 ms, ticking each
        // second and restarting the blink on every tick. At 20 or more no countdown runs.
        if (ikama_no_mobile && sheduled_time != null && sheduled_time < 20) {
            countDownTimer = new CountDownTimer((20-sheduled_time)* 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    animateImage();
                }

                // Stopping the animation first leaves the image steady before the black-screen
                // check hides it.
                public void onFinish() {
                    nomobile_ImageView.clearAnimation();
                    if (ikama_black_screen){
                        findViewById(R.id.salat).setVisibility(View.INVISIBLE);
                        findViewById(R.id.imageView).setVisibility(View.INVISIBLE);
                        findViewById(R.id.txt_jawael).setVisibility(View.INVISIBLE);
                        if (time_in_black_screen_ikama) {
                            startWork();
                        }
                    }
                }
            }.start();
        }

        // A value above 20 means the no-phone window has passed, so the screen is blanked at once.
        // At exactly 20 neither this branch nor the countdown runs, and the screen stays visible.
        if (ikama_black_screen && sheduled_time != null && sheduled_time > 20){
            findViewById(R.id.salat).setVisibility(View.INVISIBLE);
            findViewById(R.id.imageView).setVisibility(View.INVISIBLE);
            findViewById(R.id.txt_jawael).setVisibility(View.INVISIBLE);
            if (time_in_black_screen_ikama) {
                startWork();
            }
        }
    }

    /**
     * Shows the black-screen clock and, after a 3 s delay, starts a runnable that reposts itself
     * every second. It copies MainActivity's precomputed time strings and computes no time itself.
     * In 12-hour mode it fills the seconds and AM/PM views, otherwise only the single time string.
     * Only onDestroy's removeCallbacksAndMessages stops the loop.
     */
    void startWork(){
        final TextView current_time_in_black_screen = findViewById(R.id.current_time_in_black_screen);
        final ConstraintLayout layout1  = findViewById(R.id.linearLayout_time_ampm);
        final TextView current_time_ampm = findViewById(R.id.current_time_ampm);
        final TextView time_seconds = findViewById(R.id.time_seconds);

        current_time_in_black_screen.setVisibility(View.VISIBLE);
        if (MainActivity.time12) layout1.setVisibility(View.VISIBLE);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // mHandler already runs on the main looper, so runOnUiThread executes this
                    // lambda immediately.
                    runOnUiThread(() -> {
                        if (MainActivity.time12) {
                            time_seconds.setText(MainActivity.spannableStringTimeSeconds);
                            current_time_ampm.setText(MainActivity.amPmIndicatorrFull);
                            current_time_in_black_screen.setText(MainActivity.time12NS);
                        } else {
                            current_time_in_black_screen.setText(MainActivity.spannableString);
                        } //time24
                    });
                    // Reposting inside the try keeps a 1 s period; an exception before this line
                    // stops the loop.
                    mHandler.postDelayed(this, 1000);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }, 3000);
    }

    /**
     * Fades the image from opaque to transparent over 500 ms after a 500 ms delay; because each
     * countdown tick starts a new animation, the image blinks about once per second.
     */
    void animateImage(){
        Animation animation = new AlphaAnimation(1,0);
        animation.setStartOffset(500);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode( Animation.RESTART);
        nomobile_ImageView.startAnimation(animation);
    }

    /**
     * Only the prayer name and txt_jawael are restyled; the clock views keep their layout
     * appearance.
     */
    private void overrideFonts(final String fontPref) {
        switch (fontPref){
            case "2":
                salat.setTextAppearance(this, R.style.salat_ikama_cairo);
                txt_jawael.setTextAppearance(this, R.style.salat_ikama_cairo);
                break;
            case "3":
                salat.setTextAppearance(this, R.style.salat_ikama_amiri);
                txt_jawael.setTextAppearance(this, R.style.salat_ikama_amiri);
                break;
            case "4":
                salat.setTextAppearance(this, R.style.salat_ikama_alfares);
                txt_jawael.setTextAppearance(this, R.style.salat_ikama_alfares);
                break;
            case "5":
                salat.setTextAppearance(this, R.style.salat_ikama_almarai);
                txt_jawael.setTextAppearance(this, R.style.salat_ikama_almarai);
                break;
            case "6":
                salat.setTextAppearance(this, R.style.salat_ikama_arahama);
                txt_jawael.setTextAppearance(this, R.style.salat_ikama_arahama);
                break;
        }
    }

    /**
     * The first press shows a toast and opens a 2-second window; a second press within it sets
     * MainActivity.shouldExit and performs the normal back action.
     */
    @Override
    public void onBackPressed() {
        if(doubleBackToExitPressedOnce) {
            MainActivity.shouldExit = true;
            Log.d("shouldExit","shouldExit"+MainActivity.shouldExit);
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.exit_message), Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce=false,2000);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent newIntent) {
            // Extract data included in the Intent
            String action = newIntent.getStringExtra("action");
            if (action != null) {
                if (action.equals("closeIkama")) {
                    Log.d("BroadcastReceiver", "ACTION CLOSE IKAMA");
                    // When both announce_pref and janaza are set, MainActivity.isFirstTimeMarquee
                    // is cleared before the screen closes.
                    if(MainActivity.announce_pref) {
                        if(MainActivity.janaza) {
                            MainActivity.isFirstTimeMarquee = false;
                        }
                    }
                    if (tg != null) {
                        tg.stopTone();
                        tg.release();
                        tg = null;
                    }
                    ikama.this.finish();
                    // Called right after finish so the closing uses no enter animation and the
                    // from_right_out exit animation.
                    overridePendingTransition(0,R.anim.from_right_out);
                }
                // The received broadcast intent itself is passed to startActivity, so the sender
                // must build it to resolve to an activity.
                if (action.equals("open")) {
                    Log.d("BroadcastReceiver", "ACTION OPEN IKAMA");
                    ikama.this.startActivity(newIntent);
                }
            }
        }
    };


    /**
     * Resetting isfirstimeIkama here lets the next instance read its own extras; the timer and
     * handler are stopped first so no tick or clock update reaches a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) countDownTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        isfirstimeIkama = false;
        Log.d("isfirstimeIkama","isfirstimeIkama"+isfirstimeIkama);
        super.onDestroy();
    }
}
