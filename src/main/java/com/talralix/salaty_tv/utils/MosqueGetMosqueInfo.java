/*
 * Fetches one mosque's settings as a JSON object over HTTP and copies them into the app's
 * SharedPreferences, after which it may restart the main screen. doInBackground runs send off the
 * main thread. send gets the body through SALATYOkHttpClient and parses each key into an instance
 * field. onPostExecute then runs on the main thread and calls saveMosquesInfoPreferences only for
 * a non-null Response, and that method reads those same fields. The fields are the only hand-off
 * between the two steps, so parsing must finish before saving begins, and AsyncTask guarantees
 * that order. Most 0/1 ints become booleans in the default preferences, other values go into small
 * named preference files, and many zero or empty values are replaced by fixed defaults.
 */
package com.talralix.salaty_tv.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.talralix.salaty_tv.MainActivity;
import com.talralix.salaty_tv.R;
import com.talralix.salaty_tv.splash_screen;

import java.util.Objects;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type arguments mean no input, no progress updates, and a Response (or null) passed from
 * doInBackground to onPostExecute. As with any AsyncTask, one instance can be executed only once,
 * so each refresh needs a new instance.
 */
public class MosqueGetMosqueInfo extends AsyncTask<Void, Void, Response> {
    /**
     * Log tag for the request success and failure messages; JSON parse errors are logged under
     * their own tag in send.
     */
    private static final String TAG = "MosqueGetID";
    /**
     * Used for every preference file, for string and color resources, and to start MainActivity.
     * It is kept for the task's whole lifetime, so the save step runs against whatever Context was
     * passed, Activity or not.
     */
    private final Context context;
    /**
     * Passed unchanged to SALATYOkHttpClient.getResponse; the class adds no query parameters of
     * its own.
     */
    private final String apiUrl;
    /**
     * Set by send and returned from it, so doInBackground and onPostExecute see the same object;
     * it is null when the client returned nothing.
     */
    Response response;
    /**
     * Text values written by send on the worker thread and read by saveMosquesInfoPreferences on
     * the main thread. Empty strings either trigger a fixed default or make the save skip the key,
     * which leaves the previously stored value in place.
     */
    String country, gouvernorate, delegation,id,masjidName,masjidName_TexSize, positionGovernment, positionDelegation, latitude, longitude, sobh_prayer, dhor_prayer, asr_prayer, maghreb_prayer, isha_prayer, chouroukTime, sobh_ikama, dhor_ikama, asr_ikama, maghreb_ikama, isha_ikama, myPrefsHijri,calPrefTable,calPrefApp,calPrefCsvMeteo,calPrefCsvAffRel,fontPref,Joumou3a, preferenceSobihValue, dhorAthan, preferenceDhohrValue, maghreb_Isha_key,
            preferenceMaghrebValue, preferenceIshaValue, aidTime, txt_Announce_pref, txt_Announce_pref_list, event_Announce_pref, day_Announce_pref,
                    time_Announce_pref, timeOne_Announce_pref, text_Announce_pref_zakat,preferenceDhohrAsrValueAthan,preferenceAsrValueIkama;
    /**
     * Mostly 0/1 switches, where only the exact value 1 becomes true and any other number, such as
     * 2 or -1, becomes false. The rest are counts for which 0 means "use the built-in default" in
     * the save step.
     */
    int colorActive, background_id, IkamaFull,IkamaFullMinutes, salatDuration_sobih, salatDuration_dhohr, salatDuration_jumua, salatDuration_asr, salatDuration_maghreb, salatDuration_isha, syncSobihOption, athanDhohrOption, syncDhohrOption, syncDhohrAsrOptionAthan,syncDhohrAsrOption, syncJumuaDhohrOption, syncNextJumuaDhohrOption, syncMaghrebOption, syncMaghrebIshaOption, syncIshaOption, jumua_enabled,joumou3a_pref_cancel_all,joumou3a_black_screen,enable_TimeNextPrayerAthkar_pref,enable_PrayersAthkar_pref,enable_TimeNextPrayerMinutes_pref,counter_cancel_pref, imsaakOptionInt, imsaak_pref_timeInt, aidOptionInt, announce_prefInt,announce_pref_listInt,
    enable_Announce_day_prefInt,enable_Announce_time_prefInt,enable_Announce_zakat_prefInt, clickedAnnounce, time12, time24, weatherInt, athkarAthanOptionInt, athkarAfterSalatOptionInt, athkarAfterSalatDuration, timeBetweenAthkarAfterSalat, ikama_tite_sound, list_preference_ikama_alarm_type,ikama_tite_sound_60,
            athan_sound, ikama_black_screen, time_in_black_screen_ikama, athan_tite_sound, athanDuration, morning_evening_pref, BigtimeBetweenAthkar,Bigathkar_between_salates_pref,Duration_minSobih,Duration_maxSobih,Duration_minDhor,Duration_maxDhor,Duration_minAsr,Duration_maxAsr,Duration_minMagreb,Duration_maxMagreb,Duration_minIsha,Duration_maxIsha,Duration_minJoumou3a,Duration_maxJoumou3a,athkar_out_salat_pref_announce;
    /**
     * The first four follow the same "exactly 1 means true" rule when saved. athkarOptionInt is
     * not stored directly and only feeds the combined athkar-pref check.
     */
    int show_hide_screenInt,time_in_black_screenInt,online_prefInt,Ramadancountdown_prefInt,athkarOptionInt;
    int isAndroidTvInt,isBoxAndoidInt;

    /**
     * Stores its arguments only; no network work happens until execute is called.
     */
    public MosqueGetMosqueInfo(Context context, String apiUrl) {
        this.context = context;
        this.apiUrl = apiUrl;
    }

    @Override
    protected Response doInBackground(Void... voids) {
        try {
            return send();
        } catch (IOException e) {
            Log.e(TAG, "Error sending HTTP GET request", e);
            return null;
        }
    }


