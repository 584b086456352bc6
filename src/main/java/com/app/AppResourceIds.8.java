package com.app;

/**
 * Holds compile-time integer constants that name resource entries. Code that needs an ID reads it
 * from here instead of writing the number inline, so a changed value only has to be edited in one
 * place.
 */
public final class AppResourceIds {

    /**
     * IDs of the "id" resource type. Every assigned value starts with 0x7f09: the top byte 0x7f is
     * the usual application package, the next byte 0x09 is the type, and the low 16 bits are the
     * entry index.
     */
    public static final class Id {
        /**
         * Entries are sorted by name, with uppercase before lowercase, and the entry index grows
         * in that order. FILL is index 0x0000, so STROKE at 0x0003 leaves room for the two QA_
         * entries between them. A new field has to keep this sort order. Its value must match the
         * resource table, not just the next free number.
         */
        public static final int FILL = 0x7f090000;
        public static final int QA_content_select_tv;
        public static final int QA_type_select_tv;
        /**
         * 0x7f090003 is three entries after FILL. That matches the two fields listed between them,
         * which take 0x0001 and 0x0002 in name order.
         */
        public static final int STROKE = 0x7f090003;
        public static final int _id_button_sey;
        public static final int about_phone_number;
        public static final int about_title = 0x7f090006;
        public static final int about_version;
        public static final int about_working_time = 0x7f090008;
        public static final int about_xf_text = 0x7f090009;
        public static final int account_info;
        public static final int account_list_layout;
        public static final int account_list_line;
        public static final int account_list_scrollview;
        public static final int account_manage_btn_submit;
        public static final int account_manage_confirm_password;
        public static final int account_manage_current_password;
        public static final int account_name;
        public static final int achievement_respond_number;
        public static final int achievement_summon_back;
        public static final int achievement_summon_number;
        public static final int achievement_summon_recur;
        public static final int achievement_title;
        /**
         * The index jumps here from 0x0009 to 0x0017. The account_ and achievement_ fields above
         * fill that gap in sort order, so the gap is not a sign that entries were lost.
         */
        public static final int action0 = 0x7f090017;
        public static final int action_bar_fragment;
        public static final int action_container = 0x7f09001a;
        public static final int action_divider = 0x7f09001b;
        public static final int action_image = 0x7f09001c;
        public static final int action_text = 0x7f09001d;
        public static final int actions = 0x7f09001e;
        public static final int ad_divid;
        public static final int ad_image_view;
        public static final int ad_img;
        public static final int add_contacts_above = 0x7f090022;
        public static final int add_contacts_bottom_one;
        public static final int add_contacts_bottom_two;
        public static final int add_contacts_close;
        public static final int add_contacts_info;
        public static final int add_contacts_intercept;
        public static final int add_contacts_intercept_number;
        public static final int add_contacts_intercept_pay;
        public static final int add_contacts_intercept_quiz;
        public static final int add_contacts_left_add;
        public static final int add_contacts_left_kick;
        public static final int add_contacts_left_quotation = 0x7f09002d;
        public static final int add_contacts_line;
        public static final int add_contacts_lock;
        public static final int add_contacts_minute_info;
        public static final int add_contacts_name;
        public static final int add_contacts_photo;
        public static final int add_contacts_photo_bg = 0x7f090033;
        public static final int add_contacts_photo_shape;
        public static final int add_contacts_right_quotation = 0x7f090035;
        public static final int advert_desc;
        public static final int advert_icon;
        public static final int advert_title;
        public static final int advertise_iv;
        public static final int age_dialog_title;
        public static final int around_person_header;
        public static final int around_person_header_close;
        public static final int around_person_header_name;
        public static final int around_person_header_photo;
        public static final int arrow = 0x7f090041;
        public static final int async = 0x7f090042;
        public static final int audit_state_view;
        public static final int authed_information;
        public static final int authed_information_layout;
        public static final int authed_information_name;
        public static final int auto = 0x7f090047;
        public static final int avoid_interference_layout_1 = 0x7f090048;
        public static final int avoid_interference_layout_2 = 0x7f090049;
        public static final int avoid_interference_layout_3 = 0x7f09004a;
        public static final int avoid_interference_layout_4 = 0x7f09004b;
        public static final int avoid_interference_layout_5 = 0x7f09004c;
        public static final int avoid_interference_sms;
        public static final int avoid_interference_sv_1;
        public static final int avoid_interference_sv_2;
        public static final int avoid_interference_sv_3;
        public static final int avoid_interference_sv_4;
        public static final int avoid_interference_sv_5;
        public static final int back_btn;
        public static final int base_info_view_bottom_line;
        /**
         * The next assigned value, bg_layout at 0x0059, skips 0x0058 even though only bg_img_view
         * lies between them. The indices come from the resource table, so they cannot be worked
         * out just by counting the fields listed here.
         */
        public static final int batch_sayhello_title_tv = 0x7f090055;
        public static final int bg_img_view;
        public static final int bg_layout = 0x7f090059;
        public static final int blind_date_assembly_action_bar_fragment;
        public static final int blind_date_assembly_list_view;
        public static final int blind_date_assembly_net_error_tv;
        public static final int blocking = 0x7f09005d;
        public static final int blood_item_view;
        public static final int body_item_1;
        public static final int body_item_10;
        public static final int body_item_11;
        public static final int body_item_2;
        public static final int body_item_2_name = 0x7f090063;
        public static final int body_item_3;
        public static final int body_item_3_text;
        public static final int body_item_4;
        public static final int body_item_4_text;
        public static final int body_item_5;
        public static final int body_item_5_text;
        public static final int body_item_6;
        public static final int body_item_6_text = 0x7f09006b;
        public static final int body_item_7;
        public static final int body_item_7_text;
        public static final int body_item_8;
        public static final int body_item_8_arrow = 0x7f09006f;
        public static final int body_item_8_layout;
        public static final int body_item_8_text;
        public static final int body_item_9;
        public static final int body_item_cy_ll;
        public static final int bottle_send_hint_tv;
        public static final int bottom = 0x7f090075;
        public static final int bottom_bar;
        public static final int bottom_layout;
        public static final int bottom_line;
        public static final int bottom_rel;
        public static final int bottombar = 0x7f09007a;
        public static final int btn_add_cirle;
        public static final int btn_back;
        public static final int btn_cancel;
        public static final int btn_change_question;
        public static final int btn_close;
        public static final int btn_confirm;
        public static final int btn_ddo_code_dialog_cancle;
        public static final int btn_ddo_code_dialog_ok;
        public static final int btn_dir_choose = 0x7f090086;
        public static final int btn_get_code_ddo;
        public static final int btn_get_code_dx;
        public static final int btn_i_know;
        public static final int btn_layout;
        public static final int btn_left = 0x7f09008c;
        public static final int btn_left_2 = 0x7f09008d;
        public static final int btn_left_layout = 0x7f09008e;
        public static final int btn_like_text;
        public static final int btn_login;
        public static final int btn_men;
        public static final int btn_men_layout;
        public static final int btn_message_send_failure;
        public static final int btn_migu_one;
        public static final int btn_migu_two;
        public static final int btn_next;
        public static final int btn_next_user;
        public static final int btn_ok;
        public static final int btn_ok2;
        public static final int btn_pay_ddo;
        public static final int btn_pay_dx;
        public static final int btn_pay_sms_instruct;
        public static final int btn_perfect_msg;
        public static final int btn_protocal;
        public static final int btn_recommend_arround;
        public static final int btn_register;
        public static final int btn_release_my_wish;
        public static final int btn_retrieve_password;
        /**
         * The btn_ fields between btn_left_layout at 0x008e and btn_right at 0x00a3 take up the
         * indices in between in name order. A field added or removed in that range shifts every
         * later index.
         */
        public static final int btn_right = 0x7f0900a3;
        public static final int btn_right_layout = 0x7f0900a4;
        public static final int btn_right_search = 0x7f0900a5;
        public static final int btn_right_search_layout = 0x7f0900a6;
        public static final int btn_select_intent;
        public static final int btn_send;
        public static final int btn_show_advert;
        public static final int btn_skip;
        public static final int btn_speed;
        public static final int btn_submit_user_code_ddo = 0x7f0900ae;
        public static final int btn_super_say_hello;
        public static final int btn_test_save;
        public static final int btn_upload_img;
        public static final int btn_user_info;
        public static final int btn_valid_time;
        public static final int btn_verif_pay_submit;
        public static final int btn_verif_submit;
        public static final int btn_wenjuan_ok;
        public static final int btn_wish_guide_content;
        public static final int btn_wish_guide_content2;
        public static final int btn_wish_guide_next;
        public static final int btn_women;
        public static final int btn_women_layout;
        public static final int button_layout = 0x7f0900bd;
        public static final int c_root = 0x7f0900be;
        public static final int camera_layout;
        public static final int camera_state_tv;
        public static final int cancel;
        public static final int cancel_action = 0x7f0900c8;
        public static final int cancel_id;
        public static final int cb_pro;
        public static final int center_play_btn;
        public static final int certen_title = 0x7f0900cf;
        public static final int change_next;
        public static final int charm_item_view;
        public static final int chat_view;
        public static final int check_in_continuous = 0x7f0900d3;
        public static final int check_in_continuous_day = 0x7f0900d4;
        public static final int check_in_day_month = 0x7f0900d5;
        public static final int check_in_head = 0x7f0900d6;
        public static final int check_in_hint = 0x7f0900d7;
        public static final int check_in_integral = 0x7f0900d8;
        public static final int check_in_line = 0x7f0900d9;
        public static final int check_in_name = 0x7f0900da;
        public static final int check_in_photo = 0x7f0900db;
        public static final int check_in_task_info = 0x7f0900dc;
        public static final int check_in_task_info_bt = 0x7f0900dd;
        public static final int check_in_task_info_icon = 0x7f0900de;
        public static final int check_in_task_info_text = 0x7f0900df;
        public static final int check_in_task_share = 0x7f0900e0;
        public static final int check_in_task_share_bt = 0x7f0900e1;
        public static final int check_in_task_share_icon = 0x7f0900e2;
        public static final int check_in_task_share_text = 0x7f0900e3;
        public static final int child_item_view;
        public static final int chronometer;
        public static final int circle = 0x7f0900e6;
        public static final int circle_details_action_bar_fragment;
        public static final int circle_details_list_view;
        public static final int circle_details_net_error_tv;
        public static final int circle_header_bg_view;
        public static final int circle_header_img;
        public static final int circle_header_transparent_bg;
        public static final int circle_header_view_layout;
        public static final int cirle_name_view;
        public static final int cirle_user_num_view;
        public static final int clip_image_action_bar_fragment = 0x7f0900f1;
        public static final int collection_iv;
        public static final int comment_bar;
        public static final int comment_item_head;
        public static final int contain;
        public static final int container;
        public static final int content_layout;
        public static final int content_tv;
        public static final int content_txt1;
        public static final int content_txt2;
        public static final int control_layout;
        public static final int copy_right;
        public static final int current_time_line;
        public static final int custom_call_edittext;
        public static final int custom_call_submit_button;
        public static final int d_assistant_question_code;
        public static final int d_assistant_question_line = 0x7f090104;
        public static final int delete;
        public static final int delete_account;
        public static final int delete_img = 0x7f090107;
        public static final int desc_icon_view;
        public static final int desc_text_view;
        public static final int description;
        public static final int detail_info;
        public static final int detail_info_bottom_line = 0x7f09010c;
        public static final int dialog_agreement = 0x7f09010d;
        public static final int dialog_agreement_icon;
        public static final int dialog_bg = 0x7f09010f;
        public static final int dialog_body_bottom;
        public static final int dialog_body_up;
        public static final int dialog_content_layout = 0x7f090112;
        public static final int dialog_crown = 0x7f090113;
        public static final int dialog_desc = 0x7f090114;
        public static final int dialog_hint;
        public static final int dialog_icon;
        public static final int dialog_icon_bg = 0x7f090117;
        public static final int dialog_icon_two = 0x7f090118;
        public static final int dialog_main_layout;
        public static final int dialog_message;
        public static final int dialog_msg_icon = 0x7f09011b;
        public static final int dialog_msg_scroll = 0x7f09011c;
        public static final int dialog_scroll = 0x7f09011d;
        public static final int dialog_text;
        public static final int dialog_text_1;
        public static final int dialog_text_2 = 0x7f090120;
        public static final int dialog_text_one = 0x7f090121;
        public static final int dialog_text_two;
        public static final int dialog_title;
        public static final int dialog_title_divider = 0x7f090124;
        public static final int dialog_title_line = 0x7f090125;
        public static final int dialog_user_img_layout = 0x7f090126;
        public static final int disturb_QA_content_hint_layout;
        public static final int disturb_QA_hint_layout;
        public static final int disturb_QA_type_hint_layout;
        public static final int divid;
        public static final int divide;
        public static final int divide_line_1;
        public static final int divide_line_2;
        public static final int divide_line_3;
        public static final int dot_1;
        public static final int dot_2;
        public static final int dot_3;
        public static final int download_count;
        public static final int duration;
        public static final int dynamic_back;
        public static final int dynamic_bottom;
        public static final int dynamic_line_2;
        public static final int dynamic_menu_view;
        public static final int dynamic_more_view;
        public static final int dynamic_recycler_view;
        public static final int dynamic_time;
        public static final int dynamic_tv_del;
        public static final int dynamic_tv_time;
        public static final int dynamic_view;
        public static final int eat_tube;
        public static final int ed_code_ddo;
        public static final int ed_code_dx;
        public static final int ed_phones_ddo;
        public static final int ed_phones_dx;
        public static final int ed_phones_sms_instruct;
        public static final int ed_user_code_ddo = 0x7f090144;
        public static final int ed_verif_pay_code;
        public static final int ed_verif_pay_phones;
        public static final int ed_verif_phonecode;
        public static final int edit_layout;
        public static final int edit_text;
        public static final int edittext_delete;
        public static final int edittext_down_arrow;
        public static final int education_item_view;
        public static final int empty;
        /**
         * end and end_padder sit at adjacent indices, 0x014e and 0x014f. Because they sort next to
         * each other, this pair shows the plain one-step increase when no other entry falls
         * between two names.
         */
        public static final int end = 0x7f09014e;
        public static final int end_padder = 0x7f09014f;
        public static final int error_layout;
        public static final int error_text = 0x7f090151;
        public static final int et_input_dialog_content;
        public static final int et_local_release_wish_child;
        public static final int et_search_dialog_content;
        public static final int et_test_fid;
        public static final int exit_recommend_action_bar_fragment;
        public static final int exit_recommend_listview;
        public static final int expand_collapse;
        public static final int expandableListView;
        public static final int expandable_text;
        public static final int expression_hint;
        public static final int face_img;
        /**
         * The value jumps from fillRipple at 0x015e to finish_button at 0x0161. Two indices are
         * used by entries that sort between them and do not appear as fields here, so code must
         * not assume consecutive fields have consecutive values.
         */
        public static final int fillRipple = 0x7f09015e;
        public static final int finish_button = 0x7f090161;
        public static final int first_guide1_user = 0x7f090162;
        public static final int first_guide4_bt = 0x7f090163;
        public static final int first_line = 0x7f090164;
        public static final int fl_sea;
        public static final int floating_heart_view;
        public static final int footer_arrow = 0x7f090168;
        public static final int footer_hint_text = 0x7f090169;
        public static final int footer_progressbar = 0x7f09016a;
        public static final int forever = 0x7f09016b;
        public static final int fragment_container;
        public static final int fragment_content;
        public static final int fresh_head_img;
        public static final int from_tag_text;
        /**
         * From here to getui_title_headsup every field has a value and the values run one after
         * another, 0x0170 through 0x01a3. Views inside the getui notification layouts are looked
         * up by these exact numbers. Renaming one field without changing its value keeps those
         * lookups working, but changing a value does not.
         */
        public static final int getui_big_bigtext_defaultView = 0x7f090170;
        public static final int getui_big_bigview_defaultView = 0x7f090171;
        public static final int getui_big_defaultView = 0x7f090172;
        public static final int getui_big_default_Content = 0x7f090173;
        public static final int getui_big_imageView_headsup = 0x7f090174;
        public static final int getui_big_imageView_headsup2 = 0x7f090175;
        public static final int getui_big_notification = 0x7f090176;
        public static final int getui_big_notification_content = 0x7f090177;
        public static final int getui_big_notification_date = 0x7f090178;
        public static final int getui_big_notification_icon = 0x7f090179;
        public static final int getui_big_notification_icon2 = 0x7f09017a;
        public static final int getui_big_notification_title = 0x7f09017b;
        public static final int getui_big_notification_title_center = 0x7f09017c;
        public static final int getui_big_text_headsup = 0x7f09017d;
        public static final int getui_bigview_banner = 0x7f09017e;
        public static final int getui_bigview_expanded = 0x7f09017f;
        public static final int getui_headsup_banner = 0x7f090180;
        public static final int getui_icon_headsup = 0x7f090181;
        public static final int getui_message_headsup = 0x7f090182;
        public static final int getui_notification_L = 0x7f090183;
        public static final int getui_notification_L_context = 0x7f090184;
        public static final int getui_notification_L_icon = 0x7f090185;
        public static final int getui_notification_L_line1 = 0x7f090186;
        public static final int getui_notification_L_line2 = 0x7f090187;
        public static final int getui_notification_L_line3 = 0x7f090188;
        public static final int getui_notification_L_right_icon = 0x7f090189;
        public static final int getui_notification_L_time = 0x7f09018a;
        /**
         * The double underscore is part of the name. Sorting by name puts it before
         * getui_notification_bg, which is why it gets the lower index 0x018b.
         */
        public static final int getui_notification__style2_title = 0x7f09018b;
        public static final int getui_notification_bg = 0x7f09018c;
        public static final int getui_notification_date = 0x7f09018d;
        public static final int getui_notification_download_L = 0x7f09018e;
        public static final int getui_notification_download_content = 0x7f09018f;
        public static final int getui_notification_download_content_L = 0x7f090190;
        public static final int getui_notification_download_info_L = 0x7f090191;
        public static final int getui_notification_download_progressBar_L = 0x7f090192;
        public static final int getui_notification_download_progressbar = 0x7f090193;
        public static final int getui_notification_download_title_L = 0x7f090194;
        public static final int getui_notification_headsup = 0x7f090195;
        public static final int getui_notification_icon = 0x7f090196;
        public static final int getui_notification_icon2 = 0x7f090197;
        public static final int getui_notification_l_layout = 0x7f090198;
        public static final int getui_notification_style1 = 0x7f090199;
        public static final int getui_notification_style1_content = 0x7f09019a;
        public static final int getui_notification_style1_title = 0x7f09019b;
        public static final int getui_notification_style2 = 0x7f09019c;
        public static final int getui_notification_style3 = 0x7f09019d;
        public static final int getui_notification_style3_content = 0x7f09019e;
        public static final int getui_notification_style4 = 0x7f09019f;
        public static final int getui_notification_title_L = 0x7f0901a0;
        public static final int getui_root_view = 0x7f0901a1;
        public static final int getui_time_headsup = 0x7f0901a2;
        public static final int getui_title_headsup = 0x7f0901a3;
        /**
         * This ID is used as a view tag key, not as a view in a layout. Any other code that stores
         * a tag under the same number on the same view replaces the value kept under this key.
         */
        public static final int glide_custom_view_target_tag = 0x7f0901a4;
        public static final int grid_view;
        public static final int gridview;
        public static final int group_chat_close;
        public static final int group_chat_main;
        public static final int group_chat_main_info;
        public static final int group_chat_main_info_message;
        public static final int group_chat_main_info_name;
        public static final int group_chat_main_info_voice;
        public static final int group_chat_main_lock;
        public static final int group_chat_main_photo;
        public static final int group_chat_new_message;
        public static final int group_chat_perch = 0x7f0901b0;
        public static final int group_chat_person;
        public static final int group_chat_person_number;
        public static final int group_chat_question;
        public static final int group_chat_scroll;
        public static final int guide2_dialog = 0x7f0901b5;
        public static final int guide3_dialog = 0x7f0901b6;
        public static final int guide_img;
        public static final int guide_layout;
        public static final int guide_line = 0x7f0901b9;
        public static final int guide_line_video = 0x7f0901ba;
        public static final int harass;
        public static final int has_played;
        public static final int head;
        public static final int head_layout = 0x7f0901be;
        public static final int head_menu_icon;
        public static final int head_menu_male_icon = 0x7f0901c0;
        public static final int head_menu_text;
        public static final int head_no_true;
        public static final int head_portrait_state_hint = 0x7f0901c3;
        public static final int head_portrait_state_upload;
        public static final int header_arrow = 0x7f0901c5;
        public static final int header_content = 0x7f0901c6;
        public static final int header_dazzle_colour;
        public static final int header_hint_text = 0x7f0901c8;
        public static final int header_hint_time = 0x7f0901c9;
        public static final int header_image_bg;
        public static final int header_image_transparent_bg;
        public static final int header_line;
        public static final int header_progressbar = 0x7f0901cd;
        public static final int header_text_layout = 0x7f0901ce;
        public static final int header_view;
        public static final int header_view_bg = 0x7f0901d0;
        public static final int height_item_view;
        public static final int help_qa_layout;
        public static final int hint = 0x7f0901d3;
        public static final int hint_layout;
        public static final int hint_tv;
        public static final int his_icon;
        public static final int his_name;
        public static final int his_question;
        public static final int hobby_gridview;
        public static final int house_state_item_view;
        public static final int hr_photo_album;
        public static final int icon;
        public static final int icon_group = 0x7f0901dd;
        public static final int icon_pic_vid;
        public static final int icons_photo;
        public static final int id_actionbarbragment;
        public static final int id_activity_entrance_icon;
        public static final int id_assistant_question_text;
        public static final int id_bottom_ly = 0x7f0901e3;
        public static final int id_bt_answer_hello_close;
        public static final int id_bt_boy_matching_close;
        public static final int id_bt_now_rob;
        public static final int id_bt_pairing_perfect_info;
        public static final int id_bt_pairing_up_photo;
        public static final int id_bt_photo_know;
        public static final int id_bt_praise_submit_one;
        public static final int id_bt_praise_submit_three;
        public static final int id_bt_praise_submit_two;
        public static final int id_bt_praise_thank;
        public static final int id_bt_praise_time;
        public static final int id_bt_setting_issue_close;
        public static final int id_bt_setting_issue_quiz;
        public static final int id_bt_upload;
        public static final int id_bt_voice_anew;
        public static final int id_bt_voice_commit;
        public static final int id_btn_skip;
        public static final int id_button_anew;
        public static final int id_button_call;
        public static final int id_button_next;
        public static final int id_button_obtain;
        public static final int id_button_save;
        public static final int id_bv_bubble;
        /**
         * id_card has index 0x01fc. The id_ fields before it, from id_actionbarbragment on, fill
         * 0x01e0 to 0x01fb in name order. Inserting a new id_ name that sorts before id_card would
         * move id_card's index.
         */
        public static final int id_card = 0x7f0901fc;
        public static final int id_card_edittext;
        public static final int id_check_icon;
        public static final int id_choose_dir = 0x7f0901ff;
        public static final int id_circle_bg;
        public static final int id_circle_girlNum;
        public static final int id_circle_icon;
        public static final int id_circle_title;
        public static final int id_clipImageLayout = 0x7f090204;
        public static final int id_content;
        public static final int id_ct_voice_state;
        /**
         * The three id_dir_item_ fields use adjacent indices 0x0207, 0x0208 and 0x0209 because
         * their names sort one after another: count, image, name.
         */
        public static final int id_dir_item_count = 0x7f090207;
        public static final int id_dir_item_image = 0x7f090208;
        public static final int id_dir_item_name = 0x7f090209;
        public static final int id_edittext_phone;
        public static final int id_edittext_verification;
        public static final int id_girl_answer_hello_hint = 0x7f09020c;
        public static final int id_girl_answer_hello_hint_one;
        public static final int id_girl_answer_hello_hint_two;
        public static final int id_gridView = 0x7f09020f;
        public static final int id_gridview_goddess;
        public static final int id_gridview_mytag_optional;
        public static final int id_gridview_mytag_select;
        public static final int id_heart_energy_center_heart_one;
        public static final int id_heart_energy_title;
        public static final int id_hr_action_list;
        public static final int id_icon_activity_entrance = 0x7f090216;
        public static final int id_image_head;
        public static final int id_image_play;
        public static final int id_imageview_breviary;
        public static final int id_imageview_dot;
        public static final int id_imageview_head;
        public static final int id_imageview_shade;
        public static final int id_invitation_alpha;
        public static final int id_invitation_content_text;
        public static final int id_invitation_entrance = 0x7f090223;
        public static final int id_invitation_entrance_list;
        public static final int id_invitation_hint_text = 0x7f090225;
        public static final int id_invitation_upload_photo;
        public static final int id_invitation_upload_photo_already;
        public static final int id_invitation_upload_photo_close;
        public static final int id_invitation_upload_photo_not;
        public static final int id_invitation_upload_photo_number;
        /**
         * The id_item_ fields run from 0x022b to 0x022d, and id_iv_boy_matching_heart follows at
         * 0x022e. Any new name sorting between "id_item_select" and "id_iv_boy" would take one of
         * these positions and push the later values up.
         */
        public static final int id_item_image = 0x7f09022b;
        public static final int id_item_list = 0x7f09022c;
        public static final int id_item_select = 0x7f09022d;
        public static final int id_iv_boy_matching_heart = 0x7f09022e;
        public static final int id_iv_boy_matching_photo_man;
        public static final int id_iv_boy_matching_photo_woman;
        public static final int id_iv_disappear;
        public static final int id_iv_disappear_close;
        /**
         * id_iv_empty is 0x0233 and id_iv_gril is 0x0234. Uppercase letters sort before lowercase
         * ones, so a name that differs only in case would land at a different index than it would
         * under a case-insensitive sort.
         */
        public static final int id_iv_empty = 0x7f090233;
        public static final int id_iv_gril = 0x7f090234;
        public static final int id_iv_pairing_super = 0x7f090235;
        public static final int id_iv_photo;
        public static final int id_iv_praise_photo;
        public static final int id_iv_praise_photo_heart;
        public static final int id_iv_qa_dialog_centent_photo;
        public static final int id_iv_qa_dialog_close;
        public static final int id_iv_qa_dialog_photo;
        /**
         * The two search-related image IDs, 0x023c and 0x023d, sit next to each other in name
         * order. The swipefling and voice fields after them carry the indices that follow.
         */
        public static final int id_iv_search_space_preview = 0x7f09023c;
        public static final int id_iv_skee_search = 0x7f09023d;
        public static final int id_iv_swipefling_dislike;
        public static final int id_iv_swipefling_like;
        public static final int id_iv_voice_icon;
        public static final int id_iv_voice_icon_bg;
        public static final int id_iv_voice_icon_bg_ring;
    }
}
