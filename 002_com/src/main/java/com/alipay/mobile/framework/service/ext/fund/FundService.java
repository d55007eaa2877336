/*
 * Declares an abstract external service for fund operations: checking opening status, creating an
 * account, transferring in and being notified of a transfer-in, plus three integer result codes
 * and a callback through which a transfer-in reports success, failure or user cancellation. The
 * shown code gives implementations no behaviour of their own to inherit.
 */
package com.alipay.mobile.framework.service.ext.fund;

import android.content.ContextWrapper;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class FundService extends ExternalService {
    public static final int RESULT_CANCEL = 102;
    public static final int RESULT_FAIL = 101;
    public static final int RESULT_OK = 100;

    public FundService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract void checkFundOpenInfo(ActivityApplication activityApplication, ContextWrapper contextWrapper, Runnable runnable, boolean flag, Runnable runnable2);

    public abstract void createFundAccount(Bundle bundle, CreateFundCallback createFundCallback);

    public abstract void notifyTransferIn(String str, int i, Bundle bundle);

    /**
     * The method returns nothing, so the outcome reaches the caller only through onOk, onFail or
     * onCancel of the given callback.
     */
    public abstract void transferIn(Bundle bundle, FundService.TransferInCallback transferInCallback);

    /**
     * 将支付宝余额转入余额宝回调
     */
    public interface TransferInCallback {
    	/**
    	 * 操作成功
    	 *
    	 * @param result 结果数据
    	 */
    	void onOk(Bundle result);

    	/**
    	 * 操作失败
    	 *
    	 * @param result 结果数据
    	 */
    	void onFail(Bundle result);

    	/**
    	 * 用户取消
    	 */
    	void onCancel();
    }
}
