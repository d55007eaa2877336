/*
 * Base list screen set up for presentable passes; only the list type and page id differ.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

/**
 * 可赠送的卡包
 */
public class KbPresentableListActivity extends KbBaseListActivity {
    @Override
    protected String getListType() {
        return "PRESENTABLE";
    }

    /**
     * spmId
     */
    public String getPageSpmId() {
        return "a5.b20";
    }

}
