/*
 * Holds an untyped list of feed cards; the paging and recommend results extend it with extra
 * cursor fields.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class CardFeedsResult extends CommonResult implements Serializable{
    /** 描述：列表结果 */
    public List resultList;
}
