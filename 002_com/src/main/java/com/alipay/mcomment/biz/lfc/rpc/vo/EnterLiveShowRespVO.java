/*
 * Response to entering a live show: a detail object, display strings, a long server time, and two
 * boolean switches that stay false unless set.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import com.alipay.mcomment.common.service.facade.model.LiveShowDetailInfo;

import java.io.Serializable;
import java.util.List;

public class EnterLiveShowRespVO extends BaseRespVO implements Serializable {

    public LiveShowDetailInfo liveShowDetail;


    public String addressName;
    public String theme;
    public String status;
    public String tips;

    public long serverTime;

    public String extend;

    public boolean chatFlowSwitch;

    public boolean publishable;

    public String icon;

    public String descriptionUrl;

    /**
     * Declared as a raw List, so element types are not checked at compile time.
     */
    public List discountInfo;

}
