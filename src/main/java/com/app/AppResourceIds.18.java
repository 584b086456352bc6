package com.app;

/**
 * Holds the integer IDs of Android dimension and color resources. Each value follows the usual
 * 0xPPTTEEEE layout: package byte, type byte, then entry index. The class is final and only has
 * static members, so it is never instantiated.
 */
public final class AppResourceIds {

    /**
     * Every ID here shares one type byte. For example, 2131165190 is 0x7F070006: package 0x7F,
     * type 0x07, entry 0x0006. Entries run in name order, so their indexes climb with the names.
     */
    public static final class Dimen {
        /**
         * Blank finals like this one are not compile-time constants, because their value is set in
         * the static block below. Callers read them at run time, so changing the value takes
         * effect without recompiling callers. They cannot be used as switch case labels.
         */
        public static final int action_bar_height;
        public static final int circle_detail_header_height;
        public static final int circle_user_icon_wh;
        public static final int dialog_picker_view_def_size;
        public static final int dialog_picker_view_right_title_padding;
        public static final int dialog_picker_view_sel_size;
        public static final int dialog_title_icon_padding;
        public static final int head_menu_height;
        public static final int id_rl_left_image_height;
        public static final int id_rl_left_image_width;
        public static final int image_preview_big_img_height;
        public static final int image_preview_big_img_width;
        public static final int image_preview_left_right_padding;
        public static final int image_smail_width;
        public static final int img_h;
        public static final int img_w;
        public static final int indicator_marginbottom;
        public static final int indicator_marginleft;
        public static final int indicator_num_padding;
        public static final int intercept_padding_right;
        public static final int member_space_list_image_item_height;
        public static final int member_space_list_image_item_width;
        public static final int message_match_user_icon_wh;
        public static final int message_user_image_height;
        public static final int message_user_image_width;
        public static final int my_info_advertise_img_height;
        public static final int my_publish_tweet_img;
        public static final int my_space_new_list_image_item_width;
        public static final int nearby_releasse_thtem_tag_height;
        public static final int nearby_releasse_thtem_tag_width;
        public static final int new_brand_space_head_height;
        public static final int new_brand_space_user_img_height;
        public static final int new_thing_publish_btn_height;
        public static final int notify_icon_width;
        public static final int payeco_pwkeyboard_hight;
        public static final int personal_msg_item_image_h;
        public static final int personal_msg_item_image_w;
        public static final int personal_msg_item_image_wh;
        public static final int photo_size;
        public static final int popwindow_top_height;
        public static final int popwindow_top_weight;
        public static final int qa_dialog_button_size;
        public static final int recommend_advert_height;
        public static final int recommend_user_icon_wh;
        public static final int rippleRadius;
        public static final int rippleStrokeWidth;
        public static final int say_hello_layout_height;
        public static final int sayhello_user_image_height;
        public static final int sayhello_user_image_width;
        public static final int search_list_item_photo_height;
        /**
         * Fields with an inline initializer are compile-time constants, and javac copies their
         * values into every class that uses them. If one of these changes, every caller must be
         * recompiled, or it keeps the old ID.
         */
        public static final int setting_lover_woman_text_size_13sp = 2131165584;
        public static final int setting_lover_woman_text_size_17sp = 2131165585;
        public static final int setting_lover_woman_text_size_9sp = 2131165586;
        public static final int setting_reply_13dp = 2131165587;
        public static final int setting_reply_8dp = 2131165588;
        public static final int setting_reply_text_size_17sp = 2131165589;
        public static final int setting_userinfo_13dp = 2131165590;
        public static final int setting_userinfo_19dp = 2131165591;
        public static final int setting_userinfo_200dp = 2131165592;
        public static final int setting_userinfo_20dp = 2131165593;
        public static final int setting_userinfo_21dp = 2131165594;
        public static final int setting_userinfo_23dp = 2131165595;
        public static final int setting_userinfo_40dp = 2131165596;
        public static final int setting_userinfo_42dp = 2131165597;
        public static final int setting_userinfo_5dp = 2131165598;
        public static final int setting_userinfo_7dp = 2131165599;
        public static final int setting_userinfo_item_height = 2131165600;
        public static final int setting_userinfo_margin_left_or_right_or_top = 2131165601;
        public static final int setting_userinfo_text_size_10sp = 2131165602;
        public static final int setting_userinfo_text_size_11sp = 2131165603;
        public static final int setting_userinfo_text_size_12sp = 2131165604;
        public static final int setting_userinfo_text_size_14sp = 2131165605;
        public static final int setting_userinfo_text_size_4sp = 2131165606;
        public static final int setting_userinfo_text_size_9sp = 2131165607;
        public static final int shape_tag_bg_padding_bottom = 2131165608;
        public static final int shape_tag_bg_padding_left = 2131165609;
        public static final int shape_tag_bg_padding_right = 2131165610;
        public static final int shape_tag_bg_padding_top = 2131165611;
        public static final int shape_tag_bg_radius = 2131165612;
        public static final int size_default_height = 2131165613;
        public static final int size_top_height_fuceng = 2131165614;
        /**
         * This blank final sits between constant entries. Its value, 2131165615, fills the gap
         * between 2131165614 and 2131165616, and it is assigned in the static block.
         */
        public static final int str_dynamic_img_h;
        public static final int swipefling_adapter_marginLeft = 2131165616;
        public static final int swipefling_adapter_marginRight = 2131165617;
        public static final int swipefling_bg = 2131165618;
        public static final int tab_layout_default_height = 2131165619;
        /**
         * This fills entry 2131165620, between tab_layout_default_height (…619) and
         * tab_un_read_margin (…621). Keep it assigned in the static block, or the sequence gets a
         * hole.
         */
        public static final int tab_new_msg_icon_padding;
        public static final int tab_un_read_margin = 2131165621;
        public static final int toast_y_offset = 2131165622;
        public static final int transcribevoice_audition_layout_margintop = 2131165623;
        public static final int tv_info_particular_left = 2131165624;
        public static final int tv_skee_describe_size = 2131165625;
        public static final int tv_skee_describe_top = 2131165626;
        public static final int tv_space_title_size = 2131165627;
        public static final int tv_userName_size = 2131165628;
        public static final int tv_userName_top = 2131165629;
        public static final int upload_img_width = 2131165630;
        public static final int upload_user_icon_advantage_list_size = 2131165631;
        public static final int upload_user_icon_advantage_title_size = 2131165632;
        public static final int upload_user_icon_btn_size = 2131165633;
        public static final int upload_user_icon_detail_size = 2131165634;
        public static final int upload_user_icon_image_height = 2131165635;
        public static final int upload_user_icon_image_width = 2131165636;
        public static final int upload_user_icon_lable_man_bottom_left = 2131165637;
        public static final int upload_user_icon_lable_man_bottom_top = 2131165638;
        public static final int upload_user_icon_lable_man_left_left = 2131165639;
        public static final int upload_user_icon_lable_man_left_top = 2131165640;
        public static final int upload_user_icon_lable_man_right_left = 2131165641;
        public static final int upload_user_icon_lable_man_right_top = 2131165642;
        public static final int upload_user_icon_lable_man_top_left = 2131165643;
        public static final int upload_user_icon_lable_man_top_top = 2131165644;
        public static final int upload_user_icon_lable_size = 2131165645;
        public static final int upload_user_icon_lable_woman_bottom_left = 2131165646;
        public static final int upload_user_icon_lable_woman_bottom_top = 2131165647;
        public static final int upload_user_icon_lable_woman_center_left = 2131165648;
        public static final int upload_user_icon_lable_woman_center_top = 2131165649;
        public static final int upload_user_icon_lable_woman_top_left = 2131165650;
        public static final int upload_user_icon_lable_woman_top_top = 2131165651;
        public static final int upload_user_icon_title_size = 2131165652;
        public static final int upload_user_icon_whole_zoom = 2131165653;
        public static final int view_halving_top = 2131165654;
        public static final int wave_heart_height = 2131165655;
        public static final int wave_heart_text_top = 2131165656;
        public static final int wave_heart_top = 2131165657;
        public static final int wave_heart_width = 2131165658;
        public static final int yf_advertise_img_height;
        public static final int yf_item_height;
        public static final int yf_item_padding;
        public static final int yf_item_width;
        public static final int yf_list_view_padding;
        public static final int yf_new_ui_user_info_height;
        /**
         * This is the last Dimen entry. The indexes before it run without gaps from
         * yf_advertise_img_height (…659) up to …665.
         */
        public static final int yuanfen_advert_height = 2131165665;

