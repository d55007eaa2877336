/*
 * Lists expired tickets: group "ticket" with list type "PAST", plus this screen's own tracking
 * ids; the listing itself comes from BasePassListActivity.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 过期票
 */
public class ExpiredTicketActivity extends BasePassListActivity {

    public ExpiredTicketActivity() {
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public String getPageSpmId() {
        return "a144.b1505.c2877.d4052";
    }

    @Override
    protected String getItemOnClickSpmId() {
        return "a144.b1505.c2878.%d";
    }

    @Override
    protected String getGroupType() {
        return "ticket";
    }

    @Override
    protected String getListType() {
        return "PAST";
    }

}
