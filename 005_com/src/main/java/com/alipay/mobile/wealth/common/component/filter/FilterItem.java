/*
 * Holds one option of a filter menu: a display name, a type code, a selected flag and an icon, all
 * read and written through plain accessors with no checks. The controller reads the selected flag
 * to pick the starting title and copies name, type and icon into each menu item.
 */
package com.alipay.mobile.wealth.common.component.filter;

import android.graphics.drawable.Drawable;

/**
 * 筛选器项
 */
public class FilterItem {

    private String  filterName;  // 名
    private String  filterType;  // 代码
    private boolean selected;    // 是否选中
    private Drawable icon;       // 图标

    public String getFilterName() {
        return filterName;
    }

    public String getFilterType() {
        return filterType;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
