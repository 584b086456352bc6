package com.app;

/**
 * Holds Android drawable resource ids as int constants. Each value follows the usual 0xPPTTEEEE
 * layout: package byte, type byte, then a 16-bit entry index. For example, 2131231176 is
 * 0x7F0801C8, which gives package 0x7F, type 0x08 and entry 0x1C8 (456).
 */
public final class AppResourceIds {
    /**
     * Every initialized member here is a compile-time constant, so Java copies its value into each
     * class that reads it. If a number changes, every caller has to be recompiled, or it keeps
     * using the old id.
     */
    public static final class Drawable2 {
        /**
         * Frames 00008 through 00026 have consecutive ids, so frame n is 2131231168 + n. For
         * example, 8 gives 2131231176 and 26 gives 2131231194. Code that steps through frames by
         * adding to an id relies on this run having no gaps, so adding, removing or renaming an
         * entry shifts everything after it.
         */
        public static final int like_heart_03_00008 = 2131231176;
        public static final int like_heart_03_00009 = 2131231177;
        public static final int like_heart_03_00010 = 2131231178;
        public static final int like_heart_03_00011 = 2131231179;
        public static final int like_heart_03_00012 = 2131231180;
        public static final int like_heart_03_00013 = 2131231181;
        public static final int like_heart_03_00014 = 2131231182;
        public static final int like_heart_03_00015 = 2131231183;
        public static final int like_heart_03_00016 = 2131231184;
        public static final int like_heart_03_00017 = 2131231185;
        public static final int like_heart_03_00018 = 2131231186;
        public static final int like_heart_03_00019 = 2131231187;
        public static final int like_heart_03_00020 = 2131231188;
        public static final int like_heart_03_00021 = 2131231189;
        public static final int like_heart_03_00022 = 2131231190;
        public static final int like_heart_03_00023 = 2131231191;
        public static final int like_heart_03_00024 = 2131231192;
        public static final int like_heart_03_00025 = 2131231193;
        public static final int like_heart_03_00026 = 2131231194;
        /**
         * The sms frame run starts one past the last like_heart_03 frame. Frame n is 2131231194 +
         * n, so 00001 gives 2131231195 and 00026 gives 2131231220. The two runs sit back to back,
         * so a change in the first run moves every id in this one.
         */
        public static final int like_heart_sms_03_00001 = 2131231195;
        public static final int like_heart_sms_03_00002 = 2131231196;
        public static final int like_heart_sms_03_00003 = 2131231197;
        public static final int like_heart_sms_03_00004 = 2131231198;
        public static final int like_heart_sms_03_00005 = 2131231199;
        public static final int like_heart_sms_03_00006 = 2131231200;
        public static final int like_heart_sms_03_00007 = 2131231201;
        public static final int like_heart_sms_03_00008 = 2131231202;
        public static final int like_heart_sms_03_00009 = 2131231203;
        public static final int like_heart_sms_03_00010 = 2131231204;
        public static final int like_heart_sms_03_00011 = 2131231205;
        public static final int like_heart_sms_03_00012 = 2131231206;
        public static final int like_heart_sms_03_00013 = 2131231207;
        public static final int like_heart_sms_03_00014 = 2131231208;
        public static final int like_heart_sms_03_00015 = 2131231209;
        public static final int like_heart_sms_03_00016 = 2131231210;
        public static final int like_heart_sms_03_00017 = 2131231211;
        public static final int like_heart_sms_03_00018 = 2131231212;
        public static final int like_heart_sms_03_00019 = 2131231213;
        public static final int like_heart_sms_03_00020 = 2131231214;
        public static final int like_heart_sms_03_00021 = 2131231215;
        public static final int like_heart_sms_03_00022 = 2131231216;
        public static final int like_heart_sms_03_00023 = 2131231217;
        public static final int like_heart_sms_03_00024 = 2131231218;
        public static final int like_heart_sms_03_00025 = 2131231219;
        public static final int like_heart_sms_03_00026 = 2131231220;
        /**
         * From here on the ids follow the alphabetical order of the names. Neighbouring names
         * usually differ by one, but the sequence is not gap-free: for example,
         * my_user_fresh_praise_n is 2131231374 and the next entry, nav_more_forcus, is 2131231377.
         * Use the named constant rather than computing an id from a neighbour.
         */
        public static final int like_item_bg_shape = 2131231221;
        public static final int like_left_read;
        public static final int like_left_unread;
        public static final int like_new = 2131231224;
        public static final int like_success_close_icon = 2131231225;
        public static final int list_focused_holo = 2131231226;
        public static final int list_item_user_btn_bg_default;
        public static final int list_item_user_btn_bg_press;
        public static final int list_item_user_photoicon = 2131231229;
        public static final int list_longpressed_holo = 2131231230;
        public static final int list_next = 2131231231;
        public static final int list_pressed_holo_dark = 2131231232;
        public static final int list_selector_background_transition_holo_dark = 2131231233;
        public static final int list_selector_disabled_holo_dark = 2131231234;
        public static final int loading_dialog_bg = 2131231235;
        public static final int loading_success_bg_shape = 2131231236;
        public static final int loading_user_icon_default;
        public static final int loading_user_icon_transcript_default;
        public static final int login_account_list_bg = 2131231239;
        public static final int login_action_area_login_btn_bg_press = 2131231240;
        public static final int login_action_area_login_btn_bg_selector;
        public static final int login_action_area_login_btn_bg_selector_new = 2131231242;
        public static final int login_action_area_regist_btn_bg_default = 2131231243;
        public static final int login_action_area_regist_btn_bg_selector = 2131231244;
        public static final int login_input_area_pull_down_item_delete_icon = 2131231245;
        public static final int login_input_clear_icon = 2131231246;
        public static final int login_new_arrow = 2131231247;
        public static final int login_shape = 2131231248;
        public static final int login_success_super_menu_icon;
        public static final int logo = 2131231250;
        public static final int love_energy_bg = 2131231251;
        public static final int love_title_bg;
        public static final int male_ask_4_info_male_icon = 2131231253;
        public static final int male_ask_info_item_color_selector = 2131231254;
        public static final int male_ask_info_ji_jiao = 2131231255;
        public static final int male_ask_info_list_header_view_shape = 2131231256;
        public static final int male_ask_info_list_view_shape = 2131231257;
        public static final int male_ask_info_perch_bg = 2131231258;
        public static final int male_ask_title_bg = 2131231259;
        public static final int man_user_icon_default;
        public static final int man_user_round_icon_default;
        public static final int man_user_square_icon_default;
        public static final int map_address_bg;
        public static final int map_like = 2131231264;
        public static final int map_no_like = 2131231265;
        public static final int map_nodata_bg;
        public static final int map_radar_bg = 2131231267;
        public static final int map_radar_seek = 2131231268;
        public static final int matching_qa_question_ico = 2131231269;
        public static final int matching_qa_selected;
        public static final int medal_icons_doubi;
        public static final int medal_icons_doubi_hui;
        public static final int medal_icons_mail_hui;
        public static final int medal_icons_mail_member;
        public static final int medal_icons_star;
        public static final int medal_icons_star_01;
        public static final int medal_icons_star_02;
        public static final int medal_icons_star_03;
        public static final int medal_icons_star_04;
        public static final int medal_icons_star_05;
        public static final int medal_icons_star_hui;
        public static final int medal_icons_vip;
        public static final int medal_icons_vip_hui;
        public static final int member_center_info_dredge_vip_left_shape = 2131231284;
        public static final int member_center_info_dredge_vip_shape = 2131231285;
        public static final int member_center_receive_select = 2131231286;
        public static final int member_head_def;
        public static final int member_more_black;
        public static final int member_space_right_btn;
        public static final int membercenter_crown_icon = 2131231291;
        public static final int membercenter_footprint_icon = 2131231292;
        public static final int membercenter_grasp_icon = 2131231293;
        public static final int membercenter_heart_icon = 2131231294;
        public static final int membercenter_message_icon = 2131231295;
        public static final int membercenter_overhead_icon = 2131231296;
        public static final int membercenter_praise_icon = 2131231297;
        public static final int membercenter_priority_icon = 2131231298;
        public static final int membercenter_promote_icon = 2131231299;
        public static final int membercenter_vip_bg = 2131231300;
        public static final int message_chat_distance_bg = 2131231301;
        public static final int message_chat_help_item_bg = 2131231302;
        public static final int message_chat_list_item_receive_bg;
        public static final int message_chat_list_item_receive_bg_default;
        public static final int message_chat_list_item_receive_bg_wish;
        public static final int message_chat_list_item_redpacket_bg = 2131231306;
        public static final int message_chat_list_item_send_bg = 2131231307;
        public static final int message_chat_list_item_send_bg_default;
        public static final int message_chat_list_item_send_bg_wish;
        public static final int message_chat_send_vip_icon;
        public static final int message_chat_time_bg;
        public static final int message_content_edittext_bg_shape = 2131231312;
        public static final int message_content_edittext_cursor_shape = 2131231313;
        public static final int message_content_warning_icon;
        public static final int message_header_arrows = 2131231315;
        public static final int message_header_icon = 2131231316;
        public static final int message_header_shape = 2131231317;
        public static final int message_item_no_head_lock;
        public static final int message_match_icon = 2131231319;
        public static final int message_play_right_voice_anim_list;
        public static final int message_play_voice_anim_list;
        public static final int message_qa_top_bg_shape = 2131231322;
        public static final int message_text_lock;
        public static final int message_unread_bg_shape = 2131231324;
        public static final int message_voice_lock;
        /**
         * microphone_0 through microphone_4 are named like an ordered level sequence. Look them up
         * by name, not by adding the level to the id of microphone_0.
         */
        public static final int microphone_0;
        public static final int microphone_1;
        public static final int microphone_2;
        public static final int microphone_3;
        public static final int microphone_4;
        public static final int more_img_icon;
        public static final int msg_box_contact_label;
        public static final int msg_box_no_img_label;
        public static final int msg_box_recommd_label;
        public static final int msg_empty_icon = 2131231335;
        public static final int msg_heart;
        public static final int msg_heart1 = 2131231337;
        public static final int msg_heart1_ad = 2131231338;
        public static final int msg_heart2 = 2131231339;
        public static final int msg_heart2_ad = 2131231340;
        public static final int msg_heart3 = 2131231341;
        public static final int msg_heart3_ad = 2131231342;
        public static final int msg_heart4 = 2131231343;
        public static final int msg_heart_ad = 2131231344;
        public static final int msg_icon_one;
        public static final int msg_icon_three;
        public static final int msg_icon_two;
        public static final int msg_online;
        public static final int msg_tab_qa_dialog_icon = 2131231349;
        public static final int msgbox_admin_msg_icon;
        public static final int msgbox_around_icon;
        public static final int msgbox_collection_icon;
        public static final int msgbox_newthing_icon;
        public static final int msgbox_prefect_icon = 2131231354;
        public static final int msgbox_read_msg_icon;
        public static final int msgbox_sayhello_icon;
        public static final int msgbox_sms_icon;
        public static final int msgbox_visitor_me_icon;
        public static final int my_address_bg = 2131231359;
        public static final int my_heart = 2131231360;
        public static final int my_heart_bg = 2131231361;
        public static final int my_photo_album_add;
        public static final int my_photo_album_badge = 2131231363;
        public static final int my_space_header_layout_line = 2131231364;
        public static final int my_space_header_view_bg = 2131231365;
        public static final int my_space_left_arrow = 2131231366;
        public static final int my_space_right_arrow = 2131231367;
        public static final int my_space_title_default_bg;
        public static final int my_space_title_white_bg;
        public static final int my_tweet_bg;
        public static final int my_tweet_delete_icon;
        public static final int my_tweet_publish_empty = 2131231372;
        public static final int my_user_fresh_comment_n = 2131231373;
        public static final int my_user_fresh_praise_n = 2131231374;
        public static final int nav_more_forcus = 2131231377;
        public static final int nav_more_normal = 2131231378;
        public static final int nearby_btn_group_greet_selector = 2131231379;
        public static final int nearby_group_greet_bg_deafult = 2131231380;
        public static final int nearby_group_greet_bg_press = 2131231381;
        public static final int nearby_list_view_item_selector = 2131231382;
        public static final int nearby_new_msg_right_bg;
        public static final int nearby_search_icon = 2131231384;
        public static final int new_brand_space_arrows = 2131231385;
        public static final int new_brand_space_photo_camera = 2131231386;
        public static final int new_btn_back;
        public static final int new_msg_icon = 2131231388;
        public static final int new_search_none_bt_shape = 2131231389;
        public static final int new_search_none_dialog_bg_shape = 2131231390;
        public static final int new_thing_item_shape = 2131231391;
        public static final int new_thing_official = 2131231392;
        public static final int new_thing_official_topic_bg;
        public static final int new_thing_photo_up = 2131231394;
        public static final int new_tweet_cha_icon;
        public static final int new_tweet_hobby_icon;
        public static final int new_tweet_icon;
        public static final int new_tweet_life_icon;
        public static final int new_tweet_love_icon;
        public static final int new_tweet_worth_icon;
        public static final int new_version_shape;
        public static final int news;
        public static final int newthing_icon;
        public static final int no_shallow_nor = 2131231404;
        public static final int no_shallow_pre = 2131231405;
        public static final int not_location_bg = 2131231406;
        public static final int notification_action_background = 2131231407;
        public static final int notification_bg = 2131231408;
        public static final int notification_bg_low = 2131231409;
        public static final int notification_bg_low_normal = 2131231410;
        public static final int notification_bg_low_pressed = 2131231411;
        public static final int notification_bg_normal = 2131231412;
        public static final int notification_bg_normal_pressed = 2131231413;
        public static final int notification_frame = 2131231414;
        public static final int notification_icon_background = 2131231415;
        public static final int notification_template_icon_bg = 2131231416;
        public static final int notification_template_icon_low_bg = 2131231417;
        public static final int notification_tile_bg = 2131231418;
        public static final int notify_panel_notification_icon_bg = 2131231419;
        public static final int ntroduce_myself_shape_bg = 2131231420;
        public static final int ok_dark_nor = 2131231421;
        public static final int ok_dark_pre = 2131231422;
        /**
         * online1 through online5 hold consecutive ids, 2131231423 through 2131231427, so onlineN
         * equals 2131231422 + N. This holds only while no entry is added between them in name
         * order.
         */
        public static final int online1 = 2131231423;
        public static final int online2 = 2131231424;
        public static final int online3 = 2131231425;
        public static final int online4 = 2131231426;
        public static final int online5 = 2131231427;
        public static final int online_state_icon = 2131231428;
        public static final int pairing_perfect_info_bg_selector = 2131231429;
        public static final int payeco_backimg = 2131231430;
        public static final int payeco_dia_bg = 2131231431;
        public static final int payeco_dia_left_btn = 2131231432;
        public static final int payeco_dia_right_btn = 2131231433;
        public static final int payeco_plugin_progressbar = 2131231434;
        public static final int payeco_quick_alert_cancel = 2131231435;
        public static final int payeco_quick_alert_ok = 2131231436;
        public static final int payeco_quick_paybtn_selector = 2131231437;
        public static final int payeco_qunar_backstyle = 2131231438;
        public static final int payeco_qunar_bg = 2131231439;
        public static final int payeco_qunar_ckb_arrow = 2131231440;
        public static final int payeco_qunar_ckb_clear = 2131231441;
        public static final int payeco_qunar_ckb_close = 2131231442;
        public static final int payeco_qunar_dateselector = 2131231443;
        public static final int payeco_qunar_digtselector = 2131231444;
        public static final int payeco_qunar_keyboard_nor = 2131231445;
        public static final int payeco_qunar_paybtn_nor = 2131231446;
        public static final int payeco_qunar_paybtn_ok = 2131231447;
        public static final int payeco_radiu_dialog = 2131231448;
        public static final int payeco_unionpay_loading = 2131231449;
        public static final int payeco_unionpay_small = 2131231450;
        public static final int pen_icon;
        public static final int perfect_msg_empty_icon;
        public static final int personage_dynamic_title_left = 2131231453;
        public static final int personage_photo_list_select;
        public static final int personage_photo_list_select_default = 2131231455;
        public static final int personage_photo_list_select_press = 2131231456;
        public static final int personage_space_identity_bg = 2131231457;
        public static final int personage_space_member_bg = 2131231458;
        public static final int personage_space_nothing_photo_bg;
        public static final int personage_space_photo_bg;
        public static final int personage_space_praise_already = 2131231461;
        public static final int personage_space_praise_anim_list = 2131231462;
        public static final int personage_space_praise_default = 2131231463;
        public static final int personage_space_praise_press = 2131231464;
        public static final int personage_space_praise_selector = 2131231465;
        public static final int personage_space_send_sms_anim_list = 2131231466;
        public static final int personage_space_shade = 2131231467;
        public static final int personal_letter_list_item_selector = 2131231468;
        public static final int personality_info_icon;
        public static final int personality_video_image_play = 2131231470;
        public static final int personality_voice_right_edit_bg_shape = 2131231471;
        public static final int phone_auth_layout;
        public static final int phone_auth_layout_gray = 2131231473;
        public static final int phone_verify_code_icon = 2131231474;
        public static final int phone_verify_icon = 2131231475;
        public static final int photo_shade = 2131231476;
        public static final int pic_bg_selector = 2131231477;
        public static final int pic_dir = 2131231478;
        public static final int pic_icon_default = 2131231479;
        public static final int pic_icon_press = 2131231480;
        public static final int picker_down_line_bg = 2131231481;
        public static final int picker_up_line_bg = 2131231482;
        public static final int picture_default;
        public static final int picture_unselected = 2131231484;
        public static final int pictures_selected = 2131231485;
        public static final int pk_left_love_selector = 2131231486;
        public static final int pk_right_love_selector = 2131231487;
        public static final int play_audio_icon_click_defualt = 2131231488;
        public static final int play_audio_icon_click_focus = 2131231489;
        public static final int play_audio_icon_selector;
        public static final int play_voice_bg = 2131231491;
        public static final int play_voice_gray_bg;
        public static final int play_voice_select_bg = 2131231493;
        public static final int popupwind_image_bg = 2131231494;
        public static final int popwindow_other_space = 2131231495;
        public static final int post_letter_already_like;
        public static final int post_letter_btn_selector = 2131231497;
        public static final int post_letter_down = 2131231498;
        public static final int post_letter_up = 2131231499;
        public static final int praise_date_list_bg;
        public static final int praise_peach_sum;
        public static final int praise_peach_sum_bg;
        public static final int praise_photo_heart = 2131231503;
        public static final int praise_submit_default = 2131231504;
        public static final int praise_submit_enable = 2131231505;
        public static final int praise_submit_press = 2131231506;
        public static final int praise_submit_select;
        public static final int praise_thank_default = 2131231508;
        public static final int praise_thank_peach = 2131231509;
        public static final int praise_thank_press = 2131231510;
        public static final int prerogative_dialog_title_bg = 2131231511;
        public static final int pri_msg_hint_bg = 2131231512;
        public static final int privilege_guide_icon = 2131231513;
        /**
         * The id jumps from 2131231513 to 2131231516 here. Ids shown are not contiguous, so a
         * range check such as "first <= id <= last" across names would also accept ids that have
         * no constant in this class.
         */
        public static final int progressbar_mini = 2131231516;
        public static final int publish_btn = 2131231517;
        public static final int pull_refresh_arrow_down = 2131231518;
        public static final int pull_refresh_arrow_up = 2131231519;
        public static final int push = 2131231520;
        public static final int push_small = 2131231521;
        public static final int qa_change_quest_nor = 2131231522;
        public static final int qa_characteristics_pre;
        public static final int qa_dialog_button_bg = 2131231524;
        public static final int qa_dialog_button_bg_default = 2131231525;
        public static final int qa_dialog_button_bg_select;
        public static final int qa_dir_icon;
        public static final int qa_hobby_pre;
        public static final int qa_item_buttom_nor;
        public static final int qa_item_creten_nor;
        public static final int qa_item_creten_pre_shape;
        public static final int qa_item_up_nor;
        public static final int qa_life_pre;
        public static final int qa_love_pre;
        public static final int qa_not_answer;
        public static final int qa_question_no_head;
        public static final int qa_question_no_head_lock;
        public static final int qa_select_q_nor_shape;
        public static final int qa_select_q_pre_shape;
        public static final int qa_worth_pre;
        public static final int query_icon = 2131231541;
        public static final int question_bottom_item_bg_selector = 2131231542;
        public static final int question_icon = 2131231543;
        public static final int question_item_bg_selector = 2131231544;
        public static final int question_item_bt_bg = 2131231545;
        public static final int question_item_clip = 2131231546;
        public static final int question_top_item_bg_selector = 2131231547;
        public static final int quick_reply_item_selector = 2131231548;
        public static final int radio_button_checked_bg;
        public static final int radio_button_default_bg = 2131231552;
        public static final int radio_men_bg = 2131231553;
        public static final int radio_men_default_bg = 2131231554;
        public static final int radio_men_focused_bg = 2131231555;
        public static final int radio_women_bg = 2131231556;
        public static final int radio_women_default_bg = 2131231557;
        public static final int radio_women_focused_bg = 2131231558;
        public static final int rb_setting_issue_selector = 2131231559;
        public static final int real_name_ico;
        public static final int real_name_ico_hui;
        /**
         * receive_voice_icon_1 and receive_voice_icon_2 are 2131231562 and 2131231563. Treat the
         * three icons as separate constants and do not derive one from another.
         */
        public static final int receive_voice_icon_1 = 2131231562;
        public static final int receive_voice_icon_2 = 2131231563;
        public static final int receive_voice_icon_3;
        public static final int receiver_letter_treasure_top_bg = 2131231565;
        public static final int receiving_letter_treasure_dialog_title_line = 2131231566;
        public static final int recommend_guidance_free = 2131231567;
        public static final int recommend_guidance_one_bg;
        public static final int recommend_guidance_rich = 2131231569;
        public static final int recommend_guidance_two_bg = 2131231570;
        public static final int recommend_icon;
        public static final int recommend_match_level_1;
        public static final int recommend_match_level_2;
        public static final int recommend_match_level_3;
        public static final int recommend_new_icon;
        public static final int recommend_sayhello_complelted;
        public static final int recommend_sayhello_default;
        public static final int recommend_task_icon;
        public static final int recommend_text_bg = 2131231579;
        public static final int recording_voice_guidance_bg = 2131231585;
        public static final int recording_voice_guidance_gril = 2131231586;
        public static final int rectangle_corners_black_alpha_shape = 2131231587;
        public static final int red_dot_icon_shape = 2131231588;
        public static final int red_packet_center_card = 2131231589;
        public static final int red_packet_close_lid = 2131231590;
        public static final int red_packet_close_text = 2131231591;
        public static final int red_packet_close_text_default = 2131231592;
        public static final int red_packet_close_text_pressed = 2131231593;
        public static final int red_packet_close_text_selector;
        public static final int red_packet_cloud = 2131231595;
        public static final int red_packet_firework_bg = 2131231596;
        public static final int red_packet_money_four = 2131231597;
        public static final int red_packet_money_one = 2131231598;
        public static final int red_packet_money_one_anim_list;
        public static final int red_packet_money_three = 2131231600;
        public static final int red_packet_money_two = 2131231601;
        public static final int red_packet_open_bottom = 2131231602;
        public static final int red_packet_open_lid = 2131231603;
        public static final int red_packet_open_top = 2131231604;
        public static final int redn_btn_bg_selector = 2131231605;
        public static final int redn_service_bg1 = 2131231606;
        public static final int redn_service_tv_bg2 = 2131231607;
        public static final int redn_top_icon = 2131231608;
        public static final int rednquestion_q2_item_bg_shape;
        public static final int rednquestion_q2_item_foc_bg_shape;
        public static final int rednquestion_q2_layout_bg_shape = 2131231611;
        public static final int rednquestion_q5_edittext_bg_shape = 2131231612;
        public static final int rednquestions_q2_answer_bg_focus = 2131231613;
        public static final int rednquestions_q5_answer_bg = 2131231614;
        public static final int redpacket_bg = 2131231615;
        public static final int redpacket_close = 2131231616;
        public static final int redpacket_money = 2131231617;
        public static final int redpacket_open = 2131231618;
    }
}
