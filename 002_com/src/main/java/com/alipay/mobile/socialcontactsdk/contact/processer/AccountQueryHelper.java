/*
 * Runs a contact search for account text off the UI thread and hands the result to a subclass
 * through onAccountReturned. startQuery shows a progress dialog, then passes this helper and the
 * text to a SearchContactTask on the urgent executor. The static helpers let such a task post an
 * alert or dismiss the dialog. Each UI step prefers activity and falls back to fragmentActivity,
 * and does nothing when both are null.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;
import com.alipay.mobilerelation.core.model.search.SearchResultVOPB;
import com.alipay.mobilerelation.rpc.MobileRelationManagePBService;

public abstract class AccountQueryHelper {
    BaseActivity activity;
    BaseFragmentActivity fragmentActivity;
    boolean showErrorDialog;
    MobileRelationManagePBService relationService;
    String extraArg;


    public AccountQueryHelper(BaseActivity activity, BaseFragmentActivity fragmentActivity) {
        this(activity, fragmentActivity, null);
    }

    public AccountQueryHelper(BaseActivity activity, BaseFragmentActivity fragmentActivity,
                              String extraArg) {
        this.activity = activity;
        this.fragmentActivity = fragmentActivity;
        this.extraArg = extraArg;
        // The RPC proxy is looked up once in the constructor, so the application context and its
        // RpcService must exist before a helper is built.
        relationService = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(
                RpcService.class.getName())).getRpcProxy(
                MobileRelationManagePBService.class);
    }

    // Runs the given text's UI task on whichever activity is available
    static void postUiTask(AccountQueryHelper helper, String text) {
        // When both activities are set, activity is used. When neither is set, no
        // ShowAlertDialogTask is created and the text is dropped.
        if (helper.activity != null) {
            helper.activity.runOnUiThread(new ShowAlertDialogTask(helper, text));
        } else if (helper.fragmentActivity != null) {
            helper.fragmentActivity.runOnUiThread(new ShowAlertDialogTask(helper, text));
        }
    }

    static void dismissProgress(AccountQueryHelper helper) {
        // Follows the same activity-first order as startQuery, so it closes the dialog that
        // startQuery opened on the same activity.
        if (helper.activity != null) {
            helper.activity.dismissProgressDialog();
        } else if (helper.fragmentActivity != null) {
            helper.fragmentActivity.dismissProgressDialog();
        }
    }

    public abstract void onAccountReturned(ContactAccount account, boolean isShowDialog);

    public void setShowErrorDialog(boolean showErrorDialog) {
        this.showErrorDialog = showErrorDialog;
    }

    /**
     * The dialog is shown before the task is queued, and this method returns without waiting for
     * the search to finish.
     */
    public void startQuery(String account) {
        if (activity != null) {
            activity.showProgressDialog("", false, null);
        } else if (fragmentActivity != null) {
            fragmentActivity.showProgressDialog("", false, null);
        }
        ThreadExecutorUtil.acquireUrgentExecutor().execute(new SearchContactTask(this, account));
    }

    /**
     * A null result yields an empty ContactAccount rather than null. showName fills both
     * displayName and nickName, and sourceDec is always by_search.
     */
    public ContactAccount conversion(SearchResultVOPB result) {
        if (result == null)
            return new ContactAccount();

        ContactAccount accountInfo = new ContactAccount();
        accountInfo.userId = result.userId;
        accountInfo.headImageUrl = result.headUrl;
        accountInfo.account = result.userAccount;
        accountInfo.sourceDec = "by_search";
        accountInfo.displayName = result.showName;
        accountInfo.nickName = result.showName;
        accountInfo.name = result.realName;
        return accountInfo;
    }
}
