/*
 * Sync pull request that carries a biz id and the caller's location.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import com.alipay.mcomment.common.service.facade.model.LocationInfo;

import java.io.Serializable;

public class PullLifeCircleSyncReqVO extends BaseReqVO implements Serializable {

    public String bizId;

    public LocationInfo location;
}
