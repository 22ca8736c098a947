/*
 * Maps drawable names to int constants in a final class with a private constructor, so callers
 * only read fields statically, as R$drawable.name. Each field is a public static final int with a
 * literal initializer, which makes it a compile-time constant that javac inlines at every use
 * site; editing a value here reaches callers only after they are recompiled. Values strictly
 * increase in declaration order from 2131230776 to 2131231809, so every name has its own value.
 * None of them falls in R$anim's range of 2130771968 to 2130772020, so an int from one class never
 * equals one from the other.
 */
package com.scwang.smart.refresh.layout.kernel;

public final class R$drawable {
    /**
     * Being private, this constructor is never called from outside, so the class cannot be
     * instantiated except through reflection and exists only to hold its constants.
     */
    private R$drawable() {
    }

    /**
     * The abc_ block, through abc_vector_test, is one unbroken run of 79 consecutive values,
     * 2131230776 to 2131230854. Adding a name inside the run by hand means either reusing the next
     * name's value or shifting every later value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230776;

    public static final int abc_action_bar_item_background_material = 2131230777;

    public static final int abc_btn_borderless_material = 2131230778;

    public static final int abc_btn_check_material = 2131230779;

    public static final int abc_btn_check_material_anim = 2131230780;

    /**
     * The numeric suffixes in these names do not track the values. abc_btn_check_to_on_mtrl_000 is
     * 2131230781 and the _015 name is 2131230782, one apart.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230781;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230782;

    public static final int abc_btn_colored_material = 2131230783;

    public static final int abc_btn_default_mtrl_shape = 2131230784;

    public static final int abc_btn_radio_material = 2131230785;

    public static final int abc_btn_radio_material_anim = 2131230786;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230787;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230788;

    /**
     * Here, too, the suffixes 00001 and 00012 differ by eleven, while their values, 2131230789 and
     * 2131230790, differ by one.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230789;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230790;

    public static final int abc_cab_background_internal_bg = 2131230791;

    public static final int abc_cab_background_top_material = 2131230792;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230793;

    public static final int abc_control_background_material = 2131230794;

    public static final int abc_dialog_material_background = 2131230795;

    public static final int abc_edit_text_material = 2131230796;

    public static final int abc_ic_ab_back_material = 2131230797;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230798;

    public static final int abc_ic_clear_material = 2131230799;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230800;

    public static final int abc_ic_go_search_api_material = 2131230801;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230802;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230803;

    public static final int abc_ic_menu_overflow_material = 2131230804;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230805;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230806;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230807;

    public static final int abc_ic_search_api_material = 2131230808;

    public static final int abc_ic_voice_search_api_material = 2131230809;

    public static final int abc_item_background_holo_dark = 2131230810;

    public static final int abc_item_background_holo_light = 2131230811;

    public static final int abc_list_divider_material = 2131230812;

    public static final int abc_list_divider_mtrl_alpha = 2131230813;

    public static final int abc_list_focused_holo = 2131230814;

    public static final int abc_list_longpressed_holo = 2131230815;

    public static final int abc_list_pressed_holo_dark = 2131230816;

    public static final int abc_list_pressed_holo_light = 2131230817;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230818;

    public static final int abc_list_selector_background_transition_holo_light = 2131230819;

    public static final int abc_list_selector_disabled_holo_dark = 2131230820;

    public static final int abc_list_selector_disabled_holo_light = 2131230821;

    public static final int abc_list_selector_holo_dark = 2131230822;

    public static final int abc_list_selector_holo_light = 2131230823;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230824;

    public static final int abc_popup_background_mtrl_mult = 2131230825;

    public static final int abc_ratingbar_indicator_material = 2131230826;

    public static final int abc_ratingbar_material = 2131230827;

    public static final int abc_ratingbar_small_material = 2131230828;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230829;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230830;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230831;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230832;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230833;

    public static final int abc_seekbar_thumb_material = 2131230834;

    public static final int abc_seekbar_tick_mark_material = 2131230835;

    public static final int abc_seekbar_track_material = 2131230836;

    public static final int abc_spinner_mtrl_am_alpha = 2131230837;

    public static final int abc_spinner_textfield_background_material = 2131230838;

    public static final int abc_star_black_48dp = 2131230839;

    public static final int abc_star_half_black_48dp = 2131230840;

    public static final int abc_switch_thumb_material = 2131230841;

    public static final int abc_switch_track_mtrl_alpha = 2131230842;

    public static final int abc_tab_indicator_material = 2131230843;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230844;

    public static final int abc_text_cursor_material = 2131230845;

    public static final int abc_text_select_handle_left_mtrl = 2131230846;

    public static final int abc_text_select_handle_middle_mtrl = 2131230847;

    public static final int abc_text_select_handle_right_mtrl = 2131230848;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230849;

    public static final int abc_textfield_default_mtrl_alpha = 2131230850;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230851;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230852;

    public static final int abc_textfield_search_material = 2131230853;

    /**
     * Despite the name, this field is declared exactly like the others, and nothing in the class
     * treats it differently. Its value, 2131230854, ends the abc_ run.
     */
    public static final int abc_vector_test = 2131230854;

