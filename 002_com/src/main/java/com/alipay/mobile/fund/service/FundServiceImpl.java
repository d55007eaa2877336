/*
 * Service entry points that start the fund app with a prepared Bundle and route results back to
 * the caller. createFundAccount fills in default options, stores the callback in a static field
 * shared by all instances, and starts the app with id "20000032". checkFundOpenInfo goes through
 * createFundAccount with a callback that runs the finish action on success. transferIn stores each
 * caller's TransferInCallback under a client id that it also writes into the bundle.
 * notifyTransferIn later looks up that id, dispatches on the result code and drops the entry, so
 * it must receive the same serviceClientId that transferIn stored.
 */
package com.alipay.mobile.fund.service;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.fund.CreateFundCallback;
import com.alipay.mobile.framework.service.ext.fund.FundService;
import com.alipay.mobile.framework.service.ext.fund.FundService.TransferInCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 外部服务实现类
 * 
 */
public class FundServiceImpl extends FundService {
    
	/**
	 * Shared by all instances; each createFundAccount call overwrites it.
	 */
	private static CreateFundCallback createFundCallback = null;
	/**
	 * Maps serviceClientId to the pending TransferInCallback. It is created lazily on the first
	 * transferIn, and notifyTransferIn does nothing while it is null.
	 */
	private Map transferInCallbacks;
	
	
	@Override
    protected void onCreate(Bundle param) {
    }
	
    @Override
    protected void onDestroy(Bundle param) {
    }
    
    /**
     * 检查基金账号情况，开户成功后才进入下一步finish动作
     */
    @Override
    public void checkFundOpenInfo(ActivityApplication microApplication, ContextWrapper contextWrapper, Runnable next, boolean goHomeOnFail, Runnable finish) {
          // Wraps finish so that it runs only after account creation reports success.
          createFundAccount(null, new FundCreatedCallback(this, finish));
    }

    /**
     * 启动基金开户
     * params: 可以传入三个参数进行控制
     *          isOpenedFund 默认为false
     *          opentype 默认为pure
     *          noWelcome 默认为true
     * cb: 用于返回成功与否的回调函数
     */
	@Override
	public void createFundAccount(Bundle params, CreateFundCallback cb) {
		// Stored before the launch, so it is replaced even if starting the app throws.
		FundServiceImpl.createFundCallback = cb;
		try{
    		if(params == null){
    			params = new Bundle();
    		}
    		// Caller-supplied values win and only missing keys get defaults, e.g. a null params
    		// ends up with isOpenedFund=false, opentype=pure and noWelcome=true.
    		if(!params.containsKey("isOpenedFund")){
    			params.putString("isOpenedFund", "false");
    		}
    		if(!params.containsKey("opentype")){
    			params.putString("opentype", "pure");
    		}
    		if(!params.containsKey("noWelcome")){
    			params.putString("noWelcome", "true");
    		}
			LoggerFactory.getTraceLogger().debug("fund-service","createFundAccount,params="+params);
			getMicroApplicationContext().startApp(null, "20000032", params);
    	} catch(Exception faex){
	         LoggerFactory.getTraceLogger().error("fund-service", faex.getLocalizedMessage(), faex);
    	}
	}
	
	
	@Override
	public void transferIn(Bundle bundle, TransferInCallback cb){
		// Without a callback there is nothing to report back to, so no app is started.
		if(cb == null){
			return;
		}
		try{
	        	if(this.transferInCallbacks == null){
	        		this.transferInCallbacks = new HashMap();
	        	}
	        	 if(bundle == null){
	        		 bundle = new Bundle();
	        	 }
	        	 if(!bundle.containsKey("path")){
	        		 bundle.putString("path", "transferIn");
	        	 }
	        	 String clientId = bundle.getString("serviceClientId");
	        	 // With no client id from the caller, the top activity's class name is used, or
	        	 // "default" if there is none. It is written back into the bundle so the launched
	        	 // app receives the same key the callback is stored under.
	        	 if(StringUtils.isEmpty(clientId)){	        		 
	        		 AlipayApplication app = AlipayApplication.getInstance();
	        		 Activity curAct = app.getMicroApplicationContext().getTopActivity().get();
	        		 if(curAct != null){
	        			 clientId = curAct.getClass().getName();
	        		 }else{
	        			 clientId = "default";
	        		 }
	        		 bundle.putString("serviceClientId", clientId);
	        	 }
	        	 bundle.putBoolean("isFromService", true);
	    	 // A second call with the same client id replaces the earlier callback.
	    	 this.transferInCallbacks.put(clientId, cb);
	    	 getMicroApplicationContext().startApp(null, "20000032", bundle) ;
		}catch(Exception faex){
	        LoggerFactory.getTraceLogger().error("fund-service", faex.getLocalizedMessage(), faex);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void notifyTransferIn(String serviceClientId, int res, Bundle data) {
		if(this.transferInCallbacks != null && !StringUtils.isEmpty(serviceClientId)){
			TransferInCallback cb = (TransferInCallback) this.transferInCallbacks.get(serviceClientId);
			if(cb != null){
				// Result codes map as 100 to onOk, 101 to onFail and 102 to onCancel. Any other
				// code fires nothing but still removes the entry.
				if(res == 100){
					cb.onOk(data);
				}else if(res == 101){
					cb.onFail(data);
				}else if(res == 102){
					cb.onCancel();
				}
				// Removing the entry after dispatch makes each callback fire at most once.
				this.transferInCallbacks.remove(serviceClientId);
			}
		}
	}
}
