/*
 * Builds the settings screen from R.xml.root_preferences and connects its switches, sliders, lists
 * and time entries so that related options stay consistent and each summary shows a readable
 * value. onCreatePreferences runs the three setup helpers first. It then replaces the default time
 * zone and locale from setting.country and reads country, government and delegation from their own
 * SharedPreferences files, which decide the labels and which calendar-source switches can be used.
 * Most options are stored by the preference framework, but several minute values and times are
 * also copied into separate private files such as MyPrefsSobh, MyPrefsDhohr and MyPrefsJoumou3a.
 * Time entries open a dialog that starts from the preference's current summary and writes the
 * chosen HH:mm back to storage and to the summary. Default times come from
 * MainActivity.prayerTimesCsv, so that list must already be filled when this screen is created.
 */
package com.talralix.salaty_tv;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

/**
 * Implements Preference.OnPreferenceChangeListener through onPreferenceChange at the end, which
 * accepts every change. The rules between preferences live in the lambdas registered in
 * onCreatePreferences and in the setup helpers.
 */
public class settingsFragment extends PreferenceFragmentCompat
        implements Preference.OnPreferenceChangeListener {
    /**
     * Minutes read from dhohr_asr_key_athan, with 30 as the default, when the screen is built;
     * used only for that slider's first summary.
     */
    public int prefrenceDhorAsrAthan;
    /**
     * Minutes read from dhohr_asr_key_ikama, with 20 as the default. Set when the screen is built
     * and read again each time FixDhohrIkamaOption is switched off, so the ikama slider can be
     * reset to the saved value.
     */
    public int prefrenceDhorAsrIkama;
    /**
     * Minutes subtracted from the time at index 2 of MainActivity.prayerTimesCsv for the
     * Jumua-from-Asr summaries. It is read from Jumua_Asr_key (default 30) each time one of those
     * summaries is refreshed, not only once.
     */
    public int prefrenceJumuaAsr;
    ZoneOffset zoneOffset;
    /**
     * Times shown as the summaries of sobih_key, dhohr_key, asr_key, maghreb_key, isha_key and
     * salatAid_key. Each is read from default SharedPreferences in onCreatePreferences, with a
     * default derived from the prayer-time list or a fixed time.
     */
    public String preferenceSobihValue, preferenceDhohrValue, preferenceAsrValue,
            preferenceMaghrebValue, preferenceIshaValue, preferenceAidValue;
    /**
     * Set to true by the loop over the city-table array when the stored delegation (findit) or
     * government (finditGovernment) matches an entry. Nothing sets them back to false, so they
     * start false only because each fragment instance starts with default field values.
     */
    boolean findit, finditGovernment;
    /**
     * preferencetimeAnnounce holds time_Announce_pref, read with 06:30 as the default, and seeds
     * that entry's summary.
     */
    public String preferencetextAnnounce,preferencetimeAnnounce, dayAnnouncepref, timeOneAnnouncepref,eventAnnouncepref;
    /**
     * Stored states of the three calendar-source switches, read with false as the default. The
     * exclusion listeners act on the switch objects directly rather than on these fields.
     */
    boolean cal_pref_table_Boolean, cal_pref_csv_meteo_Boolean, cal_pref_csv_AffRel_Boolean;
    Boolean athkar_pref, athkar_athan_pref, athkar_after_salat_pref;

    EditTextPreference text_Announce;

    /**
     * Inflates the preference tree and wires everything in one pass. Order matters: lookups only
     * work after inflation, and a preference keeps only its last change listener, so a later call
     * replaces an earlier one on the same switch. Many lookups are used without a null check, so
     * the XML must define those keys or this method throws a NullPointerException.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must come first. Every findPreference call below, including those inside the setup
        // helpers, returns null until this hierarchy is loaded.
        setPreferencesFromResource(R.xml.root_preferences, rootKey);

        // These helpers install the change listeners for athkar-pref, announce_pref and
        // show_hide_screen and set the first visibility of their detail categories. None of these
        // three listeners is replaced later in this method.
        setupAthkarComplexLogic();
        setupAnnounceComplexLogic();
        setupBlackScreenLogic();

        // For the countries matching the tunisia, algerie, egypte, oman and qatar strings,
        // replaces the process-wide default time zone and locale. Every later use of
        // TimeZone.getDefault, ZoneId.systemDefault and Locale.getDefault in the app sees these
        // values. Tunisia and Algeria share the Africa/Tunis zone and the ar-TN locale. Any other
        // country keeps the defaults it already had.
        if (Objects.equals(setting.country, getString(R.string.tunisia))
                || Objects.equals(setting.country, getString(R.string.algerie))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("ar", "TN"));

        } else if (Objects.equals(setting.country, getString(R.string.egypte))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
            Locale.setDefault(new Locale("ar", "EG"));

        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
            Locale.setDefault(new Locale("ar", "OM"));

        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
            Locale.setDefault(new Locale("ar", "QA"));
        }
        // Read only after the block above, so the zone ID and offset shown below reflect any
        // replacement that was just made.
        TimeZone tz = TimeZone.getDefault();

        // The offset is taken for the current instant, so during daylight saving it includes the
        // extra hour. It prints in the +01:00 style after the UTC prefix used below.
        ZoneOffset zoneOffset = ZonedDateTime.now( ZoneId.systemDefault() ).getOffset();

        Date d = new Date();

        Preference preferenceTimeZone = findPreference("timezone");
        Preference preferenceTCurrentTimeZone = findPreference("currenttimezone");

        // Both titles are appended to, so they build on the title from the XML. For example, a
        // title T becomes T, a space and a zone ID such as Africa/Tunis.
        if (preferenceTimeZone != null) {
            preferenceTimeZone.setTitle(preferenceTimeZone.getTitle() + " " + tz.getID());
        }

        if (preferenceTCurrentTimeZone != null) {
            preferenceTCurrentTimeZone.setTitle(preferenceTCurrentTimeZone.getTitle() + " " + "UTC" + zoneOffset + " " + tz.getDisplayName());
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Country, government and delegation live in three separate private files, each under a
        // key named like its file. The key name is also passed as the default, so a missing value
        // can be recognised by comparing against it.
        SharedPreferences sharedPrefcountry = requireActivity().getSharedPreferences("country", Context.MODE_PRIVATE);
        String country = sharedPrefcountry.getString("country", "country");
        // When no country is stored, the sentinel default comes back and is replaced with a fixed
        // Arabic name. Every later country comparison in this method sees that name.
        if (country.equals("country")) {
            country = "تونس";
        }

        SharedPreferences sharedPrefgov = requireActivity().getSharedPreferences("government", Context.MODE_PRIVATE);
        // When nothing is stored, government and delegation keep the literal defaults government
        // and delegation. The table-array loop below then compares these like any other name.
        String government = sharedPrefgov.getString("government", "government");
        Log.d("setting", "stored government  " + government);
        SharedPreferences sharedPrefdel = requireActivity().getSharedPreferences("delegation", Context.MODE_PRIVATE);
        String delegation = sharedPrefdel.getString("delegation", "delegation");
        Log.d("HGEE", "stored delegation = " + delegation);

        // The three calendar sources: a built-in table, the meteo CSV and the AffRel CSV. All
        // three are dereferenced without null checks further down, so the XML must define them.
        SwitchPreference prefTable = findPreference("cal_pref_table");
        SwitchPreference prefcsvMeteo = findPreference("cal_pref_csv_meteo");
        SwitchPreference prefcsvAffRel = findPreference("cal_pref_csv_AffRel");

        // withBadge adds a small verified icon after each title text. The titles of the AffRel
        // switch are rebuilt the same way for specific countries below.
        prefcsvMeteo.setTitle(withBadge(requireContext(), R.string.cal_option_csv_meteo, R.drawable.ic_verified_badge_18dp_fill));
        prefcsvAffRel.setTitle(withBadge(requireContext(), R.string.cal_option_csv_AffRel, R.drawable.ic_verified_badge_18dp_fill));

        // Handles used by the cross-switch listeners below. Bigathkar_between_salates_pref,
        // athkar_out_salat_pref_announce and announce_pref are also looked up in the setup
        // helpers, and findPreference returns the same objects from the same hierarchy there.
        final SwitchPreference sobihPreference = findPreference("Bigathkar_between_salates_pref");
        SwitchPreference blackScreenPref = findPreference("show_hide_screen");
        SwitchPreference athkarPref = findPreference("athkar_out_salat_pref_announce");
        SwitchPreference announcePref = findPreference("announce_pref");
        PreferenceCategory announceDetailsCategory = findPreference("announce_pref_details");
        SwitchPreference syncDhohrAsr = findPreference("FixAthanDhohrOption");
        SwitchPreference fixDhohrIkamaOption = findPreference("FixDhohrIkamaOption");
        SwitchPreference syncAthDhorAsr = findPreference("syncDhohrAsrOptionAthan");
        SwitchPreference syncIkmaDhorAsr = findPreference("syncDhohrAsrOptionIkama");

        SwitchPreference prefAthan_titre = findPreference("athan_tite_sound");
        SwitchPreference prefAthan_sound = findPreference("athan_sound");

        SeekBarPreference seekBar = findPreference("athanDuration");

        // Enabling summary provider for ListPreference
        ListPreference list_preference_ikama_alarm_type = findPreference("list_preference_ikama_alarm_type");
        // SimpleSummaryProvider shows the selected entry's text as the summary, so this list needs
        // no change listener of its own to keep its summary current.
        if (list_preference_ikama_alarm_type != null) {
            list_preference_ikama_alarm_type.setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance());
        }

        // Read once with false as the default. They feed these fields and the log lines below, not
        // the exclusion logic.
        cal_pref_table_Boolean = sharedPreferences.getBoolean("cal_pref_table", false);
        cal_pref_csv_meteo_Boolean = sharedPreferences.getBoolean("cal_pref_csv_meteo", false);
        cal_pref_csv_AffRel_Boolean = sharedPreferences.getBoolean("cal_pref_csv_AffRel", false);

        SwitchPreference prefCounterCancel = findPreference("counter_cancel_pref");
        SwitchPreference preOutCountComAfterAth = findPreference("enable_TimeNextPrayerMinutes_pref");

        // counter_cancel_pref forces enable_TimeNextPrayerMinutes_pref off and greys it out. The
        // rule runs once now for the stored state and again on every click. The click listener
        // runs after the switch has already toggled, so isChecked there is the new state.
        if (prefCounterCancel != null && preOutCountComAfterAth != null) {
            if (prefCounterCancel.isChecked()) {
                // setChecked persists the value at once, so opening the screen with the cancel
                // switch on also saves the dependent switch as off.
                preOutCountComAfterAth.setChecked(false);
                preOutCountComAfterAth.setEnabled(false);
            } else {
                preOutCountComAfterAth.setEnabled(true);

            }
            // Uses a click listener, so it sees the state after the toggle. Returning true marks
            // the click as handled.
            prefCounterCancel.setOnPreferenceClickListener(preference -> {
                if (prefCounterCancel.isChecked()) {
                    preOutCountComAfterAth.setChecked(false);
                    preOutCountComAfterAth.setEnabled(false);
                } else {
                    preOutCountComAfterAth.setEnabled(true);
                }
                return true;
            });
        }

        // For these five countries the meteo source is hidden and unchecked, which leaves the
        // table and the AffRel CSV. The AffRel switch and the athan sound switch are then
        // relabelled per country. Tunisia and any other country keep the labels from XML.
        if (country.equals(getString(R.string.algerie)) ||
                country.equals(getString(R.string.oman)) ||
                country.equals(getString(R.string.qatar)) ||
                country.equals(getString(R.string.saudi)) ||
                country.equals(getString(R.string.egypte))
        ) {
            // setChecked(false) persists, so a meteo choice saved earlier is dropped for these
            // countries each time the screen opens.
            prefcsvMeteo.setVisible(false);
            prefcsvMeteo.setChecked(false);
            // Each branch pairs a country icon with a country-specific title, badge included, for
            // the same AffRel switch, and sets the athan sound title from a matching string.
            if (country.equals(getString(R.string.algerie))) {
                prefcsvAffRel.setIcon(R.drawable.ic_affaire_dz_round);
                prefcsvAffRel.setTitle(withBadge(requireContext(), R.string.cal_option_csv_AffRel_dz, R.drawable.ic_verified_badge_18dp_fill));
                prefAthan_sound.setTitle(R.string.athan_sound_dz);
            } else if (country.equals(getString(R.string.oman))) {
                prefcsvAffRel.setIcon(R.drawable.ic_affaire_om_round);
                prefcsvAffRel.setTitle(withBadge(requireContext(), R.string.cal_option_csv_AffRel_om, R.drawable.ic_verified_badge_18dp_fill));
                prefAthan_sound.setTitle(R.string.athan_sound_om);
            } else if (country.equals(getString(R.string.qatar))) {
                prefcsvAffRel.setIcon(R.drawable.ic_affaire_qa_round);
                prefcsvAffRel.setTitle(withBadge(requireContext(), R.string.cal_option_csv_AffRel_qa, R.drawable.ic_verified_badge_18dp_fill));
                prefAthan_sound.setTitle(R.string.athan_sound_qa);
            } else if (country.equals(getString(R.string.saudi))) {
                prefcsvAffRel.setIcon(R.drawable.ic_affaire_sa_round);
                prefcsvAffRel.setTitle(withBadge(requireContext(), R.string.cal_option_csv_AffRel_sa, R.drawable.ic_verified_badge_18dp_fill));
                prefAthan_sound.setTitle(R.string.athan_sound_sa);
            } else if (country.equals(getString(R.string.egypte))) {
                prefcsvAffRel.setIcon(R.drawable.ic_affaire_eg_round);
                prefcsvAffRel.setTitle(withBadge(requireContext(), R.string.cal_option_csv_AffRel_eg, R.drawable.ic_verified_badge_18dp_fill));
                prefAthan_sound.setTitle(R.string.athan_sound_eg);
            }
        }

        // Checks every entry of the city-table array against both stored names. contentEquals is
        // an exact, case-sensitive match, so a name stored with an extra space does not match. The
        // loop never stops early, so both flags can end up true.
        for (String myDel : getResources().getStringArray(R.array.الجداول_الخاصة_بالمدن_والولايات)
        ) {
            boolean findTest = myDel.contentEquals(delegation);
            boolean findTestGov = myDel.contentEquals(government);
            if (findTest) findit = true;
            if (findTestGov) {
                finditGovernment = true;
            }
        }
        // Table state: a delegation match enables the table for any country and shows the
        // delegation in its title. Otherwise a government match enables it only for Tunisia and
        // shows the government. Otherwise the table is disabled, unchecked and given the disabled
        // title. For example, Tunisia with an unmatched delegation and a matched government takes
        // the second branch.
        if (findit) {
            prefTable.setEnabled(true);
            prefTable.setTitle(getString(R.string.cal_option_table_enabled_del) + " " + delegation);
        } else if (finditGovernment && country.equals(getString(R.string.tunisia))) {
            prefTable.setEnabled(true);
            prefTable.setTitle(getString(R.string.cal_option_table_enabled_gov) + " " + government);
        } else {
            prefTable.setEnabled(false);
            // Unchecking here persists false, so a table source chosen earlier is dropped whenever
            // the stored place has no entry in the array.
            prefTable.setChecked(false);
            prefTable.setTitle(R.string.cal_option_table_disabled);
        }


        Log.d("HGEESetting", "findit is  = " + findit);
        Log.d("HGEESetting", "finditGovernment is  = " + finditGovernment);
        Log.d("HGEESetting", "delegation == " + delegation);

        Log.d("HGEESetting", "cal_pref_table value is " + sharedPreferences.getBoolean("cal_pref_table", false));
        Log.d("HGEESetting", "cal_pref_csv_meteo value is " + sharedPreferences.getBoolean("cal_pref_csv_meteo", false));
        Log.d("HGEESetting", "cal_pref_csv_AffRel value is " + sharedPreferences.getBoolean("cal_pref_csv_AffRel", false));

        SwitchPreference preferenceDaylightSVT = findPreference("daylight_saving_time");
        Preference preferenceDaylightSVTTitle = findPreference("daylight_saving_time_title");

        if (preferenceDaylightSVT != null && preferenceDaylightSVTTitle != null) {
            // Set initial title based on switch state
            preferenceDaylightSVTTitle.setTitle(getString(preferenceDaylightSVT.isChecked()
                    ? R.string.daylight_saving_time_title_on
                    : R.string.daylight_saving_time_title_off));

            // Listen for changes
            preferenceDaylightSVT.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean isOn = (Boolean) newValue;
                preferenceDaylightSVTTitle.setTitle(getString(isOn
                        ? R.string.daylight_saving_time_title_on
                        : R.string.daylight_saving_time_title_off));
                return true;
            });
        }

        // Looked up again under the same key. This runs after the switch-based title above and
        // overwrites it with whether the default zone is in daylight saving right now. The switch
        // listener therefore affects the title only on later toggles.
        Preference preferenceDaylightSVTTitle1 = findPreference("daylight_saving_time_title");

        if (preferenceDaylightSVTTitle1 != null) {
            // inDaylightTime uses the default zone, which this method may have replaced above, at
            // the current moment.
            preferenceDaylightSVTTitle1.setTitle(java.util.TimeZone.getDefault().inDaylightTime(new Date())
                    ? R.string.daylight_saving_time_title_on
                    : R.string.daylight_saving_time_title_off);
        }
        Preference preferenceTysettingVT = findPreference("timeZone_setting");
        if (preferenceTysettingVT != null) {
            // splash_screen.isAutoDateTimeZoneEnabled is a static flag read once here. The title
            // does not follow later changes to it while this screen stays open.
            preferenceTysettingVT.setTitle(splash_screen.isAutoDateTimeZoneEnabled
                    ? R.string.timeZone_setting_automatic
                    : R.string.timeZone_setting_Manuel);
        }

        // athkar_out_salat_pref_announce, Bigathkar_between_salates_pref and announce_pref exclude
        // each other. Turning one on switches the other two off, and Bigathkar also switches off
        // the black screen. Turning one off changes nothing else. setChecked persists but does not
        // call the target's own change listener, so these uncheckings do not cascade.
        athkarPref.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean isAthkarEnabled = (Boolean) newValue;
            if (isAthkarEnabled) {
                sobihPreference.setChecked(false);
                announcePref.setChecked(false);
                // Each listener that switches one of these three options on also clears this
                // static flag on MainActivity. That includes the announce listener in
                // setupAnnounceComplexLogic.
                MainActivity.isFirstTimeMarquee = false;
            }
            return true;
        });

        sobihPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean isBigathkarEnabled = (Boolean) newValue;
            if (isBigathkarEnabled) {
                athkarPref.setChecked(false);
                announcePref.setChecked(false);
                blackScreenPref.setChecked(false);
                MainActivity.isFirstTimeMarquee = false;
            }
            return true;
        });

        // The summary is seeded from storage, with 06:30 as the default. The time picker parses
        // this summary to choose its starting hour and minute, so it must hold an HH:mm value.
        Preference timeAnnounce = findPreference("time_Announce_pref");
        preferencetimeAnnounce = sharedPreferences.getString("time_Announce_pref", "06:30");
        if (timeAnnounce != null) {
            timeAnnounce.setSummary(preferencetimeAnnounce);
        }

        if (timeAnnounce != null) {
            // Opens the native time dialog. The picker stores the chosen time under
            // time_Announce_pref in default SharedPreferences and updates this summary.
            timeAnnounce.setOnPreferenceClickListener(preference -> {
                showTimePickerAnnounce();
                return true;
            });
        }

        // Keeps both announcement text fields to a single line. The callback runs each time the
        // edit dialog binds its EditText.
        EditTextPreference textAnnouncePref = findPreference("text_Announce_pref");
        if (textAnnouncePref != null) {
            textAnnouncePref.setOnBindEditTextListener(editText -> {
                editText.setSingleLine(true);
            });
        }
        EditTextPreference textAnnouncePrefZakat = findPreference("text_Announce_pref_zakat");
        if (textAnnouncePrefZakat != null) {
            textAnnouncePrefZakat.setOnBindEditTextListener(editText -> {
                editText.setSingleLine(true);
            });
        }

        // Mutual-exclusion listeners for the three calendar sources. For Tunisia without a
        // delegation match, only meteo and AffRel are linked, as opposites. Otherwise all three
        // are linked. A preference keeps only its last change listener, and the next block
        // replaces the meteo and AffRel listeners in every case. Only a table listener set here
        // can stay in effect.
        if (!findit && country.equals(getString(R.string.tunisia))) {
            prefcsvMeteo.setOnPreferenceChangeListener((preference, newValue) -> {
                // For example, switching meteo on sets AffRel off, and switching meteo off sets
                // AffRel on, so after each toggle exactly one of the two is on.
                boolean val = (Boolean) newValue;
                if (val) {
                    prefcsvAffRel.setChecked(false);
                } else {
                    prefcsvAffRel.setChecked(true);
                }
                return true;
            });
            prefcsvAffRel.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean val = (Boolean) newValue;
                boolean updatedVal = !val;

                prefcsvMeteo.setChecked(updatedVal);

                return true;
            });

        } else {
            // Three-way rule: switching any source on turns the other two off. Switching one off
            // turns on the next in the cycle table, meteo, AffRel, table. For example, turning the
            // table off turns meteo on and keeps AffRel off.
            prefTable.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean val = (Boolean) newValue;
                if (val) {
                    prefcsvMeteo.setChecked(false);
                    prefcsvAffRel.setChecked(false);
                } else {
                    prefcsvMeteo.setChecked(true);
                    prefcsvAffRel.setChecked(false);
                }
                return true;
            });
            prefcsvMeteo.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean val = (Boolean) newValue;
                if (val) {
                    prefTable.setChecked(false);
                    prefcsvAffRel.setChecked(false);
                } else {
                    prefcsvAffRel.setChecked(true);
                    prefTable.setChecked(false);
                }
                return true;
            });

            prefcsvAffRel.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean val = (Boolean) newValue;
                if (val) {
                    prefTable.setChecked(false);
                    prefcsvMeteo.setChecked(false);
                } else {
                    prefTable.setChecked(true);
                    prefcsvMeteo.setChecked(false);
                }
                return true;
            });
        }

        // Same scheme, keyed on the government match. It runs after the block above, so its meteo
        // and AffRel listeners are the ones that apply. In its else branch it also replaces the
        // table listener. Countries other than Tunisia always take the else branch.
        if (!finditGovernment && country.equals(getString(R.string.tunisia))) {


            // Two-way case. For example, AffRel on gives meteo off, and AffRel off gives meteo on.
            // The table is not touched by either listener.
            prefcsvMeteo.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean val = (Boolean) newValue;
                boolean updatedVal = !val;
                prefcsvAffRel.setChecked(updatedVal);
                return true;
            });
            prefcsvAffRel.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean val = (Boolean) newValue;
                boolean updatedVal = !val;
                prefcsvMeteo.setChecked(updatedVal);
                return true;
            });

        } else {
            prefTable.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean val = (Boolean) newValue;
                if (val) {
                    prefcsvMeteo.setChecked(false);
                    prefcsvAffRel.setChecked(false);
                } else {
                    prefcsvMeteo.setChecked(true);
                    prefcsvAffRel.setChecked(false);
                }
                return true;
            });
            prefcsvMeteo.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean val = (Boolean) newValue;
                if (val) {
                    prefTable.setChecked(false);
                    prefcsvAffRel.setChecked(false);
                } else {
                    prefcsvAffRel.setChecked(true);
                    prefTable.setChecked(false);
                }
                return true;
            });

            prefcsvAffRel.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean val = (Boolean) newValue;
                if (val) {
                    prefTable.setChecked(false);
                    prefcsvMeteo.setChecked(false);
                } else {
                    prefTable.setChecked(true);
                    prefcsvMeteo.setChecked(false);
                }
                return true;
            });
        }

        // For the five countries, meteo is already hidden, so the table and AffRel are linked as
        // opposites. These listeners replace the table and AffRel listeners set above. Meteo keeps
        // the three-way listener from the previous block's else branch.
        if (findit && (country.equals(getString(R.string.algerie)) ||
                country.equals(getString(R.string.oman)) ||
                country.equals(getString(R.string.qatar)) ||
                country.equals(getString(R.string.saudi)) ||
                country.equals(getString(R.string.egypte)))) {
            // For example, switching the table off sets AffRel on, and switching it on sets AffRel
            // off.
            prefTable.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean val = (Boolean) newValue;
                boolean updatedVal = !val;
                prefcsvAffRel.setChecked(updatedVal);
                return true;
            });
            prefcsvAffRel.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean val = (Boolean) newValue;
                boolean updatedVal = !val;
                prefTable.setChecked(updatedVal);
                return true;
            });

        } else if (!findit && (country.equals(getString(R.string.algerie)) ||
                country.equals(getString(R.string.oman)) ||
                country.equals(getString(R.string.qatar)) ||
                country.equals(getString(R.string.saudi)) ||
                country.equals(getString(R.string.egypte)))) {
            prefTable.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean val = (Boolean) newValue;
                boolean updatedVal = !val;
                prefcsvAffRel.setChecked(updatedVal);
                return true;
            });

            prefcsvAffRel.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean val = (Boolean) newValue;
                // The table has no entry here, so this option cannot be switched off
                if (!val) {
                    return false;
                }
                prefTable.setChecked(false);
                return true;
            });

        }

        // athan_tite_sound and athan_sound are kept opposite. The athanDuration slider is enabled
        // exactly when athan_tite_sound is on. For example, switching athan_tite_sound on turns
        // athan_sound off and enables the slider. Switching athan_sound on turns athan_tite_sound
        // off and disables it.
        Preference.OnPreferenceChangeListener listener1 = (preference, newValue) -> {

            boolean val = (Boolean) newValue;
            boolean updatedVal = !val;
            prefAthan_sound.setChecked(updatedVal);
            seekBar.setEnabled(val);
            return true;
        };

        prefAthan_titre.setOnPreferenceChangeListener(listener1);

        prefAthan_sound.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean val = (Boolean) newValue;
            boolean updatedVal;
            if (val) {
                updatedVal = false;
                prefAthan_titre.setChecked(updatedVal);
                seekBar.setEnabled(false);
            } else {
                updatedVal = true;
                prefAthan_titre.setChecked(updatedVal);
                seekBar.setEnabled(true);
            }
            return true;
        });

        // The three Dhohr/Asr sync options are mutually exclusive. After a click has toggled one
        // on, the other two are unchecked. Clicking one off leaves the others alone. None of these
        // click listeners is installed unless all three switches exist.
        if (syncAthDhorAsr != null && syncIkmaDhorAsr != null
                && syncDhohrAsr != null) {
            syncAthDhorAsr.setOnPreferenceClickListener(preference -> {
                if (syncAthDhorAsr.isChecked()) {
                    syncDhohrAsr.setChecked(false);
                    syncIkmaDhorAsr.setChecked(false);
                }
                return true;
            });
            syncDhohrAsr.setOnPreferenceClickListener(preference -> {
                if (syncDhohrAsr.isChecked()) {
                    syncAthDhorAsr.setChecked(false);
                    syncIkmaDhorAsr.setChecked(false);
                }
                return true;
            });

            syncIkmaDhorAsr.setOnPreferenceClickListener(preference -> {
                if (syncIkmaDhorAsr.isChecked()) {
                    syncAthDhorAsr.setChecked(false);
                    syncDhohrAsr.setChecked(false);
                }
                return true;
            });
        }

        // The first summary uses the stored minutes (default 30) rather than the slider.
        // Locale.FRANCE fixes the number formatting regardless of the Arabic default locale that
        // may have been set above.
        final SeekBarPreference dhohr_asr_key_athan = findPreference("dhohr_asr_key_athan");
        prefrenceDhorAsrAthan = sharedPreferences.getInt("dhohr_asr_key_athan", 30);
        dhohr_asr_key_athan.setSummary(String.format(Locale.FRANCE, "%d دقيقة", prefrenceDhorAsrAthan));
        // Looked up again under the same key, so it is the same object as dhohr_asr_key_athan.
        Preference dhohr_dayto_asrPref_athan = findPreference("dhohr_asr_key_athan");
        dhohr_dayto_asrPref_athan.setOnPreferenceChangeListener((preference, newValue1) -> {
            int value = Integer.parseInt(String.valueOf(newValue1));
            // The summary uses the incoming value from the event, because the preference's own
            // value is updated only after this listener returns true.
            preference.setSummary(String.format(Locale.FRANCE, "%d دقيقة", value));
            dhohr_asr_key_athan.setValue(prefrenceDhorAsrAthan);
            return true;
        });

        // Shared logic for FixDhohrIkamaOption. Turning it on unchecks and disables
        // syncDhohrAsrOptionIkama. Turning it off enables that option again and reloads the ikama
        // slider from storage (default 20), so the slider's value and summary match what is saved.
        // The listener on the Ikama sync applies the reverse rule, so these toggles never leave
        // both on.
        Preference.OnPreferenceChangeListener listener = (preference, newValue) -> {

            if ((boolean) newValue) {
                syncIkmaDhorAsr.setChecked(false);
                syncIkmaDhorAsr.setEnabled(false);
            } else {

                syncIkmaDhorAsr.setEnabled(true);
                // Looked up inside the lambda on each switch-off, so dhohr_asr_key_ikama must
                // exist then.
                final SeekBarPreference dhohr_asr_key_ikama = findPreference("dhohr_asr_key_ikama");
                prefrenceDhorAsrIkama = sharedPreferences.getInt("dhohr_asr_key_ikama", 20);
                dhohr_asr_key_ikama.setSummary(String.format(Locale.FRANCE, "%d دقيقة", prefrenceDhorAsrIkama));
                dhohr_asr_key_ikama.setValue(prefrenceDhorAsrIkama);
            }
            return true;
        };

        fixDhohrIkamaOption.setOnPreferenceChangeListener(listener);

        // Reverse of the rule above: turning the Ikama sync on unchecks and disables
        // FixDhohrIkamaOption, and turning it off enables that option again. This change listener
        // works alongside the click listener set earlier on the same switch, which clears the
        // other two sync options.
        syncIkmaDhorAsr.setOnPreferenceChangeListener((preference, newValue) -> {
            if ((boolean) newValue) {
                fixDhohrIkamaOption.setChecked(false);
                fixDhohrIkamaOption.setEnabled(false);
            } else {
                fixDhohrIkamaOption.setEnabled(true);
            }

            return true;

        });

        // The five minutesX sliders are copied into their own private files, MyPrefsSobh,
        // MyPrefsDhohr, MyPrefsAsr, MyPrefsMaghreb and MyPrefsIsha, as strings. On open, each
        // slider's value is overwritten from its file, and each change writes the new value back,
        // so the file is what the slider shows. Integer.parseInt throws NumberFormatException if a
        // stored string is not a whole number.
        String timeSobh = requireActivity().getSharedPreferences("MyPrefsSobh", Context.MODE_PRIVATE).getString("sobh", "30");
        SeekBarPreference sobh = findPreference("minutesSobh");
        sobh.setValue(Integer.parseInt(timeSobh));
        // Only this slider picks the unit word by count on open: 10 or fewer take the first form,
        // larger counts the second. For example, the default 30 takes the second form.
        if (Integer.parseInt(timeSobh) <= 10) {
            sobh.setSummary(timeSobh + " دقائق");
        } else {
            sobh.setSummary(timeSobh + " دقيقة");
        }
        Preference sobh1 = findPreference("minutesSobh");
        sobh1.setOnPreferenceChangeListener((preference, newValue1) -> {
            int value = Integer.parseInt(String.valueOf(newValue1));
            // On change, the summary uses the same unit word for every value.
            preference.setSummary(String.format(Locale.FRANCE, "%d دقيقة", value));
            // Update access minutes value
            SharedPreferences sharedPref = requireActivity().getSharedPreferences("MyPrefsSobh", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("sobh", String.valueOf(value));

            // apply writes to disk in the background. The new value is visible at once to anything
            // reading this file through SharedPreferences.
            editor.apply();
            return true;
        });


        // Same read, show and write-back pattern with its own file and key. The defaults are 15
        // for Dhohr, 10 for Asr, 10 for Maghreb and 15 for Isha.
        String timeDhohr = requireActivity().getSharedPreferences("MyPrefsDhohr", Context.MODE_PRIVATE).getString("dhohr", "15");
        SeekBarPreference dhohr = findPreference("minutesDhor");
        dhohr.setValue(Integer.parseInt(timeDhohr));
        dhohr.setSummary(timeDhohr + " دقائق");
        Preference dhohr1 = findPreference("minutesDhor");
        dhohr1.setOnPreferenceChangeListener((preference, newValue1) -> {
            int value = Integer.parseInt(String.valueOf(newValue1));
            preference.setSummary(String.format(Locale.FRANCE, "%d دقيقة", value));
            SharedPreferences sharedPref = requireActivity().getSharedPreferences("MyPrefsDhohr", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("dhohr", String.valueOf(value));
            editor.apply();
            return true;
        });

        String timeasr = requireActivity().getSharedPreferences("MyPrefsAsr", Context.MODE_PRIVATE).getString("asr", "10");
        SeekBarPreference asr = findPreference("minutesAsr");
        asr.setValue(Integer.parseInt(timeasr));
        asr.setSummary(timeasr + " دقائق");
        Preference asr1 = findPreference("minutesAsr");
        asr1.setOnPreferenceChangeListener((preference, newValue1) -> {
            int value = Integer.parseInt(String.valueOf(newValue1));
            preference.setSummary(String.format(Locale.FRANCE, "%d دقيقة", value));
            SharedPreferences sharedPref = requireActivity().getSharedPreferences("MyPrefsAsr", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("asr", String.valueOf(value));
            editor.apply();
            return true;
        });

        String timeMaghreb = requireActivity().getSharedPreferences("MyPrefsMaghreb", Context.MODE_PRIVATE).getString("maghreb", "10");
        Log.d("timeIkmaMagreb", "timeIkmaMagreb =" + timeMaghreb);

        SeekBarPreference magreb = findPreference("minutesMagreb");
        magreb.setValue(Integer.parseInt(timeMaghreb));
        magreb.setSummary(timeMaghreb + " دقائق");
        Preference magreb1 = findPreference("minutesMagreb");
        magreb1.setOnPreferenceChangeListener((preference, newValue1) -> {
            int value = Integer.parseInt(String.valueOf(newValue1));
            preference.setSummary(String.format(Locale.FRANCE, "%d دقيقة", value));
            SharedPreferences sharedPref = requireActivity().getSharedPreferences("MyPrefsMaghreb", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("maghreb", String.valueOf(value));
            editor.apply();
            return true;
        });

        String timeIsha = requireActivity().getSharedPreferences("MyPrefsIsha", Context.MODE_PRIVATE).getString("isha", "15");
        SeekBarPreference isha = findPreference("minutesIsha");
        isha.setValue(Integer.parseInt(timeIsha));
        isha.setSummary(timeIsha + " دقائق");
        Preference isha1 = findPreference("minutesIsha");
        isha1.setOnPreferenceChangeListener((preference, newValue1) -> {
            int value = Integer.parseInt(String.valueOf(newValue1));
            preference.setSummary(String.format(Locale.FRANCE, "%d دقيقة", value));
            SharedPreferences sharedPref = requireActivity().getSharedPreferences("MyPrefsIsha", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("isha", String.valueOf(value));
            editor.apply();
            return true;
        });

        // athanDuration holds seconds. setDefaultValue runs after the slider's value has already
        // been loaded, so getValue returns the stored or XML value.
        final SeekBarPreference athanDuration = findPreference("athanDuration");
        athanDuration.setDefaultValue(180);
        int progress = athanDuration.getValue();
        int minutes = progress / 60; // Calculate minutes
        int seconds = progress % 60; // Calculate remaining seconds

        // Format the summary text correctly using String.format
        String formattedSummary;
        // Unit word by count: one, two (a dual form), otherwise the plural form. The seconds part
        // is added only when it is non-zero. For example, 150 gives 2 minutes and 30 seconds, so
        // the dual form plus the seconds part. 180 gives the plural form with 3 and no seconds. 45
        // gives 0 with the plural form and 45 seconds.
        if (minutes == 1) {
            formattedSummary = String.format(Locale.FRANCE, "%d دقيقة", minutes);
        } else if (minutes == 2) {
            formattedSummary = String.format(Locale.FRANCE, "%d دقيقتان", minutes);
        } else {
            formattedSummary = String.format(Locale.FRANCE, "%d دقائق", minutes);
        }
        if (seconds != 0) {
            formattedSummary += String.format(Locale.FRANCE, " و %d ثانية", seconds);
        }

        athanDuration.setSummary(formattedSummary); // Set the correctly formatted summary

        Preference athanDuration_1 = findPreference("athanDuration");
        // Same formatting applied to the incoming value from the change event, before the slider
        // stores it.
        athanDuration_1.setOnPreferenceChangeListener((preference, newValue1) -> {
            final int value = Integer.parseInt(String.valueOf(newValue1));
            int minutes1 = value / 60; // Calculate minutes
            int seconds1 = value % 60; // Calculate remaining seconds

            // Format the summary text correctly using String.format
            String formattedSummary1;
            if (minutes1 == 1) {
                formattedSummary1 = String.format(Locale.FRANCE, "%d دقيقة", minutes1);
            } else if (minutes1 == 2) {
                formattedSummary1 = String.format(Locale.FRANCE, "%d دقيقتان", minutes1);
            } else {
                formattedSummary1 = String.format(Locale.FRANCE, "%d دقائق", minutes1);
            }
            if (seconds1 != 0) {
                formattedSummary1 += String.format(Locale.FRANCE, " و %d ثانية", seconds1);
            }

            preference.setSummary(formattedSummary1); // Set the correctly formatted summary


            return true;
        });

        // Per-prayer duration sliders show their value in minutes. Each is optional, so every
        // lookup is null-checked, and each change listener rewrites the summary from the incoming
        // value.
        SeekBarPreference athanDur = findPreference("salat_fajr_duration_pref");
        if (athanDur != null) athanDur.setSummary(String.format(Locale.FRANCE, "%d دقائق", athanDur.getValue()));

        SeekBarPreference athanDurz = findPreference("salat_dhohr_duration_pref");
        if (athanDurz != null)
            athanDurz.setSummary(String.format(Locale.FRANCE, "%d دقائق", athanDurz.getValue()));

        SeekBarPreference athanDures = findPreference("salat_jumua_duration_pref");
        if (athanDures != null)
            athanDures.setSummary(String.format(Locale.FRANCE, "%d دقائق", athanDures.getValue()));

        SeekBarPreference athanDure = findPreference("salat_asr_duration_pref");
        if (athanDure != null)
            athanDure.setSummary(String.format(Locale.FRANCE, "%d دقائق", athanDure.getValue()));

        SeekBarPreference athanDurem = findPreference("salat_maghreb_duration_pref");
        if (athanDurem != null)
            athanDurem.setSummary(String.format(Locale.FRANCE, "%d دقائق", athanDurem.getValue()));

        SeekBarPreference athanDurei = findPreference("salat_isha_duration_pref");
        if (athanDurei != null)
            athanDurei.setSummary(String.format(Locale.FRANCE, "%d دقائق", athanDurei.getValue()));


        if (athanDur != null) {
            athanDur.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (athanDurz != null) {
            athanDurz.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }

        if (athanDures != null) {
            athanDures.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (athanDure != null) {
            athanDure.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (athanDurem != null) {
            athanDurem.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (athanDurei != null) {
            athanDurei.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }


        // Minimum and maximum sliders for each prayer, shown in minutes. The Joumou3a pair is
        // hidden entirely while MainActivity.Joumou3IsNotActive is true, but it still gets its
        // change listener below.
        SeekBarPreference minSobih = findPreference("minSobih");
        if (minSobih != null)
            minSobih.setSummary(String.format(Locale.FRANCE, "%d دقائق", minSobih.getValue()));

        SeekBarPreference maxSobih = findPreference("maxSobih");
        if (maxSobih != null)
            maxSobih.setSummary(String.format(Locale.FRANCE, "%d دقائق", maxSobih.getValue()));

        SeekBarPreference minDhor = findPreference("minDhor");
        if (minDhor != null)
            minDhor.setSummary(String.format(Locale.FRANCE, "%d دقائق", minDhor.getValue()));

        SeekBarPreference maxDhor = findPreference("maxDhor");
        if (maxDhor != null)
            maxDhor.setSummary(String.format(Locale.FRANCE, "%d دقائق", maxDhor.getValue()));

        SeekBarPreference minAsr = findPreference("minAsr");
        if (minAsr != null)
            minAsr.setSummary(String.format(Locale.FRANCE, "%d دقائق", minAsr.getValue()));

        SeekBarPreference maxAsr = findPreference("maxAsr");
        if (maxAsr != null)
            maxAsr.setSummary(String.format(Locale.FRANCE, "%d دقائق", maxAsr.getValue()));

        SeekBarPreference minMagreb = findPreference("minMagreb");
        if (minMagreb != null)
            minMagreb.setSummary(String.format(Locale.FRANCE, "%d دقائق", minMagreb.getValue()));

        SeekBarPreference maxMagreb = findPreference("maxMagreb");
        if (maxMagreb != null)
            maxMagreb.setSummary(String.format(Locale.FRANCE, "%d دقائق", maxMagreb.getValue()));

        SeekBarPreference minIsha = findPreference("minIsha");
        if (minIsha != null)
            minIsha.setSummary(String.format(Locale.FRANCE, "%d دقائق", minIsha.getValue()));

        SeekBarPreference maxIsha = findPreference("maxIsha");
        if (maxIsha != null)
            maxIsha.setSummary(String.format(Locale.FRANCE, "%d دقائق", maxIsha.getValue()));

        SeekBarPreference minJoumou3a = findPreference("minJoumou3a");
        if (minJoumou3a != null) {
            if (MainActivity.Joumou3IsNotActive) {
                minJoumou3a.setVisible(false);
            } else {
                minJoumou3a.setSummary(String.format(Locale.FRANCE, "%d دقائق", minJoumou3a.getValue()));
            }
        }

        SeekBarPreference maxJoumou3a = findPreference("maxJoumou3a");
        if (maxJoumou3a != null) {
            if (MainActivity.Joumou3IsNotActive) {
                maxJoumou3a.setVisible(false);
            } else {
                maxJoumou3a.setSummary(String.format(Locale.FRANCE, "%d دقائق", maxJoumou3a.getValue()));
            }
        }

        if (minSobih != null) {
            minSobih.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (maxSobih != null) {
            maxSobih.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (minDhor != null) {
            minDhor.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (maxDhor != null) {
            maxDhor.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (minAsr != null) {
            minAsr.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (maxAsr != null) {
            maxAsr.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (minMagreb != null) {
            minMagreb.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (maxMagreb != null) {
            maxMagreb.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (minIsha != null) {
            minIsha.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (maxIsha != null) {
            maxIsha.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }

        if (minJoumou3a != null) {
            minJoumou3a.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }
        if (maxJoumou3a != null) {
            maxJoumou3a.setOnPreferenceChangeListener((preference, newValue) -> {
                final int value = Integer.parseInt(String.valueOf(newValue));
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
                return true;
            });
        }

        // Picks the word by value: up to 10 takes the first form, above 10 the second. For
        // example, 7 takes the first and 15 the second.
        SeekBarPreference athkarAfterSalat = findPreference("athkarAfterSalatDuration");
        if (athkarAfterSalat != null) {
            int progress1 = athkarAfterSalat.getValue();
            if (progress1 < 11) {
                athkarAfterSalat.setSummary(String.format(Locale.FRANCE, "%d دقائق", progress1));
            } else {
                athkarAfterSalat.setSummary(String.format(Locale.FRANCE, "%d دقيقة", progress1));
            }
            athkarAfterSalat.setSummary(String.format(Locale.FRANCE, "%d دقيقة", athkarAfterSalat.getValue()));
        }

        Preference athkarAfterSalat1 = findPreference("athkarAfterSalatDuration");
        // On change, the same split at 11 picks the word for the new value.
        athkarAfterSalat1.setOnPreferenceChangeListener((preference, newValue1) -> {
            int value = Integer.parseInt(String.valueOf(newValue1));
            if (value < 11) {
                preference.setSummary(String.format(Locale.FRANCE, "%d دقائق", value));
            } else {
                preference.setSummary(String.format(Locale.FRANCE, "%d دقيقة", value));
            }
            return true;
        });

        // Seconds between athkar use the same split at 11. For example, 5 takes the first seconds
        // word and 20 the second, both on open and on change.
        SeekBarPreference timeBetweenAthkarAfterSalat = findPreference("timeBetweenAthkarAfterSalat");
        if (timeBetweenAthkarAfterSalat != null) {
            int progress2 = timeBetweenAthkarAfterSalat.getValue();
            if (progress2 < 11) {
                timeBetweenAthkarAfterSalat.setSummary(String.format(Locale.FRANCE, "%d ثواني", progress2));
            } else {
                timeBetweenAthkarAfterSalat.setSummary(String.format(Locale.FRANCE, "%d ثانية", progress2));
            }
        }

        Preference timeBetweenAthkarAfterSalat1 = findPreference("timeBetweenAthkarAfterSalat");
        timeBetweenAthkarAfterSalat1.setOnPreferenceChangeListener((preference, newValue1) -> {
            int value = Integer.parseInt(String.valueOf(newValue1));
            if (value < 11) {
                preference.setSummary(String.format(Locale.FRANCE, "%d ثواني", value));
            } else {
                preference.setSummary(String.format(Locale.FRANCE, "%d ثانية", value));
            }
            return true;
        });

        // The large interval between athkar is shown in minutes, with one word for every value.
        SeekBarPreference bigTimeBetweenAthkar = findPreference("BigtimeBetweenAthkar");
        if (bigTimeBetweenAthkar != null) {
            bigTimeBetweenAthkar.setSummary(String.format(Locale.FRANCE, "%d دقيقة", bigTimeBetweenAthkar.getValue()));
        }

        Preference bigTimeBetweenAthkar1 = findPreference("BigtimeBetweenAthkar");
        bigTimeBetweenAthkar1.setOnPreferenceChangeListener((preference, newValue1) -> {
            int value = Integer.parseInt(String.valueOf(newValue1));
            preference.setSummary(String.format(Locale.FRANCE, "%d دقيقة", value));

            return true;
        });


        // Ikama minutes for the Dhohr/Asr option. The summary comes from storage (default 20) on
        // open and from the incoming value on change. The FixDhohrIkamaOption listener reloads the
        // same key when that option is switched off.
        final SeekBarPreference dhohr_asr_key_ikama = findPreference("dhohr_asr_key_ikama");
        prefrenceDhorAsrIkama = sharedPreferences.getInt("dhohr_asr_key_ikama", 20);
        dhohr_asr_key_ikama.setSummary(String.format(Locale.FRANCE, "%d دقيقة", prefrenceDhorAsrIkama));
        Preference dhohr_asr_key_ikama1 = findPreference("dhohr_asr_key_ikama");
        dhohr_asr_key_ikama1.setOnPreferenceChangeListener((preference, newValue1) -> {
            int value = Integer.parseInt(String.valueOf(newValue1));
            preference.setSummary(String.format(Locale.FRANCE, "%d دقيقة", value));
            return true;
        });


        // Minutes before the Asr time used by the Jumua-from-Asr option. The syncJumuaAsrOption
        // listeners read this key from storage each time instead of asking the slider.
        final SeekBarPreference jumua_asr_key = findPreference("Jumua_Asr_key");
        prefrenceJumuaAsr = sharedPreferences.getInt("Jumua_Asr_key", 30);
        jumua_asr_key.setSummary(String.format(Locale.FRANCE, "%d دقيقة", prefrenceJumuaAsr));
        Preference jumua_asr_key1 = findPreference("Jumua_Asr_key");
        jumua_asr_key1.setOnPreferenceChangeListener((preference, newValue1) -> {
            int value = Integer.parseInt(String.valueOf(newValue1));
            preference.setSummary(String.format(Locale.FRANCE, "%d دقيقة", value));
            return true;
        });

        Preference dhohr3 = findPreference("dhohr_key");
        Preference asr3 = findPreference("asr_key");
        Preference magreb3 = findPreference("maghreb_key");
        Preference isha3 = findPreference("isha_key");

        // Each default comes from MainActivity.prayerTimesCsv: the entry is parsed as a LocalTime,
        // moved one hour later and rounded down to the hour. For example, 12:47 becomes 13:47 and
        // then 13:00, and 23:30 wraps to 00:30 and then 00:00. Java evaluates the default even
        // when a value is stored, so indexes 1 to 4 must hold parseable times or this throws.
        preferenceDhohrValue = sharedPreferences.getString("dhohr_key", String.valueOf(LocalTime.parse(MainActivity.prayerTimesCsv.get(1)).plusHours(1).withMinute(0)));
        if (dhohr3 != null) {
            dhohr3.setSummary(preferenceDhohrValue);
        }
        preferenceAsrValue = sharedPreferences.getString("asr_key", String.valueOf(LocalTime.parse(MainActivity.prayerTimesCsv.get(2)).plusHours(1).withMinute(0)));
        if (asr3 != null) {
            asr3.setSummary(preferenceAsrValue);
        }
        preferenceMaghrebValue = sharedPreferences.getString("maghreb_key", String.valueOf(LocalTime.parse(MainActivity.prayerTimesCsv.get(3)).plusHours(1).withMinute(0)));
        if (magreb3 != null) {
            magreb3.setSummary(preferenceMaghrebValue);
        }
        preferenceIshaValue = sharedPreferences.getString("isha_key", String.valueOf(LocalTime.parse(MainActivity.prayerTimesCsv.get(4)).plusHours(1).withMinute(0)));
        if (isha3 != null) {
            isha3.setSummary(preferenceIshaValue);
        }

        Log.d("HGE", "preferenceDhohrValue =" + preferenceDhohrValue);
        Log.d("HGE", "preferenceAsrValue =" + preferenceAsrValue);
        Log.d("HGE", "preferenceMaghrebValue =" + preferenceMaghrebValue);
        Log.d("HGE", "preferenceIshaValue =" + preferenceIshaValue);

        // Each fixed-time entry opens its own dialog. The dialog parses the current summary, so
        // the summaries must be set before the first click.
        if (dhohr3 != null) {
            dhohr3.setOnPreferenceClickListener(preference -> {
                showTimePickerDhor();
                return true;
            });
        }

        // Joumou3a options. joumou3aPref, both Dhohr and Asr sync switches, cancel-all, the
        // black-screen switch, joumou3Athan_key and dhorAthan_key are used without null checks, so
        // the XML must define them.
        Preference joumou3Athan_key = findPreference("joumou3Athan_key");
        Preference dhorAthan_key = findPreference("dhorAthan_key");
        Preference maghreb_isha_key_athan = findPreference("maghreb_isha_key_athan");

        SwitchPreference joumou3aPrefSync = (SwitchPreference) findPreference("syncJumuaDhohrOption");
        SwitchPreference joumou3aPrefSyncFixed = (SwitchPreference) findPreference("syncNextJumuaDhohrOption");
        SwitchPreference joumou3aPrefSync_Asr = (SwitchPreference) findPreference("syncJumuaAsrOption");

        SwitchPreference joumou3aPref = (SwitchPreference) findPreference("joumou3a_pref");
        SwitchPreference joumou3aCacnelaAll = (SwitchPreference) findPreference("joumou3a_pref_cancel_all");
        SwitchPreference joumou3aBlackScreen = (SwitchPreference) findPreference("joumou3a_black_screen");

        // On open, if either sync source is on, the manual athan time entry is greyed out and
        // joumou3a_pref is switched off and saved as off.
        if(joumou3aPrefSync.isChecked())
        {
            joumou3Athan_key.setEnabled(false);
            joumou3aPref.setChecked(false);
        }
        if(joumou3aPrefSync_Asr.isChecked())
        {
            joumou3Athan_key.setEnabled(false);
            joumou3aPref.setChecked(false);
        }

        // syncJumuaDhohrOption takes the Friday time from index 1 of MainActivity.prayerTimesCsv
        // and shows it on itself and on joumou3Athan_key. During a click, the change listener runs
        // first. It enables or disables the manual entry, and when switched on it clears the Asr
        // sync and joumou3a_pref. The click listener then sets the same summaries again.
        if(joumou3aPrefSync!=null) {
            joumou3aPrefSync.setOnPreferenceClickListener(preference ->
            {
                joumou3aPrefSync.setSummary(LocalTime.parse(MainActivity.prayerTimesCsv.get(1)).toString());
                joumou3Athan_key.setSummary(LocalTime.parse(MainActivity.prayerTimesCsv.get(1)).toString());
                return true;
            });

            joumou3aPrefSync.setOnPreferenceChangeListener((preference, newValue) ->
            {
                boolean val = ((Boolean) newValue).booleanValue();
                joumou3aPrefSync.setSummary(LocalTime.parse(MainActivity.prayerTimesCsv.get(1)).toString());
                joumou3Athan_key.setSummary(LocalTime.parse(MainActivity.prayerTimesCsv.get(1)).toString());
                joumou3Athan_key.setEnabled(!val);
                if (val) {
                    joumou3aPrefSync_Asr.setChecked(false);
                    joumou3aPref.setChecked(false);
                }

                return true;
            });
        }

        // Asr-based Friday time: the time at index 2 minus Jumua_Asr_key minutes, re-read from
        // storage each time (default 30). For example, 15:40 with 30 gives 15:10. LocalTime wraps
        // around midnight, so 00:10 minus 30 gives 23:40.
        if(joumou3aPrefSync_Asr!=null) {
            joumou3aPrefSync_Asr.setOnPreferenceClickListener(preference ->
            {
                prefrenceJumuaAsr = sharedPreferences.getInt("Jumua_Asr_key", 30);
                joumou3aPrefSync_Asr.setSummary(LocalTime.parse(MainActivity.prayerTimesCsv.get(2)).minusMinutes(prefrenceJumuaAsr).toString());
                joumou3Athan_key.setSummary(LocalTime.parse(MainActivity.prayerTimesCsv.get(2)).minusMinutes(prefrenceJumuaAsr).toString());
                return true;
            });

            joumou3aPrefSync_Asr.setOnPreferenceChangeListener((preference, newValue) ->
            {
                boolean val = ((Boolean) newValue).booleanValue();
                prefrenceJumuaAsr = sharedPreferences.getInt("Jumua_Asr_key", 30);
                joumou3aPrefSync_Asr.setSummary(LocalTime.parse(MainActivity.prayerTimesCsv.get(2)).minusMinutes(prefrenceJumuaAsr).toString());
                joumou3Athan_key.setSummary(LocalTime.parse(MainActivity.prayerTimesCsv.get(2)).minusMinutes(prefrenceJumuaAsr).toString());
                joumou3Athan_key.setEnabled(!val);
                if (val) {
                    joumou3aPrefSync.setChecked(false);
                    joumou3aPref.setChecked(false);
                }

                return true;
            });
        }

        // Next-Friday option: the summary shows index 1 of MainActivity.prayerTimesCsvNextjoumou3a
        // when that list exists, has at least two entries and the entry parses. Every other case
        // shows 13:00, and a parse failure is logged. Unlike the other two sync switches, it
        // changes no other preference.
        if(joumou3aPrefSyncFixed!=null) {
            joumou3aPrefSyncFixed.setOnPreferenceClickListener(preference ->
            {

                if (MainActivity.prayerTimesCsvNextjoumou3a != null && MainActivity.prayerTimesCsvNextjoumou3a.size() > 1) {
                try {
                    LocalTime nextFridayDhuhr = LocalTime.parse(MainActivity.prayerTimesCsvNextjoumou3a.get(1));
                    joumou3aPrefSyncFixed.setSummary(nextFridayDhuhr.toString());
                } catch (Exception e) {
                    joumou3aPrefSyncFixed.setSummary("13:00");
                    android.util.Log.e("Pref", "Error parsing next Joumou3a time", e);
                }
            } else {
                joumou3aPrefSyncFixed.setSummary("13:00");
            }
                return true;
            });

            joumou3aPrefSyncFixed.setOnPreferenceChangeListener((preference, newValue) ->
            {
                boolean val = ((Boolean) newValue).booleanValue();
                if (MainActivity.prayerTimesCsvNextjoumou3a != null && MainActivity.prayerTimesCsvNextjoumou3a.size() > 1) {
                    try  {
                        LocalTime nextFridayDhuhr = LocalTime.parse(MainActivity.prayerTimesCsvNextjoumou3a.get(1));
                        joumou3aPrefSyncFixed.setSummary(nextFridayDhuhr.toString());
                    } catch (Exception e)  {
                        joumou3aPrefSyncFixed.setSummary("13:00");
                        android.util.Log.e("Pref", "Error parsing next Joumou3a time", e);
                    }
                } else  {
                    joumou3aPrefSyncFixed.setSummary("13:00");
                }
                return true;
            });
        }

        // Turning joumou3a_pref on disables the manual time, both Dhohr and Asr sync sources,
        // cancel-all and the black-screen option. Turning it off enables them again. Their checked
        // states are not changed, and syncNextJumuaDhohrOption is left as it is.
        joumou3aPref.setOnPreferenceChangeListener((preference, newValue) ->
        {
            boolean val = ((Boolean) newValue).booleanValue();
            joumou3Athan_key.setEnabled(!val);
            joumou3aPrefSync.setEnabled(!val);
            joumou3aPrefSync_Asr.setEnabled(!val);

            joumou3aCacnelaAll.setEnabled(!val);
            joumou3aBlackScreen.setEnabled(!val);

            return true;
        });

        // Same pattern for ikama_pref: while it is on, the four listed ikama options are disabled,
        // and they are enabled again when it is turned off. Keys that findPreference cannot find
        // are skipped.
        SwitchPreference ikama_pref = (SwitchPreference) findPreference("ikama_pref");
        if(ikama_pref!=null) {
            ikama_pref.setOnPreferenceChangeListener((preference, newValue) ->
            {
                boolean val = ((Boolean) newValue).booleanValue();
                String[] dependentKeys = {
                        "ikama_no_mobile",
                        "ikama_tite_sound_60",
                        "ikama_tite_sound",
                        "ikama_black_screen"
                };

                for (String key : dependentKeys) {
                    Preference dependentPref = findPreference(key);
                    if (dependentPref != null) {
                        dependentPref.setEnabled(!val);
                    }
                }

                return true;
            });
        }


        if (asr3 != null) {
            asr3.setOnPreferenceClickListener(preference -> {
                showTimePickerAsr();
                return true;
            });
        }

        if (magreb3 != null) {
            magreb3.setOnPreferenceClickListener(preference -> {
                showTimePickerMaghreb();
                return true;
            });
        }
        if (isha3 != null) {
            isha3.setOnPreferenceClickListener(preference -> {
                showTimePickerIsha();
                return true;
            });
        }

        // The Eid prayer time summary comes from storage, with 05:45 as the default. A click opens
        // the picker starting from that summary.
        Preference aid = findPreference("salatAid_key");
        preferenceAidValue = sharedPreferences.getString("salatAid_key", "05:45");
        if (aid != null) {
            aid.setSummary(preferenceAidValue);
        }
        Log.d("HGE", "preferenceAidValue =" + preferenceAidValue);
        if (aid != null) {
            aid.setOnPreferenceClickListener(preference -> {
                showTimePickerAid();
                return true;
            });
        }


        final SwitchPreference aid_pref = findPreference("aid-pref");
        final SwitchPreference imsaak_pref = findPreference("imsaak_pref");

        aid_pref.setOnPreferenceChangeListener((preference, newValue) ->
        {
            // Imsaak can be edited only while the aid option is off, and the aid takes its place.
            imsaak_pref.setEnabled(!(boolean) newValue);
            if ((boolean) newValue) imsaak_pref.setChecked(false);
            return true;
        });

        SeekBarPreference imsaak_pref_time = findPreference("imsaak_pref_time");
        if (imsaak_pref_time != null) {
            // Set the value and summary from the stored value
            int storedValue = sharedPreferences.getInt("imsaak_pref_time", 10);
            imsaak_pref_time.setValue(storedValue);
            // For example, 10 takes the first word and 11 the second. The same rule is applied
            // again on each change.
            imsaak_pref_time.setSummary(String.format(Locale.FRANCE, "%d %s", storedValue, storedValue < 11 ? "دقائق" : "دقيقة"));

            // Add a listener to update the summary when the value changes
            imsaak_pref_time.setOnPreferenceChangeListener((preference, newValue) -> {
                int value = Integer.parseInt(newValue.toString());
                preference.setSummary(String.format(Locale.FRANCE, "%d %s", value, value < 11 ? "دقائق" : "دقيقة"));

                // Store the updated value in SharedPreferences -use same key
                sharedPreferences.edit().putInt("imsaak_pref_time", value).apply();
                return true;
            });
        }

        // Load the saved time into the summary
        SharedPreferences sharedPreferences_otime = requireActivity().getSharedPreferences("MyPrefsJoumou3a", Context.MODE_PRIVATE);
        String timejoumouaAthan = sharedPreferences_otime.getString("joumou3a", "13:00");
        // Check if the preference is enabled before setting the summary
        if (joumou3Athan_key.isEnabled()) {
             joumou3Athan_key.setSummary(timejoumouaAthan); // Only set summary if enabled
        }

        // On open, each sync switch that is both enabled and checked shows its computed time.
        // Otherwise it keeps the summary it already has.
        if (joumou3aPrefSync!=null && joumou3aPrefSync.isEnabled() && joumou3aPrefSync.isChecked()) {
            joumou3aPrefSync.setSummary(LocalTime.parse(MainActivity.prayerTimesCsv.get(1)).toString());
        }

        if (joumou3aPrefSyncFixed.isEnabled() && joumou3aPrefSyncFixed.isChecked()
                && MainActivity.prayerTimesCsvNextjoumou3a != null && MainActivity.prayerTimesCsvNextjoumou3a.size() > 1) {
            // This reads index 1 of the next-Friday list, with the same size check used in its
            // listeners.
            joumou3aPrefSyncFixed.setSummary(LocalTime.parse(MainActivity.prayerTimesCsvNextjoumou3a.get(1)).toString());
        }

        if (joumou3aPrefSync_Asr.isEnabled() && joumou3aPrefSync_Asr.isChecked()) {
            // Uses prefrenceJumuaAsr as read from Jumua_Asr_key earlier in this method (default
            // 30).
            joumou3aPrefSync_Asr.setSummary(LocalTime.parse(MainActivity.prayerTimesCsv.get(2)).minusMinutes(prefrenceJumuaAsr).toString());
        }

        // The manual Friday time goes through showTimePickerJumu3a, which writes to
        // MyPrefsJoumou3a, the file read on open above.
        if(joumou3Athan_key!=null)
        {  joumou3Athan_key.setOnPreferenceClickListener(preference -> {
            showTimePickerJumu3a();
            return true;
        });
        }

        // Load the saved time into the summary
        SharedPreferences sharedPreferences_otime1 = requireActivity().getSharedPreferences("MyPrefsDhohr", Context.MODE_PRIVATE);
        // The fixed Dhohr athan time shares MyPrefsDhohr with the minutesDhor copy but uses its
        // own key, with 14:00 as the default. showTimePickerAthanDhohr writes to the same key.
        String timeAthanDhor = sharedPreferences_otime1.getString("dhorAthan_key", "14:00");
        dhorAthan_key.setSummary(timeAthanDhor); // Set the summary directly

        // Load the saved time into the summary
        SharedPreferences sharedPreferences_otime2 = requireActivity().getSharedPreferences("MyPrefsIsha", Context.MODE_PRIVATE);
        // Stored as a string of total minutes. On open the raw number is shown, and a change
        // replaces it with the hour-and-minute wording.
        String timeAthani = sharedPreferences_otime2.getString("maghreb_isha_key_athan", "60");
        if(maghreb_isha_key_athan!=null) {
            maghreb_isha_key_athan.setSummary(timeAthani);
            maghreb_isha_key_athan.setOnPreferenceChangeListener((preference, newValue) -> {
                // Splits total minutes into hours and minutes. For example, 75 gives 1 and 15, the
                // one-hour form with 15 minutes. 120 gives 2 and 0, the two-hours word alone. 180
                // gives the three-hours word alone. Any other hour count falls to the last branch.
                int totalMinutes = Integer.parseInt(String.valueOf(newValue));
                int hours = totalMinutes / 60;
                int minutes2 = totalMinutes % 60;

                // Format the summary text correctly using String.format
                String formattedSummary2;
                if (hours == 1 && minutes2 == 0) {
                    formattedSummary2 = "ساعة";
                } else if (hours == 1) {
                    formattedSummary2 = String.format(Locale.FRANCE, "ساعة و %d دقيقة", minutes2);
                } else if (hours == 2 && minutes2 == 0) {
                    formattedSummary2 = "ساعتان";
                } else if (hours == 2) {
                    formattedSummary2 = String.format(Locale.FRANCE, "ساعتان و %d دقيقة", minutes2);
                } else if (hours == 3 && minutes2 == 0) {
                    formattedSummary2 = "ثلاث ساعات";
                } else {
                    formattedSummary2 = String.format(Locale.FRANCE, "ثلاث ساعات و %d دقيقة", minutes2);
                }

                preference.setSummary(formattedSummary2); // Set the correctly formatted summary

                // Save the new value in SharedPreferences
                sharedPreferences_otime2.edit().putString("maghreb_isha_key_athan", String.valueOf(totalMinutes)).apply();

                return true; // Return true to apply the change

            });
        }

        if(dhorAthan_key!=null) {
            dhorAthan_key.setOnPreferenceClickListener(preference -> {
                showTimePickerAthanDhohr();
                return true;
            });
        }

        // The sobih default comes from index 0 of MainActivity.prayerTimesCsv with the same
        // one-hour-later, round-down rule. For example, 04:20 becomes 05:00. This also throws if
        // that entry is missing or does not parse.
        preferenceSobihValue = sharedPreferences.getString("sobih_key", String.valueOf(LocalTime.parse(MainActivity.prayerTimesCsv.get(0)).plusHours(1).withMinute(0)));
        Preference preferenceSobih = findPreference("sobih_key");
        if (preferenceSobih != null) {
            preferenceSobih.setSummary(preferenceSobihValue);
        }

        if (preferenceSobih != null) {
            preferenceSobih.setOnPreferenceClickListener(preferenc -> {
                showTimePickerSobih();
                return true;
            });
        }

        ListPreference listPreferenceKey = findPreference("list_preference_key");
        SwitchPreference switchPreferenceKey = findPreference("morning_evening_pref");

        if (listPreferenceKey != null && switchPreferenceKey != null) {
            // Set initial state
            switchPreferenceKey.setVisible("1".equals(listPreferenceKey.getValue()));

            // Add listener for value change
            listPreferenceKey.setOnPreferenceChangeListener((Preference preference, Object newValue) -> {
                // Only the value 1 shows morning_evening_pref. Any other choice unchecks it before
                // hiding it, so this listener never hides the switch while it is on.
                String selectedValue = (String) newValue;
                if ("1".equals(selectedValue)) {
                    switchPreferenceKey.setVisible(true);
                } else {
                    switchPreferenceKey.setChecked(false);
                    switchPreferenceKey.setVisible(false);
                }

                return true; // Return true to update the preference
            });
        }

        // The Hijri list is copied into MyPrefsHijri under hijri as a string (default 0). On open,
        // the list's value is overwritten from that file, and each change writes back, so the two
        // stay equal through this screen.
        ListPreference listPreferencehijri = (ListPreference) findPreference("list_preference_hijri");
        if (listPreferencehijri != null) {
            SharedPreferences sharedPreferences1 = requireActivity().getSharedPreferences("MyPrefsHijri", Context.MODE_PRIVATE);
            String storedHijri = sharedPreferences1.getString("hijri", "0");
            listPreferencehijri.setValue(storedHijri);

            // Add the OnPreferenceChangeListener to handle changes
            listPreferencehijri.setOnPreferenceChangeListener((preference, newValue) -> {
                SharedPreferences sharedPref = requireActivity().getSharedPreferences("MyPrefsHijri", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("hijri", String.valueOf(newValue));
                editor.apply();
                return true; // Return true to update the preference value
            });
        }

    }

    /**
     * Forces right-to-left layout on the root view and on the RecyclerView that holds the
     * preference rows, then tunes the list for focus-based navigation. It runs after
     * super.onViewCreated, when the list already exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        
        RecyclerView listView = getListView();
        listView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // 1. Increase cache size to keep off-screen views in memory
        listView.setItemViewCacheSize(30);
        
        // 2. Prevent the entire list from trying to grab focus
        listView.setFocusable(false);
        listView.setFocusableInTouchMode(false);
        
        // 3. Let children take focus before the container
        listView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }
    
    /**
     * Shows the athkar_screen_details category only while athkar-pref is on, both on open and on
     * change. athkar-athan-pref and athkar-after-salat-pref follow the master switch in both
     * directions. Returns early without athkar-pref; the other three lookups may be null.
     */
    private void setupAthkarComplexLogic() {
        SwitchPreference athkarPref = findPreference("athkar-pref");
        PreferenceCategory athkarDetailsCategory = findPreference("athkar_screen_details");
        SwitchPreference athkarAthanPref = findPreference("athkar-athan-pref");
        SwitchPreference athkarAfterSalatPref = findPreference("athkar-after-salat-pref");

        if (athkarPref == null) return;
        
        if (athkarDetailsCategory != null) {
            athkarDetailsCategory.setVisible(athkarPref.isChecked());
        }

        athkarPref.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean isAthkarEnabled = (Boolean) newValue;
            if (athkarDetailsCategory != null) {
                // Posting defers the visibility change until after the list has finished handling
                // the current click. Before the view exists, the change is applied at once.
                if (getView() != null) {
                    getView().post(() -> athkarDetailsCategory.setVisible(isAthkarEnabled));
                } else {
                    athkarDetailsCategory.setVisible(isAthkarEnabled);
                }
            }
            if (athkarAthanPref != null) {
                // Unlike the exclusion rules elsewhere, this copies the new state both ways, so
                // turning the master off also turns both children off.
                athkarAthanPref.setChecked(isAthkarEnabled);
            }
            if (athkarAfterSalatPref != null) {
                athkarAfterSalatPref.setChecked(isAthkarEnabled);
            }
            return true;
        });
    }

    /**
     * Shows announce_pref_details only while announce_pref is on. When announce_pref is turned on,
     * it switches off Bigathkar_between_salates_pref and athkar_out_salat_pref_announce and clears
     * MainActivity.isFirstTimeMarquee; turning it off changes only the category. Together with the
     * listeners in onCreatePreferences, this keeps those three options exclusive.
     */
    private void setupAnnounceComplexLogic() {
        SwitchPreference announcePref = findPreference("announce_pref");
        PreferenceCategory announceDetailsCategory = findPreference("announce_pref_details");
        SwitchPreference bigathkarPref = findPreference("Bigathkar_between_salates_pref");
        SwitchPreference athkarOutSalatPref = findPreference("athkar_out_salat_pref_announce");

        if (announcePref == null) return;

        if (announceDetailsCategory != null) {
            announceDetailsCategory.setVisible(announcePref.isChecked());
        }

        announcePref.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean isAnnounceEnabled = (Boolean) newValue;
            if (announceDetailsCategory != null) {
                if (getView() != null) {
                    getView().post(() -> announceDetailsCategory.setVisible(isAnnounceEnabled));
                } else {
                    announceDetailsCategory.setVisible(isAnnounceEnabled);
                }
            }

            if (isAnnounceEnabled) {
                if (bigathkarPref != null) {
                    bigathkarPref.setChecked(false);
                }
                if (athkarOutSalatPref != null) {
                    athkarOutSalatPref.setChecked(false);
                }
                MainActivity.isFirstTimeMarquee = false;
            }
            return true;
        });
    }

    /**
     * Ties black_screen_details visibility to show_hide_screen and switches
     * Bigathkar_between_salates_pref off when the black screen is turned on. The Bigathkar
     * listener in onCreatePreferences does the reverse. Without the switch nothing is installed;
     * without the category only the exclusion applies.
     */
    private void setupBlackScreenLogic() {
        SwitchPreference blackScreenPref = findPreference("show_hide_screen");
        PreferenceCategory blackScreenDetailsCategory = findPreference("black_screen_details");
        SwitchPreference bigathkarPref = findPreference("Bigathkar_between_salates_pref");

        if (blackScreenPref != null && blackScreenDetailsCategory != null) {
            blackScreenDetailsCategory.setVisible(blackScreenPref.isChecked());
        }

        if (blackScreenPref != null) {
            blackScreenPref.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean isBlackScreenEnabled = (Boolean) newValue;
                if (blackScreenDetailsCategory != null) {
                    if (getView() != null) {
                        getView().post(() -> blackScreenDetailsCategory.setVisible(isBlackScreenEnabled));
                    } else {
                        blackScreenDetailsCategory.setVisible(isBlackScreenEnabled);
                    }
                }

                if (isBlackScreenEnabled) {
                    if (bigathkarPref != null) {
                        bigathkarPref.setChecked(false);
                    }
                }
                return true;
            });
        }
    }

    private void updateSummary(EditTextPreference preference) {
        preference.setSummary(preference.getText());
    }

    private void showTimePickerDialog1() {
        // Get current time as default value
        Calendar calendar = Calendar.getInstance(Locale.FRANCE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Create TimePickerDialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {
                },
                hour, minute, true);

        timePickerDialog.setTitle(getString(R.string.time_update));

        // Use positive and negative buttons with precise syntax
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.Dialog_ok),
                timePickerDialog);

        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.Dialog_cancel),
                timePickerDialog);
        Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        // Show the dialog
        timePickerDialog.show();
    }

    private void showTimePickerDialog() {
        Locale.setDefault(new Locale("fr", "TN"));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance();
        Preference timePickerPreference = findPreference("sobih_key");
        try {
            calendar.setTime(Objects.requireNonNull(sdf.parse(Objects.requireNonNull(timePickerPreference.getSummary()).toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {

            String selectedTime = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1);
            SharedPreferences sharedPreferencez = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editorz = sharedPreferencez.edit();
            editorz.putString("sobih_key", selectedTime).apply();
            timePickerPreference.setSummary(selectedTime);

        }, hour, minute, DateFormat.is24HourFormat(requireContext()));
        timePickerDialog.show();
    }

    /**
     * Opens a 24-hour TimePickerDialog for sobih_key, starting from the time in that preference's
     * summary. If the summary does not parse as HH:mm, the ParseException is printed and the
     * dialog starts at the current time. A null summary throws from requireNonNull. OK stores the
     * choice in default SharedPreferences and in the summary, where onCreatePreferences reads it
     * on the next open.
     */
    public void showTimePickerSobih() {
        // Replaces the process-wide default locale with French (Tunisia) before formatting. The
        // chosen time is formatted with Locale.getDefault(), so it uses this locale, and the
        // change stays in effect for the rest of the app.
        Locale.setDefault(new Locale("fr", "TN"));
        // sdf and the Calendar both use the default time zone, so the parsed hour and minute come
        // back unchanged. For example, 05:30 gives a Date whose hour and minute in that zone are 5
        // and 30, and the dialog opens there.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance();
        Preference timePickerPreference = findPreference("sobih_key");
        try {
            calendar.setTime(Objects.requireNonNull(sdf.parse(Objects.requireNonNull(timePickerPreference.getSummary()).toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, (view, hourOfDay, minute1) -> {

            // %02d pads both parts: hour 5 and minute 7 become 05:07, the same HH:mm form that sdf
            // parses on the next open.
            String selectedTime = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1);
            SharedPreferences sharedPreferencez = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editorz = sharedPreferencez.edit();
            editorz.putString("sobih_key", selectedTime).apply();
            timePickerPreference.setSummary(selectedTime);

        }, hour, minute, true);
        timePickerDialog.setTitle(getString(R.string.sobh_pref_fixed));

        // Use positive and negative buttons with precise syntax
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.Dialog_ok),
                timePickerDialog);

        // The dialog is the click listener for both buttons. TimePickerDialog's own onClick
        // reports the time to the callback on the positive button and cancels on the negative one,
        // so only OK saves.
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.Dialog_cancel),
                timePickerDialog);
        // Makes the window background transparent, so only the themed dialog content is drawn.
        Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        timePickerDialog.show();
    }

    /**
     * Same flow as showTimePickerSobih for dhohr_key, but without the action-bar theme. It starts
     * from the summary, saves HH:mm to default SharedPreferences on OK and updates the summary
     * that onCreatePreferences reads on the next open.
     */
    public void showTimePickerDhor() {
        Locale.setDefault(new Locale("fr", "TN"));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance();
        Preference timePickerPreference = findPreference("dhohr_key");
        try {
            calendar.setTime(Objects.requireNonNull(sdf.parse(Objects.requireNonNull(timePickerPreference.getSummary()).toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {

            String selectedTime = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1);
            SharedPreferences sharedPreferencez = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editorz = sharedPreferencez.edit();
            editorz.putString("dhohr_key", selectedTime).apply();
            timePickerPreference.setSummary(selectedTime);

        }, hour, minute, true);
        timePickerDialog.setTitle(getString(R.string.dhor_pref_fixed));

        // Use positive and negative buttons with precise syntax
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.Dialog_ok),
                timePickerDialog);

        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.Dialog_cancel),
                timePickerDialog);
        Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        timePickerDialog.show();
    }

    /**
     * Same flow for asr_key: it starts from the summary, saves the chosen HH:mm to default
     * SharedPreferences on OK, and updates the summary.
     */
    public void showTimePickerAsr() {
        Locale.setDefault(new Locale("fr", "TN"));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance();
        Preference timePickerPreference = findPreference("asr_key");
        try {
            calendar.setTime(Objects.requireNonNull(sdf.parse(Objects.requireNonNull(timePickerPreference.getSummary()).toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {

            String selectedTime = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1);
            SharedPreferences sharedPreferencez = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editorz = sharedPreferencez.edit();
            editorz.putString("asr_key", selectedTime).apply();
            timePickerPreference.setSummary(selectedTime);

        }, hour, minute, true);
        timePickerDialog.setTitle(getString(R.string.asr_pref_fixed));

        // Use positive and negative buttons with precise syntax
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.Dialog_ok),
                timePickerDialog);

        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.Dialog_cancel),
                timePickerDialog);
        Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        timePickerDialog.show();
    }

    /**
     * Same flow for maghreb_key. Its saved value replaces the one-hour-later default that
     * onCreatePreferences would otherwise derive from the prayer-time list.
     */
    public void showTimePickerMaghreb() {
        Locale.setDefault(new Locale("fr", "TN"));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance();
        Preference timePickerPreference = findPreference("maghreb_key");
        try {
            calendar.setTime(Objects.requireNonNull(sdf.parse(Objects.requireNonNull(timePickerPreference.getSummary()).toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {

            String selectedTime = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1);
            SharedPreferences sharedPreferencez = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editorz = sharedPreferencez.edit();
            editorz.putString("maghreb_key", selectedTime).apply();
            timePickerPreference.setSummary(selectedTime);

        }, hour, minute, true);
        timePickerDialog.setTitle(getString(R.string.maghreb_pref_fixed));

        // Use positive and negative buttons with precise syntax
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.Dialog_ok),
                timePickerDialog);

        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.Dialog_cancel),
                timePickerDialog);
        Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        timePickerDialog.show();
    }

    /**
     * Same flow for isha_key. It starts from the summary and saves HH:mm to default
     * SharedPreferences and to the summary on OK.
     */
    public void showTimePickerIsha() {
        Locale.setDefault(new Locale("fr", "TN"));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance();
        Preference timePickerPreference = findPreference("isha_key");
        try {
            calendar.setTime(Objects.requireNonNull(sdf.parse(Objects.requireNonNull(timePickerPreference.getSummary()).toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {

            String selectedTime = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1);
            SharedPreferences sharedPreferencez = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editorz = sharedPreferencez.edit();
            editorz.putString("isha_key", selectedTime).apply();
            timePickerPreference.setSummary(selectedTime);

        }, hour, minute, true);
        timePickerDialog.setTitle(getString(R.string.isha_pref_fixed));

        // Use positive and negative buttons with precise syntax
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.Dialog_ok),
                timePickerDialog);

        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.Dialog_cancel),
                timePickerDialog);
        Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        timePickerDialog.show();
    }

    /**
     * Same flow for salatAid_key, whose default is 05:45. It also logs the picked hour and minute
     * before saving.
     */
    public void showTimePickerAid() {
        Locale.setDefault(new Locale("fr", "TN"));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance();
        Preference timePickerPreference = findPreference("salatAid_key");
        try {
            calendar.setTime(Objects.requireNonNull(sdf.parse(Objects.requireNonNull(timePickerPreference.getSummary()).toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {

            Log.d("HGE", hourOfDay + ":" + minute1);
            String selectedTime = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1);
            SharedPreferences sharedPreferencez = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editorz = sharedPreferencez.edit();
            editorz.putString("salatAid_key", selectedTime).apply();
            timePickerPreference.setSummary(selectedTime);

        }, hour, minute, true);
        timePickerDialog.setTitle(getString(R.string.aid_pref_update));

        // Use positive and negative buttons with precise syntax
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.Dialog_ok),
                timePickerDialog);

        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.Dialog_cancel),
                timePickerDialog);
        Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        timePickerDialog.show();
    }

    /**
     * Same flow for time_Announce_pref, whose default is 06:30. The saved value becomes the
     * summary shown on the next open.
     */
    public void showTimePickerAnnounce() {
        Locale.setDefault(new Locale("fr", "TN"));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance();
        Preference timePickerPreference = findPreference("time_Announce_pref");
        try {
            calendar.setTime(Objects.requireNonNull(sdf.parse(Objects.requireNonNull(timePickerPreference.getSummary()).toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {

            String selectedTime = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1);
            SharedPreferences sharedPreferencez = PreferenceManager.getDefaultSharedPreferences(getActivity());
            SharedPreferences.Editor editorz = sharedPreferencez.edit();
            editorz.putString("time_Announce_pref", selectedTime).apply();
            timePickerPreference.setSummary(selectedTime);

        }, hour, minute, true);
        timePickerDialog.setTitle(getString(R.string.time_announce_txt));

        // Use positive and negative buttons with precise syntax
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.Dialog_ok),
                timePickerDialog);

        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.Dialog_cancel),
                timePickerDialog);
        Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        timePickerDialog.show();
    }

    /**
     * Same dialog flow, but it writes to MyPrefsJoumou3a under joumou3a instead of default
     * SharedPreferences. That is the file and key onCreatePreferences reads, with 13:00 as the
     * default, for joumou3Athan_key's summary.
     */
    public void showTimePickerJumu3a() {
        Locale.setDefault(new Locale("fr", "TN"));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance();
        Preference timePickerPreference = findPreference("joumou3Athan_key");
        try {
            calendar.setTime(Objects.requireNonNull(sdf.parse(Objects.requireNonNull(timePickerPreference.getSummary()).toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {

            String selectedTime = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1);
            requireActivity().getSharedPreferences("MyPrefsJoumou3a", Context.MODE_PRIVATE).edit().putString("joumou3a", selectedTime).apply();
            timePickerPreference.setSummary(selectedTime);

        }, hour, minute, true);
        timePickerDialog.setTitle(getString(R.string.ikama_joumou3a));

        // Use positive and negative buttons with precise syntax
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.Dialog_ok),
                timePickerDialog);

        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.Dialog_cancel),
                timePickerDialog);
        Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        timePickerDialog.show();
    }

    /**
     * Same dialog flow, writing to MyPrefsDhohr under dhorAthan_key. That file also holds the
     * minutesDhor copy under a different key, and onCreatePreferences reads this key with 14:00 as
     * the default.
     */
    public void showTimePickerAthanDhohr() {
        Locale.setDefault(new Locale("fr", "TN"));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance();
        Preference timePickerPreference = findPreference("dhorAthan_key");
        try {
            calendar.setTime(Objects.requireNonNull(sdf.parse(Objects.requireNonNull(timePickerPreference.getSummary()).toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, (view, hourOfDay, minute1) -> {

            String selectedTime = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute1);
            requireActivity().getSharedPreferences("MyPrefsDhohr", Context.MODE_PRIVATE).edit().putString("dhorAthan_key", selectedTime).apply();
            timePickerPreference.setSummary(selectedTime);

        }, hour, minute, true);
        timePickerDialog.setTitle(getString(R.string.fix_athan_dhohr));

        // Use positive and negative buttons with precise syntax
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.Dialog_ok),
                timePickerDialog);

        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.Dialog_cancel),
                timePickerDialog);
        Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        timePickerDialog.show();
    }

    private void showTimePickerJumu3aa() {
        Locale.setDefault(new Locale("fr", "TN"));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance();

        SharedPreferences sharedPreferencess = requireActivity().getSharedPreferences("MyPrefsJoumou3a", Context.MODE_PRIVATE);
        String timejoumouaAthan = sharedPreferencess.getString("joumou3a", "13:00");
        try {
            calendar.setTime(sdf.parse(timejoumouaAthan));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        boolean is24Hour = MainActivity.time12;
        MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                .setMinute(calendar.get(Calendar.MINUTE))
                .setPositiveButtonText(getString(R.string.Dialog_ok))
                .setNegativeButtonText(getString(R.string.Dialog_cancel))
                .setTitleText(getString(R.string.joumouaUpdateTime))
                .build();

        picker.show(getParentFragmentManager(), "time");

        picker.addOnPositiveButtonClickListener(v -> {
            String selectedTime = String.format(Locale.getDefault(), "%02d:%02d",
                    picker.getHour(), picker.getMinute());
            findPreference("joumou3Athan_key").setSummary(selectedTime);
            SharedPreferences sharedPref = requireActivity().getSharedPreferences("MyPrefsJoumou3a", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("joumou3a", selectedTime);
            editor.apply();

        });
    }

    private void showTimePickerSobih1() {
        Locale.setDefault(new Locale("fr", "TN"));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance();
        Preference timePickerPreference = findPreference("sobih_key");
        try {
            calendar.setTime(Objects.requireNonNull(sdf.parse(Objects.requireNonNull(timePickerPreference.getSummary()).toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        boolean is24Hour = MainActivity.time12;
        MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                .setMinute(calendar.get(Calendar.MINUTE))
                .setPositiveButtonText(getString(R.string.Dialog_ok))
                .setNegativeButtonText(getString(R.string.Dialog_cancel))
                .setTitleText(getString(R.string.sobh_pref_fixed))
                .build();

        picker.show(getParentFragmentManager(), "time");

        picker.addOnPositiveButtonClickListener(v -> {
            String selectedTime = String.format(Locale.getDefault(), "%02d:%02d",
                    picker.getHour(), picker.getMinute());
            findPreference("sobih_key").setSummary(selectedTime);
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("sobih_key", selectedTime).apply();

        });
    }

    private void showTimePickerDhohr() {
        Locale.setDefault(new Locale("fr", "TN"));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.FRENCH);
        Calendar calendar = Calendar.getInstance();
        Preference timePickerPreference = findPreference("dhohr_key");
        try {
            calendar.setTime(Objects.requireNonNull(sdf.parse(Objects.requireNonNull(timePickerPreference.getSummary()).toString())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        boolean is24Hour = MainActivity.time12;
        MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                .setMinute(calendar.get(Calendar.MINUTE))
                .setPositiveButtonText(getString(R.string.Dialog_ok))
                .setNegativeButtonText(getString(R.string.Dialog_cancel))
                .setTitleText(getString(R.string.dhor_pref_fixed))
                .build();

        picker.show(getParentFragmentManager(), "time");

        picker.addOnPositiveButtonClickListener(v -> {
            String selectedTime = String.format(Locale.getDefault(), "%02d:%02d",
                    picker.getHour(), picker.getMinute());
            findPreference("dhohr_key").setSummary(selectedTime);
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("dhohr_key", selectedTime).apply();

        });
    }

    private void showTimePicker1() {
        // Get current time as default value
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        Preference timePickerPreference = findPreference("dhohr_key");

        // Create TimePickerDialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                (view, hourOfDay, minute1) -> {
                    Log.d("HGE", hourOfDay + ":" + minute1);
                },
                hour, minute, true);

        timePickerDialog.setTitle(getString(R.string.time_update));

        // Use positive and negative buttons with precise syntax
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.Dialog_ok),
                timePickerDialog);

        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.Dialog_cancel),
                timePickerDialog);
        Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        // Show the dialog
        timePickerDialog.show();
    }
    
    // Helper method to add a badge icon to preference titles
    private CharSequence withBadge(@NonNull Context ctx, int titleResId, int iconResId) {
        // The title text gets a trailing space, and the span string gets one more character, which
        // the ImageSpan replaces with the icon. For example, ABC becomes ABC plus a space (4
        // characters), the span string has 5, and the icon covers index 4 to 5. If the drawable is
        // missing, the title is returned with two plain trailing spaces.
        String titleText = ctx.getString(titleResId) + " ";
        SpannableString ss = new SpannableString(titleText + " "); // +1 char for the icon
        Drawable d = ContextCompat.getDrawable(ctx, iconResId);
        if (d != null) {
            // An ImageSpan needs explicit bounds. The icon is drawn at its intrinsic size and
            // aligned to the bottom of the text line.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // place the icon right after the title text
            ss.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), titleText.length(), titleText.length() + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
    
    /**
     * Accepts every change unconditionally. Returning true lets the framework store the new value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }

}
