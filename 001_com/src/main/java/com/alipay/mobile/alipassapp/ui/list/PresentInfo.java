package com.alipay.mobile.alipassapp.ui.list;

/**
 * What a present of one pass shows in the share dialog, and where the request comes from.
 */
public final class PresentInfo {
    /** The present channel; null for none. */
    public String sourceId;
    public String passId;
    /** The share card type of the chat dialog. */
    public int type = 4;
    public String logo;
    public String title;
    public String desc;
    public String brandName;
    /** True when the pass detail page starts the present. */
    public boolean fromDetail = false;
}
