/*
 * Past-pass list screen: it supplies the PAST list type and a page tracking id, and inherits all
 * loading.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

/**
 * @ClassName: KbHistoryListActivity
 * @Description: 往期一卡通版券列表
 */
public class KbHistoryListActivity extends KbBaseListActivity {
    public String getPageSpmId() {
        return "a5.b13";
    }

    @Override
    protected String getListType() {
        return "PAST";
    }
}
