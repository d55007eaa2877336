package com.alipay.finscbff.information.event;

/**
 * 市场大事件
 *
 */
public interface InformationEvent {

    /**
     * 获取大事件列表
     *
     * @param eventQueryListRequestPB 大事件请求对象
     * @return EventQueryListResultPB
     */
    EventQueryListResultPB queryList(EventQueryListRequestPB eventQueryListRequestPB);

    /**
     * 查询大事件详情
     *
     * @param eventQueryRequestPB 查询请求对象
     * @return EventQueryResultPB
     */
    EventQueryResultPB query(EventQueryRequestPB eventQueryRequestPB);


    /**
     * 隐藏大事件
     *
     * @param eventRequestPB 大事件请求对象
     * @return EventCommonResultPB
     */
    EventCommonResultPB cancel(EventRequestPB eventRequestPB);

}
