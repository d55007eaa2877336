/*
 * Extended activity data plus the one nearby user attached to it.
 */
package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;

/**
 * 含有附近用户信息的活动简要信息
 */
public class NearbyActivityBriefInfo extends ActivityBriefExtInfo implements Serializable{


    public NearbyUserInfo nearbyUserInfo;
}
