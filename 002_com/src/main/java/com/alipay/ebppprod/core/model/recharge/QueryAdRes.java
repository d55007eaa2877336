/*
 * Ad query result: the inherited status and memo fields, plus ad text.
 */
package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

import java.io.Serializable;

public class QueryAdRes extends BaseRespVO implements Serializable {
    
    /** 文字信息. */
    public String textInfo;

  }
