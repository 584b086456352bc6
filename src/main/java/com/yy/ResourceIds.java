/*
 * Holds integer identifiers as constants, grouped into nested classes named by resource kind:
 * AnimRes, BoolRes, ColorRes, DimenRes, DrawableRes, IdRes, LayoutRes, StringRes and Style. A
 * Styleable class adds int arrays of attribute identifiers, each followed by int index constants
 * that pick a position in its array. There are no methods or state, so code simply reads fields
 * such as ResourceIds.LayoutRes.tab_layout. Because the int fields are static final with constant
 * initializers, javac copies their values into every class that reads them, so a changed value
 * reaches those classes only when they are recompiled. The int[] fields are not compile-time
 * constants and are read at run time, and each Styleable array must change together with its index
 * fields.
 */
package com.yy;

/**
 * The unused warning is suppressed for the whole class, so the compiler and IDE stay quiet about
 * constants nothing in the module reads. A missing warning therefore says nothing about whether a
 * field is used. Search for references before deleting one, and remember that inlined values leave
 * no reference to this class in already-compiled code.
 */
@SuppressWarnings({"unused"})
public final class ResourceIds {

    // Each nested class is only a namespace. The same simple name can appear in several of them
    // with different values: upload_user_icon_title is 2131624839 in StringRes but 2131689620 in
    // Style. The nested class, not the name, decides which value a reference gets, so qualify
    // references or import only the nested class you mean.
    public static final class AnimRes {

        /**
         * Values are distinct within each nested class, and the numeric spans of the nested
         * classes do not overlap. AnimRes runs from 2130771972 to 2130772001, BoolRes starts at
         * 2131034112, and IdRes ends at 2131298401 with yy_toast_id. When debugging a bare number,
         * its span tells you which nested class to search.
         */
        public static final int activity_no_anim = 2130771972;
        /**
         * The jump from 2130771972 to 2130771975 is not a free slot to fill. Nothing in this class
         * assigns numbers, so a new entry must copy its value from wherever the identifier is
         * actually defined, not pick the next unused integer.
         */
        public static final int activity_slide_in_right = 2130771975;
        public static final int activity_slide_out_right = 2130771976;
        public static final int in_from_right = 2130771982;
        public static final int slide_in = 2130772000;
        public static final int slide_out = 2130772001;

    }

    // These two are identifiers, not boolean values. Reading abc_action_bar_embed_tabs gives
    // 2131034112, and leak_canary_opne gives 2131034114, never true or false. The flag itself has
    // to be looked up with the identifier, and leak_canary_opne must be referenced exactly as
    // spelled.
    public static final class BoolRes {

        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int leak_canary_opne = 2131034114;

    }

    // Color entries name colors rather than encode them. white is 2131099871, not an ARGB value,
    // and transparent is 2131099841, not zero. Each int therefore has to be resolved to a color
    // before it is drawn, and passing it straight to a color parameter compiles without complaint.
    public static final class ColorRes {

        public static final int black = 2131099653;
        public static final int cf_actionbar_left_btn_color = 2131099667;
        public static final int cf_actionbar_right_btn_color = 2131099669;
        public static final int cf_actionbar_right_text_color_selector = 2131099670;
        public static final int cf_actionbar_title_text_color = 2131099671;
        public static final int custom_black = 2131099735;
        public static final int dialog_btn_text_color = 2131099741;
        public static final int gray = 2131099744;
        public static final int new_msg_num_text_color = 2131099770;
        public static final int notification_action_color_filter = 2131099773;
        public static final int notification_dialog_title_color = 2131099774;
        public static final int notification_icon_bg_color = 2131099775;
        public static final int notification_material_background_media_default_color = 2131099777;
        /**
         * The personal_letter_tab_ and tab_text_color_ entries each have a _default and a _focused
         * variant, and tab_text_color_ also has a _selector. They are three unrelated constants as
         * far as this class goes, and nothing here ties the selector to the other two.
         */
        public static final int personal_letter_tab_text_color_default = 2131099788;
        public static final int personal_letter_tab_text_color_focused = 2131099789;
        public static final int primary_text_default_material_dark = 2131099805;
        public static final int pull_listview_header_bg = 2131099806;
        public static final int pull_listview_text_color = 2131099807;
        public static final int ripple_material_light = 2131099828;
        public static final int secondary_text_default_material_dark = 2131099830;
        public static final int secondary_text_default_material_light = 2131099831;
        public static final int tab_text_color_default = 2131099837;
        public static final int tab_text_color_focused = 2131099838;
        public static final int tab_text_color_selector = 2131099839;
        public static final int toast_black = 2131099840;
        public static final int transparent = 2131099841;
        public static final int white = 2131099871;

    }

