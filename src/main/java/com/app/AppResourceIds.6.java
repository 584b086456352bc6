package com.app;

/**
 * Holds the int ids that Android resource lookups use to refer to layouts. Each id is a key for
 * inflation, so code that holds one must agree with the resources it was built against.
 */
public final class AppResourceIds {

    /** Layout resource ids. */
    public static final class Layout {
        public static final int activity_user_wish_dialog;
        public static final int adapter_goddessvideo_layout;
        public static final int adapter_group_chat_main_layout;
        /**
         * 2131492905 is 0x7F0C0029. In the usual Android id layout that is package byte 0x7F, type
         * byte 0x0C and entry 0x0029, so every layout here shares the 0x7F0C prefix and differs
         * only in the low 16 bits.
         */
        public static final int adapter_viewstub_chat = 2131492905;
        /**
         * This is one more than adapter_viewstub_chat because the two names sort next to each
         * other. Both ids are kept distinct so that a view stub can tell the two inflated layouts
         * apart.
         */
        public static final int adapter_viewstub_immediately = 2131492906;
        public static final int app_guidance_item_layout;
        public static final int app_guidance_layout;
        public static final int around_pay_2_dialog_layout;
        public static final int around_pay_dialog_layout;
        public static final int aroundperson_info_lable_layout;
        public static final int ask_4_info_content_sayhello;
        public static final int assistant_adapter_layout;
        public static final int assistant_question_activity_layout;
        public static final int attention_me_item;
        public static final int avoid_interference_layout;
        public static final int background_notification_remote_view;
        /**
         * This value fits the rule of one step per field. Eleven fields sit between here and
         * adapter_viewstub_immediately, whose value is 2131492906: 2131492906 + 12 = 2131492918.
         */
        public static final int base_clip_image_layout = 2131492918;
        public static final int basic_info_view;
        public static final int birthday_v2_dialog;
        public static final int blind_date_assembly_layout;
        public static final int boy_matching_succeed_layout;
        public static final int bu_vip_dialog_layout;
        public static final int buy_sms_dialog_layout;
        public static final int change_dialog_area;
        public static final int change_dialog_area_v2_layout;
        public static final int change_home_dialog;
        public static final int change_matcher_province;
        public static final int change_nick_dialog;
        public static final int character_dialog;
        public static final int chat_message_qa_item;
        /**
         * Worked check of the ordering rule: this is field 27 after adapter_viewstub_chat, so
         * 2131492905 + 27 = 2131492932.
         */
        public static final int check_in_layout = 2131492932;
        public static final int choose_qa_dialog;
        public static final int circle_detail_cover_list_item;
        public static final int circle_detail_header_view_layout;
        public static final int circle_detail_list_item;
        public static final int circle_details_layout;
        public static final int circle_item_big_layout;
        public static final int circle_item_layout;
        public static final int collection_contact_layout;
        public static final int compelete_info_item;
        public static final int complete_info_activity;
        public static final int condition_item_line = 2131492944;
        public static final int custom_call_layout;
        public static final int custom_dialog_layout;
        public static final int custom_layout;
        public static final int custom_say_hello;
        public static final int customer_service;
        public static final int delete_notice_layout;
        public static final int detailed_information_view;
        public static final int dialog_button = 2131492952;
        public static final int dialog_clean_qa;
        public static final int dialog_item_view;
        public static final int dialog_message_card;
        public static final int dialog_wish_guide;
        public static final int dialog_wish_guide_man;
        public static final int disturb_list_item_layout_dialog;
        public static final int disturb_list_layout_dialog;
        public static final int download_noti;
        public static final int download_progress_layout;
        public static final int dynamic_detail;
        public static final int dynamic_tag_item;
        public static final int empty_layout;
        public static final int exit_recommend_layout;
        public static final int face_pic_item;
        public static final int female_base_info_layout;
        public static final int female_reg_help_layout;
        public static final int female_reg_help_v2_layout;
        public static final int female_reg_success_layout;
        public static final int female_reg_uplaod_img_layout;
        public static final int female_reg_uplaod_img_v2_layout;
        public static final int find_password_about_layout;
        public static final int find_password_error_dialog;
        public static final int first_guide_1;
        public static final int first_guide_2;
        public static final int first_guide_3;
        public static final int first_guide_4;
        public static final int footer;
        public static final int fragment_answer_qa;
        public static final int fragment_complete_info_basic_step1;
        public static final int fragment_complete_info_basic_step2;
        public static final int fragment_complete_info_upload_header;
        /**
         * This id and fragment_pairing_task_layout (2131492986) are two apart. The one field
         * between them, fragment_pairing_layout, therefore falls on 2131492985.
         */
        public static final int fragment_pairing_empty_layout = 2131492984;
        public static final int fragment_pairing_layout;
        public static final int fragment_pairing_task_layout = 2131492986;
        public static final int fragment_qa_dynamin;
        public static final int fragment_see_answer;
        public static final int fragment_summon_yuan_fen;
        public static final int fragment_wish_harbour_layout;
        public static final int frament_qa_ask_life;
        public static final int fresh_comment_view;
        public static final int get_super_sayhello_dialog_layout;
        public static final int get_super_sayhello_dialog_layout2;
        /**
         * A value of 2131492996 places this field 91 entries after the first explicit id. That
         * matches its position in the list, so names that sort before it decide its value.
         */
        public static final int getui_notification = 2131492996;
        public static final int gift_style_1_dialog_layout;
        public static final int gift_style_2_dialog_layout;
        public static final int gift_style_3_dialog_layout;
        public static final int girl_answer_hello_layout;
        public static final int girl_guidance_dialog_layout;
        public static final int girl_reversal_guide_layout;
        public static final int grid_item = 2131493003;
        public static final int gril_setting_issue_layout;
        public static final int group_chat_question_item_layout;
        public static final int hall_fragment_layout;
        public static final int hall_guide_dialog_layout;
        public static final int head_menu_item;
        public static final int head_menu_layout;
        public static final int head_menu_male_item;
        public static final int head_menu_male_layout;
        public static final int head_user_fresh_detail;
        public static final int heart_energy_layout;
        public static final int her_participate_duplicate_layout;
        public static final int her_participate_layout;
        public static final int her_participate_list_item;
        public static final int hobbies_fragment_layout;
        public static final int horizontal_list_view_item_layout;
        public static final int identity_auth_before_layout;
        public static final int identity_auth_layout;
        public static final int image_icon_layout = 2131493021;
        public static final int image_item;
        public static final int image_selector_layout = 2131493023;
        public static final int image_selector_prview_item_layout = 2131493024;
        public static final int image_selector_prview_layout = 2131493025;
        public static final int info_base_layout;
        public static final int information_item_view;
        public static final int insert_picture_dialog_layout = 2131493028;
        public static final int insert_picture_new_ui;
        public static final int integrity_auth_layout;
        public static final int interceptwomaninfo_activity;
        public static final int interceptwomaninfo_step1_fragment;
        public static final int interceptwomaninfo_step22_fragment;
        public static final int interceptwomaninfo_step23_fragment;
        public static final int interceptwomaninfo_step2_fragment;
        public static final int interceptwomaninfo_step3_fragment;
        public static final int interceptwomaninfo_step4_fragment;
        public static final int interceptwomaninfo_step5_fragment;
        public static final int interceptwomaninfo_step6_fragment;
        public static final int interceptwomaninfo_steps_title = 2131493040;
        public static final int introduce_myself_fragment_layout;
        public static final int invitation_entrance_layout;
        public static final int invitation_upload_photo;
        public static final int invitation_upload_photo_already_layout = 2131493044;
        public static final int invitation_upload_video;
        public static final int invitation_upload_voice;
        public static final int item_layout_my_wish_list;
        public static final int item_square_new_user_list;
        public static final int layout_bottom_dialog;
        public static final int layout_square_tab_header;
        public static final int layout_super_menu;
        public static final int layout_transcribevoice_photo = 2131493053;
        public static final int like_list_item;
        public static final int like_list_transcript_item;
        public static final int like_send_sms_success_dialog_layout;
        public static final int like_success_dialog_layout;
        /**
         * list_dir and list_dir_item are adjacent and sort in that order, so their ids differ by
         * one: 2131493058 and 2131493059.
         */
        public static final int list_dir = 2131493058;
        public static final int list_dir_item = 2131493059;
        public static final int loading_dialog_layout = 2131493060;
        public static final int login_layout;
        public static final int logoff_dialog;
        public static final int logoff_layout;
        public static final int look_contact_dialog;
        public static final int love_energy_layout;
        public static final int male_ask_4_info_introduce_myself_layout = 2131493066;
        public static final int male_ask_4_info_main_layout;
        public static final int male_ask_info_list_header_view = 2131493068;
        public static final int male_ask_info_list_item;
        public static final int male_register_upload_image_layout;
        public static final int man_upload_userportriait_dialog;
        public static final int map_radar_fragment_layout;
        public static final int map_user_dialog;
        public static final int map_users_layout;
        public static final int match_qa_layout;
        public static final int matcher_condition_activity_layout;
        public static final int matcher_info_view;
        public static final int matching_tag_layout = 2131493078;
        public static final int member_center_layout;
        public static final int member_sapce_pull_black_dialog;
        public static final int member_space_image_prview_layout;
        public static final int message_chat_item_admin_text_left;
        public static final int message_chat_item_help_a_left;
        public static final int message_chat_item_help_q_right;
        public static final int message_chat_item_image_text_left;
        public static final int message_chat_item_image_text_right;
        public static final int message_chat_item_left_new_thing;
        public static final int message_chat_item_left_redpacket_v2;
        public static final int message_chat_item_new_thing_item_img;
        public static final int message_chat_item_new_thing_text;
        public static final int message_chat_item_right_new_thing;
        public static final int message_chat_item_text_left;
        public static final int message_chat_item_text_right;
        public static final int message_chat_item_voice_left;
        public static final int message_chat_item_voice_right;
        public static final int message_chat_new_thing_item_layout;
        public static final int message_content_distance_layout;
        public static final int message_content_footer_view_layout;
        public static final int message_content_layout;
        public static final int message_content_list_layout;
        public static final int message_header_layout = 2131493101;
        public static final int message_list_item;
        public static final int message_match_layout;
        public static final int message_qa_layout;
        public static final int message_qa_list_header_view;
        public static final int moblie_register_layout;
        public static final int more_letter_dialog_layout;
        public static final int msg_empty_layout;
        public static final int msg_recommend_item;
        public static final int msg_reply_question_title_layout;
        public static final int msg_tab_qa_dialog_layout;
        public static final int my_join_new_thing_layout;
        public static final int my_new_thing_image_item_layout_1;
        public static final int my_newthing_item_layout;
        public static final int my_publish_list_item;
        public static final int my_publish_new_thing_layout;
        public static final int my_space_body_layout = 2131493117;
        public static final int my_space_female_layout;
        public static final int my_space_header_layout_1 = 2131493119;
        public static final int my_space_layout;
        public static final int my_space_new_layout;
        public static final int my_space_new_matching_qa_header;
        public static final int my_space_new_matching_qa_item;
        public static final int my_space_new_matching_qa_item_a;
        public static final int my_space_new_matching_qa_layout;
        public static final int my_space_v2_body_layout = 2131493126;
        public static final int my_space_v2_header_layout_1 = 2131493127;
        public static final int my_space_v2_new_layout;
        public static final int my_tweet_layout;
        public static final int nearby_box_layout;
        public static final int nearby_new_comment_list_item_layout;
        public static final int nearby_novelty_comment_list_layout;
        public static final int nearby_person_layout;
        public static final int nearby_person_list_item;
        public static final int nearby_release_theme_layout;
        public static final int nearby_release_theme_tag_item;
        public static final int new_home_layout;
        public static final int new_search_advert_dialog_layout;
        public static final int new_thing_detail_layout;
        public static final int new_thing_not_more_footer_layout;
        public static final int new_thing_official_item_layout;
        public static final int new_thing_tab_layout;
        public static final int no_sayhello_guide_layout;
        public static final int not_online_buy_sms_dialog_layout;
        /**
         * From here to number_picker_with_selector_wheel, most ids are written out. They follow
         * the same one-per-field order, so notification_item_layout and notification_layout, which
         * sit between explicit ids, must take 2131493148 and 2131493149.
         */
        public static final int notification_action = 2131493145;
        public static final int notification_action_tombstone = 2131493146;
        public static final int notification_dialog_layout = 2131493147;
        public static final int notification_item_layout;
        public static final int notification_layout;
        /**
         * The media notification templates run in an unbroken block, 2131493150 through
         * 2131493163. Code that picks a template by id depends on each name mapping to its own id,
         * not on the ids being next to each other.
         */
        public static final int notification_media_action = 2131493150;
        public static final int notification_media_cancel_action = 2131493151;
        public static final int notification_template_big_media = 2131493152;
        public static final int notification_template_big_media_custom = 2131493153;
        public static final int notification_template_big_media_narrow = 2131493154;
        public static final int notification_template_big_media_narrow_custom = 2131493155;
        public static final int notification_template_custom_big = 2131493156;
        public static final int notification_template_icon_group = 2131493157;
        public static final int notification_template_lines_media = 2131493158;
        public static final int notification_template_media = 2131493159;
        public static final int notification_template_media_custom = 2131493160;
        public static final int notification_template_part_chronometer = 2131493161;
        public static final int notification_template_part_time = 2131493162;
        public static final int number_picker_with_selector_wheel = 2131493163;
        public static final int offcial_topic_item_layout;
        public static final int official_tweet_expand_layout;
        public static final int official_tweet_list_layout;
        public static final int particular_dynamic_layout;
        public static final int pay_result;
        /**
         * This block of six consecutive ids, 2131493169 to 2131493174, belongs to one group of
         * dialogs and keyboards. Their names share a prefix, so they sort together and their ids
         * stay contiguous.
         */
        public static final int payeco_com_dialog = 2131493169;
        public static final int payeco_plugin_wait_dialog = 2131493170;
        public static final int payeco_quick_alert = 2131493171;
        public static final int payeco_qunar_creditkeyboard = 2131493172;
        public static final int payeco_qunar_keyboard = 2131493173;
        public static final int payeco_qunar_quickpay = 2131493174;
        public static final int perfection_mystery_item = 2131493175;
        public static final int perfection_mystery_layout;
        public static final int permission_dialog;
        public static final int permission_layout;
        public static final int personage_info_lable_layout;
        public static final int personage_main_bottom_layout;
        public static final int personage_main_dynamic_info;
        public static final int personage_main_dynamic_layout;
        public static final int personage_main_photo_layout;
        public static final int personage_photo_list_layout;
        public static final int personage_space_layout;
        public static final int personage_space_photo_item;
        public static final int personal_letter_dialog_layout;
        public static final int personal_letter_filter_dialog_layout;
        public static final int personal_letter_list_item_receive_chat_message_layout;
        public static final int personal_letter_list_item_receive_count_layout;
        public static final int personal_letter_list_item_receive_count_v2_layout;
        public static final int personal_letter_list_item_receive_msg_v2_layout;
        public static final int personal_letter_list_item_receive_sayhello_msg_layout;
        public static final int personal_letter_tab_layout;
        public static final int personal_letter_v2_tab_layout;
        public static final int phone_auth_layout;
        public static final int photo_album_layout;
        public static final int picker_dialog_v2_layout;
        public static final int pk_layout;
        public static final int popup_information_layout;
        public static final int popup_say_hello_layout;
        public static final int popupwindow_goddess_bg_layout;
        public static final int popupwindow_goddess_layout;
        public static final int popwindow_top_view;
        public static final int post_letter_input_dialog_layout;
        public static final int praise_date_list_item;
        public static final int praise_details_list_layou;
        public static final int praise_list_item;
        public static final int praise_service_dialog_layout;
        public static final int prerogative_dialog_layout;
        public static final int privilege_guide_dialog_layout;
        public static final int promotions_activity_layout;
        public static final int promotions_pecycler_adapter_item_layout;
        public static final int protocol_privacy_dialog_layout;
        /**
         * Footer comes before header alphabetically, so the footer id is the smaller one:
         * 2131493218 against 2131493219.
         */
        public static final int pull_refresh_footer = 2131493218;
        public static final int pull_refresh_header = 2131493219;
        public static final int push_setting_layout;
        public static final int qa_ask_item;
        public static final int qa_dialog_button;
        public static final int qa_main_list_item;
        public static final int qa_matcher_item;
        public static final int quick_reply_layout;
        public static final int quick_view_load_more = 2131493226;
        public static final int real_name_identification;
        public static final int receive_new_thing_chat_message_layout;
        public static final int receive_perfect_obj_chat_message_layout;
        public static final int receive_qa_chat_message_layout;
        public static final int receive_say_hello_list_layout;
        public static final int receiver_letter_treasure;
        public static final int receiving_letter_introduce;
        public static final int recently_contact_item_layout;
        public static final int recommend_guidance_dialog_layout;
        public static final int recommmend_layout;
        public static final int record_voice_dialog_layout;
        public static final int recording_voice_guidance_layout;
        public static final int red_packet_layout;
        public static final int redn_service_question_dialog;
        /**
         * The five question layouts have ids 2131493242 to 2131493246, in the same order as the
         * digit in their names. Code that steps through them by adding to the first id only works
         * while nothing new sorts in between them.
         */
        public static final int rednquestions_1_layout = 2131493242;
        public static final int rednquestions_2_layout = 2131493243;
        public static final int rednquestions_3_layout = 2131493244;
        public static final int rednquestions_4_layout = 2131493245;
        public static final int rednquestions_5_layout = 2131493246;
        public static final int redpacket_layout;
        public static final int reg_super_menu_dialog_layout;
        public static final int register_female_v2_layout;
        public static final int register_qa_guidance_layout;
        public static final int register_v2_layout;
        public static final int release_wish_item_child;
        public static final int release_wish_item_group;
        public static final int release_wish_item_local_child;
        public static final int report_dialog;
        public static final int report_prompt_dialog;
        public static final int report_webview_layout;
        public static final int safe_hint_dialog;
        public static final int save_item_layout;
        public static final int say_hello_button;
        public static final int searach_yuan_fen_achievement_layout;
        public static final int search_dialog_layout;
        public static final int search_fragment_condition_layout;
        public static final int search_fragment_layout;
        public static final int search_list_item;
        public static final int search_result_layout;
        public static final int search_top_head_view;
        public static final int selfdom_qa_dialog_layout;
        public static final int set_password_layout;
        public static final int setting_layout;
        public static final int setting_layout_footerview;
        public static final int setting_list_item;
        public static final int setting_list_item_divider;
        public static final int setting_lover_woman_condition_layout;
        public static final int setting_lover_woman_introduction_layout;
        public static final int setting_lover_woman_layout;
        public static final int setting_lover_woman_modify_layout;
        public static final int setting_reply_layout;
        public static final int setting_user_info_layout;
        public static final int show_smiley_viewpager_item_layout;
        public static final int sign_in_dialog_layout;
        public static final int sign_in_succeedd_dialog_layout;
        public static final int smiley_gridview;
        public static final int smiley_view_pager_layout;
        public static final int sms_balance_dialog_layout;
        public static final int sms_limit_dialog_layout;
        public static final int soldier_auth_layout;
        public static final int sp_coopen_ad_dialog;
        public static final int sp_ddo_code_hint_dialog;
        public static final int sp_ddo_layout;
        /**
         * sp_ddo_new_layout is 2131493291 and sp_exit_char_card_dialog is 2131493293. That leaves
         * 2131493292 for sp_dongxin_xml_layout, the one field between them.
         */
        public static final int sp_ddo_new_layout = 2131493291;
        public static final int sp_dongxin_xml_layout;
        public static final int sp_exit_char_card_dialog = 2131493293;
        public static final int sp_migu_member_layout;
        public static final int sp_phone_verif_layout;
        public static final int sp_phone_verif_pay_layout;
        public static final int sp_send_sms_dialog;
        public static final int sp_sms_instruct_layout;
        public static final int space_center_item = 2131493299;
        public static final int space_image_item;
        public static final int space_like_bt_layout = 2131493301;
        public static final int space_post_letter_bt_layout = 2131493302;
        public static final int speed_banner_view_layout;
        public static final int speed_dating_dialog_layout;
        public static final int speed_dating_item_view;
        public static final int speed_icon_view_layout;
        public static final int subscribe_category_imaginary_item;
        public static final int subscribe_category_item;
        public static final int subscribe_other_item;
        public static final int summon_add_contacts_layout;
        public static final int super_recommend_result_dialog_layout;
        public static final int swipefling_adapter_layout;
        public static final int ta_join_new_thing_layout;
        public static final int tab_item_layout = 2131493314;
        public static final int tab_layout = 2131493315;
        public static final int task_intercept_dialog_layout;
        public static final int test_page_layout;
        public static final int timeyl_photograph_layout;
        public static final int toast_style;
        public static final int transcribe_voice_fragment;
        public static final int tribe_fragment_layout;
        public static final int tribe_more_layout;
        public static final int tribe_viewpager_item_layout;
        public static final int tweet_comment_dialog;
        public static final int tweet_detail_img;
        public static final int upload_photo_succeed_layout;
        public static final int upload_voice_layout;
        /**
         * The two player state layouts are adjacent, 2131493328 and 2131493329.
         * uvv_player_controller comes right after them at 2131493330.
         */
        public static final int uvv_on_error_layout = 2131493328;
        public static final int uvv_on_loading_layout = 2131493329;
        public static final int uvv_player_controller;
        public static final int verify_mobile_dialog_layout;
        public static final int video_activity_layout;
        public static final int video_style_dialog_layout;
        public static final int view_my_published;
        public static final int view_null;
        public static final int view_ta_qa_matcher;
        public static final int vip_praise_service_dialog_layout;
        public static final int visitor_item;
        public static final int visitor_me;
        public static final int voice_style_dialog_layout;
        public static final int web_view_fragment_layout;
        /**
         * This is the last explicit id, 2131493342. welcome_layout and the fields after it
         * continue the sequence, so yuanfen_new_ui_list_item, twelve fields later, falls on
         * 2131493354.
         */
        public static final int web_view_layout = 2131493342;
        public static final int welcome_layout;
        public static final int welcome_video_activity_layout;
        public static final int wenjuan_dialog;
        public static final int woman_upload_userportriait_dialog;
        public static final int yuanfen_item_super_menu_layout;
        public static final int yuanfen_layout;
        public static final int yuanfen_layout_v13;
        public static final int yuanfen_layout_v13_list_anner_item;
        public static final int yuanfen_layout_v13_list_item;
        public static final int yuanfen_list_item_v13_tag_layout;
        public static final int yuanfen_list_item_voice_layout;
        public static final int yuanfen_new_ui_advert_list_item;
        /**
         * This is the highest layout id in the class. Any layout added with a name that sorts
         * after this one extends the range instead of shifting the ids above.
         */
        public static final int yuanfen_new_ui_list_item;
    }
}
