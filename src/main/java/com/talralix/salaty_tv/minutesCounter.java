/*
 * Shows a full-screen countdown to a prayer next to the five prayer times passed in the launching
 * intent, and highlights the row picked by the intent's index. onCreate reads preferences for text
 * size, time format, theme and font, and fills the times from the extras. It does this only while
 * the static isfirstimeMinutesCounter flag is false. It then starts a CountDownTimer from the
 * sheduled_time extra, which is in seconds. Taps on the countdown cycle four saved text sizes, and
 * taps on the sobh row cycle background images. onStop cancels the timer and onRestart rebuilds it
 * from countdownEndTime; onDestroy cancels the timer, the clock updates and the broadcast
 * receiver.
 */
package com.talralix.salaty_tv;

import static com.talralix.salaty_tv.MainActivity.DeviceType;
import static com.talralix.salaty_tv.MainActivity.Joumou3IsNotActive;
import static com.talralix.salaty_tv.MainActivity.amPmIndicatorrFull;
import static com.talralix.salaty_tv.MainActivity.fontChoice;
import static com.talralix.salaty_tv.MainActivity.fontPref;
import static com.talralix.salaty_tv.MainActivity.friday;
import static com.talralix.salaty_tv.MainActivity.gerorgionDate;
import static com.talralix.salaty_tv.MainActivity.hijriDate;
import static com.talralix.salaty_tv.MainActivity.images;
import static com.talralix.salaty_tv.MainActivity.imagesIndex;
import static com.talralix.salaty_tv.MainActivity.isLandscape;
import static com.talralix.salaty_tv.MainActivity.morning_evening_pref;
import static com.talralix.salaty_tv.MainActivity.shouldExit;
import static com.talralix.salaty_tv.MainActivity.time;
import static com.talralix.salaty_tv.MainActivity.time12;
import static com.talralix.salaty_tv.MainActivity.userThemePreferenceLinearLayout;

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
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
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
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

public class minutesCounter extends AppCompatActivity {

    /**
     * index comes from the intent extra of the same name and selects which prayer row gets the
     * active background in onCreate.
     */
    int index, color_2;
    String sobihh, dhorrr, asrrr, magrebbb, ishaaa;
    String dhorrrIkama;
    int ikamaMinutesCounter;
    Date d1;
    Date d2;
    Date d3;
    float defaultTextSize;

    TextView salat, timeTopMinutes, timeMinutesCounter;
    TextView nextPrayerTopMinutes;

    /**
     * Seconds until the target time, read from the intent; every use multiplies it by 1000 to get
     * the milliseconds CountDownTimer works in.
     */
    long sheduled_time;
    String salat_name;

    private final Handler mHandler = new Handler();

    /**
     * Static, so it outlives this instance: once true, a new onCreate skips the extras block until
     * onDestroy resets it to false.
     */
    public static Boolean isfirstimeMinutesCounter = false;
    public static final String My_PREFS_MINUTES_COUNTER_INSTALL = "first_minutes_counter";

    /**
     * Tap counter for the text size cycle; it starts at 0 and the listener keeps it in the range 1
     * to 4.
     */
    int clicked;
    private CountDownTimer countDownTimer;
    /**
     * Absolute end of the countdown on the elapsedRealtime clock, so onRestart can work out how
     * much time is left after the screen was hidden.
     */
    private long countdownEndTime;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The receiver is registered here and unregistered in onDestroy, so it is only active
        // while this activity exists.
        super.onCreate(savedInstanceState);

