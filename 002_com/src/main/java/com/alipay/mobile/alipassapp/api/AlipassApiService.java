/*
 * Declares an abstract external service contract for passes: deleting a user's pass by id with a
 * DeletePassResult returned, asking the pass list to refresh, and presenting a pass whose outcome
 * is delivered through a callback object. The constants hold action names and the bundle keys
 * passId and presentSupport, for use by implementations and callers.
 */
package com.alipay.mobile.alipassapp.api;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.kabaoprod.biz.mwallet.pass.result.DeletePassResult;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class AlipassApiService extends ExternalService {
    public static final String ACTION_CANCEL_SHARE = "com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE";
    public static final String ACTION_DELETE = "com.eg.android.AlipayGphone.alipass.action.DELETE";
    public static final String ACTION_NEW_PRESENT = "com.eg.android.AlipayGphone.alipass.action.NEWPRESENT";
    public static final String ACTION_PRESENT = "com.eg.android.AlipayGphone.alipass.action.PRESENT";
    public static final String ACTION_SHARE_ING = "com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING";
    public static final String PASS_ID = "passId";
    public static final String PRESENT_SUPPORT = "presentSupport";

    public abstract DeletePassResult deleteUserPass(Activity activity, String passId);

    public abstract void notifyPassListRefresh();

    /**
     * The Bundle carries the request; the outcome comes back only through callback, since the
     * method returns nothing.
     */
    public abstract void presentPass(Bundle bundle, Activity activity, AlipassApiService.AlipassPresentResultCallback callback);

    /**
     * Callers subclass this to get the present outcome, with errors reported through onException
     * and results through onResponse.
     */
    public static abstract class AlipassPresentResultCallback {
        public abstract void onException(String errorCode, String errorMessage);

        public abstract void onResponse(boolean success, String resultCode, String resultMessage, String extra, boolean flag);
    }
}
