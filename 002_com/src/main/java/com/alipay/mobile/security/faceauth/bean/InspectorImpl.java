/*
 * Checks whether the device can run the face check: checkEnvironment first requires a CPU ABI of
 * armeabi-v7a or x86, then searches for a camera whose facing matches the DeviceSetting. It
 * records the outcome in errorCode, which getErrorCode reads afterward. A null setting is replaced
 * by a default DeviceSetting.
 */
package com.alipay.mobile.security.faceauth.bean;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Build;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;
import com.alipay.mobile.security.faceauth.model.Inspector;

public class InspectorImpl implements Inspector {

	private int           errorCode      = 0;
	private Context       context;
	private DeviceSetting deviceSetting  = null;

	public InspectorImpl(Context context, DeviceSetting setting) {
		super();
		this.context = context;
		if (setting == null) {
			this.deviceSetting = new DeviceSetting();
		} else {
			this.deviceSetting = setting;
		}
	}

	/**
	 * Returns the index of the first camera whose facing equals setting.getCameraID(), or -1 when
	 * none matches, the SDK is 8 or lower, or counting throws.
	 */
	private static int findCameraId(DeviceSetting setting) {
		int 				 cameraId = -1;
		Integer 			 count 	  = 0;
		try {
			// Camera.getNumberOfCameras exists only from API 9; a parse failure is caught below
			// and also leaves count at zero.
			if (Integer.parseInt(Build.VERSION.SDK) > 8) {
				count = Camera.getNumberOfCameras();
			} else {
				count = 0;
			}
		} catch (Throwable exception) {
			BioLog.e(exception.toString());
		}
	
		for (int i = 0; i < count; i++) {
			CameraInfo info = new CameraInfo();
			try {
				Camera.getCameraInfo(i, info);
				if (info.facing == setting.getCameraID()) {
					cameraId = i;
					BioLog.i("Camera found");
					break;
				}
			} catch (Exception e) {
				continue;
			}
		}
	
		return cameraId;
	}

	@Override
	public boolean checkEnvironment() {
		// Reset so a code from an earlier call never survives a passing check.
		errorCode 				   = 0;
		boolean       inspectResult = false;
	
		if (!"armeabi-v7a".equals(Build.CPU_ABI)&&!"x86".equals(Build.CPU_ABI)) {
			// unsupported CPU ABI
			errorCode = 102;
		} else {
			int cameraid = findCameraId(deviceSetting);
			BioLog.i(new StringBuilder("check cameraid:").append(cameraid).toString());
			if (cameraid == -1) {
				// no camera with the configured facing
				errorCode = 101;
			} else {
				inspectResult = true;
			}
		}
		BioLog.i(new StringBuilder("check mErrorCode:").append(errorCode).toString());
	
		return inspectResult;
	}

	public int getErrorCode() {
		return errorCode;
	}

}
