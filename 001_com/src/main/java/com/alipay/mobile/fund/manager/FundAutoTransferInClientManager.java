/*
 * Entry point for automatic transfer-in: it opens the rule list screen and issues the RPCs that
 * edit a rule, send an SMS code and check it. Each RPC pairs a runnable that carries the request
 * with a subscriber that routes the result to a callback. An edit result reaches
 * handleUpdateResult, which chooses one of three outcomes. On success it notifies the data change
 * and shows the server's message. On the SMS code it starts an SMS check. Otherwise it falls back
 * to common error handling. The static helpers checkSmsCode and sendSmsCode take that same update
 * result and reuse its tairKey, and microApplicationContext is inherited from FundBaseManager.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.alipay.mobile.fund.manager.rpc.transferin.FundAutoTransferInRuleEditApplyRpcRunnable;
import com.alipay.mobile.fund.manager.rpc.transferin.FundAutoTransferInSmsCheckRpcRunnable;
import com.alipay.mobile.fund.manager.rpc.transferin.FundAutoTransferInSmsSendRpcRunnable;
import com.alipay.mobile.fund.ui.FundAutoTransferInListActivity_;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransfeCtuAndUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutSMSSendReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInUpdateResult;

public final class FundAutoTransferInClientManager extends FundBaseManager {

	/**
	 * Created lazily by getInstance; clearInstance drops it so the next call builds a new one.
	 */
	private static FundAutoTransferInClientManager instance;

	private FundAutoTransferInClientManager() {
		super();
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public static FundAutoTransferInClientManager getInstance() {
		FundAutoTransferInClientManager current;
		// Creation and read happen under the class lock, so concurrent callers share one instance.
		synchronized (FundAutoTransferInClientManager.class) {
			if (instance == null) {
				instance = new FundAutoTransferInClientManager();
			}
			current = instance;
		}
		return current;
	}

	public static void clearInstance(){
		instance = null;
	}

	/**
	 *   开启自动转入列表 Activity
	 */
	public final void openList(MicroApplication app) {
		startListActivity(app, null);
	}


	/**
	 *   开启自动转入列表 Activity
	 */
    public final void startListActivity(MicroApplication app,
                                  Bundle transparentInfo) {
        Intent intent = new Intent(
                AlipayApplication.getInstance()
                        .getApplicationContext(),
                FundAutoTransferInListActivity_.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing list activity and finishes the activities
        // above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (transparentInfo != null) {
            // Extras from the caller pass through to the list activity unchanged; null means none
            // are added.
            intent.putExtras(transparentInfo);
        }
        microApplicationContext.startActivity(app, intent);
       
    }

	/*---------------------------------- RPC RPC RPC RPC ----------------------------------*/

    /**
     *    更新、新增、修改自动转入规则
     *    ruleId 规则 Id
     */
    public static void applyRuleEdit(MicroApplication app, String ruleId,
                                  RpcCallback<FundAutoTransferInApplyResult> callback,
                                  ActivityResponsable responsable) {
        // The rule id reaches the runnable through start, and the subscriber delivers the result
        // to callback within app and responsable.
        new RpcRunner<FundAutoTransferInApplyResult>(new FundAutoTransferInRuleEditApplyRpcRunnable(),
                new CommonRpcSubscriber<FundAutoTransferInApplyResult>(
                        app, responsable, callback)).start(ruleId);
    }

	/**
	 *    校验短信验证码
	 */
	static void checkSmsCode(FundAutoTransferInClientManager manager, MicroApplication app,
							 FundAutoTransferInUpdateResult result, Activity activity,
							 Activity currentActivity, String validCode) {
		FundAutoTransfeCtuAndUpdateReq req = new FundAutoTransfeCtuAndUpdateReq();
		// The tairKey from the update result ties this check to the request that asked for SMS
		// verification. The outcome goes to AutoTransferInUpdateCallback for the two activities
		// given.
		req.tairKey = result.tairKey;
		req.validCode = validCode;
		AutoTransferInUpdateCallback callback = new AutoTransferInUpdateCallback(manager, activity, currentActivity);
		new RpcRunner(new FundAutoTransferInSmsCheckRpcRunnable(req),
				new CommonRpcSubscriber(app, FundCommonUtil.getTopResponsable(manager.microApplicationContext), callback)).start();
	}

	/**
	 *    发送短信验证码
	 */
	static void sendSmsCode(FundAutoTransferInClientManager manager, MicroApplication app,
							FundAutoTransferInUpdateResult result, Runnable runnable) {
		FundTransferOutSMSSendReq req = new FundTransferOutSMSSendReq();
		// Resending reuses the same tairKey. The runnable argument is handed to the subscriber
		// together with the manager and app.
		req.tairKey = result.tairKey;
		new RpcRunner(new FundAutoTransferInSmsSendRpcRunnable(req),
				new AutoTransferInSendSmsSubscriber(manager, FundCommonUtil.getTopResponsable(manager.microApplicationContext), runnable, app)).start();
	}
	
	/**
	 *    更新、新增、修改自动转入规则
	 */
	public final void handleUpdateResult(MicroApplication app, FundAutoTransferInUpdateResult result, final Activity activity) {
		//修改成功
        if (result.success) {
            // Success is tested first, so a successful result never reaches the SMS branch,
            // whatever its code. Listeners learn of the data change before the message dialog
            // appears.
            notifyFundDataChanged();
            final DialogInterface.OnClickListener listener = new AutoTransferInDialogListener(this, app, activity);
            // Shows the server-supplied resultView with a single confirm button and no cancel
            // button.
            microApplicationContext.Alert(null, result.resultView, ResourcesUtil.getString(R.string.ensure), listener, null, null);
            return;
        }
        //短信校验
        if ("16108".equals(result.resultCode)) {
            SmsCheckComponent smsCheckComponent = SmsCheckComponent.createInstance(new AutoTransferInSmsListener(this, app, result, activity), app);
            smsCheckComponent.hiddenMobile = result.hiddenedMobile;
            smsCheckComponent.startSmsCheck();
            return;
        }
        //弹缩返回异常
        FundCommonUtil.handleCommonResult(result, app);
	}

}