    /**
     * The values skip from 2131230854 to 2131230877, a gap of 23. Code that walks a prefix group
     * by adding offsets to one base value cannot cross from the abc_ names into these two.
     */
    public static final int avd_hide_password = 2131230877;

    public static final int avd_show_password = 2131230878;

    /**
     * The eight btn_ names take consecutive values, 2131230902 to 2131230909, pairing checkbox and
     * radio entries in declaration order.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230902;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230903;

    public static final int btn_checkbox_unchecked_mtrl = 2131230904;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230905;

    public static final int btn_radio_off_mtrl = 2131230906;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230907;

    public static final int btn_radio_on_mtrl = 2131230908;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230909;

    /**
     * The five design_ names run consecutively from 2131230996 to 2131231000.
     */
    public static final int design_fab_background = 2131230996;

    public static final int design_ic_visibility = 2131230997;

    public static final int design_ic_visibility_off = 2131230998;

    public static final int design_password_eye = 2131230999;

    public static final int design_snackbar_background = 2131231000;

    /**
     * Names sharing the ic_ prefix are not contiguous. The values go 2131231108, then 2131231119
     * and 2131231120, then 2131231199 to 2131231202, then 2131231338 to 2131231341, then
     * 2131231344, so no base-plus-offset scheme covers them.
     */
    public static final int ic_arrow_back_black_24 = 2131231108;

    public static final int ic_clear_black_24 = 2131231119;

    public static final int ic_clock_black_24dp = 2131231120;

    public static final int ic_keyboard_black_24dp = 2131231199;

    public static final int ic_m3_chip_check = 2131231200;

    public static final int ic_m3_chip_checked_circle = 2131231201;

    public static final int ic_m3_chip_close = 2131231202;

    public static final int ic_mtrl_checked_circle = 2131231338;

    public static final int ic_mtrl_chip_checked_black = 2131231339;

    public static final int ic_mtrl_chip_checked_circle = 2131231340;

    public static final int ic_mtrl_chip_close_circle = 2131231341;

    public static final int ic_search_black_24 = 2131231344;

    /**
     * The m3_ and material_ names form one run of 21 consecutive values, 2131231398 to 2131231418,
     * even though the prefix changes partway through at material_cursor_drawable.
     */
    public static final int m3_avd_hide_password = 2131231398;

    public static final int m3_avd_show_password = 2131231399;

    public static final int m3_bottom_sheet_drag_handle = 2131231400;

    public static final int m3_password_eye = 2131231401;

    public static final int m3_popupmenu_background_overlay = 2131231402;

    public static final int m3_radiobutton_ripple = 2131231403;

    public static final int m3_selection_control_ripple = 2131231404;

    public static final int m3_tabs_background = 2131231405;

    public static final int m3_tabs_line_indicator = 2131231406;

    public static final int m3_tabs_rounded_line_indicator = 2131231407;

    public static final int m3_tabs_transparent_background = 2131231408;

    public static final int material_cursor_drawable = 2131231409;

