package com.alipay.mobilepromo.common.service.facade.catchcat.model;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

/**
 * 推送相关
 */
public class CatchCatPushModel extends ToString implements Serializable {

    /**
     * 推送连接
     */
    public String pushUrl;
    /**
     * 推送文案
     */
    public String pushTips;
    /**
     * 推送秒数
     */
    public int pushSecond;

}
