/*
 * Request for home-page widget data, giving the current city code and name and the list of widget
 * ids to fetch.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 卡包首页小部件信息请求
 */
public class HomePageWidgetReq extends ToString implements Serializable {

    /**
     * 当前城市编码
     */
    public String cityCode;

    /**
     * 当前城市名称
     */
    public String cityName;

    /**
     * 小部件id列表
     */
    public List widgetIdList;

    public HomePageWidgetReq() {
    }
}
