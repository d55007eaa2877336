/*
 * Serializable holder carrying one BSSID string as its only instance field.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo;

import java.io.Serializable;

/**
 * 同步URL下载 Mac 信息。
 * 
 */
public class MacInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String             mac;

}
