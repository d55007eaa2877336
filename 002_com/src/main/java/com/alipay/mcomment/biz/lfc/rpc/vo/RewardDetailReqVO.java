/*
 * Request asking for the reward details of one feed.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class RewardDetailReqVO extends BaseReqVO implements Serializable {

    public String feedId;
}
