package com.app;

/**
 * Application resource ids
 */
public final class AppResourceIds {
	/**
	 * Ids of drawable resources. Each value must equal the id that the Android build gives the
	 * resource of the same name. A mismatch makes lookups load a different drawable or throw
	 * Resources.NotFoundException.
	 */
	public static final class Drawable2 {

	    /**
	     * These fields are static final ints set to constants, so javac inlines them into the code
	     * that reads them. After a value changes here, every class that reads it must be
	     * recompiled, or it keeps the old number.
	     */
	    public static final int accomplish_task 	= 0x7f080002;
	    public static final int add_contacts_selector = 0x7f08001a;
	    public static final int app_guid_indicator = 0x7f08001b;
	    public static final int app_guidance_item_1 = 0x7f080021;
	    public static final int app_guidance_item_2 = 0x7f080022;
	    public static final int app_guidance_item_3 = 0x7f080023;
	    public static final int arrow_next = 0x7f08002c;
	    public static final int assistant_question_text_bg_shape = 0x7f080031;
	    public static final int assistant_question_text_click_bg_shape = 0x7f080032;
	    public static final int audit_state_icon = 0x7f080033;
	    public static final int bg_img_default_holder = 0x7f080038;
	    public static final int bg_round_white_ui = 0x7f08003d;
	    public static final int btn_back = 0x7f08004d;
	    public static final int btn_back_selector = 0x7f08004f;
	    public static final int btn_close_vip_remind_icon = 0x7f080053;
	    public static final int btn_dynamic_praise_selector = 0x7f080054;
	    public static final int btn_refresh_selector = 0x7f080072;
	    public static final int btn_release_wish_focus = 0x7f080075;
	    public static final int btn_select_intent_nor = 0x7f080079;
	    public static final int btn_select_intent_pre = 0x7f08007a;
	    public static final int btn_send_voice_bg_pressed = 0x7f08007d;
	    public static final int btn_send_voice_bg_selector = 0x7f08007e;
	    public static final int btn_show_advert_selector = 0x7f08007f;
	    public static final int button_nor = 0x7f08008b;
	    public static final int button_pre = 0x7f08008d;
	    public static final int buy_vip_icon = 0x7f08008e;
	    public static final int cf_actionbar_right_bg = 0x7f08008f;
	    public static final int cf_actionbar_title_bg = 0x7f080090;
	    public static final int cha_title_bg 		= 0x7f080091;
	    public static final int chat_bg = 0x7f080093;
	    public static final int check_album_g 		= 0x7f080096;
	    public static final int check_head_big_g = 0x7f080097;
	    public static final int check_selected 		= 0x7f08009c;
	    public static final int check_task 			= 0x7f08009d;
	    public static final int check_unselected 	= 0x7f08009e;
	    public static final int circle_detail_img_default = 0x7f0800a0;
	    public static final int collection_icon 	= 0x7f0800a2;
	    public static final int collection_selecct_icon = 0x7f0800a3;
	    public static final int common_dialog_left_btn_selector = 0x7f0800a6;
	    public static final int correlation_info_boy = 0x7f0800ac;
	    public static final int correlation_info_girl = 0x7f0800ad;
	    public static final int cover_1 			= 0x7f0800ae;
	    public static final int cover_2 			= 0x7f0800af;
	    public static final int cover_3 			= 0x7f0800b0;
	    public static final int dialog_agreement_icon_default 	= 0x7f0800bf;
	    public static final int dialog_agreement_icon_pre 		= 0x7f0800c0;
	    public static final int dialog_agreement_icon_white_default = 0x7f0800c1;
	    public static final int dialog_agreement_icon_white_pre = 0x7f0800c2;
	    public static final int dialog_button_n = 0x7f0800c8;
	    public static final int dialog_button_s = 0x7f0800cc;
	    public static final int dialog_wish_guide_bg2 = 0x7f0800d2;
	    public static final int dialog_wish_guide_bg3 = 0x7f0800d3;
	    public static final int dialog_wish_guide_btn_bg2 = 0x7f0800d5;
	    public static final int dot 				= 0x7f0800de;
	    public static final int download_image_bg_0 = 0x7f0800e0;
	    public static final int dredge_vip_light 	= 0x7f0800e1;
	    public static final int dynamic_banner_btn_bg = 0x7f0800e4;
	    public static final int dynamic_banner_close_icon = 0x7f0800e5;
	    public static final int dynamic_banner_topic_icon = 0x7f0800e6;
	    public static final int dynamic_comment_icon = 0x7f0800e8;
	    public static final int dynamic_item_voice_3 = 0x7f0800eb;
	    public static final int dynamic_msg_audio_icon = 0x7f0800ec;
	    /**
	     * The entry indices follow name order, not the number in the suffix. "_10" sorts before
	     * "_7" as a string, so _10 is 0x7f0800f1 and _7 is 0x7f0800f8. The same rule puts "_five"
	     * through "_two" after "_9".
	     */
	    public static final int dynamic_praise_foc_icon = 0x7f0800f0;
	    public static final int dynamic_praise_foc_icon_10 = 0x7f0800f1;
	    public static final int dynamic_praise_foc_icon_11 = 0x7f0800f2;
	    public static final int dynamic_praise_foc_icon_12 = 0x7f0800f3;
	    public static final int dynamic_praise_foc_icon_13 = 0x7f0800f4;
	    public static final int dynamic_praise_foc_icon_14 = 0x7f0800f5;
	    public static final int dynamic_praise_foc_icon_15 = 0x7f0800f6;
	    public static final int dynamic_praise_foc_icon_16 = 0x7f0800f7;
	    public static final int dynamic_praise_foc_icon_7 = 0x7f0800f8;
	    public static final int dynamic_praise_foc_icon_8 = 0x7f0800f9;
	    public static final int dynamic_praise_foc_icon_9 = 0x7f0800fa;
	    public static final int dynamic_praise_foc_icon_five = 0x7f0800fb;
	    public static final int dynamic_praise_foc_icon_four = 0x7f0800fc;
	    public static final int dynamic_praise_foc_icon_one = 0x7f0800fd;
	    public static final int dynamic_praise_foc_icon_six = 0x7f0800fe;
	    public static final int dynamic_praise_foc_icon_three = 0x7f0800ff;
	    public static final int dynamic_praise_foc_icon_two = 0x7f080100;
	    public static final int dynamic_tag_bg_1_shape = 0x7f080101;
	    public static final int dynamic_tag_bg_2_shape = 0x7f080102;
	    public static final int dynamic_tag_bg_3_shape = 0x7f080103;
	    public static final int dynamic_tag_bg_4_shape = 0x7f080104;
	    public static final int example_gril_photo_one = 0x7f080109;
	    public static final int example_gril_photo_three = 0x7f08010a;
	    public static final int example_gril_photo_two = 0x7f08010b;
	    public static final int expression_elephant_selector = 0x7f08010e;
	    public static final int expression_emoji_selector = 0x7f080111;
	    public static final int float_dark 			= 0x7f080120;
	    public static final int float_dark_left 	= 0x7f080121;
	    public static final int float_dark_right 	= 0x7f080122;
	    public static final int float_light 		= 0x7f080123;
	    public static final int g_buy_vip_icon 		= 0x7f080125;
	    public static final int girl_fireworks_blue_diamonds = 0x7f08012b;
	    public static final int girl_fireworks_blue_heart = 0x7f08012c;
	    public static final int girl_fireworks_pink_diamonds = 0x7f08012d;
	    public static final int girl_fireworks_pink_heart = 0x7f08012e;
	    public static final int girl_fireworks_yellow_diamonds = 0x7f08012f;
	    public static final int girl_fireworks_yellow_heart = 0x7f080130;
	    public static final int goddess_default 	= 0x7f080135;
	    public static final int goddess_video_button_pink_shape = 0x7f080136;
	    public static final int grade_ico_focus 	= 0x7f08013b;
	    public static final int grid_button_n = 0x7f08013e;
	    public static final int grid_button_s = 0x7f08013f;
	    public static final int group_chat_main_info_voice_three = 0x7f080143;
	    public static final int head_menu_icon_message = 0x7f080152;
	    public static final int head_menu_icon_notification = 0x7f080153;
	    public static final int head_menu_icon_visitor = 0x7f080155;
	    public static final int headcheck 			= 0x7f080159;
	    public static final int hi_icon =0x7f08015d;
	    public static final int hobby_title_bg 		= 0x7f08015e;
		public static final int ic_launcher 		= 0x7f08015f;
		public static final int ic_notify_icon 		= 0x7f080160;
		public static final int identity_auth_icon 	= 0x7f08016d;
	    public static final int image_prview_del_img_bg = 0x7f080174;
	    public static final int image_prview_set_img_bg = 0x7f080175;
	    /**
	     * This entry sits out of place among the names starting with "i". Its index 0x2aa falls
	     * between new_version_shape (0x2a9) and newthing_icon (0x2ab) in the static block.
	     * Position in this file has no effect on the value.
	     */
	    public static final int news 				= 0x7f0802aa;

