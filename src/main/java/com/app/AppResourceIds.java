package com.app;

/**
 * Holds attribute indexes and attribute arrays for custom view styling. Each index constant must
 * match the position of its attribute in the array of the same prefix, or a TypedArray lookup
 * reads the wrong attribute.
 */
public final class AppResourceIds {

    // Styleable attribute arrays and the index of each attribute within its array.
    public static final class styleable {

        /**
         * These index fields are blank finals set in the static block below, not at declaration.
         * Java requires each one to be assigned exactly once there before the class finishes
         * initializing.
         */
        public static final int BubbleImageView_bubble_angle;
        public static final int BubbleImageView_bubble_arrowHeight;
        public static final int BubbleImageView_bubble_arrowLocation;
        public static final int BubbleImageView_bubble_arrowOffset;
        public static final int BubbleImageView_bubble_arrowTop;
        public static final int BubbleImageView_bubble_arrowWidth;
        /**
         * An index is a position within its own array, so different arrays reuse the same small
         * numbers. CircleFlowIndicator_activeColor and CoordinatorLayout_keylines are both 0 but
         * point into different arrays.
         */
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_activeType = 1;
        public static final int CircleFlowIndicator_fadeOut = 2;
        public static final int CircleFlowIndicator_inactiveColor = 3;
        public static final int CircleFlowIndicator_inactiveType = 4;
        public static final int CircleFlowIndicator_radius = 5;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int ExpandableTextView_animAlphaStart;
        public static final int ExpandableTextView_animDuration;
        public static final int ExpandableTextView_collapseDrawable;
        public static final int ExpandableTextView_expandDrawable;
        public static final int ExpandableTextView_maxCollapsedLines;
        public static final int FancyCoverFlow_actionDistance;
        public static final int FancyCoverFlow_maxRotation;
        /**
         * This one FancyCoverFlow index is set inline while its siblings are set in the static
         * block. Together they cover 0 to 5, matching the six entries of FancyCoverFlow.
         */
        public static final int FancyCoverFlow_scaleDownGravity = 2;
        public static final int FancyCoverFlow_unselectedAlpha;
        public static final int FancyCoverFlow_unselectedSaturation;
        public static final int FancyCoverFlow_unselectedScale;
        /**
         * FontFamilyFont indexes follow the array order, not the order of the declarations.
         * android_fontWeight is 1 and android_fontStyle is 2 because their platform attribute ids
         * sit in that order in the array.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int GifView_freezesAnimation = 0;
        public static final int HorizontalPicker_android_ellipsize;
        public static final int HorizontalPicker_android_marqueeRepeatLimit;
        public static final int HorizontalPicker_android_textColor;
        public static final int HorizontalPicker_defSize;
        public static final int HorizontalPicker_dividerSize;
        public static final int HorizontalPicker_focSize;
        public static final int HorizontalPicker_sideItems;
        public static final int HorizontalPicker_values;
        public static final int IndicatorLinearLayout_indicatorColor;
        public static final int LinePageIndicator_android_background = 0;
        public static final int LinePageIndicator_centered = 1;
        public static final int LinePageIndicator_gapWidth = 2;
        public static final int LinePageIndicator_lineWidth = 3;
        public static final int LinePageIndicator_selectedColor = 4;
        public static final int LinePageIndicator_strokeWidth = 5;
        public static final int LinePageIndicator_unselectedColor = 6;
        public static final int MoreTextStyle_maxLine = 0;
        public static final int MoreTextStyle_text = 1;
        public static final int MoreTextStyle_textColor = 2;
        public static final int MoreTextStyle_textSize = 3;
        public static final int PickerView_internalLayout;
        public static final int PickerView_internalMaxHeight;
        public static final int PickerView_internalMaxWidth;
        public static final int PickerView_internalMinHeight;
        public static final int PickerView_internalMinWidth;
        public static final int PickerView_selectionDivider;
        public static final int PickerView_selectionDividerHeight;
        public static final int PickerView_selectionDividersDistance;
        public static final int PickerView_solidColor;
        public static final int PickerView_virtualButtonPressedDrawable;
        /**
         * As with FontFamilyFont, android_orientation is 0 and android_descendantFocusability is
         * 1. Those are the positions of their platform ids in the RecyclerView array.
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
        public static final int RippleBackground_rb_color;
        public static final int RippleBackground_rb_duration;
        public static final int RippleBackground_rb_radius;
        public static final int RippleBackground_rb_rippleAmount;
        public static final int RippleBackground_rb_scale;
        public static final int RippleBackground_rb_strokeWidth;
        public static final int RippleBackground_rb_type;
        public static final int RoundAngleImageView_roundHeight = 0;
        public static final int RoundAngleImageView_roundWidth = 1;
        public static final int RoundImageView_borderRadius = 0;
        public static final int RoundImageView_type = 1;
        public static final int RoundProgressBar_backColor;
        public static final int RoundProgressBar_max;
        public static final int RoundProgressBar_roundColor;
        public static final int RoundProgressBar_roundProgressColor;
        /**
         * The spelling of these names stands as written. Code that reads RoundProgressBar
         * attributes must use these exact names.
         */
        public static final int RoundProgressBar_roundWidt;
        public static final int RoundProgressBar_startAngle;
        public static final int RoundProgressBar_style;
        public static final int RoundProgressBar_textColo;
        public static final int RoundProgressBar_textIsDisplayable;
        public static final int RoundProgressBar_textSiz;
        public static final int StyleTextView_smallTextColor;
        public static final int StyleTextView_smallTextSize;
        public static final int SwipeFlingAdapterView_max_visible;
        public static final int SwipeFlingAdapterView_min_adapter_stack;
        public static final int SwipeFlingAdapterView_rotation_degrees;
        public static final int SwipeFlingAdapterView_y_offset_step;
        public static final int TimelyPhotographView_photograph_height;
        public static final int TimelyPhotographView_photograph_width;
        public static final int UniversalMediaController_uvv_scalable;
        public static final int UniversalVideoView_uvv_autoRotation;
        public static final int UniversalVideoView_uvv_fitXY;
        public static final int ViewFlow_sidebuffer;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorNumStyle = 3;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 5;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6;
        public static final int card_bottomMarginTop = 0;
        public static final int card_yOffsetStep = 1;
        /**
         * Each attribute array is passed to obtainStyledAttributes, and the index constants above
         * select entries from the TypedArray it returns. An array's length must exceed the largest
         * index with its prefix.
         */
        public static final int[] BubbleImageView;
        public static final int[] CircleFlowIndicator;
        public static final int[] CoordinatorLayout;
        public static final int[] CoordinatorLayout_Layout;
        public static final int[] ExpandableTextView;
        public static final int[] FancyCoverFlow;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int[] GifTextureView;
        public static final int[] GifView;
        public static final int[] HorizontalPicker;
        public static final int[] IndicatorLinearLayout;
        public static final int[] LinePageIndicator;
        public static final int[] MoreTextStyle;
        public static final int[] PickerView;
        public static final int[] RecyclerView;
        public static final int[] RippleBackground;
        public static final int[] RoundAngleImageView;
        public static final int[] RoundImageView;
        public static final int[] RoundProgressBar;
        public static final int[] StyleTextView;
        public static final int[] SwipeFlingAdapterView;
        public static final int[] TimelyPhotographView;
        public static final int[] UniversalMediaController;
        public static final int[] UniversalVideoView;
        public static final int[] ViewFlow;
        public static final int[] ViewPagerIndicator;
        public static final int[] card;

        static {
            // These assignments only fill the blank finals declared above. Reordering these lines
            // is harmless, but changing a value must be matched by the entry at that position in
            // the array.
            BubbleImageView_bubble_angle = 0;
            BubbleImageView_bubble_arrowHeight = 1;
            BubbleImageView_bubble_arrowLocation = 2;
            BubbleImageView_bubble_arrowOffset = 3;
            BubbleImageView_bubble_arrowTop = 4;
            BubbleImageView_bubble_arrowWidth = 5;
            ExpandableTextView_animAlphaStart = 0;
            ExpandableTextView_animDuration = 1;
            ExpandableTextView_collapseDrawable = 2;
            ExpandableTextView_expandDrawable = 3;
            ExpandableTextView_maxCollapsedLines = 4;
            FancyCoverFlow_actionDistance = 0;
            FancyCoverFlow_maxRotation = 1;
            FancyCoverFlow_unselectedAlpha = 3;
            FancyCoverFlow_unselectedSaturation = 4;
            FancyCoverFlow_unselectedScale = 5;
            // HorizontalPicker_android_textColor is 0 although it is assigned third. Its platform
            // id is the first array entry, and the order of these assignment lines has no effect.
            HorizontalPicker_android_ellipsize = 1;
            HorizontalPicker_android_marqueeRepeatLimit = 2;
            HorizontalPicker_android_textColor = 0;
            HorizontalPicker_defSize = 3;
            HorizontalPicker_dividerSize = 4;
            HorizontalPicker_focSize = 5;
            HorizontalPicker_sideItems = 6;
            HorizontalPicker_values = 7;
            IndicatorLinearLayout_indicatorColor = 0;
            PickerView_internalLayout = 0;
            PickerView_internalMaxHeight = 1;
            PickerView_internalMaxWidth = 2;
            PickerView_internalMinHeight = 3;
            PickerView_internalMinWidth = 4;
            PickerView_selectionDivider = 5;
            PickerView_selectionDividerHeight = 6;
            PickerView_selectionDividersDistance = 7;
            PickerView_solidColor = 8;
            PickerView_virtualButtonPressedDrawable = 9;
            RippleBackground_rb_color = 0;
            RippleBackground_rb_duration = 1;
            RippleBackground_rb_radius = 2;
            RippleBackground_rb_rippleAmount = 3;
            RippleBackground_rb_scale = 4;
            RippleBackground_rb_strokeWidth = 5;
            RippleBackground_rb_type = 6;
            RoundProgressBar_backColor = 0;
            RoundProgressBar_max = 1;
            RoundProgressBar_roundColor = 2;
            RoundProgressBar_roundProgressColor = 3;
            RoundProgressBar_roundWidt = 4;
            RoundProgressBar_startAngle = 5;
            RoundProgressBar_style = 6;
            RoundProgressBar_textColo = 7;
            RoundProgressBar_textIsDisplayable = 8;
            RoundProgressBar_textSiz = 9;
            StyleTextView_smallTextColor = 0;
            StyleTextView_smallTextSize = 1;
            SwipeFlingAdapterView_max_visible = 0;
            SwipeFlingAdapterView_min_adapter_stack = 1;
            SwipeFlingAdapterView_rotation_degrees = 2;
            SwipeFlingAdapterView_y_offset_step = 3;
            TimelyPhotographView_photograph_height = 0;
            TimelyPhotographView_photograph_width = 1;
            UniversalMediaController_uvv_scalable = 0;
            UniversalVideoView_uvv_autoRotation = 0;
            UniversalVideoView_uvv_fitXY = 1;
            ViewFlow_sidebuffer = 0;
            // Entries in every array are in ascending numeric order, and the index constants are
            // positions in that order. Inserting an id anywhere but the end shifts every later
            // index with the same prefix.
            BubbleImageView = new int[]{2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591};
            CircleFlowIndicator = new int[]{2130968577, 2130968578, 2130968598, 2130968619, 2130968620, 2130968657};
            CoordinatorLayout = new int[]{2130968629, 2130968685};
            // Values below the 2130968576 range, such as 16842931, are platform attribute ids.
            // They come first because they are numerically smaller, which is why every android_
            // index is lower than the app's own attribute indexes.
            CoordinatorLayout_Layout = new int[]{16842931, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635,
                    2130968636};
            ExpandableTextView = new int[]{2130968579, 2130968580, 2130968593, 2130968597, 2130968642};
            FancyCoverFlow = new int[]{2130968576, 2130968644, 2130968672, 2130968695, 2130968697, 2130968698};
            FontFamily = new int[]{2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611};
            // Three platform ids lead this array, so the app attributes font, fontStyle and
            // fontWeight take indexes 3 to 5.
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968605, 2130968612, 2130968613};
            GifTextureView = new int[]{2130968616, 2130968627};
            GifView = new int[]{2130968614};
            HorizontalPicker = new int[]{16842904, 16842923, 16843293, 2130968595, 2130968596, 2130968604, 2130968677,
                    2130968702};
            IndicatorLinearLayout = new int[]{2130968621};
            LinePageIndicator = new int[]{16842964, 2130968592, 2130968615, 2130968640, 2130968673, 2130968686,
                    2130968696};
            MoreTextStyle = new int[]{2130968643, 2130968688, 2130968690, 2130968693};
            PickerView = new int[]{2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968674, 2130968675,
                    2130968676, 2130968681, 2130968703};
            // Eleven entries give indexes 0 to 10. RecyclerView_stackFromEnd = 10 is the last
            // valid position.
            RecyclerView = new int[]{16842948, 16842993, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
                    2130968630, 2130968665, 2130968682, 2130968683};
            RippleBackground = new int[]{2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663,
                    2130968664};
            RoundAngleImageView = new int[]{2130968668, 2130968671};
            RoundImageView = new int[]{2130968584, 2130968694};
            // Ten entries give indexes 0 to 9, from RoundProgressBar_backColor through
            // RoundProgressBar_textSiz.
            RoundProgressBar = new int[]{2130968581, 2130968641, 2130968667, 2130968669, 2130968670, 2130968684,
                    2130968687, 2130968689, 2130968691, 2130968692};
            StyleTextView = new int[]{2130968679, 2130968680};
            SwipeFlingAdapterView = new int[]{2130968645, 2130968646, 2130968666, 2130968714};
            TimelyPhotographView = new int[]{2130968647, 2130968648};
            UniversalMediaController = new int[]{2130968701};
            UniversalVideoView = new int[]{2130968699, 2130968700};
            ViewFlow = new int[]{2130968678};
            // ViewPagerIndicator holds seven style attributes at indexes 0 to 6. No other array in
            // this class has these ids.
            ViewPagerIndicator = new int[]{2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709,
                    2130968710};
            // The card array has two entries, with bottomMarginTop at 0 and yOffsetStep at 1.
            // Because of the ascending order rule, adding an attribute with a smaller id would
            // shift yOffsetStep.
            card = new int[]{2130968585, 2130968713};
        }
    }

/*
 * Holds integer handles for Android resources, grouped by resource type in nested classes. The
 * values must match the resource table packaged with the app. A handle that points at a different
 * entry fails silently: it loads the wrong string or style, or throws Resources.NotFoundException
 * at the call site.
 */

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
    
/*
 * Holds the app's integer resource ids, grouped by resource type in nested classes. Every field is
 * static final, so code refers to them by name and never creates an instance.
 */

    /*
     * Ids for string resources. Fields are listed in name order, and each assigned value is larger
     * than every assigned value above it. Insert a new name at its sorted place rather than at the
     * end, so that this order holds.
     */
    

        /**
         * An initialized static final int is a compile-time constant, so the compiler copies its
         * value into every class that reads it. If a value changes, recompile all those classes,
         * or they keep the old number.
         */
        public static final int personality_voice_watch_text = 2131624177;
        /**
         * A static final field with no initializer is a blank final. It must be assigned exactly
         * once before class initialization ends. It is not a compile-time constant, so readers
         * load it at run time instead of inlining it.
         */
        public static final int please_write;
        /**
         * Only one name sits between 2131624177 and this one, but the number jumps by two. One
         * name per line does not mean one number per line, so do not work out missing values by
         * counting.
         */
        public static final int post_letter_edit_text_hint = 2131624179;
        public static final int private_chat_question_bt_text = 2131624181;
        public static final int push_setting_boolean = 2131624182;
        public static final int push_setting_text_1;
        public static final int push_setting_text_2;
        public static final int push_setting_text_3;
        /**
         * The name is used as it stands. Callers bind to the exact spelling, so renaming it here
         * means updating every reference too.
         */
        public static final int push_setting_tiem_boolean = 2131624186;
        /**
         * After this field the next assigned value is 2131624204, a jump of eighteen from
         * 2131624186, with only this name in between. The values leave gaps, and a gap does not
         * show an unused id.
         */
        public static final int question_item_text;
        public static final int real_name_identification_btn_text = 2131624204;
        public static final int real_name_identification_hint_1;
        public static final int real_name_identification_hint_2;
        public static final int real_name_identification_hint_3 = 2131624207;
        public static final int real_name_identification_title_1 = 2131624208;
        public static final int real_name_identification_title_2;
        public static final int receiving_letter_treasure_introduce_dialog = 2131624210;
        public static final int receiving_letter_treasure_introduce_dialog_text1 = 2131624211;
        public static final int receiving_letter_treasure_introduce_dialog_text2 = 2131624212;
        public static final int receiving_letter_treasure_introduce_dialog_text3 = 2131624213;
        public static final int recommend_guidance_dialog_one_text = 2131624214;
        public static final int recommend_guidance_dialog_two_text;
        public static final int red_packet_center_card_text;
        public static final int redn_action_bar_title;
        public static final int redn_service_question_dialog_btn_cancle = 2131624218;
        public static final int redn_service_question_dialog_btn_ok = 2131624219;
        public static final int redn_service_question_dialog_text = 2131624220;
        public static final int redn_text_0 = 2131624221;
        public static final int redn_text_1 = 2131624222;
        /**
         * Ordering is by string, not by number. redn_text_11 (2131624223) comes before redn_text_2
         * (2131624230) because "11" sorts before "2". A new redn_text_10 would go between
         * redn_text_1 and redn_text_11, not after redn_text_9.
         */
        public static final int redn_text_11 = 2131624223;
        public static final int redn_text_12;
        public static final int redn_text_13;
        public static final int redn_text_14 = 2131624226;
        public static final int redn_text_15 = 2131624227;
        public static final int redn_text_16 = 2131624228;
        public static final int redn_text_17 = 2131624229;
        /**
         * This value is seven higher than redn_text_17's. That is consistent with the sorting
         * rule, because every redn_text_1x name sorts ahead of redn_text_2.
         */
        public static final int redn_text_2 = 2131624230;
        public static final int redn_text_3 = 2131624231;
        public static final int redn_text_4 = 2131624232;
        public static final int redn_text_5 = 2131624233;
        public static final int redn_text_6 = 2131624234;
        /**
         * Here the suffixes skip 7 and 8, and the values stay consecutive from 2131624235 to the
         * next line. Values follow the names that exist, not the suffix numbers.
         */
        public static final int redn_text_9 = 2131624235;
        public static final int rednquestions_action_bar_title = 2131624236;
        public static final int rednquestions_answer_btn_text;
        /**
         * The rednquestions entries go question by question: answers first, then the question's
         * title, because "answer" sorts before "title". The answer counts vary per question: 3, 9,
         * 9, 6 and 5.
         */
        public static final int rednquestions_q1_answer1 = 2131624238;
        public static final int rednquestions_q1_answer2 = 2131624239;
        public static final int rednquestions_q1_answer3 = 2131624240;
        public static final int rednquestions_q1_title = 2131624241;
        public static final int rednquestions_q2_answer1 = 2131624242;
        public static final int rednquestions_q2_answer2 = 2131624243;
        public static final int rednquestions_q2_answer3 = 2131624244;
        public static final int rednquestions_q2_answer4 = 2131624245;
        public static final int rednquestions_q2_answer5 = 2131624246;
        public static final int rednquestions_q2_answer6 = 2131624247;
        public static final int rednquestions_q2_answer7 = 2131624248;
        public static final int rednquestions_q2_answer8 = 2131624249;
        public static final int rednquestions_q2_answer9 = 2131624250;
        public static final int rednquestions_q2_title = 2131624251;
        public static final int rednquestions_q3_answer1 = 2131624252;
        public static final int rednquestions_q3_answer2 = 2131624253;
        public static final int rednquestions_q3_answer3 = 2131624254;
        public static final int rednquestions_q3_answer4 = 2131624255;
        public static final int rednquestions_q3_answer5 = 2131624256;
        public static final int rednquestions_q3_answer6 = 2131624257;
        public static final int rednquestions_q3_answer7 = 2131624258;
        public static final int rednquestions_q3_answer8 = 2131624259;
        public static final int rednquestions_q3_answer9 = 2131624260;
        public static final int rednquestions_q3_title = 2131624261;
        public static final int rednquestions_q4_answer1 = 2131624262;
        public static final int rednquestions_q4_answer2 = 2131624263;
        public static final int rednquestions_q4_answer3 = 2131624264;
        public static final int rednquestions_q4_answer4 = 2131624265;
        public static final int rednquestions_q4_answer5 = 2131624266;
        public static final int rednquestions_q4_answer6 = 2131624267;
        public static final int rednquestions_q4_title = 2131624268;
        public static final int rednquestions_q5_answer1 = 2131624269;
        /**
         * An "_hint" name sorts right after its base name, so answer1_hint (2131624270) sits
         * between answer1 and answer2 and pushes their values apart.
         */
        public static final int rednquestions_q5_answer1_hint = 2131624270;
        public static final int rednquestions_q5_answer2 = 2131624271;
        public static final int rednquestions_q5_answer3 = 2131624272;
        public static final int rednquestions_q5_answer4 = 2131624273;
        public static final int rednquestions_q5_answer4_hint = 2131624274;
        public static final int rednquestions_q5_answer5 = 2131624275;
        /**
         * Names ending in "_select" sort after the numbered answers. That puts both select entries
         * after answer5 and ahead of the title.
         */
        public static final int rednquestions_q5_answer_select;
        /**
         * If this field and the blank one above it both get the same number at initialization, two
         * names would point to one resource. Each id must stay unique within this class.
         */
        public static final int rednquestions_q5_answer_v2_select = 2131624277;
        public static final int rednquestions_q5_title = 2131624278;
        public static final int rednquestions_text_1 = 2131624279;
        public static final int regist_age_picker_selector_title = 2131624280;
        public static final int regist_birthday_selector_title = 2131624281;
        public static final int regist_bottom_text_1 = 2131624282;
        public static final int search_condition_age_text1 = 2131624283;
        public static final int search_condition_area_text1 = 2131624284;
        public static final int search_condition_area_text2 = 2131624285;
        public static final int search_condition_btn_save_text = 2131624286;
        public static final int search_condition_height_text1 = 2131624287;
        public static final int search_fragment_actionbar_title;
        public static final int search_matcher_name;
        public static final int setting_about;
        public static final int setting_account_info_hint = 2131624291;
        public static final int setting_avodi_interference;
        public static final int setting_cancel_qq;
        public static final int setting_change_user = 2131624294;
        public static final int setting_check_update;
        public static final int setting_click_cancel;
        public static final int setting_custom_call;
        public static final int setting_grade;
        public static final int setting_help_feedback;
        public static final int setting_identity_auth_check_phone_number = 2131624300;
        public static final int setting_identity_auth_information = 2131624301;
        public static final int setting_identity_auth_merit = 2131624302;
        public static final int setting_identity_auth_phone_free_security;
        public static final int setting_identity_auth_phone_number = 2131624304;
        public static final int setting_identity_auth_phone_security = 2131624305;
        public static final int setting_identity_auth_phone_text1 = 2131624306;
        public static final int setting_identity_auth_promise_info = 2131624307;
        public static final int setting_identity_auth_soldier = 2131624308;
        public static final int setting_identity_auth_soldier_explain = 2131624309;
        public static final int setting_identity_auth_soldier_upload_photo_explain = 2131624310;
        public static final int setting_identity_auth_text2 = 2131624311;
        public static final int setting_identity_auth_text_1 = 2131624312;
        public static final int setting_identity_auth_upload_user_icon = 2131624313;
        public static final int setting_identity_finished = 2131624314;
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
        public static final int setting_identity_upload_continue = 2131624332;
        public static final int setting_integity_auth;
        public static final int setting_integrity_auth_current_level = 2131624334;
        public static final int setting_integrity_auth_identity_auth;
        public static final int setting_integrity_auth_information = 2131624336;
        public static final int setting_integrity_auth_information_percent = 2131624337;
        public static final int setting_integrity_auth_phone_auth;
        public static final int setting_integrity_auth_text_1 = 2131624339;
        public static final int setting_integrity_auth_text_2 = 2131624340;
        public static final int setting_integrity_auth_text_3 = 2131624341;
        public static final int setting_integrity_auth_upload_photo = 2131624342;
        public static final int setting_logoff;
        public static final int setting_lover_modify_service_condition;
        public static final int setting_lover_woman_condition_rb_1 = 2131624345;
        public static final int setting_lover_woman_condition_rb_2 = 2131624346;
        public static final int setting_lover_woman_condition_rb_3 = 2131624347;
        public static final int setting_lover_woman_condition_rb_4 = 2131624348;
        public static final int setting_lover_woman_condition_rb_5 = 2131624349;
        public static final int setting_lover_woman_condition_rb_6 = 2131624350;
        public static final int setting_lover_woman_condition_text_1 = 2131624351;
        public static final int setting_lover_woman_condition_text_2 = 2131624352;
        public static final int setting_lover_woman_friends_statement;
        public static final int setting_lover_woman_introduction_text_1 = 2131624354;
        public static final int setting_lover_woman_item_1 = 2131624355;
        public static final int setting_lover_woman_item_2 = 2131624356;
        public static final int setting_lover_woman_item_3;
        public static final int setting_lover_woman_modify_character_tablelayout_1;
        public static final int setting_lover_woman_modify_character_tablelayout_2;
        public static final int setting_lover_woman_modify_character_tablelayout_3;
        public static final int setting_lover_woman_modify_character_tablelayout_4;
        public static final int setting_lover_woman_modify_character_tablelayout_5;
        public static final int setting_lover_woman_modify_character_tablelayout_6;
        public static final int setting_lover_woman_modify_character_tablelayout_7;
        public static final int setting_lover_woman_modify_character_tablelayout_8;
        public static final int setting_lover_woman_modify_character_tablelayout_9;
        public static final int setting_lover_woman_modify_look_hongniang_service;
        public static final int setting_lover_woman_modify_name = 2131624368;
        public static final int setting_lover_woman_modify_name_hint = 2131624369;
        public static final int setting_lover_woman_modify_name_not_null;
        public static final int setting_lover_woman_modify_now_home = 2131624371;
        public static final int setting_lover_woman_modify_occupation = 2131624372;
        public static final int setting_lover_woman_modify_old_home = 2131624373;
        public static final int setting_lover_woman_modify_please_input_character;
        public static final int setting_lover_woman_modify_please_input_quality;
        public static final int setting_lover_woman_modify_please_select;
        public static final int setting_lover_woman_modify_please_select_now_home;
        public static final int setting_lover_woman_modify_please_select_old_home;
        public static final int setting_lover_woman_modify_quality_tablelayout_1;
        public static final int setting_lover_woman_modify_quality_tablelayout_2;
        public static final int setting_lover_woman_modify_quality_tablelayout_3;
        public static final int setting_lover_woman_modify_quality_tablelayout_4;
        public static final int setting_lover_woman_modify_quality_tablelayout_5;
        public static final int setting_lover_woman_modify_quality_tablelayout_6;
        public static final int setting_lover_woman_modify_quality_tablelayout_7;
        public static final int setting_lover_woman_modify_quality_tablelayout_8;
        public static final int setting_lover_woman_modify_quality_tablelayout_9;
        public static final int setting_lover_woman_modify_text_1 = 2131624388;
        public static final int setting_lover_woman_modify_text_2 = 2131624389;
        public static final int setting_lover_woman_modify_text_3 = 2131624390;
        public static final int setting_lover_woman_modify_work_unit = 2131624391;
        public static final int setting_lover_woman_procedure = 2131624392;
        public static final int setting_lover_woman_quit_reminder;
        public static final int setting_lover_woman_service = 2131624394;
        public static final int setting_lover_woman_unsubscribe = 2131624395;
        public static final int setting_lover_woman_unsubscribe_dialog_no;
        public static final int setting_lover_woman_unsubscribe_dialog_title;
        public static final int setting_lover_woman_unsubscribe_dialog_yes;
        public static final int setting_lover_women;
        public static final int setting_members_commend;
        public static final int setting_permission;
        public static final int setting_push;
        public static final int setting_reply;
        public static final int setting_reply_condition_people = 2131624404;
        public static final int setting_reply_group = 2131624405;
        public static final int setting_safety;
        public static final int setting_user_info;
        public static final int setting_userinfo_renmevo_hint;
        /**
         * The "settting" spelling sorts after "setting_", which puts this pair after every
         * setting_ name. Fixing the spelling would move the pair and change the order of the
         * numbers.
         */
        public static final int settting_reply_audio_tv_1 = 2131624409;
        public static final int settting_reply_audio_tv_2 = 2131624410;
        public static final int show_exit_dialog_one_text = 2131624411;
        public static final int show_exit_dialog_two_text = 2131624412;
        /**
         * The sp_ entries come before srt_, status_ and str_ because of plain character order: 'p'
         * < 'r' < 't'.
         */
        public static final int sp_migu_one_btn = 2131624413;
        public static final int sp_migu_one_des = 2131624414;
        public static final int sp_migu_one_title = 2131624415;
        public static final int sp_migu_two_btn = 2131624416;
        public static final int sp_migu_two_des = 2131624417;
        public static final int sp_migu_two_title = 2131624418;
        public static final int sp_verif_pay_des_one = 2131624419;
        public static final int sp_verif_pay_des_two = 2131624420;
        public static final int sp_verif_pay_other = 2131624421;
        public static final int srt_disturb_letter_help_title;
        public static final int status_bar_notification_info_overflow = 2131624423;
        public static final int str_account_info;
        public static final int str_account_management;
        public static final int str_admin_msg_desc;
        public static final int str_admin_msg_title;
        /**
         * The trailing underscore is part of the name. References must include it.
         */
        public static final int str_again_submit_ = 2131624428;
        public static final int str_age_unit_format;
        public static final int str_all_people = 2131624430;
        public static final int str_anstwer = 2131624431;
        public static final int str_app_desc = 2131624432;
        public static final int str_app_prodcut = 2131624433;
        public static final int str_application_error = 2131624434;
        public static final int str_arount_pay_btn_cancle = 2131624435;
        public static final int str_arount_pay_btn_ok = 2131624436;
        public static final int str_arount_pay_desc;
        public static final int str_arount_pay_price2_desc = 2131624438;
        public static final int str_arount_pay_price_desc = 2131624439;
        public static final int str_attent_me_title;
        public static final int str_base_info = 2131624441;
        public static final int str_base_info_area = 2131624442;
        public static final int str_base_info_area_desc = 2131624443;
        public static final int str_base_info_birthday = 2131624444;
        public static final int str_base_info_birthday_desc = 2131624445;
        public static final int str_base_info_height = 2131624446;
        public static final int str_base_info_height_desc = 2131624447;
        public static final int str_base_info_weight = 2131624448;
        public static final int str_base_info_weight_desc = 2131624449;
        public static final int str_base_info_work = 2131624450;
        public static final int str_base_info_work_desc = 2131624451;
        public static final int str_batch_say_hello_title = 2131624452;
        public static final int str_batch_sayhell_bar_title;
        public static final int str_blank_msg = 2131624454;
        public static final int str_bottle_send_hint;
        public static final int str_bottle_sp_hint = 2131624456;
        public static final int str_button_next = 2131624457;
        public static final int str_buy = 2131624458;
        public static final int str_buy_sms_dialog_desc;
        public static final int str_buy_sms_dialog_title = 2131624460;
        public static final int str_cancel;
        public static final int str_cant_insert_album;
        public static final int str_click_search = 2131624463;
        public static final int str_close = 2131624464;
        public static final int str_close_sms = 2131624465;
        public static final int str_confirm_save = 2131624466;
        public static final int str_custom_sayhello_text_1 = 2131624467;
        public static final int str_custom_sayhello_text_2 = 2131624468;
        public static final int str_custom_sayhello_text_hint = 2131624469;
        public static final int str_custom_sayhello_title = 2131624470;
        public static final int str_custom_sayhello_title_1 = 2131624471;
        public static final int str_custom_sayhello_title_2 = 2131624472;
        public static final int str_cy_unicom_hint;
        public static final int str_ddo_code_one = 2131624474;
        public static final int str_ddo_code_three = 2131624475;
        public static final int str_ddo_code_two = 2131624476;
        public static final int str_ddo_des_one = 2131624477;
        public static final int str_ddo_des_three = 2131624478;
        public static final int str_ddo_des_two = 2131624479;
        public static final int str_ddo_dialog_des_one;
        public static final int str_ddo_dialog_des_two;
        public static final int str_ddo_hint;
        public static final int str_delete = 2131624483;
        public static final int str_delete_body;
        public static final int str_dont_have_camera_app;
        public static final int str_dynamic_reply_message = 2131624486;
        public static final int str_dynamic_reply_title = 2131624487;
        public static final int str_dynamic_title = 2131624488;
        public static final int str_edit_hint = 2131624489;
        public static final int str_exit = 2131624490;
        public static final int str_exit_char_card_des = 2131624491;
        public static final int str_exit_msg;
        public static final int str_exit_search_yf_dialog_text = 2131624493;
        public static final int str_exit_search_yf_dialog_title = 2131624494;
        public static final int str_exit_title;
        public static final int str_expand;
        public static final int str_female_exit_title;
        public static final int str_female_reg_help_hint = 2131624498;
        public static final int str_female_reg_help_title = 2131624499;
        /**
         * The value jumps from 2131624503 under str_fk_hint_two here and then runs on by one. Each
         * assigned entry still keeps the increasing order.
         */
        public static final int str_female_reg_success_btn_text = 2131624500;
        public static final int str_female_reg_success_text = 2131624501;
        public static final int str_fk_hint;
        public static final int str_fk_hint_two = 2131624503;
        public static final int str_friday = 2131624504;
        public static final int str_gift_style_1_btn_text = 2131624505;
        public static final int str_gift_style_1_dialog_text;
        public static final int str_gift_style_2_btn_text = 2131624507;
        public static final int str_gift_style_2_dialog_text;
        public static final int str_gift_style_2_dialog_text_1 = 2131624509;
        public static final int str_gift_style_2_dialog_text_2;
        public static final int str_gift_style_3_btn_text = 2131624511;
        public static final int str_gift_style_3_btn_text_1 = 2131624512;
        public static final int str_gift_style_3_dialog_text;
        /**
         * Between 2131624512 and 2131624515 only one name is declared, so the values are not one
         * per line here either.
         */
        public static final int str_girl_seek_click = 2131624515;
        public static final int str_girl_seek_handsome = 2131624516;
        public static final int str_got_it = 2131624517;
        public static final int str_height_unit_format;
        public static final int str_his_newthing;
        public static final int str_his_newthing_1;
        public static final int str_home_title = 2131624521;
        /**
         * These two ids identify the strings only; what they display is not fixed here.
         */
        public static final int str_hotel_kilometer = 2131624522;
        public static final int str_hotel_meter = 2131624523;
        /**
         * str_hoursago and str_minsago are ordered by their names alone. Related strings may end
         * up far apart in this list, and their numbers say nothing about how they are used
         * together.
         */
        public static final int str_hoursago = 2131624524;
        public static final int str_i_know;
        public static final int str_id = 2131624526;
        public static final int str_id_card = 2131624527;
        public static final int str_information_intercept_marked_text = 2131624528;
        public static final int str_input_account_hint = 2131624529;
        public static final int str_input_content = 2131624530;
        public static final int str_input_password_hint = 2131624531;
        public static final int str_introduce_myself_text = 2131624532;
        public static final int str_is_yout_like_me_title;
        public static final int str_like_no_text;
        public static final int str_like_success_text = 2131624535;
        public static final int str_like_success_title = 2131624536;
        public static final int str_loading_default_hint = 2131624537;
        public static final int str_local_picture = 2131624538;
        public static final int str_location_changed_is_ok;
        public static final int str_location_changed_tips;
        public static final int str_login_account = 2131624541;
        public static final int str_login_modify = 2131624542;
        public static final int str_logout_describe;
        public static final int str_male_exit_title;
        public static final int str_male_introduce_myself_text = 2131624545;
        public static final int str_male_login_success_text;
        public static final int str_male_reg_success_text;
        public static final int str_masking_text = 2131624548;
        public static final int str_match_question_change = 2131624549;
        public static final int str_match_question_title = 2131624550;
        public static final int str_match_success = 2131624551;
        public static final int str_match_success_hint_format;
        public static final int str_matching_qa_answered_count;
        public static final int str_matching_qa_no_answer_title = 2131624554;
        public static final int str_matching_qa_to_answer = 2131624555;
        public static final int str_matching_text;
        public static final int str_matching_title;
        public static final int str_member_center = 2131624558;
        public static final int str_member_center_bean_explain = 2131624559;
        public static final int str_member_center_bean_title = 2131624560;
        public static final int str_member_center_insurance_explain = 2131624561;
        public static final int str_member_center_insurance_title = 2131624562;
        public static final int str_member_center_lic;
        public static final int str_member_center_receive_letter_explain = 2131624564;
        public static final int str_member_center_receive_letter_title = 2131624565;
        public static final int str_member_center_vip_explain = 2131624566;
        public static final int str_member_center_vip_title = 2131624567;
        public static final int str_member_center_welfare_explain = 2131624568;
        public static final int str_member_center_welfare_title = 2131624569;
        public static final int str_member_center_write_letters_explain = 2131624570;
        public static final int str_member_center_write_letters_title = 2131624571;
        public static final int str_member_info;
        public static final int str_member_info_2 = 2131624573;
        public static final int str_member_space_join_count_1;
        public static final int str_member_space_join_count_2;
        public static final int str_member_space_publish_count_1;
        public static final int str_member_space_publish_count_2;
        public static final int str_member_v2_info;
        /**
         * str_message_empty2 directly follows str_message_empty with the next value. A suffix
         * without a separator still sorts after its base name.
         */
        public static final int str_message_empty = 2131624579;
        public static final int str_message_empty2 = 2131624580;
        public static final int str_minsago = 2131624581;
        public static final int str_minsago_str = 2131624582;
        public static final int str_mobile_register = 2131624583;
        public static final int str_monday = 2131624584;
        public static final int str_msg_item_help_hint = 2131624585;
        /**
         * Blank finals like this one get their values elsewhere. Only the fields with initializers
         * here can be used in switch case labels or annotation values, because only those are
         * constant expressions.
         */
        public static final int str_msg_recommend_age;
        public static final int str_msg_recommend_cm;
        public static final int str_msg_tab_qa_dialog_text = 2131624588;
        public static final int str_msg_tab_qa_dialog_title = 2131624589;
        public static final int str_my_join_format;
        public static final int str_my_space_no_image_guide;
        public static final int str_my_space_no_image_guide_video;
        public static final int str_my_title;
        public static final int str_my_wish_title;
        public static final int str_myreceive_qa_title;
        public static final int str_mytag_title;
        public static final int str_new_password = 2131624597;
        public static final int str_night = 2131624598;
        public static final int str_no_more;
        public static final int str_no_notice;
        public static final int str_no_notice_dynamic = 2131624601;
        public static final int str_no_personal;
        public static final int str_no_receive_new_thing;
        public static final int str_no_receive_perfect_object;
        /**
         * Names up to here are in ascending order. A new string id added after this point has to
         * sort after str_no_receive_qa to keep that order.
         */
        public static final int str_no_receive_qa;
    
