package com.app;

/**
 * Holds integer handles for Android resources, grouped by resource type in nested classes. The
 * values must match the resource table packaged with the app. A handle that points at a different
 * entry fails silently: it loads the wrong string or style, or throws Resources.NotFoundException
 * at the call site.
 */
public final class AppResourceIds {
    /**
     * String resource handles. Pass them to Context.getString or TextView.setText(int), not to
     * methods that expect text. An int passed where a CharSequence is wanted shows the number
     * itself.
     */
    public final static class StringResourceIds{

        public static final int intercept_woman_info_title;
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
        public static final int heart_energy_title_text_one;
        public static final int heart_energy_title_text_six;
        public static final int heart_energy_title_text_two;
        public static final int heart_energy_title_text_four;
        public static final int heart_energy_title_text_three;
        public static final int intercept_woman_info_fragment_step1_btn_text;
        public static final int intercept_woman_info_fragment_step1_input_hint;
        public static final int invitation_content_text;
        public static final int invitation_upload_photo_number;
        public static final int invitation_questions_one;
        public static final int invitation_questions_two;
        public static final int invitation_questions_three;
        public static final int invitation_questions_four;
        public static final int invitation_questions_self_introduction;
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
        /**
         * Android packs each handle as 0xPPTTEEEE: package byte, type byte, then entry index. For
         * example, 2131624152 is 0x7F0E00D8, which means package 0x7F, type 0x0E and entry 216.
         * Every valued string handle here shares the 0x7F0E prefix, so a value outside that range
         * does not point at a string in this app.
         */
        public static final int payeco_confirm = 2131624152;
        /**
         * This value is not one step after the line above: the handles here are listed out of
         * numeric order. The position of a field in this class has no bearing on its value, so
         * reordering the fields is harmless. Changing a number is not.
         */
        public static final int payeco_networkError = 2131624164;
        public static final int payeco_error_get_order_error = 2131624153;
        public static final int payeco_keyboard = 2131624154;
        public static final int payeco_keyboard_character = 2131624155;
        public static final int payeco_keyboard_confirm = 2131624156;
        public static final int payeco_keyboard_delete = 2131624157;
        public static final int payeco_keyboard_digital = 2131624158;
        public static final int payeco_keyboard_edit_hint = 2131624159;
        public static final int payeco_keyboard_next = 2131624160;
        public static final int payeco_keyboard_pre = 2131624161;
        public static final int payeco_keyboard_symbol = 2131624162;
        public static final int payeco_keyboard_tips = 2131624163;
        public static final int payeco_pay_cvn2 = 2131624165;
        public static final int payeco_pay_quick_chose = 2131624166;
        public static final int payeco_pay_validate = 2131624167;
        public static final int payeco_plugin_initing = 2131624168;
        public static final int payeco_plugin_pay_fail = 2131624169;
        public static final int payeco_plugin_pay_init_fail = 2131624170;
        public static final int payeco_plugin_pay_verify_fail = 2131624171;
        public static final int payeco_prompt = 2131624172;
        public static final int perfection_mystery_award;
        public static final int perfection_mystery_hint_text;
        public static final int personage_space_matching_text;
        /**
         * Entry indices must be unique within a type. Two fields with the same value name the same
         * resource, so a caller of either one gets identical text.
         */
        public static final int action_local = 2131623943;
        public static final int about_phone_number = 2131623936;
        public static final int about_phone_number2 = 2131623937;
        public static final int about_service_phone_number = 2131623938;
        public static final int about_text_3 = 2131623939;
        public static final int about_working_time = 2131623940;
        public static final int about_working_time1 = 2131623941;
        public static final int about_xf_text = 2131623942;
        public static final int answer_hello_hint = 2131623948;
        public static final int answer_hello_ont_hint = 2131623949;
        /**
         * Resolves to the app's display name, provided it is looked up through the same package's
         * Resources.
         */
        public static final int app_name = 2131623950;
        public static final int avoid_interference_info_hint = 2131623953;
        public static final int avoid_interference_info_hint_2 = 2131623954;
        public static final int avoid_interference_info_sms = 2131623955;
        public static final int avoid_interference_item_0 = 2131623956;
        public static final int avoid_interference_item_2 = 2131623959;
        public static final int avoid_interference_item_3 = 2131623961;
        public static final int avoid_interference_item_4 = 2131623962;
        public static final int avoid_interference_item_5 = 2131623963;
        public static final int avoid_interference_item_6 = 2131623964;
        public static final int avoid_member_recommend_str = 2131623968;
        public static final int check_in_continuous_day_text = 2131623972;
        public static final int check_in_day_month_text = 2131623973;
        public static final int check_in_integral_text = 2131623974;
        public static final int check_in_task_info_text = 2131623975;
        public static final int check_in_task_share_text = 2131623976;
        /**
         * The numbering skips some values, for example 2131623981 between this entry and the hint
         * two lines down. Those indices belong to resources that are not named in this class. The
         * gap must not be filled by guessing a value for a new field.
         */
        public static final int custom_call_edit_text_1 = 2131623979;
        public static final int custom_call_edit_text_2 = 2131623980;
        public static final int custom_call_edit_text_hint = 2131623982;
        public static final int delete_notification_item_string = 2131623984;
        public static final int disturb_QA_content_hint = 2131623986;
        public static final int disturb_QA_hint = 2131623990;
        public static final int disturb_QA_type_hint = 2131623991;
        public static final int footer_hint_load_failed = 2131623997;
        public static final int footer_hint_load_normal = 2131623998;
        public static final int footer_hint_load_ready = 2131623999;
        public static final int header_hint_refresh_loading = 2131624005;
        public static final int header_hint_refresh_normal = 2131624006;
        public static final int header_hint_refresh_ready = 2131624007;
        /**
         * The values run 2131624005 to 2131624008 here, while the group that follows starts at
         * 2131624001. The grouping in this source follows the names, not the ids.
         */
        public static final int header_hint_refresh_time = 2131624008;
        /**
         * Entries keep the numeric value the resource table assigned to them. Changing the order
         * of the lines does not change which resource each field resolves to.
         */
        public static final int girl_examine_message = 2131624001;
        public static final int girl_import_text = 2131624002;
        public static final int girl_reflect_on = 2131624003;
        public static final int group_chat_main_wait_text = 2131624004;
        public static final int heart_right_describe = 2131624014;
        public static final int heart_right_describe_text = 2131624015;
        public static final int hello_blank_fragment = 2131624016;
        public static final int id_assistant_hint = 2131624017;
        public static final int id_assistant_hint1 = 2131624018;
        public static final int id_assistant_hint2 = 2131624019;
        public static final int id_assistant_hint3 = 2131624020;
        public static final int id_assistant_hint4 = 2131624021;
        public static final int id_assistant_hint5 = 2131624022;
        public static final int id_assistant_hint6 = 2131624023;
        public static final int id_heart_energy_bottom_hint_text = 2131624024;
        public static final int input_nickname_hint = 2131624025;
        /**
         * Each setup step has a title, and most steps also have a run of button texts with
         * consecutive entry indices. Code that walks one of these sets by adding an offset to the
         * first handle relies on the indices staying contiguous. Replace that arithmetic with
         * explicit fields if the table is ever rebuilt.
         */
        public static final int intercept_woman_info_fragment_step1_title = 2131624028;
        public static final int intercept_woman_info_fragment_step22_bottom = 2131624029;
        public static final int intercept_woman_info_fragment_step22_btn_text1 = 2131624030;
        public static final int intercept_woman_info_fragment_step22_btn_text2 = 2131624031;
        public static final int intercept_woman_info_fragment_step22_btn_text3 = 2131624032;
        public static final int intercept_woman_info_fragment_step22_btn_text4 = 2131624033;
        public static final int intercept_woman_info_fragment_step22_btn_text5 = 2131624034;
        public static final int intercept_woman_info_fragment_step22_btn_text6 = 2131624035;
        public static final int intercept_woman_info_fragment_step22_title = 2131624036;
        public static final int intercept_woman_info_fragment_step23_title = 2131624037;
        public static final int intercept_woman_info_fragment_step2_btn_text1 = 2131624038;
        public static final int intercept_woman_info_fragment_step2_btn_text2 = 2131624039;
        public static final int intercept_woman_info_fragment_step2_btn_text3 = 2131624040;
        public static final int intercept_woman_info_fragment_step2_btn_text4 = 2131624041;
        public static final int intercept_woman_info_fragment_step2_btn_text5 = 2131624042;
        public static final int intercept_woman_info_fragment_step2_btn_text6 = 2131624043;
        public static final int intercept_woman_info_fragment_step2_btn_text7 = 2131624044;
        public static final int intercept_woman_info_fragment_step2_title = 2131624045;
        public static final int intercept_woman_info_fragment_step3_btn_text1 = 2131624046;
        public static final int intercept_woman_info_fragment_step3_btn_text2 = 2131624047;
        public static final int intercept_woman_info_fragment_step3_btn_text3 = 2131624048;
        public static final int intercept_woman_info_fragment_step3_btn_text4 = 2131624049;
        public static final int intercept_woman_info_fragment_step3_btn_text5 = 2131624050;
        public static final int intercept_woman_info_fragment_step3_title = 2131624051;
        public static final int intercept_woman_info_fragment_step4_btn_text1 = 2131624052;
        public static final int intercept_woman_info_fragment_step4_btn_text2 = 2131624053;
        public static final int intercept_woman_info_fragment_step4_btn_text3 = 2131624054;
        public static final int intercept_woman_info_fragment_step4_btn_text4 = 2131624055;
        public static final int intercept_woman_info_fragment_step4_btn_text5 = 2131624056;
        public static final int intercept_woman_info_fragment_step4_title = 2131624057;
        public static final int intercept_woman_info_fragment_step5_btn_text1 = 2131624058;
        public static final int intercept_woman_info_fragment_step5_btn_text2 = 2131624059;
        public static final int intercept_woman_info_fragment_step5_btn_text3 = 2131624060;
        public static final int intercept_woman_info_fragment_step5_btn_text4 = 2131624061;
        public static final int intercept_woman_info_fragment_step5_btn_text5 = 2131624062;
        public static final int intercept_woman_info_fragment_step5_btn_text6 = 2131624063;
        public static final int intercept_woman_info_fragment_step5_btn_text7 = 2131624064;
        public static final int intercept_woman_info_fragment_step5_btn_text8 = 2131624065;
        public static final int intercept_woman_info_fragment_step5_btn_text9 = 2131624066;
        public static final int intercept_woman_info_fragment_step5_title = 2131624067;
        public static final int intercept_woman_info_fragment_step6_btn_text1 = 2131624068;
        public static final int intercept_woman_info_fragment_step6_btn_text2 = 2131624069;
        public static final int intercept_woman_info_fragment_step6_btn_text3 = 2131624070;
        public static final int intercept_woman_info_fragment_step6_btn_text4 = 2131624071;
        public static final int intercept_woman_info_fragment_step6_btn_text5 = 2131624072;
        public static final int intercept_woman_info_fragment_step6_btn_text6 = 2131624073;
        public static final int intercept_woman_info_fragment_step6_btn_text7 = 2131624074;
        public static final int intercept_woman_info_fragment_step6_btn_text8 = 2131624075;
        public static final int intercept_woman_info_fragment_step6_btn_text9 = 2131624076;
        public static final int intercept_woman_info_fragment_step6_title = 2131624077;
        /**
         * The six per-step label handles run consecutively from 2131624078 to 2131624083. Step n
         * therefore maps to 2131624077 + n, but only while the resource table keeps that ordering.
         */
        public static final int intercept_woman_info_step1_text = 2131624078;
        public static final int intercept_woman_info_step2_text = 2131624079;
        public static final int intercept_woman_info_step3_text = 2131624080;
        public static final int intercept_woman_info_step4_text = 2131624081;
        public static final int intercept_woman_info_step5_text = 2131624082;
        public static final int intercept_woman_info_step6_text = 2131624083;
        public static final int intercept_woman_info_steps_title_text = 2131624084;
        public static final int introduce_my_self_hint = 2131624086;
        public static final int introduce_my_self_text = 2131624087;
        public static final int invitation_upload_voice_center_text_one = 2131624095;
        public static final int invitation_upload_voice_center_text_two;
        /**
         * These two fields are string resource handles even though their names read like boolean
         * flags. The value is a handle into the string table, not a true or false setting.
         */
        public static final int isFirstLeft = 2131624097;
        public static final int isFirstRight = 2131624098;
        public static final int loading_text = 2131624114;
        public static final int man_upload_userportrait_cancle = 2131624116;
        public static final int man_upload_userportrait_ok = 2131624117;
        public static final int man_upload_userportrait_text = 2131624118;
        public static final int member_center_info_dredge_hint_text = 2131624122;
        public static final int msg_filter_help_desc = 2131624128;
        public static final int msg_filter_help_hint = 2131624129;
        public static final int msg_filter_help_mark = 2131624130;
        public static final int msg_help_desc = 2131624131;
        public static final int msg_help_hint = 2131624132;
        public static final int msg_help_mark = 2131624133;
        public static final int my_dynamic_text = 2131624134;
        public static final int my_photo_album_hint_text = 2131624135;
        public static final int nearby_net_error = 2131624137;
        public static final int nearby_release_theme_dynamic_title = 2131624139;
        public static final int nearby_release_theme_hint_1 = 2131624140;
        public static final int nearby_release_theme_hint_2 = 2131624141;
        public static final int nearby_release_theme_right_title = 2131624142;
        public static final int nearby_release_theme_tag_hint_1 = 2131624143;
        public static final int official_tweet_name = 2131624146;
        public static final int pairing_perfect_info_text = 2131624149;
        public static final int pairing_up_photo_text = 2131624151;
        /**
         * This is the highest string handle listed, at entry index 0xF0 (240) of type 0x0E.
         */
        public static final int personage_space_praise_succeed_text = 2131624176;
    }

