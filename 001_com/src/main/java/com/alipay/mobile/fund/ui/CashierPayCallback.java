/*
 * Handles the outcome of a cashier payment. A failure shows a short error toast. A success whose
 * result string is JSON with a signId passes that id to signLargeAmount. An install failure is
 * ignored.
 */
package com.alipay.mobile.fund.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class CashierPayCallback implements PhoneCashierCallback
{
    final FundTransferInActivity activity;
    
    CashierPayCallback(final FundTransferInActivity fundTransferInActivity){
    	
    	activity = fundTransferInActivity;
    	if (Boolean.FALSE) {
    		ClassVerifier.class.toString();
    	}
    }

    public final void onInstallFailed() {
    	
    }
    
    @Override
    public final void onPayFailed(PhoneCashierPaymentResult result) {
    	
    	activity.toast(activity.getString(R.string.fund_large_amount_open_error_tip),Toast.LENGTH_SHORT);
    }
    
    public final void onPaySuccess(PhoneCashierPaymentResult result) {
    	
        if( result != null){
        	
        	String cashierPaymentResult = result.getResult();
        	// Does nothing when the activity is already finishing, or when the result string is
        	// null or empty.
        	if(!activity.isFinishing() && !TextUtils.isEmpty(cashierPaymentResult)){
        		try{
        			// Parse errors are caught and logged, and so is a ClassCastException from a
        			// non-string signId, leaving the screen unchanged. For example, {"signId":"x"}
        			// calls signLargeAmount("x"), while {} does nothing.
        			JSONObject jb = JSON.parseObject(cashierPaymentResult);
        			if(jb != null && jb.get("signId") != null){
        				activity.signLargeAmount((String)jb.get("signId"));
        			}
        		}catch (Exception e) {
        			LoggerFactory.getTraceLogger().warn("fund-transfer-in", e);
				}
        	}
        }
    }
}
