/*
 * Holds a button's title, subtitle, click listener and dismissable flag as public mutable fields;
 * the two short constructors delegate to the full one.
 */
package com.alipay.android.phone.wallet.buscode.helper;

import android.view.View;

/**
 * Button item.
 *
 */
public final class ButtonItem {
    /**
     * Button title.
     */
    public String title;
    /**
     * Button subtitle.
     */
    public String subtitle;
    /**
     * Button click listener.
     */
    public View.OnClickListener clickListener;
    public boolean dismissable;

    /**
     * Leaves clickListener null and dismissable false.
     */
    public ButtonItem(String title, String subtitle) {
        this(title, subtitle, null, false);
    }

    /**
     * Leaves subtitle null and dismissable false.
     */
    public ButtonItem(String title, View.OnClickListener clickListener) {
        this(title, null, clickListener, false);
    }

    public ButtonItem(String title, String subtitle, View.OnClickListener clickListener,
            boolean dismissable) {
        this.title = title;
        this.subtitle = subtitle;
        this.clickListener = clickListener;
        this.dismissable = dismissable;
    }

}
