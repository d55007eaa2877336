package com.belrovia.wealth.stock.common.tabLayout;

import android.support.v4.app.Fragment;

/**
 * One tab. The title feeds the strip and the fragment feeds the pager at the same index.
 */
public class AFWSTabLayoutModel {
    public String spmId;
    public String tag;
    public String title;
    public String subtitle;
    public Fragment fragment;
    public String url;
    /** "LEGO" for a tab drawn from a template, "OTHERS" for a tab of the client's own. */
    public String type;
    public String moduleType;
    public String clientTemplateId;
    public String legoTemplateId;
    public String utName;
}