        static {
            // Each blank final above must be assigned exactly once, here, or the class fails to
            // compile. Adding a blank field means adding its assignment to this block. Assigning
            // one that already has an initializer is a compile error.
            action_bar_height = 2131165190;
            circle_detail_header_height = 2131165206;
            circle_user_icon_wh = 2131165207;
            dialog_picker_view_def_size = 2131165230;
            dialog_picker_view_right_title_padding = 2131165234;
            dialog_picker_view_sel_size = 2131165236;
            dialog_title_icon_padding = 2131165238;
            head_menu_height = 2131165247;
            id_rl_left_image_height = 2131165263;
            id_rl_left_image_width = 2131165267;
            image_preview_big_img_height = 2131165278;
            image_preview_big_img_width = 2131165279;
            image_preview_left_right_padding = 2131165280;
            image_smail_width = 2131165282;
            img_h = 2131165283;
            img_w = 2131165285;
            indicator_marginbottom = 2131165286;
            indicator_marginleft = 2131165287;
            indicator_num_padding = 2131165294;
            intercept_padding_right = 2131165299;
            member_space_list_image_item_height = 2131165349;
            member_space_list_image_item_width = 2131165350;
            message_match_user_icon_wh = 2131165360;
            message_user_image_height = 2131165363;
            message_user_image_width = 2131165364;
            my_info_advertise_img_height = 2131165365;
            my_publish_tweet_img = 2131165366;
            my_space_new_list_image_item_width = 2131165368;
            nearby_releasse_thtem_tag_height = 2131165370;
            nearby_releasse_thtem_tag_width = 2131165371;
            new_brand_space_head_height = 2131165374;
            new_brand_space_user_img_height = 2131165375;
            new_thing_publish_btn_height = 2131165376;
            notify_icon_width = 2131165398;
            payeco_pwkeyboard_hight = 2131165408;
            personal_msg_item_image_h = 2131165413;
            personal_msg_item_image_w = 2131165414;
            personal_msg_item_image_wh = 2131165415;
            photo_size = 2131165419;
            popwindow_top_height = 2131165430;
            popwindow_top_weight = 2131165431;
            qa_dialog_button_size = 2131165444;
            recommend_advert_height = 2131165476;
            recommend_user_icon_wh = 2131165477;
            rippleRadius = 2131165533;
            rippleStrokeWidth = 2131165534;
            say_hello_layout_height = 2131165539;
            sayhello_user_image_height = 2131165540;
            sayhello_user_image_width = 2131165541;
            search_list_item_photo_height = 2131165544;
            // The IDs in this block climb by name, like the declarations. Some numbers, such as
            // 2131165615, sit between neighbours that are declared as constants, so both forms
            // share one sequence.
            str_dynamic_img_h = 2131165615;
            tab_new_msg_icon_padding = 2131165620;
            yf_advertise_img_height = 2131165659;
            yf_item_height = 2131165660;
            yf_item_padding = 2131165661;
            yf_item_width = 2131165662;
            yf_list_view_padding = 2131165663;
            yf_new_ui_user_info_height = 2131165664;
        }
    }

