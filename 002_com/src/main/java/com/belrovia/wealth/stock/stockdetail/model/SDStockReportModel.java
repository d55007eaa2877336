/*
 * Holds a page of report info items from a gateway result and is built like the announcement
 * model. Items are copied into its own list, and a null boxed flag leaves false. Unlike that
 * model, it implements Serializable.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import com.alipay.wealthbffweb.stock.information.IndividualShareInfoListGWV50ResultPB;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SDStockReportModel implements Serializable {
    public String infoType;
    /**
     * Serializing this model also needs the items added from the result to be serializable.
     */
    public List individualShareInfoList = new ArrayList();
    // 查看更多跳转地址
    public String viewMoreUrl;
    //是否显示红点
    public boolean showRedPoint;
    // 查看更多名称
    public String viewMoreName;
    //是否有下一页
    public boolean hasNextPage;

    public SDStockReportModel() {
    }

    public SDStockReportModel(IndividualShareInfoListGWV50ResultPB resultPB) {
        if (resultPB != null) {
            if (resultPB.individualShareInfoList != null) {
                this.individualShareInfoList.addAll(resultPB.individualShareInfoList);
            }
            this.infoType = resultPB.infoType;
            this.viewMoreUrl = resultPB.viewMoreUrl;
            this.viewMoreName = resultPB.viewMoreName;
            // Checked because unboxing a null Boolean would throw; a null keeps false.
            if (resultPB.showRedPoint != null) {
                this.showRedPoint = resultPB.showRedPoint;
            }
            if (resultPB.hasNextPage != null) {
                this.hasNextPage = resultPB.hasNextPage;
            }
        }
    }

}
