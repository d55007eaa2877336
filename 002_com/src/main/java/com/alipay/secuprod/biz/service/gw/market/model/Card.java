/*
 * Describes one mid-page card on top of the common result fields: its id, a version time in
 * seconds, channel id, attached mid-page note, scm string and a disable flag.
 */
package com.alipay.secuprod.biz.service.gw.market.model;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class Card extends CommonResult implements Serializable {
    /** card id */
    public String cardId;
    /** 版本，秒为单位的时间 */
    public long lastModified;
    /** 唯一标识 */
    public String channelId;

    /** 附加信息 */
    public MidPageNote midPageNote;
    /** scm */
    public String scm;
    /** 是否展示 */
    public boolean disable;
}
