/*
 * Response that pairs an int action code with a raw list of nearby activity briefs.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;
import java.util.List;

public class NearbyLiveListRespVO extends BaseRespVO implements Serializable {

    public int  actionCode;
    public List nearbyActivityBriefInfos;

}
