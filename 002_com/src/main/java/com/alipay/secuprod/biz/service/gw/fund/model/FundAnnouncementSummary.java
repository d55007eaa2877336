/*
 * List-entry form of a fund announcement: id, title, type and disclosure date, without the body
 * and attachment fields kept in FundAnnouncementDetail.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;
import java.util.Date;

public class FundAnnouncementSummary implements Serializable {

    /** 公告ID */
    public String             announcementId;

    /** 标题 */
    public String             title;

    /** 信息披露日期 */
    public Date               reportDate;

    /** 公告类型 */
    public String             announceType;

}
