/*
 * Holds the face network configuration parsed from a JSON string and, after a normal return from
 * loadConfig, has non-null login and sample sections with non-null subsections. Each loadConfig
 * call replaces mFaceNetConfig. Empty content, a null parse result or a JSONException install a
 * fully built default tree; otherwise each missing branch is filled with a default. The algorithm,
 * detect, enable, mine and upload getters return fresh default objects rather than reading the
 * loaded tree, and getDeviceSettings and getMode return null.
 */
package com.alipay.mobile.security.faceauth.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;

import java.util.List;

public class ActionConfig {
	/**
	 * Non-null from construction, so getEnv can be called before any loadConfig.
	 */
	public FaceNetConfig mFaceNetConfig = new FaceNetConfig();
	private Context context;
	private String drmVersion;

	public ActionConfig(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("context cant be null");
		}
		// Keeps the application context rather than the one passed in, so a short-lived context
		// such as an activity is not retained; null is rejected up front.
		this.context = context.getApplicationContext();
	}

	/**
	 * 初始化一份默认的网络配置，防止网络配置没配出来，程序结构被宕掉
	 */
	private static FaceNetConfig createDefaultNetConfig() {
		FaceNetConfig faceNetConfig = new FaceNetConfig();
		LoginNetConfig login = createLoginNetConfig();
		SampleNetConfig sample = createSampleNetConfig();
		faceNetConfig.setLogin(login);
		faceNetConfig.setSample(sample);
		return faceNetConfig;
	}

	/**
	 * Sample defaults: every section is default-constructed except mine, whose video is set to 5.
	 */
	private static SampleNetConfig createSampleNetConfig() {
		SampleNetConfig sample = new SampleNetConfig();
		MineNetConfig mine = new MineNetConfig();
		mine.setVideo(5);
		sample.setAlgorithm(new AlgorithmNetConfig());
		sample.setDetect(new DetectNetConfig());
		sample.setEnable(new SwitchNetConfig());
		sample.setMine(mine);
		sample.setUpload(new UploadNetConfig());
		return sample;
	}

	/**
	 * Login defaults differ from sample ones: detect time is 20 instead of the DetectNetConfig
	 * default of 30, and mine keeps its plain defaults.
	 */
	private static LoginNetConfig createLoginNetConfig() {
		LoginNetConfig login = new LoginNetConfig();
		login.setAlgorithm(new AlgorithmNetConfig());
		DetectNetConfig detect = new DetectNetConfig();
		detect.setTime(20);
		login.setDetect(detect);
		login.setEnable(new SwitchNetConfig());
		login.setMine(new MineNetConfig());
		login.setUpload(new UploadNetConfig());
		return login;
	}

	public AlgorithmNetConfig getAlgorithm() {
		return new AlgorithmNetConfig();
	}

	public DetectNetConfig getDetect() {
		return new DetectNetConfig();
	}

	public DeviceSetting[] getDeviceSettings() {
		return null;
	}

	public String getDrmVersion() {
		return drmVersion;
	}

	public SwitchNetConfig getEnable() {
		return new SwitchNetConfig();
	}

	public int getEnv() {
		return mFaceNetConfig.getEnv();
	}

	public MineNetConfig getMine() {
		return new MineNetConfig();
	}

	public List getMode() {
		return null;
	}

	public UploadNetConfig getUpload() {
		return new UploadNetConfig();
	}

	/**
	 * 读取配置文件是会存在一些读取错误的情况，如果变量为空，会有一些奇葩的情况，这里对空值再赋一次初值，确保线上版本的稳定性
	 */
	public void loadConfig(Context c, String configContent) {

		// Null or empty content skips parsing entirely.
		if (StringUtil.isNullorEmpty(configContent)) {
			mFaceNetConfig = createDefaultNetConfig();
			return;
		}
		try {
			mFaceNetConfig = JSON.parseObject(configContent, FaceNetConfig.class);

			// A null parse result gets the same full default tree as empty content.
			if (mFaceNetConfig == null) {
				mFaceNetConfig = createDefaultNetConfig();
				return;
			}
			// A missing login section gets the full login defaults, including detect time 20. A
			// present one only has its null subsections replaced with plain defaults, so a login
			// given without detect ends up with time 30, not 20.
			if (mFaceNetConfig.getLogin() == null) {
				mFaceNetConfig.setLogin(createLoginNetConfig());
			} else {
				if (mFaceNetConfig.getLogin().getAlgorithm() == null) {
					mFaceNetConfig.getLogin().setAlgorithm(new AlgorithmNetConfig());
				}
				if (mFaceNetConfig.getLogin().getDetect() == null) {
					mFaceNetConfig.getLogin().setDetect(new DetectNetConfig());
				}
				if (mFaceNetConfig.getLogin().getEnable() == null) {
					mFaceNetConfig.getLogin().setEnable(new SwitchNetConfig());
				}
				if (mFaceNetConfig.getLogin().getMine() == null) {
					mFaceNetConfig.getLogin().setMine(new MineNetConfig());
				}
				if (mFaceNetConfig.getLogin().getUpload() == null) {
					mFaceNetConfig.getLogin().setUpload(new UploadNetConfig());
				}
			}

			// Same repair for sample: a missing section gets mine video 5, but a present sample
			// lacking mine gets a plain MineNetConfig.
			if (mFaceNetConfig.getSample() == null) {
				mFaceNetConfig.setSample(createSampleNetConfig());
			} else {
				if (mFaceNetConfig.getSample().getAlgorithm() == null) {
					mFaceNetConfig.getSample().setAlgorithm(new AlgorithmNetConfig());
				}
				if (mFaceNetConfig.getSample().getDetect() == null) {
					mFaceNetConfig.getSample().setDetect(new DetectNetConfig());
				}
				if (mFaceNetConfig.getSample().getEnable() == null) {
					mFaceNetConfig.getSample().setEnable(new SwitchNetConfig());
				}
				if (mFaceNetConfig.getSample().getMine() == null) {
					mFaceNetConfig.getSample().setMine(new MineNetConfig());
				}
				if (mFaceNetConfig.getSample().getUpload() == null) {
					mFaceNetConfig.getSample().setUpload(new UploadNetConfig());
				}
			}

		} catch (JSONException e) {
			// Malformed JSON discards anything parsed so far and installs the full default tree.
			mFaceNetConfig = createDefaultNetConfig();
		}

	}

	/**
	 * Delegates to the two-argument form with the application context stored at construction.
	 */
	public void loadConfig(String configContent) {
		loadConfig(context, configContent);
	}

}