    /**
     * Color IDs use type byte 0x06. For example, 2131099648 is 0x7F060000, entry 0. The entries
     * are numbered densely in name order, but some numbers never appear, such as 2131099651 and
     * 2131099654.
     */
    public static final class ColorIds {
        public static final int achievement_summon_back_color = 2131099648;
        public static final int activity_bg_color = 2131099649;
        public static final int assistant_adapter_item_text_select = 2131099650;
        public static final int bg_color = 2131099652;
        /**
         * This is assigned 2131099653 in the static block. That number lies between bg_color
         * (…652) and bomb_view_bg (…655), keeping the name order.
         */
        public static final int black;
        public static final int bomb_view_bg = 2131099655;
        public static final int btn_add_circle_text_color_selector = 2131099656;
        public static final int btn_local_upload_text_color_selector = 2131099657;
        public static final int btn_login_text_color = 2131099658;
        public static final int btn_login_text_pre_color = 2131099659;
        public static final int btn_sayhello_text_color_selector = 2131099661;
        public static final int btn_send_tweet_text_color_selector = 2131099662;
        public static final int btn_shoot_upload_text_color_selector = 2131099663;
        public static final int btn_skip_text_color_selector = 2131099664;
        public static final int btn_verify_code_text_color_selector = 2131099665;
        public static final int cf_actionbar_bg;
        public static final int cf_actionbar_left_btn_color = 2131099667;
        public static final int cf_actionbar_left_btn_text_color = 2131099668;
        public static final int cf_actionbar_right_btn_color = 2131099669;
        public static final int cf_actionbar_right_text_color_selector = 2131099670;
        public static final int cf_actionbar_title_text_color = 2131099671;
        public static final int characteradapter_fill = 2131099672;
        public static final int characteradapter_text;
        public static final int circle_radius_colors_one;
        public static final int circle_radius_colors_three;
        public static final int circle_radius_colors_two;
        /**
         * The hex-looking names are resource names only. The field value is the resource ID, not
         * an ARGB color. Pass it to a resource lookup to get the color.
         */
        public static final int color_000000 = 2131099677;
        public static final int color_2980b9 = 2131099678;
        public static final int color_313131 = 2131099679;
        public static final int color_323232 = 2131099680;
        public static final int color_333333 = 2131099681;
        public static final int color_3b3b3b;
        public static final int color_3d3d3d;
        public static final int color_434343 = 2131099684;
        public static final int color_434c53 = 2131099685;
        public static final int color_5dbe6d = 2131099687;
        public static final int color_61bbca = 2131099688;
        public static final int color_636363 = 2131099689;
        public static final int color_646464;
        public static final int color_666666 = 2131099691;
        public static final int color_6a6a6b = 2131099692;
        public static final int color_71c3c8 = 2131099693;
        public static final int color_747c83 = 2131099694;
        public static final int color_80a6eb = 2131099695;
        public static final int color_818181 = 2131099696;
        public static final int color_828282;
        public static final int color_838383 = 2131099698;
        public static final int color_888888 = 2131099699;
        public static final int color_8b8b8b = 2131099700;
        public static final int color_929292 = 2131099701;
        public static final int color_999999 = 2131099702;
        public static final int color_9e9e9e = 2131099703;
        public static final int color_b2b2b2 = 2131099705;
        public static final int color_b9b9b9 = 2131099706;
        public static final int color_bada63 = 2131099707;
        public static final int color_bbbbbb;
        public static final int color_c0c0c0;
        public static final int color_c9db75 = 2131099710;
        public static final int color_cccccc = 2131099711;
        public static final int color_cf9a8f;
        public static final int color_d0b4dc = 2131099713;
        public static final int color_d3d3d3 = 2131099714;
        public static final int color_d8d7d7 = 2131099715;
        public static final int color_dcdcdc = 2131099716;
        public static final int color_dd368c = 2131099717;
        public static final int color_e0e0e0;
        public static final int color_e2e2e2 = 2131099719;
        public static final int color_e93593;
        public static final int color_ea3795 = 2131099721;
        public static final int color_eb80ba = 2131099722;
        public static final int color_efefef = 2131099723;
        public static final int color_f0f0f0 = 2131099724;
        public static final int color_f1f1f1;
        public static final int color_f1f9f9 = 2131099726;
        public static final int color_f25e3d;
        public static final int color_f2ba69 = 2131099728;
        public static final int color_f2efef;
        public static final int color_f3eff0 = 2131099730;
        public static final int color_f58773 = 2131099732;
        public static final int complete_info_bg_color = 2131099733;
        public static final int contacts_text_selector = 2131099734;
        public static final int custom_black = 2131099735;
        public static final int default_activity_bg = 2131099737;
        public static final int default_btn_text_color;
        public static final int default_ev_border_color = 2131099739;
        public static final int default_ev_password_color = 2131099740;
        public static final int dialog_btn_text_color = 2131099741;
        public static final int edittext_bottom_line_color;
        public static final int gray = 2131099744;
        public static final int head_menu_item_text_color = 2131099745;
        public static final int horizontal_picker_text_color = 2131099746;
        public static final int image_prview_btn_text_color = 2131099747;
        public static final int indicatorlinear_layout;
        public static final int intercept_woman_info_fragmen_title_color = 2131099749;
        public static final int login_action_area_regist_btn_text_color = 2131099750;
        public static final int login_edittext_hint_color;
        public static final int login_input_area_divide_line_color = 2131099752;
        public static final int login_retrieve_password_tv_color = 2131099753;
        public static final int main_text_color;
        public static final int member_space_activity_bg = 2131099755;
        public static final int member_space_btn_next_default = 2131099756;
        public static final int member_space_image_preview_bg = 2131099757;
        public static final int member_space_user_info_text_color = 2131099758;
        public static final int message_chat_tail_text_color = 2131099759;
        public static final int my_photo_header_bg_color = 2131099760;
        public static final int my_space_header_layout_1_bg = 2131099761;
        public static final int my_space_header_layout_1_line = 2131099762;
        public static final int my_space_header_layout_1_text = 2131099763;
        public static final int my_space_header_layout_v2_1_line = 2131099764;
        public static final int my_space_header_layout_v2_1_text = 2131099765;
        public static final int my_space_line = 2131099766;
        public static final int new_bg_color;
        public static final int new_brand_background_color = 2131099768;
        public static final int new_brand_primary_color;
        public static final int new_msg_num_text_color;
        public static final int new_thing_tag = 2131099771;
        public static final int new_thing_tag_text = 2131099772;
        public static final int notification_action_color_filter = 2131099773;
        public static final int notification_dialog_title_color = 2131099774;
        public static final int notification_icon_bg_color = 2131099775;
        public static final int notification_list_item_text_color;
        public static final int notification_material_background_media_default_color = 2131099777;
        public static final int number_view_text_select = 2131099778;
        public static final int payeco_bgColor = 2131099779;
        public static final int payeco_hintTextColor = 2131099780;
        public static final int payeco_textColorBlack = 2131099781;
        public static final int payeco_textColorBlue = 2131099782;
        public static final int payeco_textColorGrayTwo = 2131099783;
        public static final int payeco_textColorWhite = 2131099784;
        public static final int payeco_textColorYellow = 2131099785;
        public static final int payeco_tipsTextColor = 2131099786;
        public static final int payeco_titleTextColor = 2131099787;
        public static final int personal_letter_tab_text_color_default = 2131099788;
        public static final int personal_letter_tab_text_color_focused = 2131099789;
        public static final int personal_letter_tab_text_color_selector = 2131099790;
        public static final int personal_list_item_selector_press = 2131099791;
        public static final int personal_list_item_v2_selector_default = 2131099792;
        public static final int personal_list_item_v2_selector_press = 2131099793;
        public static final int phone_register_text_color = 2131099794;
        public static final int phone_register_text_color_click = 2131099795;
        public static final int picker_view_select_bg_color = 2131099796;
        public static final int play_voice_select_bg_color = 2131099797;
        public static final int popup_sayhello_btn_text_color = 2131099798;
        public static final int popwindow_item_n = 2131099799;
        public static final int popwindow_item_s = 2131099800;
        public static final int popwindow_title_line = 2131099801;
        public static final int popwindow_title_n = 2131099802;
        public static final int popwindow_title_p = 2131099803;
        /**
         * This entry skips 2131099804, which no field here holds.
         */
        public static final int primary_text_default_material_dark = 2131099805;
        public static final int pull_listview_header_bg = 2131099806;
        public static final int pull_listview_text_color = 2131099807;
        public static final int qa_dialog_button_bg = 2131099808;
        public static final int qa_dialog_button_text_select = 2131099809;
        public static final int question_text_color_selector = 2131099810;
        /**
         * The number jumps from question_text_color_selector (…810) to …822 here. None of the
         * entries in between appear in this class.
         */
        public static final int rednquestions_q2_answer_text_color;
        public static final int regist_age_picker_selector_line = 2131099823;
        public static final int regist_age_picker_selector_title_color = 2131099824;
        public static final int register_btn_login_text_color = 2131099825;
        public static final int report_dialog_text_n;
        public static final int rippelColor;
        public static final int ripple_material_light = 2131099828;
        public static final int search_yf_random_nick_text_color;
        public static final int secondary_text_default_material_dark = 2131099830;
        public static final int secondary_text_default_material_light = 2131099831;
        public static final int shape_round_bg_color = 2131099832;
        public static final int subscribe_activity_bg = 2131099833;
        public static final int subscribe_bg = 2131099834;
        public static final int subscribe_text_color;
        public static final int subscribe_v2_text_color = 2131099836;
        public static final int tab_text_color_default = 2131099837;
        public static final int tab_text_color_focused = 2131099838;
        public static final int tab_text_color_selector;
        public static final int toast_black = 2131099840;
        /**
         * The tribe_color fields are declared in string order, not numeric order. So
         * tribe_color_10 through tribe_color_19 come before tribe_color_2, and the IDs follow that
         * same string order.
         */
        public static final int transparent;
        public static final int tribe_color_1;
        public static final int tribe_color_10;
        public static final int tribe_color_11;
        public static final int tribe_color_12;
        public static final int tribe_color_13;
        public static final int tribe_color_14;
        public static final int tribe_color_15;
        public static final int tribe_color_16;
        public static final int tribe_color_17;
        public static final int tribe_color_18;
        public static final int tribe_color_19;
        public static final int tribe_color_2;
        public static final int tribe_color_20;
        public static final int tribe_color_21;
        public static final int tribe_color_22;
        public static final int tribe_color_23;
        public static final int tribe_color_24;
        public static final int tribe_color_25;
        public static final int tribe_color_3;
        public static final int tribe_color_4;
        public static final int tribe_color_5;
        public static final int tribe_color_6;
        public static final int tribe_color_7;
        public static final int tribe_color_8;
        public static final int tribe_color_9;
        /**
         * These uvv constants start at 2131099868, leaving entry …867 unused here. white, assigned
         * in the block, takes …871, after uvv_titlebar_bg at …870.
         */
        public static final int uvv_black = 2131099868;
        public static final int uvv_light_gray = 2131099869;
        public static final int uvv_titlebar_bg = 2131099870;
        public static final int white;