	    // The remaining ids of this class are declared together with the rest of its members.
	    static {
		    // Values in this block are assigned when the class is initialised, not at compile
		    // time. Readers get them only after initialisation has run, and these are not
		    // compile-time constants that get inlined into callers.
		    indicator_tab_bg 	= 0x7f080178;
		    indicator_tab_bg_press = 0x7f080179;
		    intercept_step_p_1 	= 0x7f08017d;
		    intercept_step_p_2 	= 0x7f08017e;
		    invitation_badge_four = 0x7f080185;
		    invitation_badge_four_big = 0x7f080186;
		    invitation_badge_three = 0x7f08018a;
		    invitation_badge_three_big = 0x7f08018b;
		    invitation_badge_three_small = 0x7f08018c;
		    invitation_badge_two_small = 0x7f08018f;
		    invitation_level_four = 0x7f080192;
		    invitation_level_three = 0x7f080194;
		    invitation_upload_voice_play_pause = 0x7f0801a9;
		    invitation_upload_voice_play_selector = 0x7f0801ab;
		    invitation_upload_voice_top_two_bg = 0x7f0801ae;
		    invitation_upload_voice_transcribe_selector = 0x7f0801b1;
		    item_qa_view 		= 0x7f0801b5;
		    life_title_bg 		= 0x7f0801bf;
		    like_left_read 		= 0x7f0801f6;
		    like_left_unread 	= 0x7f0801f7;
		    list_item_user_btn_bg_default 		= 0x7f0801fb;
		    list_item_user_btn_bg_press 		= 0x7f0801fc;
		    loading_user_icon_default 			= 0x7f080205;
		    loading_user_icon_transcript_default = 0x7f080206;
		    login_action_area_login_btn_bg_selector = 0x7f080209;
		    login_success_super_menu_icon 		= 0x7f080211;
		    love_title_bg 		= 0x7f080214;
		    man_user_icon_default 				= 0x7f08021c;
		    man_user_round_icon_default 		= 0x7f08021d;
		    man_user_square_icon_default 		= 0x7f08021e;
		    map_address_bg 		= 0x7f08021f;
		    map_nodata_bg 		= 0x7f080222;
		    matching_qa_selected = 0x7f080226;
		    medal_icons_doubi 	= 0x7f080227;
		    medal_icons_doubi_hui = 0x7f080228;
		    medal_icons_mail_hui = 0x7f080229;
		    medal_icons_mail_member = 0x7f08022a;
		    medal_icons_star 	= 0x7f08022b;
		    medal_icons_star_01 = 0x7f08022c;
		    medal_icons_star_02 = 0x7f08022d;
		    medal_icons_star_03 = 0x7f08022e;
		    medal_icons_star_04 = 0x7f08022f;
		    medal_icons_star_05 = 0x7f080230;
		    medal_icons_star_hui = 0x7f080231;
		    medal_icons_vip 	= 0x7f080232;
		    medal_icons_vip_hui = 0x7f080233;
		    member_head_def 	= 0x7f080237;
		    member_more_black 	= 0x7f080238;
		    member_space_right_btn = 0x7f08023a;
		    message_chat_list_item_receive_bg = 0x7f080247;
		    message_chat_list_item_receive_bg_default = 0x7f080248;
		    message_chat_list_item_receive_bg_wish = 0x7f080249;
		    message_chat_list_item_send_bg_default = 0x7f08024c;
		    message_chat_list_item_send_bg_wish = 0x7f08024d;
		    message_chat_send_vip_icon = 0x7f08024e;
		    message_chat_time_bg = 0x7f08024f;
		    message_content_warning_icon = 0x7f080252;
		    message_item_no_head_lock = 0x7f080256;
		    message_play_right_voice_anim_list 	= 0x7f080258;
		    message_play_voice_anim_list 		= 0x7f080259;
		    message_text_lock 	= 0x7f08025b;
		    message_voice_lock 	= 0x7f08025d;
		    // The five frames take consecutive indices 0x25e to 0x262. That holds only while no
		    // other drawable name sorts between "microphone_0" and "microphone_4".
		    microphone_0 		= 0x7f08025e;
		    microphone_1 		= 0x7f08025f;
		    microphone_2 		= 0x7f080260;
		    microphone_3 		= 0x7f080261;
		    microphone_4 		= 0x7f080262;
		    more_img_icon 		= 0x7f080263;
		    msg_box_contact_label = 0x7f080264;
		    msg_box_no_img_label = 0x7f080265;
		    msg_box_recommd_label = 0x7f080266;
		    msg_heart 			= 0x7f080268;
		    msg_icon_one 		= 0x7f080271;
		    msg_icon_three 		= 0x7f080272;
		    msg_icon_two 		= 0x7f080273;
		    msg_online 			= 0x7f080274;
		    msgbox_admin_msg_icon = 0x7f080276;
		    msgbox_around_icon 	= 0x7f080277;
		    msgbox_collection_icon = 0x7f080278;
		    msgbox_newthing_icon = 0x7f080279;
		    msgbox_read_msg_icon = 0x7f08027b;
		    msgbox_sayhello_icon = 0x7f08027c;
		    msgbox_sms_icon 	= 0x7f08027d;
		    msgbox_visitor_me_icon = 0x7f08027e;
		    my_photo_album_add 	= 0x7f080282;
		    my_space_title_default_bg 			= 0x7f080288;
		    my_space_title_white_bg 			= 0x7f080289;
		    my_tweet_bg 		= 0x7f08028a;
		    my_tweet_delete_icon = 0x7f08028b;
		    nearby_new_msg_right_bg = 0x7f080297;
		    new_btn_back 		= 0x7f08029b;
		    new_thing_official_topic_bg = 0x7f0802a1;
		    new_tweet_cha_icon 	= 0x7f0802a3;
		    new_tweet_hobby_icon = 0x7f0802a4;
		    new_tweet_icon 		= 0x7f0802a5;
		    new_tweet_life_icon = 0x7f0802a6;
		    new_tweet_love_icon = 0x7f0802a7;
		    new_tweet_worth_icon = 0x7f0802a8;
		    new_version_shape 	= 0x7f0802a9;
		    newthing_icon 		= 0x7f0802ab;
		    pen_icon 			= 0x7f0802db;
		    perfect_msg_empty_icon = 0x7f0802dc;
		    personage_photo_list_select = 0x7f0802de;
		    personage_space_nothing_photo_bg = 0x7f0802e3;
		    personage_space_photo_bg = 0x7f0802e4;
		    personality_info_icon = 0x7f0802ed;
		    phone_auth_layout 	= 0x7f0802f0;
		    picture_default 	= 0x7f0802fb;
		    play_audio_icon_selector = 0x7f080302;
		    play_voice_gray_bg 	= 0x7f080304;
		    post_letter_already_like = 0x7f080308;
		    praise_date_list_bg = 0x7f08030c;
		    praise_peach_sum 	= 0x7f08030d;
		    praise_peach_sum_bg = 0x7f08030e;
		    praise_submit_select = 0x7f080313;
		    qa_characteristics_pre = 0x7f080323;
		    qa_dialog_button_bg_select 			= 0x7f080326;
		    qa_dir_icon 		= 0x7f080327;
		    qa_hobby_pre 		= 0x7f080328;
		    qa_item_buttom_nor 	= 0x7f080329;
		    qa_item_creten_nor 	= 0x7f08032a;
		    qa_item_creten_pre_shape = 0x7f08032b;
		    qa_item_up_nor 		= 0x7f08032c;
		    qa_life_pre 		= 0x7f08032d;
		    qa_love_pre 		= 0x7f08032e;
		    qa_not_answer 		= 0x7f08032f;
		    qa_question_no_head = 0x7f080330;
		    qa_question_no_head_lock = 0x7f080331;
		    qa_select_q_nor_shape = 0x7f080332;
		    qa_select_q_pre_shape = 0x7f080333;
		    qa_worth_pre 		= 0x7f080334;
		    radio_button_checked_bg = 0x7f08033f;
		    real_name_ico 		= 0x7f080348;
		    real_name_ico_hui 	= 0x7f080349;
		    receive_voice_icon_3 = 0x7f08034c;
		    recommend_guidance_one_bg = 0x7f080350;
		    recommend_icon 		= 0x7f080353;
		    recommend_match_level_1 = 0x7f080354;
		    recommend_match_level_2 = 0x7f080355;
		    recommend_match_level_3 = 0x7f080356;
		    recommend_new_icon 	= 0x7f080357;
		    recommend_sayhello_complelted = 0x7f080358;
		    recommend_sayhello_default = 0x7f080359;
		    recommend_task_icon = 0x7f08035a;
		    red_packet_close_text_selector = 0x7f08036a;
		    red_packet_money_one_anim_list = 0x7f08036f;
		    rednquestion_q2_item_bg_shape = 0x7f080379;
		    rednquestion_q2_item_foc_bg_shape = 0x7f08037a;
		    reg_success_super_menu_icon = 0x7f080389;
		    regist_btn_age_picker_down_focus = 0x7f080393;
		    regist_btn_age_picker_up = 0x7f080395;
		    release_wish_item_closed = 0x7f08039b;
		    release_wish_item_expand = 0x7f08039c;
		    reprot_reason_default_bg_selector = 0x7f0803a1;
		    reprot_reason_focuse_bg_selector = 0x7f0803a2;
		    right_back 			= 0x7f0803a4;
		    right_close_btn 	= 0x7f0803a7;
		    say_hello_completed_icon = 0x7f0803b3;
		    say_hello_completed_icon_nor = 0x7f0803b4;
		    say_hello_icon_gray = 0x7f0803b5;
		    say_hi_normal 		= 0x7f0803bb;
		    say_hi_unclick 		= 0x7f0803bc;
		    search_btn_bg 		= 0x7f0803be;
		    search_view_certen 	= 0x7f0803c1;
		    search_yuan_fen_seek_frame_bg = 0x7f0803c3;
		    search_yuan_fen_seek_new_message = 0x7f0803c4;
		    sector_view_bg 		= 0x7f0803c5;
		    select_intent_icon_four_nor = 0x7f0803c7;
		    select_intent_icon_four_pre = 0x7f0803c8;
		    select_intent_icon_one_nor = 0x7f0803c9;
		    select_intent_icon_one_pre = 0x7f0803ca;
		    select_intent_icon_three_nor = 0x7f0803cb;
		    select_intent_icon_three_pre = 0x7f0803cc;
		    select_intent_icon_two_nor = 0x7f0803cd;
		    select_intent_icon_two_pre = 0x7f0803ce;
		    selfdom_qa_dialog_quiz = 0x7f0803d2;
		    send_btn_enabled 	= 0x7f0803d4;
		    send_btn_selector 	= 0x7f0803d6;
		    send_voice_icon_3 	= 0x7f0803da;
		    senduseranswer_bg 	= 0x7f0803db;
		    set_icons_04_ 		= 0x7f0803dc;
		    set_icons_10_ 		= 0x7f0803dd;
		    setting_issue_check = 0x7f0803df;
		    setting_reply_audio_icon_selector = 0x7f0803e5;
		    share_friends_icon_selector = 0x7f0803ec;
		    share_weixin_icon_selector = 0x7f0803ef;
		    ship 				= 0x7f0803f0;
		    ship_false 			= 0x7f0803f1;
		    sign_in_image_selector 	= 0x7f0803f9;
		    sign_in_video_selector 	= 0x7f0803fd;
		    sign_in_voice_selector  = 0x7f080400;
		    sixin_hi = 0x7f080401;
			skee_camera_turn_reverse_anim = 0x7f080405;
			skip_bg = 0x7f08040a;
			slide_guide = 0x7f08040b;
			smiley_popupwindow_bg = 0x7f08040c;
			sms_buy_close = 0x7f08040e;
			sms_buy_icon = 0x7f08040f;
			sms_buy_open = 0x7f080410;
			soft_icon_bg_selector = 0x7f080412;
			sp_ddo_btn_normal_bg = 0x7f080416;
			sp_ddo_btn_press_bg = 0x7f080417;
			space_center_album_bg = 0x7f08041a;
			space_center_condition_bg = 0x7f08041b;
			space_center_help_bg = 0x7f08041d;
			space_center_integrity_level_bg = 0x7f08041e;
			space_center_look_me_bg = 0x7f080421;
			space_center_love_insurance_bg = 0x7f080422;
			space_center_luck_bg = 0x7f080423;
			space_center_my_info_bg = 0x7f080425;
			space_center_notification_bg = 0x7f080426;
			space_center_online_service_bg = 0x7f080427;
			space_center_setting_bg = 0x7f080428;
			space_center_vip_bg = 0x7f08042a;
			space_center_voice_bg = 0x7f08042b;
			space_girl_head = 0x7f08042c;
			space_man_head = 0x7f08042e;
			space_stern_welfare_bg = 0x7f080434;
			// Gaps such as 0x445 after 0x434 are indices of drawables not listed in this class.
			// They do not mean these values are wrong.
			star_01 = 0x7f080445;
			star_02 = 0x7f080446;
			stop_audio_icon_selector = 0x7f080451;
			summon_woman_user_round_icon_default = 0x7f080452;
			// The twenty photos run from 0x455 to 0x468, which is 0x455 + 19. The two-digit suffix
			// keeps string order and numeric order the same, so _01 + k - 1 gives _k for k from 1
			// to 20.
			summon_yuan_fen_photo_01 = 0x7f080455;
			summon_yuan_fen_photo_02 = 0x7f080456;
			summon_yuan_fen_photo_03 = 0x7f080457;
			summon_yuan_fen_photo_04 = 0x7f080458;
			summon_yuan_fen_photo_05 = 0x7f080459;
			summon_yuan_fen_photo_06 = 0x7f08045a;
			summon_yuan_fen_photo_07 = 0x7f08045b;
			summon_yuan_fen_photo_08 = 0x7f08045c;
			summon_yuan_fen_photo_09 = 0x7f08045d;
			summon_yuan_fen_photo_10 = 0x7f08045e;
			summon_yuan_fen_photo_11 = 0x7f08045f;
			summon_yuan_fen_photo_12 = 0x7f080460;
			summon_yuan_fen_photo_13 = 0x7f080461;
			summon_yuan_fen_photo_14 = 0x7f080462;
			summon_yuan_fen_photo_15 = 0x7f080463;
			summon_yuan_fen_photo_16 = 0x7f080464;
			summon_yuan_fen_photo_17 = 0x7f080465;
			summon_yuan_fen_photo_18 = 0x7f080466;
			summon_yuan_fen_photo_19 = 0x7f080467;
			summon_yuan_fen_photo_20 = 0x7f080468;
			super_recommend_result_icon = 0x7f08046b;
			super_say_hello_result_icon = 0x7f08046e;
			switchbg_blue_shape = 0x7f080474;
			switchbg_dot_shape = 0x7f080475;
			switchbg_gray_shape = 0x7f080476;
			// tab_1 to tab_6 are contiguous at 0x477 to 0x47c. Single-digit suffixes sort in
			// numeric order, which would stop being true at tab_10.
			tab_1_selector = 0x7f080477;
			tab_2_selector = 0x7f080478;
			tab_3_selector = 0x7f080479;
			tab_4_selector = 0x7f08047a;
			tab_5_selector = 0x7f08047b;
			tab_6_selector = 0x7f08047c;
			tab_icon_1_default = 0x7f08047e;
			tab_msg_num_bg = 0x7f08048d;
			tab_msg_num_big_bg = 0x7f08048e;
			timeyl_photograph_bg = 0x7f0804a6;
			transcribevoice_pause = 0x7f0804af;
			transcribevoice_pause_big = 0x7f0804b0;
			transcribevoice_play = 0x7f0804b1;
			transcribevoice_play_big = 0x7f0804b2;
			transcribevoice_voice = 0x7f0804b3;
			tribe_indicator = 0x7f0804b5;
			tweet_detele = 0x7f0804ba;
			upload_photo_layout = 0x7f0804c3;
			user_fresh_comment_n = 0x7f0804e5;
			user_fresh_comment_s = 0x7f0804e6;
			user_fresh_praise_n = 0x7f0804e7;
			user_fresh_praise_s = 0x7f0804e8;
			user_icon_default = 0x7f0804e9;
			uvv_player_player_btn = 0x7f0804f1;
			uvv_player_scale_btn = 0x7f0804f2;
			uvv_star_zoom_in = 0x7f0804f6;
			uvv_stop_btn = 0x7f0804f7;
			vip_valid_time_bg = 0x7f080504;
			vist_my_space_bg = 0x7f080506;
			voice_bg_selector = 0x7f080507;
			voice_button_selecter = 0x7f08050b;
			welcome_bg = 0x7f080515;
			welcome_loading_anim_list = 0x7f080522;
			woman_user_icon_default = 0x7f08052e;
			woman_user_round_icon_default = 0x7f08052f;
			woman_user_square_icon_default = 0x7f080530;
			worth_title_bg = 0x7f080531;
			yf_new_ui_image_def_bg = 0x7f08053a;
			yf_new_ui_image_default = 0x7f08053b;
			yf_say_hello_focused_icon = 0x7f08053c;
			yf_say_hello_icon = 0x7f08053d;
	    }
	}
}
