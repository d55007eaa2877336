/*
 * Adds an int version to the success flag, code and description fields of CommonResult;
 * CollectionRes and TagRes extend it.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 
 * @ClassName: CollectionBaseResult
 * @Description:  Rpc Request Result
 */
public class CollectionBaseResult extends CommonResult implements Serializable {
    public int                         version;
}
