/*
 * Wraps the OpenPageVo that holds the data a page needs, adding it to what CommonResult carries.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.OpenPageVo;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class OpenPageResult extends CommonResult implements Serializable {

    /**
     * 页面需要数据
     */
    public OpenPageVo openPageVo ;

}
