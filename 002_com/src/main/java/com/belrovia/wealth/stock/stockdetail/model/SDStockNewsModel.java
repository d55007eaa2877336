/*
 * Holds one page of info items with a view-more link and a red-point flag, taken from a gateway
 * result.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import com.alipay.wealthbffweb.stock.information.IndividualShareInfoListGWV50ResultPB;

import java.util.ArrayList;
import java.util.List;

public class SDStockNewsModel {

    public List individualShareInfoList;
    // 查看更多跳转地址
    public String viewMoreUrl;
    // 查看更多名称
    public String viewMoreName;
    //是否显示红点
    public boolean showRedPoint;

    public SDStockNewsModel() {

    }

    public SDStockNewsModel(IndividualShareInfoListGWV50ResultPB resultPB) {
        // A null result still gets an empty list, while the no-arg constructor leaves the list
        // null.
        if (resultPB == null) {
            this.individualShareInfoList = new ArrayList();
        } else {
            // Keeps the result's own list reference rather than a copy, so the list can be null
            // here and changes to it are shared.
            individualShareInfoList = resultPB.individualShareInfoList;
            this.viewMoreUrl = resultPB.viewMoreUrl;
            this.viewMoreName = resultPB.viewMoreName;
            if (resultPB.showRedPoint != null) {
                this.showRedPoint = resultPB.showRedPoint;
            }
        }
    }
}
