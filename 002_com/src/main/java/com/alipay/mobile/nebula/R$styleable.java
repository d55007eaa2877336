package com.alipay.mobile.nebula;

public final class R$styleable {
    /**
     * The index constants below are positions in this array, not attribute ids. The array must
     * keep the R$attr ids in this exact order. For example, index 1 selects tabIndicatorHeight,
     * 1275133953, and index 9 selects tabPadding, 1275133961.
     */
    public static final int[] H5TabLayout = {1275133952, 1275133953, 1275133954, 1275133955, 1275133956, 1275133957, 1275133958, 1275133959, 1275133960, 1275133961};
    public static final int H5TabLayout_tabIndicatorColor = 0;
    public static final int H5TabLayout_tabIndicatorHeight = 1;
    public static final int H5TabLayout_tabIndicatorScrollable = 2;
    public static final int H5TabLayout_tabBackground = 3;
    public static final int H5TabLayout_tabMinWidth = 4;
    public static final int H5TabLayout_tabMaxWidth = 5;
    public static final int H5TabLayout_tabTextAppearance = 6;
    public static final int H5TabLayout_tabTextColor = 7;
    public static final int H5TabLayout_tabSelectedTextColor = 8;
    public static final int H5TabLayout_tabPadding = 9;
    /**
     * apWebView holds only bizType's attribute id (1275133962), so its one valid index is 0. This
     * field is not final, so readers see its value at run time rather than a copy fixed at compile
     * time.
     */
    public static final int[] apWebView = {1275133962};
    public static int apWebView_bizType = 0;
}
