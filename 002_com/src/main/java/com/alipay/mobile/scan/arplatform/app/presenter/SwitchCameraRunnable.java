/*
 * Tells the 3D view which camera is active by sending it an onSwitchCamera event.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

/**
 * 通知3DView当前摄像头
 */
final class SwitchCameraRunnable implements Runnable {

	/**
	 * outer instance
	 */
	final A3DRenderPresenter presenter ;
	
	final int cameraIndex ;
	
	/**
	 * .ctor()
	 */
	SwitchCameraRunnable(A3DRenderPresenter presenter, int cameraIndex) {
		this.presenter = presenter ;
		this.cameraIndex = cameraIndex ;
	}

	@Override
	public void run() {
		if (presenter.ant3DView != null) {
			// Any index other than 1 is reported as 0; for example, index 2 sends
			// {"currentCamera":0}.
			presenter.ant3DView.onJsEvent("onSwitchCamera","{\"currentCamera\":"+(cameraIndex==1 ? "1" : "0")+"}") ;
		}
	}
	

}
