/*
 * Holds one child filter label with its display name, count, icons and style, a nested list of
 * further sub-items, and its selection state.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;
import java.util.List;

public class O2oItemData implements Serializable {
    public boolean isSelect;
    public  int subselect;

    public  String dName;//分类二级名称
    public  String name; // 子标签名称
    public   String count;
    public  String code; // 子标签code
    /**
     * A raw list that allows a further level of nesting below this label.
     */
    public  List    subItemData;// 子目录
    public  List icons;
    public  String style;
}
