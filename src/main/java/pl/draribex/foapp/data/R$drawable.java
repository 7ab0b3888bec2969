/*
 * Maps drawable names to fixed int identifiers, held as public static final fields of one class
 * with no methods or instance state. Most fields get their value in the declaration, which makes
 * them compile-time constants that any class using them copies into its own code. Nine fields are
 * declared without a value and are set in the static initializer at the end, so they are read at
 * run time, and the first read of one triggers initialization of this class. Every value shares
 * the 0x7f08 upper half, and values rise strictly in declaration order, so no two names map to the
 * same int.
 */
package pl.draribex.foapp.data;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance adds nothing because every member is static.
 */
public final class R$drawable {
  /**
   * Neighbouring names often differ by exactly one: abc_ab_share_pack_mtrl_alpha is 0x7f080007 and
   * the next field, abc_action_bar_item_background_material, is 0x7f080008. Each of these is a
   * constant expression, so it can serve as a case label in a switch statement elsewhere.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  /**
   * A class compiled against this one keeps its own copy of a constant such as 0x7f080009.
   * Changing a number here therefore has no effect on that class until it is compiled again.
   */
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  public static final int abc_ic_clear_material = 0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  public static final int abc_ic_search_api_material = 0x7f080027;
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  public static final int abc_item_background_holo_dark = 0x7f080029;
  public static final int abc_item_background_holo_light = 0x7f08002a;
  public static final int abc_list_divider_material = 0x7f08002b;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  public static final int abc_list_focused_holo = 0x7f08002d;
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  public static final int abc_list_selector_holo_light = 0x7f080036;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  public static final int abc_ratingbar_material = 0x7f08003a;
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  public static final int abc_seekbar_track_material = 0x7f080043;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  public static final int abc_star_black_48dp = 0x7f080046;
  public static final int abc_star_half_black_48dp = 0x7f080047;
  public static final int abc_switch_thumb_material = 0x7f080048;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  public static final int abc_tab_indicator_material = 0x7f08004a;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  public static final int abc_text_cursor_material = 0x7f08004c;
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  public static final int abc_textfield_search_material = 0x7f080054;
  public static final int abc_vector_test = 0x7f080055;
  /**
   * The one-step run ending at abc_vector_test, 0x7f080055, continues here with 0x7f080056, then
   * 0x7f080057, 0x7f080058 and 0x7f080059 on the next three lines.
   */
  public static final int adoceansdk_close_interstitial_button = 0x7f080056;
  public static final int auth_method_button = 0x7f080057;
  public static final int avd_hide_password = 0x7f080058;
  public static final int avd_show_password = 0x7f080059;
  /**
   * Steps between neighbours are not always one: avd_show_password is 0x7f080059 and
   * bg_ripple_accent_out is 0x7f08005b. A value therefore cannot be computed from a field's
   * position in the list and must be read from its own declaration.
   */
  public static final int bg_ripple_accent_out = 0x7f08005b;
  public static final int bg_ripple_inverse = 0x7f08005c;
  public static final int btn_checkbox_checked_mtrl = 0x7f08005e;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08005f;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080060;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080061;
  public static final int btn_radio_off_mtrl = 0x7f080062;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080063;
  public static final int btn_radio_on_mtrl = 0x7f080064;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080065;
  public static final int bullet_point = 0x7f080066;
  public static final int carbon_defaultcolorstatelist = 0x7f080068;
  public static final int carbon_iconplaceholder = 0x7f080069;
  public static final int carbon_scrollbar_thumb = 0x7f08006a;
  public static final int carbon_tab_text = 0x7f08006b;
  public static final int carbon_textcursor = 0x7f08006c;
  public static final int carbon_windowbackground_dark = 0x7f08006d;
  public static final int carbon_windowbackground_light = 0x7f08006e;
  public static final int checkbox_button = 0x7f08006f;
  public static final int checkbox_checked = 0x7f080070;
  public static final int checkbox_unchecked = 0x7f080071;
  /**
   * Values jump here from checkbox_unchecked at 0x7f080071 to common_full_open_on_phone at
   * 0x7f080089, a step of 0x18, or 24. The ascending order still holds.
   */
  public static final int common_full_open_on_phone = 0x7f080089;
  public static final int common_google_signin_btn_icon_dark = 0x7f08008a;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08008b;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08008c;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08008d;
  public static final int common_google_signin_btn_icon_disabled = 0x7f08008e;
  public static final int common_google_signin_btn_icon_light = 0x7f08008f;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f080090;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f080091;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080092;
  public static final int common_google_signin_btn_text_dark = 0x7f080093;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080094;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080095;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080096;
  public static final int common_google_signin_btn_text_disabled = 0x7f080097;
  public static final int common_google_signin_btn_text_light = 0x7f080098;
  public static final int common_google_signin_btn_text_light_focused = 0x7f080099;
  public static final int common_google_signin_btn_text_light_normal = 0x7f08009a;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08009b;
  public static final int compat_splash_screen = 0x7f08009c;
  public static final int compat_splash_screen_no_icon_background = 0x7f08009d;
  public static final int cover_billboard = 0x7f08009e;
  public static final int cover_hero = 0x7f08009f;
  public static final int design_fab_background = 0x7f0800a0;
  public static final int design_ic_visibility = 0x7f0800a1;
  public static final int design_ic_visibility_off = 0x7f0800a2;
  public static final int design_password_eye = 0x7f0800a3;
  public static final int design_snackbar_background = 0x7f0800a4;
  public static final int dialog_button = 0x7f0800a5;
  public static final int dialog_button_background_none = 0x7f0800a6;
  public static final int dialog_button_background_red = 0x7f0800a7;
  public static final int dialog_button_filled = 0x7f0800a8;
  public static final int drawer_menu_item_bg = 0x7f0800a9;
  public static final int drawer_menu_selected_item_marker = 0x7f0800aa;
  public static final int edit_text_background = 0x7f0800ac;
  public static final int error_dialog_button = 0x7f0800ae;
  /**
   * This is the largest jump in the table: error_dialog_button is 0x7f0800ae and
   * googleg_disabled_color_18 is 0x7f0800ff, a difference of 0x51, or 81.
   */
  public static final int googleg_disabled_color_18 = 0x7f0800ff;
  public static final int googleg_standard_color_18 = 0x7f080100;
  public static final int ic_adult_sign = 0x7f080101;
  public static final int ic_ag = 0x7f080102;
  public static final int ic_arrow_down_24dp = 0x7f080103;
  public static final int ic_asterisk = 0x7f080104;
  public static final int ic_back = 0x7f080105;
  public static final int ic_baseline_empty_star_rating_border = 0x7f080106;
  public static final int ic_baseline_star = 0x7f080107;
  public static final int ic_baseline_star_border = 0x7f080108;
  public static final int ic_calendar = 0x7f080109;
  public static final int ic_clock_black_24dp = 0x7f08010a;
  public static final int ic_close = 0x7f08010b;
  public static final int ic_close_search = 0x7f08010c;
  /**
   * ic_consents is a blank final. Java requires the static block below to assign it exactly once,
   * and the field is not a constant expression. Code that reads it loads the field at run time
   * instead of inlining 0x7f08010d, and it cannot appear as a switch case label or an annotation
   * element value.
   */
  public static final int ic_consents;
  public static final int ic_dvbscan = 0x7f08010e;
  public static final int ic_facebook_logo = 0x7f08010f;
  /**
   * ic_forget_me follows the same blank-final pattern. Its value, 0x7f080110, set in the static
   * block, lies between ic_facebook_logo at 0x7f08010f and ic_google_logo at 0x7f080111, which
   * keeps the ascending order intact.
   */
  public static final int ic_forget_me;
  public static final int ic_google_logo = 0x7f080111;
  /**
   * ic_help is another blank final. It gets 0x7f080112 in the static block, one above
   * ic_google_logo and one below ic_hide_pass at 0x7f080113.
   */
  public static final int ic_help;
  public static final int ic_hide_pass = 0x7f080113;
  /**
   * ic_info is assigned 0x7f080114 in the static block, which fits between ic_hide_pass at
   * 0x7f080113 and ic_keyboard_black_24dp at 0x7f080115.
   */
  public static final int ic_info;
  public static final int ic_keyboard_black_24dp = 0x7f080115;
  /**
   * ic_languages receives 0x7f080116 in the static block, one below ic_left at 0x7f080117. Like
   * the other blank finals, it is not inlined into the classes that read it.
   */
  public static final int ic_languages;
  public static final int ic_left = 0x7f080117;
  public static final int ic_m3_chip_check = 0x7f080119;
  public static final int ic_m3_chip_checked_circle = 0x7f08011a;
  public static final int ic_m3_chip_close = 0x7f08011b;
  public static final int ic_mail = 0x7f08011c;
  public static final int ic_mtrl_checked_circle = 0x7f08011e;
  public static final int ic_mtrl_chip_checked_black = 0x7f08011f;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080120;
  public static final int ic_mtrl_chip_close_circle = 0x7f080121;
  public static final int ic_my_list = 0x7f080122;
  public static final int ic_my_list_fill = 0x7f080123;
  public static final int ic_notification = 0x7f080124;
  public static final int ic_ot = 0x7f080125;
  public static final int ic_phone = 0x7f080126;
  public static final int ic_play = 0x7f080127;
  /**
   * ic_pp receives 0x7f080131 in the static block, which sits between ic_play at 0x7f080127 and
   * ic_reload at 0x7f080132. The step up from ic_play is 0xa, or 10.
   */
  public static final int ic_pp;
  public static final int ic_reload = 0x7f080132;
  public static final int ic_right = 0x7f080133;
  public static final int ic_search_black = 0x7f080134;
  public static final int ic_search_grey_24 = 0x7f080135;
  public static final int ic_settings = 0x7f080136;
  public static final int ic_share = 0x7f080137;
  /**
   * ic_t_and_c is set to 0x7f080139 in the static block, between ic_share at 0x7f080137 and ic_tc
   * at 0x7f08013a. Its value therefore differs from ic_tc even though both names appear in the
   * table.
   */
  public static final int ic_t_and_c;
  public static final int ic_tc = 0x7f08013a;
  public static final int ic_time = 0x7f08013b;
  /**
   * ic_user and ic_user2 are both blank finals, assigned in the static block. They sit between
   * ic_time at 0x7f08013b and icon at 0x7f08013e.
   */
  public static final int ic_user;
  public static final int ic_user2;
  public static final int icon = 0x7f08013e;
  public static final int icon_background = 0x7f08013f;
  public static final int indeterminate_progress = 0x7f080140;
  public static final int indeterminate_progress_vector = 0x7f080141;
  public static final int logo_black_on_transparent = 0x7f080143;
  public static final int logo_go3_small = 0x7f080144;
  public static final int logo_toolbar_transparent = 0x7f080145;
  public static final int m3_appbar_background = 0x7f080146;
  public static final int m3_popupmenu_background_overlay = 0x7f080147;
  public static final int m3_radiobutton_ripple = 0x7f080148;
  public static final int m3_selection_control_ripple = 0x7f080149;
  public static final int m3_tabs_background = 0x7f08014a;
  public static final int m3_tabs_line_indicator = 0x7f08014b;
  public static final int m3_tabs_rounded_line_indicator = 0x7f08014c;
  public static final int m3_tabs_transparent_background = 0x7f08014d;
  public static final int material_cursor_drawable = 0x7f08014e;
  public static final int material_ic_calendar_black_24dp = 0x7f08014f;
  public static final int material_ic_clear_black_24dp = 0x7f080150;
  public static final int material_ic_edit_black_24dp = 0x7f080151;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080152;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080153;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080154;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080155;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080156;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080157;
  /**
   * mtrl_dialog_background at 0x7f080161 follows material_ic_menu_arrow_up_black_24dp at
   * 0x7f080157, a step of 0xa, or 10.
   */
  public static final int mtrl_dialog_background = 0x7f080161;
  public static final int mtrl_dropdown_arrow = 0x7f080162;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080163;
  public static final int mtrl_ic_arrow_drop_up = 0x7f080164;
  public static final int mtrl_ic_cancel = 0x7f080165;
  public static final int mtrl_ic_error = 0x7f080166;
  public static final int mtrl_navigation_bar_item_background = 0x7f080167;
  public static final int mtrl_popupmenu_background = 0x7f080168;
  public static final int mtrl_popupmenu_background_overlay = 0x7f080169;
  public static final int mtrl_tabs_default_indicator = 0x7f08016a;
  public static final int navigation_empty_icon = 0x7f08016b;
  public static final int no_image_movie_placeholder = 0x7f08016c;
  public static final int notification_action_background = 0x7f08016d;
  public static final int notification_bg = 0x7f08016e;
  public static final int notification_bg_low = 0x7f08016f;
  public static final int notification_bg_low_normal = 0x7f080170;
  public static final int notification_bg_low_pressed = 0x7f080171;
  public static final int notification_bg_normal = 0x7f080172;
  public static final int notification_bg_normal_pressed = 0x7f080173;
  public static final int notification_icon_background = 0x7f080174;
  public static final int notification_template_icon_bg = 0x7f080175;
  public static final int notification_template_icon_low_bg = 0x7f080176;
  public static final int notification_tile_bg = 0x7f080177;
  public static final int notify_panel_notification_icon_bg = 0x7f080178;
  public static final int onboarding_button_empty = 0x7f080179;
  public static final int onboarding_button_filled = 0x7f08017a;
  public static final int ot_back_arrow = 0x7f08017b;
  public static final int ot_back_tvarrow = 0x7f08017c;
  public static final int ot_banner_round_bg = 0x7f08017d;
  public static final int ot_filter_icon_search = 0x7f08017e;
  public static final int ot_filter_list_grayed_out = 0x7f08017f;
  public static final int ot_forward_arrow = 0x7f080180;
  public static final int ot_forward_tvarrow = 0x7f080181;
  public static final int ot_group_item_bg_style = 0x7f080182;
  public static final int ot_ic_close = 0x7f080183;
  public static final int ot_ic_close_dark = 0x7f080184;
  public static final int ot_ic_copy = 0x7f080185;
  public static final int ot_ic_filter_selected = 0x7f080186;
  public static final int ot_list_bullet = 0x7f080187;
  public static final int ot_notif_loading = 0x7f080188;
  public static final int ot_notif_tick = 0x7f080189;
  public static final int ot_search_border = 0x7f08018a;
  public static final int ot_tv_close = 0x7f08018b;
  public static final int ot_tv_round_bg = 0x7f08018c;
  public static final int ot_tv_round_bg_selected = 0x7f08018d;
  public static final int ot_tv_scrollbar = 0x7f08018e;
  public static final int ot_tv_tickmark = 0x7f08018f;
  public static final int ot_tv_tickmark_white = 0x7f080190;
  public static final int ot_vendor_filter_bg = 0x7f080191;
  public static final int ot_vl_alphabet_button_bg = 0x7f080192;
  public static final int ottv_layout_bg = 0x7f080193;
  public static final int powered_by_ot = 0x7f080194;
  public static final int preference_list_divider_material = 0x7f080195;
  public static final int radio_button = 0x7f080196;
  public static final int radio_button_checked = 0x7f080197;
  public static final int radio_button_unchecked = 0x7f080198;
  public static final int rounded_red_transparent_button_background = 0x7f08019a;
  public static final int rounded_white_button_background = 0x7f08019b;
  public static final int rounded_white_button_ripple = 0x7f08019c;
  public static final int splash_background = 0x7f08019e;
  public static final int splash_drawable = 0x7f08019f;
  public static final int splash_drawable_revolution = 0x7f0801a0;
  public static final int splash_logo_black_on_transparent = 0x7f0801a1;
  public static final int switch_kid_thumb = 0x7f0801a2;
  public static final int switch_kid_track = 0x7f0801a3;
  public static final int test_custom_background = 0x7f0801a4;
  public static final int test_level_drawable = 0x7f0801a5;
  public static final int tooltip_frame_dark = 0x7f0801a6;
  public static final int tooltip_frame_light = 0x7f0801a7;
  public static final int trans = 0x7f0801a8;
  public static final int tvplay_auth_item_warning_bg = 0x7f0801a9;
  public static final int white_outline_button = 0x7f0801ab;
  public static final int white_outline_button_clicked = 0x7f0801ac;
  /**
   * white_outline_button_normal holds the highest value, 0x7f0801ad. The values run from
   * 0x7f080007 at the top of the table to this one, a difference of 0x1a6, or 422.
   */
  public static final int white_outline_button_normal = 0x7f0801ad;

  static {
    // Runs once, when the class is initialized; the constant fields above already hold their
    // values by then. Each of the nine blank finals must be assigned here exactly once, or the
    // class fails to compile. None of these assignments reads another field, so their order does
    // not change any result.
    ic_consents = 0x7f08010d;
    ic_forget_me = 0x7f080110;
    ic_help = 0x7f080112;
    ic_info = 0x7f080114;
    ic_languages = 0x7f080116;
    // 0x7f080131 for ic_pp is the widest step among these assignments, ten above ic_play's
    // 0x7f080127.
    ic_pp = 0x7f080131;
    ic_t_and_c = 0x7f080139;
    // ic_user gets 0x7f08013c, one above ic_time's 0x7f08013b.
    ic_user = 0x7f08013c;
    // ic_user2 gets 0x7f08013d, one above ic_user and one below icon's 0x7f08013e, so the nine
    // late assignments keep the table's strictly ascending order.
    ic_user2 = 0x7f08013d;
  }
}