        // Register for broadcasts
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter("closeMinutesCounter"));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // supportRequestWindowFeature has to run before setContentView, because AppCompat rejects
        // window feature requests once content is set; the fullscreen and keep-screen-on flags are
        // also set before the layout goes in.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.minutes_counter);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean enable_TimeNextPrayerMinutes_pref = sharedPref.getBoolean("enable_TimeNextPrayerMinutes_pref", false);

        Log.d("minutesCounter", "enable_TimeNextPrayerMinutes_pref is "+ enable_TimeNextPrayerMinutes_pref);

        LinearLayout minutesCountersLayout = findViewById(R.id.minutesCunters);
        LinearLayout sobhLayout = findViewById(R.id.layout_sobh);

        SharedPreferences sharedtheme = getSharedPreferences("Default", Context.MODE_PRIVATE);
        int backGroundTheme = sharedtheme.getInt("themeAthkar", 0);
        // The themeAthkar value read here is the one the sobh row tap listener below writes, so
        // the chosen background comes back on the next launch.
        userThemePreferenceLinearLayout(this, minutesCountersLayout, backGroundTheme);
        salat =  findViewById(R.id.titleMinutes);
        timeMinutesCounter = findViewById(R.id.minutesAlarm);
       timeTopMinutes =  findViewById(R.id.timeTopMinutes);
       nextPrayerTopMinutes =  findViewById(R.id.nextPrayerTopMinutes);

       // Check if morning_evening_pref and time 12 are true then show the ampm textView
        morning_evening_pref = sharedPref.getBoolean("morning_evening_pref", false);
        Log.d("minutesCounter", "morning_evening_pref is "+morning_evening_pref);
        String timeFormat = sharedPref.getString("list_preference_key", "2");
        // time12 is true only when the stored format is exactly "1"; any other value, including
        // the default "2", clears it.
        time12 = (timeFormat.equals("1"));

        // The AM/PM labels show only when both the 12-hour format and the morning/evening
        // preference are on; otherwise they keep their layout visibility.
        if(time12 && morning_evening_pref) {
            findViewById(R.id.digital_sobh_ampm).setVisibility(View.VISIBLE);
            findViewById(R.id.digital_dhohr_ampm).setVisibility(View.VISIBLE);
            findViewById(R.id.digital_aser_ampm).setVisibility(View.VISIBLE);
            findViewById(R.id.digital_maghreb_ampm).setVisibility(View.VISIBLE);
            findViewById(R.id.digital_isha_ampm).setVisibility(View.VISIBLE);
        }

        // The "350" preference file keeps the countdown size in pixels under
        // minutesCounterTextSize; the click listener below writes the same key, so the last chosen
        // size wins over the device default on later launches.
        SharedPreferences prefs = getSharedPreferences("350", MODE_PRIVATE);
        Resources resources = getResources();

// اختيار الحجم الافتراضي بناءً على DeviceType
        int defaultSizeResId = "isAndroidTv".equals(DeviceType) ? R.dimen.minutes_counter_text_big : R.dimen.minutes_counter_text_big_box;

// استرجاع الحجم المخزن أو الحجم الافتراضي
        float savedTextSize = prefs.getFloat("minutesCounterTextSize", resources.getDimension(defaultSizeResId));

// ضبط حجم النص
        timeMinutesCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, savedTextSize);
        Log.d("minutesCounter", "Initial text size is " + savedTextSize);

// Handling multi-click event
        timeMinutesCounter.setOnClickListener((View view6) -> {
            // The counter wraps through 1, 2, 3, 4, 1: from 0 it becomes 1, and from 4 it becomes
            // 4 % 4 + 1 = 1, so the first tap after launch always picks the big size.
            clicked = clicked % 4 + 1;

            // Determine the resource ID based on the click count and DeviceType
            int sizeResId;
            if ("isAndroidTv".equals(DeviceType)) {
                switch (clicked) {
                    case 1:
                        sizeResId = R.dimen.minutes_counter_text_big;
                        break;
                    case 2:
                        sizeResId = R.dimen.minutes_counter_text_normal;
                        break;
                    case 3:
                        sizeResId = R.dimen.minutes_counter_text_small;
                        break;
                    case 4:
                        sizeResId = R.dimen.minutes_counter_text_too_small;
                        break;
                    default:
                        sizeResId = R.dimen.minutes_counter_text_normal;
                        break;
                }
            } else {
                switch (clicked) {
                    case 1:
                        sizeResId = R.dimen.minutes_counter_text_big_box;
                        break;
                    case 2:
                        sizeResId = R.dimen.minutes_counter_text_normal_box;
                        break;
                    case 3:
                        sizeResId = R.dimen.minutes_counter_text_small_box;
                        break;
                    case 4:
                        sizeResId = R.dimen.minutes_counter_text_too_small_box;
                        break;
                    default:
                        sizeResId = R.dimen.minutes_counter_text_normal_box;
                        break;
                }
            }

            // Set and save the new text size
            float newSize = resources.getDimension(sizeResId);
            timeMinutesCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize);
            // apply() writes the size in the background, and the value is read back by the
            // getFloat call above in the next onCreate.
            prefs.edit().putFloat("minutesCounterTextSize", newSize).apply();
            Toast.makeText(this, "تم الحفظ بنجاح", Toast.LENGTH_SHORT).show();
            Log.d("clicked", "Clicked value == " + clicked);
            Log.d("minutesCounter", "New text size is " + newSize);
        });


