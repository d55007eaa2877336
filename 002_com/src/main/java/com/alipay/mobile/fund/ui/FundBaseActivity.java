/*
 * Base activity for fund screens that settles on an app id and gets a FundAppManager for it.
 * onCreate prefers the id saved under "appIdKey" and otherwise takes the hosting app's id;
 * onSaveInstanceState writes the id back so a recreated activity resolves the same manager.
 * onDestroy releases the manager for that id unless the hosting app is one of three fund app
 * types.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.fund.app.FamilyFundApp;
import com.alipay.mobile.fund.app.FundApp;
import com.alipay.mobile.fund.app.FundAppManager;
import com.alipay.mobile.fund.app.FundRegisterApp;

/**
 * 基金基础Activity
 * 
 */
public class FundBaseActivity extends BaseFragmentActivity{
	
	/**
	 * 当前的APP
	 */
	protected FundAppManager appManager;
	/**
	 * 初始化标志
	 */
	public boolean initialized = false;
	
	public FundBaseActivity() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// savedInstanceState is null on a first launch, so the saved id is only used when the
		// activity is recreated.
		if(savedInstanceState != null){
			if(savedInstanceState.containsKey("appIdKey")){
				appId = savedInstanceState.getString("appIdKey");
			}
		}
		// A missing or blank saved id falls back to the hosting app's own id.
		if(StringUtils.isBlank(appId)){
			appId = mApp.getAppId();
		}
		appManager = FundAppManager.forAppId(appId);
	}
	
	@Override
	protected void onDestroy() {
		if(appManager != null){
			// The manager is released only when the hosting app is none of FundApp, FamilyFundApp
			// or FundRegisterApp; for those three it is kept.
			if(!(mApp instanceof FundApp) && !(mApp instanceof FamilyFundApp)&&!(mApp instanceof FundRegisterApp)){
				FundAppManager.release(appId);
			}
		}
		super.onDestroy();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LoggerFactory.getTraceLogger().debug("fund", "onSaveInstanceState");
		// The key must match the one read back in onCreate.
		outState.putString("appIdKey", appId);
	}

	/**
	 * Stays null until onCreate resolves it.
	 */
	private String appId;
}
