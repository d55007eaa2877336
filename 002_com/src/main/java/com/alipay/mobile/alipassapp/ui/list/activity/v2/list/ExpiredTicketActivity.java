/*
 * Expired "ticket" list: it only supplies the list type "PAST", the group type and its tracking
 * ids to BaseTicketListActivity.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

/**
 * 失效时间的卡券列表页<br>
 */
public class ExpiredTicketActivity extends BaseTicketListActivity {

    @Override
    protected String getListType() {
        return "PAST";
    }

    @Override
    protected String getGroupType() {
        return "ticket";
    }

    public String getPageSpmId() {
        return "a144.b1505";
    }

    @Override
    protected String getItemOnClickSpmId() {
        return "a144.b1505.c2878.%d";
    }

}
