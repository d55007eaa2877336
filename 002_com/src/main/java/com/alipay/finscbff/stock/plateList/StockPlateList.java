/*
 * Declares the single operation that answers a plate-list request with a result.
 */
package com.alipay.finscbff.stock.plateList;

public interface StockPlateList {
    PlateListResultPB query(PlateListRequestPB request);
}
