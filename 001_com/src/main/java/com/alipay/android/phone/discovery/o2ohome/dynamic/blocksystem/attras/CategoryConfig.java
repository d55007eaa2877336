/*
 * Holds layout settings for a category grid: a row and column count that start at 2 and 4, two
 * indicator colors given as hex strings, and an optional ViewParam tree that stays null until
 * assigned.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras;

import com.alipay.android.hackbyte.ClassVerifier;

public class CategoryConfig {
    public static final String BLOCK_ID_INDICATOR_NORMAL = "indicator_normal";
    public static final String BLOCK_ID_INDICATOR_SELECT = "indicator_select";
    public static final String Block_Id_Column = "column";
    public static final String Block_Id_Row = "row";
    public static final String COLOR_INDICATOR_NORMAL = "#cccccc";
    public static final String COLOR_INDICATOR_SELECT = "#fb6165";
    public static final int COLUMN_NUM_DEFAULT = 4;
    public static final int ROW_NUM_DEFAULT = 2;
    public String indicatorNormalColor_df = COLOR_INDICATOR_NORMAL;
    public String indicatorSelectColor_df = COLOR_INDICATOR_SELECT;
    public ViewParam mViewParam = null;
    /**
     * These start from the literals 2 and 4, not from ROW_NUM_DEFAULT and COLUMN_NUM_DEFAULT, so
     * editing a constant leaves these starting values unchanged.
     */
    public int row = 2;
    public int column = 4;

    public CategoryConfig() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
