/*
 * Pairs each custom view's attribute array with index constants into that array, for reading XML
 * attributes through Context.obtainStyledAttributes. A view passes one int[] array to
 * obtainStyledAttributes and then reads each value from the returned TypedArray using the matching
 * index constant. An index is meaningful only against the array whose name prefixes it.
 */
package com.garvarel.sj;

public final class R$styleable {
    /**
     * Indices count up from 0 within each view and restart at 0 for the next view.
     * FileProgressBar_borderWidth and this constant are both 0, so an index used with another
     * view's TypedArray still compiles but reads a different attribute.
     */
    public static final int CustomSlidingTabLayout_tl_divider_color = 0;
    public static final int CustomSlidingTabLayout_tl_divider_padding = 1;
    public static final int CustomSlidingTabLayout_tl_divider_width = 2;
    public static final int CustomSlidingTabLayout_tl_indicator_color = 3;
    public static final int CustomSlidingTabLayout_tl_indicator_corner_radius = 4;
    public static final int CustomSlidingTabLayout_tl_indicator_gravity = 5;
    public static final int CustomSlidingTabLayout_tl_indicator_height = 6;
    public static final int CustomSlidingTabLayout_tl_indicator_margin_bottom = 7;
    public static final int CustomSlidingTabLayout_tl_indicator_margin_left = 8;
    public static final int CustomSlidingTabLayout_tl_indicator_margin_right = 9;
    public static final int CustomSlidingTabLayout_tl_indicator_margin_top = 10;
    public static final int CustomSlidingTabLayout_tl_indicator_style = 11;
    public static final int CustomSlidingTabLayout_tl_indicator_width = 12;
    public static final int CustomSlidingTabLayout_tl_indicator_width_equal_title = 13;
    public static final int CustomSlidingTabLayout_tl_tab_padding = 14;
    public static final int CustomSlidingTabLayout_tl_tab_space_equal = 15;
    public static final int CustomSlidingTabLayout_tl_tab_width = 16;
    public static final int CustomSlidingTabLayout_tl_textAllCaps = 17;
    public static final int CustomSlidingTabLayout_tl_textBold = 18;
    public static final int CustomSlidingTabLayout_tl_textSelectColor = 19;
    public static final int CustomSlidingTabLayout_tl_textUnselectColor = 20;
    public static final int CustomSlidingTabLayout_tl_textsize = 21;
    public static final int CustomSlidingTabLayout_tl_underline_color = 22;
    public static final int CustomSlidingTabLayout_tl_underline_gravity = 23;
    public static final int CustomSlidingTabLayout_tl_underline_height = 24;
    public static final int FileProgressBar_borderWidth = 0;
    public static final int FileProgressBar_loadingColor = 1;
    public static final int FileProgressBar_radius = 2;
    public static final int FileProgressBar_stopColor = 3;
    public static final int FileProgressBar_textSize = 4;
    public static final int MarqueeViewStyle_mvAnimDuration = 0;
    public static final int MarqueeViewStyle_mvInterval = 1;
    public static final int MarqueeViewStyle_mvTextColor = 2;
    public static final int MarqueeViewStyle_mvTextSize = 3;
    /**
     * The matching array has a single element, so 0 is its only valid index.
     */
    public static final int MaxHeightRecyclerView_maxHeight = 0;
    public static final int RockerView_areaBackground = 0;
    public static final int RockerView_rockerBackground = 1;
    public static final int RockerView_rockerDistances = 2;
    public static final int RockerView_rockerRadius = 3;
    /**
     * Each array lists attribute resource IDs in ascending order, as obtainStyledAttributes
     * requires, and each index constant gives a position in that order. For example,
     * CustomSlidingTabLayout_tl_textBold is 18, so it reads the nineteenth element, 2130970390;
     * the values skip from 2130970366 to 2130970375 between indices 2 and 3.
     */
    public static final int[] CustomSlidingTabLayout = {2130970364, 2130970365, 2130970366, 2130970375, 2130970376, 2130970377, 2130970378, 2130970379, 2130970380, 2130970381, 2130970382, 2130970383, 2130970384, 2130970385, 2130970386, 2130970387, 2130970388, 2130970389, 2130970390, 2130970391, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396};
    public static final int[] FileProgressBar = {2130968983, 2130969669, 2130969970, 2130970190, 2130970309};
    public static final int[] MarqueeViewStyle = {2130969839, 2130969840, 2130969841, 2130969842};
    public static final int[] MaxHeightRecyclerView = {2130969753};
    /**
     * RockerView_rockerRadius is 3, so it picks 2130969995, the last of the four entries.
     * RockerView_areaBackground at index 0 picks 2130968640.
     */
    public static final int[] RockerView = {2130968640, 2130969993, 2130969994, 2130969995};
    /**
     * Declared ahead of its six index constants, 0 through 5. The order of declaration does not
     * matter, because only the element positions have to match the indices.
     */
    public static final int[] WaveSideBar = {2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085};
    public static final int WaveSideBar_sidebar_lazy_respond = 0;
    public static final int WaveSideBar_sidebar_max_offset = 1;
    public static final int WaveSideBar_sidebar_position = 2;
    public static final int WaveSideBar_sidebar_text_alignment = 3;
    public static final int WaveSideBar_sidebar_text_color = 4;
    public static final int WaveSideBar_sidebar_text_size = 5;

    /**
     * Private so that outside code cannot create an instance; only the static arrays and indices
     * are meant to be used.
     */
    private R$styleable() {}
}
