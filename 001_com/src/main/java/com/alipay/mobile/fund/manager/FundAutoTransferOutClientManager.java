/*
 * Lazily created singleton that drives automatic transfer-out rule changes. It opens the rule list
 * page, applies rule edits and handles update results. When the server replies with code 16108,
 * the SMS check component sends the code via sendSmsCode and verifies it via checkSmsCode. Both
 * SMS requests carry the tairKey from the update result that asked for the check, so that result
 * must be kept until the check ends. UI work goes through the microApplicationContext and
 * mainHandler inherited from FundBaseManager.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.component.SmsCheckComponent;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobile.fund.manager.rpc.transferout.FundAutoTransferOutRuleEditApplyRpcRunnable;
import com.alipay.mobile.fund.manager.rpc.transferout.FundAutoTransferOutSmsCheckRpcRunnable;
import com.alipay.mobile.fund.manager.rpc.transferout.FundAutoTransferOutSmsSendRpcRunnable;
import com.alipay.mobile.fund.ui.FundAutoTransferOutListActivity_;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransfeCtuAndUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutSMSSendReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutUpdateResult;

public final class FundAutoTransferOutClientManager extends FundBaseManager {
    /**
     * Shared instance, created on the first getInstance call and dropped by clearInstance.
     */
    private static FundAutoTransferOutClientManager instance;

    /**
     * Locking on the class object means concurrent first calls still produce a single manager.
     */
    public static FundAutoTransferOutClientManager getInstance() {
        synchronized (FundAutoTransferOutClientManager.class) {
            if (instance == null) {
                instance = new FundAutoTransferOutClientManager();
            }
            return instance;
        }
    }

    /**
     * After this, the next getInstance builds a new manager, whose base constructor reads the
     * micro application context again.
     */
    public static void clearInstance() {
        instance = null;
    }

    private FundAutoTransferOutClientManager() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void openListPage(final MicroApplication application) {
        openListPageWithBundle(application, null);
    }

    /**
     * Uses the application context for the Intent. With FLAG_ACTIVITY_CLEAR_TOP plus SINGLE_TOP,
     * an existing list activity in the task is brought forward with activities above it cleared,
     * instead of stacking a second copy. A null bundle adds no extras.
     */
    public final void openListPageWithBundle(final MicroApplication application, Bundle paramsBundle) {
        Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundAutoTransferOutListActivity_.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (paramsBundle != null) {
            intent.putExtras(paramsBundle);
        }
        microApplicationContext.startActivity(application, intent);
    }

    /**
     * Static, so no instance is needed. The uuid is the only start argument, and the caller's
     * typed callback is reached through CommonRpcSubscriber.
     */
    public static void applyRuleEdit(MicroApplication application, String uuid, RpcCallback<FundAutoTransferOutApplyResult> callback, ActivityResponsable responsable) {
        RpcRunner runner = new RpcRunner(new FundAutoTransferOutRuleEditApplyRpcRunnable(), new CommonRpcSubscriber(application, responsable, callback));
        runner.start(new Object[]{uuid});
    }

    /**
     * The request carries the tairKey of the earlier update result plus the entered code, so the
     * server can match the code to that pending update. Both activities go into
     * TransferOutUpdateCallback, and the runner starts with no arguments because the request is
     * already inside the runnable.
     */
    static void checkSmsCode(FundAutoTransferOutClientManager manager, MicroApplication application, FundAutoTransferOutUpdateResult updateResult, Activity activity, Activity topActivity, String validCode) {
        FundAutoTransfeCtuAndUpdateReq req = new FundAutoTransfeCtuAndUpdateReq();
        req.tairKey = updateResult.tairKey;
        req.validCode = validCode;
        TransferOutUpdateCallback callback = new TransferOutUpdateCallback(manager, activity, topActivity);
        new RpcRunner(new FundAutoTransferOutSmsCheckRpcRunnable(req),
                new CommonRpcSubscriber(application, FundCommonUtil.getTopResponsable(manager.microApplicationContext), callback)).start(new Object[0]);
    }

    /**
     * Only the tairKey is sent. sendSmsSuccessCallback is handed to SmsSendSubscriber, which
     * decides when it runs.
     */
    static void sendSmsCode(FundAutoTransferOutClientManager manager, MicroApplication application, FundAutoTransferOutUpdateResult updateResult, Runnable sendSmsSuccessCallback) {
        FundTransferOutSMSSendReq req = new FundTransferOutSMSSendReq();
        req.tairKey = updateResult.tairKey;
        new RpcRunner(new FundAutoTransferOutSmsSendRpcRunnable(req),
                new SmsSendSubscriber(manager, application, FundCommonUtil.getTopResponsable(manager.microApplicationContext), sendSmsSuccessCallback)).start(new Object[0]);
    }

    /**
     * Three outcomes. On success, fund listeners are notified first, then an alert with an ensure
     * button opens the list page and posts topActivity for finishing. Result code "16108" starts
     * the SMS check. Any other code, for example "16109", goes to
     * FundCommonUtil.handleCommonResult.
     */
    public final void handleUpdateResult(final MicroApplication application, FundAutoTransferOutUpdateResult updateResult, Activity topActivity) {
        if (updateResult.success) {
            notifyFundDataChanged();
            microApplicationContext.Alert(null, updateResult.resultView, ResourcesUtil.getString(R.string.ensure), new AutoTransferOutDialogListener(this, application, topActivity), null, null);
            return;
        }
        String resultCode = updateResult.resultCode;
        // the update has to be confirmed with an SMS code first
        if ("16108".equals(resultCode)) {
            // hiddenMobile must be set before startSmsCheck so the component has the masked number
            // when the check begins.
            SmsCheckComponent smsCheckComp = SmsCheckComponent.createInstance(new TransferOutSmsCheckListener(this, application, updateResult, topActivity), application);
            smsCheckComp.hiddenMobile = updateResult.hiddenedMobile;
            smsCheckComp.startSmsCheck();
        } else {
            FundCommonUtil.handleCommonResult(updateResult, application);
        }
    }
}
