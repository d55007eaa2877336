package com.alipay.finscbff.information.announcement;

/**
 * 公告信息
 */
public interface InformationAnnouncement {
    /**
     * 查询公告数据
     */
    public PortfolioAnnouncementResultPB query(PortfolioAnnouncementRequestPB request);
}
