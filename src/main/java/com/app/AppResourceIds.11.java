package com.app;

/**
 * Holds resource identifiers as int constants. Every value shown follows the Android resource id
 * layout 0xPPTTEEEE: package byte 0x7f, type byte 0x09, then a 16-bit entry index.
 */
public final class AppResourceIds {

	/**
	 * Ids of a single resource type, all sharing the 0x7f09 prefix. Fields are in ascending name
	 * order, and the shown values rise with that order, so each field's entry index matches its
	 * position in the list.
	 */
	public final static class Id {
		/**
		 * A static final field with no initializer is not a compile-time constant. Other classes
		 * read its value at run time, and it cannot be used as a switch case label.
		 */
		public final static int rv_dating_item;
		public final static int rv_reg_layout;
		public final static int rv_speed_banner;
		public final static int rv_speed_view_banner;
		public final static int rv_test_address;
		public final static int rv_test_env;
		public final static int rv_title_bar_her_par;
		public final static int save;
		public final static int say_hello_compile_photo;
		public final static int say_hello_layout;
		public final static int say_hello_left_bt;
		public final static int say_hello_list_fragment;
		public final static int say_hello_photo;
		public final static int say_hello_right_bt;
		public final static int sayhello;
		public final static int sayhello_question;
		public final static int sayhello_user_image;
		public final static int scale_button;
		/**
		 * scrollView and scroll_view are separate fields, so each holds its own id.
		 */
		public final static int scrollView;
		public final static int scroll_view;
		public final static int search_condition_age;
		public final static int search_condition_age_select;
		public final static int search_condition_area;
		public final static int search_condition_area_select;
		/**
		 * A static final int with a literal initializer is a compile-time constant. Javac copies
		 * it into every class that uses it, so changing the value only takes effect after those
		 * classes are recompiled.
		 */
		public final static int search_condition_area_select_drawable = 0x7f090677;
		public final static int search_condition_height;
		public final static int search_condition_height_select;
		/**
		 * The indexes match list position: 0x67a - 0x677 = 3, and search_condition_height and
		 * search_condition_height_select sit between these two fields.
		 */
		public final static int search_dialog_title = 0x7f09067a;
		public final static int search_fragment_condition_save_btn;
		public final static int search_fragment_layout_result;
		public final static int search_fragment_net_error_tv;
		public final static int search_list_item_user_age;
		public final static int search_list_item_user_area;
		public final static int search_list_item_user_chracter;
		public final static int search_list_item_user_headphoto;
		public final static int search_list_item_user_height;
		/**
		 * 0x683 - 0x67a = 9, which matches the nine fields from search_dialog_title down to this
		 * one.
		 */
		public final static int search_list_item_user_height_income = 0x7f090683;
		public final static int search_list_item_user_hello;
		public final static int search_list_item_user_hobby;
		public final static int search_list_item_user_income;
		public final static int search_list_item_user_nickname;
		public final static int search_list_item_user_photos;
		public final static int search_list_item_user_say_hello_text;
		public final static int search_list_item_user_vip;
		public final static int search_right_button;
		public final static int security_button;
		public final static int security_id_edittext;
		/**
		 * 0x68e - 0x683 = 11, which matches the eleven fields after
		 * search_list_item_user_height_income. Inserting or removing a name in this range would
		 * shift every later index.
		 */
		public final static int security_id_layout = 0x7f09068e;
		public final static int see_his_question = 0x7f09068f;
		public final static int see_me_img;
		public final static int see_me_num_text;
		public final static int seekbar;
		public final static int self_introduction;
		public final static int send_btn;
		public final static int send_control_iv;
		public final static int send_message_progress;
		public final static int serach_matcher_action_bar_fragment;
		public final static int service_desc;
		public final static int service_desc_state;
		public final static int service_desc_title = 0x7f09069a;
		public final static int set_password_action_bar_fragment;
		public final static int setting_btn;
		public final static int setting_btn_10;
		public final static int setting_btn_11;
		public final static int setting_btn_9;
		public final static int setting_change_user_button;
		public final static int setting_identity_auth_check_phone_number_layout;
		public final static int setting_identity_auth_information_layout;
		public final static int setting_identity_auth_upload_user_icon_layout;
		public final static int setting_issue_title = 0x7f0906a4;
		public final static int setting_item_arrows;
		public final static int setting_item_divider;
		public final static int setting_item_icon;
		public final static int setting_item_icon_buttom;
		public final static int setting_item_icon_lock;
		public final static int setting_item_name;
		public final static int setting_item_name_buttom;
		public final static int setting_listview;
		public final static int setting_lover_woman_condition_rb_1;
		public final static int setting_lover_woman_condition_rb_2;
		public final static int setting_lover_woman_condition_rb_3;
		public final static int setting_lover_woman_condition_rb_4;
		public final static int setting_lover_woman_condition_rb_5;
		public final static int setting_lover_woman_condition_rb_6;
		public final static int setting_lover_woman_condition_rg;
		/**
		 * The two ..._condition_tv fields take the adjacent indexes 0x6b4 and 0x6b5 because they
		 * are next to each other in name order.
		 */
		public final static int setting_lover_woman_condition_tv = 0x7f0906b4;
		public final static int setting_lover_woman_condition_tv2 = 0x7f0906b5;
		public final static int setting_lover_woman_confirm;
		public final static int setting_lover_woman_introduction_confirm;
		public final static int setting_lover_woman_introduction_tv;
		public final static int setting_lover_woman_introduction_tv2 = 0x7f0906b9;
		public final static int setting_lover_woman_item_1;
		public final static int setting_lover_woman_item_2;
		public final static int setting_lover_woman_item_3;
		public final static int setting_lover_woman_modify_character_item_1;
		public final static int setting_lover_woman_modify_character_item_2;
		public final static int setting_lover_woman_modify_character_item_3;
		public final static int setting_lover_woman_modify_character_item_4;
		public final static int setting_lover_woman_modify_character_item_5;
		public final static int setting_lover_woman_modify_character_item_6;
		public final static int setting_lover_woman_modify_character_item_7;
		public final static int setting_lover_woman_modify_character_item_8;
		public final static int setting_lover_woman_modify_character_item_9;
		/**
		 * 0x6c6 - 0x6b9 = 13, which matches the thirteen fields from ..._introduction_tv2 to here,
		 * including the nine ..._modify_character_item fields.
		 */
		public final static int setting_lover_woman_modify_character_layout = 0x7f0906c6;
		public final static int setting_lover_woman_modify_name_edittext;
		public final static int setting_lover_woman_modify_name_layout = 0x7f0906c8;
		public final static int setting_lover_woman_modify_now_home_layout;
		public final static int setting_lover_woman_modify_now_home_tv;
		public final static int setting_lover_woman_modify_occupation_layout;
		public final static int setting_lover_woman_modify_occupation_tv;
		public final static int setting_lover_woman_modify_old_home_layout;
		public final static int setting_lover_woman_modify_old_home_tv;
		public final static int setting_lover_woman_modify_quality_item_1;
		public final static int setting_lover_woman_modify_quality_item_2;
		public final static int setting_lover_woman_modify_quality_item_3;
		public final static int setting_lover_woman_modify_quality_item_4;
		public final static int setting_lover_woman_modify_quality_item_5;
		public final static int setting_lover_woman_modify_quality_item_6;
		public final static int setting_lover_woman_modify_quality_item_7;
		public final static int setting_lover_woman_modify_quality_item_8;
		public final static int setting_lover_woman_modify_quality_item_9;
		/**
		 * 0x6d8 - 0x6c8 = 16, which matches the sixteen fields after ..._modify_name_layout.
		 */
		public final static int setting_lover_woman_modify_quality_layout = 0x7f0906d8;
		public final static int setting_lover_woman_modify_save_button;
		/**
		 * ..._modify_text_1 to _3 are consecutive (0x6da to 0x6dc), the same as their name order.
		 */
		public final static int setting_lover_woman_modify_text_1 = 0x7f0906da;
		public final static int setting_lover_woman_modify_text_2 = 0x7f0906db;
		public final static int setting_lover_woman_modify_text_3 = 0x7f0906dc;
		public final static int setting_lover_woman_modify_work_unit_edittext;
		public final static int setting_lover_woman_modify_work_unit_layout = 0x7f0906de;
		public final static int setting_lover_woman_unsubscribe_button;
		public final static int setting_photo_bt;
		public final static int setting_reply_all_people_cb;
		public final static int setting_reply_all_people_layout;
		public final static int setting_reply_condition_people_cb;
		public final static int setting_reply_condition_people_layout;
		public final static int setting_reply_group_tv = 0x7f0906e5;
		public final static int setting_user_info_id;
		public final static int setting_userinfo_hint;
		public final static int setting_userinfo_hint_layout;
		public final static int setting_userinfo_id_layout = 0x7f0906e9;
		public final static int setting_userinfo_passwd;
		public final static int setting_userinfo_passwd_layout;
		public final static int setting_userinfo_username;
		public final static int setting_userinfo_username_layout = 0x7f0906ed;
		/**
		 * "settting" sorts after "setting_userinfo_username_layout", so it takes the next index,
		 * 0x6ee.
		 */
		public final static int settting_reply_audio_layout_bottom = 0x7f0906ee;
		public final static int settting_reply_audio_tv_1 = 0x7f0906ef;
		public final static int settting_reply_audio_tv_2 = 0x7f0906f0;
		public final static int sex_item_view;
		public final static int sex_layout = 0x7f0906f2;
		public final static int show_password;
		public final static int show_time;
		public final static int sign_in_icon_one;
		public final static int sign_in_icon_three;
		public final static int sign_in_icon_two;
		public final static int sign_in_line = 0x7f0906f8;
		public final static int sign_in_succeedd_bt;
		public final static int sign_in_succeedd_hint;
		public final static int sign_in_succeedd_image = 0x7f0906fb;
		public final static int sign_in_title;
		public final static int size;
		public final static int slide_guide_view;
		public final static int slide_guide_view_layout;
		public final static int smiley_view_indicator;
		public final static int smiley_view_layout;
		public final static int smiley_view_pager;
		public final static int smiley_view_pager_line = 0x7f090706;
		public final static int sms_buy_bubble;
		public final static int sms_icon_view;
		public final static int sms_layout = 0x7f090709;
		public final static int sms_text_view;
		public final static int soldier_auth_text2;
		public final static int soldier_information;
		public final static int space_center_album;
		public final static int space_center_book;
		public final static int space_center_condition;
		public final static int space_center_dynamic = 0x7f090710;
		public final static int space_center_empty = 0x7f090711;
		public final static int space_center_help;
		public final static int space_center_individuality;
		public final static int space_center_integrity_level;
		public final static int space_center_look_me;
		public final static int space_center_love_insurance;
		public final static int space_center_luck;
		public final static int space_center_migu_music;
		public final static int space_center_my_info;
		public final static int space_center_my_sign_in;
		public final static int space_center_notification;
		public final static int space_center_online_service;
		public final static int space_center_setting;
		public final static int space_center_vip;
		public final static int space_center_voice;
		public final static int space_icon;
		public final static int space_occupied;
		public final static int space_state;
		public final static int space_stern_welfare;
		public final static int space_title_name;
		public final static int speed_banner_view;
		public final static int speed_gridview;
		public final static int speed_icon_view;
		public final static int square_action_bar_fragment;
		public final static int sreal_name_edittext;
		/**
		 * 0x72a - 0x711 = 25, which matches the twenty-five fields after space_center_empty.
		 */
		public final static int start = 0x7f09072a;
		public final static int status_bar_latest_event_content = 0x7f09072b;
		public final static int sticky_layout_id = 0x7f09072c;
		public final static int storage_layout;
		public final static int storage_state_tv;
		public final static int strokeRipple = 0x7f090730;
		public final static int submit_button;
		public final static int subscribe_main_layout;
		public final static int summon_yuan_fen_hint = 0x7f090733;
		public final static int summon_yuan_fen_number;
		public final static int summon_yuan_fen_number_decade;
		public final static int summon_yuan_fen_number_hundreds;
		public final static int summon_yuan_fen_number_kilobit = 0x7f090737;
		public final static int summon_yuan_fen_number_the_unit;
		public final static int summon_yuan_fen_radar;
		public final static int summon_yuan_fen_summon;
		public final static int super_menu_layout;
		public final static int super_menu_layout_top;
		public final static int super_menu_text;
		public final static int super_sayhello_icon = 0x7f09073e;
		public final static int super_sayhello_txt;
		public final static int sure;
		public final static int sure_id;
		public final static int surface_view;
		public final static int ta_matche_qa_title;
		public final static int tab_bar_fragment;
		public final static int tab_content_pager;
		public final static int tab_extension_layout = 0x7f090746;
		public final static int tab_index = 0x7f090747;
		public final static int tab_middle_button = 0x7f090748;
		public final static int tab_mode_obj;
		public final static int tab_rb = 0x7f09074a;
		/**
		 * The five tab_rb_layout ids run from 0x74b to 0x74f. They are consecutive only because of
		 * name order, so code must not compute one from another by adding an offset.
		 */
		public final static int tab_rb_layout_0 = 0x7f09074b;
		public final static int tab_rb_layout_1 = 0x7f09074c;
		public final static int tab_rb_layout_2 = 0x7f09074d;
		public final static int tab_rb_layout_3 = 0x7f09074e;
		public final static int tab_rb_layout_4 = 0x7f09074f;
		public final static int tabs_layout = 0x7f090750;
		public final static int tabs_rg = 0x7f090751;
		public final static int tag_is_unread;
		public final static int tag_layout;
		public final static int tag_msg_position;
		public final static int tag_obj;
		public final static int tag_position;
		public final static int tag_position_id;
		public final static int tag_transition_group = 0x7f090758;
		public final static int tag_unread_view;
		public final static int take_img;
		public final static int take_picture = 0x7f09075b;
		public final static int text = 0x7f09075c;
		public final static int text2 = 0x7f09075d;
		public final static int text_item;
		public final static int text_tag;
		public final static int text_view;
		public final static int text_view_cause;
		public final static int textview;
		public final static int textview_2;
		/**
		 * 0x764 - 0x75d = 7, which matches the seven fields after text2.
		 */
		public final static int time = 0x7f090764;
		public final static int time_text_view;
		public final static int title;
		/**
		 * 0x76c - 0x764 = 8, but only two fields appear between time and title_area. Position in
		 * this list therefore does not always equal the entry index, and counting fields is not a
		 * way to derive an id.
		 */
		public final static int title_area = 0x7f09076c;
		public final static int title_bar;
		public final static int title_bar_top_padding = 0x7f09076e;
		public final static int title_birthday = 0x7f09076f;
		public final static int title_height = 0x7f090770;
		public final static int title_layout = 0x7f090771;
		public final static int title_name;
		public final static int title_part;
		public final static int title_view;
		public final static int title_weight = 0x7f090775;
		public final static int title_work = 0x7f090776;
		public final static int token_txt;
		public final static int top = 0x7f090778;
		public final static int top_dynamic_menu_view;
		public final static int top_dynamic_menu_view_father = 0x7f09077a;
		public final static int top_head_menu_view;
		public final static int top_line;
		public final static int top_line_one;
		public final static int top_title_layout;
		public final static int top_view_line;
		public final static int topic_jion_number;
		public final static int topic_title;
		/**
		 * 0x782 - 0x77a = 8, which matches the eight fields after top_dynamic_menu_view_father.
		 */
		public final static int topview = 0x7f090782;
		public final static int total_num_line;
		public final static int total_num_text;
		public final static int transcribe_record_button;
		public final static int transcribe_voice_message;
		public final static int transcribe_voice_title_1 = 0x7f090787;
		public final static int transcribe_voice_title_2 = 0x7f090788;
		public final static int transcribevoice_action_bar_fragment;
		public final static int turn_button;
		public final static int tv_about_license;
		public final static int tv_about_private;
		public final static int tv_about_reg;
		public final static int tv_age_map;
		public final static int tv_agree;
		public final static int tv_code_des;
		public final static int tv_content;
		public final static int tv_content_1;
		public final static int tv_content_2;
		public final static int tv_ddo_code_dialog_des;
		public final static int tv_desc;
		public final static int tv_disagree;
		public final static int tv_distance;
		public final static int tv_distance_map;
		/**
		 * ..._cancle and ..._ok are adjacent ids (0x79c, 0x79d) and stay distinct.
		 */
		public final static int tv_exit_char_card_cancle = 0x7f09079c;
		public final static int tv_exit_char_card_ok = 0x7f09079d;
		public final static int tv_fk_hint_des;
		public final static int tv_her_par_item_date;
		public final static int tv_her_par_item_des;
		public final static int tv_her_par_item_year;
		public final static int tv_her_par_net_error;
		public final static int tv_hint_des;
		public final static int tv_look_contact_dialog_content;
		public final static int tv_look_contact_dialog_sure;
		public final static int tv_my_wish_content;
		public final static int tv_my_wish_time;
		public final static int tv_name;
		public final static int tv_name_map;
		public final static int tv_nearby_person_item_age;
		public final static int tv_nearby_person_item_chracter;
		public final static int tv_nearby_person_item_distance;
		public final static int tv_nearby_person_item_height;
		public final static int tv_nearby_person_item_hobby;
		public final static int tv_nearby_person_item_income;
		public final static int tv_nearby_person_item_nickname;
		public final static int tv_new_reply_item_des;
		public final static int tv_new_reply_item_main_content;
		public final static int tv_new_reply_item_name;
		public final static int tv_new_reply_item_time;
		public final static int tv_person_net_error;
		public final static int tv_private;
		public final static int tv_pro_text;
		/**
		 * 0x7b9 - 0x79d = 28, which matches the twenty-eight fields after tv_exit_char_card_ok.
		 */
		public final static int tv_prompt = 0x7f0907b9;
		public final static int tv_question;
		public final static int tv_question_content;
		public final static int tv_question_time;
		public final static int tv_refresh;
		public final static int tv_release_wish_child;
		public final static int tv_release_wish_group;
		public final static int tv_reply_user_content1;
		public final static int tv_reply_user_content2;
		public final static int tv_reply_user_nickname1;
		public final static int tv_reply_user_nickname2;
		public final static int tv_select_intent_icon_four;
		public final static int tv_select_intent_icon_one;
		public final static int tv_select_intent_icon_three;
		public final static int tv_select_intent_icon_two;
		public final static int tv_select_intent_title = 0x7f0907c8;
		public final static int tv_send_sms_cancle;
		public final static int tv_send_sms_ok;
		public final static int tv_speed_banner_count;
		public final static int tv_speed_banner_time;
		public final static int tv_speed_banner_title;
		public final static int tv_speed_view_des;
		public final static int tv_test_address;
		public final static int tv_test_env;
		public final static int tv_time_hour;
		public final static int tv_time_minute;
		public final static int tv_time_second;
		/**
		 * tv_time_semicolon and tv_time_semicolon_2 take 0x7d5 and 0x7d6.
		 */
		public final static int tv_time_semicolon = 0x7f0907d5;
		public final static int tv_time_semicolon_2 = 0x7f0907d6;
		public final static int tv_title;
		public final static int tv_toast;
		public final static int tv_user_wish_dialog_main;
		public final static int tv_user_wish_dialog_nickname;
		public final static int tv_verif_des_one;
		public final static int tv_verif_des_two;
		public final static int tv_verif_jump;
		public final static int tv_verif_pay_des;
		public final static int tv_verif_pay_other;
		public final static int tv_wenjuan_des;
		public final static int tv_wish_guide_time;
		public final static int tv_wish_harbour_banner;
		public final static int tweet_square_fragment;
		public final static int txt_age;
		public final static int txt_birthday;
		public final static int txt_current_page;
		public final static int txt_education;
		public final static int txt_height;
		public final static int txt_house;
		public final static int txt_income;
		public final static int txt_location;
		public final static int txt_next_step;
		public final static int txt_nickname;
		public final static int txt_total_page;
		public final static int txt_weight;
		public final static int unread_voice_messages;
		public final static int upgraded_members;
		public final static int uplaod_pic;
		public final static int upload_auth_text2 = 0x7f0907f3;
		public final static int upload_image;
		public final static int upload_img_layout;
		public final static int upload_photo_button;
		public final static int upload_photo_count = 0x7f0907f7;
		public final static int upload_photo_icon;
		public final static int upload_photo_image;
		public final static int upload_photo_layout;
		public final static int upload_photo_star;
		public final static int upload_photo_text1 = 0x7f0907fc;
		public final static int upload_photo_text2 = 0x7f0907fd;
		public final static int upload_progress_layout;
		/**
		 * 0x7ff - 0x7fd = 2, so upload_progress_layout falls between upload_photo_text2 and this
		 * field.
		 */
		public final static int upload_user_icon_image = 0x7f0907ff;
		public final static int upload_user_icon_localhost_images;
		public final static int upload_user_icon_take_photos;
		public final static int user_age;
		public final static int user_area;
		public final static int user_comment;
		public final static int user_comment_reply;
		public final static int user_comment_time;
		public final static int user_fresh_comment;
		public final static int user_fresh_header_comment;
		public final static int user_fresh_header_praise;
		public final static int user_fresh_name;
		public final static int user_fresh_praise;
		public final static int user_fresh_signature;
		public final static int user_fresh_tag_name;
		public final static int user_fresh_time;
		public final static int user_from;
		public final static int user_icon;
		public final static int user_icon_layout = 0x7f090811;
		public final static int user_icon_lin = 0x7f090812;
		public final static int user_icon_lock;
		public final static int user_info_btn_4;
		public final static int user_info_layout;
		public final static int user_info_text_4_1 = 0x7f090816;
		public final static int user_info_view = 0x7f090817;
		public final static int user_item_view;
		public final static int user_label;
		public final static int user_name;
		public final static int user_name_layout = 0x7f09081b;
		public final static int user_photo;
		public final static int user_tag;
		public final static int user_time;
		public final static int user_voice_button;
		public final static int video_img;
		public final static int view_bg_1 = 0x7f090821;
		public final static int view_bg_2 = 0x7f090822;
		public final static int view_bg_3 = 0x7f090823;
		public final static int view_head_img;
		public final static int view_layout;
		public final static int view_line = 0x7f090826;
		public final static int view_line_1 = 0x7f090827;
		public final static int view_user_name;
		public final static int viewpager;
		public final static int vip_valid_time_remind;
		public final static int vip_valid_time_remind_layout;
		public final static int visitor_me_adapter_name;
		public final static int visitor_me_adapter_photo;
		public final static int visitor_me_adapter_time;
		public final static int visitor_me_bt;
		public final static int visitor_me_empty;
		public final static int visitor_me_empty_photo = 0x7f090832;
		public final static int visitor_me_head;
		public final static int visitor_me_hint_text = 0x7f090834;
		public final static int visitor_me_hr;
		public final static int visitor_me_photo;
		public final static int visitor_me_photo_bg = 0x7f090837;
		public final static int voice_hint_btn;
		public final static int voice_img;
		public final static int voice_layout;
		public final static int voice_state_tv;
		public final static int webview;
		public final static int weight_item_view;
		public final static int welcome_bg;
		public final static int welcome_bg_2;
		public final static int welcome_layout;
		public final static int welcome_loading;
		public final static int welcome_video_layout;
		public final static int whole_view;
		public final static int wish_msg_icon;
		public final static int woman_upload_userportrait_cancle;
		public final static int woman_upload_userportrait_ok;
		public final static int work_item_view;
		public final static int write_text_view = 0x7f090848;
		public final static int yf_advert_item;
		public final static int yf_match_level_0;
		public final static int yf_match_level_1;
		public final static int yf_new_ui_age_0;
		public final static int yf_new_ui_age_1;
		public final static int yf_new_ui_city_0;
		public final static int yf_new_ui_city_1;
		public final static int yf_new_ui_image_0;
		public final static int yf_new_ui_image_1;
		public final static int yf_new_ui_image_stand_0 = 0x7f090852;
		public final static int yf_new_ui_image_stand_1 = 0x7f090853;
		public final static int yf_new_ui_item_layout_0;
		public final static int yf_new_ui_item_layout_1;
		public final static int yf_new_ui_item_layout_cover;
		public final static int yf_new_ui_name_0;
		public final static int yf_new_ui_name_1;
		public final static int yf_user_desc_0;
		public final static int yf_user_desc_1;
		/**
		 * The _0 and _1 pairs here take adjacent indexes, 0x85b and 0x85c.
		 */
		public final static int yf_user_info_layout_0 = 0x7f09085b;
		public final static int yf_user_info_layout_1 = 0x7f09085c;
		public final static int yuanfen_action_bar_fragment;
		public final static int yuanfen_advertise_iv;
		public final static int yuanfen_item_super_menu_layout;
		public final static int yuanfen_list_view;
		/**
		 * This is the last entry shown. Its index 0x861 is 5 past yf_user_info_layout_1, which
		 * matches the five fields between them.
		 */
		public final static int yy_toast_id = 0x7f090861;
	}

}
