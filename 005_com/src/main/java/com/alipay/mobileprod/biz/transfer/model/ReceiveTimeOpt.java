/*
 * Serializable option block with two int flags and three strings. Because enable starts at 1 and
 * highLightMemo at 0, a fresh instance is enabled and not highlighted.
 */
package com.alipay.mobileprod.biz.transfer.model;

import java.io.Serializable;

public class ReceiveTimeOpt implements Serializable {
    /**
     * 是否开启
     **/
    public int enable = 1;

    /**
     * 到账时间
     **/
    public String transferSpeed;

    /**
     * 到账时间文案描述
     **/
    public String transferSpeedDes;

    /**
     * 附加文案
     **/
    public String memo;

    /**
     * 是否高亮，默认0 不高亮，1 高亮
     **/
    public int highLightMemo = 0;
}
