/*
 * PassInfoResult subtype adding two boolean flags, needRefresh and hasMore, both set to false on
 * construction; inherited result fields keep whatever the parent construction gives them.
 */
package com.alipay.mobile.alipassapp.biz.response;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

public final class PassInfoResultFlags extends PassInfoResult {
    public boolean needRefresh;
    public boolean hasMore;

    public PassInfoResultFlags() {
        needRefresh = false;
        hasMore = false;
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
