package com.alipay.mwealthprod.common.service.facade.result;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * CommonResult.java
 *
 */
public class CommonResult extends ToString implements Serializable {
    // ALIPAY_TARDE_REQUEST_SUCCESS，ALIPAY_TARDE_REQUEST_FAIL 客户端必须据此判断请求结果
    public boolean success;
    // 返回码：对应描述信息：
    // ALIPAY_TARDE_REQUEST_SUCCESS && "账户查询成功"
    public String  resultCode;
    // 客户端不要显示这个信息
    public String  resultDesc;
    // 显示信息（以error_code为基础）：客户端直接显示这个信息
    public String  resultView;
    // 显示方式
    public int     showType;
}
