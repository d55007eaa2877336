package com.belrovia.wealth.portfolio;

/**
 * Custom attribute ids use type byte 0x01, so delayMilliSec 637599744 is 0x26010000. The listing
 * order here is not the value order. The R$styleable arrays depend on the values, so renumbering
 * an entry means reordering those arrays too.
 */
public final class R$attr {
    public static final int click_remove_id = 637599761;
    public static final int collapsed_height = 637599745;
    public static final int delayMilliSec = 637599744;
    public static final int drag_enabled = 637599755;
    public static final int drag_handle_id = 637599759;
    public static final int drag_scroll_start = 637599746;
    public static final int drag_start_mode = 637599758;
    public static final int drop_animation_duration = 637599754;
    public static final int fling_handle_id = 637599760;
    public static final int float_alpha = 637599751;
    public static final int float_background_color = 637599748;
    public static final int hasStickyHeaders = 637599764;
    public static final int isDrawingListUnderStickyHeader = 637599765;
    public static final int max_drag_scroll_speed = 637599747;
    public static final int remove_animation_duration = 637599753;
    public static final int remove_enabled = 637599757;
    public static final int remove_mode = 637599749;
    public static final int slide_shuffle_speed = 637599752;
    public static final int track_drag_sort = 637599750;
    public static final int sort_enabled = 637599756;
    public static final int stickyListHeadersListViewStyle = 637599763;
    public static final int use_default_controller = 637599762;
}
