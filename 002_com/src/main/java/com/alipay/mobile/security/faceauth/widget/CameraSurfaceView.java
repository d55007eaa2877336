/*
 * Hosts the camera preview and ties the surface lifecycle to the shared CameraMgr instance. On
 * creation it opens the camera and wires the preview callbacks. On every size change it restarts
 * the preview at the screen-ratio rate and reports the preview size. On destruction it stops the
 * camera. Each event is then forwarded to the optional Listener. surfaceCreated passes the setting
 * chosen by init to openCamera, so init should run before the surface exists; otherwise the field
 * is still null.
 */
package com.alipay.mobile.security.faceauth.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.DisplayUtil;
import com.alipay.mobile.security.faceauth.camera.CameraMgr;
import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;
import com.alipay.mobile.security.faceauth.util.DeviceSettingUtil;

public class CameraSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback {

	Context mContext;
	SurfaceHolder mSurfaceHolder;
	float mPreviewRate;
	Listener mSurfaceViewListener = null;
	private DeviceSetting setting;

	public CameraSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The application context is stored once and used for every CameraMgr.getInstance call in
		// this view.
		this.mContext = context.getApplicationContext();
		mPreviewRate = DisplayUtil.getScreenRate(mContext); // 默认全屏的比例预览

		mSurfaceHolder  = this.getHolder();
		mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
		// Camera preview needed the push-buffer surface type on older Android versions; newer
		// versions set it automatically and ignore this call.
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mSurfaceHolder.addCallback(this);
	}

	public SurfaceHolder getSurfaceHolder() {
		return mSurfaceHolder;
	}

	/**
	 * 传递 设备相关配置设置
	 */
	public void init(DeviceSetting[] deviceSettings) {
		setting = DeviceSettingUtil.getPropertyDeviceSetting(deviceSettings);
	}

	/**
	 * set surface view listener
	 */
	public void setSurfaceViewListener(Listener listener) {
		this.mSurfaceViewListener = listener;
	}

	public interface Listener {
		public void surfaceCreated();

		public void surfaceChanged(double with, double heigth);

		public void surfaceDestroyed();

		public void onSurfaceError(int code);

		void onPreviewFrame(byte[] data, Camera camera, int imageWidth, int imageHeight);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
        BioLog.i( "surfaceChanged...");
		// This runs on every size change, not just the first. The listener gets the preview size
		// CameraMgr settled on, not the surface width and height passed in.
		CameraMgr.getInstance(mContext).startPreview(mSurfaceHolder, mPreviewRate);
		if (mSurfaceViewListener != null) {
			mSurfaceViewListener.surfaceChanged(
					CameraMgr.getInstance(mContext).getPreviewWidght(),
					CameraMgr.getInstance(mContext).getPreviewHeight());
		}

	}

	public void surfaceCreated(SurfaceHolder holder) {
        BioLog.i("surfaceCreated...");
		// CameraListener and CameraPreviewCallback both receive this view. The preview callback is
		// registered after openCamera has been called with the chosen setting.
		CameraMgr.getInstance(mContext).setListener(new CameraListener(this));
		CameraMgr.getInstance(mContext).openCamera(setting);
		CameraMgr.getInstance(mContext).setPreviewCallback(new CameraPreviewCallback(this));
		if (mSurfaceViewListener != null) {
			mSurfaceViewListener.surfaceCreated();
		}

	}

	public void surfaceDestroyed(SurfaceHolder holder) {
        BioLog.i( "surfaceDestroyed...");
		CameraMgr.getInstance(mContext).stopCamera();
		if (mSurfaceViewListener != null) {
			mSurfaceViewListener.surfaceDestroyed();
		}
	}

}