    // Dimension entries are keys, not sizes in pixels or density units. Arithmetic on them, such
    // as halving img_w (2131165285), produces a meaningless number. Look the size up first and do
    // the arithmetic on the result.
    public static final class DimenRes {

        public static final int action_bar_height = 2131165190;
        public static final int action_bar_title = 2131165191;
        public static final int compat_button_inset_horizontal_material = 2131165208;
        public static final int compat_button_inset_vertical_material = 2131165209;
        public static final int compat_button_padding_horizontal_material = 2131165210;
        public static final int compat_button_padding_vertical_material = 2131165211;
        public static final int compat_control_corner_material = 2131165212;
        public static final int dialog_icon_width = 2131165222;
        public static final int fastscroll_default_thickness = 2131165239;
        public static final int fastscroll_margin = 2131165240;
        public static final int fastscroll_minimum_range = 2131165241;
        public static final int footer_height = 2131165243;
        public static final int footer_padding = 2131165244;
        public static final int header_height = 2131165249;
        public static final int icon_num_text_size = 2131165252;
        public static final int image_preview_left_right_padding = 2131165280;
        public static final int img_h = 2131165283;
        public static final int img_w = 2131165285;
        public static final int insert_picture_dialog_tv_size = 2131165298;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165305;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165306;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165307;
        public static final int notification_action_icon_size = 2131165383;
        public static final int notification_action_text_size = 2131165384;
        public static final int notification_big_circle_margin = 2131165385;
        public static final int notification_content_margin_start = 2131165386;
        public static final int notification_large_icon_height = 2131165387;
        public static final int notification_large_icon_width = 2131165388;
        public static final int notification_main_column_padding_top = 2131165389;
        public static final int notification_media_narrow_margin = 2131165390;
        public static final int notification_right_icon_size = 2131165391;
        public static final int notification_right_side_padding_top = 2131165392;
        public static final int notification_small_icon_background_padding = 2131165393;
        public static final int notification_small_icon_size_as_large = 2131165394;
        public static final int notification_subtext_size = 2131165395;
        public static final int notification_top_pad = 2131165396;
        public static final int notification_top_pad_large_text = 2131165397;
        public static final int regist_age_picker_selector_title_high = 2131165503;
        public static final int tab_layout_default_height = 2131165619;
        public static final int tab_new_msg_icon_padding = 2131165620;
        public static final int tab_un_read_margin = 2131165621;
        public static final int toast_y_offset = 2131165622;
        public static final int tv_space_title_size = 2131165627;
        public static final int upload_user_icon_advantage_list_size = 2131165631;
        public static final int upload_user_icon_advantage_title_size = 2131165632;
        public static final int upload_user_icon_btn_size = 2131165633;
        public static final int upload_user_icon_detail_size = 2131165634;
        public static final int upload_user_icon_image_height = 2131165635;
        public static final int upload_user_icon_image_width = 2131165636;
        /**
         * The upload_user_icon_lable_ entries come in _left and _top pairs for each position. For
         * man the positions are bottom, left, right and top. For woman they are bottom, center and
         * top. Each member of a pair is its own identifier, so keep the pairs complete when adding
         * or removing a position.
         */
        public static final int upload_user_icon_lable_man_bottom_left = 2131165637;
        public static final int upload_user_icon_lable_man_bottom_top = 2131165638;
        public static final int upload_user_icon_lable_man_left_left = 2131165639;
        public static final int upload_user_icon_lable_man_left_top = 2131165640;
        public static final int upload_user_icon_lable_man_right_left = 2131165641;
        public static final int upload_user_icon_lable_man_right_top = 2131165642;
        public static final int upload_user_icon_lable_man_top_left = 2131165643;
        public static final int upload_user_icon_lable_man_top_top = 2131165644;
        public static final int upload_user_icon_lable_size = 2131165645;
        public static final int upload_user_icon_lable_woman_bottom_left = 2131165646;
        public static final int upload_user_icon_lable_woman_bottom_top = 2131165647;
        public static final int upload_user_icon_lable_woman_center_left = 2131165648;
        public static final int upload_user_icon_lable_woman_center_top = 2131165649;
        public static final int upload_user_icon_lable_woman_top_left = 2131165650;
        public static final int upload_user_icon_lable_woman_top_top = 2131165651;
        public static final int upload_user_icon_title_size = 2131165652;
        public static final int upload_user_icon_whole_zoom = 2131165653;

    }

