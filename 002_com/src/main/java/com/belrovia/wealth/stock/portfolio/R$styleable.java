package com.belrovia.wealth.stock.portfolio;

/**
 * Attribute arrays and their index constants. Each index gives a position in its array, and each
 * array ascends by attribute value, which attribute lookups rely on. Inserting an entry shifts
 * every later index.
 */
public final class R$styleable {
    /**
     * One attribute, so its only valid index is 0.
     */
    public static final int[] AFLoadingView = {R$attr.delayMilliSec};
    public static final int AFLoadingView_delayMilliSec = 0;
    /**
     * Eighteen entries, indices 0 to 17, ordered by attribute value rather than name. The index
     * constants below are listed by name, so their numbers jump.
     */
    public static final int[] DragSortListView = {R$attr.collapsed_height, R$attr.drag_scroll_start, R$attr.max_drag_scroll_speed, R$attr.float_background_color, R$attr.remove_mode, R$attr.track_drag_sort, R$attr.float_alpha, R$attr.slide_shuffle_speed, R$attr.remove_animation_duration, R$attr.drop_animation_duration, R$attr.drag_enabled, R$attr.sort_enabled, R$attr.remove_enabled, R$attr.drag_start_mode, R$attr.drag_handle_id, R$attr.fling_handle_id, R$attr.click_remove_id, R$attr.use_default_controller};
    public static final int DragSortListView_click_remove_id = 16;
    public static final int DragSortListView_collapsed_height = 0;
    public static final int DragSortListView_drag_enabled = 10;
    public static final int DragSortListView_drag_handle_id = 14;
    public static final int DragSortListView_drag_scroll_start = 1;
    public static final int DragSortListView_drag_start_mode = 13;
    public static final int DragSortListView_drop_animation_duration = 9;
    public static final int DragSortListView_fling_handle_id = 15;
    public static final int DragSortListView_float_alpha = 6;
    public static final int DragSortListView_float_background_color = 3;
    public static final int DragSortListView_max_drag_scroll_speed = 2;
    public static final int DragSortListView_remove_animation_duration = 8;
    public static final int DragSortListView_remove_enabled = 12;
    public static final int DragSortListView_remove_mode = 4;
    public static final int DragSortListView_slide_shuffle_speed = 7;
    public static final int DragSortListView_sort_enabled = 11;
    public static final int DragSortListView_track_drag_sort = 5;
    public static final int DragSortListView_use_default_controller = 17;
    /**
     * Twenty-five entries, indices 0 to 24. Platform attribute IDs sort below this package's, so
     * they come first and the three package attributes take indices 22 to 24. The leading literal
     * is the entry read through StickyListHeadersListView_android_scrollbarStyle at index 0.
     */
    public static final int[] StickyListHeadersListView = {16842879, android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom, android.R.attr.scrollbars, android.R.attr.fadingEdgeLength, android.R.attr.clipToPadding, android.R.attr.listSelector, android.R.attr.drawSelectorOnTop, android.R.attr.stackFromBottom, android.R.attr.scrollingCache, android.R.attr.transcriptMode, android.R.attr.cacheColorHint, android.R.attr.divider, android.R.attr.dividerHeight, android.R.attr.choiceMode, android.R.attr.fastScrollEnabled, android.R.attr.overScrollMode, android.R.attr.fastScrollAlwaysVisible, android.R.attr.requiresFadingEdge, R$attr.stickyListHeadersListViewStyle, R$attr.hasStickyHeaders, R$attr.isDrawingListUnderStickyHeader};
    public static final int StickyListHeadersListView_android_cacheColorHint = 14;
    public static final int StickyListHeadersListView_android_choiceMode = 17;
    public static final int StickyListHeadersListView_android_clipToPadding = 8;
    public static final int StickyListHeadersListView_android_divider = 15;
    public static final int StickyListHeadersListView_android_dividerHeight = 16;
    public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
    public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
    public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 20;
    public static final int StickyListHeadersListView_android_fastScrollEnabled = 18;
    public static final int StickyListHeadersListView_android_listSelector = 9;
    public static final int StickyListHeadersListView_android_overScrollMode = 19;
    public static final int StickyListHeadersListView_android_padding = 1;
    public static final int StickyListHeadersListView_android_paddingBottom = 5;
    public static final int StickyListHeadersListView_android_paddingLeft = 2;
    public static final int StickyListHeadersListView_android_paddingRight = 4;
    public static final int StickyListHeadersListView_android_paddingTop = 3;
    public static final int StickyListHeadersListView_android_requiresFadingEdge = 21;
    /**
     * Index 0 pairs with the literal at the head of the array rather than with a named
     * android.R.attr field.
     */
    public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
    public static final int StickyListHeadersListView_android_scrollbars = 6;
    public static final int StickyListHeadersListView_android_scrollingCache = 12;
    public static final int StickyListHeadersListView_android_stackFromBottom = 11;
    public static final int StickyListHeadersListView_android_transcriptMode = 13;
    public static final int StickyListHeadersListView_hasStickyHeaders = 23;
    public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 24;
    public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 22;
}
