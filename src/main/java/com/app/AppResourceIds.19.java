package com.app;

/**
 * Generated resource ids, grouped by resource type.
 */
public final class AppResourceIds {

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
