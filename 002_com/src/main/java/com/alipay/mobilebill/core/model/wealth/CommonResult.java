package com.alipay.mobilebill.core.model.wealth;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;

/**
 * 结果通用实体<br>
 *
 */
public class CommonResult extends ToString implements Serializable {

    /** 标记接口是否处理成功 **/
    public boolean success;

    /** 结果代码 **/
    public String  resultCode;

    /** 结果描述 **/
    public String  resultDesc;

    /** 失败时是否需要UI露出 **/
    public String  resultView;
}
