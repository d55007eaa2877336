/*
 * Base activity that reads channel info and an optional return city code from the launching
 * intent, and reports create, resume, pause and destroy to SpmTracker. onCreate calls initParams
 * before the create event, so subclasses that override initParams have their fields set by then.
 * Pause events carry the map from getExtParam, and subclasses add to it by overriding
 * fillExtParams. When the intent held a non-empty returnCityCode, finishing also opens the app
 * scheme built from that code and the channel info.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.spmtracker.ISpmPage;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class IntlBaseActivity extends BaseActivity implements ISpmPage {

	/**
	 * Channel info from IntlUtils.getChInfo, sent with tracking data and with the return scheme.
	 */
	protected String mChInfo;
	protected String mReturnCityCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParams(getIntent());
		SpmTracker.onPageCreate(this, getPageSpmId());
	}

	@Override
	protected void onResume() {
		super.onResume();
		SpmTracker.onPageResume(this, getPageSpmId());
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish, so the scheme opens as this page closes; an empty or absent
		// code skips it.
		if (!TextUtils.isEmpty(mReturnCityCode)) {
			AlipayUtils.executeUrl(IntlUtils.buildIntlAppScheme(mReturnCityCode, mChInfo));
		}
	}

	protected Context getContext() {
		return this;
	}

	protected void initParams(Intent intent) {
		mChInfo = IntlUtils.getChInfo(intent);
		// With a null intent the return city code stays null, so finish opens nothing.
		if (intent != null) {
			mReturnCityCode = intent.getStringExtra("returnCityCode");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SpmTracker.onPageDestroy(this);
	}

	protected void fillExtParams(Map params) {
		params.put("chinfo", mChInfo);
		O2oLBSLocation location = O2oIntlLbsManager.getInstance().getLbsLocation();
		// Null when the LBS manager has no location yet.
		params.put("lbscityid", location != null ? location.getCityAdcode() : null);
	}

	@Override
	public String getPageSpmId() {
		// Subclasses return their own page id; this base reports null.
		return null;
	}

	@Override
	public HashMap getExtParam() {
		// A new map on each call, so keys added for one pause event do not carry over to the next.
		HashMap params = new HashMap();
		fillExtParams(params);
		return params;
	}

	@Override
	public boolean isTrackPage() {
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		SpmTracker.onPagePause(this, getPageSpmId(), "GlobalO2O", getExtParam(), mChInfo);
	}

	protected void showToast(int redId) {
		SimpleToast.makeToast(this, 0, redId, Toast.LENGTH_SHORT).show();
	}

	protected void showToast(String msg) {
		SimpleToast.makeToast(this, 0, msg, Toast.LENGTH_SHORT).show();
	}
}
