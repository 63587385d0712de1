/*
 * Lets the user pick a country, then a governorate or city, and for Tunisia and Algeria a
 * delegation, through a chain of single-choice dialogs. It saves the picks and matching
 * coordinates to SharedPreferences. onCreate restores earlier picks from several one-key
 * preference files, fills hard-coded maps from place name to "lat,lng" text, and wires the
 * buttons. Each select button hides the buttons below it and opens a SingleChoiceDialogFragment,
 * whose positive result arrives in onPositiveButtonClicked. That callback works out which level
 * was just chosen from the governorate and delegation buttons' visibility, so the show/hide calls
 * and the callback must stay in step. List positions are written at each pick; names and
 * coordinates are written only when getLatLong runs, which then returns to MainActivity or just
 * closes.
 */
package com.talralix.salaty_tv;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceManager;

import java.util.Objects;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives dialog results through SingleChoiceDialogFragment.SingleChoiceListener. Its public
 * static fields are the in-memory copy of the last restored or chosen location, alongside statics
 * it writes into MainActivity and splash_screen, so values set here stay visible after the
 * activity finishes.
 */
public class setting extends AppCompatActivity implements SingleChoiceDialogFragment.SingleChoiceListener {

    /**
     * btnSelectGouvernorate and btnSelectDelegation double as state flags: onPositiveButtonClicked
     * and onNegativeButtonClicked read their visibility to tell a country, governorate or
     * delegation result apart. Any new code that shows or hides them therefore changes how the
     * next dialog result is handled.
     */
    private Button btnSelectCountry, btnSelectDelegation, btnSelectGouvernorate, btnSubmit, btnCancel;
    /**
     * Set to true after a negative dialog answer and after every submit; within this class it is
     * otherwise only logged.
     */
    public static boolean firstimeSetting;
    /**
     * Delegation list for the stored Tunisian governorate, loaded in onCreate from
     * positionGovernment and shown by the delegation button until a new governorate is picked.
     */
    public static String[] listGovTunisia;
    /**
     * Delegation list loaded in onPositiveButtonClicked after a fresh Tunisian governorate pick;
     * the click listeners read this static when clicked, not when they are created, so a later
     * load changes what an existing listener shows.
     */
    public static String[] listGovTn;
    /**
     * Starts as an array of null entries and is only replaced when the stored Algerian position is
     * "0", "1" or "2".
     */
    public static String[] listGovAlgeria = new String[100];
    /**
     * Algerian counterpart of listGovTn, loaded when an Algerian city is picked at position 0, 1
     * or 2.
     */
    public static String[] listGovAl;
    /**
     * Positions are kept as strings because they are stored with putString; a missing preference
     * leaves the key name itself, such as "positionGovernment", which matches no switch case
     * below.
     */
    public static String positionDelegation;
    public static String positionGovernment;
    /**
     * Names default to their own key names ("government", "country", "delegation") when nothing
     * was saved, and later checks compare against those strings to mean "not chosen yet".
     */
    public static String government;
    public static String positionCountry;
    public static String country;
    public static String delegation;
    /**
     * Each constant is the name of a separate SharedPreferences file that holds one entry whose
     * key is the same string; the delegation-position file is the exception, being named
     * "positiondelegation" while its entry key is "positionDelegation".
     */
    public static final String MY_PREFS_position_country = "positionCountry";
    public static final String MY_PREFS_country = "country";
    public static final String MY_PREFS_latitude = "latitude";
    public static final String MY_PREFS_longitude = "longitude";
    public static final String MY_PREFS_government = "government";
    public static final String MY_PREFS_delegation = "delegation";
    public static final String MY_PREFS_position_government = "positionGovernment";
    public static final String MY_PREFS_position_delegation = "positiondelegation";
    /**
     * Tunisian delegation name to "latitude,longitude" text, filled in onCreate and read by
     * getLatLong with the chosen delegation label, which must match a key character for character
     * or no coordinates are found.
     */
    public static Map<String, String> mapTN;
    /**
     * Algerian second-level name to coordinates; getLatLong looks Algeria up by the delegation
     * field, not by the governorate.
     */
    public static Map<String, String> mapDZ;
    /**
     * Oman, Saudi Arabia and Egypt stop at the city level, so getLatLong looks these three maps up
     * by the government field instead of the delegation.
     */
    public static Map<String, String> mapOM;
    /**
     * txtocation is looked up in onCreate but not written by this class; versionInfo shows the
     * formatted version label.
     */
    TextView txtocation, versionInfo;
    /**
     * Latitude and longitude as text, filled by splitting a map value in getLatLong; they keep
     * their previous value when a lookup fails, and that value is what gets stored.
     */
    private String lat;
    private String lng;
    public static Map<String, String> mapSA;
    public static Map<String, String> mapEG;

    /**
     * Static starter for callers that only hold a Context; the activity restores its state from
     * preferences in onCreate, so no extras are passed.
     */
    public static void Launch(Context ctx) {
        ctx.startActivity(new Intent(ctx, setting.class));
    }