/*
 * Holder for integer resource identifiers, grouped by resource kind in nested classes. It is final
 * and has only static members, so nothing here is meant to be subclassed or to hold per-instance
 * state.
 */

    // String resource identifiers.
    

        /**
         * Fields declared without a value are blank finals. They are not compile-time constants,
         * so callers read them from this class at run time. A static final field must be assigned
         * exactly once before the class finishes initializing.
         */
        public static final int str_no_receive_say_hell;
        public static final int str_no_recent_contact;
        /**
         * Fields with a literal initializer are compile-time constants, so the Java compiler
         * copies their values into every class that reads them. After changing one of these
         * numbers, recompile all users, or they keep the old value.
         */
        public static final int str_no_reply_delall_text = 2131624608;
        public static final int str_no_reply_first_text = 2131624609;
        public static final int str_no_reply_first_title = 2131624610;
        public static final int str_no_reply_headimg_text = 2131624611;
        public static final int str_no_reply_text = 2131624612;
        public static final int str_no_reply_title = 2131624613;
        /**
         * Numbered entries rise by exactly one per declaration line, counting the blank entries
         * between them. For example, str_noon is 2131624614 and str_ok_report is 2131624621, with
         * six blank fields declared in between. Keep this ordering in mind when inserting or
         * moving lines.
         */
        public static final int str_noon = 2131624614;
        public static final int str_not_online_buy_sms;
        public static final int str_not_setting;
        public static final int str_notification_desc;
        public static final int str_notification_message;
        public static final int str_notification_title;
        public static final int str_ok;
        /**
         * Identifiers must stay unique within this class. Code that switches on these constants
         * cannot have two case labels with the same value, so a duplicated number fails to compile
         * there.
         */
        public static final int str_ok_report = 2131624621;
        public static final int str_open_monthly_member;
        public static final int str_open_sms = 2131624623;
        public static final int str_original_password = 2131624624;
        public static final int str_other_exit_title;
        public static final int str_pack_up;
        public static final int str_pay_desc = 2131624627;
        public static final int str_pay_hint = 2131624628;
        public static final int str_pay_text = 2131624629;
        public static final int str_personal_letter_title;
        public static final int str_picture_head = 2131624631;
        public static final int str_pk_bar_title;
        public static final int str_please_input = 2131624633;
        public static final int str_please_input_mobile = 2131624634;
        public static final int str_please_input_new_password = 2131624635;
        public static final int str_please_input_original_password = 2131624636;
        public static final int str_prefect_object_desc = 2131624637;
        public static final int str_prefect_object_title;
        public static final int str_prerogative_btn_text = 2131624639;
        public static final int str_prerogative_desc;
        public static final int str_prerogative_text_item_1 = 2131624641;
        public static final int str_prerogative_text_item_2 = 2131624642;
        public static final int str_prerogative_text_item_3 = 2131624643;
        public static final int str_prerogative_text_item_4 = 2131624644;
        public static final int str_prerogative_text_title = 2131624645;
        public static final int str_prerogative_title = 2131624646;
        public static final int str_privilege_guide_btn_text = 2131624647;
        public static final int str_privilege_guide_text;
        public static final int str_privilege_guide_title = 2131624649;
        public static final int str_pull_black_cancel_dialog_message;
        public static final int str_pull_black_cancel_dialog_title;
        public static final int str_pull_black_cancel_dilaog_suer;
        public static final int str_pull_black_dialog_message;
        public static final int str_pull_black_dialog_title;
        public static final int str_pull_black_dilaog_suer;
        public static final int str_qa_ask;
        public static final int str_qa_ask_cha;
        public static final int str_qa_ask_go_question = 2131624658;
        public static final int str_qa_ask_hobby;
        public static final int str_qa_ask_life;
        public static final int str_qa_ask_love;
        public static final int str_qa_ask_next_question = 2131624662;
        public static final int str_qa_ask_see_he;
        public static final int str_qa_ask_send_question = 2131624664;
        public static final int str_qa_ask_worth;
        public static final int str_qa_main_audio_time;
        public static final int str_re_purchase_text = 2131624667;
        public static final int str_read_msg_desc;
        public static final int str_read_msg_title;
        public static final int str_real_name = 2131624670;
        public static final int str_receive_new_thing_tips;
        public static final int str_receive_new_thing_title;
        public static final int str_receive_newthing_title;
        public static final int str_receive_promotion_title = 2131624674;
        public static final int str_receive_qa_tips;
        public static final int str_receive_qa_title;
        public static final int str_receive_recommend_tips = 2131624677;
        public static final int str_receive_say_hello_tips;
        public static final int str_receive_say_hello_tips2;
        public static final int str_receive_sayhello_desc;
        public static final int str_receive_sayhello_title;
        public static final int str_receiver_letter_treasure = 2131624682;
        public static final int str_receiver_letter_treasure_btn_text = 2131624683;
        public static final int str_receiver_letter_treasure_text_1 = 2131624684;
        public static final int str_receiver_letter_treasure_text_2 = 2131624685;
        public static final int str_receiver_letter_treasure_text_3 = 2131624686;
        public static final int str_receiver_letter_treasure_title_1 = 2131624687;
        public static final int str_receiver_letter_treasure_title_2 = 2131624688;
        public static final int str_receiver_letter_treasure_title_3 = 2131624689;
        public static final int str_recently_contact_title;
        public static final int str_recommend_interested_num_format;
        public static final int str_recommend_see_me_num_format;
        public static final int str_recommend_total_num_format;
        public static final int str_recording_voice_guidance_button_text = 2131624694;
        public static final int str_recording_voice_guidance_text;
        public static final int str_recording_voice_listen = 2131624696;
        public static final int str_recording_voice_long_click;
        public static final int str_reg_around_search_text = 2131624698;
        public static final int str_register;
        public static final int str_register_ok = 2131624700;
        public static final int str_register_ok_desc_1 = 2131624701;
        public static final int str_register_ok_desc_2;
        public static final int str_register_ok_desc_3;
        public static final int str_register_ok_desc_g_2;
        public static final int str_register_ok_desc_g_3;
        public static final int str_release_wish_title;
        public static final int str_reply_ask_contact;
        public static final int str_reply_her_msg = 2131624708;
        public static final int str_reply_introduce_self;
        public static final int str_reply_msg_gudie_text = 2131624710;
        public static final int str_reply_msg_left_gudie_text = 2131624711;
        public static final int str_reply_msg_right_gudie_text = 2131624712;
        public static final int str_reply_msg_title_format = 2131624713;
        public static final int str_report_dialog_coment = 2131624714;
        public static final int str_report_dialog_explain = 2131624715;
        public static final int str_report_dialog_title = 2131624716;
        public static final int str_report_name = 2131624717;
        public static final int str_report_prompt = 2131624718;
        /**
         * A blank field cannot appear as a switch case label because it is not a constant
         * expression. Code branching on str_request_submit, or on any other unnumbered entry, has
         * to compare it with if statements instead.
         */
        public static final int str_request_submit;
        public static final int str_saturday = 2131624720;
        public static final int str_save;
        public static final int str_sayed_hello_message;
        public static final int str_sayhello = 2131624723;
        public static final int str_search_loading = 2131624724;
        public static final int str_search_nearby_title;
        public static final int str_search_user_num = 2131624726;
        public static final int str_secondago = 2131624727;
        public static final int str_select_birthday = 2131624728;
        public static final int str_send = 2131624729;
        public static final int str_send_sms_des = 2131624730;
        public static final int str_send_sms_limit = 2131624731;
        public static final int str_send_sms_success = 2131624732;
        public static final int str_service_desc = 2131624733;
        public static final int str_service_desc_1;
        public static final int str_service_desc_2;
        public static final int str_service_hint = 2131624736;
        public static final int str_service_praise_num_format;
        public static final int str_service_text_0;
        public static final int str_service_text_1;
        /**
         * str_service_text_2 is numbered while its siblings str_service_text_0 and
         * str_service_text_1 are blank. Related names in one group can therefore differ in whether
         * callers get an inlined copy or a run-time read.
         */
        public static final int str_service_text_2 = 2131624740;
        public static final int str_set_custom_sayhello = 2131624741;
        public static final int str_set_custom_sayhello_desc = 2131624742;
        public static final int str_set_password = 2131624743;
        public static final int str_set_user_img;
        public static final int str_setting;
        public static final int str_setting_permission;
        public static final int str_shengfeng_hint;
        public static final int str_skip;
        public static final int str_sms_balance_format;
        public static final int str_sms_state_format;
        public static final int str_soldier_auth;
        public static final int str_sorry_not_use = 2131624752;
        public static final int str_sp_cy_hint;
        public static final int str_sp_huawei_hint;
        public static final int str_submit;
        public static final int str_sunday = 2131624756;
        public static final int str_super_menu_text;
        public static final int str_sure_selece = 2131624758;
        public static final int str_sure_selece_content = 2131624759;
        public static final int str_sure_selece_pic = 2131624760;
        public static final int str_ta_qa_empty;
        public static final int str_ta_qa_title;
        public static final int str_tab_letter_box_text;
        public static final int str_take_picture = 2131624764;
        public static final int str_task_finish_hint = 2131624765;
        public static final int str_think_chat = 2131624766;
        public static final int str_thursday = 2131624767;
        public static final int str_time_am = 2131624768;
        public static final int str_time_pm = 2131624769;
        public static final int str_title_dynamic = 2131624770;
        public static final int str_title_my_join_newthing = 2131624771;
        public static final int str_title_my_publish_newthing = 2131624772;
        public static final int str_title_nearby = 2131624773;
        public static final int str_title_update_vip;
        public static final int str_title_upload_img;
        public static final int str_title_upload_voice;
        public static final int str_to_search_yuanfen = 2131624777;
        public static final int str_today = 2131624778;
        public static final int str_topic_jion_num_format;
        public static final int str_topic_title_format;
        public static final int str_tuesday = 2131624781;
        public static final int str_unread = 2131624782;
        public static final int str_upload_image_dialog_message = 2131624783;
        public static final int str_upload_image_dialog_title;
        public static final int str_upload_image_dilaog_suer = 2131624785;
        public static final int str_upload_img_loading = 2131624786;
        public static final int str_upload_img_success;
        public static final int str_upload_photos = 2131624788;
        public static final int str_user_login;
        public static final int str_valid_time_remind_format;
        public static final int str_verification_error_text;
        public static final int str_verify_mobile_text = 2131624792;
        public static final int str_video_impatient;
        public static final int str_video_popup_button_anew = 2131624794;
        public static final int str_video_popup_button_sey = 2131624795;
        public static final int str_video_popup_button_sey_text;
        public static final int str_video_popup_test = 2131624797;
        public static final int str_video_style_btn_text = 2131624798;
        public static final int str_video_style_dialog_text;
        public static final int str_visitor_me_desc;
        public static final int str_visitor_me_title;
        public static final int str_vist_me_title;
        public static final int str_voice_hint_1;
        public static final int str_voice_hint_2;
        public static final int str_voice_style_btn_text = 2131624805;
        public static final int str_voice_style_dialog_text;
        public static final int str_wait_her_reply = 2131624807;
        public static final int str_wait_reply = 2131624808;
        public static final int str_wednesday = 2131624809;
        public static final int str_wx_pay = 2131624810;
        public static final int str_xf_about = 2131624811;
        public static final int str_yesterday = 2131624812;
        public static final int str_renmevo_dialog_message;
        public static final int str_renmevo_dialog_title;
        public static final int str_renmevo_dilaog_suer;
        public static final int str_yuan_fen;
        /**
         * Entries from here on lack the str_ prefix but still live in StringResourceIds. The
         * prefix is not a reliable test of which nested class an identifier belongs to.
         */
        public static final int transcribevoice_btn_text = 2131624817;
        public static final int transcribevoice_top_tv_10_text = 2131624818;
        public static final int transcribevoice_top_tv_9_text = 2131624819;
        public static final int turn_bg_scale = 2131624820;
        public static final int turn_bg_translation = 2131624821;
        public static final int tv_pairing_hint_text = 2131624822;
        public static final int tweet_comment_text = 2131624823;
        public static final int un_limited = 2131624824;
        /**
         * The sequence skips one value here: un_limited is 2131624824 and this entry is
         * 2131624826, and no field in this class holds 2131624825. Looking that number up by
         * reflection over this class finds nothing.
         */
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
        public static final int visitor_me_hint_text = 2131624840;
        /**
         * This is the last entry and has the highest numbered value in the class, 2131624841. Code
         * that assumes a fixed range of string identifiers must be updated whenever entries are
         * appended after it.
         */
        public static final int woman_upload_userportrait_text = 2131624841;
    
