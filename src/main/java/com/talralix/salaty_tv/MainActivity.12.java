package com.talralix.salaty_tv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.MosqueGetID;
import com.skyfishjy.library.RippleBackground;
import java.util.ArrayList;

/**
 * Prayer times and option flags are static, so every instance and every screen in the process
 * shares them. They must be set before any handler here reads them.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {
    public static boolean friday;
    /**
     * Indexes 0 and 1 are read as the sobh and dhohr prayer times, so the list must hold at least
     * two entries before those update handlers run.
     */
    public static ArrayList<String> prayerTimesCsv;
    /**
     * Boxed Boolean: overrideFonts unboxes it, so it must be assigned before that call or it
     * throws NullPointerException.
     */
    public static Boolean isLandscape;

    int clicked;
    private static final String EXTRA_SALAT = "salat";
    private static final String EXTRA_HADITH = "hadith";
    private static final String EXTRA_INDEX = "index";
    /**
     * Sent as the "dhor" extra in place of the on-screen dhohr time on Fridays while Friday prayer
     * is active. It must hold a value by then or the extra will be null.
     */
    public String joumou3a;
    private static final String EXTRA_ZEKER_ID = "zekerID";

    private static final String EXTRA_TIME = "sheduled_time";
    private static final String EXTRA_DHOR_IKAMA = "dhorIkama";

    MediaPlayer mediaPlayer;


    /**
     * Read as !Joumou3IsNotActive whenever friday is true, so it must be non-null by then. When
     * friday is false, the && stops before it is read.
     */
    public static Boolean Joumou3IsNotActive;
    public static Boolean BigAthkarIsSetting;
    /**
     * Unboxed in ikamaSobhUpdateTime, so it must be non-null before that handler fires.
     */
    public static Boolean syncSobihOption;
    /**
     * This and syncDhohrAsrOptionIkama are unboxed in ikamaDhohrUpdateTime, so both must be
     * non-null before it runs.
     */
    public static Boolean FixDhohrIkamaOption;
    public static Boolean syncDhohrAsrOptionIkama;

    /**
     * Returns the main screen to its idle state after the athan: the clock, countdown and names
     * reappear, the athan image is hidden and the ripple animation stops.
     */
    private void playAthanOff(){
        RippleBackground rippleBackground = findViewById(R.id.ripple);

        TextView localPrayer = findViewById(R.id.current_time);
        TextView currentTime = findViewById(R.id.current_time);
        TextView nextPrayerTimer = findViewById(R.id.nextPrayerTimer);
        TextView txtMoutabaki = findViewById(R.id.txtMoutabaki);
        ImageView athanImg = findViewById(R.id.athanImg);
        TextView masjidName = findViewById(R.id.masjid_name);

        // The background is set on the view with id current_time, the same view held by
        // currentTime below.
        localPrayer.setBackground(getResources().getDrawable(R.drawable.layout_bg_active));
        ImageView athanImgOne = findViewById(R.id.athanImgOne);
        ImageView athanImgTwo = findViewById(R.id.athanImgTwo);

        currentTime.setVisibility(View.VISIBLE);
        nextPrayerTimer.setVisibility(View.VISIBLE);
        txtMoutabaki.setVisibility(View.VISIBLE);
        athanImgOne.setVisibility(View.VISIBLE);
        athanImgTwo.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the image's space in the layout, so the other views do
        // not shift.
        athanImg.setVisibility(View.INVISIBLE);
        masjidName.setVisibility(View.VISIBLE);

        rippleBackground.stopRippleAnimation();

        // Sound is stopped last, after the visual reset.
        playSoundOff();

    }
    /**
     * Safe to call repeatedly. After the first call the player is null, so later calls do nothing.
     */
    public void playSoundOff() {
        if(mediaPlayer != null){
            mediaPlayer.stop();
            // release() frees the native player. The field is then cleared so the released
            // instance is never stopped or reused.
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    //athkar: pass Strings title and context by extra intent to the new Activity Athkar.
    public void salatPitanjaBigAthkar(String title, String content, String content2,int photoID, int zekerID) {
        TextView sobhTex = findViewById(R.id.digital_sobh);
        TextView dhorTex = findViewById(R.id.digital_dhohr);
        TextView aserTex = findViewById(R.id.digital_aser);
        TextView magrebTex = findViewById(R.id.digital_maghreb);
        TextView ishaTex = findViewById(R.id.digital_isha);

        Intent intent = new Intent(this, Athkar.class);
        // CLEAR_TOP reuses an existing Athkar instance in the back stack instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_SALAT, content);
        bundle.putString(EXTRA_HADITH, content2);
        bundle.putInt(EXTRA_INDEX, photoID);
        bundle.putString("sobih", sobhTex.getText().toString());
        // On an active Friday, the dhohr slot carries the Friday prayer time instead of the
        // displayed dhohr time.
        if (friday && !Joumou3IsNotActive)
            bundle.putString("dhor", joumou3a);
        else
            bundle.putString("dhor", dhorTex.getText().toString());
        bundle.putString("asr", aserTex.getText().toString());
        bundle.putString("magreb", magrebTex.getText().toString());
        bundle.putString("isha", ishaTex.getText().toString());
        bundle.putInt(EXTRA_ZEKER_ID, zekerID);

        intent.putExtras(bundle);
        startActivity(intent);
        // Only the incoming screen animates. An exit animation of 0 leaves the outgoing screen
        // still.
        overridePendingTransition(R.anim.from_right_in, 0);

        Log.d("HGD", "title " + " Athkar " + title + " content " + clicked);


    }

    //athkar: pass Strings title and context by extra intent to the new Activity Athkar.
    public void salatPitanjaAthkar(String title, String nameOfZeker, String content,int photoID, int zekerID) {
        TextView sobhTex = findViewById(R.id.digital_sobh);
        TextView dhorTex = findViewById(R.id.digital_dhohr);
        TextView aserTex = findViewById(R.id.digital_aser);
        TextView magrebTex = findViewById(R.id.digital_maghreb);
        TextView ishaTex = findViewById(R.id.digital_isha);

        Intent intent = new Intent(this, Athkar.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString(title, nameOfZeker);
        bundle.putString(EXTRA_SALAT, content);
        bundle.putInt(EXTRA_INDEX, photoID);
        bundle.putString("sobih", sobhTex.getText().toString());
        // Same Friday substitution as in the other launchers, so every screen gets the same "dhor"
        // value.
        if (friday && !Joumou3IsNotActive)
            bundle.putString("dhor", joumou3a);
        else
            bundle.putString("dhor", dhorTex.getText().toString());
        bundle.putString("asr", aserTex.getText().toString());
        bundle.putString("magreb", magrebTex.getText().toString());
        bundle.putString("isha", ishaTex.getText().toString());
        bundle.putInt(EXTRA_ZEKER_ID, zekerID);

        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.from_right_in, 0);

        Log.d("HGD", "title " + " Athkar " + title + " content " + clicked);
    }


    // opens the Athan activity with the scheduled time and the current prayer times as extras
    public void salatPitanjaAthan( String fajrTime, Long timeInMillis, String s, int ta3rib) {

        TextView sobhTex = findViewById(R.id.digital_sobh);
        TextView dhorTex = findViewById(R.id.digital_dhohr);
        TextView aserTex = findViewById(R.id.digital_aser);
        TextView magrebTex = findViewById(R.id.digital_maghreb);
        TextView ishaTex = findViewById(R.id.digital_isha);

        Intent intent = new Intent(this, Athan.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // timeInMillis is a boxed Long that putLong unboxes, so a null value throws here.
        bundle.putLong(EXTRA_TIME, timeInMillis);
        bundle.putString(EXTRA_SALAT, s);
        bundle.putInt(EXTRA_INDEX, ta3rib);
        bundle.putString("sobih", sobhTex.getText().toString());
        if (friday && !Joumou3IsNotActive)
            bundle.putString("dhor", joumou3a);
        else
            bundle.putString("dhor", dhorTex.getText().toString());
        bundle.putString("asr", aserTex.getText().toString());
        bundle.putString("magreb", magrebTex.getText().toString());
        bundle.putString("isha", ishaTex.getText().toString());
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.from_right_in, 0);


        Log.d("HGD", "title " + " Athkar " + fajrTime + " content " + clicked);


    }
    /**
     * Same extras as salatPitanjaAthan plus the displayed dhohr ikama under "dhorIkama", sent to
     * minutesCounter.
     */
    public void salatPitanja5minutes( String fajrTime, Long timeInMillis, String s, int ta3rib) {

        TextView sobhTex = findViewById(R.id.digital_sobh);
        TextView dhorTex = findViewById(R.id.digital_dhohr);
        TextView dhorIkama = findViewById(R.id.ikama_dhohr);
        TextView aserTex = findViewById(R.id.digital_aser);
        TextView magrebTex = findViewById(R.id.digital_maghreb);
        TextView ishaTex = findViewById(R.id.digital_isha);

        Intent intent = new Intent(this, minutesCounter.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_TIME, timeInMillis);
        bundle.putString(EXTRA_SALAT, s);
        bundle.putInt(EXTRA_INDEX, ta3rib);
        bundle.putString("sobih", sobhTex.getText().toString());
        if (friday && !Joumou3IsNotActive)
            bundle.putString("dhor", joumou3a);
        else
            bundle.putString("dhor", dhorTex.getText().toString());
        // This is always the ikama view text, even on a Friday when "dhor" carries the Friday time
        // instead.
        bundle.putString(EXTRA_DHOR_IKAMA, dhorIkama.getText().toString());
        bundle.putString("asr", aserTex.getText().toString());
        bundle.putString("magreb", magrebTex.getText().toString());
        bundle.putString("isha", ishaTex.getText().toString());
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.from_right_in, 0);


        Log.d("HGD", "title " + " MainActivity " + fajrTime + " content " + clicked);


    }
    /**
     * This launcher sends no prayer times and sets no transition, so ikama opens with the default
     * animation.
     */
    public void salatPitanjaIkamaLunch( String fajrTime, Long timeInMillis, String s, int ta3rib) {



        Intent intent = new Intent(this, ikama.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_TIME, timeInMillis);
        bundle.putString(EXTRA_SALAT, s);
        bundle.putInt(EXTRA_INDEX, ta3rib);
        intent.putExtras(bundle);
        startActivity(intent);

        Log.d("HGD", "title " + " MainActivity " + fajrTime + " content " + clicked);


    }

    /**
     * The in and out values are animation resource ids passed straight to
     * overridePendingTransition. 0 means no animation for that side.
     */
    public void salatPitanjaBlackScreen(int in, int out) {



        Intent intent = new Intent(this, blackScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        overridePendingTransition(in,out);



    }

    //***************** ikama update time ***************
    //sobih update time
    public void ikamaSobhUpdateTime(View v) {
        // The flag is set before choosing a path, so both the picker and the increment screen
        // start with it true.
        BigAthkarIsSetting = true;
        // With sync on, sobh ikama is set with a fixed-time picker. Without it, the stored offset
        // is edited instead.
        if (syncSobihOption)
            showTimePickerSobihFix();
        else {
            String ikama_sobh = null;
            SharedPreferences mPrefs = getSharedPreferences("MyPrefsSobh", 0);
            // Offsets are stored as strings. The default "30" applies until a value has been saved
            // under "MyPrefsSobh".
            ikama_sobh = mPrefs.getString("sobh", "30");
            salatPitanjaIkama("sobh", ikama_sobh);
        }
    }

    //sobih prayer update time
    public void prayerSobhUpdateTime() {
        BigAthkarIsSetting = true;
        String sobhPrayer = null;
        SharedPreferences mPrefs = getSharedPreferences("MyPrefsSobhPrayer", 0);
        // The default "0" means no adjustment. The base time comes from the first entry of
        // prayerTimesCsv.
        sobhPrayer = mPrefs.getString("sobhPrayer", "0");
        salatPitanjaPrayer("sobhPrayer", sobhPrayer, prayerTimesCsv.get(0));

    }

    //dhohr update time
    public void ikamaDhohrUpdateTime(View v) {
        BigAthkarIsSetting = true;
        // Sync takes priority over the fixed option. When both are true, the synced dhohr/asr
        // value is used and no picker is shown.
        if (FixDhohrIkamaOption || syncDhohrAsrOptionIkama) { //set dhohr_fix to true to update the ikama from time picker not from inc. buttons
            if (syncDhohrAsrOptionIkama){
                SharedPreferences defaultSharedPrep = PreferenceManager.getDefaultSharedPreferences(this);
                // This value lives in the default shared preferences as an int, unlike the other
                // offsets, which are strings in named files. The default is 20.
                int ikama = defaultSharedPrep.getInt("dhohr_asr_key_ikama", 20);
                salatPitanjaIkama("dhohrAsr", String.valueOf(ikama));
            }else
                showTimePickerDhohrFix();
        } else {
            String ikama_dhohr = null;
            SharedPreferences mPrefs = getSharedPreferences("MyPrefsDhohr", 0);
            // The default dhohr offset is "15", kept in "MyPrefsDhohr".
            ikama_dhohr = mPrefs.getString("dhohr", "15");
            salatPitanjaIkama("dhohr", ikama_dhohr);
        }


    }

    //dhohr prayer update time
    public void prayerDhohrUpdateTime() {
        BigAthkarIsSetting = true;
        // The variable named sobhPrayer holds the dhohr adjustment here. The base time is the
        // second entry of prayerTimesCsv.
        String sobhPrayer = null;
        SharedPreferences mPrefs = getSharedPreferences("MyPrefsDhohrPrayer", 0);
        sobhPrayer = mPrefs.getString("dhohrPrayer", "0");
        salatPitanjaPrayer("dhohrPrayer", sobhPrayer, prayerTimesCsv.get(1));

    }





    /**
     * Applies the font style set that matches fontID and the orientation. Any id outside "2" to
     * "7", including "1", changes nothing and keeps the layout's own styles. Each style must exist
     * in both landscape and portrait forms.
     */
    public void overrideFonts(String fontID) {


        TextView masjidName = findViewById(R.id.masjid_name);
        TextView choroukTitle = findViewById(R.id.chourouk_title);
        TextView jomoua = findViewById(R.id.salat_jomou3a);
        TextView txtMoutabaki = findViewById(R.id.txtMoutabaki);
        TextView salatSobih = findViewById(R.id.salat_sobh);
        TextView salatDhohr = findViewById(R.id.salat_dhohr);
        TextView salatAser = findViewById(R.id.salat_aser);
        TextView salatMaghreb = findViewById(R.id.salat_magreb);
        TextView salatIsha = findViewById(R.id.salat_isha);
        TextView currentDate = findViewById(R.id.current_date);
        TextView HijriDDD = findViewById(R.id.HijriDDD);

        // A switch on a String calls equals() on it, so a null fontID throws NullPointerException.
        switch (fontID) {
            case "2":

                // Landscape uses separate masjid_name_* styles, while portrait puts the masjid
                // name in the salat_names_*_portrait style.
                if (isLandscape) {

                    masjidName.setTextAppearance(this, R.style.masjid_name_cairo);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_cairo);
                    jomoua.setTextAppearance(this, R.style.salat_names_cairo);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_cairo);
                    salatSobih.setTextAppearance(this, R.style.salat_names_cairo);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_cairo);
                    salatAser.setTextAppearance(this, R.style.salat_names_cairo);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_cairo);
                    salatIsha.setTextAppearance(this, R.style.salat_names_cairo);
                    currentDate.setTextAppearance(this, R.style.textClock_cairo);
                    HijriDDD.setTextAppearance(this, R.style.textClock_cairo);
                } else {
                    masjidName.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    jomoua.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_cairo_portrait);
                    salatSobih.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    salatAser.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    salatIsha.setTextAppearance(this, R.style.salat_names_cairo_portrait);
                    currentDate.setTextAppearance(this, R.style.textClock_cairo_portrait);
                    HijriDDD.setTextAppearance(this, R.style.textClock_cairo_portrait);
                }

                break;
            case "3":

                if (isLandscape) {

                    masjidName.setTextAppearance(this, R.style.masjid_name_amiri);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_amiri);
                    jomoua.setTextAppearance(this, R.style.salat_names_amiri);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_amiri);
                    salatSobih.setTextAppearance(this, R.style.salat_names_amiri);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_amiri);
                    salatAser.setTextAppearance(this, R.style.salat_names_amiri);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_amiri);
                    salatIsha.setTextAppearance(this, R.style.salat_names_amiri);
                    currentDate.setTextAppearance(this, R.style.textClock_amiri);
                    HijriDDD.setTextAppearance(this, R.style.textClock_amiri);
                } else {
                    masjidName.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    jomoua.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_amiri_portrait);
                    salatSobih.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    salatAser.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    salatIsha.setTextAppearance(this, R.style.salat_names_amiri_portrait);
                    currentDate.setTextAppearance(this, R.style.textClock_amiri_portrait);
                    HijriDDD.setTextAppearance(this, R.style.textClock_amiri_portrait);
                }

                break;
            case "4":

                if (isLandscape) {

                    masjidName.setTextAppearance(this, R.style.masjid_name_alfares);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_alfares);
                    jomoua.setTextAppearance(this, R.style.salat_names_alfares);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_alfares);
                    salatSobih.setTextAppearance(this, R.style.salat_names_alfares);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_alfares);
                    salatAser.setTextAppearance(this, R.style.salat_names_alfares);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_alfares);
                    salatIsha.setTextAppearance(this, R.style.salat_names_alfares);
                    currentDate.setTextAppearance(this, R.style.textClock_alfares);
                    HijriDDD.setTextAppearance(this, R.style.textClock_alfares);
                } else {
                    masjidName.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    jomoua.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_alfares_portrait);
                    salatSobih.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    salatAser.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    salatIsha.setTextAppearance(this, R.style.salat_names_alfares_portrait);
                    currentDate.setTextAppearance(this, R.style.textClock_alfares_portrait);
                    HijriDDD.setTextAppearance(this, R.style.textClock_alfares_portrait);
                }

                break;
            case "5":


                if (isLandscape) {

                    masjidName.setTextAppearance(this, R.style.masjid_name_almarai);
                    // Unlike the other fonts, this landscape case gives the sunrise title the
                    // masjid-name style.
                    choroukTitle.setTextAppearance(this, R.style.masjid_name_almarai);
                    jomoua.setTextAppearance(this, R.style.salat_names_almarai);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_almarai);
                    salatSobih.setTextAppearance(this, R.style.salat_names_almarai);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_almarai);
                    salatAser.setTextAppearance(this, R.style.salat_names_almarai);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_almarai);
                    salatIsha.setTextAppearance(this, R.style.salat_names_almarai);
                    currentDate.setTextAppearance(this, R.style.textClock_almarai);
                    HijriDDD.setTextAppearance(this, R.style.textClock_almarai);
                } else {
                    masjidName.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    jomoua.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_almarai_portrait);
                    salatSobih.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    salatAser.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    salatIsha.setTextAppearance(this, R.style.salat_names_almarai_portrait);
                    currentDate.setTextAppearance(this, R.style.textClock_almarai_portrait);
                    HijriDDD.setTextAppearance(this, R.style.textClock_almarai_portrait);
                }

                break;
            case "6":

                if (isLandscape) {

                    masjidName.setTextAppearance(this, R.style.masjid_name_arahama);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_arahama);
                    jomoua.setTextAppearance(this, R.style.salat_names_arahama);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_arahama);
                    salatSobih.setTextAppearance(this, R.style.salat_names_arahama);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_arahama);
                    salatAser.setTextAppearance(this, R.style.salat_names_arahama);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_arahama);
                    salatIsha.setTextAppearance(this, R.style.salat_names_arahama);
                    currentDate.setTextAppearance(this, R.style.textClock_arahama);
                    HijriDDD.setTextAppearance(this, R.style.textClock_arahama);
                } else {
                    masjidName.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    jomoua.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_arahama_portrait);
                    salatSobih.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    salatAser.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    salatIsha.setTextAppearance(this, R.style.salat_names_arahama_portrait);
                    currentDate.setTextAppearance(this, R.style.textClock_arahama_portrait);
                    HijriDDD.setTextAppearance(this, R.style.textClock_arahama_portrait);
                }

                break;
            case "7":

                if (isLandscape){

                    masjidName.setTextAppearance(this, R.style.masjid_name_kufi);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_kufi);
                    jomoua.setTextAppearance(this, R.style.salat_names_kufi);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_kufi);
                    salatSobih.setTextAppearance(this, R.style.salat_names_kufi);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_kufi);
                    salatAser.setTextAppearance(this, R.style.salat_names_kufi);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_kufi);
                    salatIsha.setTextAppearance(this, R.style.salat_names_kufi);
                    currentDate.setTextAppearance(this, R.style.textClock_kufi);
                    HijriDDD.setTextAppearance(this, R.style.textClock_kufi);
                } else {
                    masjidName.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    choroukTitle.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    jomoua.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    txtMoutabaki.setTextAppearance(this, R.style.moutabaki_kufi_portrait);
                    salatSobih.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    salatDhohr.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    salatAser.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    salatMaghreb.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    salatIsha.setTextAppearance(this, R.style.salat_names_kufi_portrait);
                    currentDate.setTextAppearance(this, R.style.textClock_kufi_portrait);
                    HijriDDD.setTextAppearance(this, R.style.textClock_kufi_portrait);
                }

                break;

        }
    }
    /**
     * Recursively sets one text color on every TextView found under the container. A null
     * container or a color of 0 returns at once, so 0 cannot be used to apply a fully transparent
     * color.
     */
    public void setAppFontColor(ViewGroup mContainer, int myColor) {
        if (mContainer == null || myColor == 0) return;
        TextView mTextView;
        Button mButton;
        final int mCount = mContainer.getChildCount();

        // loop through all of the children
        for (int i = 0; i < mCount; ++i) {
            final View mChild = mContainer.getChildAt(i);
            // Button is a subclass of TextView, so buttons are colored by this first branch.
            if (mChild instanceof TextView) {
                // Change the text color
                mTextView = (TextView) mChild;
                mTextView.setTextColor(myColor);
            } else if (mChild instanceof Button) {
                mButton = (Button) mChild;
                mButton.setTextColor(myColor);
            } else if (mChild instanceof ViewGroup) {
                // Recursively update the color for nested view group
                setAppFontColor((ViewGroup) mChild, myColor);
            }
        }
    }
}
