/*
 * One selectable filter entry that can carry its own list of sub-entries, with subselect caching
 * the index of the selected sub-entry.
 */
package com.alipay.android.phone.o2o.common.view;

import java.util.List;

public class ItemData {
    public String name; //显示文本名称
    public String dName;
    public String code;
    public String count;
    public String style;
    public String target;
    public String dtLogMonitor;
    public List subItemData; //子项

    public boolean isSelect;
    public int subselect = -1;
    public List icons;
    public String defaultImgUrl;
    public String selectedImgUrl;

    public String spmClick;

    public int getSubSize() {
        return subItemData != null ? subItemData.size() : 0;
    }

    public boolean isSubSelected() {
        return subselect >= 0 && subselect < getSubSize();
    }

    public ItemData getSubSelectItem() {
        return isSubSelected() ? (ItemData) subItemData.get(subselect) : null;
    }

    /**
     * Sets subselect to the first sub-entry whose isSelect is true and also marks this entry as
     * selected. With no selected sub-entry, subselect becomes -1 and isSelect keeps its previous
     * value.
     */
    public void setSubSelect() {
        subselect = -1;
        int size = getSubSize();
        for (int i = 0; i < size; i++) {
            ItemData data = (ItemData) subItemData.get(i);
            if (data.isSelect) {
                subselect = i;
                isSelect = true;
                break;
            }
        }
    }
}
