/*
 * Service adapter that sends all of its payment calls to PayEntrance.pay with true as the second
 * argument. payTrade builds a quoted key-value parameter string from its arguments and stores the
 * trade number globally first. Registering a callback wraps the client callback and hands it both
 * to TradeManager and, when it loads, to the msp helper. The msp and mini binders are null, and
 * only the SDK binder comes from the SDK helper.
 */
package com.alipay.android.app;

import android.os.IBinder;
import android.text.TextUtils;

import com.alipay.android.app.base.pay.PayEntrance;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.sys.GlobalContext;

public class WallServiceAdapter implements IServiceAdapter {
	/**
	 * 手机钱包交易号
	 */
	private String tradeNo;
	
    @Override
    public final String getStatus() {
        return "OK";
    }

    @Override
    public final String payOrder(String orderInfo) {
    	return PayEntrance.pay(orderInfo, true);
    }
    
    @Override
    public final String payTrade(String tradeNo, String externToken,
            String partner) {
        // For example tradeNo 123, token abc and partner p give
        // trade_no="123"&extern_token="abc"&partner="p"&app_name="tb"; String.format writes a null
        // argument as the text null.
        String payParams = String.format("trade_no=\"%s\"&extern_token=\"%s\"&partner=\"%s\"&app_name=\"tb\"", 
                tradeNo, externToken, partner);
        this.tradeNo = tradeNo;
        GlobalContext.getInstance().setTradeNo(this.tradeNo);
        return PayEntrance.pay(payParams, true);
    }
    
    @Override
    public final void registerServiceCallback(IRemoteServiceCallback callback) {
    	// A null callback is ignored, which leaves any earlier registration in place.
    	if (null != callback) {
    		IRemoteCallback remoteCallback = new WallRemoteCallback(this, callback);
    		TradeManager.getInstance().registerCallback(remoteCallback);
    		
    		MspInitAssistService miniAss = MspInitAssistService
                    .getMspInstance();
    		if (null != miniAss) {
                miniAss.registerCallback(remoteCallback);
            }
		}
    }    

    @Override
    public final void unregisterServiceCallback() {
    	TradeManager.getInstance().unregisterCallback();
        MspInitAssistService miniAss = MspInitAssistService
                .getMspInstance();
        if (null != miniAss) {
            miniAss.unregisterCallback();
        }
    }

    @Override
    public final boolean openPaymentSetting(String bizcontext) {
    	// A null or empty context skips the suffix and is passed to pay as it is; the pay result
    	// is discarded and the method always returns true.
    	if (!TextUtils.isEmpty(bizcontext)) {
    		bizcontext = bizcontext + "&bizcontext=\""
        			+ "{\"biz_type\":\"payment_setting\"}\"";
    	}
    	PayEntrance.pay(bizcontext, true);
    	return true;
    }
    
    @Override
    public final String getExternToken() {
        return "";
    }

	@Override
	public final IBinder getMspBinder() {
		return null;
	}

	@Override
	public final IBinder getMiniBinder() {
		return null;
	}

	@Override
	public final IBinder getSdkBinder() {
        MspInitAssistService sdkAss = MspInitAssistService
                .getSdkInstance();
        if (null != sdkAss) {
        	return sdkAss.getSdkAlixPayStub(this);
        }
        
		return null;
	}
}
