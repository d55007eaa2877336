/*
 * Fragment-activity twin of the plain base activity, with the same behaviour. It takes channel
 * info and a return city code from the launching intent in initParams, which runs before the
 * create event. It reports each lifecycle step to SpmTracker, and the pause event carries a map
 * that subclasses extend through fillExtParams. If a non-empty return city code was given,
 * finishing opens the app scheme for that city.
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
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

import java.util.HashMap;
import java.util.Map;

public class IntlBaseFragmentActivity extends BaseFragmentActivity implements ISpmPage {
	/**
	 * Filled by initParams from the intent; sent in tracking parameters and used to build the
	 * return scheme.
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
		// An empty or missing return city code means finish only closes the page.
		if (!TextUtils.isEmpty(mReturnCityCode)) {
			AlipayUtils.executeUrl(IntlUtils.buildIntlAppScheme(mReturnCityCode, mChInfo));
		}
	}

	protected Context getContext() {
		return this;
	}

	protected void initParams(Intent intent) {
		mChInfo  = IntlUtils.getChInfo(intent);
		// A null intent leaves the return city code null.
		if (intent != null) {
			mReturnCityCode = intent.getStringExtra("returnCityCode");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SpmTracker.onPageDestroy(this);
	}

	protected void fillExtParams(Map params) {
		params.put("chinfo", mChInfo);
		O2oLBSLocation location = O2oIntlLbsManager.getInstance().getLbsLocation();
		// The city adcode is put as null when no location is known, so the key is always present.
		params.put("lbscityid", location != null ? location.getCityAdcode() : null);
	}

	@Override
	public String getPageSpmId() {
		// Left null here; subclasses that want a tracked page id override it.
		return null;
	}

	@Override
	public HashMap getExtParam() {
		// Built fresh per call from fillExtParams, so overrides decide the full content.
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
		SimpleToast.makeToast(this, 0,
				redId, Toast.LENGTH_SHORT).show();
	}

	protected void showToast(String msg) {
		SimpleToast.makeToast(this, 0,
				msg, Toast.LENGTH_SHORT).show();
	}
}
