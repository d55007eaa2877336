/*
 * Getter and setter holder for one action's algorithm, detect, upload, enable and mine sections
 * plus a version string. The sections start null and change only through their setters, while
 * version starts empty.
 */
package com.alipay.mobile.security.faceauth.config;

public class ActionNetConfig extends NetConfig {
	private AlgorithmNetConfig algorithm;
	private DetectNetConfig detect;
	private UploadNetConfig upload;
	private SwitchNetConfig enable;
	private MineNetConfig mine;
	/**
	 * The empty-string default keeps getVersion non-null unless setVersion is given null.
	 */
	private String version = "";

	public AlgorithmNetConfig getAlgorithm() {
		return algorithm;
	}

	public DetectNetConfig getDetect() {
		return detect;
	}

	public SwitchNetConfig getEnable() {
		return enable;
	}

	public MineNetConfig getMine() {
		return mine;
	}

	public UploadNetConfig getUpload() {
		return upload;
	}

	public String getVersion() {
		return version;
	}

	public void setAlgorithm(AlgorithmNetConfig algorithm) {
		this.algorithm = algorithm;
	}

	public void setDetect(DetectNetConfig detect) {
		this.detect = detect;
	}

	public void setEnable(SwitchNetConfig enable) {
		this.enable = enable;
	}

	public void setMine(MineNetConfig mine) {
		this.mine = mine;
	}

	public void setUpload(UploadNetConfig upload) {
		this.upload = upload;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
