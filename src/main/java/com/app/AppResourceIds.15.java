package com.app;

/**
 *
 * 应用程序资源ID
 *
 */
public final class AppResourceIds {
	/**
	 * Each field holds an int identifier for one drawable. The names run in alphabetical order and
	 * the assigned values rise by one per entry, so each value's place in the sequence follows
	 * from the entry's position.
	 */
	public static final class Drawable2 {
		/**
		 * Fields with an initializer like this one are compile-time constants, so javac copies the
		 * number into every class that reads it. Changing a value only reaches callers that are
		 * recompiled as well.
		 */
		public static final int redpacket_white_bg = 2131231619;
		public static final int refresh_tips_img = 2131231620;
		public static final int reg_age_line = 2131231621;
		public static final int reg_female_indicator_def = 2131231622;
		public static final int reg_female_indicator_foc = 2131231623;
		public static final int reg_female_indicator_selector = 2131231624;
		/**
		 * A field declared without an initializer is a blank final, not a compile-time constant.
		 * Readers fetch it at run time and cannot use it as a switch case label. Java requires it
		 * to be assigned exactly once during class initialization.
		 */
		public static final int reg_success_super_menu_icon;
		public static final int reg_upload_img_bg_shape = 2131231626;
		public static final int regist_age_et_icon_focus = 2131231627;
		public static final int regist_age_picker_bg = 2131231628;
		public static final int regist_age_picker_btn_ok_bg_selector = 2131231629;
		public static final int regist_age_picker_btn_ok_default = 2131231630;
		public static final int regist_age_picker_btn_ok_default_top = 2131231631;
		public static final int regist_age_picker_btn_ok_focus = 2131231632;
		public static final int regist_age_picker_selector_title_line = 2131231633;
		public static final int regist_btn_age_picker_down_default = 2131231634;
		/**
		 * The neighbours hold 2131231634 and 2131231636, so this entry sits at the slot between
		 * them in the ascending sequence.
		 */
		public static final int regist_btn_age_picker_down_focus;
		public static final int regist_btn_age_picker_down_selector = 2131231636;
		public static final int regist_btn_age_picker_up;
		public static final int regist_btn_age_picker_up_default = 2131231638;
		public static final int regist_btn_age_picker_up_focus = 2131231639;
		public static final int regist_btn_age_picker_up_selector = 2131231640;
		public static final int register_qa_guide_btn_bg = 2131231641;
		public static final int register_qa_guide_icon = 2131231642;
		/**
		 * This entry and the next fill the two slots between 2131231642 and 2131231645.
		 */
		public static final int release_wish_item_closed;
		public static final int release_wish_item_expand;
		public static final int reply_selector = 2131231645;
		public static final int reply_selector_dynamic = 2131231646;
		public static final int reply_tv_bg = 2131231647;
		public static final int reprot_edittext_bg_shape = 2131231648;
		public static final int reprot_reason_default_bg_selector;
		public static final int reprot_reason_focuse_bg_selector;
		public static final int reson_arrow = 2131231651;
		public static final int right_back;
		public static final int right_btn_back = 2131231653;
		public static final int right_btn_back_fs = 2131231654;
		public static final int right_close_btn;
		public static final int right_laouy_bg = 2131231656;
		public static final int right_love_bg_default = 2131231657;
		public static final int right_love_bg_press = 2131231658;
		public static final int right_member_info = 2131231659;
		public static final int right_nor = 2131231660;
		public static final int robot_1 = 2131231661;
		public static final int robot_2 = 2131231662;
		public static final int robot_dialog_bg = 2131231663;
		public static final int say_hello_card_bg = 2131231664;
		public static final int say_hello_card_leaf = 2131231665;
		public static final int say_hello_compile_photo = 2131231666;
		public static final int say_hello_completed_icon;
		public static final int say_hello_completed_icon_nor;
		public static final int say_hello_icon_gray;
		public static final int say_hello_left = 2131231670;
		public static final int say_hello_left_bt = 2131231671;
		public static final int say_hello_photo_bg_shape = 2131231672;
		public static final int say_hello_right = 2131231673;
		public static final int say_hello_right_bt = 2131231674;
		public static final int say_hi_normal;
		public static final int say_hi_unclick;
		public static final int search_advert_dialog_icon = 2131231677;
		public static final int search_btn_bg;
		public static final int search_icon = 2131231679;
		public static final int search_view_buttom = 2131231680;
		public static final int search_view_certen;
		public static final int search_view_top = 2131231682;
		public static final int search_yuan_fen_seek_frame_bg;
		public static final int search_yuan_fen_seek_new_message;
		public static final int sector_view_bg;
		public static final int select_img_dir = 2131231686;
		/**
		 * These eight blank entries occupy the slots from 2131231687 through 2131231694, between
		 * select_img_dir and selfdom_qa_dialog_bg.
		 */
		public static final int select_intent_icon_four_nor;
		public static final int select_intent_icon_four_pre;
		public static final int select_intent_icon_one_nor;
		public static final int select_intent_icon_one_pre;
		public static final int select_intent_icon_three_nor;
		public static final int select_intent_icon_three_pre;
		public static final int select_intent_icon_two_nor;
		public static final int select_intent_icon_two_pre;
		public static final int selfdom_qa_dialog_bg = 2131231695;
		public static final int selfdom_qa_dialog_close = 2131231696;
		public static final int selfdom_qa_dialog_photo_bg = 2131231697;
		public static final int selfdom_qa_dialog_quiz;
		public static final int send_btn_default = 2131231699;
		public static final int send_btn_enabled;
		public static final int send_btn_press = 2131231701;
		public static final int send_btn_selector;
		public static final int send_failed = 2131231703;
		public static final int send_voice_icon_1 = 2131231704;
		public static final int send_voice_icon_2 = 2131231705;
		public static final int send_voice_icon_3;
		public static final int senduseranswer_bg;
		public static final int set_icons_04_;
		public static final int set_icons_10_;
		public static final int setting_checkbox_selector = 2131231710;
		public static final int setting_issue_check;
		public static final int setting_issue_close_bg = 2131231712;
		public static final int setting_issue_text_selector = 2131231713;
		public static final int setting_modify_passwd_bg = 2131231714;
		public static final int setting_reply_audio_icon_click = 2131231715;
		public static final int setting_reply_audio_icon_nomal = 2131231716;
		public static final int setting_reply_audio_icon_selector;
		public static final int shape_delete_notification_bg = 2131231718;
		public static final int shape_mytag_circle = 2131231719;
		public static final int shape_mytag_other = 2131231720;
		public static final int shape_round_bg = 2131231721;
		public static final int share_friends_icon_default = 2131231722;
		public static final int share_friends_icon_press = 2131231723;
		public static final int share_friends_icon_selector;
		public static final int share_weixin_icon_default = 2131231725;
		public static final int share_weixin_icon_press = 2131231726;
		public static final int share_weixin_icon_selector;
		/**
		 * The ship pair sits between 2131231726 and 2131231730, so it accounts for 2131231727 to
		 * 2131231729 together with the selector just above.
		 */
		public static final int ship;
		public static final int ship_false;
		public static final int show_advert_def_bg = 2131231730;
		public static final int show_advert_foc_bg = 2131231731;
		public static final int show_password_icon = 2131231732;
		public static final int sign_in_dialog_shape = 2131231733;
		public static final int sign_in_icon_one_selector = 2131231734;
		public static final int sign_in_image_default = 2131231735;
		public static final int sign_in_image_press = 2131231736;
		public static final int sign_in_image_selector;
		public static final int sign_in_succeedd_image_bg = 2131231738;
		public static final int sign_in_video_default = 2131231739;
		public static final int sign_in_video_press = 2131231740;
		public static final int sign_in_video_selector;
		public static final int sign_in_voice_default = 2131231742;
		public static final int sign_in_voice_press = 2131231743;
		public static final int sign_in_voice_selector;
		public static final int sixin_hi;
		public static final int skee_camera_turn_five = 2131231746;
		public static final int skee_camera_turn_four = 2131231747;
		public static final int skee_camera_turn_one = 2131231748;
		public static final int skee_camera_turn_reverse_anim;
		public static final int skee_camera_turn_seven = 2131231750;
		public static final int skee_camera_turn_six = 2131231751;
		public static final int skee_camera_turn_three = 2131231752;
		public static final int skee_camera_turn_two = 2131231753;
		public static final int skip_bg;
		public static final int slide_guide;
		public static final int smiley_popupwindow_bg;
		public static final int sms_balance_btn_close_icon = 2131231757;
		public static final int sms_buy_close;
		public static final int sms_buy_icon;
		public static final int sms_buy_open;
		public static final int sms_dialog_icon = 2131231761;
		public static final int soft_icon_bg_selector;
		public static final int soft_icon_default = 2131231763;
		public static final int soft_icon_press = 2131231764;
		public static final int sp_ddo_bg = 2131231765;
		public static final int sp_ddo_btn_normal_bg;
		public static final int sp_ddo_btn_press_bg;
		public static final int sp_member_center_migu_ico = 2131231768;
		public static final int sp_text_migu_bg = 2131231769;
		public static final int space_center_album_bg;
		public static final int space_center_condition_bg;
		public static final int space_center_dynamic_bg = 2131231772;
		public static final int space_center_help_bg;
		public static final int space_center_integrity_level_bg;
		public static final int space_center_item_selector = 2131231775;
		public static final int space_center_look_book_bg = 2131231776;
		public static final int space_center_look_me_bg;
		public static final int space_center_love_insurance_bg;
		public static final int space_center_luck_bg;
		public static final int space_center_music_bg = 2131231780;
		public static final int space_center_my_info_bg;
		public static final int space_center_notification_bg;
		public static final int space_center_online_service_bg;
		public static final int space_center_setting_bg;
		public static final int space_center_sign_in_bg = 2131231785;
		public static final int space_center_vip_bg;
		public static final int space_center_voice_bg;
		public static final int space_girl_head;
		public static final int space_like = 2131231789;
		public static final int space_man_head;
		public static final int space_post_letter = 2131231791;
		public static final int space_round_1 = 2131231792;
		public static final int space_round_2 = 2131231793;
		public static final int space_round_3 = 2131231794;
		public static final int space_round_bg = 2131231795;
		public static final int space_stern_welfare_bg;
		public static final int space_zan_nor = 2131231797;
		public static final int speed_banner_close = 2131231798;
		public static final int speed_count_1 = 2131231799;
		public static final int speed_count_2 = 2131231800;
		/**
		 * In alphabetical order "speed_count_28" comes before "speed_count_4", so the numeric
		 * suffix does not match the order of the values.
		 */
		public static final int speed_count_28 = 2131231801;
		public static final int speed_count_29 = 2131231802;
		public static final int speed_count_31 = 2131231803;
		public static final int speed_count_4 = 2131231804;
		public static final int speed_count_5 = 2131231805;
		public static final int speed_count_7 = 2131231806;
		public static final int speed_five = 2131231807;
		public static final int speed_four = 2131231808;
		public static final int speed_icon = 2131231809;
		public static final int speed_icon_bg = 2131231810;
		public static final int speed_item_head_bg = 2131231811;
		public static final int speed_one = 2131231812;
		public static final int star_01;
		public static final int star_02;
		public static final int stars_1 = 2131231815;
		/**
		 * "stars_11" to "stars_13" sort ahead of "stars_3" in the same way, so the values follow
		 * string order rather than the number in the name.
		 */
		public static final int stars_11 = 2131231816;
		public static final int stars_12 = 2131231817;
		public static final int stars_13 = 2131231818;
		public static final int stars_3 = 2131231819;
		public static final int stars_4 = 2131231820;
		public static final int stars_7 = 2131231821;
		public static final int stars_9 = 2131231822;
		public static final int stop_audio_icon_click_default = 2131231823;
		public static final int stop_audio_icon_click_focus = 2131231824;
		public static final int stop_audio_icon_selector;
		public static final int summon_woman_user_round_icon_default;
		public static final int summon_yuan_fen_dialog_close = 2131231827;
		public static final int summon_yuan_fen_number_bg = 2131231828;
		/**
		 * The twenty photo entries run from 2131231829 through 2131231848. Keeping their names
		 * zero-padded to two digits keeps alphabetical order equal to numeric order.
		 */
		public static final int summon_yuan_fen_photo_01;
		public static final int summon_yuan_fen_photo_02;
		public static final int summon_yuan_fen_photo_03;
		public static final int summon_yuan_fen_photo_04;
		public static final int summon_yuan_fen_photo_05;
		public static final int summon_yuan_fen_photo_06;
		public static final int summon_yuan_fen_photo_07;
		public static final int summon_yuan_fen_photo_08;
		public static final int summon_yuan_fen_photo_09;
		public static final int summon_yuan_fen_photo_10;
		public static final int summon_yuan_fen_photo_11;
		public static final int summon_yuan_fen_photo_12;
		public static final int summon_yuan_fen_photo_13;
		public static final int summon_yuan_fen_photo_14;
		public static final int summon_yuan_fen_photo_15;
		public static final int summon_yuan_fen_photo_16;
		public static final int summon_yuan_fen_photo_17;
		public static final int summon_yuan_fen_photo_18;
		public static final int summon_yuan_fen_photo_19;
		public static final int summon_yuan_fen_photo_20;
		public static final int super_menu_img_bg_shape = 2131231849;
		public static final int super_recommend_result_bg_shape = 2131231850;
		public static final int super_recommend_result_icon;
		public static final int super_recommend_result_line = 2131231852;
		public static final int super_say_hello_dialog_bg = 2131231853;
		public static final int super_say_hello_result_icon;
		public static final int super_sayhello_btn_close_selector = 2131231855;
		public static final int super_sayhello_dialog_bottom_bg_shape = 2131231856;
		public static final int super_task = 2131231857;
		public static final int swipeflin_a_dislike = 2131231858;
		public static final int swipeflin_a_like = 2131231859;
		public static final int switchbg_blue_shape;
		public static final int switchbg_dot_shape;
		public static final int switchbg_gray_shape;
		/**
		 * The six tab selectors fill 2131231863 through 2131231868, ending just before tab_bg at
		 * 2131231869.
		 */
		public static final int tab_1_selector;
		public static final int tab_2_selector;
		public static final int tab_3_selector;
		public static final int tab_4_selector;
		public static final int tab_5_selector;
		public static final int tab_6_selector;
		public static final int tab_bg = 2131231869;
		public static final int tab_icon_1_default;
		public static final int tab_icon_1_focused = 2131231871;
		public static final int tab_icon_2_default = 2131231872;
		public static final int tab_icon_2_focused = 2131231873;
		public static final int tab_icon_3_default = 2131231874;
		public static final int tab_icon_3_focused = 2131231875;
		public static final int tab_icon_4_default = 2131231876;
		public static final int tab_icon_4_foucsed = 2131231877;
		public static final int tab_icon_5_default = 2131231878;
		public static final int tab_icon_5_foucsed = 2131231879;
		public static final int tab_icon_6_default = 2131231880;
		public static final int tab_icon_6_foucsed = 2131231881;
		public static final int tab_icon_middle_default = 2131231882;
		public static final int tab_icon_middle_focused = 2131231883;
		public static final int tab_icon_middle_selector = 2131231884;
		public static final int tab_msg_num_bg;
		public static final int tab_msg_num_big_bg;
		public static final int table_cramera = 2131231887;
		public static final int table_cramera_new = 2131231888;
		public static final int table_microphone = 2131231889;
		public static final int table_microphone_new = 2131231890;
		public static final int table_new_thing = 2131231891;
		public static final int table_new_thing_new = 2131231892;
		public static final int table_qa = 2131231893;
		public static final int table_qa_new = 2131231894;
		public static final int take_bg_selector = 2131231895;
		public static final int take_icon_default = 2131231896;
		public static final int take_icon_press = 2131231897;
		public static final int task_intercept_top_bg = 2131231898;
		public static final int text_color_selector = 2131231899;
		public static final int textview_underline_style = 2131231900;
		/**
		 * The next assigned value, 2131231911, jumps by 11 from text underline style's 2131231900.
		 * Values here are not always contiguous, so a neighbour's number cannot be taken as proof
		 * of a field's own value.
		 */
		public static final int timeyl_photograph_bg;
		public static final int timeyl_photograph_round = 2131231911;
		public static final int title_mail_new_msg_icon = 2131231912;
		public static final int title_right_search_bg = 2131231913;
		/**
		 * This entry skips from 2131231913 to 2131231915, leaving one value out of the sequence.
		 */
		public static final int toast_bg = 2131231915;
		public static final int topic_detalis_abar_btn_back = 2131231916;
		public static final int topic_detalis_abar_btn_back_focused = 2131231917;
		public static final int topic_detalis_abar_btn_back_selector = 2131231918;
		/**
		 * The five transcribevoice entries lie between 2131231918 and 2131231924, one slot each.
		 */
		public static final int transcribevoice_pause;
		public static final int transcribevoice_pause_big;
		public static final int transcribevoice_play;
		public static final int transcribevoice_play_big;
		public static final int transcribevoice_voice;
		public static final int tribe_all_icon = 2131231924;
		public static final int tribe_indicator;
		public static final int tribe_indicator_nor = 2131231926;
		public static final int tribe_indicator_sel = 2131231927;
		public static final int tribe_popularity_icon = 2131231928;
		public static final int tribe_recommend_icon = 2131231929;
		public static final int tweet_detele;
		public static final int tweet_goods = 2131231931;
		public static final int tweet_picture_bg = 2131231932;
		public static final int unread_voice_messages_icon = 2131231933;
		public static final int upload_dialog_user_icon_bg = 2131231934;
		public static final int upload_image_default = 2131231935;
		public static final int upload_image_pressed = 2131231936;
		public static final int upload_image_selector = 2131231937;
		public static final int upload_img_add = 2131231938;
		public static final int upload_photo_layout;
		public static final int upload_photo_layout_gary = 2131231940;
		public static final int upload_picture_dialog_btn_down_selector = 2131231941;
		public static final int upload_picture_dialog_btn_up_selector = 2131231942;
		public static final int upload_sound_default = 2131231943;
		public static final int upload_sound_pressed = 2131231944;
		public static final int upload_sound_selector = 2131231945;
		public static final int upload_user_icon_button = 2131231946;
		public static final int upload_user_icon_circle = 2131231947;
		public static final int upload_user_icon_close = 2131231948;
		public static final int upload_user_icon_lable = 2131231949;
		public static final int upload_user_icon_lable_right = 2131231950;
		public static final int upload_user_icon_list_0 = 2131231951;
		public static final int upload_user_icon_list_00 = 2131231952;
		public static final int upload_user_icon_list_1 = 2131231953;
		public static final int upload_user_icon_list_2 = 2131231954;
		public static final int upload_user_icon_list_3 = 2131231955;
		public static final int upload_user_icon_list_4 = 2131231956;
		public static final int upload_user_icon_list_5 = 2131231957;
		public static final int upload_user_icon_list_6 = 2131231958;
		public static final int upload_user_icon_list_7 = 2131231959;
		public static final int upload_user_icon_title1 = 2131231960;
		public static final int upload_user_icon_title2 = 2131231961;
		public static final int upload_user_icon_title3 = 2131231962;
		public static final int upload_user_icon_woman = 2131231963;
		public static final int upload_video_default = 2131231964;
		public static final int upload_video_pressed = 2131231965;
		public static final int upload_video_selector = 2131231966;
		public static final int uploadpicture_dialog_btn_down_default = 2131231967;
		public static final int uploadpicture_dialog_btn_down_icon = 2131231968;
		public static final int uploadpicture_dialog_btn_down_press = 2131231969;
		public static final int uploadpicture_dialog_btn_up_default = 2131231970;
		public static final int uploadpicture_dialog_btn_up_icon = 2131231971;
		public static final int uploadpicture_dialog_btn_up_press = 2131231972;
		/**
		 * These five blank entries lie between 2131231972 and 2131231978.
		 */
		public static final int user_fresh_comment_n;
		public static final int user_fresh_comment_s;
		public static final int user_fresh_praise_n;
		public static final int user_fresh_praise_s;
		public static final int user_icon_default;
		public static final int user_photo_bg_shape = 2131231978;
		public static final int user_wish_dialog_close = 2131231979;
		public static final int userinfo_bottom_bg = 2131231980;
		public static final int uvv_back_btn = 2131231981;
		public static final int uvv_common_ic_loading_icon = 2131231982;
		public static final int uvv_itv_player_play = 2131231983;
		public static final int uvv_on_error = 2131231984;
		public static final int uvv_player_player_btn;
		public static final int uvv_player_scale_btn;
		public static final int uvv_progress_rotate = 2131231987;
		public static final int uvv_seek_dot = 2131231988;
		public static final int uvv_star_play_progress_seek = 2131231989;
		public static final int uvv_star_zoom_in;
		public static final int uvv_stop_btn;
		public static final int verify_code_bg_def = 2131231992;
		public static final int verify_code_bg_enable = 2131231993;
		public static final int verify_code_bg_foc = 2131231994;
		public static final int verify_code_bg_selector = 2131231995;
		public static final int verify_mobile_dialog_icon = 2131231996;
		public static final int video_bg_selector = 2131231997;
		public static final int video_icon_default = 2131231998;
		public static final int video_icon_press = 2131231999;
		public static final int video_style_btn_shape = 2131232000;
		public static final int video_style_dialog_bg = 2131232001;
		public static final int video_style_dialog_close = 2131232002;
		public static final int vip_infinite_praise_icon = 2131232003;
		public static final int vip_valid_time_bg;
		public static final int visitor_me_photo_bg_ = 2131232005;
		public static final int vist_my_space_bg;
		public static final int voice_bg_selector;
		public static final int voice_button_bg_seleter_shape = 2131232008;
		public static final int voice_button_bg_shape = 2131232009;
		public static final int voice_button_record_selecter = 2131232010;
		public static final int voice_button_selecter;
		public static final int voice_default = 2131232012;
		public static final int voice_delete = 2131232013;
		public static final int voice_photo_bg_shape = 2131232014;
		public static final int voice_photo_shape = 2131232015;
		public static final int voice_press = 2131232016;
		public static final int voice_style_dialog_bg = 2131232017;
		public static final int vs = 2131232018;
		public static final int wel_video_guide_btn_selector = 2131232019;
		public static final int wel_video_guide_right_btn_selector = 2131232020;
		public static final int welcome_bg;
		/**
		 * The loading frames also use string order: 1, 10, 11, 12, then 2 to 9. Code that builds a
		 * frame list from these fields must not assume the values run in frame-number order.
		 */
		public static final int welcome_loading_1 = 2131232022;
		public static final int welcome_loading_10 = 2131232023;
		public static final int welcome_loading_11 = 2131232024;
		public static final int welcome_loading_12 = 2131232025;
		public static final int welcome_loading_2 = 2131232026;
		public static final int welcome_loading_3 = 2131232027;
		public static final int welcome_loading_4 = 2131232028;
		public static final int welcome_loading_5 = 2131232029;
		public static final int welcome_loading_6 = 2131232030;
		public static final int welcome_loading_7 = 2131232031;
		public static final int welcome_loading_8 = 2131232032;
		public static final int welcome_loading_9 = 2131232033;
		/**
		 * This entry sits between welcome_loading_9 at 2131232033 and wenjuan_dialog_bg at
		 * 2131232035.
		 */
		public static final int welcome_loading_anim_list;
		public static final int wenjuan_dialog_bg = 2131232035;
		public static final int wenjuan_dialog_close = 2131232036;
		public static final int white_round_5_bg = 2131232037;
		public static final int white_round_5_border_bg = 2131232038;
		public static final int wish_harbour_banner_shape = 2131232039;
		public static final int wish_harbour_bg = 2131232040;
		public static final int wish_harbour_dialog_shape = 2131232041;
		public static final int wish_harbour_yuanfen_banner_shape = 2131232042;
		public static final int wish_mask_dialog_bg1 = 2131232043;
		public static final int wish_mask_dialog_bg2 = 2131232044;
		public static final int wish_msg_icon = 2131232045;
		/**
		 * The four default and title entries fill 2131232046 through 2131232049.
		 */
		public static final int woman_user_icon_default;
		public static final int woman_user_round_icon_default;
		public static final int woman_user_square_icon_default;
		public static final int worth_title_bg;
		public static final int write_bj = 2131232050;
		public static final int write_button_bg_default = 2131232051;
		public static final int write_button_bg_default_notific = 2131232052;
		public static final int write_button_bg_press = 2131232053;
		public static final int write_button_bg_press_notific = 2131232054;
		public static final int yemei_close_default = 2131232055;
		public static final int yemei_close_male_default = 2131232056;
		public static final int yf_item_bg_shape = 2131232057;
		/**
		 * The last four entries follow 2131232057 and close the class. Any field added here keeps
		 * the alphabetical, one-per-entry ordering only if it is placed by name and every later
		 * value is shifted up by one.
		 */
		public static final int yf_new_ui_image_def_bg;
		public static final int yf_new_ui_image_default;
		public static final int yf_say_hello_focused_icon;
		public static final int yf_say_hello_icon;
	}
}
