/*
 * List page of type PRESENTABLE, which the base class requests as CURRENT with isFromMsg set.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

/**
 * To be presented page
 * 
 */
public class KbPresentableListActivity extends KbBaseListActivity {

    @Override
    protected String getListType() {
        return "PRESENTABLE";
    }

    public String getPageSpmId() {
        return "a5.b20";
    }

}
