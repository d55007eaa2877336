/*
 * Holds the visibility choice made on the publish screen (a range type string, its display name
 * and the selected tag ids) and turns the range string into a small integer code; it implements
 * Serializable so it can go through Java serialization.
 */
package com.alipay.mobile.socialtimelinesdk.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupingData implements Serializable{
    /**
     * 发布点击编辑框
     */
    public static final String PUBLISHEDGROUPING_TYPE_EDIT         = "editGrouping";

    /**
     * 公开
     */
    public static final String PUBLISHEDGROUPING_TYPE_PUBLIC       = "public";

    /**
     * 私密
     */
    public static final String PUBLISHEDGROUPING_TYPE_PRIVATE      = "private";

    /**
     * 部分可见
     */
    public static final String PUBLISHEDGROUPING_TYPE_PRAT_VISIBLE = "prat_visible";

    /**
     * 部分不可见
     */
    public static final String PUBLISHEDGROUPING_TYPE_PRAT_GONE    = "prat_gone";

    public String              range;                             //选中分组类型
    public String              rangeName;                         //选中分组名称
    /**
     * Raw list starts empty; GroupingListModel stores String label ids here and toggles them in
     * place.
     */
    public ArrayList groupingRange = new ArrayList();  //选中的标签id列表

    /**
     * Checks range against four types in order: public gives 0, private 1, prat_visible 2,
     * prat_gone 3; null, empty, "editGrouping" or any other string gives -1, e.g. range
     * "prat_gone" returns 3.
     */
    public int getIntTypeRange() {
        int result = -1;
        if (TextUtils.isEmpty(range))
            return result;

        if (TextUtils.equals(PUBLISHEDGROUPING_TYPE_PUBLIC, range)) {
            result = 0;
        } else if (TextUtils.equals(PUBLISHEDGROUPING_TYPE_PRIVATE, range)) {
            result = 1;
        } else if (TextUtils.equals(PUBLISHEDGROUPING_TYPE_PRAT_VISIBLE, range)) {
            result = 2;
        } else if (TextUtils.equals(PUBLISHEDGROUPING_TYPE_PRAT_GONE, range)) {
            result = 3;
        }

        return result;
    }
}
