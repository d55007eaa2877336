/*
 * Extends CommonResult to return one fund announcement together with the fund code, market, a
 * disclaimer text and whether the item is collected.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.biz.service.gw.fund.model.FundAnnouncementDetail;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class FundAnnouncementDetailResult
extends CommonResult
implements Serializable {
    public boolean collected;
    public FundAnnouncementDetail fundAnnouncement;
    public String fundCode;
    public String infoDisclaimer;
    public String market;
}
