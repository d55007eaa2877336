/*
 * Returns index widget data as a map of widget details keyed by String, along with a red-mark flag
 * and a tab red-mark tip text.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.kabaoprod.core.model.discovery.WidgetDetail;

import java.io.Serializable;
import java.util.Map;

public class IndexWidgetResult extends KabaoCommonResult implements Serializable {
    public boolean redMark;
    public String tabRedMarkTip;
    public Map<String, WidgetDetail> widgetDetails;
}