    /**
     * Every key is read with getString or getInt, so any missing or mistyped key throws
     * JSONException at that point. The exception is caught below and null is returned, so nothing
     * is saved and the stored preferences keep their prior values.
     */
    public Response send() throws IOException {

        // The try catches only JSONException. An IOException from getResponse or from reading the
        // body still propagates through the throws clause to doInBackground.
        try {
            // Whatever the client returns is treated as a body to parse. A null result skips all
            // parsing, and send then returns that null.
            response = SALATYOkHttpClient.getResponse(apiUrl);
            if (response != null) {
                // The whole body is read into one String, and an OkHttp body can be consumed only
                // once, so nothing later can read it again. A body that is not a JSON object
                // throws JSONException here, and send returns null.
                JSONObject jsonObject = new JSONObject(response.body().string());
                // getString converts non-string JSON values to text, so a numeric id of 42 arrives
                // as "42".
                id = jsonObject.getString("id");
                masjidName = jsonObject.getString("masjid_name");
                country = jsonObject.getString("country");
                gouvernorate = jsonObject.getString("gouvernorate");
                delegation = jsonObject.getString("delegation");
                positionGovernment = jsonObject.getString("positionGovernment");
                positionDelegation = jsonObject.getString("positionDelegation");
                latitude = jsonObject.getString("latitude");
                longitude = jsonObject.getString("longitude");
                // This static is written as soon as its key is read. If a later key throws, it
                // still holds the new value even though the save step is skipped.
                MainActivity.version_name = jsonObject.getString("version_name");
                //Announcements
                announce_prefInt = jsonObject.getInt("announce_pref");
                txt_Announce_pref = jsonObject.getString("txt_Announce_pref");
                announce_pref_listInt = jsonObject.getInt("announce_pref_list");
                txt_Announce_pref_list = jsonObject.getString("txt_Announce_pref_list");
                enable_Announce_day_prefInt = jsonObject.getInt("enable_Announce_day_pref");
                event_Announce_pref = jsonObject.getString("event_Announce_pref");
                day_Announce_pref = jsonObject.getString("day_Announce_pref");
                enable_Announce_time_prefInt = jsonObject.getInt("enable_Announce_time_pref");
                time_Announce_pref = jsonObject.getString("time_Announce_pref");
                timeOne_Announce_pref = jsonObject.getString("timeOne_Announce_pref");
                enable_Announce_zakat_prefInt = jsonObject.getInt("enable_Announce_zakat_pref");
                text_Announce_pref_zakat = jsonObject.getString("text_Announce_pref_zakat");
                clickedAnnounce = jsonObject.getInt("clickedAnnounce");
                //Joumou3a
                jumua_enabled = jsonObject.getInt("jumua_enabled");
                Joumou3a = jsonObject.getString("joumua");
                joumou3a_pref_cancel_all = jsonObject.getInt("joumou3a_pref_cancel_all");
                joumou3a_black_screen = jsonObject.getInt("joumou3a_black_screen");
                //calendar
                calPrefApp = jsonObject.getString("calPrefApp");
                calPrefTable = jsonObject.getString("calPrefTable");
                calPrefCsvMeteo = jsonObject.getString("calPrefCsvMeteo");
                calPrefCsvAffRel = jsonObject.getString("calPrefCsvAffRel");
                //Namazat
                sobh_prayer = jsonObject.getString("sobh_prayer");
                dhor_prayer = jsonObject.getString("dhor_prayer");
                asr_prayer = jsonObject.getString("asr_prayer");
                maghreb_prayer = jsonObject.getString("maghreb_prayer");
                isha_prayer = jsonObject.getString("isha_prayer");
                chouroukTime = jsonObject.getString("chourouk_time");
                sobh_ikama = jsonObject.getString("sobh_ikama");
                dhor_ikama = jsonObject.getString("dhor_ikama");
                asr_ikama = jsonObject.getString("asr_ikama");
                maghreb_ikama = jsonObject.getString("maghreb_ikama");
                isha_ikama = jsonObject.getString("isha_ikama");
                myPrefsHijri = jsonObject.getString("myPrefsHijri");
                salatDuration_sobih = jsonObject.getInt("salatDuration_sobih");
                salatDuration_dhohr = jsonObject.getInt("salatDuration_dhohr");
                salatDuration_jumua = jsonObject.getInt("salatDuration_jumua");
                salatDuration_asr = jsonObject.getInt("salatDuration_asr");
                salatDuration_maghreb = jsonObject.getInt("salatDuration_maghreb");
                salatDuration_isha = jsonObject.getInt("salatDuration_isha");
                colorActive = jsonObject.getInt("colorActive");
                background_id = jsonObject.getInt("background_id");
                fontPref = jsonObject.getString("fontPref");
                syncSobihOption = jsonObject.getInt("syncSobihOption");
                preferenceSobihValue = jsonObject.getString("preferenceSobihValue");
                // The JSON key names differ from the field names on this and the next few lines.
                // The save step writes these values back under the JSON names, not under the field
                // names.
                athanDhohrOption = jsonObject.getInt("FixAthanDhohrOption");
                dhorAthan = jsonObject.getString("dhorAthan");
                syncDhohrOption = jsonObject.getInt("FixDhohrIkamaOption");
                preferenceDhohrValue = jsonObject.getString("preferenceDhohrValue");
                syncDhohrAsrOptionAthan = jsonObject.getInt("syncDhohrAsrOptionAthan");
                preferenceDhohrAsrValueAthan = jsonObject.getString("preferenceDhohrAsrValueAthan");
                // Both of these values are later passed to Integer.parseInt, so the server must
                // send integer text for them.
                syncDhohrAsrOption = jsonObject.getInt("syncDhohrAsrOptionIkama");
                preferenceAsrValueIkama = jsonObject.getString("preferenceAsrValue");
                syncJumuaDhohrOption = jsonObject.getInt("syncJumuaDhohrOption");
                syncNextJumuaDhohrOption = jsonObject.getInt("syncNextJumuaDhohrOption");
                syncMaghrebOption = jsonObject.getInt("syncMaghrebOption");
                syncMaghrebIshaOption = jsonObject.getInt("syncMaghrebIshaOption");
                // The field name differs from the JSON key, but the value is stored under the JSON
                // key name in the MyPrefsIsha file.
                maghreb_Isha_key = jsonObject.getString("maghreb_isha_key_athan");
                syncIshaOption = jsonObject.getInt("syncIshaOption");
                preferenceMaghrebValue = jsonObject.getString("preferenceMaghrebValue");
                preferenceIshaValue = jsonObject.getString("preferenceIshaValue");
                imsaakOptionInt = jsonObject.getInt("imsaakOptionInt");
                imsaak_pref_timeInt = jsonObject.getInt("imsaak_pref_timeInt");
                aidOptionInt = jsonObject.getInt("aidOptionInt");
                aidTime = jsonObject.getString("aidTime");
                // Both format switches are read independently, and the save step decides between
                // them, with the 24-hour switch taking priority.
                time12 = jsonObject.getInt("time_12");
                time24 = jsonObject.getInt("time_24");
                isAndroidTvInt = jsonObject.getInt("isAndroidTvInt");
                isBoxAndoidInt = jsonObject.getInt("isBoxAndoidInt");
                weatherInt = jsonObject.getInt("weather");
                online_prefInt = jsonObject.getInt("online_pref");
                Ramadancountdown_prefInt = jsonObject.getInt("Ramadancountdown_pref");
                //Athkar
                athkarOptionInt = jsonObject.getInt("athkarOption");
                athkarAthanOptionInt = jsonObject.getInt("athkarAthanOption");
                athkarAfterSalatOptionInt = jsonObject.getInt("athkarAfterSalatOption");
                athkarAfterSalatDuration = jsonObject.getInt("athkarAfterSalatDuration");
                timeBetweenAthkarAfterSalat = jsonObject.getInt("timeBetweenAthkarAfterSalat");
                enable_TimeNextPrayerAthkar_pref = jsonObject.getInt("enable_TimeNextPrayerAthkar_pref");
                enable_PrayersAthkar_pref = jsonObject.getInt("enable_PrayersAthkar_pref");
                enable_TimeNextPrayerMinutes_pref = jsonObject.getInt("enable_TimeNextPrayerMinutes_pref");
                counter_cancel_pref = jsonObject.getInt("counter_cancel_pref");
                athkar_out_salat_pref_announce = jsonObject.getInt("athkar_out_salat_pref_announce");
                Bigathkar_between_salates_pref = jsonObject.getInt("Bigathkar_between_salates_pref");
                BigtimeBetweenAthkar = jsonObject.getInt("BigtimeBetweenAthkar");
                //Sounds and screens
                ikama_tite_sound = jsonObject.getInt("ikama_tite_sound");
                list_preference_ikama_alarm_type = jsonObject.getInt("list_preference_ikama_alarm_type");
                ikama_tite_sound_60 = jsonObject.getInt("ikama_tite_sound_60");
                athan_sound = jsonObject.getInt("athan_sound");
                ikama_black_screen = jsonObject.getInt("ikama_black_screen");
                time_in_black_screen_ikama = jsonObject.getInt("time_in_black_screen_ikama");
                athan_tite_sound = jsonObject.getInt("athan_tite_sound");
                athanDuration = jsonObject.getInt("athanDuration");
                IkamaFull = jsonObject.getInt("IkamaFull");
                IkamaFullMinutes = jsonObject.getInt("IkamaFullMinutes");
                morning_evening_pref = jsonObject.getInt("morning_evening_pref");
                BigtimeBetweenAthkar = jsonObject.getInt("BigtimeBetweenAthkar");
                show_hide_screenInt = jsonObject.getInt("show_hide_screen");
                time_in_black_screenInt = jsonObject.getInt("time_in_black_screen");
                    // Each of these min/max values is replaced by a fixed default in the save step
                    // when it is 0.
                    Duration_minSobih = jsonObject.getInt("Duration_minSobih");
                    Duration_maxSobih = jsonObject.getInt("Duration_maxSobih");
                    Duration_minDhor = jsonObject.getInt("Duration_minDhor");

                    Duration_maxDhor = jsonObject.getInt("Duration_maxDhor");
                    Duration_minAsr = jsonObject.getInt("Duration_minAsr");
                    Duration_maxAsr = jsonObject.getInt("Duration_maxAsr");
                    Duration_minMagreb = jsonObject.getInt("Duration_minMagreb");
                    Duration_maxMagreb = jsonObject.getInt("Duration_maxMagreb");
                    Duration_minIsha = jsonObject.getInt("Duration_minIsha");
                    Duration_maxIsha = jsonObject.getInt("Duration_maxIsha");
                    Duration_minJoumou3a = jsonObject.getInt("Duration_minJoumou3a");
                    Duration_maxJoumou3a = jsonObject.getInt("Duration_maxJoumou3a");
            }
        } catch (JSONException e) {
            // Fields assigned before the failing key keep their new values, but returning null
            // stops onPostExecute from saving any of them.
            Log.d("JSON_ERROR", "Error parsing JSON", e);
            return null;
        }
        // Reached only when parsing completed or when the client returned null, so a non-null
        // return always means every field was filled.
        return response;
    }

