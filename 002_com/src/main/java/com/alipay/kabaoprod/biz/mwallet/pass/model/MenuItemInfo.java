/*
 * Plain holder of a menu item's URL, type and text.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model;

public class MenuItemInfo {

    public String url;
    public String type;
    public String text;
}
