/*
 * Pairs a SpaceInfo with a space code; the constructor stores both references exactly as given,
 * with no checks.
 */
package com.alipay.android.phone.o2o.comment.personal.model;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

/**
 * 广告数据模型
 */
public class CdpDataModel {

    public SpaceInfo cdpInfo;
    public  String mSpaceCode;

    public CdpDataModel(SpaceInfo cdpInfo, String mSpaceCode) {
        this.cdpInfo = cdpInfo;
        this.mSpaceCode = mSpaceCode;

    }

}
