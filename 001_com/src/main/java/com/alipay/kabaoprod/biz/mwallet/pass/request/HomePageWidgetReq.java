/*
 * Carries a widget request: a city code and city name, plus the list of widget ids to fetch.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class HomePageWidgetReq extends ToString implements Serializable {
    public String cityCode;
    public String cityName;
    public List<String> widgetIdList;
}
