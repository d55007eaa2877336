/*
 * Request for basic info on a list of products for a customer and partner, filtered by scene,
 * category and app.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import java.io.Serializable;
import java.util.List;

public class PassBaseInfoListReq implements Serializable {
    /**
     * 卡列表
     */
    public List productList;

    /**
     * 用户id
     */
    public String customerId;

    /**
     * 机构id
     */
    public String partnerId;

    /**
     * 场景
     */
    public String scene;

    /**
     * 票卡类型
     */
    public String passCategory;

    /**
     * 应用id
     */
    public String appId;

    /**
     * rowSize is a String here, unlike the int rowSize of the other list requests.
     */
    public String rowSize ;
    public PassBaseInfoListReq (){

    }
}
