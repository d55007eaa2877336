/*
 * Drives the add-friend verification flow: the listeners in this package each hold one instance
 * and call its static entry points, which send the friend-request RPC and pass the outcome to
 * callbacks and local caches. Confirming calls notifyRequestStarted and then submitFriendRequest
 * on a background thread, while cancelling or the negative button call dispatchRequestResult with
 * state 0. Each path ends in onRequestResult followed by release, which nulls the activity and the
 * dialog callback, so an instance serves one request.
 */
package com.alipay.mobile.socialcontactsdk.contact.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendPersonDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.data.ContactDataManager;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;
import com.alipay.mobilerelation.biz.shared.req.AddFriendReqPB;
import com.alipay.mobilerelation.biz.shared.resp.HandleRelaionResultPB;
import com.alipay.mobilerelation.rpc.MobileRelationManagePBService;

public class AddFriendVerifyDialog {

    public BaseActivity activity;
    private AddFriendVerifyDialog.AddFriendVerifyDialogCallBack dialogCallBack;
    /**
     * Copied into every request as sourceBizType; it stays null if the owner never sets it.
     */
    public String sourceBizType;
    private AddFriendVerifyCallBack addFriendCallBack;
    private AliAccountDaoOp accountDaoOp;
    
    /**
     * When true, a state-2 result is recorded in ContactDataManager as a sent request.
     */
    public boolean requestSendEnabled;

