package com.app;

/**
 * Holder for integer identifiers that code elsewhere looks up by name. The class is final and has
 * only static members, so it is only ever used through its nested constants.
 */
public final class AppResourceIds {
	/**
	 * Each field is a static final int. Where a field has a constant initializer, it is a
	 * compile-time constant, and Java copies that value into every class that reads it. Changing a
	 * number here therefore has no effect on already-compiled callers until they are rebuilt too.
	 */
	public static final class Id {
		public static final int id_iv_voice_icon_effect_one_bg;

		public static final int id_iv_voice_icon_effect_question;

		public static final int id_iv_voice_icon_effect_two_bg;

		public static final int id_iv_voice_moonlight;

		public static final int id_iv_voice_photo;

		public static final int id_iv_voice_side;

		/**
		 * Values with an initializer are plain literals, not computed. For example, id_list_dir is
		 * 2131296841 and id_ll_info two fields later is 2131296843. Never assume a field's number
		 * from its neighbours; read the literal that is shown.
		 */
		public static final int id_list_dir = 2131296841;

		public static final int id_ll_content;

		public static final int id_ll_info = 2131296843;

		public static final int id_ll_prom_image;

		public static final int id_love_energy_bg = 2131296845;

		public static final int id_love_energy_hint_one = 2131296846;

		public static final int id_love_energy_hint_two = 2131296847;

		public static final int id_love_energy_know;

		public static final int id_media_controller;

		public static final int id_message_header;

		public static final int id_message_header_text;

		public static final int id_mytag_other = 2131296852;

		public static final int id_mytag_user = 2131296853;

		public static final int id_pairing_perfect_info_accomplish;

		public static final int id_pairing_up_photo_accomplish;

		public static final int id_personage_space_photo;

		public static final int id_photo;

		public static final int id_pro_count_down;

		public static final int id_pro_runschedule;

		public static final int id_pro_schedule;

		public static final int id_pro_voice_runschedule;

		public static final int id_qa_dialog_frame = 2131296875;

		public static final int id_query_icon = 2131296876;

		public static final int id_rb_setting_issue_four = 2131296877;

		public static final int id_rb_setting_issue_one = 2131296878;

		public static final int id_rb_setting_issue_three = 2131296879;

		public static final int id_rb_setting_issue_two = 2131296880;

		public static final int id_rb_skee_ripplr;

		public static final int id_replace_view;

		public static final int id_rg_setting_issue_selects;

		/**
		 * Where numbers are given, they mostly rise in declaration order, but not at every step.
		 * id_rl is 2131296885 and id_rl_area is 2131296886. Code must not derive one identifier by
		 * adding an offset to another.
		 */
		public static final int id_rl = 2131296885;

		public static final int id_rl_area = 2131296886;

		public static final int id_rl_auth = 2131296887;

		public static final int id_rl_bg = 2131296888;

		public static final int id_rl_bootom;

		public static final int id_rl_boy_matching_top = 2131296890;

		public static final int id_rl_center = 2131296891;

		/**
		 * The number here skips one after id_rl_center (2131296891 to 2131296893). That is one
		 * more reason never to compute an identifier from a neighbouring one.
		 */
		public static final int id_rl_dentity_auth = 2131296893;

		public static final int id_rl_empty;

		public static final int id_rl_pairing_task;

		public static final int id_rl_photo = 2131296897;

		public static final int id_rl_photo_surround = 2131296898;

		public static final int id_rl_photos = 2131296899;

		public static final int id_rl_qa_dialog_buttons;

		public static final int id_rl_qa_dialog_centre;

		public static final int id_rl_qa_dialog_dots;

		public static final int id_rl_qa_dialog_photo;

		public static final int id_rl_qa_dialog_top;

		public static final int id_rl_skee = 2131296905;

		public static final int id_rl_swipe_bg;

		public static final int id_rl_title = 2131296907;

		public static final int id_rl_top = 2131296909;

		public static final int id_rl_transparency = 2131296910;

		public static final int id_rl_up = 2131296911;

		public static final int id_rv_look_you_list;

		public static final int id_rv_praise_details_list;

		public static final int id_rv_praise_list;

		public static final int id_rv_question_list;

		public static final int id_say_hello_card = 2131296916;

		public static final int id_say_hello_card_leaf;

		public static final int id_say_hello_info;

		public static final int id_say_hello_left;

		public static final int id_say_hello_name;

		public static final int id_say_hello_photo;

		public static final int id_say_hello_right;

