/*
 * Serializable holder that pairs one tab's TabInfo with its template map and card list, and has no
 * behaviour of its own.
 */
package com.alipay.kbevaluation.common.service.rpc.model.rqy;

import com.alipay.kbevaluation.common.service.facade.model.common.TabInfo;
import com.alipay.kbevaluation.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Tab及其卡片列表
 */
public class RqyTabCardInfo extends ToString implements Serializable {
    public TabInfo tabInfo;
    public Map templateJsonMap;
    /**
     * Raw List, so element types are unchecked and readers must cast each card model.
     */
    public List cardModelList;
}
