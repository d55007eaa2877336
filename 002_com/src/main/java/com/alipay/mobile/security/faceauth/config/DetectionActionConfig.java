/*
 * Getter-only contract exposing an action's algorithm, detect, enable, mine and upload sections,
 * plus its env, its device settings and a raw list of modes.
 */
package com.alipay.mobile.security.faceauth.config;

import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;

import java.util.List;

public interface DetectionActionConfig {
	public AlgorithmNetConfig getAlgorithm();

	public DetectNetConfig getDetect();

	public DeviceSetting[] getDeviceSettings();

	public SwitchNetConfig getEnable();

	public int getEnv();

	public MineNetConfig getMine();

	public List getModes();

	public UploadNetConfig getUpload();
}