		public static final int id_say_hello_text;

		public static final int id_say_hello_title = 2131296924;

		public static final int id_scrollview = 2131296925;

		public static final int id_smiley_view_pager_expression;

		public static final int id_stance_view;

		public static final int id_stickynavlayout_indicator;

		public static final int id_stickynavlayout_innerscrollview;

		public static final int id_stickynavlayout_topview;

		public static final int id_stickynavlayout_viewpager;

		public static final int id_stub_adapter_chat;

		public static final int id_stub_adapter_immediately;

		public static final int id_sv_list;

		public static final int id_text_name;

		public static final int id_textview_matching;

		public static final int id_textview_msg = 2131296938;

		public static final int id_textview_tag_count;

		public static final int id_topview;

		public static final int id_total_count = 2131296941;

		public static final int id_tp_camera;

		public static final int id_transcribevoice_photo_one;

		public static final int id_transcribevoice_photo_three;

		public static final int id_transcribevoice_photo_two;

		public static final int id_tribe_all = 2131296946;

		public static final int id_tribe_all_icon = 2131296947;

		public static final int id_tribe_all_list;

		public static final int id_tribe_line_one = 2131296949;

		public static final int id_tribe_line_two = 2131296950;

		public static final int id_tribe_more_view;

		public static final int id_tribe_popularity = 2131296952;

		public static final int id_tribe_popularity_icon = 2131296953;

		public static final int id_tribe_popularity_list;

		public static final int id_tribe_popularity_more;

		public static final int id_tribe_recommend = 2131296956;

		public static final int id_tribe_recommend_icon = 2131296957;

		public static final int id_tribe_recommend_list;

		public static final int id_tribe_recommend_more;

		public static final int id_tribe_view = 2131296960;

		public static final int id_tribe_view_pager;

		public static final int id_tribe_viewpager_view;

		public static final int id_tv_action_empty;

		public static final int id_tv_advert_title;

		public static final int id_tv_boy_matching_title;

		public static final int id_tv_bt_text;

		public static final int id_tv_describe = 2131296967;

		public static final int id_tv_description;

		public static final int id_tv_empty_hint_one;

		public static final int id_tv_empty_hint_two;

		public static final int id_tv_pairing_hint = 2131296971;

		public static final int id_tv_photo_hint;

		public static final int id_tv_photo_text;

		public static final int id_tv_praise_constellation;

		public static final int id_tv_praise_name;

		public static final int id_tv_praise_stature;

		public static final int id_tv_praise_time;

		public static final int id_tv_prom_describe;

		public static final int id_tv_prom_title;

		public static final int id_tv_qa_dialog_centre_question;

		public static final int id_tv_qa_dialog_title_one;

		public static final int id_tv_qa_dialog_title_two;

		public static final int id_tv_setting_issue_describe = 2131296983;

		public static final int id_tv_setting_issue_refresh;

		public static final int id_tv_skee_describe;

		public static final int id_tv_skee_person_number = 2131296986;

		public static final int id_tv_user_base_info;

		public static final int id_tv_user_base_tag;

		public static final int id_tv_user_name;

		public static final int id_tv_voice_introduce;

		public static final int id_tv_voice_state;

		public static final int id_tv_voice_time;

		public static final int id_user_image;

		public static final int id_user_text;

		public static final int id_v_occupied;

		public static final int id_videoView_goddess;

		public static final int id_video_layout;

		public static final int id_videoview_appointment;

		public static final int id_view_halving = 2131296999;

		public static final int id_viewstub_blank;

		public static final int id_xf_about = 2131297001;

		/**
		 * This group is not in numeric order. identity_auth_text1 is 2131297008,
		 * identity_auth_text further down is 2131297007, and identity_auth_before_text_1 is
		 * 2131297002. Anything that sorts or range-checks these constants must use the values, not
		 * the order in which they are declared.
		 */
		public static final int identity_auth_text1 = 2131297008;

		public static final int identity_auth_text2;

		public static final int identity_auth_icon;

		public static final int identity_auth_text = 2131297007;

		public static final int identity_auth_button;

		public static final int identity_auth_top = 2131297010;

		public static final int identity_auth_layout;

		public static final int identity_auth_star;

		/**
		 * This field holds the lowest value in the identity_auth group (2131297002) even though it
		 * is declared last among them. A lookup that walks declarations and stops at the first
		 * larger value would miss it.
		 */
		public static final int identity_auth_before_text_1 = 2131297002;

		public static final int identity_tv_bg1 = 2131297011;

