/*
 * Lists expired vouchers: group "voucher" with list type "PAST", plus this screen's own tracking
 * ids; the listing itself comes from BasePassListActivity.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 过期券
 */
public class ExpiredPassActivity extends BasePassListActivity {

    public ExpiredPassActivity() {
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public String getPageSpmId() {
        return "a144.b1504.c2872.d4047";
    }

    @Override
    protected String getItemOnClickSpmId() {
        return "a144.b1504.c2873.%d";
    }

    @Override
    protected String getGroupType() {
        return "voucher";
    }

    @Override
    protected String getListType() {
        return "PAST";
    }

}
