package com.talralix.salaty_tv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.FetchWeatherTask;
import com.talralix.salaty_tv.utils.MosqueGetID;
import j$.util.Objects;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {

    /**
     * Kept static so code outside the activity can reach the bar. The annotation silences the lint
     * warning that a static view holds the activity context.
     */
    @SuppressLint("StaticFieldLeak")
    public static ScrollViewText scrollTextView = null;
    static  public Boolean janaza = MY_PREFS_SEARCH_MASJID;
    public static int index;
    public static Boolean announce_pref = MY_PREFS_SEARCH_MASJID;
    public static String txt_Announce_pref;
    public  static  Boolean announce_pref_list = MY_PREFS_SEARCH_MASJID;
    public static String txt_Announce_pref_list;
    public static  boolean enable_Announce_day_pref;
    public static String event_Announce_pref;
    public static String day_Announce_pref;
    public static  boolean enable_Announce_time_pref;
    public static String time_Announce_pref;
    public static String timeOne_Announce_pref;
    public static boolean enable_Announce_zakat_pref;
    public static String text_Announce_pref_zakat;
    public String[] annonceTexts ;
    public static Boolean athkarAfterSalat;
    public static int My_PREFS_ATHKARAFTERSALATDURATION;
    public static int My_PREFS_IKAMADURATION;

    public static boolean isFirstTimeMarquee;
    /**
     * Tap counters that exist per instance only. A recreated activity starts them again from 0,
     * although scrolltext saves its own value.
     */
    int clicked;
     int clickedAnnounce;
    public TextView txtTemp;
    public ImageView tempIcon;
    public long elapsed3;


    /**
     * Reloads every announcement preference on each call, so changes made in settings take effect
     * at the next rebuild without restarting the activity.
     */
    public void scrollMarquee() {

        scrollTextView = findViewById(R.id.scrolltext);
        scrollTextView.setVisibility(View.VISIBLE);
        // Sets the scroll duration to 30000 before any text is set. Every branch below restarts
        // scrolling with startScroll.
        scrollTextView.setRndDuration(30000);
        SharedPreferences geoPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        announce_pref = geoPrefs.getBoolean("announce_pref", false );
        txt_Announce_pref = geoPrefs.getString("text_Announce_pref", getString(R.string.masjidAnnonce));
        announce_pref_list= geoPrefs.getBoolean("announce_pref_list", false);
        txt_Announce_pref_list = geoPrefs.getString("txt_Announce_pref_list", "1");
        enable_Announce_day_pref = geoPrefs.getBoolean("enable_Announce_day_pref", false);
        event_Announce_pref = geoPrefs.getString("event_Announce_pref", "1");
        day_Announce_pref = geoPrefs.getString("day_Announce_pref", "1");
        enable_Announce_time_pref = geoPrefs.getBoolean("enable_Announce_time_pref", false);
        time_Announce_pref = geoPrefs.getString("time_Announce_pref", "06:30");
        timeOne_Announce_pref = geoPrefs.getString("timeOne_Announce_pref", "1");
        enable_Announce_zakat_pref = geoPrefs.getBoolean("enable_Announce_zakat_pref",false);
        // The Arabic zakat sentence is only the default for when no value has been saved under
        // this key.
        text_Announce_pref_zakat = geoPrefs.getString("text_Announce_pref_zakat","قيمة زكاة الفطر 2 دينار ");

        // The marquee is rebuilt at one exact tick of elapsed3. With athkar after salat it is the
        // tick after the ikama duration, for example 11 when My_PREFS_IKAMADURATION is 10.
        // Otherwise the athkar duration is added, so 10 + 5 + 1 = 16. Any other tick leaves
        // isFirstTimeMarquee unchanged.
        if(athkarAfterSalat && (elapsed3 == My_PREFS_IKAMADURATION + 1)){
            isFirstTimeMarquee = false;
        }
        if(!athkarAfterSalat && (elapsed3 == My_PREFS_IKAMADURATION + My_PREFS_ATHKARAFTERSALATDURATION + 1)){
            isFirstTimeMarquee = false;
        }


        // isFirstTimeMarquee acts as a "marquee already shown" latch. scrollMarqueeJanaza sets it
        // to true, and the two ticks above or a tap in txtScrollMarquee clear it. Only while it is
        // false is the text rebuilt.
        if(!isFirstTimeMarquee){

            if(athkarAfterSalat){
                annonceTexts = getResources().getStringArray(R.array.announces_athkarAfterSalat);
            }else{
                // The announcement list depends on athkarAfterSalat, so txt_Announce_pref_list
                // indexes into whichever array is loaded here.
                annonceTexts = getResources().getStringArray(R.array.announces_txt);
            }

            try {

                if (!janaza) {
                    if (announce_pref_list) {
                        // The day, time and zakat flags give eight combinations. The first seven
                        // checks cover seven of them. Day on, time off and zakat on matches none,
                        // so no text is set, yet startScroll still runs.
                        if (enable_Announce_day_pref && !enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            // The stored list choice is 1-based: "1" picks annonceTexts[0]. A
                            // value that is not a number, or is outside the array, throws. The
                            // catch below then leaves the previous text in place and skips
                            // startScroll.
                            scrollTextView.setText("| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]+" | "+ event_Announce_pref + " " + day_Announce_pref );
                        } else if (!enable_Announce_day_pref && enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText( "| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]+" | " +" على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref );
                        } else if (!enable_Announce_day_pref && enable_Announce_time_pref && enable_Announce_zakat_pref) {
                            scrollTextView.setText( "| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]+" | " +" على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref+ " | "+ text_Announce_pref_zakat);
                        } else if (enable_Announce_day_pref && enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]+" | "+ event_Announce_pref + " " + day_Announce_pref + " على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref);
                        } else if (enable_Announce_day_pref && enable_Announce_time_pref) {
                            scrollTextView.setText("| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]+" | "+ event_Announce_pref + " " + day_Announce_pref + " على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref +" | "+ text_Announce_pref_zakat);
                        }else if (!enable_Announce_day_pref && !enable_Announce_time_pref && enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]+" | "+ text_Announce_pref_zakat);
                        }else if (!enable_Announce_day_pref && !enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+annonceTexts[Integer.parseInt(txt_Announce_pref_list)-1]);
                        }
                    } else {
                        if (enable_Announce_day_pref && !enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+ txt_Announce_pref + " | "+ event_Announce_pref + " " + day_Announce_pref );
                        } else if (!enable_Announce_day_pref && enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText( "| Salaty | "+ txt_Announce_pref +" | " +" على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref );
                        } else if (!enable_Announce_day_pref && enable_Announce_time_pref && enable_Announce_zakat_pref) {
                            scrollTextView.setText( "| Salaty | "+ txt_Announce_pref +" | " +" على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref+ " | "+ text_Announce_pref_zakat);
                        } else if (enable_Announce_day_pref && enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+ txt_Announce_pref + " | "+ event_Announce_pref + " " + day_Announce_pref + " على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref);
                        } else if (enable_Announce_day_pref && enable_Announce_time_pref) {
                            scrollTextView.setText("| Salaty | "+ txt_Announce_pref + " | "+ event_Announce_pref + " " + day_Announce_pref + " على الساعة "+time_Announce_pref+" "+timeOne_Announce_pref +" | "+ text_Announce_pref_zakat);
                        }else if (!enable_Announce_day_pref && !enable_Announce_time_pref && enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+ txt_Announce_pref + " | "+ text_Announce_pref_zakat);
                        }else if (!enable_Announce_day_pref && !enable_Announce_time_pref && !enable_Announce_zakat_pref) {
                            scrollTextView.setText("| Salaty | "+ txt_Announce_pref);
                        }
                    }
                } else if(index==7){
                    scrollTextView.setText("| Salaty | " + getResources().getString(R.string.janaza_marquee));
                }


                scrollTextView.startScroll();

            } catch (Exception e) {
                e.printStackTrace();

            }

        }

    }
    /**
     * Drives the second marquee, txtScrollMarquee, which is separate from the announcement bar in
     * scrollMarquee. The log lines record the four flags that decide whether it is shown.
     */
    public void scrollMarqueeJanaza() {

        SharedPreferences prefsJanaza = getSharedPreferences("MyPrefsjanaza", Context.MODE_PRIVATE);
        SharedPreferences geoPrefsAnnounce = PreferenceManager.getDefaultSharedPreferences(this);
        boolean janaza_pref= geoPrefsAnnounce.getBoolean("janaza_pref",false);
        boolean janaza_txt_marquee= geoPrefsAnnounce.getBoolean("janaza_txt_marquee",false);

        Log.d("announce", "janazaEnabled " + janaza_pref);
        Log.d("announce", "janaza_txt_marquee " + janaza_txt_marquee );
        Log.d("announce", "janaza " + janaza);
        Log.d("announce", "isFirstTimeMarquee " + isFirstTimeMarquee);

        // Both the janaza feature and its marquee option must be on. If either is off, the bar's
        // visibility and text are left as they are.
        if(janaza_pref && janaza_txt_marquee){
            if(!isFirstTimeMarquee) {
                findViewById(R.id.txtScrollMarquee).setVisibility(View.VISIBLE);
                findViewById(R.id.txtScrollMarquee).setBackgroundColor(ContextCompat.getColor(this, R.color.marquee));
                // The janaza text is shown only while elapsed3 is at most 1800, and only when
                // index is 7. Outside that window the text stored under "announce_janaza" is used
                // instead, falling back to the same resource string.
                if (janaza && index == 7 && (elapsed3 <= 1800)) {
                    setMovingText((TextView) findViewById(R.id.txtScrollMarquee), getResources().getString(R.string.janaza_marquee));
                }else{
                    String announce_janaza = geoPrefsAnnounce.getString("announce_janaza", getResources().getString(R.string.janaza_marquee));
                    setMovingText((TextView) findViewById(R.id.txtScrollMarquee), announce_janaza);
                }
                // Setting the latch here stops this method from restarting the moving text on
                // later calls until something clears it again.
                isFirstTimeMarquee = true;
            }
        }
    }

    /**
     * Shows the temperature and picks an icon from the code held in FetchWeatherTask.icon. A code
     * not listed below, or a null one, keeps whatever background the icon already had.
     * Objects.equals accepts null without throwing.
     */
    public  void tempIcon() {

        txtTemp = findViewById(R.id.temp);
        tempIcon = findViewById(R.id.tempIcon);

        txtTemp.setVisibility(View.VISIBLE);
        tempIcon.setVisibility(View.VISIBLE);
        // The temperature is appended as it is, followed by the localized degree suffix.
        txtTemp.setText(FetchWeatherTask.tempInt+getResources().getString(R.string.degree_celsius));

        if (Objects.equals(FetchWeatherTask.icon, "01d")) tempIcon.setBackgroundResource(R.drawable.t01d);
        if (Objects.equals(FetchWeatherTask.icon, "01n")) tempIcon.setBackgroundResource(R.drawable.t01n);
        if (Objects.equals(FetchWeatherTask.icon, "02d")) tempIcon.setBackgroundResource(R.drawable.t02d);
        if (Objects.equals(FetchWeatherTask.icon, "02n")) tempIcon.setBackgroundResource(R.drawable.t02n);
        if (Objects.equals(FetchWeatherTask.icon, "03d")) tempIcon.setBackgroundResource(R.drawable.t03d);
        if (Objects.equals(FetchWeatherTask.icon, "03n")) tempIcon.setBackgroundResource(R.drawable.t03n);
        if (Objects.equals(FetchWeatherTask.icon, "04d")) tempIcon.setBackgroundResource(R.drawable.t04d);
        if (Objects.equals(FetchWeatherTask.icon, "04n")) tempIcon.setBackgroundResource(R.drawable.t04n);
        if (Objects.equals(FetchWeatherTask.icon, "09d")) tempIcon.setBackgroundResource(R.drawable.t09d);
        if (Objects.equals(FetchWeatherTask.icon, "09n")) tempIcon.setBackgroundResource(R.drawable.t09n);
        if (Objects.equals(FetchWeatherTask.icon, "10d")) tempIcon.setBackgroundResource(R.drawable.t10d);
        if (Objects.equals(FetchWeatherTask.icon, "10n")) tempIcon.setBackgroundResource(R.drawable.t10n);
        if (Objects.equals(FetchWeatherTask.icon, "11d")) tempIcon.setBackgroundResource(R.drawable.t11d);
        if (Objects.equals(FetchWeatherTask.icon, "11n")) tempIcon.setBackgroundResource(R.drawable.t11n);
        if (Objects.equals(FetchWeatherTask.icon, "13d")) tempIcon.setBackgroundResource(R.drawable.t13d);
        if (Objects.equals(FetchWeatherTask.icon, "13n")) tempIcon.setBackgroundResource(R.drawable.t13n);
        if (Objects.equals(FetchWeatherTask.icon, "50d")) tempIcon.setBackgroundResource(R.drawable.t50d);
        if (Objects.equals(FetchWeatherTask.icon, "50n")) tempIcon.setBackgroundResource(R.drawable.t50n);

    }

    /**
     * Tap handler that toggles the janaza marquee background. clicked cycles 1, 2, 1, 2, and is
     * reset to 1 once it passes 2.
     */
    public void txtScrollMarquee(View v) {

        SharedPreferences geoPrefsAnnounce = PreferenceManager.getDefaultSharedPreferences(this);
        announce_pref = geoPrefsAnnounce.getBoolean("announce_pref", false);
        boolean janazaEnabled= geoPrefsAnnounce.getBoolean("janaza_txt_marquee",false);

        clicked++;
        if(clicked > 2) clicked=1;

        // && binds tighter than ||, so this reads (clicked == 1 && announce_pref) ||
        // janazaEnabled. With the janaza marquee enabled, every tap takes this branch and the
        // clicked == 2 branch below is never reached.
        if(clicked == 1 && announce_pref || janazaEnabled){
            findViewById(R.id.txtScrollMarquee).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            // Clearing the latch lets the next scrollMarquee tick rebuild the announcement text.
            isFirstTimeMarquee = false;

        }else if(clicked == 2 ){
            findViewById(R.id.txtScrollMarquee).setBackgroundColor(ContextCompat.getColor(this, R.color.marquee));
        }

    }
    /**
     * Tap handler that cycles the announcement bar through an active background, a plain
     * background and transparent. clickedAnnounce cycles 1, 2, 3 and then back to 1.
     */
    public void scrolltext(View v) {

        SharedPreferences geoPrefsAnnounce = PreferenceManager.getDefaultSharedPreferences(this);
        announce_pref = geoPrefsAnnounce.getBoolean("announce_pref", false);

        clickedAnnounce++;
        if(clickedAnnounce > 3) clickedAnnounce=1;

        // When announce_pref is off, the background is left untouched, but the counter still
        // advances and is saved.
        if(clickedAnnounce == 1 && announce_pref){
            findViewById(R.id.scrolltext).setBackgroundResource(R.drawable.layout_bg_active);
        }
        else if(clickedAnnounce == 2 && announce_pref){
            findViewById(R.id.scrolltext).setBackgroundResource(R.drawable.layout_bg);
        }
        else if(clickedAnnounce == 3 && announce_pref){
            findViewById(R.id.scrolltext).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        // The position in the cycle is saved in the "Default" file, not in the default preferences
        // that the settings are read from.
        SharedPreferences settings2 = getSharedPreferences("Default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = settings2.edit();
        editor2.putInt("announce", clickedAnnounce);
        editor2.apply();
    }
}
