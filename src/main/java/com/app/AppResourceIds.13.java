package com.app;

/**
 * Holds only int constants and no state, so any caller reads the same values, whatever thread it
 * runs on.
 */
public final class AppResourceIds {
    /**
     * Every assigned value here shares the high half 0x7f08. In the Android resource id layout,
     * 0x7f is the application package and 0x08 is the type byte, so all entries in this class
     * belong to one resource type. The low 16 bits are the entry index within that type.
     */
    public static final class Drawable2 {
        /**
         * Because this is a static final int with a constant initializer, Java inlines the value
         * into every class that reads it. Changing a number here therefore has no effect on
         * callers until they are recompiled too. Assigned values rise in step with the
         * alphabetical order of the names, so the lowest index, 0x0000, sits at the first name.
         */
        public static final int abc_dialog_bg = 0x7f080000;
        public static final int about_logo = 0x7f080001;
        public static final int accomplish_task;
        public static final int account_list_item_bg_selector = 0x7f080003;
        public static final int achievement_summon_back_selector = 0x7f080004;
        public static final int action_bar_refresh_icon = 0x7f080005;
        public static final int action_bar_refresh_icon_fs = 0x7f080006;
        public static final int actionbar_right_def_bg_shape = 0x7f080007;
        public static final int actionbar_right_foc_bg_shape = 0x7f080008;
        public static final int activity_group_chat_layout = 0x7f080009;
        public static final int activity_inform_bg = 0x7f08000a;
        public static final int adapter_goddess_dot = 0x7f08000b;
        public static final int adapter_shade_shape = 0x7f08000c;
        public static final int add_contacts_above_shape = 0x7f08000d;
        public static final int add_contacts_bottom_two_shape = 0x7f08000e;
        public static final int add_contacts_intercept_pay_selector = 0x7f08000f;
        public static final int add_contacts_intercept_quiz_selector = 0x7f080010;
        public static final int add_contacts_intercept_shape = 0x7f080011;
        public static final int add_contacts_left_add_selector = 0x7f080012;
        public static final int add_contacts_left_kick_selector = 0x7f080013;
        public static final int add_contacts_left_quotation_bg = 0x7f080014;
        public static final int add_contacts_left_selector = 0x7f080015;
        public static final int add_contacts_lock = 0x7f080016;
        public static final int add_contacts_photo_bg_oval_white_shape = 0x7f080017;
        public static final int add_contacts_right_quotation_bg = 0x7f080018;
        public static final int add_contacts_right_selector = 0x7f080019;
        public static final int add_contacts_selector;
        public static final int app_guid_indicator;
        public static final int app_guid_nor = 0x7f08001c;
        public static final int app_guid_sel = 0x7f08001d;
        public static final int app_guidance_buttom_selector = 0x7f08001e;
        public static final int app_guidance_button_nor = 0x7f08001f;
        public static final int app_guidance_button_press = 0x7f080020;
        public static final int app_guidance_item_1;
        public static final int app_guidance_item_2;
        public static final int app_guidance_item_3;
        public static final int around_bg_shape = 0x7f080024;
        public static final int around_pay_bg = 0x7f080025;
        public static final int around_person_empty = 0x7f080026;
        public static final int around_person_header_bg = 0x7f080027;
        public static final int around_person_header_close = 0x7f080028;
        public static final int around_person_header_photo = 0x7f080029;
        public static final int around_user_img_default_icon = 0x7f08002a;
        public static final int arrow_next;
        public static final int arrow_right_grey = 0x7f08002d;
        /**
         * These three consecutive ids, 0x2e, 0x2f and 0x30, follow the suffixes 1, 2 and 3. For
         * example, 0x7f08002e + 2 = 0x7f080030 is the third entry.
         */
        public static final int ask4_info_batch_sayhell_1 = 0x7f08002e;
        public static final int ask4_info_batch_sayhell_2 = 0x7f08002f;
        public static final int ask4_info_batch_sayhell_3 = 0x7f080030;
        public static final int assistant_question_text_bg_shape;
        public static final int assistant_question_text_click_bg_shape;
        public static final int audit_state_icon;
        public static final int avoid_interference_info_sms_bg = 0x7f080034;
        /**
         * The indices are not contiguous across the class. Here the sequence steps from 0x34 to
         * 0x37, so no id should be computed by counting names from a known one.
         */
        public static final int bg_bottom_dialog = 0x7f080037;
        public static final int bg_img_default_holder;
        public static final int bg_round_5_fff25d3d = 0x7f080039;
        public static final int bg_round_5_white = 0x7f08003a;
        public static final int bg_round_black_ui = 0x7f08003b;
        public static final int bg_round_f5f5f5 = 0x7f08003c;
        public static final int bg_round_white_ui;
        public static final int bg_round_white_ui_wish_dialog1 = 0x7f08003e;
        public static final int birthday_v2_shape = 0x7f08003f;
        public static final int bj_tishi = 0x7f080040;
        public static final int bottom_pop_button0 = 0x7f080041;
        public static final int bottom_pop_button1 = 0x7f080042;
        public static final int bottom_pop_button2 = 0x7f080043;
        public static final int boy_matching_bottom_bg_shape = 0x7f080044;
        public static final int boy_matching_succeed_bg = 0x7f080045;
        public static final int boy_matching_succeed_close = 0x7f080046;
        public static final int boy_matching_succeed_colours_left = 0x7f080047;
        public static final int boy_matching_succeed_colours_right = 0x7f080048;
        public static final int boy_matching_succeed_heart = 0x7f080049;
        public static final int boy_matching_succeed_scroll = 0x7f08004a;
        public static final int bt_praise_thank_selecter = 0x7f08004b;
        public static final int btn_add_circle_bg_selector = 0x7f08004c;
        public static final int btn_back;
        public static final int btn_back_fs = 0x7f08004e;
        public static final int btn_back_selector;
        public static final int btn_change_icon = 0x7f080050;
        public static final int btn_close_icon = 0x7f080051;
        public static final int btn_close_icon_2 = 0x7f080052;
        public static final int btn_close_vip_remind_icon;
        public static final int btn_dynamic_praise_selector;
        public static final int btn_get_super_sayhello_def = 0x7f080055;
        public static final int btn_get_super_sayhello_foc = 0x7f080056;
        public static final int btn_login_bg_nor = 0x7f080057;
        public static final int btn_login_bg_pre = 0x7f080058;
        public static final int btn_mail = 0x7f080059;
        public static final int btn_matching_qa_to_answer = 0x7f08005a;
        public static final int btn_my_wish_shape = 0x7f08005b;
        public static final int btn_next_user_default = 0x7f08005c;
        public static final int btn_next_user_press = 0x7f08005d;
        public static final int btn_next_user_select = 0x7f08005e;
        /**
         * The indices jump from 0x5e to 0x71 at this point. Any offset taken from
         * btn_next_user_select would land on a different entry than btn_recommend_arround_icon.
         */
        public static final int btn_recommend_arround_icon = 0x7f080071;
        public static final int btn_refresh_selector;
        public static final int btn_release_wish = 0x7f080073;
        public static final int btn_release_wish_default = 0x7f080074;
        public static final int btn_release_wish_focus;
        public static final int btn_release_wish_selector = 0x7f080076;
        public static final int btn_sayhello_selector = 0x7f080077;
        public static final int btn_select_intent_bg = 0x7f080078;
        public static final int btn_select_intent_nor;
        public static final int btn_select_intent_pre;
        public static final int btn_send_topic_bg_shape = 0x7f08007b;
        public static final int btn_send_tweet_selector = 0x7f08007c;
        public static final int btn_send_voice_bg_pressed;
        public static final int btn_send_voice_bg_selector;
        public static final int btn_show_advert_selector;
        public static final int btn_show_password_selector = 0x7f080080;
        public static final int btn_super_sayhello_close_def = 0x7f080081;
        public static final int btn_super_sayhello_close_foc = 0x7f080082;
        public static final int btn_text_color_selector = 0x7f080083;
        public static final int btn_upload_user_icon = 0x7f080084;
        public static final int btn_v2_upload_img_def = 0x7f080085;
        public static final int btn_v2_upload_img_enable = 0x7f080086;
        public static final int btn_v2_upload_img_foc = 0x7f080087;
        public static final int btn_v2_upload_img_selector = 0x7f080088;
        public static final int btn_verify_code_bg_selector = 0x7f080089;
        public static final int button_n = 0x7f08008a;
        public static final int button_nor;
        public static final int button_p = 0x7f08008c;
        public static final int button_pre;
        public static final int buy_vip_icon;
        public static final int cf_actionbar_right_bg;
        public static final int cf_actionbar_title_bg;
        public static final int cha_title_bg;
        public static final int chat_bg;
        public static final int chat_btn = 0x7f080094;
        public static final int chat_edit_layout_bg = 0x7f080095;
        public static final int check_album_g;
        public static final int check_head_big_g;
        public static final int check_in_banner = 0x7f080098;
        public static final int check_in_hint_line_shape = 0x7f080099;
        public static final int check_in_task_info_icon = 0x7f08009a;
        public static final int check_in_task_share_icon = 0x7f08009b;
        public static final int check_selected;
        public static final int check_task;
        public static final int check_unselected;
        public static final int checkbox_selector = 0x7f08009f;
        public static final int circle_detail_img_default;
        public static final int close_password_icon = 0x7f0800a1;
        public static final int collection_icon;
        public static final int collection_selecct_icon;
        public static final int color_cursor = 0x7f0800a4;
        public static final int color_cursor_v2 = 0x7f0800a5;
        public static final int common_dialog_left_btn_selector;
        public static final int common_dialog_right_btn_selector = 0x7f0800a7;
        public static final int contacts_left_add_default = 0x7f0800a8;
        public static final int contacts_left_add_pressed = 0x7f0800a9;
        public static final int contacts_left_kick_default = 0x7f0800aa;
        public static final int contacts_left_kick_pressed = 0x7f0800ab;
        public static final int correlation_info_boy;
        public static final int correlation_info_girl;
        public static final int cover_1;
        public static final int cover_2;
        public static final int cover_3;
        public static final int custom_dialog_item_bg_shape = 0x7f0800b1;
        public static final int custom_loading_icon = 0x7f0800b2;
        public static final int custom_tab_indicator = 0x7f0800b3;
        public static final int custom_tab_indicator_selected = 0x7f0800b4;
        public static final int custom_tab_indicator_selected_focused = 0x7f0800b5;
        public static final int custom_tab_indicator_selected_pressed = 0x7f0800b6;
        public static final int custom_tab_indicator_unselected = 0x7f0800b7;
        public static final int custom_tab_indicator_unselected_focused = 0x7f0800b8;
        public static final int custom_tab_indicator_unselected_pressed = 0x7f0800b9;
        public static final int custom_title_dialog_shape = 0x7f0800ba;
        public static final int dazzle_colour_bg = 0x7f0800bb;
        public static final int ddo_bg = 0x7f0800bc;
        public static final int delete_icon = 0x7f0800bd;
        public static final int delete_mytag = 0x7f0800be;
        public static final int dialog_agreement_icon_default;
        public static final int dialog_agreement_icon_pre;
        public static final int dialog_agreement_icon_white_default;
        public static final int dialog_agreement_icon_white_pre;
        public static final int dialog_bg = 0x7f0800c3;
        public static final int dialog_bg_shape = 0x7f0800c4;
        public static final int dialog_button_left_default = 0x7f0800c5;
        public static final int dialog_button_left_foucsed = 0x7f0800c6;
        public static final int dialog_button_left_selector = 0x7f0800c7;
        public static final int dialog_button_n;
        public static final int dialog_button_right_default = 0x7f0800c9;
        public static final int dialog_button_right_foucsed = 0x7f0800ca;
        public static final int dialog_button_right_selector = 0x7f0800cb;
        public static final int dialog_button_s;
        public static final int dialog_crown = 0x7f0800cd;
        public static final int dialog_delete = 0x7f0800ce;
        public static final int dialog_text_bg = 0x7f0800cf;
        public static final int dialog_title_bg = 0x7f0800d0;
        public static final int dialog_wish_guide_bg1 = 0x7f0800d1;
        public static final int dialog_wish_guide_bg2;
        public static final int dialog_wish_guide_bg3;
        public static final int dialog_wish_guide_btn_bg1 = 0x7f0800d4;
        public static final int dialog_wish_guide_btn_bg2;
        public static final int dialog_wish_guide_btn_close = 0x7f0800d6;
        public static final int dialog_wish_guide_man_bg1 = 0x7f0800d7;
        public static final int diately_look = 0x7f0800d8;
        public static final int dir_choose = 0x7f0800d9;
        public static final int disdisturb_helper_bg = 0x7f0800da;
        public static final int distance = 0x7f0800db;
        public static final int disturb_help_icon = 0x7f0800dc;
        public static final int dot;
        public static final int dot1 = 0x7f0800df;
        public static final int download_image_bg_0;
        public static final int dredge_vip_light;
        public static final int dredge_vip_no_light = 0x7f0800e2;
        public static final int dynamic_back_bg = 0x7f0800e3;
        public static final int dynamic_banner_btn_bg;
        public static final int dynamic_banner_close_icon;
        public static final int dynamic_banner_topic_icon;
        public static final int dynamic_bottom = 0x7f0800e7;
        public static final int dynamic_comment_icon;
        /**
         * Only _1 and _2 have values, 0x7f0800e9 and 0x7f0800ea. Treating the _3 name as base + 2
         * would rely on a value this line does not set.
         */
        public static final int dynamic_item_voice_1 = 0x7f0800e9;
        public static final int dynamic_item_voice_2 = 0x7f0800ea;
        public static final int dynamic_item_voice_3;
        public static final int dynamic_msg_audio_icon;
        public static final int dynamic_noti = 0x7f0800ed;
        public static final int dynamic_parise = 0x7f0800ee;
        public static final int dynamic_praise_def_icon = 0x7f0800ef;
        public static final int dynamic_praise_foc_icon;
        public static final int dynamic_praise_foc_icon_10;
        public static final int dynamic_praise_foc_icon_11;
        public static final int dynamic_praise_foc_icon_12;
        public static final int dynamic_praise_foc_icon_13;
        public static final int dynamic_praise_foc_icon_14;
        public static final int dynamic_praise_foc_icon_15;
        public static final int dynamic_praise_foc_icon_16;
        public static final int dynamic_praise_foc_icon_7;
        public static final int dynamic_praise_foc_icon_8;
        public static final int dynamic_praise_foc_icon_9;
        public static final int dynamic_praise_foc_icon_five;
        public static final int dynamic_praise_foc_icon_four;
        public static final int dynamic_praise_foc_icon_one;
        public static final int dynamic_praise_foc_icon_six;
        public static final int dynamic_praise_foc_icon_three;
        public static final int dynamic_praise_foc_icon_two;
        public static final int dynamic_tag_bg_1_shape;
        public static final int dynamic_tag_bg_2_shape;
        public static final int dynamic_tag_bg_3_shape;
        public static final int dynamic_tag_bg_4_shape;
        public static final int dynamic_voice_bg_shape = 0x7f080105;
        public static final int dynamic_voice_icon_bg_shape = 0x7f080106;
        public static final int edit_bg_default = 0x7f080107;
        public static final int empty = 0x7f080108;
        public static final int example_gril_photo_one;
        public static final int example_gril_photo_three;
        public static final int example_gril_photo_two;
        public static final int expression_elephant = 0x7f08010c;
        public static final int expression_elephant_selected = 0x7f08010d;
        public static final int expression_elephant_selector;
        public static final int expression_emoji = 0x7f08010f;
        public static final int expression_emoji_selected = 0x7f080110;
        public static final int expression_emoji_selector;
        public static final int expression_hint_shape = 0x7f080112;
        public static final int face_icon_default = 0x7f080113;
        public static final int face_icon_press = 0x7f080114;
        public static final int face_icon_selector = 0x7f080115;
        public static final int female_reg_success_icon = 0x7f080116;
        public static final int female_user_round_icon_default = 0x7f080117;
        public static final int find_password_bg_shape = 0x7f080118;
        public static final int first_guide1_background = 0x7f080119;
        public static final int first_guide1_user = 0x7f08011a;
        public static final int first_guide2_background = 0x7f08011b;
        public static final int first_guide2_dialog = 0x7f08011c;
        public static final int first_guide3_bt = 0x7f08011d;
        public static final int first_guide3_dialog = 0x7f08011e;
        public static final int first_guide4_background = 0x7f08011f;
        public static final int float_dark;
        public static final int float_dark_left;
        public static final int float_dark_right;
        public static final int float_light;
        public static final int fragment_summon_yuan_fen = 0x7f080124;
        public static final int g_buy_vip_icon;
        public static final int get_super_sayhello_btn_selector = 0x7f080126;
        public static final int get_super_sayhello_icon = 0x7f080127;
        public static final int gift_style_1_dialog_icon = 0x7f080128;
        public static final int gift_style_cancel_btn_shape = 0x7f080129;
        public static final int gift_style_dialog_close = 0x7f08012a;
        public static final int girl_fireworks_blue_diamonds;
        public static final int girl_fireworks_blue_heart;
        public static final int girl_fireworks_pink_diamonds;
        public static final int girl_fireworks_pink_heart;
        public static final int girl_fireworks_yellow_diamonds;
        public static final int girl_fireworks_yellow_heart;
        public static final int girl_guidance_bg = 0x7f080131;
        public static final int girl_look_you_item_bg = 0x7f080132;
        public static final int girl_reply_close = 0x7f080133;
        public static final int girl_reversal_guide_bg = 0x7f080134;
        public static final int goddess_default;
        public static final int goddess_video_button_pink_shape;
        public static final int goddess_video_button_shape = 0x7f080137;
        public static final int goddess_video_play = 0x7f080138;
        public static final int goddessvideo_pro_gray = 0x7f080139;
        public static final int goddessvideo_progressbar = 0x7f08013a;
        public static final int grade_ico_focus;
        public static final int grade_ico_normal = 0x7f08013c;
        public static final int green_round_5_bg = 0x7f08013d;
        public static final int grid_button_n;
        public static final int grid_button_s;
        public static final int group_chat_close_bg = 0x7f080140;
        public static final int group_chat_lock_bg = 0x7f080141;
        public static final int group_chat_main_info_voice_one = 0x7f080142;
        public static final int group_chat_main_info_voice_three;
        public static final int group_chat_main_info_voice_two = 0x7f080144;
        public static final int group_chat_new_message_bg = 0x7f080145;
        public static final int group_chat_person_big_number_bg = 0x7f080146;
        public static final int group_chat_person_big_number_shape = 0x7f080147;
        public static final int group_chat_person_number_bg = 0x7f080148;
        public static final int group_chat_person_number_shape = 0x7f080149;
        /**
         * The indices skip from 0x149 to 0x14e. Entries after this point cannot be reached by
         * adding to the group_chat ids.
         */
        public static final int guideline = 0x7f08014e;
        public static final int guideline_video = 0x7f08014f;
        public static final int hall_guide_bg = 0x7f080150;
        public static final int head_menu = 0x7f080151;
        public static final int head_menu_icon_message;
        public static final int head_menu_icon_notification;
        public static final int head_menu_icon_notification_male = 0x7f080154;
        public static final int head_menu_icon_visitor;
        public static final int head_menu_male = 0x7f080156;
        /**
         * The indices skip from 0x156 to 0x158. The neighbouring head_menu_male value does not
         * give this one by adding 1.
         */
        public static final int head_portrait_state_hint_bg = 0x7f080158;
        public static final int headcheck;
        public static final int heart_energy_high_light = 0x7f08015a;
        public static final int heart_energy_high_right = 0x7f08015b;
        public static final int heart_energy_top_bg = 0x7f08015c;
        public static final int hi_icon;
        public static final int hobby_title_bg;
        public static final int ic_launcher;
        public static final int ic_notify_icon;
        public static final int icon_arrow_gray = 0x7f080162;
        public static final int icon_msg_close = 0x7f080163;
        public static final int icon_msg_ring = 0x7f080164;
        public static final int icon_my_wish = 0x7f080165;
        public static final int icon_num_bg = 0x7f080166;
        public static final int icon_slash = 0x7f080167;
        public static final int icons_map = 0x7f080168;
        public static final int icons_photo = 0x7f080169;
        public static final int icons_photo_new = 0x7f08016a;
        public static final int id_say_hello_content_bg = 0x7f08016b;
        public static final int id_say_hello_title_bg = 0x7f08016c;
        public static final int identity_auth_icon;
        public static final int identity_auth_icon_gray = 0x7f08016e;
        public static final int identity_auth_layout_gray = 0x7f08016f;
        public static final int identity_auth_tv_bg1 = 0x7f080170;
        public static final int identity_bottom_tv_bg = 0x7f080171;
        public static final int image_delete = 0x7f080172;
        public static final int image_imaginary = 0x7f080173;
        public static final int image_prview_del_img_bg;
        public static final int image_prview_set_img_bg;
        public static final int img_my_wish_empty = 0x7f080176;
        public static final int immediately_look = 0x7f080177;
        public static final int indicator_tab_bg;
        public static final int indicator_tab_bg_press;
        public static final int individuality_watch_icon = 0x7f08017a;
        public static final int information_photo = 0x7f08017b;
        public static final int integrity_bg = 0x7f08017c;
        public static final int intercept_step_p_1;
        public static final int intercept_step_p_2;
        public static final int intercept_steps_upload_r = 0x7f08017f;
        public static final int introduce_myself_take_photos_shape_bg = 0x7f080180;
        public static final int invitation_already_upgrade_arrows = 0x7f080181;
        public static final int invitation_already_upgrade_light = 0x7f080182;
        public static final int invitation_badge_five = 0x7f080183;
        public static final int invitation_badge_five_big = 0x7f080184;
        public static final int invitation_badge_four;
        public static final int invitation_badge_four_big;
        public static final int invitation_badge_four_small = 0x7f080187;
        public static final int invitation_badge_one = 0x7f080188;
        public static final int invitation_badge_one_small = 0x7f080189;
        public static final int invitation_badge_three;
        public static final int invitation_badge_three_big;
        public static final int invitation_badge_three_small;
        public static final int invitation_badge_two = 0x7f08018d;
        public static final int invitation_badge_two_big = 0x7f08018e;
        public static final int invitation_badge_two_small;
        public static final int invitation_entrance_bg = 0x7f080190;
        public static final int invitation_level_five = 0x7f080191;
        public static final int invitation_level_four;
        public static final int invitation_level_one = 0x7f080193;
        public static final int invitation_level_three;
        public static final int invitation_level_two = 0x7f080195;
        public static final int invitation_upload_photo_already_bg = 0x7f080196;
        public static final int invitation_upload_photo_already_close = 0x7f080197;
        public static final int invitation_upload_photo_already_photo_bg = 0x7f080198;
        public static final int invitation_upload_photo_already_photo_small_bg = 0x7f080199;
        public static final int invitation_upload_photo_not_bg = 0x7f08019a;
        public static final int invitation_upload_photo_not_bt_default = 0x7f08019b;
        public static final int invitation_upload_photo_not_bt_press = 0x7f08019c;
        public static final int invitation_upload_photo_not_frame = 0x7f08019d;
        public static final int invitation_upload_photo_not_line = 0x7f08019e;
        public static final int invitation_upload_photo_not_title = 0x7f08019f;
        public static final int invitation_upload_photo_selector = 0x7f0801a0;
        public static final int invitation_upload_video_default = 0x7f0801a1;
        public static final int invitation_upload_video_press = 0x7f0801a2;
        public static final int invitation_upload_video_selector = 0x7f0801a3;
        public static final int invitation_upload_video_top_three_bg = 0x7f0801a4;
        public static final int invitation_upload_voice_bt_bg = 0x7f0801a5;
        public static final int invitation_upload_voice_close = 0x7f0801a6;
        public static final int invitation_upload_voice_line = 0x7f0801a7;
        public static final int invitation_upload_voice_play_default = 0x7f0801a8;
        public static final int invitation_upload_voice_play_pause;
        public static final int invitation_upload_voice_play_press = 0x7f0801aa;
        public static final int invitation_upload_voice_play_selector;
        public static final int invitation_upload_voice_text_bg = 0x7f0801ac;
        public static final int invitation_upload_voice_top_one_bg = 0x7f0801ad;
        public static final int invitation_upload_voice_top_two_bg;
        public static final int invitation_upload_voice_transcribe_default = 0x7f0801af;
        public static final int invitation_upload_voice_transcribe_press = 0x7f0801b0;
        public static final int invitation_upload_voice_transcribe_selector;
        public static final int invitation_upload_voice_transverse_line = 0x7f0801b2;
        public static final int item_background_holo_dark = 0x7f0801b3;
        public static final int item_imag_camera = 0x7f0801b4;
        public static final int item_qa_view;
        public static final int left_cha_bg = 0x7f0801b6;
        public static final int left_hobby_bg = 0x7f0801b7;
        public static final int left_laouy_bg = 0x7f0801b8;
        public static final int left_life_bg = 0x7f0801b9;
        public static final int left_love_bg = 0x7f0801ba;
        public static final int left_love_bg_default = 0x7f0801bb;
        public static final int left_love_bg_press = 0x7f0801bc;
        public static final int left_member_center = 0x7f0801bd;
        public static final int left_worth_bg = 0x7f0801be;
        public static final int life_title_bg;
        public static final int like = 0x7f0801c0;
        /**
         * Frames 00001 to 00007 take the consecutive values 0x7f0801c1 to 0x7f0801c7. Frame n is
         * therefore 0x7f0801c0 + n, and 0x7f0801c0 is the value of like itself, just above. Adding
         * or removing a frame shifts this run and every later entry in the type.
         */
        public static final int like_heart_03_00001 = 0x7f0801c1;
        public static final int like_heart_03_00002 = 0x7f0801c2;
        public static final int like_heart_03_00003 = 0x7f0801c3;
        public static final int like_heart_03_00004 = 0x7f0801c4;
        public static final int like_heart_03_00005 = 0x7f0801c5;
        public static final int like_heart_03_00006 = 0x7f0801c6;
        public static final int like_heart_03_00007 = 0x7f0801c7;
    }
}
