package com.alipay.publiccore.common.service.facade.model.result;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 通用返回对象
 */
public class PublicResult extends ToString implements Serializable {

    /** 返回码 */
    public int resultCode;
    /** 描述信息 */
    public String resultMsg;
    /** 是否成功，true成功，false不成功 */
    public boolean success = true;

}