/*
 * Holds Android resource ids as plain int constants, grouped by resource type in nested classes.
 * Each id follows the packed 0xPPTTEEEE form, with package, type and entry. For example,
 * 2131623947 is 0x7F0E000B: package 0x7F, type 0x0E, entry 0x000B. Only the id is stored here. The
 * text or layout behind it is resolved at runtime through the platform's Resources lookup, and
 * that fails for an id absent from the packaged resource table.
 */

	/*
	 * String ids all share the prefix 0x7F0E, so within this class only the low 16 bits differ
	 * between entries. These fields are assigned in the static block below, not at their
	 * declaration. That makes them not compile-time constants: callers read them at runtime
	 * instead of inlining them, and the fields cannot serve as switch case labels.
	 */
	

		/**
		 * Declared blank and final, so Java requires exactly one assignment in the static
		 * initializer. A second assignment, or none, is a compile error.
		 */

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

	/**
	 * Layout ids carry the type prefix 0x7F0C, so they never collide with the 0x7F0E string ids
	 * above. For example, 2131492868 is 0x7F0C0004, layout entry 4. An id from this class must be
	 * passed only where a layout resource is expected, such as inflation. A string lookup given
	 * one fails at runtime, not at compile time, because both are plain ints.
	 */
    public static final class Layout {

		/**
		 * This field gets its value in its declaration, so it is a compile-time constant. Callers
		 * compiled against it embed 2131492868 directly. A changed value reaches them only when
		 * they are recompiled, unlike the fields set in a static block.
		 */
		public static final int action_bar_title = 2131492868;
		/**
		 * Entry 8 in the layout table (0x7F0C0008). It is a constant expression, so it can be used
		 * as a switch case label or an annotation argument.
		 */
		public static final int activity_entrance_item = 2131492872;
		/**
		 * 2131492887 is 0x7F0C0017, layout entry 23. The inline constants in this class stay
		 * ascending by entry, matching the order of the names.
		 */
		public static final int activity_mytag_blank = 2131492887;
	
/*
 * Holds the int ids that Android resource lookups use to refer to layouts. Each id is a key for
 * inflation, so code that holds one must agree with the resources it was built against.
 */

    /* Layout resource ids. */
    

        /**
         * 2131492905 is 0x7F0C0029. In the usual Android id layout that is package byte 0x7F, type
         * byte 0x0C and entry 0x0029, so every layout here shares the 0x7F0C prefix and differs
         * only in the low 16 bits.
         */
        public static final int adapter_viewstub_chat = 2131492905;
        /**
         * This is one more than adapter_viewstub_chat because the two names sort next to each
         * other. Both ids are kept distinct so that a view stub can tell the two inflated layouts
         * apart.
         */
        public static final int adapter_viewstub_immediately = 2131492906;
        /**
         * This value fits the rule of one step per field. Eleven fields sit between here and
         * adapter_viewstub_immediately, whose value is 2131492906: 2131492906 + 12 = 2131492918.
         */
        public static final int base_clip_image_layout = 2131492918;
        /**
         * Worked check of the ordering rule: this is field 27 after adapter_viewstub_chat, so
         * 2131492905 + 27 = 2131492932.
         */
        public static final int check_in_layout = 2131492932;
        public static final int condition_item_line = 2131492944;
        public static final int dialog_button = 2131492952;
        /**
         * This id and fragment_pairing_task_layout (2131492986) are two apart. The one field
         * between them, fragment_pairing_layout, therefore falls on 2131492985.
         */
        public static final int fragment_pairing_empty_layout = 2131492984;
        public static final int fragment_pairing_task_layout = 2131492986;
        /**
         * A value of 2131492996 places this field 91 entries after the first explicit id. That
         * matches its position in the list, so names that sort before it decide its value.
         */
        public static final int getui_notification = 2131492996;
        public static final int grid_item = 2131493003;
        public static final int gril_setting_issue_layout;
        public static final int group_chat_question_item_layout;
        public static final int hall_fragment_layout;
        public static final int hall_guide_dialog_layout;
        public static final int head_menu_item;
        public static final int head_menu_layout;
        public static final int head_menu_male_item;
        public static final int head_menu_male_layout;
        public static final int head_user_fresh_detail;
        public static final int heart_energy_layout;
        public static final int her_participate_duplicate_layout;
        public static final int her_participate_layout;
        public static final int her_participate_list_item;
        public static final int hobbies_fragment_layout;
        public static final int horizontal_list_view_item_layout;
        public static final int identity_auth_before_layout;
        public static final int identity_auth_layout;
        public static final int image_icon_layout = 2131493021;
        public static final int image_selector_layout = 2131493023;
        public static final int image_selector_prview_item_layout = 2131493024;
        public static final int image_selector_prview_layout = 2131493025;
        public static final int info_base_layout;
        public static final int information_item_view;
        public static final int insert_picture_dialog_layout = 2131493028;
        public static final int insert_picture_new_ui;
        public static final int integrity_auth_layout;
        public static final int interceptwomaninfo_activity;
        public static final int interceptwomaninfo_step1_fragment;
        public static final int interceptwomaninfo_step22_fragment;
        public static final int interceptwomaninfo_step23_fragment;
        public static final int interceptwomaninfo_step2_fragment;
        public static final int interceptwomaninfo_step3_fragment;
        public static final int interceptwomaninfo_step4_fragment;
        public static final int interceptwomaninfo_step5_fragment;
        public static final int interceptwomaninfo_step6_fragment;
        public static final int interceptwomaninfo_steps_title = 2131493040;
        public static final int introduce_myself_fragment_layout;
        public static final int invitation_entrance_layout;
        public static final int invitation_upload_photo;
        public static final int invitation_upload_photo_already_layout = 2131493044;
        public static final int invitation_upload_video;
        public static final int invitation_upload_voice;
        public static final int item_layout_my_wish_list;
        public static final int item_square_new_user_list;
        public static final int layout_bottom_dialog;
        public static final int layout_square_tab_header;
        public static final int layout_super_menu;
        public static final int layout_transcribevoice_photo = 2131493053;
        public static final int like_list_item;
        public static final int like_list_transcript_item;
        public static final int like_send_sms_success_dialog_layout;
        public static final int like_success_dialog_layout;
        /**
         * list_dir and list_dir_item are adjacent and sort in that order, so their ids differ by
         * one: 2131493058 and 2131493059.
         */
        public static final int list_dir = 2131493058;
        public static final int list_dir_item = 2131493059;
        public static final int loading_dialog_layout = 2131493060;
        public static final int login_layout;
        public static final int logoff_dialog;
        public static final int logoff_layout;
        public static final int look_contact_dialog;
        public static final int love_energy_layout;
        public static final int male_ask_4_info_introduce_myself_layout = 2131493066;
        public static final int male_ask_4_info_main_layout;
        public static final int male_ask_info_list_header_view = 2131493068;
        public static final int male_ask_info_list_item;
        public static final int male_register_upload_image_layout;
        public static final int man_upload_userportriait_dialog;
        public static final int map_radar_fragment_layout;
        public static final int map_user_dialog;
        public static final int map_users_layout;
        public static final int match_qa_layout;
        public static final int matcher_condition_activity_layout;
        public static final int matcher_info_view;
        public static final int matching_tag_layout = 2131493078;
        public static final int member_center_layout;
        public static final int member_sapce_pull_black_dialog;
        public static final int member_space_image_prview_layout;
        public static final int message_chat_item_admin_text_left;
        public static final int message_chat_item_help_a_left;
        public static final int message_chat_item_help_q_right;
        public static final int message_chat_item_image_text_left;
        public static final int message_chat_item_image_text_right;
        public static final int message_chat_item_left_new_thing;
        public static final int message_chat_item_left_redpacket_v2;
        public static final int message_chat_item_new_thing_item_img;
        public static final int message_chat_item_new_thing_text;
        public static final int message_chat_item_right_new_thing;
        public static final int message_chat_item_text_left;
        public static final int message_chat_item_text_right;
        public static final int message_chat_item_voice_left;
        public static final int message_chat_item_voice_right;
        public static final int message_chat_new_thing_item_layout;
        public static final int message_content_distance_layout;
        public static final int message_content_footer_view_layout;
        public static final int message_content_layout;
        public static final int message_content_list_layout;
        public static final int message_header_layout = 2131493101;
        public static final int message_list_item;
        public static final int message_match_layout;
        public static final int message_qa_layout;
        public static final int message_qa_list_header_view;
        public static final int moblie_register_layout;
        public static final int more_letter_dialog_layout;
        public static final int msg_empty_layout;
        public static final int msg_recommend_item;
        public static final int msg_reply_question_title_layout;
        public static final int msg_tab_qa_dialog_layout;
        public static final int my_join_new_thing_layout;
        public static final int my_new_thing_image_item_layout_1;
        public static final int my_newthing_item_layout;
        public static final int my_publish_list_item;
        public static final int my_publish_new_thing_layout;
        public static final int my_space_body_layout = 2131493117;
        public static final int my_space_female_layout;
        public static final int my_space_header_layout_1 = 2131493119;
        public static final int my_space_layout;
        public static final int my_space_new_layout;
        public static final int my_space_new_matching_qa_header;
        public static final int my_space_new_matching_qa_item;
        public static final int my_space_new_matching_qa_item_a;
        public static final int my_space_new_matching_qa_layout;
        public static final int my_space_v2_body_layout = 2131493126;
        public static final int my_space_v2_header_layout_1 = 2131493127;
        public static final int my_space_v2_new_layout;
        public static final int my_tweet_layout;
        public static final int nearby_box_layout;
        public static final int nearby_new_comment_list_item_layout;
        public static final int nearby_novelty_comment_list_layout;
        public static final int nearby_person_layout;
        public static final int nearby_person_list_item;
        public static final int nearby_release_theme_layout;
        public static final int nearby_release_theme_tag_item;
        public static final int new_home_layout;
        public static final int new_search_advert_dialog_layout;
        public static final int new_thing_detail_layout;
        public static final int new_thing_not_more_footer_layout;
        public static final int new_thing_official_item_layout;
        public static final int new_thing_tab_layout;
        public static final int no_sayhello_guide_layout;
        public static final int not_online_buy_sms_dialog_layout;
        /**
         * From here to number_picker_with_selector_wheel, most ids are written out. They follow
         * the same one-per-field order, so notification_item_layout and notification_layout, which
         * sit between explicit ids, must take 2131493148 and 2131493149.
         */
        public static final int notification_action = 2131493145;
        public static final int notification_action_tombstone = 2131493146;
        public static final int notification_dialog_layout = 2131493147;
        public static final int notification_item_layout;
        public static final int notification_layout;
        /**
         * The media notification templates run in an unbroken block, 2131493150 through
         * 2131493163. Code that picks a template by id depends on each name mapping to its own id,
         * not on the ids being next to each other.
         */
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
        public static final int number_picker_with_selector_wheel = 2131493163;
        public static final int offcial_topic_item_layout;
        public static final int official_tweet_expand_layout;
        public static final int official_tweet_list_layout;
        public static final int particular_dynamic_layout;
        public static final int pay_result;
        /**
         * This block of six consecutive ids, 2131493169 to 2131493174, belongs to one group of
         * dialogs and keyboards. Their names share a prefix, so they sort together and their ids
         * stay contiguous.
         */
        public static final int payeco_com_dialog = 2131493169;
        public static final int payeco_plugin_wait_dialog = 2131493170;
        public static final int payeco_quick_alert = 2131493171;
        public static final int payeco_qunar_creditkeyboard = 2131493172;
        public static final int payeco_qunar_keyboard = 2131493173;
        public static final int payeco_qunar_quickpay = 2131493174;
        public static final int perfection_mystery_item = 2131493175;
        public static final int perfection_mystery_layout;
        public static final int permission_dialog;
        public static final int permission_layout;
        public static final int personage_info_lable_layout;
        public static final int personage_main_bottom_layout;
        public static final int personage_main_dynamic_info;
        public static final int personage_main_dynamic_layout;
        public static final int personage_main_photo_layout;
        public static final int personage_photo_list_layout;
        public static final int personage_space_layout;
        public static final int personage_space_photo_item;
        public static final int personal_letter_dialog_layout;
        public static final int personal_letter_filter_dialog_layout;
        public static final int personal_letter_list_item_receive_chat_message_layout;
        public static final int personal_letter_list_item_receive_count_layout;
        public static final int personal_letter_list_item_receive_count_v2_layout;
        public static final int personal_letter_list_item_receive_msg_v2_layout;
        public static final int personal_letter_list_item_receive_sayhello_msg_layout;
        public static final int personal_letter_tab_layout;
        public static final int personal_letter_v2_tab_layout;
        public static final int phone_auth_layout;
        public static final int photo_album_layout;
        public static final int picker_dialog_v2_layout;
        public static final int pk_layout;
        public static final int popup_information_layout;
        public static final int popup_say_hello_layout;
        public static final int popupwindow_goddess_bg_layout;
        public static final int popupwindow_goddess_layout;
        public static final int popwindow_top_view;
        public static final int post_letter_input_dialog_layout;
        public static final int praise_date_list_item;
        public static final int praise_details_list_layou;
        public static final int praise_list_item;
        public static final int praise_service_dialog_layout;
        public static final int prerogative_dialog_layout;
        public static final int privilege_guide_dialog_layout;
        public static final int promotions_activity_layout;
        public static final int promotions_pecycler_adapter_item_layout;
        public static final int protocol_privacy_dialog_layout;
        /**
         * Footer comes before header alphabetically, so the footer id is the smaller one:
         * 2131493218 against 2131493219.
         */
        public static final int pull_refresh_footer = 2131493218;
        public static final int pull_refresh_header = 2131493219;
        public static final int push_setting_layout;
        public static final int qa_ask_item;
        public static final int qa_dialog_button;
        public static final int qa_main_list_item;
        public static final int qa_matcher_item;
        public static final int quick_reply_layout;
        public static final int quick_view_load_more = 2131493226;
        public static final int real_name_identification;
        public static final int receive_new_thing_chat_message_layout;
        public static final int receive_perfect_obj_chat_message_layout;
        public static final int receive_qa_chat_message_layout;
        public static final int receive_say_hello_list_layout;
        public static final int receiver_letter_treasure;
        public static final int receiving_letter_introduce;
        public static final int recently_contact_item_layout;
        public static final int recommend_guidance_dialog_layout;
        public static final int recommmend_layout;
        public static final int record_voice_dialog_layout;
        public static final int recording_voice_guidance_layout;
        public static final int red_packet_layout;
        public static final int redn_service_question_dialog;
        /**
         * The five question layouts have ids 2131493242 to 2131493246, in the same order as the
         * digit in their names. Code that steps through them by adding to the first id only works
         * while nothing new sorts in between them.
         */
        public static final int rednquestions_1_layout = 2131493242;
        public static final int rednquestions_2_layout = 2131493243;
        public static final int rednquestions_3_layout = 2131493244;
        public static final int rednquestions_4_layout = 2131493245;
        public static final int rednquestions_5_layout = 2131493246;
        public static final int redpacket_layout;
        public static final int reg_super_menu_dialog_layout;
        public static final int register_female_v2_layout;
        public static final int register_qa_guidance_layout;
        public static final int register_v2_layout;
        public static final int release_wish_item_child;
        public static final int release_wish_item_group;
        public static final int release_wish_item_local_child;
        public static final int report_dialog;
        public static final int report_prompt_dialog;
        public static final int report_webview_layout;
        public static final int safe_hint_dialog;
        public static final int save_item_layout;
        public static final int say_hello_button;
        public static final int searach_yuan_fen_achievement_layout;
        public static final int search_dialog_layout;
        public static final int search_fragment_condition_layout;
        public static final int search_fragment_layout;
        public static final int search_list_item;
        public static final int search_result_layout;
        public static final int search_top_head_view;
        public static final int selfdom_qa_dialog_layout;
        public static final int set_password_layout;
        public static final int setting_layout;
        public static final int setting_layout_footerview;
        public static final int setting_list_item;
        public static final int setting_list_item_divider;
        public static final int setting_lover_woman_condition_layout;
        public static final int setting_lover_woman_introduction_layout;
        public static final int setting_lover_woman_layout;
        public static final int setting_lover_woman_modify_layout;
        public static final int setting_reply_layout;
        public static final int setting_user_info_layout;
        public static final int show_smiley_viewpager_item_layout;
        public static final int sign_in_dialog_layout;
        public static final int sign_in_succeedd_dialog_layout;
        public static final int smiley_gridview;
        public static final int smiley_view_pager_layout;
        public static final int sms_balance_dialog_layout;
        public static final int sms_limit_dialog_layout;
        public static final int soldier_auth_layout;
        public static final int sp_coopen_ad_dialog;
        public static final int sp_ddo_code_hint_dialog;
        public static final int sp_ddo_layout;
        /**
         * sp_ddo_new_layout is 2131493291 and sp_exit_char_card_dialog is 2131493293. That leaves
         * 2131493292 for sp_dongxin_xml_layout, the one field between them.
         */
        public static final int sp_ddo_new_layout = 2131493291;
        public static final int sp_dongxin_xml_layout;
        public static final int sp_exit_char_card_dialog = 2131493293;
        public static final int sp_migu_member_layout;
        public static final int sp_phone_verif_layout;
        public static final int sp_phone_verif_pay_layout;
        public static final int sp_send_sms_dialog;
        public static final int sp_sms_instruct_layout;
        public static final int space_center_item = 2131493299;
        public static final int space_image_item;
        public static final int space_like_bt_layout = 2131493301;
        public static final int space_post_letter_bt_layout = 2131493302;
        public static final int speed_banner_view_layout;
        public static final int speed_dating_dialog_layout;
        public static final int speed_dating_item_view;
        public static final int speed_icon_view_layout;
        public static final int subscribe_category_imaginary_item;
        public static final int subscribe_category_item;
        public static final int subscribe_other_item;
        public static final int summon_add_contacts_layout;
        public static final int super_recommend_result_dialog_layout;
        public static final int swipefling_adapter_layout;
        public static final int ta_join_new_thing_layout;
        public static final int tab_item_layout = 2131493314;
        public static final int tab_layout = 2131493315;
        public static final int task_intercept_dialog_layout;
        public static final int test_page_layout;
        public static final int timeyl_photograph_layout;
        public static final int toast_style;
        public static final int transcribe_voice_fragment;
        public static final int tribe_fragment_layout;
        public static final int tribe_more_layout;
        public static final int tribe_viewpager_item_layout;
        public static final int tweet_comment_dialog;
        public static final int tweet_detail_img;
        public static final int upload_photo_succeed_layout;
        public static final int upload_voice_layout;
        /**
         * The two player state layouts are adjacent, 2131493328 and 2131493329.
         * uvv_player_controller comes right after them at 2131493330.
         */
        public static final int uvv_on_error_layout = 2131493328;
        public static final int uvv_on_loading_layout = 2131493329;
        public static final int uvv_player_controller;
        public static final int verify_mobile_dialog_layout;
        public static final int video_activity_layout;
        public static final int video_style_dialog_layout;
        public static final int view_my_published;
        public static final int view_null;
        public static final int view_ta_qa_matcher;
        public static final int vip_praise_service_dialog_layout;
        public static final int visitor_item;
        public static final int visitor_me;
        public static final int voice_style_dialog_layout;
        public static final int web_view_fragment_layout;
        /**
         * This is the last explicit id, 2131493342. welcome_layout and the fields after it
         * continue the sequence, so yuanfen_new_ui_list_item, twelve fields later, falls on
         * 2131493354.
         */
        public static final int web_view_layout = 2131493342;
        public static final int welcome_layout;
        public static final int welcome_video_activity_layout;
        public static final int wenjuan_dialog;
        public static final int woman_upload_userportriait_dialog;
        public static final int yuanfen_item_super_menu_layout;
        public static final int yuanfen_layout;
        public static final int yuanfen_layout_v13;
        public static final int yuanfen_layout_v13_list_anner_item;
        public static final int yuanfen_layout_v13_list_item;
        public static final int yuanfen_list_item_v13_tag_layout;
        public static final int yuanfen_list_item_voice_layout;
        public static final int yuanfen_new_ui_advert_list_item;
        /**
         * This is the highest layout id in the class. Any layout added with a name that sorts
         * after this one extends the range instead of shifting the ids above.
         */
        public static final int yuanfen_new_ui_list_item;
    
// Layout resource ids. Only some of the Layout fields are declared in this file; the static
// initializer also sets fields declared elsewhere in the class.

    /*
     * Holds one int id per layout, with names in alphabetical order and ids rising with them. Code
     * that inflates a layout passes one of these ids, so each value must equal the id the packaged
     * resources give that layout. A mismatched value loads a different layout or fails lookup at
     * runtime.
     */
    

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

/*
 * Holds compile-time integer constants that name resource entries. Code that needs an ID reads it
 * from here instead of writing the number inline, so a changed value only has to be edited in one
 * place.
 */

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
    
/*
 * Holder for integer identifiers that code elsewhere looks up by name. The class is final and has
 * only static members, so it is only ever used through its nested constants.
 */

	/*
	 * Each field is a static final int. Where a field has a constant initializer, it is a
	 * compile-time constant, and Java copies that value into every class that reads it. Changing a
	 * number here therefore has no effect on already-compiled callers until they are rebuilt too.
	 */
	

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

	
//资源ID

    /*
     * Every id in this group shares the same package and type bytes, so only the low entry bits
     * tell them apart. Each id must stay unique within the group, or a lookup by one name would
     * find the view of another. Where a value is shown, it rises by one per line in name order.
     * For example, member_center_card is 2131297355, two lines after media_actions at 2131297353,
     * and member_center_info is 2131297359, four lines further on. Renaming or reordering entries
     * therefore shifts which number belongs to which name.
     */
    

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
    
/*
 * Holds resource identifiers as int constants. Every value shown follows the Android resource id
 * layout 0xPPTTEEEE: package byte 0x7f, type byte 0x09, then a 16-bit entry index.
 */

	/*
	 * Ids of a single resource type, all sharing the 0x7f09 prefix. Fields are in ascending name
	 * order, and the shown values rise with that order, so each field's entry index matches its
	 * position in the list.
	 */
	

		/**
		 * A static final field with no initializer is not a compile-time constant. Other classes
		 * read its value at run time, and it cannot be used as a switch case label.
		 */
		public final static int rv_dating_item;
		public final static int rv_reg_layout;
		public final static int rv_speed_banner;
		public final static int rv_speed_view_banner;
		public final static int rv_test_address;
		public final static int rv_test_env;
		public final static int rv_title_bar_her_par;
		public final static int save;
		public final static int say_hello_compile_photo;
		public final static int say_hello_layout;
		public final static int say_hello_left_bt;
		public final static int say_hello_list_fragment;
		public final static int say_hello_photo;
		public final static int say_hello_right_bt;
		public final static int sayhello;
		public final static int sayhello_question;
		public final static int sayhello_user_image;
		public final static int scale_button;
		/**
		 * scrollView and scroll_view are separate fields, so each holds its own id.
		 */
		public final static int scrollView;
		public final static int scroll_view;
		public final static int search_condition_age;
		public final static int search_condition_age_select;
		public final static int search_condition_area;
		public final static int search_condition_area_select;
		/**
		 * A static final int with a literal initializer is a compile-time constant. Javac copies
		 * it into every class that uses it, so changing the value only takes effect after those
		 * classes are recompiled.
		 */
		public final static int search_condition_area_select_drawable = 0x7f090677;
		public final static int search_condition_height;
		public final static int search_condition_height_select;
		/**
		 * The indexes match list position: 0x67a - 0x677 = 3, and search_condition_height and
		 * search_condition_height_select sit between these two fields.
		 */
		public final static int search_dialog_title = 0x7f09067a;
		public final static int search_fragment_condition_save_btn;
		public final static int search_fragment_layout_result;
		public final static int search_fragment_net_error_tv;
		public final static int search_list_item_user_age;
		public final static int search_list_item_user_area;
		public final static int search_list_item_user_chracter;
		public final static int search_list_item_user_headphoto;
		public final static int search_list_item_user_height;
		/**
		 * 0x683 - 0x67a = 9, which matches the nine fields from search_dialog_title down to this
		 * one.
		 */
		public final static int search_list_item_user_height_income = 0x7f090683;
		public final static int search_list_item_user_hello;
		public final static int search_list_item_user_hobby;
		public final static int search_list_item_user_income;
		public final static int search_list_item_user_nickname;
		public final static int search_list_item_user_photos;
		public final static int search_list_item_user_say_hello_text;
		public final static int search_list_item_user_vip;
		public final static int search_right_button;
		public final static int security_button;
		public final static int security_id_edittext;
		/**
		 * 0x68e - 0x683 = 11, which matches the eleven fields after
		 * search_list_item_user_height_income. Inserting or removing a name in this range would
		 * shift every later index.
		 */
		public final static int security_id_layout = 0x7f09068e;
		public final static int see_his_question = 0x7f09068f;
		public final static int see_me_img;
		public final static int see_me_num_text;
		public final static int seekbar;
		public final static int self_introduction;
		public final static int send_btn;
		public final static int send_control_iv;
		public final static int send_message_progress;
		public final static int serach_matcher_action_bar_fragment;
		public final static int service_desc;
		public final static int service_desc_state;
		public final static int service_desc_title = 0x7f09069a;
		public final static int set_password_action_bar_fragment;
		public final static int setting_btn;
		public final static int setting_btn_10;
		public final static int setting_btn_11;
		public final static int setting_btn_9;
		public final static int setting_change_user_button;
		public final static int setting_identity_auth_check_phone_number_layout;
		public final static int setting_identity_auth_information_layout;
		public final static int setting_identity_auth_upload_user_icon_layout;
		public final static int setting_issue_title = 0x7f0906a4;
		public final static int setting_item_arrows;
		public final static int setting_item_divider;
		public final static int setting_item_icon;
		public final static int setting_item_icon_buttom;
		public final static int setting_item_icon_lock;
		public final static int setting_item_name;
		public final static int setting_item_name_buttom;
		public final static int setting_listview;
		public final static int setting_lover_woman_condition_rb_1;
		public final static int setting_lover_woman_condition_rb_2;
		public final static int setting_lover_woman_condition_rb_3;
		public final static int setting_lover_woman_condition_rb_4;
		public final static int setting_lover_woman_condition_rb_5;
		public final static int setting_lover_woman_condition_rb_6;
		public final static int setting_lover_woman_condition_rg;
		/**
		 * The two ..._condition_tv fields take the adjacent indexes 0x6b4 and 0x6b5 because they
		 * are next to each other in name order.
		 */
		public final static int setting_lover_woman_condition_tv = 0x7f0906b4;
		public final static int setting_lover_woman_condition_tv2 = 0x7f0906b5;
		public final static int setting_lover_woman_confirm;
		public final static int setting_lover_woman_introduction_confirm;
		public final static int setting_lover_woman_introduction_tv;
		public final static int setting_lover_woman_introduction_tv2 = 0x7f0906b9;
		public final static int setting_lover_woman_item_1;
		public final static int setting_lover_woman_item_2;
		public final static int setting_lover_woman_item_3;
		public final static int setting_lover_woman_modify_character_item_1;
		public final static int setting_lover_woman_modify_character_item_2;
		public final static int setting_lover_woman_modify_character_item_3;
		public final static int setting_lover_woman_modify_character_item_4;
		public final static int setting_lover_woman_modify_character_item_5;
		public final static int setting_lover_woman_modify_character_item_6;
		public final static int setting_lover_woman_modify_character_item_7;
		public final static int setting_lover_woman_modify_character_item_8;
		public final static int setting_lover_woman_modify_character_item_9;
		/**
		 * 0x6c6 - 0x6b9 = 13, which matches the thirteen fields from ..._introduction_tv2 to here,
		 * including the nine ..._modify_character_item fields.
		 */
		public final static int setting_lover_woman_modify_character_layout = 0x7f0906c6;
		public final static int setting_lover_woman_modify_name_edittext;
		public final static int setting_lover_woman_modify_name_layout = 0x7f0906c8;
		public final static int setting_lover_woman_modify_now_home_layout;
		public final static int setting_lover_woman_modify_now_home_tv;
		public final static int setting_lover_woman_modify_occupation_layout;
		public final static int setting_lover_woman_modify_occupation_tv;
		public final static int setting_lover_woman_modify_old_home_layout;
		public final static int setting_lover_woman_modify_old_home_tv;
		public final static int setting_lover_woman_modify_quality_item_1;
		public final static int setting_lover_woman_modify_quality_item_2;
		public final static int setting_lover_woman_modify_quality_item_3;
		public final static int setting_lover_woman_modify_quality_item_4;
		public final static int setting_lover_woman_modify_quality_item_5;
		public final static int setting_lover_woman_modify_quality_item_6;
		public final static int setting_lover_woman_modify_quality_item_7;
		public final static int setting_lover_woman_modify_quality_item_8;
		public final static int setting_lover_woman_modify_quality_item_9;
		/**
		 * 0x6d8 - 0x6c8 = 16, which matches the sixteen fields after ..._modify_name_layout.
		 */
		public final static int setting_lover_woman_modify_quality_layout = 0x7f0906d8;
		public final static int setting_lover_woman_modify_save_button;
		/**
		 * ..._modify_text_1 to _3 are consecutive (0x6da to 0x6dc), the same as their name order.
		 */
		public final static int setting_lover_woman_modify_text_1 = 0x7f0906da;
		public final static int setting_lover_woman_modify_text_2 = 0x7f0906db;
		public final static int setting_lover_woman_modify_text_3 = 0x7f0906dc;
		public final static int setting_lover_woman_modify_work_unit_edittext;
		public final static int setting_lover_woman_modify_work_unit_layout = 0x7f0906de;
		public final static int setting_lover_woman_unsubscribe_button;
		public final static int setting_photo_bt;
		public final static int setting_reply_all_people_cb;
		public final static int setting_reply_all_people_layout;
		public final static int setting_reply_condition_people_cb;
		public final static int setting_reply_condition_people_layout;
		public final static int setting_reply_group_tv = 0x7f0906e5;
		public final static int setting_user_info_id;
		public final static int setting_userinfo_hint;
		public final static int setting_userinfo_hint_layout;
		public final static int setting_userinfo_id_layout = 0x7f0906e9;
		public final static int setting_userinfo_passwd;
		public final static int setting_userinfo_passwd_layout;
		public final static int setting_userinfo_username;
		public final static int setting_userinfo_username_layout = 0x7f0906ed;
		/**
		 * "settting" sorts after "setting_userinfo_username_layout", so it takes the next index,
		 * 0x6ee.
		 */
		public final static int settting_reply_audio_layout_bottom = 0x7f0906ee;
		public final static int settting_reply_audio_tv_1 = 0x7f0906ef;
		public final static int settting_reply_audio_tv_2 = 0x7f0906f0;
		public final static int sex_item_view;
		public final static int sex_layout = 0x7f0906f2;
		public final static int show_password;
		public final static int show_time;
		public final static int sign_in_icon_one;
		public final static int sign_in_icon_three;
		public final static int sign_in_icon_two;
		public final static int sign_in_line = 0x7f0906f8;
		public final static int sign_in_succeedd_bt;
		public final static int sign_in_succeedd_hint;
		public final static int sign_in_succeedd_image = 0x7f0906fb;
		public final static int sign_in_title;
		public final static int size;
		public final static int slide_guide_view;
		public final static int slide_guide_view_layout;
		public final static int smiley_view_indicator;
		public final static int smiley_view_layout;
		public final static int smiley_view_pager;
		public final static int smiley_view_pager_line = 0x7f090706;
		public final static int sms_buy_bubble;
		public final static int sms_icon_view;
		public final static int sms_layout = 0x7f090709;
		public final static int sms_text_view;
		public final static int soldier_auth_text2;
		public final static int soldier_information;
		public final static int space_center_album;
		public final static int space_center_book;
		public final static int space_center_condition;
		public final static int space_center_dynamic = 0x7f090710;
		public final static int space_center_empty = 0x7f090711;
		public final static int space_center_help;
		public final static int space_center_individuality;
		public final static int space_center_integrity_level;
		public final static int space_center_look_me;
		public final static int space_center_love_insurance;
		public final static int space_center_luck;
		public final static int space_center_migu_music;
		public final static int space_center_my_info;
		public final static int space_center_my_sign_in;
		public final static int space_center_notification;
		public final static int space_center_online_service;
		public final static int space_center_setting;
		public final static int space_center_vip;
		public final static int space_center_voice;
		public final static int space_icon;
		public final static int space_occupied;
		public final static int space_state;
		public final static int space_stern_welfare;
		public final static int space_title_name;
		public final static int speed_banner_view;
		public final static int speed_gridview;
		public final static int speed_icon_view;
		public final static int square_action_bar_fragment;
		public final static int sreal_name_edittext;
		/**
		 * 0x72a - 0x711 = 25, which matches the twenty-five fields after space_center_empty.
		 */
		public final static int start = 0x7f09072a;
		public final static int status_bar_latest_event_content = 0x7f09072b;
		public final static int sticky_layout_id = 0x7f09072c;
		public final static int storage_layout;
		public final static int storage_state_tv;
		public final static int strokeRipple = 0x7f090730;
		public final static int submit_button;
		public final static int subscribe_main_layout;
		public final static int summon_yuan_fen_hint = 0x7f090733;
		public final static int summon_yuan_fen_number;
		public final static int summon_yuan_fen_number_decade;
		public final static int summon_yuan_fen_number_hundreds;
		public final static int summon_yuan_fen_number_kilobit = 0x7f090737;
		public final static int summon_yuan_fen_number_the_unit;
		public final static int summon_yuan_fen_radar;
		public final static int summon_yuan_fen_summon;
		public final static int super_menu_layout;
		public final static int super_menu_layout_top;
		public final static int super_menu_text;
		public final static int super_sayhello_icon = 0x7f09073e;
		public final static int super_sayhello_txt;
		public final static int sure;
		public final static int sure_id;
		public final static int surface_view;
		public final static int ta_matche_qa_title;
		public final static int tab_bar_fragment;
		public final static int tab_content_pager;
		public final static int tab_extension_layout = 0x7f090746;
		public final static int tab_index = 0x7f090747;
		public final static int tab_middle_button = 0x7f090748;
		public final static int tab_mode_obj;
		public final static int tab_rb = 0x7f09074a;
		/**
		 * The five tab_rb_layout ids run from 0x74b to 0x74f. They are consecutive only because of
		 * name order, so code must not compute one from another by adding an offset.
		 */
		public final static int tab_rb_layout_0 = 0x7f09074b;
		public final static int tab_rb_layout_1 = 0x7f09074c;
		public final static int tab_rb_layout_2 = 0x7f09074d;
		public final static int tab_rb_layout_3 = 0x7f09074e;
		public final static int tab_rb_layout_4 = 0x7f09074f;
		public final static int tabs_layout = 0x7f090750;
		public final static int tabs_rg = 0x7f090751;
		public final static int tag_is_unread;
		public final static int tag_layout;
		public final static int tag_msg_position;
		public final static int tag_obj;
		public final static int tag_position;
		public final static int tag_position_id;
		public final static int tag_transition_group = 0x7f090758;
		public final static int tag_unread_view;
		public final static int take_img;
		public final static int take_picture = 0x7f09075b;
		public final static int text = 0x7f09075c;
		public final static int text2 = 0x7f09075d;
		public final static int text_item;
		public final static int text_tag;
		public final static int text_view;
		public final static int text_view_cause;
		public final static int textview;
		public final static int textview_2;
		/**
		 * 0x764 - 0x75d = 7, which matches the seven fields after text2.
		 */
		public final static int time = 0x7f090764;
		public final static int time_text_view;
		public final static int title;
		/**
		 * 0x76c - 0x764 = 8, but only two fields appear between time and title_area. Position in
		 * this list therefore does not always equal the entry index, and counting fields is not a
		 * way to derive an id.
		 */
		public final static int title_area = 0x7f09076c;
		public final static int title_bar;
		public final static int title_bar_top_padding = 0x7f09076e;
		public final static int title_birthday = 0x7f09076f;
		public final static int title_height = 0x7f090770;
		public final static int title_layout = 0x7f090771;
		public final static int title_name;
		public final static int title_part;
		public final static int title_view;
		public final static int title_weight = 0x7f090775;
		public final static int title_work = 0x7f090776;
		public final static int token_txt;
		public final static int top = 0x7f090778;
		public final static int top_dynamic_menu_view;
		public final static int top_dynamic_menu_view_father = 0x7f09077a;
		public final static int top_head_menu_view;
		public final static int top_line;
		public final static int top_line_one;
		public final static int top_title_layout;
		public final static int top_view_line;
		public final static int topic_jion_number;
		public final static int topic_title;
		/**
		 * 0x782 - 0x77a = 8, which matches the eight fields after top_dynamic_menu_view_father.
		 */
		public final static int topview = 0x7f090782;
		public final static int total_num_line;
		public final static int total_num_text;
		public final static int transcribe_record_button;
		public final static int transcribe_voice_message;
		public final static int transcribe_voice_title_1 = 0x7f090787;
		public final static int transcribe_voice_title_2 = 0x7f090788;
		public final static int transcribevoice_action_bar_fragment;
		public final static int turn_button;
		public final static int tv_about_license;
		public final static int tv_about_private;
		public final static int tv_about_reg;
		public final static int tv_age_map;
		public final static int tv_agree;
		public final static int tv_code_des;
		public final static int tv_content;
		public final static int tv_content_1;
		public final static int tv_content_2;
		public final static int tv_ddo_code_dialog_des;
		public final static int tv_desc;
		public final static int tv_disagree;
		public final static int tv_distance;
		public final static int tv_distance_map;
		/**
		 * ..._cancle and ..._ok are adjacent ids (0x79c, 0x79d) and stay distinct.
		 */
		public final static int tv_exit_char_card_cancle = 0x7f09079c;
		public final static int tv_exit_char_card_ok = 0x7f09079d;
		public final static int tv_fk_hint_des;
		public final static int tv_her_par_item_date;
		public final static int tv_her_par_item_des;
		public final static int tv_her_par_item_year;
		public final static int tv_her_par_net_error;
		public final static int tv_hint_des;
		public final static int tv_look_contact_dialog_content;
		public final static int tv_look_contact_dialog_sure;
		public final static int tv_my_wish_content;
		public final static int tv_my_wish_time;
		public final static int tv_name;
		public final static int tv_name_map;
		public final static int tv_nearby_person_item_age;
		public final static int tv_nearby_person_item_chracter;
		public final static int tv_nearby_person_item_distance;
		public final static int tv_nearby_person_item_height;
		public final static int tv_nearby_person_item_hobby;
		public final static int tv_nearby_person_item_income;
		public final static int tv_nearby_person_item_nickname;
		public final static int tv_new_reply_item_des;
		public final static int tv_new_reply_item_main_content;
		public final static int tv_new_reply_item_name;
		public final static int tv_new_reply_item_time;
		public final static int tv_person_net_error;
		public final static int tv_private;
		public final static int tv_pro_text;
		/**
		 * 0x7b9 - 0x79d = 28, which matches the twenty-eight fields after tv_exit_char_card_ok.
		 */
		public final static int tv_prompt = 0x7f0907b9;
		public final static int tv_question;
		public final static int tv_question_content;
		public final static int tv_question_time;
		public final static int tv_refresh;
		public final static int tv_release_wish_child;
		public final static int tv_release_wish_group;
		public final static int tv_reply_user_content1;
		public final static int tv_reply_user_content2;
		public final static int tv_reply_user_nickname1;
		public final static int tv_reply_user_nickname2;
		public final static int tv_select_intent_icon_four;
		public final static int tv_select_intent_icon_one;
		public final static int tv_select_intent_icon_three;
		public final static int tv_select_intent_icon_two;
		public final static int tv_select_intent_title = 0x7f0907c8;
		public final static int tv_send_sms_cancle;
		public final static int tv_send_sms_ok;
		public final static int tv_speed_banner_count;
		public final static int tv_speed_banner_time;
		public final static int tv_speed_banner_title;
		public final static int tv_speed_view_des;
		public final static int tv_test_address;
		public final static int tv_test_env;
		public final static int tv_time_hour;
		public final static int tv_time_minute;
		public final static int tv_time_second;
		/**
		 * tv_time_semicolon and tv_time_semicolon_2 take 0x7d5 and 0x7d6.
		 */
		public final static int tv_time_semicolon = 0x7f0907d5;
		public final static int tv_time_semicolon_2 = 0x7f0907d6;
		public final static int tv_title;
		public final static int tv_toast;
		public final static int tv_user_wish_dialog_main;
		public final static int tv_user_wish_dialog_nickname;
		public final static int tv_verif_des_one;
		public final static int tv_verif_des_two;
		public final static int tv_verif_jump;
		public final static int tv_verif_pay_des;
		public final static int tv_verif_pay_other;
		public final static int tv_wenjuan_des;
		public final static int tv_wish_guide_time;
		public final static int tv_wish_harbour_banner;
		public final static int tweet_square_fragment;
		public final static int txt_age;
		public final static int txt_birthday;
		public final static int txt_current_page;
		public final static int txt_education;
		public final static int txt_height;
		public final static int txt_house;
		public final static int txt_income;
		public final static int txt_location;
		public final static int txt_next_step;
		public final static int txt_nickname;
		public final static int txt_total_page;
		public final static int txt_weight;
		public final static int unread_voice_messages;
		public final static int upgraded_members;
		public final static int uplaod_pic;
		public final static int upload_auth_text2 = 0x7f0907f3;
		public final static int upload_image;
		public final static int upload_img_layout;
		public final static int upload_photo_button;
		public final static int upload_photo_count = 0x7f0907f7;
		public final static int upload_photo_icon;
		public final static int upload_photo_image;
		public final static int upload_photo_layout;
		public final static int upload_photo_star;
		public final static int upload_photo_text1 = 0x7f0907fc;
		public final static int upload_photo_text2 = 0x7f0907fd;
		public final static int upload_progress_layout;
		/**
		 * 0x7ff - 0x7fd = 2, so upload_progress_layout falls between upload_photo_text2 and this
		 * field.
		 */
		public final static int upload_user_icon_image = 0x7f0907ff;
		public final static int upload_user_icon_localhost_images;
		public final static int upload_user_icon_take_photos;
		public final static int user_age;
		public final static int user_area;
		public final static int user_comment;
		public final static int user_comment_reply;
		public final static int user_comment_time;
		public final static int user_fresh_comment;
		public final static int user_fresh_header_comment;
		public final static int user_fresh_header_praise;
		public final static int user_fresh_name;
		public final static int user_fresh_praise;
		public final static int user_fresh_signature;
		public final static int user_fresh_tag_name;
		public final static int user_fresh_time;
		public final static int user_from;
		public final static int user_icon;
		public final static int user_icon_layout = 0x7f090811;
		public final static int user_icon_lin = 0x7f090812;
		public final static int user_icon_lock;
		public final static int user_info_btn_4;
		public final static int user_info_layout;
		public final static int user_info_text_4_1 = 0x7f090816;
		public final static int user_info_view = 0x7f090817;
		public final static int user_item_view;
		public final static int user_label;
		public final static int user_name;
		public final static int user_name_layout = 0x7f09081b;
		public final static int user_photo;
		public final static int user_tag;
		public final static int user_time;
		public final static int user_voice_button;
		public final static int video_img;
		public final static int view_bg_1 = 0x7f090821;
		public final static int view_bg_2 = 0x7f090822;
		public final static int view_bg_3 = 0x7f090823;
		public final static int view_head_img;
		public final static int view_layout;
		public final static int view_line = 0x7f090826;
		public final static int view_line_1 = 0x7f090827;
		public final static int view_user_name;
		public final static int viewpager;
		public final static int vip_valid_time_remind;
		public final static int vip_valid_time_remind_layout;
		public final static int visitor_me_adapter_name;
		public final static int visitor_me_adapter_photo;
		public final static int visitor_me_adapter_time;
		public final static int visitor_me_bt;
		public final static int visitor_me_empty;
		public final static int visitor_me_empty_photo = 0x7f090832;
		public final static int visitor_me_head;
		public final static int visitor_me_hint_text = 0x7f090834;
		public final static int visitor_me_hr;
		public final static int visitor_me_photo;
		public final static int visitor_me_photo_bg = 0x7f090837;
		public final static int voice_hint_btn;
		public final static int voice_img;
		public final static int voice_layout;
		public final static int voice_state_tv;
		public final static int webview;
		public final static int weight_item_view;
		public final static int welcome_bg;
		public final static int welcome_bg_2;
		public final static int welcome_layout;
		public final static int welcome_loading;
		public final static int welcome_video_layout;
		public final static int whole_view;
		public final static int wish_msg_icon;
		public final static int woman_upload_userportrait_cancle;
		public final static int woman_upload_userportrait_ok;
		public final static int work_item_view;
		public final static int write_text_view = 0x7f090848;
		public final static int yf_advert_item;
		public final static int yf_match_level_0;
		public final static int yf_match_level_1;
		public final static int yf_new_ui_age_0;
		public final static int yf_new_ui_age_1;
		public final static int yf_new_ui_city_0;
		public final static int yf_new_ui_city_1;
		public final static int yf_new_ui_image_0;
		public final static int yf_new_ui_image_1;
		public final static int yf_new_ui_image_stand_0 = 0x7f090852;
		public final static int yf_new_ui_image_stand_1 = 0x7f090853;
		public final static int yf_new_ui_item_layout_0;
		public final static int yf_new_ui_item_layout_1;
		public final static int yf_new_ui_item_layout_cover;
		public final static int yf_new_ui_name_0;
		public final static int yf_new_ui_name_1;
		public final static int yf_user_desc_0;
		public final static int yf_user_desc_1;
		/**
		 * The _0 and _1 pairs here take adjacent indexes, 0x85b and 0x85c.
		 */
		public final static int yf_user_info_layout_0 = 0x7f09085b;
		public final static int yf_user_info_layout_1 = 0x7f09085c;
		public final static int yuanfen_action_bar_fragment;
		public final static int yuanfen_advertise_iv;
		public final static int yuanfen_item_super_menu_layout;
		public final static int yuanfen_list_view;
		/**
		 * This is the last entry shown. Its index 0x861 is 5 past yf_user_info_layout_1, which
		 * matches the five fields between them.
		 */
		public final static int yy_toast_id = 0x7f090861;
	
/*
 * Holds int identifiers grouped by kind in nested classes. It is a final class with only static
 * members, so it is never subclassed and needs no instance.
 */

    /*
     * Integer ids keyed by name, one field per name. The field names are used exactly as spelled,
     * including odd spellings and leading underscores. Renaming a field changes every reference to
     * it, so rename only together with its users.
     */
    

        /**
         * Every field in this class is a blank static final. Each gets its value once, in the
         * static block below. Because the value is not written at the declaration, a field is not
         * a compile-time constant. It cannot serve as a case label in a switch, and callers read
         * it at run time instead of having it inlined. Code that needs one of these ids in a
         * switch has to use an if/else chain instead.
         */
        /**
         * The leading underscore is part of the name and is kept as is.
         */

        static {
            // Values rise in the same order as the names sort, for example 2131296257, then
            // 2131296258, then 2131296260. Some numbers are skipped, such as 2131296259. Nothing
            // here relies on the values being consecutive, so the gaps carry no meaning for this
            // class.
            QA_content_select_tv = 2131296257;
            QA_type_select_tv = 2131296258;
            // No two names here share a value. Code that turns an id back into a name, or looks
            // one up in a map, depends on that uniqueness. Keep it when adding entries.
            _id_button_sey = 2131296260;
            // Two ids that differ by 1 are unrelated beyond their sort order. Do not compute one
            // id from another with arithmetic. For example, 2131296261 + 1 is not about_version,
            // which is 2131296263.
            about_phone_number = 2131296261;
            about_version = 2131296263;
            account_info = 2131296266;
            account_list_layout = 2131296267;
            account_list_line = 2131296268;
            account_list_scrollview = 2131296269;
            account_manage_btn_submit = 2131296270;
            account_manage_confirm_password = 2131296271;
            account_manage_current_password = 2131296272;
            account_name = 2131296273;
            achievement_respond_number = 2131296274;
            achievement_summon_back = 2131296275;
            achievement_summon_number = 2131296276;
            achievement_summon_recur = 2131296277;
            achievement_title = 2131296278;
            action_bar_fragment = 2131296281;
            ad_divid = 2131296287;
            ad_image_view = 2131296288;
            ad_img = 2131296289;
            add_contacts_bottom_one = 2131296291;
            add_contacts_bottom_two = 2131296292;
            add_contacts_close = 2131296293;
            add_contacts_info = 2131296294;
            add_contacts_intercept = 2131296295;
            add_contacts_intercept_number = 2131296296;
            add_contacts_intercept_pay = 2131296297;
            add_contacts_intercept_quiz = 2131296298;
            add_contacts_left_add = 2131296299;
            add_contacts_left_kick = 2131296300;
            add_contacts_line = 2131296302;
            add_contacts_lock = 2131296303;
            add_contacts_minute_info = 2131296304;
            add_contacts_name = 2131296305;
            add_contacts_photo = 2131296306;
            add_contacts_photo_shape = 2131296308;
            advert_desc = 2131296310;
            advert_icon = 2131296311;
            advert_title = 2131296312;
            advertise_iv = 2131296313;
            age_dialog_title = 2131296314;
            around_person_header = 2131296317;
            around_person_header_close = 2131296318;
            around_person_header_name = 2131296319;
            around_person_header_photo = 2131296320;
            audit_state_view = 2131296323;
            authed_information = 2131296324;
            authed_information_layout = 2131296325;
            authed_information_name = 2131296326;
            avoid_interference_sms = 2131296333;
            avoid_interference_sv_1 = 2131296334;
            avoid_interference_sv_2 = 2131296335;
            avoid_interference_sv_3 = 2131296336;
            avoid_interference_sv_4 = 2131296337;
            avoid_interference_sv_5 = 2131296338;
            back_btn = 2131296339;
            base_info_view_bottom_line = 2131296340;
            bg_img_view = 2131296344;
            blind_date_assembly_action_bar_fragment = 2131296346;
            blind_date_assembly_list_view = 2131296347;
            blind_date_assembly_net_error_tv = 2131296348;
            blood_item_view = 2131296350;
            // These ids follow text order, not numeric order: body_item_10 and body_item_11 sit
            // between body_item_1 and body_item_2. Code that walks these items by number must pick
            // each one by name rather than by position or value.
            body_item_1 = 2131296351;
            body_item_10 = 2131296352;
            body_item_11 = 2131296353;
            body_item_2 = 2131296354;
            body_item_3 = 2131296356;
            body_item_3_text = 2131296357;
            body_item_4 = 2131296358;
            body_item_4_text = 2131296359;
            body_item_5 = 2131296360;
            body_item_5_text = 2131296361;
            body_item_6 = 2131296362;
            body_item_7 = 2131296364;
            body_item_7_text = 2131296365;
            body_item_8 = 2131296366;
            body_item_8_layout = 2131296368;
            body_item_8_text = 2131296369;
            body_item_9 = 2131296370;
            body_item_cy_ll = 2131296371;
            bottle_send_hint_tv = 2131296372;
            bottom_bar = 2131296374;
            bottom_layout = 2131296375;
            bottom_line = 2131296376;
            bottom_rel = 2131296377;
            btn_add_cirle = 2131296380;
            btn_back = 2131296381;
            btn_cancel = 2131296382;
            btn_change_question = 2131296384;
            btn_close = 2131296385;
            btn_confirm = 2131296386;
            btn_ddo_code_dialog_cancle = 2131296387;
            btn_ddo_code_dialog_ok = 2131296388;
            btn_get_code_ddo = 2131296392;
            btn_get_code_dx = 2131296393;
            btn_i_know = 2131296394;
            btn_layout = 2131296395;
            btn_like_text = 2131296399;
            btn_login = 2131296400;
            btn_men = 2131296401;
            btn_men_layout = 2131296402;
            btn_message_send_failure = 2131296403;
            btn_migu_one = 2131296404;
            btn_migu_two = 2131296405;
            btn_next = 2131296406;
            btn_next_user = 2131296407;
            btn_ok = 2131296408;
            btn_ok2 = 2131296409;
            btn_pay_ddo = 2131296410;
            btn_pay_dx = 2131296411;
            btn_pay_sms_instruct = 2131296412;
            btn_perfect_msg = 2131296413;
            btn_protocal = 2131296414;
            btn_recommend_arround = 2131296415;
            btn_register = 2131296416;
            btn_release_my_wish = 2131296417;
            btn_retrieve_password = 2131296418;
            btn_select_intent = 2131296424;
            btn_send = 2131296426;
            btn_show_advert = 2131296427;
            btn_skip = 2131296428;
            btn_speed = 2131296429;
            btn_super_say_hello = 2131296431;
            btn_test_save = 2131296433;
            btn_upload_img = 2131296434;
            btn_user_info = 2131296435;
            btn_valid_time = 2131296436;
            btn_verif_pay_submit = 2131296437;
            btn_verif_submit = 2131296438;
            btn_wenjuan_ok = 2131296439;
            btn_wish_guide_content = 2131296440;
            btn_wish_guide_content2 = 2131296441;
            btn_wish_guide_next = 2131296442;
            btn_women = 2131296443;
            btn_women_layout = 2131296444;
            camera_layout = 2131296451;
            camera_state_tv = 2131296452;
            cancel = 2131296455;
            cancel_id = 2131296457;
            cb_pro = 2131296458;
            center_play_btn = 2131296461;
            change_next = 2131296464;
            charm_item_view = 2131296465;
            chat_view = 2131296466;
            child_item_view = 2131296484;
            chronometer = 2131296485;
            circle_details_action_bar_fragment = 2131296487;
            circle_details_list_view = 2131296488;
            circle_details_net_error_tv = 2131296489;
            circle_header_bg_view = 2131296490;
            circle_header_img = 2131296491;
            circle_header_transparent_bg = 2131296492;
            circle_header_view_layout = 2131296493;
            cirle_name_view = 2131296494;
            cirle_user_num_view = 2131296495;
            collection_iv = 2131296501;
            comment_bar = 2131296502;
            comment_item_head = 2131296503;
            contain = 2131296504;
            container = 2131296505;
            content_layout = 2131296506;
            content_tv = 2131296507;
            content_txt1 = 2131296508;
            content_txt2 = 2131296509;
            control_layout = 2131296510;
            copy_right = 2131296511;
            current_time_line = 2131296512;
            custom_call_edittext = 2131296513;
            custom_call_submit_button = 2131296514;
            d_assistant_question_code = 2131296515;
            delete = 2131296517;
            delete_account = 2131296518;
            desc_icon_view = 2131296520;
            desc_text_view = 2131296521;
            description = 2131296522;
            detail_info = 2131296523;
            dialog_agreement_icon = 2131296526;
            dialog_body_bottom = 2131296528;
            dialog_body_up = 2131296529;
            dialog_hint = 2131296533;
            dialog_icon = 2131296534;
            dialog_main_layout = 2131296537;
            dialog_message = 2131296538;
            dialog_text = 2131296542;
            dialog_text_1 = 2131296543;
            dialog_text_two = 2131296546;
            dialog_title = 2131296547;
            disturb_QA_content_hint_layout = 2131296551;
            disturb_QA_hint_layout = 2131296552;
            disturb_QA_type_hint_layout = 2131296553;
            divid = 2131296554;
            divide = 2131296555;
            divide_line_1 = 2131296556;
            divide_line_2 = 2131296557;
            divide_line_3 = 2131296558;
            dot_1 = 2131296559;
            dot_2 = 2131296560;
            dot_3 = 2131296561;
            download_count = 2131296562;
            duration = 2131296563;
            dynamic_back = 2131296564;
            dynamic_bottom = 2131296565;
            dynamic_line_2 = 2131296566;
            dynamic_menu_view = 2131296567;
            dynamic_more_view = 2131296568;
            dynamic_recycler_view = 2131296569;
            dynamic_time = 2131296570;
            dynamic_tv_del = 2131296571;
            dynamic_tv_time = 2131296572;
            dynamic_view = 2131296573;
            eat_tube = 2131296574;
            ed_code_ddo = 2131296575;
            ed_code_dx = 2131296576;
            ed_phones_ddo = 2131296577;
            ed_phones_dx = 2131296578;
            ed_phones_sms_instruct = 2131296579;
            ed_verif_pay_code = 2131296581;
            ed_verif_pay_phones = 2131296582;
            ed_verif_phonecode = 2131296583;
            edit_layout = 2131296584;
            edit_text = 2131296585;
            edittext_delete = 2131296586;
            edittext_down_arrow = 2131296587;
            education_item_view = 2131296588;
            empty = 2131296589;
            error_layout = 2131296592;
            et_input_dialog_content = 2131296594;
            et_local_release_wish_child = 2131296595;
            et_search_dialog_content = 2131296596;
            et_test_fid = 2131296597;
            exit_recommend_action_bar_fragment = 2131296598;
            exit_recommend_listview = 2131296599;
            expand_collapse = 2131296600;
            expandableListView = 2131296601;
            expandable_text = 2131296602;
            expression_hint = 2131296603;
            face_img = 2131296604;
            fl_sea = 2131296613;
            floating_heart_view = 2131296615;
            fragment_container = 2131296620;
            fragment_content = 2131296621;
            fresh_head_img = 2131296622;
            from_tag_text = 2131296623;
            grid_view = 2131296677;
            gridview = 2131296678;
            group_chat_close = 2131296679;
            group_chat_main = 2131296680;
            group_chat_main_info = 2131296681;
            group_chat_main_info_message = 2131296682;
            group_chat_main_info_name = 2131296683;
            group_chat_main_info_voice = 2131296684;
            group_chat_main_lock = 2131296685;
            group_chat_main_photo = 2131296686;
            group_chat_new_message = 2131296687;
            group_chat_person = 2131296689;
            group_chat_person_number = 2131296690;
            group_chat_question = 2131296691;
            group_chat_scroll = 2131296692;
            guide_img = 2131296695;
            guide_layout = 2131296696;
            harass = 2131296699;
            has_played = 2131296700;
            head = 2131296701;
            head_menu_icon = 2131296703;
            head_menu_text = 2131296705;
            head_no_true = 2131296706;
            head_portrait_state_upload = 2131296708;
            header_dazzle_colour = 2131296711;
            header_image_bg = 2131296714;
            header_image_transparent_bg = 2131296715;
            header_line = 2131296716;
            header_view = 2131296719;
            height_item_view = 2131296721;
            help_qa_layout = 2131296722;
            hint_layout = 2131296724;
            hint_tv = 2131296725;
            his_icon = 2131296726;
            his_name = 2131296727;
            his_question = 2131296728;
            hobby_gridview = 2131296729;
            house_state_item_view = 2131296730;
            hr_photo_album = 2131296731;
            icon = 2131296732;
            icon_pic_vid = 2131296734;
            icons_photo = 2131296735;
            id_actionbarbragment = 2131296736;
            id_activity_entrance_icon = 2131296737;
            id_assistant_question_text = 2131296738;
            id_bt_answer_hello_close = 2131296740;
            id_bt_boy_matching_close = 2131296741;
            id_bt_now_rob = 2131296742;
            id_bt_pairing_perfect_info = 2131296743;
            id_bt_pairing_up_photo = 2131296744;
            id_bt_photo_know = 2131296745;
            id_bt_praise_submit_one = 2131296746;
            id_bt_praise_submit_three = 2131296747;
            id_bt_praise_submit_two = 2131296748;
            id_bt_praise_thank = 2131296749;
            id_bt_praise_time = 2131296750;
            id_bt_setting_issue_close = 2131296751;
            id_bt_setting_issue_quiz = 2131296752;
            id_bt_upload = 2131296753;
            id_bt_voice_anew = 2131296754;
            id_bt_voice_commit = 2131296755;
            id_btn_skip = 2131296756;
            id_button_anew = 2131296757;
            id_button_call = 2131296758;
            id_button_next = 2131296760;
            id_button_obtain = 2131296761;
            id_button_save = 2131296762;
            id_bv_bubble = 2131296763;
            id_card_edittext = 2131296765;
            id_check_icon = 2131296766;
            id_circle_bg = 2131296768;
            id_circle_girlNum = 2131296769;
            id_circle_icon = 2131296770;
            id_circle_title = 2131296771;
            id_content = 2131296773;
            id_ct_voice_state = 2131296774;
            id_edittext_phone = 2131296778;
            id_edittext_verification = 2131296779;
            id_girl_answer_hello_hint_one = 2131296781;
            id_girl_answer_hello_hint_two = 2131296782;
            id_gridview_goddess = 2131296784;
            id_gridview_mytag_optional = 2131296785;
            id_gridview_mytag_select = 2131296786;
            id_heart_energy_center_heart_one = 2131296787;
            id_heart_energy_title = 2131296788;
            id_hr_action_list = 2131296789;
            id_image_head = 2131296792;
            id_image_play = 2131296793;
            id_imageview_breviary = 2131296797;
            id_imageview_dot = 2131296798;
            id_imageview_head = 2131296799;
            id_imageview_shade = 2131296800;
            id_invitation_alpha = 2131296801;
            id_invitation_content_text = 2131296802;
            id_invitation_entrance_list = 2131296804;
            id_invitation_upload_photo = 2131296806;
            id_invitation_upload_photo_already = 2131296807;
            id_invitation_upload_photo_close = 2131296808;
            id_invitation_upload_photo_not = 2131296809;
            id_invitation_upload_photo_number = 2131296810;
            id_iv_boy_matching_photo_man = 2131296815;
            id_iv_boy_matching_photo_woman = 2131296816;
            id_iv_disappear = 2131296817;
            id_iv_disappear_close = 2131296818;
            id_iv_photo = 2131296822;
            id_iv_praise_photo = 2131296823;
            id_iv_praise_photo_heart = 2131296824;
            id_iv_qa_dialog_centent_photo = 2131296825;
            id_iv_qa_dialog_close = 2131296826;
            id_iv_qa_dialog_photo = 2131296827;
            id_iv_swipefling_dislike = 2131296830;
            id_iv_swipefling_like = 2131296831;
            id_iv_voice_icon = 2131296832;
            id_iv_voice_icon_bg = 2131296833;
            id_iv_voice_icon_bg_ring = 2131296834;
            id_iv_voice_icon_effect_one_bg = 2131296835;
            id_iv_voice_icon_effect_question = 2131296836;
            id_iv_voice_icon_effect_two_bg = 2131296837;
            id_iv_voice_moonlight = 2131296838;
            id_iv_voice_photo = 2131296839;
            id_iv_voice_side = 2131296840;
            id_ll_content = 2131296842;
            id_ll_prom_image = 2131296844;
            id_love_energy_know = 2131296848;
            id_media_controller = 2131296849;
            id_message_header = 2131296850;
            id_message_header_text = 2131296851;
            id_pairing_perfect_info_accomplish = 2131296854;
            id_pairing_up_photo_accomplish = 2131296855;
            id_personage_space_photo = 2131296856;
            id_photo = 2131296870;
            id_pro_count_down = 2131296871;
            id_pro_runschedule = 2131296872;
            id_pro_schedule = 2131296873;
            id_pro_voice_runschedule = 2131296874;
            id_rb_skee_ripplr = 2131296881;
            id_replace_view = 2131296882;
            id_rg_setting_issue_selects = 2131296883;
            id_rl_bootom = 2131296889;
            id_rl_empty = 2131296894;
            id_rl_pairing_task = 2131296896;
            id_rl_qa_dialog_buttons = 2131296900;
            id_rl_qa_dialog_centre = 2131296901;
            id_rl_qa_dialog_dots = 2131296902;
            id_rl_qa_dialog_photo = 2131296903;
            id_rl_qa_dialog_top = 2131296904;
            id_rl_swipe_bg = 2131296906;
            id_rv_look_you_list = 2131296912;
            id_rv_praise_details_list = 2131296913;
            id_rv_praise_list = 2131296914;
            id_rv_question_list = 2131296915;
            id_say_hello_card_leaf = 2131296917;
            id_say_hello_info = 2131296918;
            id_say_hello_left = 2131296919;
            id_say_hello_name = 2131296920;
            id_say_hello_photo = 2131296921;
            id_say_hello_right = 2131296922;
            id_say_hello_text = 2131296923;
            id_smiley_view_pager_expression = 2131296926;
            id_stance_view = 2131296927;
            id_stickynavlayout_indicator = 2131296928;
            id_stickynavlayout_innerscrollview = 2131296929;
            id_stickynavlayout_topview = 2131296930;
            id_stickynavlayout_viewpager = 2131296931;
            id_stub_adapter_chat = 2131296932;
            id_stub_adapter_immediately = 2131296933;
            id_sv_list = 2131296934;
            id_text_name = 2131296935;
            id_textview_matching = 2131296937;
            id_textview_tag_count = 2131296939;
            id_topview = 2131296940;
            id_tp_camera = 2131296942;
            id_transcribevoice_photo_one = 2131296943;
            id_transcribevoice_photo_three = 2131296944;
            id_transcribevoice_photo_two = 2131296945;
            id_tribe_all_list = 2131296948;
            id_tribe_more_view = 2131296951;
            id_tribe_popularity_list = 2131296954;
            id_tribe_popularity_more = 2131296955;
            id_tribe_recommend_list = 2131296958;
            id_tribe_recommend_more = 2131296959;
            id_tribe_view_pager = 2131296961;
            id_tribe_viewpager_view = 2131296962;
            id_tv_action_empty = 2131296963;
            id_tv_advert_title = 2131296964;
            id_tv_boy_matching_title = 2131296965;
            id_tv_bt_text = 2131296966;
            id_tv_description = 2131296968;
            id_tv_empty_hint_one = 2131296969;
            id_tv_empty_hint_two = 2131296970;
            id_tv_photo_hint = 2131296972;
            id_tv_photo_text = 2131296973;
            id_tv_praise_constellation = 2131296974;
            id_tv_praise_name = 2131296975;
            id_tv_praise_stature = 2131296976;
            id_tv_praise_time = 2131296977;
            id_tv_prom_describe = 2131296978;
            id_tv_prom_title = 2131296979;
            id_tv_qa_dialog_centre_question = 2131296980;
            id_tv_qa_dialog_title_one = 2131296981;
            id_tv_qa_dialog_title_two = 2131296982;
            id_tv_setting_issue_refresh = 2131296984;
            id_tv_skee_describe = 2131296985;
            id_tv_user_base_info = 2131296987;
            id_tv_user_base_tag = 2131296988;
            id_tv_user_name = 2131296989;
            id_tv_voice_introduce = 2131296990;
            id_tv_voice_state = 2131296991;
            id_tv_voice_time = 2131296992;
            id_user_image = 2131296993;
            id_user_text = 2131296994;
            id_v_occupied = 2131296995;
            id_videoView_goddess = 2131296996;
            id_video_layout = 2131296997;
            id_videoview_appointment = 2131296998;
            id_viewstub_blank = 2131297000;
            identity_auth_button = 2131297003;
            identity_auth_icon = 2131297004;
            identity_auth_layout = 2131297005;
            identity_auth_star = 2131297006;
            identity_auth_text2 = 2131297009;
            im_my_wish = 2131297013;
            im_release_wish = 2131297014;
            im_user_wish_dialog_headicon = 2131297015;
            im_wish_guide_bg_up = 2131297016;
            im_wish_guide_close = 2131297017;
            image = 2131297018;
            image_1 = 2131297019;
            image_2 = 2131297020;
            image_3 = 2131297021;
            image_delete = 2131297022;
            image_icon = 2131297024;
            image_layout_1 = 2131297025;
            image_layout_2 = 2131297026;
            image_layout_3 = 2131297027;
            image_layout_4 = 2131297028;
            image_layout_5 = 2131297029;
            image_layout_6 = 2131297030;
            image_progress = 2131297031;
            image_view = 2131297033;
            image_view_check = 2131297034;
            imageview = 2131297035;
            imageview_bottom = 2131297036;
            img_complete_info_0 = 2131297038;
            img_complete_info_1 = 2131297039;
            img_header = 2131297040;
            img_look = 2131297041;
            income_item_view = 2131297042;
            indicator = 2131297043;
            indicator_layout = 2131297047;
            info_area = 2131297049;
            info_bar_fragment = 2131297050;
            info_birthday = 2131297051;
            info_content = 2131297052;
            info_desc = 2131297053;
            info_height = 2131297054;
            info_weight = 2131297055;
            info_work = 2131297056;
            infomation_key = 2131297057;
            infomation_value = 2131297058;
            information_button = 2131297060;
            information_icon = 2131297061;
            information_layout = 2131297062;
            information_star = 2131297063;
            input_account = 2131297066;
            input_account_line = 2131297067;
            input_password = 2131297068;
            input_password_line = 2131297069;
            integrity_layout = 2131297070;
            intercepterwomaninfo_step_1 = 2131297071;
            intercepterwomaninfo_step_2 = 2131297072;
            intercepterwomaninfo_step_3 = 2131297073;
            intercepterwomaninfo_step_4 = 2131297074;
            intercepterwomaninfo_step_5 = 2131297075;
            intercepterwomaninfo_step_6 = 2131297076;
            interceptwomaninfo_fragment_container = 2131297077;
            interceptwomaninfo_next_1 = 2131297078;
            interceptwomaninfo_next_2 = 2131297079;
            interceptwomaninfo_next_3 = 2131297080;
            interceptwomaninfo_next_4 = 2131297081;
            interceptwomaninfo_next_5 = 2131297082;
            interceptwomaninfo_step1_fragment_input = 2131297083;
            interceptwomaninfo_step22_fragment_btn1 = 2131297085;
            interceptwomaninfo_step22_fragment_btn2 = 2131297086;
            interceptwomaninfo_step22_fragment_btn3 = 2131297087;
            interceptwomaninfo_step22_fragment_btn4 = 2131297088;
            interceptwomaninfo_step22_fragment_btn5 = 2131297089;
            interceptwomaninfo_step22_fragment_btn6 = 2131297090;
            interceptwomaninfo_step23_fragment_btn1 = 2131297091;
            interceptwomaninfo_step23_fragment_btn2 = 2131297092;
            interceptwomaninfo_step23_fragment_btn3 = 2131297093;
            interceptwomaninfo_step2_fragment_btn1 = 2131297094;
            interceptwomaninfo_step2_fragment_btn2 = 2131297095;
            interceptwomaninfo_step2_fragment_btn3 = 2131297096;
            interceptwomaninfo_step2_fragment_btn4 = 2131297097;
            interceptwomaninfo_step2_fragment_btn5 = 2131297098;
            interceptwomaninfo_step2_fragment_btn6 = 2131297099;
            interceptwomaninfo_step2_fragment_btn7 = 2131297100;
            interceptwomaninfo_step3_fragment_btn1 = 2131297101;
            interceptwomaninfo_step3_fragment_btn2 = 2131297102;
            interceptwomaninfo_step3_fragment_btn3 = 2131297103;
            interceptwomaninfo_step3_fragment_btn4 = 2131297104;
            interceptwomaninfo_step3_fragment_btn5 = 2131297105;
            interceptwomaninfo_step3_fragment_btn6 = 2131297106;
            interceptwomaninfo_step4_fragment_btn1 = 2131297107;
            interceptwomaninfo_step4_fragment_btn2 = 2131297108;
            interceptwomaninfo_step4_fragment_btn3 = 2131297109;
            interceptwomaninfo_step4_fragment_btn4 = 2131297110;
            interceptwomaninfo_step4_fragment_btn5 = 2131297111;
            interceptwomaninfo_step5_fragment_btn1 = 2131297112;
            interceptwomaninfo_step5_fragment_btn2 = 2131297113;
            interceptwomaninfo_step5_fragment_btn3 = 2131297114;
            interceptwomaninfo_step5_fragment_btn4 = 2131297115;
            interceptwomaninfo_step5_fragment_btn5 = 2131297116;
            interceptwomaninfo_step5_fragment_btn6 = 2131297117;
            interceptwomaninfo_step5_fragment_btn7 = 2131297118;
            interceptwomaninfo_step5_fragment_btn8 = 2131297119;
            interceptwomaninfo_step5_fragment_btn9 = 2131297120;
            interceptwomaninfo_step6_fragment_btn1 = 2131297121;
            interceptwomaninfo_step6_fragment_btn2 = 2131297122;
            interceptwomaninfo_step6_fragment_btn3 = 2131297123;
            interceptwomaninfo_step6_fragment_btn4 = 2131297124;
            interceptwomaninfo_step6_fragment_btn5 = 2131297125;
            interceptwomaninfo_step6_fragment_btn6 = 2131297126;
            interceptwomaninfo_step6_fragment_btn7 = 2131297127;
            interceptwomaninfo_step6_fragment_btn8 = 2131297128;
            interceptwomaninfo_step6_fragment_btn9 = 2131297129;
            interceptwomaninfo_steps_view = 2131297130;
            interested_num_text = 2131297131;
            intergrity_level_star = 2131297133;
            invitation_already_search = 2131297136;
            invitation_already_upgrade = 2131297137;
            invitation_already_upgrade_left = 2131297139;
            invitation_already_upgrade_right = 2131297140;
            invitation_badge = 2131297141;
            invitation_upload_photo = 2131297142;
            invitation_upload_photo_already_hint_one = 2131297143;
            invitation_upload_photo_already_hint_two = 2131297144;
            invitation_upload_video = 2131297149;
            invitation_upload_video_control = 2131297153;
            invitation_upload_video_flower_number = 2131297154;
            invitation_upload_video_flower_ranking = 2131297156;
            invitation_upload_video_play_number = 2131297162;
            invitation_upload_video_play_ranking = 2131297164;
            invitation_upload_voice = 2131297167;
            invitation_upload_voice_center_text = 2131297170;
            invitation_upload_voice_close = 2131297171;
            invitation_upload_voice_control = 2131297172;
            invitation_upload_voice_hint = 2131297173;
            invitation_upload_voice_next_level = 2131297175;
            invitation_upload_voice_present_level = 2131297176;
            invitation_upload_voice_retry = 2131297177;
            invitation_upload_voice_top_one = 2131297178;
            invitation_upload_voice_upload = 2131297179;
            is_new = 2131297180;
            item_divider_view = 2131297182;
            item_divider_view_1 = 2131297183;
            item_id = 2131297184;
            item_text = 2131297186;
            item_view = 2131297188;
            iv_about_logo = 2131297190;
            iv_ad_abc = 2131297191;
            iv_close = 2131297192;
            iv_dismiss_dialog = 2131297193;
            iv_head_map = 2131297194;
            iv_her_par_item_head = 2131297195;
            iv_like_map = 2131297196;
            iv_msg_icon_type = 2131297197;
            iv_msg_read = 2131297198;
            iv_my_wish_icon = 2131297199;
            iv_nearby_person_item_headphoto = 2131297200;
            iv_no_like_map = 2131297201;
            iv_open = 2131297202;
            iv_photo = 2131297203;
            iv_photo_anim = 2131297204;
            iv_recommend_icon_0 = 2131297205;
            iv_recommend_icon_1 = 2131297206;
            iv_release_wish_child = 2131297207;
            iv_release_wish_group = 2131297208;
            iv_select_intent_icon_four = 2131297209;
            iv_select_intent_icon_one = 2131297210;
            iv_select_intent_icon_three = 2131297211;
            iv_select_intent_icon_two = 2131297212;
            iv_speed_banner_close = 2131297214;
            iv_speed_close = 2131297215;
            iv_speed_item_image = 2131297217;
            iv_speed_qa = 2131297218;
            iv_speed_view_image = 2131297220;
            iv_speed_view_stars = 2131297222;
            iv_user_wish_dialog_close = 2131297223;
            iv_userhead = 2131297224;
            iv_wenjuan_dialog_close = 2131297226;
            kite = 2131297227;
            layout = 2131297228;
            layout_content = 2131297230;
            leftButton = 2131297233;
            left_age = 2131297234;
            left_imgaeview = 2131297236;
            left_layout = 2131297237;
            left_love_image = 2131297238;
            left_member_center = 2131297239;
            left_title = 2131297240;
            left_user_name = 2131297241;
            like_left_unread = 2131297242;
            like_oppisition_item_view = 2131297243;
            lin_new_users = 2131297245;
            line = 2131297246;
            line1 = 2131297247;
            line2 = 2131297248;
            line_1 = 2131297252;
            line_2 = 2131297253;
            list_reply_msg_view = 2131297258;
            list_view = 2131297259;
            listview = 2131297260;
            ll_about_reg_priv = 2131297262;
            ll_barrage_container = 2131297263;
            ll_code_des = 2131297265;
            ll_group_greets = 2131297267;
            ll_her_par_item_year = 2131297268;
            ll_image_left = 2131297270;
            ll_image_right_one = 2131297271;
            ll_image_right_three = 2131297272;
            ll_image_right_two = 2131297273;
            ll_nearby_person_item_character = 2131297276;
            ll_nearby_person_item_dis = 2131297277;
            ll_no_reply = 2131297278;
            ll_phone_ddo = 2131297279;
            ll_phone_dx = 2131297280;
            ll_pro = 2131297281;
            ll_publish_text = 2131297283;
            ll_question = 2131297284;
            ll_reply = 2131297285;
            ll_select_intent_icon_four = 2131297286;
            ll_select_intent_icon_one = 2131297287;
            ll_select_intent_icon_three = 2131297288;
            ll_select_intent_icon_two = 2131297289;
            ll_upload_image = 2131297290;
            ll_upload_video = 2131297291;
            ll_upload_voice = 2131297292;
            ll_wish_guide_invite = 2131297293;
            loading = 2131297297;
            loading_layout = 2131297300;
            location = 2131297306;
            location_layout = 2131297307;
            location_state_tv = 2131297308;
            login_action_bar_fragment = 2131297309;
            logoff_btn = 2131297312;
            look_layout = 2131297313;
            love_transaction = 2131297315;
            lv_her_par_list = 2131297316;
            lv_nearby_person_list = 2131297317;
            main_layout = 2131297318;
            male_ask_info_action_bar_fragment = 2131297320;
            male_ask_info_age = 2131297321;
            male_ask_info_item_tv = 2131297322;
            male_ask_info_listview = 2131297327;
            male_ask_info_name = 2131297328;
            male_ask_info_photo = 2131297330;
            man_upload_userportrait_cancle = 2131297331;
            man_upload_userportrait_ok = 2131297332;
            marriage_item_view = 2131297333;
            match_question_content_layout = 2131297334;
            match_success_hint = 2131297336;
            match_success_layout = 2131297337;
            matching_qa = 2131297339;
            matching_qa_answer_selected_ico = 2131297340;
            matching_qa_answers_item = 2131297341;
            matching_qa_bottom_line = 2131297342;
            matching_qa_count = 2131297343;
            matching_qa_go = 2131297344;
            matching_qa_middle_line = 2131297346;
            matching_qa_no_answered = 2131297347;
            matching_qa_none_btn = 2131297348;
            matching_qa_question_item = 2131297350;
            mbx_contnet = 2131297352;
            member_center_action_bar_fragment = 2131297354;
            member_center_crown = 2131297356;
            member_center_grasp = 2131297357;
            member_center_heart = 2131297358;
            member_center_info_dou_bi = 2131297360;
            member_center_info_dredge_vip = 2131297362;
            member_center_info_is_vip = 2131297363;
            member_center_info_photo = 2131297364;
            member_center_info_super_vip = 2131297365;
            member_center_message = 2131297366;
            member_center_overhead = 2131297367;
            member_center_priority = 2131297368;
            member_center_promote = 2131297369;
            member_center_receive = 2131297370;
            member_obj = 2131297372;
            member_obj1 = 2131297373;
            member_obj2 = 2131297374;
            menu_user_img = 2131297376;
            message_btn_layout = 2131297379;
            message_btn_ok = 2131297380;
            message_chat_content = 2131297381;
            message_chat_content_layout = 2131297382;
            message_chat_hint = 2131297384;
            message_chat_list_action_bar_fragment = 2131297385;
            message_chat_send_time = 2131297386;
            message_chat_send_vip_icon = 2131297387;
            message_chat_tail = 2131297388;
            message_chat_voice_content = 2131297389;
            message_chat_voice_hint = 2131297390;
            message_chat_voice_time = 2131297391;
            message_content_warning_layout = 2131297392;
            message_member_image = 2131297394;
            message_next = 2131297395;
            message_next_1 = 2131297396;
            message_tab_action_bar_fragment = 2131297397;
            message_title = 2131297398;
            message_warning_hint = 2131297399;
            microphone = 2131297400;
            more_img_icon_view = 2131297403;
            more_view = 2131297404;
            msg_chat_new_thing_item_layout = 2131297405;
            msg_close = 2131297406;
            msg_empty = 2131297407;
            msg_empty_icon = 2131297408;
            msg_empty_layout = 2131297409;
            msg_qa_container_layout = 2131297410;
            msg_qa_listview = 2131297411;
            msg_qa_wait_reply_tv = 2131297412;
            msg_reply_title_tv = 2131297413;
            my_icon = 2131297414;
            my_info_advertise_iv = 2131297415;
            my_name = 2131297416;
            my_public_time = 2131297417;
            my_public_time_1 = 2131297418;
            my_publish_listview = 2131297419;
            my_published_img = 2131297420;
            my_question = 2131297422;
            my_space_body_layout = 2131297423;
            my_space_header_layout_1 = 2131297424;
            my_space_header_layout_2 = 2131297425;
            my_space_matching_qa_fragment = 2131297426;
            my_tweet = 2131297427;
            my_tweet_publish = 2131297429;
            my_tweet_publish_bt = 2131297431;
            my_tweet_publish_dynamic = 2131297432;
            my_tweet_send = 2131297434;
            my_wish_list_view = 2131297435;
            myspace_he_age_view = 2131297436;
            myspace_he_age_view_rel = 2131297437;
            myspace_he_education_view = 2131297438;
            myspace_he_education_view_rel = 2131297439;
            myspace_he_income_view = 2131297440;
            myspace_he_income_view_rel = 2131297441;
            myspace_info_age_view = 2131297442;
            myspace_info_birthday_rel = 2131297443;
            myspace_info_birthday_view = 2131297444;
            myspace_info_blood_rel = 2131297445;
            myspace_info_blood_view = 2131297446;
            myspace_info_charm_view = 2131297447;
            myspace_info_charm_view_rel = 2131297448;
            myspace_info_child_live = 2131297449;
            myspace_info_child_live_rel = 2131297450;
            myspace_info_current_home_rel = 2131297451;
            myspace_info_current_home_view = 2131297452;
            myspace_info_education_view = 2131297453;
            myspace_info_education_view_rel = 2131297454;
            myspace_info_height_rel = 2131297455;
            myspace_info_height_view = 2131297456;
            myspace_info_height_view_rel = 2131297457;
            myspace_info_housing_situation_view = 2131297458;
            myspace_info_housing_situation_view_rel = 2131297459;
            myspace_info_income_view = 2131297460;
            myspace_info_income_view_rel = 2131297461;
            myspace_info_love_opposite_view = 2131297462;
            myspace_info_love_opposite_view_rel = 2131297463;
            myspace_info_marriage_view = 2131297464;
            myspace_info_marriage_view_rel = 2131297465;
            myspace_info_nick_rel = 2131297466;
            myspace_info_nick_view = 2131297467;
            myspace_info_old_home_rel = 2131297468;
            myspace_info_old_home_view = 2131297469;
            myspace_info_place_other_love_view = 2131297470;
            myspace_info_place_other_love_view_rel = 2131297471;
            myspace_info_sex_view = 2131297472;
            myspace_info_sex_viewrel = 2131297473;
            myspace_info_weight_rel = 2131297474;
            myspace_info_weight_view = 2131297475;
            myspace_info_with_parents_live = 2131297476;
            myspace_info_with_parents_liverel = 2131297477;
            myspace_info_work_view = 2131297478;
            myspace_info_work_view_rel = 2131297479;
            myspace_info_xingzuo_view = 2131297480;
            myspace_location_view = 2131297481;
            myspace_location_view_rel = 2131297482;
            nearby_bar_fragment = 2131297483;
            neglect_not_read = 2131297485;
            new_brand_space = 2131297486;
            new_brand_space_head = 2131297492;
            new_brand_space_name = 2131297493;
            new_brand_space_photo = 2131297495;
            new_brand_space_show_info = 2131297496;
            new_brand_space_stern_1 = 2131297498;
            new_msg_iv = 2131297499;
            new_send_btn = 2131297500;
            new_thing = 2131297501;
            new_thing_action_bar_fragment = 2131297502;
            new_thing_action_bar_layout = 2131297503;
            new_thing_bottom_line = 2131297504;
            new_thing_bottom_text = 2131297505;
            new_thing_center_text = 2131297506;
            new_thing_listview = 2131297507;
            new_thing_official_item_comment_num = 2131297508;
            new_thing_official_item_image_id = 2131297509;
            new_thing_official_item_name = 2131297511;
            new_thing_official_item_text = 2131297512;
            new_thing_publish_iv = 2131297513;
            new_thing_selected_iv = 2131297514;
            new_thing_tiem = 2131297516;
            new_thing_zan = 2131297517;
            new_version_text_view = 2131297518;
            next_btn = 2131297520;
            nick = 2131297521;
            nick_name = 2131297522;
            nick_name_item_view = 2131297523;
            nick_name_tv = 2131297524;
            no_image_hint = 2131297525;
            no_image_hint_video = 2131297526;
            no_img_guide_text = 2131297527;
            no_img_guide_text_video = 2131297528;
            no_question_hint = 2131297529;
            notificationPercent = 2131297533;
            notificationProgress = 2131297534;
            notificationTitle = 2131297535;
            notifyContent = 2131297539;
            notifyIcon = 2131297540;
            notifyIconFrom = 2131297541;
            notifyTitle = 2131297542;
            np__decrement = 2131297544;
            np__increment = 2131297545;
            np__numberpicker_input = 2131297546;
            num_down_area = 2131297547;
            num_down_city = 2131297548;
            num_down_province = 2131297549;
            num_up_area = 2131297550;
            num_up_city = 2131297551;
            num_up_province = 2131297552;
            number_picker_1 = 2131297553;
            number_picker_area = 2131297554;
            number_picker_city = 2131297555;
            number_picker_day = 2131297556;
            number_picker_month = 2131297557;
            number_picker_province = 2131297559;
            number_picker_year = 2131297560;
            number_view = 2131297562;
            official_tweet_action_bar_fragment = 2131297563;
            official_tweet_listview = 2131297564;
            official_tweet_reply_num_tv = 2131297565;
            official_tweet_text_tv = 2131297566;
            ok = 2131297567;
            other = 2131297568;
            other_space_live_item_view = 2131297569;
            pager = 2131297570;
            parent_layout = 2131297571;
            partent_item_view = 2131297572;
            pay_desc_view = 2131297573;
            pay_hint_layout = 2131297574;
            pay_icon_list = 2131297575;
            perfection_mystery_answer = 2131297625;
            perfection_mystery_hint = 2131297626;
            perfection_mystery_integral = 2131297627;
            perfection_mystery_item_one = 2131297628;
            perfection_mystery_item_three = 2131297629;
            perfection_mystery_item_two = 2131297630;
            perfection_mystery_question = 2131297631;
            personage_dynamic_fill = 2131297632;
            personage_dynamic_title = 2131297634;
            personage_info_lable_text = 2131297635;
            personage_main_dynamic_info_left = 2131297636;
            personage_main_dynamic_info_line = 2131297637;
            personage_main_dynamic_info_right = 2131297638;
            personage_space_action_bar_fragment = 2131297639;
            personage_space_chat = 2131297640;
            personage_space_correlation_info = 2131297641;
            personage_space_identity = 2131297643;
            personage_space_main = 2131297644;
            personage_space_matching = 2131297645;
            personage_space_member = 2131297646;
            personage_space_name = 2131297647;
            personage_space_pay = 2131297648;
            personage_space_photo = 2131297649;
            personage_space_photo_list = 2131297650;
            personage_space_placeholder = 2131297651;
            personage_space_praise = 2131297652;
            personal_letter_list_item_heart = 2131297653;
            personal_letter_list_item_heartbeat_desc = 2131297654;
            personal_letter_my_heart = 2131297655;
            personal_letter_online_state = 2131297656;
            phone_auth_button = 2131297658;
            phone_auth_icon = 2131297659;
            phone_auth_layout = 2131297660;
            phone_auth_star = 2131297661;
            phone_auth_text2 = 2131297664;
            phone_number_edittext = 2131297665;
            phone_state_layout = 2131297667;
            phone_state_tv = 2131297668;
            photo_list_image = 2131297671;
            pic_img = 2131297672;
            picker = 2131297673;
            picture_size = 2131297677;
            popup_say_hello_view = 2131297678;
            post_letter = 2131297679;
            praise_submit_hint = 2131297680;
            progress = 2131297684;
            push_setting_confirm = 2131297685;
            push_setting_number_picker_night = 2131297690;
            push_setting_number_picker_noon = 2131297691;
            push_setting_picker_layout = 2131297692;
            push_setting_textview_1 = 2131297693;
            push_setting_textview_2 = 2131297694;
            push_setting_textview_3 = 2131297695;
            push_sv = 2131297697;
            qa_action_bar_fragment = 2131297698;
            qa_answers_item_tv = 2131297699;
            qa_change_question_id = 2131297700;
            qa_listview = 2131297701;
            qa_send_question_id = 2131297702;
            quesdtion_title = 2131297703;
            question_1 = 2131297705;
            question_2 = 2131297706;
            question_3 = 2131297707;
            question_btn_1 = 2131297708;
            question_btn_2 = 2131297709;
            question_btn_3 = 2131297710;
            question_item_bg = 2131297713;
            question_item_photo = 2131297714;
            question_item_text = 2131297715;
            question_list_view = 2131297717;
            question_name = 2131297718;
            question_view = 2131297719;
            receive_message_count = 2131297735;
            recommend_action_bar_fragment = 2131297740;
            recommend_img = 2131297741;
            recommend_result_img_layout = 2131297747;
            record_again_button = 2131297748;
            record_timing_button = 2131297750;
            recycler = 2131297751;
            recycler_view = 2131297752;
            recycler_view_latest_user = 2131297753;
            recyclerview = 2131297754;
            red_dot_img = 2131297755;
            red_packet_center_card = 2131297756;
            red_packet_center_card_text = 2131297757;
            red_packet_close_lid = 2131297758;
            red_packet_close_text = 2131297759;
            red_packet_fireworks = 2131297760;
            red_packet_money_one = 2131297761;
            red_packet_open_lid = 2131297763;
            red_packet_open_top = 2131297764;
            redn_action_bar_fragment = 2131297765;
            redn_dialog_cancle = 2131297766;
            redn_dialog_ok = 2131297767;
            rednquestions_action_bar_fragment = 2131297769;
            rednquestions_answner_save = 2131297770;
            rednquestions_q1_answner1 = 2131297771;
            rednquestions_q1_answner1_icon = 2131297772;
            rednquestions_q1_answner1_text = 2131297773;
            rednquestions_q1_answner2 = 2131297774;
            rednquestions_q1_answner2_icon = 2131297775;
            rednquestions_q1_answner2_text = 2131297776;
            rednquestions_q1_answner3 = 2131297777;
            rednquestions_q1_answner3_icon = 2131297778;
            rednquestions_q1_answner3_text = 2131297779;
            rednquestions_q2_answer_1 = 2131297780;
            rednquestions_q2_answer_2 = 2131297781;
            rednquestions_q2_answer_3 = 2131297782;
            rednquestions_q2_answer_4 = 2131297783;
            rednquestions_q2_answer_5 = 2131297784;
            rednquestions_q2_answer_6 = 2131297785;
            rednquestions_q2_answer_7 = 2131297786;
            rednquestions_q2_answer_8 = 2131297787;
            rednquestions_q2_answer_9 = 2131297788;
            rednquestions_q3_answer_1 = 2131297789;
            rednquestions_q3_answer_2 = 2131297790;
            rednquestions_q3_answer_3 = 2131297791;
            rednquestions_q3_answer_4 = 2131297792;
            rednquestions_q3_answer_5 = 2131297793;
            rednquestions_q3_answer_6 = 2131297794;
            rednquestions_q3_answer_7 = 2131297795;
            rednquestions_q3_answer_8 = 2131297796;
            rednquestions_q3_answer_9 = 2131297797;
            rednquestions_q4_answner1 = 2131297798;
            rednquestions_q4_answner1_icon = 2131297799;
            rednquestions_q4_answner1_text = 2131297800;
            rednquestions_q4_answner2 = 2131297801;
            rednquestions_q4_answner2_icon = 2131297802;
            rednquestions_q4_answner2_text = 2131297803;
            rednquestions_q4_answner3 = 2131297804;
            rednquestions_q4_answner3_icon = 2131297805;
            rednquestions_q4_answner3_text = 2131297806;
            rednquestions_q4_answner4 = 2131297807;
            rednquestions_q4_answner4_icon = 2131297808;
            rednquestions_q4_answner4_text = 2131297809;
            rednquestions_q4_answner5 = 2131297810;
            rednquestions_q4_answner5_icon = 2131297811;
            rednquestions_q4_answner5_text = 2131297812;
            rednquestions_q4_answner6 = 2131297813;
            rednquestions_q4_answner6_icon = 2131297814;
            rednquestions_q4_answner6_text = 2131297815;
            rednquestions_q5_answner1 = 2131297816;
            rednquestions_q5_answner1_icon = 2131297817;
            rednquestions_q5_answner2 = 2131297818;
            rednquestions_q5_answner2_text = 2131297819;
            rednquestions_q5_answner3 = 2131297820;
            rednquestions_q5_answner3_text = 2131297821;
            rednquestions_q5_answner4 = 2131297822;
            rednquestions_q5_answner4_icon = 2131297823;
            rednquestions_q5_answner5 = 2131297824;
            rednquestions_q5_answner5_text = 2131297825;
            reg_action_bar_fragment = 2131297826;
            regist_btn_back = 2131297829;
            rel_birthday_layout = 2131297830;
            rel_education_layout = 2131297831;
            rel_height_layout = 2131297832;
            rel_house_layout = 2131297833;
            rel_income_layout = 2131297834;
            rel_nickname_layout = 2131297835;
            rel_weight_layout = 2131297836;
            relative = 2131297837;
            reply_ask_contact_tv = 2131297840;
            reply_img = 2131297841;
            reportEdit = 2131297842;
            report_name = 2131297843;
            right_age = 2131297849;
            right_divider = 2131297862;
            right_imgaeview = 2131297864;
            right_layout = 2131297865;
            right_love_image = 2131297866;
            right_member_info = 2131297867;
            right_member_info_2 = 2131297868;
            right_title = 2131297870;
            right_user_name = 2131297871;
            rl = 2131297872;
            rl_release_wish_group_bg = 2131297877;
            robot_image = 2131297881;
            root = 2131297882;
            root0 = 2131297883;
            root1 = 2131297884;
            root_view = 2131297885;
            rv_dating_item = 2131297887;
            rv_reg_layout = 2131297888;
            rv_speed_banner = 2131297889;
            rv_speed_view_banner = 2131297890;
            rv_test_address = 2131297891;
            rv_test_env = 2131297892;
            rv_title_bar_her_par = 2131297893;
            save = 2131297894;
            say_hello_compile_photo = 2131297895;
            say_hello_layout = 2131297896;
            say_hello_left_bt = 2131297897;
            say_hello_list_fragment = 2131297898;
            say_hello_photo = 2131297899;
            say_hello_right_bt = 2131297900;
            sayhello = 2131297901;
            sayhello_question = 2131297902;
            sayhello_user_image = 2131297903;
            scale_button = 2131297904;
            scrollView = 2131297905;
            scroll_view = 2131297906;
            search_condition_age = 2131297907;
            search_condition_age_select = 2131297908;
            search_condition_area = 2131297909;
            search_condition_area_select = 2131297910;
            search_condition_height = 2131297912;
            search_condition_height_select = 2131297913;
            search_fragment_condition_save_btn = 2131297915;
            search_fragment_layout_result = 2131297916;
            search_fragment_net_error_tv = 2131297917;
            search_list_item_user_age = 2131297918;
            search_list_item_user_area = 2131297919;
            search_list_item_user_chracter = 2131297920;
            search_list_item_user_headphoto = 2131297921;
            search_list_item_user_height = 2131297922;
            search_list_item_user_hello = 2131297924;
            search_list_item_user_hobby = 2131297925;
            search_list_item_user_income = 2131297926;
            search_list_item_user_nickname = 2131297927;
            search_list_item_user_photos = 2131297928;
            search_list_item_user_say_hello_text = 2131297929;
            search_list_item_user_vip = 2131297930;
            search_right_button = 2131297931;
            security_button = 2131297932;
            security_id_edittext = 2131297933;
            see_me_img = 2131297936;
            see_me_num_text = 2131297937;
            seekbar = 2131297938;
            self_introduction = 2131297939;
            send_btn = 2131297940;
            send_control_iv = 2131297941;
            send_message_progress = 2131297942;
            serach_matcher_action_bar_fragment = 2131297943;
            service_desc = 2131297944;
            service_desc_state = 2131297945;
            set_password_action_bar_fragment = 2131297947;
            setting_btn = 2131297948;
            setting_btn_10 = 2131297949;
            setting_btn_11 = 2131297950;
            setting_btn_9 = 2131297951;
            setting_change_user_button = 2131297952;
            setting_identity_auth_check_phone_number_layout = 2131297953;
            setting_identity_auth_information_layout = 2131297954;
            setting_identity_auth_upload_user_icon_layout = 2131297955;
            setting_item_arrows = 2131297957;
            setting_item_divider = 2131297958;
            setting_item_icon = 2131297959;
            setting_item_icon_buttom = 2131297960;
            setting_item_icon_lock = 2131297961;
            setting_item_name = 2131297962;
            setting_item_name_buttom = 2131297963;
            setting_listview = 2131297964;
            setting_lover_woman_condition_rb_1 = 2131297965;
            setting_lover_woman_condition_rb_2 = 2131297966;
            setting_lover_woman_condition_rb_3 = 2131297967;
            setting_lover_woman_condition_rb_4 = 2131297968;
            setting_lover_woman_condition_rb_5 = 2131297969;
            setting_lover_woman_condition_rb_6 = 2131297970;
            setting_lover_woman_condition_rg = 2131297971;
            setting_lover_woman_confirm = 2131297974;
            setting_lover_woman_introduction_confirm = 2131297975;
            setting_lover_woman_introduction_tv = 2131297976;
            setting_lover_woman_item_1 = 2131297978;
            setting_lover_woman_item_2 = 2131297979;
            setting_lover_woman_item_3 = 2131297980;
            setting_lover_woman_modify_character_item_1 = 2131297981;
            setting_lover_woman_modify_character_item_2 = 2131297982;
            setting_lover_woman_modify_character_item_3 = 2131297983;
            setting_lover_woman_modify_character_item_4 = 2131297984;
            setting_lover_woman_modify_character_item_5 = 2131297985;
            setting_lover_woman_modify_character_item_6 = 2131297986;
            setting_lover_woman_modify_character_item_7 = 2131297987;
            setting_lover_woman_modify_character_item_8 = 2131297988;
            setting_lover_woman_modify_character_item_9 = 2131297989;
            setting_lover_woman_modify_name_edittext = 2131297991;
            setting_lover_woman_modify_now_home_layout = 2131297993;
            setting_lover_woman_modify_now_home_tv = 2131297994;
            setting_lover_woman_modify_occupation_layout = 2131297995;
            setting_lover_woman_modify_occupation_tv = 2131297996;
            setting_lover_woman_modify_old_home_layout = 2131297997;
            setting_lover_woman_modify_old_home_tv = 2131297998;
            setting_lover_woman_modify_quality_item_1 = 2131297999;
            setting_lover_woman_modify_quality_item_2 = 2131298000;
            setting_lover_woman_modify_quality_item_3 = 2131298001;
            setting_lover_woman_modify_quality_item_4 = 2131298002;
            setting_lover_woman_modify_quality_item_5 = 2131298003;
            setting_lover_woman_modify_quality_item_6 = 2131298004;
            setting_lover_woman_modify_quality_item_7 = 2131298005;
            setting_lover_woman_modify_quality_item_8 = 2131298006;
            setting_lover_woman_modify_quality_item_9 = 2131298007;
            setting_lover_woman_modify_save_button = 2131298009;
            setting_lover_woman_modify_work_unit_edittext = 2131298013;
            setting_lover_woman_unsubscribe_button = 2131298015;
            setting_photo_bt = 2131298016;
            setting_reply_all_people_cb = 2131298017;
            setting_reply_all_people_layout = 2131298018;
            setting_reply_condition_people_cb = 2131298019;
            setting_reply_condition_people_layout = 2131298020;
            setting_user_info_id = 2131298022;
            setting_userinfo_hint = 2131298023;
            setting_userinfo_hint_layout = 2131298024;
            setting_userinfo_passwd = 2131298026;
            setting_userinfo_passwd_layout = 2131298027;
            setting_userinfo_username = 2131298028;
            sex_item_view = 2131298033;
            show_password = 2131298035;
            show_time = 2131298036;
            sign_in_icon_one = 2131298037;
            sign_in_icon_three = 2131298038;
            sign_in_icon_two = 2131298039;
            sign_in_succeedd_bt = 2131298041;
            sign_in_succeedd_hint = 2131298042;
            sign_in_title = 2131298044;
            size = 2131298045;
            slide_guide_view = 2131298049;
            slide_guide_view_layout = 2131298050;
            smiley_view_indicator = 2131298051;
            smiley_view_layout = 2131298052;
            smiley_view_pager = 2131298053;
            sms_buy_bubble = 2131298055;
            sms_icon_view = 2131298056;
            sms_text_view = 2131298058;
            soldier_auth_text2 = 2131298059;
            soldier_information = 2131298060;
            space_center_album = 2131298061;
            space_center_book = 2131298062;
            space_center_condition = 2131298063;
            space_center_help = 2131298066;
            space_center_individuality = 2131298067;
            space_center_integrity_level = 2131298068;
            space_center_look_me = 2131298069;
            space_center_love_insurance = 2131298070;
            space_center_luck = 2131298071;
            space_center_migu_music = 2131298072;
            space_center_my_info = 2131298073;
            space_center_my_sign_in = 2131298074;
            space_center_notification = 2131298075;
            space_center_online_service = 2131298076;
            space_center_setting = 2131298077;
            space_center_vip = 2131298078;
            space_center_voice = 2131298079;
            space_icon = 2131298080;
            space_occupied = 2131298081;
            space_state = 2131298082;
            space_stern_welfare = 2131298083;
            space_title_name = 2131298084;
            speed_banner_view = 2131298085;
            speed_gridview = 2131298086;
            speed_icon_view = 2131298087;
            square_action_bar_fragment = 2131298088;
            sreal_name_edittext = 2131298089;
            storage_layout = 2131298093;
            storage_state_tv = 2131298094;
            submit_button = 2131298097;
            subscribe_main_layout = 2131298098;
            summon_yuan_fen_number = 2131298100;
            summon_yuan_fen_number_decade = 2131298101;
            summon_yuan_fen_number_hundreds = 2131298102;
            summon_yuan_fen_number_the_unit = 2131298104;
            summon_yuan_fen_radar = 2131298105;
            summon_yuan_fen_summon = 2131298106;
            super_menu_layout = 2131298107;
            super_menu_layout_top = 2131298108;
            super_menu_text = 2131298109;
            super_sayhello_txt = 2131298111;
            sure = 2131298112;
            sure_id = 2131298113;
            surface_view = 2131298114;
            ta_matche_qa_title = 2131298115;
            tab_bar_fragment = 2131298116;
            tab_content_pager = 2131298117;
            tab_mode_obj = 2131298121;
            tag_is_unread = 2131298130;
            tag_layout = 2131298131;
            tag_msg_position = 2131298132;
            tag_obj = 2131298133;
            tag_position = 2131298134;
            tag_position_id = 2131298135;
            tag_unread_view = 2131298137;
            take_img = 2131298138;
            text_item = 2131298142;
            text_tag = 2131298143;
            text_view = 2131298144;
            text_view_cause = 2131298145;
            textview = 2131298146;
            textview_2 = 2131298147;
            time_text_view = 2131298149;
            title = 2131298155;
            title_bar = 2131298157;
            title_name = 2131298162;
            title_part = 2131298163;
            title_view = 2131298164;
            token_txt = 2131298167;
            top_dynamic_menu_view = 2131298169;
            top_head_menu_view = 2131298171;
            top_line = 2131298172;
            top_line_one = 2131298173;
            top_title_layout = 2131298174;
            top_view_line = 2131298175;
            topic_jion_number = 2131298176;
            topic_title = 2131298177;
            total_num_line = 2131298179;
            total_num_text = 2131298180;
            transcribe_record_button = 2131298181;
            transcribe_voice_message = 2131298182;
            transcribevoice_action_bar_fragment = 2131298185;
            turn_button = 2131298186;
            tv_about_license = 2131298187;
            tv_about_private = 2131298188;
            tv_about_reg = 2131298189;
            tv_age_map = 2131298190;
            tv_agree = 2131298191;
            tv_code_des = 2131298194;
            tv_content = 2131298196;
            tv_content_1 = 2131298197;
            tv_content_2 = 2131298198;
            tv_ddo_code_dialog_des = 2131298199;
            tv_desc = 2131298200;
            tv_disagree = 2131298201;
            tv_distance = 2131298202;
            tv_distance_map = 2131298203;
            tv_fk_hint_des = 2131298206;
            tv_her_par_item_date = 2131298207;
            tv_her_par_item_des = 2131298208;
            tv_her_par_item_year = 2131298209;
            tv_her_par_net_error = 2131298210;
            tv_hint_des = 2131298211;
            tv_look_contact_dialog_content = 2131298213;
            tv_look_contact_dialog_sure = 2131298214;
            tv_my_wish_content = 2131298215;
            tv_my_wish_time = 2131298216;
            tv_name = 2131298217;
            tv_name_map = 2131298218;
            tv_nearby_person_item_age = 2131298219;
            tv_nearby_person_item_chracter = 2131298220;
            tv_nearby_person_item_distance = 2131298221;
            tv_nearby_person_item_height = 2131298222;
            tv_nearby_person_item_hobby = 2131298223;
            tv_nearby_person_item_income = 2131298224;
            tv_nearby_person_item_nickname = 2131298225;
            tv_new_reply_item_des = 2131298226;
            tv_new_reply_item_main_content = 2131298227;
            tv_new_reply_item_name = 2131298228;
            tv_new_reply_item_time = 2131298229;
            tv_person_net_error = 2131298230;
            tv_private = 2131298231;
            tv_pro_text = 2131298232;
            tv_question = 2131298234;
            tv_question_content = 2131298235;
            tv_question_time = 2131298236;
            tv_refresh = 2131298237;
            tv_release_wish_child = 2131298238;
            tv_release_wish_group = 2131298239;
            tv_reply_user_content1 = 2131298240;
            tv_reply_user_content2 = 2131298241;
            tv_reply_user_nickname1 = 2131298242;
            tv_reply_user_nickname2 = 2131298243;
            tv_select_intent_icon_four = 2131298244;
            tv_select_intent_icon_one = 2131298245;
            tv_select_intent_icon_three = 2131298246;
            tv_select_intent_icon_two = 2131298247;
            tv_send_sms_cancle = 2131298249;
            tv_send_sms_ok = 2131298250;
            tv_speed_banner_count = 2131298252;
            tv_speed_banner_time = 2131298253;
            tv_speed_banner_title = 2131298254;
            tv_speed_view_des = 2131298255;
            tv_test_address = 2131298256;
            tv_test_env = 2131298257;
            tv_time_hour = 2131298258;
            tv_time_minute = 2131298259;
            tv_time_second = 2131298260;
            tv_title = 2131298263;
            tv_toast = 2131298264;
            tv_user_wish_dialog_main = 2131298265;
            tv_user_wish_dialog_nickname = 2131298266;
            tv_verif_des_one = 2131298267;
            tv_verif_des_two = 2131298268;
            tv_verif_jump = 2131298269;
            tv_verif_pay_des = 2131298270;
            tv_verif_pay_other = 2131298271;
            tv_wenjuan_des = 2131298272;
            tv_wish_guide_time = 2131298273;
            tv_wish_harbour_banner = 2131298274;
            tweet_square_fragment = 2131298275;
            txt_age = 2131298276;
            txt_birthday = 2131298277;
            txt_current_page = 2131298278;
            txt_education = 2131298279;
            txt_height = 2131298280;
            txt_house = 2131298281;
            txt_income = 2131298282;
            txt_location = 2131298283;
            txt_next_step = 2131298284;
            txt_nickname = 2131298285;
            txt_total_page = 2131298286;
            txt_weight = 2131298287;
            unread_voice_messages = 2131298288;
            upgraded_members = 2131298289;
            uplaod_pic = 2131298290;
            upload_image = 2131298292;
            upload_img_layout = 2131298293;
            upload_photo_button = 2131298294;
            upload_photo_icon = 2131298296;
            upload_photo_image = 2131298297;
            upload_photo_layout = 2131298298;
            upload_photo_star = 2131298299;
            upload_progress_layout = 2131298302;
            upload_user_icon_localhost_images = 2131298304;
            upload_user_icon_take_photos = 2131298305;
            user_age = 2131298306;
            user_area = 2131298307;
            user_comment = 2131298308;
            user_comment_reply = 2131298309;
            user_comment_time = 2131298310;
            user_fresh_comment = 2131298311;
            user_fresh_header_comment = 2131298312;
            user_fresh_header_praise = 2131298313;
            user_fresh_name = 2131298314;
            user_fresh_praise = 2131298315;
            user_fresh_signature = 2131298316;
            user_fresh_tag_name = 2131298317;
            user_fresh_time = 2131298318;
            user_from = 2131298319;
            user_icon = 2131298320;
            user_icon_lock = 2131298323;
            user_info_btn_4 = 2131298324;
            user_info_layout = 2131298325;
            user_item_view = 2131298328;
            user_label = 2131298329;
            user_name = 2131298330;
            user_photo = 2131298332;
            user_tag = 2131298333;
            user_time = 2131298334;
            user_voice_button = 2131298335;
            video_img = 2131298336;
            view_head_img = 2131298340;
            view_layout = 2131298341;
            view_user_name = 2131298345;
            viewpager = 2131298346;
            vip_valid_time_remind = 2131298347;
            vip_valid_time_remind_layout = 2131298348;
            visitor_me_adapter_name = 2131298349;
            visitor_me_adapter_photo = 2131298350;
            visitor_me_adapter_time = 2131298351;
            visitor_me_bt = 2131298352;
            visitor_me_empty = 2131298353;
            visitor_me_head = 2131298355;
            visitor_me_hr = 2131298357;
            visitor_me_photo = 2131298358;
            voice_hint_btn = 2131298360;
            voice_img = 2131298361;
            voice_layout = 2131298362;
            voice_state_tv = 2131298363;
            webview = 2131298364;
            weight_item_view = 2131298365;
            welcome_bg = 2131298366;
            welcome_bg_2 = 2131298367;
            welcome_layout = 2131298368;
            welcome_loading = 2131298369;
            welcome_video_layout = 2131298370;
            whole_view = 2131298371;
            wish_msg_icon = 2131298372;
            woman_upload_userportrait_cancle = 2131298373;
            woman_upload_userportrait_ok = 2131298374;
            work_item_view = 2131298375;
            yf_advert_item = 2131298377;
            // Pairs of names ending in _0 and _1 differ by exactly 1 here. That is only a side
            // effect of sort order, not a rule the class guarantees.
            yf_match_level_0 = 2131298378;
            yf_match_level_1 = 2131298379;
            yf_new_ui_age_0 = 2131298380;
            yf_new_ui_age_1 = 2131298381;
            yf_new_ui_city_0 = 2131298382;
            yf_new_ui_city_1 = 2131298383;
            yf_new_ui_image_0 = 2131298384;
            yf_new_ui_image_1 = 2131298385;
            yf_new_ui_item_layout_0 = 2131298388;
            yf_new_ui_item_layout_1 = 2131298389;
            yf_new_ui_item_layout_cover = 2131298390;
            yf_new_ui_name_0 = 2131298391;
            yf_new_ui_name_1 = 2131298392;
            yf_user_desc_0 = 2131298393;
            yf_user_desc_1 = 2131298394;
            yuanfen_action_bar_fragment = 2131298397;
            yuanfen_advertise_iv = 2131298398;
            yuanfen_item_super_menu_layout = 2131298399;
            // This is the last assignment, and it holds the largest value in the block.
            yuanfen_list_view = 2131298400;
        }
    }