        static {
            // Each assignment must match its field's place in the name order of the IDs. For
            // example, black (…653) comes before cf_actionbar_bg (…666). Moving a value between
            // fields silently points callers at a different resource.
            black = 2131099653;
            cf_actionbar_bg = 2131099666;
            characteradapter_text = 2131099673;
            circle_radius_colors_one = 2131099674;
            circle_radius_colors_three = 2131099675;
            circle_radius_colors_two = 2131099676;
            color_3b3b3b = 2131099682;
            color_3d3d3d = 2131099683;
            color_646464 = 2131099690;
            color_828282 = 2131099697;
            color_bbbbbb = 2131099708;
            color_c0c0c0 = 2131099709;
            color_cf9a8f = 2131099712;
            color_e0e0e0 = 2131099718;
            color_e93593 = 2131099720;
            color_f1f1f1 = 2131099725;
            color_f25e3d = 2131099727;
            color_f2efef = 2131099729;
            default_btn_text_color = 2131099738;
            edittext_bottom_line_color = 2131099743;
            indicatorlinear_layout = 2131099748;
            login_edittext_hint_color = 2131099751;
            main_text_color = 2131099754;
            new_bg_color = 2131099767;
            new_brand_primary_color = 2131099769;
            new_msg_num_text_color = 2131099770;
            notification_list_item_text_color = 2131099776;
            rednquestions_q2_answer_text_color = 2131099822;
            report_dialog_text_n = 2131099826;
            rippelColor = 2131099827;
            search_yf_random_nick_text_color = 2131099829;
            subscribe_text_color = 2131099835;
            tab_text_color_selector = 2131099839;
            transparent = 2131099841;
            // tribe_color_1 gets 2131099842 and tribe_color_10 gets the next ID, 2131099843. A
            // loop over 1..25 that adds an offset to tribe_color_1 would therefore pick the wrong
            // colors. Index them through these fields instead.
            tribe_color_1 = 2131099842;
            tribe_color_10 = 2131099843;
            tribe_color_11 = 2131099844;
            tribe_color_12 = 2131099845;
            tribe_color_13 = 2131099846;
            tribe_color_14 = 2131099847;
            tribe_color_15 = 2131099848;
            tribe_color_16 = 2131099849;
            tribe_color_17 = 2131099850;
            tribe_color_18 = 2131099851;
            tribe_color_19 = 2131099852;
            tribe_color_2 = 2131099853;
            tribe_color_20 = 2131099854;
            tribe_color_21 = 2131099855;
            tribe_color_22 = 2131099856;
            tribe_color_23 = 2131099857;
            tribe_color_24 = 2131099858;
            tribe_color_25 = 2131099859;
            // After tribe_color_25 (…859), tribe_color_3 to tribe_color_9 take …860 to …866.
            // Counting from tribe_color_1 gives 1, 10–19, 2, 20–25, 3–9.
            tribe_color_3 = 2131099860;
            tribe_color_4 = 2131099861;
            tribe_color_5 = 2131099862;
            tribe_color_6 = 2131099863;
            tribe_color_7 = 2131099864;
            tribe_color_8 = 2131099865;
            tribe_color_9 = 2131099866;
            // white is the last color entry, one past uvv_titlebar_bg. Because it is assigned at
            // run time, callers that compare colors against it must use if chains, not switch
            // labels.
            white = 2131099871;
        }
    }
}