    /**
     * Takes the add-friend callback currently registered on the contact service and then clears it
     * there, so this dialog consumes it rather than leaving it on the service for the next caller.
     */
    public AddFriendVerifyDialog(BaseActivity activity, AddFriendVerifyDialog.AddFriendVerifyDialogCallBack callBack) {
        this.dialogCallBack = callBack;
        this.activity = activity;
        SocialSdkContactService socialSdkContactService = (SocialSdkContactService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        addFriendCallBack = socialSdkContactService.getAddFriendCallback();

        socialSdkContactService.clearAddFriendCallback();
    }


    /**
     * A serialized account under "aliaccount" wins; otherwise a fresh one is filled from "userId"
     * and "loginId", and a non-empty "source" then overrides sourceDec in both cases. Example: a
     * Bundle holding only userId "u1" and source "qr" yields userId "u1", a null account and
     * sourceDec "qr". A null Bundle yields an empty account, never null.
     */
    public static ContactAccount parseAccount(Bundle data) {
        ContactAccount account = new ContactAccount();
        if (data != null) {
            account = (ContactAccount) data.getSerializable("aliaccount");
            if (account == null) {
                account = new ContactAccount();
                account.userId = data.getString("userId");
                account.account = data.getString("loginId");
            }
            String source = data.getString("source");
            if (!TextUtils.isEmpty(source)) {
                account.sourceDec = source;
            }
        }
        return account;
    }

    /**
     * Blocks on the RPC in the caller's thread; any exception other than RpcException is logged
     * and turns into a null result, while an RpcException is logged and rethrown so the caller can
     * clean up.
     */
    private HandleRelaionResultPB sendFriendRequest(ContactAccount account, String explain) {
        MobileRelationManagePBService service = ((RpcService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()))
                .getRpcProxy(MobileRelationManagePBService.class);

        AddFriendReqPB reqPB = new AddFriendReqPB();
        // A null or empty sourceDec falls back to "by_search".
        reqPB.source = TextUtils.isEmpty(account.sourceDec) ? "by_search" : account.sourceDec;
        reqPB.message = explain;

        //保存本地备注到服务器端
        String userId = account.userId;
        // The DAO is looked up on first use and kept for later calls.
        if (accountDaoOp == null) {
            accountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        }
        ContactAccount accountById = accountDaoOp.getAccountById(userId);
        // A target missing from the local account store sends an empty remark rather than null.
        String remarkName = accountById != null ? accountById.remarkName : "";

        reqPB.remarkName = remarkName;
        reqPB.showRealName = true;
        reqPB.bizType = "3";
        reqPB.showRealName = true;
        reqPB.targetUserId = account.userId;
        reqPB.alipayAccount = account.account;
        reqPB.sourceBizType = sourceBizType;

        HandleRelaionResultPB result = null;
        try {
            result = service.addFriendRequest(reqPB);
        } catch (RpcException e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", "addFriendPre rpc异常");
            throw e;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", "addFriendPre 异常");
        }

        return result;
    }

    final void release() {
        activity = null;
        dialogCallBack = null;
    }

    /**
     * Sends onResult(false) to the dialog callback before the request goes out; onRequestResult
     * later sends onResult(true).
     */
    static void notifyRequestStarted(AddFriendVerifyDialog dialog) {
        dialog.notifyCallBack(false);
    }

    /**
     * Called on a background thread by the confirm listener because it blocks on the RPC. State
     * starts at 3 and only result code 100 raises it to 2, so a null result, any other code or an
     * exception reports 3. Code 324 with a description defers dismissing, reporting and releasing
     * to the alert's button and returns early.
     */
    static void submitFriendRequest(AddFriendVerifyDialog dialog, ContactAccount account, String message) {
        DialogHelper helper = new DialogHelper(dialog.activity);
        helper.showProgressDialog(null);
        int state = 3;
        try {
            HandleRelaionResultPB data = dialog.sendFriendRequest(account, message);
            if (data != null) {

                if (data.resultCode == 100) {
                    dialog.showToast(dialog.activity.getString(R.string.add_friend_button_success));
                    state = 2;
                } else if (data.resultCode == 324 && !TextUtils.isEmpty(data.resultDesc)) {
                    // the progress dialog stays until the alert is confirmed
                    dialog.activity.alert(null, data.resultDesc, dialog.activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            helper.dismissProgressDialog();
                            dialog.onRequestResult(account.userId, 3);
                            dialog.release();
                        }
                    }, null, null);
                    return;
                } else {
                    if (!TextUtils.isEmpty(data.resultDesc)) {
                        dialog.showToast(data.resultDesc);
                    }
                }

            }

            // Failure logging covers a null result ("empty result") and every code other than 100,
            // including codes that only showed a toast.
            String resultCode = data == null ? "empty result" : String.valueOf(data.resultCode);
            String resultDesc = data == null ? null : data.resultDesc;
            if (data == null || data.resultCode != 100) {
                LogAgentUtil.onFriendRequestFailed(resultCode, resultDesc);
            }
            helper.dismissProgressDialog();
            dialog.onRequestResult(account.userId, state);
            // release runs after onRequestResult so notifyCallBack(true) still reaches the dialog
            // callback before it is nulled.
            dialog.release();
        } catch (RpcException e) {
            helper.dismissProgressDialog();
            dialog.onRequestResult(account.userId, state);
            dialog.release();
            LogAgentUtil.onFriendRequestFailed(e.getClass().getSimpleName(), null);
            // Rethrown only after the progress dialog is dismissed and the result reported.
            throw e;
        } catch (Exception e) {
            helper.dismissProgressDialog();
            dialog.onRequestResult(account.userId, state);
            dialog.release();
            LogAgentUtil.onFriendRequestFailed(e.getClass().getSimpleName(), null);
        }
    }

    static void dispatchRequestResult(AddFriendVerifyDialog dialog, String userId, int state) {
        dialog.onRequestResult(userId, state);
    }

    private void showToast(String msg) {
        activity.toast(msg, 0);
    }

    /**
     * The external callback gets userId and state with an empty Bundle, and the dialog callback
     * gets onResult(true). Any state except 3, including 0 from cancel, removes the user from
     * recommendations; 2 marks the request sent only when requestSendEnabled; 4 or 5 clears that
     * mark. Example: state 2 with requestSendEnabled false removes the recommendation and records
     * nothing.
     */
    private void onRequestResult(String userId, int state) {
        if (addFriendCallBack != null) {
            addFriendCallBack.addFriendButtonCallBack(userId, state, new Bundle());
        }

        notifyCallBack(true);

        if (state != 3) {
            // A cache failure is logged and swallowed so the remaining steps still run.
            try {
                RecommendPersonDaoOp cacheObj = UserIndependentCache.getCacheObj(RecommendPersonDaoOp.class);
                cacheObj.removeRecommendById(userId);
            } catch (Exception e) {
                LogCatLog.e("SocialSdk_Sdk", e);
            }

        }

        if(requestSendEnabled && state == 2){
            ContactDataManager.getInstance().onRequestSend(userId);
        }

        if(state == 4 ||state == 5){
            ContactDataManager.getInstance().clearRequestSendState(userId);
        }
    }

    private void notifyCallBack(boolean success) {
        if (dialogCallBack != null) {
            dialogCallBack.onResult(success);
        }
    }

    public interface AddFriendVerifyDialogCallBack {

        void onResult(boolean success);
    }
}
