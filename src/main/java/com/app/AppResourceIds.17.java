package com.app;

/**
 * Holds integer ids for packaged Android resources, grouped by resource type in nested classes.
 * Every value is a compile-time constant, so Java copies it into each class that reads it when
 * that class is compiled. If a value here changes, every user must be recompiled, or it will keep
 * the old number. Each number must also match the id of the same entry in the app's compiled
 * resource table. Otherwise a lookup such as Resources.getDimensionPixelSize returns a different
 * dimension or throws Resources.NotFoundException.
 */
public final class AppResourceIds {

    /**
     * Ids for dimension resources, to be read through Resources.getDimension,
     * getDimensionPixelSize or getDimensionPixelOffset rather than used as sizes themselves. Every
     * value shown shares the top bytes 0x7f07. By Android's 0xPPTTEEEE id layout, 0x7f is the
     * application package and 0x07 is the type, here dimen. The low 16 bits are the entry index
     * within that type.
     */
    public static final class Dimen {

        /**
         * Worked split: 0x7f070000 gives package 0x7f, type 0x07 and entry 0x0000. The next field,
         * 0x7f070001, is entry 1 of the same type. Field names are kept exactly as spelled,
         * including ones like custion, smail, imgaeview, releasse and magin, because code
         * elsewhere refers to them by these names. Renaming a field breaks those references.
         */
        public static final int about_11dp = 0x7f070000;
        public static final int about_13dp = 0x7f070001;
        public static final int about_20dp = 0x7f070002;
        public static final int about_33dp = 0x7f070003;
        public static final int about_text_size_8sp = 0x7f070004;
        public static final int about_text_size_9sp = 0x7f070005;
        public static final int action_bar_height = 0x7f070006;
        public static final int action_bar_title = 0x7f070007;
        public static final int actionbar_left2tv_size = 0x7f070008;
        public static final int age_dialog_title_size = 0x7f070009;
        public static final int assistant_question_item_height = 0x7f07000a;
        public static final int assistant_question_top = 0x7f07000b;
        public static final int avoid_interference_13dp = 0x7f07000c;
        public static final int avoid_interference_33dp = 0x7f07000d;
        public static final int avoid_interference_text_size_12sp = 0x7f07000e;
        public static final int bar_fragment_stance = 0x7f07000f;
        public static final int btn_height = 0x7f070010;
        public static final int btn_login_height = 0x7f070011;
        public static final int btn_login_width = 0x7f070012;
        public static final int btn_skip_right_padding = 0x7f070013;
        public static final int bv_bubble_height = 0x7f070014;
        public static final int circle_detail_header_height;
        public static final int circle_user_icon_wh;
        /**
         * The shown entries keep increasing in name order. The valued fields before this line end
         * at 0x7f070014, and this field's value is 0x7f070018. Do not assume the gap holds a fixed
         * number of entries, and do not assign an id by counting positions in this list.
         */
        public static final int compat_button_inset_horizontal_material = 0x7f070018;
        public static final int compat_button_inset_vertical_material = 0x7f070019;
        public static final int compat_button_padding_horizontal_material = 0x7f07001a;
        public static final int compat_button_padding_vertical_material = 0x7f07001b;
        public static final int compat_control_corner_material = 0x7f07001c;
        /**
         * A name does not show what a value measures. This entry and others like it are named for
         * a screen or widget, not for a size. Read the resource itself before reusing an id in an
         * unrelated layout.
         */
        public static final int custion_dialog_paddidng = 0x7f07001d;
        public static final int custom_call_13dp = 0x7f07001e;
        public static final int custom_call_80dp = 0x7f07001f;
        public static final int custom_call_text_size_11sp = 0x7f070020;
        public static final int custom_call_text_size_16sp = 0x7f070021;
        public static final int default_ev_border_radius = 0x7f070022;
        public static final int default_ev_border_width = 0x7f070023;
        public static final int default_ev_password_radius = 0x7f070024;
        public static final int default_ev_password_width = 0x7f070025;
        public static final int dialog_icon_width = 0x7f070026;
        public static final int dialog_left = 0x7f070027;
        public static final int dialog_picker_view_bg_height = 0x7f070028;
        public static final int dialog_picker_view_btn_bottom = 0x7f070029;
        public static final int dialog_picker_view_btn_height = 0x7f07002a;
        public static final int dialog_picker_view_btn_width = 0x7f07002b;
        public static final int dialog_picker_view_close_bottom = 0x7f07002c;
        public static final int dialog_picker_view_close_btn_width = 0x7f07002d;
        public static final int dialog_picker_view_def_size = 0x7f07002e;
        public static final int dialog_picker_view_desc_size = 0x7f07002f;
        public static final int dialog_picker_view_height = 0x7f070030;
        public static final int dialog_picker_view_left_padding = 0x7f070031;
        public static final int dialog_picker_view_right_title_padding = 0x7f070032;
        public static final int dialog_picker_view_sel_bg_height = 0x7f070033;
        public static final int dialog_picker_view_sel_size = 0x7f070034;
        public static final int dialog_picker_view_title_height = 0x7f070035;
        public static final int dialog_title_icon_padding = 0x7f070036;
        /**
         * The names give no unit. Suffixes such as dp and sp describe how the resource was
         * written, but the id is only a key. Use getDimension for a float in pixels and
         * getDimensionPixelSize for a rounded int of at least one pixel when the value is not
         * zero. Use getDimensionPixelOffset for a truncated int.
         */
        public static final int fastscroll_default_thickness = 0x7f070037;
        public static final int fastscroll_margin = 0x7f070038;
        public static final int fastscroll_minimum_range = 0x7f070039;
        public static final int female_reg_help_top = 0x7f07003a;
        public static final int footer_height = 0x7f07003b;
        public static final int footer_padding = 0x7f07003c;
        public static final int girl_harmony_img_wh = 0x7f07003d;
        public static final int girl_look_you_item_state_size = 0x7f07003e;
        public static final int head_menu_height = 0x7f07003f;
        public static final int head_menu_male_height = 0x7f070040;
        public static final int header_height = 0x7f070041;
        public static final int headmenu_tv_size = 0x7f070042;
        public static final int heart_center_top = 0x7f070043;
        public static final int icon_num_text_size = 0x7f070044;
        public static final int id_bt_dislike_height = 0x7f070045;
        public static final int id_bt_dislike_width = 0x7f070046;
        public static final int id_bt_like_height = 0x7f070047;
        public static final int id_bt_like_width = 0x7f070048;
        public static final int id_heart_right_middle_describe_size = 0x7f070049;
        public static final int id_iv_close_marginTop = 0x7f07004a;
        public static final int id_ll_buttons_bottom = 0x7f07004b;
        public static final int id_ll_inf_marginTop = 0x7f07004c;
        public static final int id_ll_info_name_size = 0x7f07004d;
        public static final int id_rb_skee_woman_frame_tp = 0x7f07004e;
        public static final int id_rl_left_image_height = 0x7f07004f;
        public static final int id_rl_left_image_marginLeft = 0x7f070050;
        public static final int id_rl_left_image_marginRight = 0x7f070051;
        public static final int id_rl_left_image_marginTop = 0x7f070052;
        public static final int id_rl_left_image_width = 0x7f070053;
        public static final int id_rl_right_image_height = 0x7f070054;
        public static final int id_rl_right_image_marginLeft = 0x7f070055;
        public static final int id_rl_right_image_marginRight = 0x7f070056;
        public static final int id_rl_right_image_marginTop = 0x7f070057;
        public static final int id_rl_right_image_width = 0x7f070058;
        public static final int id_rv_information_top = 0x7f070059;
        public static final int id_rv_look_you_list_height = 0x7f07005a;
        public static final int id_tv_info_particular_marginTop = 0x7f07005b;
        public static final int id_tv_info_particular_size = 0x7f07005c;
        public static final int id_tv_recycler_information_size = 0x7f07005d;
        public static final int image_preview_big_img_height = 0x7f07005e;
        public static final int image_preview_big_img_width = 0x7f07005f;
        public static final int image_preview_left_right_padding = 0x7f070060;
        public static final int image_smail_height = 0x7f070061;
        public static final int image_smail_width = 0x7f070062;
        public static final int img_h = 0x7f070063;
        public static final int img_menu_height = 0x7f070064;
        public static final int img_w = 0x7f070065;
        public static final int indicator_marginbottom = 0x7f070066;
        public static final int indicator_marginleft = 0x7f070067;
        public static final int indicator_no_number_height = 0x7f070068;
        public static final int indicator_no_number_marginbottom = 0x7f070069;
        public static final int indicator_no_number_marginbottom_2 = 0x7f07006a;
        public static final int indicator_no_number_marginleft = 0x7f07006b;
        public static final int indicator_no_number_marginleft_2 = 0x7f07006c;
        public static final int indicator_no_number_width = 0x7f07006d;
        public static final int indicator_num_padding = 0x7f07006e;
        public static final int info_bar_fragment_top = 0x7f07006f;
        public static final int info_height = 0x7f070070;
        public static final int info_width = 0x7f070071;
        public static final int insert_picture_dialog_tv_size = 0x7f070072;
        public static final int intercept_padding_right = 0x7f070073;
        public static final int intercept_woman_info_steps_title_marginleft = 0x7f070074;
        public static final int intercept_woman_info_steps_title_size = 0x7f070075;
        public static final int interceptwomaninfo_step1_fragment_input_margintop = 0x7f070076;
        public static final int interceptwomaninfo_step2_fragment_item1_margintop = 0x7f070077;
        public static final int interceptwomaninfo_step2_fragment_item_margintop = 0x7f070078;
        /**
         * Values from the same lookup are device-dependent, because dp and sp entries are scaled
         * by the display density and, for sp, by the font scale. Cache the resolved pixels per
         * Resources instance or configuration, not across configuration changes.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070079;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07007a;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f07007b;
        public static final int iv_qa_dialog_close_top = 0x7f07007c;
        public static final int iv_seek_message_height = 0x7f07007d;
        public static final int iv_seek_message_width = 0x7f07007e;
        public static final int iv_seek_my_height = 0x7f07007f;
        public static final int iv_seek_my_width = 0x7f070080;
        public static final int iv_skee_search_height = 0x7f070081;
        public static final int iv_skee_search_width = 0x7f070082;
        public static final int iv_skee_turn_bg_height = 0x7f070083;
        public static final int iv_skee_turn_bg_width = 0x7f070084;
        public static final int iv_skee_turn_height = 0x7f070085;
        public static final int iv_skee_turn_rim_height = 0x7f070086;
        public static final int iv_skee_turn_rim_two_height = 0x7f070087;
        public static final int iv_skee_turn_rim_two_width = 0x7f070088;
        public static final int iv_skee_turn_rim_width = 0x7f070089;
        public static final int iv_skee_turn_width = 0x7f07008a;
        public static final int iv_space_close_left = 0x7f07008b;
        public static final int iv_space_sayhello_height = 0x7f07008c;
        public static final int iv_space_sayhello_width = 0x7f07008d;
        public static final int iv_space_top = 0x7f07008e;
        public static final int left_layout_height = 0x7f07008f;
        public static final int left_layout_user_name = 0x7f070090;
        public static final int left_layout_width = 0x7f070091;
        public static final int left_out_layout_height = 0x7f070092;
        public static final int ll_info_icons_left = 0x7f070093;
        public static final int ll_info_icons_top = 0x7f070094;
        public static final int ll_info_name_left = 0x7f070095;
        public static final int ll_recommends_left = 0x7f070096;
        public static final int ll_recommends_top = 0x7f070097;
        public static final int login_account_more_item_devider_margin = 0x7f070098;
        public static final int login_account_tips = 0x7f070099;
        public static final int login_input_area_margintop = 0x7f07009a;
        public static final int login_input_area_pull_down_margintop = 0x7f07009b;
        public static final int login_input_down_arrow_paddingright = 0x7f07009c;
        public static final int login_input_down_arrow_paddingtop = 0x7f07009d;
        public static final int login_input_pwd_margintop = 0x7f07009e;
        public static final int login_regist_btn_padding_parent = 0x7f07009f;
        public static final int login_retrieve_password_layout_height = 0x7f0700a0;
        public static final int love_layout_marginTop = 0x7f0700a1;
        public static final int masking_text_size = 0x7f0700a2;
        public static final int member_space_header_user_info_size = 0x7f0700a3;
        public static final int member_space_header_user_info_size_16 = 0x7f0700a4;
        public static final int member_space_list_image_item_height = 0x7f0700a5;
        public static final int member_space_list_image_item_width = 0x7f0700a6;
        public static final int member_space_separation_line_width = 0x7f0700a7;
        public static final int memberspace_bottom_tv_size = 0x7f0700a8;
        public static final int message_chat_content_left = 0x7f0700a9;
        public static final int message_chat_content_right = 0x7f0700aa;
        public static final int message_chat_content_size = 0x7f0700ab;
        public static final int message_chat_list_action_bar_fragment_top = 0x7f0700ac;
        public static final int message_chat_send_time_bottom = 0x7f0700ad;
        public static final int message_chat_send_time_left = 0x7f0700ae;
        public static final int message_chat_tail_top = 0x7f0700af;
        public static final int message_match_user_icon_wh = 0x7f0700b0;
        public static final int message_member_image_left = 0x7f0700b1;
        public static final int message_member_image_right = 0x7f0700b2;
        public static final int message_user_image_height = 0x7f0700b3;
        public static final int message_user_image_width = 0x7f0700b4;
        public static final int my_info_advertise_img_height = 0x7f0700b5;
        public static final int my_publish_tweet_img = 0x7f0700b6;
        public static final int my_space_info_hobbies = 0x7f0700b7;
        public static final int my_space_new_list_image_item_width = 0x7f0700b8;
        public static final int my_tweet_img_width = 0x7f0700b9;
        public static final int nearby_releasse_thtem_tag_height = 0x7f0700ba;
        public static final int nearby_releasse_thtem_tag_width = 0x7f0700bb;
        public static final int nearby_up_img_item_height = 0x7f0700bc;
        public static final int nearby_up_img_item_width = 0x7f0700bd;
        public static final int new_brand_space_head_height = 0x7f0700be;
        public static final int new_brand_space_user_img_height = 0x7f0700bf;
        public static final int new_thing_publish_btn_height = 0x7f0700c0;
        public static final int new_tweet_try_button_h = 0x7f0700c1;
        public static final int new_tweet_try_button_w = 0x7f0700c2;
        public static final int no_say_hello_left_dp = 0x7f0700c3;
        public static final int no_say_hello_top_dp = 0x7f0700c4;
        public static final int none_uploadphoto_top = 0x7f0700c5;
        public static final int noti_bg_marginleft = 0x7f0700c6;
        /**
         * The entries here go up one by one from 0x7f0700c7 to 0x7f0700d5, so neighbouring ids can
         * look like a range. Code must still name each field rather than step through ids
         * arithmetically. The numbering is not contiguous over the whole class, as later jumps
         * show.
         */
        public static final int notification_action_icon_size = 0x7f0700c7;
        public static final int notification_action_text_size = 0x7f0700c8;
        public static final int notification_big_circle_margin = 0x7f0700c9;
        public static final int notification_content_margin_start = 0x7f0700ca;
        public static final int notification_large_icon_height = 0x7f0700cb;
        public static final int notification_large_icon_width = 0x7f0700cc;
        public static final int notification_main_column_padding_top = 0x7f0700cd;
        public static final int notification_media_narrow_margin = 0x7f0700ce;
        public static final int notification_right_icon_size = 0x7f0700cf;
        public static final int notification_right_side_padding_top = 0x7f0700d0;
        public static final int notification_small_icon_background_padding = 0x7f0700d1;
        public static final int notification_small_icon_size_as_large = 0x7f0700d2;
        public static final int notification_subtext_size = 0x7f0700d3;
        public static final int notification_top_pad = 0x7f0700d4;
        public static final int notification_top_pad_large_text = 0x7f0700d5;
        public static final int notify_icon_width = 0x7f0700d6;
        public static final int number_view_left = 0x7f0700d7;
        public static final int pay_male_custom_dialog_margin_right = 0x7f0700d8;
        public static final int payeco_button_textsize = 0x7f0700d9;
        public static final int payeco_large_textsize = 0x7f0700da;
        public static final int payeco_larger_textsize = 0x7f0700db;
        public static final int payeco_middle_textsize = 0x7f0700dc;
        public static final int payeco_normal_textsize = 0x7f0700dd;
        public static final int payeco_pw_textsize = 0x7f0700de;
        public static final int payeco_pwkeyboard_button_textsize = 0x7f0700df;
        public static final int payeco_pwkeyboard_hight = 0x7f0700e0;
        public static final int payeco_pwkeyboard_width = 0x7f0700e1;
        public static final int payeco_small_textsize = 0x7f0700e2;
        public static final int payeco_smaller_textsize = 0x7f0700e3;
        public static final int personal_msg_actionbar_lefttv_size = 0x7f0700e4;
        public static final int personal_msg_item_image_h = 0x7f0700e5;
        public static final int personal_msg_item_image_w = 0x7f0700e6;
        public static final int personal_msg_item_image_wh = 0x7f0700e7;
        public static final int phone_register_text = 0x7f0700e8;
        public static final int phone_verify_code_margintop = 0x7f0700e9;
        public static final int phone_verify_paddingtop = 0x7f0700ea;
        public static final int photo_size = 0x7f0700eb;
        public static final int picture_bottom_length = 0x7f0700ec;
        public static final int picture_top_length = 0x7f0700ed;
        public static final int picture_with = 0x7f0700ee;
        public static final int pk_image_left_layout_marginTop = 0x7f0700ef;
        public static final int pk_image_right_layout_marginTop = 0x7f0700f0;
        public static final int pk_right_image_layout_height = 0x7f0700f1;
        public static final int placeholder_view_height = 0x7f0700f2;
        public static final int placeholder_view_width = 0x7f0700f3;
        public static final int play_voice_btn_size = 0x7f0700f4;
        public static final int play_voice_image_height = 0x7f0700f5;
        public static final int popwindow_top_height;
        public static final int popwindow_top_weight;
        /**
         * Valued entries resume here at 0x7f0700f9, after 0x7f0700f5 on the last valued line
         * above. Ids must stay unique across all fields of this type, since two fields with one
         * number would resolve to the same resource.
         */
        public static final int push_setting_11sp = 0x7f0700f9;
        public static final int push_setting_12sp = 0x7f0700fa;
        public static final int push_setting_13dp = 0x7f0700fb;
        public static final int push_setting_13sp = 0x7f0700fc;
        public static final int push_setting_150dp = 0x7f0700fd;
        public static final int push_setting_16sp = 0x7f0700fe;
        public static final int push_setting_20dp = 0x7f0700ff;
        public static final int push_setting_30dp = 0x7f070100;
        public static final int push_setting_33dp = 0x7f070101;
        public static final int push_setting_7dp = 0x7f070102;
        public static final int qa_dialog_button_left = 0x7f070103;
        public static final int qa_dialog_button_size = 0x7f070104;
        public static final int qa_dialog_button_width = 0x7f070105;
        public static final int qa_dialog_buttons_top = 0x7f070106;
        public static final int qa_dialog_centent_photo_height = 0x7f070107;
        public static final int qa_dialog_centent_photo_width = 0x7f070108;
        public static final int qa_dialog_centre_height = 0x7f070109;
        public static final int qa_dialog_centre_question_padding_left = 0x7f07010a;
        public static final int qa_dialog_centre_question_padding_right = 0x7f07010b;
        public static final int qa_dialog_centre_question_size = 0x7f07010c;
        public static final int qa_dialog_frame_height = 0x7f07010d;
        public static final int qa_dialog_frame_top = 0x7f07010e;
        public static final int qa_dialog_frame_width = 0x7f07010f;
        public static final int qa_dialog_photo_height = 0x7f070110;
        public static final int qa_dialog_photo_top = 0x7f070111;
        public static final int qa_dialog_photo_width = 0x7f070112;
        public static final int qa_dialog_title_one_left = 0x7f070113;
        public static final int qa_dialog_title_one_size = 0x7f070114;
        public static final int qa_dialog_title_one_top = 0x7f070115;
        public static final int qa_dialog_title_two_left = 0x7f070116;
        public static final int qa_dialog_title_two_size = 0x7f070117;
        public static final int qa_dialog_title_two_top = 0x7f070118;
        public static final int qa_dialog_top_left = 0x7f070119;
        public static final int qa_dialog_top_top = 0x7f07011a;
        public static final int qa_listview_height = 0x7f07011b;
        public static final int qa_listview_item_height = 0x7f07011c;
        /**
         * The entry index jumps from 0x011c on the line above to 0x0121 here, so 0x7f07011d
         * through 0x7f070120 belong to no field in this class. Id arithmetic such as
         * qa_listview_item_height + 1 therefore does not reach rb_skee_woman_frame_height. It
         * reaches a number with no field in this class.
         */
        public static final int rb_skee_woman_frame_height = 0x7f070121;
        public static final int rb_skee_woman_frame_top = 0x7f070122;
        public static final int rb_skee_woman_frame_width = 0x7f070123;
        public static final int recommend_advert_height = 0x7f070124;
        public static final int recommend_user_icon_wh = 0x7f070125;
        public static final int record_btn_marginbottom = 0x7f070126;
        /**
         * Another jump: record_btn_marginbottom is 0x7f070126 and this entry is 0x7f070128,
         * leaving 0x7f070127 without a field here. Keep references symbolic.
         */
        public static final int recycler_information_image_left = 0x7f070128;
        public static final int recycler_information_padding_right = 0x7f070129;
        public static final int redn_btn1_margintop = 0x7f07012a;
        public static final int redn_marginright = 0x7f07012b;
        public static final int redn_text1_margintop = 0x7f07012c;
        public static final int redn_text2_margintop = 0x7f07012d;
        public static final int redn_text3_margintop = 0x7f07012e;
        public static final int redn_text4_margintop = 0x7f07012f;
        public static final int reg_age_picker_top = 0x7f070130;
        public static final int reg_base_info_birthday_item_top = 0x7f070131;
        public static final int reg_base_info_btn_top = 0x7f070132;
        public static final int reg_base_info_height_item_top = 0x7f070133;
        public static final int reg_female_btn_height = 0x7f070134;
        public static final int reg_female_btn_width = 0x7f070135;
        public static final int reg_indicator_layout_bottom = 0x7f070136;
        public static final int reg_logo_top = 0x7f070137;
        public static final int reg_question_btn_padding = 0x7f070138;
        public static final int reg_question_btn_top = 0x7f070139;
        public static final int reg_question_item2_top = 0x7f07013a;
        public static final int reg_question_item_top = 0x7f07013b;
        public static final int reg_verify_code_height = 0x7f07013c;
        public static final int reg_verify_code_size = 0x7f07013d;
        public static final int reg_verify_code_width = 0x7f07013e;
        public static final int regist_age_picker_selector_title_high = 0x7f07013f;
        public static final int regist_dialog_title_high = 0x7f070140;
        public static final int regist_input_area_marginleft_right = 0x7f070141;
        public static final int regist_picker_selector_title_high = 0x7f070142;
        public static final int reply_msg_bt_dislike_height = 0x7f070143;
        public static final int reply_msg_bt_dislike_width = 0x7f070144;
        public static final int reply_msg_buttons_bottom = 0x7f070145;
        public static final int reply_msg_buttons_left_right_padding = 0x7f070146;
        public static final int reply_msg_item_bottom_padding = 0x7f070147;
        public static final int reply_msg_item_frame_height = 0x7f070148;
        public static final int reply_msg_item_frame_width = 0x7f070149;
        public static final int reply_msg_item_marginBottom = 0x7f07014a;
        public static final int reply_msg_item_marginLeft = 0x7f07014b;
        public static final int reply_msg_item_marginRight = 0x7f07014c;
        public static final int reply_msg_item_msgContent_size = 0x7f07014d;
        public static final int reply_msg_item_quotes_bottom_top = 0x7f07014e;
        public static final int reply_msg_item_quotes_padding = 0x7f07014f;
        public static final int reply_msg_item_right_padding = 0x7f070150;
        public static final int reply_msg_item_time_right_padding = 0x7f070151;
        public static final int reply_msg_item_time_size = 0x7f070152;
        public static final int reply_msg_item_userName_size = 0x7f070153;
        public static final int reply_msg_item_userName_top = 0x7f070154;
        public static final int reply_msg_item_userinfo_size = 0x7f070155;
        public static final int reply_msg_title_top = 0x7f070156;
        public static final int right_imgaeview_height = 0x7f070157;
        public static final int right_imgaeview_width = 0x7f070158;
        public static final int right_layout_height = 0x7f070159;
        public static final int right_layout_user_name = 0x7f07015a;
        public static final int right_layout_width = 0x7f07015b;
        public static final int right_text_layout_width = 0x7f07015c;
        /**
         * These two names use camelCase while the rest use snake_case. They are still ordinary
         * dimension ids of type 0x07, and they sit between right_text_layout_width and
         * rl_skee_search_bg_height. This matches the ordering, in which capital letters sort
         * before lowercase ones.
         */
        public static final int rippleRadius = 0x7f07015d;
        public static final int rippleStrokeWidth = 0x7f07015e;
        public static final int rl_skee_search_bg_height = 0x7f07015f;
        public static final int rl_skee_search_bg_width = 0x7f070160;
        public static final int rl_slide_panel_bottom = 0x7f070161;
        public static final int rl_turn_top = 0x7f070162;
        public static final int say_hello_layout_height = 0x7f070163;
        public static final int sayhello_user_image_height = 0x7f070164;
        public static final int sayhello_user_image_width = 0x7f070165;
        public static final int search_list_item_headphoto_margin_bottom = 0x7f070166;
        public static final int search_list_item_headphoto_margintop = 0x7f070167;
        public static final int search_list_item_photo_height = 0x7f070168;
        public static final int search_seek_guide_bg_height = 0x7f070169;
        public static final int search_seek_guide_bg_width = 0x7f07016a;
        public static final int search_yf_head_menu_top = 0x7f07016b;
        public static final int seek_text_bg_height = 0x7f07016c;
        public static final int seek_text_bg_width = 0x7f07016d;
        public static final int seek_yuan_fen_times_top = 0x7f07016e;
        public static final int selfdom_space_fragment_bt_text = 0x7f07016f;
        public static final int setting_footerview_change_user_button_margin_top = 0x7f070170;
        public static final int setting_footerview_change_user_button_text_size = 0x7f070171;
        public static final int setting_integrity_auth_13dp = 0x7f070172;
        public static final int setting_integrity_auth_33dp = 0x7f070173;
        public static final int setting_integrity_auth_57dp = 0x7f070174;
        public static final int setting_integrity_auth_5dp = 0x7f070175;
        public static final int setting_integrity_auth_63dp = 0x7f070176;
        public static final int setting_integrity_auth_9dp = 0x7f070177;
        public static final int setting_integrity_auth_text_size_11sp = 0x7f070178;
        public static final int setting_integrity_auth_text_size_12sp = 0x7f070179;
        public static final int setting_integrity_auth_text_size_13sp = 0x7f07017a;
        public static final int setting_integrity_auth_text_size_16sp = 0x7f07017b;
        public static final int setting_integrity_auth_text_size_8sp = 0x7f07017c;
        public static final int setting_listview_item_arrows_magin_right = 0x7f07017d;
        /**
         * Names ending in _1 or _2, as here and in indicator_no_number_marginbottom_2, are
         * separate resources with their own ids, not indexes into an array. Each needs its own
         * lookup.
         */
        public static final int setting_listview_item_height_1 = 0x7f07017e;
        public static final int setting_listview_item_icon_magin_left = 0x7f07017f;
        public static final int setting_listview_item_icon_magin_right = 0x7f070180;
        public static final int setting_listview_item_icon_magin_top_or_bottom = 0x7f070181;
        public static final int setting_listview_item_text_size = 0x7f070182;
        public static final int setting_listview_item_update_text_size = 0x7f070183;
        public static final int setting_lover_woman_13dp = 0x7f070184;
        public static final int setting_lover_woman_19dp = 0x7f070185;
        public static final int setting_lover_woman_20dp = 0x7f070186;
        public static final int setting_lover_woman_24dp = 0x7f070187;
        public static final int setting_lover_woman_33dp = 0x7f070188;
        public static final int setting_lover_woman_40dp = 0x7f070189;
        public static final int setting_lover_woman_72dp = 0x7f07018a;
        public static final int setting_lover_woman_7dp = 0x7f07018b;
        public static final int setting_lover_woman_80dp = 0x7f07018c;
        public static final int setting_lover_woman_8dp = 0x7f07018d;
        public static final int setting_lover_woman_text_size_11sp = 0x7f07018e;
        /**
         * The last shown id is 0x7f07018f, entry 399 in decimal. The low 16 bits allow entry
         * indexes up to 0xffff within one type, so this type is far from that limit. New dimension
         * ids must come from the same resource table that the packaged app uses, not from
         * appending the next number by hand.
         */
        public static final int setting_lover_woman_text_size_12sp = 0x7f07018f;
    }
}
