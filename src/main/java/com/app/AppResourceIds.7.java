package com.app;

// Layout resource ids. Only some of the Layout fields are declared in this file; the static
// initializer also sets fields declared elsewhere in the class.
public final class AppResourceIds {
    /**
     * Holds one int id per layout, with names in alphabetical order and ids rising with them. Code
     * that inflates a layout passes one of these ids, so each value must equal the id the packaged
     * resources give that layout. A mismatched value loads a different layout or fails lookup at
     * runtime.
     */
    public static final class Layout {
        /**
         * Fields given a literal here are compile-time constants. Other classes copy the number
         * into their own bytecode, so changing a value here has no effect on a caller until that
         * caller is recompiled. Under Android's resource id layout this value is 0x7F0B0000:
         * package byte 0x7F, type byte 0x0B, and entry index 0 in the low 16 bits. All ids in this
         * class share the 0x7F0B high half, and only the low half differs.
         */
        public static final int about_dialog_layout = 2131492864;
        public static final int about_layout = 2131492865;
        public static final int account_list_item = 2131492866;
        public static final int account_manage_layout = 2131492867;
        /**
         * Ids are not contiguous. 2131492868 is skipped between account_manage_layout and this
         * field, and similar gaps appear further down. No field in this class may take a skipped
         * number unless the packaged resources give it that number. Filling a gap to "tidy" the
         * sequence would point the name at the wrong resource.
         */
        public static final int activcity_receive_say_hello_list_layout = 2131492869;
        public static final int activity_complete_user_info_new = 2131492870;
        public static final int activity_disdisturb_helper = 2131492871;
        public static final int activity_entrance_item_layout = 2131492873;
        public static final int activity_find_password_layout = 2131492874;
        public static final int activity_goddess_layout = 2131492876;
        public static final int activity_group_chat_layout = 2131492877;
        public static final int activity_head_portrait_state_layout = 2131492878;
        public static final int activity_is_your_favorite_item = 2131492879;
        public static final int activity_is_your_like = 2131492880;
        public static final int activity_mask_wish_dialog = 2131492881;
        public static final int activity_mask_wish_dialog2 = 2131492882;
        public static final int activity_member_msg = 2131492883;
        public static final int activity_my_tweet = 2131492885;
        public static final int activity_my_wish = 2131492886;
        public static final int activity_mytag_layout = 2131492888;
        public static final int activity_perfect_information_letter = 2131492889;
        public static final int activity_phone_verification_layout = 2131492890;
        public static final int activity_qa_ask = 2131492891;
        public static final int activity_redn = 2131492895;
        public static final int activity_rednquestions = 2131492896;
        public static final int activity_release_wish = 2131492897;
        public static final int activity_select_intent_layout = 2131492898;
        public static final int activity_transcribevoice_layout = 2131492899;
        public static final int activity_tweet_square_layout = 2131492900;
        public static final int activity_user_tweet_details = 2131492901;
        public static final int activity_user_wish_dialog = 2131492902;
        public static final int adapter_goddessvideo_layout = 2131492903;
        public static final int adapter_group_chat_main_layout = 2131492904;
        public static final int app_guidance_item_layout = 2131492907;
        public static final int app_guidance_layout = 2131492908;
        public static final int around_pay_2_dialog_layout = 2131492909;
        public static final int around_pay_dialog_layout = 2131492910;
        public static final int aroundperson_info_lable_layout = 2131492911;
        public static final int ask_4_info_content_sayhello = 2131492912;
        public static final int assistant_adapter_layout = 2131492913;
        public static final int assistant_question_activity_layout = 2131492914;
        public static final int attention_me_item = 2131492915;
        public static final int avoid_interference_layout = 2131492916;
        public static final int background_notification_remote_view = 2131492917;
        public static final int basic_info_view = 2131492919;
        public static final int birthday_v2_dialog = 2131492920;
        public static final int blind_date_assembly_layout = 2131492921;
        public static final int boy_matching_succeed_layout = 2131492922;
        public static final int bu_vip_dialog_layout = 2131492923;
        public static final int buy_sms_dialog_layout = 2131492924;
        public static final int change_dialog_area = 2131492925;
        public static final int change_dialog_area_v2_layout = 2131492926;
        public static final int change_home_dialog = 2131492927;
        public static final int change_matcher_province = 2131492928;
        public static final int change_nick_dialog = 2131492929;
        public static final int character_dialog = 2131492930;
        public static final int chat_message_qa_item = 2131492931;
        public static final int choose_qa_dialog = 2131492933;
        public static final int circle_detail_cover_list_item = 2131492934;
        public static final int circle_detail_header_view_layout = 2131492935;
        public static final int circle_detail_list_item = 2131492936;
        public static final int circle_details_layout = 2131492937;
        public static final int circle_item_big_layout = 2131492938;
        public static final int circle_item_layout = 2131492939;
        public static final int collection_contact_layout = 2131492941;
        public static final int compelete_info_item = 2131492942;
        public static final int complete_info_activity = 2131492943;
        public static final int custom_call_layout = 2131492945;
        public static final int custom_dialog_layout = 2131492946;
        public static final int custom_layout = 2131492947;
        public static final int custom_say_hello = 2131492948;
        public static final int customer_service = 2131492949;
        public static final int delete_notice_layout = 2131492950;
        public static final int detailed_information_view = 2131492951;
        public static final int dialog_clean_qa = 2131492953;
        public static final int dialog_item_view = 2131492954;
        public static final int dialog_message_card = 2131492955;
        public static final int dialog_wish_guide = 2131492956;
        public static final int dialog_wish_guide_man = 2131492957;
        public static final int disturb_list_item_layout_dialog = 2131492958;
        public static final int disturb_list_layout_dialog = 2131492959;
        public static final int download_noti = 2131492960;
        public static final int download_progress_layout = 2131492961;
        public static final int dynamic_detail = 2131492962;
        public static final int dynamic_tag_item = 2131492963;
        public static final int empty_layout = 2131492964;
        public static final int exit_recommend_layout = 2131492965;
        public static final int face_pic_item = 2131492966;
        public static final int female_base_info_layout = 2131492967;
        public static final int female_reg_help_layout = 2131492968;
        public static final int female_reg_help_v2_layout = 2131492969;
        public static final int female_reg_success_layout = 2131492970;
        public static final int female_reg_uplaod_img_layout = 2131492971;
        public static final int female_reg_uplaod_img_v2_layout = 2131492972;
        public static final int find_password_about_layout = 2131492973;
        public static final int find_password_error_dialog = 2131492974;
        public static final int first_guide_1 = 2131492975;
        public static final int first_guide_2 = 2131492976;
        public static final int first_guide_3 = 2131492977;
        public static final int first_guide_4 = 2131492978;
        public static final int footer = 2131492979;
        public static final int fragment_answer_qa = 2131492980;
        public static final int fragment_complete_info_basic_step1 = 2131492981;
        public static final int fragment_complete_info_basic_step2 = 2131492982;
        public static final int fragment_complete_info_upload_header = 2131492983;
        public static final int fragment_pairing_layout = 2131492985;
        public static final int fragment_qa_dynamin = 2131492987;
        public static final int fragment_see_answer = 2131492989;
        public static final int fragment_summon_yuan_fen = 2131492990;
        public static final int fragment_wish_harbour_layout = 2131492991;
        public static final int frament_qa_ask_life = 2131492992;
        public static final int fresh_comment_view = 2131492993;
        public static final int get_super_sayhello_dialog_layout = 2131492994;
        public static final int get_super_sayhello_dialog_layout2 = 2131492995;
        public static final int gift_style_1_dialog_layout = 2131492997;
        public static final int gift_style_2_dialog_layout = 2131492998;
        public static final int gift_style_3_dialog_layout = 2131492999;
        public static final int girl_answer_hello_layout = 2131493000;
        public static final int girl_guidance_dialog_layout = 2131493001;
        public static final int girl_reversal_guide_layout = 2131493002;
        /**
         * This id lies far above its neighbours in the list, 2131493022 against 2131493002. It
         * still follows the name order, because the names assigned in the static block below fall
         * between "girl_" and "image_". It must not be renumbered to sit after
         * girl_reversal_guide_layout.
         */
        public static final int image_item = 2131493022;

