/*
 * Request for information on several groups at once by groupIds, together with a long version
 * value.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.List;

public class QueryGroupInfoReq extends ToStringObj implements Serializable {
    
    public List<String> groupIds;
    
    public long version;
}