		public static final int identity_tv_bg2 = 2131297012;

		public static final int im_my_wish;

		public static final int im_release_wish;

		public static final int im_user_wish_dialog_headicon;

		public static final int im_wish_guide_bg_up;

		public static final int im_wish_guide_close;

		public static final int image;

		public static final int image_1;

		public static final int image_2;

		public static final int image_3;

		public static final int image_delete;

		public static final int image_icon;

		public static final int image_layout_1;

		public static final int image_layout_2;

		public static final int image_layout_3;

		public static final int image_layout_4;

		public static final int image_layout_5;

		public static final int image_layout_6;

		public static final int image_progress;

		/**
		 * An explicitly numbered field sits in the middle of a run of names with no initializer.
		 * Renaming or moving fields here must keep the literal with the same name, because callers
		 * match on the number and not on position.
		 */
		public static final int image_selector_action_bar_fragment = 2131297032;

		public static final int image_view;

		public static final int image_view_check;

		public static final int imageview;

		public static final int imageview_bottom;

		public static final int imageview_position = 2131297037;

		public static final int img_complete_info_0;

		public static final int img_complete_info_1;

		public static final int img_header;

		public static final int img_look;

		public static final int income_item_view;

		public static final int indicator;

		/**
		 * indicator_0, indicator_1 and indicator_2 are consecutive: 2131297044, 2131297045,
		 * 2131297046. Only these three shown values support indexing by adding 0 to 2 to
		 * indicator_0. Do not extend that arithmetic to other suffixed names, where no such run is
		 * shown.
		 */
		public static final int indicator_0 = 2131297044;

		public static final int indicator_1 = 2131297045;

		public static final int indicator_2 = 2131297046;

		public static final int indicator_layout;

		public static final int info = 2131297048;

		public static final int info_area;

		public static final int info_bar_fragment;

		public static final int info_birthday;

		public static final int info_content;

		public static final int info_desc;

		public static final int info_height;

		public static final int info_weight;

		public static final int info_work;

		public static final int infomation_key;

		public static final int infomation_value;

		public static final int infomation_view = 2131297059;

		public static final int information_button;

		public static final int information_icon;

		public static final int information_layout;

		public static final int information_star;

		/**
		 * information_text1 (2131297064) and information_text2 (2131297065) happen to be adjacent.
		 * identity_auth_text1 and its partner are not, so a numeric suffix in a name says nothing
		 * about the spacing of the values.
		 */
		public static final int information_text1 = 2131297064;

		public static final int information_text2 = 2131297065;

		public static final int input_account;

		public static final int input_account_line;

		public static final int input_password;

		public static final int input_password_line;

		public static final int integrity_layout;

		public static final int intercepterwomaninfo_step_1;

		public static final int intercepterwomaninfo_step_2;

		public static final int intercepterwomaninfo_step_3;

		public static final int intercepterwomaninfo_step_4;

		public static final int intercepterwomaninfo_step_5;

		public static final int intercepterwomaninfo_step_6;

		public static final int interceptwomaninfo_fragment_container;

		public static final int interceptwomaninfo_next_1;

		public static final int interceptwomaninfo_next_2;

		public static final int interceptwomaninfo_next_3;

		public static final int interceptwomaninfo_next_4;

		public static final int interceptwomaninfo_next_5;

		public static final int interceptwomaninfo_step1_fragment_input;

		public static final int interceptwomaninfo_step1_fragment_title = 2131297084;

		public static final int interceptwomaninfo_step22_fragment_btn1;

		public static final int interceptwomaninfo_step22_fragment_btn2;

		public static final int interceptwomaninfo_step22_fragment_btn3;

		public static final int interceptwomaninfo_step22_fragment_btn4;

		public static final int interceptwomaninfo_step22_fragment_btn5;

		public static final int interceptwomaninfo_step22_fragment_btn6;

		public static final int interceptwomaninfo_step23_fragment_btn1;

		public static final int interceptwomaninfo_step23_fragment_btn2;

		public static final int interceptwomaninfo_step23_fragment_btn3;

		public static final int interceptwomaninfo_step2_fragment_btn1;

		public static final int interceptwomaninfo_step2_fragment_btn2;

		public static final int interceptwomaninfo_step2_fragment_btn3;

		public static final int interceptwomaninfo_step2_fragment_btn4;

		public static final int interceptwomaninfo_step2_fragment_btn5;

		public static final int interceptwomaninfo_step2_fragment_btn6;

