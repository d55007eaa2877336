/*
 * Nearby live entrance response: an int action code, one extended activity brief, and a raw list
 * of nearby user infos.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import com.alipay.mcomment.common.service.facade.model.ActivityBriefExtInfo;

import java.io.Serializable;
import java.util.List;

public class NearbyLiveEntranceRespVO extends BaseRespVO implements Serializable {

    public int                     actionCode;
    public ActivityBriefExtInfo activityBriefExtInfo;
    public List                    nearbyUserInfos;

}
