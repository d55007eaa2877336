/*
 * Exposes the login section of the face net config inherited from ActionConfig as a
 * DetectionActionConfig. Each getter reads mFaceNetConfig.getLogin(), or the device settings at
 * the config root, on every call, so results follow whatever mFaceNetConfig holds at that moment.
 * One instance is created lazily under a class lock, and the Context given on the first call is
 * the one kept; Contexts passed later are ignored.
 */
package com.alipay.mobile.security.faceauth.workspace.login;

import android.content.Context;

import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;
import com.alipay.mobile.security.faceauth.config.ActionConfig;
import com.alipay.mobile.security.faceauth.config.AlgorithmNetConfig;
import com.alipay.mobile.security.faceauth.config.DetectNetConfig;
import com.alipay.mobile.security.faceauth.config.DetectionActionConfig;
import com.alipay.mobile.security.faceauth.config.MineNetConfig;
import com.alipay.mobile.security.faceauth.config.SwitchNetConfig;
import com.alipay.mobile.security.faceauth.config.UploadNetConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Login settings read from the face net config.
 */
public class LoginConfig extends com.alipay.mobile.security.faceauth.config.ActionConfig implements DetectionActionConfig{
	private LoginConfig(Context context) {
		super(context);
	}

	public static LoginConfig _instance = null;

	/**
	 * Get the only instance.
	 */
	public static LoginConfig getInstance(Context context) {
		// The class lock stops two threads that call at the same time from each building an
		// instance.
		synchronized (LoginConfig.class) {
			if (_instance == null) {
				_instance = new LoginConfig(context);
			}
			return _instance;
		}
	}

	@Override
	public SwitchNetConfig getEnable() {
		return mFaceNetConfig.getLogin().getEnable();
	}

	@Override
	public String getDrmVersion() {
		return mFaceNetConfig.getLogin().getVersion();
	}

	/**
	 * Wraps the single login mode in a one-element list. If the mode is null, the list still has
	 * size one and holds null.
	 */
	public List getModes() {
		List list = new ArrayList();
		list.add(mFaceNetConfig.getLogin().getLoginmode());
		return list;
	}

	public String getLoginMode() {
		return mFaceNetConfig.getLogin().getLoginmode();
	}

	@Override
	public UploadNetConfig getUpload() {
		return mFaceNetConfig.getLogin().getUpload();
	}

	@Override
	public MineNetConfig getMine() {
		return mFaceNetConfig.getLogin().getMine();
	}

	@Override
	public DeviceSetting[] getDeviceSettings() {
		return mFaceNetConfig.getDeviceSettings();
	}
	
	/**
	 * Returns the same device settings as getDeviceSettings, which reads them from the config root
	 * rather than the login section.
	 */
	public DeviceSetting[] getFaceSetting() {
		return mFaceNetConfig.getDeviceSettings();
	}

	@Override
	public AlgorithmNetConfig getAlgorithm() {
		return mFaceNetConfig.getLogin().getAlgorithm();
	}

	@Override
	public DetectNetConfig getDetect() {
		return mFaceNetConfig.getLogin().getDetect();
	}
}
