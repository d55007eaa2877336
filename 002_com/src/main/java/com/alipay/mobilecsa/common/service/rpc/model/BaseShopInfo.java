/*
 * Serializable holder of a shop's listing data, with only public fields and no logic.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class BaseShopInfo extends ToString implements Serializable {
    public String address;
    public String averagePrice;
    public String branchLogo;
    public String branchName;
    public String brandId;
    public String categoryDesc;
    public String cityId;
    public String coverUrl;
    public String distance;
    public String industry;
    /**
     * Coordinates and score are primitive doubles, so unset values read as 0.0 rather than null.
     */
    public double latitude;
    public double longitude;
    public String pid;
    public String recommendGoods;
    public String rootCategory;
    public double score;
    public String shopId;
    public String shopName;
    public String slogan;
    public String taxiUrl;
    /**
     * Raw List: the element type is not fixed here, so readers must cast each element.
     */
    public List telNos;

    public BaseShopInfo() {
    }
}
