/*
 * Indexes the plate quotation list of a quotation result by plate id, so the quote for a given
 * plate takes one map lookup.
 */
package com.belrovia.wealth.stock.stockdetail.model.intro;

import com.alipay.secuprod.biz.service.gw.quotation.model.PlateQuotationUpDownInfo;
import com.alipay.secuprod.biz.service.gw.quotation.result.PlateQuotationUpDownResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDIntroPlateModel {
    /**
     * Initialized at declaration, so a null result or a missing list still yields an empty map,
     * not null.
     */
    public Map<String, PlateQuotationUpDownInfo> infos = new HashMap<String, PlateQuotationUpDownInfo>();

    public SDIntroPlateModel(PlateQuotationUpDownResult plateQuotationUpDownResult) {
        if (plateQuotationUpDownResult == null || plateQuotationUpDownResult.quotationList == null) {
            return;
        }
        for (PlateQuotationUpDownInfo plateQuotationUpDownInfo : (List<PlateQuotationUpDownInfo>) plateQuotationUpDownResult.quotationList) {
            // A repeated plate id keeps the entry that comes last in the list.
            infos.put(plateQuotationUpDownInfo.plateId, plateQuotationUpDownInfo);
        }
    }
}
