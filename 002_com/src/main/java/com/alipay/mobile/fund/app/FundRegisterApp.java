/*
 * Micro-application that opens a fixed open-account welcome page in the H5 container on start and
 * on restart. The launch bundle becomes the URL's query string and is also reused as the page
 * parameters.
 */
package com.alipay.mobile.fund.app;

import android.os.Bundle;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

public class FundRegisterApp extends ActivityApplication {

	public FundRegisterApp() {
		super();
	}
	
	private Bundle savedBundle;
	@Override
	public String getEntryClassName() {
		return null;
	}

	@Override
	protected void onDestroy(Bundle bundle) {

	}

	@Override
	protected void onCreate(Bundle bundle) {
		this.savedBundle = bundle;
	}

	@Override
	protected void onStart() {
		// onStart has no bundle, so it uses the one saved in onCreate; onRestart passes its own
		// bundle without saving it.
		openWelcomePage(this.savedBundle);
	}

	@Override
	protected void onStop() {
	}

	@Override
	protected void onRestart(Bundle bundle) {
		openWelcomePage(bundle);
	}
	
    private void openWelcomePage(Bundle bundle) {
    	String baseUrl = "https://ds.host.example/fd-fundopenaccount/welcome.html";
    	// The query string is built before the null check, so buildQueryString may receive null.
    	// The "?" separator is added whatever it returns.
    	String queryString = FundCommonUtil.buildQueryString(bundle);
    	if(null == bundle){
    		bundle = new Bundle();
    	}
    	bundle.putString("u", baseUrl + "?" + queryString);
    	bundle.putString("dt", ResourcesUtil.getString(R.string.fund_index_title));
    	bundle.putBoolean("readTitle", false);
    	bundle.putString("st", "YES");
        bundle.putString("sb", "NO");
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(bundle);
    	H5Service h5Service = (H5Service)this.getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
        if(h5Service != null){
        	h5Service.startPage(this, h5Bundle);
        }
    }
}
