/*
 * Serializable summary of a user's invite activity progress. The counts are carried as strings
 * rather than numbers, so callers must parse them before doing any arithmetic.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class JoinActivityInfo extends ToString implements Serializable {
    /** 邀请店铺数量 */
    public String             inviteShopNum;

    /** 成功收藏数量 */
    public String             successEnterShopNum;

    /** 可收藏数量 */
    public String             collectShopNum;

    /** 成功邀请店铺，可转入我的店铺地址 */
    public String             enterReward;
    
    /** 活动说明   */
    public String             activityNote;

}