        static {
            // These fields are assigned at class initialization rather than in their declarations.
            // Their values are therefore not constant expressions. Callers read them at runtime
            // instead of inlining them, and they cannot be used as switch case labels, while the
            // fields initialized above can. If the target fields are final, Java requires exactly
            // one assignment on every path through this block, so adding a second assignment of
            // any name here is a compile error. A name declared with an initializer must not also
            // appear here. The block runs once, when Layout is first initialized. Reading one of
            // these fields from another static initializer that runs first during a circular
            // initialization would observe 0 instead of the id.
            gril_setting_issue_layout = 2131493004;
            group_chat_question_item_layout = 2131493005;
            hall_fragment_layout = 2131493006;
            hall_guide_dialog_layout = 2131493007;
            head_menu_item = 2131493008;
            head_menu_layout = 2131493009;
            head_menu_male_item = 2131493010;
            head_menu_male_layout = 2131493011;
            head_user_fresh_detail = 2131493012;
            heart_energy_layout = 2131493013;
            her_participate_duplicate_layout = 2131493014;
            her_participate_layout = 2131493015;
            her_participate_list_item = 2131493016;
            hobbies_fragment_layout = 2131493017;
            horizontal_list_view_item_layout = 2131493018;
            identity_auth_before_layout = 2131493019;
            identity_auth_layout = 2131493020;
            // The ids jump from 2131493020 to 2131493026 here. Layout ids 2131493021 through
            // 2131493025 include image_item's 2131493022, which is declared above. Keep each
            // number unique across both the declared and the block-assigned fields, because two
            // names sharing an id would make both inflate the same layout.
            info_base_layout = 2131493026;
            information_item_view = 2131493027;
            insert_picture_new_ui = 2131493029;
            integrity_auth_layout = 2131493030;
            interceptwomaninfo_activity = 2131493031;
            interceptwomaninfo_step1_fragment = 2131493032;
            interceptwomaninfo_step22_fragment = 2131493033;
            interceptwomaninfo_step23_fragment = 2131493034;
            interceptwomaninfo_step2_fragment = 2131493035;
            interceptwomaninfo_step3_fragment = 2131493036;
            interceptwomaninfo_step4_fragment = 2131493037;
            interceptwomaninfo_step5_fragment = 2131493038;
            interceptwomaninfo_step6_fragment = 2131493039;
            introduce_myself_fragment_layout = 2131493041;
            invitation_entrance_layout = 2131493042;
            invitation_upload_photo = 2131493043;
            invitation_upload_video = 2131493045;
            invitation_upload_voice = 2131493046;
            item_layout_my_wish_list = 2131493047;
            item_square_new_user_list = 2131493049;
            layout_bottom_dialog = 2131493050;
            layout_square_tab_header = 2131493051;
            layout_super_menu = 2131493052;
            like_list_item = 2131493054;
            like_list_transcript_item = 2131493055;
            like_send_sms_success_dialog_layout = 2131493056;
            like_success_dialog_layout = 2131493057;
            login_layout = 2131493061;
            logoff_dialog = 2131493062;
            logoff_layout = 2131493063;
            look_contact_dialog = 2131493064;
            love_energy_layout = 2131493065;
            male_ask_4_info_main_layout = 2131493067;
            male_ask_info_list_item = 2131493069;
            male_register_upload_image_layout = 2131493070;
            man_upload_userportriait_dialog = 2131493071;
            map_radar_fragment_layout = 2131493072;
            map_user_dialog = 2131493073;
            map_users_layout = 2131493074;
            match_qa_layout = 2131493075;
            matcher_condition_activity_layout = 2131493076;
            matcher_info_view = 2131493077;
            member_center_layout = 2131493079;
            member_sapce_pull_black_dialog = 2131493080;
            member_space_image_prview_layout = 2131493081;
            message_chat_item_admin_text_left = 2131493082;
            message_chat_item_help_a_left = 2131493083;
            message_chat_item_help_q_right = 2131493084;
            message_chat_item_image_text_left = 2131493085;
            message_chat_item_image_text_right = 2131493086;
            message_chat_item_left_new_thing = 2131493087;
            message_chat_item_left_redpacket_v2 = 2131493088;
            message_chat_item_new_thing_item_img = 2131493089;
            message_chat_item_new_thing_text = 2131493090;
            message_chat_item_right_new_thing = 2131493091;
            message_chat_item_text_left = 2131493092;
            message_chat_item_text_right = 2131493093;
            message_chat_item_voice_left = 2131493094;
            message_chat_item_voice_right = 2131493095;
            message_chat_new_thing_item_layout = 2131493096;
            message_content_distance_layout = 2131493097;
            message_content_footer_view_layout = 2131493098;
            message_content_layout = 2131493099;
            message_content_list_layout = 2131493100;
            message_list_item = 2131493102;
            message_match_layout = 2131493103;
            message_qa_layout = 2131493104;
            message_qa_list_header_view = 2131493105;
            moblie_register_layout = 2131493106;
            more_letter_dialog_layout = 2131493107;
            msg_empty_layout = 2131493108;
            msg_recommend_item = 2131493109;
            msg_reply_question_title_layout = 2131493110;
            msg_tab_qa_dialog_layout = 2131493111;
            my_join_new_thing_layout = 2131493112;
            my_new_thing_image_item_layout_1 = 2131493113;
            my_newthing_item_layout = 2131493114;
            my_publish_list_item = 2131493115;
            my_publish_new_thing_layout = 2131493116;
            my_space_female_layout = 2131493118;
            my_space_layout = 2131493120;
            my_space_new_layout = 2131493121;
            my_space_new_matching_qa_header = 2131493122;
            my_space_new_matching_qa_item = 2131493123;
            my_space_new_matching_qa_item_a = 2131493124;
            my_space_new_matching_qa_layout = 2131493125;
            my_space_v2_new_layout = 2131493128;
            my_tweet_layout = 2131493129;
            nearby_box_layout = 2131493130;
            nearby_new_comment_list_item_layout = 2131493131;
            nearby_novelty_comment_list_layout = 2131493132;
            nearby_person_layout = 2131493133;
            nearby_person_list_item = 2131493134;
            nearby_release_theme_layout = 2131493135;
            nearby_release_theme_tag_item = 2131493136;
            new_home_layout = 2131493137;
            new_search_advert_dialog_layout = 2131493138;
            new_thing_detail_layout = 2131493139;
            new_thing_not_more_footer_layout = 2131493140;
            new_thing_official_item_layout = 2131493141;
            new_thing_tab_layout = 2131493142;
            no_sayhello_guide_layout = 2131493143;
            not_online_buy_sms_dialog_layout = 2131493144;
            notification_item_layout = 2131493148;
            notification_layout = 2131493149;
            // The ids jump from 2131493149 to 2131493164, and no name in this class uses the
            // numbers in between. Those entries belong to layouts not named in this class. A
            // layout added to the resources with a name sorting into this range takes one of those
            // numbers, so regenerated values can shift every later id.
            offcial_topic_item_layout = 2131493164;
            official_tweet_expand_layout = 2131493165;
            official_tweet_list_layout = 2131493166;
            particular_dynamic_layout = 2131493167;
            pay_result = 2131493168;
            perfection_mystery_layout = 2131493176;
            permission_dialog = 2131493177;
            permission_layout = 2131493178;
            personage_info_lable_layout = 2131493179;
            personage_main_bottom_layout = 2131493180;
            personage_main_dynamic_info = 2131493181;
            personage_main_dynamic_layout = 2131493182;
            personage_main_photo_layout = 2131493183;
            personage_photo_list_layout = 2131493184;
            personage_space_layout = 2131493185;
            personage_space_photo_item = 2131493186;
            personal_letter_dialog_layout = 2131493187;
            personal_letter_filter_dialog_layout = 2131493188;
            personal_letter_list_item_receive_chat_message_layout = 2131493189;
            personal_letter_list_item_receive_count_layout = 2131493190;
            personal_letter_list_item_receive_count_v2_layout = 2131493191;
            personal_letter_list_item_receive_msg_v2_layout = 2131493192;
            personal_letter_list_item_receive_sayhello_msg_layout = 2131493193;
            personal_letter_tab_layout = 2131493194;
            personal_letter_v2_tab_layout = 2131493195;
            phone_auth_layout = 2131493199;
            photo_album_layout = 2131493200;
            picker_dialog_v2_layout = 2131493201;
            pk_layout = 2131493202;
            popup_information_layout = 2131493203;
            popup_say_hello_layout = 2131493204;
            popupwindow_goddess_bg_layout = 2131493205;
            popupwindow_goddess_layout = 2131493206;
            popwindow_top_view = 2131493207;
            post_letter_input_dialog_layout = 2131493208;
            praise_date_list_item = 2131493209;
            praise_details_list_layou = 2131493210;
            praise_list_item = 2131493211;
            praise_service_dialog_layout = 2131493212;
            prerogative_dialog_layout = 2131493213;
            privilege_guide_dialog_layout = 2131493214;
            promotions_activity_layout = 2131493215;
            promotions_pecycler_adapter_item_layout = 2131493216;
            protocol_privacy_dialog_layout = 2131493217;
            push_setting_layout = 2131493220;
            qa_ask_item = 2131493221;
            qa_dialog_button = 2131493222;
            qa_main_list_item = 2131493223;
            qa_matcher_item = 2131493224;
            quick_reply_layout = 2131493225;
            real_name_identification = 2131493228;
            receive_new_thing_chat_message_layout = 2131493229;
            receive_perfect_obj_chat_message_layout = 2131493230;
            receive_qa_chat_message_layout = 2131493231;
            receive_say_hello_list_layout = 2131493232;
            receiver_letter_treasure = 2131493233;
            receiving_letter_introduce = 2131493234;
            recently_contact_item_layout = 2131493235;
            recommend_guidance_dialog_layout = 2131493236;
            recommmend_layout = 2131493237;
            record_voice_dialog_layout = 2131493238;
            recording_voice_guidance_layout = 2131493239;
            red_packet_layout = 2131493240;
            redn_service_question_dialog = 2131493241;
            redpacket_layout = 2131493247;
            reg_super_menu_dialog_layout = 2131493248;
            register_female_v2_layout = 2131493249;
            register_qa_guidance_layout = 2131493250;
            register_v2_layout = 2131493251;
            release_wish_item_child = 2131493252;
            release_wish_item_group = 2131493253;
            release_wish_item_local_child = 2131493254;
            report_dialog = 2131493255;
            report_prompt_dialog = 2131493256;
            report_webview_layout = 2131493257;
            safe_hint_dialog = 2131493258;
            save_item_layout = 2131493259;
            say_hello_button = 2131493260;
            searach_yuan_fen_achievement_layout = 2131493261;
            search_dialog_layout = 2131493262;
            search_fragment_condition_layout = 2131493263;
            search_fragment_layout = 2131493264;
            search_list_item = 2131493265;
            search_result_layout = 2131493266;
            search_top_head_view = 2131493267;
            selfdom_qa_dialog_layout = 2131493268;
            set_password_layout = 2131493269;
            setting_layout = 2131493270;
            setting_layout_footerview = 2131493271;
            setting_list_item = 2131493272;
            setting_list_item_divider = 2131493273;
            setting_lover_woman_condition_layout = 2131493274;
            setting_lover_woman_introduction_layout = 2131493275;
            setting_lover_woman_layout = 2131493276;
            setting_lover_woman_modify_layout = 2131493277;
            setting_reply_layout = 2131493278;
            setting_user_info_layout = 2131493279;
            show_smiley_viewpager_item_layout = 2131493280;
            sign_in_dialog_layout = 2131493281;
            sign_in_succeedd_dialog_layout = 2131493282;
            smiley_gridview = 2131493283;
            smiley_view_pager_layout = 2131493284;
            sms_balance_dialog_layout = 2131493285;
            sms_limit_dialog_layout = 2131493286;
            soldier_auth_layout = 2131493287;
            sp_coopen_ad_dialog = 2131493288;
            sp_ddo_code_hint_dialog = 2131493289;
            sp_ddo_layout = 2131493290;
            sp_dongxin_xml_layout = 2131493292;
            sp_migu_member_layout = 2131493294;
            sp_phone_verif_layout = 2131493295;
            sp_phone_verif_pay_layout = 2131493296;
            sp_send_sms_dialog = 2131493297;
            sp_sms_instruct_layout = 2131493298;
            space_image_item = 2131493300;
            speed_banner_view_layout = 2131493303;
            speed_dating_dialog_layout = 2131493304;
            speed_dating_item_view = 2131493305;
            speed_icon_view_layout = 2131493306;
            subscribe_category_imaginary_item = 2131493307;
            subscribe_category_item = 2131493308;
            subscribe_other_item = 2131493309;
            summon_add_contacts_layout = 2131493310;
            super_recommend_result_dialog_layout = 2131493311;
            swipefling_adapter_layout = 2131493312;
            ta_join_new_thing_layout = 2131493313;
            task_intercept_dialog_layout = 2131493316;
            test_page_layout = 2131493317;
            timeyl_photograph_layout = 2131493318;
            toast_style = 2131493319;
            transcribe_voice_fragment = 2131493320;
            tribe_fragment_layout = 2131493321;
            tribe_more_layout = 2131493322;
            tribe_viewpager_item_layout = 2131493323;
            tweet_comment_dialog = 2131493324;
            tweet_detail_img = 2131493325;
            upload_photo_succeed_layout = 2131493326;
            upload_voice_layout = 2131493327;
            // uvv_player_controller follows upload_voice_layout with two numbers skipped. The
            // order here is plain string order of the names, so uppercase-free,
            // underscore-separated names compare character by character. For example,
            // "upload_voice_layout" sorts before "uvv_player_controller" because 'p' precedes 'v'
            // at the second character.
            uvv_player_controller = 2131493330;
            verify_mobile_dialog_layout = 2131493331;
            video_activity_layout = 2131493332;
            video_style_dialog_layout = 2131493333;
            view_my_published = 2131493334;
            view_null = 2131493335;
            view_ta_qa_matcher = 2131493336;
            vip_praise_service_dialog_layout = 2131493337;
            visitor_item = 2131493338;
            visitor_me = 2131493339;
            voice_style_dialog_layout = 2131493340;
            web_view_fragment_layout = 2131493341;
            welcome_layout = 2131493343;
            welcome_video_activity_layout = 2131493344;
            wenjuan_dialog = 2131493345;
            woman_upload_userportriait_dialog = 2131493346;
            yuanfen_item_super_menu_layout = 2131493347;
            yuanfen_layout = 2131493348;
            yuanfen_layout_v13 = 2131493349;
            yuanfen_layout_v13_list_anner_item = 2131493350;
            yuanfen_layout_v13_list_item = 2131493351;
            yuanfen_list_item_v13_tag_layout = 2131493352;
            yuanfen_list_item_voice_layout = 2131493353;
            yuanfen_new_ui_advert_list_item = 2131493354;
            // This is the highest layout id shown, 2131493355, which is 0x7F0B01EB, entry 491. Any
            // new layout whose name sorts after "yuanfen_new_ui_list_item" would take the next
            // entry, 2131493356. A new name sorting earlier shifts every following id by one,
            // which is why these numbers must come from the build's resource table rather than be
            // edited by hand.
            yuanfen_new_ui_list_item = 2131493355;
        }
    }
}
