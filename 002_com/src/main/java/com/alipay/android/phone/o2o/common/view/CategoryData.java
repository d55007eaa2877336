/*
 * Holds one filter category with its list of ItemData entries, and tracks the main selection as an
 * index that setMainSelect derives from the entries' isSelect flags.
 */
package com.alipay.android.phone.o2o.common.view;

import java.util.List;

public class CategoryData {
    public List itemDatas;
    public String name;
    public String code;
    public String style;
    public String spmClick;

    public int mainselect;

    public int getSize() {
        return itemDatas != null ? itemDatas.size() : 0;
    }

    public boolean isSelected() {
        return mainselect >= 0 && mainselect < getSize();
    }

    public ItemData getSelectItem() {
        return isSelected() ? (ItemData) itemDatas.get(mainselect) : null;
    }

    /**
     * Recomputes mainselect as the first entry whose isSelect is true, or -1 when none is or the
     * list is null, so getSelectItem then returns null.
     */
    public void setMainSelect() {
        mainselect = -1;
        int size = getSize();
        for (int i = 0; i < size; i++) {
            ItemData data = (ItemData) itemDatas.get(i);
            if (data.isSelect) {
                mainselect = i;
                break;
            }
        }
    }
}
