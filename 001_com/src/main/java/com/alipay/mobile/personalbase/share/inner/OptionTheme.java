/*
 * Serializable set of options held by SocialMediaMessage.optionTheme: titles, a placeholder, list
 * item texts and toolbar switches. canRangeEdit, toolbarAt and toolbarLocation default to true;
 * every other field defaults to null, false or zero. No code here reads them.
 */
package com.alipay.mobile.personalbase.share.inner;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.io.Serializable;
import java.util.ArrayList;

public class OptionTheme implements Serializable {
    public boolean canRangeEdit = true;
    public String ftype;
    @Deprecated
    public ArrayList<ContactAccount> hints;
    public String listItemPic;
    public String listItemText;
    public String listItemVideo;
    public boolean toolbarAt = true;
    @Deprecated
    public Object location;
    public boolean toolbarLocation = true;
    public String pageTitle;
    public String placeholder;
    public String rangeTitle;
    public String userName;
    @Deprecated
    public int visible;
    @Deprecated
    public ArrayList<String> visibleRange;

    public OptionTheme() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
