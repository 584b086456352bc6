package com.app;

//资源ID
public final class AppResourceIds {

    /**
     * Every id in this group shares the same package and type bytes, so only the low entry bits
     * tell them apart. Each id must stay unique within the group, or a lookup by one name would
     * find the view of another. Where a value is shown, it rises by one per line in name order.
     * For example, member_center_card is 2131297355, two lines after media_actions at 2131297353,
     * and member_center_info is 2131297359, four lines further on. Renaming or reordering entries
     * therefore shifts which number belongs to which name.
     */
    public static final class Id {
        /**
         * These are static final ints with constant initializers, so the Java compiler copies the
         * value into every class that reads it. Changing a number here has no effect on callers
         * until they are recompiled too.
         */
        public static final int media_actions = 2131297353;
        public static final int member_center_action_bar_fragment;
        public static final int member_center_card = 2131297355;
        public static final int member_center_crown;
        public static final int member_center_grasp;
        public static final int member_center_heart;
        public static final int member_center_info = 2131297359;
        public static final int member_center_info_dou_bi;
        public static final int member_center_info_dredge_hint = 2131297361;
        public static final int member_center_info_dredge_vip;
        public static final int member_center_info_is_vip;
        public static final int member_center_info_photo;
        public static final int member_center_info_super_vip;
        public static final int member_center_message;
        public static final int member_center_overhead;
        public static final int member_center_priority;
        public static final int member_center_promote;
        public static final int member_center_receive;
        public static final int member_map_key = 2131297371;
        public static final int member_obj;
        public static final int member_obj1;
        public static final int member_obj2;
        public static final int member_position = 2131297375;
        public static final int menu_user_img;
        public static final int menu_user_img_bg = 2131297377;
        public static final int message = 2131297378;
        public static final int message_btn_layout;
        public static final int message_btn_ok;
        public static final int message_chat_content;
        public static final int message_chat_content_layout;
        public static final int message_chat_help_answer = 2131297383;
        public static final int message_chat_hint;
        public static final int message_chat_list_action_bar_fragment;
        public static final int message_chat_send_time;
        public static final int message_chat_send_vip_icon;
        public static final int message_chat_tail;
        public static final int message_chat_voice_content;
        public static final int message_chat_voice_hint;
        public static final int message_chat_voice_time;
        public static final int message_content_warning_layout;
        public static final int message_header_icon = 2131297393;
        public static final int message_member_image;
        public static final int message_next;
        public static final int message_next_1;
        public static final int message_tab_action_bar_fragment;
        public static final int message_title;
        public static final int message_warning_hint;
        public static final int microphone;
        public static final int modify_button = 2131297402;
        public static final int more_img_icon_view;
        public static final int more_view;
        public static final int msg_chat_new_thing_item_layout;
        public static final int msg_close;
        public static final int msg_empty;
        public static final int msg_empty_icon;
        public static final int msg_empty_layout;
        public static final int msg_qa_container_layout;
        public static final int msg_qa_listview;
        public static final int msg_qa_wait_reply_tv;
        public static final int msg_reply_title_tv;
        public static final int my_icon;
        public static final int my_info_advertise_iv;
        public static final int my_name;
        public static final int my_public_time;
        public static final int my_public_time_1;
        public static final int my_publish_listview;
        public static final int my_published_img;
        public static final int my_published_lin = 2131297421;
        public static final int my_question;
        public static final int my_space_body_layout;
        public static final int my_space_header_layout_1;
        public static final int my_space_header_layout_2;
        public static final int my_space_matching_qa_fragment;
        public static final int my_tweet;
        public static final int my_tweet_list_fragment = 2131297428;
        public static final int my_tweet_publish;
        public static final int my_tweet_publish_bg = 2131297430;
        public static final int my_tweet_publish_bt;
        public static final int my_tweet_publish_dynamic;
        public static final int my_tweet_publish_empty = 2131297433;
        public static final int my_tweet_send;
        public static final int my_wish_list_view;
        public static final int myspace_he_age_view;
        public static final int myspace_he_age_view_rel;
        public static final int myspace_he_education_view;
        public static final int myspace_he_education_view_rel;
        public static final int myspace_he_income_view;
        public static final int myspace_he_income_view_rel;
        public static final int myspace_info_age_view;
        public static final int myspace_info_birthday_rel;
        public static final int myspace_info_birthday_view;
        public static final int myspace_info_blood_rel;
        public static final int myspace_info_blood_view;
        public static final int myspace_info_charm_view;
        public static final int myspace_info_charm_view_rel;
        public static final int myspace_info_child_live;
        public static final int myspace_info_child_live_rel;
        public static final int myspace_info_current_home_rel;
        public static final int myspace_info_current_home_view;
        public static final int myspace_info_education_view;
        public static final int myspace_info_education_view_rel;
        public static final int myspace_info_height_rel;
        public static final int myspace_info_height_view;
        public static final int myspace_info_height_view_rel;
        public static final int myspace_info_housing_situation_view;
        public static final int myspace_info_housing_situation_view_rel;
        public static final int myspace_info_income_view;
        public static final int myspace_info_income_view_rel;
        public static final int myspace_info_love_opposite_view;
        public static final int myspace_info_love_opposite_view_rel;
        public static final int myspace_info_marriage_view;
        public static final int myspace_info_marriage_view_rel;
        public static final int myspace_info_nick_rel;
        public static final int myspace_info_nick_view;
        public static final int myspace_info_old_home_rel;
        public static final int myspace_info_old_home_view;
        public static final int myspace_info_place_other_love_view;
        public static final int myspace_info_place_other_love_view_rel;
        public static final int myspace_info_sex_view;
        public static final int myspace_info_sex_viewrel;
        public static final int myspace_info_weight_rel;
        public static final int myspace_info_weight_view;
        public static final int myspace_info_with_parents_live;
        public static final int myspace_info_with_parents_liverel;
        public static final int myspace_info_work_view;
        public static final int myspace_info_work_view_rel;
        public static final int myspace_info_xingzuo_view;
        public static final int myspace_location_view;
        public static final int myspace_location_view_rel;
        public static final int nearby_bar_fragment;
        public static final int nearby_top_view = 2131297484;
        public static final int neglect_not_read;
        public static final int new_brand_space;
        public static final int new_brand_space_center_five = 2131297487;
        public static final int new_brand_space_center_four = 2131297488;
        public static final int new_brand_space_center_one = 2131297489;
        public static final int new_brand_space_center_three = 2131297490;
        public static final int new_brand_space_center_two = 2131297491;
        public static final int new_brand_space_head;
        public static final int new_brand_space_name;
        public static final int new_brand_space_occupied_one = 2131297494;
        public static final int new_brand_space_photo;
        public static final int new_brand_space_show_info;
        public static final int new_brand_space_stern = 2131297497;
        public static final int new_brand_space_stern_1;
        public static final int new_msg_iv;
        public static final int new_send_btn;
        public static final int new_thing;
        public static final int new_thing_action_bar_fragment;
        public static final int new_thing_action_bar_layout;
        public static final int new_thing_bottom_line;
        public static final int new_thing_bottom_text;
        public static final int new_thing_center_text;
        public static final int new_thing_listview;
        public static final int new_thing_official_item_comment_num;
        public static final int new_thing_official_item_image_id;
        public static final int new_thing_official_item_image_layout = 2131297510;
        public static final int new_thing_official_item_name;
        public static final int new_thing_official_item_text;
        public static final int new_thing_publish_iv;
        public static final int new_thing_selected_iv;
        public static final int new_thing_text_between_image_empty_view = 2131297515;
        public static final int new_thing_tiem;
        public static final int new_thing_zan;
        public static final int new_version_text_view;
        public static final int next_btn;
        public static final int nick;
        public static final int nick_name;
        public static final int nick_name_item_view;
        public static final int nick_name_tv;
        public static final int no_image_hint;
        public static final int no_image_hint_video;
        public static final int no_img_guide_text;
        public static final int no_img_guide_text_video;
        public static final int no_question_hint;
        /**
         * Short generic names such as none, normal and right share the same id space as the longer
         * screen-specific names. Any two of them must never be given the same value.
         */
        public static final int none = 2131297530;
        public static final int normal = 2131297531;
        /**
         * Names in this file follow the exact spelling used where the resource is declared,
         * including mixed case here and spellings like tiem, answner, cancle and reprot elsewhere.
         * Lookups match on the name as written, so correcting a spelling in only one place breaks
         * the link between name and id.
         */
        public static final int notificationImage = 2131297532;
        public static final int notificationPercent;
        public static final int notificationProgress;
        public static final int notificationTitle;
        public static final int notification_background = 2131297536;
        public static final int notification_main_column = 2131297537;
        public static final int notification_main_column_container = 2131297538;
        public static final int notifyContent;
        public static final int notifyIcon;
        public static final int notifyIconFrom;
        public static final int notifyTitle;
        public static final int now_information_percent = 2131297543;
        public static final int np__decrement;
        public static final int np__increment;
        public static final int np__numberpicker_input;
        public static final int num_down_area;
        public static final int num_down_city;
        public static final int num_down_province;
        public static final int num_up_area;
        public static final int num_up_city;
        public static final int num_up_province;
        public static final int number_picker_1;
        public static final int number_picker_area;
        public static final int number_picker_city;
        public static final int number_picker_day;
        public static final int number_picker_month;
        public static final int number_picker_month_title = 2131297558;
        public static final int number_picker_province;
        public static final int number_picker_year;
        public static final int number_picker_year_title = 2131297561;
        public static final int number_view;
        public static final int official_tweet_action_bar_fragment;
        public static final int official_tweet_listview;
        public static final int official_tweet_reply_num_tv;
        public static final int official_tweet_text_tv;
        public static final int ok;
        public static final int other;
        public static final int other_space_live_item_view;
        public static final int pager;
        public static final int parent_layout;
        public static final int partent_item_view;
        public static final int pay_desc_view;
        public static final int pay_hint_layout;
        public static final int pay_icon_list;
        /**
         * This run of ids rises by exactly one per line, from 2131297576 at payeco_alert_ok to
         * 2131297624 at payeco_waitHttpResDialog. That is 49 entries over 49 consecutive values.
         * Inserting a name into the middle of the run would move every later name to a different
         * number.
         */
        public static final int payeco_alert_ok = 2131297576;
        public static final int payeco_alert_reset = 2131297577;
        public static final int payeco_ckb_ = 2131297578;
        public static final int payeco_ckb_arrow = 2131297579;
        public static final int payeco_ckb_bankMsg = 2131297580;
        public static final int payeco_ckb_clearBtn = 2131297581;
        public static final int payeco_ckb_closeBtn = 2131297582;
        public static final int payeco_ckb_cvv = 2131297583;
        public static final int payeco_ckb_cvvEdit = 2131297584;
        /**
         * The digit keys 0 to 9 have consecutive ids, from 2131297585 up to 2131297594. Code that
         * computes a key's id as the id of digit_0 plus the digit depends on this ordering and
         * spacing staying exactly as it is.
         */
        public static final int payeco_ckb_digit_0 = 2131297585;
        public static final int payeco_ckb_digit_1 = 2131297586;
        public static final int payeco_ckb_digit_2 = 2131297587;
        public static final int payeco_ckb_digit_3 = 2131297588;
        public static final int payeco_ckb_digit_4 = 2131297589;
        public static final int payeco_ckb_digit_5 = 2131297590;
        public static final int payeco_ckb_digit_6 = 2131297591;
        public static final int payeco_ckb_digit_7 = 2131297592;
        public static final int payeco_ckb_digit_8 = 2131297593;
        public static final int payeco_ckb_digit_9 = 2131297594;
        public static final int payeco_ckb_digit_backBtn = 2131297595;
        public static final int payeco_ckb_digit_non = 2131297596;
        public static final int payeco_ckb_digtBtnLayout = 2131297597;
        /**
         * The four display fields run in sequence, from 2131297598 up to 2131297601.
         */
        public static final int payeco_ckb_display_1 = 2131297598;
        public static final int payeco_ckb_display_2 = 2131297599;
        public static final int payeco_ckb_display_3 = 2131297600;
        public static final int payeco_ckb_display_4 = 2131297601;
        public static final int payeco_ckb_firstLine = 2131297602;
        public static final int payeco_ckb_fourLine = 2131297603;
        public static final int payeco_ckb_payBtn = 2131297604;
        public static final int payeco_ckb_resetQuick = 2131297605;
        public static final int payeco_ckb_secLine = 2131297606;
        public static final int payeco_ckb_tailNum = 2131297607;
        public static final int payeco_ckb_thrLine = 2131297608;
        public static final int payeco_ckb_validit = 2131297609;
        public static final int payeco_ckb_validitTxt = 2131297610;
        public static final int payeco_dia_cancel = 2131297611;
        public static final int payeco_dia_content = 2131297612;
        public static final int payeco_dia_ok = 2131297613;
        public static final int payeco_dia_text = 2131297614;
        public static final int payeco_dia_title = 2131297615;
        public static final int payeco_dialog_topline = 2131297616;
        public static final int payeco_diglayout = 2131297617;
        public static final int payeco_inputMsg = 2131297618;
        public static final int payeco_loading_img = 2131297619;
        public static final int payeco_loading_text = 2131297620;
        public static final int payeco_pwkeyboard_passwordview = 2131297621;
        public static final int payeco_quick_alert_closeBtn = 2131297622;
        public static final int payeco_quick_toptext = 2131297623;
        public static final int payeco_waitHttpResDialog = 2131297624;
        public static final int perfection_mystery_answer;
        public static final int perfection_mystery_hint;
        public static final int perfection_mystery_integral;
        public static final int perfection_mystery_item_one;
        public static final int perfection_mystery_item_three;
        public static final int perfection_mystery_item_two;
        public static final int perfection_mystery_question;
        public static final int personage_dynamic_fill;
        public static final int personage_dynamic_line = 2131297633;
        public static final int personage_dynamic_title;
        public static final int personage_info_lable_text;
        public static final int personage_main_dynamic_info_left;
        public static final int personage_main_dynamic_info_line;
        public static final int personage_main_dynamic_info_right;
        public static final int personage_space_action_bar_fragment;
        public static final int personage_space_chat;
        public static final int personage_space_correlation_info;
        public static final int personage_space_head = 2131297642;
        public static final int personage_space_identity;
        public static final int personage_space_main;
        public static final int personage_space_matching;
        public static final int personage_space_member;
        public static final int personage_space_name;
        public static final int personage_space_pay;
        public static final int personage_space_photo;
        public static final int personage_space_photo_list;
        public static final int personage_space_placeholder;
        public static final int personage_space_praise;
        public static final int personal_letter_list_item_heart;
        public static final int personal_letter_list_item_heartbeat_desc;
        public static final int personal_letter_my_heart;
        public static final int personal_letter_online_state;
        public static final int phone_auth_button;
        public static final int phone_auth_icon;
        public static final int phone_auth_layout;
        public static final int phone_auth_star;
        public static final int phone_auth_text = 2131297662;
        public static final int phone_auth_text1 = 2131297663;
        public static final int phone_auth_text2;
        public static final int phone_number_edittext;
        public static final int phone_number_layout = 2131297666;
        public static final int phone_state_layout;
        public static final int phone_state_tv;
        public static final int phone_verify_title = 2131297669;
        public static final int phone_view = 2131297670;
        public static final int photo_list_image;
        public static final int pic_img;
        public static final int picker;
        public static final int picker_down_line = 2131297674;
        public static final int picker_up_line = 2131297675;
        public static final int picture_head = 2131297676;
        public static final int picture_size;
        public static final int popup_say_hello_view;
        public static final int post_letter;
        public static final int praise_submit_hint;
        public static final int pri_msg_hint = 2131297681;
        public static final int pri_sms_hint = 2131297682;
        public static final int progress;
        public static final int push_setting_confirm;
        public static final int push_setting_night_picker_down = 2131297686;
        public static final int push_setting_night_picker_noon_down = 2131297687;
        public static final int push_setting_night_picker_noon_up = 2131297688;
        public static final int push_setting_night_picker_up = 2131297689;
        public static final int push_setting_number_picker_night;
        public static final int push_setting_number_picker_noon;
        public static final int push_setting_picker_layout;
        public static final int push_setting_textview_1;
        public static final int push_setting_textview_2;
        public static final int push_setting_textview_3;
        public static final int push_setting_zhi = 2131297696;
        public static final int push_sv;
        public static final int qa_action_bar_fragment;
        public static final int qa_answers_item_tv;
        public static final int qa_change_question_id;
        public static final int qa_listview;
        public static final int qa_send_question_id;
        public static final int quesdtion_title;
        /**
         * From question_0 at 2131297704 to question_btn_layout at 2131297711 is seven steps over
         * seven lines, which keeps the one-per-line pattern.
         */
        public static final int question_0 = 2131297704;
        public static final int question_1;
        public static final int question_2;
        public static final int question_3;
        public static final int question_btn_1;
        public static final int question_btn_2;
        public static final int question_btn_3;
        public static final int question_btn_layout = 2131297711;
        public static final int question_head = 2131297712;
        public static final int question_item_bg;
        public static final int question_item_photo;
        public static final int question_item_text;
        public static final int question_list_view;
        public static final int question_name;
        public static final int question_view;
        /**
         * The numbering does not always continue at the next value. question_view_buttom is
         * 2131297720, but real_name_layout on the following line is 2131297732. A neighbour's
         * value cannot be worked out by counting lines across such a jump.
         */
        public static final int question_view_buttom = 2131297720;
        public static final int real_name_layout = 2131297732;
        public static final int reason_layout_1 = 2131297733;
        public static final int reason_layout_2 = 2131297734;
        public static final int receive_message_count;
        /**
         * The dialog text fields 1 to 3 and the title are consecutive, from 2131297736 up to
         * 2131297739.
         */
        public static final int receiving_letter_treasure_dialog_1 = 2131297736;
        public static final int receiving_letter_treasure_dialog_2 = 2131297737;
        public static final int receiving_letter_treasure_dialog_3 = 2131297738;
        public static final int receiving_letter_treasure_dialog_title = 2131297739;
        public static final int recommend_action_bar_fragment;
        public static final int recommend_img;
        public static final int recommend_num_layout = 2131297742;
        /**
         * The result images 0 to 3 run from 2131297743 to 2131297746, so an index n maps to the
         * value of img_0 plus n.
         */
        public static final int recommend_result_img_0 = 2131297743;
        public static final int recommend_result_img_1 = 2131297744;
        public static final int recommend_result_img_2 = 2131297745;
        public static final int recommend_result_img_3 = 2131297746;
        public static final int recommend_result_img_layout;
        public static final int record_again_button;
        public static final int record_timing_button;
        public static final int recycler;
        public static final int recycler_view;
        public static final int recycler_view_latest_user;
        public static final int recyclerview;
        public static final int red_dot_img;
        public static final int red_packet_center_card;
        public static final int red_packet_center_card_text;
        public static final int red_packet_close_lid;
        public static final int red_packet_close_text;
        public static final int red_packet_fireworks;
        public static final int red_packet_money_one;
        public static final int red_packet_open_bottom = 2131297762;
        public static final int red_packet_open_lid;
        public static final int red_packet_open_top;
        public static final int redn_action_bar_fragment;
        public static final int redn_dialog_cancle;
        public static final int redn_dialog_ok;
        public static final int redn_service_2 = 2131297768;
        public static final int rednquestions_action_bar_fragment;
        public static final int rednquestions_answner_save;
        public static final int rednquestions_q1_answner1;
        public static final int rednquestions_q1_answner1_icon;
        public static final int rednquestions_q1_answner1_text;
        public static final int rednquestions_q1_answner2;
        public static final int rednquestions_q1_answner2_icon;
        public static final int rednquestions_q1_answner2_text;
        public static final int rednquestions_q1_answner3;
        public static final int rednquestions_q1_answner3_icon;
        public static final int rednquestions_q1_answner3_text;
        public static final int rednquestions_q2_answer_1;
        public static final int rednquestions_q2_answer_2;
        public static final int rednquestions_q2_answer_3;
        public static final int rednquestions_q2_answer_4;
        public static final int rednquestions_q2_answer_5;
        public static final int rednquestions_q2_answer_6;
        public static final int rednquestions_q2_answer_7;
        public static final int rednquestions_q2_answer_8;
        public static final int rednquestions_q2_answer_9;
        public static final int rednquestions_q3_answer_1;
        public static final int rednquestions_q3_answer_2;
        public static final int rednquestions_q3_answer_3;
        public static final int rednquestions_q3_answer_4;
        public static final int rednquestions_q3_answer_5;
        public static final int rednquestions_q3_answer_6;
        public static final int rednquestions_q3_answer_7;
        public static final int rednquestions_q3_answer_8;
        public static final int rednquestions_q3_answer_9;
        public static final int rednquestions_q4_answner1;
        public static final int rednquestions_q4_answner1_icon;
        public static final int rednquestions_q4_answner1_text;
        public static final int rednquestions_q4_answner2;
        public static final int rednquestions_q4_answner2_icon;
        public static final int rednquestions_q4_answner2_text;
        public static final int rednquestions_q4_answner3;
        public static final int rednquestions_q4_answner3_icon;
        public static final int rednquestions_q4_answner3_text;
        public static final int rednquestions_q4_answner4;
        public static final int rednquestions_q4_answner4_icon;
        public static final int rednquestions_q4_answner4_text;
        public static final int rednquestions_q4_answner5;
        public static final int rednquestions_q4_answner5_icon;
        public static final int rednquestions_q4_answner5_text;
        public static final int rednquestions_q4_answner6;
        public static final int rednquestions_q4_answner6_icon;
        public static final int rednquestions_q4_answner6_text;
        public static final int rednquestions_q5_answner1;
        public static final int rednquestions_q5_answner1_icon;
        public static final int rednquestions_q5_answner2;
        public static final int rednquestions_q5_answner2_text;
        public static final int rednquestions_q5_answner3;
        public static final int rednquestions_q5_answner3_text;
        public static final int rednquestions_q5_answner4;
        public static final int rednquestions_q5_answner4_icon;
        public static final int rednquestions_q5_answner5;
        public static final int rednquestions_q5_answner5_text;
        public static final int reg_action_bar_fragment;
        public static final int reg_desc = 2131297827;
        public static final int reg_title = 2131297828;
        public static final int regist_btn_back;
        public static final int rel_birthday_layout;
        public static final int rel_education_layout;
        public static final int rel_height_layout;
        public static final int rel_house_layout;
        public static final int rel_income_layout;
        public static final int rel_nickname_layout;
        public static final int rel_weight_layout;
        public static final int relative;
        public static final int reply_ask_contact_tv;
        public static final int reply_img;
        public static final int reportEdit;
        public static final int report_name;
        public static final int report_name_title = 2131297844;
        public static final int report_prompt = 2131297845;
        public static final int report_statement = 2131297846;
        public static final int reprot_reason = 2131297847;
        public static final int right = 2131297848;
        public static final int right_age;
        /**
         * The right_arrow ids follow one another from 2131297850 up to 2131297861, one per line in
         * name order.
         */
        public static final int right_arrow = 2131297850;
        public static final int right_arrow_charm = 2131297851;
        public static final int right_arrow_child = 2131297852;
        public static final int right_arrow_education = 2131297853;
        public static final int right_arrow_housing = 2131297854;
        public static final int right_arrow_income = 2131297855;
        public static final int right_arrow_marriag = 2131297856;
        public static final int right_arrow_opposite = 2131297857;
        public static final int right_arrow_parent = 2131297858;
        public static final int right_arrow_place = 2131297859;
        public static final int right_arrow_sex = 2131297860;
        public static final int right_arrow_work = 2131297861;
        public static final int right_divider;
        public static final int right_icon = 2131297863;
        public static final int right_imgaeview;
        public static final int right_layout;
        public static final int right_love_image;
        public static final int right_member_info;
        public static final int right_member_info_2;
        public static final int right_side = 2131297869;
        public static final int right_title;
        public static final int right_user_name;
        public static final int rl;
        public static final int rl_integrity_title = 2131297873;
        public static final int rl_integrity_title_bg = 2131297874;
        public static final int rl_integrity_title_text = 2131297875;
        public static final int rl_praise_one = 2131297876;
        public static final int rl_release_wish_group_bg;
        public static final int rl_subscribe = 2131297878;
        public static final int rl_white_bg = 2131297879;
        public static final int robot = 2131297880;
        public static final int robot_image;
        public static final int root;
        public static final int root0;
        public static final int root1;
        public static final int root_view;
        /**
         * round, at 2131297886, is the highest value shown in this group.
         */
        public static final int round = 2131297886;
    }
}