/*
 * Holds only int constants and no state, so any caller reads the same values, whatever thread it
 * runs on.
 */

    /**
     * Every assigned value here shares the high half 0x7f08. In the Android resource id layout,
     * 0x7f is the application package and 0x08 is the type byte, so all entries in this class
     * belong to one resource type. The low 16 bits are the entry index within that type.
     */
    public static final class Drawable2 {

        /**
         * Because this is a static final int with a constant initializer, Java inlines the value
         * into every class that reads it. Changing a number here therefore has no effect on
         * callers until they are recompiled too. Assigned values rise in step with the
         * alphabetical order of the names, so the lowest index, 0x0000, sits at the first name.
         */
        public static final int abc_dialog_bg = 0x7f080000;
        public static final int about_logo = 0x7f080001;
        public static final int account_list_item_bg_selector = 0x7f080003;
        public static final int achievement_summon_back_selector = 0x7f080004;
        public static final int action_bar_refresh_icon = 0x7f080005;
        public static final int action_bar_refresh_icon_fs = 0x7f080006;
        public static final int actionbar_right_def_bg_shape = 0x7f080007;
        public static final int actionbar_right_foc_bg_shape = 0x7f080008;
        public static final int activity_group_chat_layout = 0x7f080009;
        public static final int activity_inform_bg = 0x7f08000a;
        public static final int adapter_goddess_dot = 0x7f08000b;
        public static final int adapter_shade_shape = 0x7f08000c;
        public static final int add_contacts_above_shape = 0x7f08000d;
        public static final int add_contacts_bottom_two_shape = 0x7f08000e;
        public static final int add_contacts_intercept_pay_selector = 0x7f08000f;
        public static final int add_contacts_intercept_quiz_selector = 0x7f080010;
        public static final int add_contacts_intercept_shape = 0x7f080011;
        public static final int add_contacts_left_add_selector = 0x7f080012;
        public static final int add_contacts_left_kick_selector = 0x7f080013;
        public static final int add_contacts_left_quotation_bg = 0x7f080014;
        public static final int add_contacts_left_selector = 0x7f080015;
        public static final int add_contacts_lock = 0x7f080016;
        public static final int add_contacts_photo_bg_oval_white_shape = 0x7f080017;
        public static final int add_contacts_right_quotation_bg = 0x7f080018;
        public static final int add_contacts_right_selector = 0x7f080019;
        public static final int app_guid_nor = 0x7f08001c;
        public static final int app_guid_sel = 0x7f08001d;
        public static final int app_guidance_buttom_selector = 0x7f08001e;
        public static final int app_guidance_button_nor = 0x7f08001f;
        public static final int app_guidance_button_press = 0x7f080020;
        public static final int around_bg_shape = 0x7f080024;
        public static final int around_pay_bg = 0x7f080025;
        public static final int around_person_empty = 0x7f080026;
        public static final int around_person_header_bg = 0x7f080027;
        public static final int around_person_header_close = 0x7f080028;
        public static final int around_person_header_photo = 0x7f080029;
        public static final int around_user_img_default_icon = 0x7f08002a;
        public static final int arrow_right_grey = 0x7f08002d;
        /**
         * These three consecutive ids, 0x2e, 0x2f and 0x30, follow the suffixes 1, 2 and 3. For
         * example, 0x7f08002e + 2 = 0x7f080030 is the third entry.
         */
        public static final int ask4_info_batch_sayhell_1 = 0x7f08002e;
        public static final int ask4_info_batch_sayhell_2 = 0x7f08002f;
        public static final int ask4_info_batch_sayhell_3 = 0x7f080030;
        public static final int avoid_interference_info_sms_bg = 0x7f080034;
        /**
         * The indices are not contiguous across the class. Here the sequence steps from 0x34 to
         * 0x37, so no id should be computed by counting names from a known one.
         */
        public static final int bg_bottom_dialog = 0x7f080037;
        public static final int bg_round_5_fff25d3d = 0x7f080039;
        public static final int bg_round_5_white = 0x7f08003a;
        public static final int bg_round_black_ui = 0x7f08003b;
        public static final int bg_round_f5f5f5 = 0x7f08003c;
        public static final int bg_round_white_ui_wish_dialog1 = 0x7f08003e;
        public static final int birthday_v2_shape = 0x7f08003f;
        public static final int bj_tishi = 0x7f080040;
        public static final int bottom_pop_button0 = 0x7f080041;
        public static final int bottom_pop_button1 = 0x7f080042;
        public static final int bottom_pop_button2 = 0x7f080043;
        public static final int boy_matching_bottom_bg_shape = 0x7f080044;
        public static final int boy_matching_succeed_bg = 0x7f080045;
        public static final int boy_matching_succeed_close = 0x7f080046;
        public static final int boy_matching_succeed_colours_left = 0x7f080047;
        public static final int boy_matching_succeed_colours_right = 0x7f080048;
        public static final int boy_matching_succeed_heart = 0x7f080049;
        public static final int boy_matching_succeed_scroll = 0x7f08004a;
        public static final int bt_praise_thank_selecter = 0x7f08004b;
        public static final int btn_add_circle_bg_selector = 0x7f08004c;
        public static final int btn_back_fs = 0x7f08004e;
        public static final int btn_change_icon = 0x7f080050;
        public static final int btn_close_icon = 0x7f080051;
        public static final int btn_close_icon_2 = 0x7f080052;
        public static final int btn_get_super_sayhello_def = 0x7f080055;
        public static final int btn_get_super_sayhello_foc = 0x7f080056;
        public static final int btn_login_bg_nor = 0x7f080057;
        public static final int btn_login_bg_pre = 0x7f080058;
        public static final int btn_mail = 0x7f080059;
        public static final int btn_matching_qa_to_answer = 0x7f08005a;
        public static final int btn_my_wish_shape = 0x7f08005b;
        public static final int btn_next_user_default = 0x7f08005c;
        public static final int btn_next_user_press = 0x7f08005d;
        public static final int btn_next_user_select = 0x7f08005e;
        /**
         * The indices jump from 0x5e to 0x71 at this point. Any offset taken from
         * btn_next_user_select would land on a different entry than btn_recommend_arround_icon.
         */
        public static final int btn_recommend_arround_icon = 0x7f080071;
        public static final int btn_release_wish = 0x7f080073;
        public static final int btn_release_wish_default = 0x7f080074;
        public static final int btn_release_wish_selector = 0x7f080076;
        public static final int btn_sayhello_selector = 0x7f080077;
        public static final int btn_select_intent_bg = 0x7f080078;
        public static final int btn_send_topic_bg_shape = 0x7f08007b;
        public static final int btn_send_tweet_selector = 0x7f08007c;
        public static final int btn_show_password_selector = 0x7f080080;
        public static final int btn_super_sayhello_close_def = 0x7f080081;
        public static final int btn_super_sayhello_close_foc = 0x7f080082;
        public static final int btn_text_color_selector = 0x7f080083;
        public static final int btn_upload_user_icon = 0x7f080084;
        public static final int btn_v2_upload_img_def = 0x7f080085;
        public static final int btn_v2_upload_img_enable = 0x7f080086;
        public static final int btn_v2_upload_img_foc = 0x7f080087;
        public static final int btn_v2_upload_img_selector = 0x7f080088;
        public static final int btn_verify_code_bg_selector = 0x7f080089;
        public static final int button_n = 0x7f08008a;
        public static final int button_p = 0x7f08008c;
        public static final int chat_btn = 0x7f080094;
        public static final int chat_edit_layout_bg = 0x7f080095;
        public static final int check_in_banner = 0x7f080098;
        public static final int check_in_hint_line_shape = 0x7f080099;
        public static final int check_in_task_info_icon = 0x7f08009a;
        public static final int check_in_task_share_icon = 0x7f08009b;
        public static final int checkbox_selector = 0x7f08009f;
        public static final int close_password_icon = 0x7f0800a1;
        public static final int color_cursor = 0x7f0800a4;
        public static final int color_cursor_v2 = 0x7f0800a5;
        public static final int common_dialog_right_btn_selector = 0x7f0800a7;
        public static final int contacts_left_add_default = 0x7f0800a8;
        public static final int contacts_left_add_pressed = 0x7f0800a9;
        public static final int contacts_left_kick_default = 0x7f0800aa;
        public static final int contacts_left_kick_pressed = 0x7f0800ab;
        public static final int custom_dialog_item_bg_shape = 0x7f0800b1;
        public static final int custom_loading_icon = 0x7f0800b2;
        public static final int custom_tab_indicator = 0x7f0800b3;
        public static final int custom_tab_indicator_selected = 0x7f0800b4;
        public static final int custom_tab_indicator_selected_focused = 0x7f0800b5;
        public static final int custom_tab_indicator_selected_pressed = 0x7f0800b6;
        public static final int custom_tab_indicator_unselected = 0x7f0800b7;
        public static final int custom_tab_indicator_unselected_focused = 0x7f0800b8;
        public static final int custom_tab_indicator_unselected_pressed = 0x7f0800b9;
        public static final int custom_title_dialog_shape = 0x7f0800ba;
        public static final int dazzle_colour_bg = 0x7f0800bb;
        public static final int ddo_bg = 0x7f0800bc;
        public static final int delete_icon = 0x7f0800bd;
        public static final int delete_mytag = 0x7f0800be;
        public static final int dialog_bg = 0x7f0800c3;
        public static final int dialog_bg_shape = 0x7f0800c4;
        public static final int dialog_button_left_default = 0x7f0800c5;
        public static final int dialog_button_left_foucsed = 0x7f0800c6;
        public static final int dialog_button_left_selector = 0x7f0800c7;
        public static final int dialog_button_right_default = 0x7f0800c9;
        public static final int dialog_button_right_foucsed = 0x7f0800ca;
        public static final int dialog_button_right_selector = 0x7f0800cb;
        public static final int dialog_crown = 0x7f0800cd;
        public static final int dialog_delete = 0x7f0800ce;
        public static final int dialog_text_bg = 0x7f0800cf;
        public static final int dialog_title_bg = 0x7f0800d0;
        public static final int dialog_wish_guide_bg1 = 0x7f0800d1;
        public static final int dialog_wish_guide_btn_bg1 = 0x7f0800d4;
        public static final int dialog_wish_guide_btn_close = 0x7f0800d6;
        public static final int dialog_wish_guide_man_bg1 = 0x7f0800d7;
        public static final int diately_look = 0x7f0800d8;
        public static final int dir_choose = 0x7f0800d9;
        public static final int disdisturb_helper_bg = 0x7f0800da;
        public static final int distance = 0x7f0800db;
        public static final int disturb_help_icon = 0x7f0800dc;
        public static final int dot1 = 0x7f0800df;
        public static final int dredge_vip_no_light = 0x7f0800e2;
        public static final int dynamic_back_bg = 0x7f0800e3;
        public static final int dynamic_bottom = 0x7f0800e7;
        /**
         * Only _1 and _2 have values, 0x7f0800e9 and 0x7f0800ea. Treating the _3 name as base + 2
         * would rely on a value this line does not set.
         */
        public static final int dynamic_item_voice_1 = 0x7f0800e9;
        public static final int dynamic_item_voice_2 = 0x7f0800ea;
        public static final int dynamic_noti = 0x7f0800ed;
        public static final int dynamic_parise = 0x7f0800ee;
        public static final int dynamic_praise_def_icon = 0x7f0800ef;
        public static final int dynamic_voice_bg_shape = 0x7f080105;
        public static final int dynamic_voice_icon_bg_shape = 0x7f080106;
        public static final int edit_bg_default = 0x7f080107;
        public static final int empty = 0x7f080108;
        public static final int expression_elephant = 0x7f08010c;
        public static final int expression_elephant_selected = 0x7f08010d;
        public static final int expression_emoji = 0x7f08010f;
        public static final int expression_emoji_selected = 0x7f080110;
        public static final int expression_hint_shape = 0x7f080112;
        public static final int face_icon_default = 0x7f080113;
        public static final int face_icon_press = 0x7f080114;
        public static final int face_icon_selector = 0x7f080115;
        public static final int female_reg_success_icon = 0x7f080116;
        public static final int female_user_round_icon_default = 0x7f080117;
        public static final int find_password_bg_shape = 0x7f080118;
        public static final int first_guide1_background = 0x7f080119;
        public static final int first_guide1_user = 0x7f08011a;
        public static final int first_guide2_background = 0x7f08011b;
        public static final int first_guide2_dialog = 0x7f08011c;
        public static final int first_guide3_bt = 0x7f08011d;
        public static final int first_guide3_dialog = 0x7f08011e;
        public static final int first_guide4_background = 0x7f08011f;
        public static final int fragment_summon_yuan_fen = 0x7f080124;
        public static final int get_super_sayhello_btn_selector = 0x7f080126;
        public static final int get_super_sayhello_icon = 0x7f080127;
        public static final int gift_style_1_dialog_icon = 0x7f080128;
        public static final int gift_style_cancel_btn_shape = 0x7f080129;
        public static final int gift_style_dialog_close = 0x7f08012a;
        public static final int girl_guidance_bg = 0x7f080131;
        public static final int girl_look_you_item_bg = 0x7f080132;
        public static final int girl_reply_close = 0x7f080133;
        public static final int girl_reversal_guide_bg = 0x7f080134;
        public static final int goddess_video_button_shape = 0x7f080137;
        public static final int goddess_video_play = 0x7f080138;
        public static final int goddessvideo_pro_gray = 0x7f080139;
        public static final int goddessvideo_progressbar = 0x7f08013a;
        public static final int grade_ico_normal = 0x7f08013c;
        public static final int green_round_5_bg = 0x7f08013d;
        public static final int group_chat_close_bg = 0x7f080140;
        public static final int group_chat_lock_bg = 0x7f080141;
        public static final int group_chat_main_info_voice_one = 0x7f080142;
        public static final int group_chat_main_info_voice_two = 0x7f080144;
        public static final int group_chat_new_message_bg = 0x7f080145;
        public static final int group_chat_person_big_number_bg = 0x7f080146;
        public static final int group_chat_person_big_number_shape = 0x7f080147;
        public static final int group_chat_person_number_bg = 0x7f080148;
        public static final int group_chat_person_number_shape = 0x7f080149;
        /**
         * The indices skip from 0x149 to 0x14e. Entries after this point cannot be reached by
         * adding to the group_chat ids.
         */
        public static final int guideline = 0x7f08014e;
        public static final int guideline_video = 0x7f08014f;
        public static final int hall_guide_bg = 0x7f080150;
        public static final int head_menu = 0x7f080151;
        public static final int head_menu_icon_notification_male = 0x7f080154;
        public static final int head_menu_male = 0x7f080156;
        /**
         * The indices skip from 0x156 to 0x158. The neighbouring head_menu_male value does not
         * give this one by adding 1.
         */
        public static final int head_portrait_state_hint_bg = 0x7f080158;
        public static final int heart_energy_high_light = 0x7f08015a;
        public static final int heart_energy_high_right = 0x7f08015b;
        public static final int heart_energy_top_bg = 0x7f08015c;
        public static final int icon_arrow_gray = 0x7f080162;
        public static final int icon_msg_close = 0x7f080163;
        public static final int icon_msg_ring = 0x7f080164;
        public static final int icon_my_wish = 0x7f080165;
        public static final int icon_num_bg = 0x7f080166;
        public static final int icon_slash = 0x7f080167;
        public static final int icons_map = 0x7f080168;
        public static final int icons_photo = 0x7f080169;
        public static final int icons_photo_new = 0x7f08016a;
        public static final int id_say_hello_content_bg = 0x7f08016b;
        public static final int id_say_hello_title_bg = 0x7f08016c;
        public static final int identity_auth_icon_gray = 0x7f08016e;
        public static final int identity_auth_layout_gray = 0x7f08016f;
        public static final int identity_auth_tv_bg1 = 0x7f080170;
        public static final int identity_bottom_tv_bg = 0x7f080171;
        public static final int image_delete = 0x7f080172;
        public static final int image_imaginary = 0x7f080173;
        public static final int img_my_wish_empty = 0x7f080176;
        public static final int immediately_look = 0x7f080177;
        public static final int indicator_tab_bg;
        public static final int indicator_tab_bg_press;
        public static final int individuality_watch_icon = 0x7f08017a;
        public static final int information_photo = 0x7f08017b;
        public static final int integrity_bg = 0x7f08017c;
        public static final int intercept_step_p_1;
        public static final int intercept_step_p_2;
        public static final int intercept_steps_upload_r = 0x7f08017f;
        public static final int introduce_myself_take_photos_shape_bg = 0x7f080180;
        public static final int invitation_already_upgrade_arrows = 0x7f080181;
        public static final int invitation_already_upgrade_light = 0x7f080182;
        public static final int invitation_badge_five = 0x7f080183;
        public static final int invitation_badge_five_big = 0x7f080184;
        public static final int invitation_badge_four;
        public static final int invitation_badge_four_big;
        public static final int invitation_badge_four_small = 0x7f080187;
        public static final int invitation_badge_one = 0x7f080188;
        public static final int invitation_badge_one_small = 0x7f080189;
        public static final int invitation_badge_three;
        public static final int invitation_badge_three_big;
        public static final int invitation_badge_three_small;
        public static final int invitation_badge_two = 0x7f08018d;
        public static final int invitation_badge_two_big = 0x7f08018e;
        public static final int invitation_badge_two_small;
        public static final int invitation_entrance_bg = 0x7f080190;
        public static final int invitation_level_five = 0x7f080191;
        public static final int invitation_level_four;
        public static final int invitation_level_one = 0x7f080193;
        public static final int invitation_level_three;
        public static final int invitation_level_two = 0x7f080195;
        public static final int invitation_upload_photo_already_bg = 0x7f080196;
        public static final int invitation_upload_photo_already_close = 0x7f080197;
        public static final int invitation_upload_photo_already_photo_bg = 0x7f080198;
        public static final int invitation_upload_photo_already_photo_small_bg = 0x7f080199;
        public static final int invitation_upload_photo_not_bg = 0x7f08019a;
        public static final int invitation_upload_photo_not_bt_default = 0x7f08019b;
        public static final int invitation_upload_photo_not_bt_press = 0x7f08019c;
        public static final int invitation_upload_photo_not_frame = 0x7f08019d;
        public static final int invitation_upload_photo_not_line = 0x7f08019e;
        public static final int invitation_upload_photo_not_title = 0x7f08019f;
        public static final int invitation_upload_photo_selector = 0x7f0801a0;
        public static final int invitation_upload_video_default = 0x7f0801a1;
        public static final int invitation_upload_video_press = 0x7f0801a2;
        public static final int invitation_upload_video_selector = 0x7f0801a3;
        public static final int invitation_upload_video_top_three_bg = 0x7f0801a4;
        public static final int invitation_upload_voice_bt_bg = 0x7f0801a5;
        public static final int invitation_upload_voice_close = 0x7f0801a6;
        public static final int invitation_upload_voice_line = 0x7f0801a7;
        public static final int invitation_upload_voice_play_default = 0x7f0801a8;
        public static final int invitation_upload_voice_play_pause;
        public static final int invitation_upload_voice_play_press = 0x7f0801aa;
        public static final int invitation_upload_voice_play_selector;
        public static final int invitation_upload_voice_text_bg = 0x7f0801ac;
        public static final int invitation_upload_voice_top_one_bg = 0x7f0801ad;
        public static final int invitation_upload_voice_top_two_bg;
        public static final int invitation_upload_voice_transcribe_default = 0x7f0801af;
        public static final int invitation_upload_voice_transcribe_press = 0x7f0801b0;
        public static final int invitation_upload_voice_transcribe_selector;
        public static final int invitation_upload_voice_transverse_line = 0x7f0801b2;
        public static final int item_background_holo_dark = 0x7f0801b3;
        public static final int item_imag_camera = 0x7f0801b4;
        public static final int item_qa_view;
        public static final int left_cha_bg = 0x7f0801b6;
        public static final int left_hobby_bg = 0x7f0801b7;
        public static final int left_laouy_bg = 0x7f0801b8;
        public static final int left_life_bg = 0x7f0801b9;
        public static final int left_love_bg = 0x7f0801ba;
        public static final int left_love_bg_default = 0x7f0801bb;
        public static final int left_love_bg_press = 0x7f0801bc;
        public static final int left_member_center = 0x7f0801bd;
        public static final int left_worth_bg = 0x7f0801be;
        public static final int life_title_bg;
        public static final int like = 0x7f0801c0;
        /**
         * Frames 00001 to 00007 take the consecutive values 0x7f0801c1 to 0x7f0801c7. Frame n is
         * therefore 0x7f0801c0 + n, and 0x7f0801c0 is the value of like itself, just above. Adding
         * or removing a frame shifts this run and every later entry in the type.
         */
        public static final int like_heart_03_00001 = 0x7f0801c1;
        public static final int like_heart_03_00002 = 0x7f0801c2;
        public static final int like_heart_03_00003 = 0x7f0801c3;
        public static final int like_heart_03_00004 = 0x7f0801c4;
        public static final int like_heart_03_00005 = 0x7f0801c5;
        public static final int like_heart_03_00006 = 0x7f0801c6;
        public static final int like_heart_03_00007 = 0x7f0801c7;
    
/*
 * Holds Android drawable resource ids as int constants. Each value follows the usual 0xPPTTEEEE
 * layout: package byte, type byte, then a 16-bit entry index. For example, 2131231176 is
 * 0x7F0801C8, which gives package 0x7F, type 0x08 and entry 0x1C8 (456).
 */

    /*
     * Every initialized member here is a compile-time constant, so Java copies its value into each
     * class that reads it. If a number changes, every caller has to be recompiled, or it keeps
     * using the old id.
     */
    

        /**
         * Frames 00008 through 00026 have consecutive ids, so frame n is 2131231168 + n. For
         * example, 8 gives 2131231176 and 26 gives 2131231194. Code that steps through frames by
         * adding to an id relies on this run having no gaps, so adding, removing or renaming an
         * entry shifts everything after it.
         */
        public static final int like_heart_03_00008 = 2131231176;
        public static final int like_heart_03_00009 = 2131231177;
        public static final int like_heart_03_00010 = 2131231178;
        public static final int like_heart_03_00011 = 2131231179;
        public static final int like_heart_03_00012 = 2131231180;
        public static final int like_heart_03_00013 = 2131231181;
        public static final int like_heart_03_00014 = 2131231182;
        public static final int like_heart_03_00015 = 2131231183;
        public static final int like_heart_03_00016 = 2131231184;
        public static final int like_heart_03_00017 = 2131231185;
        public static final int like_heart_03_00018 = 2131231186;
        public static final int like_heart_03_00019 = 2131231187;
        public static final int like_heart_03_00020 = 2131231188;
        public static final int like_heart_03_00021 = 2131231189;
        public static final int like_heart_03_00022 = 2131231190;
        public static final int like_heart_03_00023 = 2131231191;
        public static final int like_heart_03_00024 = 2131231192;
        public static final int like_heart_03_00025 = 2131231193;
        public static final int like_heart_03_00026 = 2131231194;
        /**
         * The sms frame run starts one past the last like_heart_03 frame. Frame n is 2131231194 +
         * n, so 00001 gives 2131231195 and 00026 gives 2131231220. The two runs sit back to back,
         * so a change in the first run moves every id in this one.
         */
        public static final int like_heart_sms_03_00001 = 2131231195;
        public static final int like_heart_sms_03_00002 = 2131231196;
        public static final int like_heart_sms_03_00003 = 2131231197;
        public static final int like_heart_sms_03_00004 = 2131231198;
        public static final int like_heart_sms_03_00005 = 2131231199;
        public static final int like_heart_sms_03_00006 = 2131231200;
        public static final int like_heart_sms_03_00007 = 2131231201;
        public static final int like_heart_sms_03_00008 = 2131231202;
        public static final int like_heart_sms_03_00009 = 2131231203;
        public static final int like_heart_sms_03_00010 = 2131231204;
        public static final int like_heart_sms_03_00011 = 2131231205;
        public static final int like_heart_sms_03_00012 = 2131231206;
        public static final int like_heart_sms_03_00013 = 2131231207;
        public static final int like_heart_sms_03_00014 = 2131231208;
        public static final int like_heart_sms_03_00015 = 2131231209;
        public static final int like_heart_sms_03_00016 = 2131231210;
        public static final int like_heart_sms_03_00017 = 2131231211;
        public static final int like_heart_sms_03_00018 = 2131231212;
        public static final int like_heart_sms_03_00019 = 2131231213;
        public static final int like_heart_sms_03_00020 = 2131231214;
        public static final int like_heart_sms_03_00021 = 2131231215;
        public static final int like_heart_sms_03_00022 = 2131231216;
        public static final int like_heart_sms_03_00023 = 2131231217;
        public static final int like_heart_sms_03_00024 = 2131231218;
        public static final int like_heart_sms_03_00025 = 2131231219;
        public static final int like_heart_sms_03_00026 = 2131231220;
        /**
         * From here on the ids follow the alphabetical order of the names. Neighbouring names
         * usually differ by one, but the sequence is not gap-free: for example,
         * my_user_fresh_praise_n is 2131231374 and the next entry, nav_more_forcus, is 2131231377.
         * Use the named constant rather than computing an id from a neighbour.
         */
        public static final int like_item_bg_shape = 2131231221;
        public static final int like_left_read;
        public static final int like_left_unread;
        public static final int like_new = 2131231224;
        public static final int like_success_close_icon = 2131231225;
        public static final int list_focused_holo = 2131231226;
        public static final int list_item_user_btn_bg_default;
        public static final int list_item_user_btn_bg_press;
        public static final int list_item_user_photoicon = 2131231229;
        public static final int list_longpressed_holo = 2131231230;
        public static final int list_next = 2131231231;
        public static final int list_pressed_holo_dark = 2131231232;
        public static final int list_selector_background_transition_holo_dark = 2131231233;
        public static final int list_selector_disabled_holo_dark = 2131231234;
        public static final int loading_dialog_bg = 2131231235;
        public static final int loading_success_bg_shape = 2131231236;
        public static final int loading_user_icon_default;
        public static final int loading_user_icon_transcript_default;
        public static final int login_account_list_bg = 2131231239;
        public static final int login_action_area_login_btn_bg_press = 2131231240;
        public static final int login_action_area_login_btn_bg_selector;
        public static final int login_action_area_login_btn_bg_selector_new = 2131231242;
        public static final int login_action_area_regist_btn_bg_default = 2131231243;
        public static final int login_action_area_regist_btn_bg_selector = 2131231244;
        public static final int login_input_area_pull_down_item_delete_icon = 2131231245;
        public static final int login_input_clear_icon = 2131231246;
        public static final int login_new_arrow = 2131231247;
        public static final int login_shape = 2131231248;
        public static final int login_success_super_menu_icon;
        public static final int logo = 2131231250;
        public static final int love_energy_bg = 2131231251;
        public static final int love_title_bg;
        public static final int male_ask_4_info_male_icon = 2131231253;
        public static final int male_ask_info_item_color_selector = 2131231254;
        public static final int male_ask_info_ji_jiao = 2131231255;
        public static final int male_ask_info_list_header_view_shape = 2131231256;
        public static final int male_ask_info_list_view_shape = 2131231257;
        public static final int male_ask_info_perch_bg = 2131231258;
        public static final int male_ask_title_bg = 2131231259;
        public static final int man_user_icon_default;
        public static final int man_user_round_icon_default;
        public static final int man_user_square_icon_default;
        public static final int map_address_bg;
        public static final int map_like = 2131231264;
        public static final int map_no_like = 2131231265;
        public static final int map_nodata_bg;
        public static final int map_radar_bg = 2131231267;
        public static final int map_radar_seek = 2131231268;
        public static final int matching_qa_question_ico = 2131231269;
        public static final int matching_qa_selected;
        public static final int medal_icons_doubi;
        public static final int medal_icons_doubi_hui;
        public static final int medal_icons_mail_hui;
        public static final int medal_icons_mail_member;
        public static final int medal_icons_star;
        public static final int medal_icons_star_01;
        public static final int medal_icons_star_02;
        public static final int medal_icons_star_03;
        public static final int medal_icons_star_04;
        public static final int medal_icons_star_05;
        public static final int medal_icons_star_hui;
        public static final int medal_icons_vip;
        public static final int medal_icons_vip_hui;
        public static final int member_center_info_dredge_vip_left_shape = 2131231284;
        public static final int member_center_info_dredge_vip_shape = 2131231285;
        public static final int member_center_receive_select = 2131231286;
        public static final int member_head_def;
        public static final int member_more_black;
        public static final int member_space_right_btn;
        public static final int membercenter_crown_icon = 2131231291;
        public static final int membercenter_footprint_icon = 2131231292;
        public static final int membercenter_grasp_icon = 2131231293;
        public static final int membercenter_heart_icon = 2131231294;
        public static final int membercenter_message_icon = 2131231295;
        public static final int membercenter_overhead_icon = 2131231296;
        public static final int membercenter_praise_icon = 2131231297;
        public static final int membercenter_priority_icon = 2131231298;
        public static final int membercenter_promote_icon = 2131231299;
        public static final int membercenter_vip_bg = 2131231300;
        public static final int message_chat_distance_bg = 2131231301;
        public static final int message_chat_help_item_bg = 2131231302;
        public static final int message_chat_list_item_receive_bg;
        public static final int message_chat_list_item_receive_bg_default;
        public static final int message_chat_list_item_receive_bg_wish;
        public static final int message_chat_list_item_redpacket_bg = 2131231306;
        public static final int message_chat_list_item_send_bg = 2131231307;
        public static final int message_chat_list_item_send_bg_default;
        public static final int message_chat_list_item_send_bg_wish;
        public static final int message_chat_send_vip_icon;
        public static final int message_chat_time_bg;
        public static final int message_content_edittext_bg_shape = 2131231312;
        public static final int message_content_edittext_cursor_shape = 2131231313;
        public static final int message_content_warning_icon;
        public static final int message_header_arrows = 2131231315;
        public static final int message_header_icon = 2131231316;
        public static final int message_header_shape = 2131231317;
        public static final int message_item_no_head_lock;
        public static final int message_match_icon = 2131231319;
        public static final int message_play_right_voice_anim_list;
        public static final int message_play_voice_anim_list;
        public static final int message_qa_top_bg_shape = 2131231322;
        public static final int message_text_lock;
        public static final int message_unread_bg_shape = 2131231324;
        public static final int message_voice_lock;
        /**
         * microphone_0 through microphone_4 are named like an ordered level sequence. Look them up
         * by name, not by adding the level to the id of microphone_0.
         */
        public static final int microphone_0;
        public static final int microphone_1;
        public static final int microphone_2;
        public static final int microphone_3;
        public static final int microphone_4;
        public static final int more_img_icon;
        public static final int msg_box_contact_label;
        public static final int msg_box_no_img_label;
        public static final int msg_box_recommd_label;
        public static final int msg_empty_icon = 2131231335;
        public static final int msg_heart;
        public static final int msg_heart1 = 2131231337;
        public static final int msg_heart1_ad = 2131231338;
        public static final int msg_heart2 = 2131231339;
        public static final int msg_heart2_ad = 2131231340;
        public static final int msg_heart3 = 2131231341;
        public static final int msg_heart3_ad = 2131231342;
        public static final int msg_heart4 = 2131231343;
        public static final int msg_heart_ad = 2131231344;
        public static final int msg_icon_one;
        public static final int msg_icon_three;
        public static final int msg_icon_two;
        public static final int msg_online;
        public static final int msg_tab_qa_dialog_icon = 2131231349;
        public static final int msgbox_admin_msg_icon;
        public static final int msgbox_around_icon;
        public static final int msgbox_collection_icon;
        public static final int msgbox_newthing_icon;
        public static final int msgbox_prefect_icon = 2131231354;
        public static final int msgbox_read_msg_icon;
        public static final int msgbox_sayhello_icon;
        public static final int msgbox_sms_icon;
        public static final int msgbox_visitor_me_icon;
        public static final int my_address_bg = 2131231359;
        public static final int my_heart = 2131231360;
        public static final int my_heart_bg = 2131231361;
        public static final int my_photo_album_add;
        public static final int my_photo_album_badge = 2131231363;
        public static final int my_space_header_layout_line = 2131231364;
        public static final int my_space_header_view_bg = 2131231365;
        public static final int my_space_left_arrow = 2131231366;
        public static final int my_space_right_arrow = 2131231367;
        public static final int my_space_title_default_bg;
        public static final int my_space_title_white_bg;
        public static final int my_tweet_bg;
        public static final int my_tweet_delete_icon;
        public static final int my_tweet_publish_empty = 2131231372;
        public static final int my_user_fresh_comment_n = 2131231373;
        public static final int my_user_fresh_praise_n = 2131231374;
        public static final int nav_more_forcus = 2131231377;
        public static final int nav_more_normal = 2131231378;
        public static final int nearby_btn_group_greet_selector = 2131231379;
        public static final int nearby_group_greet_bg_deafult = 2131231380;
        public static final int nearby_group_greet_bg_press = 2131231381;
        public static final int nearby_list_view_item_selector = 2131231382;
        public static final int nearby_new_msg_right_bg;
        public static final int nearby_search_icon = 2131231384;
        public static final int new_brand_space_arrows = 2131231385;
        public static final int new_brand_space_photo_camera = 2131231386;
        public static final int new_btn_back;
        public static final int new_msg_icon = 2131231388;
        public static final int new_search_none_bt_shape = 2131231389;
        public static final int new_search_none_dialog_bg_shape = 2131231390;
        public static final int new_thing_item_shape = 2131231391;
        public static final int new_thing_official = 2131231392;
        public static final int new_thing_official_topic_bg;
        public static final int new_thing_photo_up = 2131231394;
        public static final int new_tweet_cha_icon;
        public static final int new_tweet_hobby_icon;
        public static final int new_tweet_icon;
        public static final int new_tweet_life_icon;
        public static final int new_tweet_love_icon;
        public static final int new_tweet_worth_icon;
        public static final int new_version_shape;
        public static final int newthing_icon;
        public static final int no_shallow_nor = 2131231404;
        public static final int no_shallow_pre = 2131231405;
        public static final int not_location_bg = 2131231406;
        public static final int notification_action_background = 2131231407;
        public static final int notification_bg = 2131231408;
        public static final int notification_bg_low = 2131231409;
        public static final int notification_bg_low_normal = 2131231410;
        public static final int notification_bg_low_pressed = 2131231411;
        public static final int notification_bg_normal = 2131231412;
        public static final int notification_bg_normal_pressed = 2131231413;
        public static final int notification_frame = 2131231414;
        public static final int notification_icon_background = 2131231415;
        public static final int notification_template_icon_bg = 2131231416;
        public static final int notification_template_icon_low_bg = 2131231417;
        public static final int notification_tile_bg = 2131231418;
        public static final int notify_panel_notification_icon_bg = 2131231419;
        public static final int ntroduce_myself_shape_bg = 2131231420;
        public static final int ok_dark_nor = 2131231421;
        public static final int ok_dark_pre = 2131231422;
        /**
         * online1 through online5 hold consecutive ids, 2131231423 through 2131231427, so onlineN
         * equals 2131231422 + N. This holds only while no entry is added between them in name
         * order.
         */
        public static final int online1 = 2131231423;
        public static final int online2 = 2131231424;
        public static final int online3 = 2131231425;
        public static final int online4 = 2131231426;
        public static final int online5 = 2131231427;
        public static final int online_state_icon = 2131231428;
        public static final int pairing_perfect_info_bg_selector = 2131231429;
        public static final int payeco_backimg = 2131231430;
        public static final int payeco_dia_bg = 2131231431;
        public static final int payeco_dia_left_btn = 2131231432;
        public static final int payeco_dia_right_btn = 2131231433;
        public static final int payeco_plugin_progressbar = 2131231434;
        public static final int payeco_quick_alert_cancel = 2131231435;
        public static final int payeco_quick_alert_ok = 2131231436;
        public static final int payeco_quick_paybtn_selector = 2131231437;
        public static final int payeco_qunar_backstyle = 2131231438;
        public static final int payeco_qunar_bg = 2131231439;
        public static final int payeco_qunar_ckb_arrow = 2131231440;
        public static final int payeco_qunar_ckb_clear = 2131231441;
        public static final int payeco_qunar_ckb_close = 2131231442;
        public static final int payeco_qunar_dateselector = 2131231443;
        public static final int payeco_qunar_digtselector = 2131231444;
        public static final int payeco_qunar_keyboard_nor = 2131231445;
        public static final int payeco_qunar_paybtn_nor = 2131231446;
        public static final int payeco_qunar_paybtn_ok = 2131231447;
        public static final int payeco_radiu_dialog = 2131231448;
        public static final int payeco_unionpay_loading = 2131231449;
        public static final int payeco_unionpay_small = 2131231450;
        public static final int pen_icon;
        public static final int perfect_msg_empty_icon;
        public static final int personage_dynamic_title_left = 2131231453;
        public static final int personage_photo_list_select;
        public static final int personage_photo_list_select_default = 2131231455;
        public static final int personage_photo_list_select_press = 2131231456;
        public static final int personage_space_identity_bg = 2131231457;
        public static final int personage_space_member_bg = 2131231458;
        public static final int personage_space_nothing_photo_bg;
        public static final int personage_space_photo_bg;
        public static final int personage_space_praise_already = 2131231461;
        public static final int personage_space_praise_anim_list = 2131231462;
        public static final int personage_space_praise_default = 2131231463;
        public static final int personage_space_praise_press = 2131231464;
        public static final int personage_space_praise_selector = 2131231465;
        public static final int personage_space_send_sms_anim_list = 2131231466;
        public static final int personage_space_shade = 2131231467;
        public static final int personal_letter_list_item_selector = 2131231468;
        public static final int personality_info_icon;
        public static final int personality_video_image_play = 2131231470;
        public static final int personality_voice_right_edit_bg_shape = 2131231471;
        public static final int phone_auth_layout;
        public static final int phone_auth_layout_gray = 2131231473;
        public static final int phone_verify_code_icon = 2131231474;
        public static final int phone_verify_icon = 2131231475;
        public static final int photo_shade = 2131231476;
        public static final int pic_bg_selector = 2131231477;
        public static final int pic_dir = 2131231478;
        public static final int pic_icon_default = 2131231479;
        public static final int pic_icon_press = 2131231480;
        public static final int picker_down_line_bg = 2131231481;
        public static final int picker_up_line_bg = 2131231482;
        public static final int picture_default;
        public static final int picture_unselected = 2131231484;
        public static final int pictures_selected = 2131231485;
        public static final int pk_left_love_selector = 2131231486;
        public static final int pk_right_love_selector = 2131231487;
        public static final int play_audio_icon_click_defualt = 2131231488;
        public static final int play_audio_icon_click_focus = 2131231489;
        public static final int play_audio_icon_selector;
        public static final int play_voice_bg = 2131231491;
        public static final int play_voice_gray_bg;
        public static final int play_voice_select_bg = 2131231493;
        public static final int popupwind_image_bg = 2131231494;
        public static final int popwindow_other_space = 2131231495;
        public static final int post_letter_already_like;
        public static final int post_letter_btn_selector = 2131231497;
        public static final int post_letter_down = 2131231498;
        public static final int post_letter_up = 2131231499;
        public static final int praise_date_list_bg;
        public static final int praise_peach_sum;
        public static final int praise_peach_sum_bg;
        public static final int praise_photo_heart = 2131231503;
        public static final int praise_submit_default = 2131231504;
        public static final int praise_submit_enable = 2131231505;
        public static final int praise_submit_press = 2131231506;
        public static final int praise_submit_select;
        public static final int praise_thank_default = 2131231508;
        public static final int praise_thank_peach = 2131231509;
        public static final int praise_thank_press = 2131231510;
        public static final int prerogative_dialog_title_bg = 2131231511;
        public static final int pri_msg_hint_bg = 2131231512;
        public static final int privilege_guide_icon = 2131231513;
        /**
         * The id jumps from 2131231513 to 2131231516 here. Ids shown are not contiguous, so a
         * range check such as "first <= id <= last" across names would also accept ids that have
         * no constant in this class.
         */
        public static final int progressbar_mini = 2131231516;
        public static final int publish_btn = 2131231517;
        public static final int pull_refresh_arrow_down = 2131231518;
        public static final int pull_refresh_arrow_up = 2131231519;
        public static final int push = 2131231520;
        public static final int push_small = 2131231521;
        public static final int qa_change_quest_nor = 2131231522;
        public static final int qa_characteristics_pre;
        public static final int qa_dialog_button_bg = 2131231524;
        public static final int qa_dialog_button_bg_default = 2131231525;
        public static final int qa_dialog_button_bg_select;
        public static final int qa_dir_icon;
        public static final int qa_hobby_pre;
        public static final int qa_item_buttom_nor;
        public static final int qa_item_creten_nor;
        public static final int qa_item_creten_pre_shape;
        public static final int qa_item_up_nor;
        public static final int qa_life_pre;
        public static final int qa_love_pre;
        public static final int qa_not_answer;
        public static final int qa_question_no_head;
        public static final int qa_question_no_head_lock;
        public static final int qa_select_q_nor_shape;
        public static final int qa_select_q_pre_shape;
        public static final int qa_worth_pre;
        public static final int query_icon = 2131231541;
        public static final int question_bottom_item_bg_selector = 2131231542;
        public static final int question_icon = 2131231543;
        public static final int question_item_bg_selector = 2131231544;
        public static final int question_item_bt_bg = 2131231545;
        public static final int question_item_clip = 2131231546;
        public static final int question_top_item_bg_selector = 2131231547;
        public static final int quick_reply_item_selector = 2131231548;
        public static final int radio_button_checked_bg;
        public static final int radio_button_default_bg = 2131231552;
        public static final int radio_men_bg = 2131231553;
        public static final int radio_men_default_bg = 2131231554;
        public static final int radio_men_focused_bg = 2131231555;
        public static final int radio_women_bg = 2131231556;
        public static final int radio_women_default_bg = 2131231557;
        public static final int radio_women_focused_bg = 2131231558;
        public static final int rb_setting_issue_selector = 2131231559;
        public static final int real_name_ico;
        public static final int real_name_ico_hui;
        /**
         * receive_voice_icon_1 and receive_voice_icon_2 are 2131231562 and 2131231563. Treat the
         * three icons as separate constants and do not derive one from another.
         */
        public static final int receive_voice_icon_1 = 2131231562;
        public static final int receive_voice_icon_2 = 2131231563;
        public static final int receive_voice_icon_3;
        public static final int receiver_letter_treasure_top_bg = 2131231565;
        public static final int receiving_letter_treasure_dialog_title_line = 2131231566;
        public static final int recommend_guidance_free = 2131231567;
        public static final int recommend_guidance_one_bg;
        public static final int recommend_guidance_rich = 2131231569;
        public static final int recommend_guidance_two_bg = 2131231570;
        public static final int recommend_icon;
        public static final int recommend_match_level_1;
        public static final int recommend_match_level_2;
        public static final int recommend_match_level_3;
        public static final int recommend_new_icon;
        public static final int recommend_sayhello_complelted;
        public static final int recommend_sayhello_default;
        public static final int recommend_task_icon;
        public static final int recommend_text_bg = 2131231579;
        public static final int recording_voice_guidance_bg = 2131231585;
        public static final int recording_voice_guidance_gril = 2131231586;
        public static final int rectangle_corners_black_alpha_shape = 2131231587;
        public static final int red_dot_icon_shape = 2131231588;
        public static final int red_packet_center_card = 2131231589;
        public static final int red_packet_close_lid = 2131231590;
        public static final int red_packet_close_text = 2131231591;
        public static final int red_packet_close_text_default = 2131231592;
        public static final int red_packet_close_text_pressed = 2131231593;
        public static final int red_packet_close_text_selector;
        public static final int red_packet_cloud = 2131231595;
        public static final int red_packet_firework_bg = 2131231596;
        public static final int red_packet_money_four = 2131231597;
        public static final int red_packet_money_one = 2131231598;
        public static final int red_packet_money_one_anim_list;
        public static final int red_packet_money_three = 2131231600;
        public static final int red_packet_money_two = 2131231601;
        public static final int red_packet_open_bottom = 2131231602;
        public static final int red_packet_open_lid = 2131231603;
        public static final int red_packet_open_top = 2131231604;
        public static final int redn_btn_bg_selector = 2131231605;
        public static final int redn_service_bg1 = 2131231606;
        public static final int redn_service_tv_bg2 = 2131231607;
        public static final int redn_top_icon = 2131231608;
        public static final int rednquestion_q2_item_bg_shape;
        public static final int rednquestion_q2_item_foc_bg_shape;
        public static final int rednquestion_q2_layout_bg_shape = 2131231611;
        public static final int rednquestion_q5_edittext_bg_shape = 2131231612;
        public static final int rednquestions_q2_answer_bg_focus = 2131231613;
        public static final int rednquestions_q5_answer_bg = 2131231614;
        public static final int redpacket_bg = 2131231615;
        public static final int redpacket_close = 2131231616;
        public static final int redpacket_money = 2131231617;
        public static final int redpacket_open = 2131231618;
    
/*
 *
 * 应用程序资源ID
 *
 */

	/*
	 * Each field holds an int identifier for one drawable. The names run in alphabetical order and
	 * the assigned values rise by one per entry, so each value's place in the sequence follows
	 * from the entry's position.
	 */
	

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
	
/*
 * Application resource ids
 */

	/*
	 * Ids of drawable resources. Each value must equal the id that the Android build gives the
	 * resource of the same name. A mismatch makes lookups load a different drawable or throw
	 * Resources.NotFoundException.
	 */
	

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

/*
 * Holds integer ids for packaged Android resources, grouped by resource type in nested classes.
 * Every value is a compile-time constant, so Java copies it into each class that reads it when
 * that class is compiled. If a value here changes, every user must be recompiled, or it will keep
 * the old number. Each number must also match the id of the same entry in the app's compiled
 * resource table. Otherwise a lookup such as Resources.getDimensionPixelSize returns a different
 * dimension or throws Resources.NotFoundException.
 */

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
    
/*
 * Holds the integer IDs of Android dimension and color resources. Each value follows the usual
 * 0xPPTTEEEE layout: package byte, type byte, then entry index. The class is final and only has
 * static members, so it is never instantiated.
 */

    /*
     * Every ID here shares one type byte. For example, 2131165190 is 0x7F070006: package 0x7F,
     * type 0x07, entry 0x0006. Entries run in name order, so their indexes climb with the names.
     */
    

        /**
         * Blank finals like this one are not compile-time constants, because their value is set in
         * the static block below. Callers read them at run time, so changing the value takes
         * effect without recompiling callers. They cannot be used as switch case labels.
         */
        /**
         * Fields with an inline initializer are compile-time constants, and javac copies their
         * values into every class that uses them. If one of these changes, every caller must be
         * recompiled, or it keeps the old ID.
         */
        public static final int setting_lover_woman_text_size_13sp = 2131165584;
        public static final int setting_lover_woman_text_size_17sp = 2131165585;
        public static final int setting_lover_woman_text_size_9sp = 2131165586;
        public static final int setting_reply_13dp = 2131165587;
        public static final int setting_reply_8dp = 2131165588;
        public static final int setting_reply_text_size_17sp = 2131165589;
        public static final int setting_userinfo_13dp = 2131165590;
        public static final int setting_userinfo_19dp = 2131165591;
        public static final int setting_userinfo_200dp = 2131165592;
        public static final int setting_userinfo_20dp = 2131165593;
        public static final int setting_userinfo_21dp = 2131165594;
        public static final int setting_userinfo_23dp = 2131165595;
        public static final int setting_userinfo_40dp = 2131165596;
        public static final int setting_userinfo_42dp = 2131165597;
        public static final int setting_userinfo_5dp = 2131165598;
        public static final int setting_userinfo_7dp = 2131165599;
        public static final int setting_userinfo_item_height = 2131165600;
        public static final int setting_userinfo_margin_left_or_right_or_top = 2131165601;
        public static final int setting_userinfo_text_size_10sp = 2131165602;
        public static final int setting_userinfo_text_size_11sp = 2131165603;
        public static final int setting_userinfo_text_size_12sp = 2131165604;
        public static final int setting_userinfo_text_size_14sp = 2131165605;
        public static final int setting_userinfo_text_size_4sp = 2131165606;
        public static final int setting_userinfo_text_size_9sp = 2131165607;
        public static final int shape_tag_bg_padding_bottom = 2131165608;
        public static final int shape_tag_bg_padding_left = 2131165609;
        public static final int shape_tag_bg_padding_right = 2131165610;
        public static final int shape_tag_bg_padding_top = 2131165611;
        public static final int shape_tag_bg_radius = 2131165612;
        public static final int size_default_height = 2131165613;
        public static final int size_top_height_fuceng = 2131165614;
        /**
         * This blank final sits between constant entries. Its value, 2131165615, fills the gap
         * between 2131165614 and 2131165616, and it is assigned in the static block.
         */
        public static final int str_dynamic_img_h;
        public static final int swipefling_adapter_marginLeft = 2131165616;
        public static final int swipefling_adapter_marginRight = 2131165617;
        public static final int swipefling_bg = 2131165618;
        public static final int tab_layout_default_height = 2131165619;
        /**
         * This fills entry 2131165620, between tab_layout_default_height (…619) and
         * tab_un_read_margin (…621). Keep it assigned in the static block, or the sequence gets a
         * hole.
         */
        public static final int tab_new_msg_icon_padding;
        public static final int tab_un_read_margin = 2131165621;
        public static final int toast_y_offset = 2131165622;
        public static final int transcribevoice_audition_layout_margintop = 2131165623;
        public static final int tv_info_particular_left = 2131165624;
        public static final int tv_skee_describe_size = 2131165625;
        public static final int tv_skee_describe_top = 2131165626;
        public static final int tv_space_title_size = 2131165627;
        public static final int tv_userName_size = 2131165628;
        public static final int tv_userName_top = 2131165629;
        public static final int upload_img_width = 2131165630;
        public static final int upload_user_icon_advantage_list_size = 2131165631;
        public static final int upload_user_icon_advantage_title_size = 2131165632;
        public static final int upload_user_icon_btn_size = 2131165633;
        public static final int upload_user_icon_detail_size = 2131165634;
        public static final int upload_user_icon_image_height = 2131165635;
        public static final int upload_user_icon_image_width = 2131165636;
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
        public static final int view_halving_top = 2131165654;
        public static final int wave_heart_height = 2131165655;
        public static final int wave_heart_text_top = 2131165656;
        public static final int wave_heart_top = 2131165657;
        public static final int wave_heart_width = 2131165658;
        public static final int yf_advertise_img_height;
        public static final int yf_item_height;
        public static final int yf_item_padding;
        public static final int yf_item_width;
        public static final int yf_list_view_padding;
        public static final int yf_new_ui_user_info_height;
        /**
         * This is the last Dimen entry. The indexes before it run without gaps from
         * yf_advertise_img_height (…659) up to …665.
         */
        public static final int yuanfen_advert_height = 2131165665;

        static {
            // Each blank final above must be assigned exactly once, here, or the class fails to
            // compile. Adding a blank field means adding its assignment to this block. Assigning
            // one that already has an initializer is a compile error.
            circle_detail_header_height = 2131165206;
            circle_user_icon_wh = 2131165207;
            popwindow_top_height = 2131165430;
            popwindow_top_weight = 2131165431;
            // The IDs in this block climb by name, like the declarations. Some numbers, such as
            // 2131165615, sit between neighbours that are declared as constants, so both forms
            // share one sequence.
            str_dynamic_img_h = 2131165615;
            tab_new_msg_icon_padding = 2131165620;
            yf_advertise_img_height = 2131165659;
            yf_item_height = 2131165660;
            yf_item_padding = 2131165661;
            yf_item_width = 2131165662;
            yf_list_view_padding = 2131165663;
            yf_new_ui_user_info_height = 2131165664;
        }
    }

    /**
     * Color IDs use type byte 0x06. For example, 2131099648 is 0x7F060000, entry 0. The entries
     * are numbered densely in name order, but some numbers never appear, such as 2131099651 and
     * 2131099654.
     */
    public static final class ColorIds {

        public static final int achievement_summon_back_color = 2131099648;
        public static final int activity_bg_color = 2131099649;
        public static final int assistant_adapter_item_text_select = 2131099650;
        public static final int bg_color = 2131099652;
        /**
         * This is assigned 2131099653 in the static block. That number lies between bg_color
         * (…652) and bomb_view_bg (…655), keeping the name order.
         */
        public static final int black;
        public static final int bomb_view_bg = 2131099655;
        public static final int btn_add_circle_text_color_selector = 2131099656;
        public static final int btn_local_upload_text_color_selector = 2131099657;
        public static final int btn_login_text_color = 2131099658;
        public static final int btn_login_text_pre_color = 2131099659;
        public static final int btn_sayhello_text_color_selector = 2131099661;
        public static final int btn_send_tweet_text_color_selector = 2131099662;
        public static final int btn_shoot_upload_text_color_selector = 2131099663;
        public static final int btn_skip_text_color_selector = 2131099664;
        public static final int btn_verify_code_text_color_selector = 2131099665;
        public static final int cf_actionbar_bg;
        public static final int cf_actionbar_left_btn_color = 2131099667;
        public static final int cf_actionbar_left_btn_text_color = 2131099668;
        public static final int cf_actionbar_right_btn_color = 2131099669;
        public static final int cf_actionbar_right_text_color_selector = 2131099670;
        public static final int cf_actionbar_title_text_color = 2131099671;
        public static final int characteradapter_fill = 2131099672;
        public static final int characteradapter_text;
        public static final int circle_radius_colors_one;
        public static final int circle_radius_colors_three;
        public static final int circle_radius_colors_two;
        /**
         * The hex-looking names are resource names only. The field value is the resource ID, not
         * an ARGB color. Pass it to a resource lookup to get the color.
         */
        public static final int color_000000 = 2131099677;
        public static final int color_2980b9 = 2131099678;
        public static final int color_313131 = 2131099679;
        public static final int color_323232 = 2131099680;
        public static final int color_333333 = 2131099681;
        public static final int color_3b3b3b;
        public static final int color_3d3d3d;
        public static final int color_434343 = 2131099684;
        public static final int color_434c53 = 2131099685;
        public static final int color_5dbe6d = 2131099687;
        public static final int color_61bbca = 2131099688;
        public static final int color_636363 = 2131099689;
        public static final int color_646464;
        public static final int color_666666 = 2131099691;
        public static final int color_6a6a6b = 2131099692;
        public static final int color_71c3c8 = 2131099693;
        public static final int color_747c83 = 2131099694;
        public static final int color_80a6eb = 2131099695;
        public static final int color_818181 = 2131099696;
        public static final int color_828282;
        public static final int color_838383 = 2131099698;
        public static final int color_888888 = 2131099699;
        public static final int color_8b8b8b = 2131099700;
        public static final int color_929292 = 2131099701;
        public static final int color_999999 = 2131099702;
        public static final int color_9e9e9e = 2131099703;
        public static final int color_b2b2b2 = 2131099705;
        public static final int color_b9b9b9 = 2131099706;
        public static final int color_bada63 = 2131099707;
        public static final int color_bbbbbb;
        public static final int color_c0c0c0;
        public static final int color_c9db75 = 2131099710;
        public static final int color_cccccc = 2131099711;
        public static final int color_cf9a8f;
        public static final int color_d0b4dc = 2131099713;
        public static final int color_d3d3d3 = 2131099714;
        public static final int color_d8d7d7 = 2131099715;
        public static final int color_dcdcdc = 2131099716;
        public static final int color_dd368c = 2131099717;
        public static final int color_e0e0e0;
        public static final int color_e2e2e2 = 2131099719;
        public static final int color_e93593;
        public static final int color_ea3795 = 2131099721;
        public static final int color_eb80ba = 2131099722;
        public static final int color_efefef = 2131099723;
        public static final int color_f0f0f0 = 2131099724;
        public static final int color_f1f1f1;
        public static final int color_f1f9f9 = 2131099726;
        public static final int color_f25e3d;
        public static final int color_f2ba69 = 2131099728;
        public static final int color_f2efef;
        public static final int color_f3eff0 = 2131099730;
        public static final int color_f58773 = 2131099732;
        public static final int complete_info_bg_color = 2131099733;
        public static final int contacts_text_selector = 2131099734;
        public static final int custom_black = 2131099735;
        public static final int default_activity_bg = 2131099737;
        public static final int default_btn_text_color;
        public static final int default_ev_border_color = 2131099739;
        public static final int default_ev_password_color = 2131099740;
        public static final int dialog_btn_text_color = 2131099741;
        public static final int edittext_bottom_line_color;
        public static final int gray = 2131099744;
        public static final int head_menu_item_text_color = 2131099745;
        public static final int horizontal_picker_text_color = 2131099746;
        public static final int image_prview_btn_text_color = 2131099747;
        public static final int indicatorlinear_layout;
        public static final int intercept_woman_info_fragmen_title_color = 2131099749;
        public static final int login_action_area_regist_btn_text_color = 2131099750;
        public static final int login_edittext_hint_color;
        public static final int login_input_area_divide_line_color = 2131099752;
        public static final int login_retrieve_password_tv_color = 2131099753;
        public static final int main_text_color;
        public static final int member_space_activity_bg = 2131099755;
        public static final int member_space_btn_next_default = 2131099756;
        public static final int member_space_image_preview_bg = 2131099757;
        public static final int member_space_user_info_text_color = 2131099758;
        public static final int message_chat_tail_text_color = 2131099759;
        public static final int my_photo_header_bg_color = 2131099760;
        public static final int my_space_header_layout_1_bg = 2131099761;
        public static final int my_space_header_layout_1_line = 2131099762;
        public static final int my_space_header_layout_1_text = 2131099763;
        public static final int my_space_header_layout_v2_1_line = 2131099764;
        public static final int my_space_header_layout_v2_1_text = 2131099765;
        public static final int my_space_line = 2131099766;
        public static final int new_bg_color;
        public static final int new_brand_background_color = 2131099768;
        public static final int new_brand_primary_color;
        public static final int new_msg_num_text_color;
        public static final int new_thing_tag = 2131099771;
        public static final int new_thing_tag_text = 2131099772;
        public static final int notification_action_color_filter = 2131099773;
        public static final int notification_dialog_title_color = 2131099774;
        public static final int notification_icon_bg_color = 2131099775;
        public static final int notification_list_item_text_color;
        public static final int notification_material_background_media_default_color = 2131099777;
        public static final int number_view_text_select = 2131099778;
        public static final int payeco_bgColor = 2131099779;
        public static final int payeco_hintTextColor = 2131099780;
        public static final int payeco_textColorBlack = 2131099781;
        public static final int payeco_textColorBlue = 2131099782;
        public static final int payeco_textColorGrayTwo = 2131099783;
        public static final int payeco_textColorWhite = 2131099784;
        public static final int payeco_textColorYellow = 2131099785;
        public static final int payeco_tipsTextColor = 2131099786;
        public static final int payeco_titleTextColor = 2131099787;
        public static final int personal_letter_tab_text_color_default = 2131099788;
        public static final int personal_letter_tab_text_color_focused = 2131099789;
        public static final int personal_letter_tab_text_color_selector = 2131099790;
        public static final int personal_list_item_selector_press = 2131099791;
        public static final int personal_list_item_v2_selector_default = 2131099792;
        public static final int personal_list_item_v2_selector_press = 2131099793;
        public static final int phone_register_text_color = 2131099794;
        public static final int phone_register_text_color_click = 2131099795;
        public static final int picker_view_select_bg_color = 2131099796;
        public static final int play_voice_select_bg_color = 2131099797;
        public static final int popup_sayhello_btn_text_color = 2131099798;
        public static final int popwindow_item_n = 2131099799;
        public static final int popwindow_item_s = 2131099800;
        public static final int popwindow_title_line = 2131099801;
        public static final int popwindow_title_n = 2131099802;
        public static final int popwindow_title_p = 2131099803;
        /**
         * This entry skips 2131099804, which no field here holds.
         */
        public static final int primary_text_default_material_dark = 2131099805;
        public static final int pull_listview_header_bg = 2131099806;
        public static final int pull_listview_text_color = 2131099807;
        public static final int qa_dialog_button_bg = 2131099808;
        public static final int qa_dialog_button_text_select = 2131099809;
        public static final int question_text_color_selector = 2131099810;
        /**
         * The number jumps from question_text_color_selector (…810) to …822 here. None of the
         * entries in between appear in this class.
         */
        public static final int rednquestions_q2_answer_text_color;
        public static final int regist_age_picker_selector_line = 2131099823;
        public static final int regist_age_picker_selector_title_color = 2131099824;
        public static final int register_btn_login_text_color = 2131099825;
        public static final int report_dialog_text_n;
        public static final int rippelColor;
        public static final int ripple_material_light = 2131099828;
        public static final int search_yf_random_nick_text_color;
        public static final int secondary_text_default_material_dark = 2131099830;
        public static final int secondary_text_default_material_light = 2131099831;
        public static final int shape_round_bg_color = 2131099832;
        public static final int subscribe_activity_bg = 2131099833;
        public static final int subscribe_bg = 2131099834;
        public static final int subscribe_text_color;
        public static final int subscribe_v2_text_color = 2131099836;
        public static final int tab_text_color_default = 2131099837;
        public static final int tab_text_color_focused = 2131099838;
        public static final int tab_text_color_selector;
        public static final int toast_black = 2131099840;
        /**
         * The tribe_color fields are declared in string order, not numeric order. So
         * tribe_color_10 through tribe_color_19 come before tribe_color_2, and the IDs follow that
         * same string order.
         */
        public static final int transparent;
        public static final int tribe_color_1;
        public static final int tribe_color_10;
        public static final int tribe_color_11;
        public static final int tribe_color_12;
        public static final int tribe_color_13;
        public static final int tribe_color_14;
        public static final int tribe_color_15;
        public static final int tribe_color_16;
        public static final int tribe_color_17;
        public static final int tribe_color_18;
        public static final int tribe_color_19;
        public static final int tribe_color_2;
        public static final int tribe_color_20;
        public static final int tribe_color_21;
        public static final int tribe_color_22;
        public static final int tribe_color_23;
        public static final int tribe_color_24;
        public static final int tribe_color_25;
        public static final int tribe_color_3;
        public static final int tribe_color_4;
        public static final int tribe_color_5;
        public static final int tribe_color_6;
        public static final int tribe_color_7;
        public static final int tribe_color_8;
        public static final int tribe_color_9;
        /**
         * These uvv constants start at 2131099868, leaving entry …867 unused here. white, assigned
         * in the block, takes …871, after uvv_titlebar_bg at …870.
         */
        public static final int uvv_black = 2131099868;
        public static final int uvv_light_gray = 2131099869;
        public static final int uvv_titlebar_bg = 2131099870;
        public static final int white;

        static {
            // Each assignment must match its field's place in the name order of the IDs. For
            // example, black (…653) comes before cf_actionbar_bg (…666). Moving a value between
            // fields silently points callers at a different resource.
            black = 2131099653;
            cf_actionbar_bg = 2131099666;
            characteradapter_text = 2131099673;
            circle_radius_colors_one = 2131099674;
            circle_radius_colors_three = 2131099675;
            circle_radius_colors_two = 2131099676;
            color_3b3b3b = 2131099682;
            color_3d3d3d = 2131099683;
            color_646464 = 2131099690;
            color_828282 = 2131099697;
            color_bbbbbb = 2131099708;
            color_c0c0c0 = 2131099709;
            color_cf9a8f = 2131099712;
            color_e0e0e0 = 2131099718;
            color_e93593 = 2131099720;
            color_f1f1f1 = 2131099725;
            color_f25e3d = 2131099727;
            color_f2efef = 2131099729;
            default_btn_text_color = 2131099738;
            edittext_bottom_line_color = 2131099743;
            indicatorlinear_layout = 2131099748;
            login_edittext_hint_color = 2131099751;
            main_text_color = 2131099754;
            new_bg_color = 2131099767;
            new_brand_primary_color = 2131099769;
            new_msg_num_text_color = 2131099770;
            notification_list_item_text_color = 2131099776;
            rednquestions_q2_answer_text_color = 2131099822;
            report_dialog_text_n = 2131099826;
            rippelColor = 2131099827;
            search_yf_random_nick_text_color = 2131099829;
            subscribe_text_color = 2131099835;
            tab_text_color_selector = 2131099839;
            transparent = 2131099841;
            // tribe_color_1 gets 2131099842 and tribe_color_10 gets the next ID, 2131099843. A
            // loop over 1..25 that adds an offset to tribe_color_1 would therefore pick the wrong
            // colors. Index them through these fields instead.
            tribe_color_1 = 2131099842;
            tribe_color_10 = 2131099843;
            tribe_color_11 = 2131099844;
            tribe_color_12 = 2131099845;
            tribe_color_13 = 2131099846;
            tribe_color_14 = 2131099847;
            tribe_color_15 = 2131099848;
            tribe_color_16 = 2131099849;
            tribe_color_17 = 2131099850;
            tribe_color_18 = 2131099851;
            tribe_color_19 = 2131099852;
            tribe_color_2 = 2131099853;
            tribe_color_20 = 2131099854;
            tribe_color_21 = 2131099855;
            tribe_color_22 = 2131099856;
            tribe_color_23 = 2131099857;
            tribe_color_24 = 2131099858;
            tribe_color_25 = 2131099859;
            // After tribe_color_25 (…859), tribe_color_3 to tribe_color_9 take …860 to …866.
            // Counting from tribe_color_1 gives 1, 10–19, 2, 20–25, 3–9.
            tribe_color_3 = 2131099860;
            tribe_color_4 = 2131099861;
            tribe_color_5 = 2131099862;
            tribe_color_6 = 2131099863;
            tribe_color_7 = 2131099864;
            tribe_color_8 = 2131099865;
            tribe_color_9 = 2131099866;
            // white is the last color entry, one past uvv_titlebar_bg. Because it is assigned at
            // run time, callers that compare colors against it must use if chains, not switch
            // labels.
            white = 2131099871;
        }
    }

