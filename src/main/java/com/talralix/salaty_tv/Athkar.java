/*
 * Runs a full-screen activity that keeps the screen on and shows one remembrance screen, chosen by
 * the zekerID extra: rotating athan texts (2), a fixed funeral-prayer text (3), rotating
 * after-prayer texts (4), a Friday text (5) or a large hadith that closes itself after 30 seconds
 * (6). onCreate reads the preferences and intent extras, fills the five prayer-time views,
 * highlights the row matching prayerIndex and starts its timers on the single mHandler. startWork
 * adds a one-second loop that refreshes the clock and next-prayer lines from MainActivity statics.
 * A local broadcast receiver closes the screen on request, except in mode 6. Clicking the
 * background cycles the background images and saves the choice, and onDestroy cancels every
 * pending mHandler task and unregisters the receiver.
 */
package com.talralix.salaty_tv;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Layout;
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

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Athkar extends AppCompatActivity {

    String scheduledTime;
    String dhuhrTime;
    String asrTime;
    String maghribTime;
    String ishaTime;
    String salatName;
    String nextPrayerText;
    String hadithText;
    /**
     * Read from the "index" extra; it picks which prayer row gets the active background and feeds
     * the next-prayer check in startWork, and it stays 0 when no extras arrive.
     */
    int prayerIndex;
    String fajrTime;
    TextView timeTopAthkar;
    TextView nextPrayerTopAthkar;
    /**
     * Static, so every Athkar instance shares it, and it keeps its last value when an instance is
     * launched without extras; onCreate uses it to pick the mode, and the receiver and startWork
     * read it.
     */
    public static int zekerID;
    int activeColor;
    TextView sobihTextView;
    /**
     * True from the creation of an instance that received extras until onDestroy resets it.
     */
    public static Boolean isfirstimeAthkar = false;
    /**
     * One Handler carries the text-rotation loops, the big-hadith close timer and the top-bar
     * loop, so onDestroy can cancel all of them with one call.
     */
    private final Handler mHandler = new Handler();
    /**
     * Registered in onCreate for the local action closeAthkar; it branches on the "action" string
     * extra, not on the intent action.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @SuppressLint("UnsafeProtectedBroadcastReceiver")
        @Override
        public void onReceive(Context context, Intent intent) {
            String value = intent.getStringExtra("action"); //null if the extra is missing
            if (value != null) {
                if (value.equals("closeAthkar")) {
                    // Mode 6 ignores the close request, so a big-hadith screen ends only through
                    // its own 30-second timer or the back key.
                    if (zekerID != 6) {
                        Log.d("BroadcastReceiver", "ACTION CLOSE ATHKAR");

                        finish();
                    }
                }
                if (value.equals("open")) {
                    Log.d("BroadcastReceiver", "ACTION OPEN ATHKAR");

                    startActivity(intent);
                }
            }
        }
    };
    /**
     * Milliseconds between athan text changes: 30000 ms gives one step every 30 seconds.
     */
    public int delay = 30000;
    int i = 0;
    private Long delayFinish;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view work and unregistered in onDestroy; the filter matches only
        // the closeAthkar action.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("closeAthkar"));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //prevent notification bar view in atkars
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_athkarr);
        LinearLayout athkarLayout;

        //topBar text views
        timeTopAthkar = findViewById(R.id.timeTopAthkar);
        nextPrayerTopAthkar = findViewById(R.id.nextPrayerTopAthkar);
        sobihTextView = findViewById(R.id.digital_sobh);
        final TextView athkar = findViewById(R.id.txtAthkar);
        final TextView BigAthkar = findViewById(R.id.txtBigAthkar);
        final TextView BigathkarKufi = findViewById(R.id.txtBigAthkarKufi);

        final TextView athkarTitle = findViewById(R.id.txtTitleAthkar);
        SharedPreferences athkarInterval = PreferenceManager.getDefaultSharedPreferences(Athkar.this);
        //*1000 to convert seconds to millis
        int timeBetweenAthkarAfterSalat = athkarInterval.getInt("timeBetweenAthkarAfterSalat", 10) * 1000;
        Log.d("athkar", "timeBetweenAthkarAfterSalat is " + timeBetweenAthkarAfterSalat + "ms");
        //start updating the top bar every second
        if (athkarInterval.getBoolean("enable_TimeNextPrayerAthkar_pref", false)) {
            startWork();
            timeTopAthkar.setVisibility(View.VISIBLE);
            nextPrayerTopAthkar.setVisibility(View.VISIBLE);
            Log.d("athkar", "enable_TimeNextPrayerAthkar_pref is enabled");
        }
        SharedPreferences remindMeAwkeat = PreferenceManager.getDefaultSharedPreferences(Athkar.this);
        // Hides the main_awekate view when after-prayer athkar are on but the prayers-athkar
        // option is off.
        if (remindMeAwkeat.getBoolean("athkar-after-salat-pref", false)) {
            if (!remindMeAwkeat.getBoolean("enable_PrayersAthkar_pref", false)) {
                findViewById(R.id.main_awekate).setVisibility(View.GONE);
            }
        }
        Log.d("athkar", "enable_PrayersAthkar_pref is enabled");
        View mainAwekate = findViewById(R.id.main_awekate);
        // Runs after the check above, so when Bigathkar_between_salates_pref is set, this decision
        // overrides that one in either direction.
        if (MainActivity.Bigathkar_between_salates_pref) {
            mainAwekate.setVisibility(MainActivity.enable_PrayersBigAthkar_pref ? View.VISIBLE : View.GONE);
            Log.d("athkar", "enable_PrayersBigAthkar_pref is " + (MainActivity.enable_PrayersBigAthkar_pref ? "enabled" : "disabled"));
        }
        athkarLayout = findViewById(R.id.athKarr_Layout);
        LinearLayout sobihLayout = findViewById(R.id.layout_sobh);
        // The theme index lives in the private "Default" preferences file, apart from the default
        // shared preferences used for the other settings; 0 is used when nothing was saved.
        SharedPreferences userThemePref = this.getSharedPreferences("Default", Context.MODE_PRIVATE);
        int AthkarTheme = userThemePref.getInt("themeAthkar", 0);
        MainActivity.userThemePreferenceLinearLayout(this, athkarLayout, AthkarTheme);
        //init the array
        MainActivity.images = new int[25];
        //insert drawables in image array
        MainActivity.images[0] = R.drawable.img0;
        // Slot n holds img n, so imagesIndex can address the array directly in the range 0 to 24.
        MainActivity.images[1] = R.drawable.img1;
        MainActivity.images[2] = R.drawable.img2;
        MainActivity.images[3] = R.drawable.img3;
        MainActivity.images[4] = R.drawable.img4;
        MainActivity.images[5] = R.drawable.img5;
        MainActivity.images[6] = R.drawable.img6;
        MainActivity.images[7] = R.drawable.img7;
        MainActivity.images[8] = R.drawable.img8;
        MainActivity.images[9] = R.drawable.img9;
        MainActivity.images[10] = R.drawable.img10;
        MainActivity.images[11] = R.drawable.img11;
        MainActivity.images[12] = R.drawable.img12;
        MainActivity.images[13] = R.drawable.img13;
        MainActivity.images[14] = R.drawable.img14;
        MainActivity.images[15] = R.drawable.img15;
        MainActivity.images[16] = R.drawable.img16;
        MainActivity.images[17] = R.drawable.img17;
        MainActivity.images[18] = R.drawable.img18;
        MainActivity.images[19] = R.drawable.img19;
        MainActivity.images[20] = R.drawable.img20;
        MainActivity.images[21] = R.drawable.img21;
        MainActivity.images[22] = R.drawable.img22;
        MainActivity.images[23] = R.drawable.img23;
        MainActivity.images[24] = R.drawable.img24;

        //change backgrounds
        athkarLayout.setOnClickListener(view -> {
            File backgroundsDir = new File(getFilesDir(), "backgrounds");
            File customBg = new File(backgroundsDir, "custom_bg.jpg");
            // Example: with imagesIndex 4 a click shows img4, saves theme 4, advances the index to
            // 5 and then saves themeAthkar 4. Because the index is reset to 0 below as soon as it
            // reaches 25, the custom-file branch runs only when imagesIndex is already 25 or more
            // when a click arrives.
            if (MainActivity.imagesIndex < 25) {
                if (MainActivity.isLandscape) {
                    athkarLayout.setBackgroundResource(MainActivity.images[MainActivity.imagesIndex]);
                } else {
                    athkarLayout.setBackgroundResource(MainActivity.images[MainActivity.imagesIndex]);
                }
                SharedPreferences.Editor editor = Athkar.this.getSharedPreferences("Default", MODE_PRIVATE).edit();
                editor.putInt("theme", (MainActivity.imagesIndex));
                editor.apply();
                MainActivity.imagesIndex++;
            } else {
                // custom_bg.jpg in the app's files/backgrounds folder is used only if it exists
                // and decodes; when decodeFile returns null the background stays as it was.
                if (customBg.exists()) {
                    // Load from custom background file
                    Bitmap bitmap = BitmapFactory.decodeFile(customBg.getAbsolutePath());
                    if (bitmap != null) {
                        athkarLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
                        SharedPreferences.Editor editor = Athkar.this.getSharedPreferences("Default", MODE_PRIVATE).edit();
                        editor.putInt("theme", 25);
                        editor.apply();
                    }
                } else {
                    // Fall back to the first background
                    MainActivity.imagesIndex = 0;
                    athkarLayout.setBackgroundResource(MainActivity.images[MainActivity.imagesIndex]);
                }
                // Whichever way the custom branch went, the next click starts again from img0.
                MainActivity.imagesIndex = 0;
            }
            SharedPreferences.Editor editor = Athkar.this.getSharedPreferences("Default", MODE_PRIVATE).edit();
            // In the first branch this equals the index of the image just shown, because
            // imagesIndex was advanced after it was used.
            editor.putInt("themeAthkar", (MainActivity.imagesIndex - 1));
            editor.apply();
            // Wraps after the last image: img24 is shown at index 24, the index advances to 25 and
            // is reset here to 0.
            if (MainActivity.imagesIndex == MainActivity.images.length) {
                MainActivity.imagesIndex = 0;
            }
        });

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        MainActivity.fontPrefBigAthkar = sharedPrefs.getString("list_preference_font_key_bigAthkar", "1");
        Log.d("fontPrefBigAthkar", "fontPrefBigAthkar = " + MainActivity.fontPrefBigAthkar);
        // Value "1" selects the regular big-text view and any other value the Kufi view in the
        // zekerID 6 branch.
        if (MainActivity.fontPrefBigAthkar.equals("1")) {
            MainActivity.fontChoiceBigAthkar = true;
        } else MainActivity.fontChoiceBigAthkar = false;
        MainActivity.morning_evening_pref = sharedPrefs.getBoolean("morning_evening_pref", false);
        Log.d("minutesCounter", "morning_evening_pref is " + MainActivity.morning_evening_pref);
        // 12-hour mode means the "1" entry of list_preference_key (default "2"); the AM/PM labels
        // appear only when both this and morning_evening_pref are on.
        MainActivity.time12 = sharedPrefs.getString("list_preference_key", "2").equals("1");
        if (MainActivity.time12 && MainActivity.morning_evening_pref) {
            findViewById(R.id.digital_sobh_ampm).setVisibility(View.VISIBLE);
            findViewById(R.id.digital_dhohr_ampm).setVisibility(View.VISIBLE);
            findViewById(R.id.digital_aser_ampm).setVisibility(View.VISIBLE);
            findViewById(R.id.digital_maghreb_ampm).setVisibility(View.VISIBLE);
            findViewById(R.id.digital_isha_ampm).setVisibility(View.VISIBLE);
        }

        // get bundle resources
        Bundle extras = getIntent().getExtras();
        if (extras != null) //some times there is no data sent
        {
            TextView day1 = findViewById(R.id.digital_dhohr);
            TextView day2 = findViewById(R.id.digital_aser);
            TextView day3 = findViewById(R.id.digital_maghreb);
            TextView day4 = findViewById(R.id.digital_isha);
            // read the data sent with the intent
            scheduledTime = extras.getString("stuff");
            salatName = extras.getString("salat");
            hadithText = extras.getString("hadith");
            // getInt returns 0 when "index" is absent, and 0 highlights no row below.
            prayerIndex = extras.getInt("index");
            Log.d("athkar", "stuff index " + prayerIndex);
            fajrTime = extras.getString("sobih");
            dhuhrTime = extras.getString("dhor");
            asrTime = extras.getString("asr");
            maghribTime = extras.getString("magreb");
            ishaTime = extras.getString("isha");
            // get azkar number
            zekerID = extras.getInt("zekerID");
            //show all prayers
            sobihTextView.setText(fajrTime);
            day1.setText(dhuhrTime);
            day2.setText(asrTime);
            day3.setText(maghribTime);
            day4.setText(ishaTime);
            scheduledTime = extras.getString("stuff");
            Log.d("athkar", "stuff salat " + scheduledTime);
            Log.d("athkar", "athkar zekerID " + zekerID);

            //get color preference and tint the shared active drawable used below
            activeColor = getResources().getColor(R.color.active_layout);
            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.layout_bg_nextprayertimerathkar_active);
            Context con = getApplicationContext();
            // The tint comes from the "color" key of a separately named preferences file, falling
            // back to the active_layout resource colour; alpha 60 out of 255 keeps the drawable
            // mostly see-through.
            drawable.setTint(con.getSharedPreferences("#B3FF0017", Context.MODE_PRIVATE).getInt("color", activeColor));
            drawable.setAlpha(60);

            // Indexes map to rows: 1–2 layout_sobh, 3–5 layout_dhor, 6–7 layout_asr, 8–9
            // layout_magred, 10–11 layout_isha; for example index 7 highlights layout_asr, and any
            // other value leaves every row plain.
            if (prayerIndex == 1) {
                sobihLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
            }
            if (prayerIndex == 2) {
                sobihLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
            }
            if (prayerIndex == 4 || prayerIndex == 3) {
                LinearLayout dhorLayout = findViewById(R.id.layout_dhor);
                dhorLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
            }
            if (prayerIndex == 5) {
                LinearLayout dhorLayout = findViewById(R.id.layout_dhor);
                dhorLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
            }
            if (prayerIndex == 6) {
                LinearLayout asrLayout = findViewById(R.id.layout_asr);
                asrLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
            }
            if (prayerIndex == 7) {
                LinearLayout asrLayout = findViewById(R.id.layout_asr);
                asrLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
            }
            if (prayerIndex == 8) {

                LinearLayout maghredLayout = findViewById(R.id.layout_magred);
                maghredLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
            }
            if (prayerIndex == 9) {
                LinearLayout maghredLayout = findViewById(R.id.layout_magred);
                maghredLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
            }
            if (prayerIndex == 10) {

                LinearLayout ishaLayout = findViewById(R.id.layout_isha);
                ishaLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
            }
            if (prayerIndex == 11) {
                LinearLayout ishaLayout = findViewById(R.id.layout_isha);
                ishaLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
            }
            // Set only when the launch carried extras; onDestroy clears it again.
            Athkar.isfirstimeAthkar = true;
        }

        //configure Athken style and data
        //athan =2
        if (zekerID == 2) {
            // Athan mode hides the main_awekate view and cycles title and text pairs.
            findViewById(R.id.main_awekate).setVisibility(View.GONE);
            final Resources res = this.getResources();
            // loading the arrays from resources
            final String[] finalStepstitle = res.getStringArray(R.array.athan_title);
            final String[] finalSteps = res.getStringArray(R.array.athan);
            // Single-element arrays let the Runnable below advance the counters, since captured
            // locals must be effectively final. The two counters wrap separately: with 3 titles
            // and 5 texts, after the third tick the title is back at 0 while the text is at 3.
            int[] stepIndex = {0};
            int[] titleStepIndex = {0};
            // inntialize the first step in the array which is 0
            athkarTitle.setText(finalStepstitle[titleStepIndex[0]]);
            athkar.setText(finalSteps[stepIndex[0]]);

            // The first change comes after delay ms and each run reposts itself, so the cycle
            // continues until onDestroy clears the handler.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stepIndex[0]++;
                    titleStepIndex[0]++;
                    if (stepIndex[0] == finalSteps.length) {
                        stepIndex[0] = 0;
                    }
                    if (titleStepIndex[0] == finalStepstitle.length) {
                        titleStepIndex[0] = 0;
                    }
                    athkarTitle.setText(finalStepstitle[titleStepIndex[0]]);
                    athkar.setText(finalSteps[stepIndex[0]]);
                    mHandler.postDelayed(this, delay);
                }
            }, delay);
        }
        //Salat Janaza
        if (zekerID == 3) {
            // Funeral-prayer mode shows one fixed text with an empty title and starts no timer.
            athkarTitle.setText("");
            athkar.setText(R.string.salat_janaza);
        }       //after salat
        if (zekerID == 4) {
            findViewById(R.id.main_awekate).setVisibility(View.GONE);
            int[] stepIndex = {0};
            final Resources res = this.getResources();
            athkarTitle.setText(R.string.athkar_title_salat);
            // Text 0 is shown at once in the view's layout style; the style switching below starts
            // with the first tick.
            final String[] finalSteps = res.getStringArray(R.array.athkarAftersalat_custom);
            athkar.setText(finalSteps[stepIndex[0]]);
            // The interval is the preference in seconds times 1000: a stored 15 gives 15000 ms
            // between texts, and no stored value gives the default 10000 ms.
            mHandler.postDelayed(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    stepIndex[0]++;

                    if (stepIndex[0] == finalSteps.length) {
                        stepIndex[0] = 0;
                    }
                    Log.d("zeker", String.valueOf(stepIndex[0]));
                    Log.d("zeker", finalSteps[stepIndex[0]]);

                    // Step 3 alone gets the athkar_ayat_koursi style; every other step gets athkar
                    // again, so the step 3 style does not carry over to the texts after it.
                    if (stepIndex[0] == 3) {
                        athkar.setTextAppearance(getApplicationContext(), R.style.athkar_ayat_koursi);
                        athkar.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                        athkar.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                    } else {
                        athkar.setTextAppearance(getApplicationContext(), R.style.athkar);
                        athkar.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                        athkar.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                    }
                    athkar.setText(finalSteps[stepIndex[0]]);
                    // Reposts with the interval captured in onCreate, so a changed preference
                    // takes effect only on the next launch.
                    mHandler.postDelayed(this, timeBetweenAthkarAfterSalat);
                }
            }, timeBetweenAthkarAfterSalat);
        }//jumua
        if (zekerID == 5) {
            // Friday mode shows a fixed title and text with no rotation.
            findViewById(R.id.main_awekate).setVisibility(View.GONE);
            athkarTitle.setText(R.string.jumua_time);
            athkar.setText(R.string.jumuaa_hadith);
        }
        /*
         * zekerID 6: big athkar, shows the hadith
         * and closes the activity after 30 seconds
         */
        //BigAthkar
        if (zekerID == 6) {
            findViewById(R.id.header_view).setVisibility(View.GONE);
            findViewById(R.id.Horizline).setVisibility(View.GONE);

            // fontChoiceBigAthkar false shows the Kufi view and true the regular big view; the
            // plain athkar view is hidden in both cases, and the hadith text goes only to the
            // visible view.
            if (!MainActivity.fontChoiceBigAthkar) {
                athkar.setVisibility(View.INVISIBLE);
                BigAthkar.setVisibility(View.INVISIBLE);
                BigathkarKufi.setVisibility(View.VISIBLE);
                BigathkarKufi.setTextAppearance(getApplicationContext(), R.style.athkar_big_athkar_kufi);
            }
            else {
                athkar.setVisibility(View.INVISIBLE);
                BigathkarKufi.setVisibility(View.INVISIBLE);
                BigAthkar.setVisibility(View.VISIBLE);
                BigAthkar.setTextAppearance(getApplicationContext(), R.style.athkar_big_athkar);
            }
            if (!MainActivity.fontChoiceBigAthkar) {
                BigathkarKufi.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                BigathkarKufi.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                BigathkarKufi.setText(hadithText);
                Log.d("BigathkarKufi", "BigathkarKufi lenght = " + BigathkarKufi.getText().length());
                // If the launching intent had no "hadith" extra, hadithText is null and the
                // length is logged as 0.
                Log.d("BigathkarKufi", "hadith lenght = " + (hadithText == null ? 0 : hadithText.length()));
            } else {
                BigAthkar.setText(hadithText);
                BigAthkar.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                BigAthkar.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
            //close activity with handler
            mHandler.postDelayed(() -> {

                mHandler.removeCallbacks(null);
                mHandler.removeCallbacksAndMessages(null);
                mHandler.removeMessages(0);

                finish();
                overridePendingTransition(0,
                        R.anim.slide_up);
            }, 30000L);
        }

    }

    /**
     * Starts a loop on mHandler that rewrites the clock and next-prayer lines of the top bar once
     * a second, first run after 1000 ms; onCreate calls it only when
     * enable_TimeNextPrayerAthkar_pref is on.
     */
    void startWork() {
        mHandler.postDelayed(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                try {
                    Log.d("athkar", "athkar zekerID " + zekerID);
                    Log.d("athkar", "stuff index " + prayerIndex);
                    Log.d("athkar", "Running on an Android TV or AndroidBox Device");
                    runOnUiThread(() -> {

                        // The next-prayer line is rebuilt only in modes 2, 4 and 6;
                        // AfterFirstSalat can be 1 only when AfterEachSalat is 1 as well, so it
                        // adds no case. In the other modes nextPrayerText keeps its last value,
                        // null at first.
                        int AthanTab = (zekerID == 2) ? 1 : 0;
                        int AfterFirstSalat = (zekerID == 4) && (prayerIndex == 3 || prayerIndex == 0) ? 1 : 0;
                        int AfterEachSalat = (zekerID == 4) ? 1 : 0;
                        int BigAthkar = (zekerID == 6) ? 1 : 0;
                        Locale.setDefault(Locale.getDefault());
                        // "hh" gives 12-hour values with no AM/PM mark, so 14:05 shows as 02:05.
                        DateFormat df = new SimpleDateFormat("hh:mm", Locale.getDefault());

                        if (AthanTab != 0 || AfterFirstSalat != 0 || AfterEachSalat != 0 || BigAthkar != 0) {
                            // Fills next_prayer_text with MainActivity.txtMoutabakii and
                            // moutabakiCounter, read again on every tick.
                            nextPrayerText = getString(R.string.next_prayer_text, MainActivity.txtMoutabakii, MainActivity.moutabakiCounter);
                        }
                        String timeText, timeTitle;
                        // With morning_evening_pref on, the clock text comes from
                        // MainActivity.time plus amPmIndicatorrFull instead of the device clock.
                        if (MainActivity.morning_evening_pref) {
                            timeText = MainActivity.time + " " + MainActivity.amPmIndicatorrFull;
                            timeTitle = getString(R.string.time_title_athkar, timeText);
                            timeTopAthkar.setText(timeTitle);
                        } else {
                            timeText = df.format(System.currentTimeMillis());
                            timeTitle = getString(R.string.time_title_athkar, timeText);
                            timeTopAthkar.setText(timeTitle);
                        }
                        nextPrayerTopAthkar.setText(nextPrayerText);

                    });
                    // The repost sits inside the try, so an exception thrown before it skips the
                    // repost and ends the loop.
                    mHandler.postDelayed(this, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    /**
     * Set by the first back press and cleared 2000 ms later.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // Example: two presses 1.5 s apart set MainActivity.shouldExit and leave; presses 3 s
        // apart only show the toast twice.
        if (doubleBackToExitPressedOnce) {
            MainActivity.shouldExit = true;
            Log.d("shouldExit", "shouldExit" + MainActivity.shouldExit);
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.exit_message), Toast.LENGTH_SHORT).show();

        // A separate main-looper Handler runs this reset, so clearing mHandler in onDestroy does
        // not cancel it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    @Override
    protected void onDestroy() {
        // Drops every pending mHandler task (rotation loops, close timer, top-bar loop) so that
        // none of them runs after the activity is destroyed.
        mHandler.removeCallbacks(null);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.removeMessages(0);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                broadcastReceiver);
        Athkar.isfirstimeAthkar = false;
        Log.d("isfirstimeAthkar", "isfirstimeAthkar is" + Athkar.isfirstimeAthkar);
        super.onDestroy();
    }
}