		public static final int interceptwomaninfo_step2_fragment_btn7;

		public static final int interceptwomaninfo_step3_fragment_btn1;

		public static final int interceptwomaninfo_step3_fragment_btn2;

		public static final int interceptwomaninfo_step3_fragment_btn3;

		public static final int interceptwomaninfo_step3_fragment_btn4;

		public static final int interceptwomaninfo_step3_fragment_btn5;

		public static final int interceptwomaninfo_step3_fragment_btn6;

		public static final int interceptwomaninfo_step4_fragment_btn1;

		public static final int interceptwomaninfo_step4_fragment_btn2;

		public static final int interceptwomaninfo_step4_fragment_btn3;

		public static final int interceptwomaninfo_step4_fragment_btn4;

		public static final int interceptwomaninfo_step4_fragment_btn5;

		public static final int interceptwomaninfo_step5_fragment_btn1;

		public static final int interceptwomaninfo_step5_fragment_btn2;

		public static final int interceptwomaninfo_step5_fragment_btn3;

		public static final int interceptwomaninfo_step5_fragment_btn4;

		public static final int interceptwomaninfo_step5_fragment_btn5;

		public static final int interceptwomaninfo_step5_fragment_btn6;

		public static final int interceptwomaninfo_step5_fragment_btn7;

		public static final int interceptwomaninfo_step5_fragment_btn8;

		public static final int interceptwomaninfo_step5_fragment_btn9;

		public static final int interceptwomaninfo_step6_fragment_btn1;

		public static final int interceptwomaninfo_step6_fragment_btn2;

		public static final int interceptwomaninfo_step6_fragment_btn3;

		public static final int interceptwomaninfo_step6_fragment_btn4;

		public static final int interceptwomaninfo_step6_fragment_btn5;

		public static final int interceptwomaninfo_step6_fragment_btn6;

		public static final int interceptwomaninfo_step6_fragment_btn7;

		public static final int interceptwomaninfo_step6_fragment_btn8;

		public static final int interceptwomaninfo_step6_fragment_btn9;

		public static final int interceptwomaninfo_steps_view;

		public static final int interested_num_text;

		/**
		 * The spelling intergrity_level_layout differs from integrity_layout above. Callers refer
		 * to the exact spelling, so the two names are separate constants and must not be merged or
		 * renamed one into the other.
		 */
		public static final int intergrity_level_layout = 2131297132;

		public static final int intergrity_level_star;

		public static final int introduce_myself_describe = 2131297134;

		public static final int introduce_myself_layout = 2131297135;

		public static final int invitation_already_search;

		public static final int invitation_already_upgrade;

		public static final int invitation_already_upgrade_center = 2131297138;

		public static final int invitation_already_upgrade_left;

		public static final int invitation_already_upgrade_right;

		public static final int invitation_badge;

		public static final int invitation_upload_photo;

		public static final int invitation_upload_photo_already_hint_one;

		public static final int invitation_upload_photo_already_hint_two;

		public static final int invitation_upload_photo_already_photo = 2131297145;

		public static final int invitation_upload_photo_not_hint_one = 2131297146;

		public static final int invitation_upload_photo_not_hint_two = 2131297147;

		public static final int invitation_upload_photo_not_line = 2131297148;

		public static final int invitation_upload_video;

		/**
		 * Within the invitation_upload_video group the given literals climb by one: bottom
		 * 2131297150, center_text 2131297151, close 2131297152. Entries without an initializer are
		 * interleaved among them, so counting declarations between two literals does not give
		 * their numeric distance.
		 */
		public static final int invitation_upload_video_bottom = 2131297150;

		public static final int invitation_upload_video_center_text = 2131297151;

		public static final int invitation_upload_video_close = 2131297152;

		public static final int invitation_upload_video_control;

		public static final int invitation_upload_video_flower_number;

		public static final int invitation_upload_video_flower_number_bg = 2131297155;

		public static final int invitation_upload_video_flower_ranking;

		public static final int invitation_upload_video_hint = 2131297157;

		public static final int invitation_upload_video_line_left = 2131297158;

		public static final int invitation_upload_video_next_level = 2131297159;

		public static final int invitation_upload_video_perch = 2131297160;

		public static final int invitation_upload_video_perch_left = 2131297161;

		public static final int invitation_upload_video_play_number;

		public static final int invitation_upload_video_play_number_bg = 2131297163;

		public static final int invitation_upload_video_play_ranking;

		public static final int invitation_upload_video_present_level = 2131297165;

