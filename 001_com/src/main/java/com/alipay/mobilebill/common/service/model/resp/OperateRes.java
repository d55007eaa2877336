package com.alipay.mobilebill.common.service.model.resp;

import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;

/**
 * 操作结果基类
 */
public class OperateRes extends ToString implements Serializable {

    /**
     * 是否成功
     */
    public boolean            succ;
    /**
     * 结果代码
     */
    public int                code;
    /**
     * 结果描述（针对app端使用）
     */
    public String             desc;

}
