package com.alipay.finbanksvcprod.common.service.gw.companion;

import com.alipay.finbanksvcprod.common.service.gw.request.CalendarQueryReqPB;
import com.alipay.finbanksvcprod.common.service.gw.request.MinicardQueryReqPB;
import com.alipay.finbanksvcprod.common.service.gw.result.CalendarQueryResultPB;
import com.alipay.finbanksvcprod.common.service.gw.result.MinicardQueryResultPB;

/**
 * <p>
 * 待办接口（日历，minicard）
 * <p>
 */
public interface ToDoManager {
    /**
     * 获取日历数据
     */
    public CalendarQueryResultPB getCalendar(CalendarQueryReqPB calendarQueryReqPB);
    /**
     * 获取MiniCard数据
     */
    public MinicardQueryResultPB getTopItems(MinicardQueryReqPB minicardQueryReqPB);
}
