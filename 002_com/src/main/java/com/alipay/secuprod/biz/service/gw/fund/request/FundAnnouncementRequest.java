/*
 * Selects announcements of a fund by an id list; pageSize defaults to 20 when not set.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import java.io.Serializable;
import java.util.List;

public class FundAnnouncementRequest
implements Serializable {
    public List announcementIds;
    public String fundCode;
    public int pageSize = 20;
}
