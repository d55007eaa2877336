/*
 * Handles the reply to the keep-accounts request on KeepAccountsActivity. It dismisses the
 * progress dialog and treats status 101 as success: a toast, RESULT_OK with isSuccess, then
 * finish. Other statuses get a toast or alert chosen by code. The pre-execute, progress and cancel
 * hooks do nothing.
 */
package com.alipay.mobile.contactsapp.ui;

import android.app.Activity;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.common.rpc.common.IUiCallback;
import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class KeepAccountsRpcCallback implements IUiCallback {
    final KeepAccountsActivity activity;

    private KeepAccountsRpcCallback(KeepAccountsActivity paramKeepAccountsActivity) {
        activity = paramKeepAccountsActivity;
    }

    /**
     * The byte argument only selects this constructor; it forwards the activity to the private
     * one.
     */
    KeepAccountsRpcCallback(KeepAccountsActivity keepaccountsactivity, byte byte0) {
        this(keepaccountsactivity);
    }

    public final void onCancelled() {
    }

    /**
     * result must be a non-null BaseRespVO, since it is logged through toString and then cast.
     */
    public final void onPostExecute(Object result) {
        LogCatLog.e("PayBIllListFragment","PayManagerRpcExcutedCallback result" + result.toString());
        ((BaseFragmentActivity) activity.context).dismissProgressDialog();
        BaseRespVO basrespvo = (BaseRespVO) result;
        // Only resultStatus 101 reaches the success path. Every other status, including 600111,
        // falls through to the switch.
        if (basrespvo.resultStatus != 600111 && basrespvo.resultStatus == 101) {
            activity.toast(activity.getString(R.string.record_success), 1);
            Intent intent = new Intent();
            intent.putExtra("isSuccess", true);
            // RESULT_OK is sent together with the isSuccess extra.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            switch (basrespvo.resultStatus) {
                // Shows the server memo with a pay-labelled button; pressing it finishes the
                // activity through KeepAccountsDismissListener.
                case 607:
                    KeepAccountsActivity keepaccountsactivity = activity;
                    String memoString = basrespvo.memo;
                    String payString = activity.getString(R.string.pay);
                    OnClickListener onclicklistener = new KeepAccountsDismissListener(this);
                    keepaccountsactivity.alert(null, memoString, null, null, payString, onclicklistener);
                    break;
                // Both 608 and 609 show the server memo as a long toast and leave the page open.
                case 608:
                case 609:
                    activity.toast(basrespvo.memo, 1);
                    break;
                // 600111 ignores the memo and shows the generic send_fail text.
                case 600111:
                    activity.toast(activity.getString(R.string.send_fail), 1);
                    break;
                // Same alert as 607, but the button has no listener, so it does not finish the
                // activity.
                default:
                    activity.alert(null, basrespvo.memo, null, null, activity.getString(R.string.pay), null);
                    break;
            }
        }
    }

    public final void onPreExecute() {
    }

    public final void onProgressUpdate(int i) {
    }
}