		public static final int invitation_upload_video_top_one = 2131297166;

		public static final int invitation_upload_voice;

		public static final int invitation_upload_voice_bottom = 2131297168;

		public static final int invitation_upload_voice_bts = 2131297169;

		public static final int invitation_upload_voice_center_text;

		public static final int invitation_upload_voice_close;

		public static final int invitation_upload_voice_control;

		public static final int invitation_upload_voice_hint;

		public static final int invitation_upload_voice_line_left = 2131297174;

		public static final int invitation_upload_voice_next_level;

		public static final int invitation_upload_voice_present_level;

		public static final int invitation_upload_voice_retry;

		public static final int invitation_upload_voice_top_one;

		public static final int invitation_upload_voice_upload;

		public static final int is_new;

		/**
		 * A bare style-like name such as italic is still just an identifier constant in this
		 * class. It carries the number 2131297181 and no formatting meaning is defined here.
		 */
		public static final int italic = 2131297181;

		public static final int item_divider_view;

		public static final int item_divider_view_1;

		public static final int item_id;

		public static final int item_member = 2131297185;

		public static final int item_text;

		/**
		 * This name has the same shape as other identifiers, and its value is 2131297187. Code
		 * elsewhere may depend on this exact number, so it must stay stable like the rest.
		 */
		public static final int item_touch_helper_previous_elevation = 2131297187;

		public static final int item_view;

		public static final int its_products = 2131297189;

		public static final int iv_about_logo;

		public static final int iv_ad_abc;

		public static final int iv_close;

		public static final int iv_dismiss_dialog;

		public static final int iv_head_map;

		public static final int iv_her_par_item_head;

		public static final int iv_like_map;

		public static final int iv_msg_icon_type;

		public static final int iv_msg_read;

		public static final int iv_my_wish_icon;

		public static final int iv_nearby_person_item_headphoto;

		public static final int iv_no_like_map;

		public static final int iv_open;

		public static final int iv_photo;

		public static final int iv_photo_anim;

		public static final int iv_recommend_icon_0;

		public static final int iv_recommend_icon_1;

		public static final int iv_release_wish_child;

		public static final int iv_release_wish_group;

		public static final int iv_select_intent_icon_four;

		public static final int iv_select_intent_icon_one;

		public static final int iv_select_intent_icon_three;

		public static final int iv_select_intent_icon_two;

		public static final int iv_select_intent_line = 2131297213;

		public static final int iv_speed_banner_close;

		public static final int iv_speed_close;

		public static final int iv_speed_icon_view_translate = 2131297216;

		public static final int iv_speed_item_image;

		public static final int iv_speed_qa;

		public static final int iv_speed_top = 2131297219;

		public static final int iv_speed_view_image;

		public static final int iv_speed_view_num = 2131297221;

		public static final int iv_speed_view_stars;

		public static final int iv_user_wish_dialog_close;

		public static final int iv_userhead;

		public static final int iv_wenjuan_dialog_bg = 2131297225;

		public static final int iv_wenjuan_dialog_close;

		public static final int kite;

		public static final int layout;

		public static final int layout_content;

		public static final int layout_top = 2131297231;

		public static final int left = 2131297232;

		public static final int leftButton;

		public static final int left_age;

		public static final int left_head = 2131297235;

		public static final int left_imgaeview;

		public static final int left_layout;

		public static final int left_love_image;

		public static final int left_member_center;

		public static final int left_title;

		public static final int left_user_name;

		public static final int like_left_unread;

		public static final int like_oppisition_item_view;

		public static final int lin = 2131297244;

		public static final int lin_new_users;

		public static final int line;

		public static final int line1;

		public static final int line2;

		public static final int line3 = 2131297249;

		public static final int line4 = 2131297250;

		public static final int line5 = 2131297251;

		public static final int line_1;

		public static final int line_2;

		public static final int line_certen = 2131297254;

		public static final int line_top = 2131297255;

		public static final int linear = 2131297256;

		public static final int linearLayout = 2131297257;

		public static final int list_reply_msg_view;

		public static final int list_view;

		public static final int listview;

		/**
		 * llToast breaks the lower-case naming used around it. Lookups by name are case-sensitive
		 * in Java, so it must be referenced exactly as written.
		 */
		public static final int llToast = 2131297261;

		public static final int ll_about_reg_priv;

		public static final int ll_barrage_container;

		public static final int ll_code_ddo = 2131297264;

		public static final int ll_code_des;

		public static final int ll_group_greets;

