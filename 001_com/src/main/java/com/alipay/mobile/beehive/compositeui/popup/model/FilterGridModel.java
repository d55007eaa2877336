package com.alipay.mobile.beehive.compositeui.popup.model;

import java.util.List;

/**
 * One grid of a filter popup: its items laid out in rows of the given column count, in the given
 * style.
 */
public class FilterGridModel {
    public int columnNum;
    public String style;
    public List<FilterItem> items;

    public FilterGridModel(int columnNum, String style, List<FilterItem> items) {
        this.columnNum = columnNum;
        this.style = style;
        this.items = items;
    }
}
