/*
 * Full newsfeed view that adds reward totals and raw lists of rewards, comments and praises to the
 * brief fields.
 */
package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;
import java.util.List;

/**
 * newsfeedDetailinfo
 */
public class NewsfeedDetailInfo extends NewsfeedBriefInfo implements Serializable{


    public String totalRewards;

    public int    rewardNum;

    public List   rewardsInLC;

    public List   commentList;

    public List   praiseList;




}