    // Many drawable names share a stem and end in _default, _focused, _foucsed, _nor, _pre,
    // _press, _normal, _selector or _bg. Each is still an independent int, and this class records
    // no link between a selector and the entries it may draw from.
    public static final class DrawableRes {

        public static final int btn_back = 2131230797;
        public static final int btn_sayhello_selector = 2131230839;
        public static final int btn_send_tweet_selector = 2131230844;
        public static final int btn_upload_user_icon = 2131230852;
        public static final int cf_actionbar_right_bg = 2131230863;
        public static final int cf_actionbar_title_bg = 2131230864;
        public static final int common_dialog_left_btn_selector = 2131230886;
        public static final int common_dialog_right_btn_selector = 2131230887;
        public static final int custom_loading_icon = 2131230898;
        public static final int dialog_bg = 2131230915;
        public static final int dialog_button_left_default = 2131230917;
        /**
         * This entry, dialog_button_right_foucsed and tab_icon_4_foucsed through
         * tab_icon_6_foucsed are spelled foucsed. tab_icon_1_focused through tab_icon_3_focused
         * and tab_icon_middle_focused use focused. References must match each spelling exactly,
         * otherwise compilation fails with an unknown field.
         */
        public static final int dialog_button_left_foucsed = 2131230918;
        public static final int dialog_button_left_selector = 2131230919;
        public static final int dialog_button_right_default = 2131230921;
        public static final int dialog_button_right_foucsed = 2131230922;
        public static final int dialog_button_right_selector = 2131230923;
        public static final int dialog_delete = 2131230926;
        public static final int dir_choose = 2131230937;
        public static final int ic_launcher = 2131231071;
        public static final int icon_num_bg = 2131231078;
        public static final int icon_slash = 2131231079;
        public static final int item_imag_camera = 2131231156;
        public static final int loading_dialog_bg = 2131231235;
        public static final int new_tweet_icon = 2131231397;
        public static final int no_shallow_nor = 2131231404;
        public static final int no_shallow_pre = 2131231405;
        public static final int notification_action_background = 2131231407;
        public static final int notification_bg = 2131231408;
        public static final int notification_bg_low = 2131231409;
        public static final int notification_bg_low_normal = 2131231410;
        public static final int notification_bg_low_pressed = 2131231411;
        public static final int notification_bg_normal = 2131231412;
        public static final int notification_bg_normal_pressed = 2131231413;
        public static final int notification_icon_background = 2131231415;
        public static final int notification_template_icon_bg = 2131231416;
        public static final int notification_template_icon_low_bg = 2131231417;
        public static final int notification_tile_bg = 2131231418;
        public static final int notify_panel_notification_icon_bg = 2131231419;
        public static final int ok_dark_nor = 2131231421;
        public static final int ok_dark_pre = 2131231422;
        public static final int pic_dir = 2131231478;
        public static final int picture_unselected = 2131231484;
        public static final int pictures_selected = 2131231485;
        public static final int pull_refresh_arrow_down = 2131231518;
        public static final int pull_refresh_arrow_up = 2131231519;
        public static final int refresh_tips_img = 2131231620;
        public static final int regist_age_picker_bg = 2131231628;
        public static final int regist_age_picker_btn_ok_bg_selector = 2131231629;
        public static final int regist_age_picker_btn_ok_default = 2131231630;
        public static final int regist_age_picker_btn_ok_focus = 2131231632;
        public static final int regist_age_picker_selector_title_line = 2131231633;
        public static final int reprot_edittext_bg_shape = 2131231648;
        public static final int reprot_reason_default_bg_selector = 2131231649;
        public static final int reprot_reason_focuse_bg_selector = 2131231650;
        public static final int search_icon = 2131231679;
        public static final int select_img_dir = 2131231686;
        public static final int sp_ddo_btn_normal_bg = 2131231766;
        public static final int sp_ddo_btn_press_bg = 2131231767;
        /**
         * The drawables number their tab selectors and icons from 1 to 6, plus a middle set. IdRes
         * numbers tab_rb_layout_0 through tab_rb_layout_4 from zero. The two numbering schemes do
         * not line up, so a tab index from one group cannot be reused in the other by name.
         */
        public static final int tab_1_selector = 2131231863;
        public static final int tab_2_selector = 2131231864;
        public static final int tab_3_selector = 2131231865;
        public static final int tab_4_selector = 2131231866;
        public static final int tab_5_selector = 2131231867;
        public static final int tab_6_selector = 2131231868;
        public static final int tab_bg = 2131231869;
        public static final int tab_icon_1_default = 2131231870;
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
        public static final int tab_msg_num_bg = 2131231885;
        public static final int tab_msg_num_big_bg = 2131231886;
        public static final int title_right_search_bg = 2131231913;
        public static final int toast_bg = 2131231915;
        public static final int upload_dialog_user_icon_bg = 2131231934;
        public static final int upload_picture_dialog_btn_down_selector = 2131231941;
        public static final int upload_picture_dialog_btn_up_selector = 2131231942;
        public static final int upload_user_icon_button = 2131231946;
        public static final int upload_user_icon_circle = 2131231947;
        public static final int upload_user_icon_close = 2131231948;
        public static final int upload_user_icon_lable = 2131231949;
        public static final int upload_user_icon_lable_right = 2131231950;
        public static final int upload_user_icon_title1 = 2131231960;
        public static final int upload_user_icon_title2 = 2131231961;
        public static final int upload_user_icon_title3 = 2131231962;
        public static final int uploadpicture_dialog_btn_down_default = 2131231967;
        public static final int uploadpicture_dialog_btn_down_icon = 2131231968;
        public static final int uploadpicture_dialog_btn_down_press = 2131231969;
        public static final int uploadpicture_dialog_btn_up_default = 2131231970;
        public static final int uploadpicture_dialog_btn_up_icon = 2131231971;
        public static final int uploadpicture_dialog_btn_up_press = 2131231972;
        public static final int wel_video_guide_btn_selector = 2131232019;
        public static final int wel_video_guide_right_btn_selector = 2131232020;

    }

