package com.calvemex.lite;

public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static final int item_animation_from_right = 2130771997;

    public static final int slide_bottom = 2130772005;

    public static final int slide_from_right = 2130772006;

    public static final int slide_in_left = 2130772007;

    public static final int slide_in_right = 2130772008;

    public static final int slide_out_left = 2130772009;

    public static final int slide_out_right = 2130772010;

    public static final int slide_up = 2130772011;
  }

  public static final class array {
    private array() {
    }

    public static final int com_google_android_gms_fonts_certs = 2130903040;

    public static final int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static final int com_google_android_gms_fonts_certs_prod = 2130903042;

    public static final int preloaded_fonts = 2130903043;
  }

  public static final class attr {
    private attr() {
    }

    public static final int animate = 2130968627;

    public static final int aspectRatio = 2130968638;

    public static final int contentFadeColor = 2130968940;

    public static final int contentSensitiveEdgeSize = 2130968955;

    public static final int cropAspectRatioX = 2130968976;

    public static final int cropAspectRatioY = 2130968977;

    public static final int cropAutoZoomEnabled = 2130968978;

    public static final int cropBackgroundColor = 2130968979;

    public static final int cropBorderCornerColor = 2130968980;

    public static final int cropBorderCornerLength = 2130968981;

    public static final int cropBorderCornerOffset = 2130968982;

    public static final int cropBorderCornerThickness = 2130968983;

    public static final int cropBorderLineColor = 2130968984;

    public static final int cropBorderLineThickness = 2130968985;

    public static final int cropFixAspectRatio = 2130968986;

    public static final int cropFlipHorizontally = 2130968987;

    public static final int cropFlipVertically = 2130968988;

    public static final int cropGuidelines = 2130968989;

    public static final int cropGuidelinesColor = 2130968990;

    public static final int cropGuidelinesThickness = 2130968991;

    public static final int cropInitialCropWindowPaddingRatio = 2130968992;

    public static final int cropMaxCropResultHeightPX = 2130968993;

    public static final int cropMaxCropResultWidthPX = 2130968994;

    public static final int cropMaxZoom = 2130968995;

    public static final int cropMinCropResultHeightPX = 2130968996;

    public static final int cropMinCropResultWidthPX = 2130968997;

    public static final int cropMinCropWindowHeight = 2130968998;

    public static final int cropMinCropWindowWidth = 2130968999;

    public static final int cropMultiTouchEnabled = 2130969000;

    public static final int cropSaveBitmapToInstanceState = 2130969001;

    public static final int cropScaleType = 2130969002;

    public static final int cropShape = 2130969003;

    public static final int cropShowCropOverlay = 2130969004;

    public static final int cropShowProgressBar = 2130969005;

    public static final int cropSnapRadius = 2130969006;

    public static final int cropTouchRadius = 2130969007;

    public static final int currentItemPosition = 2130969009;

    public static final int duration = 2130969077;

    public static final int enabledInTouch_endDrawer = 2130969088;

    public static final int enabledInTouch_leftDrawer = 2130969089;

    public static final int enabledInTouch_rightDrawer = 2130969090;

    public static final int enabledInTouch_startDrawer = 2130969091;

    public static final int endYear = 2130969098;

    public static final int halfVisibleItemCount = 2130969201;

    public static final int indicatorText = 2130969250;

    public static final int indicatorTextColor = 2130969251;

    public static final int indicatorTextSize = 2130969252;

    public static final int itemHeightSpace = 2130969262;

    public static final int itemMaximumWidthText = 2130969269;

    public static final int itemTextColor = 2130969288;

    public static final int itemTextSize = 2130969289;

    public static final int itemWidthSpace = 2130969291;

    public static final int selectedTextColor = 2130969662;

    public static final int selectedTextSize = 2130969663;

    public static final int spanCount = 2130969714;

    public static final int startYear = 2130969737;

    public static final int sticky = 2130969747;

    public static final int textGradual = 2130969850;

    public static final int wheelCurtain = 2130969959;

    public static final int wheelCurtainBorder = 2130969960;

    public static final int wheelCurtainBorderColor = 2130969961;

    public static final int wheelCurtainColor = 2130969962;

    public static final int wheelCyclic = 2130969963;

    public static final int widthPercent_endDrawer = 2130969965;

    public static final int widthPercent_leftDrawer = 2130969966;

    public static final int widthPercent_rightDrawer = 2130969967;

    public static final int widthPercent_startDrawer = 2130969968;

    public static final int zoomInSelectedItem = 2130969982;
  }

  public static final class color {
    private color() {
    }

    public static final int app = 2131099678;

    public static final int bakr = 2131099684;

    public static final int bg_chip_state_list = 2131099685;

    public static final int black = 2131099686;

    public static final int colorbkhome = 2131099705;

    public static final int gray = 2131099788;

    public static final int light_black = 2131099792;

    public static final int light_gray = 2131099793;

    public static final int low_black = 2131099794;

    public static final int low_white = 2131099795;

    public static final int medium_gray = 2131100218;

    public static final int newStutas = 2131100270;

    public static final int purple_200 = 2131100284;

    public static final int purple_500 = 2131100285;

    public static final int purple_700 = 2131100286;

    public static final int ramadan = 2131100288;

    public static final int ramadanbar = 2131100289;

    public static final int ramadank = 2131100290;

    public static final int red = 2131100291;

    public static final int teal_200 = 2131100304;

    public static final int teal_700 = 2131100305;

    public static final int transparent = 2131100312;

    public static final int white = 2131100313;

    public static final int window_bk = 2131100314;

    public static final int yellow = 2131100315;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int activity_horizontal_margin = 2131166026;

    public static final int activity_vertical_margin = 2131166027;

    public static final int fab_margin = 2131166114;

    public static final int gameChairHeight = 2131166126;

    public static final int gameChairWidth = 2131166127;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int aa = 2131230816;

    public static final int activity_image = 2131230896;

    public static final int ad_image = 2131230897;

    public static final int add_active = 2131230898;

    public static final int add_firend = 2131230899;

    public static final int back_arrangment = 2131230903;

    public static final int back_arrng_rounded = 2131230904;

    public static final int back_buy_btn = 2131230905;

    public static final int back_dite_increate_room = 2131230906;

    public static final int back_image_room = 2131230907;

    public static final int back_item_create_room = 2131230908;

    public static final int back_item_room_type = 2131230909;

    public static final int back_item_room_type_selected = 2131230910;

    public static final int back_lucky_game_math = 2131230911;

    public static final int back_of_selected_lucky = 2131230912;

    public static final int back_rounded_back_profile = 2131230913;

    public static final int back_rounded_logout = 2131230914;

    public static final int back_store_unselected = 2131230915;

    public static final int background_collectbles_item = 2131230916;

    public static final int background_collectibles = 2131230917;

    public static final int background_collectibles_item2 = 2131230918;

    public static final int background_collectibles_itemcard = 2131230919;

    public static final int bar_bg = 2131230920;

    public static final int bar_games_selected = 2131230921;

    public static final int bar_games_unselected = 2131230922;

    public static final int bar_home_selected = 2131230923;

    public static final int bar_home_unselected = 2131230924;

    public static final int bar_inbox_selected = 2131230925;

    public static final int bar_inbox_unselected = 2131230926;

    public static final int bar_posts_selected = 2131230927;

    public static final int bar_posts_unselected = 2131230928;

    public static final int bar_profile_selected = 2131230929;

    public static final int bar_profile_unselected = 2131230930;

    public static final int baseline_content_copy_black_24dp = 2131230931;

    public static final int baseline_content_copy_white_24dp = 2131230932;

    public static final int baseline_keyboard_arrow_down_black_24dp = 2131230933;

    public static final int baseline_more_vert_black_24dp = 2131230934;

    public static final int baseline_signal_wifi_connected_no_internet_4_black_24dp = 2131230935;

    public static final int bg_av_call = 2131230938;

    public static final int bg_button_sign_in_dialog = 2131230939;

    public static final int bg_head_set_profile = 2131230940;

    public static final int bg_head_set_profile2 = 2131230941;

    public static final int bg_jewel_box_dialog = 2131230942;

    public static final int bg_jewel_gift_rate = 2131230943;

    public static final int bg_local_task = 2131230944;

    public static final int bitmap_image1_bk_end = 2131230947;

    public static final int bitmap_image1_bk_lucky = 2131230948;

    public static final int bitmap_image1_bk_lucky_end = 2131230949;

    public static final int bitmap_image1_bk_start = 2131230950;

    public static final int bk_lucky_game = 2131230951;

    public static final int bk_new_profile = 2131230952;

    public static final int bkg_button_gradient = 2131230953;

    public static final int boack_store_item = 2131230954;

    public static final int bubble_2 = 2131230963;

    public static final int bumpster = 2131230964;

    public static final int call = 2131230966;

    public static final int camera_ic = 2131230967;

    public static final int card_background = 2131230968;

    public static final int chair_blue = 2131230971;

    public static final int chair_closed_blue = 2131230972;

    public static final int chair_closed_red = 2131230973;

    public static final int chair_red = 2131230974;

    public static final int chat_rom_list_bg2 = 2131230975;

    public static final int chat_rom_list_bg3 = 2131230976;

    public static final int chat_room_bubble_1 = 2131230977;

    public static final int chat_room_bubble_nine = 2131230978;

    public static final int chat_type = 2131230979;

    public static final int chatcat = 2131230980;

    public static final int chatinput_big_emoij_gif_1_01 = 2131230981;

    public static final int chatinput_eagle_emoij_gif_01 = 2131230982;

    public static final int circle_bg = 2131230991;

    public static final int close_chair = 2131230992;

    public static final int close_effects = 2131230993;

    public static final int close_room_chat = 2131230994;

    public static final int close_room_sound = 2131230995;

    public static final int club = 2131230996;

    public static final int comment_icon = 2131231016;

    public static final int comment_icon2 = 2131231017;

    public static final int contribute_tab_selector = 2131231037;

    public static final int corner_round_blue = 2131231038;

    public static final int defualt_place_holder = 2131231040;

    public static final int detail_more = 2131231046;

    public static final int dice_1 = 2131231047;

    public static final int dice_2 = 2131231048;

    public static final int dice_3 = 2131231049;

    public static final int dice_4 = 2131231050;

    public static final int dice_5 = 2131231051;

    public static final int dice_6 = 2131231052;

    public static final int dice_guess = 2131231053;

    public static final int dice_img = 2131231054;

    public static final int dice_layer_list = 2131231055;

    public static final int disco1 = 2131231056;

    public static final int dominoz = 2131231057;

    public static final int edit_supervisor = 2131231060;

    public static final int facebook = 2131231062;

    public static final int family = 2131231063;

    public static final int family_bg = 2131231064;

    public static final int family_level_avatar_frame_1 = 2131231065;

    public static final int family_level_avatar_frame_2 = 2131231066;

    public static final int family_level_avatar_frame_3 = 2131231067;

    public static final int family_level_avatar_frame_4 = 2131231068;

    public static final int family_level_avatar_frame_5 = 2131231069;

    public static final int familylevel1 = 2131231070;

    public static final int familylevel2 = 2131231071;

    public static final int familylevel3 = 2131231072;

    public static final int familylevel4 = 2131231073;

    public static final int familylevel5 = 2131231074;

    public static final int fan_card_bk = 2131231075;

    public static final int finger_guessing_bg_ic = 2131231078;

    public static final int finger_guessing_item_selected_bg = 2131231079;

    public static final int finger_guessing_item_unselect_bg = 2131231080;

    public static final int finger_guessing_paper_ic = 2131231081;

    public static final int finger_guessing_question_mark_ic = 2131231082;

    public static final int finger_guessing_rock_ic = 2131231083;

    public static final int finger_guessing_scissors_ic = 2131231084;

    public static final int finger_guessing_vs_bg = 2131231085;

    public static final int finger_guessing_vs_ic = 2131231086;

    public static final int fish_game = 2131231087;

    public static final int follow = 2131231335;

    public static final int follower_num = 2131231336;

    public static final int frame_first = 2131231337;

    public static final int frame_second = 2131231338;

    public static final int frame_third = 2131231339;

    public static final int friends = 2131231340;

    public static final int gallery_ic = 2131231361;

    public static final int game_1 = 2131231362;

    public static final int game_2 = 2131231363;

    public static final int game_3 = 2131231364;

    public static final int game_4 = 2131231365;

    public static final int game_5 = 2131231366;

    public static final int get_lucky = 2131231367;

    public static final int gf1 = 2131231368;

    public static final int gift_small_banner = 2131231369;

    public static final int gold_frame_1 = 2131231370;

    public static final int gold_frame_2 = 2131231371;

    public static final int gold_frame_3 = 2131231372;

    public static final int gold_frame_4 = 2131231373;

    public static final int gold_frame_5 = 2131231374;

    public static final int gold_frame_fault = 2131231375;

    public static final int google = 2131231376;

    public static final int group_pk_count_down_bg = 2131231379;

    public static final int guitar = 2131231380;

    public static final int headline_red_packet_ic = 2131231381;

    public static final int home_billionair = 2131231382;

    public static final int home_family = 2131231383;

    public static final int home_king = 2131231384;

    public static final int home_millionaira = 2131231385;

    public static final int home_millionaire = 2131231386;

    public static final int home_sultan = 2131231387;

    public static final int home_test = 2131231388;

    public static final int ic_0_aristk_user_in_room = 2131231389;

    public static final int ic_1_aristk_user_in_room = 2131231390;

    public static final int ic_2_aristk_user_in_room = 2131231391;

    public static final int ic_3_aristk_user_in_room = 2131231392;

    public static final int ic_4_aristk_user_in_room = 2131231393;

    public static final int ic_5_aristk_user_in_room = 2131231394;

    public static final int ic__kayan_bk = 2131231395;

    public static final int ic_add_follow = 2131231396;

    public static final int ic_add_follow_red = 2131231397;

    public static final int ic_add_follow_white = 2131231398;

    public static final int ic_add_img = 2131231399;

    public static final int ic_add_img_bk = 2131231400;

    public static final int ic_add_post = 2131231401;

    public static final int ic_added_follow_red = 2131231402;

    public static final int ic_added_follow_white = 2131231403;

    public static final int ic_addpost = 2131231404;

    public static final int ic_agent = 2131231405;

    public static final int ic_all_send = 2131231406;

    public static final int ic_all_send_un = 2131231407;

    public static final int ic_arabic = 2131231408;

    public static final int ic_aristucracy = 2131231409;

    public static final int ic_arraw_down = 2131231410;

    public static final int ic_arraw_more = 2131231411;

    public static final int ic_arrow_gift = 2131231412;

    public static final int ic_arrow_right = 2131231413;

    public static final int ic_arrow_right_black = 2131231414;

    public static final int ic_audio_live_game = 2131231415;

    public static final int ic_background_gift = 2131231417;

    public static final int ic_baseline_arrow_back_ios_24 = 2131231419;

    public static final int ic_baseline_check_circle = 2131231420;

    public static final int ic_baseline_close_24 = 2131231421;

    public static final int ic_baseline_delete_24 = 2131231422;

    public static final int ic_baseline_keyboard_arrow_down_24 = 2131231423;

    public static final int ic_baseline_more = 2131231424;

    public static final int ic_baseline_more_black = 2131231425;

    public static final int ic_baseline_more_horiz_24 = 2131231426;

    public static final int ic_baseline_person_24 = 2131231427;

    public static final int ic_baseline_photo_camera_24 = 2131231428;

    public static final int ic_bottom_round_transparent = 2131231429;

    public static final int ic_cagent = 2131231430;

    public static final int ic_calender_small = 2131231431;

    public static final int ic_camera_picker_in_register = 2131231432;

    public static final int ic_charge_agent = 2131231436;

    public static final int ic_chat_in_room = 2131231437;

    public static final int ic_chat_msg = 2131231438;

    public static final int ic_check_lang = 2131231439;

    public static final int ic_check_white_24dp = 2131231440;

    public static final int ic_close_mic = 2131231445;

    public static final int ic_close_music = 2131231446;

    public static final int ic_comments = 2131231447;

    public static final int ic_confirm_btn_bk = 2131231448;

    public static final int ic_content_of_communication = 2131231449;

    public static final int ic_contribute1 = 2131231450;

    public static final int ic_contributers = 2131231451;

    public static final int ic_contributes3 = 2131231452;

    public static final int ic_crawn = 2131231453;

    public static final int ic_crawn2 = 2131231454;

    public static final int ic_crawn3 = 2131231455;

    public static final int ic_dashboard_black_24dp = 2131231456;

    public static final int ic_decoration = 2131231457;

    public static final int ic_default_aristk_user_in_room = 2131231458;

    public static final int ic_default_artistk_image_user_in_room = 2131231459;

    public static final int ic_default_message = 2131231460;

    public static final int ic_disco_12_mode_in_room = 2131231461;

    public static final int ic_disco_mode_in_room = 2131231462;

    public static final int ic_display = 2131231463;

    public static final int ic_emoji_comment = 2131231464;

    public static final int ic_empty = 2131231465;

    public static final int ic_empty_image = 2131231466;

    public static final int ic_emtion = 2131231467;

    public static final int ic_english = 2131231468;

    public static final int ic_erroe = 2131231469;

    public static final int ic_error_report = 2131231470;

    public static final int ic_facebook = 2131231472;

    public static final int ic_families = 2131231473;

    public static final int ic_family_group = 2131231474;

    public static final int ic_favourite_empty = 2131231475;

    public static final int ic_favourite_filled = 2131231476;

    public static final int ic_female_full_icon = 2131231477;

    public static final int ic_female_gender_in_register = 2131231478;

    public static final int ic_female_pre = 2131231479;

    public static final int ic_femle_full_icon = 2131231480;

    public static final int ic_fixed_room = 2131231481;

    public static final int ic_follow = 2131231482;

    public static final int ic_game_background = 2131231483;

    public static final int ic_game_purple = 2131231484;

    public static final int ic_game_store = 2131231485;

    public static final int ic_gift_ranking_empty = 2131231486;

    public static final int ic_gold = 2131231487;

    public static final int ic_google = 2131231488;

    public static final int ic_google_play = 2131231489;

    public static final int ic_group_bk = 2131231490;

    public static final int ic_group_default = 2131231491;

    public static final int ic_has_vip_badge = 2131231492;

    public static final int ic_heart = 2131231493;

    public static final int ic_heart1 = 2131231494;

    public static final int ic_heart2 = 2131231495;

    public static final int ic_heart3 = 2131231496;

    public static final int ic_heart4 = 2131231497;

    public static final int ic_heart5 = 2131231498;

    public static final int ic_heart6 = 2131231499;

    public static final int ic_heart7 = 2131231500;

    public static final int ic_heart8 = 2131231501;

    public static final int ic_home_black_24dp = 2131231502;

    public static final int ic_home_nav_bar_bk = 2131231503;

    public static final int ic_home_room_admin = 2131231504;

    public static final int ic_home_unselected = 2131231505;

    public static final int ic_host = 2131231506;

    public static final int ic_icon_search = 2131231507;

    public static final int ic_icons_edit = 2131231508;

    public static final int ic_image = 2131231509;

    public static final int ic_inbox_unselected = 2131231510;

    public static final int ic_jewel_box_bottem_selete_level1 = 2131231511;

    public static final int ic_jewel_box_bottem_selete_level2 = 2131231512;

    public static final int ic_jewel_box_bottem_selete_level3 = 2131231513;

    public static final int ic_jewel_box_bottem_selete_level4 = 2131231514;

    public static final int ic_jewel_box_bottem_selete_level5 = 2131231515;

    public static final int ic_jewel_box_level1 = 2131231516;

    public static final int ic_jewel_box_level2 = 2131231517;

    public static final int ic_jewel_box_level3 = 2131231518;

    public static final int ic_jewel_box_level4 = 2131231519;

    public static final int ic_jewel_box_level5 = 2131231520;

    public static final int ic_jewel_box_level_bottem_no_selete = 2131231521;

    public static final int ic_jewel_box_level_open1 = 2131231522;

    public static final int ic_jewel_box_level_open2 = 2131231523;

    public static final int ic_jewel_box_level_open3 = 2131231524;

    public static final int ic_jewel_box_level_open4 = 2131231525;

    public static final int ic_jewel_box_level_open5 = 2131231526;

    public static final int ic_k1 = 2131231527;

    public static final int ic_k2 = 2131231528;

    public static final int ic_k3 = 2131231529;

    public static final int ic_k4 = 2131231530;

    public static final int ic_k5 = 2131231531;

    public static final int ic_k6 = 2131231532;

    public static final int ic_karizma_in_room = 2131231533;

    public static final int ic_kayan_k = 2131231534;

    public static final int ic_kayan_smile = 2131231535;

    public static final int ic_launcher_background = 2131231538;

    public static final int ic_leave_mic = 2131231539;

    public static final int ic_level = 2131231540;

    public static final int ic_lock_mic = 2131231541;

    public static final int ic_maker_location = 2131231545;

    public static final int ic_male_full_icon = 2131231546;

    public static final int ic_male_gender_in_register = 2131231547;

    public static final int ic_man_white = 2131231548;

    public static final int ic_mas2_layer_9 = 2131231549;

    public static final int ic_mas_layer_14 = 2131231550;

    public static final int ic_mas_layer_9 = 2131231551;

    public static final int ic_mas_small = 2131231552;

    public static final int ic_mass_png = 2131231553;

    public static final int ic_me_unselected = 2131231554;

    public static final int ic_mic_close_theme_1 = 2131231556;

    public static final int ic_mic_open_theme_1 = 2131231557;

    public static final int ic_minimize_music_dialog = 2131231558;

    public static final int ic_more_cirlce = 2131231560;

    public static final int ic_more_vertical = 2131231561;

    public static final int ic_music_in_room = 2131231566;

    public static final int ic_music_next = 2131231567;

    public static final int ic_music_volume = 2131231568;

    public static final int ic_my_room = 2131231569;

    public static final int ic_next_music = 2131231570;

    public static final int ic_notifications_black_24dp = 2131231571;

    public static final int ic_password = 2131231572;

    public static final int ic_pause_music = 2131231573;

    public static final int ic_phone = 2131231576;

    public static final int ic_phone_login = 2131231577;

    public static final int ic_photo = 2131231578;

    public static final int ic_pk = 2131231579;

    public static final int ic_pk_icon = 2131231580;

    public static final int ic_pk_room_type = 2131231581;

    public static final int ic_pkroom = 2131231582;

    public static final int ic_play_list = 2131231583;

    public static final int ic_play_music = 2131231584;

    public static final int ic_play_purple_small = 2131231585;

    public static final int ic_posts_unselected = 2131231586;

    public static final int ic_prev_music = 2131231587;

    public static final int ic_problem_type = 2131231588;

    public static final int ic_profile_chat = 2131231589;

    public static final int ic_profile_follow = 2131231590;

    public static final int ic_profile_mention = 2131231591;

    public static final int ic_profile_send_gift = 2131231592;

    public static final int ic_profile_wall_gifts = 2131231593;

    public static final int ic_room_admin = 2131231594;

    public static final int ic_room_close_theme_1 = 2131231595;

    public static final int ic_room_dialog = 2131231596;

    public static final int ic_room_emoji_theme_1 = 2131231597;

    public static final int ic_room_follow_theme_1 = 2131231598;

    public static final int ic_room_game_theme_1 = 2131231599;

    public static final int ic_room_gift = 2131231600;

    public static final int ic_room_jewel_box_level1 = 2131231601;

    public static final int ic_room_jewel_box_level2 = 2131231602;

    public static final int ic_room_jewel_box_level3 = 2131231603;

    public static final int ic_room_jewel_box_level4 = 2131231604;

    public static final int ic_room_jewel_box_level5 = 2131231605;

    public static final int ic_room_live = 2131231606;

    public static final int ic_room_lock = 2131231607;

    public static final int ic_room_message_theme_1 = 2131231608;

    public static final int ic_room_more_theme_1 = 2131231609;

    public static final int ic_room_mute_theme_1 = 2131231610;

    public static final int ic_room_ranking = 2131231611;

    public static final int ic_room_send_normal_theme_1 = 2131231612;

    public static final int ic_room_send_normal_theme_close = 2131231613;

    public static final int ic_room_setting = 2131231614;

    public static final int ic_room_type = 2131231615;

    public static final int ic_room_type_conversation = 2131231616;

    public static final int ic_room_type_go = 2131231617;

    public static final int ic_room_type_party = 2131231618;

    public static final int ic_room_type_romance = 2131231619;

    public static final int ic_room_typeic = 2131231620;

    public static final int ic_room_uid = 2131231621;

    public static final int ic_room_unmute_theme_1 = 2131231622;

    public static final int ic_round_blue_btn = 2131231623;

    public static final int ic_round_graidan_btn = 2131231624;

    public static final int ic_round_graidan_btn_purple = 2131231625;

    public static final int ic_round_graidan_btn_white = 2131231626;

    public static final int ic_round_graidan_long_btn = 2131231627;

    public static final int ic_search = 2131231629;

    public static final int ic_send_comment = 2131231630;

    public static final int ic_settings = 2131231631;

    public static final int ic_snapchat = 2131231632;

    public static final int ic_sound = 2131231633;

    public static final int ic_star = 2131231634;

    public static final int ic_star_game = 2131231635;

    public static final int ic_store = 2131231636;

    public static final int ic_system_messages = 2131231637;

    public static final int ic_tag = 2131231638;

    public static final int ic_tag3 = 2131231639;

    public static final int ic_tag_1 = 2131231640;

    public static final int ic_tag_2 = 2131231641;

    public static final int ic_top_members = 2131231642;

    public static final int ic_topic_ic = 2131231643;

    public static final int ic_type_10 = 2131231645;

    public static final int ic_type_12 = 2131231646;

    public static final int ic_type_2 = 2131231647;

    public static final int ic_type_5 = 2131231648;

    public static final int ic_uesr_group = 2131231649;

    public static final int ic_user_card_fans = 2131231650;

    public static final int ic_user_card_fans_24 = 2131231651;

    public static final int ic_wallet = 2131231652;

    public static final int icinvitechair = 2131231655;

    public static final int icon_new_big_bag = 2131231656;

    public static final int icon_new_big_medal = 2131231657;

    public static final int icon_new_big_noble = 2131231658;

    public static final int icon_new_big_shop = 2131231659;

    public static final int icon_new_big_wallet = 2131231660;

    public static final int icon_reqest_frinds = 2131231661;

    public static final int icon_system_notification = 2131231662;

    public static final int icremovechair = 2131231663;

    public static final int idddddd = 2131231664;

    public static final int image_badge = 2131231665;

    public static final int image_store = 2131231666;

    public static final int img = 2131231667;

    public static final int info_ic = 2131231668;

    public static final int iv_frame_mvp = 2131231669;

    public static final int iv_send = 2131231670;

    public static final int karizma_bk_pk = 2131231672;

    public static final int karizma_close = 2131231673;

    public static final int karizma_open = 2131231674;

    public static final int kayan_badge = 2131231675;

    public static final int kroom_effect = 2131231676;

    public static final int kroom_kick_out = 2131231677;

    public static final int kroom_mic_king = 2131231678;

    public static final int kroom_mic_mode = 2131231679;

    public static final int like = 2131231680;

    public static final int like_1 = 2131231681;

    public static final int like_2 = 2131231682;

    public static final int like_un = 2131231683;

    public static final int line_bottom = 2131231684;

    public static final int live_fill_female_on = 2131231685;

    public static final int live_fill_male_on = 2131231686;

    public static final int login_bk = 2131231687;

    public static final int love = 2131231688;

    public static final int lucky_bag = 2131231689;

    public static final int lucky_bk_tran = 2131231690;

    public static final int lucky_bk_trans = 2131231691;

    public static final int lucky_game_text_bk = 2131231692;

    public static final int lucky_img = 2131231693;

    public static final int lucky_num = 2131231694;

    public static final int lucky_winnerr = 2131231695;

    public static final int luckynumber_00 = 2131231696;

    public static final int luckynumber_01 = 2131231697;

    public static final int luckynumber_02 = 2131231698;

    public static final int luckynumber_03 = 2131231699;

    public static final int luckynumber_04 = 2131231700;

    public static final int luckynumber_05 = 2131231701;

    public static final int luckynumber_06 = 2131231702;

    public static final int luckynumber_07 = 2131231703;

    public static final int luckynumber_08 = 2131231704;

    public static final int luckynumber_09 = 2131231705;

    public static final int ludo = 2131231706;

    public static final int man_placeholder = 2131231715;

    public static final int me_bg_w = 2131231727;

    public static final int me_decorations_ic = 2131231728;

    public static final int me_edit = 2131231729;

    public static final int message = 2131231730;

    public static final int micframe_item_loading = 2131231731;

    public static final int modulemine_family_bg = 2131231732;

    public static final int moments = 2131231733;

    public static final int moon = 2131231734;

    public static final int msg_family_ic = 2131231735;

    public static final int msg_friend_request_ic = 2131231736;

    public static final int msg_system_notification_ic = 2131231737;

    public static final int myroom = 2131231748;

    public static final int new_back_top = 2131231750;

    public static final int newfriendship = 2131231751;

    public static final int no_data = 2131231752;

    public static final int open_chat = 2131231765;

    public static final int other = 2131231766;

    public static final int oval_gray_transparent = 2131231767;

    public static final int oval_ic = 2131231768;

    public static final int oval_purple = 2131231769;

    public static final int oval_white = 2131231770;

    public static final int p_room_block_mic = 2131231771;

    public static final int p_room_block_mic1 = 2131231772;

    public static final int p_room_invite_to_mic = 2131231773;

    public static final int p_room_remove_chair = 2131231774;

    public static final int paragraph = 2131231775;

    public static final int party_active = 2131231776;

    public static final int person_placeholder = 2131231780;

    public static final int pk_pic_winner = 2131231781;

    public static final int plus_button = 2131231782;

    public static final int power = 2131231783;

    public static final int profile_bk = 2131231784;

    public static final int ramdanicon = 2131231785;

    public static final int rank_new = 2131231786;

    public static final int relation_brother = 2131231788;

    public static final int relation_close_friend = 2131231789;

    public static final int relation_forever_friend = 2131231790;

    public static final int relation_item = 2131231791;

    public static final int relation_sister = 2131231792;

    public static final int ride_item_loading = 2131231793;

    public static final int right_double_arrow = 2131231794;

    public static final int rm_selct_nav = 2131231795;

    public static final int room_close_chat = 2131231796;

    public static final int room_dialog_alert = 2131231797;

    public static final int room_dialog_room_exit = 2131231798;

    public static final int room_dialog_room_min = 2131231799;

    public static final int room_dialog_share = 2131231800;

    public static final int room_gift_mic = 2131231801;

    public static final int room_gift_user = 2131231802;

    public static final int room_ic_777 = 2131231803;

    public static final int room_icon_shuaizi = 2131231804;

    public static final int room_icon_shuzi = 2131231805;

    public static final int room_lucky_bag = 2131231806;

    public static final int room_luckybag = 2131231807;

    public static final int room_menu_clear_msg = 2131231808;

    public static final int room_menu_lock = 2131231809;

    public static final int room_menu_unlock = 2131231810;

    public static final int room_muic_admin = 2131231811;

    public static final int room_mute_mic = 2131231812;

    public static final int room_password_bk = 2131231813;

    public static final int room_ranking = 2131231814;

    public static final int room_uid = 2131231815;

    public static final int rounded_cloes_lucky = 2131231816;

    public static final int search_ic = 2131231817;

    public static final int send_gift = 2131231818;

    public static final int send_message = 2131231819;

    public static final int sendgift = 2131231820;

    public static final int sendmassage = 2131231821;

    public static final int setting_room = 2131231822;

    public static final int shape_black_round = 2131231823;

    public static final int shape_border_round_gradient = 2131231824;

    public static final int shape_border_round_purple = 2131231825;

    public static final int shape_bottom_line = 2131231826;

    public static final int shape_chat_received = 2131231827;

    public static final int shape_chat_sent_by_me = 2131231828;

    public static final int shape_gradian_black_bottom = 2131231829;

    public static final int shape_gradian_black_top = 2131231830;

    public static final int shape_gradian_red_top = 2131231831;

    public static final int shape_more_round_purple = 2131231832;

    public static final int shape_oval_female = 2131231833;

    public static final int shape_oval_male = 2131231834;

    public static final int shape_progress = 2131231835;

    public static final int shape_progress_go = 2131231836;

    public static final int shape_round_5_sim_blue = 2131231837;

    public static final int shape_round_5_sim_red = 2131231838;

    public static final int shape_round_5_white = 2131231839;

    public static final int shape_round_black = 2131231840;

    public static final int shape_round_blue = 2131231841;

    public static final int shape_round_chat = 2131231842;

    public static final int shape_round_country = 2131231843;

    public static final int shape_round_follow = 2131231844;

    public static final int shape_round_gold = 2131231845;

    public static final int shape_round_gray = 2131231846;

    public static final int shape_round_gray_20 = 2131231847;

    public static final int shape_round_moon = 2131231848;

    public static final int shape_round_purple = 2131231849;

    public static final int shape_round_purpule = 2131231850;

    public static final int shape_round_purpule_20 = 2131231851;

    public static final int shape_round_red = 2131231852;

    public static final int shape_round_room = 2131231853;

    public static final int shape_round_roomchat = 2131231854;

    public static final int shape_round_roomtitel = 2131231855;

    public static final int shape_round_send_gift = 2131231856;

    public static final int shape_round_store = 2131231857;

    public static final int shape_round_top_blue = 2131231858;

    public static final int shape_round_top_grey = 2131231859;

    public static final int shape_round_top_white = 2131231860;

    public static final int shape_round_transparent = 2131231861;

    public static final int shape_round_white = 2131231862;

    public static final int shape_selected_gifts = 2131231863;

    public static final int shape_top_line = 2131231864;

    public static final int shape_white_round = 2131231865;

    public static final int store = 2131231868;

    public static final int store_avatar_frame = 2131231869;

    public static final int store_banner_show = 2131231870;

    public static final int store_bubble_box = 2131231871;

    public static final int store_car = 2131231872;

    public static final int store_frame_card = 2131231873;

    public static final int store_good_id = 2131231874;

    public static final int store_ring = 2131231875;

    public static final int storebk = 2131231876;

    public static final int super_like = 2131231877;

    public static final int super_unlike = 2131231878;

    public static final int tab_bg_iosx = 2131231879;

    public static final int tab_bk = 2131231880;

    public static final int tab_color_selector = 2131231881;

    public static final int tab_store_selector = 2131231882;

    public static final int tag = 2131231883;

    public static final int tag_ic = 2131231884;

    public static final int test_group_bk = 2131231886;

    public static final int toggle_selected = 2131231888;

    public static final int topsupport = 2131231891;

    public static final int trend_billionair_tag = 2131231892;

    public static final int trend_king_tag = 2131231893;

    public static final int trend_millionaira_tag = 2131231894;

    public static final int trend_millionaire_tag = 2131231895;

    public static final int trend_sultan_tag = 2131231896;

    public static final int umo = 2131231897;

    public static final int unblock_mic = 2131231898;

    public static final int unfollow = 2131231899;

    public static final int wall_gift1 = 2131231902;

    public static final int wall_gift10 = 2131231903;

    public static final int wall_gift100 = 2131231904;

    public static final int wall_gift200 = 2131231905;

    public static final int wall_gift300 = 2131231906;

    public static final int wall_gift80 = 2131231907;

    public static final int wallet = 2131231908;

    public static final int wallet_bk = 2131231909;

    public static final int wanfa_icon_redpack = 2131231910;

    public static final int window_bk_gradian_white = 2131231911;
  }

  public static final class font {
    private font() {
    }

    public static final int tajawal_medium = 2131296256;
  }

  public static final class id {
    private id() {
    }

    public static final int CP = 2131361804;

    public static final int CropOverlayView = 2131361808;

    public static final int CropProgressBar = 2131361809;

    public static final int FirstFragment = 2131361819;

    public static final int FixwedRooms = 2131361820;

    public static final int GAmePrice = 2131361822;

    public static final int GamesImage = 2131361826;

    public static final int GamesName = 2131361827;

    public static final int GiftsRocket = 2131361828;

    public static final int ImageView_image = 2131361833;

    public static final int RoomType = 2131361861;

    public static final int RvImgs = 2131361862;

    public static final int SecondFragment = 2131361878;

    public static final int Six = 2131361879;

    public static final int SoundControl = 2131361880;

    public static final int Supportes = 2131361881;

    public static final int Teen = 2131361887;

    public static final int Text = 2131361888;

    public static final int Three = 2131361889;

    public static final int ThreeThousand = 2131361890;

    public static final int Tweenty = 2131361891;

    public static final int TwoThousand = 2131361892;

    public static final int UserImage = 2131361898;

    public static final int UserName = 2131361899;

    public static final int ViewPagerImgUser = 2131361903;

    public static final int accountLinkFragment = 2131361938;

    public static final int action_FirstFragment_to_SecondFragment = 2131361943;

    public static final int action_SecondFragment_to_FirstFragment = 2131361944;

    public static final int action_createRoomFragment_to_roomActivity = 2131361954;

    public static final int action_discoverFragment_to_roomOfCountryFragment = 2131361955;

    public static final int action_homeFragment_to_contributeFragment = 2131361957;

    public static final int action_homeFragment_to_discoverFragment = 2131361958;

    public static final int action_homeFragment_to_fragmentSearch = 2131361959;

    public static final int action_inboxFragment_to_followersRequestFragment = 2131361961;

    public static final int action_inboxFragment_to_massegeMedanFragment = 2131361962;

    public static final int action_inboxFragment_to_systemMessagesFragment = 2131361963;

    public static final int action_profileFragment_to_bugReportsFragment = 2131361969;

    public static final int action_profileFragment_to_fragmentCheckName = 2131361970;

    public static final int action_profileFragment_to_myDecorationsFragment = 2131361971;

    public static final int action_profileFragment_to_settingFragment = 2131361972;

    public static final int action_profileFragment_to_typeStoreFragment = 2131361973;

    public static final int action_profileFragment_to_userFriendsAndFollowersFragment = 2131361974;

    public static final int action_profileFragment_to_walletFragment = 2131361975;

    public static final int action_settingFragment_to_accountLinkFragment = 2131361976;

    public static final int action_settingFragment_to_blackListFragment = 2131361977;

    public static final int action_settingFragment_to_bugReportsFragment = 2131361978;

    public static final int action_settingFragment_to_changeLanguageFragment = 2131361979;

    public static final int action_specialTabFragment_to_createRoomFragment2 = 2131361980;

    public static final int action_storeFragment_to_giftToFrindFragment = 2131361981;

    public static final int action_typeStoreFragment_to_storeFragment = 2131361983;

    public static final int action_updateProfileFragment_to_updateBioFragment = 2131361984;

    public static final int action_updateProfileFragment_to_updateCountryFragment = 2131361985;

    public static final int action_updateProfileFragment_to_updateNameFragment = 2131361986;

    public static final int activeDuration = 2131361988;

    public static final int activeName = 2131361989;

    public static final int activeRoomId = 2131361990;

    public static final int activeStartFrom = 2131361991;

    public static final int activeType = 2131361992;

    public static final int add = 2131361994;

    public static final int addActive = 2131361995;

    public static final int agency = 2131361998;

    public static final int allEntryEffect = 2131362003;

    public static final int allGiftWall = 2131362004;

    public static final int app_bar = 2131362014;

    public static final int appbar = 2131362015;

    public static final int arrangImg = 2131362018;

    public static final int arrows = 2131362019;

    public static final int back = 2131362028;

    public static final int backGame = 2131362029;

    public static final int backItem = 2131362030;

    public static final int backRelativeAll = 2131362031;

    public static final int background = 2131362032;

    public static final int badge1 = 2131362033;

    public static final int badge2 = 2131362034;

    public static final int badge3 = 2131362035;

    public static final int badge4 = 2131362036;

    public static final int badge5 = 2131362037;

    public static final int bakAll = 2131362038;

    public static final int banner = 2131362039;

    public static final int bannerBkLucky = 2131362040;

    public static final int bannerGame = 2131362041;

    public static final int bannerLucky = 2131362042;

    public static final int bannerLuckyGame = 2131362043;

    public static final int bannerTweet = 2131362044;

    public static final int banner_gift = 2131362045;

    public static final int bkImage = 2131362052;

    public static final int bk_image = 2131362053;

    public static final int blackListFragment = 2131362054;

    public static final int block = 2131362055;

    public static final int body = 2131362057;

    public static final int bottom_app_bar = 2131362059;

    public static final int boxOfTop = 2131362066;

    public static final int braodCast = 2131362068;

    public static final int btnCancel = 2131362074;

    public static final int btnInRoom = 2131362075;

    public static final int btnUpdate = 2131362076;

    public static final int btn_10_minutes = 2131362077;

    public static final int btn_15_minutes = 2131362078;

    public static final int btn_1_minutes = 2131362079;

    public static final int btn_5_minutes = 2131362080;

    public static final int btn_accept = 2131362081;

    public static final int btn_add = 2131362082;

    public static final int btn_add_tag = 2131362083;

    public static final int btn_cancel = 2131362084;

    public static final int btn_change_password = 2131362085;

    public static final int btn_confirm = 2131362086;

    public static final int btn_counter = 2131362087;

    public static final int btn_create_group = 2131362088;

    public static final int btn_crop = 2131362089;

    public static final int btn_delete = 2131362090;

    public static final int btn_diamond_exchange = 2131362091;

    public static final int btn_done = 2131362092;

    public static final int btn_follow = 2131362093;

    public static final int btn_four_to_four = 2131362094;

    public static final int btn_invite = 2131362095;

    public static final int btn_join = 2131362096;

    public static final int btn_join_family = 2131362097;

    public static final int btn_login_snapchat = 2131362098;

    public static final int btn_login_with_facebook = 2131362099;

    public static final int btn_login_with_google = 2131362100;

    public static final int btn_login_with_id = 2131362101;

    public static final int btn_login_with_phone = 2131362102;

    public static final int btn_next = 2131362103;

    public static final int btn_one_to_one = 2131362104;

    public static final int btn_price = 2131362105;

    public static final int btn_register = 2131362106;

    public static final int btn_remove = 2131362107;

    public static final int btn_roomType = 2131362108;

    public static final int btn_save = 2131362109;

    public static final int btn_send = 2131362110;

    public static final int btn_send_problem = 2131362111;

    public static final int btn_start_game = 2131362112;

    public static final int btn_tag_name = 2131362113;

    public static final int btn_three_to_three = 2131362114;

    public static final int btn_two_to_two = 2131362115;

    public static final int btn_update = 2131362116;

    public static final int bugNumber = 2131362117;

    public static final int bugReportsFragment = 2131362118;

    public static final int bumberlaster = 2131362119;

    public static final int but_cancel = 2131362120;

    public static final int but_send = 2131362121;

    public static final int buttonCreate = 2131362123;

    public static final int button_confirm = 2131362125;

    public static final int buy_btn = 2131362126;

    public static final int buy_btnTo = 2131362127;

    public static final int cameraTv = 2131362131;

    public static final int cancelTv = 2131362132;

    public static final int card = 2131362135;

    public static final int cardFriendShip = 2131362136;

    public static final int cardList = 2131362137;

    public static final int cardRelationTwo = 2131362138;

    public static final int cardTop = 2131362139;

    public static final int cardView = 2131362140;

    public static final int card_edt = 2131362142;

    public static final int card_first_price = 2131362143;

    public static final int card_fourth_price = 2131362144;

    public static final int card_img1 = 2131362145;

    public static final int card_img2 = 2131362146;

    public static final int card_img3 = 2131362147;

    public static final int card_levels = 2131362148;

    public static final int card_logo = 2131362149;

    public static final int card_message = 2131362150;

    public static final int card_paper = 2131362153;

    public static final int card_result = 2131362156;

    public static final int card_sec_price = 2131362157;

    public static final int card_secateurs = 2131362158;

    public static final int card_stone = 2131362159;

    public static final int card_third_price = 2131362160;

    public static final int card_user = 2131362162;

    public static final int cardview = 2131362164;

    public static final int center = 2131362167;

    public static final int centerCrop = 2131362168;

    public static final int centerInside = 2131362169;

    public static final int chair1 = 2131362175;

    public static final int chair10 = 2131362176;

    public static final int chair11 = 2131362177;

    public static final int chair12 = 2131362178;

    public static final int chair13 = 2131362179;

    public static final int chair14 = 2131362180;

    public static final int chair15 = 2131362181;

    public static final int chair2 = 2131362182;

    public static final int chair3 = 2131362183;

    public static final int chair4 = 2131362184;

    public static final int chair5 = 2131362185;

    public static final int chair6 = 2131362186;

    public static final int chair7 = 2131362187;

    public static final int chair8 = 2131362188;

    public static final int chair9 = 2131362189;

    public static final int chairBk = 2131362190;

    public static final int chairNumberRecycler = 2131362191;

    public static final int chair_room_type = 2131362192;

    public static final int chair_rule = 2131362193;

    public static final int chair_themes2 = 2131362194;

    public static final int changeLanguageFragment = 2131362195;

    public static final int chat = 2131362196;

    public static final int check_box = 2131362197;

    public static final int chip1 = 2131362201;

    public static final int chip2 = 2131362202;

    public static final int chip3 = 2131362203;

    public static final int chip4 = 2131362204;

    public static final int chip5 = 2131362205;

    public static final int chip6 = 2131362206;

    public static final int chipGroup = 2131362207;

    public static final int chip_following = 2131362208;

    public static final int chip_trend = 2131362210;

    public static final int civ_profile = 2131362214;

    public static final int close = 2131362219;

    public static final int close_chair = 2131362221;

    public static final int close_room = 2131362222;

    public static final int close_webVIew = 2131362223;

    public static final int closedImgGame = 2131362224;

    public static final int closedSvgaGame = 2131362225;

    public static final int clubImage = 2131362227;

    public static final int clubLinear = 2131362228;

    public static final int clubText = 2131362229;

    public static final int clups = 2131362230;

    public static final int code1 = 2131362231;

    public static final int code2 = 2131362232;

    public static final int code3 = 2131362233;

    public static final int code4 = 2131362234;

    public static final int coins = 2131362235;

    public static final int coinsBag = 2131362236;

    public static final int confirm_btn = 2131362250;

    public static final int confirm_button = 2131362251;

    public static final int constrain_bg = 2131362253;

    public static final int constraint = 2131362254;

    public static final int constraintLayout4 = 2131362255;

    public static final int constraintLayoutResult = 2131362256;

    public static final int constraint_games = 2131362257;

    public static final int container = 2131362258;

    public static final int contributeFragment = 2131362264;

    public static final int contribution = 2131362265;

    public static final int copyUser1IdRelation = 2131362267;

    public static final int copyUser2IdRelation = 2131362268;

    public static final int copyUserId = 2131362269;

    public static final int copyUserIdCP = 2131362270;

    public static final int count = 2131362278;

    public static final int country = 2131362280;

    public static final int countryCodePicker = 2131362282;

    public static final int coverEffect = 2131362283;

    public static final int coverImage = 2131362284;

    public static final int coverUser = 2131362285;

    public static final int cpNewRelation = 2131362286;

    public static final int cpTopRelation = 2131362287;

    public static final int cp_love = 2131362288;

    public static final int createRoom = 2131362289;

    public static final int createRoomFragment = 2131362290;

    public static final int cropImageView = 2131362291;

    public static final int cropperImageView = 2131362292;

    public static final int currentRoomImage = 2131362294;

    public static final int dataLinear = 2131362301;

    public static final int date = 2131362303;

    public static final int date_picker = 2131362304;

    public static final int dd = 2131362306;

    public static final int delete = 2131362312;

    public static final int desc = 2131362315;

    public static final int desco = 2131362316;

    public static final int description = 2131362317;

    public static final int design_bottom_sheet = 2131362318;

    public static final int diceGame = 2131362327;

    public static final int discoverFragment = 2131362334;

    public static final int dissmis = 2131362337;

    public static final int divider = 2131362338;

    public static final int dominoes = 2131362340;

    public static final int dot_indicator = 2131362342;

    public static final int dots = 2131362343;

    public static final int dots_indicator = 2131362344;

    public static final int ed = 2131362360;

    public static final int ede = 2131362361;

    public static final int edit = 2131362362;

    public static final int editProfile = 2131362363;

    public static final int editRoomName = 2131362364;

    public static final int edtGroupName = 2131362369;

    public static final int edtWelcomeMessage = 2131362370;

    public static final int edt_bio = 2131362371;

    public static final int edt_comment = 2131362372;

    public static final int edt_confirm_password = 2131362373;

    public static final int edt_description = 2131362374;

    public static final int edt_group_advertisement = 2131362375;

    public static final int edt_group_name = 2131362376;

    public static final int edt_group_symbole = 2131362377;

    public static final int edt_id = 2131362378;

    public static final int edt_info_about_me = 2131362379;

    public static final int edt_message = 2131362380;

    public static final int edt_name = 2131362381;

    public static final int edt_new_password = 2131362382;

    public static final int edt_old_password = 2131362383;

    public static final int edt_otp = 2131362384;

    public static final int edt_password = 2131362385;

    public static final int edt_phone = 2131362386;

    public static final int edt_post = 2131362387;

    public static final int edt_room_name = 2131362388;

    public static final int edt_search = 2131362389;

    public static final int edt_send = 2131362390;

    public static final int emo = 2131362393;

    public static final int empty = 2131362394;

    public static final int end = 2131362400;

    public static final int end1 = 2131362401;

    public static final int end_imageView_chat = 2131362403;

    public static final int enteringEffect = 2131362408;

    public static final int entering_benner_layout = 2131362409;

    public static final int entryLinear = 2131362410;

    public static final int entryRecycler = 2131362411;

    public static final int excel_game = 2131362412;

    public static final int exit = 2131362413;

    public static final int exit_room = 2131362416;

    public static final int exit_tv = 2131362417;

    public static final int fab = 2131362421;

    public static final int fab_scroll_chat = 2131362422;

    public static final int familyBadge = 2131362424;

    public static final int familyFrame = 2131362425;

    public static final int familyImage = 2131362426;

    public static final int familyLinear = 2131362427;

    public static final int familyLinearComponent = 2131362428;

    public static final int familyText = 2131362429;

    public static final int famous = 2131362430;

    public static final int feature = 2131362432;

    public static final int first = 2131362437;

    public static final int firstUser = 2131362438;

    public static final int fish_game = 2131362439;

    public static final int fitCenter = 2131362440;

    public static final int fixed_room = 2131362446;

    public static final int flag = 2131362447;

    public static final int follow = 2131362450;

    public static final int followers = 2131362451;

    public static final int followersRequestFragment = 2131362452;

    public static final int following = 2131362453;

    public static final int fr = 2131362455;

    public static final int fragmentAllGames = 2131362456;

    public static final int fragmentChangePassword = 2131362457;

    public static final int fragmentCheckName = 2131362458;

    public static final int fragmentSearch = 2131362459;

    public static final int frame = 2131362463;

    public static final int frameLayout = 2131362464;

    public static final int frame_chairs = 2131362465;

    public static final int frame_container_hearts = 2131362466;

    public static final int frame_container_svga = 2131362467;

    public static final int frame_hear = 2131362468;

    public static final int frame_image4 = 2131362469;

    public static final int frame_loading = 2131362470;

    public static final int frame_message = 2131362471;

    public static final int frame_team_blue = 2131362472;

    public static final int frame_team_red = 2131362473;

    public static final int friendRv = 2131362474;

    public static final int galleryTv = 2131362479;

    public static final int gameCenter = 2131362480;

    public static final int gameFrame = 2131362481;

    public static final int gameImage = 2131362482;

    public static final int gameName = 2131362483;

    public static final int gamePriceController = 2131362484;

    public static final int gameRecycler = 2131362485;

    public static final int game_center = 2131362486;

    public static final int game_container = 2131362487;

    public static final int game_containers = 2131362488;

    public static final int game_stare = 2131362490;

    public static final int genderLinear = 2131362491;

    public static final int gif = 2131362494;

    public static final int gifImage = 2131362495;

    public static final int gift = 2131362496;

    public static final int gift1 = 2131362497;

    public static final int gift2 = 2131362498;

    public static final int gift3 = 2131362499;

    public static final int gift4 = 2131362500;

    public static final int gift5 = 2131362501;

    public static final int gift6 = 2131362502;

    public static final int gift7 = 2131362503;

    public static final int gift8 = 2131362504;

    public static final int giftRecycler = 2131362505;

    public static final int giftToFrindFragment = 2131362506;

    public static final int gift_big_relative_layout = 2131362507;

    public static final int giftsEffect = 2131362508;

    public static final int giftsWall = 2131362509;

    public static final int giftwallLinear = 2131362510;

    public static final int gravity = 2131362519;

    public static final int group_imageview = 2131362521;

    public static final int group_name = 2131362522;

    public static final int has_room = 2131362527;

    public static final int homeFragment = 2131362535;

    public static final int host = 2131362538;

    public static final int host_imv = 2131362539;

    public static final int icon = 2131362540;

    public static final int iconLevel = 2131362541;

    public static final int imag3 = 2131362547;

    public static final int image = 2131362548;

    public static final int image1 = 2131362549;

    public static final int image2 = 2131362550;

    public static final int imageProfile = 2131362551;

    public static final int imageView = 2131362552;

    public static final int imageView_chat_center = 2131362554;

    public static final int image_chat_center = 2131362555;

    public static final int image_chat_image_end = 2131362556;

    public static final int image_chat_image_start = 2131362557;

    public static final int image_view_kayan_k = 2131362559;

    public static final int image_view_kayan_smaile = 2131362560;

    public static final int imagesTop = 2131362561;

    public static final int imageview = 2131362562;

    public static final int img = 2131362563;

    public static final int imgChat = 2131362564;

    public static final int imgFife = 2131362565;

    public static final int imgFour = 2131362566;

    public static final int imgSix = 2131362567;

    public static final int imgThree = 2131362568;

    public static final int imgTopOne = 2131362569;

    public static final int imgTwo = 2131362570;

    public static final int imgUserOne = 2131362571;

    public static final int imgUserTwo = 2131362572;

    public static final int img_camera = 2131362573;

    public static final int img_close = 2131362575;

    public static final int img_gallery = 2131362577;

    public static final int img_image1 = 2131362578;

    public static final int img_image2 = 2131362579;

    public static final int img_image3 = 2131362580;

    public static final int inboxFragment = 2131362582;

    public static final int include3 = 2131362583;

    public static final int infoBag = 2131362586;

    public static final int inputLayoutMessage = 2131362588;

    public static final int input_password = 2131362589;

    public static final int invite = 2131362592;

    public static final int isLocked = 2131362594;

    public static final int isNoFamily = 2131362595;

    public static final int itemBack = 2131362601;

    public static final int iteme_bg = 2131362604;

    public static final int ivSelection = 2131362605;

    public static final int iv_add_image = 2131362606;

    public static final int iv_add_post = 2131362607;

    public static final int iv_agncy_image = 2131362608;

    public static final int iv_arabic = 2131362609;

    public static final int iv_aristucracy = 2131362610;

    public static final int iv_back = 2131362611;

    public static final int iv_big_gift = 2131362612;

    public static final int iv_check_ar = 2131362613;

    public static final int iv_check_en = 2131362614;

    public static final int iv_close = 2131362615;

    public static final int iv_close_music = 2131362616;

    public static final int iv_contribute2_img = 2131362617;

    public static final int iv_contribute3_img = 2131362618;

    public static final int iv_contribute_1_img = 2131362619;

    public static final int iv_contribute_img = 2131362620;

    public static final int iv_country = 2131362621;

    public static final int iv_cover = 2131362622;

    public static final int iv_crown = 2131362623;

    public static final int iv_crown2 = 2131362624;

    public static final int iv_crown3 = 2131362625;

    public static final int iv_current_level = 2131362626;

    public static final int iv_current_wallet = 2131362627;

    public static final int iv_decoration = 2131362628;

    public static final int iv_delete = 2131362629;

    public static final int iv_diamond = 2131362630;

    public static final int iv_diamond2 = 2131362631;

    public static final int iv_diamond3 = 2131362632;

    public static final int iv_emoji = 2131362633;

    public static final int iv_emotion = 2131362634;

    public static final int iv_english = 2131362635;

    public static final int iv_entering_banner = 2131362636;

    public static final int iv_error_ic = 2131362637;

    public static final int iv_error_ic2 = 2131362638;

    public static final int iv_error_ic3 = 2131362639;

    public static final int iv_family_group = 2131362640;

    public static final int iv_family_img = 2131362641;

    public static final int iv_fans = 2131362642;

    public static final int iv_first_price = 2131362643;

    public static final int iv_forth_price = 2131362644;

    public static final int iv_frame_over_image = 2131362645;

    public static final int iv_games = 2131362646;

    public static final int iv_gender = 2131362647;

    public static final int iv_gift = 2131362648;

    public static final int iv_go = 2131362649;

    public static final int iv_heart = 2131362650;

    public static final int iv_icon = 2131362651;

    public static final int iv_icon_volume = 2131362652;

    public static final int iv_image = 2131362653;

    public static final int iv_info = 2131362654;

    public static final int iv_invitation_from = 2131362655;

    public static final int iv_is_following = 2131362656;

    public static final int iv_karezma = 2131362657;

    public static final int iv_karizma_level = 2131362658;

    public static final int iv_level = 2131362659;

    public static final int iv_level_1 = 2131362660;

    public static final int iv_level_2 = 2131362661;

    public static final int iv_level_3 = 2131362662;

    public static final int iv_logo = 2131362663;

    public static final int iv_message = 2131362664;

    public static final int iv_mic_ = 2131362665;

    public static final int iv_minimize = 2131362666;

    public static final int iv_more = 2131362667;

    public static final int iv_music_current_status = 2131362668;

    public static final int iv_music_player = 2131362669;

    public static final int iv_next_music = 2131362670;

    public static final int iv_notification_image = 2131362671;

    public static final int iv_paper = 2131362672;

    public static final int iv_play = 2131362673;

    public static final int iv_play_list = 2131362674;

    public static final int iv_play_pause_music = 2131362675;

    public static final int iv_post_image = 2131362676;

    public static final int iv_prev_music = 2131362678;

    public static final int iv_progress_blue = 2131362679;

    public static final int iv_progress_red = 2131362680;

    public static final int iv_requests = 2131362681;

    public static final int iv_room = 2131362682;

    public static final int iv_room_bk = 2131362683;

    public static final int iv_room_bk_gif = 2131362684;

    public static final int iv_room_image = 2131362685;

    public static final int iv_room_more = 2131362686;

    public static final int iv_room_owner = 2131362687;

    public static final int iv_room_type = 2131362688;

    public static final int iv_room_type_conversation = 2131362689;

    public static final int iv_room_type_party = 2131362690;

    public static final int iv_scissors = 2131362691;

    public static final int iv_search = 2131362692;

    public static final int iv_sec_price = 2131362693;

    public static final int iv_select_all = 2131362694;

    public static final int iv_send = 2131362695;

    public static final int iv_send_comment = 2131362696;

    public static final int iv_send_image = 2131362697;

    public static final int iv_settings = 2131362698;

    public static final int iv_stone = 2131362699;

    public static final int iv_system_messages = 2131362700;

    public static final int iv_third_price = 2131362701;

    public static final int iv_top_members = 2131362702;

    public static final int iv_user1 = 2131362703;

    public static final int iv_user1_img = 2131362704;

    public static final int iv_user1_sign = 2131362705;

    public static final int iv_user2 = 2131362706;

    public static final int iv_user2_img = 2131362707;

    public static final int iv_user2_sign = 2131362708;

    public static final int iv_user_gender = 2131362709;

    public static final int iv_user_image = 2131362710;

    public static final int iv_user_level = 2131362711;

    public static final int iv_user_top_1 = 2131362712;

    public static final int iv_user_top_1_tag = 2131362713;

    public static final int iv_user_top_2 = 2131362714;

    public static final int iv_user_top_2_tag = 2131362715;

    public static final int iv_user_top_3 = 2131362716;

    public static final int iv_user_top_3_tag = 2131362717;

    public static final int iv_vs = 2131362718;

    public static final int iv_x = 2131362719;

    public static final int joinedAt = 2131362720;

    public static final int karizma = 2131362723;

    public static final int karizmaFrame = 2131362724;

    public static final int karizmaImage = 2131362725;

    public static final int king = 2131362726;

    public static final int largeImage = 2131362730;

    public static final int layBigGidt = 2131362731;

    public static final int layout = 2131362732;

    public static final int layout2 = 2131362733;

    public static final int layoutDecorationCollectibles = 2131362734;

    public static final int layout_coins = 2131362735;

    public static final int layout_progress = 2131362736;

    public static final int level = 2131362741;

    public static final int level1 = 2131362742;

    public static final int level2 = 2131362743;

    public static final int level3 = 2131362744;

    public static final int level4 = 2131362745;

    public static final int level5 = 2131362746;

    public static final int levelsBox = 2131362747;

    public static final int lienar_level = 2131362748;

    public static final int lienar_wallet = 2131362749;

    public static final int linaer = 2131362751;

    public static final int linear = 2131362754;

    public static final int linear1 = 2131362755;

    public static final int linear2 = 2131362756;

    public static final int linearBadge = 2131362757;

    public static final int linearGame = 2131362758;

    public static final int linearLayout = 2131362759;

    public static final int linear_CloseChat = 2131362760;

    public static final int linear_CloseEffect = 2131362761;

    public static final int linear_RoomType = 2131362762;

    public static final int linear_Sound = 2131362763;

    public static final int linear_aristucracy = 2131362764;

    public static final int linear_badges = 2131362765;

    public static final int linear_charge_agent = 2131362766;

    public static final int linear_chat = 2131362767;

    public static final int linear_chatClean = 2131362768;

    public static final int linear_check_name = 2131362769;

    public static final int linear_clickalble = 2131362770;

    public static final int linear_closeEffect = 2131362771;

    public static final int linear_conditions = 2131362772;

    public static final int linear_counters = 2131362773;

    public static final int linear_country = 2131362774;

    public static final int linear_cp = 2131362775;

    public static final int linear_decorations = 2131362776;

    public static final int linear_dice = 2131362777;

    public static final int linear_error_report = 2131362778;

    public static final int linear_family = 2131362779;

    public static final int linear_follow = 2131362782;

    public static final int linear_gender = 2131362783;

    public static final int linear_guess = 2131362784;

    public static final int linear_host_performance = 2131362785;

    public static final int linear_karizma = 2131362786;

    public static final int linear_lucky = 2131362787;

    public static final int linear_lucky_bag = 2131362788;

    public static final int linear_medals = 2131362789;

    public static final int linear_messages = 2131362790;

    public static final int linear_mic = 2131362791;

    public static final int linear_more = 2131362792;

    public static final int linear_more_buttons = 2131362793;

    public static final int linear_more_member = 2131362794;

    public static final int linear_music = 2131362795;

    public static final int linear_my_performance = 2131362796;

    public static final int linear_openKarizma = 2131362797;

    public static final int linear_openMic = 2131362798;

    public static final int linear_privacy = 2131362799;

    public static final int linear_setting = 2131362800;

    public static final int linear_settings = 2131362801;

    public static final int linear_store = 2131362802;

    public static final int linear_tags = 2131362803;

    public static final int linear_tweet = 2131362804;

    public static final int linear_uid = 2131362805;

    public static final int linearlayout = 2131362806;

    public static final int logOut = 2131362815;

    public static final int loginIdFragment = 2131362816;

    public static final int loginPhoneFragment = 2131362817;

    public static final int login_navigation = 2131362818;

    public static final int lottie = 2131362819;

    public static final int luckyGame = 2131362822;

    public static final int lucky_for_rooms = 2131362823;

    public static final int lucky_my_room = 2131362824;

    public static final int ludo = 2131362825;

    public static final int mainCard = 2131362827;

    public static final int massegeMedanFragment = 2131362829;

    public static final int materialCardView = 2131362832;

    public static final int medalsImg = 2131362853;

    public static final int medalsLinear = 2131362854;

    public static final int medan = 2131362855;

    public static final int meduimImage = 2131362857;

    public static final int message = 2131362858;

    public static final int message_gift = 2131362859;

    public static final int message_text = 2131362860;

    public static final int mic = 2131362861;

    public static final int micImage = 2131362862;

    public static final int minimize = 2131362865;

    public static final int minumm = 2131362866;

    public static final int monkey_game = 2131362869;

    public static final int more = 2131362876;

    public static final int mostSupportedImg = 2131362877;

    public static final int mostSupporters = 2131362878;

    public static final int motion_container = 2131362880;

    public static final int msgBody = 2131362881;

    public static final int myDecorationsFragment = 2131362906;

    public static final int myFamily = 2131362907;

    public static final int myPosts = 2131362908;

    public static final int myRelation = 2131362909;

    public static final int name = 2131362910;

    public static final int nameRoom = 2131362911;

    public static final int nav_graph2 = 2131362914;

    public static final int nav_graph_xml = 2131362913;

    public static final int nav_host_fragment_activity_home = 2131362915;

    public static final int nav_host_fragment_activity_login = 2131362916;

    public static final int newRooms = 2131362929;

    public static final int noData = 2131362930;

    public static final int noFamily = 2131362931;

    public static final int notifyMessage = 2131362940;

    public static final int numGift = 2131362941;

    public static final int numOfBags = 2131362942;

    public static final int numOfCoins = 2131362943;

    public static final int number1 = 2131362944;

    public static final int number2 = 2131362945;

    public static final int number3 = 2131362946;

    public static final int numberSubscribers = 2131362947;

    public static final int number_participant = 2131362948;

    public static final int off = 2131362949;

    public static final int ok = 2131362950;

    public static final int on = 2131362951;

    public static final int onTouch = 2131362955;

    public static final int oneHundred = 2131362956;

    public static final int oneThousand = 2131362957;

    public static final int open = 2131362958;

    public static final int openKarizma = 2131362959;

    public static final int openKarizmaText = 2131362960;

    public static final int openMic = 2131362961;

    public static final int openMicText = 2131362962;

    public static final int openOverlay = 2131362963;

    public static final int openUserCpProfile = 2131362964;

    public static final int otpFragment = 2131362968;

    public static final int oval = 2131362971;

    public static final int overlay_frame = 2131362973;

    public static final int overlay_frameInRoom = 2131362974;

    public static final int pager = 2131362979;

    public static final int paly = 2131362980;

    public static final int parent_Bk = 2131362985;

    public static final int party = 2131362987;

    public static final int payment = 2131362992;

    public static final int paymentLevelImage = 2131362993;

    public static final int player = 2131363017;

    public static final int playerImg = 2131363018;

    public static final int postAMomentFragment = 2131363020;

    public static final int postsFragment = 2131363022;

    public static final int previent = 2131363024;

    public static final int price1 = 2131363025;

    public static final int price2 = 2131363026;

    public static final int price3 = 2131363027;

    public static final int price4 = 2131363028;

    public static final int priceFour = 2131363029;

    public static final int priceOne = 2131363030;

    public static final int priceThree = 2131363031;

    public static final int priceTwo = 2131363032;

    public static final int price_container = 2131363033;

    public static final int priviledgeImage = 2131363035;

    public static final int profileFragment = 2131363037;

    public static final int progress = 2131363038;

    public static final int progressBar = 2131363039;

    public static final int progress_bar_heart = 2131363041;

    public static final int pulsator = 2131363044;

    public static final int quantity = 2131363048;

    public static final int radio_group = 2131363051;

    public static final int rank = 2131363052;

    public static final int rec_allCountries = 2131363054;

    public static final int rec_choose_tag = 2131363055;

    public static final int rec_commonCountries = 2131363056;

    public static final int rec_family = 2131363057;

    public static final int rec_topic = 2131363058;

    public static final int rec_user_images = 2131363059;

    public static final int receiver_imageView = 2131363061;

    public static final int rectangle = 2131363062;

    public static final int recycler = 2131363064;

    public static final int recyclerMine = 2131363065;

    public static final int recyclerRooms = 2131363066;

    public static final int recyclerStore = 2131363067;

    public static final int recyclerView = 2131363068;

    public static final int recyclerViewContributes = 2131363069;

    public static final int recyclerViewDiamonds = 2131363070;

    public static final int recyclerViewRooms = 2131363071;

    public static final int recyclerViewUser = 2131363072;

    public static final int recyclerView_blackList = 2131363073;

    public static final int recyclerView_blue_fan = 2131363074;

    public static final int recyclerView_chat = 2131363075;

    public static final int recyclerView_comments = 2131363076;

    public static final int recyclerView_emotions = 2131363077;

    public static final int recyclerView_followers_requests = 2131363078;

    public static final int recyclerView_members = 2131363079;

    public static final int recyclerView_messages = 2131363080;

    public static final int recyclerView_red_fan = 2131363081;

    public static final int recyclerView_search_result = 2131363082;

    public static final int recyclerView_search_result_room = 2131363083;

    public static final int recyclerView_system_messages = 2131363084;

    public static final int recyclerView_type_store = 2131363085;

    public static final int recyclerView_user_followersAndFollowing = 2131363086;

    public static final int recyclerVisaDiamonds = 2131363087;

    public static final int recycler_gifts = 2131363089;

    public static final int recycler_view = 2131363090;

    public static final int recyclergame = 2131363091;

    public static final int registerFragment = 2131363092;

    public static final int rel_arabic = 2131363093;

    public static final int rel_birthDate = 2131363094;

    public static final int rel_choose_topic = 2131363095;

    public static final int rel_contributes1 = 2131363096;

    public static final int rel_contributes2 = 2131363097;

    public static final int rel_contributes3 = 2131363098;

    public static final int rel_country = 2131363099;

    public static final int rel_english = 2131363100;

    public static final int rel_facebook = 2131363101;

    public static final int rel_gender = 2131363102;

    public static final int rel_google = 2131363103;

    public static final int rel_name = 2131363104;

    public static final int rel_phone = 2131363105;

    public static final int rel_topics = 2131363106;

    public static final int relationLinear = 2131363107;

    public static final int relation_card = 2131363108;

    public static final int relationsRecycler = 2131363109;

    public static final int relativeLayout = 2131363110;

    public static final int relative_layout = 2131363111;

    public static final int relative_layout_big_gift = 2131363112;

    public static final int relative_layout_entering_banner = 2131363113;

    public static final int report = 2131363115;

    public static final int report_post = 2131363116;

    public static final int report_room = 2131363117;

    public static final int report_user = 2131363118;

    public static final int repotr_tv = 2131363119;

    public static final int reqestFrinds = 2131363120;

    public static final int reset_karizma = 2131363124;

    public static final int reword = 2131363128;

    public static final int romance = 2131363142;

    public static final int roomActivity = 2131363143;

    public static final int roomAdvertive = 2131363144;

    public static final int roomChat = 2131363145;

    public static final int roomData = 2131363146;

    public static final int roomImage = 2131363147;

    public static final int roomImageView = 2131363148;

    public static final int roomName = 2131363149;

    public static final int roomOfCountryFragment = 2131363150;

    public static final int roomRocket = 2131363151;

    public static final int roomTypeSelected = 2131363152;

    public static final int room_earnings = 2131363153;

    public static final int rootView = 2131363154;

    public static final int rvBox = 2131363158;

    public static final int rvMedals = 2131363159;

    public static final int rvUserMedals = 2131363160;

    public static final int sacend = 2131363161;

    public static final int scaleImage = 2131363166;

    public static final int scrollView = 2131363172;

    public static final int secondUser = 2131363184;

    public static final int seekToEnd = 2131363185;

    public static final int seekToIndex = 2131363186;

    public static final int seekbar_volume = 2131363187;

    public static final int selectedIcon = 2131363190;

    public static final int selection = 2131363191;

    public static final int sendBag = 2131363193;

    public static final int sendGift = 2131363194;

    public static final int sender = 2131363199;

    public static final int sender_imageView = 2131363200;

    public static final int settingFragment = 2131363202;

    public static final int shapeImageView = 2131363203;

    public static final int shapeableImageFirst = 2131363204;

    public static final int shapeableImageFirstSVGA = 2131363205;

    public static final int shapeableImageSecond = 2131363206;

    public static final int shapeableImageSecondSVGA = 2131363207;

    public static final int shapeableImageThird = 2131363208;

    public static final int shapeableImageThirdSVGA = 2131363209;

    public static final int shapeableImageView = 2131363210;

    public static final int shapeimage = 2131363211;

    public static final int share = 2131363212;

    public static final int share_tv = 2131363214;

    public static final int shoot_game = 2131363217;

    public static final int sign_container = 2131363222;

    public static final int siren = 2131363224;

    public static final int skip = 2131363225;

    public static final int space = 2131363239;

    public static final int space2 = 2131363240;

    public static final int space3 = 2131363241;

    public static final int special = 2131363243;

    public static final int specialTabFragment = 2131363244;

    public static final int start = 2131363257;

    public static final int start1 = 2131363258;

    public static final int startGame = 2131363259;

    public static final int start_imageView_chat = 2131363263;

    public static final int stop_karizma = 2131363269;

    public static final int store = 2131363270;

    public static final int storeFragment = 2131363271;

    public static final int svga = 2131363276;

    public static final int svgaBk = 2131363277;

    public static final int svgaHeart = 2131363278;

    public static final int svgaPlayer = 2131363279;

    public static final int svgaPlayerBig = 2131363280;

    public static final int svgaPlayerGame = 2131363281;

    public static final int svgaPlayer_fixed = 2131363282;

    public static final int svgaPlayer_frame = 2131363283;

    public static final int svgaUser = 2131363284;

    public static final int svga_entering_banner = 2131363285;

    public static final int svga_frame = 2131363286;

    public static final int svga_frameRelation = 2131363287;

    public static final int svga_frameRelationUser2 = 2131363288;

    public static final int svga_frame_cp = 2131363289;

    public static final int svga_frame_over_image = 2131363290;

    public static final int svga_image = 2131363291;

    public static final int svga_imageVIew = 2131363292;

    public static final int svga_player = 2131363293;

    public static final int svga_player_now = 2131363294;

    public static final int svga_user_frame = 2131363295;

    public static final int sw_close_chat = 2131363296;

    public static final int sw_close_room = 2131363297;

    public static final int swipe = 2131363298;

    public static final int swipe_refresh_layout = 2131363299;

    public static final int switchStore = 2131363300;

    public static final int sys = 2131363306;

    public static final int systemMessagesFragment = 2131363307;

    public static final int tabLayout = 2131363308;

    public static final int tab_layout = 2131363310;

    public static final int tabs = 2131363311;

    public static final int tag = 2131363312;

    public static final int take = 2131363326;

    public static final int text = 2131363332;

    public static final int textContainer = 2131363334;

    public static final int textFav = 2131363336;

    public static final int textName = 2131363337;

    public static final int textNumbr = 2131363338;

    public static final int textView = 2131363343;

    public static final int textView2 = 2131363344;

    public static final int textView3 = 2131363345;

    public static final int textView32 = 2131363346;

    public static final int textView6 = 2131363347;

    public static final int textView_countryName = 2131363349;

    public static final int text_input_post = 2131363356;

    public static final int textdiamond = 2131363358;

    public static final int textmass = 2131363365;

    public static final int thirdUser = 2131363366;

    public static final int tiger_game = 2131363367;

    public static final int timeOfEndWare = 2131363369;

    public static final int title = 2131363370;

    public static final int toolbar = 2131363374;

    public static final int tools = 2131363375;

    public static final int tools2 = 2131363376;

    public static final int top = 2131363377;

    public static final int topMemberViewPager = 2131363378;

    public static final int topRank = 2131363380;

    public static final int trending = 2131363391;

    public static final int tvMessage = 2131363395;

    public static final int tvWelcomeMessage = 2131363396;

    public static final int tv_1 = 2131363397;

    public static final int tv_10 = 2131363398;

    public static final int tv_100 = 2131363399;

    public static final int tv_2 = 2131363400;

    public static final int tv_20 = 2131363401;

    public static final int tv_200 = 2131363402;

    public static final int tv_300 = 2131363403;

    public static final int tv_80 = 2131363404;

    public static final int tv_Please_write_the_details_of_the_problem = 2131363405;

    public static final int tv_Shipping = 2131363406;

    public static final int tv_activity = 2131363407;

    public static final int tv_admins = 2131363408;

    public static final int tv_advertisement = 2131363409;

    public static final int tv_agncy_id = 2131363410;

    public static final int tv_agncy_name = 2131363411;

    public static final int tv_all = 2131363412;

    public static final int tv_app_name = 2131363413;

    public static final int tv_app_problem = 2131363414;

    public static final int tv_app_slogin = 2131363415;

    public static final int tv_aristucracy = 2131363416;

    public static final int tv_bag = 2131363417;

    public static final int tv_bio = 2131363418;

    public static final int tv_birthday = 2131363419;

    public static final int tv_birthday_label = 2131363420;

    public static final int tv_black_list = 2131363421;

    public static final int tv_block = 2131363422;

    public static final int tv_buy = 2131363423;

    public static final int tv_cancel = 2131363424;

    public static final int tv_cellaborators = 2131363425;

    public static final int tv_charge = 2131363426;

    public static final int tv_charge_agent = 2131363427;

    public static final int tv_chat = 2131363428;

    public static final int tv_close_disco = 2131363429;

    public static final int tv_close_mics = 2131363430;

    public static final int tv_coins = 2131363431;

    public static final int tv_coins1 = 2131363432;

    public static final int tv_coins2 = 2131363433;

    public static final int tv_coins3 = 2131363434;

    public static final int tv_coins_num = 2131363435;

    public static final int tv_comment = 2131363436;

    public static final int tv_communication_photos = 2131363437;

    public static final int tv_conditions = 2131363438;

    public static final int tv_connected = 2131363439;

    public static final int tv_content_of_communication = 2131363440;

    public static final int tv_contributes_num = 2131363441;

    public static final int tv_copy = 2131363442;

    public static final int tv_counter = 2131363443;

    public static final int tv_country_label = 2131363444;

    public static final int tv_date = 2131363445;

    public static final int tv_delete_chat = 2131363448;

    public static final int tv_delete_image = 2131363449;

    public static final int tv_disco_mode = 2131363450;

    public static final int tv_discover = 2131363451;

    public static final int tv_duration = 2131363452;

    public static final int tv_editGroup = 2131363453;

    public static final int tv_edit_cover = 2131363454;

    public static final int tv_exit_group = 2131363455;

    public static final int tv_familyId = 2131363456;

    public static final int tv_familyName = 2131363457;

    public static final int tv_family_members_count = 2131363458;

    public static final int tv_fans = 2131363459;

    public static final int tv_fans_num = 2131363460;

    public static final int tv_female = 2131363461;

    public static final int tv_follow = 2131363462;

    public static final int tv_followers = 2131363463;

    public static final int tv_followers_txt = 2131363464;

    public static final int tv_following = 2131363465;

    public static final int tv_following_txt = 2131363466;

    public static final int tv_friends = 2131363467;

    public static final int tv_friends_txt = 2131363468;

    public static final int tv_game = 2131363469;

    public static final int tv_game_price = 2131363470;

    public static final int tv_gender_label = 2131363471;

    public static final int tv_gift = 2131363472;

    public static final int tv_gifts = 2131363473;

    public static final int tv_gifts_count = 2131363474;

    public static final int tv_go = 2131363475;

    public static final int tv_group_name = 2131363476;

    public static final int tv_home = 2131363477;

    public static final int tv_host = 2131363478;

    public static final int tv_inbox = 2131363479;

    public static final int tv_inst = 2131363480;

    public static final int tv_instructions = 2131363481;

    public static final int tv_invite = 2131363482;

    public static final int tv_inviteJoinGroup = 2131363483;

    public static final int tv_karisma_num = 2131363484;

    public static final int tv_karizma = 2131363485;

    public static final int tv_last_message = 2131363486;

    public static final int tv_leave = 2131363487;

    public static final int tv_leaveGroup = 2131363488;

    public static final int tv_load = 2131363489;

    public static final int tv_male = 2131363490;

    public static final int tv_mention = 2131363491;

    public static final int tv_message = 2131363492;

    public static final int tv_message_time = 2131363493;

    public static final int tv_messages = 2131363494;

    public static final int tv_messages_count = 2131363495;

    public static final int tv_movingAdmin = 2131363496;

    public static final int tv_music = 2131363497;

    public static final int tv_music_desc = 2131363498;

    public static final int tv_music_name = 2131363499;

    public static final int tv_music_title = 2131363500;

    public static final int tv_mute = 2131363501;

    public static final int tv_my_coins = 2131363502;

    public static final int tv_name = 2131363503;

    public static final int tv_name_label = 2131363504;

    public static final int tv_number_comments = 2131363505;

    public static final int tv_number_favourites = 2131363506;

    public static final int tv_number_participants = 2131363507;

    public static final int tv_number_unread = 2131363508;

    public static final int tv_other = 2131363509;

    public static final int tv_owner_room = 2131363510;

    public static final int tv_pk = 2131363511;

    public static final int tv_post = 2131363512;

    public static final int tv_posts = 2131363513;

    public static final int tv_price = 2131363514;

    public static final int tv_privacy = 2131363515;

    public static final int tv_problem_type = 2131363516;

    public static final int tv_profile = 2131363517;

    public static final int tv_room_bk = 2131363518;

    public static final int tv_room_cub = 2131363519;

    public static final int tv_room_cub1 = 2131363520;

    public static final int tv_room_cubt = 2131363521;

    public static final int tv_room_dics = 2131363522;

    public static final int tv_room_img = 2131363523;

    public static final int tv_room_name = 2131363524;

    public static final int tv_room_type = 2131363525;

    public static final int tv_room_uid = 2131363526;

    public static final int tv_score_blue = 2131363527;

    public static final int tv_score_red = 2131363528;

    public static final int tv_select_sign = 2131363529;

    public static final int tv_send = 2131363530;

    public static final int tv_set_admin = 2131363531;

    public static final int tv_suggestion = 2131363532;

    public static final int tv_suggestions = 2131363533;

    public static final int tv_timer = 2131363534;

    public static final int tv_title = 2131363535;

    public static final int tv_topic = 2131363536;

    public static final int tv_uid = 2131363537;

    public static final int tv_user1_name = 2131363538;

    public static final int tv_user1_name_big_gift = 2131363539;

    public static final int tv_user2_name = 2131363540;

    public static final int tv_user2_name_big_gift = 2131363541;

    public static final int tv_user_uid = 2131363542;

    public static final int tv_username = 2131363543;

    public static final int tv_username1 = 2131363544;

    public static final int tv_username2 = 2131363545;

    public static final int tv_username3 = 2131363546;

    public static final int tv_visitors_txt = 2131363547;

    public static final int tv_withdrawal_of_earnings = 2131363548;

    public static final int tv_write_message = 2131363549;

    public static final int tv_write_message1 = 2131363550;

    public static final int tweetMsg = 2131363551;

    public static final int tweetRv = 2131363552;

    public static final int txt_about_App = 2131363553;

    public static final int txt_about_me = 2131363554;

    public static final int txt_account_link = 2131363555;

    public static final int txt_birthDate = 2131363556;

    public static final int txt_birthDateText = 2131363557;

    public static final int txt_black_list = 2131363558;

    public static final int txt_change_language = 2131363559;

    public static final int txt_clear_cache = 2131363560;

    public static final int txt_content = 2131363561;

    public static final int txt_contribute1_diamonds = 2131363562;

    public static final int txt_contribute1_name = 2131363563;

    public static final int txt_contribute2_diamonds = 2131363564;

    public static final int txt_contribute2_name = 2131363565;

    public static final int txt_contribute3_diamonds = 2131363566;

    public static final int txt_contribute3_name = 2131363567;

    public static final int txt_contribute_diamonds = 2131363568;

    public static final int txt_contribute_name = 2131363569;

    public static final int txt_contribute_num = 2131363570;

    public static final int txt_country = 2131363571;

    public static final int txt_country_code = 2131363572;

    public static final int txt_country_name = 2131363573;

    public static final int txt_country_text = 2131363574;

    public static final int txt_dateOfBirth = 2131363575;

    public static final int txt_decoration_name = 2131363576;

    public static final int txt_decoration_price = 2131363577;

    public static final int txt_diamonds_num = 2131363578;

    public static final int txt_empty = 2131363579;

    public static final int txt_facebook = 2131363580;

    public static final int txt_facebook_status = 2131363581;

    public static final int txt_gender = 2131363582;

    public static final int txt_gender_text = 2131363583;

    public static final int txt_google = 2131363584;

    public static final int txt_google_play = 2131363585;

    public static final int txt_google_status = 2131363586;

    public static final int txt_img_num = 2131363587;

    public static final int txt_interests = 2131363588;

    public static final int txt_invitation_from = 2131363589;

    public static final int txt_invoice_details = 2131363590;

    public static final int txt_logtout = 2131363591;

    public static final int txt_message = 2131363592;

    public static final int txt_message_date = 2131363593;

    public static final int txt_more = 2131363594;

    public static final int txt_my_diamonds = 2131363595;

    public static final int txt_my_diamonds_num = 2131363596;

    public static final int txt_name = 2131363597;

    public static final int txt_new_rooms = 2131363598;

    public static final int txt_password = 2131363599;

    public static final int txt_phone = 2131363600;

    public static final int txt_phone_status = 2131363601;

    public static final int txt_privacy_agreement = 2131363602;

    public static final int txt_source = 2131363603;

    public static final int txt_symbol_picture = 2131363604;

    public static final int txt_topic_name = 2131363605;

    public static final int txt_update_patient_info = 2131363606;

    public static final int txt_version_update = 2131363607;

    public static final int txt_version_update_last = 2131363608;

    public static final int txt_view_more = 2131363609;

    public static final int txt_visa = 2131363610;

    public static final int txtt_empty = 2131363611;

    public static final int type = 2131363612;

    public static final int typeOf = 2131363613;

    public static final int typeStoreFragment = 2131363614;

    public static final int type_card = 2131363615;

    public static final int type_en = 2131363616;

    public static final int type_name = 2131363617;

    public static final int type_text = 2131363618;

    public static final int typesOfGame = 2131363619;

    public static final int uno = 2131363624;

    public static final int unspecified = 2131363625;

    public static final int updateBioFragment = 2131363627;

    public static final int updateCountryFragment = 2131363628;

    public static final int updateNameFragment = 2131363629;

    public static final int updateProfileFragment = 2131363630;

    public static final int user1IdRelation = 2131363632;

    public static final int user1_image = 2131363633;

    public static final int user2NameRlation = 2131363634;

    public static final int user2ProfileRelation = 2131363635;

    public static final int user2_image = 2131363636;

    public static final int user3_image = 2131363637;

    public static final int userConnectionsFragment = 2131363638;

    public static final int userFriendsAndFollowersFragment = 2131363639;

    public static final int userGender = 2131363640;

    public static final int userGenderCP = 2131363641;

    public static final int userId = 2131363642;

    public static final int userIdCP = 2131363643;

    public static final int userIdRelation = 2131363644;

    public static final int userImage = 2131363645;

    public static final int userImages = 2131363646;

    public static final int userImg = 2131363647;

    public static final int userName = 2131363648;

    public static final int userNameCP = 2131363649;

    public static final int userNameRlation = 2131363650;

    public static final int userProfile = 2131363651;

    public static final int userProfileCp = 2131363652;

    public static final int userProfileRelation = 2131363653;

    public static final int username = 2131363654;

    public static final int validity_tv = 2131363655;

    public static final int video_view = 2131363657;

    public static final int view = 2131363658;

    public static final int view1 = 2131363659;

    public static final int view2 = 2131363660;

    public static final int view3 = 2131363661;

    public static final int view4 = 2131363662;

    public static final int view5 = 2131363663;

    public static final int viewPager = 2131363664;

    public static final int viewPager2 = 2131363665;

    public static final int viewPagerImg = 2131363666;

    public static final int viewRequests = 2131363667;

    public static final int view_all = 2131363668;

    public static final int view_bag = 2131363669;

    public static final int view_celaborators = 2131363670;

    public static final int view_center = 2131363671;

    public static final int view_connected = 2131363672;

    public static final int view_country = 2131363673;

    public static final int view_cp = 2131363674;

    public static final int view_discover = 2131363675;

    public static final int view_feature = 2131363676;

    public static final int view_friends = 2131363677;

    public static final int view_games = 2131363678;

    public static final int view_gifts = 2131363679;

    public static final int view_invite = 2131363680;

    public static final int view_medan = 2131363681;

    public static final int view_moment = 2131363682;

    public static final int view_romace = 2131363684;

    public static final int view_room_title = 2131363685;

    public static final int view_sp = 2131363686;

    public static final int view_suggestion = 2131363687;

    public static final int view_system_messages = 2131363688;

    public static final int view_weekly = 2131363693;

    public static final int viewfam = 2131363694;

    public static final int viewfirst = 2131363695;

    public static final int viewpagerSlider = 2131363696;

    public static final int viewsec = 2131363699;

    public static final int vip_badge = 2131363700;

    public static final int wall = 2131363703;

    public static final int wallViewPager = 2131363704;

    public static final int walletFragment = 2131363705;

    public static final int wallls = 2131363706;

    public static final int ware = 2131363707;

    public static final int warning_message = 2131363708;

    public static final int webView = 2131363709;

    public static final int weekly = 2131363710;

    public static final int wheel_game = 2131363712;

    public static final int winnerImage = 2131363714;

    public static final int x = 2131363722;

    public static final int xy = 2131363725;

    public static final int y = 2131363726;
  }

  public static final class layout {
    private layout() {
    }

    public static final int account_link_fragment = 2131558428;

    public static final int active_item_layout = 2131558429;

    public static final int activity_bug_report = 2131558430;

    public static final int activity_chat = 2131558431;

    public static final int activity_create_family = 2131558432;

    public static final int activity_create_room = 2131558433;

    public static final int activity_family_details = 2131558434;

    public static final int activity_full_screen_image = 2131558435;

    public static final int activity_group_members = 2131558436;

    public static final int activity_home = 2131558437;

    public static final int activity_login = 2131558438;

    public static final int activity_music_picker = 2131558439;

    public static final int activity_new_profile = 2131558440;

    public static final int activity_room = 2131558442;

    public static final int activity_room_admins = 2131558443;

    public static final int activity_room_settings = 2131558444;

    public static final int activity_room_type = 2131558445;

    public static final int activity_splash = 2131558446;

    public static final int activity_web_view_fullscreen = 2131558447;

    public static final int activity_webview = 2131558448;

    public static final int activity_webview_fixed = 2131558449;

    public static final int activity_webview_for_game = 2131558450;

    public static final int activity_withdrawal_of_earnings = 2131558451;

    public static final int big_gift_frame_layout = 2131558452;

    public static final int black_list_fragment = 2131558453;

    public static final int bottom_sheet_backgrounded_webview = 2131558454;

    public static final int bottom_sheet_chair_contributers = 2131558455;

    public static final int bottom_sheet_emotions = 2131558456;

    public static final int bottom_sheet_room_contributers = 2131558457;

    public static final int bottom_sheet_send_gift = 2131558458;

    public static final int bottom_sheet_send_message = 2131558459;

    public static final int bottom_sheet_users_in_room = 2131558460;

    public static final int bug_reports_fragment = 2131558463;

    public static final int cancel_post_dialog = 2131558464;

    public static final int chair_room_type = 2131558465;

    public static final int change_language_fragment = 2131558466;

    public static final int charge_gift_bottomsheet = 2131558467;

    public static final int contribute_fragment = 2131558473;

    public static final int create_room_fragment = 2131558474;

    public static final int crop_image_activity = 2131558475;

    public static final int crop_image_view = 2131558476;

    public static final int decore_collection_item = 2131558479;

    public static final int dialog_chair_invitaion = 2131558495;

    public static final int dialog_chair_type = 2131558496;

    public static final int dialog_collectibles = 2131558497;

    public static final int dialog_imag_dialog = 2131558498;

    public static final int dialog_input_password = 2131558500;

    public static final int dialog_message = 2131558501;

    public static final int dialog_music_player = 2131558502;

    public static final int dialog_play_svga = 2131558503;

    public static final int dialog_room_name_picker = 2131558504;

    public static final int dialog_room_password_login = 2131558505;

    public static final int dialog_room_topics = 2131558506;

    public static final int dialog_room_type = 2131558507;

    public static final int dialog_svga_effect_player = 2131558508;

    public static final int dialog_svga_profile_player = 2131558509;

    public static final int dialog_welcome_message = 2131558510;

    public static final int diamond_fragment = 2131558511;

    public static final int discover_rooms_item = 2131558512;

    public static final int effectes_controller = 2131558515;

    public static final int follow_request_item = 2131558517;

    public static final int followers_requests_fragment = 2131558518;

    public static final int fragment_accept_guess_sign = 2131558519;

    public static final int fragment_activites = 2131558520;

    public static final int fragment_base_challenge = 2131558521;

    public static final int fragment_bottom_sheet_web_view_game = 2131558522;

    public static final int fragment_chairs_1 = 2131558524;

    public static final int fragment_chairs_10 = 2131558525;

    public static final int fragment_chairs_11 = 2131558526;

    public static final int fragment_chairs_12 = 2131558527;

    public static final int fragment_chairs_13 = 2131558528;

    public static final int fragment_chairs_14 = 2131558529;

    public static final int fragment_chairs_15 = 2131558530;

    public static final int fragment_chairs_2 = 2131558531;

    public static final int fragment_chairs_3 = 2131558532;

    public static final int fragment_chairs_4 = 2131558533;

    public static final int fragment_chairs_5 = 2131558534;

    public static final int fragment_chairs_6 = 2131558535;

    public static final int fragment_chairs_7 = 2131558536;

    public static final int fragment_chairs_8 = 2131558537;

    public static final int fragment_chairs_9 = 2131558538;

    public static final int fragment_chairs_games = 2131558539;

    public static final int fragment_change_password = 2131558540;

    public static final int fragment_check_name = 2131558541;

    public static final int fragment_contributes_type = 2131558542;

    public static final int fragment_discover = 2131558543;

    public static final int fragment_game = 2131558544;

    public static final int fragment_games = 2131558545;

    public static final int fragment_games_in_room = 2131558546;

    public static final int fragment_games_in_room_admin = 2131558547;

    public static final int fragment_games_in_room_all = 2131558548;

    public static final int fragment_gif_i_bottom = 2131558549;

    public static final int fragment_gift_to_frind = 2131558550;

    public static final int fragment_hearts_animation = 2131558551;

    public static final int fragment_home = 2131558552;

    public static final int fragment_home_all = 2131558553;

    public static final int fragment_image_cropper = 2131558554;

    public static final int fragment_image_picker_dialog = 2131558555;

    public static final int fragment_inbox = 2131558556;

    public static final int fragment_inbox_in_room = 2131558557;

    public static final int fragment_massege_medan = 2131558558;

    public static final int fragment_more_in_room = 2131558559;

    public static final int fragment_my_decorations = 2131558560;

    public static final int fragment_pk_bottom_sheet = 2131558563;

    public static final int fragment_post_comments = 2131558564;

    public static final int fragment_posts = 2131558565;

    public static final int fragment_profile = 2131558566;

    public static final int fragment_progress_dialog = 2131558567;

    public static final int fragment_report_post = 2131558569;

    public static final int fragment_room_backgrounds = 2131558570;

    public static final int fragment_room_rockets = 2131558571;

    public static final int fragment_room_type = 2131558572;

    public static final int fragment_search = 2131558573;

    public static final int fragment_select_tag_bottom_dialog = 2131558574;

    public static final int fragment_sos_player = 2131558575;

    public static final int fragment_special_tab = 2131558576;

    public static final int fragment_start_guess_sign = 2131558577;

    public static final int fragment_store = 2131558578;

    public static final int fragment_svga_player = 2131558579;

    public static final int fragment_tpye_store = 2131558580;

    public static final int fragment_update_bio = 2131558581;

    public static final int fragment_update_country = 2131558582;

    public static final int fragment_update_dateof_birth_bottom_sheet = 2131558583;

    public static final int fragment_update_name = 2131558584;

    public static final int fragment_user_connections = 2131558585;

    public static final int fragment_user_profile_in_room = 2131558586;

    public static final int framgent_chat_in_room_container = 2131558588;

    public static final int framgent_complete_profile = 2131558589;

    public static final int framgnet_chat_in_room = 2131558590;

    public static final int framment_login_by_id = 2131558591;

    public static final int framment_login_by_phone = 2131558592;

    public static final int framment_otp = 2131558593;

    public static final int game_item = 2131558603;

    public static final int game_item_gamefragment = 2131558604;

    public static final int gif_image = 2131558605;

    public static final int gold_fragment = 2131558606;

    public static final int image_view = 2131558607;

    public static final int item_admin_members = 2131558608;

    public static final int item_arrang = 2131558609;

    public static final int item_box_rocket = 2131558610;

    public static final int item_box_top_rocket = 2131558611;

    public static final int item_braodcast = 2131558612;

    public static final int item_chat_received = 2131558613;

    public static final int item_chat_room = 2131558614;

    public static final int item_chat_sent = 2131558615;

    public static final int item_circle_image_24 = 2131558616;

    public static final int item_comments = 2131558617;

    public static final int item_common_country = 2131558618;

    public static final int item_contribute = 2131558619;

    public static final int item_country = 2131558620;

    public static final int item_decoration = 2131558621;

    public static final int item_decorations = 2131558622;

    public static final int item_diamond = 2131558623;

    public static final int item_emotions = 2131558624;

    public static final int item_enter_chat_room = 2131558625;

    public static final int item_family_members = 2131558626;

    public static final int item_fixed_room = 2131558627;

    public static final int item_freand_gift = 2131558628;

    public static final int item_game = 2131558629;

    public static final int item_games = 2131558630;

    public static final int item_gift = 2131558631;

    public static final int item_gift_animator = 2131558632;

    public static final int item_gifts_slider = 2131558633;

    public static final int item_image_text = 2131558634;

    public static final int item_images = 2131558635;

    public static final int item_inbox = 2131558636;

    public static final int item_medals_in_profile = 2131558637;

    public static final int item_medals_in_room = 2131558638;

    public static final int item_medan_massege = 2131558639;

    public static final int item_members_contibuters = 2131558640;

    public static final int item_members_in_room = 2131558641;

    public static final int item_music_item = 2131558642;

    public static final int item_post = 2131558643;

    public static final int item_profie_relation = 2131558644;

    public static final int item_profile_img = 2131558645;

    public static final int item_room_chat_lucky_game = 2131558646;

    public static final int item_room_discover = 2131558647;

    public static final int item_room_over_view = 2131558648;

    public static final int item_room_type = 2131558649;

    public static final int item_rooms = 2131558650;

    public static final int item_rooms_small = 2131558651;

    public static final int item_rounded_image = 2131558652;

    public static final int item_rounded_image_small = 2131558653;

    public static final int item_search_members = 2131558654;

    public static final int item_slider_in_posts = 2131558655;

    public static final int item_slider_infixed_star = 2131558656;

    public static final int item_slider_posts = 2131558657;

    public static final int item_store = 2131558658;

    public static final int item_store2 = 2131558659;

    public static final int item_system_messages = 2131558660;

    public static final int item_tag = 2131558661;

    public static final int item_text_selection = 2131558662;

    public static final int item_top_trinding = 2131558663;

    public static final int item_topic = 2131558664;

    public static final int item_user_profile_image = 2131558665;

    public static final int item_user_profile_image2 = 2131558666;

    public static final int item_users_challenge = 2131558667;

    public static final int item_view_pager2 = 2131558668;

    public static final int item_walgift_discover = 2131558669;

    public static final int karizma_bottom_sheet = 2131558670;

    public static final int layout_banner_gift = 2131558671;

    public static final int layout_banner_lucky_game = 2131558672;

    public static final int layout_chair = 2131558673;

    public static final int layout_chair_2 = 2131558674;

    public static final int layout_chair_games = 2131558675;

    public static final int layout_chair_host = 2131558676;

    public static final int layout_challenge_progress = 2131558677;

    public static final int layout_entering_banner = 2131558679;

    public static final int layout_error_message = 2131558680;

    public static final int layout_game_ox = 2131558682;

    public static final int layout_game_ox_banner = 2131558683;

    public static final int layout_loading = 2131558684;

    public static final int layout_recycler_view = 2131558687;

    public static final int layout_toast = 2131558688;

    public static final int layout_tweet_banner = 2131558689;

    public static final int live_message_dialog = 2131558690;

    public static final int loading_layout = 2131558691;

    public static final int lucky_game_bottom_sheet_new = 2131558692;

    public static final int lucky_game_dialog = 2131558693;

    public static final int new_accout_profile = 2131558742;

    public static final int popup_chair = 2131558758;

    public static final int popup_delete_messages = 2131558759;

    public static final int popup_game_price = 2131558760;

    public static final int popup_gifst_counter = 2131558761;

    public static final int post_a_moment_fragment = 2131558762;

    public static final int relation_item = 2131558764;

    public static final int report_layout = 2131558765;

    public static final int room_of_country_fragment = 2131558766;

    public static final int setting_fragment = 2131558771;

    public static final int special_item = 2131558773;

    public static final int system_messages_fragment = 2131558777;

    public static final int topic_item = 2131558794;

    public static final int topices_dialog = 2131558795;

    public static final int type_store_item = 2131558796;

    public static final int update_profile_fragment = 2131558797;

    public static final int user_friends_and_followers_fragment = 2131558798;

    public static final int user_profile_images_and_diary_fragment = 2131558799;

    public static final int wallet_fragment = 2131558800;

    public static final int web_view_bottom_sheet_trasnparent = 2131558801;
  }

  public static final class menu {
    private menu() {
    }

    public static final int report_menu = 2131623938;
  }

  public static final class navigation {
    private navigation() {
    }

    public static final int login_navigation = 2131755008;

    public static final int nav_graph = 2131755009;

    public static final int nav_graph2 = 2131755010;
  }

  public static final class raw {
    private raw() {
    }

    public static final int cert = 2131886117;

    public static final int login_video = 2131886120;
  }

  public static final class string {
    private string() {
    }

    public static final int Bonus = 2131951616;

    public static final int Cleartext = 2131951617;

    public static final int FriendShip = 2131951618;

    public static final int Gifts = 2131951619;

    public static final int Monthly = 2131951620;

    public static final int Please_write_the_details_of_the_problem = 2131951621;

    public static final int Romance = 2131951622;

    public static final int RoomType = 2131951623;

    public static final int Setadmins = 2131951624;

    public static final int Shipping = 2131951625;

    public static final int Storage_permission_required = 2131951626;

    public static final int _1_1 = 2131951627;

    public static final int _2_2 = 2131951628;

    public static final int _3_3 = 2131951629;

    public static final int _4_4 = 2131951630;

    public static final int a_diary = 2131951631;

    public static final int about_kayan_app = 2131951659;

    public static final int accept_permission_hint = 2131951660;

    public static final int accepting_terms = 2131951661;

    public static final int account_link = 2131951662;

    public static final int activate = 2131951663;

    public static final int activity = 2131951664;

    public static final int add = 2131951665;

    public static final int add_black_list = 2131951666;

    public static final int add_group_image = 2131951667;

    public static final int add_music = 2131951668;

    public static final int add_tag = 2131951669;

    public static final int adduserbloc = 2131951670;

    public static final int admins = 2131951671;

    public static final int adminsList = 2131951672;

    public static final int all = 2131951673;

    public static final int and = 2131951676;

    public static final int annual = 2131951678;

    public static final int app_name = 2131951679;

    public static final int app_problem = 2131951680;

    public static final int app_slogin = 2131951681;

    public static final int app_slogin_ramdan = 2131951682;

    public static final int arabic = 2131951684;

    public static final int arrangment = 2131951685;

    public static final int artiskracy = 2131951686;

    public static final int backgrounds = 2131951688;

    public static final int bag = 2131951689;

    public static final int banner_entering = 2131951690;

    public static final int billionair = 2131951691;

    public static final int black_list = 2131951692;

    public static final int block = 2131951693;

    public static final int bluetooth_permission_required = 2131951694;

    public static final int boxlevel = 2131951697;

    public static final int boxlevel1 = 2131951698;

    public static final int boxlevel2 = 2131951699;

    public static final int boxlevel3 = 2131951700;

    public static final int boxlevel4 = 2131951701;

    public static final int boxlevel5 = 2131951702;

    public static final int broadcast = 2131951703;

    public static final int budget = 2131951704;

    public static final int bug_reports = 2131951705;

    public static final int bumberlaster = 2131951706;

    public static final int buttonCreate = 2131951707;

    public static final int buy = 2131951708;

    public static final int cadoo = 2131951709;

    public static final int cancel = 2131951710;

    public static final int celaborators = 2131951715;

    public static final int chambers_contribution = 2131951716;

    public static final int change_country = 2131951717;

    public static final int change_image = 2131951718;

    public static final int change_language = 2131951719;

    public static final int change_mic = 2131951720;

    public static final int charge = 2131951724;

    public static final int charge_agent = 2131951725;

    public static final int charisma_contribution = 2131951726;

    public static final int chat = 2131951727;

    public static final int chat_bubble = 2131951728;

    public static final int chat_disabled = 2131951729;

    public static final int chatt = 2131951730;

    public static final int check = 2131951731;

    public static final int check_internet_connection = 2131951732;

    public static final int check_name = 2131951733;

    public static final int check_wekala = 2131951734;

    public static final int choose_movement = 2131951736;

    public static final int clear_cache = 2131951737;

    public static final int clear_chat = 2131951738;

    public static final int closeEffects = 2131951742;

    public static final int closeSound = 2131951743;

    public static final int close_chat = 2131951744;

    public static final int close_disco = 2131951745;

    public static final int close_mic = 2131951747;

    public static final int close_mics = 2131951748;

    public static final int close_room = 2131951749;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951751;

    public static final int common = 2131951775;

    public static final int communication_photos = 2131951794;

    public static final int confirm = 2131951795;

    public static final int confirm_deleting_chat = 2131951796;

    public static final int confirm_deleting_image = 2131951797;

    public static final int confirm_password = 2131951798;

    public static final int confirm_post_delete = 2131951799;

    public static final int confirmd = 2131951800;

    public static final int connected = 2131951801;

    public static final int content_of_communication = 2131951802;

    public static final int contitions = 2131951803;

    public static final int contributes_list = 2131951804;

    public static final int contribution_contribution = 2131951805;

    public static final int copied = 2131951806;

    public static final int copy = 2131951807;

    public static final int country = 2131951808;

    public static final int coverEffects = 2131951809;

    public static final int cp = 2131951810;

    public static final int createRoom = 2131951811;

    public static final int createRoomToast = 2131951812;

    public static final int create_family = 2131951813;

    public static final int create_group_price = 2131951814;

    public static final int crop = 2131951815;

    public static final int daily = 2131951819;

    public static final int date_of_birth = 2131951820;

    public static final int deactivate_acount = 2131951821;

    public static final int decoration = 2131951822;

    public static final int default_notification_channel_id = 2131951824;

    public static final int default_web_client_id = 2131951826;

    public static final int delete = 2131951827;

    public static final int delete_selected_music = 2131951828;

    public static final int diamond = 2131951829;

    public static final int diamond_balance = 2131951830;

    public static final int diamond_exchange = 2131951831;

    public static final int dice = 2131951832;

    public static final int didt_get_code = 2131951833;

    public static final int disco_mode = 2131951834;

    public static final int discover = 2131951835;

    public static final int do_you_want_to_update = 2131951837;

    public static final int dominoes = 2131951838;

    public static final int done = 2131951839;

    public static final int double_tab_exit = 2131951840;

    public static final int durationActive = 2131951841;

    public static final int edit_bio = 2131951842;

    public static final int edit_country = 2131951843;

    public static final int edit_family_cover = 2131951844;

    public static final int edit_family_information = 2131951845;

    public static final int edit_my_info = 2131951846;

    public static final int edit_name = 2131951847;

    public static final int edit_profile = 2131951848;

    public static final int effects = 2131951849;

    public static final int empty_text = 2131951852;

    public static final int enabled = 2131951853;

    public static final int english = 2131951854;

    public static final int enter_effects = 2131951856;

    public static final int enter_phone_number_to_confirm = 2131951858;

    public static final int enter_room = 2131951860;

    public static final int enter_your_bio = 2131951862;

    public static final int enter_your_id = 2131951863;

    public static final int enter_your_id_password = 2131951864;

    public static final int enter_your_passwrod = 2131951865;

    public static final int entertainment_center = 2131951866;

    public static final int error_report = 2131951869;

    public static final int excel_game = 2131951871;

    public static final int exit = 2131951872;

    public static final int facebook = 2131951877;

    public static final int facebook_app_id = 2131951878;

    public static final int families = 2131951880;

    public static final int family_announcement = 2131951881;

    public static final int family_earnings = 2131951882;

    public static final int family_solution = 2131951883;

    public static final int famous = 2131951884;

    public static final int favouriteRoom = 2131951885;

    public static final int feature = 2131951887;

    public static final int female = 2131951888;

    public static final int finish_at = 2131951889;

    public static final int finished = 2131951890;

    public static final int firebase_database_url = 2131951891;

    public static final int first_fragment_label = 2131951892;

    public static final int fixed_rooms = 2131951893;

    public static final int follow = 2131951894;

    public static final int followers = 2131951895;

    public static final int followers_requests = 2131951896;

    public static final int followers_requests_info = 2131951897;

    public static final int following = 2131951898;

    public static final int frame = 2131951899;

    public static final int frames = 2131951900;

    public static final int friends = 2131951901;

    public static final int game_center = 2131952012;

    public static final int games = 2131952013;

    public static final int gcm_defaultSenderId = 2131952014;

    public static final int gender = 2131952015;

    public static final int gift_wall = 2131952016;

    public static final int giftsEffects = 2131952017;

    public static final int gold = 2131952018;

    public static final int google = 2131952019;

    public static final int google_api_key = 2131952020;

    public static final int google_app_id = 2131952021;

    public static final int google_crash_reporting_api_key = 2131952022;

    public static final int google_play = 2131952023;

    public static final int google_storage_bucket = 2131952024;

    public static final int grant_permission = 2131952025;

    public static final int gravity = 2131952026;

    public static final int group_adv = 2131952027;

    public static final int group_adv_is_required = 2131952028;

    public static final int group_name = 2131952029;

    public static final int group_name_is_required = 2131952030;

    public static final int group_symoble = 2131952031;

    public static final int group_symoble_is_required = 2131952032;

    public static final int guess = 2131952033;

    public static final int hello_blank_fragment = 2131952034;

    public static final int hello_first_fragment = 2131952035;

    public static final int hello_second_fragment = 2131952036;

    public static final int home = 2131952038;

    public static final int host = 2131952039;

    public static final int host_performance = 2131952040;

    public static final int hour = 2131952041;

    public static final int id_ = 2131952043;

    public static final int in_room = 2131952045;

    public static final int inbox = 2131952046;

    public static final int individual = 2131952048;

    public static final int info = 2131952049;

    public static final int info_about_me = 2131952050;

    public static final int interests = 2131952051;

    public static final int invalid_password = 2131952059;

    public static final int invalid_phone_number = 2131952060;

    public static final int invalid_uid = 2131952061;

    public static final int invitation_to_join_the_family = 2131952062;

    public static final int invite = 2131952063;

    public static final int invite_mic = 2131952064;

    public static final int invite_to_mic = 2131952065;

    public static final int invite_to_the_mic = 2131952066;

    public static final int invoice_details = 2131952067;

    public static final int it_is_not_permissible_for_each_of_the_personal_picture_name_or_profile_to_contain = 2131952068;

    public static final int join = 2131952070;

    public static final int join_family = 2131952071;

    public static final int joined_room = 2131952072;

    public static final int karaoke = 2131952073;

    public static final int karizma = 2131952074;

    public static final int king = 2131952075;

    public static final int language = 2131952077;

    public static final int leave_family = 2131952078;

    public static final int leave_mic = 2131952079;

    public static final int level = 2131952080;

    public static final int loading = 2131952081;

    public static final int lodo = 2131952082;

    public static final int login = 2131952083;

    public static final int login_create_account = 2131952084;

    public static final int login_with_facebook = 2131952085;

    public static final int login_with_google = 2131952086;

    public static final int login_with_id = 2131952087;

    public static final int login_with_phone = 2131952088;

    public static final int logout = 2131952089;

    public static final int low_memory = 2131952090;

    public static final int lucky_number = 2131952091;

    public static final int luckybag = 2131952092;

    public static final int male = 2131952109;

    public static final int medals = 2131952130;

    public static final int medanNotification = 2131952131;

    public static final int members = 2131952132;

    public static final int mention = 2131952133;

    public static final int message_live = 2131952137;

    public static final int messages = 2131952138;

    public static final int micdecorate = 2131952139;

    public static final int millionaire = 2131952140;

    public static final int minimize = 2131952141;

    public static final int minutes_1 = 2131952142;

    public static final int minutes_10 = 2131952143;

    public static final int minutes_15 = 2131952144;

    public static final int minutes_5 = 2131952145;

    public static final int moment_for_your_life = 2131952147;

    public static final int more = 2131952148;

    public static final int most_popular_countries = 2131952149;

    public static final int moving_chair = 2131952150;

    public static final int music = 2131952187;

    public static final int must_not_exceed_24_characters = 2131952188;

    public static final int must_not_exceed_80_characters = 2131952189;

    public static final int mute_mic = 2131952190;

    public static final int my_account = 2131952191;

    public static final int my_diamonds = 2131952192;

    public static final int my_gold = 2131952193;

    public static final int my_moment = 2131952194;

    public static final int my_performance = 2131952195;

    public static final int myfamily = 2131952196;

    public static final int myrelation = 2131952197;

    public static final int name = 2131952198;

    public static final int name_is_required = 2131952199;

    public static final int newFriend = 2131952204;

    public static final int new_game = 2131952205;

    public static final int new_password = 2131952206;

    public static final int new_rooms = 2131952207;

    public static final int neww = 2131952208;

    public static final int next = 2131952209;

    public static final int number_of_bag = 2131952212;

    public static final int number_of_maths = 2131952213;

    public static final int old_password = 2131952216;

    public static final int only_you_can_choose_one_tag = 2131952218;

    public static final int open_chat = 2131952219;

    public static final int open_karizma = 2131952220;

    public static final int open_mic = 2131952221;

    public static final int open_mics = 2131952222;

    public static final int open_room = 2131952223;

    public static final int openmic = 2131952225;

    public static final int other = 2131952227;

    public static final int otp_message = 2131952228;

    public static final int owned = 2131952229;

    public static final int owner = 2131952230;

    public static final int paper = 2131952231;

    public static final int party = 2131952232;

    public static final int password = 2131952233;

    public static final int password_is_4_digits = 2131952234;

    public static final int password_is_required = 2131952235;

    public static final int password_not_matched = 2131952236;

    public static final int peer = 2131952243;

    public static final int personal = 2131952244;

    public static final int phone_number = 2131952245;

    public static final int photo = 2131952246;

    public static final int pictures = 2131952247;

    public static final int pk = 2131952249;

    public static final int pk_duration = 2131952250;

    public static final int pk_start = 2131952251;

    public static final int pk_type = 2131952252;

    public static final int please_choose_a_tag = 2131952253;

    public static final int post_a_moment = 2131952255;

    public static final int posts = 2131952256;

    public static final int previous = 2131952258;

    public static final int privacy = 2131952260;

    public static final int privacy_agreement = 2131952261;

    public static final int problem_type = 2131952262;

    public static final int project_id = 2131952264;

    public static final int re_check = 2131952267;

    public static final int register = 2131952268;

    public static final int relations = 2131952269;

    public static final int report = 2131952270;

    public static final int reportuser = 2131952271;

    public static final int reqiured = 2131952272;

    public static final int resend_code = 2131952274;

    public static final int reset_karizma = 2131952275;

    public static final int rise = 2131952276;

    public static final int romance = 2131952277;

    public static final int room = 2131952278;

    public static final int roomDescription = 2131952279;

    public static final int roomImage = 2131952280;

    public static final int roomTypeSelected = 2131952281;

    public static final int room_background = 2131952282;

    public static final int room_bk = 2131952283;

    public static final int room_earnings = 2131952284;

    public static final int room_frames = 2131952285;

    public static final int room_invitation = 2131952286;

    public static final int room_name = 2131952287;

    public static final int room_password = 2131952288;

    public static final int room_required_password = 2131952289;

    public static final int room_tools = 2131952290;

    public static final int room_topic = 2131952291;

    public static final int rooms = 2131952292;

    public static final int save = 2131952293;

    public static final int scissors = 2131952294;

    public static final int search = 2131952295;

    public static final int search_for_agency = 2131952296;

    public static final int second_fragment_label = 2131952299;

    public static final int select_department = 2131952302;

    public static final int select_gift = 2131952303;

    public static final int select_members = 2131952304;

    public static final int select_pk_duration = 2131952305;

    public static final int select_pk_type = 2131952306;

    public static final int select_room_type = 2131952307;

    public static final int send = 2131952309;

    public static final int sendTo = 2131952310;

    public static final int send_bag = 2131952311;

    public static final int send_diamond_message = 2131952312;

    public static final int send_gift = 2131952313;

    public static final int send_problem = 2131952316;

    public static final int server_error = 2131952318;

    public static final int settings = 2131952319;

    public static final int share = 2131952320;

    public static final int skip = 2131952321;

    public static final int sos_description = 2131952323;

    public static final int special = 2131952324;

    public static final int startFrom = 2131952325;

    public static final int start_challenge_mode = 2131952326;

    public static final int start_game = 2131952327;

    public static final int start_sos_game = 2131952328;

    public static final int started = 2131952329;

    public static final int stone = 2131952331;

    public static final int stop_karizma = 2131952332;

    public static final int store = 2131952333;

    public static final int suggestion = 2131952334;

    public static final int suggestions = 2131952335;

    public static final int sultan = 2131952336;

    public static final int sure_to_cancel_the_moment = 2131952337;

    public static final int symbol_picture = 2131952338;

    public static final int system_messages = 2131952339;

    public static final int system_messages_info = 2131952340;

    public static final int system_notifications = 2131952341;

    public static final int take_chair = 2131952343;

    public static final int tap_next_to_receive_an_sms_confirmation_message_and_data_rates_may_apply = 2131952344;

    public static final int the_gold_coins_received_upon_receiving_the_gift_are_30_of_the_value_of_the_gift_sent = 2131952348;

    public static final int  the_moment_is_not_sweet_without_a_picture = 2131952349;

    public static final int this_room_required_password = 2131952350;

    public static final int title_activity_new_profile = 2131952351;

    public static final int to_play_music_from_your_device_we_need_access_to_your_storage = 2131952352;

    public static final int trend = 2131952355;

    public static final int type_agency_id = 2131952358;

    public static final int type_your_message = 2131952359;

    public static final int un_wear = 2131952360;

    public static final int uno = 2131952361;

    public static final int update = 2131952362;

    public static final int upgrade_level = 2131952363;

    public static final int upload_group_image = 2131952364;

    public static final int user_connection = 2131952365;

    public static final int users = 2131952366;

    public static final int validity = 2131952367;

    public static final int version_update = 2131952368;

    public static final int view_more = 2131952369;

    public static final int visa_cards = 2131952370;

    public static final int vistors = 2131952371;

    public static final int waiting = 2131952372;

    public static final int wallet = 2131952373;

    public static final int wallgift = 2131952374;

    public static final int wear = 2131952375;

    public static final int weekly = 2131952376;

    public static final int welcome_message = 2131952377;

    public static final int welcome_message_room = 2131952378;

    public static final int withdrawal = 2131952379;

    public static final int withdrawal_of_earnings = 2131952380;

    public static final int write_a_message = 2131952381;

    public static final int write_comment = 2131952382;

    public static final int you_are_accepting = 2131952383;
  }

  public static final class style {
    private style() {
    }

    public static final int CustomActivityAnimation = 2132017425;

    public static final int CustomBottomSheetDialogTheme = 2132017426;

    public static final int CustomBottomSheetDialogThemeDialyGift = 2132017427;

    public static final int CustomBottomSheetStyle = 2132017428;

    public static final int CustomBottomSheetStyleDialyGift = 2132017429;

    public static final int DialogAnimation = 2132017430;

    public static final int ShapeAppearanceOverlay_App_SelectedCornerRadius = 2132017513;

    public static final int TabLayoutText = 2132017534;

    public static final int TabLayoutTextSmall = 2132017535;

    public static final int TabLayoutTextStyle = 2132017536;

    public static final int Theme_KayanRoom = 2132017701;

    public static final int Theme_KayanUpdate = 2132017702;

    public static final int Theme_KayanUpdate_AppBarOverlay = 2132017703;

    public static final int Theme_KayanUpdate_NoActionBar = 2132017704;

    public static final int Theme_KayanUpdate_PopupOverlay = 2132017705;

    public static final int WindowAnimationStyle = 2132018228;

    public static final int circleImage = 2132018230;

    public static final int roundedImage = 2132018240;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] CropImageView;

    public static final int CropImageView_cropAspectRatioX = 0;

    public static final int CropImageView_cropAspectRatioY = 1;

    public static final int CropImageView_cropAutoZoomEnabled = 2;

    public static final int CropImageView_cropBackgroundColor = 3;

    public static final int CropImageView_cropBorderCornerColor = 4;

    public static final int CropImageView_cropBorderCornerLength = 5;

    public static final int CropImageView_cropBorderCornerOffset = 6;

    public static final int CropImageView_cropBorderCornerThickness = 7;

    public static final int CropImageView_cropBorderLineColor = 8;

    public static final int CropImageView_cropBorderLineThickness = 9;

    public static final int CropImageView_cropFixAspectRatio = 10;

    public static final int CropImageView_cropFlipHorizontally = 11;

    public static final int CropImageView_cropFlipVertically = 12;

    public static final int CropImageView_cropGuidelines = 13;

    public static final int CropImageView_cropGuidelinesColor = 14;

    public static final int CropImageView_cropGuidelinesThickness = 15;

    public static final int CropImageView_cropInitialCropWindowPaddingRatio = 16;

    public static final int CropImageView_cropMaxCropResultHeightPX = 17;

    public static final int CropImageView_cropMaxCropResultWidthPX = 18;

    public static final int CropImageView_cropMaxZoom = 19;

    public static final int CropImageView_cropMinCropResultHeightPX = 20;

    public static final int CropImageView_cropMinCropResultWidthPX = 21;

    public static final int CropImageView_cropMinCropWindowHeight = 22;

    public static final int CropImageView_cropMinCropWindowWidth = 23;

    public static final int CropImageView_cropMultiTouchEnabled = 24;

    public static final int CropImageView_cropSaveBitmapToInstanceState = 25;

    public static final int CropImageView_cropScaleType = 26;

    public static final int CropImageView_cropShape = 27;

    public static final int CropImageView_cropShowCropOverlay = 28;

    public static final int CropImageView_cropShowProgressBar = 29;

    public static final int CropImageView_cropSnapRadius = 30;

    public static final int CropImageView_cropTouchRadius = 31;

    public static final int[] DatePicker;

    public static final int DatePicker_halfVisibleItemCount = 0;

    public static final int DatePicker_itemHeightSpace = 1;

    public static final int DatePicker_itemTextColor = 2;

    public static final int DatePicker_itemTextSize = 3;

    public static final int DatePicker_itemWidthSpace = 4;

    public static final int DatePicker_selectedTextColor = 5;

    public static final int DatePicker_selectedTextSize = 6;

    public static final int DatePicker_textGradual = 7;

    public static final int DatePicker_wheelCurtain = 8;

    public static final int DatePicker_wheelCurtainBorder = 9;

    public static final int DatePicker_wheelCurtainBorderColor = 10;

    public static final int DatePicker_wheelCurtainColor = 11;

    public static final int DatePicker_wheelCyclic = 12;

    public static final int DatePicker_zoomInSelectedItem = 13;

    public static final int[] DraggableImageView;

    public static final int DraggableImageView_animate = 0;

    public static final int DraggableImageView_sticky = 1;

    public static final int[] HourAndMinutePicker;

    public static final int HourAndMinutePicker_halfVisibleItemCount = 0;

    public static final int HourAndMinutePicker_itemHeightSpace = 1;

    public static final int HourAndMinutePicker_itemTextColor = 2;

    public static final int HourAndMinutePicker_itemTextSize = 3;

    public static final int HourAndMinutePicker_itemWidthSpace = 4;

    public static final int HourAndMinutePicker_selectedTextColor = 5;

    public static final int HourAndMinutePicker_selectedTextSize = 6;

    public static final int HourAndMinutePicker_textGradual = 7;

    public static final int HourAndMinutePicker_wheelCurtain = 8;

    public static final int HourAndMinutePicker_wheelCurtainBorder = 9;

    public static final int HourAndMinutePicker_wheelCurtainBorderColor = 10;

    public static final int HourAndMinutePicker_wheelCurtainColor = 11;

    public static final int HourAndMinutePicker_wheelCyclic = 12;

    public static final int HourAndMinutePicker_zoomInSelectedItem = 13;

    public static final int[] MonthPicker;

    public static final int[] SlidingDrawerLayout;

    public static final int[] SlidingDrawerLayout_Layout;

    public static final int SlidingDrawerLayout_Layout_android_layout_gravity = 0;

    public static final int SlidingDrawerLayout_contentFadeColor = 0;

    public static final int SlidingDrawerLayout_contentSensitiveEdgeSize = 1;

    public static final int SlidingDrawerLayout_duration = 2;

    public static final int SlidingDrawerLayout_enabledInTouch_endDrawer = 3;

    public static final int SlidingDrawerLayout_enabledInTouch_leftDrawer = 4;

    public static final int SlidingDrawerLayout_enabledInTouch_rightDrawer = 5;

    public static final int SlidingDrawerLayout_enabledInTouch_startDrawer = 6;

    public static final int SlidingDrawerLayout_widthPercent_endDrawer = 7;

    public static final int SlidingDrawerLayout_widthPercent_leftDrawer = 8;

    public static final int SlidingDrawerLayout_widthPercent_rightDrawer = 9;

    public static final int SlidingDrawerLayout_widthPercent_startDrawer = 10;

    public static final int[] SpannedGridLayoutManager;

    public static final int SpannedGridLayoutManager_android_orientation = 0;

    public static final int SpannedGridLayoutManager_aspectRatio = 1;

    public static final int SpannedGridLayoutManager_spanCount = 2;

    public static final int[] WheelPicker;

    public static final int WheelPicker_currentItemPosition = 0;

    public static final int WheelPicker_halfVisibleItemCount = 1;

    public static final int WheelPicker_indicatorText = 2;

    public static final int WheelPicker_indicatorTextColor = 3;

    public static final int WheelPicker_indicatorTextSize = 4;

    public static final int WheelPicker_itemHeightSpace = 5;

    public static final int WheelPicker_itemMaximumWidthText = 6;

    public static final int WheelPicker_itemTextColor = 7;

    public static final int WheelPicker_itemTextSize = 8;

    public static final int WheelPicker_itemWidthSpace = 9;

    public static final int WheelPicker_selectedTextColor = 10;

    public static final int WheelPicker_selectedTextSize = 11;

    public static final int WheelPicker_textGradual = 12;

    public static final int WheelPicker_wheelCurtain = 13;

    public static final int WheelPicker_wheelCurtainBorder = 14;

    public static final int WheelPicker_wheelCurtainBorderColor = 15;

    public static final int WheelPicker_wheelCurtainColor = 16;

    public static final int WheelPicker_wheelCyclic = 17;

    public static final int WheelPicker_zoomInSelectedItem = 18;

    public static final int[] YearPicker;

    public static final int YearPicker_endYear = 0;

    public static final int YearPicker_startYear = 1;

    static {
      int[] cropImageViewAttrs = new int[32];
      cropImageViewAttrs[0] = 2130968976;
      cropImageViewAttrs[1] = 2130968977;
      cropImageViewAttrs[2] = 2130968978;
      cropImageViewAttrs[3] = 2130968979;
      cropImageViewAttrs[4] = 2130968980;
      cropImageViewAttrs[5] = 2130968981;
      cropImageViewAttrs[6] = 2130968982;
      cropImageViewAttrs[7] = 2130968983;
      cropImageViewAttrs[8] = 2130968984;
      cropImageViewAttrs[9] = 2130968985;
      cropImageViewAttrs[10] = 2130968986;
      cropImageViewAttrs[11] = 2130968987;
      cropImageViewAttrs[12] = 2130968988;
      cropImageViewAttrs[13] = 2130968989;
      cropImageViewAttrs[14] = 2130968990;
      cropImageViewAttrs[15] = 2130968991;
      cropImageViewAttrs[16] = 2130968992;
      cropImageViewAttrs[17] = 2130968993;
      cropImageViewAttrs[18] = 2130968994;
      cropImageViewAttrs[19] = 2130968995;
      cropImageViewAttrs[20] = 2130968996;
      cropImageViewAttrs[21] = 2130968997;
      cropImageViewAttrs[22] = 2130968998;
      cropImageViewAttrs[23] = 2130968999;
      cropImageViewAttrs[24] = 2130969000;
      cropImageViewAttrs[25] = 2130969001;
      cropImageViewAttrs[26] = 2130969002;
      cropImageViewAttrs[27] = 2130969003;
      cropImageViewAttrs[28] = 2130969004;
      cropImageViewAttrs[29] = 2130969005;
      cropImageViewAttrs[30] = 2130969006;
      cropImageViewAttrs[31] = 2130969007;
      CropImageView = cropImageViewAttrs;
      int[] datePickerAttrs = new int[14];
      datePickerAttrs[0] = 2130969201;
      datePickerAttrs[1] = 2130969262;
      datePickerAttrs[2] = 2130969288;
      datePickerAttrs[3] = 2130969289;
      datePickerAttrs[4] = 2130969291;
      datePickerAttrs[5] = 2130969662;
      datePickerAttrs[6] = 2130969663;
      datePickerAttrs[7] = 2130969850;
      datePickerAttrs[8] = 2130969959;
      datePickerAttrs[9] = 2130969960;
      datePickerAttrs[10] = 2130969961;
      datePickerAttrs[11] = 2130969962;
      datePickerAttrs[12] = 2130969963;
      datePickerAttrs[13] = 2130969982;
      DatePicker = datePickerAttrs;
      int[] draggableImageViewAttrs = new int[2];
      draggableImageViewAttrs[0] = 2130968627;
      draggableImageViewAttrs[1] = 2130969747;
      DraggableImageView = draggableImageViewAttrs;
      int[] hourAndMinutePickerAttrs = new int[14];
      hourAndMinutePickerAttrs[0] = 2130969201;
      hourAndMinutePickerAttrs[1] = 2130969262;
      hourAndMinutePickerAttrs[2] = 2130969288;
      hourAndMinutePickerAttrs[3] = 2130969289;
      hourAndMinutePickerAttrs[4] = 2130969291;
      hourAndMinutePickerAttrs[5] = 2130969662;
      hourAndMinutePickerAttrs[6] = 2130969663;
      hourAndMinutePickerAttrs[7] = 2130969850;
      hourAndMinutePickerAttrs[8] = 2130969959;
      hourAndMinutePickerAttrs[9] = 2130969960;
      hourAndMinutePickerAttrs[10] = 2130969961;
      hourAndMinutePickerAttrs[11] = 2130969962;
      hourAndMinutePickerAttrs[12] = 2130969963;
      hourAndMinutePickerAttrs[13] = 2130969982;
      HourAndMinutePicker = hourAndMinutePickerAttrs;
      MonthPicker = new int[0];
      int[] slidingDrawerLayoutAttrs = new int[11];
      slidingDrawerLayoutAttrs[0] = 2130968940;
      slidingDrawerLayoutAttrs[1] = 2130968955;
      slidingDrawerLayoutAttrs[2] = 2130969077;
      slidingDrawerLayoutAttrs[3] = 2130969088;
      slidingDrawerLayoutAttrs[4] = 2130969089;
      slidingDrawerLayoutAttrs[5] = 2130969090;
      slidingDrawerLayoutAttrs[6] = 2130969091;
      slidingDrawerLayoutAttrs[7] = 2130969965;
      slidingDrawerLayoutAttrs[8] = 2130969966;
      slidingDrawerLayoutAttrs[9] = 2130969967;
      slidingDrawerLayoutAttrs[10] = 2130969968;
      SlidingDrawerLayout = slidingDrawerLayoutAttrs;
      int[] slidingDrawerLayoutLayoutAttrs = new int[1];
      slidingDrawerLayoutLayoutAttrs[0] = 16842931;
      SlidingDrawerLayout_Layout = slidingDrawerLayoutLayoutAttrs;
      int[] spannedGridLayoutManagerAttrs = new int[3];
      spannedGridLayoutManagerAttrs[0] = 16842948;
      spannedGridLayoutManagerAttrs[1] = 2130968638;
      spannedGridLayoutManagerAttrs[2] = 2130969714;
      SpannedGridLayoutManager = spannedGridLayoutManagerAttrs;
      int[] wheelPickerAttrs = new int[19];
      wheelPickerAttrs[0] = 2130969009;
      wheelPickerAttrs[1] = 2130969201;
      wheelPickerAttrs[2] = 2130969250;
      wheelPickerAttrs[3] = 2130969251;
      wheelPickerAttrs[4] = 2130969252;
      wheelPickerAttrs[5] = 2130969262;
      wheelPickerAttrs[6] = 2130969269;
      wheelPickerAttrs[7] = 2130969288;
      wheelPickerAttrs[8] = 2130969289;
      wheelPickerAttrs[9] = 2130969291;
      wheelPickerAttrs[10] = 2130969662;
      wheelPickerAttrs[11] = 2130969663;
      wheelPickerAttrs[12] = 2130969850;
      wheelPickerAttrs[13] = 2130969959;
      wheelPickerAttrs[14] = 2130969960;
      wheelPickerAttrs[15] = 2130969961;
      wheelPickerAttrs[16] = 2130969962;
      wheelPickerAttrs[17] = 2130969963;
      wheelPickerAttrs[18] = 2130969982;
      WheelPicker = wheelPickerAttrs;
      int[] yearPickerAttrs = new int[2];
      yearPickerAttrs[0] = 2130969098;
      yearPickerAttrs[1] = 2130969737;
      YearPicker = yearPickerAttrs;
    }
  }

  public static final class xml {
    private xml() {
    }

    public static final int activity_create_room_scene = 2132148224;

    public static final int image_provider_path = 2132148225;

    public static final int layout_tweet_banner_scene = 2132148226;
  }
}
