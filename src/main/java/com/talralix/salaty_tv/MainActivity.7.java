package com.talralix.salaty_tv;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.talralix.salaty_tv.utils.ApplicationUtils;
import com.talralix.salaty_tv.utils.MosqueGetID;
import j$.util.Objects;
import java.text.DateFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.time4j.PlainDate;
import net.time4j.calendar.HijriCalendar;
import net.time4j.engine.CalendarDays;
import net.time4j.format.expert.ChronoFormatter;
import net.time4j.format.expert.PatternType;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MosqueGetID.MosqueGetIDListener, TimeService.TimeListener {



    public static String gerorgionDate;


    public Calendar cal;


    public static String HijriDay;
    public static String HijriMonth;
    public static String HijriYear;
    public static String HijriNextDayMonth;
    public static String HijriNextDay;
    public static String monthFull;
    public static String monthFullNextDay;
    public static String monthFullNextjoumou3a;
    public static String monthDay;
    public static String monthDayNew;

    public static int currentYear;
    public static boolean sunday;
    public static boolean wednesday;
    public static boolean syamYawmArafah;
    public static boolean SyamYawmAshoora;
    public static boolean SyamMonday;
    public static boolean SyamThursday;
    public static boolean NewHijriYear;
    public static boolean Aiddays;
    public static boolean friday;
    public static boolean saturday;
    public static Boolean daylight_saving_time = MainActivity.MY_PREFS_SEARCH_MASJID;
    private HijriCalendar hcal;

    public static String time;

    public void gettime() {
        String GERORGION_DATE_FORMAT = "EEE dd MMMM yyyy";





        // Set the time zone based on the country
        if (Objects.equals(setting.country, getString(R.string.tunisia))
                || Objects.equals(setting.country, getString(R.string.algerie))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
            Locale.setDefault(new Locale("fr", "TN"));
        } else if (Objects.equals(setting.country, getString(R.string.oman))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
            Locale.setDefault(new Locale("ar", "OM"));
        } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
            Locale.setDefault(new Locale("ar", "QA"));
        } else if (Objects.equals(setting.country, getString(R.string.saudi)) || Objects.equals(setting.country, getString(R.string.egypte)) && !daylight_saving_time) {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
            Locale.setDefault(new Locale("ar", "SA"));
        } else if (Objects.equals(setting.country, getString(R.string.egypte)) && daylight_saving_time) {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
            Locale.setDefault(new Locale("ar", "EG"));
        }

        // Log the current time zone
        Log.d("HGD", "Current Time Zone: " + TimeZone.getDefault().getID());

        // Initialize the calendar if not already initialized
        if (cal == null) {
            // The calendar is created once and captures the default time zone of that moment.
            // Later TimeZone.setDefault calls in this method do not change the zone of this
            // instance.
            cal = Calendar.getInstance();
        }

        currentYear = cal.get(Calendar.YEAR);
        // Calendar.DAY_OF_WEEK values run from 1 (Sunday) to 7 (Saturday), so 6 is Friday and 7 is
        // Saturday.
        friday = cal.get(Calendar.DAY_OF_WEEK) == 6;
        saturday = cal.get(Calendar.DAY_OF_WEEK) == 7;

        Log.d("HGD", "currentYear = " + currentYear);

        try {
            friday = cal.get(Calendar.DAY_OF_WEEK) == 6;
            Log.d("HGD", "friday is  =  " + friday);

            // Set the locale and formatters
            Locale.setDefault(Locale.getDefault());
            DateFormat dstAwareFormatter = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
            DateFormat _24HourTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            // "MMdd" gives a month-day key, such as "0805" for 5 August. "MM_yyyy" gives a
            // month-year key, such as "08_2024".
            DateFormat myGerogrionDate = new SimpleDateFormat("MMdd", Locale.getDefault());
            DateFormat myGerogrionDateNew = new SimpleDateFormat("MM_yyyy", Locale.getDefault());

            dstAwareFormatter.setTimeZone(TimeZone.getDefault());
            _24HourTime.setTimeZone(TimeZone.getDefault());
            myGerogrionDate.setTimeZone(TimeZone.getDefault());
            myGerogrionDateNew.setTimeZone(TimeZone.getDefault());

            // Determine if today is Sunday, Wednesday, etc.
            sunday = cal.get(Calendar.DAY_OF_WEEK) == 1;
            wednesday = cal.get(Calendar.DAY_OF_WEEK) == 4;

            // Format today's date
            Date todayDate = cal.getTime();
            String myGerogrionDateText = myGerogrionDate.format(todayDate);
            String myGerogrionDateTextNew = myGerogrionDateNew.format(todayDate);

            monthDay = myGerogrionDateText;
            monthDayNew = myGerogrionDateTextNew;

            // Set the month in French
            monthFull = cal.get(Calendar.DATE) + "-"
                    + Normalizer.normalize(cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.FRANCE)
                            .toUpperCase(Locale.FRANCE), Normalizer.Form.NFD)
                    .replaceAll("[^\\p{ASCII}]", "");

            // Get the next day's date
            Calendar calendarNextDay = (Calendar) cal.clone();
            // Working on a clone leaves cal on today for the Hijri conversion that follows.
            calendarNextDay.add(Calendar.DATE, 1);

            monthFullNextDay = calendarNextDay.get(Calendar.DATE) + "-"
                    + Normalizer.normalize(calendarNextDay.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.FRANCE)
                            .toUpperCase(Locale.FRANCE), Normalizer.Form.NFD)
                    .replaceAll("[^\\p{ASCII}]", "");

            // Get the next Friday's date
            Calendar calendarJoumou3a = (Calendar) cal.clone();
            // Distance in days to the next Friday, where DAY_OF_WEEK runs from Sunday=1 to
            // Friday=6. For Monday (2), 13-2=11 and 11%7=4, which lands on Friday. On Friday
            // itself the result is 0, so the step below moves a full week ahead. On Saturday (7)
            // the result is 6.
            int daysUntilFriday = (13 - calendarJoumou3a.get(Calendar.DAY_OF_WEEK)) % 7;
            calendarJoumou3a.add(Calendar.DATE, daysUntilFriday == 0 ? 7 : daysUntilFriday);

            monthFullNextjoumou3a = calendarJoumou3a.get(Calendar.DATE) + "-"
                    + Normalizer.normalize(calendarJoumou3a.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.FRANCE)
                            .toUpperCase(Locale.FRANCE), Normalizer.Form.NFD)
                    .replaceAll("[^\\p{ASCII}]", "");

            // Ensure Tunisian Arabic locale
            Locale locLowerCase = new Locale("ar", "TN");
            // The Hijri formatter below takes the current default locale, so month names are
            // produced in Tunisian Arabic. That formatter both formats and parses, so the round
            // trip stays consistent.
            Locale.setDefault(locLowerCase);

            // Configure the Hijri formatter
            final ChronoFormatter<HijriCalendar> HijriDate = ChronoFormatter.setUp(HijriCalendar.family(), Locale.getDefault())
                    .addPattern("dd MMM yyyy", PatternType.CLDR)
                    .build()
                    .withCalendarVariant("islamic-umalqura");

            // Convert Gregorian date to Hijri date
            HijriCalendar date = PlainDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
                    .transform(HijriCalendar.class, "islamic-umalqura");
            Log.d("HGD", " التاريخ الهجري" + HijriDate.format(date));

            // Adjust Hijri date manually
            long valueHijri;
            SharedPreferences prefsHijri = getSharedPreferences("MyPrefsHijri", Context.MODE_PRIVATE);
            String userDataHijri = prefsHijri.getString("hijri", "0");
            valueHijri = Long.parseLong(userDataHijri);
            // The Gregorian-derived Hijri date is shifted by the day offset stored under "hijri"
            // in MyPrefsHijri, which defaults to "0". A value that is not a number throws here and
            // ends up in the catch below, which reloads the activity.
            hcal = HijriDate.parse(HijriDate.format(date)).plus(CalendarDays.of(valueHijri));

            // Display the Hijri date
            String Hijridate = HijriDate.format(hcal) + getString(R.string.hijri_letter);
            TextView hijriDateTextView = findViewById(R.id.HijriDDD);
            hijriDateTextView.setText(Hijridate);

            // Break down the Hijri date into its components
            HijriYear = String.valueOf(hcal.getYear());
            HijriMonth = String.valueOf(hcal.getMonth());
            // The day and the next-day values are taken from the unshifted date, while HijriYear
            // and HijriMonth come from the shifted hcal. So with a nonzero offset, the flag checks
            // below mix both.
            HijriDay = String.valueOf(HijriDate.parse(HijriDate.format(date)).getDayOfMonth());
            // getMonth() yields a time4j HijriMonth enum, so String.valueOf gives its constant
            // name, such as "MUHARRAM" or "DHU_AL_HIJJAH". The flag comparisons depend on exactly
            // these names.
            HijriNextDayMonth = String.valueOf(HijriDate.parse(HijriDate.format(date)).plus(CalendarDays.of(Long.parseLong("1"))).getMonth());
            HijriNextDay = String.valueOf(HijriDate.parse(HijriDate.format(date)).plus(CalendarDays.of(Long.parseLong("1"))).getDayOfMonth());

            // Set flags based on Hijri date (flags are only ever raised here)
            if ("MUHARRAM".equals(HijriMonth) && "1".equals(HijriNextDay)) {
                NewHijriYear = true;
            }
            if ("MUHARRAM".equals(HijriMonth) && "9".equals(HijriNextDay)) {
                SyamYawmAshoora = true;
            }
            if ("SHAWWAL".equals(HijriMonth) && "1".equals(HijriNextDay)
                    || "SHAWWAL".equals(HijriMonth) && "2".equals(HijriNextDay)
                    || "SHAWWAL".equals(HijriMonth) && "3".equals(HijriNextDay)) {
                Aiddays = true;
            }
            if ("DHU_AL_HIJJAH".equals(HijriMonth) && "10".equals(HijriNextDay)
                    || "DHU_AL_HIJJAH".equals(HijriMonth) && "11".equals(HijriNextDay)
                    || "DHU_AL_HIJJAH".equals(HijriMonth) && "12".equals(HijriNextDay)) {
                Aiddays = true;
            }
            if ("DHU_AL_HIJJAH".equals(HijriMonth) && "9".equals(HijriNextDay)) {
                syamYawmArafah = true;
            }
            // A Monday fast flag is raised on Sunday, and a Thursday fast flag on Wednesday below.
            // Neither is raised when today or tomorrow falls in Ramadan, or when any special-day
            // flag above is already set.
            if (!"RAMADAN".equals(HijriNextDayMonth) && !"RAMADAN".equals(HijriMonth)
                    && sunday && !syamYawmArafah && !Aiddays && !NewHijriYear && !SyamYawmAshoora) {
                SyamMonday = true;
            }
            if (!"RAMADAN".equals(HijriNextDayMonth) && !"RAMADAN".equals(HijriMonth)
                    && wednesday && !syamYawmArafah && !Aiddays && !NewHijriYear && !SyamYawmAshoora) {
                SyamThursday = true;
            }

            // Reset the time zone and locale after processing
            if (Objects.equals(setting.country, getString(R.string.tunisia))
                    || Objects.equals(setting.country, getString(R.string.algerie))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Tunis"));
                Locale.setDefault(new Locale("ar", "TN"));
            } else if (Objects.equals(setting.country, getString(R.string.oman))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Muscat"));
                Locale.setDefault(new Locale("ar", "OM"));
            } else if (Objects.equals(setting.country, getString(R.string.qatar))) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Qatar"));
                Locale.setDefault(new Locale("ar", "QA"));
            } else if (Objects.equals(setting.country, getString(R.string.saudi)) || (Objects.equals(setting.country, getString(R.string.egypte)) && !MainActivity.daylight_saving_time)) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
                Locale.setDefault(new Locale("ar", "SA"));
            } else if (Objects.equals(setting.country, getString(R.string.egypte)) && MainActivity.daylight_saving_time) {
                TimeZone.setDefault(TimeZone.getTimeZone("Africa/Cairo"));
                Locale.setDefault(new Locale("ar", "EG"));
            }

            // With the country's time zone applied again
            Date currentTime = cal.getTime();
            Log.d("Calendar", "Updated calendar time: " + currentTime);

            // Format current date in Arabic locale
            SimpleDateFormat localDateFormat = new SimpleDateFormat(GERORGION_DATE_FORMAT,
                    Locale.getDefault());
            // With the pattern "EEE dd MMMM yyyy", the weekday and month names appear in the
            // country locale set just above.
            String localTime = localDateFormat.format(currentTime);
            Log.d("Calendar", "Formatted Date: " + localTime);

            // Outside Tunisia and Algeria, convert Arabic numerals to French numerals
            if (!Objects.equals(setting.country, getString(R.string.tunisia))
                    && !Objects.equals(setting.country, getString(R.string.algerie))) {
                // Only Tunisia and Algeria keep the digits as formatted. Every other country has
                // Arabic-Indic digits converted.
                localTime = ApplicationUtils.convertArabicToFrenchNumerals(localTime);
            }

            Log.d("localTime", "localTime is :" + localTime);
            gerorgionDate = localTime;

            // Set the date in the UI
            TextView mColonView = findViewById(R.id.current_date);
            mColonView.setText(localTime);

        } catch (Exception e) {

            e.printStackTrace();
            // Any failure in this block, including a missing view or a bad Hijri offset, triggers
            // an activity reload rather than leaving the screen half updated.
            reloadActivity();
        }
    }
}
