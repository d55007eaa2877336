/*
 * Base outcome for coupon services: a success flag, the user id, and a result code with its
 * description, all held in public serializable fields.
 */
package com.alipay.mobilepromo.common.service.facade.coupon.result;

import java.io.Serializable;

public class CommonResult implements Serializable {

    /**
     * 成功标志 true:成功，false：失败
     */
    public boolean success;

    /**
     * 用户id
     */
    public String userId;

    /**
     * 结果代码
     */
    public String resultCode;

    /**
     * 结果描述
     */
    public String resultDesc;
}
