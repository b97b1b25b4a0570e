package qmw.lib;

public final class R {
	public static final class anim {
		public static final int lib_cycle_7 = 0x7f040000;
		public static final int lib_shake = 0x7f040001;
		public static final int progress_round = 0x7f040003;
	}

	public static final class attr {
		public static final int border_color = 0x7f01000e;
		public static final int border_width = 0x7f01000d;
		public static final int internalLayout = 0x7f01000b;
		public static final int internalMaxHeight = 0x7f010008;
		public static final int internalMaxWidth = 0x7f01000a;
		public static final int internalMinHeight = 0x7f010007;
		public static final int internalMinWidth = 0x7f010009;
		public static final int loadingText = 0x7f010000;
		public static final int loadingTextAppearance = 0x7f010001;
		public static final int numberPickerStyle = 0x7f010002;
		public static final int selectionDivider = 0x7f010004;
		public static final int selectionDividerHeight = 0x7f010005;
		public static final int selectionDividersDistance = 0x7f010006;
		public static final int solidColor = 0x7f010003;
		public static final int virtualButtonPressedDrawable = 0x7f01000c;
	}

	public static final class color {
		public static final int circle = 0x7f060002;
		public static final int dialog_bg = 0x7f060006;
		public static final int rect = 0x7f060003;
		public static final int shadow = 0x7f060005;
		public static final int transparent = 0x7f060000;
		public static final int triangle = 0x7f060001;
		public static final int view_bg = 0x7f060004;
	}

	public static final class drawable {
		public static final int aa_dialog_bg = 0x7f020000;
		public static final int ic_launcher = 0x7f02001e;
		public static final int item_background_holo_dark = 0x7f020032;
		public static final int item_background_holo_light = 0x7f020033;
		public static final int lib_btn_cencel = 0x7f020034;
		public static final int lib_btn_danger = 0x7f020035;
		public static final int lib_btn_default = 0x7f020036;
		public static final int lib_btn_health = 0x7f020037;
		public static final int lib_btn_info = 0x7f020038;
		public static final int lib_btn_primary = 0x7f020039;
		public static final int lib_btn_select = 0x7f02003a;
		public static final int lib_btn_success = 0x7f02003b;
		public static final int lib_btn_unselect = 0x7f02003c;
		public static final int lib_btn_waring = 0x7f02003d;
		public static final int lib_editext_default = 0x7f02003e;
		public static final int lib_editext_default_error = 0x7f02003f;
		public static final int lib_editext_input = 0x7f020040;
		public static final int lib_edittext_selector = 0x7f020041;
		public static final int lib_icon_opt_nor = 0x7f020042;
		public static final int lib_icon_opt_pre = 0x7f020043;
		public static final int lib_layout_border = 0x7f020044;
		public static final int lib_layout_border_trans = 0x7f020045;
		public static final int lib_layout_bottom = 0x7f020046;
		public static final int lib_layout_default = 0x7f020048;
		public static final int lib_layout_health = 0x7f020049;
		public static final int lib_layout_left = 0x7f02004a;
		public static final int lib_layout_right = 0x7f02004b;
		public static final int lib_layout_title = 0x7f02004c;
		public static final int lib_layout_top = 0x7f02004d;
		public static final int lib_radio_selector = 0x7f02004e;
		public static final int list_focused_holo = 0x7f020050;
		public static final int list_longpressed_holo = 0x7f020051;
		public static final int list_pressed_holo_dark = 0x7f020052;
		public static final int list_pressed_holo_light = 0x7f020053;
		public static final int list_selector_background_transition_holo_dark = 0x7f020054;
		public static final int list_selector_background_transition_holo_light = 0x7f020055;
		public static final int list_selector_disabled_holo_dark = 0x7f020056;
		public static final int list_selector_disabled_holo_light = 0x7f020057;
		public static final int loading_1 = 0x7f020059;
		public static final int loading_2 = 0x7f02005a;
		public static final int loading_3 = 0x7f02005b;
		public static final int loading_4 = 0x7f02005c;
		public static final int loading_5 = 0x7f02005d;
		public static final int loading_6 = 0x7f02005e;
		public static final int loading_7 = 0x7f02005f;
		public static final int loading_8 = 0x7f020060;
		public static final int np_numberpicker_selection_divider = 0x7f020067;
		public static final int shadow = 0x7f020082;
	}

	public static final class id {
		public static final int id_tv_loadingmsg = 0x7f07008f;
		public static final int loadingImageView = 0x7f07008e;
		public static final int np__decrement = 0x7f070001;
		public static final int np__increment = 0x7f070000;
		public static final int np__numberpicker_input = 0x7f0700b9;
	}

	public static final class layout {
		public static final int loading_dialog = 0x7f030020;
		public static final int number_picker_with_selector_wheel = 0x7f030028;
	}

	public static final class string {
		public static final int app_name = 0x7f080000;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f090000;
		public static final int AppTheme = 0x7f090002;
		public static final int CustomDialog = 0x7f090003;
		public static final int CustomProgressDialog = 0x7f090004;
		public static final int NPWidget = 0x7f090005;
		public static final int NPWidget_Holo_Light_NumberPicker = 0x7f090008;
		public static final int NPWidget_Holo_NumberPicker = 0x7f090007;
		public static final int NPWidget_NumberPicker = 0x7f090006;
		public static final int custom_dialog = 0x7f090001;
	}

	public static final class styleable {
		public static final int[] CircleImageView = { 0x7f01000d, 0x7f01000e };
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_width = 0;
		public static final int[] LoadingView = { 0x7f010000, 0x7f010001 };
		public static final int LoadingView_loadingText = 0;
		public static final int LoadingView_loadingTextAppearance = 1;
		public static final int[] NumberPicker = { 0x7f010003, 0x7f010004,
				0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
				0x7f01000a, 0x7f01000b, 0x7f01000c };
		public static final int NumberPicker_internalLayout = 8;
		public static final int NumberPicker_internalMaxHeight = 5;
		public static final int NumberPicker_internalMaxWidth = 7;
		public static final int NumberPicker_internalMinHeight = 4;
		public static final int NumberPicker_internalMinWidth = 6;
		public static final int NumberPicker_selectionDivider = 1;
		public static final int NumberPicker_selectionDividerHeight = 2;
		public static final int NumberPicker_selectionDividersDistance = 3;
		public static final int NumberPicker_solidColor = 0;
		public static final int NumberPicker_virtualButtonPressedDrawable = 9;
	}
}
