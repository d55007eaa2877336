/*
 * A serializable record of the first upgrade check result that the gateway returns. It has public
 * fields and no logic, so callers fill and read the fields directly; resultStatus decides whether
 * the other fields carry anything useful.
 */
package com.alipay.mobile.framework.service.ext.about;

import java.io.Serializable;

/**
 * 
 * 先向网关发起“是否需要升级”请求时获最初返回的升级信息
 * @see UpgradeSyncInfo
 *
 */
public class UpdateInfo implements Serializable {

	/**
	 * A constant key string; nothing in this class reads or writes it.
	 */
	public static final String UPDATE_MSG_KEY = "_updateInfo";

	public int               resultStatus;         // 升级状态：1:需要升级，0:不需要升级，2:无网络，3:更新出错
	public String            memo;                 // 版本说明memo
	public String            downloadURL;          // 升级包下载路径地址
	public String            upgradeVersion;       // 要升级的版本:如2.0.1.0
	public String            lightUpgradeURL;       // 增量升级下载路径地址，不支持的是空
	public String            newestVersion;   // 最新版本号，有可升级版本号和最新号不一致时就表示可升级但cpu平台不支持或者疑似比100M大
	public String            guideMemo;            // 更新的引导语
	public String            fullMd5;  //全量升级md5
	public String            lightUpgradeMd5;  //增量升级md5
}
