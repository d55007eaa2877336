/*
 * Shows one linked third-party account for a public account: its name, its remark name and a
 * remove action. It also tells the caller whether anything changed. bindAccount reads the account
 * from the intent and fills the views, which must already be set. removeThirdAccount logs the
 * click, calls the RPC facade and passes the reply to handleRemoveResult. Every exit goes through
 * finish, which returns resultIntent with RESULT_OK; a successful removal or a saved remark name
 * adds refreshData to it.
 */
package com.alipay.mobile.pubsvc.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.BehaviorLogEvent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.db.data.PubSvcThirdAccountBean;
import com.alipay.publiccore.biz.service.impl.rpc.ThirdPartyAccountRpcFacade;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class ThirdAccountSettingActivity extends BaseActivity {

    TextView nameView = null;

    APTableView remarkView;

    APTitleBar  titleBar = null;

    /**
     * Built in bindAccount, so bindAccount must run before removeThirdAccount.
     */
    private ThirdPartyAccountRpcFacade rpcFacade    = null;

    /**
     * Read from the thirdAccount extra. A remark change edits this object in place.
     */
    PubSvcThirdAccountBean             account;
    private final Intent               resultIntent = new Intent();

    final void bindAccount() {
        rpcFacade = ((RpcService) mApp.getServiceByInterface(RpcService.class.getName())).getRpcProxy(ThirdPartyAccountRpcFacade.class);
        try {
            Intent intent = getIntent();
            account = (PubSvcThirdAccountBean) intent.getSerializableExtra("thirdAccount");
        } catch (Exception e) {
            LogCatUtil.error("publicPlatform", e);
        }

        // The name joins the display name and the real name with one space. For example, display A
        // and real B give "A B", and a real name B alone gives "B" with no leading space.
        String str = "";
        if (!TextUtils.isEmpty(account.mDisplayName)) {
            str = account.mDisplayName;
        }

        if (!TextUtils.isEmpty(account.mRealName)) {
            if (!TextUtils.isEmpty(str)) {
                str = str + " ";
            }
            str = str + account.mRealName;
        }
        nameView.setText(str);

        remarkView.setLeftText(getString(StringIds.mark_name));
        remarkView.setRightText(account.mRemarkName);
        remarkView.setOnClickListener(new ThirdAccountRemarkClickListener(this));

        titleBar.setTitleText(getString(StringIds.connect));
        titleBar.setBackButtonListener(new FinishClickListener3(this));
    }

    void handleRemoveResult(final PublicResult result) {
        dismissProgressDialog();
        if (result == null) {
            // A null reply shows a generic failure toast and leaves the screen open.
            toast(getString(StringIds.pub_remove_thirdaccount_fail), 1);
            return;
        }

        // Only resultCode 200 counts as success. Any other code shows the server's message and
        // keeps the screen open.
        if (result.resultCode == 200) {
            resultIntent.putExtra("refreshData", true);
            // finish runs before the local deletion is queued, so resultIntent already carries
            // refreshData, and the deletion goes on in the background after the screen closes.
            finish();
            final String publicId = account.mPublicId;
            final String thirdAccountId = account.mThirdAccountId;
            BackgroundExecutor.execute(new DeleteThirdAccountRunnable(this, publicId, thirdAccountId));
        } else {
            toast(result.resultMsg, 1);
        }
    }

    void removeThirdAccount() {
        PublicResult result = null;
        try {
            String publicId = account.mPublicId;
            String thirdAccountId = account.getmThirdAccountId();

            // The behaviour log is written before the RPC, so the click is recorded even if the
            // call fails.
            BehaviorLogEvent log = new BehaviorLogEvent("YWUC-GZPT-C36", "clicked", "public", "", "thirdAccountView", "del", "");
            log.publicId = publicId;
            log.thirdAccountId = thirdAccountId;
            LogAgentUtil2.writeLog5(log);

            // The facade removes the account by its agreement id, while the log and the local
            // deletion use the public id and the third-party account id.
            result = rpcFacade.removeThirdAccount(account.mAgreementId);
        } catch (RpcException e) {
            // On RpcException the progress dialog is dismissed and the exception is rethrown, so
            // handleRemoveResult is not reached.
            dismissProgressDialog();
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            throw e;
        }

        handleRemoveResult(result);
    }

    @Override
    public void finish() {
        // The caller always receives resultIntent, which holds
        // "refreshData" only after a change.
        setResult(Activity.RESULT_OK, resultIntent);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 514 with data updates the remark. The new name is shown, stored in
        // account and flagged for refresh, even when the extra was missing and the name is null.
        if ((resultCode == 514) && (data != null)) {
            String savedRemarkName = null;
            try {
                savedRemarkName = data.getStringExtra("savedRemarkName");
            } catch (Exception e) {
                LogCatUtil.error("publicPlatform", e);
            }

            remarkView.setRightText(savedRemarkName);
            account.mRemarkName = savedRemarkName;
            resultIntent.putExtra("refreshData", true);
        }
    }
}
