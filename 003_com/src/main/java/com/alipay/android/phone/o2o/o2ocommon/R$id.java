package com.alipay.android.phone.o2o.o2ocommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * View and item ids, used with findViewById and matched against android:id in layouts. A name can
 * repeat across resource classes with a different value. select_flag is 1678049314 here but
 * 1677983837 in R$drawable, so always take the id from the class of the matching resource type.
 */
public final class R$id {
    public static final int ad_scroll_indicator = 1678049317;
    public static final int ad_scroll_view_page = 1678049316;
    public static final int auth_desc = 1678049308;
    public static final int auto = 1678049298;
    public static final int baseline = 1678049296;
    public static final int bottom_bar = 1678049304;
    public static final int category_area = 1678049328;
    public static final int center = 1678049293;
    public static final int column = 1678049286;
    public static final int column_reverse = 1678049287;
    public static final int confirm = 1678049322;
    public static final int container = 1678049310;
    public static final int count = 1678049313;
    public static final int digest = 1678049309;
    public static final int filterSubMenuTabContainer = 1678049324;
    public static final int filter_menu_container = 1678049319;
    public static final int flex_end = 1678049292;
    public static final int flex_start = 1678049291;
    public static final int groupname = 1678049323;
    public static final int image_tag = 1678049299;
    public static final int img_menu_icon = 1678049331;
    /**
     * Fields are alphabetical, while values are not. left is the lowest value, 1678049280, and
     * tv_menu_name the highest, 1678049332, with each value in between used once.
     */
    public static final int left = 1678049280;
    public static final int left_container = 1678049305;
    public static final int left_text = 1678049306;
    public static final int list = 1678049325;
    public static final int loading_text = 1678049318;
    public static final int midline = 1678049321;
    public static final int name = 1678049311;
    public static final int nowrap = 1678049288;
    public static final int photo_browse_view = 1678049303;
    public static final int reset = 1678049320;
    public static final int right = 1678049281;
    public static final int right_text = 1678049307;
    public static final int round = 1678049282;
    public static final int roundRect = 1678049283;
    public static final int row = 1678049284;
    public static final int row_reverse = 1678049285;
    public static final int select_flag = 1678049314;
    public static final int space_around = 1678049295;
    public static final int space_between = 1678049294;
    public static final int span_line = 1678049315;
    public static final int stretch = 1678049297;
    public static final int sub_list = 1678049326;
    public static final int tab = 1678049327;
    public static final int tableView = 1678049312;
    public static final int tag_first = 1678049300;
    public static final int tag_second = 1678049301;
    public static final int tag_view = 1678049330;
    public static final int textView = 1678049329;
    public static final int tv_menu_name = 1678049332;
    public static final int url_tag = 1678049302;
    public static final int wrap = 1678049289;
    public static final int wrap_reverse = 1678049290;

    public R$id() {
        if (Boolean.FALSE.booleanValue()) {
            ClassVerifier.class.toString();
        }
    }
}
