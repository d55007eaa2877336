/*
 * Serializable tip to display, holding a unique id, the tip text and a location code string.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;

public class TipsInfo implements Serializable {

    /** 提示位唯一id */
    public String tipsId;

    /** 提示文案 */
    public String tips;

    /** 提示位 1:首页顶部 */
    public String tipsLocation;

}
