/*
 * Per-card data handed to the front end, built by AlertDataConverger for each cardTypeId in the
 * template's cells. The PB fields come from the matching card model entry and stay null when no
 * entry matches.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.finaggexpbff.alert.ConfigModelEntryPB;
import com.alipay.finaggexpbff.alert.DataModelEntryPB;
import com.alipay.finaggexpbff.alert.LogModelEntryPB;

/**
 * 用来提供给前端的数据
 * 
 *
 */
public class AlertCardModel {
    public String         cardTypeId;
    /**
     * Copied from configModel.clientConfig.alert only when both of those are present.
     */
    public String         alert;
    public String         crowdId;
    /**
     * Starts as the result-level mtrAbTest; convert may append the card's finfo value after a dot.
     */
    public String         mtrAbTest;
    public ConfigModelEntryPB configModelEntryPB; //卡片的配置信息
    public DataModelEntryPB   dataModelEntryPB;
    public LogModelEntryPB    logModelEntryPB; //logModel
    public SpaceInfo      spaceInfo;

    @Override
    public String toString() {
        return "AlertCardModel{" + "cardTypeId='" + cardTypeId + '\'' + ", alert='" + alert + '\''
                + ", crowdId='" + crowdId + '\'' + ", mtrAbTest='" + mtrAbTest + '\''
                + ", configModelEntryPB=" + configModelEntryPB + ", dataModelEntryPB="
                + dataModelEntryPB + ", logModelEntryPB=" + logModelEntryPB + ", spaceInfo="
                + spaceInfo + '}';
    }
}
