/*
 * Serializable key and value string pair held in the extend list of QueryChargeBillByInstReq.
 */
package com.alipay.mobileprod.core.model.puc.vo;

import java.io.Serializable;

public class QueryChargeBillReqExtendInfo implements Serializable {
    
    public String key;

    public String value;
}
