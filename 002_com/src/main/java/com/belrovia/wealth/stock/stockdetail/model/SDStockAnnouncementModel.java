/*
 * Holds one page of info items for the stock detail screen, taken from a gateway result with its
 * view-more link, info type and flags. The filled constructor copies the items into this model's
 * own list and leaves each flag false when the result's boxed value is null. The empty constructor
 * keeps an empty list and null strings.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import com.alipay.wealthbffweb.stock.information.IndividualShareInfoListGWV50ResultPB;

import java.util.ArrayList;
import java.util.List;

public class SDStockAnnouncementModel {
    public String infoType;

    /**
     * Starts empty, so callers can iterate it even when the result is null or carries no list.
     */
    public List individualShareInfoList = new ArrayList();
    // 查看更多跳转地址
    public String viewMoreUrl;
    // 查看更多名称
    public String viewMoreName;
    //是否显示红点
    public boolean showRedPoint;
    //是否有下一页
    public boolean hasNextPage;

    public SDStockAnnouncementModel() {

    }

    public SDStockAnnouncementModel(IndividualShareInfoListGWV50ResultPB resultPB) {
        if (resultPB != null) {
            if (resultPB.individualShareInfoList != null) {
                this.individualShareInfoList.addAll(resultPB.individualShareInfoList);
            }
            this.infoType = resultPB.infoType;
            this.viewMoreUrl = resultPB.viewMoreUrl;
            this.viewMoreName = resultPB.viewMoreName;
            // The result's flag is a boxed Boolean, and unboxing a null would throw, so a null
            // leaves the default false.
            if (resultPB.hasNextPage != null) {
                hasNextPage = resultPB.hasNextPage;
            }
            if (resultPB.showRedPoint != null) {
                this.showRedPoint = resultPB.showRedPoint;
            }
        }
    }
}
