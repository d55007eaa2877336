package com.alipay.mobilesecurity.core.model.account.device;

import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 删除已授权终端的请求参数类。<br>
 */
public class DelAuthedDeviceReq extends ToString implements Serializable {
    /**
     * 需要删除授权的终端ID列表。
     */
    public List tids;

    /**
     * 需要删除授权的终端所对应的logonId。
     */
    public String logonId;
}
