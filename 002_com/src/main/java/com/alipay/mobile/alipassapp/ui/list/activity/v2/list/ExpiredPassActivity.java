/*
 * Expired "voucher" list: it only supplies the list type "PAST", the group type and its tracking
 * ids to BasePassListActivity.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

/**
 * 失效时间的卡券列表页<br>
 */
public class ExpiredPassActivity extends BasePassListActivity {

    @Override
    protected String getListType() {
        return "PAST";
    }

    @Override
    protected String getGroupType() {
        return "voucher";
    }

    public String getPageSpmId() {
        return "a144.b1504";
    }

    @Override
    protected String getItemOnClickSpmId() {
        return "a144.b1504.c2873.%d";
    }

}