    // View and tag identifiers. Generic names such as left, right, top, bottom, start, end, none,
    // normal, round and circle are ordinary ints here. They can clash with local names under a
    // static import of IdRes, and writing IdRes.left keeps their origin visible.
    public static final class IdRes {

        public static final int action0 = 2131296279;
        public static final int action_container = 2131296282;
        public static final int action_divider = 2131296283;
        public static final int action_image = 2131296284;
        public static final int action_text = 2131296285;
        public static final int actions = 2131296286;
        public static final int async = 2131296322;
        public static final int bg_layout = 2131296345;
        public static final int blocking = 2131296349;
        public static final int bottom = 2131296373;
        public static final int btn_dir_choose = 2131296390;
        public static final int btn_left = 2131296396;
        public static final int btn_left_2 = 2131296397;
        public static final int btn_left_layout = 2131296398;
        public static final int btn_right = 2131296419;
        public static final int btn_right_layout = 2131296420;
        public static final int btn_right_search = 2131296421;
        public static final int btn_right_search_layout = 2131296422;
        public static final int button_layout = 2131296445;
        public static final int cancel_action = 2131296456;
        public static final int chronometer = 2131296485;
        public static final int circle = 2131296486;
        public static final int clip_image_action_bar_fragment = 2131296497;
        public static final int delete_img = 2131296519;
        public static final int dialog_desc = 2131296532;
        public static final int dialog_message = 2131296538;
        public static final int dialog_msg_icon = 2131296539;
        public static final int dialog_msg_scroll = 2131296540;
        public static final int dialog_title = 2131296547;
        public static final int dialog_title_divider = 2131296548;
        public static final int end = 2131296590;
        public static final int end_padder = 2131296591;
        public static final int footer_arrow = 2131296616;
        public static final int footer_hint_text = 2131296617;
        public static final int footer_progressbar = 2131296618;
        public static final int forever = 2131296619;
        public static final int header_arrow = 2131296709;
        public static final int header_content = 2131296710;
        public static final int header_hint_text = 2131296712;
        public static final int header_hint_time = 2131296713;
        public static final int header_progressbar = 2131296717;
        public static final int header_text_layout = 2131296718;
        public static final int icon = 2131296732;
        public static final int icon_group = 2131296733;
        public static final int id_bottom_ly = 2131296739;
        public static final int id_choose_dir = 2131296767;
        public static final int id_clipImageLayout = 2131296772;
        public static final int id_dir_item_count = 2131296775;
        public static final int id_dir_item_image = 2131296776;
        public static final int id_dir_item_name = 2131296777;
        public static final int id_gridView = 2131296783;
        public static final int id_item_image = 2131296811;
        public static final int id_item_select = 2131296813;
        public static final int id_list_dir = 2131296841;
        public static final int id_total_count = 2131296941;
        public static final int image_progress = 2131297031;
        public static final int image_selector_action_bar_fragment = 2131297032;
        public static final int image_view = 2131297033;
        public static final int info = 2131297048;
        public static final int italic = 2131297181;
        public static final int item_touch_helper_previous_elevation = 2131297187;
        public static final int layout = 2131297228;
        public static final int layout_content = 2131297230;
        public static final int left = 2131297232;
        public static final int line1 = 2131297247;
        public static final int line3 = 2131297249;
        public static final int loading_dialog_complete = 2131297298;
        public static final int loading_dialog_progressBar = 2131297299;
        public static final int loading_message = 2131297301;
        public static final int local_picture = 2131297305;
        public static final int media_actions = 2131297353;
        public static final int none = 2131297530;
        public static final int normal = 2131297531;
        public static final int notification_background = 2131297536;
        public static final int notification_main_column = 2131297537;
        public static final int notification_main_column_container = 2131297538;
        public static final int pager = 2131297570;
        public static final int picture_head = 2131297676;
        public static final int right = 2131297848;
        public static final int right_icon = 2131297863;
        public static final int right_side = 2131297869;
        public static final int round = 2131297886;
        public static final int start = 2131298090;
        public static final int status_bar_latest_event_content = 2131298091;
        public static final int tab_content_pager = 2131298117;
        public static final int tab_extension_layout = 2131298118;
        public static final int tab_index = 2131298119;
        public static final int tab_middle_button = 2131298120;
        public static final int tab_mode_obj = 2131298121;
        public static final int tab_rb = 2131298122;
        /**
         * Five slots, tab_rb_layout_0 through tab_rb_layout_4, are declared. Code that loops over
         * them by building names or counting must stop at 4, because there is no tab_rb_layout_5
         * field to refer to.
         */
        public static final int tab_rb_layout_0 = 2131298123;
        public static final int tab_rb_layout_1 = 2131298124;
        public static final int tab_rb_layout_2 = 2131298125;
        public static final int tab_rb_layout_3 = 2131298126;
        public static final int tab_rb_layout_4 = 2131298127;
        public static final int tabs_rg = 2131298129;
        public static final int tag_position_id = 2131298135;
        public static final int tag_transition_group = 2131298136;
        public static final int take_picture = 2131298139;
        public static final int text = 2131298140;
        public static final int text2 = 2131298141;
        public static final int time = 2131298148;
        public static final int title = 2131298155;
        public static final int title_bar_top_padding = 2131298158;
        public static final int title_layout = 2131298161;
        public static final int title_name = 2131298162;
        public static final int top = 2131298168;
        public static final int webview = 2131298364;
        public static final int yy_toast_id = 2131298401;

    }

