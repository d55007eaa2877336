/*
 * Prepares a present request in two phases: the background step fetches the present message for a
 * pass by RPC, then on the UI thread the reply fills the request, which is handed to a
 * PresentCallback. If no receiver id was given, the task first opens the contacts picker and
 * finishes in onAccountReturned. The request and the needPass and newPresent flags live in fields
 * shared by these steps. The picker is only opened from a successful onPostExecute, after the
 * request has been filled.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.model.PresentMsgModel;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassPresentMsgResult;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.AccountSelectCallback;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.ContactsService;

import java.lang.ref.SoftReference;
import java.util.List;

public final class AlipassPresentTask extends AsyncTask implements AccountSelectCallback {
    /**
     * Written into the request whenever a reply succeeds.
     */
    private static int PRESENT_CHANNEL = 17;
    /**
     * A soft reference lets the activity be reclaimed while the task runs; each step returns early
     * if the activity is gone or finishing.
     */
    private final SoftReference activityRef;
    private boolean needPass = false;
    private boolean newPresent = false;
    private PresentCallback presentCallback;
    private PresentPassReq request;
    private String receiverUserId;

    public AlipassPresentTask(Activity activity) {
        this.activityRef = new SoftReference(activity);
    }

    /**
     * Needs at least three params: the pass id, a PresentCallback, and a receiver id or null.
     * String.valueOf turns a null pass id into "null". A second argument of any other type leaves
     * presentCallback unset, so no one is told the result.
     */
    protected final Object doInBackground(Object... params) {
        Activity activity = (Activity) this.activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        this.request = new PresentPassReq();
        this.request.passId = String.valueOf(params[0]);
        if (params[1] instanceof PresentCallback) {
            this.presentCallback = (PresentCallback) params[1];
        }
        if (params[2] != null) {
            this.receiverUserId = String.valueOf(params[2]);
        }
        PresentMsgModel model = new PresentMsgModel(this.request.passId, LoadingMode.CANCELABLE_LOADING, activity.getString(R.string.is_loading));
        try {
            if (this.activityRef != null) {
                // Adds the activity's page id as the pagets header.
                model.addRpcHeader("pagets", SpmMonitorWrap.getMiniPageId(this.activityRef.get()));
            }
            return model.execute(new Object[]{null});
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AlipassPresentAsyncTask", e);
            // RpcException is rethrown after logging. Any other exception yields null, which
            // onPostExecute ignores.
            if (e instanceof RpcException) {
                throw (RpcException) e;
            }
            return null;
        }
    }

    protected final void onPostExecute(Object result) {
        // Anything other than an AlipassPresentMsgResult, or a gone activity, ends here without
        // feedback.
        if ((result instanceof AlipassPresentMsgResult) && this.activityRef != null) {
            Activity activity = (Activity) this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                AlipassPresentMsgResult presentResult = (AlipassPresentMsgResult) result;
                if (!presentResult.success) {
                    // A failed reply shows its resultView text as a toast and never reaches the
                    // callback.
                    SimpleToast.makeToast((Context) this.activityRef.get(), 0, presentResult.resultView, 0).show();
                } else {
                    // Fills the request created in doInBackground with the server's relation id
                    // and password type, and keeps the flags for onPresent.
                    this.request.relationId = presentResult.relationId;
                    this.request.passwordType = presentResult.passwordType;
                    this.request.presentChannel = PRESENT_CHANNEL;
                    this.needPass = presentResult.needPass;
                    this.newPresent = presentResult.newPresent;
                    if (StringUtils.isEmpty(this.receiverUserId)) {
                        // no receiver given: let the user pick one contact
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "single");
                        bundle.putBoolean("recent", true);
                        bundle.putBoolean("input", true);
                        MicroApplicationContext microApplicationContext = PassUtils.getMicroApplicationContext2();
                        (microApplicationContext == null ? null : (ContactsService) microApplicationContext.getExtServiceByInterface(ContactsService.class.getName())).selectContactAccount(bundle, this, null);
                        return;
                    }
                    // A preset receiver skips the picker and goes straight to the callback.
                    this.request.receiveUserId = this.receiverUserId;
                    if (this.presentCallback != null) {
                        this.presentCallback.onPresent(this.request, this.needPass, this.newPresent);
                    }
                }
            }
        }
    }

    /**
     * Called by the contacts service; only the first account is used. An empty list, no callback,
     * a gone activity or a null first entry ends without calling onPresent.
     */
    public final void onAccountReturned(List accounts) {
        if (!CollectionUtils.isEmpty(accounts) && this.presentCallback != null) {
            Activity activity = (Activity) this.activityRef.get();
            if (activity != null && !activity.isFinishing() && accounts.size() > 0) {
                ContactAccount account = (ContactAccount) accounts.get(0);
                if (account != null) {
                    this.request.receiveUserId = account.userId;
                    this.presentCallback.onPresent(this.request, this.needPass, this.newPresent);
                }
            }
        }
    }
}
