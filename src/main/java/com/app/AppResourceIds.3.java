package com.app;

/**
 * Holds the app's integer resource ids, grouped by resource type in nested classes. Every field is
 * static final, so code refers to them by name and never creates an instance.
 */
public final class AppResourceIds {

    /**
     * Ids for string resources. Fields are listed in name order, and each assigned value is larger
     * than every assigned value above it. Insert a new name at its sorted place rather than at the
     * end, so that this order holds.
     */
    public static final class StringResourceIds {
        /**
         * An initialized static final int is a compile-time constant, so the compiler copies its
         * value into every class that reads it. If a value changes, recompile all those classes,
         * or they keep the old number.
         */
        public static final int personality_voice_watch_text = 2131624177;
        /**
         * A static final field with no initializer is a blank final. It must be assigned exactly
         * once before class initialization ends. It is not a compile-time constant, so readers
         * load it at run time instead of inlining it.
         */
        public static final int please_write;
        /**
         * Only one name sits between 2131624177 and this one, but the number jumps by two. One
         * name per line does not mean one number per line, so do not work out missing values by
         * counting.
         */
        public static final int post_letter_edit_text_hint = 2131624179;
        public static final int private_chat_question_bt_text = 2131624181;
        public static final int push_setting_boolean = 2131624182;
        public static final int push_setting_text_1;
        public static final int push_setting_text_2;
        public static final int push_setting_text_3;
        /**
         * The name is used as it stands. Callers bind to the exact spelling, so renaming it here
         * means updating every reference too.
         */
        public static final int push_setting_tiem_boolean = 2131624186;
        /**
         * After this field the next assigned value is 2131624204, a jump of eighteen from
         * 2131624186, with only this name in between. The values leave gaps, and a gap does not
         * show an unused id.
         */
        public static final int question_item_text;
        public static final int real_name_identification_btn_text = 2131624204;
        public static final int real_name_identification_hint_1;
        public static final int real_name_identification_hint_2;
        public static final int real_name_identification_hint_3 = 2131624207;
        public static final int real_name_identification_title_1 = 2131624208;
        public static final int real_name_identification_title_2;
        public static final int receiving_letter_treasure_introduce_dialog = 2131624210;
        public static final int receiving_letter_treasure_introduce_dialog_text1 = 2131624211;
        public static final int receiving_letter_treasure_introduce_dialog_text2 = 2131624212;
        public static final int receiving_letter_treasure_introduce_dialog_text3 = 2131624213;
        public static final int recommend_guidance_dialog_one_text = 2131624214;
        public static final int recommend_guidance_dialog_two_text;
        public static final int red_packet_center_card_text;
        public static final int redn_action_bar_title;
        public static final int redn_service_question_dialog_btn_cancle = 2131624218;
        public static final int redn_service_question_dialog_btn_ok = 2131624219;
        public static final int redn_service_question_dialog_text = 2131624220;
        public static final int redn_text_0 = 2131624221;
        public static final int redn_text_1 = 2131624222;
        /**
         * Ordering is by string, not by number. redn_text_11 (2131624223) comes before redn_text_2
         * (2131624230) because "11" sorts before "2". A new redn_text_10 would go between
         * redn_text_1 and redn_text_11, not after redn_text_9.
         */
        public static final int redn_text_11 = 2131624223;
        public static final int redn_text_12;
        public static final int redn_text_13;
        public static final int redn_text_14 = 2131624226;
        public static final int redn_text_15 = 2131624227;
        public static final int redn_text_16 = 2131624228;
        public static final int redn_text_17 = 2131624229;
        /**
         * This value is seven higher than redn_text_17's. That is consistent with the sorting
         * rule, because every redn_text_1x name sorts ahead of redn_text_2.
         */
        public static final int redn_text_2 = 2131624230;
        public static final int redn_text_3 = 2131624231;
        public static final int redn_text_4 = 2131624232;
        public static final int redn_text_5 = 2131624233;
        public static final int redn_text_6 = 2131624234;
        /**
         * Here the suffixes skip 7 and 8, and the values stay consecutive from 2131624235 to the
         * next line. Values follow the names that exist, not the suffix numbers.
         */
        public static final int redn_text_9 = 2131624235;
        public static final int rednquestions_action_bar_title = 2131624236;
        public static final int rednquestions_answer_btn_text;
        /**
         * The rednquestions entries go question by question: answers first, then the question's
         * title, because "answer" sorts before "title". The answer counts vary per question: 3, 9,
         * 9, 6 and 5.
         */
        public static final int rednquestions_q1_answer1 = 2131624238;
        public static final int rednquestions_q1_answer2 = 2131624239;
        public static final int rednquestions_q1_answer3 = 2131624240;
        public static final int rednquestions_q1_title = 2131624241;
        public static final int rednquestions_q2_answer1 = 2131624242;
        public static final int rednquestions_q2_answer2 = 2131624243;
        public static final int rednquestions_q2_answer3 = 2131624244;
        public static final int rednquestions_q2_answer4 = 2131624245;
        public static final int rednquestions_q2_answer5 = 2131624246;
        public static final int rednquestions_q2_answer6 = 2131624247;
        public static final int rednquestions_q2_answer7 = 2131624248;
        public static final int rednquestions_q2_answer8 = 2131624249;
        public static final int rednquestions_q2_answer9 = 2131624250;
        public static final int rednquestions_q2_title = 2131624251;
        public static final int rednquestions_q3_answer1 = 2131624252;
        public static final int rednquestions_q3_answer2 = 2131624253;
        public static final int rednquestions_q3_answer3 = 2131624254;
        public static final int rednquestions_q3_answer4 = 2131624255;
        public static final int rednquestions_q3_answer5 = 2131624256;
        public static final int rednquestions_q3_answer6 = 2131624257;
        public static final int rednquestions_q3_answer7 = 2131624258;
        public static final int rednquestions_q3_answer8 = 2131624259;
        public static final int rednquestions_q3_answer9 = 2131624260;
        public static final int rednquestions_q3_title = 2131624261;
        public static final int rednquestions_q4_answer1 = 2131624262;
        public static final int rednquestions_q4_answer2 = 2131624263;
        public static final int rednquestions_q4_answer3 = 2131624264;
        public static final int rednquestions_q4_answer4 = 2131624265;
        public static final int rednquestions_q4_answer5 = 2131624266;
        public static final int rednquestions_q4_answer6 = 2131624267;
        public static final int rednquestions_q4_title = 2131624268;
        public static final int rednquestions_q5_answer1 = 2131624269;
        /**
         * An "_hint" name sorts right after its base name, so answer1_hint (2131624270) sits
         * between answer1 and answer2 and pushes their values apart.
         */
        public static final int rednquestions_q5_answer1_hint = 2131624270;
        public static final int rednquestions_q5_answer2 = 2131624271;
        public static final int rednquestions_q5_answer3 = 2131624272;
        public static final int rednquestions_q5_answer4 = 2131624273;
        public static final int rednquestions_q5_answer4_hint = 2131624274;
        public static final int rednquestions_q5_answer5 = 2131624275;
        /**
         * Names ending in "_select" sort after the numbered answers. That puts both select entries
         * after answer5 and ahead of the title.
         */
        public static final int rednquestions_q5_answer_select;
        /**
         * If this field and the blank one above it both get the same number at initialization, two
         * names would point to one resource. Each id must stay unique within this class.
         */
        public static final int rednquestions_q5_answer_v2_select = 2131624277;
        public static final int rednquestions_q5_title = 2131624278;
        public static final int rednquestions_text_1 = 2131624279;
        public static final int regist_age_picker_selector_title = 2131624280;
        public static final int regist_birthday_selector_title = 2131624281;
        public static final int regist_bottom_text_1 = 2131624282;
        public static final int search_condition_age_text1 = 2131624283;
        public static final int search_condition_area_text1 = 2131624284;
        public static final int search_condition_area_text2 = 2131624285;
        public static final int search_condition_btn_save_text = 2131624286;
        public static final int search_condition_height_text1 = 2131624287;
        public static final int search_fragment_actionbar_title;
        public static final int search_matcher_name;
        public static final int setting_about;
        public static final int setting_account_info_hint = 2131624291;
        public static final int setting_avodi_interference;
        public static final int setting_cancel_qq;
        public static final int setting_change_user = 2131624294;
        public static final int setting_check_update;
        public static final int setting_click_cancel;
        public static final int setting_custom_call;
        public static final int setting_grade;
        public static final int setting_help_feedback;
        public static final int setting_identity_auth_check_phone_number = 2131624300;
        public static final int setting_identity_auth_information = 2131624301;
        public static final int setting_identity_auth_merit = 2131624302;
        public static final int setting_identity_auth_phone_free_security;
        public static final int setting_identity_auth_phone_number = 2131624304;
        public static final int setting_identity_auth_phone_security = 2131624305;
        public static final int setting_identity_auth_phone_text1 = 2131624306;
        public static final int setting_identity_auth_promise_info = 2131624307;
        public static final int setting_identity_auth_soldier = 2131624308;
        public static final int setting_identity_auth_soldier_explain = 2131624309;
        public static final int setting_identity_auth_soldier_upload_photo_explain = 2131624310;
        public static final int setting_identity_auth_text2 = 2131624311;
        public static final int setting_identity_auth_text_1 = 2131624312;
        public static final int setting_identity_auth_upload_user_icon = 2131624313;
        public static final int setting_identity_finished = 2131624314;
        public static final int setting_identity_go_to_perfect;
        public static final int setting_identity_go_to_the_certification;
        public static final int setting_identity_go_to_update;
        public static final int setting_identity_input_count_error;
        public static final int setting_identity_input_id_card;
        public static final int setting_identity_input_realname;
        public static final int setting_identity_input_security_code;
        public static final int setting_identity_must_upload_photo;
        public static final int setting_identity_perfect_continue;
        public static final int setting_identity_phone_auth_dialog_text;
        public static final int setting_identity_phone_number;
        public static final int setting_identity_phone_number_dialog_text;
        public static final int setting_identity_phone_ok;
        public static final int setting_identity_phone_relogin;
        public static final int setting_identity_phone_unbind;
        public static final int setting_identity_please_input_number;
        public static final int setting_identity_re_go_to_the_certification;
        public static final int setting_identity_upload_continue = 2131624332;
        public static final int setting_integity_auth;
        public static final int setting_integrity_auth_current_level = 2131624334;
        public static final int setting_integrity_auth_identity_auth;
        public static final int setting_integrity_auth_information = 2131624336;
        public static final int setting_integrity_auth_information_percent = 2131624337;
        public static final int setting_integrity_auth_phone_auth;
        public static final int setting_integrity_auth_text_1 = 2131624339;
        public static final int setting_integrity_auth_text_2 = 2131624340;
        public static final int setting_integrity_auth_text_3 = 2131624341;
        public static final int setting_integrity_auth_upload_photo = 2131624342;
        public static final int setting_logoff;
        public static final int setting_lover_modify_service_condition;
        public static final int setting_lover_woman_condition_rb_1 = 2131624345;
        public static final int setting_lover_woman_condition_rb_2 = 2131624346;
        public static final int setting_lover_woman_condition_rb_3 = 2131624347;
        public static final int setting_lover_woman_condition_rb_4 = 2131624348;
        public static final int setting_lover_woman_condition_rb_5 = 2131624349;
        public static final int setting_lover_woman_condition_rb_6 = 2131624350;
        public static final int setting_lover_woman_condition_text_1 = 2131624351;
        public static final int setting_lover_woman_condition_text_2 = 2131624352;
        public static final int setting_lover_woman_friends_statement;
        public static final int setting_lover_woman_introduction_text_1 = 2131624354;
        public static final int setting_lover_woman_item_1 = 2131624355;
        public static final int setting_lover_woman_item_2 = 2131624356;
        public static final int setting_lover_woman_item_3;
        public static final int setting_lover_woman_modify_character_tablelayout_1;
        public static final int setting_lover_woman_modify_character_tablelayout_2;
        public static final int setting_lover_woman_modify_character_tablelayout_3;
        public static final int setting_lover_woman_modify_character_tablelayout_4;
        public static final int setting_lover_woman_modify_character_tablelayout_5;
        public static final int setting_lover_woman_modify_character_tablelayout_6;
        public static final int setting_lover_woman_modify_character_tablelayout_7;
        public static final int setting_lover_woman_modify_character_tablelayout_8;
        public static final int setting_lover_woman_modify_character_tablelayout_9;
        public static final int setting_lover_woman_modify_look_hongniang_service;
        public static final int setting_lover_woman_modify_name = 2131624368;
        public static final int setting_lover_woman_modify_name_hint = 2131624369;
        public static final int setting_lover_woman_modify_name_not_null;
        public static final int setting_lover_woman_modify_now_home = 2131624371;
        public static final int setting_lover_woman_modify_occupation = 2131624372;
        public static final int setting_lover_woman_modify_old_home = 2131624373;
        public static final int setting_lover_woman_modify_please_input_character;
        public static final int setting_lover_woman_modify_please_input_quality;
        public static final int setting_lover_woman_modify_please_select;
        public static final int setting_lover_woman_modify_please_select_now_home;
        public static final int setting_lover_woman_modify_please_select_old_home;
        public static final int setting_lover_woman_modify_quality_tablelayout_1;
        public static final int setting_lover_woman_modify_quality_tablelayout_2;
        public static final int setting_lover_woman_modify_quality_tablelayout_3;
        public static final int setting_lover_woman_modify_quality_tablelayout_4;
        public static final int setting_lover_woman_modify_quality_tablelayout_5;
        public static final int setting_lover_woman_modify_quality_tablelayout_6;
        public static final int setting_lover_woman_modify_quality_tablelayout_7;
        public static final int setting_lover_woman_modify_quality_tablelayout_8;
        public static final int setting_lover_woman_modify_quality_tablelayout_9;
        public static final int setting_lover_woman_modify_text_1 = 2131624388;
        public static final int setting_lover_woman_modify_text_2 = 2131624389;
        public static final int setting_lover_woman_modify_text_3 = 2131624390;
        public static final int setting_lover_woman_modify_work_unit = 2131624391;
        public static final int setting_lover_woman_procedure = 2131624392;
        public static final int setting_lover_woman_quit_reminder;
        public static final int setting_lover_woman_service = 2131624394;
        public static final int setting_lover_woman_unsubscribe = 2131624395;
        public static final int setting_lover_woman_unsubscribe_dialog_no;
        public static final int setting_lover_woman_unsubscribe_dialog_title;
        public static final int setting_lover_woman_unsubscribe_dialog_yes;
        public static final int setting_lover_women;
        public static final int setting_members_commend;
        public static final int setting_permission;
        public static final int setting_push;
        public static final int setting_reply;
        public static final int setting_reply_condition_people = 2131624404;
        public static final int setting_reply_group = 2131624405;
        public static final int setting_safety;
        public static final int setting_user_info;
        public static final int setting_userinfo_renmevo_hint;
        /**
         * The "settting" spelling sorts after "setting_", which puts this pair after every
         * setting_ name. Fixing the spelling would move the pair and change the order of the
         * numbers.
         */
        public static final int settting_reply_audio_tv_1 = 2131624409;
        public static final int settting_reply_audio_tv_2 = 2131624410;
        public static final int show_exit_dialog_one_text = 2131624411;
        public static final int show_exit_dialog_two_text = 2131624412;
        /**
         * The sp_ entries come before srt_, status_ and str_ because of plain character order: 'p'
         * < 'r' < 't'.
         */
        public static final int sp_migu_one_btn = 2131624413;
        public static final int sp_migu_one_des = 2131624414;
        public static final int sp_migu_one_title = 2131624415;
        public static final int sp_migu_two_btn = 2131624416;
        public static final int sp_migu_two_des = 2131624417;
        public static final int sp_migu_two_title = 2131624418;
        public static final int sp_verif_pay_des_one = 2131624419;
        public static final int sp_verif_pay_des_two = 2131624420;
        public static final int sp_verif_pay_other = 2131624421;
        public static final int srt_disturb_letter_help_title;
        public static final int status_bar_notification_info_overflow = 2131624423;
        public static final int str_account_info;
        public static final int str_account_management;
        public static final int str_admin_msg_desc;
        public static final int str_admin_msg_title;
        /**
         * The trailing underscore is part of the name. References must include it.
         */
        public static final int str_again_submit_ = 2131624428;
        public static final int str_age_unit_format;
        public static final int str_all_people = 2131624430;
        public static final int str_anstwer = 2131624431;
        public static final int str_app_desc = 2131624432;
        public static final int str_app_prodcut = 2131624433;
        public static final int str_application_error = 2131624434;
        public static final int str_arount_pay_btn_cancle = 2131624435;
        public static final int str_arount_pay_btn_ok = 2131624436;
        public static final int str_arount_pay_desc;
        public static final int str_arount_pay_price2_desc = 2131624438;
        public static final int str_arount_pay_price_desc = 2131624439;
        public static final int str_attent_me_title;
        public static final int str_base_info = 2131624441;
        public static final int str_base_info_area = 2131624442;
        public static final int str_base_info_area_desc = 2131624443;
        public static final int str_base_info_birthday = 2131624444;
        public static final int str_base_info_birthday_desc = 2131624445;
        public static final int str_base_info_height = 2131624446;
        public static final int str_base_info_height_desc = 2131624447;
        public static final int str_base_info_weight = 2131624448;
        public static final int str_base_info_weight_desc = 2131624449;
        public static final int str_base_info_work = 2131624450;
        public static final int str_base_info_work_desc = 2131624451;
        public static final int str_batch_say_hello_title = 2131624452;
        public static final int str_batch_sayhell_bar_title;
        public static final int str_blank_msg = 2131624454;
        public static final int str_bottle_send_hint;
        public static final int str_bottle_sp_hint = 2131624456;
        public static final int str_button_next = 2131624457;
        public static final int str_buy = 2131624458;
        public static final int str_buy_sms_dialog_desc;
        public static final int str_buy_sms_dialog_title = 2131624460;
        public static final int str_cancel;
        public static final int str_cant_insert_album;
        public static final int str_click_search = 2131624463;
        public static final int str_close = 2131624464;
        public static final int str_close_sms = 2131624465;
        public static final int str_confirm_save = 2131624466;
        public static final int str_custom_sayhello_text_1 = 2131624467;
        public static final int str_custom_sayhello_text_2 = 2131624468;
        public static final int str_custom_sayhello_text_hint = 2131624469;
        public static final int str_custom_sayhello_title = 2131624470;
        public static final int str_custom_sayhello_title_1 = 2131624471;
        public static final int str_custom_sayhello_title_2 = 2131624472;
        public static final int str_cy_unicom_hint;
        public static final int str_ddo_code_one = 2131624474;
        public static final int str_ddo_code_three = 2131624475;
        public static final int str_ddo_code_two = 2131624476;
        public static final int str_ddo_des_one = 2131624477;
        public static final int str_ddo_des_three = 2131624478;
        public static final int str_ddo_des_two = 2131624479;
        public static final int str_ddo_dialog_des_one;
        public static final int str_ddo_dialog_des_two;
        public static final int str_ddo_hint;
        public static final int str_delete = 2131624483;
        public static final int str_delete_body;
        public static final int str_dont_have_camera_app;
        public static final int str_dynamic_reply_message = 2131624486;
        public static final int str_dynamic_reply_title = 2131624487;
        public static final int str_dynamic_title = 2131624488;
        public static final int str_edit_hint = 2131624489;
        public static final int str_exit = 2131624490;
        public static final int str_exit_char_card_des = 2131624491;
        public static final int str_exit_msg;
        public static final int str_exit_search_yf_dialog_text = 2131624493;
        public static final int str_exit_search_yf_dialog_title = 2131624494;
        public static final int str_exit_title;
        public static final int str_expand;
        public static final int str_female_exit_title;
        public static final int str_female_reg_help_hint = 2131624498;
        public static final int str_female_reg_help_title = 2131624499;
        /**
         * The value jumps from 2131624503 under str_fk_hint_two here and then runs on by one. Each
         * assigned entry still keeps the increasing order.
         */
        public static final int str_female_reg_success_btn_text = 2131624500;
        public static final int str_female_reg_success_text = 2131624501;
        public static final int str_fk_hint;
        public static final int str_fk_hint_two = 2131624503;
        public static final int str_friday = 2131624504;
        public static final int str_gift_style_1_btn_text = 2131624505;
        public static final int str_gift_style_1_dialog_text;
        public static final int str_gift_style_2_btn_text = 2131624507;
        public static final int str_gift_style_2_dialog_text;
        public static final int str_gift_style_2_dialog_text_1 = 2131624509;
        public static final int str_gift_style_2_dialog_text_2;
        public static final int str_gift_style_3_btn_text = 2131624511;
        public static final int str_gift_style_3_btn_text_1 = 2131624512;
        public static final int str_gift_style_3_dialog_text;
        /**
         * Between 2131624512 and 2131624515 only one name is declared, so the values are not one
         * per line here either.
         */
        public static final int str_girl_seek_click = 2131624515;
        public static final int str_girl_seek_handsome = 2131624516;
        public static final int str_got_it = 2131624517;
        public static final int str_height_unit_format;
        public static final int str_his_newthing;
        public static final int str_his_newthing_1;
        public static final int str_home_title = 2131624521;
        /**
         * These two ids identify the strings only; what they display is not fixed here.
         */
        public static final int str_hotel_kilometer = 2131624522;
        public static final int str_hotel_meter = 2131624523;
        /**
         * str_hoursago and str_minsago are ordered by their names alone. Related strings may end
         * up far apart in this list, and their numbers say nothing about how they are used
         * together.
         */
        public static final int str_hoursago = 2131624524;
        public static final int str_i_know;
        public static final int str_id = 2131624526;
        public static final int str_id_card = 2131624527;
        public static final int str_information_intercept_marked_text = 2131624528;
        public static final int str_input_account_hint = 2131624529;
        public static final int str_input_content = 2131624530;
        public static final int str_input_password_hint = 2131624531;
        public static final int str_introduce_myself_text = 2131624532;
        public static final int str_is_yout_like_me_title;
        public static final int str_like_no_text;
        public static final int str_like_success_text = 2131624535;
        public static final int str_like_success_title = 2131624536;
        public static final int str_loading_default_hint = 2131624537;
        public static final int str_local_picture = 2131624538;
        public static final int str_location_changed_is_ok;
        public static final int str_location_changed_tips;
        public static final int str_login_account = 2131624541;
        public static final int str_login_modify = 2131624542;
        public static final int str_logout_describe;
        public static final int str_male_exit_title;
        public static final int str_male_introduce_myself_text = 2131624545;
        public static final int str_male_login_success_text;
        public static final int str_male_reg_success_text;
        public static final int str_masking_text = 2131624548;
        public static final int str_match_question_change = 2131624549;
        public static final int str_match_question_title = 2131624550;
        public static final int str_match_success = 2131624551;
        public static final int str_match_success_hint_format;
        public static final int str_matching_qa_answered_count;
        public static final int str_matching_qa_no_answer_title = 2131624554;
        public static final int str_matching_qa_to_answer = 2131624555;
        public static final int str_matching_text;
        public static final int str_matching_title;
        public static final int str_member_center = 2131624558;
        public static final int str_member_center_bean_explain = 2131624559;
        public static final int str_member_center_bean_title = 2131624560;
        public static final int str_member_center_insurance_explain = 2131624561;
        public static final int str_member_center_insurance_title = 2131624562;
        public static final int str_member_center_lic;
        public static final int str_member_center_receive_letter_explain = 2131624564;
        public static final int str_member_center_receive_letter_title = 2131624565;
        public static final int str_member_center_vip_explain = 2131624566;
        public static final int str_member_center_vip_title = 2131624567;
        public static final int str_member_center_welfare_explain = 2131624568;
        public static final int str_member_center_welfare_title = 2131624569;
        public static final int str_member_center_write_letters_explain = 2131624570;
        public static final int str_member_center_write_letters_title = 2131624571;
        public static final int str_member_info;
        public static final int str_member_info_2 = 2131624573;
        public static final int str_member_space_join_count_1;
        public static final int str_member_space_join_count_2;
        public static final int str_member_space_publish_count_1;
        public static final int str_member_space_publish_count_2;
        public static final int str_member_v2_info;
        /**
         * str_message_empty2 directly follows str_message_empty with the next value. A suffix
         * without a separator still sorts after its base name.
         */
        public static final int str_message_empty = 2131624579;
        public static final int str_message_empty2 = 2131624580;
        public static final int str_minsago = 2131624581;
        public static final int str_minsago_str = 2131624582;
        public static final int str_mobile_register = 2131624583;
        public static final int str_monday = 2131624584;
        public static final int str_msg_item_help_hint = 2131624585;
        /**
         * Blank finals like this one get their values elsewhere. Only the fields with initializers
         * here can be used in switch case labels or annotation values, because only those are
         * constant expressions.
         */
        public static final int str_msg_recommend_age;
        public static final int str_msg_recommend_cm;
        public static final int str_msg_tab_qa_dialog_text = 2131624588;
        public static final int str_msg_tab_qa_dialog_title = 2131624589;
        public static final int str_my_join_format;
        public static final int str_my_space_no_image_guide;
        public static final int str_my_space_no_image_guide_video;
        public static final int str_my_title;
        public static final int str_my_wish_title;
        public static final int str_myreceive_qa_title;
        public static final int str_mytag_title;
        public static final int str_new_password = 2131624597;
        public static final int str_night = 2131624598;
        public static final int str_no_more;
        public static final int str_no_notice;
        public static final int str_no_notice_dynamic = 2131624601;
        public static final int str_no_personal;
        public static final int str_no_receive_new_thing;
        public static final int str_no_receive_perfect_object;
        /**
         * Names up to here are in ascending order. A new string id added after this point has to
         * sort after str_no_receive_qa to keep that order.
         */
        public static final int str_no_receive_qa;
    }
}
