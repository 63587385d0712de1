package com.talralix.salaty_tv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.ApplicationUtils;
import com.talralix.salaty_tv.utils.FetchWeatherTask;
import com.talralix.salaty_tv.utils.MosqueGetID;
import java.io.File;
import java.util.Locale;
import java.util.Timer;
import net.time4j.calendar.HijriCalendar;
import net.time4j.engine.CalendarDays;
import net.time4j.format.expert.ChronoFormatter;
import net.time4j.format.expert.PatternType;

/** @noinspection All*/
public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {

    public static boolean isFirstTimeOnline, addMasjid, restoreMasjid, searchMasjid;

    public ImageView tempIcon, online;

    private final Handler handlerupdateWeather = new Handler(Looper.getMainLooper());
    private final Handler handlerupdateData = new Handler(Looper.getMainLooper());
    private final Handler handlerRamadancountdown = new Handler(Looper.getMainLooper());
    public static Boolean isLandscape;

    private final String correctPassword = "1234";
    private final Timer timer = new Timer("Start Work");
    private final Timer t = new Timer("Start Time");
    public String sobih_name = "";
    public static Boolean weatherOption;

    private final Runnable updateWeatherRunnable = new Runnable() {
        @Override
        public void run() {
            if (weatherOption && ApplicationUtils.isOnline(getApplicationContext())) {
                findViewById(R.id.frontLine).setVisibility(View.VISIBLE);
                FetchWeatherTask task = new FetchWeatherTask();
                task.execute();
                // Reads the temperature left by an earlier fetch, since the task just started may
                // not have finished yet; the first pass after going online can therefore skip the
                // icon until a later 3-second tick.
                if (FetchWeatherTask.temp != null) {
                    tempIcon();
                }
            } else {
                findViewById(R.id.temp).setVisibility(View.GONE);
                findViewById(R.id.tempIcon).setVisibility(View.GONE);
                findViewById(R.id.frontLine).setVisibility(View.GONE);
                online = findViewById(R.id.online);
                // Ajuster la marge start de l'ImageView en code (dp -> px)
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) online.getLayoutParams();
                int marginEndInDp = 36;
                float scale2 = online.getContext().getResources().getDisplayMetrics().density;
                // Rounds the dp-to-px conversion to the nearest pixel; for example, 36 dp at
                // density 2.0 gives 72.5, which truncates to 72 px, and at density 1.5 gives 54.5,
                // which becomes 54 px.
                int marginEndInPx = (int) ((marginEndInDp * scale2) + 0.5f);
                params.setMarginStart(marginEndInPx);
                online.setLayoutParams(params);
            }
            // Reschedules itself every 3 seconds on the main looper in both branches, so the
            // runnable keeps running until its callbacks are removed from handlerupdateWeather.
            handlerupdateWeather.postDelayed(this, 3000);
        }
    };
    int athanNormal = 180;
    int athanFajr = 180;
    int clickedSobih = 0;
    private boolean AdminAccess = false;
    private long lastClickTime = 0;
    private boolean doubleBackToExitPressedOnce = false;
    private boolean isBlackScreenAppliedmaxJoumou3a = false;
    private boolean isDisplayingHijriDate = true;
    private HijriCalendar hcal;
    public static String hijriDate;
    private AlertDialog exitDialog;
    private final Runnable checkRamadancountdown = new Runnable() {
        @Override
        public void run() {
            Locale arabicLocale = new Locale("ar", "TN");
            // Changes the process-wide default locale on every tick, which affects every later
            // call that relies on Locale.getDefault(), not only this formatter.
            Locale.setDefault(arabicLocale);

            ChronoFormatter<HijriCalendar> arabicNumericHijri = ChronoFormatter.setUp(HijriCalendar.family(), Locale.getDefault())
                    .addPattern("dd MMM yyyy", PatternType.CLDR)
                    .build()
                    .withCalendarVariant("islamic-umalqura");
            TextView tvHijriDate = findViewById(R.id.HijriDDD);

            // The flag alternates on each 10-second tick: one tick shows the formatted Hijri date,
            // the next shows the Ramadan countdown, so each view stays up for 10 seconds.
            if (!isDisplayingHijriDate) {
                hijriDate = arabicNumericHijri.format(hcal) + getString(R.string.hijri_letter);
                tvHijriDate.setText(hijriDate);
            } else {
                int currentYear = hcal.getYear();
                HijriCalendar ramadanStart = HijriCalendar.ofUmalqura(currentYear, 9, 1);
                // If today is already past 1 Ramadan of this Hijri year, the next year's 1 Ramadan
                // is the target. On 1 Ramadan itself compareTo is 0, so the target is today.
                HijriCalendar targetRamadan = hcal.compareTo(ramadanStart) > 0 ? HijriCalendar.ofUmalqura(currentYear + 1, 9, 1) : ramadanStart;

                CalendarDays duration = CalendarDays.between(hcal, targetRamadan);
                long daysRemaining = duration.getAmount();

                // When the target is today the count is 0 and the text is left unchanged, so the
                // previous Hijri date stays on screen for this tick.
                if (daysRemaining > 0) {
                    tvHijriDate.setText(getRamadanCountdownText(daysRemaining));
                }
            }

            // Toggles even when nothing was written, which keeps the alternation regular.
            isDisplayingHijriDate = !isDisplayingHijriDate;
            handlerRamadancountdown.postDelayed(this, 10000);
        }
    };
    private int retryCount = 3; // Nombre initial de tentatives
    private final Runnable checkAndSendDataRunnable = new Runnable() {
        @Override
        public void run() {
            // Vérifier la connexion Internet
            if (((ApplicationUtils.isOnline(getApplicationContext()) && isFirstTimeOnline && !searchMasjid) || addMasjid || restoreMasjid) && isFirstTimeOnline) {
                sendData();
            }

            // Repostez la fonction après 30 secondes
            handlerupdateData.postDelayed(this, 30 * 1000);
        }
    };

    /**
     * Sends a local broadcast whose action and "action" extra are the same string, so receivers
     * can filter on either one.
     */
    public static void closePitanja(Context context, String action) {
        Intent intent = new Intent(action);
        intent.putExtra("action", action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP is set on a broadcast intent; it only affects activity launches, so
     * it has no effect on this delivery.
     */
    public static void openPitanja(Context context) {
        Intent intent = new Intent("ikamAlarm");
        intent.putExtra("action", "open");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Maps typeOfBG 0 to 24 to bundled drawables, with a "p" suffix for portrait, and 25 to a user
     * image stored in files/backgrounds/custom_bg.jpg. Any other value leaves the background
     * unchanged. isLandscape must be set before the call, because unboxing a null Boolean throws.
     */
    public static void userThemePreferenceLinearLayout(Context context, View view, int typeOfBG) {

        File directory = new File(context.getFilesDir(), "backgrounds");
        File imageFile = new File(directory, "custom_bg.jpg");

        // Choisir l'image de fond selon l'orientation et le type demandé
        if (isLandscape) {
            if (typeOfBG == 0) {
                view.setBackgroundResource(R.drawable.img0);
            } else if (typeOfBG == 1) {
                view.setBackgroundResource(R.drawable.img1);
            } else if (typeOfBG == 2) {
                view.setBackgroundResource(R.drawable.img2);
            } else if (typeOfBG == 3) {
                view.setBackgroundResource(R.drawable.img3);
            } else if (typeOfBG == 4) {
                view.setBackgroundResource(R.drawable.img4);
            } else if (typeOfBG == 5) {
                view.setBackgroundResource(R.drawable.img5);
            } else if (typeOfBG == 6) {
                view.setBackgroundResource(R.drawable.img6);
            } else if (typeOfBG == 7) {
                view.setBackgroundResource(R.drawable.img7);
            } else if (typeOfBG == 8) {
                view.setBackgroundResource(R.drawable.img8);
            } else if (typeOfBG == 9) {
                view.setBackgroundResource(R.drawable.img9);
            } else if (typeOfBG == 10) {
                view.setBackgroundResource(R.drawable.img10);
            } else if (typeOfBG == 11) {
                view.setBackgroundResource(R.drawable.img11);
            } else if (typeOfBG == 12) {
                view.setBackgroundResource(R.drawable.img12);
            } else if (typeOfBG == 13) {
                view.setBackgroundResource(R.drawable.img13);
            } else if (typeOfBG == 14) {
                view.setBackgroundResource(R.drawable.img14);
            } else if (typeOfBG == 15) {
                view.setBackgroundResource(R.drawable.img15);
            } else if (typeOfBG == 16) {
                view.setBackgroundResource(R.drawable.img16);
            } else if (typeOfBG == 17) {
                view.setBackgroundResource(R.drawable.img17);
            } else if (typeOfBG == 18) {
                view.setBackgroundResource(R.drawable.img18);
            } else if (typeOfBG == 19) {
                view.setBackgroundResource(R.drawable.img19);
            } else if (typeOfBG == 20) {
                view.setBackgroundResource(R.drawable.img20);
            } else if (typeOfBG == 21) {
                view.setBackgroundResource(R.drawable.img21);
            } else if (typeOfBG == 22) {
                view.setBackgroundResource(R.drawable.img22);
            } else if (typeOfBG == 23) {
                view.setBackgroundResource(R.drawable.img23);
            } else if (typeOfBG == 24) {
                view.setBackgroundResource(R.drawable.img24);
            } else if (typeOfBG == 25) {
                // In landscape, a missing or undecodable custom image falls back to img0. The
                // portrait branch below has no such fallback and keeps the current background.
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    if (bitmap != null) {
                        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        view.setBackground(drawable);
                    } else {
                        view.setBackgroundResource(R.drawable.img0);
                    }
                } else {
                    view.setBackgroundResource(R.drawable.img0);
                }
            }
        } else {
            if (typeOfBG == 0) {
                view.setBackgroundResource(R.drawable.img0p);
            } else if (typeOfBG == 1) {
                view.setBackgroundResource(R.drawable.img1p);
            } else if (typeOfBG == 2) {
                view.setBackgroundResource(R.drawable.img2p);
            } else if (typeOfBG == 3) {
                view.setBackgroundResource(R.drawable.img3p);
            } else if (typeOfBG == 4) {
                view.setBackgroundResource(R.drawable.img4p);
            } else if (typeOfBG == 5) {
                view.setBackgroundResource(R.drawable.img5p);
            } else if (typeOfBG == 6) {
                view.setBackgroundResource(R.drawable.img6p);
            } else if (typeOfBG == 7) {
                view.setBackgroundResource(R.drawable.img7p);
            } else if (typeOfBG == 8) {
                view.setBackgroundResource(R.drawable.img8p);
            } else if (typeOfBG == 9) {
                view.setBackgroundResource(R.drawable.img9p);
            } else if (typeOfBG == 10) {
                view.setBackgroundResource(R.drawable.img10p);
            } else if (typeOfBG == 11) {
                view.setBackgroundResource(R.drawable.img11p);
            } else if (typeOfBG == 12) {
                view.setBackgroundResource(R.drawable.img12p);
            } else if (typeOfBG == 13) {
                view.setBackgroundResource(R.drawable.img13p);
            } else if (typeOfBG == 14) {
                view.setBackgroundResource(R.drawable.img14p);
            } else if (typeOfBG == 15) {
                view.setBackgroundResource(R.drawable.img15p);
            } else if (typeOfBG == 16) {
                view.setBackgroundResource(R.drawable.img16p);
            } else if (typeOfBG == 17) {
                view.setBackgroundResource(R.drawable.img17p);
            } else if (typeOfBG == 18) {
                view.setBackgroundResource(R.drawable.img18p);
            } else if (typeOfBG == 19) {
                view.setBackgroundResource(R.drawable.img19p);
            } else if (typeOfBG == 20) {
                view.setBackgroundResource(R.drawable.img20p);
            } else if (typeOfBG == 21) {
                view.setBackgroundResource(R.drawable.img21p);
            } else if (typeOfBG == 22) {
                view.setBackgroundResource(R.drawable.img22p);
            } else if (typeOfBG == 23) {
                view.setBackgroundResource(R.drawable.img23p);
            } else if (typeOfBG == 24) {
                view.setBackgroundResource(R.drawable.img24p);
            } else if (typeOfBG == 25) {
                if (imageFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    if (bitmap != null) {
                        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                        view.setBackground(drawable);
                    }
                }
            }
        }
    }

    /**
     * Scales only the alpha channel. For example, alpha 200 with factor 0.5 gives 100. Factors
     * above 1 can push alpha past 255, and Color.argb does not clamp the value.
     */
    public static int adjustAlpha(int color, float alphaFactor) {
        int alpha = Math.round(Color.alpha(color) * alphaFactor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Clears the reference even when the dialog is already hidden, so a later check sees no
     * pending dialog.
     */
    private void dismissExitDialog() {
        if (exitDialog != null) {
            if (exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            exitDialog = null;
        }
    }

    /**
     * Days 1 to 3 use dedicated strings. Larger counts use the formatted string with a fixed
     * Arabic suffix appended.
     */
    private String getRamadanCountdownText(long daysRemaining) {
        if (daysRemaining == 1) {
            return getString(R.string.ramadan_countdown_one_day);
        } else if (daysRemaining == 2) {
            return getString(R.string.ramadan_countdown_two_days);
        } else if (daysRemaining == 3) {
            return getString(R.string.ramadan_countdown_three_days);
        } else {
            // The suffix is appended regardless of locale, since the string is always Arabic.
            return getString(R.string.ramadan_countdown, daysRemaining) + " يوما";
        }
    }

    /**
     * Restarts the app through the splash screen with a slide-up transition and finishes this activity.
     */
    public void reloadActivity() {
        Intent intent = new Intent(this, splash_screen.class);
        // CATEGORY_HOME is added to the explicit intent; the explicit component still decides
        // which activity starts.
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Enter animation 0 with the slide-up exit animation; this must run right after
        // startActivity to apply to that transition.
        overridePendingTransition(0, R.anim.slide_up);
        finish();
    }

    public void refreshActivity() {
        // Finishes before restarting with no animation on either side, so the new instance
        // replaces this one without a visible transition.
        finish();
        overridePendingTransition(0, 0);
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(0, 0);

    }

}
