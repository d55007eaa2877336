/*
 * Implements the phone cashier service. The boot calls turn an order or an order suffix into a
 * launch of the cashier app, passing the suffix in a Bundle, after storing the caller's callback
 * in PhoneCashierPayAssist under that suffix. When the suffix's bizcontext asks for
 * resultPageExitMode 1, the suffix is also recorded as a pending order and a progress listener is
 * installed. getListenerByBizId later maps a biz id back to the stored callback through those
 * pending orders. handleError turns a JSON message into a toast or a dialog, and exit hands
 * teardown to the task helper selected by the global multi-task flag.
 */
package com.alipay.mobile.phonecashier.service;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.app.base.pay.PayEntrance;
import com.alipay.android.app.flybird.ui.FlyBirdPayProgressListener;
import com.alipay.android.app.flybird.ui.FlyBirdUiMessageHandlerAdapter;
import com.alipay.android.app.helper.PayHelper;
import com.alipay.android.app.helper.Tid;
import com.alipay.android.app.helper.TidHelper;
import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.preload.PreloadManager;
import com.alipay.android.app.settings.widget.SystemDefaultDialog;
import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierExCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrder;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.phonecashier.assist.PhoneCashierAssistService;
import com.alipay.mobile.phonecashier.service.util.PhoneCashierUtil;

import java.util.Iterator;
import java.util.Map;

public class PhoneCashierServiceImpl extends PhoneCashierServcie {
	//last open time
    private long mLastOpenMspTime = 0;
    
    /**
     * Suffix of the latest accepted boot; setNeedPayProgress records this value, not a value
     * passed to it.
     */
    private String mOrderSuffix = null;

    private FlyBirdPayProgressListener mPayProgressListener = new PaymentProgressListener(this);
    
    /**
     * Eagerly creates the task helper singleton matching GlobalConstant.MULTI_TASK_ENABLED; exit
     * branches on the same flag.
     */
    public PhoneCashierServiceImpl() {
        if (GlobalConstant.MULTI_TASK_ENABLED)
            PhoneCashierMultiTaskHelper.getInstance();
        else
            PhoneCashierSingleTaskHelper.getInstance();
    }

    /**
     * Scans the pending order suffixes one by one, passing each suffix's hashCode through
     * PayEntrance.getBizId. The first match returns that suffix's callback, which may itself be
     * null if the callback was removed. Returns null for an empty map or when nothing matches.
     */
    final PhoneCashierCallback getListenerByBizId(int bizId) {
        Map pendingOrders = PhoneCashierPayAssist.getInstance().getPendingOrders();
        if(pendingOrders.size() == 0)
        	return null;//empty map
        
        Iterator localIterator = pendingOrders.entrySet().iterator();
        
        Map.Entry entry = null;
        while(localIterator.hasNext()){
        	entry = (java.util.Map.Entry) localIterator.next();
        	if(entry == null)
        		continue;
        	
        	String orderSuffix  = (String) entry.getKey();
        	if (bizId == PayEntrance.getBizId(orderSuffix.hashCode()))
        		return PhoneCashierPayAssist.getInstance().getCallback(orderSuffix);
        }
        
        return null;
    }

    /**
     * Ex callbacks are wrapped in PhoneCashierForwardCallback, so every boot path stores a plain
     * PhoneCashierCallback.
     */
    private PhoneCashierCallback getWrapperCallback(PhoneCashierExCallback paramPhoneCashierExCallback) {
        return new PhoneCashierForwardCallback(this, paramPhoneCashierExCallback);
    }

    /**
     * Finds the first &-separated field that starts with bizcontext=, strips that prefix and one
     * pair of surrounding double quotes, and parses the rest as JSON. Returns true only when
     * resultPageExitMode is the string 1, which defaults to 0. Example:
     * x=1&bizcontext={"resultPageExitMode":"1"} gives true. Any exception, including one from
     * parsing a missing or malformed field, gives false.
     */
    private boolean isNeedPayProgress(String paramString){
        String str = null;
        try {
            String[] arrayOfString = paramString.split("&");
            int i = arrayOfString.length;
            for (int j = 0; j < i; ++j) {
                String _t_str = arrayOfString[j];
                if (TextUtils.isEmpty(_t_str)
                		|| !_t_str.startsWith("bizcontext="))
                	continue;
            
                str = _t_str;
                break;
            }
            
            if (!TextUtils.isEmpty(str)) {
                str = str.substring("bizcontext=".length());
                if (str.startsWith("\"") && str.endsWith("\"")) {
                    str = str.substring(1, str.length() - 1);
                }
            }
            JSONObject localJSONObject = new JSONObject(str);
            String bizcontext = localJSONObject.optString("resultPageExitMode", "0");
            LogUtils.record(1, "isNeedPayProgress", str);
            return TextUtils.equals("1", bizcontext);
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
            return false;
        }
    }

