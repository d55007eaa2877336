/*
 * Presenter whose lifecycle hooks do nothing except prepareBusiness, which keeps the init
 * parameters for subclasses.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.config.PageListener;

public class RenderPresenter extends BasePresenter {

	public static final String TAG = "RenderPresenter";
	protected PageListener.InitParams initParams;

	public RenderPresenter() {

	}

	@Override
	public void destroyBusiness() {

	}

	@Override
	public void entryBusiness() {

	}
	
	@Override
	public void leaveBusiness() {
		
	}

	public void onPause() {

	}

	public void onResume() {

	}

	@Override
	public void prepareBusiness(Object... params) {
		// params[0] must be an InitParams: no arguments throws ArrayIndexOutOfBoundsException, and
		// another type throws ClassCastException.
		initParams = (PageListener.InitParams) params[0];
	}
}
