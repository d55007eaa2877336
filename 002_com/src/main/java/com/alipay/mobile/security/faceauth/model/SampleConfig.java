/*
 * Process-wide singleton exposing the sample section of the configuration held by ActionConfig.
 * Each getter reads the inherited mFaceNetConfig at call time, so it returns whatever that config
 * holds then; all but getDeviceSettings go through getSample(). The first getInstance call fixes
 * the Context, and later calls ignore their argument.
 */
package com.alipay.mobile.security.faceauth.model;

import android.content.Context;

import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;
import com.alipay.mobile.security.faceauth.config.ActionConfig;
import com.alipay.mobile.security.faceauth.config.ActionNetConfig;
import com.alipay.mobile.security.faceauth.config.AlgorithmNetConfig;
import com.alipay.mobile.security.faceauth.config.DetectNetConfig;
import com.alipay.mobile.security.faceauth.config.DetectionActionConfig;
import com.alipay.mobile.security.faceauth.config.MineNetConfig;
import com.alipay.mobile.security.faceauth.config.SwitchNetConfig;
import com.alipay.mobile.security.faceauth.config.UploadNetConfig;

import java.util.List;

public class SampleConfig extends ActionConfig implements DetectionActionConfig {

    /**
     * Created lazily by getInstance; null until the first call.
     */
    public static SampleConfig _instance = null;
	private SampleConfig(Context context) {
		super(context);
	}

	public static SampleConfig getInstance(Context context) {
		// Locks on the class so concurrent first calls build only one instance.
		synchronized (SampleConfig.class) {
			if (_instance == null) {
				_instance = new SampleConfig(context);
			}
			return _instance;
		}
	}
	
	/**
	 * Same result as getSamplemodes.
	 */
	public List getModes(){
		return mFaceNetConfig.getSample().getSamplemodes();
	}

	@Override
	public AlgorithmNetConfig getAlgorithm() {
		return mFaceNetConfig.getSample().getAlgorithm();
	}

	@Override
	public DetectNetConfig getDetect() {
		return mFaceNetConfig.getSample().getDetect();
	}

	@Override
	public DeviceSetting[] getDeviceSettings() {
		// Device settings come from the top level of the config, not the sample section.
		return mFaceNetConfig.getDeviceSettings();
	}

	@Override
	public SwitchNetConfig getEnable() {
		 return mFaceNetConfig.getSample().getEnable();
	}

	@Override
	public MineNetConfig getMine() {
		return mFaceNetConfig.getSample().getMine();
	}

	@Override
	public UploadNetConfig getUpload() {
		return mFaceNetConfig.getSample().getUpload();
	}

	@Override
	public String getDrmVersion() {
		return mFaceNetConfig.getSample().getVersion();
	}

	public List getSamplemodes()
	{
		return mFaceNetConfig.getSample().getSamplemodes();
	}

	/**
	 * Returns the whole sample section the other getters read from.
	 */
	public ActionNetConfig getActionNetConfig() {
		return mFaceNetConfig.getSample();
	}

}