    /**
     * Runs on the main thread. A non-null response, returned only when parsing completed, triggers
     * the save.
     */
    @Override
    protected void onPostExecute(Response response) {
        if (response != null) {
            // The body was already consumed in send, so this logs only OkHttp's summary of the
            // response, not its content.
            Log.d(TAG, "HTTP GET response: " + response);
            saveMosquesInfoPreferences();
        } else {
            Log.d(TAG, "HTTP GET request failed");
        }
    }
    /**
     * Every write is its own edit().put().apply(). apply updates the in-memory map at once and
     * writes to disk later, so a later put to the same key wins. The calendar, time-format and
     * athan-sound blocks depend on that order.
     */
    private void saveMosquesInfoPreferences() {
        // The default preference file receives most settings. The flag read here defaults to false
        // when it has never been set.
        SharedPreferences myPrefsSearchMasjid = PreferenceManager.getDefaultSharedPreferences(context);
        boolean SEARCH_MASJID = myPrefsSearchMasjid.getBoolean("MY_PREFS_SEARCH_MASJID", false);
        // The mosque id is stored only while this search flag is on; otherwise the stored masjidID
        // is left as it was.
        if (SEARCH_MASJID) {
            SharedPreferences.Editor myPrefsId = context.getSharedPreferences("ID", Context.MODE_PRIVATE).edit();
            myPrefsId.putString("masjidID", id);
            myPrefsId.apply();
        }
        // The name is stored even when it is empty, with no fallback value, unlike the country
        // below.
        SharedPreferences.Editor myPrefsMasjidName = context.getSharedPreferences("\u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062d\u062f \u0648 \u0627\u0644\u0645\u062f\u064a\u0646\u0629", Context.MODE_PRIVATE).edit();
        myPrefsMasjidName.putString("masjid", masjidName);
        myPrefsMasjidName.apply();
        // Saves the version read into the static field during send, under the key "version" in its
        // own file.
        SharedPreferences.Editor myPrefsVersionName = context.getSharedPreferences("3.2", Context.MODE_PRIVATE).edit();
        myPrefsVersionName.putString("version", MainActivity.version_name);
        myPrefsVersionName.apply();
        // Null or empty country falls back to the localized tunisia string resource, so readers
        // always find a non-empty country.
        if (country != null && !country.isEmpty()) {
            SharedPreferences.Editor myPrefsCountry = context.getSharedPreferences("country", Context.MODE_PRIVATE).edit();
            myPrefsCountry.putString("country", country);
            myPrefsCountry.apply();
        } else {
            SharedPreferences.Editor myPrefsCountry = context.getSharedPreferences("country", Context.MODE_PRIVATE).edit();
            myPrefsCountry.putString("country", context.getString(R.string.tunisia));
            myPrefsCountry.apply();
        }
        // Each location value gets its own preference file and is stored without an emptiness
        // check. Readers must use the exact file and key spellings, for example the lowercase
        // "positiondelegation" file paired with the camel-case "positionDelegation" key.
        SharedPreferences.Editor myPrefsGouvernorate = context.getSharedPreferences("government", Context.MODE_PRIVATE).edit();
        myPrefsGouvernorate.putString("government", gouvernorate);
        myPrefsGouvernorate.apply();
        SharedPreferences.Editor myPrefsDelegation = context.getSharedPreferences("delegation", Context.MODE_PRIVATE).edit();
        myPrefsDelegation.putString("delegation", delegation);
        myPrefsDelegation.apply();
        SharedPreferences.Editor myPrefsPositionGovernment = context.getSharedPreferences("positionGovernment", Context.MODE_PRIVATE).edit();
        myPrefsPositionGovernment.putString("positionGovernment", positionGovernment);
        myPrefsPositionGovernment.apply();
        SharedPreferences.Editor myPrefsPositionDelegation = context.getSharedPreferences("positiondelegation", Context.MODE_PRIVATE).edit();
        myPrefsPositionDelegation.putString("positionDelegation", positionDelegation);
        myPrefsPositionDelegation.apply();
        // Coordinates stay as the strings received from the server; no number parsing or range
        // check happens here.
        SharedPreferences.Editor myPrefsLatitudeDelegation = context.getSharedPreferences("latitude", Context.MODE_PRIVATE).edit();
        myPrefsLatitudeDelegation.putString("latitude", latitude);
        myPrefsLatitudeDelegation.apply();
        SharedPreferences.Editor myPrefsLongitudeDelegation = context.getSharedPreferences("longitude", Context.MODE_PRIVATE).edit();
        myPrefsLongitudeDelegation.putString("longitude", longitude);
        myPrefsLongitudeDelegation.apply();
        // Joumou3a
        if (jumua_enabled == 1) {
            myPrefsSearchMasjid.edit().putBoolean("joumou3a_pref", false).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("joumou3a_pref", true).apply();
        }
        // An empty Friday time falls back to "13:00", so the MyPrefsJoumou3a file always holds a
        // value after a save.
        if (Joumou3a != null && !Joumou3a.isEmpty()) {
            SharedPreferences.Editor myPrefsJoumuaT = context.getSharedPreferences("MyPrefsJoumou3a", Context.MODE_PRIVATE).edit();
            myPrefsJoumuaT.putString("joumou3a", Joumou3a);
            myPrefsJoumuaT.apply();
        } else {
            SharedPreferences.Editor myPrefsJoumuaT = context.getSharedPreferences("MyPrefsJoumou3a", Context.MODE_PRIVATE).edit();
            myPrefsJoumuaT.putString("joumou3a", "13:00");
            myPrefsJoumuaT.apply();
        }
        // Only the exact value 1 stores true; for example, 2 stores false.
        if (joumou3a_pref_cancel_all == 1) {
            myPrefsSearchMasjid.edit().putBoolean("joumou3a_pref_cancel_all", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("joumou3a_pref_cancel_all", false).apply();
        }
        if (joumou3a_black_screen == 1) {
            myPrefsSearchMasjid.edit().putBoolean("joumou3a_black_screen", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("joumou3a_black_screen", false).apply();
        }
        //Calendar
        if (Objects.equals(calPrefTable, "1")){
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_table", true).apply();
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_app", false).apply();
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_csv_meteo", false).apply();
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_csv_AffRel", false).apply();
        }
        // When calPrefApp is "1", this block stores cal_pref_app as true and cal_pref_csv_meteo as
        // false.
        if (Objects.equals(calPrefApp, "1")){
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_app", true).apply();
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_table", false).apply();
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_csv_meteo", false).apply();
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_csv_AffRel", false).apply();
        }
        // Runs after the table and app blocks, so it overrides them when both are "1".
        if (Objects.equals(calPrefCsvMeteo, "1")){
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_csv_meteo", true).apply();
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_app", false).apply();
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_table", false).apply();
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_csv_AffRel", false).apply();
        }
        // Checked last, so it takes priority over every other calendar option whenever it is "1".
        if (Objects.equals(calPrefCsvAffRel, "1")){
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_csv_AffRel", true).apply();
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_app", false).apply();
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_table", false).apply();
            myPrefsSearchMasjid.edit().putBoolean("cal_pref_csv_meteo", false).apply();
        }


        // Namazat (iqama)
        SharedPreferences.Editor myPrefsSobh = context.getSharedPreferences("MyPrefsSobh", Context.MODE_PRIVATE).edit();
        myPrefsSobh.putString("sobh", sobh_ikama);
        myPrefsSobh.apply();
        SharedPreferences.Editor myPrefsDhohr = context.getSharedPreferences("MyPrefsDhohr", Context.MODE_PRIVATE).edit();
        myPrefsDhohr.putString("dhohr", dhor_ikama);
        myPrefsDhohr.apply();
        SharedPreferences.Editor myPrefsAsr = context.getSharedPreferences("MyPrefsAsr", Context.MODE_PRIVATE).edit();
        myPrefsAsr.putString("asr", asr_ikama);
        myPrefsAsr.apply();
        SharedPreferences.Editor myPrefsMaghreb = context.getSharedPreferences("MyPrefsMaghreb", Context.MODE_PRIVATE).edit();
        myPrefsMaghreb.putString("maghreb", maghreb_ikama);
        myPrefsMaghreb.apply();
        SharedPreferences.Editor myPrefsIsha = context.getSharedPreferences("MyPrefsIsha", Context.MODE_PRIVATE).edit();
        myPrefsIsha.putString("isha", isha_ikama);
        myPrefsIsha.apply();
        //Namazat (Prayer)
        if (sobh_prayer != null && !sobh_prayer.isEmpty()) {
            SharedPreferences.Editor myPrefsSobhPrayer = context.getSharedPreferences("MyPrefsSobhPrayer", Context.MODE_PRIVATE).edit();
            myPrefsSobhPrayer.putString("sobhPrayer", sobh_prayer);
            myPrefsSobhPrayer.apply();
        } else {
            SharedPreferences.Editor myPrefsSobhPrayer = context.getSharedPreferences("MyPrefsSobhPrayer", Context.MODE_PRIVATE).edit();
            myPrefsSobhPrayer.putString("sobhPrayer", "0");
            myPrefsSobhPrayer.apply();
        }
        if (dhor_prayer != null && !dhor_prayer.isEmpty()) {
            SharedPreferences.Editor myPrefsDhohrPrayer = context.getSharedPreferences("MyPrefsDhohrPrayer", Context.MODE_PRIVATE).edit();
            myPrefsDhohrPrayer.putString("dhohrPrayer", dhor_prayer);
            myPrefsDhohrPrayer.apply();
        } else {
            SharedPreferences.Editor myPrefsDhohrPrayer = context.getSharedPreferences("MyPrefsDhohrPrayer", Context.MODE_PRIVATE).edit();
            myPrefsDhohrPrayer.putString("dhohrPrayer", "0");
            myPrefsDhohrPrayer.apply();
        }

        if (asr_prayer != null && !asr_prayer.isEmpty()) {
            SharedPreferences.Editor myPrefsAsrPrayer = context.getSharedPreferences("MyPrefsAsrPrayer", Context.MODE_PRIVATE).edit();
            myPrefsAsrPrayer.putString("asrPrayer", asr_prayer);
            myPrefsAsrPrayer.apply();
        } else {
            SharedPreferences.Editor myPrefsAsrPrayer = context.getSharedPreferences("MyPrefsAsrPrayer", Context.MODE_PRIVATE).edit();
            myPrefsAsrPrayer.putString("asrPrayer", "0");
            myPrefsAsrPrayer.apply();
        }

        if (maghreb_prayer != null && !maghreb_prayer.isEmpty()) {
            SharedPreferences.Editor myPrefsMaghrebPrayer = context.getSharedPreferences("MyPrefsMaghrebPrayer", Context.MODE_PRIVATE).edit();
            myPrefsMaghrebPrayer.putString("maghrebPrayer", maghreb_prayer);
            myPrefsMaghrebPrayer.apply();
        } else {
            SharedPreferences.Editor myPrefsMaghrebPrayer = context.getSharedPreferences("MyPrefsMaghrebPrayer", Context.MODE_PRIVATE).edit();
            myPrefsMaghrebPrayer.putString("maghrebPrayer", "0");
            myPrefsMaghrebPrayer.apply();
        }

        if (isha_prayer != null && !isha_prayer.isEmpty()) {
            SharedPreferences.Editor myPrefsIshaPrayer = context.getSharedPreferences("MyPrefsIshaPrayer", Context.MODE_PRIVATE).edit();
            myPrefsIshaPrayer.putString("ishaPrayer", isha_prayer);
            myPrefsIshaPrayer.apply();
        } else {
            SharedPreferences.Editor myPrefsIshaPrayer = context.getSharedPreferences("MyPrefsIshaPrayer", Context.MODE_PRIVATE).edit();
            myPrefsIshaPrayer.putString("ishaPrayer", "0");
            myPrefsIshaPrayer.apply();
        }
        //Chourouk time
        if (chouroukTime != null && !chouroukTime.isEmpty()) {
            SharedPreferences.Editor myPrefsChouroukTime = context.getSharedPreferences("MyPrefsChouroukTime", Context.MODE_PRIVATE).edit();
            myPrefsChouroukTime.putString("chouroukTime", chouroukTime);
            myPrefsChouroukTime.apply();
        } else {
            SharedPreferences.Editor myPrefsChouroukTime = context.getSharedPreferences("MyPrefsChouroukTime", Context.MODE_PRIVATE).edit();
            myPrefsChouroukTime.putString("chouroukTime", "0");
            myPrefsChouroukTime.apply();
        }

        //Hijri
        if (myPrefsHijri != null && !myPrefsHijri.isEmpty()) {
            SharedPreferences.Editor myPrefsHijri2 = context.getSharedPreferences("MyPrefsHijri", Context.MODE_PRIVATE).edit();
            myPrefsHijri2.putString("hijri", myPrefsHijri);
            myPrefsHijri2.apply();
        } else {
            SharedPreferences.Editor myPrefsHijri2 = context.getSharedPreferences("MyPrefsHijri", Context.MODE_PRIVATE).edit();
            myPrefsHijri2.putString("hijri", "0");
            myPrefsHijri2.apply();
        }


        // A duration of 0 is treated as unset and becomes 5. Negative values are not checked and
        // are stored as received.
        if (salatDuration_sobih != 0) {
            myPrefsSearchMasjid.edit().putInt("salat_fajr_duration_pref", salatDuration_sobih).apply();
        } else {
            myPrefsSearchMasjid.edit().putInt("salat_fajr_duration_pref", 5).apply();
        }
        if (salatDuration_dhohr != 0) {
            myPrefsSearchMasjid.edit().putInt("salat_dhohr_duration_pref", salatDuration_dhohr).apply();
        } else {
            myPrefsSearchMasjid.edit().putInt("salat_dhohr_duration_pref", 5).apply();
        }
        // Friday prayer uses a larger default: 0 becomes 25, whereas the other prayers get 5.
        if (salatDuration_jumua != 0) {
            myPrefsSearchMasjid.edit().putInt("salat_jumua_duration_pref", salatDuration_jumua).apply();
        } else {
            myPrefsSearchMasjid.edit().putInt("salat_jumua_duration_pref", 25).apply();
        }
        if (salatDuration_asr != 0) {
            myPrefsSearchMasjid.edit().putInt("salat_asr_duration_pref", salatDuration_asr).apply();
        } else {
            myPrefsSearchMasjid.edit().putInt("salat_asr_duration_pref", 5).apply();
        }
        if (salatDuration_maghreb != 0) {
            myPrefsSearchMasjid.edit().putInt("salat_maghreb_duration_pref", salatDuration_maghreb).apply();
        } else {
            myPrefsSearchMasjid.edit().putInt("salat_maghreb_duration_pref", 5).apply();
        }
        if (salatDuration_isha != 0) {
            myPrefsSearchMasjid.edit().putInt("salat_isha_duration_pref", salatDuration_isha).apply();
        } else {
            myPrefsSearchMasjid.edit().putInt("salat_isha_duration_pref", 5).apply();
        }
        //Background
        SharedPreferences.Editor myPrefsThemeBackground = context.getSharedPreferences("Default", Context.MODE_PRIVATE).edit();
        myPrefsThemeBackground.putInt("theme", background_id);
        myPrefsThemeBackground.apply();
        //Color
        if (colorActive != 0) {
            SharedPreferences.Editor sharedPreferences2 = context.getSharedPreferences("#B3FF0017", Context.MODE_PRIVATE).edit();
            sharedPreferences2.putInt("color", colorActive);
            sharedPreferences2.apply();
        } else {
            int color = context.getResources().getColor(R.color.active_layout);
            SharedPreferences.Editor sharedPreferences2 = context.getSharedPreferences("#B3FF0017", Context.MODE_PRIVATE).edit();
            sharedPreferences2.putInt("color", color);
            sharedPreferences2.apply();
        }
        //Athan / Iqama Option
        if (syncSobihOption == 1) {
            myPrefsSearchMasjid.edit().putBoolean("syncSobihOption", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("syncSobihOption", false).apply();
        }
        if (preferenceSobihValue != null && !preferenceSobihValue.isEmpty()) {
            myPrefsSearchMasjid.edit().putString("sobih_key", preferenceSobihValue).apply();
        }

        if (athanDhohrOption == 1) {
            myPrefsSearchMasjid.edit().putBoolean("FixAthanDhohrOption", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("FixAthanDhohrOption", false).apply();
        }
        // This key shares the MyPrefsDhohr file with the iqama key "dhohr" written above. The two
        // use separate editors but different keys, so neither write removes the other. An empty
        // value falls back to "14:00".
        if (dhorAthan != null && !dhorAthan.isEmpty()) {
            SharedPreferences.Editor myPrefsDhohr2 = context.getSharedPreferences("MyPrefsDhohr", Context.MODE_PRIVATE).edit();
            myPrefsDhohr2.putString("athanDhohr", dhorAthan);
            myPrefsDhohr2.apply();
        } else {
            SharedPreferences.Editor myPrefsDhohr2 = context.getSharedPreferences("MyPrefsDhohr", Context.MODE_PRIVATE).edit();
            myPrefsDhohr2.putString("athanDhohr", "14:00");
            myPrefsDhohr2.apply();
        }
        // The default preferences get the Dhuhr adhan time only when one was received; the
        // fallback "14:00" is written to the MyPrefsDhohr file alone.
        if (dhorAthan != null && !dhorAthan.isEmpty()) {
            myPrefsSearchMasjid.edit().putString("dhorAthan_key", dhorAthan).apply();
        }

        if (syncDhohrOption == 1) {
            myPrefsSearchMasjid.edit().putBoolean("FixDhohrIkamaOption", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("FixDhohrIkamaOption", false).apply();
        }
        if (preferenceDhohrValue != null && !preferenceDhohrValue.isEmpty()) {
            myPrefsSearchMasjid.edit().putString("dhohr_key", preferenceDhohrValue).apply();
        }

        if (syncDhohrAsrOptionAthan == 1) {
            myPrefsSearchMasjid.edit().putBoolean("syncDhohrAsrOptionAthan", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("syncDhohrAsrOptionAthan", false).apply();
        }
        if (preferenceDhohrAsrValueAthan != null && !preferenceDhohrAsrValueAthan.isEmpty()) {
            // The text must be a decimal integer: "15" is stored as the int 15. Text such as
            // "15.5" makes Integer.parseInt throw NumberFormatException on the main thread, after
            // all earlier applies in this method have already taken effect.
            myPrefsSearchMasjid.edit().putInt("dhohr_asr_key_athan", Integer.parseInt(preferenceDhohrAsrValueAthan)).apply();
        }
        if (syncDhohrAsrOption == 1) {
            myPrefsSearchMasjid.edit().putBoolean("syncDhohrAsrOptionIkama", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("syncDhohrAsrOptionIkama", false).apply();
        }
        if (preferenceAsrValueIkama != null && !preferenceAsrValueIkama.isEmpty()) {
            // The same integer-text rule applies to the iqama offset, which is stored as an int
            // under a key that differs from its JSON name.
            myPrefsSearchMasjid.edit().putInt("dhohr_asr_key_ikama", Integer.parseInt(preferenceAsrValueIkama)).apply();
        }

        if (syncJumuaDhohrOption == 1) {
            myPrefsSearchMasjid.edit().putBoolean("syncJumuaDhohrOption", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("syncJumuaDhohrOption", false).apply();
        }

        if (syncNextJumuaDhohrOption == 1) {
            myPrefsSearchMasjid.edit().putBoolean("syncNextJumuaDhohrOption", true).apply();
        } else  {
            myPrefsSearchMasjid.edit().putBoolean("syncNextJumuaDhohrOption", false).apply();
        }
        if (syncMaghrebOption == 1) {
            myPrefsSearchMasjid.edit().putBoolean("syncMaghrebOption", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("syncMaghrebOption", false).apply();
        }
        if (preferenceMaghrebValue != null && !preferenceMaghrebValue.isEmpty()) {
            myPrefsSearchMasjid.edit().putString("maghreb_key", preferenceMaghrebValue).apply();
        }
        if (syncMaghrebIshaOption == 1) {
            myPrefsSearchMasjid.edit().putBoolean("syncMaghrebIshaOption", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("syncMaghrebIshaOption", false).apply();
        }
        // This key shares the MyPrefsIsha file with the "isha" iqama time, and an empty value
        // falls back to "60".
        if (maghreb_Isha_key != null && !maghreb_Isha_key.isEmpty()) {
            SharedPreferences.Editor myPrefsIsha2 = context.getSharedPreferences("MyPrefsIsha", Context.MODE_PRIVATE).edit();
            myPrefsIsha2.putString("maghreb_isha_key_athan", maghreb_Isha_key);
            myPrefsIsha2.apply();
        } else {
            SharedPreferences.Editor myPrefsIsha2 = context.getSharedPreferences("MyPrefsIsha", Context.MODE_PRIVATE).edit();
            myPrefsIsha2.putString("maghreb_isha_key_athan", "60");
            myPrefsIsha2.apply();
        }
        if (syncIshaOption == 1) {
            myPrefsSearchMasjid.edit().putBoolean("syncIshaOption", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("syncIshaOption", false).apply();
        }
        if (preferenceIshaValue != null && !preferenceIshaValue.isEmpty()) {
            myPrefsSearchMasjid.edit().putString("isha_key", preferenceIshaValue).apply();
        }
        // The font choice is stored as text for a list preference, and only when non-empty.
        if (fontPref != null && !fontPref.isEmpty()) {
            myPrefsSearchMasjid.edit().putString("list_preference_font_key", fontPref).apply();
        }

        //Imsak time
        if (imsaakOptionInt == 1) {
            myPrefsSearchMasjid.edit().putBoolean("imsaak_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("imsaak_pref", false).apply();
        }
        // An offset of 0 is treated as unset and becomes 10; any other value, negative included,
        // is kept.
        if (imsaak_pref_timeInt == 0) {
            myPrefsSearchMasjid.edit().putInt("imsaak_pref_time", 10).apply();
        } else {
            myPrefsSearchMasjid.edit().putInt("imsaak_pref_time", imsaak_pref_timeInt).apply();
        }
        //Aid time
        if (aidOptionInt == 1) {
            // The key uses hyphens ("aid-pref"), unlike most other keys here, so readers must
            // spell it the same way.
            myPrefsSearchMasjid.edit().putBoolean("aid-pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("aid-pref", false).apply();
        }
        if (aidTime != null && !aidTime.isEmpty()) {
            myPrefsSearchMasjid.edit().putString("salatAid_key", aidTime).apply();
        }

        //announcements
        if (announce_prefInt == 1) {
            myPrefsSearchMasjid.edit().putBoolean("announce_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("announce_pref", false).apply();
        }
        if (txt_Announce_pref != null && !txt_Announce_pref.isEmpty()) {
            // The JSON key is txt_Announce_pref but the stored key is text_Announce_pref; an empty
            // text leaves the stored text unchanged.
            myPrefsSearchMasjid.edit().putString("text_Announce_pref", txt_Announce_pref).apply();
        }
        if (announce_pref_listInt == 1) {
            myPrefsSearchMasjid.edit().putBoolean("announce_pref_list", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("announce_pref_list", false).apply();
        }
        if (txt_Announce_pref_list != null && !txt_Announce_pref_list.isEmpty()) {
            myPrefsSearchMasjid.edit().putString("txt_Announce_pref_list", txt_Announce_pref_list).apply();
        }
        if (enable_Announce_day_prefInt == 1) {
            myPrefsSearchMasjid.edit().putBoolean("enable_Announce_day_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("enable_Announce_day_pref", false).apply();
        }
        if (event_Announce_pref != null && !event_Announce_pref.isEmpty()) {
            myPrefsSearchMasjid.edit().putString("event_Announce_pref", event_Announce_pref).apply();
        }
        if (day_Announce_pref != null && !day_Announce_pref.isEmpty()) {
            myPrefsSearchMasjid.edit().putString("day_Announce_pref", day_Announce_pref).apply();
        }
        if (enable_Announce_time_prefInt == 1) {
            myPrefsSearchMasjid.edit().putBoolean("enable_Announce_time_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("enable_Announce_time_pref", false).apply();
        }
        if (time_Announce_pref != null && !time_Announce_pref.isEmpty()) {
            myPrefsSearchMasjid.edit().putString("time_Announce_pref", time_Announce_pref).apply();
        }
        if (timeOne_Announce_pref != null && !timeOne_Announce_pref.isEmpty()) {
            myPrefsSearchMasjid.edit().putString("timeOne_Announce_pref", timeOne_Announce_pref).apply();
        }
        if (enable_Announce_zakat_prefInt == 1) {
            myPrefsSearchMasjid.edit().putBoolean("enable_Announce_zakat_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("enable_Announce_zakat_pref", false).apply();
        }
        if (text_Announce_pref_zakat != null && !text_Announce_pref_zakat.isEmpty()) {
            myPrefsSearchMasjid.edit().putString("text_Announce_pref_zakat", text_Announce_pref_zakat).apply();
        }
        // A value of 0 skips the write and keeps the earlier announcement value in the shared
        // "Default" file.
        if (clickedAnnounce != 0){
            SharedPreferences.Editor myBackgroundAnnounce = context.getSharedPreferences("Default", Context.MODE_PRIVATE).edit();
            myBackgroundAnnounce.putInt("announce", clickedAnnounce);
            myBackgroundAnnounce.apply();
        }
        // Time in 12 hours
        if (time12 == 1) {
            myPrefsSearchMasjid.edit().putString("list_preference_key", "1").apply(); }
        // Time in 24 Hours
        if (time24 == 1) {
            myPrefsSearchMasjid.edit().putString("list_preference_key", "2").apply();
        }
        // athkar Athan option
        if (athkarAthanOptionInt == 1) {
            // Like the after-salat switch below, this uses a hyphenated key and the "exactly 1
            // means true" rule.
            myPrefsSearchMasjid.edit().putBoolean("athkar-athan-pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("athkar-athan-pref", false).apply();
        }
        // athkar After Salat option
        if (athkarAfterSalatOptionInt == 1) {
            myPrefsSearchMasjid.edit().putBoolean("athkar-after-salat-pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("athkar-after-salat-pref", false).apply();
        }
        // verif Athkar option
        if ((athkarAthanOptionInt == 0) && (athkarAfterSalatOptionInt == 0)
                && athkarOptionInt == 1) {
            myPrefsSearchMasjid.edit().putBoolean("athkar-pref", false).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("athkar-pref", true).apply();
        }
        // Time for athkar after salat
        if (athkarAfterSalatDuration == 0) {
            // A duration of 0 becomes 15, and any other value is stored as received.
            myPrefsSearchMasjid.edit().putInt("athkarAfterSalatDuration", 15).apply();
        } else {
            myPrefsSearchMasjid.edit().putInt("athkarAfterSalatDuration", athkarAfterSalatDuration).apply();
        }
        // Time between each athkar
        if (timeBetweenAthkarAfterSalat == 0) {
            // A gap of 0 becomes 10 between athkar, and any other value is kept.
            myPrefsSearchMasjid.edit().putInt("timeBetweenAthkarAfterSalat", 10).apply();
        } else {
            myPrefsSearchMasjid.edit().putInt("timeBetweenAthkarAfterSalat", timeBetweenAthkarAfterSalat).apply();
        }
        //enable Time for the next prayer option
        if (enable_TimeNextPrayerAthkar_pref == 1) {
            myPrefsSearchMasjid.edit().putBoolean("enable_TimeNextPrayerAthkar_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("enable_TimeNextPrayerAthkar_pref", false).apply();
        }
        //enable Prayers option
        if (enable_PrayersAthkar_pref == 1) {
            myPrefsSearchMasjid.edit().putBoolean("enable_PrayersAthkar_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("enable_PrayersAthkar_pref", false).apply();
        }
        //enable TimeNextPrayerMinutes option
        if (enable_TimeNextPrayerMinutes_pref == 1) {
            myPrefsSearchMasjid.edit().putBoolean("enable_TimeNextPrayerMinutes_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("enable_TimeNextPrayerMinutes_pref", false).apply();
        }
        //enable Counter Cancel option
        if (counter_cancel_pref == 1) {
            myPrefsSearchMasjid.edit().putBoolean("counter_cancel_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("counter_cancel_pref", false).apply();
        }
        //enable athkar out of salat announcement option
        if (athkar_out_salat_pref_announce == 1) {
            myPrefsSearchMasjid.edit().putBoolean("athkar_out_salat_pref_announce", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("athkar_out_salat_pref_announce", false).apply();
        }
        //enable Bigathkar_between_salates option
        if (Bigathkar_between_salates_pref == 1) {
            myPrefsSearchMasjid.edit().putBoolean("Bigathkar_between_salates_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("Bigathkar_between_salates_pref", false).apply();
        }
        // Stored as received, with no default, so a 0 from the server is saved as 0.
        myPrefsSearchMasjid.edit().putInt("BigtimeBetweenAthkar", BigtimeBetweenAthkar).apply();

        if (ikama_tite_sound_60 == 1) {
            myPrefsSearchMasjid.edit().putBoolean("ikama_tite_sound_60", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("ikama_tite_sound_60", false).apply();
        }
        if (ikama_tite_sound == 1) {
            myPrefsSearchMasjid.edit().putBoolean("ikama_tite_sound", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("ikama_tite_sound", false).apply();
        }
        if (list_preference_ikama_alarm_type == 0) {
            // The alarm type is stored as a list-preference string: 0 gives "0", and any other
            // value, for example 2, gives "1".
            myPrefsSearchMasjid.edit().putString("list_preference_ikama_alarm_type", "0").apply();
        } else {
            myPrefsSearchMasjid.edit().putString("list_preference_ikama_alarm_type", "1").apply();
        }
        if (ikama_black_screen == 1) {
            myPrefsSearchMasjid.edit().putBoolean("ikama_black_screen", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("ikama_black_screen", false).apply();
        }
        if (time_in_black_screen_ikama == 1) {
            // Despite its name, this value is stored as a boolean, with 1 giving true.
            myPrefsSearchMasjid.edit().putBoolean("time_in_black_screen_ikama", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("time_in_black_screen_ikama", false).apply();
        }
        if (athan_tite_sound == 1) {
            // This write can be overridden just below: when athan_sound is not 1, the tone flag is
            // forced to true whatever was stored here.
            myPrefsSearchMasjid.edit().putBoolean("athan_tite_sound", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("athan_tite_sound", false).apply();
        }
        // Without the athan sound, the short athan tone is enabled instead
        if (athan_sound == 1) {
            myPrefsSearchMasjid.edit().putBoolean("athan_sound", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("athan_sound", false).apply();
            // This must stay after the athan_tite_sound block above, or that block would overwrite
            // the forced true value.
            myPrefsSearchMasjid.edit().putBoolean("athan_tite_sound", true).apply();
        }
        // Both 0 and 3 fall back to 180. For example, 3 stores 180 and 240 stores 240.
        if (athanDuration != 0 && athanDuration != 3) {
            myPrefsSearchMasjid.edit().putInt("athanDuration", athanDuration).apply();
        } else {
            myPrefsSearchMasjid.edit().putInt("athanDuration", 180).apply();
        }
        if (IkamaFull == 1) {
            // Both iqama display switches use the "exactly 1 means true" rule and hyphenated keys.
            myPrefsSearchMasjid.edit().putBoolean("IkamaFull-pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("IkamaFull-pref", false).apply();
        }
        if (IkamaFullMinutes == 1) {
            myPrefsSearchMasjid.edit().putBoolean("IkamaFull-minutes-pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("IkamaFull-minutes-pref", false).apply();
        }

        if (morning_evening_pref == 1) {
            myPrefsSearchMasjid.edit().putBoolean("morning_evening_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("morning_evening_pref", false).apply();
        }

        // The online, weather, Ramadan countdown and screen switches that follow all store true
        // only for the exact value 1.
        if (online_prefInt == 1) {
            myPrefsSearchMasjid.edit().putBoolean("online_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("online_pref", false).apply();
        }

        if (weatherInt == 1) {
            myPrefsSearchMasjid.edit().putBoolean("weather_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("weather_pref", false).apply();
        }

        if (Ramadancountdown_prefInt == 1) {
            myPrefsSearchMasjid.edit().putBoolean("Ramadancountdown_pref", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("Ramadancountdown_pref", false).apply();
        }
        if (show_hide_screenInt == 1) {
            myPrefsSearchMasjid.edit().putBoolean("show_hide_screen", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("show_hide_screen", false).apply();
        }
        if (time_in_black_screenInt == 1) {
            myPrefsSearchMasjid.edit().putBoolean("time_in_black_screen", true).apply();
        } else {
            myPrefsSearchMasjid.edit().putBoolean("time_in_black_screen", false).apply();
        }
        // Zero falls back to fixed defaults: 60/20 for Sobih, 30/20 for Dhor, Asr, Magreb and
        // Isha, and 60/30 for Joumou3a. Any non-zero value, negative included, is stored as
        // received.
        if (Duration_minSobih != 0) {myPrefsSearchMasjid.edit().putInt("minSobih", Duration_minSobih).apply();
        } else {myPrefsSearchMasjid.edit().putInt("minSobih", 60).apply();}
        if (Duration_maxSobih != 0) {myPrefsSearchMasjid.edit().putInt("maxSobih", Duration_maxSobih).apply();
        } else {myPrefsSearchMasjid.edit().putInt("maxSobih", 20).apply();}
        if (Duration_minDhor != 0) {myPrefsSearchMasjid.edit().putInt("minDhor", Duration_minDhor).apply();
        } else {myPrefsSearchMasjid.edit().putInt("minDhor", 30).apply();}
        if (Duration_maxDhor != 0) {myPrefsSearchMasjid.edit().putInt("maxDhor", Duration_maxDhor).apply();
        } else {myPrefsSearchMasjid.edit().putInt("maxDhor", 20).apply();}
        if (Duration_minAsr != 0) {myPrefsSearchMasjid.edit().putInt("minAsr", Duration_minAsr).apply();
        } else {myPrefsSearchMasjid.edit().putInt("minAsr", 30).apply();}
        if (Duration_maxAsr != 0) {myPrefsSearchMasjid.edit().putInt("maxAsr", Duration_maxAsr).apply();
        } else {myPrefsSearchMasjid.edit().putInt("maxAsr", 20).apply();}
        if (Duration_minMagreb != 0) {myPrefsSearchMasjid.edit().putInt("minMagreb", Duration_minMagreb).apply();
        } else {myPrefsSearchMasjid.edit().putInt("minMagreb", 30).apply();}
        if (Duration_maxMagreb != 0) {myPrefsSearchMasjid.edit().putInt("maxMagreb", Duration_maxMagreb).apply();
        } else {myPrefsSearchMasjid.edit().putInt("maxMagreb", 20).apply();}
        if (Duration_minIsha != 0) {myPrefsSearchMasjid.edit().putInt("minIsha", Duration_minIsha).apply();
        } else {myPrefsSearchMasjid.edit().putInt("minIsha", 30).apply();}
        if (Duration_maxIsha != 0) {myPrefsSearchMasjid.edit().putInt("maxIsha", Duration_maxIsha).apply();
        } else {myPrefsSearchMasjid.edit().putInt("maxIsha", 20).apply();}
        if (Duration_minJoumou3a != 0) {myPrefsSearchMasjid.edit().putInt("minJoumou3a", Duration_minJoumou3a).apply();
        } else {myPrefsSearchMasjid.edit().putInt("minJoumou3a", 60).apply();}
        if (Duration_maxJoumou3a != 0) {myPrefsSearchMasjid.edit().putInt("maxJoumou3a", Duration_maxJoumou3a).apply();
        } else {myPrefsSearchMasjid.edit().putInt("maxJoumou3a", 30).apply();}


        SharedPreferences myPrefsFirstInstall;
        // The restart check runs only after every preference above has been applied in memory, so
        // the new activity reads the fresh values.
        myPrefsFirstInstall = context.getSharedPreferences("first_install", Context.MODE_PRIVATE);
        // The shared static in splash_screen is overwritten here, and an absent key counts as
        // false.
        splash_screen.firstimeIntsall = myPrefsFirstInstall.getBoolean("My_PREFS_FIRST_TIME_INSTALL", false);
        Log.d("saveMosquesInfo", "firstimeInstall == " + splash_screen.firstimeIntsall);
        // MainActivity is restarted only when the first-install flag is false or was never set;
        // otherwise the save ends without any navigation.
        if (!splash_screen.firstimeIntsall) {
            Intent intent = new Intent(context, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the stored context may not be an
            // Activity, and startActivity from a non-Activity context needs it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // Clear all activities on the stack
            context.startActivity(intent);
        }
    }
}