    /**
     * Shows nothing when the message is empty or when there are not exactly one or two buttons.
     * Button 0 is always the confirm button; with two buttons, button 1 becomes the retry button.
     */
    private void showDialog(final Activity acitvity, final JSONObject obj) {
        final String msg = obj.optString("message");
        String title = obj.optString("title");
        
        if (TextUtils.isEmpty(msg)) {
        	return;
        }
        
        JSONArray _t_array = obj.getJSONArray("buttons");
        
        switch(_t_array.length()){
        case 1:
        	JSONObject confirmButton = _t_array.get(0);
            
        	String confirmBtnAction = confirmButton.optString("action");
            String confirmBtnText = confirmButton.optString("text");
            
            ConfirmNoCancelDialogClickListener ncDialogClickListener = 
            		new ConfirmNoCancelDialogClickListener(this, confirmBtnAction, acitvity);
            
            // Single-button dialog, so the second button's text and listener are passed as null.
            SystemDefaultDialog.show(acitvity, msg, confirmBtnText, ncDialogClickListener, null,
                    null);
        	break;
        case 2:
        	JSONObject confirmButton2 = _t_array.get(0);
            String confirmBtnAction2 = confirmButton2.optString("action");
            String confirmBtnText2 = confirmButton2.optString("text");

            JSONObject _t_retryButton = _t_array.get(1);
            String _t_retrtyBtnAction = _t_retryButton.optString("action");
            String _t_retryBtnText = _t_retryButton.optString("text");
            
            ConfirmDialogClickListener confirmDialogClickListener = new ConfirmDialogClickListener(this, confirmBtnAction2, acitvity);
            RetryDialogClickListener retryDialogClickListener = new RetryDialogClickListener(this, _t_retrtyBtnAction, acitvity);
            
            SystemDefaultDialog.show(acitvity, msg, confirmBtnText2, confirmDialogClickListener, _t_retryBtnText,
            		retryDialogClickListener);
        	break;
        default:
        	break;
        }
    }

    private void showToast(Activity activity, JSONObject paramJSONObject) {
        final String message = paramJSONObject.optString("message");
        if (!TextUtils.isEmpty(message)){
        	
        	// The toast is posted to the UI thread, while the action below runs at once on the
        	// calling thread without waiting for the toast.
        	activity.runOnUiThread(new ShowToastTask(this, activity, message));
        	
            String str1 = paramJSONObject.optString("action");

            PhoneCashierUtil.handleAction(str1, activity);
        }
    }

    /**
     * Does nothing unless the micro-app context, PhoneCashierAssistService, a non-null order and a
     * non-empty session id are all present. When they are, it builds a suffix from the order and
     * the session id and hands it to the suffix form of boot.
     */
    @Override
    public void boot(PhoneCashierOrder paramPhoneCashierOrder, PhoneCashierCallback paramPhoneCashierCallback) {
        MicroApplicationContext context = getMicroApplicationContext();
        
        LogUtils.record(4, "phonecashier", "PhoneCashierServiceImpl.boot", "Phonecashierservice order boot");
        
        if (context != null) {
            PhoneCashierAssistService localPhoneCashierAssistService = (PhoneCashierAssistService) context
                    .findServiceByInterface(PhoneCashierAssistService.class.getName());
            
            if (localPhoneCashierAssistService != null) {
                String str1 = localPhoneCashierAssistService.getUserInfoSessionId();
                
                LogUtils.record(1, "PhoneCashierServiceImpl.boot", "sessionId="+str1);
                
                if ((paramPhoneCashierOrder != null) && (!TextUtils.isEmpty(str1))) {
                    LogUtils.record(1, "PhoneCashierServiceImpl.boot", "phoneCashierOrder != null");
                    String str2 = PhoneCashierUtil.buildOrderSuffix(paramPhoneCashierOrder, "", str1);
                    boot(str2, paramPhoneCashierCallback);
                }
            }
        }
    }

    @Override
    public void boot(PhoneCashierOrder paramPhoneCashierOrder, PhoneCashierExCallback paramPhoneCashierExCallback) {
        boot(paramPhoneCashierOrder, getWrapperCallback(paramPhoneCashierExCallback));
    }

