/*
 * Launches the family-account fund pages. onCreate keeps the launch bundle and registers a
 * FundAppManager for this app id, with the family adapter. onStart or onRestart then route the
 * bundle to an activity: the family main page by default, transfer-in when actionType is
 * transferIn, or the record detail when path is tradeRecordDetail. The launch timing phase ends
 * only on those last two routes. onDestroy clears the shared transfer and bank-card managers and
 * drops the manager entry for this app id.
 */
package com.alipay.mobile.fund.app;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.fund.activityadapter.FundTransferAndProfitFamilyActivityAdapter;
import com.alipay.mobile.fund.manager.FundAutoTransferInClientManager;
import com.alipay.mobile.fund.manager.FundAutoTransferOutClientManager;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.ui.FamilyAccountFundMainActivity_;
import com.alipay.mobile.fund.ui.FundTransferInActivity_;
import com.alipay.mobile.fund.ui.FundTransferRecordDetailActivity_;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;

public class FamilyFundApp  extends
		ActivityApplication {

	public FamilyFundApp() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

    @Override
	public String getEntryClassName() {
		return null;
	}

	private Bundle bundle;
	
	private FundAppManager appManager;
	
	private FundTransferAndProfitFamilyActivityAdapter familyAdapter;

	@Override
	protected void onCreate(Bundle bundle) {
		// onStart reads this field, so onCreate must set it before the first route.
		this.bundle = bundle;
		appManager = new FundAppManager(getAppId());
		familyAdapter = new FundTransferAndProfitFamilyActivityAdapter();
		// The adapter is also kept in a field so startMainActivity can set relatedUserId on the
		// same object the manager hands out.
		appManager.activityAdapter = familyAdapter;
	}

	private static void cancelLaunchRecord() {
		MainLinkRecorder.getInstance().cancelLinkRecordPhase(
				"LINK_FUND",
				"PHASE_FUND_LAUNCH");
	}

	@Override
	protected void onStart() {
		startMainActivity(bundle);
	}

	@Override
	protected void onStop() {
	}

	@Override
	protected void onRestart(Bundle bundle) {
		this.bundle = bundle;
		startMainActivity(bundle);
	}

	@Override
	protected void onDestroy(Bundle bundle) {
		FundSelectBankCardManager.clearCallBack();
		FundAutoTransferInClientManager.clearInstance();
		FundAutoTransferOutClientManager.clearInstance();
		
		if (appManager != null) {
			FundAppManager.removeInstance(getAppId());
		}
		
	}

	private void startMainActivity(Bundle bundle) {
		Intent intent = new Intent(AlipayApplication.getInstance()
				.getApplicationContext(), FamilyAccountFundMainActivity_.class);
		// With no bundle the intent carries no extras, and relatedUserId on the adapter keeps its
		// earlier value.
		if (bundle != null) {
			String relatedUserId = bundle.getString("relatedUserId");
			familyAdapter.relatedUserId = relatedUserId;
			intent.putExtras(bundle);
			// actionType is checked before path, so a bundle with actionType transferIn and path
			// tradeRecordDetail opens transfer-in.
			if (bundle.containsKey("actionType")
					&& "transferIn".equals(bundle
							.getString("actionType"))) {
				cancelLaunchRecord();
				intent.setClass(AlipayApplication.getInstance()
						.getApplicationContext(), FundTransferInActivity_.class);
			}
			else if ("tradeRecordDetail".equals(bundle.getString("path"))) {
				cancelLaunchRecord();
				intent.putExtras(bundle);
				intent.setClass(
						AlipayApplication.getInstance().getApplicationContext(),
						FundTransferRecordDetailActivity_.class);
			}
		}
		getMicroApplicationContext().startActivity(this, intent);
	}

}
