package com.alipay.mobile.nebula.view;

/**
 * An item of the H5 page's navigation menu: its label, its icon and the tag the page gets back
 * when it is clicked.
 */
public class H5NavMenuItem {
    public String name;
    public String icon;
    public String tag;
}
