package com.app;

/**
 * Holds Android resource ids as plain int constants, grouped by resource type in nested classes.
 * Each id follows the packed 0xPPTTEEEE form, with package, type and entry. For example,
 * 2131623947 is 0x7F0E000B: package 0x7F, type 0x0E, entry 0x000B. Only the id is stored here. The
 * text or layout behind it is resolved at runtime through the platform's Resources lookup, and
 * that fails for an id absent from the packaged resource table.
 */
public final class AppResourceIds {

	/**
	 * String ids all share the prefix 0x7F0E, so within this class only the low 16 bits differ
	 * between entries. These fields are assigned in the static block below, not at their
	 * declaration. That makes them not compile-time constants: callers read them at runtime
	 * instead of inlining them, and the fields cannot serve as switch case labels.
	 */
	public static final class StringResourceIds {
		/**
		 * Declared blank and final, so Java requires exactly one assignment in the static
		 * initializer. A second assignment, or none, is a compile error.
		 */
		public static final int add_contacts_intercept_number_text;
		public static final int app_new_name;
		public static final int avoid_interference_all_cancel_dialog_text;
		public static final int avoid_interference_item_1;
		public static final int avoid_interference_item_1_dialog_text;
		public static final int avoid_interference_item_2_dialog_text;
		public static final int avoid_interference_upload_image_no;
		public static final int avoid_interference_upload_image_yes;
		public static final int avoid_interference_verification_dialog_yes;
		public static final int bottom_dialog_title;
		public static final int boy_matching_title_text;
		public static final int center_info_dou_bi_text;
		public static final int circle_number;
		public static final int cirle_detail_num_text_format;
		public static final int custom_call_edit_text_few_2;
		public static final int custom_call_edit_text_not_null;
		public static final int dialog_yy_hint;
		public static final int disturb_QA_content_hint2;
		public static final int disturb_QA_content_hint4;
		public static final int disturb_QA_content_hint5;
		public static final int filter_msg_diff_provinces;
		public static final int filter_msg_no_conform_age;
		public static final int filter_msg_no_head;
		public static final int filter_msg_no_verify_id;
		public static final int filter_msg_sayhi;
		public static final int girl_edit_text_hint;
		public static final int heart_energy_title_text_four;
		public static final int heart_energy_title_text_one;
		public static final int heart_energy_title_text_six;
		public static final int heart_energy_title_text_three;
		public static final int heart_energy_title_text_two;
		public static final int intercept_woman_info_fragment_step1_btn_text;
		public static final int intercept_woman_info_fragment_step1_input_hint;
		public static final int intercept_woman_info_title;
		public static final int invitation_content_text;
		public static final int invitation_questions_four;
		public static final int invitation_questions_one;
		public static final int invitation_questions_self_introduction;
		public static final int invitation_questions_three;
		public static final int invitation_questions_two;
		public static final int invitation_upload_photo_number;
		public static final int invitation_upload_voice_center_text_two;
		public static final int key_blood;
		public static final int key_charm;
		public static final int key_child;
		public static final int key_education;
		public static final int key_height;
		public static final int key_house_state;
		public static final int key_income;
		public static final int key_like_oppisition;
		public static final int key_marriage;
		public static final int key_nick_name;
		public static final int key_other_space_love;
		public static final int key_partent;
		public static final int key_sex;
		public static final int key_weight;
		public static final int key_work;
		public static final int login_retrieve_password_text_1;
		public static final int member_center_crown_text;
		public static final int member_center_grasp_text;
		public static final int member_center_heart_text;
		public static final int member_center_message_text;
		public static final int member_center_overhead_text;
		public static final int member_center_priority_text;
		public static final int member_center_promote_text;
		public static final int message_header_text;
		public static final int my_tweet_title_text;
		public static final int nearby_release_theme_conmment_list_title;
		public static final int net_error_click;
		public static final int official_topic_title;
		public static final int pairing_empty_one_text;
		public static final int pairing_empty_two_text;
		public static final int pairing_title_text;
		public static final int perfection_mystery_award;
		public static final int perfection_mystery_hint_text;
		public static final int personage_space_matching_text;
		public static final int please_write;
		public static final int push_setting_text_1;
		public static final int push_setting_text_2;
		public static final int push_setting_text_3;
		public static final int question_item_text;
		public static final int real_name_identification_hint_1;
		public static final int real_name_identification_hint_2;
		public static final int real_name_identification_title_2;
		public static final int recommend_guidance_dialog_two_text;
		public static final int red_packet_center_card_text;
		public static final int redn_action_bar_title;
		public static final int redn_text_12;
		public static final int redn_text_13;
		public static final int rednquestions_answer_btn_text;
		public static final int rednquestions_q5_answer_select;
		public static final int search_fragment_actionbar_title;
		public static final int search_matcher_name;
		public static final int setting_about;
		public static final int setting_avodi_interference;
		public static final int setting_cancel_qq;
		public static final int setting_check_update;
		public static final int setting_click_cancel;
		public static final int setting_custom_call;
		public static final int setting_grade;
		public static final int setting_help_feedback;
		public static final int setting_identity_auth_phone_free_security;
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

