/*
 * Full record of one fund announcement: its id, title and body, the attached file's location,
 * name, type and size, and the disclosure date. fileSize is the only field given an initial value,
 * so it is non-null on a new instance unless reassigned.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;
import java.util.Date;

public class FundAnnouncementDetail implements Serializable {

    /** 附件 */
    public String             attachmentUrl;

    /** unicode编码（pdf下载,pdf展示） */
    public String             channelCode;

    /** 公告ID */
    public String             announcementId;

    /** 内容 */
    public String             content;

    /** 标题 */
    public String             title;

    /** 附件名称 */
    public String             fileName;

    /** 文件类型 */
    public String             fileType;

    /** 文件内容大小 */
    public String             fileSize = "";

    /** 信息披露日期 */
    public Date               infoPublDate;

}
