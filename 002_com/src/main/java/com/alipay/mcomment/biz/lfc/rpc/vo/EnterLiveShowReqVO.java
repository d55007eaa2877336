/*
 * Request made on entering a live show, carrying the live show and the caller's location; either
 * field may be left null.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import com.alipay.mcomment.common.service.facade.model.LiveShowInfo;
import com.alipay.mcomment.common.service.facade.model.LocationInfo;

import java.io.Serializable;

public class EnterLiveShowReqVO extends BaseReqVO implements Serializable {

    public LiveShowInfo liveShow;

    public LocationInfo location;

}