    public static final int material_ic_calendar_black_24dp = 2131231410;

    public static final int material_ic_clear_black_24dp = 2131231411;

    public static final int material_ic_edit_black_24dp = 2131231412;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231413;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231414;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231415;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231416;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231417;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231418;

    /**
     * The 37 mtrl_ names also run without a break, from 2131231525 to 2131231561. Within this run,
     * for example, mtrl_switch_thumb is 2131231549 and mtrl_switch_track is 2131231559, ten apart,
     * matching the ten names declared between them.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231525;

    public static final int mtrl_checkbox_button = 2131231526;

    public static final int mtrl_checkbox_button_checked_unchecked = 2131231527;

    public static final int mtrl_checkbox_button_icon = 2131231528;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231529;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231530;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231531;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231532;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231533;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231534;

    public static final int mtrl_checkbox_button_unchecked_checked = 2131231535;

    public static final int mtrl_dialog_background = 2131231536;

    public static final int mtrl_dropdown_arrow = 2131231537;

    public static final int mtrl_ic_arrow_drop_down = 2131231538;

    public static final int mtrl_ic_arrow_drop_up = 2131231539;

    public static final int mtrl_ic_cancel = 2131231540;

    public static final int mtrl_ic_check_mark = 2131231541;

    public static final int mtrl_ic_checkbox_checked = 2131231542;

    public static final int mtrl_ic_checkbox_unchecked = 2131231543;

    public static final int mtrl_ic_error = 2131231544;

    public static final int mtrl_ic_indeterminate = 2131231545;

    public static final int mtrl_navigation_bar_item_background = 2131231546;

    public static final int mtrl_popupmenu_background = 2131231547;

    public static final int mtrl_popupmenu_background_overlay = 2131231548;

    public static final int mtrl_switch_thumb = 2131231549;

    public static final int mtrl_switch_thumb_checked = 2131231550;

    public static final int mtrl_switch_thumb_checked_pressed = 2131231551;

    public static final int mtrl_switch_thumb_checked_unchecked = 2131231552;

    public static final int mtrl_switch_thumb_pressed = 2131231553;

    public static final int mtrl_switch_thumb_pressed_checked = 2131231554;

    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231555;

    public static final int mtrl_switch_thumb_unchecked = 2131231556;

    public static final int mtrl_switch_thumb_unchecked_checked = 2131231557;

    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231558;

    public static final int mtrl_switch_track = 2131231559;

    public static final int mtrl_switch_track_decoration = 2131231560;

    public static final int mtrl_tabs_default_indicator = 2131231561;

    /**
     * navigation_empty_icon takes 2131231567, six above the last mtrl_ value, and the
     * notification_ names follow it directly from 2131231568.
     */
    public static final int navigation_empty_icon = 2131231567;

    public static final int notification_action_background = 2131231568;

    public static final int notification_bg = 2131231569;

    public static final int notification_bg_low = 2131231570;

    public static final int notification_bg_low_normal = 2131231571;

    public static final int notification_bg_low_pressed = 2131231572;

    public static final int notification_bg_normal = 2131231573;

    public static final int notification_bg_normal_pressed = 2131231574;

    public static final int notification_icon_background = 2131231575;

    /**
     * Here the run breaks once: notification_icon_background is 2131231575 and this field is
     * 2131231577, so no name in this class holds 2131231576.
     */
    public static final int notification_template_icon_bg = 2131231577;

    public static final int notification_template_icon_low_bg = 2131231578;

    public static final int notification_tile_bg = 2131231579;

    public static final int notify_panel_notification_icon_bg = 2131231580;

    /**
     * After notify_panel_notification_icon_bg at 2131231580, the values leap to 2131231805 for
     * this field, then 2131231808 and 2131231809 for the two tooltip_ names.
     */
    public static final int test_level_drawable = 2131231805;

    public static final int tooltip_frame_dark = 2131231808;

    /**
     * At 2131231809 this is the largest value in either class. Since all values are distinct
     * compile-time constants, any mix of them can appear as switch case labels without a
     * duplicate-label error.
     */
    public static final int tooltip_frame_light = 2131231809;
}
