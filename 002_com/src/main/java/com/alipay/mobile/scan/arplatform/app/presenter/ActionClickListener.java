/*
 * Routes a tap on the 3D view to the click URL from the presenter's animation config, and ignores
 * the tap when no URL is set.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView.OnClickListener;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

/**
 * android3DView的clickListener
 */
final class ActionClickListener implements OnClickListener {

	final A3DRenderPresenter presenter;
	
	/**
	 * .ctor()
	 * @param presenter
	 */
	ActionClickListener(A3DRenderPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View v) { 
		/*
		 * 点击行为路由到点击配置的url 
		 */
		if (!TextUtils.isEmpty(presenter.getArAnimConfig().actionClickUrl)) {
			// The config is read again here rather than cached, so the URL current at tap time is
			// the one opened.
			AlipayUtils.openGeneralUrl(presenter.getArAnimConfig().actionClickUrl) ;
		} 
	}

}
