/*
 * Serializable holder of three strings, pullType, pullDesc and jumpUrl, with no logic.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class PullRefreshInfo extends ToString implements Serializable {
    public String jumpUrl;
    public String pullDesc;
    public String pullType;

    public PullRefreshInfo() {
    }
}