		static {
			// 2131623947 - 0x7F0E0000 (2131623936) = 11, so this is string entry 11.
			add_contacts_intercept_number_text = 2131623947;
			app_new_name = 2131623951;
			avoid_interference_all_cancel_dialog_text = 2131623952;
			avoid_interference_item_1 = 2131623957;
			avoid_interference_item_1_dialog_text = 2131623958;
			avoid_interference_item_2_dialog_text = 2131623960;
			avoid_interference_upload_image_no = 2131623965;
			avoid_interference_upload_image_yes = 2131623966;
			avoid_interference_verification_dialog_yes = 2131623967;
			bottom_dialog_title = 2131623969;
			boy_matching_title_text = 2131623970;
			center_info_dou_bi_text = 2131623971;
			circle_number = 2131623977;
			cirle_detail_num_text_format = 2131623978;
			custom_call_edit_text_few_2 = 2131623981;
			custom_call_edit_text_not_null = 2131623983;
			dialog_yy_hint = 2131623985;
			disturb_QA_content_hint2 = 2131623987;
			disturb_QA_content_hint4 = 2131623988;
			disturb_QA_content_hint5 = 2131623989;
			filter_msg_diff_provinces = 2131623992;
			filter_msg_no_conform_age = 2131623993;
			filter_msg_no_head = 2131623994;
			filter_msg_no_verify_id = 2131623995;
			filter_msg_sayhi = 2131623996;
			// The values here are not consecutive, for example 2131623996 then 2131624000. An id
			// carries no meaning beyond the single entry it names, so code must not compute one id
			// from another by adding offsets.
			girl_edit_text_hint = 2131624000;
			heart_energy_title_text_four = 2131624009;
			heart_energy_title_text_one = 2131624010;
			heart_energy_title_text_six = 2131624011;
			heart_energy_title_text_three = 2131624012;
			heart_energy_title_text_two = 2131624013;
			intercept_woman_info_fragment_step1_btn_text = 2131624026;
			intercept_woman_info_fragment_step1_input_hint = 2131624027;
			// This id jumps from 2131624027 to 2131624085. Neighbouring names in this list need
			// not be neighbouring resources.
			intercept_woman_info_title = 2131624085;
			invitation_content_text = 2131624088;
			invitation_questions_four = 2131624089;
			invitation_questions_one = 2131624090;
			invitation_questions_self_introduction = 2131624091;
			invitation_questions_three = 2131624092;
			invitation_questions_two = 2131624093;
			invitation_upload_photo_number = 2131624094;
			invitation_upload_voice_center_text_two = 2131624096;
			key_blood = 2131624099;
			key_charm = 2131624100;
			key_child = 2131624101;
			key_education = 2131624102;
			key_height = 2131624103;
			key_house_state = 2131624104;
			key_income = 2131624105;
			key_like_oppisition = 2131624106;
			key_marriage = 2131624107;
			key_nick_name = 2131624108;
			key_other_space_love = 2131624109;
			key_partent = 2131624110;
			key_sex = 2131624111;
			key_weight = 2131624112;
			key_work = 2131624113;
			login_retrieve_password_text_1 = 2131624115;
			member_center_crown_text = 2131624119;
			member_center_grasp_text = 2131624120;
			member_center_heart_text = 2131624121;
			member_center_message_text = 2131624123;
			member_center_overhead_text = 2131624124;
			member_center_priority_text = 2131624125;
			member_center_promote_text = 2131624126;
			message_header_text = 2131624127;
			my_tweet_title_text = 2131624136;
			nearby_release_theme_conmment_list_title = 2131624138;
			net_error_click = 2131624144;
			official_topic_title = 2131624145;
			pairing_empty_one_text = 2131624147;
			pairing_empty_two_text = 2131624148;
			pairing_title_text = 2131624150;
			perfection_mystery_award = 2131624173;
			perfection_mystery_hint_text = 2131624174;
			personage_space_matching_text = 2131624175;
			please_write = 2131624178;
			push_setting_text_1 = 2131624183;
			push_setting_text_2 = 2131624184;
			push_setting_text_3 = 2131624185;
			question_item_text = 2131624187;
			real_name_identification_hint_1 = 2131624205;
			real_name_identification_hint_2 = 2131624206;
			real_name_identification_title_2 = 2131624209;
			recommend_guidance_dialog_two_text = 2131624215;
			red_packet_center_card_text = 2131624216;
			redn_action_bar_title = 2131624217;
			redn_text_12 = 2131624224;
			redn_text_13 = 2131624225;
			rednquestions_answer_btn_text = 2131624237;
			rednquestions_q5_answer_select = 2131624276;
			search_fragment_actionbar_title = 2131624288;
			search_matcher_name = 2131624289;
			setting_about = 2131624290;
			setting_avodi_interference = 2131624292;
			setting_cancel_qq = 2131624293;
			setting_check_update = 2131624295;
			setting_click_cancel = 2131624296;
			setting_custom_call = 2131624297;
			setting_grade = 2131624298;
			setting_help_feedback = 2131624299;
			setting_identity_auth_phone_free_security = 2131624303;
			setting_identity_go_to_perfect = 2131624315;
			setting_identity_go_to_the_certification = 2131624316;
			setting_identity_go_to_update = 2131624317;
			setting_identity_input_count_error = 2131624318;
			setting_identity_input_id_card = 2131624319;
			setting_identity_input_realname = 2131624320;
			setting_identity_input_security_code = 2131624321;
			setting_identity_must_upload_photo = 2131624322;
			setting_identity_perfect_continue = 2131624323;
			setting_identity_phone_auth_dialog_text = 2131624324;
			setting_identity_phone_number = 2131624325;
			setting_identity_phone_number_dialog_text = 2131624326;
			setting_identity_phone_ok = 2131624327;
			setting_identity_phone_relogin = 2131624328;
			setting_identity_phone_unbind = 2131624329;
			setting_identity_please_input_number = 2131624330;
			setting_identity_re_go_to_the_certification = 2131624331;
			setting_integity_auth = 2131624333;
			setting_integrity_auth_identity_auth = 2131624335;
			setting_integrity_auth_phone_auth = 2131624338;
			setting_logoff = 2131624343;
			setting_lover_modify_service_condition = 2131624344;
			setting_lover_woman_friends_statement = 2131624353;
			setting_lover_woman_item_3 = 2131624357;
			setting_lover_woman_modify_character_tablelayout_1 = 2131624358;
			setting_lover_woman_modify_character_tablelayout_2 = 2131624359;
			setting_lover_woman_modify_character_tablelayout_3 = 2131624360;
			setting_lover_woman_modify_character_tablelayout_4 = 2131624361;
			setting_lover_woman_modify_character_tablelayout_5 = 2131624362;
			setting_lover_woman_modify_character_tablelayout_6 = 2131624363;
			setting_lover_woman_modify_character_tablelayout_7 = 2131624364;
			setting_lover_woman_modify_character_tablelayout_8 = 2131624365;
			setting_lover_woman_modify_character_tablelayout_9 = 2131624366;
			setting_lover_woman_modify_look_hongniang_service = 2131624367;
			setting_lover_woman_modify_name_not_null = 2131624370;
			setting_lover_woman_modify_please_input_character = 2131624374;
			setting_lover_woman_modify_please_input_quality = 2131624375;
			setting_lover_woman_modify_please_select = 2131624376;
			setting_lover_woman_modify_please_select_now_home = 2131624377;
			setting_lover_woman_modify_please_select_old_home = 2131624378;
			setting_lover_woman_modify_quality_tablelayout_1 = 2131624379;
			setting_lover_woman_modify_quality_tablelayout_2 = 2131624380;
			setting_lover_woman_modify_quality_tablelayout_3 = 2131624381;
			setting_lover_woman_modify_quality_tablelayout_4 = 2131624382;
			setting_lover_woman_modify_quality_tablelayout_5 = 2131624383;
			setting_lover_woman_modify_quality_tablelayout_6 = 2131624384;
			setting_lover_woman_modify_quality_tablelayout_7 = 2131624385;
			setting_lover_woman_modify_quality_tablelayout_8 = 2131624386;
			setting_lover_woman_modify_quality_tablelayout_9 = 2131624387;
			setting_lover_woman_quit_reminder = 2131624393;
			setting_lover_woman_unsubscribe_dialog_no = 2131624396;
			setting_lover_woman_unsubscribe_dialog_title = 2131624397;
			setting_lover_woman_unsubscribe_dialog_yes = 2131624398;
			setting_lover_women = 2131624399;
			setting_members_commend = 2131624400;
			setting_permission = 2131624401;
			setting_push = 2131624402;
			setting_reply = 2131624403;
			setting_safety = 2131624406;
			setting_user_info = 2131624407;
			setting_userinfo_renmevo_hint = 2131624408;
			srt_disturb_letter_help_title = 2131624422;
			str_account_info = 2131624424;
			str_account_management = 2131624425;
			str_admin_msg_desc = 2131624426;
			str_admin_msg_title = 2131624427;
			str_age_unit_format = 2131624429;
			str_arount_pay_desc = 2131624437;
			str_attent_me_title = 2131624440;
			str_batch_sayhell_bar_title = 2131624453;
			str_bottle_send_hint = 2131624455;
			str_buy_sms_dialog_desc = 2131624459;
			str_cancel = 2131624461;
			str_cant_insert_album = 2131624462;
			str_cy_unicom_hint = 2131624473;
			str_ddo_dialog_des_one = 2131624480;
			str_ddo_dialog_des_two = 2131624481;
			str_ddo_hint = 2131624482;
			str_delete_body = 2131624484;
			str_dont_have_camera_app = 2131624485;
			str_exit_msg = 2131624492;
			str_exit_title = 2131624495;
			str_expand = 2131624496;
			str_female_exit_title = 2131624497;
			str_fk_hint = 2131624502;
			str_gift_style_1_dialog_text = 2131624506;
			str_gift_style_2_dialog_text = 2131624508;
			str_gift_style_2_dialog_text_2 = 2131624510;
			str_gift_style_3_dialog_text = 2131624513;
			str_height_unit_format = 2131624518;
			str_his_newthing = 2131624519;
			str_his_newthing_1 = 2131624520;
			str_i_know = 2131624525;
			str_is_yout_like_me_title = 2131624533;
			str_like_no_text = 2131624534;
			str_location_changed_is_ok = 2131624539;
			str_location_changed_tips = 2131624540;
			str_logout_describe = 2131624543;
			str_male_exit_title = 2131624544;
			str_male_login_success_text = 2131624546;
			str_male_reg_success_text = 2131624547;
			str_match_success_hint_format = 2131624552;
			str_matching_qa_answered_count = 2131624553;
			str_matching_text = 2131624556;
			str_matching_title = 2131624557;
			str_member_center_lic = 2131624563;
			str_member_info = 2131624572;
			str_member_space_join_count_1 = 2131624574;
			str_member_space_join_count_2 = 2131624575;
			str_member_space_publish_count_1 = 2131624576;
			str_member_space_publish_count_2 = 2131624577;
			str_member_v2_info = 2131624578;
			str_msg_recommend_age = 2131624586;
			str_msg_recommend_cm = 2131624587;
			str_my_join_format = 2131624590;
			str_my_space_no_image_guide = 2131624591;
			str_my_space_no_image_guide_video = 2131624592;
			str_my_title = 2131624593;
			str_my_wish_title = 2131624594;
			str_myreceive_qa_title = 2131624595;
			str_mytag_title = 2131624596;
			str_no_more = 2131624599;
			str_no_notice = 2131624600;
			str_no_personal = 2131624602;
			str_no_receive_new_thing = 2131624603;
			str_no_receive_perfect_object = 2131624604;
			str_no_receive_qa = 2131624605;
			str_no_receive_say_hell = 2131624606;
			str_no_recent_contact = 2131624607;
			str_not_online_buy_sms = 2131624615;
			str_not_setting = 2131624616;
			str_notification_desc = 2131624617;
			str_notification_message = 2131624618;
			str_notification_title = 2131624619;
			str_ok = 2131624620;
			str_open_monthly_member = 2131624622;
			str_other_exit_title = 2131624625;
			str_pack_up = 2131624626;
			str_personal_letter_title = 2131624630;
			str_pk_bar_title = 2131624632;
			str_prefect_object_title = 2131624638;
			str_prerogative_desc = 2131624640;
			str_privilege_guide_text = 2131624648;
			str_pull_black_cancel_dialog_message = 2131624650;
			str_pull_black_cancel_dialog_title = 2131624651;
			str_pull_black_cancel_dilaog_suer = 2131624652;
			str_pull_black_dialog_message = 2131624653;
			str_pull_black_dialog_title = 2131624654;
			str_pull_black_dilaog_suer = 2131624655;
			str_qa_ask = 2131624656;
			str_qa_ask_cha = 2131624657;
			str_qa_ask_hobby = 2131624659;
			str_qa_ask_life = 2131624660;
			str_qa_ask_love = 2131624661;
			str_qa_ask_see_he = 2131624663;
			str_qa_ask_worth = 2131624665;
			str_qa_main_audio_time = 2131624666;
			str_read_msg_desc = 2131624668;
			str_read_msg_title = 2131624669;
			str_receive_new_thing_tips = 2131624671;
			str_receive_new_thing_title = 2131624672;
			str_receive_newthing_title = 2131624673;
			str_receive_qa_tips = 2131624675;
			str_receive_qa_title = 2131624676;
			str_receive_say_hello_tips = 2131624678;
			str_receive_say_hello_tips2 = 2131624679;
			str_receive_sayhello_desc = 2131624680;
			str_receive_sayhello_title = 2131624681;
			str_recently_contact_title = 2131624690;
			str_recommend_interested_num_format = 2131624691;
			str_recommend_see_me_num_format = 2131624692;
			str_recommend_total_num_format = 2131624693;
			str_recording_voice_guidance_text = 2131624695;
			str_recording_voice_long_click = 2131624697;
			str_register = 2131624699;
			str_register_ok_desc_2 = 2131624702;
			str_register_ok_desc_3 = 2131624703;
			str_register_ok_desc_g_2 = 2131624704;
			str_register_ok_desc_g_3 = 2131624705;
			str_release_wish_title = 2131624706;
			str_reply_ask_contact = 2131624707;
			str_reply_introduce_self = 2131624709;
			str_request_submit = 2131624719;
			str_save = 2131624721;
			str_sayed_hello_message = 2131624722;
			str_search_nearby_title = 2131624725;
			str_service_desc_1 = 2131624734;
			str_service_desc_2 = 2131624735;
			str_service_praise_num_format = 2131624737;
			str_service_text_0 = 2131624738;
			str_service_text_1 = 2131624739;
			str_set_user_img = 2131624744;
			str_setting = 2131624745;
			str_setting_permission = 2131624746;
			str_shengfeng_hint = 2131624747;
			str_skip = 2131624748;
			str_sms_balance_format = 2131624749;
			str_sms_state_format = 2131624750;
			str_soldier_auth = 2131624751;
			str_sp_cy_hint = 2131624753;
			str_sp_huawei_hint = 2131624754;
			str_submit = 2131624755;
			str_super_menu_text = 2131624757;
			str_ta_qa_empty = 2131624761;
			str_ta_qa_title = 2131624762;
			str_tab_letter_box_text = 2131624763;
			str_title_update_vip = 2131624774;
			str_title_upload_img = 2131624775;
			str_title_upload_voice = 2131624776;
			str_topic_jion_num_format = 2131624779;
			str_topic_title_format = 2131624780;
			str_upload_image_dialog_title = 2131624784;
			str_upload_img_success = 2131624787;
			str_user_login = 2131624789;
			str_valid_time_remind_format = 2131624790;
			str_verification_error_text = 2131624791;
			str_video_impatient = 2131624793;
			str_video_popup_button_sey_text = 2131624796;
			str_video_style_dialog_text = 2131624799;
			str_visitor_me_desc = 2131624800;
			str_visitor_me_title = 2131624801;
			str_vist_me_title = 2131624802;
			str_voice_hint_1 = 2131624803;
			str_voice_hint_2 = 2131624804;
			str_voice_style_dialog_text = 2131624806;
			str_renmevo_dialog_message = 2131624813;
			str_renmevo_dialog_title = 2131624814;
			str_renmevo_dilaog_suer = 2131624815;
			str_yuan_fen = 2131624816;
		}
	}

