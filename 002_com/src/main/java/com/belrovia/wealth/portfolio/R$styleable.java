package com.belrovia.wealth.portfolio;

/**
 * Each index constant names a slot in the array of the same prefix. The TypedArray obtained with
 * that array is read at that index, so a constant and its array slot must always agree.
 */
public final class R$styleable {
    public static final int AFLoadingView_delayMilliSec = 0;
    /**
     * AFLoadingView has a single slot, so delayMilliSec is read at index 0.
     */
    public static final int[] AFLoadingView = {R$attr.delayMilliSec};
    /**
     * Index N here reads slot N of the DragSortListView array. For example, drag_handle_id = 14
     * reads R$attr.drag_handle_id.
     */
    public static final int DragSortListView_collapsed_height = 0;
    public static final int DragSortListView_drag_scroll_start = 1;
    public static final int DragSortListView_max_drag_scroll_speed = 2;
    public static final int DragSortListView_float_background_color = 3;
    public static final int DragSortListView_remove_mode = 4;
    public static final int DragSortListView_track_drag_sort = 5;
    public static final int DragSortListView_float_alpha = 6;
    public static final int DragSortListView_slide_shuffle_speed = 7;
    public static final int DragSortListView_remove_animation_duration = 8;
    public static final int DragSortListView_drop_animation_duration = 9;
    public static final int DragSortListView_drag_enabled = 10;
    public static final int DragSortListView_sort_enabled = 11;
    public static final int DragSortListView_remove_enabled = 12;
    public static final int DragSortListView_drag_start_mode = 13;
    public static final int DragSortListView_drag_handle_id = 14;
    public static final int DragSortListView_fling_handle_id = 15;
    public static final int DragSortListView_click_remove_id = 16;
    public static final int DragSortListView_use_default_controller = 17;
    /**
     * The values run in ascending order, from 637599745 to 637599762, as obtainStyledAttributes
     * expects. Inserting or removing an attribute shifts every later index constant above.
     */
    public static final int[] DragSortListView = {R$attr.collapsed_height, R$attr.drag_scroll_start, R$attr.max_drag_scroll_speed, R$attr.float_background_color, R$attr.remove_mode, R$attr.track_drag_sort, R$attr.float_alpha, R$attr.slide_shuffle_speed, R$attr.remove_animation_duration, R$attr.drop_animation_duration, R$attr.drag_enabled, R$attr.sort_enabled, R$attr.remove_enabled, R$attr.drag_start_mode, R$attr.drag_handle_id, R$attr.fling_handle_id, R$attr.click_remove_id, R$attr.use_default_controller};
    /**
     * Slots 0 to 21 hold platform attribute ids in package 0x01. For example, slot 0 holds
     * 16842879 (0x0101007f) for android:scrollbarStyle.
     */
    public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
    public static final int StickyListHeadersListView_android_padding = 1;
    public static final int StickyListHeadersListView_android_paddingLeft = 2;
    public static final int StickyListHeadersListView_android_paddingTop = 3;
    public static final int StickyListHeadersListView_android_paddingRight = 4;
    public static final int StickyListHeadersListView_android_paddingBottom = 5;
    public static final int StickyListHeadersListView_android_scrollbars = 6;
    public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
    public static final int StickyListHeadersListView_android_clipToPadding = 8;
    public static final int StickyListHeadersListView_android_listSelector = 9;
    public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
    public static final int StickyListHeadersListView_android_stackFromBottom = 11;
    public static final int StickyListHeadersListView_android_scrollingCache = 12;
    public static final int StickyListHeadersListView_android_transcriptMode = 13;
    public static final int StickyListHeadersListView_android_cacheColorHint = 14;
    public static final int StickyListHeadersListView_android_divider = 15;
    public static final int StickyListHeadersListView_android_dividerHeight = 16;
    public static final int StickyListHeadersListView_android_choiceMode = 17;
    public static final int StickyListHeadersListView_android_fastScrollEnabled = 18;
    public static final int StickyListHeadersListView_android_overScrollMode = 19;
    public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 20;
    public static final int StickyListHeadersListView_android_requiresFadingEdge = 21;
    /**
     * The three custom attributes take slots 22 to 24. Their 0x26 package values are larger than
     * every 0x01 platform id, so the array stays ascending.
     */
    public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 22;
    public static final int StickyListHeadersListView_hasStickyHeaders = 23;
    public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 24;
    /**
     * The platform ids climb from 16842879 to 16843685, and then the three custom ids follow.
     * Reordering any element breaks both the ascending order and the index constants above.
     */
    public static final int[] StickyListHeadersListView = {16842879, 16842965, 16842966, 16842967, 16842968, 16842969, 16842974, 16842976, 16842987, 16843003, 16843004, 16843005, 16843006, 16843008, 16843009, 16843049, 16843050, 16843051, 16843302, 16843457, 16843573, 16843685, R$attr.stickyListHeadersListViewStyle, R$attr.hasStickyHeaders, R$attr.isDrawingListUnderStickyHeader};
}
