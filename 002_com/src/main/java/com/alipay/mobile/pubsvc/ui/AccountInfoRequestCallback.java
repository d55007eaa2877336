/*
 * Handles the results of PPChatActivity's account-information requests. onCodeResult ignores null
 * results and results that reach a finishing activity. It saves a network account layout through
 * the DAO and stores it as publicAccount. That account then drives life-account redirection, tip
 * logging, pending work and the location dialog. After any accepted result, the menu load runs
 * once while hasLoadedMenu is false. onRpcError shows code 1002 as an inline tip or a toast, and
 * onResult sends layout results to handleAccountLayoutResult.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.BehaviorLogEvent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.ResultListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.PagingParam;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.mobile.pubsvc.ui.util.LocationPermissionHelper;
import com.alipay.publiccore.core.model.account.UserAccountLayoutResult;

final class AccountInfoRequestCallback implements ResultListener {
    /**
     * Owning chat activity; the callbacks read and write its fields, such as publicAccount,
     * isLifeAccount and followManager, directly.
     */
    final PPChatActivity activity;

    AccountInfoRequestCallback(PPChatActivity activity) {
        this.activity = activity;
    }

    public final void onCodeResult(int pRequestType, Object pResult) {
        // A null result, or one arriving while the activity is finishing, is dropped completely,
        // including the menu load at the end.
        if (!this.activity.isFinishing() && pResult != null) {
            ChatRequestType retType = ChatRequestType.fromCode(pRequestType);
            // Every request type except REQUEST_PUBLIC_ACCOUNT_INFO_DB closes the progress dialog,
            // so a database result leaves it showing.
            if (retType != ChatRequestType.REQUEST_PUBLIC_ACCOUNT_INFO_DB) {
                this.activity.dismissProgressDialog();
            }
            // Only REQUEST_PUBLIC_ACCOUNT_INFO is handled; every other type goes straight to the
            // menu check after the switch.
            switch (retType) {
                case REQUEST_PUBLIC_ACCOUNT_INFO:
                    if (pResult instanceof UserAccountLayoutResult) {
                        UserAccountLayoutResult accountResult = (UserAccountLayoutResult) pResult;
                        PubSvcAccountBean pubSvcAccountBean;
                        // Without a followManager nothing is saved and the bean stays null, which
                        // routes the result to handleAccountLayoutResult below.
                        if (this.activity.followManager != null) {
                            pubSvcAccountBean = DaoHelper.getPpchatDaoInstance().savtAccountInfo(accountResult);
                        } else {
                            pubSvcAccountBean = null;
                        }
                        // A null bean, or any resultCode other than 200 (for example 500), is
                        // delegated to handleAccountLayoutResult; only a saved bean with code 200
                        // continues.
                        if (pubSvcAccountBean == null || accountResult.resultCode != 200) {
                            this.activity.handleAccountLayoutResult(accountResult);
                        } else {
                            this.activity.publicAccount = pubSvcAccountBean;
                            // Life accounts sync the follow state in the background and, unless
                            // the intent has isZiXunFanKui set to true, open the life home and
                            // finish; the bizCode and location steps below still run afterwards.
                            if (LifePrefixChecker.isLifePrefixed(accountResult.publicBizType)) {
                                this.activity.isLifeAccount = true;
                                LogCatUtil.debug("PPChatActivity", "REQUEST_PUBLIC_ACCOUNT_INFO, isLifeAccount = " + this.activity.isLifeAccount);
                                this.activity.syncFollowInBackground(pubSvcAccountBean);
                                // A failure while reading the intent or opening the life home is
                                // only logged, so the later steps are not skipped.
                                try {
                                    if (!this.activity.getIntent().getBooleanExtra("isZiXunFanKui", false)) {
                                        this.activity.openLifeHome();
                                        this.activity.finish();
                                    }
                                } catch (Exception e) {
                                    LogCatUtil.error("publicPlatform", e);
                                }
                            }
                            // Only bizCode 0 runs the pending work, onAccountLoaded and the store
                            // tips.
                            if (accountResult.bizCode == 0) {
                                // The open-page event is written only while shouldShowTips is set,
                                // and clearShouldShowTips is called before the event is built.
                                if (this.activity.shouldShowTips) {
                                    this.activity.clearShouldShowTips();
                                    String publicSource = this.activity.publicParams.publicSource;
                                    String externalActionSource = this.activity.sourceId;
                                    String str = "UC-SERVICE-45";
                                    String str2 = "openPage";
                                    String str3 = "public";
                                    String str4 = "";
                                    String str5 = "";
                                    // Y when the account is already followed, otherwise N; the
                                    // same value is also set on followFlag.
                                    String str6 = this.activity.isFollowed ? "Y" : "N";
                                    BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(str, str2, str3, str4, str5, str6, "");
                                    behaviorLogEvent.pageName = "publicContactView";
                                    BehaviorLogEvent behaviorLogEvent2 = behaviorLogEvent;
                                    behaviorLogEvent2.followFlag = this.activity.isFollowed ? "Y" : "N";
                                    behaviorLogEvent2.typeFlag = "u";
                                    behaviorLogEvent2.categoryFlag = "c";
                                    behaviorLogEvent2.publicSource = publicSource;
                                    behaviorLogEvent2.sourceId = externalActionSource;
                                    LogAgentUtil2.writeLog5(behaviorLogEvent2);
                                    // A pluginType of sina_news additionally writes a separate
                                    // showNewsView behaviour event.
                                    if (StringUtils.equals(this.activity.publicParams.pluginType, "sina_news")) {
                                        Behavor behavor = new Behavor();
                                        behavor.setUserCaseID("UC-FWC-150521-09");
                                        behavor.setAppID("public");
                                        behavor.setSeedID("showNewsView");
                                        LoggerFactory.getBehavorLogger().event("", behavor);
                                    }
                                }
                                // pendingRunnable is called without a null check, so the activity
                                // must have set it before a bizCode 0 result arrives.
                                this.activity.pendingRunnable.run();
                                this.activity.onAccountLoaded(pubSvcAccountBean);
                                this.activity.showStoreTipInfo(accountResult.discountData);
                            }
                            // The location dialog appears only when the layout model exists and
                            // geolocationPermission is true; null or false skips it. This applies
                            // to any saved code-200 result, whatever its bizCode.
                            if (!(accountResult == null || accountResult.layoutModel == null || accountResult.layoutModel.geolocationPermission == null || !accountResult.layoutModel.geolocationPermission.booleanValue())) {
                                LocationPermissionHelper.showLocationPermissionDialog(this.activity, accountResult.layoutModel.publicId, accountResult.layoutModel.publicName);
                            }
                        }
                    } else {
                        // A result of the wrong type is logged and shown through showError(null);
                        // the break leaves only the switch, so the menu check still runs.
                        LoggerFactory.getTraceLogger().debug("AccountInfoRequeter", "getUserAccountLayout result is empty");
                        this.activity.showError(null);
                        break;
                    }
            }
            // When hasLoadedMenu is false, markMenuLoaded is called before loadInBackground.
            if (!this.activity.hasLoadedMenu) {
                this.activity.markMenuLoaded();
                this.activity.loadInBackground();
            }
        }
    }

    public final void onRpcError(PagingParam pParam, RpcException e) {
        // Code 1002 uses the exception's message, or the PPChatActivity_1717 string when that
        // message is blank.
        if (e.getCode() == 1002) {
            String err;
            if (StringUtils.isBlank(e.getMsg())) {
                err = this.activity.getString(StringIds.PPChatActivity_1717);
            } else {
                err = e.getMsg();
            }
            // With no account loaded yet, the error fills the flow tip view with type 19 and a
            // retry action bound to retryClickListener; otherwise it is shown as a toast.
            if (this.activity.publicAccount == null) {
                this.activity.flowTipView.setTips(err);
                this.activity.flowTipView.resetFlowTipType(19);
                this.activity.flowTipView.setAction(this.activity.getString(StringIds.flow_over_flow), this.activity.retryClickListener);
                this.activity.flowTipView.setVisibility(View.VISIBLE);
            } else {
                this.activity.toast(err, 0);
            }
            return;
        }
        // Every other code goes to showRequestError with the paging parameters of the failed
        // request.
        this.activity.showRequestError(pParam);
    }

    /**
     * A UserAccountLayoutResult is passed on without being saved through the DAO; null or any
     * other object shows a generic error.
     */
    public final void onResult(Object pResult) {
        if (pResult instanceof UserAccountLayoutResult) {
            this.activity.handleAccountLayoutResult((UserAccountLayoutResult) pResult);
        } else {
            this.activity.showError(null);
        }
    }
}
