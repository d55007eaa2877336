/*
 * Serializable pair of reward texts, both strings. It extends the empty ToString base, which adds
 * nothing.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class UnJoinActivityInfo extends ToString implements Serializable{
    /** 上一笔奖金 */
    public String reward;

    /** 邀请更多 */
    public String otherReward;
}
