/*
 * Holds one int identifier per integer resource, each a static final field named after the
 * resource, so code can pass the field to Android's Resources lookups such as getInteger instead
 * of a raw number. The class has no behaviour of its own. All of its state is these constants,
 * which every reader shares and which nothing changes once the class has initialized. The
 * identifiers form one unbroken sequence that rises by one per field, in the order the fields are
 * listed.
 */
package pl.draribex.foapp.view.mobile;

public final class R$integer
{

    /**
     * The sequence starts here at 2131427328, and each following field is the previous value plus
     * one. The last field, at 2131427388, is therefore the sixty-first entry.
     */
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int app_bar_elevation_anim_duration = 2131427330;
    public static final int bottom_sheet_slide_duration = 2131427331;
    public static final int cancel_button_image_alpha = 2131427332;
    public static final int carbon_snackbarDuration = 2131427333;
    public static final int config_navAnimTime = 2131427334;
    public static final int config_tooltipAnimTime = 2131427335;
    public static final int default_icon_animation_duration = 2131427336;
    public static final int design_snackbar_text_max_lines = 2131427337;
    public static final int design_tab_indicator_anim_duration_ms = 2131427338;
    public static final int exo_media_button_opacity_percentage_disabled = 2131427339;
    public static final int exo_media_button_opacity_percentage_enabled = 2131427340;
    public static final int google_play_services_version = 2131427341;
    public static final int hide_password_duration = 2131427342;
    public static final int indeterminate_progress_frame_duration = 2131427343;
    public static final int m3_btn_anim_delay_ms = 2131427344;
    public static final int m3_btn_anim_duration_ms = 2131427345;
    public static final int m3_card_anim_delay_ms = 2131427346;
    public static final int m3_card_anim_duration_ms = 2131427347;
    public static final int m3_chip_anim_duration = 2131427348;
    /**
     * Fields are ordered by comparing their names as text, not by numeric suffix, so 1000 sits
     * between 100 and 150, and 50 follows 900. Each field still gets the next id in listed order,
     * for example 2131427349 for 100 and 2131427350 for 1000.
     */
    public static final int m3_sys_motion_duration_100 = 2131427349;
    public static final int m3_sys_motion_duration_1000 = 2131427350;
    public static final int m3_sys_motion_duration_150 = 2131427351;
    public static final int m3_sys_motion_duration_200 = 2131427352;
    public static final int m3_sys_motion_duration_250 = 2131427353;
    public static final int m3_sys_motion_duration_300 = 2131427354;
    public static final int m3_sys_motion_duration_350 = 2131427355;
    public static final int m3_sys_motion_duration_400 = 2131427356;
    public static final int m3_sys_motion_duration_450 = 2131427357;
    public static final int m3_sys_motion_duration_50 = 2131427358;
    public static final int m3_sys_motion_duration_500 = 2131427359;
    public static final int m3_sys_motion_duration_550 = 2131427360;
    public static final int m3_sys_motion_duration_600 = 2131427361;
    public static final int m3_sys_motion_duration_700 = 2131427362;
    public static final int m3_sys_motion_duration_800 = 2131427363;
    public static final int m3_sys_motion_duration_900 = 2131427364;
    public static final int m3_sys_motion_path = 2131427365;
    public static final int material_motion_duration_long_1 = 2131427366;
    public static final int material_motion_duration_long_2 = 2131427367;
    public static final int material_motion_duration_medium_1 = 2131427368;
    public static final int material_motion_duration_medium_2 = 2131427369;
    public static final int material_motion_duration_short_1 = 2131427370;
    public static final int material_motion_duration_short_2 = 2131427371;
    public static final int material_motion_path = 2131427372;
    public static final int mtrl_badge_max_character_count = 2131427373;
    public static final int mtrl_btn_anim_delay_ms = 2131427374;
    public static final int mtrl_btn_anim_duration_ms = 2131427375;
    public static final int mtrl_calendar_header_orientation = 2131427376;
    public static final int mtrl_calendar_selection_text_lines = 2131427377;
    public static final int mtrl_calendar_year_selector_span = 2131427378;
    public static final int mtrl_card_anim_delay_ms = 2131427379;
    public static final int mtrl_card_anim_duration_ms = 2131427380;
    public static final int mtrl_chip_anim_duration = 2131427381;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427382;
    public static final int mtrl_view_gone = 2131427383;
    public static final int mtrl_view_invisible = 2131427384;
    public static final int mtrl_view_visible = 2131427385;
    /**
     * Declared blank and assigned in the static block rather than inline, so unlike the other
     * fields it is not a compile-time constant. Other classes read it at run time after this class
     * initializes, and it cannot serve as a switch case label.
     */
    public static final int seek_thumbnail_width_to_screen_width_ratio;
    public static final int show_password_duration = 2131427387;
    public static final int status_bar_notification_info_maxnum = 2131427388;

    static
    {
        // The value 2131427386 fills the gap between mtrl_view_visible at 2131427385 and
        // show_password_duration at 2131427387, which keeps the sequence unbroken.
        seek_thumbnail_width_to_screen_width_ratio = 2131427386;
    }

    /**
     * Instances carry no state, because every member is static; callers use the fields through the
     * class name.
     */
    public R$integer()
    {
    }
}
