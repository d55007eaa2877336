/*
 * Wraps one OpenResourceVO with open resource data and adds nothing else to CommonResult.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.OpenResourceVO;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class OpenResourceApiResult extends CommonResult implements Serializable {

    /**
     * 开放资源数据
     */
    public OpenResourceVO openResourceVO ;

}
