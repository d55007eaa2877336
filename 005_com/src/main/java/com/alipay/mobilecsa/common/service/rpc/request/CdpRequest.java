/*
 * Request that names a list of space codes, optionally narrowed by pid and shopId, on top of the
 * base request fields.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.List;

public class CdpRequest extends BaseRpcRequest implements Serializable {

    /**
     * 空间码
     */
    public List<String> spaceCodeList;

    /**
     * 卡券id
     */
    public String       pid;

    /**
     * 店铺id
     */
    public String       shopId;
}
