/*
 * Opens the fund account-opening welcome page in the H5 container, built from the launch bundle on
 * start and from the new bundle on restart.
 */
package com.alipay.mobile.fund.app;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

public class FundRegisterApp  extends
		ActivityApplication {

	public FundRegisterApp() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

    @Override
	public String getEntryClassName() {
		return null;
	}

	private Bundle bundle;

	@Override
    protected void onCreate(Bundle param) {
		this.bundle = param;
	}

	@Override
    protected void onStart() {
		showRegisterPage(bundle);
	}

	@Override
    protected void onStop() {

	}

	@Override
    protected void onRestart(Bundle param) {
		// The restart bundle is used for the page but is not stored in the field.
		showRegisterPage(param);
	}

	@Override
    protected void onDestroy(Bundle bundle) {

	}

	private void showRegisterPage(Bundle bundle) {
		// The query string is built before the H5 keys below are added, so it holds only the
		// caller's parameters.
		String queryPart = FundCommonUtil.buildQueryString(bundle);

		// A null bundle is replaced with an empty one so the H5 keys can still be set.
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putString("u", "https://ds.wallet-dev.example/fd-fundopenaccount/welcome.html" + "?" + queryPart);
		bundle.putString("dt", ResourcesUtil.getString(R.string.fund_index_title));
		bundle.putBoolean("readTitle", false);
		bundle.putString("st", "YES");
		bundle.putString("sb", "NO");
		H5Bundle h5Bundle = new H5Bundle();
		h5Bundle.setParams(bundle);
		H5Service h5Service = (H5Service) getMicroApplicationContext()
				.getExtServiceByInterface(H5Service.class.getName());
		// Without the H5 service the call ends quietly and no page is shown.
		if (h5Service == null) {
			return;
		}
		h5Service.startPage(this, h5Bundle);
	}

}
