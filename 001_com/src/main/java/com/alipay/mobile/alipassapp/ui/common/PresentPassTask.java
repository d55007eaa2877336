/*
 * Runs the first step of presenting a pass. A background RPC is sent for the pass id, and then, on
 * the UI thread, the task either opens a contact picker or hands the request straight to a
 * PresentRequestCallback. doInBackground fills the request, callback and receiver fields, and
 * onPostExecute and onAccountReturned read them afterwards, so one task object serves one run. The
 * activity is held by a SoftReference and is checked for being gone or finishing before each step,
 * which ends the flow quietly.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.response.PresentMsgResultCopy;
import com.alipay.mobile.alipassapp.biz.rpc.PresentMsgModel;
import com.alipay.mobile.alipassapp.util.ListUtils;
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

/**
 * AsyncTask for call present action.
 * 
 */
public final class PresentPassTask extends AsyncTask<Object, Object, Object>
                                           implements AccountSelectCallback {

    @SuppressWarnings("unchecked")
    @Override
    protected final Object doInBackground(Object... params) {
    	Activity activity = activityRef.get();
		// If the activity is gone, no RPC is sent, and the null result makes onPostExecute do
		// nothing.
		if (activity == null || activity.isFinishing()) {
			return null;
		}
    	
        // assemble request
        request = new PresentPassReq();
        request.passId = String.valueOf(params[0]);
        // A second entry of any other type leaves callback null, and the flow then stops before
        // any callback is reached.
        if (params[1] instanceof PresentRequestCallback) {
            Object cb = params[1];
            callback = (PresentRequestCallback) cb;
        }
        if ((null != params[2])) { // presentee is not empty
            receiveUserId = String.valueOf(params[2]);
        }

      //create request
        PresentMsgModel presentPassReq = new PresentMsgModel(request.passId, LoadingMode.CANCELABLE_LOADING, activity.getString(R.string.is_loading));

        try {
			//set spm
			if (activityRef != null) {
				presentPassReq.addRpcHeader("pagets",
						SpmMonitorWrap.getMiniPageId(activityRef.get()));
			}
			
			// get response
			return presentPassReq.execute(new Object[]{null});
		} catch (Exception e) {
			// RpcException propagates out of doInBackground; any other exception is logged and
			// yields a null result.
			LoggerFactory.getTraceLogger().error("AlipassPresentAsyncTask", e);
			if (e instanceof RpcException) {
				throw (RpcException) e;
			}
		}
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void onPostExecute(Object result) {
        // Only a PresentMsgResultCopy continues; null or any other result ends the flow here.
        if ((result instanceof PresentMsgResultCopy) && activityRef!=null) {
        	Activity activity = activityRef.get();
    		if (activity == null || activity.isFinishing()) {
    			return ;
    		}
        	
            PresentMsgResultCopy resultBean = (PresentMsgResultCopy) result;
            // A failed result shows its resultView as a short toast and stops.
            if (!resultBean.success) {
    
            	SimpleToast.makeToast(activityRef.get(), 0, resultBean.resultView, Toast.LENGTH_SHORT).show();
                return;
            }
            // The server's relationId and passwordType, plus the fixed channel value, are copied
            // onto the request built in doInBackground.
            request.relationId = resultBean.relationId;
            request.passwordType = resultBean.passwordType;
            request.presentChannel = presentChannel;
            needPass = resultBean.needPass;
            newPresent = resultBean.newPresent;
            // With no receiver given, a single-choice contact picker opens with recent contacts
            // and manual input enabled, and this task receives the choice in onAccountReturned.
            if (StringUtils.isEmpty(receiveUserId)) { // not specified
				Bundle param = new Bundle();
				param.putString("type", "single");
				param.putBoolean("recent", true);
				param.putBoolean("input",true);
                MicroApplicationContext context = PassUtils.getMicroApplicationContext2();
                ContactsService contactService;
                if (context == null) {
                    contactService = null;
                } else {
                    contactService = (ContactsService) context.getExtServiceByInterface(ContactsService.class.getName());
                }
                contactService.selectContactAccount(param, this, null);
            } else { // specified
                request.receiveUserId = receiveUserId;
                if (callback != null) {
                    callback.onPresentRequest(request, needPass, newPresent);
                }
            }
        }
    }
    
    @Override
    public final void onAccountReturned(List accountList) {
        // An empty selection or a missing callback ends the flow without sending anything.
        if (ListUtils.isEmpty(accountList) || null == callback) {
            return;
        }
        Activity activity = activityRef.get();
		if (activity == null || activity.isFinishing()) {
			return ;
		}
        
        if (accountList.size() > 0) {
            if (activity != null
                    && !activity.isFinishing()) {
                // Only the first account is used; for example, a list of two accounts sends just
                // the first one's userId.
                ContactAccount userIds = (ContactAccount) accountList.get(0);
                if (userIds != null) {
                    request.receiveUserId = userIds.userId;
                    callback.onPresentRequest(request, needPass, newPresent);
                }
            }
        }
    }

    public PresentPassTask(Activity activity) {
        activityRef = new SoftReference<Activity>(activity);
    }

    // for callback
    private PresentRequestCallback callback;
    private final SoftReference<Activity> activityRef;
    // for request
    private PresentPassReq request;
    private String receiveUserId;
    // flag
    private boolean needPass = false;
    private boolean newPresent = false;
    // channel
    private static int presentChannel = 17;

}