    public static final class LayoutRes {

        /**
         * This action_bar_title (2131492868) is a different field from DimenRes.action_bar_title
         * (2131165191). With both nested classes statically imported, an unqualified
         * action_bar_title is ambiguous and will not compile.
         */
        public static final int action_bar_title = 2131492868;
        public static final int base_clip_image_layout = 2131492918;
        public static final int dialog_button = 2131492952;
        public static final int grid_item = 2131493003;
        public static final int image_selector_layout = 2131493023;
        public static final int image_selector_prview_item_layout = 2131493024;
        public static final int image_selector_prview_layout = 2131493025;
        public static final int insert_picture_dialog_layout = 2131493028;
        public static final int list_dir = 2131493058;
        public static final int list_dir_item = 2131493059;
        public static final int loading_dialog_layout = 2131493060;
        public static final int notification_action = 2131493145;
        public static final int notification_action_tombstone = 2131493146;
        public static final int notification_dialog_layout = 2131493147;
        public static final int notification_media_action = 2131493150;
        public static final int notification_media_cancel_action = 2131493151;
        public static final int notification_template_big_media = 2131493152;
        public static final int notification_template_big_media_custom = 2131493153;
        public static final int notification_template_big_media_narrow = 2131493154;
        public static final int notification_template_big_media_narrow_custom = 2131493155;
        public static final int notification_template_custom_big = 2131493156;
        public static final int notification_template_icon_group = 2131493157;
        public static final int notification_template_lines_media = 2131493158;
        public static final int notification_template_media = 2131493159;
        public static final int notification_template_media_custom = 2131493160;
        public static final int notification_template_part_chronometer = 2131493161;
        public static final int notification_template_part_time = 2131493162;
        public static final int pull_refresh_footer = 2131493218;
        public static final int pull_refresh_header = 2131493219;
        public static final int tab_item_layout = 2131493314;
        public static final int tab_layout = 2131493315;
        public static final int web_view_layout = 2131493342;

    }

