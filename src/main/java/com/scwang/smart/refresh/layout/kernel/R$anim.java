/*
 * Gives names to int constants for animation and interpolator entries, held in a final class whose
 * private constructor means they are only read statically, as R$anim.name. Every field is a public
 * static final int with a literal initializer, so each is a compile-time constant that javac
 * copies into any class that references it. Changing a value here has no effect on such classes
 * until they are recompiled. Values strictly increase in declaration order from 2130771968 to
 * 2130772020, so no two names share one, and all sit below the smallest R$drawable value,
 * 2131230776.
 */
package com.scwang.smart.refresh.layout.kernel;

public final class R$anim {
    /**
     * The private constructor leaves no way to create an instance outside reflection, so the class
     * acts only as a namespace for its constants.
     */
    private R$anim() {
    }

    /**
     * The twelve abc_ names take consecutive values, 2130771968 through 2130771979. For example,
     * abc_fade_out is abc_fade_in plus one.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    /**
     * Values jump by ten here, from 2130771979 to 2130771989, and then stay consecutive through
     * the last field: 32 names covering 2130771989 to 2130772020.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771989;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771990;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771991;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771992;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771993;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771994;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771995;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771996;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771997;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771998;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771999;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772000;

    public static final int design_bottom_sheet_slide_in = 2130772001;

    public static final int design_bottom_sheet_slide_out = 2130772002;

    public static final int design_snackbar_in = 2130772003;

    public static final int design_snackbar_out = 2130772004;

    public static final int fragment_fast_out_extra_slow_in = 2130772005;

    public static final int linear_indeterminate_line1_head_interpolator = 2130772006;

    public static final int linear_indeterminate_line1_tail_interpolator = 2130772007;

    public static final int linear_indeterminate_line2_head_interpolator = 2130772008;

    public static final int linear_indeterminate_line2_tail_interpolator = 2130772009;

    public static final int m3_bottom_sheet_slide_in = 2130772010;

    public static final int m3_bottom_sheet_slide_out = 2130772011;

    public static final int m3_motion_fade_enter = 2130772012;

    public static final int m3_motion_fade_exit = 2130772013;

    public static final int m3_side_sheet_enter_from_left = 2130772014;

    public static final int m3_side_sheet_enter_from_right = 2130772015;

    public static final int m3_side_sheet_exit_to_left = 2130772016;

    public static final int m3_side_sheet_exit_to_right = 2130772017;

    public static final int mtrl_bottom_sheet_slide_in = 2130772018;

    public static final int mtrl_bottom_sheet_slide_out = 2130772019;

    /**
     * This is the largest value in the class. Because every field is a compile-time constant and
     * all values differ, any of them can serve as switch case labels without a duplicate-label
     * error.
     */
    public static final int mtrl_card_lowers_interpolator = 2130772020;
}
