/*
 * Serializable header entry with an icon, a type and a label given either as an int text or as a
 * String; each constructor sets one label and leaves the other at its default, 0 or null.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.header;

import java.io.Serializable;

public class HeaderItem implements Serializable {
    public int icon;
    public int text;
    public String textStr;
    public int type;

    public HeaderItem(int text, int icon, int type) {
        this.text = text;
        this.icon = icon;
        this.type = type;
    }

    public HeaderItem(String textStr, int icon, int type) {
        this.textStr = textStr;
        this.icon = icon;
        this.type = type;
    }
}
