package com.talralix.salaty_tv;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Prayer times from the sun's position (declination and equation of time from the Julian day,
 * hour angle for a depression angle, Asr from the shadow length). Fajr and Isha angles per method
 * number, as MainActivity passes them per country:
 * 4 Umm al-Qura (Oman, Qatar, Saudi Arabia): Fajr 18.5 deg, Isha 90 min after Maghrib;
 * 5 Egyptian General Authority of Survey, the default (Egypt sets no method): 19.5 / 17.5 deg;
 * 7 Tunisia: 18 / 18 deg; 8 Algeria: 18 / 17 deg.
 * Any other number uses Muslim World League angles, 18 / 17 deg. Asr: shadow = object + noon
 * shadow (factor 1). Maghrib is sunset; sunrise and sunset use the 0.833 deg refraction-corrected
 * rim. Offsets from tune() are minutes added to each of the seven times.
 */
public class PrayTime {
    private double timeZone;
    /**
     * Method 5 (Egyptian angles) is the default when setCalcMethod is never called.
     */
    private int calcMethod = 5;
    private int timeFormat; // 0: 24 h "HH:mm", 1: 12 h "h:mm am" / "h:mm pm"
    /**
     * Empty means no offsets. A shorter array leaves the remaining times at 0 minutes.
     */
    private int[] offsets = {};
    private double lat, lng, jDate;

    public void setTimeZone(double timeZone) {
        this.timeZone = timeZone;
    }

    public void setCalcMethod(int calcMethod) {
        this.calcMethod = calcMethod;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    /** Minutes per time, in the order Fajr, sunrise, Dhuhr, Asr, sunset, Maghrib, Isha. */
    public void tune(int[] offsets) {
        this.offsets = offsets;
    }

    /** Fajr, sunrise, Dhuhr, Asr, sunset, Maghrib and Isha for the calendar's date. */
    public ArrayList<String> getPrayerTimes(Calendar date, double latitude, double longitude, double tZone) {
        lat = latitude;
        lng = longitude;
        timeZone = tZone;
        // Subtracting longitude/360 days shifts the day's start by the longitude; for example, 10
        // deg is about 0.028 days, or 40 minutes.
        jDate = julianDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH))
                - longitude / (15 * 24);
        double fajrAngle, ishaAngle = 0, ishaMinutes = 0;
        switch (calcMethod) {
            case 4: fajrAngle = 18.5; ishaMinutes = 90; break;
            case 5: fajrAngle = 19.5; ishaAngle = 17.5; break;
            case 7: fajrAngle = 18; ishaAngle = 18; break;
            // Method 8 lands here as well, since its angles (18 / 17) are the same as the
            // default's.
            default: fajrAngle = 18; ishaAngle = 17; break;
        }
        // Start from rough hours, then refine twice with the sun's position at those hours.
        double[] t = {5, 6, 12, 13, 18, 18, 18};
        for (int i = 0; i < 2; i++) {
            t[0] = sunAngleTime(fajrAngle, t[0], true);
            t[1] = sunAngleTime(0.833, t[1], true);
            t[2] = midDay(t[2]);
            t[3] = asrTime(t[3]);
            t[4] = sunAngleTime(0.833, t[4], false);
            t[5] = t[4];
            // Umm al-Qura's Isha is a fixed number of minutes after Maghrib, not an angle.
            t[6] = ishaMinutes > 0 ? t[5] + ishaMinutes / 60 : sunAngleTime(ishaAngle, t[6], false);
        }
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // t holds hours from the longitude-corrected noon. Adding timeZone - lng/15 gives
            // clock time: lng 10 with tZone 1 adds 0.333 h (20 min). The offsets are minutes, so
            // they are divided by 60.
            double time = t[i] + timeZone - lng / 15 + (i < offsets.length ? offsets[i] : 0) / 60.0;
            result.add(format(time));
        }
        return result;
    }

    private String format(double time) {
        // Adding half a minute rounds to the nearest minute, and fix wraps the result into 0-24 h;
        // 12.9958 h (12:59:45) becomes 13:00. A NaN time becomes "00:00".
        int minutes = (int) Math.floor(fix(time + 0.5 / 60, 24) * 60);
        int h = minutes / 60, m = minutes % 60;
        if (timeFormat == 1) {
            // (h + 11) % 12 + 1 maps 0 to 12, 12 to 12 and 13 to 1.
            return String.format(Locale.US, "%d:%02d %s", (h + 11) % 12 + 1, m, h < 12 ? "am" : "pm");
        }
        return String.format(Locale.US, "%02d:%02d", h, m);
    }

    private static double julianDate(int year, int month, int day) {
        // January and February count as months 13 and 14 of the previous year, as the formula
        // requires.
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        // This term is the Gregorian calendar correction.
        double b = 2 - a + Math.floor(a / 4);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /** {declination in degrees, equation of time in hours} at jd. */
    private static double[] sunPosition(double jd) {
        // d is the number of days since the J2000.0 epoch (JD 2451545.0).
        double d = jd - 2451545.0;
        double g = fix(357.529 + 0.98560028 * d, 360);
        double q = fix(280.459 + 0.98564736 * d, 360);
        double l = fix(q + 1.915 * sin(g) + 0.020 * sin(2 * g), 360);
        double e = 23.439 - 0.00000036 * d;
        double ra = fix(Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15, 24);
        // The equation of time is the mean longitude in hours minus the right ascension.
        return new double[]{Math.toDegrees(Math.asin(sin(e) * sin(l))), q / 15 - ra};
    }

    private double midDay(double hour) {
        // Solar noon is 12 h minus the equation of time at that hour.
        return fix(12 - sunPosition(jDate + hour / 24)[1], 24);
    }

    /** Hour at which the sun is the given angle below the horizon, before or after noon. */
    private double sunAngleTime(double angle, double hour, boolean beforeNoon) {
        double decl = sunPosition(jDate + hour / 24)[0];
        // When the sun never reaches this angle (high latitudes in summer), acos gets an argument
        // outside -1..1 and returns NaN.
        double h = Math.toDegrees(Math.acos((-sin(angle) - sin(decl) * sin(lat)) / (cos(decl) * cos(lat)))) / 15;
        return midDay(hour) + (beforeNoon ? -h : h);
    }

    private double asrTime(double hour) {
        double decl = sunPosition(jDate + hour / 24)[0];
        // Asr altitude is atan(1 / (1 + tan|lat - decl|)). It is negated because sunAngleTime
        // expects a depression below the horizon.
        double angle = -Math.toDegrees(Math.atan(1 / (1 + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
        return sunAngleTime(angle, hour, false);
    }

    private static double sin(double deg) {
        return Math.sin(Math.toRadians(deg));
    }

    private static double cos(double deg) {
        return Math.cos(Math.toRadians(deg));
    }

    private static double fix(double a, double b) {
        // This wraps a into [0, b): fix(-30, 360) is 330 and fix(25, 24) is 1.
        a = a - b * Math.floor(a / b);
        return a < 0 ? a + b : a;
    }
}