		public static final int ll_her_par_item_year;

		public static final int ll_image_area = 2131297269;

		public static final int ll_image_left;

		public static final int ll_image_right_one;

		public static final int ll_image_right_three;

		public static final int ll_image_right_two;

		public static final int ll_info = 2131297274;

		public static final int ll_main_info = 2131297275;

		public static final int ll_nearby_person_item_character;

		public static final int ll_nearby_person_item_dis;

		public static final int ll_no_reply;

		public static final int ll_phone_ddo;

		public static final int ll_phone_dx;

		public static final int ll_pro;

		public static final int ll_protocal_privacy = 2131297282;

		public static final int ll_publish_text;

		public static final int ll_question;

		public static final int ll_reply;

		public static final int ll_select_intent_icon_four;

		public static final int ll_select_intent_icon_one;

		public static final int ll_select_intent_icon_three;

		public static final int ll_select_intent_icon_two;

		public static final int ll_upload_image;

		public static final int ll_upload_video;

		public static final int ll_upload_voice;

		public static final int ll_wish_guide_invite;

		/**
		 * The three load_more views are adjacent (2131297294 to 2131297296) in end, fail, loading
		 * order. Code choosing among them should name the constant rather than rely on that
		 * sequence.
		 */
		public static final int load_more_load_end_view = 2131297294;

		public static final int load_more_load_fail_view = 2131297295;

		public static final int load_more_loading_view = 2131297296;

		public static final int loading;

		/**
		 * The loading_* literals that are shown run 2131297298 to 2131297304. The one field
		 * without an initializer sits between the progressBar and message entries, so the count of
		 * entries between two literals does not match their numeric gap.
		 */
		public static final int loading_dialog_complete = 2131297298;

		public static final int loading_dialog_progressBar = 2131297299;

		public static final int loading_layout;

		public static final int loading_message = 2131297301;

		public static final int loading_progress = 2131297302;

		public static final int loading_text = 2131297303;

		public static final int loading_title = 2131297304;

		public static final int local_picture = 2131297305;

		public static final int location;

		public static final int location_layout;

		public static final int location_state_tv;

		public static final int login_action_bar_fragment;

		public static final int login_input_area = 2131297310;

		public static final int login_title = 2131297311;

		public static final int logoff_btn;

		public static final int look_layout;

		public static final int love_layout = 2131297314;

		public static final int love_transaction;

		public static final int lv_her_par_list;

		public static final int lv_nearby_person_list;

		public static final int main_layout;

		/**
		 * male_ask_info_action_bar_drv has a number, but its sibling
		 * male_ask_info_action_bar_fragment does not. The two must not be treated as
		 * interchangeable just because their names share a prefix.
		 */
		public static final int male_ask_info_action_bar_drv = 2131297319;

		public static final int male_ask_info_action_bar_fragment;

		public static final int male_ask_info_age;

		public static final int male_ask_info_item_tv;

		public static final int male_ask_info_ji_jia_left = 2131297323;

		public static final int male_ask_info_ji_jia_right = 2131297324;

		public static final int male_ask_info_layout = 2131297325;

		public static final int male_ask_info_list_header = 2131297326;

		public static final int male_ask_info_listview;

		public static final int male_ask_info_name;

		public static final int male_ask_info_perch = 2131297329;

		public static final int male_ask_info_photo;

		public static final int man_upload_userportrait_cancle;

		public static final int man_upload_userportrait_ok;

		public static final int marriage_item_view;

		public static final int match_question_content_layout;

		public static final int match_success = 2131297335;

		public static final int match_success_hint;

		public static final int match_success_layout;

		public static final int matcher_layout = 2131297338;

		public static final int matching_qa;

		public static final int matching_qa_answer_selected_ico;

		public static final int matching_qa_answers_item;

		public static final int matching_qa_bottom_line;

		public static final int matching_qa_count;

		public static final int matching_qa_go;

		public static final int matching_qa_hint = 2131297345;

		public static final int matching_qa_middle_line;

		public static final int matching_qa_no_answered;

		public static final int matching_qa_none_btn;

		public static final int matching_qa_q_ico = 2131297349;

		public static final int matching_qa_question_item;

		/**
		 * The last explicitly numbered field in the class is 2131297351. The final field below has
		 * no literal, so code must not treat 2131297351 as the upper bound of all identifiers
		 * here.
		 */
		public static final int matching_qa_to_answer_top = 2131297351;

		public static final int mbx_contnet;

	}
}