    /**
     * Order matters here: preference flags are read first, then the layout is inflated, then the
     * maps are built, views found, stored picks restored into fields and buttons, and finally the
     * click listeners installed so they see the restored lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first-install flag from the "first_install" file decides later whether the country
        // button is locked and how getLatLong leaves the screen; a missing entry reads as false.
        final String MY_PREFS_NAME1 = "first_install";
        SharedPreferences prefs1 = getSharedPreferences(MY_PREFS_NAME1, MODE_PRIVATE);
        final String My_PREFS_FIRST_TIME_INSTALL = "My_PREFS_FIRST_TIME_INSTALL";
        splash_screen.firstimeIntsall = prefs1.getBoolean(My_PREFS_FIRST_TIME_INSTALL, false);
        Log.d("setting", "firstimeInstall == " + splash_screen.firstimeIntsall);

        // Device type defaults to "isBoxAndoid" when never saved; overrideFonts switches on this
        // value, and any other value leaves the layout fonts untouched.
        final String MY_PREFS_NAME = "isBoxAndoid";
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        String My_PREFS_DEVICE_TYPE = "My_PREFS_DEVICE_TYPE";
        MainActivity.DeviceType = prefs.getString(My_PREFS_DEVICE_TYPE, "isBoxAndoid");
        Log.d("HGD", "DeviceType is " + MainActivity.DeviceType);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.wilaya);
        // Rebuilt on every onCreate into the static field, so a new instance replaces the previous
        // map; HashMap.put keeps only the last value if a key is repeated.
        mapTN = new HashMap<>();
        mapTN.put("اريانة", "36.891,10.182");
        mapTN.put("التظامن", "36.831,10.111");
        mapTN.put("قلعة الأندلس", "37.062,10.118");
        mapTN.put("المنيهلة", "36.875,10.113");
        mapTN.put("رواد", "36.953,10.188");
        mapTN.put("سيدي ثابت", "36.908,10.042");
        mapTN.put("سكرة", "36.868,10.265");
        mapTN.put("العيون", "35.541,8.884");
        mapTN.put("فريانة", "34.943,8.555");
        mapTN.put("فوسانة", "35.348,8.630");
        mapTN.put("حاسي الفريد", "34.978,8.949");
        mapTN.put("حيدرة", "35.568,8.443");
        mapTN.put("جدليان", "35.593,9.059");
        mapTN.put("القصرين", "35.168,8.836");
        mapTN.put("ماجل بلعباس", "34.748,8.520");
        mapTN.put("سبيبة", "35.545,9.072");
        mapTN.put("سبيطلة", "35.230,9.129");
        mapTN.put("تالة", "35.572,8.670");
        mapTN.put("بوحجلة", "35.395,10.050");
        mapTN.put("الشبيكة", "35.619,9.926");
        mapTN.put("الشراردة", "35.119,10.032");
        mapTN.put("حفوز", "35.615,9.562");
        mapTN.put("فوسانة الليل", "35.637,9.676");
        mapTN.put("حاجب العيون", "35.397,9.543");
        mapTN.put("القيروان", "35.677,10.097");
        mapTN.put("نصرالله", "35.356,9.829");
        mapTN.put("الوسلاتية", "35.849,9.592");
        mapTN.put("السبيخة", "35.933,10.022");
        mapTN.put("الدهماني", "35.944,8.828");
        mapTN.put("القصور", "35.899,8.881");
        mapTN.put("الجريسة", "35.843,8.628");
        mapTN.put("القلعة الخصبة", "35.666,8.584");
        mapTN.put("قلعة السنان", "35.768,8.342");
        mapTN.put("الكاف", "36.184,8.715");
        mapTN.put("السرس", "36.078,9.021");
        mapTN.put("نبر", "36.298,8.768");
        mapTN.put("ساقية سيدي يوسف", "36.224,8.355");
        mapTN.put("تاجروين", "35.892,8.553");
        mapTN.put("الطويرف", "36.339,8.580");
        mapTN.put("البقالطة", "35.617,11.000");
        mapTN.put("بنبلة", "35.694,10.790");
        mapTN.put("بني حسان", "35.569,10.810");
        mapTN.put("جمال", "35.628,10.759");
        mapTN.put("قصر هلال", "35.650,10.900");
        mapTN.put("قصيبة المديوني", "35.689,10.842");
        mapTN.put("المكنين", "35.632,10.901");
        mapTN.put("المنستير", "35.775,10.831");
        mapTN.put("الوردانين", "35.708,10.675");
        mapTN.put("الساحلين", "35.751,10.711");
        mapTN.put("صيادة", "35.666,10.888");
        mapTN.put("طبلبة", "35.640,10.965");
        mapTN.put("زرمدين", "35.577,10.730");
        mapTN.put("بومرداس", "35.460,10.727");
        mapTN.put("الشابة", "35.234,11.111");
        mapTN.put("شربان", "35.285,10.386");
        mapTN.put("الجم", "35.301,10.708");
        mapTN.put("هبيرة", "35.170,10.230");
        mapTN.put("قصور الساف", "35.421,10.987");
        mapTN.put("المهدية", "35.508,11.075");
        mapTN.put("ملولش", "35.166,11.034");
        mapTN.put("أولاد شامخ", "35.491,10.319");
        mapTN.put("الرجيش", "35.465,11.041");
        mapTN.put("سيدي علوان", "35.376,10.937");
        mapTN.put("السواسي", "35.341,10.549");
        mapTN.put("عمدون", "36.768,9.089");
        mapTN.put("باجة", "36.726,9.192");
        mapTN.put("قبلاط", "36.542,9.663");
        mapTN.put("مجاز الباب", "36.653,9.611");
        mapTN.put("نفزة", "36.976,9.081");
        mapTN.put("تبرسق", "36.459,9.246");
        mapTN.put("تستور", "36.552,9.443");
        mapTN.put("تيبار", "36.522,9.106");
        mapTN.put("بن عروس", "36.738,10.281");
        mapTN.put("بومهل البساتين", "36.709,10.290");
        mapTN.put("المروج", "36.721,10.216");
        mapTN.put("الزهرة", "36.743,10.308");
        mapTN.put("فوشانة", "36.700,10.169");
        mapTN.put("حمام الشط", "36.718,10.369");
        mapTN.put("حمام الأنف", "36.733,10.333");
        mapTN.put("المدينة الجديدة", "36.745,10.246");
        mapTN.put("مقرين", "36.766,10.233");
        mapTN.put("المحمدية", "36.680,10.156");
        mapTN.put("مرناق", "36.685,10.288");
        mapTN.put("رادس", "36.767,10.283");
        mapTN.put("الختمين", "37.145,9.986");
        mapTN.put("المتلين", "37.244,10.051");
        mapTN.put("عوسجة", "37.142,10.102");
        mapTN.put("بنزرت", "37.276,9.873");
        mapTN.put("العالية", "37.167,10.033");
        mapTN.put("غار الملح", "37.169,10.187");
        mapTN.put("غزالة", "37.075,9.537");
        mapTN.put("جومين", "36.926,9.387");
        mapTN.put("ماطر", "37.040,9.665");
        mapTN.put("منزل برقيبة", "37.150,9.783");
        mapTN.put("منزل جميل", "37.235,9.910");
        mapTN.put("رأس الجبل", "37.215,10.120");
        mapTN.put("سجنان", "37.060,9.240");
        mapTN.put("تينجة", "37.160,9.764");
        mapTN.put("أوتيك", "36.978,9.957");
        mapTN.put("جرزونة", "37.259,9.877");
        mapTN.put("الزواوين", "37.127,10.057");
        mapTN.put("بئر الأحمر", "33.179,10.442");
        mapTN.put("بني مهيرة", "32.869,10.818");
        mapTN.put("برج الخضراء", "30.250,9.555");
        mapTN.put("الذهيبة", "32.010,10.702");
        mapTN.put("البرمة", "31.690,9.211");
        mapTN.put("غمراسن", "33.067,10.330");
        mapTN.put("رمادة", "32.316,10.400");
        mapTN.put("السمار", "32.872,10.890");
        mapTN.put("تطاوين", "32.933,10.450");
        mapTN.put("دقاش", "34.016,8.273");
        mapTN.put("حامة الجريد", "33.999,8.161");
        mapTN.put("حزوة", "33.738,7.603");
        mapTN.put("نفطة", "33.877,7.884");
        mapTN.put("تمغزة", "34.385,7.939");
        mapTN.put("توزر", "33.924,8.131");
        mapTN.put("الظافرية", "34.206,7.858");
        mapTN.put("باب بحر", "36.797,10.177");
        mapTN.put("باب سويقة", "36.809,10.166");
        mapTN.put("باردو", "36.814,10.141");
        mapTN.put("قرطاج", "36.853,10.329");
        mapTN.put("حي الخضراء", "36.830,10.197");
        mapTN.put("الحرايرية", "36.790,10.107");
        mapTN.put("كبارية", "36.760,10.191");
        mapTN.put("المنزه", "36.847,10.173");
        mapTN.put("الوردية", "36.766,10.190");
        mapTN.put("التحرير", "36.823,10.133");
        mapTN.put("الزهور", "36.799,10.135");
        mapTN.put("جبل جلود", "36.767,10.209");
        mapTN.put("حلق الواد", "36.818,10.305");
        mapTN.put("المرسى", "36.876,10.325");
        mapTN.put("المدينة", "36.798,10.172");
        mapTN.put("الكرم", "36.833,10.317");
        mapTN.put("العمران", "36.818,10.168");
        mapTN.put("العمران الأعلى", "36.834,10.140");
        mapTN.put("سيدي البشير", "36.793,10.179");
        mapTN.put("سيدي حسين", "36.770,10.116");
        mapTN.put("السيجومي", "36.785,10.165");
        mapTN.put("تونس", "36.800,10.183");
        mapTN.put("عين دراهم", "36.776,8.686");
        mapTN.put("بلطة بوعوان", "36.706,8.944");
        mapTN.put("بوسالم", "36.609,8.968");
        mapTN.put("فرنانة", "36.657,8.693");
        mapTN.put("غار الدماء", "36.448,8.436");
        mapTN.put("جندوبة", "36.500,8.783");
        mapTN.put("واد مليز", "36.467,8.552");
        mapTN.put("طبرقة", "36.952,8.758");
        mapTN.put("بئر مشارقة", "36.517,9.957");
        mapTN.put("الفحص", "36.377,9.910");
        mapTN.put("الناظور", "36.120,10.094");
        mapTN.put("صواف", "36.227,10.170");
        mapTN.put("زغوان", "36.399,10.147");
        mapTN.put("الزريبة", "36.353,10.206");
        mapTN.put("برقو", "36.091,9.566");
        mapTN.put("بوعرادة", "36.351,9.622");
        mapTN.put("العروسة", "36.379,9.452");
        mapTN.put("قعفور", "36.320,9.320");
        mapTN.put("كسرى", "35.814,9.365");
        mapTN.put("الكريب", "36.328,9.136");
        mapTN.put("مكثر", "35.861,9.206");
        mapTN.put("الروحية", "35.650,9.050");
        mapTN.put("بورويس", "36.177,9.126");
        mapTN.put("سليانة", "36.085,9.371");
        mapTN.put("أكودة", "35.871,10.569");
        mapTN.put("بوفيشة", "36.299,10.454");
        mapTN.put("النفيضة", "36.135,10.381");
        mapTN.put("حمام سوسة", "35.858,10.594");
        mapTN.put("هرقلة", "36.029,10.507");
        mapTN.put("القلعة الكبيرة", "35.867,10.533");
        mapTN.put("القلعة الصغيرة", "35.824,10.558");
        mapTN.put("كندار", "35.932,10.300");
        mapTN.put("مساكن", "35.733,10.583");
        mapTN.put("سيدي بوعلي", "35.955,10.470");
        mapTN.put("سيدي الهاني", "35.681,10.310");
        mapTN.put("سوسة", "35.833,10.639");
        mapTN.put("بئر الحفي", "34.932,9.196");
        mapTN.put("الهيشرية", "34.829,9.376");
        mapTN.put("جلمة", "35.274,9.425");
        mapTN.put("المكناسي", "34.607,9.607");
        mapTN.put("منزل بو زيان", "34.572,9.425");
        mapTN.put("المزونة", "34.581,9.843");
        mapTN.put("أولاد حفوز", "35.082,9.872");
        mapTN.put("الرقاب", "34.859,9.787");
        mapTN.put("سبالة أولاد عسكر", "35.177,9.278");
        mapTN.put("سيدي علي بن عون", "34.853,9.145");
        mapTN.put("سيدي بوزيد", "35.036,9.485");
        mapTN.put("سوق الجديد", "34.944,9.565");
        mapTN.put("عقارب", "34.742,10.527");
        mapTN.put("بئر علي بن خليفة", "34.735,10.093");
        mapTN.put("العامرة", "34.983,10.898");
        mapTN.put("الحنشة", "35.121,10.742");
        mapTN.put("الغريبة", "34.500,10.204");
        mapTN.put("جبنيانة", "35.035,10.907");
        mapTN.put("قرقنة العطايا", "34.744,11.294");
        mapTN.put("قرقنة مليتة", "34.650,11.034");
        mapTN.put("المحرس", "34.526,10.490");
        mapTN.put("منزل شاكر", "34.965,10.369");
        mapTN.put("ساقية الداير", "34.793,10.806");
        mapTN.put("ساقية الزيت", "34.800,10.770");
        mapTN.put("صفاقس", "34.733,10.750");
        mapTN.put("الصخيرة", "34.298,10.075");
        mapTN.put("تينة", "34.686,10.706");
        mapTN.put("الحامة", "33.884,9.972");
        mapTN.put("قابس", "33.893,10.103");
        mapTN.put("غنوش", "33.940,10.065");
        mapTN.put("مارث", "33.620,10.288");
        mapTN.put("مطماطا", "33.546,9.967");
        mapTN.put("مطماطا الجديدة", "33.668,10.015");
        mapTN.put("منزل حبيب", "34.230,9.597");
        mapTN.put("المطوية", "33.959,10.005");
        mapTN.put("دوز", "33.461,9.029");
        mapTN.put("الفوار", "33.364,8.676");
        mapTN.put("قبلي", "33.687,8.970");
        mapTN.put("المطروحة", "33.350,7.775");
        mapTN.put("رجيم معتوق", "33.325,8.014");
        mapTN.put("سوق الأحد", "33.776,8.860");
        mapTN.put("بلخير", "34.274,9.391");
        mapTN.put("القطار", "34.337,8.953");
        mapTN.put("القصر", "34.402,8.804");
        mapTN.put("قفصة", "34.421,8.787");
        mapTN.put("المظيلة", "34.293,8.751");
        mapTN.put("المتلوي", "34.316,8.402");
        mapTN.put("أم العرايس", "34.490,8.266");
        mapTN.put("الرديف", "34.383,8.150");
        mapTN.put("السند", "34.462,9.262");
        mapTN.put("سيدي عيش", "34.733,8.784");
        mapTN.put("بن قردان", "33.139,11.215");
        mapTN.put("بني خداش", "33.246,10.204");
        mapTN.put("جربة آجيم", "33.725,10.749");
        mapTN.put("جربة الماي", "33.802,10.882");
        mapTN.put("جربة حومة السوق", "33.866,10.850");
        mapTN.put("جربة ميدون", "33.821,10.997");
        mapTN.put("مدنين", "33.345,10.494");
        mapTN.put("سيدي مخلوف", "33.506,10.479");
        mapTN.put("جرجيس", "33.503,11.115");
        mapTN.put("برج العامري", "36.713,9.882");
        mapTN.put("دوار هيشر", "36.828,10.089");
        mapTN.put("البطان", "36.804,9.844");
        mapTN.put("الجديدة", "36.850,9.935");
        mapTN.put("منوبة", "36.824,10.069");
        mapTN.put("المرناقية", "36.761,10.016");
        mapTN.put("واد الليل", "36.836,10.041");
        mapTN.put("طبربة", "36.833,9.833");
        mapTN.put("بني خلاد", "36.649,10.592");
        mapTN.put("بني خيار ", "36.467,10.782");
        mapTN.put("بوعرقوب", "36.535,10.552");
        mapTN.put("دار شعبان الفهري", "36.463,10.747");
        mapTN.put("الهوارية", "37.055,11.013");
        mapTN.put("الميدة", "36.725,10.855");
        mapTN.put("قرمبالية", "36.600,10.500");
        mapTN.put("حمام الغزاز", "36.874,11.108");
        mapTN.put("الحمامات", "36.401,10.615");
        mapTN.put("قليبية", "36.850,11.100");
        mapTN.put("قربة", "36.581,10.862");
        mapTN.put("منزل بوزلفة", "36.685,10.585");
        mapTN.put("منزل تميم", "36.784,10.986");
        mapTN.put("نابل", "36.451,10.735");
        mapTN.put("سليمان", "36.699,10.489");
        mapTN.put("تاكلسة", "36.792,10.629");

        // Values carry more decimals than the Tunisian ones; getLatLong splits at the comma and
        // stores both parts as written, with no rounding.
        mapDZ = new HashMap<>();
        mapDZ.put("الجزائر", "36.753768,3.0587561");
        mapDZ.put("الطارف", "36.7667584,8.3167895");
        mapDZ.put("سوق أهراس", "36.2799517,7.9382788");
        mapDZ.put("عنابة", "36.897375,7.7500122");
        mapDZ.put("قالمة", "36.4627444,7.4330833");
        mapDZ.put("أم البواقي", "35.8688789,7.110826599999999");
        mapDZ.put("سكيكدة", "36.8620804,6.9054888");
        mapDZ.put("قسنطينة", "36.3570052,6.639028199999999");
        mapDZ.put("ميلة", "36.4519049,6.2584338");
        mapDZ.put("جيجل", "36.8210144,5.7634126");
        mapDZ.put("سطيف", "36.1897593,5.4107984");
        mapDZ.put("بجاية", "36.7514502,5.0557713");
        mapDZ.put("برج بوعريرج", "36.0739925,4.7630271");
        mapDZ.put("المسيلة", "35.7186646,4.523342299999999");
        mapDZ.put("تيزي وزو", "36.713548,4.0473075");
        mapDZ.put("دلس", "36.9126574,3.9124569");
        mapDZ.put("البويرة", "36.3737098,3.8980159");
        mapDZ.put("بومرداس", "36.7590552,3.4731462");
        mapDZ.put("البليدة", "36.4735715,2.8323153");
        mapDZ.put("المدية", "36.2636153,2.7586773");
        mapDZ.put("تيبازة", "36.5906719,2.4433723");
        mapDZ.put("عين الدفلى", "36.2552144,1.9562997");
        mapDZ.put("الشلف", "36.1581301,1.3371874");
        mapDZ.put("غليزان", "35.7450263,0.5578837");
        mapDZ.put("مستغانم", "35.9311454,0.09094139999999999");
        mapDZ.put("وهران", "35.6987388,-0.6349319");
        mapDZ.put("الجلفة", "34.6703956,3.2503761");
        mapDZ.put("تبسة", "35.4010797,8.1172958");
        mapDZ.put("بئر العاتر", "34.749839,8.057752599999999");
        mapDZ.put("خنشلة", "35.4269404,7.1460155");
        mapDZ.put("الوادي", "33.367811,6.8516511");
        mapDZ.put("باتنة", "35.5446077,6.1596945");
        mapDZ.put("تقرت", "33.1049642,6.0662834");
        mapDZ.put("أولاد جلال", "34.4303855,5.0611761");
        mapDZ.put("المغير", "33.950285,5.9244238");
        mapDZ.put("بسكرة", "34.8536654,5.727726199999999");
        mapDZ.put("بوسعادة", "35.2163516,4.181463");
        mapDZ.put("عين الملح", "34.8467202,4.1618039");
        mapDZ.put("حاسي الرمل", "32.9276121,3.2712646");
        mapDZ.put("الأغواط", "33.8079718,2.8628592");
        mapDZ.put("عين وسارة", "35.4487155,2.9073552");
        mapDZ.put("تيسمسيلت", "35.6053781,1.813098");
        mapDZ.put("تيارت", "35.3708689,1.3217852");
        mapDZ.put("البيض", "32.7148824,0.9056623");
        mapDZ.put("سعيدة", "34.8381764,0.1481254");
        mapDZ.put("معسكر", "35.4020988,0.1400257");
        mapDZ.put("النعامة", "33.2667317,-0.3128659");
        mapDZ.put("سيدي بلعباس", "35.2105876,-0.629983");
        mapDZ.put("ابن باديس", "34.9523022,-0.9157679");
        mapDZ.put("تلمسان", "34.8828864,-1.3166815");
        mapDZ.put("عين تموشنت", "35.3038931,-1.1391863");
        mapDZ.put("سبدو", "34.6376648,-1.3329676");
        mapDZ.put("مغنية", "34.8486597,-1.7293536");
        mapDZ.put("أدرار", "27.8808838,-0.28943");
        mapDZ.put("عين أمناس", "29.2299902,7.092877");
        mapDZ.put("جانت", "24.554151,9.485429");
        mapDZ.put("إليزي", "26.5081447,8.483017499999999");
        mapDZ.put("عين قزام", "19.5732736,5.7693343");
        mapDZ.put("تمنراست", "22.7942358,5.5361426");
        mapDZ.put("ورقلة", "31.9527411,5.3335348");
        mapDZ.put("غرداية", "32.4943741,3.64446");
        mapDZ.put("المنيعة", "30.5833161,2.8836701");
        mapDZ.put("عين صالح", "27.1977907,2.4818223");
        mapDZ.put("بني عباس", "30.1312217,-2.1662258");
        mapDZ.put("ب.ب.مختار", "28.033886,1.659626");
        mapDZ.put("رقان", "26.7242654,0.1657289");
        mapDZ.put("تميمون", "29.2616911,0.2415964");
        mapDZ.put("بشار", "31.6238098,-2.2162443");
        mapDZ.put("تندوف", "27.677069,-8.128375000000002");
        mapDZ.put("بني ونيف", "32.0519249,-1.2485987");

        // Keys are the labels picked from the Oman list; the pick is stored in government, and
        // getLatLong uses that name as the key.
        mapOM = new HashMap<>();
        mapOM.put("مسقط", "23.5880307,58.3828717");
        mapOM.put("ابراء", "22.7244454,58.5258173");
        mapOM.put("ادم", "22.386514,57.5249708");
        mapOM.put("ازكي", "22.9329006,57.7686461");
        mapOM.put("الأشخرة", "21.851454,59.5671176");
        mapOM.put("البريمي", "24.2815207,55.8245558");
        mapOM.put("الجازر", "21.4735329,55.975413");
        mapOM.put("الجمة", "31.9543786,35.9105776");
        mapOM.put("الحشمان", "21.4735329,55.975413");
        mapOM.put("الحلانيات", "17.5,56");
        mapOM.put("الحمرة", "23.1025508,57.28750969999999");
        mapOM.put("الخابورة", "23.9628375,57.095682");
        mapOM.put("الخضرفي", "16.6961376,53.1598344");
        mapOM.put("الخوير", "23.5844464,58.42990389999999");
        mapOM.put("الدقم", "19.6394818,57.67791059999999");
        mapOM.put("الرستاق", "23.4425277,57.43444509999999");
        mapOM.put("العوابي", "23.3078432,57.536292");
        mapOM.put("القابل الشرقية", "22.6036569,58.1807494");
        mapOM.put("القابل الظاهرة", "23.2161674,56.4907444");
        mapOM.put("الكامل و الوافي", "22.2096469,59.2132871");
        mapOM.put("المضيبي", "22.5731722,58.12666139999999");
        mapOM.put("المعمورة", "22.6211111,57.3125501");
        mapOM.put("الهويسة", "21.4735329,55.975413");
        mapOM.put("الواسط", "23.5204728,57.85094179999999");
        mapOM.put("الواصل", "22.5031581,58.7459477");
        mapOM.put("بخا", "26.1407713,56.1532893");
        mapOM.put("بدبد", "23.4069561,58.12523830000001");
        mapOM.put("بدية", "22.4428429,58.80032920000001");
        mapOM.put("بركاء", "23.6837432,57.9048938");
        mapOM.put("بهلاء", "22.9510175,57.2931571");
        mapOM.put("ثمريت", "17.6513361,54.0303343");
        mapOM.put("جدة الحراسيس", "19.7835586,55.8501474");
        mapOM.put("جعلان بوحسن", "22.0890702,59.2765008");
        mapOM.put("جعلان بوعلي", "22.0177073,59.3454978");
        mapOM.put("حبروت", "21.4735329,55.975413");
        mapOM.put("حج", "21.4735329,55.975413");
        mapOM.put("خزان", "31.8873764,36.032691");
        mapOM.put("دبا البيعة", "25.6488015,56.25606939999999");
        mapOM.put("راس الحد", "22.5251975,59.79200470000001");
        mapOM.put("راس مدركة", "18.9802038,57.78850480000001");
        mapOM.put("رخيوت", "16.7493304,53.4222417");
        mapOM.put("رمال الوهيبة", "21.4377736,58.55438209999999");
        mapOM.put("ريسوت", "16.9697987,53.9813542");
        mapOM.put("سدح", "17.0559323,55.0672551");
        mapOM.put("سمائل", "23.2968896,57.97308199999999");
        mapOM.put("سمد الشان", "22.8075921,58.1551255");
        mapOM.put("سناو", "22.5081615,58.0242513");
        mapOM.put("سويق", "23.8262343,57.42878990000001");
        mapOM.put("سيح الرول", "22.9735375,57.0565855");
        mapOM.put("سيق", "23.0723356,57.6609064");
        mapOM.put("شليم", "18.106251,55.648781");
        mapOM.put("شناص", "24.7242467,56.4607919");
        mapOM.put("صحار", "24.3500672,56.71332580000001");
        mapOM.put("صحم", "24.1539162,56.86484729999999");
        mapOM.put("صراب", "21.4735329,55.975413");
        mapOM.put("صرفيت", "16.6814055,53.1171276");
        mapOM.put("صلالة", "17.0193843,54.11075049999999");
        mapOM.put("صور", "22.5652759,59.5066376");
        mapOM.put("ضنك", "23.5451853,56.2594033");
        mapOM.put("طاقة", "17.0552467,54.379516");
        mapOM.put("ظلكوت", "16.7050947,53.2444882");
        mapOM.put("عبري", "23.2359238,56.49439839999999");
        mapOM.put("فهود", "21.4735329,55.975413");
        mapOM.put("قرن العلم", "21.3033004,57.1069559");
        mapOM.put("قريات", "23.2651575,58.9034363");
        mapOM.put("كنهات", "21.4735329,55.975413");
        mapOM.put("لوى", "24.5068401,56.5952891");
        mapOM.put("محضة", "24.4054184,55.963705");
        mapOM.put("محوت", "21.4735329,55.975413");
        mapOM.put("مدحا", "25.2861233,56.3345225");
        mapOM.put("مرباط", "16.9930697,54.7027669");
        mapOM.put("مرمور", "21.4735329,55.975413");
        mapOM.put("مرمول", "18.1382898,55.2480193");
        mapOM.put("مسندم", "26.1986144,56.2460949");
        mapOM.put("مصنعة", "23.7474253,57.632572");
        mapOM.put("مصيرة", "20.3173398,58.6915912");
        mapOM.put("مقشن", "19.5644127,54.8909136");
        mapOM.put("منح", "22.7926568,57.5929166");
        mapOM.put("نخل", "23.3942423,57.8197188");
        mapOM.put("نزوى", "22.9171031,57.536292");
        mapOM.put("نمر", "21.4735329,55.975413");
        mapOM.put("هرويل", "21.4735329,55.975413");
        mapOM.put("هيماء", "19.9535218,56.2873482");
        mapOM.put("وادي بني خالد", "22.34394414267829,59.3287036369972");
        mapOM.put("وادي حيبي", "24.1496806,56.6050832");
        mapOM.put("ينقل", "23.5989926,56.5448304");

        // Saudi city labels keyed the same way as the Oman map, read by getLatLong through the
        // government field.
        mapSA = new HashMap<>();
        mapSA.put("أبقيق", "25.9326464,49.6640184");
        mapSA.put("ابها", "18.2464685,42.5117238");
        mapSA.put("ابو عريش", "16.9692482,42.84429129999999");
        mapSA.put("أحد المسارحة", "16.7111579,42.9537601");
        mapSA.put("أحد رفيدة", "18.1952012,42.8205113");
        mapSA.put("الأحساء", "21.9113305,49.36531489999999");
        mapSA.put("الأسياح", "27.5713528,44.2479015");
        mapSA.put("الأفلاج", "22.2898579,46.7188421");
        mapSA.put("الباحة", "20.012303,41.46858659999999");
        mapSA.put("البدايع", "25.9811805,43.7334089");
        mapSA.put("البكيرية", "26.1616245,43.6567219");
        mapSA.put("الجبيل", "26.9597709,49.5687416");
        mapSA.put("الجموم", "21.6129236,39.7004654");
        mapSA.put("الحرث", "16.8137462,43.1553389");
        mapSA.put("الحريق", "23.6245445,46.5114487");
        mapSA.put("الحناكية", "24.9073032,40.5330604");
        mapSA.put("الخبر", "26.2171906,50.1971381");
        mapSA.put("الخرج", "24.1576043,47.3247876");
        mapSA.put("الخرخير", "18.8606606,51.1291506");
        mapSA.put("الخرمة", "21.9246171,42.02868850000001");
        mapSA.put("الخغجي", "28.4256618,48.4887224");
        mapSA.put("الدائر", "17.3392252,43.1311069");
        mapSA.put("الدرعية", "24.7479649,46.5363683");
        mapSA.put("الدمام", "26.4206828,50.0887943");
        mapSA.put("الدوادمي", "24.5167005,44.4181786");
        mapSA.put("الرس", "25.8517475,43.5222313");
        mapSA.put("الرياض", "24.7135517,46.6752957");
        mapSA.put("الريث", "17.6169984,42.8296643");
        mapSA.put("الزلفي", "26.3098543,44.831834");
        mapSA.put("السليل", "20.4668679,45.5629394");
        mapSA.put("الشماسية", "26.3189107,44.2573774");
        mapSA.put("الشنان", "27.1781377,42.442989");
        mapSA.put("الطائف", "21.2840782,40.42481919999999");
        mapSA.put("العارضة", "17.0378768,43.0486309");
        mapSA.put("العقيق", "20.2795444,41.6510644");
        mapSA.put("العلا", "26.6031391,37.929482");
        mapSA.put("العيدابي", "17.2376555,42.9392651");
        mapSA.put("الغاط", "26.0302278,44.9470743");
        mapSA.put("الغزالة", "26.7519771,41.3611121");
        mapSA.put("القرى", "24.6278962,46.7152755");
        mapSA.put("القريات", "31.3296352,37.3613533");
        mapSA.put("القطيف", "26.5764917,49.998236");
        mapSA.put("القنفذة", "19.1281398,41.0787392");
        mapSA.put("القويعية", "24.067056,45.2806177");
        mapSA.put("القياس", "24.8208459,46.7152166");
        mapSA.put("الكامل", "22.2697139,39.7858575");
        mapSA.put("الليث", "20.1405331,40.2782239");
        mapSA.put("المجاردة", "19.1284443,41.9246083");
        mapSA.put("المجمعة", "25.8758866,45.3730695");
        mapSA.put("المخواة", "19.7560396,41.4362457");
        mapSA.put("المدينة المنورة", "24.4672132,39.6024496");
        mapSA.put("المذنب", "25.8568978,44.22421060000001");
        mapSA.put("المزاحمية", "24.4713948,46.2732342");
        mapSA.put("المندق", "20.1082678,41.285877");
        mapSA.put("المهد", "23.484115,41.12000279999999");
        mapSA.put("النبهانية", "25.8509321,43.0788897");
        mapSA.put("النعيرية", "27.4703685,48.48551670000001");
        mapSA.put("النماص", "19.1134285,42.1671483");
        mapSA.put("الوجه", "26.2366058,36.4688958");
        mapSA.put("أملج", "25.0500064,37.2651084");
        mapSA.put("بالجرشي", "19.8648875,41.5812154");
        mapSA.put("بدر", "23.7730463,38.79629240000001");
        mapSA.put("بدرالجنوب", "17.7276364,43.7142484");
        mapSA.put("بريده", "26.3592309,43.98181200000001");
        mapSA.put("بقعاء", "27.8869389,42.4135036");
        mapSA.put("بلقرن", "19.7266424,41.9989718");
        mapSA.put("بيش", "17.374003,42.5362501");
        mapSA.put("بيشه", "19.9763524,42.5901672");
        mapSA.put("تبوك", "28.3835079,36.5661908");
        mapSA.put("تثليث", "19.5342205,43.5029884");
        mapSA.put("تربة", "21.2075957,41.62114");
        mapSA.put("تيماء", "27.6121695,38.5165234");
        mapSA.put("ثادق", "25.2794256,45.870706");
        mapSA.put("ثار", "17.9809401,44.1055372");
        mapSA.put("جازان", "16.8893586,42.57056740000001");
        mapSA.put("جدة", "21.5291545,39.1610863");
        mapSA.put("حائل", "27.5114102,41.7208243");
        mapSA.put("حبونا", "17.8411031,44.0246759");
        mapSA.put("حريملاء", "25.1157976,46.10402999999999");
        mapSA.put("حفرالباطن", "28.3784149,45.9627113");
        mapSA.put("حقل", "29.2863869,34.9451498");
        mapSA.put("حوطة بني تميم", "23.525188,46.8446611");
        mapSA.put("خباش", "17.557546,44.7475208");
        mapSA.put("خليص", "22.150369,39.3413753");
        mapSA.put("خميس مشيط", "18.3014944,42.7300316");
        mapSA.put("خيبر", "25.6857666,39.29208");
        mapSA.put("دومةالجندل", "29.4582468,39.6518165");
        mapSA.put("رابغ", "22.7993261,39.0331634");
        mapSA.put("رأس تنوره", "26.773008,49.998236");
        mapSA.put("رجال المع", "18.1521824,42.1572702");
        mapSA.put("رفحاء", "29.62728449999999,43.5192704");
        mapSA.put("رماح", "25.5637065,47.1605839");
        mapSA.put("رنية", "21.2627383,42.8540403");
        mapSA.put("رياض الخبراء", "26.0533267,43.5414667");
        mapSA.put("سراة عبيدة", "18.0993174,43.1165621");
        mapSA.put("سكاكا", "29.87800309999999,40.1043057");
        mapSA.put("شروره", "17.4850321,47.11672369999999");
        mapSA.put("شقراء", "25.2476471,45.2524792");
        mapSA.put("صامطة", "16.601837,42.9353694");
        mapSA.put("صبياء", "17.2695337,42.6293446");
        mapSA.put("ضباء", "27.3457474,35.7243073");
        mapSA.put("ضرما", "24.6124375,46.1517858");
        mapSA.put("ضمد", "17.1090117,42.7759964");
        mapSA.put("طريف", "31.6660775,38.6634693");
        mapSA.put("ظهران الجنوب", "17.6652253,43.5174213");
        mapSA.put("عرعر", "30.9599447,41.0595636");
        mapSA.put("عفيف", "23.9052203,42.9124955");
        mapSA.put("عنيزه", "26.090731,43.9875457");
        mapSA.put("عيون الجواء", "26.5170934,43.6183335");
        mapSA.put("فرسان", "23.885942,45.079162");
        mapSA.put("قريةالعليا", "27.2607798,47.2923893");
        mapSA.put("قلوة", "19.9451086,41.2457101");
        mapSA.put("محايل", "18.5473952,42.0534398");
        mapSA.put("مكة المكرمة", "21.4240968,39.81733639999999");
        mapSA.put("نجران", "17.5656036,44.2289441");
        mapSA.put("وادي الدواسر", "20.4492858,44.85011540000001");
        mapSA.put("يدمة", "18.5315621,44.2289441");
        mapSA.put("ينبع", "24.0895265,38.0618346");

        // Egyptian city labels, some containing tatweel characters; lookups use the exact label
        // picked, so these keys must match the list entries as written.
        mapEG = new HashMap<>();
        mapEG.put("القـاهـرة", "30.0444196,31.2357116");
        mapEG.put("الأسكندرية", "31.2000924,29.9187387");
        mapEG.put("طنطــا", "30.78650859999999,31.0003757");
        mapEG.put("المنصورة", "31.0409483,31.3784704");
        mapEG.put("الزقـازيق", "30.5765383,31.5040656");
        mapEG.put("أسيــوط", "27.1783117,31.1859257");
        mapEG.put("سـوهاج", "26.5590737,31.6956705");
        mapEG.put("بنى سويف", "29.0661274,31.0993845");
        mapEG.put("المنـيـا", "28.0870967,30.7618397");
        mapEG.put("قـــنا", "26.155061,32.7160121");
        mapEG.put("أســوان", "24.088938,32.8998293");
        mapEG.put("مطـروح", "31.3543445,27.2373159");
        mapEG.put("الغردقـة", "27.2578957,33.8116067");
        mapEG.put("الخارجـة", "25.4390388,30.5586043");
        mapEG.put("الإسماعيلية", "30.5964923,32.2714587");
        mapEG.put("دميـاط", "31.4175388,31.81444339999999");
        mapEG.put("السـلوم", "31.5573922,25.1579653");
        mapEG.put("نويـبع", "28.9734441,34.65343319999999");
        mapEG.put("حلايــب", "22.22043,36.641239");
        mapEG.put("شرم الشيخ", "27.9654198,34.3617769");
        mapEG.put("الفـيــوم", "29.3084021,30.8428497");
        mapEG.put("6أكتـوبر", "29.9611066,30.9295985");
        mapEG.put("كفر الشيخ", "31.11065929999999,30.9387799");
        mapEG.put("الحامول", "31.3113344,31.1462582");
        mapEG.put("بلطيم", "31.5555377,31.0943749");
        mapEG.put("طابا", "29.4924783,34.8968986");
        mapEG.put("راس سدر", "29.5933437,32.7178018");
        mapEG.put("الطور", "28.2410098,33.6229813");
        mapEG.put("دهب", "28.5091355,34.5136344");
        mapEG.put("ابوزنيمة", "29.04741199999999,33.1063277");
        mapEG.put("راس غارب", "28.3627136,33.079519");
        mapEG.put("القصير", "26.1013525,34.2803109");
        mapEG.put("برنيس", "23.9439186,35.4913655");
        mapEG.put("سفاجة", "26.7500171,33.9359756");
        mapEG.put("مرسى علم", "25.0676256,34.8789697");
        mapEG.put("شلاتين", "23.1088196,35.5626365");
        mapEG.put("سيدى برانى", "31.6104121,25.9249155");
        mapEG.put("الضبعة", "31.027462,28.4429369");
        mapEG.put("العلمين", "30.82247,28.954309");
        mapEG.put("واحة سيوة", "29.2031708,25.5195451");
        mapEG.put("موط (الداخلة )", "25.5324726,28.94995339999999");
        mapEG.put("الفرافرة", "27.0567362,27.9702964");
        mapEG.put("البويطى", "28.3496939,28.86313029999999");
        mapEG.put("باريس", "24.6748466,30.6009782");
        mapEG.put("المحلة الكبرى", "30.9696706,31.168083");
        mapEG.put("الحمام", "30.8421333,29.3940979");
        mapEG.put("نجع حمادى", "26.0451551,32.2427609");
        mapEG.put("بورسعيـد", "31.2652893,32.3018661");
        mapEG.put("السـويس", "29.9668343,32.5498069");
        mapEG.put("العريـش", "31.132093,33.8032762");
        mapEG.put("دمنـهـور", "31.0424566,30.4727503");
        mapEG.put("ادفو", "24.9791623,32.875801");
        mapEG.put("اسنا", "25.2940819,32.5476845");
        mapEG.put("الأقصر", "25.6872431,32.6396357");
        mapEG.put("القاهرة الجديدة", "30.0362899,31.4758292");
        mapEG.put("توشكى", "23.4325123,30.5969758");
        mapEG.put("الدلنجات", "30.8272034,30.5349336");
        mapEG.put("كاترين", "28.5608921,33.947995");
        mapEG.put("السادات", "30.3593519,30.5327214");
        mapEG.put("مدينة 15 مايو", "29.8579396,31.3884671");
        mapEG.put("الصالحية الجديدة", "30.6547238,31.8733386");
        mapEG.put("العاشر من رمضان", "30.3032114,31.7403058");
        mapEG.put("العاصمة الادارية الجديدة", "30.0185865,31.7320231");
        mapEG.put("العبور", "30.1938086,31.4601614");
        mapEG.put("الفشن الجديدة", "28.8234494,30.8988147");
        mapEG.put("المنصورة الجديدة", "31.0409483,31.3784704");
        mapEG.put("النوبارية الجديدة", "26.820553,30.802498");
        mapEG.put("بدر", "30.1391666,31.7317485");
        mapEG.put("بنى مزار الجديدة", "28.4871564,30.8468549");
        mapEG.put("بورسعيد الجديدة سلام", "31.2646818,32.2960768");
        mapEG.put("بئر العبد الجديدة", "31.017683,33.0113016");
        mapEG.put("توشكى الجديدة", "22.8127831,31.4742861");
        mapEG.put("حدائق العاصمة", "30.1383284,31.8110185");
        mapEG.put("رشيد الجديدة", "31.3765041,30.3342502");
        mapEG.put("رفح الجديدة", "31.2169943,34.1889571");
        mapEG.put("سفنكس الجديدة", "30.1436311,30.7538508");
        mapEG.put("شرق العوينات", "26.820553,30.802498");
        mapEG.put("غرب النوبارية", "30.6988612,30.112735");
        mapEG.put("منوف", "30.4641487,30.9358018");
        mapEG.put("ديرب نجم", "30.7532224,31.442761");
        mapEG.put("ابو تشت", "26.1118411,32.0610174");
        mapEG.put("سمالوط", "28.3139524,30.7101312");

        // The three select buttons form the hierarchy country, governorate or city, then
        // delegation; Submit and Cancel stay hidden until a choice is complete.
        btnSelectCountry = findViewById(R.id.btnSelectCountry);
        btnSelectGouvernorate = findViewById(R.id.btnSelectGouvernorat);
        btnSelectDelegation = findViewById(R.id.btnSelectDelegation);

        txtocation = findViewById(R.id.location);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnCancel = findViewById(R.id.btnCancel);

        // On a first install the country button is disabled, so only the lower levels can be
        // changed from here.
        if (splash_screen.firstimeIntsall) {
            btnSelectCountry.setEnabled(false);
            btnSelectCountry.setClickable(false);
        }
        versionInfo = findViewById(R.id.versionInfo);
        // The version label is built from a format string resource with a fixed version string as
        // its argument.
        String checkVersion = getString(R.string.salaty_tn_Ver_full, "3.3.22");
        versionInfo.setText(checkVersion);
        // Positions saved for the governorate level are indices into these arrays, and the
        // switches in onCreate and onPositiveButtonClicked map index n of the Tunisian or Algerian
        // array to a fixed sub-array; reordering a resource array shifts which sub-list a stored
        // position opens.
        String[] listeCountry = getResources().getStringArray(R.array.الدول);
        String[] listeTunisia = getResources().getStringArray(R.array.ولايات_تونس);
        String[] listeAlgeria = getResources().getStringArray(R.array.مدن_الجزائر);
        String[] listeEgypte = getResources().getStringArray(R.array.مصر);
        String[] listeOman = getResources().getStringArray(R.array.سلطنة_عمان);
        String[] listeSaudi = getResources().getStringArray(R.array.المملكه_العربيه_السعوديه);

        // Swaps in the active background while a button holds focus and the plain one when it
        // loses focus, so the focused button stands out; the same listener pattern follows for the
        // other four buttons.
        btnSelectCountry.setOnFocusChangeListener((v, isFocused) -> {
            if (isFocused) {
                btnSelectCountry.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg_active, null));
            } else {
                btnSelectCountry.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg, null));
            }
        });

        // The governorate button gets the same focus highlight; onPositiveButtonClicked also
        // resets its background explicitly after a pick.
        btnSelectGouvernorate.setOnFocusChangeListener((v, isFocused) -> {
            if (isFocused) {
                btnSelectGouvernorate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg_active, null));
            } else {
                btnSelectGouvernorate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg, null));
            }
        });

        // Same focus highlight for the delegation button, which is also reset to the plain
        // background after a delegation pick.
        btnSelectDelegation.setOnFocusChangeListener((v, isFocused) -> {
            if (isFocused) {
                btnSelectDelegation.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg_active, null));
            } else {
                btnSelectDelegation.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg, null));
            }
        });

        // Submit uses the same highlight; getLatLong resets the background of the view it receives
        // before leaving.
        btnSubmit.setOnFocusChangeListener((v, isFocused) -> {
            if (isFocused) {
                btnSubmit.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg_active, null));
            } else {
                btnSubmit.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg, null));
            }
        });

        // Cancel follows the same focus pattern as the other buttons.
        btnCancel.setOnFocusChangeListener((v, isFocused) -> {
            if (isFocused) {
                btnCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg_active, null));
            } else {
                btnCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg, null));
            }
        });

        // Restores the country name saved by getLatLong; with nothing saved the name is the
        // literal "country", which the code below treats as "no country yet".
        final String MY_PREFS_country = "country";
        SharedPreferences prefs_country = getSharedPreferences(MY_PREFS_country, MODE_PRIVATE);
        country = prefs_country.getString("country", "country");
        // The stored name, even the "country" placeholder, is shown first; the placeholder is
        // replaced by a prompt further down.
        btnSelectCountry.setText(country);
        // The flag goes in the right-hand compound drawable slot; a name that matches none of the
        // six country strings clears all drawables.
        if (Objects.equals(country, getString(R.string.tunisia))) {
            btnSelectCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_tunisia, 0);
        } else if (Objects.equals(country, getString(R.string.algerie))) {
            btnSelectCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_algeria, 0);
        } else if (Objects.equals(country, getString(R.string.oman))) {
            btnSelectCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_oman, 0);
        } else if (Objects.equals(country, getString(R.string.qatar))) {
            btnSelectCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_qatar, 0);
        } else if (Objects.equals(country, getString(R.string.saudi))) {
            btnSelectCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_saudi, 0);
        } else if (Objects.equals(country, getString(R.string.egypte))) {
            btnSelectCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_egypte, 0);
        } else {
            btnSelectCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The padding is in pixels and applies to whichever flag drawable was set above.
        btnSelectCountry.setCompoundDrawablePadding(8);
        Log.d("setting", "stored country " + country);

        // Restores the governorate or city name; "government" as a value means nothing was saved.
        final String MY_PREFS_government = "government";
        SharedPreferences government_ = getSharedPreferences(MY_PREFS_government, MODE_PRIVATE);
        government = government_.getString("government", "government");
        Log.d("setting", "stored government  " + government);

        // Restores the delegation name; for countries without a delegation level getLatLong saves
        // the city name under this key, so it holds the finest level picked.
        final String MY_PREFS_delegation = "delegation";
        SharedPreferences delegation_ = getSharedPreferences(MY_PREFS_delegation, MODE_PRIVATE);
        delegation = delegation_.getString("delegation", "delegation");
        Log.d("setting", "stored delegation  " + delegation);

        // The country position is read and logged here but not used for any decision in onCreate.
        final String MY_PREFS_position_country = "positionCountry";
        SharedPreferences prefs_position_country = getSharedPreferences(MY_PREFS_position_country, MODE_PRIVATE);
        positionCountry = prefs_position_country.getString("positionCountry", "positionCountry");
        Log.d("setting", "stored positionCountry  " + positionCountry);

        // Restored governorate position, used below to choose which delegation sub-array to load.
        final String MY_PREFS_position_government = "positionGovernment";
        SharedPreferences prefs_position_government = getSharedPreferences(MY_PREFS_position_government, MODE_PRIVATE);
        positionGovernment = prefs_position_government.getString("positionGovernment", "positionGovernment");
        Log.d("setting", "stored positionGovernment  " + positionGovernment);

        // Reads the "positionDelegation" entry from the "positiondelegation" file, the same pair
        // onPositiveButtonClicked writes.
        final String MY_PREFS_position_delegation = "positiondelegation";
        SharedPreferences position_delegation = getSharedPreferences(MY_PREFS_position_delegation, MODE_PRIVATE);
        positionDelegation = position_delegation.getString("positionDelegation", "positionDelegation");
        Log.d("setting", "stored positionDelegation  " + positionDelegation);
        // An empty stored position is rebuilt from the governorate name: indexOf gives its place
        // in the Tunisian list, for example "3" if the name is the fourth entry, or "-1" if it is
        // absent, which then matches no case in the switch below.
        if (positionGovernment.isEmpty() && Objects.equals(country, getString(R.string.tunisia))) {
            Log.d("setting", "position Government indexOf " + Arrays.asList(listeTunisia).indexOf(government));
            positionGovernment = String.valueOf(Arrays.asList(listeTunisia).indexOf(government));
        }

        Log.d("setting", "firstimeSetting is " + firstimeSetting);
        // Font choice comes from the app's default preferences, separate from the one-key files
        // above.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(setting.this);
        // Fonts are only overridden once both a governorate and a delegation name have been saved;
        // on a fresh setup the layout fonts stay.
        if (!("government".equals(government) || "delegation".equals(delegation))) {
            // "1" is the default font code; fontChoice is true only for "1", and in that case
            // overrideFonts is not called.
            MainActivity.fontPref = sharedPref.getString("list_preference_font_key", "1");
            MainActivity.fontChoice = (MainActivity.fontPref.equals("1"));

            if (!MainActivity.fontChoice) {
                overrideFonts(MainActivity.fontPref);
            }
            Log.d("setting", "fontPref = " + MainActivity.fontPref);
        }
        // With no saved country, focus starts on the country button so the first key press opens
        // the country list.
        if ("country".equals(country)) {
            btnSelectCountry.requestFocus();
        }

        // Submit and Cancel appear at start when a country is stored and the delegation is not the
        // string "government", or when the stored country is Qatar, which has no lower levels to
        // pick.
        if (!("country".equals(country) || "government".equals(delegation)) || Objects.equals(country, getString(R.string.qatar))) {
            btnCancel.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            btnCancel.requestFocus();
        }

        // Cancel closes the screen without writing names or coordinates; positions already written
        // by earlier picks in this visit stay saved.
        btnCancel.setOnClickListener(view -> setting.this.finish());

        // Replaces the "country" placeholder text set above with the localized prompt.
        if ("country".equals(country)) {
            btnSelectCountry.setText(getString(R.string.CountrySelect));
        }

        // Restores a Tunisian selection: shows the governorate button with the stored name and
        // loads the delegation list for that governorate so the delegation button can reopen it.
        if (!"government".equals(government) && Objects.equals(country, getString(R.string.tunisia))) {
            btnSelectGouvernorate.setVisibility(View.VISIBLE);
            btnSelectGouvernorate.setText(getString(R.string.select_gouvernorate, government));
            // Maps the stored position string to a sub-array, for example "7" loads the eighth
            // governorate's delegations; values outside "0" to "23", such as "-1" or the
            // placeholder, leave listGovTunisia as it was.
            switch (positionGovernment) {
                case "0":
                    listGovTunisia = getResources().getStringArray(R.array.اريانة);
                    break;
                case "1":
                    listGovTunisia = getResources().getStringArray(R.array.القصرين);
                    break;
                case "2":
                    listGovTunisia = getResources().getStringArray(R.array.القيروان);
                    break;
                case "3":
                    listGovTunisia = getResources().getStringArray(R.array.الكاف);
                    break;
                case "4":
                    listGovTunisia = getResources().getStringArray(R.array.المنستير);
                    break;
                case "5":
                    listGovTunisia = getResources().getStringArray(R.array.المهدية);
                    break;
                case "6":
                    listGovTunisia = getResources().getStringArray(R.array.باجة);
                    break;
                case "7":
                    listGovTunisia = getResources().getStringArray(R.array.بنعروس);
                    break;
                case "8":
                    listGovTunisia = getResources().getStringArray(R.array.بنزرت);
                    break;
                case "9":
                    listGovTunisia = getResources().getStringArray(R.array.تطاوين);
                    break;
                case "10":
                    listGovTunisia = getResources().getStringArray(R.array.توزر);
                    break;
                case "11":
                    listGovTunisia = getResources().getStringArray(R.array.تونس);
                    break;
                case "12":
                    listGovTunisia = getResources().getStringArray(R.array.جندوبة);
                    break;
                case "13":
                    listGovTunisia = getResources().getStringArray(R.array.زغوان);
                    break;
                case "14":
                    listGovTunisia = getResources().getStringArray(R.array.سليانة);
                    break;
                case "15":
                    listGovTunisia = getResources().getStringArray(R.array.سوسة);
                    break;
                case "16":
                    listGovTunisia = getResources().getStringArray(R.array.سيديبوزيد);
                    break;
                case "17":
                    listGovTunisia = getResources().getStringArray(R.array.صفاقس);
                    break;
                case "18":
                    listGovTunisia = getResources().getStringArray(R.array.قابس);
                    break;
                case "19":
                    listGovTunisia = getResources().getStringArray(R.array.قبلي);
                    break;
                case "20":
                    listGovTunisia = getResources().getStringArray(R.array.قفصة);
                    break;
                case "21":
                    listGovTunisia = getResources().getStringArray(R.array.مدنين);
                    break;
                case "22":
                    listGovTunisia = getResources().getStringArray(R.array.منوبة);
                    break;
                case "23":
                    listGovTunisia = getResources().getStringArray(R.array.نابل);
                    break;
            }
            // An empty stored delegation position is rebuilt from the delegation name's index in
            // the list just loaded, giving "-1" when the name is not in it.
            if (positionDelegation.isEmpty() && Objects.equals(country, getString(R.string.tunisia))) {
                Log.d("setting", "position Delegation indexOf " + Arrays.asList(listGovTunisia).indexOf(delegation));
                positionDelegation = String.valueOf(Arrays.asList(listGovTunisia).indexOf(delegation));
            }
        }
        // Algerian restore follows the same steps, with only positions "0" to "2" mapped to
        // sub-arrays.
        if (!"government".equals(government) && Objects.equals(country, getString(R.string.algerie))) {
            btnSelectGouvernorate.setVisibility(View.VISIBLE);
            btnSelectGouvernorate.setText(getString(R.string.select_cities, government));
            switch (positionGovernment) {
                case "0":
                    listGovAlgeria = getResources().getStringArray(R.array.الجزائر);
                    break;
                case "1":
                    listGovAlgeria = getResources().getStringArray(R.array.الجلفة);
                    break;
                case "2":
                    listGovAlgeria = getResources().getStringArray(R.array.أدرار);
                    break;
            }
            // Rebuilds an empty delegation position from the Algerian sub-list in the same way as
            // for Tunisia.
            if (positionDelegation.isEmpty() && Objects.equals(country, getString(R.string.algerie))) {
                Log.d("setting", "position Delegation indexOf " + Arrays.asList(listGovAlgeria).indexOf(delegation));
                positionDelegation = String.valueOf(Arrays.asList(listGovAlgeria).indexOf(delegation));
            }
        }
        // Oman has no delegation level, so only the city button is restored and an empty position
        // is rebuilt from the Oman list.
        if (!"government".equals(government) && Objects.equals(country, getString(R.string.oman))) {
            btnSelectGouvernorate.setVisibility(View.VISIBLE);
            btnSelectGouvernorate.setText(getString(R.string.select_city, government));
            if (positionGovernment.isEmpty() && Objects.equals(country, getString(R.string.oman))) {
                Log.d("setting", "position Delegation indexOf " + Arrays.asList(listeOman).indexOf(government));
                positionGovernment = String.valueOf(Arrays.asList(listeOman).indexOf(government));
            }
        }
        // Egypt is restored like Oman, with an empty position rebuilt from the Egypt list.
        if (!"government".equals(government) && Objects.equals(country, getString(R.string.egypte))) {
            btnSelectGouvernorate.setVisibility(View.VISIBLE);
            btnSelectGouvernorate.setText(getString(R.string.select_cities, government));
            if (positionGovernment.isEmpty() && Objects.equals(country, getString(R.string.egypte))) {
                Log.d("setting", "position Delegation indexOf " + Arrays.asList(listeEgypte).indexOf(government));
                positionGovernment = String.valueOf(Arrays.asList(listeEgypte).indexOf(government));
            }
        }

        // Saudi Arabia is restored like Oman, with an empty position rebuilt from the Saudi list.
        if (!"government".equals(government) && Objects.equals(country, getString(R.string.saudi))) {
            btnSelectGouvernorate.setVisibility(View.VISIBLE);
            btnSelectGouvernorate.setText(getString(R.string.select_cities, government));
            if (positionGovernment.isEmpty() && Objects.equals(country, getString(R.string.saudi))) {
                Log.d("setting", "position Delegation indexOf " + Arrays.asList(listeSaudi).indexOf(government));
                positionGovernment = String.valueOf(Arrays.asList(listeSaudi).indexOf(government));
            }
        }

        // The delegation button is restored when a delegation was saved and the country is not one
        // of Oman, Saudi Arabia, Qatar or Egypt, which stop above the delegation level.
        if (!("delegation".equals(delegation) || Objects.equals(country, getString(R.string.oman)) || Objects.equals(country, getString(R.string.saudi)) || Objects.equals(country, getString(R.string.qatar)) || Objects.equals(country, getString(R.string.egypte)))) {
            btnSelectDelegation.setVisibility(View.VISIBLE);
            // Tunisia and Algeria label the same button with different format strings; for any
            // other country the button is shown without new text.
            if (Objects.equals(country, getString(R.string.tunisia))) {
                btnSelectDelegation.setText(getString(R.string.select_delegation, delegation));
            } else if (Objects.equals(country, getString(R.string.algerie))) {
                btnSelectDelegation.setText(getString(R.string.select_gouvernorate, delegation));
            }
        }

        // Hiding every lower button before the dialog opens is what makes the next positive result
        // count as a country pick, because onPositiveButtonClicked tests btnSelectGouvernorate for
        // INVISIBLE first.
        btnSelectCountry.setOnClickListener(view -> {
            btnSelectGouvernorate.setVisibility(View.INVISIBLE);
            btnSelectDelegation.setVisibility(View.INVISIBLE);
            btnSubmit.setVisibility(View.INVISIBLE);
            btnCancel.setVisibility(View.INVISIBLE);
            // The result of this dialog comes back through onPositiveButtonClicked or
            // onNegativeButtonClicked with the same array and the chosen index.
            DialogFragment newFragment = SingleChoiceDialogFragment.newInstance("قائمة الدول", listeCountry);
            newFragment.setCancelable(true);
            newFragment.show(getFragmentManager(), "Single Choice Dialog");
        });

        // Leaves the governorate button visible but hides the delegation button, so the next
        // positive result is treated as a governorate or city pick.
        btnSelectGouvernorate.setOnClickListener(view -> {
            btnSelectDelegation.setVisibility(View.INVISIBLE);
            btnSubmit.setVisibility(View.INVISIBLE);
            btnCancel.setVisibility(View.INVISIBLE);
            // Chooses the list by the current country field; for Qatar or an unset country no
            // dialog opens and the hidden buttons stay hidden.
            if (Objects.equals(country, getString(R.string.tunisia))) {
                DialogFragment newFragment = SingleChoiceDialogFragment.newInstance("قائمة الولايات", listeTunisia);
                newFragment.setCancelable(true);
                newFragment.show(getFragmentManager(), "Single Choice Dialog");
            } else if (Objects.equals(country, getString(R.string.algerie))) {
                DialogFragment newFragment = SingleChoiceDialogFragment.newInstance("قائمة المدن", listeAlgeria);
                newFragment.setCancelable(true);
                newFragment.show(getFragmentManager(), "Single Choice Dialog");
            } else if (Objects.equals(country, getString(R.string.oman))) {
                DialogFragment newFragment = SingleChoiceDialogFragment.newInstance("قائمة المناطق", listeOman);
                newFragment.setCancelable(true);
                newFragment.show(getFragmentManager(), "Single Choice Dialog");
            } else if (Objects.equals(country, getString(R.string.saudi))) {
                DialogFragment newFragment = SingleChoiceDialogFragment.newInstance("قائمة المدن", listeSaudi);
                newFragment.setCancelable(true);
                newFragment.show(getFragmentManager(), "Single Choice Dialog");
            } else if (Objects.equals(country, getString(R.string.egypte))) {
                DialogFragment newFragment = SingleChoiceDialogFragment.newInstance("قائمة المدن", listeEgypte);
                newFragment.setCancelable(true);
                newFragment.show(getFragmentManager(), "Single Choice Dialog");
            }
        });

        // This listener shows the lists restored in onCreate; onPositiveButtonClicked replaces it
        // after a new governorate pick so that it shows the freshly loaded sub-list instead.
        btnSelectDelegation.setOnClickListener(view -> {
            if (Objects.equals(country, getString(R.string.tunisia))) {
                // The title puts the governorate name after a fixed literal prefix; government is
                // read when the button is clicked, so it reflects the latest pick.
                DialogFragment newFragment = SingleChoiceDialogFragment.newInstance("معتمديات ولاية " + government, listGovTunisia);
                newFragment.setCancelable(true);
                newFragment.show(getFragmentManager(), "Single Choice Dialog");
            }
            if (Objects.equals(country, getString(R.string.algerie))) {
                DialogFragment newFragment = SingleChoiceDialogFragment.newInstance("ولايات " + government, listGovAlgeria);
                newFragment.setCancelable(true);
                newFragment.show(getFragmentManager(), "Single Choice Dialog");
            }
        });
    }

    /**
     * Handles every positive dialog answer. First it decides the level from button visibility:
     * governorate hidden means a country pick, delegation hidden means a governorate or city pick,
     * otherwise a delegation pick. It updates text, fields and stored positions for that level,
     * then prepares the delegation button's next list.
     */
    @Override
    public void onPositiveButtonClicked(String[] list, int position) {
        if (btnSelectGouvernorate.getVisibility() == View.INVISIBLE) {
            // Country labels may carry a trailing flag symbol; only the bare name is shown and
            // compared, so a label like "Name 🏳" becomes "Name".
            String countryWithoutFlag = getCountryNameWithoutFlag(list[position]);
            btnSelectCountry.setText(countryWithoutFlag);
            // The field is read back from the button so it holds exactly the stripped text that
            // the country comparisons below use.
            country = (String) btnSelectCountry.getText();
            // Qatar has no lower level, so the choice is complete and focus goes straight to
            // Submit.
            if (Objects.equals(country, getString(R.string.qatar))) {
                btnSubmit.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnSubmit.requestFocus();
            }
            // For every other country the next level opens up; the governorate button stays hidden
            // for Qatar.
            if (!Objects.equals(country, getString(R.string.qatar)))
                btnSelectGouvernorate.setVisibility(View.VISIBLE);
            // Each country gets its own prompt on the governorate button; Tunisia asks for a
            // governorate, Oman for a region-style prompt, the others for a city.
            if (Objects.equals(country, getString(R.string.tunisia))) {
                btnSelectGouvernorate.setText(getString(R.string.select_Gouvernorate));
            } else if (Objects.equals(country, getString(R.string.algerie)) || Objects.equals(country, getString(R.string.saudi)) || Objects.equals(country, getString(R.string.egypte))) {
                btnSelectGouvernorate.setText(getString(R.string.select_City));
            } else if (Objects.equals(country, getString(R.string.oman))) {
                btnSelectGouvernorate.setText(getString(R.string.select_citi));
            }
            // Focus moves down a level, and the country button's background is reset directly
            // rather than left to its focus listener.
            btnSelectGouvernorate.requestFocus();
            btnSelectCountry.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg, null));
            // The flag is refreshed for the new choice; unlike onCreate there is no else branch,
            // so an unknown name keeps the previous flag.
            if (Objects.equals(country, getString(R.string.tunisia))) {
                btnSelectCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_tunisia, 0);
            } else if (Objects.equals(country, getString(R.string.algerie))) {
                btnSelectCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_algeria, 0);
            } else if (Objects.equals(country, getString(R.string.oman))) {
                btnSelectCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_oman, 0);
            } else if (Objects.equals(country, getString(R.string.qatar))) {
                btnSelectCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_qatar, 0);
            } else if (Objects.equals(country, getString(R.string.saudi))) {
                btnSelectCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_saudi, 0);
            } else if (Objects.equals(country, getString(R.string.egypte))) {
                btnSelectCountry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flag_egypte, 0);
            }
            // Only the index is saved at this point; the country name itself is written later by
            // getLatLong.
            SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_position_country, MODE_PRIVATE).edit();
            editor.putString("positionCountry", String.valueOf(position));
            editor.apply();
            Log.d("setting", "country == " + country);
            Log.d("setting", "position Country == " + position);
            Log.d("setting", "liste[position] == " + list[position]);
        } else if (btnSelectDelegation.getVisibility() == View.INVISIBLE) {
            btnSelectGouvernorate.setText(list[position]);
            government = (String) btnSelectGouvernorate.getText();
            // Tunisia continues to a delegation list; the delegation button's placeholder here is
            // select_Delegation, which the code after this if-else uses to pick a Tunisian
            // sub-list.
            if (Objects.equals(country, getString(R.string.tunisia))) {
                btnSelectDelegation.setVisibility(View.VISIBLE);
                btnSelectDelegation.setText(getString(R.string.select_Delegation));
                btnSelectDelegation.requestFocus();
                btnSelectGouvernorate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg, null));

                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_position_government, MODE_PRIVATE).edit();
                editor.putString("positionGovernment", String.valueOf(position));
                editor.apply();
            } else if (Objects.equals(country, getString(R.string.algerie))) {
                btnSelectDelegation.setVisibility(View.VISIBLE);
                btnSelectDelegation.setText(getString(R.string.select_Gouvernorate));
                btnSelectDelegation.requestFocus();
                btnSelectGouvernorate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg, null));

                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_position_government, MODE_PRIVATE).edit();
                editor.putString("positionGovernment", String.valueOf(position));
                editor.apply();

            } else if (Objects.equals(country, getString(R.string.oman))) {
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_position_government, MODE_PRIVATE).edit();
                editor.putString("positionGovernment", String.valueOf(position));
                editor.apply();
                btnSubmit.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnSubmit.requestFocus();
                Log.d("setting", "position Delegation == " + position);
                Log.d("setting", "liste[position] == " + list[position]);
                Log.d("setting", "country == " + country);
            } else if (Objects.equals(country, getString(R.string.saudi))) {
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_position_government, MODE_PRIVATE).edit();
                editor.putString("positionGovernment", String.valueOf(position));
                editor.apply();
                btnSubmit.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnSubmit.requestFocus();
                Log.d("setting", "position Delegation == " + position);
                Log.d("setting", "liste[position] == " + list[position]);
                Log.d("setting", "country == " + country);
            } else if (Objects.equals(country, getString(R.string.egypte))) {
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_position_government, MODE_PRIVATE).edit();
                editor.putString("positionGovernment", String.valueOf(position));
                editor.apply();
                btnSubmit.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnSubmit.requestFocus();
                Log.d("setting", "position Delegation == " + position);
                Log.d("setting", "liste[position] == " + list[position]);
                Log.d("setting", "country == " + country);
            }
            Log.d("setting", "position Gouvernorate == " + position);
            Log.d("setting", "liste[position] == " + list[position]);
            Log.d("setting", "country == " + country);
        } else {
            if (Objects.equals(country, getString(R.string.tunisia)) || Objects.equals(country, getString(R.string.algerie))) {
                btnSelectDelegation.setText(list[position]);
                delegation = (String) btnSelectDelegation.getText();
            }
            btnSelectDelegation.requestFocus();
            btnSelectDelegation.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg, null));

            // The delegation position is saved for any country that reaches this stage, and Submit
            // is then offered.
            SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_position_delegation, MODE_PRIVATE).edit();
            editor.putString("positionDelegation", String.valueOf(position));
            editor.apply();
            btnSubmit.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            btnSubmit.requestFocus();
            Log.d("setting", "position Delegation == " + position);
            Log.d("setting", "liste[position] == " + list[position]);
            Log.d("setting", "country == " + country);
        }
        Log.d("setting", "country == " + country);
        Log.d("setting", "government == " + government);

        // The delegation button still shows its placeholder right after a governorate was picked:
        // load the matching sub-list; otherwise re-open the last list shown.
        if (!(btnSelectDelegation.getText() == getString(R.string.select_Delegation) || (btnSelectDelegation.getText() == getString(R.string.select_Gouvernorate) && Objects.equals(country, getString(R.string.tunisia))))) {
            // This code runs after every pick, not only after a governorate pick. With Tunisia's
            // select_Delegation placeholder the outer test fails and the Tunisian switch runs;
            // with Algeria's select_Gouvernorate placeholder this inner test fails and the
            // Algerian switch runs; any other text reaches the listener just below.
            if (!(btnSelectDelegation.getText() == getString(R.string.select_Delegation) || (btnSelectDelegation.getText() == getString(R.string.select_Gouvernorate) && Objects.equals(country, getString(R.string.algerie))))) {
                // The lambda keeps this call's list array, so after a delegation pick the button
                // reopens the same delegation list.
                btnSelectDelegation.setOnClickListener(view -> {
                    // The title is built when the button is clicked from the current country and
                    // government fields; countries other than Tunisia and Algeria get an empty
                    // title.
                    String title = Objects.equals(country, getString(R.string.tunisia))
                            ? getString(R.string.select_Delegation_Gov) + government
                            : Objects.equals(country, getString(R.string.algerie))
                            ? getString(R.string.select_Gouvernorate_City) + government : "";
                    DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(title, list);
                    newFragment.setCancelable(true);
                    newFragment.show(getFragmentManager(), "Single Choice Dialog");
                });
                // Returning here skips both sub-list switches, so a delegation pick does not
                // reload a sub-array.
                return;
            }
            btnSelectDelegation.requestFocus();
            // position is the index in the Algerian city list; only 0, 1 and 2 have sub-arrays,
            // and any other index leaves the previous listener in place.
            switch (position) {
                case 0:
                    // The sub-array is loaded now into the static field, and the title uses
                    // list[position], the city name at the moment of the pick.
                    listGovAl = getResources().getStringArray(R.array.الجزائر);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Gouvernorate_City) + list[position], listGovAl);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;

                case 1:
                    listGovAl = getResources().getStringArray(R.array.الجلفة);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Gouvernorate_City) + list[position], listGovAl);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 2:
                    listGovAl = getResources().getStringArray(R.array.أدرار);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Gouvernorate_City) + list[position], listGovAl);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
            }
        } else {
            // Tunisian governorate stage: the index picked from the governorate list selects one
            // of 24 delegation arrays.
            btnSelectDelegation.requestFocus();
            // Cases 0 to 23 follow the order of the Tunisian governorate array; for example
            // picking index 15 loads the sixteenth array into listGovTn and titles the dialog with
            // list[15].
            switch (position) {
                case 0:
                    // Every case replaces the delegation listener, so only the sub-list for the
                    // newest governorate can be opened.
                    listGovTn = getResources().getStringArray(R.array.اريانة);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;

                case 1:
                    listGovTn = getResources().getStringArray(R.array.القصرين);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 2:
                    listGovTn = getResources().getStringArray(R.array.القيروان);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 3:
                    listGovTn = getResources().getStringArray(R.array.الكاف);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 4:
                    listGovTn = getResources().getStringArray(R.array.المنستير);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 5:
                    listGovTn = getResources().getStringArray(R.array.المهدية);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 6:
                    listGovTn = getResources().getStringArray(R.array.باجة);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 7:
                    listGovTn = getResources().getStringArray(R.array.بنعروس);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 8:
                    listGovTn = getResources().getStringArray(R.array.بنزرت);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 9:
                    listGovTn = getResources().getStringArray(R.array.تطاوين);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 10:
                    listGovTn = getResources().getStringArray(R.array.توزر);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 11:
                    listGovTn = getResources().getStringArray(R.array.تونس);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 12:
                    listGovTn = getResources().getStringArray(R.array.جندوبة);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 13:
                    listGovTn = getResources().getStringArray(R.array.زغوان);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 14:
                    listGovTn = getResources().getStringArray(R.array.سليانة);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 15:
                    listGovTn = getResources().getStringArray(R.array.سوسة);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 16:
                    listGovTn = getResources().getStringArray(R.array.سيديبوزيد);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 17:
                    listGovTn = getResources().getStringArray(R.array.صفاقس);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 18:
                    listGovTn = getResources().getStringArray(R.array.قابس);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 19:
                    listGovTn = getResources().getStringArray(R.array.قبلي);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 20:
                    listGovTn = getResources().getStringArray(R.array.قفصة);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 21:
                    listGovTn = getResources().getStringArray(R.array.مدنين);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                case 22:
                    listGovTn = getResources().getStringArray(R.array.منوبة);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
                // Last Tunisian case; an index above 23 falls through the switch and leaves the
                // older listener untouched.
                case 23:
                    listGovTn = getResources().getStringArray(R.array.نابل);
                    btnSelectDelegation.setOnClickListener(view -> {
                        DialogFragment newFragment = SingleChoiceDialogFragment.newInstance(getString(R.string.select_Delegation_Gov) + list[position], listGovTn);
                        newFragment.setCancelable(true);
                        newFragment.show(getFragmentManager(), "Single Choice Dialog");
                    });
                    break;
            }
        }
    }

    /**
     * A negative answer resets the placeholder on the button for the level being edited, using the
     * same visibility test as the positive handler, and marks firstimeSetting.
     */
    @Override
    public void onNegativeButtonClicked() {
        // A hidden delegation button means the country or governorate list was open, so the
        // governorate button gets the literal placeholder; otherwise the delegation button does.
        if (btnSelectDelegation.getVisibility() == View.INVISIBLE) {
            btnSelectGouvernorate.setText("إختر الولاية");
        } else {
            btnSelectDelegation.setText("إختر المعتمدية");
        }
        firstimeSetting = true;
    }

    /**
     * Back finishes the screen without saving names; outside a first install it first opens
     * firstActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!splash_screen.firstimeIntsall) {
            startActivity(new Intent(this, firstActivity.class));
        }
        finish();
    }

    /**
     * Submit handler that receives the pressed view. It saves the country and governorate names,
     * derives coordinates from the maps for the chosen place, saves them and the finest chosen
     * name, then either updates MainActivity's menu (first install) or restarts MainActivity, and
     * closes.
     */
    public void getLatLong(View view) {

        // With the "country" placeholder nothing is saved, but the menu update, toast and
        // navigation below still run.
        if (!Objects.equals(country, "country")) {
            SharedPreferences.Editor editor9 = getSharedPreferences(MY_PREFS_country, MODE_PRIVATE).edit();
            editor9.putString("country", country);
            editor9.apply();

            SharedPreferences.Editor editor10 = getSharedPreferences(MY_PREFS_government, MODE_PRIVATE).edit();
            editor10.putString("government", government);
            editor10.apply();

            // Tunisia and Algeria are looked up by delegation, Oman, Saudi Arabia and Egypt by
            // city; Qatar and unknown countries leave value null.
            String value = null;
            if (Objects.equals(country, getString(R.string.tunisia))) {
                value = mapTN.get(delegation);
            } else if (Objects.equals(country, getString(R.string.algerie))) {
                value = mapDZ.get(delegation);
            } else if (Objects.equals(country, getString(R.string.oman))) {
                value = mapOM.get(government);
            } else if (Objects.equals(country, getString(R.string.saudi))) {
                value = mapSA.get(government);
            } else if (Objects.equals(country, getString(R.string.egypte))) {
                value = mapEG.get(government);
            }

            // The catch covers a null value (no map entry) and a value without a comma; either way
            // lat and lng keep their previous contents, null for a fresh instance, and those are
            // stored below.
            try {
                if (!Objects.equals(country, getString(R.string.qatar))) {
                    // "36.891,10.182" splits into lat "36.891" and lng "10.182"; both are kept as
                    // text.
                    String[] coordinat = value.split(",");
                    lat = coordinat[0];
                    lng = coordinat[1];
                } else {
                    // Qatar has no lower levels and no map, so one fixed latitude and longitude
                    // pair is used.
                    lat = "25.286106";
                    lng = "51.534817";
                }
                Log.d("setting", " lat == " + lat + " long == " + lng + "map get");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Coordinates go into their own one-key files, "latitude" and "longitude".
            SharedPreferences.Editor editor11 = getSharedPreferences(MY_PREFS_latitude, MODE_PRIVATE).edit();
            editor11.putString("latitude", lat);
            editor11.apply();

            SharedPreferences.Editor editor12 = getSharedPreferences(MY_PREFS_longitude, MODE_PRIVATE).edit();
            editor12.putString("longitude", lng);
            editor12.apply();

            // With the delegation button hidden, the country stops at the city level, so the city
            // name is saved under the delegation key; this keeps the delegation entry holding the
            // finest level picked for every country.
            if (btnSelectDelegation.getVisibility() == View.INVISIBLE) {

                SharedPreferences.Editor editor_delegation = getSharedPreferences(MY_PREFS_delegation, MODE_PRIVATE).edit();
                editor_delegation.putString("delegation", government);
                editor_delegation.apply();
            } else {

                SharedPreferences.Editor editor_delegation = getSharedPreferences(MY_PREFS_delegation, MODE_PRIVATE).edit();
                editor_delegation.putString("delegation", delegation);
                editor_delegation.apply();
            }
        }
        // On a first install MainActivity is not restarted, so its static navigation menu item is
        // renamed here to the city, Qatar, or delegation name.
        if (splash_screen.firstimeIntsall) {
            if (Objects.equals(country, getString(R.string.oman)) || Objects.equals(country, getString(R.string.saudi)) || Objects.equals(country, getString(R.string.egypte))) {
                MainActivity.navigationView.getMenu().findItem(R.id.masjid_location).setTitle(government);
            } else if (Objects.equals(country, getString(R.string.qatar))) {
                MainActivity.navigationView.getMenu().findItem(R.id.masjid_location).setTitle(getString(R.string.qatar));
            } else {
                MainActivity.navigationView.getMenu().findItem(R.id.masjid_location).setTitle(delegation);
            }
        }
        // Resets the pressed view's background to the plain drawable before the screen closes.
        view.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.my_button_bg, null));
        Toast.makeText(this, getString(R.string.Dialog_submit_confirm), Toast.LENGTH_LONG).show();
        Log.d("setting", "firstimeSetting After Submit = " + (firstimeSetting));
        // Outside a first install MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, which
        // closes activities above an existing instance so it reloads with the saved location.
        if (!splash_screen.firstimeIntsall) {
            Log.d("setting", "Running on isAndroidTv || isTvBox || isBoxAndoid");
            Intent i = new Intent(this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        // Marks that setup has been submitted before the activity finishes.
        firstimeSetting = true;
        this.finish();
    }

    /**
     * Applies a text appearance to the five buttons from a font code and the device type. Codes
     * "2" to "6" each have a TV style family and a box style family; code "1", any other code, or
     * a device type other than "isAndroidTv" or "isBoxAndoid" leaves the layout fonts as they are.
     */
    private void overrideFonts(final String font) {
        switch (font) {
            case "2": {
                // Android TV devices use the plain style names; box devices use the "_box_"
                // variants.
                if (MainActivity.DeviceType.equals("isAndroidTv")) {
                    btnSelectCountry.setTextAppearance(this, R.style.wilaya_select_cairo);
                    btnSelectGouvernorate.setTextAppearance(this, R.style.wilaya_select_cairo);
                    btnSelectDelegation.setTextAppearance(this, R.style.wilaya_select_cairo);
                    btnSubmit.setTextAppearance(this, R.style.wilaya_select_cairo);
                    btnCancel.setTextAppearance(this, R.style.wilaya_select_cairo);
                } else if (MainActivity.DeviceType.equals("isBoxAndoid")) {
                    btnSelectCountry.setTextAppearance(this, R.style.wilaya_select_box_cairo);
                    btnSelectGouvernorate.setTextAppearance(this, R.style.wilaya_select_box_cairo);
                    btnSelectDelegation.setTextAppearance(this, R.style.wilaya_select_box_cairo);
                    btnSubmit.setTextAppearance(this, R.style.wilaya_select_box_cairo);
                    btnCancel.setTextAppearance(this, R.style.wilaya_select_box_cairo);
                }
                break;
            }
            // Code "3" follows the same pattern as "2" with the amiri styles; on a box device
            // Cancel is given the plain amiri style rather than the box variant.
            case "3": {
                if (MainActivity.DeviceType.equals("isAndroidTv")) {
                    btnSelectCountry.setTextAppearance(this, R.style.wilaya_select_amiri);
                    btnSelectGouvernorate.setTextAppearance(this, R.style.wilaya_select_amiri);
                    btnSelectDelegation.setTextAppearance(this, R.style.wilaya_select_amiri);
                    btnSubmit.setTextAppearance(this, R.style.wilaya_select_amiri);
                    btnCancel.setTextAppearance(this, R.style.wilaya_select_amiri);
                } else if (MainActivity.DeviceType.equals("isBoxAndoid")) {
                    btnSelectCountry.setTextAppearance(this, R.style.wilaya_select_box_amiri);
                    btnSelectGouvernorate.setTextAppearance(this, R.style.wilaya_select_box_amiri);
                    btnSelectDelegation.setTextAppearance(this, R.style.wilaya_select_box_amiri);
                    btnSubmit.setTextAppearance(this, R.style.wilaya_select_box_amiri);
                    btnCancel.setTextAppearance(this, R.style.wilaya_select_amiri);
                }
                break;
            }
            // Code "4" uses the alfares styles, with the same Cancel choice on box devices as code
            // "3".
            case "4": {
                if (MainActivity.DeviceType.equals("isAndroidTv")) {
                    btnSelectCountry.setTextAppearance(this, R.style.wilaya_select_alfares);
                    btnSelectGouvernorate.setTextAppearance(this, R.style.wilaya_select_alfares);
                    btnSelectDelegation.setTextAppearance(this, R.style.wilaya_select_alfares);
                    btnSubmit.setTextAppearance(this, R.style.wilaya_select_alfares);
                    btnCancel.setTextAppearance(this, R.style.wilaya_select_alfares);
                } else if (MainActivity.DeviceType.equals("isBoxAndoid")) {
                    btnSelectCountry.setTextAppearance(this, R.style.wilaya_select_box_alfares);
                    btnSelectGouvernorate.setTextAppearance(this, R.style.wilaya_select_box_alfares);
                    btnSelectDelegation.setTextAppearance(this, R.style.wilaya_select_box_alfares);
                    btnSubmit.setTextAppearance(this, R.style.wilaya_select_box_alfares);
                    btnCancel.setTextAppearance(this, R.style.wilaya_select_alfares);
                }
                break;
            }
            // Code "5" uses the almarai styles in the same arrangement.
            case "5": {
                if (MainActivity.DeviceType.equals("isAndroidTv")) {
                    btnSelectCountry.setTextAppearance(this, R.style.wilaya_select_almarai);
                    btnSelectGouvernorate.setTextAppearance(this, R.style.wilaya_select_almarai);
                    btnSelectDelegation.setTextAppearance(this, R.style.wilaya_select_almarai);
                    btnSubmit.setTextAppearance(this, R.style.wilaya_select_almarai);
                    btnCancel.setTextAppearance(this, R.style.wilaya_select_almarai);
                } else if (MainActivity.DeviceType.equals("isBoxAndoid")) {
                    btnSelectCountry.setTextAppearance(this, R.style.wilaya_select_box_almarai);
                    btnSelectGouvernorate.setTextAppearance(this, R.style.wilaya_select_box_almarai);
                    btnSelectDelegation.setTextAppearance(this, R.style.wilaya_select_box_almarai);
                    btnSubmit.setTextAppearance(this, R.style.wilaya_select_box_almarai);
                    btnCancel.setTextAppearance(this, R.style.wilaya_select_almarai);
                }
                break;
            }
            // Code "6" uses the arahama styles in the same arrangement.
            case "6": {
                if (MainActivity.DeviceType.equals("isAndroidTv")) {
                    btnSelectCountry.setTextAppearance(this, R.style.wilaya_select_arahama);
                    btnSelectGouvernorate.setTextAppearance(this, R.style.wilaya_select_arahama);
                    btnSelectDelegation.setTextAppearance(this, R.style.wilaya_select_arahama);
                    btnSubmit.setTextAppearance(this, R.style.wilaya_select_arahama);
                    btnCancel.setTextAppearance(this, R.style.wilaya_select_arahama);
                } else if (MainActivity.DeviceType.equals("isBoxAndoid")) {
                    btnSelectCountry.setTextAppearance(this, R.style.wilaya_select_box_arahama);
                    btnSelectGouvernorate.setTextAppearance(this, R.style.wilaya_select_box_arahama);
                    btnSelectDelegation.setTextAppearance(this, R.style.wilaya_select_box_arahama);
                    btnSubmit.setTextAppearance(this, R.style.wilaya_select_box_arahama);
                    btnCancel.setTextAppearance(this, R.style.wilaya_select_arahama);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    // Strips a trailing symbol (flag emoji) and what follows it from a country label.
    private String getCountryNameWithoutFlag(String countryWithFlag) {
        // The lazy first group stops at the earliest whitespace run that is followed by an "other
        // symbol" character, and the optional second group takes that symbol and everything after
        // it, so "A B ★ x ★" yields "A B"; with no such symbol the whole label is group 1.
        Pattern pattern = Pattern.compile("^(.*?)(?:\\s+\\p{So}.*)?$");
        Matcher matcher = pattern.matcher(countryWithFlag);
        // matches() fails only when the label holds a line terminator, since "." does not match
        // one; then the label is returned unchanged, otherwise group 1 trimmed.
        return matcher.matches() ? matcher.group(1).trim() : countryWithFlag;
    }
}
