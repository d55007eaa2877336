/*
 * Reply from SharepayService.generateSignSerial, which takes no arguments; it adds one serial
 * string.
 */
package com.alipay.mobileprod.biz.group.sharepay.res;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

public class GenerateSerialRes extends BaseRespVO implements Serializable {
    public String serial;
}