    // String entries are identifiers, and the text lives outside this class. Concatenating
    // str_today directly yields the digits 2131624778, not a word, so resolve it to text first.
    public static final class StringRes {

        public static final int app_name = 2131623950;
        public static final int app_new_name = 2131623951;
        public static final int footer_hint_load_failed = 2131623997;
        public static final int footer_hint_load_normal = 2131623998;
        public static final int footer_hint_load_ready = 2131623999;
        public static final int header_hint_refresh_loading = 2131624005;
        public static final int header_hint_refresh_normal = 2131624006;
        public static final int header_hint_refresh_ready = 2131624007;
        public static final int header_hint_refresh_time = 2131624008;
        public static final int loading_text = 2131624114;
        public static final int status_bar_notification_info_overflow = 2131624423;
        public static final int str_application_error = 2131624434;
        public static final int str_cant_insert_album = 2131624462;
        public static final int str_dont_have_camera_app = 2131624485;
        /**
         * The seven weekday constants, str_monday through str_sunday, appear in alphabetical
         * rather than weekday order. They are separate fields with no array joining them. Any
         * mapping from a day number to one of them has to be written where it is needed.
         */
        public static final int str_friday = 2131624504;
        /**
         * Declaration order is not numeric order. str_hoursago (2131624524) comes before
         * str_hotel_kilometer (2131624522) and str_hotel_meter (2131624523). Search by name
         * instead of assuming values rise down the list.
         */
        public static final int str_hoursago = 2131624524;
        public static final int str_hotel_kilometer = 2131624522;
        public static final int str_hotel_meter = 2131624523;
        public static final int str_loading_default_hint = 2131624537;
        public static final int str_local_picture = 2131624538;
        /**
         * str_minsago (2131624581) and str_minsago_str (2131624582) are two distinct identifiers.
         * Swapping one for the other still compiles, so check which one a caller needs.
         */
        public static final int str_minsago = 2131624581;
        public static final int str_minsago_str = 2131624582;
        public static final int str_monday = 2131624584;
        public static final int str_picture_head = 2131624631;
        public static final int str_saturday = 2131624720;
        public static final int str_secondago = 2131624727;
        public static final int str_sunday = 2131624756;
        public static final int str_take_picture = 2131624764;
        public static final int str_thursday = 2131624767;
        public static final int str_today = 2131624778;
        public static final int str_tuesday = 2131624781;
        public static final int str_upload_photos = 2131624788;
        public static final int str_wednesday = 2131624809;
        public static final int str_yesterday = 2131624812;
        public static final int upload_user_icon_advantage_one = 2131624826;
        public static final int upload_user_icon_advantage_three = 2131624827;
        public static final int upload_user_icon_advantage_title = 2131624828;
        public static final int upload_user_icon_advantage_two = 2131624829;
        public static final int upload_user_icon_btn_local_photos = 2131624830;
        public static final int upload_user_icon_btn_take_photos = 2131624831;
        public static final int upload_user_icon_demand_appropriate_dress = 2131624832;
        public static final int upload_user_icon_demand_background = 2131624833;
        public static final int upload_user_icon_demand_man_1 = 2131624834;
        public static final int upload_user_icon_demand_man_2 = 2131624835;
        public static final int upload_user_icon_demand_woman_bright_light = 2131624836;
        public static final int upload_user_icon_detail_man = 2131624837;
        public static final int upload_user_icon_detail_woman = 2131624838;
        public static final int upload_user_icon_title = 2131624839;

    }

