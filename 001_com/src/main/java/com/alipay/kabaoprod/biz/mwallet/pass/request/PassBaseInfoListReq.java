/*
 * Plain serializable request naming the app, customer, partner, pass category, product list, scene
 * and a row size. The row size is held as a String.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import java.io.Serializable;
import java.util.List;

public class PassBaseInfoListReq implements Serializable {
    public String appId;
    public String customerId;
    public String partnerId;
    public String passCategory;
    public List<String> productList;
    public String rowSize;
    public String scene;
}
