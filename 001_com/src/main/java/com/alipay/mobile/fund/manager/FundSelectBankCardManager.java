/*
 * Launches the bank card selection screen. The card list and the selection parameters travel as
 * Intent extras. The caller's FundSelectCardCallBack is held in a static field, where getCallBack
 * can fetch it and clearCallBack can drop it.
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
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.util.List;

public class FundSelectBankCardManager {
    /**
     * One slot shared by all instances: each startSelectCard overwrites it, and it stays set until
     * clearCallBack.
     */
    private static FundSelectCardCallBack callBack = null;
    public ActivityApplication activityApplication;

    public static FundSelectCardCallBack getCallBack() {
        return callBack;
    }

    public static void clearCallBack() {
        callBack = null;
    }

    /**
     * A null argument falls back to the framework's top running app, cast to ActivityApplication.
     * A top app of another type makes the cast throw ClassCastException.
     */
    public FundSelectBankCardManager(ActivityApplication activityApplication) {
        if (activityApplication == null) {
            activityApplication = (ActivityApplication) AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp();
        }
        this.activityApplication = activityApplication;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The card list is serialized to a JSON string under "card_list". "show_button" is fixed at
     * true, and prodCode goes under the key "4". The passed context only names the Intent's
     * source, while the start itself goes through the stored application's micro application
     * context.
     */
    public final <T extends BaseBankCard> void startSelectCard(Context context, List<T> list, String jumpFrom, FundSelectCardCallBack callBack, String cardNo, String sourceChannel, String prodCode, String source, String bizId) {
        Intent intent = new Intent(context, FundSelectCardActivity_.class);
        FundSelectBankCardManager.callBack = callBack;
        intent.putExtra("card_list", JSON.toJSONString(list));
        intent.putExtra("jump_from", jumpFrom);
        intent.putExtra("card_no", cardNo);
        intent.putExtra("show_button", true);
        intent.putExtra("source_channel", sourceChannel);
        intent.putExtra("4", prodCode);
        intent.putExtra("bizId", bizId);
        intent.putExtra("source", source);
        this.activityApplication.getMicroApplicationContext().startActivity(this.activityApplication, intent);
    }
}