    // The Style group mixes capitalised names such as AppTheme and
    // TextAppearance_Compat_Notification with lower-case ones such as alert_dialog and
    // tab_rb_item. Case is part of the Java name, so each must be written exactly as declared.
    public static final class Style {

        public static final int AppBaseTheme = 2131689475;
        public static final int AppTheme = 2131689476;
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
        public static final int Widget_Compat_NotificationActionContainer = 2131689529;
        public static final int Widget_Compat_NotificationActionText = 2131689530;
        /**
         * This is a single int. It shares a word with, but is unrelated in type and value to, the
         * Styleable.CoordinatorLayout array.
         */
        public static final int Widget_Support_CoordinatorLayout = 2131689533;
        public static final int RenmeVoTheme_Dialog = 2131689535;
        public static final int alert_dialog = 2131689537;
        public static final int anim_popup_dir = 2131689538;
        public static final int image_selector_right_btn_enable_style = 2131689546;
        public static final int image_selector_right_btn_style = 2131689547;
        public static final int tab_rb_item = 2131689610;
        /**
         * This upload_user_icon_advantage_title (2131689616) is not
         * StringRes.upload_user_icon_advantage_title (2131624828). The same holds for
         * upload_user_icon_title below, where each nested class has its own value.
         */
        public static final int upload_user_icon_advantage_list = 2131689615;
        public static final int upload_user_icon_advantage_title = 2131689616;
        public static final int upload_user_icon_btn = 2131689617;
        public static final int upload_user_icon_demand = 2131689618;
        public static final int upload_user_icon_detail = 2131689619;
        public static final int upload_user_icon_title = 2131689620;

    }

