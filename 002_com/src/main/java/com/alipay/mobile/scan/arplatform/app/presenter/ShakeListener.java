/*
 * Forwards each detected shake to the 3D view as an onDeviceShake JS event with an empty payload.
 * The orientation is not passed on, and shakes are dropped while no view exists.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

import com.alipay.mobile.scan.arplatform.app.util.MotionDetector.OnShakeListener;

/**
 * 摇一摇监听
 */
final class ShakeListener implements OnShakeListener {

	
	/**
	 * presenter
	 */
	final A3DRenderPresenter presenter;
	
	/**
	 * .ctor()
	 * @param presenter
	 */
	ShakeListener(A3DRenderPresenter presenter) {
		this.presenter = presenter ;
	}
	
	@Override
	public void onShake(int orientation) { 

		/* 把这个事件发送给3DRuntime */
		if (presenter.ant3DView != null) {
			presenter.ant3DView.onJsEvent("onDeviceShake", "") ;
		}
	}

}
