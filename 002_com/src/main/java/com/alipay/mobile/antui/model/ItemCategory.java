package com.alipay.mobile.antui.model;

/**
 * A category shown as one tab of an AUSegment.
 */
public class ItemCategory {

    public String categoryname;
}
