/*
 * Event item built from an EventQueryResultPB by passing each text field through
 * StockUtil.nullToEmpty and the read flag through StockUtil.safeBoolean. With a null source, or
 * with the no-argument constructor, the strings stay empty and both flags stay false.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import com.alipay.finscbff.information.event.EventQueryResultPB;
import com.belrovia.wealth.stock.search.StockUtil;

public class SDBigEventModel extends BaseSelModel {
    public String mId = "";
    public String mTitle = "";
    public String mSummary = "";
    public String mSource = "";
    public String mUrl = "";
    public boolean hasRead = false;
    /**
     * Neither constructor sets this flag, so it stays false until other code assigns it.
     */
    public boolean hasDoneAnimation = false;
    public SDBigEventModel(EventQueryResultPB eventInfoPB) {
        if (null != eventInfoPB) {
            mId = StockUtil.nullToEmpty(eventInfoPB.eventId);
            mTitle = StockUtil.nullToEmpty(eventInfoPB.title);
            mSummary = StockUtil.nullToEmpty(eventInfoPB.summary);
            mSource = StockUtil.nullToEmpty(eventInfoPB.source);
            mUrl = StockUtil.nullToEmpty(eventInfoPB.actionUrl);
            hasRead = StockUtil.safeBoolean(eventInfoPB.read);
        }
    }

    public SDBigEventModel() {
    }
}