	/**
	 * Layout ids carry the type prefix 0x7F0C, so they never collide with the 0x7F0E string ids
	 * above. For example, 2131492868 is 0x7F0C0004, layout entry 4. An id from this class must be
	 * passed only where a layout resource is expected, such as inflation. A string lookup given
	 * one fails at runtime, not at compile time, because both are plain ints.
	 */
	public static final class Layout {
		public static final int about_dialog_layout;
		public static final int about_layout;
		public static final int account_list_item;
		public static final int account_manage_layout;
		/**
		 * This field gets its value in its declaration, so it is a compile-time constant. Callers
		 * compiled against it embed 2131492868 directly. A changed value reaches them only when
		 * they are recompiled, unlike the fields set in a static block.
		 */
		public static final int action_bar_title = 2131492868;
		public static final int activcity_receive_say_hello_list_layout;
		public static final int activity_complete_user_info_new;
		public static final int activity_disdisturb_helper;
		/**
		 * Entry 8 in the layout table (0x7F0C0008). It is a constant expression, so it can be used
		 * as a switch case label or an annotation argument.
		 */
		public static final int activity_entrance_item = 2131492872;
		public static final int activity_entrance_item_layout;
		public static final int activity_find_password_layout;
		public static final int activity_goddess_layout;
		public static final int activity_group_chat_layout;
		public static final int activity_head_portrait_state_layout;
		public static final int activity_is_your_favorite_item;
		public static final int activity_is_your_like;
		public static final int activity_mask_wish_dialog;
		public static final int activity_mask_wish_dialog2;
		public static final int activity_member_msg;
		public static final int activity_my_tweet;
		public static final int activity_my_wish;
		/**
		 * 2131492887 is 0x7F0C0017, layout entry 23. The inline constants in this class stay
		 * ascending by entry, matching the order of the names.
		 */
		public static final int activity_mytag_blank = 2131492887;
		public static final int activity_mytag_layout;
		public static final int activity_perfect_information_letter;
		public static final int activity_phone_verification_layout;
		public static final int activity_qa_ask;
		public static final int activity_redn;
		public static final int activity_rednquestions;
		public static final int activity_release_wish;
		public static final int activity_select_intent_layout;
		public static final int activity_transcribevoice_layout;
		public static final int activity_tweet_square_layout;
		public static final int activity_user_tweet_details;
	}
}