    @Override
    public void boot(String orderSuffix, PhoneCashierCallback callback) {
    	// Calls within 800 ms of the last accepted boot are dropped entirely, callback included.
    	// Example: after a boot accepted at t=1000, a call at t=1500 sees 500, which is not above
    	// 800, and is ignored; a call at t=1900 sees 900 and proceeds.
    	int interval = 800;
        LogUtils.record(4, "phonecashier", "PhoneCashierServiceImpl.boot", "Phonecashierservice suffix boot");
        if (System.currentTimeMillis() - this.mLastOpenMspTime > interval) {
            this.mLastOpenMspTime = System.currentTimeMillis();
            
            Bundle params = new Bundle();
            params.putString("orderSuffix", orderSuffix);
            
            // Stored before isNeedPayProgress runs, because setNeedPayProgress reads this field to
            // register the pending order.
            this.mOrderSuffix = orderSuffix;
            
            if (isNeedPayProgress(this.mOrderSuffix)) {
                setNeedPayProgress(true);
            }
            
            // The callback is stored before the launch; a later boot with the same suffix
            // overwrites it.
            PhoneCashierPayAssist.getInstance().putCallback(orderSuffix, callback);
            
            LauncherApplicationAgent.getInstance().getMicroApplicationContext()
            			.startApp("", "20000125", params);
        }
    }

    @Override
    public void boot(String paramString, PhoneCashierExCallback paramPhoneCashierExCallback) {
        boot(paramString, getWrapperCallback(paramPhoneCashierExCallback));
    }

    @Override
    public void bootToCertification(PhoneCashierOrder paramPhoneCashierOrder,
            PhoneCashierCallback paramPhoneCashierCallback) {
        boot(paramPhoneCashierOrder, paramPhoneCashierCallback);
    }

    /**
     * Reports success at once with a null result; no check is made.
     */
    @Override
    public void checkAndUpdate(PhoneCashierCallback paramPhoneCashierCallback) {
        paramPhoneCashierCallback.onPaySuccess(null);
    }

    @Override
    public void createLiveConnection() {
        PayHelper.getInstance(getMicroApplicationContext().getApplicationContext()).createLiveConnection();
    }

    /**
     * In multi-task mode only the current task is closed, through setTaskEnabled; otherwise the
     * single-task helper is used.
     */
    @Override
    public void exit() {
        if (GlobalConstant.MULTI_TASK_ENABLED) {
        	PhoneCashierMultiTaskHelper.getInstance().setTaskEnabled(true);
        	return;
        }
        
        PhoneCashierSingleTaskHelper.getInstance().setTaskVisible(true);
    }

    /**
     * Expects a JSON object whose type field is toast or dialog. Other types, a null activity, an
     * empty message and unparsable JSON all end without showing anything, and unparsable JSON is
     * also logged.
     */
    @Override
    public void handleError(Activity activity, String msg) {
        LogUtils.record(1, "phonecashier", "PhoneCashierServiceImpl.handleError", "Error code message:"+msg);
        
        if ((activity == null) || (TextUtils.isEmpty(msg))) {
            return;
        }
        
        try {
            JSONObject jsonObject = new JSONObject(msg);

            String type = jsonObject.optString("type");
            
            if (TextUtils.equals(type, "toast")){
                showToast(activity, jsonObject);
            	
            } else if (TextUtils.equals(type, "dialog")){
                showDialog(activity, jsonObject);
            }
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
    }

    public Tid loadLocalTid() {
        return TidHelper.loadLocalTid();
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
    }

    @Override
    protected void onDestroy(Bundle paramBundle) {
    }

    /**
     * Any Throwable from preloading is logged and swallowed.
     */
    @Override
    public void preload() {
        try {
            LogUtils.record(1, "phonecashier", "PhoneCashierServiceImpl.preload", "");
            PreloadManager.preload(getMicroApplicationContext().getApplicationContext());
        } catch (Throwable e) {
            LogUtils.printExceptionStackTrace(e);
        }
    }

    /**
     * False is ignored, and nothing is unregistered here. True adds the current mOrderSuffix to
     * the pending orders, which lets getListenerByBizId find its callback, and installs the shared
     * progress listener globally.
     */
    @Override
    public void setNeedPayProgress(boolean paramBoolean) {
        if (paramBoolean) {
            PhoneCashierPayAssist.getInstance().addPendingOrder(this.mOrderSuffix);
            
            FlyBirdUiMessageHandlerAdapter.setPayProgressListener(this.mPayProgressListener);
        }
    }
}
