package com.alipay.android.app;

import android.os.IBinder;
import android.text.TextUtils;

import com.alipay.android.app.base.pay.PayEntrance;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.sys.GlobalContext;

/**
 * The adapter MspService serves by default, to apps that bind the pay service from outside. It
 * works like WallServiceAdapter, but the orders it takes do not come from the wallet itself, and a
 * registered callback is forwarded through DefaultRemoteCallback.
 */
public class DefaultServiceAdapter implements IServiceAdapter {
	/**
	 * 外部交易号
	 */
	private String tradeNo;

    @Override
    public final String getStatus() {
        return "OK";
    }

    @Override
    public final String payOrder(String orderInfo) {
    	return PayEntrance.pay(orderInfo, false);
    }

    @Override
    public final String payTrade(String tradeNo, String externToken,
            String partner) {
        String payParams = String.format("trade_no=\"%s\"&extern_token=\"%s\"&partner=\"%s\"",
                tradeNo, externToken, partner);
        this.tradeNo = tradeNo;
        GlobalContext.getInstance().setTradeNo(this.tradeNo);
        return PayEntrance.pay(payParams, false);
    }

    /**
     * A null callback is ignored; otherwise it replaces the trades' callback and the msp assist
     * service's callback.
     */
    @Override
    public final void registerServiceCallback(IRemoteServiceCallback callback) {
    	if (null != callback) {
    		IRemoteCallback remoteCallback = new DefaultRemoteCallback(this, callback);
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
    	if (!TextUtils.isEmpty(bizcontext)) {
    		bizcontext = bizcontext + "&bizcontext=\""
        			+ "{\"biz_type\":\"payment_setting\"}\"";
    	}
    	PayEntrance.pay(bizcontext, false);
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

	/**
	 * Null when the sdk channel is off or its assist service is missing.
	 */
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
