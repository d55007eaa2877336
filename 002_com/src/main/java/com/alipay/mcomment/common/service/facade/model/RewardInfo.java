/*
 * Reward record with ids, scene, amount, topic and a bill number. rewardMoney is a string, and
 * timeResp is a nullable Long.
 */
package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 打赏信息
 */
public class RewardInfo extends ToString implements Serializable{

    public String rewardId;

    public String clientId;

    public String userId;

    public String logonId;

    public String toRewardId;

    public String sceneCode;

    public String    rewardMoney;

    public String bizType;

    public String topic;

    public Long timeResp;

    public String bill_no;

    public Map extend;


}
