/*
 * Groups a quotation, market info and a list of more-info entries. The constructor creates all
 * three empty, so a new instance starts with no null parts.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import java.util.ArrayList;
import java.util.List;

public class SDStockQZoneModel extends BaseModel {

    public SDStockQZoneQuotation mQuotation;
    public SDStockQZoneMarketInfo mMarketInfo;
    public List mMoreInfoModels;

    public SDStockQZoneModel() {
        mQuotation = new SDStockQZoneQuotation();
        mMarketInfo = new SDStockQZoneMarketInfo();
        mMoreInfoModels = new ArrayList();
    }
}
