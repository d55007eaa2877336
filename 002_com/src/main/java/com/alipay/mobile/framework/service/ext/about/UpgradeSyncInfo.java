/*
 * A serializable set of parameters for an upgrade request, built the same way for a first upgrade
 * and for a silent one. It is a plain public-field record with no behaviour of its own.
 */
package com.alipay.mobile.framework.service.ext.about;

import java.io.Serializable;

/**
 * 提供升级所必须包含的信息，不管是第一次触发升级还是静默升级直接使用当前类来作为升级的入参
 *
 */
public class UpgradeSyncInfo implements Serializable {
	
	/**
	 * The fixed serialVersionUID lets Java serialization accept instances written before
	 * compatible field changes.
	 */
	private static final long serialVersionUID = -7646714187340752592L;
	public String userId;
    public String utdid;
    public int silentType;
    public String netType;
    public int isWifi;
    public String currentVersion;
    public String downloadURL;
    public String upgradeVersion;
    public String newestVersion;
    public int syncUpgradeSleepTime;
	public String guideMemo;
	public int upgradeValidTime;
	public String fullMd5;
	//微应用时使用,表名是否强制升级
	public int resultStatus;
}
