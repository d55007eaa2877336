/*
 * Reports device identifiers and whether the device is rooted or an emulator.
 */
package com.alibaba.wlc.service.report.bean;

public class DeviceData {

	/**
	 * utdid
	 */
	public String utdid;

    /**
     * umidToken
     */
    public String umidToken;

	/**
	 * 是否ROOT
	 */
	public boolean root;

	/**
	 * 是否为模拟器
	 */
	public boolean simulator;

}