    /**
     * Style and theme handles. Apply them with Context.setTheme, a Dialog constructor or a view
     * style, not with getString. For example, 2131689537 is 0x7F0F0041, which is type 0x0F, entry
     * 65. Every value in this class starts with 0x7F0F.
     */
    public final static class StyleIds{

        /**
         * The style entries are not declared in id order. The first one listed here is entry 65,
         * while the lowest, ActivityAnimation, is entry 0 at 2131689472.
         */
        public static final int alert_dialog = 2131689537;
        public static final int interceptwomaninfo_step1_fragment_btnstyle = 2131689548;
        public static final int interceptwomaninfo_step1_fragment_inputstyle = 2131689549;
        public static final int interceptwomaninfo_step2_fragment_btnstyle = 2131689550;
        public static final int interceptwomaninfo_step6_fragment_btnstyle = 2131689551;
        public static final int interceptwomaninfo_steps_fragment_title_textstyle = 2131689552;
        public static final int interceptwomaninfo_steps_fragment_title_textstyle_upload = 2131689553;
        public static final int interceptwomaninfo_steps_icon_style = 2131689554;
        public static final int interceptwomaninfo_steps_next_style = 2131689555;
        public static final int login_action_area_btn_style = 2131689556;
        public static final int male_ask4_title_bar_style = 2131689559;
        public static final int nearby_alert_dialog = 2131689575;
        public static final int nearby_release_theme_title_bar_style = 2131689582;
        public static final int popupAnimation = 2131689589;
        public static final int popupAnimationBg = 2131689590;
        public static final int redn_text1_style = 2131689592;
        public static final int title_bar_left_btn_style = 2131689612;
        /**
         * Themes usually need to be applied before a view hierarchy is inflated. A theme set after
         * setContentView does not restyle views that already exist.
         */
        public static final int AgePickerTheme = 2131689473;
        public static final int DialogPickerV2Theme = 2131689483;
        /**
         * Entry 0 of the style table: 2131689472 is 0x7F0F0000.
         */
        public static final int ActivityAnimation = 2131689472;
        public static final int AgePickerTheme_NPWidget_Holo_PickerView = 2131689474;
        public static final int AppBaseTheme = 2131689475;
        public static final int AppTheme = 2131689476;
        public static final int BottomDialog = 2131689477;
        public static final int CenterDialog = 2131689478;
        public static final int CustomLinePageIndicator = 2131689479;
        public static final int CustomTabPageIndicator = 2131689480;
        public static final int CustomTabPageIndicator_Text = 2131689481;
        public static final int CustomTranslucent = 2131689482;
        public static final int DialogPickerV2ThemeFullscreen = 2131689484;
        public static final int ImagePreviewTheme = 2131689485;
        public static final int LogOff = 2131689486;
        public static final int NPWidget = 2131689487;
        public static final int NPWidget_Holo_PickerView = 2131689488;
        public static final int NPWidget_PickerView = 2131689489;
        public static final int NativeViewTheme = 2131689490;
        /**
         * The payeco_ styles and strings go together. Keep the string handles above and these
         * style handles in step when either set of resources is changed.
         */
        public static final int Payeco_MyDialog = 2131689491;
        public static final int ProgressBar_Mini = 2131689493;
        public static final int PushSettingTheme = 2131689494;
        public static final int StyledIndicators = 2131689504;
        /**
         * The TextAppearance_Compat_Notification family occupies consecutive entries, 2131689505
         * to 2131689514. Each _Media variant sits directly after the base style it pairs with.
         */
        public static final int TextAppearance_Compat_Notification = 2131689505;
        public static final int TextAppearance_Compat_Notification_Info = 2131689506;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689507;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689508;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689509;
        public static final int TextAppearance_Compat_Notification_Media = 2131689510;
        public static final int TextAppearance_Compat_Notification_Time = 2131689511;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689512;
        public static final int TextAppearance_Compat_Notification_Title = 2131689513;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689514;
        public static final int TextAppearance_TabPageIndicator = 2131689515;
        public static final int Theme_PageIndicatorDefaults = 2131689518;
        public static final int Universal_Widget_ProgressBar = 2131689523;
        public static final int WebViewTransparent = 2131689524;
        public static final int WelcomeTheme = 2131689525;
        /**
         * The underscores in style names stand for the dots in the resource name, so
         * Widget_TabPageIndicator names the resource Widget.TabPageIndicator. Look up styles in
         * XML by their dotted name, not by the field name.
         */
        public static final int Widget = 2131689526;
        public static final int Widget_Compat_NotificationActionContainer = 2131689529;
        public static final int Widget_Compat_NotificationActionText = 2131689530;
        public static final int Widget_IconPageIndicator = 2131689532;
        public static final int Widget_Support_CoordinatorLayout = 2131689533;
        public static final int Widget_TabPageIndicator = 2131689534;
        public static final int RenmeVoTheme_Dialog = 2131689535;
        public static final int abc_dialog_btn_style = 2131689536;
        public static final int anim_popup_dir = 2131689538;
        public static final int chat_text_date_style = 2131689539;
        public static final int chat_text_tail_style = 2131689540;
        public static final int customeIndicatorNumTextSize = 2131689541;
        public static final int dialog_picker_view_desc_style = 2131689542;
        public static final int female_base_info_desc_style = 2131689543;
        public static final int female_base_info_line_style = 2131689544;
        public static final int female_base_info_title_style = 2131689545;
        public static final int image_selector_right_btn_enable_style = 2131689546;
        public static final int image_selector_right_btn_style = 2131689547;
        public static final int login_input_area_et_style = 2131689557;
        public static final int mail_list_item_user_nickname_style = 2131689558;
        public static final int mat_cher_condition_style = 2131689560;
        public static final int me_space_info_content = 2131689561;
        public static final int me_space_info_title = 2131689562;
        public static final int me_space_info_title_into = 2131689563;
        public static final int me_space_info_v2_title = 2131689564;
        public static final int myTransparent = 2131689565;
        public static final int my_space_matching_qa_answered_count = 2131689566;
        public static final int my_space_matching_qa_answers = 2131689567;
        public static final int my_space_matching_qa_none = 2131689568;
        public static final int my_space_matching_qa_q = 2131689569;
        public static final int my_space_matching_qa_select = 2131689570;
        public static final int my_space_matching_qa_to_answer = 2131689571;
        public static final int my_space_new_thing_my_info_from = 2131689572;
        public static final int my_space_new_thing_my_info_nickname = 2131689573;
        public static final int my_space_new_thing_my_info_other = 2131689574;
        /**
         * This entry has a value one greater than nearby_alert_dialog. The two are distinct styles
         * despite the similar names, and they must not be used interchangeably.
         */
        public static final int nearby_alert_dialog1 = 2131689576;
        public static final int nearby_list_item_user_age_style = 2131689577;
        public static final int nearby_list_item_user_height_style = 2131689578;
        public static final int nearby_list_item_user_nickname_style = 2131689579;
        public static final int nearby_release_theme_title_bar_right_btn_style = 2131689580;
        public static final int nearby_release_theme_title_bar_right_btn_style_2 = 2131689581;
        public static final int nongniang_service = 2131689583;
        public static final int payeco_datepPickDialog = 2131689584;
        public static final int payeco_fullHeightDialog = 2131689585;
        public static final int payeco_keyboardButton = 2131689586;
        public static final int payeco_pluginNormalText = 2131689587;
        public static final int payeco_qunar_creditKeyboardDigitButton = 2131689588;
        public static final int red_btn_style = 2131689591;
        public static final int rednquestions_q1_answer_icon_style = 2131689593;
        public static final int rednquestions_q1_answer_item_layout_bg_style = 2131689594;
        public static final int rednquestions_q1_answer_layout_bg_style = 2131689595;
        public static final int rednquestions_q1_answer_text_style = 2131689596;
        public static final int rednquestions_q1_style = 2131689597;
        public static final int rednquestions_q2_answer_layout_bg_style = 2131689598;
        public static final int rednquestions_q2_answer_text_style = 2131689599;
        public static final int rednquestions_q5_answer_text_style = 2131689600;
        public static final int search_condition_area_select_style = 2131689601;
        public static final int search_condition_area_style = 2131689602;
        public static final int search_list_item_user_age_style = 2131689603;
        public static final int search_list_item_user_height_style = 2131689604;
        public static final int search_list_item_user_nickname_style = 2131689605;
        public static final int space_info_content = 2131689606;
        public static final int space_info_title = 2131689607;
        public static final int space_line = 2131689608;
        public static final int st_pro_horizontal_goddessvideo = 2131689609;
        public static final int tab_rb_item = 2131689610;
        public static final int title_bar_left2_btn_style = 2131689611;
        public static final int title_bar_right_btn_style = 2131689613;
        public static final int transcribevoice_text_style_1 = 2131689614;
        public static final int upload_user_icon_advantage_list = 2131689615;
        public static final int upload_user_icon_advantage_title = 2131689616;
        public static final int upload_user_icon_btn = 2131689617;
        public static final int upload_user_icon_demand = 2131689618;
        public static final int upload_user_icon_detail = 2131689619;
        /**
         * This is the highest style handle listed, 2131689620, which is entry 148 of type 0x0F.
         */
        public static final int upload_user_icon_title = 2131689620;
    }
}
