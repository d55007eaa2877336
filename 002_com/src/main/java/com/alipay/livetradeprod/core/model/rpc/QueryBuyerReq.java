/*
 * Serializable request of five public strings with no logic, read and written directly by callers.
 */
package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.ToString;

import java.io.Serializable;

public class QueryBuyerReq extends ToString implements Serializable {
    public String userId;
    public String shakeType;
    public String dynamicId;
    public String reqSourceInnerCode;
    public String extInfos;
}
