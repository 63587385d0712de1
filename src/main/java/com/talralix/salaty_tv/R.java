package com.talralix.salaty_tv;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int anim = 2130771980;

    public static int animpulse = 2130771981;

    public static int fade_in = 2130771998;

    public static int fade_out = 2130771999;

    public static int from_left_in = 2130772001;

    public static int from_left_out = 2130772002;

    public static int from_right_in = 2130772003;

    public static int from_right_out = 2130772004;

    public static int linear_interpolator = 2130772011;

    public static int rotate_hamburger = 2130772027;

    public static int slide_down = 2130772028;

    public static int slide_up = 2130772029;
  }

  public static final class array {
    private array() {}

    public static int announce_days = 2130903040;

    public static int announce_days_values = 2130903041;

    public static int announce_events = 2130903042;

    public static int announce_events_values = 2130903043;

    public static int announce_timesOne = 2130903044;

    public static int announces_athkarAfterSalat = 2130903045;

    public static int announces_salatJanazaCall = 2130903046;

    public static int announces_txt = 2130903047;

    public static int announces_values = 2130903048;

    public static int athan = 2130903049;

    public static int athanSyamArafah = 2130903050;

    public static int athanSyamAshoora = 2130903051;

    public static int athanSyamMonday = 2130903052;

    public static int athanSyamThursday = 2130903053;

    public static int athan_jumu3a = 2130903054;

    public static int athan_title = 2130903055;

    public static int athkar = 2130903056;

    public static int athkarAftersalat = 2130903057;

    public static int athkarAftersalat_custom = 2130903058;

    public static int athkarAftersalat_loop = 2130903059;

    public static int athkar_Loop = 2130903060;

    public static int autosize_text_sizes_box = 2130903061;

    public static int autosize_text_sizes_tv = 2130903062;

    public static int big_athkar = 2130903063;

    public static int big_athkar_jumua = 2130903064;

    public static int big_athkar_masaa = 2130903065;

    public static int big_athkar_sabah = 2130903066;

    public static int com_google_android_gms_fonts_certs = 2130903067;

    public static int com_google_android_gms_fonts_certs_dev = 2130903068;

    public static int com_google_android_gms_fonts_certs_prod = 2130903069;

    public static int device_display_type = 2130903070;

    public static int device_display_type_values = 2130903071;

    public static int device_type = 2130903072;

    public static int device_type_name = 2130903073;

    public static int device_type_values = 2130903074;

    public static int jawel = 2130903075;

    public static int jumua = 2130903076;

    public static int opts__ikama_alarm_type = 2130903077;

    public static int opts_days = 2130903078;

    public static int opts_days_values = 2130903079;

    public static int opts_fonts = 2130903080;

    public static int opts_fonts_bigAthkar = 2130903081;

    public static int opts_fonts_bigAthkar_values = 2130903082;

    public static int opts_fonts_values = 2130903083;

    public static int opts_ikama_alarm_type_values = 2130903084;

    public static int opts_times = 2130903085;

    public static int opts_times_janaza = 2130903086;

    public static int opts_times_janaza_values = 2130903087;

    public static int opts_times_values = 2130903088;

    public static int preloaded_fonts = 2130903089;

    public static int reply_announces_zakat = 2130903090;

    public static int reply_language = 2130903091;

    public static int seconds_interval = 2130903092;

    public static int أدرار = 2130903093;

    public static int اريانة = 2130903094;

    public static int الجداول_الخاصة_بالمدن_والولايات = 2130903095;

    public static int الجزائر = 2130903096;

    public static int الجلفة = 2130903097;

    public static int الدول = 2130903098;

    public static int القصرين = 2130903099;

    public static int القيروان = 2130903100;

    public static int الكاف = 2130903101;

    public static int المملكه_العربيه_السعوديه = 2130903102;

    public static int المنستير = 2130903103;

    public static int المهدية = 2130903104;

    public static int الولايات_وزارة_الشؤون_الدينية = 2130903105;

    public static int باجة = 2130903106;

    public static int بنزرت = 2130903107;

    public static int بنعروس = 2130903108;

    public static int تطاوين = 2130903109;

    public static int توزر = 2130903110;

    public static int تونس = 2130903111;

    public static int جندوبة = 2130903112;

    public static int زغوان = 2130903113;

    public static int سلطنة_عمان = 2130903114;

    public static int سليانة = 2130903115;

    public static int سوسة = 2130903116;

    public static int سيديبوزيد = 2130903117;

    public static int صفاقس = 2130903118;

    public static int قابس = 2130903119;

    public static int قبلي = 2130903120;

    public static int قفصة = 2130903121;

    public static int مدن_الجزائر = 2130903122;

    public static int مدنين = 2130903123;

    public static int مصر = 2130903124;

    public static int منوبة = 2130903125;

    public static int نابل = 2130903126;

    public static int ولايات_تونس = 2130903127;
  }

  public static final class attr {
    private attr() {}

    public static int fullscreenBackgroundColor = 2130969239;

    public static int fullscreenTextColor = 2130969240;
  }

  public static final class color {
    private color() {}

    public static int AthanCircle = 2131099648;

    public static int Lightgray = 2131099649;

    public static int active_icons = 2131099677;

    public static int active_layout = 2131099678;

    public static int active_layout_dz = 2131099679;

    public static int active_layout_om = 2131099680;

    public static int active_layout_qa = 2131099681;

    public static int active_layout_sa = 2131099682;

    public static int active_layout_tn = 2131099683;

    public static int analog_clock_background = 2131099684;

    public static int animationIcon = 2131099687;

    public static int banner_background = 2131099692;

    public static int black = 2131099693;

    public static int black_overlay = 2131099694;

    public static int blue_dark = 2131099695;

    public static int chocolate = 2131099710;

    public static int colorAccent = 2131099711;

    public static int dialog_color_secondary_text = 2131099756;

    public static int divider = 2131099761;

    public static int highlight = 2131099766;

    public static int ic_banner_background = 2131099769;

    public static int ic_launcher_background = 2131099770;

    public static int light_blue_600 = 2131099831;

    public static int light_blue_900 = 2131099832;

    public static int light_blue_A200 = 2131099833;

    public static int light_blue_A400 = 2131099834;

    public static int marquee = 2131100441;

    public static int menu_item_selector = 2131100606;

    public static int primary_color = 2131100666;

    public static int red = 2131100677;

    public static int redAlpha60 = 2131100678;

    public static int seek_bar_color = 2131100686;

    public static int temp = 2131100693;

    public static int test = 2131100694;

    public static int transparent = 2131100697;

    public static int white = 2131100700;

    public static int yellow = 2131100701;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 2131165265;

    public static int activity_vertical_margin = 2131165266;

    public static int analog_dimension_circle = 2131165267;

    public static int analog_text_size = 2131165268;

    public static int athkar = 2131165270;

    public static int athkar_ayat_koursi = 2131165271;

    public static int athkar_big_athkar = 2131165272;

    public static int athkar_big_athkar_kufi = 2131165273;

    public static int athkar_title = 2131165274;

    public static int big_athkar_textSize = 2131165275;

    public static int choiceFirstActivity = 2131165279;

    public static int currentTime = 2131165288;

    public static int fab_margin = 2131165350;

    public static int first_select = 2131165354;

    public static int ikama_times = 2131165362;

    public static int masjid_name_alfares = 2131166239;

    public static int masjid_name_almarai = 2131166240;

    public static int masjid_name_amiri = 2131166241;

    public static int masjid_name_arahama = 2131166242;

    public static int masjid_name_box_textSize_big01 = 2131166243;

    public static int masjid_name_box_textSize_normal = 2131166244;

    public static int masjid_name_box_textSize_small01 = 2131166245;

    public static int masjid_name_box_textSize_small02 = 2131166246;

    public static int masjid_name_cairo = 2131166247;

    public static int masjid_name_ksa = 2131166248;

    public static int masjid_name_kufi = 2131166249;

    public static int masjid_name_textSize_big01 = 2131166250;

    public static int masjid_name_textSize_normal = 2131166251;

    public static int masjid_name_textSize_small01 = 2131166252;

    public static int masjid_name_textSize_small02 = 2131166253;

    public static int minutes_counter_alfares = 2131166292;

    public static int minutes_counter_almarai = 2131166293;

    public static int minutes_counter_amiri = 2131166294;

    public static int minutes_counter_arahama = 2131166295;

    public static int minutes_counter_cairo = 2131166296;

    public static int minutes_counter_ksa = 2131166297;

    public static int minutes_counter_kufi = 2131166298;

    public static int minutes_counter_text_big = 2131166299;

    public static int minutes_counter_text_big_box = 2131166300;

    public static int minutes_counter_text_normal = 2131166301;

    public static int minutes_counter_text_normal_box = 2131166302;

    public static int minutes_counter_text_small = 2131166303;

    public static int minutes_counter_text_small_box = 2131166304;

    public static int minutes_counter_text_too_small = 2131166305;

    public static int minutes_counter_text_too_small_box = 2131166306;

    public static int moutabaki_alfares = 2131166307;

    public static int moutabaki_almarai = 2131166308;

    public static int moutabaki_amiri = 2131166309;

    public static int moutabaki_arahama = 2131166310;

    public static int moutabaki_cairo = 2131166311;

    public static int moutabaki_ksa = 2131166312;

    public static int moutabaki_kufi = 2131166313;

    public static int nav_header_height = 2131166511;

    public static int nav_header_vertical_spacing = 2131166512;

    public static int nextPrayer = 2131166513;

    public static int nextPrayerBig = 2131166514;

    public static int salat_ampm = 2131166544;

    public static int salat_names_alfares = 2131166545;

    public static int salat_names_almarai = 2131166546;

    public static int salat_names_amiri = 2131166547;

    public static int salat_names_arahama = 2131166548;

    public static int salat_names_cairo = 2131166549;

    public static int salat_names_ksa = 2131166550;

    public static int salat_names_kufi = 2131166551;

    public static int salat_text_size = 2131166552;

    public static int salat_times = 2131166553;

    public static int salat_times_athkar = 2131166554;

    public static int search_text_big = 2131166555;

    public static int search_text_normal = 2131166556;

    public static int search_text_small = 2131166557;

    public static int textClock_alfares = 2131166563;

    public static int textClock_almarai = 2131166564;

    public static int textClock_amiri = 2131166565;

    public static int textClock_arahama = 2131166566;

    public static int textClock_cairo = 2131166567;

    public static int textClock_ksa = 2131166568;

    public static int textClock_kufi = 2131166569;

    public static int toolbar_title_size = 2131166570;

    public static int txtLoopAthkar_textSize_big = 2131166579;

    public static int txtLoopAthkar_textSize_normal = 2131166580;

    public static int txtLoopAthkar_textSize_small = 2131166581;

    public static int txt_scroll = 2131166582;

    public static int welcome_location = 2131166583;

    public static int welcome_title_first = 2131166584;

    public static int wilaya_select_alfares = 2131166585;

    public static int wilaya_select_almarai = 2131166586;

    public static int wilaya_select_amiri = 2131166587;

    public static int wilaya_select_arahama = 2131166588;

    public static int wilaya_select_cairo = 2131166589;

    public static int wilaya_select_ksa = 2131166590;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_icon = 2131230839;

    public static int athan_white = 2131230840;

    public static int athan_white_no_image = 2131230841;

    public static int athanonetwo = 2131230842;

    public static int background = 2131230845;

    public static int background_portrait = 2131230846;

    public static int baseline_add_72 = 2131230847;

    public static int baseline_restart_alt = 2131230848;

    public static int baseline_restart_alt_72 = 2131230849;

    public static int baseline_screen_rotation_72_red = 2131230850;

    public static int baseline_search_72 = 2131230851;

    public static int baseline_settings_backup_restore_72 = 2131230852;

    public static int button = 2131230861;

    public static int centerdata = 2131230862;

    public static int circle = 2131230863;

    public static int circle_design = 2131230864;

    public static int circle_design_dz = 2131230865;

    public static int circle_design_red = 2131230866;

    public static int circle_design_white = 2131230867;

    public static int circular_progress_bar = 2131230868;

    public static int clock_face = 2131230869;

    public static int crop_landscape_72 = 2131230870;

    public static int crop_portrait_72 = 2131230871;

    public static int custom_seek_arc_control_selector = 2131230872;

    public static int devices_48 = 2131230878;

    public static int drawer_item = 2131230879;

    public static int flag_algeria = 2131230880;

    public static int flag_egypte = 2131230881;

    public static int flag_oman = 2131230882;

    public static int flag_qatar = 2131230883;

    public static int flag_saudi = 2131230884;

    public static int flag_tunisia = 2131230885;

    public static int hamburger_menu_black = 2131230886;

    public static int hamburger_menu_white = 2131230887;

    public static int hours_hand = 2131230888;

    public static int ic_affaire_dz_round = 2131230889;

    public static int ic_affaire_eg_round = 2131230890;

    public static int ic_affaire_om_round = 2131230891;

    public static int ic_affaire_qa_round = 2131230892;

    public static int ic_affaire_round = 2131230893;

    public static int ic_affaire_sa_round = 2131230894;

    public static int ic_arrow_back_48 = 2131230895;

    public static int ic_baseline_access_time_24 = 2131230898;

    public static int ic_baseline_add_location_alt_24 = 2131230899;

    public static int ic_baseline_report_problem_24 = 2131230900;

    public static int ic_call = 2131230901;

    public static int ic_date = 2131230910;

    public static int ic_do_not_disturb_48 = 2131230911;

    public static int ic_edit = 2131230912;

    public static int ic_info = 2131230915;

    public static int ic_language = 2131230917;

    public static int ic_location_on = 2131230919;

    public static int ic_menu_camera = 2131230923;

    public static int ic_menu_gallery = 2131230924;

    public static int ic_menu_slideshow = 2131230925;

    public static int ic_meteo = 2131230926;

    public static int ic_more_time_48 = 2131230927;

    public static int ic_mosque = 2131230928;

    public static int ic_mouse = 2131230929;

    public static int ic_my_location = 2131230935;

    public static int ic_navigate_next_48 = 2131230936;

    public static int ic_new_releases_48 = 2131230937;

    public static int ic_new_releases_48_red = 2131230938;

    public static int ic_no_mobile = 2131230939;

    public static int ic_nomobile = 2131230940;

    public static int ic_reload = 2131230941;

    public static int ic_restore = 2131230942;

    public static int ic_settings = 2131230944;

    public static int ic_settings_24 = 2131230945;

    public static int ic_time = 2131230946;

    public static int ic_verified_badge_18dp_fill = 2131230947;

    public static int ic_verified_badge_24dp = 2131230948;

    public static int ic_volume_off = 2131230949;

    public static int ic_volume_up = 2131230950;

    public static int ico_new_releases_24 = 2131230951;

    public static int icon = 2131230952;

    public static int icon_alarm_24 = 2131230953;

    public static int icon_arrow_back_24 = 2131230954;

    public static int icon_arrow_back_32 = 2131230955;

    public static int icon_attach_money_48 = 2131230956;

    public static int icon_block_24 = 2131230957;

    public static int icon_calendar_month_24 = 2131230958;

    public static int icon_campaign_48 = 2131230959;

    public static int icon_cancel_24 = 2131230960;

    public static int icon_check_24 = 2131230961;

    public static int icon_check_48 = 2131230962;

    public static int icon_checklist_rtl_48 = 2131230963;

    public static int icon_color_24 = 2131230964;

    public static int icon_date_48 = 2131230965;

    public static int icon_desktop_windows_24 = 2131230966;

    public static int icon_devices_24 = 2131230967;

    public static int icon_exit_to_app_24 = 2131230968;

    public static int icon_exit_to_app_24_green = 2131230969;

    public static int icon_format_list_bulleted_24 = 2131230970;

    public static int icon_image_24 = 2131230971;

    public static int icon_link_24 = 2131230972;

    public static int icon_lock_24 = 2131230973;

    public static int icon_mobile_off_512 = 2131230974;

    public static int icon_mosque = 2131230975;

    public static int icon_new_releases_24 = 2131230976;

    public static int icon_record_voice_over_24 = 2131230977;

    public static int icon_rename = 2131230978;

    public static int icon_report_problem_24 = 2131230979;

    public static int icon_restart_alt_28 = 2131230980;

    public static int icon_settings_backup_restore_48 = 2131230981;

    public static int icon_start_24 = 2131230982;

    public static int icon_task_alt_24 = 2131230983;

    public static int icon_time_24 = 2131230984;

    public static int icon_timelapse_24 = 2131230985;

    public static int icon_toggle_off_24 = 2131230986;

    public static int icon_toggle_off_36 = 2131230987;

    public static int icon_toggle_off_40 = 2131230988;

    public static int icon_toggle_off_48 = 2131230989;

    public static int icon_toggle_on_40 = 2131230990;

    public static int icon_tv_off_24 = 2131230991;

    public static int icon_tv_on_24 = 2131230992;

    public static int icon_visibility_24 = 2131230993;

    public static int icon_visibility_off_24 = 2131230994;

    public static int icon_warning_24 = 2131230995;

    public static int icon_warning_24_red = 2131230996;

    public static int icone_volume_up_24 = 2131230997;

    public static int img0 = 2131230998;

    public static int img0p = 2131230999;

    public static int img1 = 2131231000;

    public static int img10 = 2131231001;

    public static int img10p = 2131231002;

    public static int img11 = 2131231003;

    public static int img11p = 2131231004;

    public static int img12 = 2131231005;

    public static int img12p = 2131231006;

    public static int img13 = 2131231007;

    public static int img13p = 2131231008;

    public static int img14 = 2131231009;

    public static int img14p = 2131231010;

    public static int img15 = 2131231011;

    public static int img15p = 2131231012;

    public static int img16 = 2131231013;

    public static int img16p = 2131231014;

    public static int img17 = 2131231015;

    public static int img17p = 2131231016;

    public static int img18 = 2131231017;

    public static int img18p = 2131231018;

    public static int img19 = 2131231019;

    public static int img19p = 2131231020;

    public static int img1p = 2131231021;

    public static int img2 = 2131231022;

    public static int img20 = 2131231023;

    public static int img20p = 2131231024;

    public static int img21 = 2131231025;

    public static int img21p = 2131231026;

    public static int img22 = 2131231027;

    public static int img22p = 2131231028;

    public static int img23 = 2131231029;

    public static int img23p = 2131231030;

    public static int img24 = 2131231031;

    public static int img24p = 2131231032;

    public static int img2p = 2131231033;

    public static int img3 = 2131231034;

    public static int img3p = 2131231035;

    public static int img4 = 2131231036;

    public static int img4p = 2131231037;

    public static int img5 = 2131231038;

    public static int img5p = 2131231039;

    public static int img6 = 2131231040;

    public static int img6p = 2131231041;

    public static int img7 = 2131231042;

    public static int img7p = 2131231043;

    public static int img8 = 2131231044;

    public static int img8p = 2131231045;

    public static int img9 = 2131231046;

    public static int img9p = 2131231047;

    public static int layout_bg = 2131231048;

    public static int layout_bg_active = 2131231049;

    public static int layout_bg_active_centerdata = 2131231050;

    public static int layout_bg_active_centerdata_focused = 2131231051;

    public static int layout_bg_active_jomou3a = 2131231052;

    public static int layout_bg_active_logo = 2131231053;

    public static int layout_bg_athkar_minutes = 2131231054;

    public static int layout_bg_athkar_top = 2131231055;

    public static int layout_bg_athkar_top_active = 2131231056;

    public static int layout_bg_nextprayertimemoutabaki = 2131231057;

    public static int layout_bg_nextprayertimer = 2131231058;

    public static int layout_bg_nextprayertimerathkar_active = 2131231059;

    public static int list_rtl_48 = 2131231111;

    public static int logo_salaty = 2131231112;

    public static int logo_salaty_black = 2131231113;

    public static int menu = 2131231136;

    public static int menu_active = 2131231137;

    public static int menu_active_dz = 2131231138;

    public static int menu_dz = 2131231139;

    public static int minutes_hand = 2131231140;

    public static int mosque = 2131231141;

    public static int my_button = 2131231179;

    public static int my_button_bg = 2131231180;

    public static int my_button_bg_active = 2131231181;

    public static int no_mobile_off_24 = 2131231183;

    public static int offline = 2131231197;

    public static int online = 2131231198;

    public static int online1 = 2131231199;

    public static int phone = 2131231200;

    public static int phone_red = 2131231201;

    public static int qrcode = 2131231203;

    public static int qrcode_masjid = 2131231204;

    public static int qrcodered = 2131231205;

    public static int salaty = 2131231206;

    public static int salaty_transparent_new_tv = 2131231207;

    public static int scanme = 2131231208;

    public static int screen_rotation_24 = 2131231209;

    public static int scrubber_control_disabled_holo = 2131231210;

    public static int scrubber_control_focused_holo = 2131231211;

    public static int scrubber_control_normal_holo = 2131231212;

    public static int scrubber_control_pressed_holo = 2131231213;

    public static int scrubber_focused = 2131231214;

    public static int scrubber_normal = 2131231215;

    public static int scrubber_pressed = 2131231216;

    public static int second_hand = 2131231217;

    public static int sunrise = 2131231219;

    public static int t01d = 2131231220;

    public static int t01n = 2131231221;

    public static int t02d = 2131231222;

    public static int t02n = 2131231223;

    public static int t03d = 2131231224;

    public static int t03n = 2131231225;

    public static int t04d = 2131231226;

    public static int t04n = 2131231227;

    public static int t09d = 2131231228;

    public static int t09n = 2131231229;

    public static int t10d = 2131231230;

    public static int t10n = 2131231231;

    public static int t11d = 2131231232;

    public static int t11n = 2131231233;

    public static int t13d = 2131231234;

    public static int t13n = 2131231235;

    public static int t50d = 2131231236;

    public static int t50n = 2131231237;

    public static int textview = 2131231239;

    public static int textview_active = 2131231240;

    public static int textview_logo = 2131231241;

    public static int textview_minutes = 2131231242;

    public static int textview_minutes_counter = 2131231243;

    public static int textviewbackground = 2131231244;

    public static int unknown = 2131231247;

    public static int website = 2131231248;

    public static int whatsapp = 2131231249;

    public static int wifi = 2131231250;

    public static int wifi_black = 2131231251;

    public static int wifi_off = 2131231252;

    public static int wifi_off_black = 2131231253;

    public static int wilaya = 2131231254;
  }

  public static final class font {
    private font() {}

    public static int aclonica = 2131296256;

    public static int alfares = 2131296257;

    public static int almarai = 2131296258;

    public static int amiri = 2131296259;

    public static int amiribold = 2131296260;

    public static int amirinew = 2131296261;

    public static int amiriquranregular = 2131296262;

    public static int amiriregular = 2131296263;

    public static int amiriregular1 = 2131296264;

    public static int andalus = 2131296265;

    public static int arahama = 2131296266;

    public static int architects_daughter = 2131296267;

    public static int athkar = 2131296268;

    public static int beth_ellen = 2131296269;

    public static int cairobold = 2131296270;

    public static int cairolight = 2131296271;

    public static int cairomedium = 2131296272;

    public static int cairoregular = 2131296273;

    public static int cutive_mono = 2131296274;

    public static int digital7 = 2131296275;

    public static int digital7mono = 2131296276;

    public static int droid_sans_mono = 2131296277;

    public static int droidkufibold = 2131296278;

    public static int droidkufiregular = 2131296279;

    public static int emprintregular = 2131296280;

    public static int eurostilebold = 2131296281;

    public static int eurostileregular = 2131296282;

    public static int freesans = 2131296283;

    public static int helveticaneuemedium = 2131296284;

    public static int jetbrains_mono = 2131296285;

    public static int jetbrains_mono_bold = 2131296286;

    public static int jetbrains_mono_medium = 2131296287;

    public static int jetbrains_mono_thin = 2131296288;

    public static int ksa = 2131296289;

    public static int kufi = 2131296290;

    public static int kufii = 2131296291;

    public static int miriregularwoff2 = 2131296292;

    public static int monadi = 2131296293;

    public static int roboto = 2131296294;

    public static int roboto_black = 2131296295;

    public static int roboto_bold = 2131296296;

    public static int roboto_condensed_bold = 2131296297;

    public static int roboto_light = 2131296298;

    public static int roboto_medium = 2131296299;

    public static int roboto_mono_thin = 2131296300;

    public static int roboto_slab_thin = 2131296301;

    public static int roboto_thin = 2131296302;

    public static int swissra = 2131296303;

    public static int syssansenregular = 2131296304;
  }

  public static final class id {
    private id() {}

    public static int FirstFragment = 2131427336;

    public static int HijriDDD = 2131427337;

    public static int Horizline = 2131427338;

    public static int QRcode = 2131427344;

    public static int SecondFragment = 2131427350;

    public static int action_FirstFragment_to_SecondFragment = 2131427394;

    public static int action_SecondFragment_to_FirstFragment = 2131427395;

    public static int adjustementPrayer = 2131427420;

    public static int adjustementPrayerMaxMin = 2131427421;

    public static int animationViewOne = 2131427432;

    public static int aser_ampm = 2131427437;

    public static int athKarr_Layout = 2131427439;

    public static int athanImg = 2131427440;

    public static int athanImgOne = 2131427441;

    public static int athanImgTwo = 2131427442;

    public static int bestChoice = 2131427464;

    public static int bestOrientation = 2131427465;

    public static int btnAddMasjid = 2131427482;

    public static int btnCancel = 2131427483;

    public static int btnLandscape = 2131427484;

    public static int btnPortrait = 2131427485;

    public static int btnRestMasjid = 2131427486;

    public static int btnSearchMasjid = 2131427487;

    public static int btnSelectCountry = 2131427488;

    public static int btnSelectDelegation = 2131427489;

    public static int btnSelectDevicetype = 2131427490;

    public static int btnSelectGouvernorat = 2131427491;

    public static int btnSubmit = 2131427492;

    public static int button_first = 2131427495;

    public static int button_second = 2131427496;

    public static int centerData = 2131427506;

    public static int center_container = 2131427508;

    public static int chourouk_ampm = 2131427516;

    public static int chourouk_time = 2131427517;

    public static int chourouk_title = 2131427518;

    public static int circle_design = 2131427521;

    public static int current_date = 2131427558;

    public static int current_time = 2131427559;

    public static int current_time_ampm = 2131427560;

    public static int current_time_in_black_screen = 2131427561;

    public static int dhohr_ampm = 2131427593;

    public static int dialogIcon = 2131427594;

    public static int digital_aser = 2131427596;

    public static int digital_aser_ampm = 2131427597;

    public static int digital_dhohr = 2131427598;

    public static int digital_dhohr_ampm = 2131427599;

    public static int digital_isha = 2131427600;

    public static int digital_isha_ampm = 2131427601;

    public static int digital_maghreb = 2131427602;

    public static int digital_maghreb_ampm = 2131427603;

    public static int digital_sobh = 2131427604;

    public static int digital_sobh_ampm = 2131427605;

    public static int drawer_layout = 2131427622;

    public static int editTextPassword = 2131427630;

    public static int exit = 2131427644;

    public static int exitGroupe = 2131427645;

    public static int face = 2131427651;

    public static int flag = 2131427665;

    public static int fragmentContainer = 2131427670;

    public static int frontLine = 2131427672;

    public static int headerLinearlayout = 2131427710;

    public static int header_view = 2131427712;

    public static int hour = 2131427723;

    public static int humburger_menu = 2131427725;

    public static int icon_Rounded = 2131427727;

    public static int ikama_aser = 2131427733;

    public static int ikama_aser_ampm = 2131427734;

    public static int ikama_dhohr = 2131427735;

    public static int ikama_dhohr_ampm = 2131427736;

    public static int ikama_isha = 2131427737;

    public static int ikama_isha_ampm = 2131427738;

    public static int ikama_magreb = 2131427739;

    public static int ikama_magreb_ampm = 2131427740;

    public static int ikama_minutes = 2131427741;

    public static int ikama_minutes_asr = 2131427742;

    public static int ikama_minutes_dhor = 2131427743;

    public static int ikama_minutes_isha = 2131427744;

    public static int ikama_minutes_maghreb = 2131427745;

    public static int ikama_minutes_sobh = 2131427746;

    public static int ikama_sobh = 2131427747;

    public static int ikama_sobh_ampm = 2131427748;

    public static int imageView = 2131427750;

    public static int imageView4 = 2131427751;

    public static int info = 2131427756;

    public static int infoBuild = 2131427757;

    public static int infoBuildNew = 2131427758;

    public static int infoGroupe = 2131427759;

    public static int isha_ampm = 2131427769;

    public static int joumou3a_ampm = 2131427772;

    public static int joumou3a_time = 2131427773;

    public static int layout_asr = 2131427779;

    public static int layout_bg = 2131427780;

    public static int layout_bg_active = 2131427781;

    public static int layout_bg_active_jomou3a = 2131427782;

    public static int layout_bg_athkar_minutes = 2131427783;

    public static int layout_bg_nextprayertimer = 2131427784;

    public static int layout_bg_nextprayertimerathkar_active = 2131427785;

    public static int layout_chourouk = 2131427786;

    public static int layout_dhor = 2131427787;

    public static int layout_isha = 2131427788;

    public static int layout_joumou3a = 2131427789;

    public static int layout_magred = 2131427790;

    public static int layout_sobh = 2131427791;

    public static int linearLayout = 2131427830;

    public static int linearLayout_time_ampm = 2131427831;

    public static int linearNextPrayerMoutabaki = 2131427832;

    public static int location = 2131427837;

    public static int lvAthkar = 2131427841;

    public static int maghreb_ampm = 2131427843;

    public static int main_awekate = 2131427846;

    public static int main_layout = 2131427850;

    public static int masjidID = 2131427852;

    public static int masjid_location = 2131427853;

    public static int masjid_name = 2131427854;

    public static int materialSliderMax = 2131427858;

    public static int materialSliderMin = 2131427859;

    public static int materialSliderMinutes = 2131427860;

    public static int materialSliderValue = 2131427861;

    public static int materialTextViewSlider = 2131427862;

    public static int messageTextView = 2131427896;

    public static int middle_view = 2131427898;

    public static int minusButton = 2131427900;

    public static int minute = 2131427901;

    public static int minutesAlarm = 2131427902;

    public static int minutesCunters = 2131427903;

    public static int mobile_navigation = 2131427904;

    public static int mosqueTextView = 2131427912;

    public static int nav_gallery = 2131427938;

    public static int nav_graph = 2131427939;

    public static int nav_home = 2131427940;

    public static int nav_host_fragment_content_main = 2131427942;

    public static int nav_slideshow = 2131427943;

    public static int nav_view = 2131427944;

    public static int negativeButton = 2131427956;

    public static int nextPrayerTimer = 2131427960;

    public static int nextPrayerTimerAthan = 2131427961;

    public static int nextPrayerTimerIkamaAlarm = 2131427962;

    public static int nextPrayerTopAthkar = 2131427963;

    public static int nextPrayerTopMinutes = 2131427964;

    public static int no_results_text = 2131427967;

    public static int online = 2131427981;

    public static int orientation = 2131427999;

    public static int plusButton = 2131428024;

    public static int positiveButton = 2131428027;

    public static int prayerTimeTextView = 2131428029;

    public static int progressBar = 2131428034;

    public static int recyclerView = 2131428040;

    public static int reload = 2131428042;

    public static int reloadGroupe = 2131428043;

    public static int reset = 2131428045;

    public static int ripple = 2131428054;

    public static int salat = 2131428061;

    public static int salat_aser = 2131428062;

    public static int salat_dhohr = 2131428063;

    public static int salat_isha = 2131428064;

    public static int salat_jomou3a = 2131428065;

    public static int salat_magreb = 2131428066;

    public static int salat_sobh = 2131428067;

    public static int salatyInfo = 2131428068;

    public static int scrolltext = 2131428080;

    public static int searchMasjid = 2131428081;

    public static int second = 2131428093;

    public static int seek_sleep = 2131428095;

    public static int setting = 2131428103;

    public static int settingGroupe = 2131428104;

    public static int slider = 2131428117;

    public static int sliderOk = 2131428118;

    public static int sobh_ampm = 2131428125;

    public static int temp = 2131428170;

    public static int tempIcon = 2131428171;

    public static int textInfo = 2131428175;

    public static int textInputLayoutPassword = 2131428176;

    public static int textView = 2131428181;

    public static int textView3 = 2131428182;

    public static int textview_first = 2131428193;

    public static int textview_second = 2131428194;

    public static int timeTopAthkar = 2131428197;

    public static int timeTopMinutes = 2131428198;

    public static int time_seconds = 2131428199;

    public static int timer_picker = 2131428200;

    public static int timer_picker_container = 2131428201;

    public static int titleMinutes = 2131428204;

    public static int toolbar = 2131428210;

    public static int top = 2131428211;

    public static int tv = 2131428229;

    public static int txtAthkar = 2131428230;

    public static int txtBigAthkar = 2131428231;

    public static int txtBigAthkarKufi = 2131428232;

    public static int txtLoopAthkar = 2131428233;

    public static int txtMoutabaki = 2131428234;

    public static int txtScrollMarquee = 2131428235;

    public static int txtTitleAthan = 2131428236;

    public static int txtTitleAthkar = 2131428237;

    public static int txt_jawael = 2131428238;

    public static int versionInfo = 2131428244;

    public static int welcome = 2131428258;

    public static int welcome1 = 2131428259;

    public static int wifi = 2131428261;
  }

  public static final class layout {
    private layout() {}

    public static int activity_alarm_ikama = 2131623964;

    public static int activity_athan = 2131623965;

    public static int activity_athan_portrait = 2131623966;

    public static int activity_athkarr = 2131623967;

    public static int activity_ikama = 2131623968;

    public static int activity_main = 2131623969;

    public static int activity_main_portrait = 2131623970;

    public static int activity_search = 2131623971;

    public static int activity_slide_prayer = 2131623972;

    public static int activity_slider_ikama = 2131623973;

    public static int activity_splash_screen = 2131623974;

    public static int activity_splash_screen_mobile = 2131623975;

    public static int analog_clock = 2131623976;

    public static int blackscreen = 2131623977;

    public static int content_main = 2131623982;

    public static int device = 2131623999;

    public static int dialog_custom_layout = 2131624000;

    public static int dialog_password_input = 2131624001;

    public static int first = 2131624003;

    public static int first_orientation = 2131624004;

    public static int fragment_first = 2131624005;

    public static int fragment_logo = 2131624006;

    public static int fragment_second = 2131624007;

    public static int info_website = 2131624011;

    public static int info_whatsapp = 2131624012;

    public static int item_mosque = 2131624013;

    public static int logo_splash_screen = 2131624088;

    public static int main_awekate = 2131624096;

    public static int main_awekate_minutes_ikama = 2131624097;

    public static int main_awekate_portrait = 2131624098;

    public static int minutes_counter = 2131624113;

    public static int minutes_select = 2131624114;

    public static int nav_header_main = 2131624147;

    public static int timer_picker_layout = 2131624183;

    public static int toolbar = 2131624184;

    public static int wilaya = 2131624187;
  }

  public static final class menu {
    private menu() {}

    public static int main_menu = 2131755008;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int banner = 2131820544;

    public static int ic_banner = 2131820545;

    public static int ic_banner_foreground = 2131820546;

    public static int ic_launcher = 2131820547;

    public static int ic_launcher_foreground = 2131820548;

    public static int ic_launcher_round = 2131820549;

    public static int ic_luncher = 2131820550;

    public static int ic_luncher_background = 2131820551;

    public static int ic_luncher_foreground = 2131820552;

    public static int ic_luncher_round = 2131820553;

    public static int ic_salaty = 2131820554;

    public static int ic_salaty_background = 2131820555;

    public static int ic_salaty_foreground = 2131820556;

    public static int ic_salaty_round = 2131820557;
  }

  public static final class navigation {
    private navigation() {}

    public static int mobile_navigation = 2131886080;

    public static int nav_graph = 2131886081;
  }

  public static final class raw {
    private raw() {}

    public static int azan_dz_riadh = 2132017152;

    public static int azan_dz_riadh_fajr = 2132017153;

    public static int azan_eg_adelbasset = 2132017154;

    public static int azan_eg_adelbasset_fajr = 2132017155;

    public static int azan_om_talib = 2132017156;

    public static int azan_om_talib_fajr = 2132017157;

    public static int azan_sa_makka = 2132017158;

    public static int azan_sa_makka_fajr = 2132017159;

    public static int azan_tn_ali_barak = 2132017160;

    public static int azan_tn_ali_barak_fajr = 2132017161;

    public static int ikama = 2132017162;

    public static int location = 2132017167;

    public static int one_beep = 2132017168;
  }

  public static final class string {
    private string() {}

    public static int Aid_option = 2132082688;

    public static int Aid_time = 2132082689;

    public static int AppInfo = 2132082690;

    public static int AsrSalatDuration = 2132082691;

    public static int Automatic_date_time_dialogue_title = 2132082692;

    public static int Bigathkarafter_salat_pref = 2132082693;

    public static int Call_Us = 2132082694;

    public static int CanDrawOverlays_permission_dialogue_text = 2132082695;

    public static int CanDrawOverlays_permission_dialogue_title = 2132082696;

    public static int Chourouk_Title = 2132082697;

    public static int CountrySelect = 2132082698;

    public static int DelegationSelect = 2132082699;

    public static int Dialog_back = 2132082700;

    public static int Dialog_cancel = 2132082701;

    public static int Dialog_confirm = 2132082702;

    public static int Dialog_ok = 2132082703;

    public static int Dialog_submit_confirm = 2132082704;

    public static int ErrorLoadImage = 2132082705;

    public static int Gouroub_Title = 2132082706;

    public static int GouvernoratSelect = 2132082707;

    public static int Hijri_adjustement = 2132082708;

    public static int Hijri_takwim = 2132082709;

    public static int Imsaak_Title = 2132082710;

    public static int Joumou3a_Name = 2132082711;

    public static int JumuaAsr_pref_fixed = 2132082712;

    public static int JumuaSalatDuration = 2132082713;

    public static int MaghrebSalatDuration = 2132082714;

    public static int NewHijriYear = 2132082715;

    public static int SyamMonday = 2132082716;

    public static int SyamThursday = 2132082717;

    public static int SyamYawmArafah = 2132082718;

    public static int SyamYawmAshoora = 2132082719;

    public static int TimeNextPrayerAthkar_pref = 2132082720;

    public static int TimeNextPrayerMinutes_pref = 2132082721;

    public static int TownSelect = 2132082722;

    public static int WhatsApp = 2132082723;

    public static int _25 = 2132082724;

    public static int about = 2132082752;

    public static int aboutApp = 2132082753;

    public static int action_next_settings = 2132082754;

    public static int action_settings = 2132082755;

    public static int activate_annonce = 2132082756;

    public static int activate_annonce_list = 2132082757;

    public static int addMasjid = 2132082758;

    public static int aidTitle = 2132082759;

    public static int aidZakatTxt = 2132082760;

    public static int aid_option = 2132082761;

    public static int aid_pref_update = 2132082762;

    public static int algerie = 2132082763;

    public static int all = 2132082764;

    public static int ampm_afternoon = 2132082765;

    public static int ampm_afternoon_full = 2132082766;

    public static int ampm_morning = 2132082767;

    public static int ampm_morning_full = 2132082768;

    public static int ampm_night = 2132082769;

    public static int ampm_night_full = 2132082770;

    public static int announceDay = 2132082772;

    public static int announceTime = 2132082773;

    public static int app_exit = 2132082774;

    public static int app_name = 2132082775;

    public static int app_name_ar = 2132082776;

    public static int aser_name = 2132082778;

    public static int aser_title = 2132082779;

    public static int asrAfter = 2132082780;

    public static int asr_pref = 2132082781;

    public static int asr_pref_fixed = 2132082782;

    public static int athan = 2132082783;

    public static int athanDuration = 2132082784;

    public static int athan_aser = 2132082785;

    public static int athan_dhohr = 2132082786;

    public static int athan_dhor_Asr = 2132082787;

    public static int athan_isha = 2132082788;

    public static int athan_maghreb = 2132082789;

    public static int athan_maghreb_Isha = 2132082790;

    public static int athan_setting = 2132082791;

    public static int athan_sobh = 2132082792;

    public static int athan_sound = 2132082793;

    public static int athan_sound_dz = 2132082794;

    public static int athan_sound_eg = 2132082795;

    public static int athan_sound_om = 2132082796;

    public static int athan_sound_qa = 2132082797;

    public static int athan_sound_sa = 2132082798;

    public static int athan_tite = 2132082799;

    public static int athkar = 2132082800;

    public static int athkarAfterAthanDuration = 2132082801;

    public static int athkarAfterIkamaDuration = 2132082802;

    public static int athkarAfterSalatOne = 2132082803;

    public static int athkarSalatesShow = 2132082804;

    public static int athkar_Athan = 2132082805;

    public static int athkar_after_salat_pref = 2132082806;

    public static int athkar_athan_pref = 2132082807;

    public static int athkar_out_salat_pref = 2132082808;

    public static int athkar_out_salat_pref_announce = 2132082809;

    public static int athkar_pref = 2132082810;

    public static int athkar_remind = 2132082811;

    public static int athkar_title = 2132082812;

    public static int athkar_title_salat = 2132082813;

    public static int attachment_summary_off = 2132082814;

    public static int attachment_summary_on = 2132082815;

    public static int attachment_title = 2132082816;

    public static int author_developer = 2132082817;

    public static int automatic_date_time_zone = 2132082819;

    public static int aya = 2132082820;

    public static int back_arrow_subtitle = 2132082821;

    public static int buildVersion = 2132082827;

    public static int buildVersionNew = 2132082828;

    public static int buildVersionNewOne = 2132082829;

    public static int cal_option = 2132082830;

    public static int cal_option_app = 2132082831;

    public static int cal_option_csv = 2132082832;

    public static int cal_option_csv_AffRel = 2132082833;

    public static int cal_option_csv_AffRel_dz = 2132082834;

    public static int cal_option_csv_AffRel_eg = 2132082835;

    public static int cal_option_csv_AffRel_om = 2132082836;

    public static int cal_option_csv_AffRel_qa = 2132082837;

    public static int cal_option_csv_AffRel_sa = 2132082838;

    public static int cal_option_csv_meteo = 2132082839;

    public static int cal_option_table_disabled = 2132082840;

    public static int cal_option_table_enabled_del = 2132082841;

    public static int cal_option_table_enabled_gov = 2132082842;

    public static int calenderdateTime_picker = 2132082843;

    public static int check_update_notification = 2132082854;

    public static int choiceFirstActivity = 2132082855;

    public static int choosedImage = 2132082856;

    public static int chourouk_time = 2132082857;

    public static int close = 2132082859;

    public static int closePhone = 2132082860;

    public static int counter_cancel_pref = 2132082864;

    public static int counter_down_option = 2132082865;

    public static int currenttimezone = 2132082866;

    public static int date_pref_update = 2132082867;

    public static int date_time_pref = 2132082868;

    public static int day_Announce_pref = 2132082869;

    public static int daylight_saving_time = 2132082870;

    public static int daylight_saving_time_title = 2132082871;

    public static int daylight_saving_time_title_off = 2132082872;

    public static int daylight_saving_time_title_on = 2132082873;

    public static int default_annonce = 2132082874;

    public static int default_time_option = 2132082877;

    public static int degree_celsius = 2132082878;

    public static int delegation = 2132082879;

    public static int delegation_Name = 2132082880;

    public static int developper = 2132082882;

    public static int developper_ar = 2132082883;

    public static int device_display_pref = 2132082884;

    public static int device_display_type = 2132082885;

    public static int device_pref = 2132082886;

    public static int device_pref_display = 2132082887;

    public static int device_type = 2132082888;

    public static int dhohrAsrAfter = 2132082889;

    public static int dhohrSalatDuration = 2132082890;

    public static int dhohr_name = 2132082891;

    public static int dhohr_title = 2132082892;

    public static int dhorAfter = 2132082893;

    public static int dhor_athan_pref_fixed = 2132082894;

    public static int dhor_pref = 2132082895;

    public static int dhor_pref_fixed = 2132082896;

    public static int dou3aa_time = 2132082897;

    public static int downloading = 2132082898;

    public static int dummy_button = 2132082900;

    public static int dummy_content = 2132082901;

    public static int editMasjidName = 2132082902;

    public static int egypte = 2132082903;

    public static int enable_janaza = 2132082904;

    public static int enable_janaza_option = 2132082905;

    public static int equalTo = 2132082906;

    public static int equalToo = 2132082907;

    public static int errorChoosedImage = 2132082908;

    public static int evening = 2132082911;

    public static int event_Announce_pref = 2132082912;

    public static int exit_back_message = 2132082913;

    public static int exit_message = 2132082914;

    public static int exit_message_app = 2132082915;

    public static int exit_message_app_black_screen = 2132082916;

    public static int exit_message_app_compatibity = 2132082917;

    public static int exit_message_app_confirm = 2132082918;

    public static int exit_message_app_confirm_network = 2132082919;

    public static int exit_message_app_confirm_time = 2132082920;

    public static int exit_message_app_setting_details = 2132082921;

    public static int exit_message_app_time = 2132082922;

    public static int exit_message_app_timezone = 2132082923;

    public static int exit_message_device_setting = 2132082924;

    public static int fajer_name = 2132082929;

    public static int fajrSalatDuration = 2132082930;

    public static int fajr_title = 2132082931;

    public static int first_fragment_label = 2132082932;

    public static int fix_athan_dhohr = 2132082933;

    public static int flag_dz_hex = 2132082934;

    public static int flag_tn_hex = 2132082935;

    public static int flower = 2132082936;

    public static int font_pref = 2132082937;

    public static int font_title = 2132082938;

    public static int font_title_bigAthkar = 2132082939;

    public static int georgien = 2132082940;

    public static int hello_blank_fragment = 2132082941;

    public static int hello_first_fragment = 2132082942;

    public static int hello_second_fragment = 2132082943;

    public static int hijri = 2132082945;

    public static int hijri_letter = 2132082946;

    public static int ichaAfter = 2132082947;

    public static int ichaSalatDuration = 2132082948;

    public static int ikama = 2132082950;

    public static int ikamaCounter_60 = 2132082951;

    public static int ikamaDuration = 2132082952;

    public static int ikama_asr = 2132082953;

    public static int ikama_asr_janaza = 2132082954;

    public static int ikama_athkar_duration = 2132082955;

    public static int ikama_black_screen = 2132082956;

    public static int ikama_cancel = 2132082957;

    public static int ikama_dhor = 2132082958;

    public static int ikama_dhor_Asr = 2132082959;

    public static int ikama_disable = 2132082960;

    public static int ikama_fajr = 2132082961;

    public static int ikama_isha = 2132082962;

    public static int ikama_joumou3a = 2132082963;

    public static int ikama_jumua = 2132082964;

    public static int ikama_jumua_Asr = 2132082965;

    public static int ikama_magreb = 2132082966;

    public static int ikama_minutes_asr_janaza = 2132082967;

    public static int ikama_no_mobile = 2132082968;

    public static int ikama_salawat = 2132082969;

    public static int ikama_setting = 2132082970;

    public static int ikama_sobih = 2132082971;

    public static int ikama_tite = 2132082972;

    public static int ikama_tite_60 = 2132082973;

    public static int ikama_title_AlarmType = 2132082974;

    public static int ikama_title_minutes = 2132082975;

    public static int ikma_full_show = 2132082976;

    public static int ikma_full_time = 2132082977;

    public static int ikma_minutes_hide = 2132082978;

    public static int imsaak_aid_pref = 2132082979;

    public static int imsaak_chourouk_option = 2132082980;

    public static int imsaak_time_option = 2132082981;

    public static int infoApp = 2132082984;

    public static int inkadha_salat = 2132082985;

    public static int install = 2132082986;

    public static int installRequest = 2132082987;

    public static int isha_name = 2132082988;

    public static int isha_pref = 2132082989;

    public static int isha_pref_fixed = 2132082990;

    public static int isha_title = 2132082991;

    public static int janaza_marquee = 2132082993;

    public static int janaza_time = 2132082994;

    public static int janaza_txt = 2132082995;

    public static int joumou3a_black_screen = 2132082996;

    public static int joumou3a_cancel = 2132082997;

    public static int joumou3a_cancel_all = 2132082998;

    public static int joumou3a_disable = 2132082999;

    public static int joumou3a_pref = 2132083000;

    public static int joumouaUpdateTime = 2132083001;

    public static int jumu3a_title = 2132083002;

    public static int jumua_time = 2132083003;

    public static int jumuaa_hadith = 2132083004;

    public static int landscape_info = 2132083005;

    public static int landscape_mode = 2132083006;

    public static int location = 2132083045;

    public static int lunch = 2132083046;

    public static int lunch_option = 2132083047;

    public static int maghrebAfter = 2132083131;

    public static int maghreb_pref = 2132083132;

    public static int maghreb_pref_fixed = 2132083133;

    public static int magreb_name = 2132083134;

    public static int magreb_title = 2132083135;

    public static int masjidAnnonce = 2132083136;

    public static int masjid_Name = 2132083137;

    public static int masjid_announce = 2132083138;

    public static int masjid_id_format = 2132083139;

    public static int masjid_txt_annonce = 2132083140;

    public static int menu_gallery = 2132083163;

    public static int menu_home = 2132083164;

    public static int menu_slideshow = 2132083165;

    public static int minute = 2132083166;

    public static int minutes = 2132083167;

    public static int minutes_pref = 2132083168;

    public static int morning = 2132083169;

    public static int morning_evening_show = 2132083170;

    public static int mosque_restore = 2132083171;

    public static int moutabakiTxtOne = 2132083172;

    public static int moutabakiTxtSecond = 2132083173;

    public static int moutabaki_aser = 2132083174;

    public static int moutabaki_chourouk = 2132083175;

    public static int moutabaki_dhohr = 2132083176;

    public static int moutabaki_fajr = 2132083177;

    public static int moutabaki_ikama = 2132083178;

    public static int moutabaki_isha = 2132083179;

    public static int moutabaki_joumou3a = 2132083180;

    public static int moutabaki_magreb = 2132083181;

    public static int moutabaki_sobh = 2132083182;

    public static int moutabaki_text = 2132083183;

    public static int nav_header_desc = 2132083252;

    public static int nav_header_subtitle = 2132083253;

    public static int nav_header_title = 2132083254;

    public static int navigation_drawer_close = 2132083257;

    public static int navigation_drawer_open = 2132083258;

    public static int next = 2132083260;

    public static int nextPrayerTimeText = 2132083261;

    public static int next_prayer_text = 2132083262;

    public static int next_prayer_text_athan = 2132083263;

    public static int next_prayer_time = 2132083264;

    public static int nextsalat = 2132083265;

    public static int noChoosedImage = 2132083266;

    public static int no_internet = 2132083267;

    public static int no_mosque_found = 2132083268;

    public static int no_mosque_found_autorised = 2132083269;

    public static int notification_action_close = 2132083272;

    public static int notification_action_open = 2132083273;

    public static int notification_action_update = 2132083274;

    public static int notification_isha_pass = 2132083275;

    public static int oman = 2132083276;

    public static int online = 2132083277;

    public static int online_option = 2132083278;

    public static int open = 2132083279;

    public static int others_settings = 2132083281;

    public static int password_hint = 2132083282;

    public static int pick_color = 2132083288;

    public static int playIkama = 2132083289;

    public static int please_wait = 2132083290;

    public static int portrait_mode = 2132083291;

    public static int prayers_ikama = 2132083292;

    public static int preferences_title = 2132083294;

    public static int previous = 2132083295;

    public static int qatar = 2132083296;

    public static int ramadan_countdown = 2132083297;

    public static int ramadan_countdown_one_day = 2132083298;

    public static int ramadan_countdown_pref = 2132083299;

    public static int ramadan_countdown_pref_off = 2132083300;

    public static int ramadan_countdown_three_days = 2132083301;

    public static int ramadan_countdown_two_days = 2132083302;

    public static int ramadan_started_or_ended = 2132083303;

    public static int reload = 2132083306;

    public static int reply_title = 2132083307;

    public static int reset = 2132083308;

    public static int restoreMasjid = 2132083309;

    public static int restore_delete_message_app = 2132083310;

    public static int rotation = 2132083311;

    public static int salat_janaza = 2132083312;

    public static int salaty_tn_3_1_sami_ch = 2132083313;

    public static int salaty_tn_Ver = 2132083314;

    public static int salaty_tn_Ver_full = 2132083315;

    public static int saudi = 2132083316;

    public static int savedImage = 2132083317;

    public static int scanme = 2132083318;

    public static int searchMasjid = 2132083319;

    public static int search_location = 2132083320;

    public static int search_masjid = 2132083321;

    public static int second_fragment_label = 2132083326;

    public static int select_City = 2132083327;

    public static int select_Delegation = 2132083328;

    public static int select_Delegation_Gov = 2132083329;

    public static int select_Gouvernorate = 2132083330;

    public static int select_Gouvernorate_City = 2132083331;

    public static int select_citi = 2132083332;

    public static int select_cities = 2132083333;

    public static int select_city = 2132083334;

    public static int select_country = 2132083335;

    public static int select_delegation = 2132083336;

    public static int select_gouvernorate = 2132083337;

    public static int setting = 2132083339;

    public static int settingApp = 2132083340;

    public static int setupLocation = 2132083341;

    public static int show_hide_black_screen_settings = 2132083342;

    public static int show_hide_screen = 2132083343;

    public static int show_hide_screen_asr_after = 2132083344;

    public static int show_hide_screen_asr_before = 2132083345;

    public static int show_hide_screen_dhor_after = 2132083346;

    public static int show_hide_screen_dhor_before = 2132083347;

    public static int show_hide_screen_isha_after = 2132083348;

    public static int show_hide_screen_isha_before = 2132083349;

    public static int show_hide_screen_joumou3a_after = 2132083350;

    public static int show_hide_screen_joumou3a_before = 2132083351;

    public static int show_hide_screen_magreb_after = 2132083352;

    public static int show_hide_screen_magreb_before = 2132083353;

    public static int show_hide_screen_sobih_after = 2132083354;

    public static int show_hide_screen_sobih_before = 2132083355;

    public static int signature_title = 2132083358;

    public static int sobh_name = 2132083360;

    public static int sobh_pref = 2132083361;

    public static int sobh_pref_fixed = 2132083362;

    public static int sobh_title = 2132083363;

    public static int sobihAfter = 2132083364;

    public static int splash_screen_subtext = 2132083365;

    public static int splash_screen_text = 2132083366;

    public static int syncDhohrAsrOptionAthan = 2132083373;

    public static int syncDhohrAsrOptionIkama = 2132083374;

    public static int syncJumuaAsrOption = 2132083375;

    public static int syncJumuaDhohrOption = 2132083376;

    public static int syncMaghrebIshaOption = 2132083377;

    public static int syncNextJumuaDhohrOption = 2132083378;

    public static int sync_title = 2132083379;

    public static int temp = 2132083381;

    public static int timeBetweenAthkar = 2132083383;

    public static int timeBetweenBigAthkar = 2132083384;

    public static int timeZone_setting_Manuel = 2132083385;

    public static int timeZone_setting_automatic = 2132083386;

    public static int time_announce = 2132083387;

    public static int time_announce_pref = 2132083388;

    public static int time_announce_txt = 2132083389;

    public static int time_in_black_screen = 2132083390;

    public static int time_pref = 2132083391;

    public static int time_pref_update = 2132083392;

    public static int time_syncSobihOption = 2132083393;

    public static int time_title_athkar = 2132083394;

    public static int time_update = 2132083395;

    public static int timezone = 2132083396;

    public static int title_activity_fullscreen = 2132083397;

    public static int title_activity_main2 = 2132083398;

    public static int title_activity_navigation_drawer = 2132083399;

    public static int title_athan = 2132083400;

    public static int title_ikama = 2132083401;

    public static int title_update_version = 2132083402;

    public static int todo = 2132083403;

    public static int tooltip_change_ikma_time_aser = 2132083404;

    public static int tooltip_change_ikma_time_dhohr = 2132083405;

    public static int tooltip_change_ikma_time_isha = 2132083406;

    public static int tooltip_change_ikma_time_magreb = 2132083407;

    public static int tooltip_change_ikma_time_sobh = 2132083408;

    public static int tooltip_change_primary_color = 2132083409;

    public static int tooltip_change_salat_time = 2132083410;

    public static int tooltip_change_sobih_name = 2132083411;

    public static int tooltip_flag = 2132083413;

    public static int tooltip_hijriDate = 2132083414;

    public static int tooltip_masjid_name = 2132083416;

    public static int tunisia = 2132083417;

    public static int update = 2132083418;

    public static int update_message_confirmation = 2132083419;

    public static int volume = 2132083422;

    public static int warning_icon = 2132083423;

    public static int weather = 2132083424;

    public static int weather_Online_Pref = 2132083425;

    public static int weather_option = 2132083426;

    public static int website = 2132083427;

    public static int websiteInfo = 2132083428;

    public static int welcome_location = 2132083429;

    public static int welcome_location_country = 2132083430;

    public static int welcome_orientation = 2132083431;

    public static int welcome_title = 2132083432;

    public static int zakat_announce = 2132083433;

    public static int zakate_announce = 2132083434;

    public static int zero_time = 2132083435;
  }

  public static final class style {
    private style() {}

    public static int CircularDeterminateProgressBar = 2132148518;

    public static int CustomDialogButtonStyle = 2132148519;

    public static int CustomDialogTheme = 2132148520;

    public static int MaterielStyle = 2132148560;

    public static int Mystyle = 2132148567;

    public static int NotActive = 2132148568;

    public static int RightJustifyTheme = 2132148620;

    public static int SalatNamesBase = 2132148638;

    public static int TextAppearance_App_TimePicker_Title = 2132148732;

    public static int ThemeOverlay_App_TimePicker = 2132149049;

    public static int ThemeOverlay_Salaty_FullscreenContainer = 2132149170;

    public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2132148951;

    public static int Theme_AppCompat_Light_NoActionBar_FullScreen_Setting = 2132148952;

    public static int Theme_MyApplicationTV = 2132149048;

    public static int Toolbar_TitleText = 2132149171;

    public static int application = 2132149666;

    public static int athanText = 2132149667;

    public static int athkar = 2132149668;

    public static int athkar_ayat_koursi = 2132149669;

    public static int athkar_big_athkar = 2132149670;

    public static int athkar_big_athkar_kufi = 2132149671;

    public static int athkar_title = 2132149672;

    public static int choiceFirstActivity = 2132149673;

    public static int choiceFirstActivity_box = 2132149674;

    public static int currentTime = 2132149675;

    public static int currentTimeAthkar = 2132149676;

    public static int currentTimeIkama = 2132149677;

    public static int currentTime_box = 2132149678;

    public static int currentTime_portrait = 2132149679;

    public static int current_time3 = 2132149680;

    public static int delegation_txt = 2132149681;

    public static int developper = 2132149682;

    public static int first_select = 2132149683;

    public static int first_select_box = 2132149684;

    public static int georgien = 2132149685;

    public static int get_masjid_list = 2132149686;

    public static int ikama = 2132149687;

    public static int ikamaNumber = 2132149688;

    public static int ikama_slider = 2132149689;

    public static int ikama_times = 2132149690;

    public static int ikama_times_box = 2132149691;

    public static int ikama_times_portrait = 2132149692;

    public static int ikama_times_white = 2132149693;

    public static int masjidID = 2132149694;

    public static int masjidID_box = 2132149695;

    public static int masjidID_portrait = 2132149696;

    public static int masjid_name = 2132149697;

    public static int masjid_nameBase = 2132149698;

    public static int masjid_name_alfares = 2132149699;

    public static int masjid_name_almarai = 2132149700;

    public static int masjid_name_amiri = 2132149701;

    public static int masjid_name_arahama = 2132149702;

    public static int masjid_name_box = 2132149703;

    public static int masjid_name_box_alfares = 2132149704;

    public static int masjid_name_box_almarai = 2132149705;

    public static int masjid_name_box_amiri = 2132149706;

    public static int masjid_name_box_arahama = 2132149707;

    public static int masjid_name_box_cairo = 2132149708;

    public static int masjid_name_box_kufi = 2132149709;

    public static int masjid_name_cairo = 2132149710;

    public static int masjid_name_kufi = 2132149711;

    public static int masjid_name_portrait = 2132149712;

    public static int menu_items = 2132149713;

    public static int minutes_counter = 2132149714;

    public static int minutes_counterBase = 2132149715;

    public static int minutes_counter_alfares = 2132149716;

    public static int minutes_counter_almarai = 2132149717;

    public static int minutes_counter_amiri = 2132149718;

    public static int minutes_counter_arahama = 2132149719;

    public static int minutes_counter_box = 2132149720;

    public static int minutes_counter_box_alfares = 2132149721;

    public static int minutes_counter_box_almarai = 2132149722;

    public static int minutes_counter_box_amiri = 2132149723;

    public static int minutes_counter_box_arahama = 2132149724;

    public static int minutes_counter_box_cairo = 2132149725;

    public static int minutes_counter_box_kufi = 2132149726;

    public static int minutes_counter_cairo = 2132149727;

    public static int minutes_counter_kufi = 2132149728;

    public static int minutes_times = 2132149729;

    public static int moutabaki = 2132149730;

    public static int moutabakiBase = 2132149731;

    public static int moutabaki_alfares = 2132149732;

    public static int moutabaki_alfares_portrait = 2132149733;

    public static int moutabaki_almarai = 2132149734;

    public static int moutabaki_almarai_portrait = 2132149735;

    public static int moutabaki_amiri = 2132149736;

    public static int moutabaki_amiri_portrait = 2132149737;

    public static int moutabaki_arahama = 2132149738;

    public static int moutabaki_arahama_portrait = 2132149739;

    public static int moutabaki_box = 2132149740;

    public static int moutabaki_box_alfares = 2132149741;

    public static int moutabaki_box_almarai = 2132149742;

    public static int moutabaki_box_amiri = 2132149743;

    public static int moutabaki_box_arahama = 2132149744;

    public static int moutabaki_box_cairo = 2132149745;

    public static int moutabaki_box_kufi = 2132149746;

    public static int moutabaki_cairo = 2132149747;

    public static int moutabaki_cairo_portrait = 2132149748;

    public static int moutabaki_kufi = 2132149749;

    public static int moutabaki_kufi_portrait = 2132149750;

    public static int moutabaki_portrait = 2132149751;

    public static int nextPrayer = 2132149752;

    public static int nextPrayerBig = 2132149753;

    public static int nextPrayerBigBox = 2132149754;

    public static int nextPrayerBigMinutes = 2132149755;

    public static int nextPrayerBigMinutesBox = 2132149756;

    public static int nextPrayerBigMinutes_mobile = 2132149757;

    public static int nextPrayer_box = 2132149758;

    public static int nextPrayer_portrait = 2132149759;

    public static int prayerNumber = 2132149760;

    public static int prayer_slider = 2132149761;

    public static int prayer_slider_max_min = 2132149762;

    public static int salat = 2132149763;

    public static int salat_ampm = 2132149764;

    public static int salat_ampm_box = 2132149765;

    public static int salat_ampm_portrait = 2132149766;

    public static int salat_ikama = 2132149767;

    public static int salat_ikama_alfares = 2132149768;

    public static int salat_ikama_almarai = 2132149769;

    public static int salat_ikama_amiri = 2132149770;

    public static int salat_ikama_arahama = 2132149771;

    public static int salat_ikama_cairo = 2132149772;

    public static int salat_names = 2132149773;

    public static int salat_names_alfares = 2132149774;

    public static int salat_names_alfares_portrait = 2132149775;

    public static int salat_names_almarai = 2132149776;

    public static int salat_names_almarai_portrait = 2132149777;

    public static int salat_names_amiri = 2132149778;

    public static int salat_names_amiri_portrait = 2132149779;

    public static int salat_names_arahama = 2132149780;

    public static int salat_names_arahama_portrait = 2132149781;

    public static int salat_names_box = 2132149782;

    public static int salat_names_box_alfares = 2132149783;

    public static int salat_names_box_almarai = 2132149784;

    public static int salat_names_box_amiri = 2132149785;

    public static int salat_names_box_arahama = 2132149786;

    public static int salat_names_box_cairo = 2132149787;

    public static int salat_names_box_kufi = 2132149788;

    public static int salat_names_box_portrait = 2132149789;

    public static int salat_names_cairo = 2132149790;

    public static int salat_names_cairo_portrait = 2132149791;

    public static int salat_names_kufi = 2132149792;

    public static int salat_names_kufi_portrait = 2132149793;

    public static int salat_names_portrait = 2132149794;

    public static int salat_names_splash = 2132149795;

    public static int salat_names_splash_mobile = 2132149796;

    public static int salat_names_white = 2132149797;

    public static int salat_times = 2132149798;

    public static int salat_times_athkar = 2132149799;

    public static int salat_times_athkar_box = 2132149800;

    public static int salat_times_box = 2132149801;

    public static int salat_times_box_portrait = 2132149802;

    public static int salat_times_mobile = 2132149803;

    public static int salat_times_portrait = 2132149804;

    public static int salat_times_seconds = 2132149805;

    public static int salat_times_white = 2132149806;

    public static int search_masjid = 2132149807;

    public static int settingActivity = 2132149808;

    public static int settingSalates = 2132149809;

    public static int slide = 2132149810;

    public static int slidedz = 2132149811;

    public static int slideqa = 2132149812;

    public static int slidesa = 2132149813;

    public static int slidetn = 2132149814;

    public static int syame_athkar = 2132149815;

    public static int temp_box = 2132149816;

    public static int temp_tv = 2132149817;

    public static int textClock = 2132149818;

    public static int textClockBase = 2132149819;

    public static int textClock_alfares = 2132149820;

    public static int textClock_alfares_portrait = 2132149821;

    public static int textClock_almarai = 2132149822;

    public static int textClock_almarai_portrait = 2132149823;

    public static int textClock_amiri = 2132149824;

    public static int textClock_amiri_portrait = 2132149825;

    public static int textClock_arahama = 2132149826;

    public static int textClock_arahama_portrait = 2132149827;

    public static int textClock_box = 2132149828;

    public static int textClock_box_alfares = 2132149829;

    public static int textClock_box_almarai = 2132149830;

    public static int textClock_box_amiri = 2132149831;

    public static int textClock_box_arahama = 2132149832;

    public static int textClock_box_cairo = 2132149833;

    public static int textClock_box_kufi = 2132149834;

    public static int textClock_cairo = 2132149835;

    public static int textClock_cairo_portrait = 2132149836;

    public static int textClock_kufi = 2132149837;

    public static int textClock_kufi_portrait = 2132149838;

    public static int textClock_portrait = 2132149839;

    public static int textOnline = 2132149840;

    public static int txt_annonce = 2132149841;

    public static int txt_scroll = 2132149842;

    public static int txt_scroll_box = 2132149843;

    public static int txt_scroll_portrait = 2132149844;

    public static int website = 2132149845;

    public static int welcome_location = 2132149846;

    public static int welcome_location_box = 2132149847;

    public static int welcome_title = 2132149848;

    public static int welcome_title_first = 2132149849;

    public static int welcome_title_first_box = 2132149850;

    public static int wilaya_select = 2132149851;

    public static int wilaya_select_alfares = 2132149852;

    public static int wilaya_select_almarai = 2132149853;

    public static int wilaya_select_amiri = 2132149854;

    public static int wilaya_select_arahama = 2132149855;

    public static int wilaya_select_box = 2132149856;

    public static int wilaya_select_box_alfares = 2132149857;

    public static int wilaya_select_box_almarai = 2132149858;

    public static int wilaya_select_box_amiri = 2132149859;

    public static int wilaya_select_box_arahama = 2132149860;

    public static int wilaya_select_box_cairo = 2132149861;

    public static int wilaya_select_cairo = 2132149862;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] FullscreenAttrs = new int[] {
      2130969239,
      2130969240
    };

    public static int FullscreenAttrs_fullscreenBackgroundColor = 0;

    public static int FullscreenAttrs_fullscreenTextColor = 1;
  }

  public static final class xml {
    private xml() {}

    public static int provider_paths = 2132344836;

    public static int root_preferences = 2132344837;
  }
}
