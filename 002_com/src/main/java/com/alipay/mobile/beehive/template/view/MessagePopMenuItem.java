package com.alipay.mobile.beehive.template.view;

/**
 * A row of MessagePopMenu: its title, an optional action with its icon resource, optional left and
 * right icons with their types, and an optional background resource. A resource or type of -1 means
 * the row has none.
 */
public class MessagePopMenuItem {

    public CharSequence mTitle;
    public CharSequence mActionTitle;
    public int mActionRes = -1;
    public Object mLeftIcon;
    public int mLeftIconType = -1;
    public Object mRightIcon;
    public int mRightIconType = -1;
    public int mRes = -1;
}
