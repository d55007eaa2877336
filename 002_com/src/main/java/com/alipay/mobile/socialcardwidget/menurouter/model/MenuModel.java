/*
 * Plain data holder for one menu entry: public fields for its type, subtype, action and sub-items,
 * plus string constants for the known type values.
 */
package com.alipay.mobile.socialcardwidget.menurouter.model;

import java.util.ArrayList;

public class MenuModel {
    public static final String TYPE_LINK = "default";
    public static final String TYPE_DEL = "delete";
    public static final String TYPE_DISLIKE = "dislike";
    public static final String TYPE_REPORT = "report";
    public static final String TYPE_IGNORE = "ignore";
    public static final String TYPE_REJECT = "reject";
    public static final String TYPE_DEL_REJECT = "delAndBlack";
    public static final String TYPE_TAG_BEST = "tagBest";
    public static final String TYPE_CANCEL_TAG_BEST = "cancelTagBest";

    /**
     * Raw ArrayList, so element types are not checked at compile time.
     */
    public ArrayList subItems; // 子菜单
    public String type; // 菜单类型
    public String subtype; // 菜单行为类型
    public String action;


}
