package com.alipay.mobilesecurity.core.model.account.device;

import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;

/**
 * 查询已授权终端的请求参数类。<br>
 */
public class QueryAuthedDeviceReq extends ToString implements Serializable {
    /**
     * 查询使用的tid。
     */
    public Tid tid;

    /**
     * 查询的logonId。
     */
    public String logonId;
}
