/*
 * Extends ToString directly, so it lacks the BaseRpcRequest fields. It holds pageNumber and
 * pageSize, an int queryCondition and an endTime string.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class O2OMyLorrezoOrderQueryRequest extends ToString implements Serializable {
    public String endTime;
    public int pageNumber;
    public int pageSize;
    public int queryCondition;
}
