package com.alipay.android.phone.o2o.o2ocommon;

/**
 * Layout identifiers for setContentView or LayoutInflater.inflate. Here they run without gaps from
 * …672 to …690 in field order.
 */
public final class R$layout {
    public static final int activity_photo_preview = 1677852672;
    public static final int apply_discount_dialog = 1677852673;
    public static final int comment_img_grid_item = 1677852674;
    public static final int item_seach_list_main = 1677852675;
    public static final int kb_common_circle_node = 1677852676;
    public static final int list_foot_loading = 1677852677;
    public static final int view_category_filte = 1677852678;
    public static final int view_category_filte_item = 1677852679;
    public static final int view_category_one_column = 1677852680;
    public static final int view_category_sort = 1677852681;
    public static final int view_comment_smile_grade = 1677852682;
    public static final int view_comment_smile_grade_pick = 1677852683;
    public static final int view_comment_smile_item = 1677852684;
    public static final int view_comment_smile_item_small = 1677852685;
    public static final int view_comment_star_grade = 1677852686;
    public static final int view_common_loading = 1677852687;
    public static final int view_menu_view = 1677852688;
    public static final int view_radio_label = 1677852689;
    public static final int view_tabview_item = 1677852690;
}