    // Each entry here is an int[] of attribute identifiers, followed by int constants named after
    // the array plus an attribute, and each constant is a position in that array. Every array is
    // in ascending numeric order. Every index set covers 0 to length minus 1 exactly once, with no
    // gaps or repeats.
    public static final class Styleable {

        /**
         * final fixes only the array reference. Elements can still be assigned, and every reader
         * shares the same array object, so treat the contents as read-only.
         */
        public static final int[] CoordinatorLayout = {2130968629, 2130968685};
        /**
         * Applied to the array above, index 0 selects 2130968629 and index 1 selects 2130968685.
         */
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        /**
         * Keeping the ascending order means a new attribute is inserted at its sorted place and
         * every index after it shifts. For example, a value inserted between 2130968633 and
         * 2130968634 would move layout_dodgeInsetEdges from 4 to 5, layout_insetEdge to 6 and
         * layout_keyline to 7.
         */
        public static final int[] CoordinatorLayout_Layout = {16842931, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968636};
        /**
         * Index names that carry android_ point at the smaller values at the front of their
         * arrays, here 16842931 at index 0. The same holds in FontFamilyFont at 0 to 2 and in
         * RecyclerView at 0 and 1.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        /**
         * Six attributes, with indices 0 to 5 following declaration order, so
         * FontFamily[FontFamily_fontProviderQuery] is the last element, 2130968611.
         */
        public static final int[] FontFamily = {2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968605, 2130968612, 2130968613};
        public static final int FontFamilyFont_android_font = 0;
        /**
         * The index constants are not listed in array order. android_fontStyle is 2 and
         * android_fontWeight is 1, so FontFamilyFont[1] is 16844083 for fontWeight and
         * FontFamilyFont[2] is 16844095 for fontStyle. Rely on the number, not on the line order.
         */
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        /**
         * Two attributes with indices 0 and 1. Reading index 1 yields 2130968627 for isOpaque.
         */
        public static final int[] GifTextureView = {2130968616, 2130968627};
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        /**
         * GifView holds a single attribute, so its only valid index is 0. Indexing it with 1
         * throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] GifView = {2130968614};
        public static final int GifView_freezesAnimation = 0;
        /**
         * Eleven attributes. The remaining nine run from fastScrollEnabled at 2 to stackFromEnd at
         * 10. As a worked case, RecyclerView[RecyclerView_spanCount] is RecyclerView[9], which is
         * 2130968682.
         */
        public static final int[] RecyclerView = {16842948, 16842993, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968630, 2130968665, 2130968682, 2130968683};
        /**
         * As in FontFamilyFont, android_descendantFocusability (1) is declared before
         * android_orientation (0), out of line order.
         */
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        /**
         * RoundAngleImageView and RoundImageView are separate two-element arrays holding different
         * values, and both use indices 0 and 1. An index from one applied to the other compiles
         * but reads a different attribute, so always pair an index with the array whose name it
         * starts with.
         */
        public static final int[] RoundAngleImageView = {2130968668, 2130968671};
        public static final int RoundAngleImageView_roundHeight = 0;
        public static final int RoundAngleImageView_roundWidth = 1;
        public static final int[] RoundImageView = {2130968584, 2130968694};
        public static final int RoundImageView_borderRadius = 0;
        public static final int RoundImageView_type = 1;

    }
}