// ... 25 [0 - 24] image

        images = new int[25];

        // The slots are filled in order, so slot k holds img k, and imagesIndex can be used
        // directly as a position in this array.
        images[0] = R.drawable.img0;
        images[1] = R.drawable.img1;
        images[2] = R.drawable.img2;
        images[3] = R.drawable.img3;
        images[4] = R.drawable.img4;
        images[5] = R.drawable.img5;
        images[6] = R.drawable.img6;
        images[7] = R.drawable.img7;
        images[8] = R.drawable.img8;
        images[9] = R.drawable.img9;
        images[10] = R.drawable.img10;
        images[11] = R.drawable.img11;
        images[12] = R.drawable.img12;
        images[13] = R.drawable.img13;
        images[14] = R.drawable.img14;
        images[15] = R.drawable.img15;
        images[16] = R.drawable.img16;
        images[17] = R.drawable.img17;
        images[18] = R.drawable.img18;
        images[19] = R.drawable.img19;
        images[20] = R.drawable.img20;
        images[21] = R.drawable.img21;
        images[22] = R.drawable.img22;
        images[23] = R.drawable.img23;
        images[24] = R.drawable.img24;

        sobhLayout.setOnClickListener(view6 -> {
            File backgroundsDir = new File(getFilesDir(), "backgrounds");
            File image = new File(backgroundsDir, "custom_bg.jpg");

            // Each tap shows images[imagesIndex], saves that index as theme and moves on by one;
            // the else branch runs only when imagesIndex arrives here at 25 or more, because the
            // check at the end of this listener folds 25 back to 0.
            if (imagesIndex < 25) {
                if (isLandscape) {
                    minutesCountersLayout.setBackgroundResource(images[imagesIndex]);
                }
                else
                {
                    minutesCountersLayout.setBackgroundResource(images[imagesIndex]);
                }
                SharedPreferences.Editor editor = getSharedPreferences("Default", MODE_PRIVATE).edit();
                editor.putInt("theme",imagesIndex);
                editor.apply();

                imagesIndex++;
            }
            else {
                // With a decodable custom_bg.jpg in the backgrounds folder, theme is saved as 25
                // to mark the custom image; without the file, the cycle restarts at the first
                // built-in image.
                if (image.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
                    if (bitmap != null) {

                        minutesCountersLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
                        SharedPreferences.Editor editor = getSharedPreferences("Default", MODE_PRIVATE).edit();
                        editor.putInt("theme",25);
                        editor.apply();
                    }
                }
                else {
                    imagesIndex = 0;
                    minutesCountersLayout.setBackgroundResource(images[imagesIndex]);
                }
                imagesIndex = 0;
            }
            SharedPreferences.Editor editor = getSharedPreferences("Default", MODE_PRIVATE).edit();
            // This runs after the increment, so imagesIndex-1 is the slot just shown. For example,
            // after showing images[24], imagesIndex is 25 and 24 is stored; only then does the
            // check below reset imagesIndex to 0.
            editor.putInt("themeAthkar",imagesIndex-1);
            editor.apply();

            if (imagesIndex == images.length) {
                imagesIndex = 0;
            }
        });


            // overrideFonts changes salat, so it has to run after salat is looked up with
            // findViewById above.
            if (!fontChoice) {
               overrideFonts(fontPref);
            }
        Log.d("HGD", "fontPref = " + fontPref);
            // Get the Intent that started this activity
            Bundle extras = getIntent().getExtras();

            // The extras are read only on the first pass, while the static flag is still false; a
            // missing extras bundle leaves the times and the countdown untouched.
            if (!isfirstimeMinutesCounter  && extras != null) {

                TextView sobih = findViewById(R.id.digital_sobh);
                TextView dhohr = findViewById(R.id.digital_dhohr);
                TextView asr = findViewById(R.id.digital_aser);
                TextView magreb = findViewById(R.id.digital_maghreb);
                TextView isha = findViewById(R.id.digital_isha);

                // need some info from your Intent -> get

                // The key argument here must match that used in the other activity
                sheduled_time = extras.getLong("sheduled_time");
                salat_name = extras.getString("salat");
                index = extras.getInt("index");
                sobihh = extras.getString("sobih");
                dhorrr = extras.getString("dhor");
                asrrr = extras.getString("asr");
                magrebbb = extras.getString("magreb");
                ishaaa = extras.getString("isha");

                sobih.setText(sobihh);
                dhohr.setText(dhorrr);
                asr.setText(asrrr);
                magreb.setText(magrebbb);
                isha.setText(ishaaa);


                // The dhohr time string is parsed as a LocalTime and formatted with the "hh:mm:ss
                // a" pattern; the text after the first space is the marker. AM and PM pick the
                // morning or afternoon label, and any other text leaves the label as it is.
                // Locale.setDefault changes the default for the whole process, not only for this
                // formatter.
                if(time12 && morning_evening_pref){
                    // Determine whether the dhohr time is AM or PM
                    Locale.setDefault(new Locale("fr", "TN"));

                    DateTimeFormatter pattern = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.getDefault());
                    String ampms = LocalTime.parse(dhorrr).format(pattern);
                    ampms = ampms.split(" ")[1];

                    TextView amPmIndicatorrFull = findViewById(R.id.digital_dhohr_ampm);

                    if (ampms.equals("AM")) {
                        amPmIndicatorrFull.setText(R.string.ampm_morning);
                    } else if (ampms.equals("PM")) {
                        amPmIndicatorrFull.setText(R.string.ampm_afternoon);
                    }
                }


                //  set color layout next prayer
                color_2 = getResources().getColor(R.color.active_layout);
                SharedPreferences prefs2 = getSharedPreferences("#B3FF0017", MODE_PRIVATE);
                int ssColor = prefs2.getInt("color", color_2);

                Drawable layout_bg = AppCompatResources.getDrawable (this, R.drawable.layout_bg_nextprayertimerathkar_active);

                layout_bg.setTint(ssColor);
                layout_bg.setAlpha(60);

                // Only the dhohr row's AM/PM label is set above; the highlight here uses fixed
                // index values: 2 for sobh, 5 for dhor, 7 for asr, 9 for maghrib and 11 for isha.
                // The values 6, 8 and 10 also count, but only on a Friday with Joumou3IsNotActive
                // false.
                if (index==2) {
                    sobhLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
                }
                if (index==5) {
                    LinearLayout dhorLayot = findViewById(R.id.layout_dhor);
                    dhorLayot.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
                }
                if ((index==6 && friday && !Joumou3IsNotActive) || index==7) {
                    LinearLayout asrLayout = findViewById(R.id.layout_asr);
                    asrLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
                }
                if ((index==8 && friday && !Joumou3IsNotActive) || index==9) {
                    LinearLayout magLayout = findViewById(R.id.layout_magred);
                    magLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
                }
                if ((index==10 && friday && !Joumou3IsNotActive) || index==11) {
                    LinearLayout ishaLayout = findViewById(R.id.layout_isha);
                    ishaLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.layout_bg_nextprayertimerathkar_active, null));
                }

                salat.setText(salat_name);

                Log.d("minutesCounter", "stuff salat "+sheduled_time);

                Log.d("minutesCounter", "salat_name "+salat_name);
                // elapsedRealtime keeps counting during deep sleep and ignores wall-clock changes,
                // so the stored end time stays correct for the remaining-time calculation in
                // onRestart.
                countdownEndTime = SystemClock.elapsedRealtime() + sheduled_time * 1000L;
                // set minutesCountdown
                startCountdown(sheduled_time * 1000L);

                // The flag is set only after the countdown has started, so later onCreate calls in
                // this process skip the extras until onDestroy clears it.
                isfirstimeMinutesCounter = true;

            }


        // check pref (layer view date and time )

        if(enable_TimeNextPrayerMinutes_pref) {
            timeTopMinutes.setVisibility(View.VISIBLE);
            nextPrayerTopMinutes.setVisibility(View.VISIBLE);
            nextPrayerTopMinutes.setText(hijriDate);
            // The date text toggles on each tap by comparing the current text with hijriDate: if
            // it matches, the Gregorian date is shown; anything else switches back to the Hijri
            // date.
            nextPrayerTopMinutes.setOnClickListener((View v) -> {

                if(nextPrayerTopMinutes.getText().toString().equals(hijriDate))
                    nextPrayerTopMinutes.setText(gerorgionDate);
                else
                    nextPrayerTopMinutes.setText(hijriDate);
            });
            // The clock loop starts only when the top bar is enabled; with it off, both views stay
            // invisible and nothing updates them.
            startWork();
        }else
        {
            timeTopMinutes.setVisibility(View.INVISIBLE);
            nextPrayerTopMinutes.setVisibility(View.INVISIBLE);

        }

    }


    void startWork() {
        // The runnable posts itself again every 1000 ms and copies the shared time string, plus
        // amPmIndicatorrFull when morning_evening_pref is on, into timeTopMinutes. The loop ends
        // only when onDestroy removes all mHandler callbacks.
        mHandler.postDelayed( new Runnable() {
            public void run() {
                try {

                    Log.d("HGD", "Running on a android tv or androidBox Device");
                    runOnUiThread(() -> {
                        String timeText;

                        if (morning_evening_pref) {
                            String timeAmPmIndicatorr = time + " " + amPmIndicatorrFull;
                            timeText = getString(R.string.time_title_athkar, timeAmPmIndicatorr);
                            timeTopMinutes.setText(timeText);

                        } else {

                            timeText = getString(R.string.time_title_athkar, time);
                             timeTopMinutes.setText(timeText);
                        }
                    });

                    // The repost sits inside the try block, so an exception thrown before this
                    // line stops the loop for good.
                    mHandler.postDelayed( this, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }



    /**
     * Case "1" keeps the layout's own style; "2" to "7" pick a TV style or a box style by
     * DeviceType. A DeviceType matching neither, or a fontPref outside "1" to "7", leaves salat
     * unchanged.
     */
    private void overrideFonts(String fontPref) {
        switch (fontPref) {
            case "1":
                    break;

            case "2":
                if (DeviceType.equals("isAndroidTv"))
                {
                    salat.setTextAppearance(this, R.style.minutes_counter_cairo);
                }
                else if (DeviceType.equals("isBoxAndoid"))
                    salat.setTextAppearance(this, R.style.minutes_counter_box_cairo);
                break;

            case "3":
                if (DeviceType.equals("isAndroidTv"))
                {
                    salat.setTextAppearance(this, R.style.minutes_counter_amiri);
                }
                else if (DeviceType.equals("isBoxAndoid"))
                    salat.setTextAppearance(this, R.style.minutes_counter_box_amiri);
               break;

            case "4":
                if (DeviceType.equals("isAndroidTv"))
                {
                    salat.setTextAppearance(this, R.style.minutes_counter_alfares);
                }
                else if (DeviceType.equals("isBoxAndoid"))
                    salat.setTextAppearance(this, R.style.minutes_counter_box_alfares);
                break;

            case "5":
                if (DeviceType.equals("isAndroidTv"))
                {
                    salat.setTextAppearance(this, R.style.minutes_counter_almarai);
                }
                else if (DeviceType.equals("isBoxAndoid"))
                    salat.setTextAppearance(this, R.style.minutes_counter_box_almarai);
                break;

            case "6":
                if (DeviceType.equals("isAndroidTv"))
                {
                    salat.setTextAppearance(this, R.style.minutes_counter_arahama);
                }
                else if (DeviceType.equals("isBoxAndoid"))
                    salat.setTextAppearance(this, R.style.minutes_counter_box_arahama);
                break;

            case "7":
                if (DeviceType.equals("isAndroidTv"))
                {
                    salat.setTextAppearance(this, R.style.minutes_counter_kufi);
                }
                else if (DeviceType.equals("isBoxAndoid"))
                    salat.setTextAppearance(this, R.style.minutes_counter_box_kufi);
                break;
        }
    }


    /**
     * The filter matches the intent action "closeMinutesCounter", while the choice below comes
     * from a string extra named "action"; an intent without that extra, or with an unknown value,
     * does nothing.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent receivedIntent) {
            String action = receivedIntent.getStringExtra("action");

            if (action != null) {
                switch (action) {
                    case "closeMinutesCounter":
                        Log.d("BroadcastReceiver", "ACTION CLOSE MINUTESCOUNTER ");
                        finish();
                        // A zero enter animation plus slide_up as the exit animation plays right
                        // after finish() as this screen closes.
                        overridePendingTransition(0, R.anim.slide_up);
                        break;
                    case "open":
                        Log.d("BroadcastReceiver", "ACTION OPEN MINUTESCOUNTER ");
                        startActivity(receivedIntent);
                        break;
                }
            }
        }
    };

    String moutabakiCounter = null;
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // Check if back button has been pressed twice within the limit
        if (doubleBackToExitPressedOnce) {
            shouldExit = true;
            Log.d("shouldExit", "shouldExit"+shouldExit);
            super.onBackPressed();
            return;
        }
        // Enable doubleBackToExitPressedOnce and show toast message
        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.exit_message), Toast.LENGTH_SHORT).show();
        // This clears the flag after 2 seconds, so two presses spaced further apart only show the
        // toast again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce=false, 2000);
    }

    @Override
    protected void onStop () {
        super.onStop ();
        // Stops the ticking when the screen is hidden; onRestart starts it again with the time
        // that is left.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onRestart () {
        super.onRestart ();
        // The remaining time is worked out from countdownEndTime, not from the old timer. For
        // example, an end time 300000 ms after start and a restart 120000 ms later leave 180000
        // ms. A non-null timer means a countdown was started; if no time is left, nothing restarts
        // and the last shown text stays.
        long remaining = countdownEndTime - SystemClock.elapsedRealtime();
        if (countDownTimer != null && remaining > 0) {
            startCountdown(remaining);
        }
    }

    private void startCountdown(long millis) {
        countDownTimer = new CountDownTimer(millis, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole minutes and leftover seconds are both taken from the same millisecond
                // value. For example, 125000 ms gives 125000 / 60000 = 2 and (125000 / 1000) % 60
                // = 5, shown as "02:05". Minutes are not capped at two digits, so 6000000 ms shows
                // "100:00".
                long minutesCountdown = (millisUntilFinished / (1000 * 60));
                long secondsCountdown = (millisUntilFinished / 1000) % 60;
                timeMinutesCounter.setText(String.format(Locale.FRANCE,"%02d:%02d", minutesCountdown, secondsCountdown));
            }
            // Nothing is done on finish, so the display keeps the last tick's text, which can be
            // "00:01" or "00:00" depending on when the last tick fired.
            public void onFinish() {
            }
        }.start();
    }

    @Override
    protected void onDestroy () {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // A null token removes every pending runnable and message on mHandler, which stops the
        // startWork clock loop.
        mHandler.removeCallbacksAndMessages(null);

        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);

        // Clearing the static flag lets the next launch of this screen read its intent extras and
        // start a new countdown.
        isfirstimeMinutesCounter = false;
        Log.d("isfirstimeCounter", "isfirstimeMinutesCounter" + isfirstimeMinutesCounter);


        super.onDestroy ();
    }


}
