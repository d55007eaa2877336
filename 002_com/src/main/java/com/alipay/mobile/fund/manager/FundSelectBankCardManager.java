/*
 * Opens the bank card selection screen. The card list is serialized to JSON and, with the other
 * arguments, placed in the Intent as extras. The caller's callback goes into a static field that
 * getCallBack returns. Only one callback is held at a time: each new start replaces it until
 * clearCallBack sets it back to null.
 */
package com.alipay.mobile.fund.manager;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.fund.biz.impl.FundSelectCardCallBack;
import com.alipay.mobile.fund.ui.FundSelectCardActivity_;

import java.util.List;

public class FundSelectBankCardManager {
    private static FundSelectCardCallBack callBack = null;
    public ActivityApplication application;

    public static FundSelectCardCallBack getCallBack() {
        return callBack;
    }

    public static void clearCallBack() {
        callBack = null;
    }

    public FundSelectBankCardManager(ActivityApplication activityApplication) {
        // A null application falls back to the top running app, cast to ActivityApplication; if
        // the top app is another kind, the cast throws.
        if (activityApplication == null) {
            activityApplication = (ActivityApplication) AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp();
        }
        this.application = activityApplication;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void startSelectCard(Context context, List list, String str, FundSelectCardCallBack fundSelectCardCallBack, String str2, String str3, String str4, String str5, String str6) {
        Intent intent = new Intent(context, FundSelectCardActivity_.class);
        callBack = fundSelectCardCallBack;
        intent.putExtra("card_list", JSON.toJSONString(list));
        intent.putExtra("jump_from", str);
        intent.putExtra("card_no", str2);
        intent.putExtra("show_button", true);
        intent.putExtra("source_channel", str3);
        // The argument order differs from the key order: str4 goes under "4", str6 under "bizId"
        // and str5 under "source".
        intent.putExtra("4", str4);
        intent.putExtra("bizId", str6);
        intent.putExtra("source", str5);
        this.application.getMicroApplicationContext().startActivity(this.application, intent);
    }
}
