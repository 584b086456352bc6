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
}