/*
 * Generated resource ids, grouped by resource type.
 */

	/**
	 * Every field here is a static final int, so javac inlines the value into any class that reads
	 * it. Changing a number only reaches callers after they are recompiled. Stale copies would
	 * then point at another resource or at none.
	 */
    public static final class Ids {

		/**
		 * Declaration order here does not follow value order: the two lowest values, 0x7f050000
		 * and 0x7f050001, come last. Code that walks these fields must not assume they are sorted.
		 */
		public static final int leak_canary_opne = 2131034114;

		public static final int lenovo_ad_opne = 2131034115;

		public static final int pay_egis_opne = 2131034118;

		public static final int revord_video_switch = 2131034120;

		public static final int shu_mei_opne = 2131034121;

		public static final int sp_switch = 2131034122;

		public static final int update_version_guide = 2131034123;

		public static final int update_version_guide_indicator = 2131034124;

		public static final int welcome_video_opne = 2131034125;

		public static final int yy_2_0_version_opne = 2131034126;

		public static final int yyw_free_pay_version = 2131034127;

		public static final int yyw_lasq_version = 2131034128;

		public static final int yyw_lrxq_version = 2131034129;

		public static final int yyw_qq_version = 2131034130;

		public static final int yyw_red_version = 2131034131;

		public static final int yyw_reg_map_guide = 2131034132;

		public static final int yyw_video_main_girl_info = 2131034133;

		public static final int zheng_ze_opne = 2131034134;

		/**
		 * This is the lowest value in Ids, so it is entry 0 of the type, even though it is
		 * declared near the end.
		 */
		public static final int abc_action_bar_embed_tabs = 2131034112;

		public static final int huan_yu_opne = 2131034113;
    }

	/**
	 * Attrs values share the prefix 0x7f04: 2130968576 is 0x7f040000. No value may collide with
	 * another field in this class. Attribute ids are matched by exact number when styled
	 * attributes are read.
	 */
    public static final class Attrs {

		public static final int actionDistance = 2130968576;
		public static final int activeColor = 2130968577;
		public static final int activeType = 2130968578;
		public static final int animAlphaStart = 2130968579;
		public static final int animDuration = 2130968580;
		public static final int backColor = 2130968581;
		/**
		 * The jump from 2130968581 to 2130968584 leaves two unassigned entries. Later gaps at
		 * 2130968618, 2130968628, 2130968637 to 2130968639, 2130968650 to 2130968656 and
		 * 2130968711 to 2130968712 follow the same rule: spacing carries no meaning.
		 */
		public static final int borderRadius = 2130968584;
		public static final int bottomMarginTop = 2130968585;
		public static final int bubble_angle = 2130968586;
		public static final int bubble_arrowHeight = 2130968587;
		public static final int bubble_arrowLocation = 2130968588;
		public static final int bubble_arrowOffset = 2130968589;
		public static final int bubble_arrowTop = 2130968590;
		public static final int bubble_arrowWidth = 2130968591;
		public static final int centered = 2130968592;
		public static final int collapseDrawable = 2130968593;
		public static final int coordinatorLayoutStyle = 2130968594;
		public static final int defSize = 2130968595;
		public static final int dividerSize = 2130968596;
		public static final int expandDrawable = 2130968597;
		public static final int fadeOut = 2130968598;
		public static final int fastScrollEnabled = 2130968599;
		public static final int fastScrollHorizontalThumbDrawable = 2130968600;
		public static final int fastScrollHorizontalTrackDrawable = 2130968601;
		public static final int fastScrollVerticalThumbDrawable = 2130968602;
		public static final int fastScrollVerticalTrackDrawable = 2130968603;
		public static final int focSize = 2130968604;
		public static final int font = 2130968605;
		public static final int fontProviderAuthority = 2130968606;
		public static final int fontProviderCerts = 2130968607;
		public static final int fontProviderFetchStrategy = 2130968608;
		public static final int fontProviderFetchTimeout = 2130968609;
		public static final int fontProviderPackage = 2130968610;
		public static final int fontProviderQuery = 2130968611;
		public static final int fontStyle = 2130968612;
		public static final int fontWeight = 2130968613;
		public static final int freezesAnimation = 2130968614;
		public static final int gapWidth = 2130968615;
		public static final int gifSource = 2130968616;
		public static final int horizontalPickerStyle = 2130968617;
		public static final int inactiveColor = 2130968619;
		public static final int inactiveType = 2130968620;
		public static final int indicatorColor = 2130968621;
		public static final int internalLayout = 2130968622;
		public static final int internalMaxHeight = 2130968623;
		public static final int internalMaxWidth = 2130968624;
		public static final int internalMinHeight = 2130968625;
		public static final int internalMinWidth = 2130968626;
		public static final int isOpaque = 2130968627;
		public static final int keylines = 2130968629;
		public static final int layoutManager = 2130968630;
		public static final int layout_anchor = 2130968631;
		public static final int layout_anchorGravity = 2130968632;
		public static final int layout_behavior = 2130968633;
		public static final int layout_dodgeInsetEdges = 2130968634;
		public static final int layout_insetEdge = 2130968635;
		public static final int layout_keyline = 2130968636;
		public static final int lineWidth = 2130968640;
		public static final int max = 2130968641;
		public static final int maxCollapsedLines = 2130968642;
		public static final int maxLine = 2130968643;
		public static final int maxRotation = 2130968644;
		public static final int max_visible = 2130968645;
		public static final int min_adapter_stack = 2130968646;
		public static final int photograph_height = 2130968647;
		public static final int photograph_width = 2130968648;
		public static final int pickerViewStyle = 2130968649;
		public static final int radius = 2130968657;
		public static final int rb_color = 2130968658;
		public static final int rb_duration = 2130968659;
		public static final int rb_radius = 2130968660;
		public static final int rb_rippleAmount = 2130968661;
		public static final int rb_scale = 2130968662;
		public static final int rb_strokeWidth = 2130968663;
		public static final int rb_type = 2130968664;
		public static final int reverseLayout = 2130968665;
		public static final int rotation_degrees = 2130968666;
		public static final int roundColor = 2130968667;
		public static final int roundHeight = 2130968668;
		public static final int roundProgressColor = 2130968669;
		/**
		 * roundWidt and roundWidth are separate fields with separate ids, 2130968670 and
		 * 2130968671. Each one matches only its own declared attribute, so they must not be merged
		 * or renamed into each other.
		 */
		public static final int roundWidt = 2130968670;
		public static final int roundWidth = 2130968671;
		public static final int scaleDownGravity = 2130968672;
		public static final int selectedColor = 2130968673;
		public static final int selectionDivider = 2130968674;
		public static final int selectionDividerHeight = 2130968675;
		public static final int selectionDividersDistance = 2130968676;
		public static final int sideItems = 2130968677;
		public static final int sidebuffer = 2130968678;
		public static final int smallTextColor = 2130968679;
		public static final int smallTextSize = 2130968680;
		public static final int solidColor = 2130968681;
		public static final int spanCount = 2130968682;
		public static final int stackFromEnd = 2130968683;
		public static final int startAngle = 2130968684;
		public static final int statusBarBackground = 2130968685;
		public static final int strokeWidth = 2130968686;
		public static final int style = 2130968687;
		public static final int text = 2130968688;
		/**
		 * textColo/textColor and textSiz/textSize are likewise distinct attributes, one id apart.
		 */
		public static final int textColo = 2130968689;
		public static final int textColor = 2130968690;
		public static final int textIsDisplayable = 2130968691;
		public static final int textSiz = 2130968692;
		public static final int textSize = 2130968693;
		public static final int type = 2130968694;
		public static final int unselectedAlpha = 2130968695;
		public static final int unselectedColor = 2130968696;
		public static final int unselectedSaturation = 2130968697;
		public static final int unselectedScale = 2130968698;
		public static final int uvv_autoRotation = 2130968699;
		public static final int uvv_fitXY = 2130968700;
		public static final int uvv_scalable = 2130968701;
		public static final int values = 2130968702;
		public static final int virtualButtonPressedDrawable = 2130968703;
		public static final int vpiCirclePageIndicatorStyle = 2130968704;
		public static final int vpiIconPageIndicatorStyle = 2130968705;
		public static final int vpiLinePageIndicatorStyle = 2130968706;
		public static final int vpiTabPageIndicatorNumStyle = 2130968707;
		public static final int vpiTabPageIndicatorStyle = 2130968708;
		public static final int vpiTitlePageIndicatorStyle = 2130968709;
		public static final int vpiUnderlinePageIndicatorStyle = 2130968710;
		/**
		 * yOffsetStep and y_offset_step differ only in spelling style, but they carry separate ids
		 * and are not interchangeable.
		 */
		public static final int yOffsetStep = 2130968713;
		public static final int y_offset_step = 2130968714;
    }

	/**
	 * Arrays values carry the prefix 0x7f03, so default_face_texts at 2130903040 is 0x7f030000.
	 * The four entries are consecutive.
	 */
    public static final class Arrays {

		public static final int default_face_texts				= 2130903040;
		public static final int expression_elephant_texts 		= 2130903041;
		public static final int quick_reply_array 				= 2130903042;
		public static final int transtion_voice_me 				= 2130903043;
    }

	/**
	 * Anims values carry the prefix 0x7f01: account_delete_anim at 2130771968 is 0x7f010000. An
	 * animation id looked up under another type's prefix would not resolve here.
	 */
    public static final class Anims{

		/**
		 * Values in this class are not declared in numeric order. account_delete_anim (entry 0)
		 * and the choose_qa_dialog pair (entries 9 and 10) sit after entries up to 22. Entries
		 * 2130771971, 2130772002 and 2130772003 are unassigned.
		 */
		public static final int activity_close_enter = 2130771969;
		public static final int activity_close_exit = 2130771970;
		public static final int activity_no_anim = 2130771972;
		public static final int activity_open_enter = 2130771973;
		public static final int activity_open_exit = 2130771974;
		public static final int activity_slide_in_right = 2130771975;
		public static final int activity_slide_out_right = 2130771976;
		public static final int close_account_list = 2130771979;
		public static final int cycle = 2130771980;
		public static final int dynamic_item_voice_anim = 2130771981;
		public static final int in_from_right = 2130771982;
		public static final int in_from_up = 2130771983;
		public static final int intercepterwomaninfo_fragment_in_right = 2130771984;
		public static final int intercepterwomaninfo_fragment_out_lift = 2130771985;
		public static final int no_sayhello_anim2 = 2130771986;
		public static final int open_account_list = 2130771987;
		public static final int out_from_up = 2130771988;
		public static final int out_to_right = 2130771989;
		public static final int play_voice_animation = 2130771990;
		public static final int account_delete_anim = 2130771968;
		public static final int choose_qa_dialog_start_anim = 2130771977;
		public static final int choose_qa_dialog_stop_anim = 2130771978;
		public static final int popupanimation_bg_in = 2130771991;
		public static final int popupanimation_bg_out = 2130771992;
		public static final int popupanimation_in = 2130771993;
		public static final int popupanimation_out = 2130771994;
		public static final int push_bottom_out = 2130771995;
		public static final int push_center_in = 2130771996;
		public static final int push_center_out = 2130771997;
		public static final int push_top_in = 2130771998;
		public static final int shake_x = 2130771999;
		public static final int slide_in = 2130772000;
		public static final int slide_out = 2130772001;
		public static final int upload_user_icon_list = 2130772004;
		public static final int zoom_enter = 2130772005;
		public static final int zoom_exit = 2130772006;
    }
}
