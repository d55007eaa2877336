/*
 * Serializable request for a mobile password index page, naming the user and device, an operation
 * Tid, the source and a free-form container.
 */
package com.alipay.mobilesecurity.core.model.mainpage.password;

import com.alipay.mobilesecurity.common.service.model.ToString;
import com.alipay.mobilesecurity.core.model.Tid;

import java.io.Serializable;
import java.util.Map;

public class MobilePwdIndexReq extends ToString implements Serializable {
    public String              userId;
    public String              deviceId;
    /**
     * 操作id
     */
    public Tid                 tid;
    /**
     * 来源
     */
    public String              deviceFrom;

    /**
     * Free-form map with no default, so it is null unless the caller creates one.
     */
    public Map<String, Object> container;

}
