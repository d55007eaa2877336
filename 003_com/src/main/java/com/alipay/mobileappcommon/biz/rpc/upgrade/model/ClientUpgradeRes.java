/*
 * Serializable upgrade response exposed through public fields; the int fields read 0 and the
 * strings read null unless assigned.
 */
package com.alipay.mobileappcommon.biz.rpc.upgrade.model;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ClientUpgradeRes implements Serializable {
    public Integer resultStatus = Integer.valueOf(0);
    public String  userId;
    public int     upgradeValidTime; // 升级有效时间
    public String  newestVersion; // 最新版本号
    public String  upgradeVersion; // 可升级最大版本号
    public String  guideMemo;// 升级引导信息, 弱提醒中对版本信息的描述
    public String  memo; // 升级版本描述
    public int     isWifi; // 是否wifi时自动升级
    public String  fullMd5;
    public String  downloadURL; // 升级URL
    public int     silentType; // 下载升级方式
    public String  netType;

    /**
     * Kept fixed so that serialized forms stay compatible across builds for as long as the field
     * layout does not change.
     */
    private static final long serialVersionUID = -5615109632535893604L;
}
