package com.app;

/**
 * Holder for integer resource identifiers, grouped by resource kind in nested classes. It is final
 * and has only static members, so nothing here is meant to be subclassed or to hold per-instance
 * state.
 */
public final class AppResourceIds {

    // String resource identifiers.
    public static final class StringResourceIds {
        /**
         * Fields declared without a value are blank finals. They are not compile-time constants,
         * so callers read them from this class at run time. A static final field must be assigned
         * exactly once before the class finishes initializing.
         */
        public static final int str_no_receive_say_hell;
        public static final int str_no_recent_contact;
        /**
         * Fields with a literal initializer are compile-time constants, so the Java compiler
         * copies their values into every class that reads them. After changing one of these
         * numbers, recompile all users, or they keep the old value.
         */
        public static final int str_no_reply_delall_text = 2131624608;
        public static final int str_no_reply_first_text = 2131624609;
        public static final int str_no_reply_first_title = 2131624610;
        public static final int str_no_reply_headimg_text = 2131624611;
        public static final int str_no_reply_text = 2131624612;
        public static final int str_no_reply_title = 2131624613;
        /**
         * Numbered entries rise by exactly one per declaration line, counting the blank entries
         * between them. For example, str_noon is 2131624614 and str_ok_report is 2131624621, with
         * six blank fields declared in between. Keep this ordering in mind when inserting or
         * moving lines.
         */
        public static final int str_noon = 2131624614;
        public static final int str_not_online_buy_sms;
        public static final int str_not_setting;
        public static final int str_notification_desc;
        public static final int str_notification_message;
        public static final int str_notification_title;
        public static final int str_ok;
        /**
         * Identifiers must stay unique within this class. Code that switches on these constants
         * cannot have two case labels with the same value, so a duplicated number fails to compile
         * there.
         */
        public static final int str_ok_report = 2131624621;
        public static final int str_open_monthly_member;
        public static final int str_open_sms = 2131624623;
        public static final int str_original_password = 2131624624;
        public static final int str_other_exit_title;
        public static final int str_pack_up;
        public static final int str_pay_desc = 2131624627;
        public static final int str_pay_hint = 2131624628;
        public static final int str_pay_text = 2131624629;
        public static final int str_personal_letter_title;
        public static final int str_picture_head = 2131624631;
        public static final int str_pk_bar_title;
        public static final int str_please_input = 2131624633;
        public static final int str_please_input_mobile = 2131624634;
        public static final int str_please_input_new_password = 2131624635;
        public static final int str_please_input_original_password = 2131624636;
        public static final int str_prefect_object_desc = 2131624637;
        public static final int str_prefect_object_title;
        public static final int str_prerogative_btn_text = 2131624639;
        public static final int str_prerogative_desc;
        public static final int str_prerogative_text_item_1 = 2131624641;
        public static final int str_prerogative_text_item_2 = 2131624642;
        public static final int str_prerogative_text_item_3 = 2131624643;
        public static final int str_prerogative_text_item_4 = 2131624644;
        public static final int str_prerogative_text_title = 2131624645;
        public static final int str_prerogative_title = 2131624646;
        public static final int str_privilege_guide_btn_text = 2131624647;
        public static final int str_privilege_guide_text;
        public static final int str_privilege_guide_title = 2131624649;
        public static final int str_pull_black_cancel_dialog_message;
        public static final int str_pull_black_cancel_dialog_title;
        public static final int str_pull_black_cancel_dilaog_suer;
        public static final int str_pull_black_dialog_message;
        public static final int str_pull_black_dialog_title;
        public static final int str_pull_black_dilaog_suer;
        public static final int str_qa_ask;
        public static final int str_qa_ask_cha;
        public static final int str_qa_ask_go_question = 2131624658;
        public static final int str_qa_ask_hobby;
        public static final int str_qa_ask_life;
        public static final int str_qa_ask_love;
        public static final int str_qa_ask_next_question = 2131624662;
        public static final int str_qa_ask_see_he;
        public static final int str_qa_ask_send_question = 2131624664;
        public static final int str_qa_ask_worth;
        public static final int str_qa_main_audio_time;
        public static final int str_re_purchase_text = 2131624667;
        public static final int str_read_msg_desc;
        public static final int str_read_msg_title;
        public static final int str_real_name = 2131624670;
        public static final int str_receive_new_thing_tips;
        public static final int str_receive_new_thing_title;
        public static final int str_receive_newthing_title;
        public static final int str_receive_promotion_title = 2131624674;
        public static final int str_receive_qa_tips;
        public static final int str_receive_qa_title;
        public static final int str_receive_recommend_tips = 2131624677;
        public static final int str_receive_say_hello_tips;
        public static final int str_receive_say_hello_tips2;
        public static final int str_receive_sayhello_desc;
        public static final int str_receive_sayhello_title;
        public static final int str_receiver_letter_treasure = 2131624682;
        public static final int str_receiver_letter_treasure_btn_text = 2131624683;
        public static final int str_receiver_letter_treasure_text_1 = 2131624684;
        public static final int str_receiver_letter_treasure_text_2 = 2131624685;
        public static final int str_receiver_letter_treasure_text_3 = 2131624686;
        public static final int str_receiver_letter_treasure_title_1 = 2131624687;
        public static final int str_receiver_letter_treasure_title_2 = 2131624688;
        public static final int str_receiver_letter_treasure_title_3 = 2131624689;
        public static final int str_recently_contact_title;
        public static final int str_recommend_interested_num_format;
        public static final int str_recommend_see_me_num_format;
        public static final int str_recommend_total_num_format;
        public static final int str_recording_voice_guidance_button_text = 2131624694;
        public static final int str_recording_voice_guidance_text;
        public static final int str_recording_voice_listen = 2131624696;
        public static final int str_recording_voice_long_click;
        public static final int str_reg_around_search_text = 2131624698;
        public static final int str_register;
        public static final int str_register_ok = 2131624700;
        public static final int str_register_ok_desc_1 = 2131624701;
        public static final int str_register_ok_desc_2;
        public static final int str_register_ok_desc_3;
        public static final int str_register_ok_desc_g_2;
        public static final int str_register_ok_desc_g_3;
        public static final int str_release_wish_title;
        public static final int str_reply_ask_contact;
        public static final int str_reply_her_msg = 2131624708;
        public static final int str_reply_introduce_self;
        public static final int str_reply_msg_gudie_text = 2131624710;
        public static final int str_reply_msg_left_gudie_text = 2131624711;
        public static final int str_reply_msg_right_gudie_text = 2131624712;
        public static final int str_reply_msg_title_format = 2131624713;
        public static final int str_report_dialog_coment = 2131624714;
        public static final int str_report_dialog_explain = 2131624715;
        public static final int str_report_dialog_title = 2131624716;
        public static final int str_report_name = 2131624717;
        public static final int str_report_prompt = 2131624718;
        /**
         * A blank field cannot appear as a switch case label because it is not a constant
         * expression. Code branching on str_request_submit, or on any other unnumbered entry, has
         * to compare it with if statements instead.
         */
        public static final int str_request_submit;
        public static final int str_saturday = 2131624720;
        public static final int str_save;
        public static final int str_sayed_hello_message;
        public static final int str_sayhello = 2131624723;
        public static final int str_search_loading = 2131624724;
        public static final int str_search_nearby_title;
        public static final int str_search_user_num = 2131624726;
        public static final int str_secondago = 2131624727;
        public static final int str_select_birthday = 2131624728;
        public static final int str_send = 2131624729;
        public static final int str_send_sms_des = 2131624730;
        public static final int str_send_sms_limit = 2131624731;
        public static final int str_send_sms_success = 2131624732;
        public static final int str_service_desc = 2131624733;
        public static final int str_service_desc_1;
        public static final int str_service_desc_2;
        public static final int str_service_hint = 2131624736;
        public static final int str_service_praise_num_format;
        public static final int str_service_text_0;
        public static final int str_service_text_1;
        /**
         * str_service_text_2 is numbered while its siblings str_service_text_0 and
         * str_service_text_1 are blank. Related names in one group can therefore differ in whether
         * callers get an inlined copy or a run-time read.
         */
        public static final int str_service_text_2 = 2131624740;
        public static final int str_set_custom_sayhello = 2131624741;
        public static final int str_set_custom_sayhello_desc = 2131624742;
        public static final int str_set_password = 2131624743;
        public static final int str_set_user_img;
        public static final int str_setting;
        public static final int str_setting_permission;
        public static final int str_shengfeng_hint;
        public static final int str_skip;
        public static final int str_sms_balance_format;
        public static final int str_sms_state_format;
        public static final int str_soldier_auth;
        public static final int str_sorry_not_use = 2131624752;
        public static final int str_sp_cy_hint;
        public static final int str_sp_huawei_hint;
        public static final int str_submit;
        public static final int str_sunday = 2131624756;
        public static final int str_super_menu_text;
        public static final int str_sure_selece = 2131624758;
        public static final int str_sure_selece_content = 2131624759;
        public static final int str_sure_selece_pic = 2131624760;
        public static final int str_ta_qa_empty;
        public static final int str_ta_qa_title;
        public static final int str_tab_letter_box_text;
        public static final int str_take_picture = 2131624764;
        public static final int str_task_finish_hint = 2131624765;
        public static final int str_think_chat = 2131624766;
        public static final int str_thursday = 2131624767;
        public static final int str_time_am = 2131624768;
        public static final int str_time_pm = 2131624769;
        public static final int str_title_dynamic = 2131624770;
        public static final int str_title_my_join_newthing = 2131624771;
        public static final int str_title_my_publish_newthing = 2131624772;
        public static final int str_title_nearby = 2131624773;
        public static final int str_title_update_vip;
        public static final int str_title_upload_img;
        public static final int str_title_upload_voice;
        public static final int str_to_search_yuanfen = 2131624777;
        public static final int str_today = 2131624778;
        public static final int str_topic_jion_num_format;
        public static final int str_topic_title_format;
        public static final int str_tuesday = 2131624781;
        public static final int str_unread = 2131624782;
        public static final int str_upload_image_dialog_message = 2131624783;
        public static final int str_upload_image_dialog_title;
        public static final int str_upload_image_dilaog_suer = 2131624785;
        public static final int str_upload_img_loading = 2131624786;
        public static final int str_upload_img_success;
        public static final int str_upload_photos = 2131624788;
        public static final int str_user_login;
        public static final int str_valid_time_remind_format;
        public static final int str_verification_error_text;
        public static final int str_verify_mobile_text = 2131624792;
        public static final int str_video_impatient;
        public static final int str_video_popup_button_anew = 2131624794;
        public static final int str_video_popup_button_sey = 2131624795;
        public static final int str_video_popup_button_sey_text;
        public static final int str_video_popup_test = 2131624797;
        public static final int str_video_style_btn_text = 2131624798;
        public static final int str_video_style_dialog_text;
        public static final int str_visitor_me_desc;
        public static final int str_visitor_me_title;
        public static final int str_vist_me_title;
        public static final int str_voice_hint_1;
        public static final int str_voice_hint_2;
        public static final int str_voice_style_btn_text = 2131624805;
        public static final int str_voice_style_dialog_text;
        public static final int str_wait_her_reply = 2131624807;
        public static final int str_wait_reply = 2131624808;
        public static final int str_wednesday = 2131624809;
        public static final int str_wx_pay = 2131624810;
        public static final int str_xf_about = 2131624811;
        public static final int str_yesterday = 2131624812;
        public static final int str_renmevo_dialog_message;
        public static final int str_renmevo_dialog_title;
        public static final int str_renmevo_dilaog_suer;
        public static final int str_yuan_fen;
        /**
         * Entries from here on lack the str_ prefix but still live in StringResourceIds. The
         * prefix is not a reliable test of which nested class an identifier belongs to.
         */
        public static final int transcribevoice_btn_text = 2131624817;
        public static final int transcribevoice_top_tv_10_text = 2131624818;
        public static final int transcribevoice_top_tv_9_text = 2131624819;
        public static final int turn_bg_scale = 2131624820;
        public static final int turn_bg_translation = 2131624821;
        public static final int tv_pairing_hint_text = 2131624822;
        public static final int tweet_comment_text = 2131624823;
        public static final int un_limited = 2131624824;
        /**
         * The sequence skips one value here: un_limited is 2131624824 and this entry is
         * 2131624826, and no field in this class holds 2131624825. Looking that number up by
         * reflection over this class finds nothing.
         */
        public static final int upload_user_icon_advantage_one = 2131624826;
        public static final int upload_user_icon_advantage_three = 2131624827;
        public static final int upload_user_icon_advantage_title = 2131624828;
        public static final int upload_user_icon_advantage_two = 2131624829;
        public static final int upload_user_icon_btn_local_photos = 2131624830;
        public static final int upload_user_icon_btn_take_photos = 2131624831;
        public static final int upload_user_icon_demand_appropriate_dress = 2131624832;
        public static final int upload_user_icon_demand_background = 2131624833;
        public static final int upload_user_icon_demand_man_1 = 2131624834;
        public static final int upload_user_icon_demand_man_2 = 2131624835;
        public static final int upload_user_icon_demand_woman_bright_light = 2131624836;
        public static final int upload_user_icon_detail_man = 2131624837;
        public static final int upload_user_icon_detail_woman = 2131624838;
        public static final int upload_user_icon_title = 2131624839;
        public static final int visitor_me_hint_text = 2131624840;
        /**
         * This is the last entry and has the highest numbered value in the class, 2131624841. Code
         * that assumes a fixed range of string identifiers must be updated whenever entries are
         * appended after it.
         */
        public static final int woman_upload_userportrait_text = 2131624841;
    }
}
